/*
 * During client setup on the client side of the mod event bus, links the item slot menu type to a
 * factory that builds an ItemSlotScreen, so opening that menu shows this screen.
 */
package com.torvoria.client;

import com.torvoria.menu.ItemSlotMenu;
import com.torvoria.menu.ModMenuTypes;
import com.torvoria.screen.ItemSlotScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "last_one_core", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientScreenRegisterHandler {

    private ClientScreenRegisterHandler() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The link is queued through enqueueWork instead of running directly in the event handler,
        // and the factory casts each menu it receives to ItemSlotMenu.
        event.enqueueWork(() ->
                MenuScreens.m_96206_(ModMenuTypes.ITEM_SLOT_MENU.get(),
                        (menu, inventory, title) -> new ItemSlotScreen((ItemSlotMenu) menu, inventory, title)));
    }
}
