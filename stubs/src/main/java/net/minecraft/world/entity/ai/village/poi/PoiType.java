// Stand-in for Minecraft 1.20.1's PoiType record: the block states that make the point of interest.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> f_27325_) {}
