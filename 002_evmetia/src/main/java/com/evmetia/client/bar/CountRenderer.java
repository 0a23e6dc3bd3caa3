/*
 * Formats current and max as, e.g., "3/10" and draws it with shadow through m_280056_. When left
 * is true, x starts font.m_92895_(text) before posX rather than at posX.
 */
package com.evmetia.client.bar;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Draws a "current/max" count beside a bar row.
 */
public class CountRenderer {
    public static void drawBarRowCount(GuiGraphics guiGraphics, int posX, int posY, boolean left, int current, int max, int color, Font font) {
        String text = current + "/" + max;
        int x = left ? posX - font.m_92895_(text) : posX;
        guiGraphics.m_280056_(font, text, x, posY, color, true);
    }
}
