// Stand-in for AttributesLib's ModifierSource: where an attribute modifier comes from, drawn beside it.
package dev.shadowsoffire.attributeslib.client;

import java.util.Comparator;
import net.minecraft.client.gui.*;

public abstract class ModifierSource<T> implements Comparable<ModifierSource<T>> {
    protected final ModifierSourceType<T> type;
    protected final Comparator<T> comparator;
    protected final T data;
    public ModifierSource(ModifierSourceType<T> type, Comparator<T> comparator, T data) { this.type = type; this.comparator = comparator; this.data = data; }
    public abstract void render(GuiGraphics gfx, Font font, int x, int y);
    public ModifierSourceType<T> getType() { return type; }
    public T getData() { return data; }
    public int compareTo(ModifierSource<T> o) { return comparator.compare(data, o.data); }
}
