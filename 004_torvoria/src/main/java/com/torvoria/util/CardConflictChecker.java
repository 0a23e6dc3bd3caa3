/*
 * Decides whether a card item may enter a CardInventory: two cards conflict when they are the same
 * registry item or when both ids appear in one conflict group. Groups come from a runtime list,
 * filled by registerGroup or replaced by setRuntimeGroups, plus comma-separated lines from
 * ItemSlotConfig, read only when its conflict check is enabled and reparsed on every query. Slot
 * searches return the first conflicting slot index, and the boolean methods wrap them.
 */
package com.torvoria.util;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.inventory.CardInventory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class CardConflictChecker {

    private CardConflictChecker() {}

    /** Conflict groups registered at runtime (thread-safe list) */
    private static final List<List<String>> runtimeGroups = new CopyOnWriteArrayList<>();

    public static void registerGroup(List<String> itemIds) {
        // Groups of fewer than two ids are dropped since they could never pair two different
        // items; accepted ones are stored as an immutable copy.
        if (itemIds.size() >= 2) {
            runtimeGroups.add(List.copyOf(itemIds));
        }
    }

    public static void clearRuntimeGroups() {
        runtimeGroups.clear();
    }

    /** Copy of all runtime groups */
    public static List<List<String>> getRuntimeGroups() {
        return new ArrayList<>(runtimeGroups);
    }

    /** Replaces all runtime groups with the given ones */
    public static void setRuntimeGroups(List<List<String>> groups) {
        runtimeGroups.clear();
        // Inner lists are added as given, without the size check and copy that registerGroup
        // applies.
        runtimeGroups.addAll(groups);
    }

    /** Returns the slot index of the first conflicting card, or -1 if no conflict. */
    public static int findConflictSlot(ItemStack newCard, CardInventory inventory) {
        return findConflictSlotExcept(newCard, inventory, -1);
    }

    /** Like findConflictSlot but skips exceptSlot (for swap scenarios). */
    public static int findConflictSlotExcept(ItemStack newCard, CardInventory inventory, int exceptSlot) {
        ResourceLocation newCardId = ForgeRegistries.ITEMS.getKey(newCard.m_41720_());
        // An item with no registry key cannot be matched against anything, so it is reported as
        // conflict-free.
        if (newCardId == null) return -1;
        String newId = newCardId.toString();

        // Gathered once before the loop so config groups are parsed a single time per call.
        List<List<String>> groups = getAllGroups();

        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (i == exceptSlot) continue;
            // Locked slots and stacks for which m_41619_ is true are skipped, so cards there never
            // block the new one.
            if (!inventory.isSlotUnlocked(i)) continue;
            ItemStack existing = inventory.m_8020_(i);
            if (existing.m_41619_()) continue;

            ResourceLocation existId = ForgeRegistries.ITEMS.getKey(existing.m_41720_());
            if (existId == null) continue;
            String existIdStr = existId.toString();

            // Example: inserting a card whose id already sits in slot 3 returns 3 even with no
            // groups defined.
            if (newId.equals(existIdStr)) return i;

            for (List<String> group : groups) {
                // Both ids must share one group; with groups [a,b] and [b,c], cards a and c do not
                // conflict.
                if (group.contains(newId) && group.contains(existIdStr)) return i;
            }
        }
        return -1;
    }

    public static boolean hasConflict(ItemStack newCard, CardInventory inventory) {
        return findConflictSlot(newCard, inventory) >= 0;
    }

    public static boolean hasConflictExcept(ItemStack newCard, CardInventory inventory, int exceptSlot) {
        return findConflictSlotExcept(newCard, inventory, exceptSlot) >= 0;
    }

    /** Check if two card stacks are conflicting (same item OR same conflict group). */
    public static boolean areCardsConflicting(ItemStack a, ItemStack b) {
        ResourceLocation idA = ForgeRegistries.ITEMS.getKey(a.m_41720_());
        ResourceLocation idB = ForgeRegistries.ITEMS.getKey(b.m_41720_());
        // A missing key on either stack means no conflict, matching the slot search.
        if (idA == null || idB == null) return false;
        String strA = idA.toString();
        String strB = idB.toString();

        if (strA.equals(strB)) return true;

        for (List<String> group : getAllGroups()) {
            if (group.contains(strA) && group.contains(strB)) return true;
        }
        return false;
    }

    /** Runtime groups, plus config groups when the conflict check is enabled. */
    private static List<List<String>> getAllGroups() {
        List<List<String>> all = new ArrayList<>(runtimeGroups);
        if (ItemSlotConfig.ENABLE_CONFLICT_CHECK.get()) {
            all.addAll(parseConfigGroups());
        }
        return all;
    }

    private static List<List<String>> parseConfigGroups() {
        List<? extends String> raw = ItemSlotConfig.CONFLICT_GROUPS.get();
        List<List<String>> groups = new ArrayList<>();
        for (String line : raw) {
            List<String> group = new ArrayList<>();
            // Example: the line " mod:a, ,mod:b" yields the group [mod:a, mod:b]; blank entries
            // are dropped, and a line with no ids adds no group.
            for (String id : line.split(",")) {
                String trimmed = id.trim();
                if (!trimmed.isEmpty()) {
                    group.add(trimmed);
                }
            }
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }
}
