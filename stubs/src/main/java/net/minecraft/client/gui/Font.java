// Stand-in for Minecraft 1.20.1's Font: 6 px per character, 9 px lines.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    /**
     * A flat 6 px per code point here, § codes included; Minecraft adds up each glyph's own width
     * and skips format codes.
     */
    public int m_92895_(String text) { return text == null ? 0 : 6 * text.codePointCount(0, text.length()); }
}
