// Stand-in for Legendary Monsters' IAnimatedMonster: base of its animated mobs.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class IAnimatedMonster extends Monster {
    public IAnimatedMonster(EntityType t, Level l) { super(t, l); }
}
