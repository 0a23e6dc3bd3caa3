package com.torvoria.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Utility for checking whether an item is allowed to open the card-slot GUI
 * based on the configurable whitelist and blacklist.
 */
public final class ItemSlotFilter {

    private ItemSlotFilter() {}

    /**
     * Copy-on-write lists let isItemAllowed stream over them while other threads add or clear
     * entries. Each iteration sees one snapshot.
     */
    private static final List<String> runtimeWhitelist = new CopyOnWriteArrayList<>();
    private static final List<String> runtimeBlacklist = new CopyOnWriteArrayList<>();

    /* ---- Runtime pattern API ---- */

    public static void addWhitelist(String pattern) {
        runtimeWhitelist.add(pattern);
    }

    public static void addBlacklist(String pattern) {
        runtimeBlacklist.add(pattern);
    }

    public static void clearRuntimeWhitelist() {
        runtimeWhitelist.clear();
    }

    public static void clearRuntimeBlacklist() {
        runtimeBlacklist.clear();
    }

    /**
     * Returns an immutable snapshot. Later runtime changes do not show up in it.
     */
    public static List<String> getRuntimeWhitelist() {
        return List.copyOf(runtimeWhitelist);
    }

    public static List<String> getRuntimeBlacklist() {
        return List.copyOf(runtimeBlacklist);
    }

    /**
     * Replaces both runtime lists. The config lists are not touched.
     */
    public static void setRuntimeEntries(List<String> whitelist, List<String> blacklist) {
        runtimeWhitelist.clear();
        runtimeWhitelist.addAll(whitelist);
        runtimeBlacklist.clear();
        runtimeBlacklist.addAll(blacklist);
    }

    /**
     * Returns {@code true} if the given stack may open the card slot GUI.
     * <p>
     * Logic:
     * <ol>
     *   <li>If the item matches <b>any</b> blacklist entry (config + runtime) → denied.</li>
     *   <li>If both whitelists are empty → allowed (open mode).</li>
     *   <li>Otherwise the item must match <b>at least one</b> whitelist entry
     *       (config + runtime) to be allowed.</li>
     * </ol>
     */
    public static boolean isItemAllowed(ItemStack stack) {
        if (stack.m_41619_()) return false;

        List<? extends String> configWhitelist = ItemSlotConfig.WHITELIST_ITEMS.get();
        List<? extends String> configBlacklist = ItemSlotConfig.BLACKLIST_ITEMS.get();

        // Blacklist runs first, so an item matching both lists is denied.
        if (!configBlacklist.isEmpty() || !runtimeBlacklist.isEmpty()) {
            if (configBlacklist.stream().anyMatch(p -> matches(stack, p))) return false;
            if (runtimeBlacklist.stream().anyMatch(p -> matches(stack, p))) return false;
        }

        // Runtime entries count towards whitelist mode. One runtime entry with an empty config
        // whitelist still restricts every other item.
        boolean hasWhitelist = !configWhitelist.isEmpty() || !runtimeWhitelist.isEmpty();
        if (hasWhitelist) {
            if (configWhitelist.stream().anyMatch(p -> matches(stack, p))) return true;
            if (runtimeWhitelist.stream().anyMatch(p -> matches(stack, p))) return true;
            return false;
        }

        return true;
    }

    /**
     * Checks run in order: '#' first, then the ':*' suffix, then exact id. "#ns:*" is therefore
     * read as a tag, never as a namespace wildcard.
     */
    private static boolean matches(ItemStack stack, String pattern) {
        if (pattern.startsWith("#")) {
            ResourceLocation tagId = ResourceLocation.m_135820_(pattern.substring(1));
            // A tag id that does not parse matches nothing, and no exception is raised.
            if (tagId == null) return false;
            TagKey<Item> tagKey = TagKey.m_203882_(Registries.f_256913_, tagId);
            return stack.m_204117_(tagKey);
        }
        if (pattern.endsWith(":*")) {
            // "lrtactical:*" gives namespace "lrtactical". It must equal the namespace exactly,
            // with no prefix matching.
            String namespace = pattern.substring(0, pattern.length() - 2);
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            return itemId != null && itemId.m_135827_().equals(namespace);
        }
        ResourceLocation targetId = ResourceLocation.m_135820_(pattern);
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return targetId != null && targetId.equals(itemId);
    }
}
