/*
 * Handles the client's empty request to open the item slot menu. In queued work on the receiving
 * side, it reads the sending player's held stack and stops if there is no sender, the stack is
 * empty, or ItemSlotFilter rejects it. Otherwise it pushes the conflict groups and filter to that
 * client, then opens an ItemSlotMenu built around that stack and slot index.
 */
package com.torvoria.network;

import com.torvoria.config.ItemSlotFilter;
import com.torvoria.menu.ItemSlotMenu;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public final class ServerboundOpenSlotPacket {

    public static void handle(ServerboundOpenSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack heldItem = player.m_21205_();
            if (heldItem.m_41619_()) return;
            if (!ItemSlotFilter.isItemAllowed(heldItem)) return;

            // Both syncs go out on the same connection before the screen opens, so the client has
            // the current rules when its menu is built.
            PacketHandler.syncConflictGroupsTo(player);
            PacketHandler.syncFilterTo(player);

            // Read once, so the server menu and the client's extra data both use the same slot
            // index.
            int heldSlotIndex = player.m_150109_().f_35977_;

            MenuProvider provider = new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237115_("container.last_one_core");
                }

                @Override
                public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player p) {
                    // Uses the stack and index captured above rather than reading the player's
                    // hand again when the menu is created.
                    return new ItemSlotMenu(windowId, inv, heldItem, heldSlotIndex);
                }
            };

            // The extra data holds the slot index and then the stack. The client-side menu must
            // read them in that order.
            NetworkHooks.openScreen(player, provider, buf -> {
                buf.writeInt(heldSlotIndex);
                buf.m_130055_(heldItem);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
