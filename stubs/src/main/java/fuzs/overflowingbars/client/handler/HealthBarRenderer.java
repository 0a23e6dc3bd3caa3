// Stand-in for Overflowing Bars' HealthBarRenderer: 10 hearts (health past 20 overflows onto them), absorption 10 px above.
package fuzs.overflowingbars.client.handler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.player.Player;

public class HealthBarRenderer {
    public static final HealthBarRenderer INSTANCE = new HealthBarRenderer();
    static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
    public void renderPlayerHealth(GuiGraphics g, int x, int y, Player player, ProfilerFiller profiler) {
        int h = Mth.m_14167_(player.m_21223_()), a = Mth.m_14167_(player.m_6103_());
        // Overflow rows here reuse the plain red heart icons, whereas Overflowing Bars itself
        // draws each overflow row in a different colour.
        if (h > 20) h = (h - 1) % 20 + 1;
        for (int i = 0; i < 10; i++, x += 8) {
            g.m_280163_(ICONS, x, y, 16, 0, 9, 9, 256, 256);
            if (h > i * 2) g.m_280163_(ICONS, x, y, h > i * 2 + 1 ? 52 : 61, 0, 9, 9, 256, 256);
            if (a > i * 2) g.m_280163_(ICONS, x, y - 10, a > i * 2 + 1 ? 160 : 169, 0, 9, 9, 256, 256);
        }
    }
}
