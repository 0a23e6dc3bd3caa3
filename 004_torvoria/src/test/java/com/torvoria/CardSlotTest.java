/*
 * Tests card slots for held items: pressing G opens a card menu for the item in the selected
 * hotbar slot, and whitelist and blacklist filters decide which items qualify. Conflict groups and
 * a cancellable check event refuse cards, and insert and remove events report changes stored in
 * the weapon's weaponcardinf tag. load finds the server player matching the client player, logging
 * one in if needed, and registers the test items with their tags. The event subscribers are
 * instance methods registered around each test and record into events. Config values and runtime
 * lists are static, so tests restore them before they finish.
 */
package com.torvoria;

import static com.torvoria.config.ItemSlotConfig.*;
import static com.torvoria.config.ItemSlotFilter.*;
import static com.torvoria.util.CardConflictChecker.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torvoria.compat.GameStagesClientState;
import com.torvoria.event.*;
import com.torvoria.inventory.CardInventory;
import com.torvoria.menu.ItemSlotMenu;
import com.torvoria.network.*;
import com.torvoria.screen.ItemSlotScreen;
import java.util.*;
import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class CardSlotTest {
    static Minecraft mc;
    static MinecraftServer srv;
    static ServerPlayer sp;
    static Item gun, plain, tool, a, b, c, d;
    /**
     * Each entry is a sign, the menu slot and the end of the item's m_5524_(). substring(8) drops
     * eight characters, so card a is logged as card_a, as in +0card_a.
     */
    final List<String> events = new ArrayList<>();
    /**
     * When true, every CardConflictCheckEvent is cancelled, which the tests expect to refuse the
     * card.
     */
    boolean veto;

    @BeforeAll
    static void load() throws Exception {
        Launcher.loadMods();
        mc = Minecraft.m_91087_();
        srv = mc.getSingleplayerServer();
        // Reuses the server player whose UUID matches the client player; otherwise logs in a new
        // one named Dev.
        sp = srv.m_6846_().m_11314_().stream().filter(p -> p.getUUID().equals(mc.player.getUUID())).findFirst().orElseGet(() -> login("Dev"));
        gun = item("lrtactical:t7_gun");
        plain = item("t7:plain");
        tool = item("t7:tool", "forge:tools");
        a = card("a"); b = card("b"); c = card("c"); d = card("d");
    }

    /**
     * Cards are tagged minecards:cards; plain, gun and tool are not.
     */
    static Item card(String n) { return item("t7:card_" + n, "minecards:cards"); }

    /**
     * Stages are added before placeNewPlayer, so whatever is sent at login already includes them.
     */
    static ServerPlayer login(String name, String... stages) {
        ServerPlayer p = new ServerPlayer(srv, srv.overworld(), name);
        Collections.addAll(GameStageHelper.getPlayerData(p).stages, stages);
        srv.m_6846_().placeNewPlayer(p);
        return p;
    }

    static Item item(String id, String... tags) {
        Item i = ForgeRegistries.ITEMS.register(id, new Item());
        ForgeRegistries.ITEMS.getDelegate(i).get().bindTags(Arrays.stream(tags).map(t -> TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(t))).toList());
        return i;
    }

    /**
     * Cards are stored in order under card_01, card_02 and so on, so menu slot n maps to key
     * card_0(n+1).
     */
    static ItemStack weapon(int lv, Item... cards) {
        ItemStack w = new ItemStack(gun);
        CompoundTag data = new CompoundTag();
        w.m_41784_().putInt("wpexlv", lv);
        w.m_41783_().m_128365_("weaponcardinf", data);
        for (int i = 0; i < cards.length; i++) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("id", ForgeRegistries.ITEMS.getKey(cards[i]).toString());
            data.m_128365_("card_0" + (i + 1), t);
        }
        return w;
    }

    /**
     * Resets the server menu and the client screen so that a null result means this press opened
     * nothing. Slot 3 is selected on both sides, the server gets w and the client a copy, and
     * mc.tick handles the G key press.
     */
    static ItemSlotMenu open(ItemStack w) {
        sp.containerMenu = null;
        mc.setScreen(null);
        sp.m_150109_().f_35977_ = mc.player.m_150109_().f_35977_ = 3;
        sp.m_150109_().m_6836_(3, w);
        mc.player.m_150109_().m_6836_(3, w.m_41777_());
        KeyMapping.click(GLFW.GLFW_KEY_G);
        mc.tick();
        return sp.containerMenu instanceof ItemSlotMenu m ? m : null;
    }

    /**
     * Returns true only when the click left the carried stack empty, meaning the slot took the
     * card; carried is cleared afterwards so later clicks start empty.
     */
    static boolean put(ItemSlotMenu m, int slot, Item card) {
        m.setCarried(new ItemStack(card));
        m.clicked(slot, sp);
        boolean in = m.m_142621_().m_41619_();
        m.setCarried(ItemStack.f_41583_);
        return in;
    }

    /**
     * n is one-based, so menu slot 0 is card_01; the data is read from the server's hotbar slot 3.
     */
    static CompoundTag stored(int n) {
        return sp.m_150109_().m_8020_(3).m_41783_().m_128469_("weaponcardinf").m_128469_("card_0" + n);
    }

    static List<String> ids(int... n) {
        return Arrays.stream(n).mapToObj(i -> stored(i).m_128461_("id")).toList();
    }

    static boolean ok(Item i) { return isItemAllowed(new ItemStack(i)); }

    static <T> T last(List<Object> got, Class<T> type) {
        // Keeps the last matching packet and throws when none of that type was received.
        return got.stream().filter(type::isInstance).map(type::cast).reduce((x, y) -> y).orElseThrow();
    }

    void log(String sign, int slot, ItemStack card) { events.add(sign + slot + card.m_41720_().m_5524_().substring(8)); }

    @SubscribeEvent public void in(CardInsertedEvent e) { log("+", e.getSlot(), e.getCardStack()); }
    @SubscribeEvent public void out(CardRemovedEvent e) { log("-", e.getSlot(), e.getCardStack()); }
    @SubscribeEvent public void check(CardConflictCheckEvent e) { e.setCanceled(veto); }
    /**
     * Registered per test instance because events and veto are instance fields.
     */
    @BeforeEach void on() { MinecraftForge.EVENT_BUS.register(this); }
    @AfterEach void off() { MinecraftForge.EVENT_BUS.unregister(this); }

    @Test
    void gKeyOpensScreenOverHeldItemsCardsOnlyForAllowedItems() {
        assertNotNull(open(weapon(25, a)));
        assertEquals(List.of(), events);
        ItemSlotScreen s = assertInstanceOf(ItemSlotScreen.class, mc.screen);
        assertSame(mc.player.containerMenu, s.getMenu());
        // Opening reports no events and slot 0 shows the stored card; weapon level 25 unlocks 5
        // slots.
        assertEquals(a, s.getMenu().f_38839_.get(0).m_7993_().m_41720_());
        assertEquals(5, s.getCardInventory().getUnlockedSlots());
        addBlacklist("lrtactical:t7_gun");
        // With the gun blacklisted, an empty hand, a gun and plain each open nothing and leave no
        // screen.
        for (ItemStack st : List.of(ItemStack.f_41583_, new ItemStack(gun), new ItemStack(plain))) {
            assertNull(open(st));
            assertNull(mc.screen);
        }
        clearRuntimeBlacklist();
    }

    @Test
    void filterRules() {
        var wl = WHITELIST_ITEMS.get();
        // Later steps show that T7:Plain never blocks plain and that #Forge:Tools leaves tool
        // allowed, so plain is refused here by the whitelist in effect.
        addBlacklist("T7:Plain");
        addBlacklist("#Forge:Tools");
        assertEquals(List.of(true, true, false), List.of(ok(gun), ok(tool), ok(plain)));
        addWhitelist("t7:plain");
        addBlacklist("lrtactical:*");
        BLACKLIST_ITEMS.set(List.of("#forge:tools"));
        // The runtime whitelist lets plain through, lrtactical:* blocks gun, and the config entry
        // #forge:tools blocks tool.
        assertEquals(List.of(false, false, true), List.of(ok(gun), ok(tool), ok(plain)));
        WHITELIST_ITEMS.set(List.of("t7:card_a"));
        clearRuntimeWhitelist();
        // With only card a whitelisted, a is allowed and plain is refused.
        assertEquals(List.of(true, false), List.of(ok(a), ok(plain)));
        WHITELIST_ITEMS.set(List.of());
        // An empty whitelist allows anything not blacklisted, but an empty stack is still refused.
        assertEquals(List.of(true, false, false), List.of(ok(plain), ok(tool), isItemAllowed(ItemStack.f_41583_)));
        WHITELIST_ITEMS.set(wl);
        BLACKLIST_ITEMS.set(List.of());
        clearRuntimeBlacklist();
    }

    @Test
    void cardPlacedInSlotZeroIsStoredAndFiresInserted() {
        ItemSlotMenu m = open(weapon(25));
        int changed = sp.m_150109_().getTimesChanged();
        ItemStack card = new ItemStack(a);
        card.m_41784_().putInt("lv", 2);
        m.setCarried(card);
        // The card's own tag is kept under nbt inside card_01, and the inventory change count
        // rises, so the slot change is picked up.
        m.clicked(0, sp);
        assertEquals("t7:card_a", stored(1).m_128461_("id"));
        assertEquals(2, stored(1).m_128469_("nbt").m_128451_("lv"));
        assertEquals(List.of("+0card_a"), events);
        assertTrue(sp.m_150109_().getTimesChanged() > changed);
        m.setCarried(new ItemStack(d));
        // Placing d on the filled slot 0 swaps the cards: a returns to the cursor, and its remove
        // event comes before the insert.
        m.clicked(0, sp);
        assertEquals(List.of("t7:card_d", a), List.of(stored(1).m_128461_("id"), m.m_142621_().m_41720_()));
        assertEquals(List.of("+0card_a", "-0card_a", "+0card_d"), events);
    }

    @Test
    void refusedCardsAndUnlockCount() {
        ItemStack w = weapon(25);
        w.m_41783_().putInt("slotcount", 7);
        // A slotcount tag of 7 overrides the level; level 90 unlocks 8.
        assertEquals(List.of(7, 8), List.of(new CardInventory(w).getUnlockedSlots(), new CardInventory(weapon(90)).getUnlockedSlots()));
        ItemSlotMenu m = open(weapon(25, a));
        events.clear();
        // Refused: a non-card, slot 5 past the five unlocked slots, and a second copy of a. All
        // three are tried, since each returns false.
        assertFalse(put(m, 1, plain) || put(m, 5, b) || put(m, 1, a));
        // The config group is one comma-separated string; the runtime group pairs c with a.
        CONFLICT_GROUPS.set(List.of("t7:card_a, t7:card_b"));
        ENABLE_CONFLICT_CHECK.set(true);
        registerGroup(List.of("t7:card_c", "t7:card_a"));
        // With the check on and a in slot 0, b and c are each refused by a group.
        assertFalse(put(m, 1, b) || put(m, 1, c));
        veto = true;
        // A cancelled check refuses d, though no group lists it.
        assertFalse(put(m, 1, d));
        veto = false;
        ENABLE_CONFLICT_CHECK.set(false);
        // With the check off, c is still refused by the runtime group, while b from the config
        // group goes in.
        assertFalse(put(m, 1, c));
        // events was cleared after opening, so only these two accepted inserts appear.
        assertTrue(put(m, 1, b) && put(m, 2, d));
        assertEquals(List.of("+1card_b", "+2card_d"), events);
        CONFLICT_GROUPS.set(List.of());
        clearRuntimeGroups();
    }

    @Test
    void takingOutCompactsShiftClickMovesAndMenuFollowsHeldItem() {
        ItemSlotMenu m = open(weapon(25, a, b, c));
        var inv = sp.m_150109_();
        events.clear();
        // Clicking the filled slot 0 with an empty cursor takes a; the remaining cards move up one
        // key, leaving card_03 empty.
        m.clicked(0, sp);
        assertEquals(a, m.m_142621_().m_41720_());
        m.setCarried(ItemStack.f_41583_);
        assertEquals(List.of("t7:card_b", "t7:card_c", ""), ids(1, 2, 3));
        inv.m_6836_(9, new ItemStack(d));
        // Shift-clicking menu slot 8, which holds inventory slot 9 here, puts d in the first free
        // card key.
        m.m_7648_(sp, 8);
        assertEquals(List.of(true, "t7:card_d"), List.of(inv.m_8020_(9).m_41619_(), ids(3).get(0)));
        m.m_7648_(sp, 0);
        // Shift-clicking card slot 0 sends b to inventory slot 8, and the rest compact again.
        assertEquals(b, inv.m_8020_(8).m_41720_());
        assertEquals(List.of("t7:card_c", "t7:card_d", ""), ids(1, 2, 3));
        assertEquals(List.of("-0card_a", "+2card_d", "-0card_b"), events);
        // The menu stays valid only while hotbar slot 3 holds the very stack it opened with; an
        // equal copy closes it.
        assertTrue(m.m_6875_(sp));
        inv.m_6836_(3, inv.m_8020_(3).m_41777_());
        assertFalse(m.m_6875_(sp));
    }

    @Test
    void screenDrawsBackgroundWeaponLocksConflictAndTooltip() {
        open(weapon(25, a));
        ItemSlotScreen s = (ItemSlotScreen) mc.screen;
        GuiGraphics g = new GuiGraphics(mc);
        s.getMenu().setCarried(new ItemStack(a));
        s.m_88315_(g, 0, 0, 0);
        var blits = g.drawn("blit");
        // The regex drops the path and .png. The five draws are the background, three locked
        // slots, and a conflict mark, because the carried a duplicates the stored a.
        assertEquals(List.of("last_one_core", "slot_locked", "slot_locked", "slot_locked", "slot_conflict"), blits.stream().map(x -> x.texture().m_135815_().replaceAll(".*/|\\.png", "")).toList());
        assertTrue(blits.stream().allMatch(GuiGraphics.Drawn::textureExists));
        var card = g.drawn("item").stream().filter(x -> x.stack().m_41720_() == a).findFirst().orElseThrow();
        // The conflict mark is drawn exactly where card a's item is.
        assertEquals(List.of(card.x(), card.y()), List.of(blits.get(4).x(), blits.get(4).y()));
        assertTrue(g.drawn("item").stream().anyMatch(x -> x.stack().m_41720_() == gun) && g.drawn("text").stream().anyMatch(x -> x.text().equals("item.lrtactical.t7_gun")));
        s.getMenu().setCarried(new ItemStack(b));
        s.m_88315_(g = new GuiGraphics(mc), 0, 0, 0);
        // Carrying b, which conflicts with nothing here, leaves only four blits.
        assertEquals(4, g.drawn("blit").size());
        s.getMenu().setCarried(ItemStack.f_41583_);
        // Hovering one pixel inside the card shows its name key as the tooltip.
        s.m_88315_(g = new GuiGraphics(mc), (int) card.x() + 1, (int) card.y() + 1, 0);
        assertEquals(List.of("item.t7.card_a"), g.drawn("tooltip").stream().map(GuiGraphics.Drawn::text).toList());
    }

    @Test
    void runtimeRulesReachClientOnLoginAndOnOpen() {
        addWhitelist("t7w:*");
        addBlacklist("t7b:x");
        registerGroup(List.of("t7:card_a", "t7:card_b"));
        // The new player has a stage; it is removed from the player list after login, so later
        // tests see only sp.
        ServerPlayer p = login("t7login", "t7stage");
        srv.m_6846_().m_11314_().remove(p);
        assertTrue(GameStagesClientState.hasStage("t7stage"));
        // Throws unless a skill sources packet was sent at login.
        last(p.f_8906_.f_9742_.received, ClientboundSyncSkillSourcesPacket.class);
        clientGot(p.f_8906_.f_9742_.received);
        // Opening the menu sends the rules again, so sp's packets must decode to the same lists.
        open(weapon(25));
        clientGot(sp.f_8906_.f_9742_.received);
        // Clears the client stages and the runtime lists for other tests.
        GameStagesClientState.setStages(Set.of());
        setRuntimeEntries(List.of(), List.of());
        clearRuntimeGroups();
    }

    // Client and server share the rules' statics: empty them, then replay what the client decoded.
    static void clientGot(List<Object> got) {
        setRuntimeEntries(List.of(), List.of());
        clearRuntimeGroups();
        var ctx = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null);
        // The context marks play-to-client, so each handle applies the packet's lists as the
        // client would.
        ClientboundSyncFilterPacket.handle(last(got, ClientboundSyncFilterPacket.class), () -> ctx);
        ClientboundSyncConflictGroupsPacket.handle(last(got, ClientboundSyncConflictGroupsPacket.class), () -> ctx);
        assertEquals(List.of(List.of("t7w:*"), List.of("t7b:x"), List.of(List.of("t7:card_a", "t7:card_b"))), List.of(getRuntimeWhitelist(), getRuntimeBlacklist(), getRuntimeGroups()));
    }
}
