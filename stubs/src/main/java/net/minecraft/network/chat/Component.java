// Stand-in for Minecraft 1.20.1's Component. getString() resolves translatables through Language;
// getStyle().getColor() gives the ChatFormatting colour set by withStyle (m_130940_), or null.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    Style getStyle();
    List<Component> m_7360_();
    String getString();
}
