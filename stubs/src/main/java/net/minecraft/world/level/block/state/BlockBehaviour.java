// Stand-in for Minecraft 1.20.1's BlockBehaviour and its BlockStateBase.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        private final Block owner;
        protected BlockStateBase(Block owner) { this.owner = owner; }
        public Block m_60734_() { return owner; }
    }
}
