/*
 * Declares the mod's common Forge config spec in one static initializer. A single builder opens
 * three sections in turn (general, filter and conflicts), defines each value with its default and
 * validator, and builds COMMON_SPEC only after every value exists. Other code reads the values
 * through get() on these handles. CardInventory reads NBT_KEY, and ItemSlotFilter reads the
 * whitelist and blacklist.
 */
package com.torvoria.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ItemSlotConfig {

    /**
     * Built last, from the same builder that defined every value below, so all the handles belong
     * to this one spec.
     */
    public static final ForgeConfigSpec COMMON_SPEC;

    // General
    public static final ForgeConfigSpec.ConfigValue<String> NBT_KEY;
    public static final ForgeConfigSpec.ConfigValue<String> CARD_TAG;

    // Whitelist / Blacklist
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST_ITEMS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST_ITEMS;

    // Conflict groups
    public static final ForgeConfigSpec.BooleanValue ENABLE_CONFLICT_CHECK;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONFLICT_GROUPS;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment("Item Slot Configuration").push("general");

        // CardInventory reads this key again on every slot access. Changing it makes cards stored
        // under the old key invisible to the inventory.
        NBT_KEY = b.comment("The NBT key used to store and read card data on items. Default: \"weaponcardinf\".")
                   .define("nbtKey", "weaponcardinf");

        CARD_TAG = b.comment("The item tag that identifies cards. Only items with this tag can be placed in card slots.")
                    .define("cardTag", "minecards:cards");

        // pop() closes general before push opens filter, so keys land as filter.whitelist. Without
        // the pop, filter would nest inside general.
        b.pop().push("filter");

        // The validator accepts only strings containing a colon, so a bare namespace such as
        // "minecraft" is rejected. An empty list is allowed, and ItemSlotFilter treats an empty
        // whitelist as allowing every item not blacklisted.
        WHITELIST_ITEMS = b.comment("Whitelist: only these items can open the card slot GUI.",
                "If empty, all items are allowed (subject to blacklist).",
                "Supports: exact ID (\"tacz:modern_kinetic_gun\"),",
                "  namespace wildcard (\"minecraft:*\"), and tag (\"#forge:armors\").")
                .defineListAllowEmpty("whitelist",
                        List.of(
                                "tacz:modern_kinetic_gun",
                                "lrtactical:*",
                                "#forge:armors",
                                "#forge:tools",
                                "#last_one:melee_weapons",
                                "#last_one:ranged_weapons"
                        ),
                        s -> s instanceof String str && str.contains(":"));

        // Uses the same colon-only validator as the whitelist. ItemSlotFilter checks blacklist
        // entries first, so an item matching both lists is denied.
        BLACKLIST_ITEMS = b.comment("Blacklist: these items can NEVER open the card slot GUI.",
                "Blacklist takes priority over whitelist.",
                "Supports the same patterns as whitelist.")
                .defineListAllowEmpty("blacklist",
                        List.of(),
                        s -> s instanceof String str && str.contains(":"));

        b.pop().push("conflicts");

        ENABLE_CONFLICT_CHECK = b.comment("Enable conflict group checking. Cards in the same conflict group cannot be installed together on the same item.")
                                 .define("enableConflictCheck", false);

        // The validator only checks that each entry is a String, so a malformed comma list still
        // passes validation.
        CONFLICT_GROUPS = b.comment("Conflict groups. Each entry is a comma-separated list of card IDs that conflict with each other.",
                "Example: \"minecards:card_fire,minecards:card_ice\"")
                .defineListAllowEmpty("groups",
                        List.of(),
                        s -> s instanceof String);

        b.pop();

        COMMON_SPEC = b.build();
    }

    private ItemSlotConfig() {}
}
