/*
 * Defines one client-side key binding, defaulting to G, and registers it with Forge when key
 * mappings are registered on the mod event bus.
 */
package com.torvoria.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Биндинг открытия окна слотов.
 */
@Mod.EventBusSubscriber(modid = "last_one_core", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientKeybindHandler {

    /**
     * The first and last strings are translation keys for the binding's label and its category in
     * the controls screen.
     */
    public static final KeyMapping OPEN_SLOT_KEY = new KeyMapping(
            "key.item_slot.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.item_slot.category"
    );

    private ClientKeybindHandler() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Registering here lets players see and rebind the key.
        event.register(OPEN_SLOT_KEY);
    }
}
