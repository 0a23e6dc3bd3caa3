// Stand-in for Minecraft 1.20.1's ServerGamePacketListenerImpl: a player's server-side connection handler.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;
    public final ServerPlayer player;

    /**
     * server is ignored here; vanilla keeps it.
     */
    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) { this.f_9742_ = connection; this.player = player; }
}
