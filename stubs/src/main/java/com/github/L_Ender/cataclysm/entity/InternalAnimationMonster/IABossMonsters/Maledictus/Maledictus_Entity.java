// Stand-in for Cataclysm's Maledictus_Entity: an IABoss_monster boss.
package com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Maledictus;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Maledictus_Entity extends IABoss_monster {
    public Maledictus_Entity(EntityType t, Level l) { super(t, l); }
}
