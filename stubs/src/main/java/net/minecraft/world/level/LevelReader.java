// Stand-in for Minecraft 1.20.1's LevelReader: only the members these mods use.
package net.minecraft.world.level;

public interface LevelReader {
    boolean m_5776_();
}
