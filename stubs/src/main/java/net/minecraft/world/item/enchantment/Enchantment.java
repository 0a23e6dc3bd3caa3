// Stand-in for Minecraft 1.20.1's Enchantment: description id from its registry id, curse flag.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    private final boolean curse;

    public Enchantment() { this(false); }
    public Enchantment(boolean curse) { this.curse = curse; }

    public String m_44704_() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return id == null ? "enchantment.unregistered_sadface" : "enchantment." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
    public boolean m_6589_() { return curse; }
}
