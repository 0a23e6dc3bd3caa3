package com.torvoria.mixin;

import com.torvoria.util.DynamicAttributeHelper;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the placeholder entry text of dynamic attributes in AttributesGui
 * and hides dynamic attributes without modifiers.
 */
@Pseudo
@Mixin(targets = "dev.shadowsoffire.attributeslib.client.AttributesGui", remap = false)
public class AttributesGuiMixin {

    @Shadow List<AttributeInstance> data;
    @Shadow int startIndex;
    @Shadow static float scrollOffset;

    // Captured for the entry currently being rendered
    @Unique private AttributeInstance capturedInstance;
    @Unique private boolean isDynamicAttr;

    /**
     * Capture the instance being rendered so we can use its value later.
     */
    @Inject(method = "renderEntry", at = @At("HEAD"), remap = false)
    private void captureInst(GuiGraphics gfx, AttributeInstance inst, int x, int y,
            int mouseX, int mouseY, CallbackInfo ci) {
        this.capturedInstance = inst;
        this.isDynamicAttr = DynamicAttributeHelper.isDynamicAttribute(inst.m_22099_());
    }

    /**
     * Intercept the Component.literal("\ufffd") call: if this is a dynamic
     * attribute,
     * replace the entire display component with our custom one.
     */
    @Redirect(method = "renderEntry", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/chat/Component;literal(Ljava/lang/String;)Lnet/minecraft/network/chat/MutableComponent;", remap = true), remap = false)
    private MutableComponent replacePlaceholder(String text) {
        if ("\ufffd".equals(text) && isDynamicAttr && capturedInstance != null) {
            return DynamicAttributeHelper.buildEntryComponent(capturedInstance);
        }
        return Component.m_237113_(text);
    }

    /**
     * After refreshData builds the list, remove dynamic attributes without
     * modifiers so they don't show up as empty rows in the panel.
     */
    @Inject(method = "refreshData", at = @At("RETURN"), remap = false)
    private void afterRefreshData(CallbackInfo ci) {
        int oldSize = this.data.size();
        this.data.removeIf(inst -> {
            if (!DynamicAttributeHelper.isDynamicAttribute(inst.m_22099_()))
                return false;
            return inst.m_22122_().isEmpty();
        });
        if (this.data.size() != oldSize) {
            // Recompute startIndex from current scrollOffset to stay scroll-consistent
            if (this.data.size() <= 6) {
                scrollOffset = 0;
                this.startIndex = 0;
            } else {
                int rows = this.data.size() - 6;
                this.startIndex = (int) (scrollOffset * rows + 0.5);
            }
        }
    }
}
