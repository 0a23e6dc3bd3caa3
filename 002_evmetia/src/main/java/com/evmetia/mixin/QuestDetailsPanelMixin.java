/*
 * Adds a JEI shortcut to the quest panel's icon. After each renderWidget it draws a hover hint,
 * and a click in the same 16-pixel square opens recipes for the quest's icon item and reports the
 * click as handled. Both injections rebuild the square from the widget's m_252754_()+4 and
 * m_252907_()+2, so the two copies must change together.
 */
package com.evmetia.mixin;

import com.evmetia.client.jei.JeiHelper;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.revilodev.boundless.client.QuestDetailsPanel;
import net.revilodev.boundless.quest.QuestData;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(QuestDetailsPanel.class)
public abstract class QuestDetailsPanelMixin {
	
	/**
	 * Shadowed panel state; both hooks return early when it is null.
	 */
	@Shadow(remap = false) private QuestData.Quest quest;
	@Final @Shadow(remap = false) private Minecraft mc;

	@Unique private static final int ICON_SIZE = 16;
	
	/**
	 * Runs at RETURN, so the hint is drawn after the panel's own content.
	 */
	@Inject(method = "renderWidget", at = @At("RETURN"))
	private void evmetia$onRenderWidget(GuiGraphics gg, int mouseX, int mouseY, float partial, CallbackInfo ci) {
		if (quest == null) return;
		Optional<Item> iconItem = quest.iconItem();
		if (iconItem.isEmpty()) return;
		
		QuestDetailsPanel self = (QuestDetailsPanel)(Object)this;
		int x = self.m_252754_() + 4;
		int y = self.m_252907_() + 2;
		int ix2 = x + ICON_SIZE;
		int iy2 = y + ICON_SIZE;
		
		// The bounds are inclusive, so a widget at (100,50) reacts over 104..120 horizontally and
		// 52..68 vertically, which is 17 pixels each way.
		if (mouseX >= x && mouseX <= ix2 && mouseY >= y && mouseY <= iy2) {
			gg.m_280557_(mc.f_91062_, Component.m_237115_("tooltip.evmetia.quest_icon.jei_hint"), mouseX, mouseY);
		}
	}
	
	@Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
	private void evmetia$onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
		if (quest == null) return;
		Optional<Item> iconItem = quest.iconItem();
		if (iconItem.isEmpty()) return;
		
		QuestDetailsPanel self = (QuestDetailsPanel)(Object)this;
		int x = self.m_252754_() + 4;
		int y = self.m_252907_() + 2;
		int ix2 = x + ICON_SIZE;
		int iy2 = y + ICON_SIZE;
		
		// Any button value counts, since button is not checked.
		if (mouseX >= x && mouseX <= ix2 && mouseY >= y && mouseY <= iy2) {
			if (iconItem.isPresent()) {
				ItemStack stack = new ItemStack(iconItem.get());
				JeiHelper.showRecipes(stack);
			}
			// Setting a return value on this cancellable HEAD injection returns true at once, so
			// the panel's own mouseClicked body does not run.
			cir.setReturnValue(true);
		}
	}
}
