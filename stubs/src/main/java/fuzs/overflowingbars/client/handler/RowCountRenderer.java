// Stand-in for Overflowing Bars' RowCountRenderer: "<rows>x" in the row count colour, ending at x when left.
package fuzs.overflowingbars.client.handler;

import fuzs.overflowingbars.OverflowingBars;
import fuzs.overflowingbars.config.ClientConfig;
import net.minecraft.client.gui.*;
import net.minecraft.util.Mth;

public class RowCountRenderer {
    public static void drawBarRowCount(GuiGraphics g, int x, int y, int barValue, boolean left, int maxRowCount, Font font) {
        if (barValue <= 0 || maxRowCount <= 0) return;
        String text = Mth.m_14167_(barValue / (float) maxRowCount) + "x";
        g.m_280056_(font, text, left ? x - font.m_92895_(text) : x, y, OverflowingBars.CONFIG.get(ClientConfig.class).rowCount.rowCountColor.m_126665_(), true);
    }
}
