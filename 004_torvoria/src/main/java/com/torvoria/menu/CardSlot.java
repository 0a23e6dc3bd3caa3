package com.torvoria.menu;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.inventory.CardInventory;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Slot for card storage
 * Only accepts items with the configured card tag
 */
public class CardSlot extends Slot {

    private final TagKey<Item> cardTag;

    public CardSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
        this.cardTag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(ItemSlotConfig.CARD_TAG.get()));
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        // Check if item has the card tag
        if (!stack.m_204117_(cardTag)) {
            return false;
        }

        // CardInventory: verify slot not pre-locked and card conditions
        if (this.f_40218_ instanceof CardInventory ci) {
            if (!ci.isSlotUnlocked(this.m_150661_())) {
                return false;
            }
            return ci.isCardInsertionAllowed(stack, this.m_150661_());
        }
        return true;
    }

    @Override
    public int m_6641_() {
        return 1; // Only one card per slot
    }
}
