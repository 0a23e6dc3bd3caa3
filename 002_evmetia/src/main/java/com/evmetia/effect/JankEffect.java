/*
 * Pulls entities of two types lying near a dying entity onto the entity credited with the death.
 * How far it reaches depends on a "jank" value read from that entity's item stacks. onLivingDeath
 * adds up the value, then jankItemsDelayed defers jankItems by 5 through ServerScheduler, and
 * jankItems does the search and the moves.
 */
package com.evmetia.effect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class JankEffect {
    public static void jankItemsDelayed(ServerLevel level, BlockPos pos, int amp, Entity owner){
        // The lambda keeps the level, pos, amp and owner passed in now, and the later run uses
        // those same references.
        ServerScheduler.schedule(5, () -> jankItems(level,pos,amp,owner));
    }
    // Pulls dropped items and experience orbs around pos to the owner's position
    public static void jankItems(ServerLevel level, BlockPos pos, int amp, Entity owner){
        // The search box is the unit box at pos widened by 0.5*amp on every side and filtered by
        // Entity::m_6084_, so amp 4 adds 2.0 on each side.
        List<ItemEntity> items = level.m_142425_(EntityType.f_20461_, new AABB(pos).m_82400_(0.5*amp), Entity::m_6084_);
        items.forEach((entity) -> {
            level.m_8767_(ParticleTypes.f_123789_, entity.m_20185_() + entity.m_20205_() / 2.0F, entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_() + entity.m_20205_() / 2.0F, 1, 0, 0, 0, 0);
            entity.m_20219_(owner.m_20318_(0.0F));
            entity.m_32010_(0);
        });
        level.m_142425_(EntityType.f_20570_,new AABB(pos).m_82400_(0.5*amp),Entity::m_6084_).forEach((entity) -> {
            entity.m_20219_(owner.m_20318_(0.0F));
        });
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent e){
        Entity owner = e.getSource().m_7639_();
        if (owner instanceof LivingEntity livingEntity){
            Level level = livingEntity.m_9236_();
            // Levels with f_46443_ set stop here, before the ServerLevel cast below.
            if(level.f_46443_)return;
            int jankLevel = 0;
            for(ItemStack itemStack : livingEntity.m_20158_()){
                if(itemStack.m_41782_()){
                    // Stacks without a tag add nothing, so stacks tagged 1 and 3 give jankLevel 4
                    // and a reach of 2.0.
                    jankLevel+=itemStack.m_41784_().m_128451_("jank");
                }
            }
            if(jankLevel > 0){
                jankItemsDelayed((ServerLevel) level, e.getEntity().m_20183_(),jankLevel,owner);
            }
        }
    }
}
