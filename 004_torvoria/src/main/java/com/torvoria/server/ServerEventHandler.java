/*
 * Server event handlers that push data to clients through PacketHandler: a joining player receives
 * conflict groups, filter, skill sources and game stages, while datapack syncs and stage changes
 * resend only the affected data. A static hash of the last skill-source map, shared by
 * refreshSkillSources and onDatapackSync, decides when a refresh must broadcast to every online
 * player.
 */
package com.torvoria.server;

import com.torvoria.compat.SkillAttributeServerBridge;
import com.torvoria.compat.SkillAttributeSourceRegistry;
import com.torvoria.network.PacketHandler;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "last_one_core")
public final class ServerEventHandler {

    /**
     * Hash of the source map last sent; starting at 0 means the first refresh whose map hashes to
     * anything else broadcasts.
     */
    private static int lastSourceHash = 0;
    private ServerEventHandler() {}

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            PacketHandler.syncConflictGroupsTo(serverPlayer);
            PacketHandler.syncFilterTo(serverPlayer);
            // Refreshing before the per-player sync gives the joining player the current map; if
            // the hash changed, every online player, this one included, is sent it as well.
            refreshSkillSources(serverPlayer);
            PacketHandler.syncSkillSourcesTo(serverPlayer);
            PacketHandler.syncGameStagesTo(serverPlayer);
        }
    }

    /** 刷新 SkillAttribute 配置，hash 变化时向所有在线玩家广播 */
    public static void refreshSkillSources(ServerPlayer player) {
        Map<UUID, SkillAttributeSourceRegistry.Icon> sources = SkillAttributeServerBridge.refresh();
        int hash = sources.hashCode();
        if (hash != lastSourceHash) {
            lastSourceHash = hash;
            for (ServerPlayer online : player.f_8924_.m_6846_().m_11314_()) {
                PacketHandler.syncSkillSourcesTo(online);
            }
        }
    }

    /** 数据包同步时刷新；指定了玩家时只同步该玩家，否则同步所有在线玩家 */
    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        Map<UUID, SkillAttributeSourceRegistry.Icon> sources = SkillAttributeServerBridge.refresh();
        // The hash is recorded without comparing because the players named by the event are synced
        // below regardless; a later login with an unchanged map then skips the broadcast.
        lastSourceHash = sources.hashCode();
        if (event.getPlayer() != null) {
            PacketHandler.syncSkillSourcesTo(event.getPlayer());
        } else {
            for (ServerPlayer online : event.getPlayerList().m_11314_()) {
                PacketHandler.syncSkillSourcesTo(online);
            }
        }
    }

    /** GameStages 新增或移除阶段时，仅向状态发生变化的玩家同步 */
    @SubscribeEvent
    public static void onGameStageChanged(PlayerEvent event) {
        // The handler receives every PlayerEvent and matches GameStages event classes by name, so
        // that library stays out of the compile-time dependencies.
        String name = event.getClass().getName();
        if (!name.equals("net.darkhax.gamestages.event.GameStageEvent$Added")
                && !name.equals("net.darkhax.gamestages.event.GameStageEvent$Removed")) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            PacketHandler.syncGameStagesTo(player);
        }
    }
}
