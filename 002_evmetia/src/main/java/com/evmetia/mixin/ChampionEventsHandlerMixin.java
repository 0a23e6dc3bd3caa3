/*
 * Runs after the champion join handler and gives each living champion entity a mob effect lasting
 * Integer.MAX_VALUE ticks when it joins a level. A chain of early returns drops the event if it is
 * canceled, if the entity is not a LivingEntity or not a champion, or if the m_5776_ check on its
 * level is true. The effect is added only when the champion capability resolves.
 */
package com.evmetia.mixin;

import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.capability.ChampionCapability;
import top.theillusivec4.champions.common.event.ChampionEventsHandler;
import top.theillusivec4.champions.common.util.ChampionHelper;

/**
 * Because remap = false, the target method name and the calls here are used exactly as written.
 */
@Mixin(value = ChampionEventsHandler.class,remap = false)
public class ChampionEventsHandlerMixin {

    /**
     * TAIL places the hook before the handler's final return, so the handler's own work runs
     * first, and a cancellation it sets is seen below. Paths that return early inside the handler
     * skip this hook.
     */
    @Inject(method = "onLivingJoinWorld",
            at = @At("TAIL"))
    private void addGlowToChampion(EntityJoinLevelEvent evt, CallbackInfo ci) {
        // 检查事件是否已被取消
        if (evt.isCanceled()) {
            return;
        }

        // 获取实体
        Entity entity = evt.getEntity();

        // 类型检查：只处理 LivingEntity
        if (!(entity instanceof LivingEntity)) {
            return;
        }

        LivingEntity livingEntity = (LivingEntity) entity;

        // 检查实体是否是冠军实体
        if (!ChampionHelper.isChampionEntity(evt.getEntity())) {
            return;
        }

        // 仅在服务端执行
        if (livingEntity.m_9236_().m_5776_()) {
            return;
        }

        // 获取冠军能力
        LazyOptional<IChampion> cap = ChampionCapability.getCapability(livingEntity);
        // resolve() is empty when the capability is absent or invalidated, and then nothing is
        // added.
        Optional<IChampion> championCap = cap.resolve();

        // 如果获取到冠军能力
        if (championCap.isPresent()) {
            // 添加永久发光效果（持续时间 = Integer.MAX_VALUE）
            MobEffectInstance glowingEffect = new MobEffectInstance(
                    MobEffects.f_19619_,
                    Integer.MAX_VALUE,  // 永久效果
                    0,
                    false,              // 非环境效果
                    false,              // 不显示粒子效果
                    true                // 显示效果图标
            );
            livingEntity.m_7292_(glowingEffect);
        }
    }
}
