// Stand-in for Overflowing Bars' BarOverlayRenderer: the camera player's hearts and their row count left of them.
package fuzs.overflowingbars.client.handler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class BarOverlayRenderer {
    public static void renderHealthLevelBars(GuiGraphics g, int screenWidth, int screenHeight, Minecraft mc, int leftHeight, boolean rowCount) {
        if (!(mc.m_91288_() instanceof Player p)) return;
        int x = screenWidth / 2 - 91, y = screenHeight - leftHeight;
        HealthBarRenderer.INSTANCE.renderPlayerHealth(g, x, y, p, mc.m_91307_());
        if (rowCount) RowCountRenderer.drawBarRowCount(g, x - 2, y, Mth.m_14167_(p.m_21223_()), true, 20, mc.f_91062_);
    }
}
