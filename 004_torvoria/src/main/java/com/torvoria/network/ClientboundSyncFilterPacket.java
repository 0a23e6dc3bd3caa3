/*
 * Sends two string lists, a whitelist and a blacklist, from server to client and hands them to
 * ItemSlotFilter.setRuntimeEntries in queued work. encode writes each list as a count followed by
 * its entries, whitelist first. decode reads back in that exact order, so changing the order on
 * one side alone would put entries into the wrong list.
 */
package com.torvoria.network;

import com.torvoria.config.ItemSlotFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundSyncFilterPacket {

    private final List<String> whitelist;
    private final List<String> blacklist;

    public ClientboundSyncFilterPacket(List<String> whitelist, List<String> blacklist) {
        this.whitelist = whitelist;
        this.blacklist = blacklist;
    }

    public static void encode(ClientboundSyncFilterPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.whitelist.size());
        for (String entry : msg.whitelist) {
            buf.m_130070_(entry);
        }
        buf.m_130130_(msg.blacklist.size());
        for (String entry : msg.blacklist) {
            buf.m_130070_(entry);
        }
    }

    public static ClientboundSyncFilterPacket decode(FriendlyByteBuf buf) {
        int wlSize = buf.m_130242_();
        List<String> wl = new ArrayList<>(wlSize);
        for (int i = 0; i < wlSize; i++) {
            wl.add(buf.m_130277_());
        }
        // The blacklist count is only reached after every whitelist string has been read. For
        // example, a two-entry whitelist and an empty blacklist read as count 2, two strings, then
        // count 0, giving an empty list.
        int blSize = buf.m_130242_();
        List<String> bl = new ArrayList<>(blSize);
        for (int i = 0; i < blSize; i++) {
            bl.add(buf.m_130277_());
        }
        return new ClientboundSyncFilterPacket(wl, bl);
    }

    public static void handle(ClientboundSyncFilterPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ItemSlotFilter.setRuntimeEntries(msg.whitelist, msg.blacklist));
        ctx.get().setPacketHandled(true);
    }
}
