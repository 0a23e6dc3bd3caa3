package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired when a card is removed from a slot on a weapon.
 */
public class CardRemovedEvent extends Event {

    /**
     * Posted after the entry is removed and, on the removal paths, after compaction. getSlot is
     * the index before later cards shifted down.
     */
    private final ItemStack weaponStack;
    private final ItemStack cardStack;
    private final int slot;
    private final CardInventory inventory;

    /**
     * The card stack is rebuilt from stored NBT. Changing it does not change the weapon's data.
     */
    public CardRemovedEvent(ItemStack weaponStack, ItemStack cardStack, int slot, CardInventory inventory) {
        this.weaponStack = weaponStack;
        this.cardStack = cardStack;
        this.slot = slot;
        this.inventory = inventory;
    }

    /** The weapon/equipment stack the card was removed from. */
    public ItemStack getWeaponStack() { return weaponStack; }

    /** The card item stack that was removed. */
    public ItemStack getCardStack() { return cardStack; }

    /** The slot index (0-based) where the card was. */
    public int getSlot() { return slot; }

    /** The card inventory for this weapon. */
    public CardInventory getInventory() { return inventory; }
}
