/*
 * Draws the card-slot container screen. The constructor sizes the panel from the menu's card-slot
 * count. The background pass paints the panel, the held weapon's icon, decorations and name, and a
 * lock overlay on each card slot that the card inventory reports as locked. The full render pass
 * dims the world behind the panel and lets the superclass draw. Then, while an item is carried, it
 * marks unlocked card slots whose card conflicts with that item; otherwise it shows a tooltip for
 * the hovered slot or weapon icon. The weapon lookup and the conflict overlay both rely on the
 * menu listing card slots first, in card-inventory order, followed by 27 further slots and then
 * the held-slot range.
 */
package com.torvoria.screen;

import com.torvoria.inventory.CardInventory;
import com.torvoria.menu.CardSlot;
import com.torvoria.menu.ItemSlotMenu;
import com.torvoria.util.CardConflictChecker;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ItemSlotScreen extends AbstractContainerScreen<ItemSlotMenu> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("last_one_core", "textures/gui/last_one_core.png");
    private static final ResourceLocation LOCK_OVERLAY =
        new ResourceLocation("last_one_core", "textures/gui/slot_locked.png");
    private static final ResourceLocation CONFLICT_OVERLAY =
        new ResourceLocation("last_one_core", "textures/gui/slot_conflict.png");
    private static final int LABEL_COLOR = 0xFFFFFF;

    private final int cardRows;

    public ItemSlotScreen(ItemSlotMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // 信息区44 + 卡片行 + 分隔+加成14 + 背包3行 + 间隔 + 快捷栏 + 底部边距
        int cardCount = menu.getCardSlotCount();
        // Rounds the card count up to whole rows of eight, never below one row: 0 cards gives 1
        // row, 8 gives 1, 9 gives 2.
        this.cardRows = Math.max(1, (cardCount + 7) / 8);
        this.f_97726_ = 176;
        // With 16 cards (2 rows) this is 44 + 36 + 14 + 54 + 4 + 18 + 7 = 177.
        this.f_97727_ = 44 + cardRows * 18 + 14 + 3 * 18 + 4 + 18 + 7; // +14 加成行
        // Sets the y used for the label drawn in m_280003_ to just below the card rows; for 2 rows
        // it is 44 + 36 + 4 = 84.
        this.f_97731_ = 44 + cardRows * 18 + 4;
        this.f_97729_ = -1000;
    }

    public CardInventory getCardInventory() {
        return this.f_97732_.getCardInventory();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        graphics.m_280163_(TEXTURE, x, y, 0.0F, 0.0F, this.f_97726_, this.f_97727_, 256, 256);

        // 显示当前持有的武器信息
        CardInventory inv = this.f_97732_.getCardInventory();
        // Skips the card slots and 27 more slots, then offsets by the held index; with 8 cards and
        // held index 2 this is slot 37. If the menu has fewer slots, the weapon comes from the
        // card inventory instead.
        int weaponSlotId = this.f_97732_.getCardSlotCount() + 27 + this.f_97732_.getHeldSlotIndex();
        ItemStack weapon = weaponSlotId < this.f_97732_.f_38839_.size()
            ? this.f_97732_.f_38839_.get(weaponSlotId).m_7993_()
            : inv.getWeaponStack();
        graphics.m_280480_(weapon, x + 8, y + 8);
        graphics.m_280370_(this.f_96547_, weapon, x + 8, y + 8);
        graphics.m_280614_(this.f_96547_, weapon.m_41786_(), x + 28, y + 12, LABEL_COLOR, true);

        // 锁定卡片槽显示锁定遮罩
        for (Slot slot : this.f_97732_.f_38839_) {
            // Only CardSlot instances get the overlay, and only when the card inventory does not
            // report their m_150661_ index as unlocked.
            if (slot instanceof CardSlot && !inv.isSlotUnlocked(slot.m_150661_())) {
                int sx = x + slot.f_40220_;
                int sy = y + slot.f_40221_;
                graphics.m_280163_(LOCK_OVERLAY, sx, sy, 0.0F, 0.0F, 16, 16, 16, 16);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            // 半透明渐变背景
            graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010, 0xD0101010);
        }

        // The superclass draws first, so the conflict overlays and tooltips below land on top of
        // the slots and items.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // 冲突卡片槽叠加覆盖（在所有物品渲染之上）
        CardInventory inv = this.f_97732_.getCardInventory();
        ItemStack carried = this.f_97732_.m_142621_();
        // Conflict marking only runs while the menu's carried stack is not empty; locked card
        // slots and empty card slots are skipped.
        if (!carried.m_41619_()) {
            for (int i = 0; i < inv.m_6643_(); i++) {
                if (!inv.isSlotUnlocked(i)) continue;
                ItemStack existing = inv.m_8020_(i);
                if (!existing.m_41619_() && CardConflictChecker.areCardsConflicting(carried, existing)) {
                    // Uses the card-inventory index directly as a menu slot index, so card slot i
                    // must be menu slot i.
                    Slot slot = this.f_97732_.f_38839_.get(i);
                    int sx = f_97735_ + slot.f_40220_;
                    int sy = f_97736_ + slot.f_40221_;
                    // 提高 z 值，使冲突覆盖绘制在所有物品之上
                    graphics.m_280168_().m_85836_();
                    graphics.m_280168_().m_252880_(0.0F, 0.0F, 300.0F);
                    graphics.m_280163_(CONFLICT_OVERLAY, sx, sy, 0.0F, 0.0F, 16, 16, 16, 16);
                    // Popping the pose undoes the z shift, so later drawing in this pass is not
                    // lifted; each push here needs this matching pop.
                    graphics.m_280168_().m_85849_();
                }
            }
        }

        if (carried.m_41619_()) {
            // 槽位悬停时显示物品提示
            for (Slot slot : this.f_97732_.f_38839_) {
                // Slots for which either m_6659_ or m_6657_ returns false never show a tooltip.
                if (!slot.m_6659_() || !slot.m_6657_()) continue;
                int sx = f_97735_ + slot.f_40220_;
                int sy = f_97736_ + slot.f_40221_;
                // The hover box spans 18 by 18 pixels, from one pixel before the slot's 16-pixel
                // icon through one pixel after it. Only the first matching slot gets a tooltip.
                if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17) {
                    graphics.m_280153_(this.f_96547_, slot.m_7993_(), mouseX, mouseY);
                    break;
                }
            }
            // 武器图标悬停时显示物品提示
            if (mouseX >= f_97735_ + 8 && mouseX <= f_97735_ + 24
                    && mouseY >= f_97736_ + 8 && mouseY <= f_97736_ + 24) {
                // Repeats the weapon lookup from the background pass, so the tooltip describes the
                // same stack the icon shows.
                int weaponSlotId = this.f_97732_.getCardSlotCount() + 27 + this.f_97732_.getHeldSlotIndex();
                ItemStack weapon = weaponSlotId < this.f_97732_.f_38839_.size()
                        ? this.f_97732_.f_38839_.get(weaponSlotId).m_7993_()
                        : inv.getWeaponStack();
                if (!weapon.m_41619_()) {
                    graphics.m_280153_(this.f_96547_, weapon, mouseX, mouseY);
                }
            }
        }
    }
}
