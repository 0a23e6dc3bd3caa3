/*
 * Its annotation subscribes it to the Forge bus on the client only. At the END phase of each
 * client tick it sends ServerboundOpenSlotPacket through PacketHandler.sendToServer.
 */
package com.torvoria.client;

import com.torvoria.network.PacketHandler;
import com.torvoria.network.ServerboundOpenSlotPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sends the open-slot request for each press of the key.
 */
@Mod.EventBusSubscriber(modid = "last_one_core", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientTickHandler {

    private ClientTickHandler() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Looping until m_90859_ returns false sends one packet per queued press, so three presses
        // between ticks give three packets.
        while (ClientKeybindHandler.OPEN_SLOT_KEY.m_90859_()) {
            PacketHandler.sendToServer(new ServerboundOpenSlotPacket());
        }
    }
}
