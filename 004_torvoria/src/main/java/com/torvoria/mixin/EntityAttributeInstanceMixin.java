/*
 * Intercepts three AttributeInstance getters at their start so that, for any attribute
 * DynamicAttributeHelper flags via m_22099_(), the stored base and modifiers are bypassed. The
 * base reads as 0.0, and both the value and its recalculation come from
 * DynamicAttributeHelper.computeDynamicValue; other attributes fall through to the normal code.
 */
package com.torvoria.mixin;

import com.torvoria.util.DynamicAttributeHelper;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fix AttributeInstance values for dynamic attributes.
 * The base value is 0 and the total value is computed dynamically.
 */
@Mixin(AttributeInstance.class)
public class EntityAttributeInstanceMixin {

    @Inject(method = "getBaseValue", at = @At("HEAD"), cancellable = true)
    private void fixGetBaseValue(CallbackInfoReturnable<Double> cir) {
        AttributeInstance self = (AttributeInstance) (Object) this;
        if (DynamicAttributeHelper.isDynamicAttribute(self.m_22099_())) {
            // Cancelling at HEAD skips the original body entirely, so any base value set on this
            // instance is ignored when read.
            cir.setReturnValue(0.0);
            cir.cancel();
        }
    }

    @Inject(method = "getValue", at = @At("HEAD"), cancellable = true)
    private void fixGetValue(CallbackInfoReturnable<Double> cir) {
        AttributeInstance self = (AttributeInstance) (Object) this;
        if (DynamicAttributeHelper.isDynamicAttribute(self.m_22099_())) {
            cir.setReturnValue(DynamicAttributeHelper.computeDynamicValue(self));
            cir.cancel();
        }
    }

    /**
     * Handled alongside getValue so that code calling calculateValue directly gets the same
     * dynamic number.
     */
    @Inject(method = "calculateValue", at = @At("HEAD"), cancellable = true)
    private void fixCalculateValue(CallbackInfoReturnable<Double> cir) {
        AttributeInstance self = (AttributeInstance) (Object) this;
        if (DynamicAttributeHelper.isDynamicAttribute(self.m_22099_())) {
            cir.setReturnValue(DynamicAttributeHelper.computeDynamicValue(self));
            cir.cancel();
        }
    }
}
