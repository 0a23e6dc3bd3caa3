// Stand-in for Minecraft 1.20.1's Items: the vanilla items these mods name, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = ForgeRegistries.ITEMS.register("air", new Item());
    public static final Item f_42616_ = ForgeRegistries.ITEMS.register("emerald", new Item()); // EMERALD
    public static final Item f_42690_ = ForgeRegistries.ITEMS.register("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1))); // ENCHANTED_BOOK
    public static final Item POTION = ForgeRegistries.ITEMS.register("potion", new Item(new Item.Properties().stacksTo(1)));
}
