// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots, the carried stack and moveItemStackTo.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; }
    public ItemStack m_142621_() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }

    // Host/test input: a left click (PICKUP) on a slot: take its stack into the cursor, put the carried stack in, or swap the two.
    public void clicked(int index, Player player) {
        Slot slot = f_38839_.get(index);
        // Clicking a non-empty slot while carrying the same item changes nothing in this stub. In
        // Minecraft, the carried stack merges into that slot up to its limit.
        if (carried.m_41619_()) carried = slot.m_6657_() ? slot.f_40218_.m_7407_(slot.m_150661_(), slot.m_7993_().getCount()) : carried;
        else if (!slot.m_6657_() && slot.m_5857_(carried)) slot.m_269060_(carried.split(Math.min(carried.getCount(), slot.m_6641_())));
        else if (slot.m_5857_(carried) && !ItemStack.isSameItemSameTags(carried, slot.m_7993_()) && carried.getCount() <= slot.m_6641_()) {
            ItemStack old = slot.m_7993_();
            slot.m_269060_(carried);
            carried = old;
        }
    }

    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    // Merges into matching stacks first, then fills empty slots that accept the stack, within each slot's limit.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.isSameItemSameTags(stack, there)) {
                    int max = Math.min(slot.m_6641_(), stack.getMaxStackSize());
                    int total = there.getCount() + stack.getCount();
                    if (total <= max) { stack.setCount(0); there.setCount(total); slot.m_6654_(); moved = true; }
                    else if (there.getCount() < max) { stack.shrink(max - there.getCount()); there.setCount(max); slot.m_6654_(); moved = true; }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.split(Math.min(stack.getCount(), slot.m_6641_())));
                    slot.m_6654_();
                    return true;
                }
            }
        }
        return moved;
    }
}
