/*
 * Carries the weapon stack, the candidate card, the target slot and the card inventory for a
 * cancelable pre-insertion check. CardInventory.isCardInsertionAllowed posts it only when a level
 * is set and its m_5776_() is false. A cancel makes that method return false before the conflict
 * checker runs.
 */
package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired before a card is placed in a slot. Cancelable — if cancelled the card
 * insertion is denied.
 */
@Cancelable
public class CardConflictCheckEvent extends Event {

    private final ItemStack weaponStack;
    private final ItemStack cardStack;
    private final int slot;
    private final CardInventory inventory;

    public CardConflictCheckEvent(ItemStack weaponStack, ItemStack cardStack, int slot, CardInventory inventory) {
        this.weaponStack = weaponStack;
        this.cardStack = cardStack;
        this.slot = slot;
        this.inventory = inventory;
    }

    public ItemStack getWeaponStack() { return weaponStack; }
    public ItemStack getCardStack() { return cardStack; }
    public int getSlot() { return slot; }
    public CardInventory getInventory() { return inventory; }
}
