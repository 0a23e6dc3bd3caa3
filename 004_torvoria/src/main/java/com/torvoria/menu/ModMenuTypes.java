/*
 * Registers one menu type under the "last_one_core" namespace, whose client-side factory rebuilds
 * an ItemSlotMenu from the extra data the server sends when the menu opens.
 */
package com.torvoria.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for menu types
 */
public final class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            ForgeRegistries.MENU_TYPES, "last_one_core");

    public static final RegistryObject<MenuType<ItemSlotMenu>> ITEM_SLOT_MENU = MENUS.register(
            "item_slot",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                // The sender must write the int before the stack, because the buffer is read
                // strictly in that order and a mismatch would misread both values.
                int heldSlotIndex = data.readInt();
                ItemStack heldItem = data.m_130267_();
                return new ItemSlotMenu(windowId, inv, heldItem, heldSlotIndex);
            }));

    private ModMenuTypes() {}
}
