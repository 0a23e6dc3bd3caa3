// Stand-in for Minecraft 1.20.1's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { Random r = new Random(); return () -> r; }

    Random random();
    default int nextInt(int bound) { return random().nextInt(bound); }
    default float nextFloat() { return random().nextFloat(); }
    default double nextDouble() { return random().nextDouble(); }
    default boolean nextBoolean() { return random().nextBoolean(); }
}
