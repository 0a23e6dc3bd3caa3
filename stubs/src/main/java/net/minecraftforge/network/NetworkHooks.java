// Stand-in for Forge 47's NetworkHooks: opens a menu on the server and its screen on the stand-in client.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int windowId = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraDataWriter.accept(buf);
        player.containerMenu = menu;
        // The client side of Forge's OpenContainer packet.
        Minecraft mc = Minecraft.m_91087_();
        MenuType<?> type = menu.getType();
        mc.player.containerMenu = type.create(windowId, mc.player.m_150109_(), buf);
        MenuScreens.create(type, mc, windowId, provider.m_5446_());
    }
}
