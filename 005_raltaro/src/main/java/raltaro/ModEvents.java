/*
 * On each living tick, looks up one attribute of the ticking entity and passes 1000.0 to m_22100_
 * on it, so the value is applied again every tick.
 */
package raltaro;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModEvents {
    // Runs every living tick and forces the entity's follow range to 1000.
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity != null) {
            AttributeInstance followRange = livingEntity.m_21051_(Attributes.f_22277_);
            // Entities lacking Attributes.f_22277_ give null and are skipped.
            if (followRange != null) {
                followRange.m_22100_(1000.0);
            }
        }
    }
}
