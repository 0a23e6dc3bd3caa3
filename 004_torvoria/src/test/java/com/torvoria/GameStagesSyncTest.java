/*
 * Checks that GameStages changes made on the server reach the client-side stage set, shop
 * conditions and entry types, and an open shop screen. setUp places one server player that both
 * tests share. tearDown removes the stages the second test may leave behind and closes the screen.
 */
package com.torvoria;

import static org.junit.jupiter.api.Assertions.*;

import com.torvoria.compat.GameStagesClientState;
import dev.latvian.mods.kubejs.stages.Stages;
import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.sixik.sdmshoprework.client.screen.basic.AbstractShopScreen;
import net.sixik.sdmshoprework.forge.shop.condition.ShopGameStagesCondition;
import net.sixik.sdmshoprework.forge.shop.type.ShopGameStagesEntryType;
import org.junit.jupiter.api.*;

class GameStagesSyncTest {
    static final Minecraft MC = Minecraft.m_91087_();
    static ServerPlayer p;

    @BeforeAll
    static void setUp() throws Exception {
        net.minecraftforge.fml.loading.Launcher.loadMods();
        var server = MC.getSingleplayerServer();
        server.m_6846_().placeNewPlayer(p = new ServerPlayer(server, server.overworld(), "t8stages"));
    }

    @AfterAll
    static void tearDown() { GameStageHelper.removeStage(p, "t8k", "t8e"); MC.setScreen(null); }

    @Test
    void stageChangesReachTheClientAndTheShop() {
        // The screen's refreshes counter must rise above 0 once the stage is added, showing that
        // the open shop was refreshed.
        AbstractShopScreen screen = new AbstractShopScreen() {};
        MC.setScreen(screen);
        ShopGameStagesCondition cond = new ShopGameStagesCondition("T8a");
        GameStageHelper.addStage(p, "T8a");
        // "T8a" must also be found on the client as "t8a", so stage lookups there ignore case.
        assertTrue(GameStagesClientState.hasStage("t8a") && GameStagesClientState.hasStage("T8a") && !cond.isLocked() && screen.refreshes > 0);
        GameStageHelper.removeStage(p, "T8a");
        assertTrue(!GameStagesClientState.hasStage("t8a") && cond.isLocked());
    }

    @Test
    void kubeJsAndEventsSyncOnlyRealChanges() {
        ShopGameStagesEntryType entry = new ShopGameStagesEntryType("t8k");
        // Removing a stage the player lacks returns false and must not make that stage appear on
        // the client.
        assertFalse(Stages.get(p).remove("t8k") || GameStagesClientState.hasStage("t8k"));
        assertTrue(Stages.get(p).add("t8k") && GameStagesClientState.hasStage("t8k"));
        assertTrue(entry.canExecute(MC.player, true, 1, null) && entry.howMany(MC.player, false, null) == 0);
        assertTrue(Stages.get(p).remove("t8k") && !GameStagesClientState.hasStage("t8k") && entry.canExecute(MC.player, false, 1, null));
        GameStageHelper.getPlayerData(p).stages.add("t8e");
        // t8e was put into the data set without any event. Posting a removal of t8x, a stage the
        // player never held, is expected to carry t8e to the client as well.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.darkhax.gamestages.event.GameStageEvent.Removed(p, "t8x"));
        assertTrue(GameStagesClientState.hasStage("t8e"));
    }
}
