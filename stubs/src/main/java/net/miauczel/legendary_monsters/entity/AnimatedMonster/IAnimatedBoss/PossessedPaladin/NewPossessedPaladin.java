// Stand-in for Legendary Monsters' NewPossessedPaladin: ignores projectiles, caps each other hit at 10.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMonster;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NewPossessedPaladin extends IAnimatedMonster {
    public NewPossessedPaladin(EntityType t, Level l) { super(t, l); }
    public boolean m_6469_(DamageSource source, float amount) {
        return !source.m_269533_(DamageTypeTags.f_268524_) && super.m_6469_(source, Math.min(amount, 10F));
    }
}
