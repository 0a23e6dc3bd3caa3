/*
 * Sends a set of stage names to the client. encode writes the set size then each name, decode
 * gathers them into a new HashSet, and handle passes that set to GameStagesClientState.setStages
 * in queued work.
 */
package com.torvoria.network;

import com.torvoria.compat.GameStagesClientState;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundSyncGameStagesPacket {

    private final Set<String> stages;

    public ClientboundSyncGameStagesPacket(Set<String> stages) {
        this.stages = stages;
    }

    public static void encode(ClientboundSyncGameStagesPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.stages.size());
        // The wire order follows the set's iteration order. That order does not matter, because
        // decode rebuilds an unordered set.
        msg.stages.forEach(buf::m_130070_);
    }

    public static ClientboundSyncGameStagesPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        Set<String> stages = new HashSet<>();
        for (int i = 0; i < size; i++) {
            stages.add(buf.m_130277_());
        }
        return new ClientboundSyncGameStagesPacket(stages);
    }

    public static void handle(ClientboundSyncGameStagesPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> GameStagesClientState.setStages(msg.stages));
        ctx.get().setPacketHandled(true);
    }
}
