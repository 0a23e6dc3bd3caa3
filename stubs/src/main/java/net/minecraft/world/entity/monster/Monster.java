// Stand-in for Minecraft 1.20.1's Monster: a pathfinder mob with attack damage.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        m_21204_().add(Attributes.ATTACK_DAMAGE, 2.0);
    }
}
