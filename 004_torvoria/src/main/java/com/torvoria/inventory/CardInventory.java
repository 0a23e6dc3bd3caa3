/*
 * Presents one weapon stack's card slots as an eight-slot Container whose contents live only in
 * that stack's NBT, under the compound named by ItemSlotConfig.NBT_KEY. Every read and write goes
 * through getData and cardKey, so no card data is cached; only the unlocked count is fixed at
 * construction. Removals call compact, which shifts the remaining cards down so filled slots stay
 * contiguous from slot 0. Insert and remove events, and the onCardChanged callback, fire only
 * after setLevel supplies a level whose m_5776_() is false.
 */
package com.torvoria.inventory;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.event.CardConflictCheckEvent;
import com.torvoria.event.CardInsertedEvent;
import com.torvoria.event.CardRemovedEvent;
import com.torvoria.util.CardConflictChecker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Card inventory backed by ItemStack NBT, exposed as a {@link Container}.
 *
 * <p>Storage structure (compound key configurable via {@code ItemSlotConfig.NBT_KEY}):
 * <pre>
 * {weaponcardinf: {
 *   card_01:{id:"modid:item", nbt:{...}},  // card in slot 0 (CompoundTag)
 *   card_02:{id:"modid:item", nbt:{...}},  // card in slot 1
 *   ...
 * }}
 * </pre>
 *
 * <p>The unlocked slot count is read from the root int tag "slotcount", or
 * otherwise derived as 3 + floor(wpexlv / 10), clamped to 0..{@link #TOTAL_SLOTS}.
 * A slot whose entry is not a CompoundTag is empty.
 */
public class CardInventory implements Container {

    /** Total slots regardless of unlock count. */
    public static final int TOTAL_SLOTS = 8;

    private final ItemStack itemStack;
    /**
     * Computed once in the constructor, so a later change to slotcount or wpexlv is not seen by
     * this instance.
     */
    private final int unlockedSlots;
    private Level level;
    /**
     * Runs right after each insert or removal event is posted, and only under the same level
     * guard.
     */
    private Runnable onCardChanged;

    public CardInventory(ItemStack stack) {
        this.itemStack = stack;
        CompoundTag data = stack.m_41784_();
        // NBT type 3 = int
        int slots = data.m_128425_("slotcount", 3)
                ? data.m_128451_("slotcount")
                : 3 + Math.floorDiv(data.m_128451_("wpexlv"), 10);
        // For example, wpexlv 57 gives 3 + 5 = 8, and wpexlv 80 gives 11, which is clamped to 8. A
        // stored slotcount of -2 gives 0, leaving every slot locked.
        this.unlockedSlots = Math.min(TOTAL_SLOTS, Math.max(0, slots));
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setOnCardChanged(Runnable callback) {
        this.onCardChanged = callback;
    }

    public ItemStack getWeaponStack() {
        return itemStack;
    }

    public int getUnlockedSlots() {
        return unlockedSlots;
    }

    public boolean isSlotUnlocked(int slot) {
        return slot >= 0 && slot < unlockedSlots;
    }

    /**
     * Check if inserting the given card into the given slot would violate a
     * conflict group. Used by GUI to enforce conflict checking at insertion time.
     */
    public boolean isCardInsertionAllowed(ItemStack card, int slot) {
        // Without a level, or when m_5776_() is true, no event is posted and the conflict checker
        // below decides alone.
        if (level != null && !level.m_5776_()) {
            CardConflictCheckEvent event =
                    new CardConflictCheckEvent(itemStack, card, slot, this);
            MinecraftForge.EVENT_BUS.post(event);
            if (event.isCanceled()) return false;
        }
        // The target slot is passed to CardConflictChecker.hasConflictExcept, and its result is
        // negated, so a reported conflict denies insertion.
        return !CardConflictChecker.hasConflictExcept(card, this, slot);
    }

    /* ---- Container implementation ---- */

    @Override
    public int m_6643_() {
        // Always reports eight slots, even when fewer are unlocked. Locked slots read as
        // ItemStack.f_41583_ and ignore writes.
        return TOTAL_SLOTS;
    }

    @Override
    public boolean m_7983_() {
        CompoundTag data = getData();
        // Only unlocked slots are checked, so an entry stored beyond the unlocked range still lets
        // this return true.
        for (int i = 0; i < unlockedSlots; i++) {
            // NBT type 10 = compound
            if (data.m_128425_(cardKey(i), 10)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        if (slot < 0 || slot >= unlockedSlots) return ItemStack.f_41583_;

        CompoundTag data = getData();
        String key = cardKey(slot);

        if (!data.m_128425_(key, 10)) {
            return ItemStack.f_41583_;
        }

        CompoundTag cardTag = data.m_128469_(key);
        String id = cardTag.m_128461_("id");
        // An entry whose id is blank, unparsable or not in the registry reads as
        // ItemStack.f_41583_, while the entry itself stays in NBT.
        if (id.isEmpty()) return ItemStack.f_41583_;

        ResourceLocation rl = ResourceLocation.m_135820_(id);
        if (rl == null) return ItemStack.f_41583_;

        Item item = ForgeRegistries.ITEMS.getValue(rl);
        if (item == null) return ItemStack.f_41583_;

        // A fresh one-count stack is built on every call from the stored id and the optional
        // nested nbt compound.
        ItemStack card = new ItemStack(item, 1);
        if (cardTag.m_128425_("nbt", 10)) {
            card.m_41751_(cardTag.m_128469_("nbt").m_6426_());
        }
        return card;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // The amount only has to be positive. The whole entry is removed regardless, because each
        // slot holds a single card.
        if (amount <= 0 || !isSlotUnlocked(slot)) return ItemStack.f_41583_;

        // The card is rebuilt before its key is deleted, so the returned stack and the removal
        // event still carry it.
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_()) return ItemStack.f_41583_;

        CompoundTag data = getData();
        data.m_128473_(cardKey(slot));
        // For example, with cards in slots 0, 1 and 2, removing slot 1 moves card_03 to card_02.
        // The event's slot index is the position before that shift.
        compact(data);

        fireCardRemoved(slot, stack);
        this.m_6596_();
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Delegates with amount 1, so it also compacts and fires the removal event.
        return m_7407_(slot, 1);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Writes to locked or negative slots are silently dropped.
        if (!isSlotUnlocked(slot)) return;

        CompoundTag data = getData();

        if (stack.m_41619_()) {
            // Capture old stack before removing for event
            ItemStack oldStack = m_8020_(slot);
            data.m_128473_(cardKey(slot));
            // Clearing with an empty stack compacts just as m_7407_ does, so later cards shift
            // down.
            compact(data);
            if (!oldStack.m_41619_()) {
                fireCardRemoved(slot, oldStack);
            }
        } else {
            ItemStack oldStack = m_8020_(slot);
            // Overwrites the key in place without compacting, so filling slot 3 while only slot 0
            // holds a card leaves slots 1 and 2 empty until a removal compacts. The old card is
            // captured first, so its removal event precedes the insert event.
            data.m_128365_(cardKey(slot), serializeCard(stack));
            if (!oldStack.m_41619_()) {
                fireCardRemoved(slot, oldStack);
            }
            fireCardInserted(slot, stack);
        }

        this.m_6596_();
    }

    @Override
    public void m_6596_() {
        // No-op: data is stored directly in the ItemStack NBT.
    }

    @Override
    public boolean m_6542_(Player player) {
        // Any player may use this container; it makes no distance or ownership check.
        return true;
    }

    @Override
    public void m_6211_() {
        // Deletes only unlocked entries, without compacting or firing removal events, so listeners
        // and onCardChanged are not told.
        CompoundTag data = getData();
        for (int i = 0; i < unlockedSlots; i++) {
            data.m_128473_(cardKey(i));
        }
        this.m_6596_();
    }

    /* ---- Internal helpers ---- */

    private CompoundTag getData() {
        CompoundTag root = itemStack.m_41784_();
        String nbtKey = ItemSlotConfig.NBT_KEY.get();
        // A missing entry, or one that is not a compound, is replaced by a new empty compound, so
        // even reads such as m_8020_ add this key to the stack.
        if (!root.m_128425_(nbtKey, 10)) {
            root.m_128365_(nbtKey, new CompoundTag());
        }
        return root.m_128469_(nbtKey);
    }

    private static String cardKey(int slot) {
        // Slot 0 maps to card_01 and slot 7 to card_08. Slot 9 would give card_10, with no zero
        // padding.
        int num = slot + 1;
        return num < 10 ? "card_0" + num : "card_" + num;
    }

    private static CompoundTag serializeCard(ItemStack card) {
        CompoundTag tag = new CompoundTag();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(card.m_41720_());
        // An item without a registry key is stored under the id minecraft:air.
        tag.m_128359_("id", id != null ? id.toString() : "minecraft:air");

        // The nested nbt entry is written only when m_41782_() is true, so m_8020_ restores extra
        // data only in that case.
        if (card.m_41782_()) {
            tag.m_128365_("nbt", card.m_41783_().m_6426_());
        }
        return tag;
    }

    /**
     * Compact remaining card entries into slots 0..N-1 after item removal.
     */
    private void compact(CompoundTag data) {
        List<CompoundTag> cards = new ArrayList<>();
        // Entries are collected in slot order and deleted, then rewritten from slot 0 in the same
        // relative order. Entries past unlockedSlots are left untouched.
        for (int i = 0; i < unlockedSlots; i++) {
            String key = cardKey(i);
            if (data.m_128425_(key, 10)) {
                cards.add(data.m_128469_(key));
                data.m_128473_(key);
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            data.m_128365_(cardKey(i), cards.get(i));
        }
    }

    private void fireCardInserted(int slot, ItemStack cardStack) {
        // Both event helpers share this guard, so with no level, or one whose m_5776_() is true,
        // slot changes are stored but nobody is notified.
        if (level != null && !level.m_5776_()) {
            MinecraftForge.EVENT_BUS.post(new CardInsertedEvent(itemStack, cardStack, slot, this));
            if (onCardChanged != null) onCardChanged.run();
        }
    }

    private void fireCardRemoved(int slot, ItemStack cardStack) {
        if (level != null && !level.m_5776_()) {
            MinecraftForge.EVENT_BUS.post(new CardRemovedEvent(itemStack, cardStack, slot, this));
            if (onCardChanged != null) onCardChanged.run();
        }
    }
}
