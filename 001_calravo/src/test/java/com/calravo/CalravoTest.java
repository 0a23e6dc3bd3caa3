/*
 * Tests a client feature that adds enchantment and villager trade lines to item tooltips and draws
 * short labels over item slots. setup registers items, enchantments, language keys and a farmer
 * profession linked to a composter point of interest. It then adds trade listings at levels 1 and
 * 3, loads mods and reads the scanner's private static initialized flag. Tooltips are gathered by
 * posting an ItemTooltipEvent with an empty list and reading what listeners added; overlays come
 * from rendering a stack's decorations and reading the recorded text draws. Registries and
 * language entries are static, so entries added in one test stay for the others.
 */
package com.calravo;

import static org.junit.jupiter.api.Assertions.*;

import com.calravo.village.VillagerTradeScanner;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CalravoTest {
    /**
     * Registered at class load so the listings built in setup can use them; WHEAT is the cost of
     * every listing and never its result.
     */
    static final Item BREAD = ForgeRegistries.ITEMS.register("bread", new Item()), WHEAT = ForgeRegistries.ITEMS.register("wheat", new Item());
    static final EntityType<?> ZOMBIE = ForgeRegistries.ENTITY_TYPES.register("zombie", new EntityType<>(null));
    /**
     * Captured once, right after loading and before any tooltip is built, so it shows whether the
     * scan ran during loading rather than at first use.
     */
    static boolean scannedOnLoad;

    @BeforeAll
    static void setup() throws Exception {
        ForgeRegistries.ENCHANTMENTS.register("sharpness", new Enchantment(false));
        ForgeRegistries.ENCHANTMENTS.register("binding_curse", new Enchantment(true));
        Language.put("enchantment.minecraft.sharpness", "Sharpness");
        Language.put("entity.minecraft.zombie", "Zombie");
        Language.put("entity.minecraft.villager.farmer", "Farmer");
        Block block = ForgeRegistries.BLOCKS.register("composter", new Block());
        PoiType poi = ForgeRegistries.POI_TYPES.register("farmer", new PoiType(Set.of(block.defaultBlockState())));
        // The job predicate accepts only holders whose m_203334_ is poi, which links the
        // profession to the composter block that the trade line ends with.
        VillagerProfession prof = ForgeRegistries.VILLAGER_PROFESSIONS.register("farmer", new VillagerProfession("farmer", h -> h.m_203334_() == poi));
        // Level 1 sells bread, an Items.f_42616_ stack and a Sharpness 1 book; level 3 sells a
        // healing potion. These are the only results the trade tests can match.
        VillagerTrades.f_35627_.put(prof, new Int2ObjectOpenHashMap<>(Map.of(
                1, new ItemListing[]{sells(new ItemStack(BREAD)), sells(new ItemStack(Items.f_42616_)), sells(book("minecraft:sharpness", 1))},
                3, new ItemListing[]{sells(potion("minecraft:healing"))})));
        Launcher.loadMods();
        // The flag is private and static, so it is read by reflection with a null receiver.
        var initialized = VillagerTradeScanner.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        scannedOnLoad = initialized.getBoolean(null);
    }

    /**
     * Every listing takes one WHEAT for the result, with 12 uses, 1 xp and a 0.05 price
     * multiplier; the entity and random arguments are ignored.
     */
    static ItemListing sells(ItemStack result) { return (e, r) -> new MerchantOffer(new ItemStack(WHEAT), result, 12, 1, 0.05f); }

    /**
     * The potion id goes in the Potion string tag; the trade tests compare potions that differ
     * only in this tag.
     */
    static ItemStack potion(String p) { ItemStack s = new ItemStack(Items.POTION); s.m_41784_().m_128359_("Potion", p); return s; }

    /**
     * Builds an Items.f_42690_ stack whose StoredEnchantments list holds a single id and lvl
     * entry, the data both the tooltip and the overlay read.
     */
    static ItemStack book(String id, int lvl) {
        ItemStack s = new ItemStack(Items.f_42690_);
        CompoundTag e = new CompoundTag();
        e.m_128359_("id", id);
        e.putInt("lvl", lvl);
        ListTag l = new ListTag();
        l.add(e);
        s.m_41784_().m_128365_("StoredEnchantments", l);
        return s;
    }

    /**
     * The list starts empty, so the result holds only the lines that listeners added for this
     * event.
     */
    static List<Component> tooltip(ItemStack s) {
        List<Component> l = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(s, Minecraft.m_91087_().player, l));
        return l;
    }

    static List<String> lines(ItemStack s) { return tooltip(s).stream().map(Component::getString).toList(); }

    /**
     * Decorations are drawn at 0,0 with a null count string; only draws recorded under text are
     * returned.
     */
    static List<GuiGraphics.Drawn> overlay(ItemStack s) {
        GuiGraphics g = new GuiGraphics(Minecraft.m_91087_());
        g.m_280302_(new Font(), s, 0, 0, null);
        return g.drawn("text");
    }

    @Test
    void enchantedBookTooltip() {
        // A level 5 Sharpness book gives one dark gray line whose plain text is the name followed
        // by 5; the same item without StoredEnchantments gives no lines.
        List<Component> l = tooltip(book("minecraft:sharpness", 5));
        assertEquals(List.of("Sharpness5"), l.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.DARK_GRAY, l.get(0).getStyle().getColor());
        assertEquals(List.of(), lines(new ItemStack(Items.f_42690_)));
    }

    @Test
    void slotOverlay() {
        List<GuiGraphics.Drawn> d = overlay(book("minecraft:sharpness", 5));
        // Of the 18 text draws, indices 0 to 8 and 17 are checked: the first eight are color 0
        // copies of the name, index 8 is the name itself and index 17 is the level.
        assertEquals(18, d.size());
        GuiGraphics.Drawn name = d.get(8), level = d.get(17);
        // Names are cut to two letters at scale 0.7; the level is written as the Roman numeral V
        // at scale 0.5.
        assertEquals(List.of("Sh", 16777215, 0.7f), List.of(name.text(), name.color(), name.scale()));
        assertEquals(List.of("V", -43521, 0.5f), List.of(level.text(), level.color(), level.scale()));
        Set<List<Integer>> sides = new HashSet<>();
        for (GuiGraphics.Drawn o : d.subList(0, 8)) {
            assertEquals(List.of("Sh", 0, 0.7f), List.of(o.text(), o.color(), o.scale()));
            // Dividing each offset by the 0.7 scale and rounding gives whole unscaled pixel steps;
            // eight distinct non-zero steps mean each copy sits on a different side of the name.
            sides.add(List.of(Math.round((o.x() - name.x()) / 0.7f), Math.round((o.y() - name.y()) / 0.7f)));
        }
        assertEquals(8, sides.size());
        assertFalse(sides.contains(List.of(0, 0)));
        // Spawn eggs are labelled from the entity name, so Zombie gives Zo in its own color.
        GuiGraphics.Drawn egg = overlay(new ItemStack(new SpawnEggItem(ZOMBIE))).get(8);
        assertEquals(List.of("Zo", 16777130, 0.7f), List.of(egg.text(), egg.color(), egg.scale()));
        assertEquals(List.of(), overlay(ItemStack.f_41583_));
        // While a mod with id fabrication is listed, the overlay draws nothing; finally removes it
        // so later tests still get overlays.
        ModList.get().add("fabrication");
        try { assertEquals(List.of(), overlay(book("minecraft:sharpness", 5))); } finally { ModList.get().remove("fabrication"); }
    }

    @Test
    void overlayNameCleaningCurseAndLevelBands() {
        // The translated curse name carries formatting codes, a private-use character and a space,
        // yet the label is Cu, so these are stripped before two letters are taken; curses use
        // color 16733525.
        Language.put("enchantment.minecraft.binding_curse", "\u00a7c\ue000 \u00a7lCurse");
        GuiGraphics.Drawn curse = overlay(book("minecraft:binding_curse", 1)).get(8);
        assertEquals(List.of("Cu", 16733525), List.of(curse.text(), curse.color()));
        // Each pair is a level and the expected color of draw 17. The tested points group as 10
        // alone, 9 with 5, 4 with 3, and 2 alone, and level 10 shares the curse color.
        int[][] bands = {{10, 16733525}, {9, -43521}, {5, -43521}, {4, 16777130}, {3, 16777130}, {2, -1}};
        for (int[] b : bands) assertEquals(b[1], overlay(book("minecraft:sharpness", b[0])).get(17).color(), "level " + b[0]);
    }

    @Test
    void villagerTradesInTooltip() {
        assertTrue(scannedOnLoad, "trades are scanned when loading completes, not at the first tooltip");
        List<Component> l = tooltip(new ItemStack(BREAD));
        // Each matching listing gives one line: profession, level name with its number, and
        // workstation; level 3 shows as Journeyman(3).
        assertEquals(List.of("Farmer Novice(1) - Composter"), l.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.DARK_GRAY, l.get(0).getStyle().getColor());
        assertEquals(List.of("Farmer Journeyman(3) - Composter"), lines(potion("minecraft:healing")));
    }

    @Test
    void tradeRulesSkipCurrencyOtherVariantsAndUnsold() {
        // This item is sold at level 1 yet gets no trade line.
        assertEquals(List.of(), lines(new ItemStack(Items.f_42616_)));
        // The Sharpness 1 book matches a listing, but only its enchantment line appears.
        assertEquals(List.of("Sharpness1"), lines(book("minecraft:sharpness", 1)));
        // Potions match only on the same Potion tag, so another id or a missing tag gives nothing.
        assertEquals(List.of(), lines(potion("minecraft:swiftness")));
        assertEquals(List.of(), lines(new ItemStack(Items.POTION)));
        // WHEAT appears only as a cost, so it gets no line.
        assertEquals(List.of(), lines(new ItemStack(WHEAT)));
    }
}
