// Stand-in for Minecraft 1.20.1's MenuScreens: menu type -> screen constructor, and opening the screen.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    /** Opens the screen registered for type over the client player's open menu (set by the caller, as Forge's OpenContainer does). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void create(MenuType<?> type, Minecraft mc, int windowId, Component title) {
        ScreenConstructor factory = SCREENS.get(type);
        if (factory == null) throw new IllegalStateException("Failed to create screen for menu type: " + type);
        mc.setScreen((Screen) factory.create(mc.player.containerMenu, mc.player.m_150109_(), title));
    }

    // U's bound is Screen here (vanilla: Screen & MenuAccess<T>) so javac can type the mods' implicit lambdas.
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
