/*
 * Owns the mod's single SimpleChannel and registers the five message types on it. init must run
 * before any send, so that every type has its id and codec. Ids come from a counter bumped once
 * per registration, which means the registration order sets each packet's id and must match on
 * client and server. Adding a packet in the middle shifts every later id. The sync methods each
 * build a packet from current server-side state and send it to one player's connection.
 */
package com.torvoria.network;

import com.torvoria.compat.SkillAttributeServerBridge;
import com.torvoria.config.ItemSlotFilter;
import com.torvoria.server.GameStagesSync;
import com.torvoria.util.CardConflictChecker;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class PacketHandler {

    /**
     * A peer is accepted only when its reported version equals this string, on both the client and
     * server checks. Changing it makes installs with different values refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("last_one_core", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Next id to hand out. Starting at 0 gives the open-slot request 0, conflict groups 1, filter
     * 2, skill sources 3 and game stages 4.
     */
    private static int id = 0;

    private PacketHandler() {}

    public static void init() {
        // The open-slot request carries no data: its encoder writes nothing and its decoder just
        // returns a new instance.
        CHANNEL.registerMessage(
                id++,
                ServerboundOpenSlotPacket.class,
                (msg, buf) -> {},
                buf -> new ServerboundOpenSlotPacket(),
                ServerboundOpenSlotPacket::handle
        );
        CHANNEL.registerMessage(
                id++,
                ClientboundSyncConflictGroupsPacket.class,
                ClientboundSyncConflictGroupsPacket::encode,
                ClientboundSyncConflictGroupsPacket::decode,
                ClientboundSyncConflictGroupsPacket::handle
        );
        CHANNEL.registerMessage(
                id++,
                ClientboundSyncFilterPacket.class,
                ClientboundSyncFilterPacket::encode,
                ClientboundSyncFilterPacket::decode,
                ClientboundSyncFilterPacket::handle
        );
        CHANNEL.registerMessage(
                id++,
                ClientboundSyncSkillSourcesPacket.class,
                ClientboundSyncSkillSourcesPacket::encode,
                ClientboundSyncSkillSourcesPacket::decode,
                ClientboundSyncSkillSourcesPacket::handle
        );
        CHANNEL.registerMessage(
                id++,
                ClientboundSyncGameStagesPacket.class,
                ClientboundSyncGameStagesPacket::encode,
                ClientboundSyncGameStagesPacket::decode,
                ClientboundSyncGameStagesPacket::handle
        );
    }

    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }

    /**
     * Each sync method sends a snapshot of the current state to this one player only.
     * ServerboundOpenSlotPacket calls this method and syncFilterTo before it opens the menu.
     */
    public static void syncConflictGroupsTo(ServerPlayer player) {
        CHANNEL.sendTo(new ClientboundSyncConflictGroupsPacket(CardConflictChecker.getRuntimeGroups()),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void syncFilterTo(ServerPlayer player) {
        CHANNEL.sendTo(new ClientboundSyncFilterPacket(ItemSlotFilter.getRuntimeWhitelist(), ItemSlotFilter.getRuntimeBlacklist()),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void syncSkillSourcesTo(ServerPlayer player) {
        CHANNEL.sendTo(new ClientboundSyncSkillSourcesPacket(SkillAttributeServerBridge.current()),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void syncGameStagesTo(ServerPlayer player) {
        CHANNEL.sendTo(new ClientboundSyncGameStagesPacket(GameStagesSync.getStages(player)),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
