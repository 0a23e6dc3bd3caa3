// Stand-in for Cataclysm's Scylla_Entity: an IABoss_monster boss.
package com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Scylla;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Scylla_Entity extends IABoss_monster {
    public Scylla_Entity(EntityType t, Level l) { super(t, l); }
}
