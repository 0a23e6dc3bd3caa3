package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a card is placed into a slot on a weapon.
 */
public class CardInsertedEvent extends Event {

    /**
     * Posted after the card's entry has been written under the slot's key. Listeners see the new
     * state through getInventory.
     */
    private final ItemStack weaponStack;
    private final ItemStack cardStack;
    private final int slot;
    private final CardInventory inventory;

    /**
     * Posted only when a level is set and m_5776_() is false. The same condition gates the
     * onCardChanged callback.
     */
    public CardInsertedEvent(ItemStack weaponStack, ItemStack cardStack, int slot, CardInventory inventory) {
        this.weaponStack = weaponStack;
        this.cardStack = cardStack;
        this.slot = slot;
        this.inventory = inventory;
    }

    /** The weapon/equipment stack the card was inserted into. */
    public ItemStack getWeaponStack() { return weaponStack; }

    /** The card item stack that was inserted. */
    public ItemStack getCardStack() { return cardStack; }

    /** The slot index (0-based) where the card was placed. */
    public int getSlot() { return slot; }

    /** The card inventory for this weapon. */
    public CardInventory getInventory() { return inventory; }
}
