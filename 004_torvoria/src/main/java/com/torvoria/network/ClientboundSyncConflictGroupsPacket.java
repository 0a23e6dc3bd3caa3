/*
 * Carries a list of string groups from server to client. encode writes the number of groups, then
 * for each group its size followed by its strings, and decode reads them back in that same order
 * into new lists. handle does not call CardConflictChecker.setRuntimeGroups on the network thread;
 * it queues the call as work and then marks the packet handled.
 */
package com.torvoria.network;

import com.torvoria.util.CardConflictChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundSyncConflictGroupsPacket {

    /**
     * Stored as passed in, without a copy, so encode writes whatever the list holds at send time.
     */
    private final List<List<String>> groups;

    public ClientboundSyncConflictGroupsPacket(List<List<String>> groups) {
        this.groups = groups;
    }

    public static void encode(ClientboundSyncConflictGroupsPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.groups.size());
        for (List<String> group : msg.groups) {
            buf.m_130130_(group.size());
            for (String id : group) {
                buf.m_130070_(id);
            }
        }
    }

    public static ClientboundSyncConflictGroupsPacket decode(FriendlyByteBuf buf) {
        int groupCount = buf.m_130242_();
        List<List<String>> groups = new ArrayList<>(groupCount);
        for (int i = 0; i < groupCount; i++) {
            // Each inner size is read right before its strings, so with groups [[a,b],[]] the
            // reads go 2, 2, a, b, 0, and the last group comes back as an empty list.
            int size = buf.m_130242_();
            List<String> group = new ArrayList<>(size);
            for (int j = 0; j < size; j++) {
                group.add(buf.m_130277_());
            }
            groups.add(group);
        }
        return new ClientboundSyncConflictGroupsPacket(groups);
    }

    public static void handle(ClientboundSyncConflictGroupsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> CardConflictChecker.setRuntimeGroups(msg.groups));
        ctx.get().setPacketHandled(true);
    }
}
