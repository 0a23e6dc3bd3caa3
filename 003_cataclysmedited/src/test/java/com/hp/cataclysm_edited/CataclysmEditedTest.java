/*
 * Checks edits to bosses from the cataclysm and legendary_monsters packages: which bosses accept
 * mob effects, and whether damage caps and immunities still apply. mk loads mods, builds the
 * entity in the server overworld and gives it 100 health. hurt deals 50 damage of a fresh damage
 * type bound to the given tags and returns the remaining health. A result of 50 therefore means
 * the hit landed in full, and 100 means it was blocked.
 */
package com.hp.cataclysm_edited;

import static org.junit.jupiter.api.Assertions.*;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.*;
import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan.The_Leviathan_Entity;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Ancient_Remnant.Ancient_Remnant_Entity;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Maledictus.Maledictus_Entity;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.NewNetherite_Monstrosity.Netherite_Monstrosity_Entity;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Scylla.Scylla_Entity;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.Kobolediator_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Poison_Dart_Entity;
import java.util.List;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin.NewPossessedPaladin;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Mobs.AbandonedCrypt.PosessedPaladinEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.EntityType.EntityFactory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class CataclysmEditedTest {
    /**
     * hurt binds this tag to mark a hit as projectile damage.
     */
    static final TagKey<DamageType> PROJ = DamageTypeTags.f_268524_;

    /**
     * Loads mods on every call; health is set after the 100 MAX_HEALTH attribute is added, so each
     * entity starts at exactly 100.
     */
    static <T extends LivingEntity> T mk(EntityFactory<T> f) throws Exception {
        Launcher.loadMods();
        T e = new EntityType<>(f).create(Minecraft.m_91087_().getSingleplayerServer().overworld());
        e.m_21204_().add(Attributes.MAX_HEALTH, 100);
        e.setHealth(100);
        return e;
    }

    @SafeVarargs
    static float hurt(LivingEntity e, Entity direct, TagKey<DamageType>... tags) {
        // A new holder is made on each call, so tags from one hit never carry over to the next;
        // the causing entity is always null.
        var h = new Holder.Reference<>(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("t")), new DamageType("t"));
        h.bindTags(List.of(tags));
        e.m_6469_(new DamageSource(h, direct, null), 50);
        return e.m_21223_();
    }

    @Test
    void effectsReachTheNamedBosses() throws Exception {
        var glow = new MobEffectInstance(MobEffects.f_19619_, 100);
        for (EntityFactory<? extends LivingEntity> f : List.<EntityFactory<? extends LivingEntity>>of(Ancient_Remnant_Entity::new,
                Maledictus_Entity::new, Netherite_Monstrosity_Entity::new, Scylla_Entity::new, Ender_Guardian_Entity::new,
                Ignis_Entity::new, The_Harbinger_Entity::new, The_Leviathan_Entity::new))
            assertTrue(mk(f).m_7301_(glow));
        // Anonymous subclasses of the two base boss classes refuse the effect, so acceptance
        // covers only the named bosses.
        assertFalse(mk((t, l) -> new IABoss_monster(t, l) {}).m_7301_(glow));
        assertFalse(mk((t, l) -> new LLibrary_Boss_Monster(t, l) {}).m_7301_(glow));
        var p = mk(PosessedPaladinEntity::new);
        // The paladin stores the very instance it was given.
        assertTrue(p.m_147207_(glow, null));
        assertSame(glow, p.getActiveEffectsMap().get(MobEffects.f_19619_));
    }

    @Test
    void damageCapsAndImmunitiesAreGone() throws Exception {
        for (EntityFactory<? extends LivingEntity> f : List.<EntityFactory<? extends LivingEntity>>of(Scylla_Entity::new,
                Ignis_Entity::new, PosessedPaladinEntity::new, NewPossessedPaladin::new))
            assertEquals(50, hurt(mk(f), null));
        // Projectile-tagged damage also lands in full on NewPossessedPaladin.
        assertEquals(50, hurt(mk(NewPossessedPaladin::new), null, PROJ));
        var k = mk(Kobolediator_Entity::new);
        assertEquals(50, hurt(k, null, PROJ));
        // The Kobolediator is at 50 after the projectile hit; asleep, it takes the next 50 and
        // drops to 0, so sleeping gives no protection.
        k.setSleep(true);
        assertEquals(0, hurt(k, null));
    }

    @Test
    void poisonDartsAreLeftToTheKobolediator() throws Exception {
        var dart = new EntityType<>(Poison_Dart_Entity::new).create(null);
        // A poison dart as the direct entity, with the projectile tag, leaves it at 100, so this
        // one block remains.
        assertEquals(100, hurt(mk(Kobolediator_Entity::new), dart, PROJ));
    }
}
