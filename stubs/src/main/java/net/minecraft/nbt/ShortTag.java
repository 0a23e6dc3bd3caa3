// Stand-in for Minecraft 1.20.1's ShortTag.
package net.minecraft.nbt;

public final class ShortTag extends NumericTag {
    private ShortTag(short v) { super(v); }
    public static ShortTag valueOf(short v) { return new ShortTag(v); }
    public byte getId() { return 2; }
}
