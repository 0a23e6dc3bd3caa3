/*
 * Builds a container menu over the cards stored in a held item, with the card slots first, then 27
 * main-inventory slots, then 9 hotbar slots, so menu slot indices follow that order. The
 * constructor wraps the held stack in a CardInventory, lays out the slots, copies the stored cards
 * into them, and marks the held item's menu slot changed whenever a card changes. Shift-clicks
 * move stacks between the card range and the player range. The menu stays valid only while the
 * same stack object sits in the remembered player slot.
 */
package com.torvoria.menu;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Container menu for the Item Slot GUI
 */
public class ItemSlotMenu extends AbstractContainerMenu {

    /**
     * Pixel origins of the card grid and the player columns; all slots sit on an 18-pixel grid.
     */
    private static final int CARD_START_X = 17;
    private static final int CARD_START_Y = 44;
    private static final int PLAYER_INV_X = 8;

    private final CardInventory cardInventory;
    private final int heldSlotIndex;
    private final int cardSlotCount;
    private final ItemStack heldItem;

    public ItemSlotMenu(int containerId, Inventory playerInventory, ItemStack heldItem, int heldSlotIndex) {
        super(ModMenuTypes.ITEM_SLOT_MENU.get(), containerId);
        this.heldSlotIndex = heldSlotIndex;
        this.heldItem = heldItem;

        this.cardInventory = new CardInventory(heldItem);
        this.cardSlotCount = cardInventory.m_6643_();

        // Add card, player inventory and hotbar slots
        buildSlots(playerInventory);

        // Initialize card slots with saved data
        initializeCardSlots();
        this.cardInventory.setLevel(playerInventory.f_35978_.m_9236_());

        // Mark the held item's slot changed whenever a card changes
        int heldContainerSlot = cardSlotCount + 27 + heldSlotIndex;
        // The held slot's menu index assumes a hotbar index, e.g. 8 cards and heldSlotIndex 2 give
        // 8+27+2=37, the third hotbar slot; the size check skips the mark when the index falls
        // past the list.
        cardInventory.setOnCardChanged(() -> {
            if (heldContainerSlot < this.f_38839_.size()) {
                this.f_38839_.get(heldContainerSlot).m_6654_();
            }
        });
    }

    public CardInventory getCardInventory() {
        return cardInventory;
    }

    public int getCardSlotCount() {
        return cardSlotCount;
    }

    public int getHeldSlotIndex() {
        return heldSlotIndex;
    }

    private void buildSlots(Inventory playerInventory) {
        // Card inventory slots
        for (int i = 0; i < cardSlotCount; i++) {
            // Eight cards per row, e.g. card 10 lands at col 2, row 1, so x 53 and y 62.
            int col = i % 8;
            int row = i / 8;
            int x = CARD_START_X + col * 18;
            int y = CARD_START_Y + row * 18;
            this.m_38897_(new CardSlot(cardInventory, i, x, y));
        }

        // Player inventory (main storage) - 3 rows
        int playerInvStartY = CARD_START_Y + ((cardSlotCount + 7) / 8) * 18 + 14;
        // Main storage starts below the card rows, with the row count rounded up: 10 cards give 2
        // rows, so y = 44+36+14 = 94.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int x = PLAYER_INV_X + col * 18;
                int y = playerInvStartY + row * 18;
                // Player inventory indices 9 to 35 are main storage; the hotbar uses 0 to 8 below.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, x, y));
            }
        }

        // Hotbar
        int hotbarY = playerInvStartY + 58;
        // The hotbar sits 58 pixels below the top of main storage, which is three 18-pixel rows
        // plus a 4-pixel gap.
        for (int col = 0; col < 9; col++) {
            int x = PLAYER_INV_X + col * 18;
            this.m_38897_(new Slot(playerInventory, col, x, hotbarY));
        }
    }

    private void initializeCardSlots() {
        for (int i = 0; i < cardSlotCount; i++) {
            ItemStack card = cardInventory.m_8020_(i);
            this.f_38839_.get(i).m_5852_(card);
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);

        if (!slot.m_6657_()) {
            return result;
        }

        ItemStack stackInSlot = slot.m_7993_();
        result = stackInSlot.m_41777_();

        // Indices below cardSlotCount are card slots; stacks from the player side can only enter
        // slots whose CardSlot checks accept them.
        if (slotIndex < cardSlotCount) {
            // Moving from cards to player inventory
            if (!this.m_38903_(stackInSlot, cardSlotCount, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Moving from player inventory to cards (only card-tagged items)
            if (!this.m_38903_(stackInSlot, 0, cardSlotCount, false)) {
                return ItemStack.f_41583_;
            }
        }

        if (stackInSlot.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Check if the held item is still in the same slot
        ItemStack currentHeld = player.m_150109_().m_8020_(heldSlotIndex);
        // Compares by reference, so swapping in an equal but different stack also closes the menu.
        return currentHeld == heldItem && !currentHeld.m_41619_();
    }
}
