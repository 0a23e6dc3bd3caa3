// Stand-in for Minecraft 1.20.1's EntityAccess: only the members these mods use.
package net.minecraft.world.level.entity;

import net.minecraft.core.BlockPos;

public interface EntityAccess {
    BlockPos m_20183_();
}
