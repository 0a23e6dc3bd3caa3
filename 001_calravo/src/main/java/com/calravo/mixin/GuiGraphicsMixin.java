/*
 * Draws short labels over item slots on the client, after GuiGraphics.renderItemDecorations has
 * finished. For an enchanted book it takes the first enchantment entry and draws the first two
 * characters of the translated name in the slot's lower-right corner, plus a smaller translated
 * level numeral just above when the level is positive. For a spawn egg it draws the first two
 * characters of the translated entity name. Each label goes through drawOutlinedText, and nothing
 * is drawn while a mod with id "fabrication" is loaded.
 */
package com.calravo.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.regex.Pattern;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {

    /**
     * Shared with GuiGraphics; drawOutlinedText wraps its offset and scale between its first and
     * last calls on this stack.
     */
    @Shadow @Final private PoseStack f_279612_;

    @Shadow
    public abstract int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow);

    /**
     * 核心注入点：在渲染物品装饰（数量）之后执行
     * 目标方法：GuiGraphics.renderItemDecorations
     */
    @Inject(
            method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
            at = @At("TAIL")
    )
    public void injectEnchantIcons(Font font, ItemStack stack, int x, int y, String countText, CallbackInfo ci) {
        if (stack.m_41619_()) return;
        // 如果是 Fabrication MOD 已加载，则不执行注入逻辑，防止冲突
        if (ModList.get().isLoaded("fabrication")) {
            return;
        }
        // 附魔书物品堆叠栏图标
        if (stack.m_41720_() == Items.f_42690_) {
            ListTag enchantmentsNbt = EnchantedBookItem.m_41163_(stack);
            if (!enchantmentsNbt.isEmpty()) {
                CompoundTag firstEnchantTag = enchantmentsNbt.m_128728_(0);
                String enchantIdStr = firstEnchantTag.m_128461_("id");
                int enchantLevel = firstEnchantTag.m_128451_("lvl");
                ResourceLocation enchantId = ResourceLocation.m_135820_(enchantIdStr);

                if (enchantId != null) {
                    ForgeRegistries.ENCHANTMENTS.getHolder(enchantId).ifPresent(holder -> {
                        Enchantment enchantment = holder.m_203334_();
                        String translated = I18n.m_118938_(enchantment.m_44704_());
                        String abbreviation = this.getFirstTwoChars(translated);
                        if (!abbreviation.isEmpty()) {
                            int color;
                            if (enchantment.m_6589_()) {
                                color = 16733525;
                            }else {
                                color = 16777215;
                            }
                            float scaleFactor = 0.7F;
                            int shadowColor = 0;
                            this.drawOutlinedText(font, abbreviation, x, y, color, shadowColor, scaleFactor);
                        }
                        // Levels of 0 or less get no numeral; the text comes from the key
                        // "enchantment.level." plus the level, e.g. "enchantment.level.3" for
                        // level 3.
                        if (enchantLevel > 0){
                            String levelText = I18n.m_118938_("enchantment.level." + Math.abs(enchantLevel));
                            int levelColor = this.getLevelColor(enchantLevel);
                            float scaleFactor = 0.5F;
                            int shadowColor = 0;
                            // The name's row spans 10 scaled units above the anchor, which is 7
                            // pixels at 0.7 scale, so y - 7 puts the level right above the name
                            // instead of over it.
                            this.drawOutlinedText(font, levelText, x, y - 7, levelColor, shadowColor, scaleFactor);
                        }
                    });
                }
            }
        }

        // 刷怪蛋物品堆叠栏图标
        if(stack.m_41720_() instanceof SpawnEggItem spawnEggItem){
            // A null entity type, or one missing from the registry, gives no label.
            EntityType<?> entityType = spawnEggItem.m_43228_(null);
            if (entityType != null) {
                ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entityType);
                if (entityId != null) {
                    String translated = I18n.m_118938_("entity." + entityId.m_214298_());
                    String abbreviation = this.getFirstTwoChars(translated);
                    if (!abbreviation.isEmpty()) {
                        int color = 16777130;
                        float scaleFactor = 0.7F;
                        int shadowColor = 0;
                        this.drawOutlinedText(font, abbreviation, x, y, color, shadowColor, scaleFactor);
                    }
                }
            }
        }
    }

    /**
     * Anchors the text at (x + 16, y + 16) with Z 200, scales it and right-aligns it to that
     * point; empty text returns before the pose is touched, so nothing is left open.
     */
    private void drawOutlinedText(Font font, String text, int x, int y, int textColor, int shadowColor, float scaleFactor) {
        if (text.isEmpty()) return;
        this.f_279612_.m_85836_();
        this.f_279612_.m_252880_(x + 16, y + 16, 200.0F);
        this.f_279612_.m_85841_(scaleFactor, scaleFactor, 1.0F);
        // The string is shifted left by its m_92895_ value plus 1 and up by a 9-unit line plus 1;
        // with a value of 12, drawing starts at (-13, -10).
        int drawX = -font.m_92895_(text) - 1;
        // 字体行高为 9
        int drawY = -9 - 1;
        // The eight passes below shift a copy one unit in each straight and diagonal direction in
        // shadowColor, leaving a one-unit outline around the main text.
        int offset = 1;
        this.m_280056_(font, text, drawX, drawY - offset, shadowColor, false);
        this.m_280056_(font, text, drawX, drawY + offset, shadowColor, false);
        this.m_280056_(font, text, drawX - offset, drawY, shadowColor, false);
        this.m_280056_(font, text, drawX + offset, drawY, shadowColor, false);
        this.m_280056_(font, text, drawX - offset, drawY - offset, shadowColor, false);
        this.m_280056_(font, text, drawX + offset, drawY - offset, shadowColor, false);
        this.m_280056_(font, text, drawX - offset, drawY + offset, shadowColor, false);
        this.m_280056_(font, text, drawX + offset, drawY + offset, shadowColor, false);
        // 绘制文本本身，覆盖在最上层
        this.m_280056_(font, text, drawX, drawY, textColor, false);
        this.f_279612_.m_85849_();
    }

    /**
     * Removes § formatting codes, private-use characters and spaces, then trims and returns up to
     * two code points, so a surrogate pair is never split. For example, "§bFire Aspect" becomes
     * "FireAspect" and yields "Fi". Text that strips down to nothing yields "", which callers
     * skip.
     */
    @Unique
    private String getFirstTwoChars(String translated) {
        Pattern ENCHANT_NAME_CLEANER = Pattern.compile("(\u00A7[0-9A-FK-ORa-fk-or])|([\uE000-\uF8FF ])");
        String text = ENCHANT_NAME_CLEANER.matcher(translated).replaceAll("").trim();
        if (text != null && !text.isEmpty()) {
            int[] codepoints = text.codePoints().limit(2L).toArray();
            if (codepoints.length == 0) {
                return "";
            } else {
                return codepoints.length == 1 ? new String(Character.toChars(codepoints[0])) : new String(codepoints, 0, 2);
            }
        } else {
            return "";
        }
    }

    /**
     * Thresholds are checked from the top: 10 and above, 5 to 9, 3 to 4, and everything lower each
     * get their own colour value, so level 7 takes the second one.
     */
    @Unique
    private int getLevelColor(int level) {
        if(level >= 10) {
            return 16733525;
        }else if(level >= 5) {
            return -43521;
        }else if(level >= 3) {
            return 16777130;
        }else {
            return -1;
        }
    }
}
