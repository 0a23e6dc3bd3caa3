// Stand-in for Minecraft 1.20.1's ItemEntity: a dropped item stack with a pickup delay.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    /**
     * The delay never counts down here. In Minecraft it drops by one each tick.
     */
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.f_20461_, level); setPos(x, y, z); item = stack; }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    public void m_32010_(int ticks) { pickupDelay = ticks; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
}
