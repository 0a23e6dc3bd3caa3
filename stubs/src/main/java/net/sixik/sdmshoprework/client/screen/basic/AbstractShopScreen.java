// Stand-in for SDMShop Rework's AbstractShopScreen: the open shop screen rebuilds its widgets on refresh.
package net.sixik.sdmshoprework.client.screen.basic;

import net.minecraft.client.Minecraft;

public abstract class AbstractShopScreen extends net.minecraft.client.gui.screens.Screen {
    public int refreshes;
    protected AbstractShopScreen() { super(net.minecraft.network.chat.Component.m_237113_("Shop")); }
    public void refreshWidgets() { refreshes++; }
    public static void refreshIfOpen() { if (Minecraft.m_91087_().screen instanceof AbstractShopScreen s) s.refreshWidgets(); }
}
