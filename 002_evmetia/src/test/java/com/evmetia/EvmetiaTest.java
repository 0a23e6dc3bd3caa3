/*
 * Tests several gameplay and client tweaks on one loaded game: startup log messages, and a jank
 * equipment tag that pulls a kill's drops to the killer. It also covers health and shield numbers
 * on the bar overlay, champion glowing, a First Aid max health cap, and quest icons that open JEI.
 * load attaches a log appender to the root logger before loading mods, so LOG captures the startup
 * messages in order. The tests share one integrated server and its overworld, and time moves only
 * through server.tick. Delayed work therefore runs only when ticks calls it.
 */
package com.evmetia;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evmetia.client.jei.*;
import fuzs.overflowingbars.client.handler.BarOverlayRenderer;
import ichttt.mods.firstaid.FirstAidConfig;
import ichttt.mods.firstaid.api.enums.EnumPlayerPart;
import ichttt.mods.firstaid.common.damagesystem.DamageablePart;
import java.util.*;
import luoyu.lightshield.Api;
import mezz.jei.api.recipe.*;
import mezz.jei.api.runtime.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.revilodev.boundless.client.QuestDetailsPanel;
import net.revilodev.boundless.quest.QuestData;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.*;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.*;
import top.theillusivec4.champions.common.capability.ChampionCapability;
import top.theillusivec4.champions.common.event.ChampionEventsHandler;

class EvmetiaTest {
    /**
     * Holds only the formatted messages from the logger named after the Evmetia class.
     */
    static final List<String> LOG = new ArrayList<>();
    static final EntityType<Monster> MOB = new EntityType<>((t, l) -> new Monster(t, l) {});
    static Minecraft mc = Minecraft.m_91087_();
    static MinecraftServer server;
    static ServerLevel level;

    @BeforeAll
    static void load() throws Exception {
        // The appender has to be started and attached before loadMods, or the startup messages
        // would be missed.
        Appender a = new AbstractAppender("t", null, null, true, Property.EMPTY_ARRAY) {
            public void append(LogEvent e) { if (e.getLoggerName().equals(Evmetia.class.getName())) LOG.add(e.getMessage().getFormattedMessage()); }
        };
        a.start();
        ((org.apache.logging.log4j.core.Logger) LogManager.getRootLogger()).addAppender(a);
        Launcher.loadMods();
        server = mc.getSingleplayerServer();
        level = server.overworld();
    }

    /**
     * Mobs are placed at y 64 and z 0, so only x sets their distance from one another.
     */
    static Monster mob(Level l, double x) { Monster m = MOB.create(l); m.setPos(x, 64, 0); return m; }
    /**
     * Each item holds an Items.f_42616_ stack, gets m_32010_(10) and is added to the server level;
     * the jank tests then read hasPickUpDelay on it.
     */
    static ItemEntity item(double x, double z) { ItemEntity e = new ItemEntity(level, x, 64, z, new ItemStack(Items.f_42616_)); e.m_32010_(10); level.addFreshEntity(e); return e; }
    /**
     * The jank value is an int tag on an Items.f_42690_ stack, which the tests put into mob
     * equipment slots.
     */
    static ItemStack jank(int n) { ItemStack s = new ItemStack(Items.f_42690_); s.m_41784_().putInt("jank", n); return s; }
    static List<Double> at(Entity e) { return List.of(e.m_20185_(), e.m_20186_(), e.m_20189_()); }
    static void ticks(int n) { for (int i = 0; i < n; i++) server.tick(); }
    /**
     * Renders the health bars for a 320 by 240 screen; rowCount decides whether count text is
     * drawn.
     */
    static GuiGraphics bars(boolean rowCount) { GuiGraphics g = new GuiGraphics(mc); BarOverlayRenderer.renderHealthLevelBars(g, 320, 240, mc, 39, rowCount); return g; }
    /**
     * The panel spans 10,20 to 210,120; the tests treat point 20,30 as on the icon and 40,30 as
     * off it.
     */
    static QuestDetailsPanel panel(String icon) { QuestDetailsPanel p = new QuestDetailsPanel(10, 20, 200, 100); p.setQuest(new QuestData.Quest("q", "Q", icon)); return p; }
    /**
     * Every focus the runtime was asked to show, in order, so one new entry marks one JEI call.
     */
    static List<IFocus<?>> shown() { return ((JeiRuntime) JeiPlugin.getRuntime()).shown; }

    @Test
    void startLogs() {
        assertEquals(List.of("Evmetia mod initialized!", "Evmetia Web Efficiency Mod Common Setup Complete", "Default web slowdown: 0.25",
                "Default resistance value: 0.0", "Evmetia client setup complete", "Minecraft player: Dev",
                "Evmetia mod server setup complete", "Web efficiency attributes registered for all players"), LOG);
    }

    /**
     * The victim dies at x 100, and the killer holds jank 3 in its main hand and 1 on its head.
     * Item a and the orb are 1 block away, b is about 2.01 away and far is 4 away, so a, b and the
     * orb are pulled while far stays.
     */
    @Test
    void jankPullsDropsToKillerOnFifthTick() {
        Monster killer = mob(level, 0);
        killer.setItemSlot(MAINHAND, jank(3));
        killer.setItemSlot(HEAD, jank(1));
        ItemEntity a = item(101, 0), b = item(98.2, 1), far = item(104, 0);
        ExperienceOrb orb = EntityType.f_20570_.create(level);
        orb.setPos(100, 64, -1);
        level.addFreshEntity(orb);
        // Earlier particles are cleared so the count below covers only this kill.
        level.sentParticles.clear();
        mob(level, 100).die(new DamageSource(null, null, killer));
        // After four ticks nothing has moved, a keeps its pickup delay and no particles were sent;
        // the pull waits for the fifth tick.
        ticks(4);
        assertEquals(List.of(98.2, 64.0, 1.0), at(b));
        assertTrue(a.hasPickUpDelay() && level.sentParticles.isEmpty());
        ticks(1);
        // Pulled entities land exactly at the killer's position and lose their pickup delay.
        for (Entity e : List.of(a, b, orb)) assertEquals(at(killer), at(e));
        assertFalse(a.hasPickUpDelay() || b.hasPickUpDelay());
        assertEquals(List.of(104.0, 64.0, 0.0), at(far));
        // Two particles of type f_123789_, each with count 1, are sent for the pull.
        assertEquals(2, level.sentParticles.stream().filter(p -> p.type() == ParticleTypes.f_123789_ && p.count() == 1).count());
    }

    @Test
    void jankNeedsJankAndLivingServerKiller() {
        Monster clientKiller = mob(mc.f_91073_, 0);
        clientKiller.setItemSlot(MAINHAND, jank(4));
        ItemEntity a = item(200, 0), thrown = item(0, 0);
        Monster bare = mob(level, 0);
        bare.setItemSlot(MAINHAND, new ItemStack(Items.f_42616_));
        // The killers are one without jank, a jank holder in the client level, a non-living item
        // entity, and null; none of them triggers a pull, even after six ticks.
        for (Entity k : Arrays.asList(bare, clientKiller, thrown, null)) mob(level, 200).die(new DamageSource(null, thrown, k));
        ticks(6);
        assertEquals(List.of(200.0, 64.0, 0.0), at(a));
        assertTrue(a.hasPickUpDelay());
        // The bare killer's untagged main hand stack still equals a fresh one, so no tag is
        // written onto it.
        assertTrue(ItemStack.isSameItemSameTags(bare.m_21205_(), new ItemStack(Items.f_42616_)), "killing leaves untagged equipment stackable");
    }

    @Test
    void healthAndShieldCounts() {
        // Health 15, absorption 4 and shield 6 of 10 give the three labels 15/20, 6/10 and 1x at
        // the listed positions and colors.
        mc.player.setHealth(15);
        mc.player.setAbsorptionAmount(4);
        Api.setMaxShieldAmount(mc.player, 10);
        Api.setShieldAmount(mc.player, 6);
        GuiGraphics g = bars(true);
        assertEquals(List.of("15/20 37.0 201.0 16777215", "6/10 43.0 210.0 55807", "1x 55.0 191.0 16777215"),
                g.drawn("text").stream().map(d -> d.text() + " " + d.x() + " " + d.y() + " " + d.color()).toList());
        // The bars use 20 blits whether or not the counts are shown.
        assertEquals(20, g.drawn("blit").size());
        GuiGraphics h = bars(false);
        assertEquals(List.of(20, 0), List.of(h.drawn("blit").size(), h.drawn("text").size()));
        // With a non-player mob as camera, nothing is drawn.
        mc.setCameraEntity(mob(mc.f_91073_, 0));
        assertTrue(bars(true).drawn.isEmpty());
        // Resets the shared client player's health and absorption; the shield values set above
        // stay in place.
        mc.setCameraEntity(null);
        mc.player.setHealth(20);
        mc.player.setAbsorptionAmount(0);
    }

    @Test
    void championsGlow() {
        // The handler is on the bus only for the joins below.
        ChampionEventsHandler h = new ChampionEventsHandler();
        MinecraftForge.EVENT_BUS.register(h);
        Monster champ = mob(level, 0), plain = mob(level, 0), client = mob(level, 0), cancelled = mob(level, 0);
        for (Monster m : List.of(champ, client, cancelled)) ChampionCapability.attach(m);
        level.addFreshEntity(champ);
        level.addFreshEntity(plain);
        mc.f_91073_.addFreshEntity(client);
        EntityJoinLevelEvent e = new EntityJoinLevelEvent(cancelled, level);
        e.setCanceled(true);
        // The cancelled join is passed straight to the handler, not through the bus, so the
        // handler itself must skip cancelled events.
        h.onLivingJoinWorld(e);
        MinecraftForge.EVENT_BUS.unregister(h);
        MobEffectInstance g = champ.getActiveEffectsMap().get(MobEffects.f_19619_);
        // The glow lasts Integer.MAX_VALUE ticks at amplifier 0, is not ambient, shows no
        // particles and shows its icon.
        assertEquals(List.of(Integer.MAX_VALUE, 0, false, false, true), List.of(g.getDuration(), g.getAmplifier(), g.isAmbient(), g.isVisible(), g.showIcon()));
        // There is no glow for a mob without the capability, for one joining the client level, or
        // for a cancelled join.
        for (Monster m : List.of(plain, client, cancelled)) assertTrue(m.getActiveEffectsMap().isEmpty());
    }

    @Test
    void firstAidCap() {
        DamageablePart p = new DamageablePart(20, true, EnumPlayerPart.HEAD);
        p.setMaxHealth(20);
        // With the cap on, a max of 20 becomes 12 and current health follows it down.
        assertEquals(List.of(12f, 12f), List.of((float) p.getMaxHealth(), p.currentHealth));
        FirstAidConfig.SERVER.capMaxHealth.set(false);
        p.setMaxHealth(20);
        // With the cap off, the max stays 20 but current health stays 12, so it is not raised.
        assertEquals(List.of(20f, 12f), List.of((float) p.getMaxHealth(), p.currentHealth));
        FirstAidConfig.SERVER.capMaxHealth.set(true);
        p.setMaxHealth(1);
        // With the cap back on, a max of 1 is raised to 2; the config is left true for later
        // tests.
        assertEquals(List.of(2f, 2f), List.of((float) p.getMaxHealth(), p.currentHealth));
    }

    @Test
    void questIconOpensJei() {
        QuestDetailsPanel q = panel("minecraft:emerald");
        GuiGraphics g = new GuiGraphics(mc);
        // Rendering with the mouse over the icon adds the JEI hint tooltip.
        q.m_88315_(g, 20, 30, 0);
        assertEquals(List.of("Click to view recipes in JEI"), g.drawn("tooltip").stream().map(GuiGraphics.Drawn::text).toList());
        int n = shown().size();
        // A left click on the icon is consumed and adds one OUTPUT focus for the icon's item, seen
        // as the new last entry of shown.
        assertTrue(q.m_6375_(20, 30, 0));
        IFocus<?> f = shown().get(n);
        assertEquals(List.of(n + 1, RecipeIngredientRole.OUTPUT, Items.f_42616_), List.of(shown().size(), f.getRole(), ((ItemStack) f.getTypedValue().getIngredient()).m_41720_()));
    }

    @Test
    void questIconRulesAndShowUses() {
        QuestDetailsPanel q = panel("minecraft:emerald"), none = panel(null);
        GuiGraphics g = new GuiGraphics(mc);
        q.m_88315_(g, 40, 30, 0);
        none.m_88315_(g, 20, 30, 0);
        // Neither an off-icon mouse nor a panel without an icon gives a tooltip.
        assertTrue(g.drawn("tooltip").isEmpty());
        List<IFocus<?>> s = shown();
        int n = s.size();
        // Right clicks off the icon, or on a panel without one, are not consumed.
        assertFalse(q.m_6375_(40, 30, 1));
        assertFalse(none.m_6375_(20, 30, 1));
        IJeiRuntime rt = JeiPlugin.getRuntime();
        // With the runtime cleared, a click on the icon is still consumed but nothing reaches JEI,
        // and showUses records nothing either.
        new JeiPlugin().onRuntimeAvailable(null);
        assertTrue(q.m_6375_(20, 30, 1));
        JeiHelper.showUses(new ItemStack(Items.f_42616_));
        // Restores the saved runtime; after that an empty stack is ignored, while a real item adds
        // an INPUT focus.
        new JeiPlugin().onRuntimeAvailable(rt);
        assertEquals(n, s.size());
        JeiHelper.showUses(ItemStack.f_41583_);
        JeiHelper.showUses(new ItemStack(Items.f_42616_));
        assertEquals(List.of(n + 1, RecipeIngredientRole.INPUT), List.of(s.size(), s.get(n).getRole()));
    }
}
