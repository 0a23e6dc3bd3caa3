// Stand-in for Minecraft 1.20.1's EnchantedBookItem: stored enchantments live in the "StoredEnchantments" list.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) { super(properties); }

    public static ListTag m_41163_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.getList("StoredEnchantments", 10) : new ListTag();
    }
}
