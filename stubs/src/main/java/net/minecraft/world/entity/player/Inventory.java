// Stand-in for Minecraft 1.20.1's player Inventory: 36 slots (hotbar 0-8) and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /**
     * Only the 36 main slots exist; vanilla's inventory also holds four armor slots and an offhand
     * slot, 41 in all.
     */
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;
    private int timesChanged;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack getSelected() { return items.get(f_35977_); }
    public int getTimesChanged() { return timesChanged; }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int amount) { return items.get(slot).m_41619_() || amount <= 0 ? ItemStack.f_41583_ : items.get(slot).split(amount); }
    @Override public ItemStack m_8016_(int slot) { ItemStack s = items.get(slot); items.set(slot, ItemStack.f_41583_); return s; }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void m_6596_() { timesChanged++; }
    @Override public boolean m_6542_(Player player) { return player == f_35978_ && player.m_6084_(); }
    @Override public void m_6211_() { items.replaceAll(s -> ItemStack.f_41583_); }
}
