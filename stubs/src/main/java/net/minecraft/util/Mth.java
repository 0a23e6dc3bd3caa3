// Stand-in for Minecraft 1.20.1's Mth: only the members these mods use.
package net.minecraft.util;

public final class Mth {
    public static int m_14167_(float f) { int i = (int) f; return f > i ? i + 1 : i; }

    private Mth() {}
}
