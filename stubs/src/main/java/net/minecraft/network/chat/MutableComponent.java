// Stand-in for Minecraft 1.20.1's MutableComponent: literal text or a translation key, a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    @Nullable private final String text;
    @Nullable private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(@Nullable String text, @Nullable String key) { this.text = text; this.key = key; }

    @Nullable public String getKey() { return key; }
    public Style getStyle() { return style; }
    public List<Component> m_7360_() { return siblings; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    public MutableComponent m_130940_(ChatFormatting f) { if (f.isColor()) style = new Style(f); return this; }

    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? Language.getInstance().getOrDefault(key) : text);
        siblings.forEach(c -> sb.append(c.getString()));
        return sb.toString();
    }

    /**
     * Gives the displayed text, whereas vanilla's toString shows the component's structure
     * instead.
     */
    public String toString() { return getString(); }
}
