/*
 * Works out an attribute's value from an AttributeInstance's modifiers alone, with no base value,
 * and formats it for display. The three value methods combine modifiers the same way: additions
 * are summed, MULTIPLY_BASE amounts are summed onto 1, and MULTIPLY_TOTAL amounts are chained as a
 * product of (1 + amount). computeDynamicValue folds these into one number. The two build methods
 * keep the additive part and the combined multiplier apart and render them as plain or colored
 * text.
 */
package com.torvoria.util;

import java.text.DecimalFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

/**
 * 通用动态属性值计算与显示工具。
 */
public class DynamicAttributeHelper {

    /** {@code net.puffish.attributesmod.api.DynamicEntityAttribute} 全限定类名 */
    public static final String DYNAMIC_ATTR_CLASS = "net.puffish.attributesmod.api.DynamicEntityAttribute";

    /** 检查属性是否为动态属性（类名匹配 {@link #DYNAMIC_ATTR_CLASS}） */
    public static boolean isDynamicAttribute(Attribute attr) {
        // The match is on the exact runtime class name, so a subclass of that class does not count
        // as dynamic.
        return DYNAMIC_ATTR_CLASS.equals(attr.getClass().getName());
    }

    /**
     * 仅由 modifier 计算属性值（不含基础值），结果经属性自身的 sanitize 处理。
     */
    public static double computeDynamicValue(AttributeInstance inst) {
        Attribute attr = inst.m_22099_();
        double value = 0;
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.ADDITION)) {
            value += mod.m_22218_();
        }
        double mulBase = 1;
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
            mulBase += mod.m_22218_();
        }
        value *= mulBase;
        double mulTotal = 1;
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            mulTotal *= 1 + mod.m_22218_();
        }
        // With additions 2 and 1, MULTIPLY_BASE 0.5 and MULTIPLY_TOTAL 0.2, this gives 3 × 1.5 ×
        // 1.2 = 5.4. With no ADDITION modifiers it stays 0 whatever the multipliers are.
        value *= mulTotal;
        return attr.m_6740_(value);
    }

    /**
     * 从 modifier 列表组装纯文本属性值显示（如 "+1.6 ×2"）。
     */
    public static String buildEntryDisplay(AttributeInstance inst) {
        DecimalFormat fmt = ItemStack.f_41584_;
        double add = 0;
        double mulBase = 1;
        double mulTotal = 1;
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.ADDITION)) {
            add += mod.m_22218_();
        }
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
            mulBase += mod.m_22218_();
        }
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            mulTotal *= 1 + mod.m_22218_();
        }
        StringBuilder sb = new StringBuilder();
        // Folds both multiplier kinds into one factor for display; MULTIPLY_BASE 1.0 and no
        // MULTIPLY_TOTAL gives 2, so an addition of 1.6 shows as "+1.6 ×2".
        double totalMul = mulBase * mulTotal;
        // Only positive sums get an explicit "+"; a negative sum takes its minus sign from the
        // formatter, e.g. "-0.5".
        if (add != 0) sb.append(add > 0 ? "+" : "").append(fmt.format(add));
        if (totalMul != 1.0) {
            if (sb.length() > 0) sb.append(" ");
            sb.append("×").append(fmt.format(totalMul));
        }
        // Returns "0" when the additions cancel to zero and the combined factor is exactly 1,
        // including when there are no modifiers at all.
        if (sb.length() == 0) return "0";
        return sb.toString();
    }

    /**
     * 从 modifier 列表组装带颜色的属性值 Component。
     */
    public static MutableComponent buildEntryComponent(AttributeInstance inst) {
        DecimalFormat fmt = ItemStack.f_41584_;
        double add = 0;
        double mulBase = 1;
        double mulTotal = 1;
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.ADDITION)) {
            add += mod.m_22218_();
        }
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
            mulBase += mod.m_22218_();
        }
        for (AttributeModifier mod : inst.m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            mulTotal *= 1 + mod.m_22218_();
        }
        double totalMul = mulBase * mulTotal;
        MutableComponent result = Component.m_237113_("");
        if (add != 0) {
            // Green marks a gain and red a loss; zero never gets here.
            ChatFormatting color = add > 0 ? ChatFormatting.GREEN : ChatFormatting.RED;
            String text = (add > 0 ? "+" : "") + fmt.format(add);
            result.m_7220_(Component.m_237113_(text).m_130940_(color));
        }
        if (totalMul != 1.0) {
            // A factor below 1, such as 0.8, is red even when the additive part is green.
            ChatFormatting color = totalMul > 1 ? ChatFormatting.GREEN : ChatFormatting.RED;
            // A space is added only when the additive part was appended, so a lone multiplier has
            // no leading space.
            if (!result.m_7360_().isEmpty()) result.m_7220_(Component.m_237113_(" "));
            result.m_7220_(Component.m_237113_("×" + fmt.format(totalMul)).m_130940_(color));
        }
        // Returns a fresh "0" component rather than the empty result, matching the plain-text
        // version.
        if (result.m_7360_().isEmpty()) return Component.m_237113_("0");
        return result;
    }
}
