// Stand-in for Cataclysm's Ancient_Remnant_Entity: an IABoss_monster boss.
package com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Ancient_Remnant;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ancient_Remnant_Entity extends IABoss_monster {
    public Ancient_Remnant_Entity(EntityType t, Level l) { super(t, l); }
}
