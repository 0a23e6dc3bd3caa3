/*
 * Opens JEI's recipe screen focused on an item stack: both methods fetch the runtime from
 * JeiPlugin, build a focus around the stack and show it, differing only in the ingredient role.
 */
package com.evmetia.client.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.world.item.ItemStack;

/**
 * JEI 助手类
 * 提供打开 JEI 界面的方法
 */
public class JeiHelper {
    /**
     * 显示物品的合成配方
     * @param stack 要查看配方的物品堆
     */
    public static void showRecipes(ItemStack stack) {
        IJeiRuntime runtime = JeiPlugin.getRuntime();
        // Does nothing while JeiPlugin has no runtime (null) or when m_41619_ returns true for the
        // stack.
        if (runtime != null && !stack.m_41619_()) {
            // The OUTPUT role lists recipes that produce the stack.
            IFocus<ItemStack> focus = runtime.getJeiHelpers().getFocusFactory()
                    .createFocus(RecipeIngredientRole.OUTPUT, VanillaTypes.ITEM_STACK, stack);
            runtime.getRecipesGui().show(focus);
        }
    }
    
    /**
     * 显示物品的使用途径
     * @param stack 要查看使用途径的物品堆
     */
    public static void showUses(ItemStack stack) {
        IJeiRuntime runtime = JeiPlugin.getRuntime();
        if (runtime != null && !stack.m_41619_()) {
            // The INPUT role lists recipes that consume the stack, which are its uses.
            IFocus<ItemStack> focus = runtime.getJeiHelpers().getFocusFactory()
                    .createFocus(RecipeIngredientRole.INPUT, VanillaTypes.ITEM_STACK, stack);
            runtime.getRecipesGui().show(focus);
        }
    }
}
