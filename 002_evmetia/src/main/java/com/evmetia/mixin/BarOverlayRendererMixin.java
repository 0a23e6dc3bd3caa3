/*
 * Replaces BarOverlayRenderer.renderHealthLevelBars so that the row-count mode prints three
 * numbers beside the health bar. Health is shown as current over max, shield from the lightshield
 * Api is shown 9 pixels lower in a fixed colour, and a value from m_6103_ is shown 10 pixels
 * higher. Every position is derived from posX and posY, which are computed once from the screen
 * size and leftHeight.
 */
package com.evmetia.mixin;

import com.evmetia.client.bar.CountRenderer;

import fuzs.overflowingbars.OverflowingBars;
import fuzs.overflowingbars.client.handler.BarOverlayRenderer;
import fuzs.overflowingbars.client.handler.HealthBarRenderer;
import fuzs.overflowingbars.client.handler.RowCountRenderer;
import fuzs.overflowingbars.config.ClientConfig;

import luoyu.lightshield.Api;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = BarOverlayRenderer.class,remap = false)
public class BarOverlayRendererMixin {

    /**
     * 重写以添加护盾数值显示
     *
     * @reason 需要添加护盾数值显示功能
     */
    @Overwrite
    public static void renderHealthLevelBars(GuiGraphics guiGraphics, int screenWidth, int screenHeight, Minecraft minecraft, int leftHeight, boolean rowCount) {
        // 获取相机实体（通常是玩家）
        Player player = evmetia$getCameraPlayer(minecraft);
        // Without a Player as camera entity nothing is drawn, not even the health bar.
        if (player == null) return;
        // 计算绘制坐标
        int posX = screenWidth / 2 - 91;
        int posY = screenHeight - leftHeight;
        // 1. 原有血量数值显示（保持原逻辑）
        HealthBarRenderer.INSTANCE.renderPlayerHealth(guiGraphics, posX, posY, player, minecraft.m_91307_());
        // 2. 当启用行数显示时，添加护盾数值显示
        if (rowCount) {
            // 获取血量值数据
            int maxHearts = Mth.m_14167_(player.m_21233_());
            // 获取配置
            ClientConfig config = OverflowingBars.CONFIG.get(ClientConfig.class);
            int color = config.rowCount.rowCountColor.m_126665_();
            // 绘制血量数值
            int currentHealth = Math.round(player.m_21223_());
            int maxHealth = (int) player.m_21233_();
            CountRenderer.drawBarRowCount(guiGraphics, posX - 2, posY, true, currentHealth, maxHealth, color, minecraft.f_91062_);
            // 绘制护盾数值（在血量数值下方+9像素）
            int shield = Math.round(Api.getShieldAmount(player));
            int maxShield = (int) Api.getMaxShieldAmount(player);
            // The shield colour is fixed and ignores the configured rowCount colour.
            CountRenderer.drawBarRowCount(guiGraphics, posX - 2, posY + 9, true, shield, maxShield, 0x00D9FF, minecraft.f_91062_);
            // 绘制伤害吸收数值
            int halfRow = Mth.m_14167_(Math.min(20, maxHearts) / 2.0F);
            int normalHearts = 20 - halfRow;
            currentHealth = normalHearts * 2;
            RowCountRenderer.drawBarRowCount(guiGraphics, posX - 2, posY - 10, Mth.m_14167_(player.m_6103_()), true, currentHealth, minecraft.f_91062_);
        }
    }

    @Unique
    private static @Nullable Player evmetia$getCameraPlayer(Minecraft minecraft) {
        // Returns the camera entity only when it is a Player, otherwise null.
        return minecraft.m_91288_() instanceof Player player ? player : null;
    }
}
