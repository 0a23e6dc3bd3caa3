// Stand-in for Minecraft 1.20.1's ServerPlayer: a player on the server with its connection.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.f_8924_ = server; }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
}
