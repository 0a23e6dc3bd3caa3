// Stand-in for Minecraft 1.20.1's Mob: a living entity with a follow range.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_21204_().add(Attributes.f_22277_, 16.0);
    }
}
