// Stand-in for Minecraft 1.20.1's ItemStack: item, count and NBT tag.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    public static final DecimalFormat f_41584_ = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(@Nullable Item item, int count) { this.item = item == null ? Items.AIR : item; this.count = count; }

    public boolean m_41619_() { return this == f_41583_ || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean is(Item i) { return m_41720_() == i; }
    public boolean m_204117_(TagKey<Item> t) { return ForgeRegistries.ITEMS.getDelegate(m_41720_()).map(h -> h.is(t)).orElse(false); }

    public int getCount() { return m_41619_() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public ItemStack split(int n) { int i = Math.min(n, getCount()); ItemStack s = copyWithCount(i); shrink(i); return s; }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(@Nullable CompoundTag t) { tag = t; }

    public ItemStack m_41777_() { return copyWithCount(count); }
    /**
     * Copies carry only item, count and a copy of the tag; vanilla's copy also keeps the pop
     * animation time, and Forge's keeps the capability data.
     */
    public ItemStack copyWithCount(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, n);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }

    public Component m_41786_() { return Component.m_237115_(m_41720_().m_5524_()); }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.m_41720_()); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.is(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }
}
