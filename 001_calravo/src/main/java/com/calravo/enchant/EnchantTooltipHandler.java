/*
 * Adds a dark-gray line to each item tooltip on the client, naming the first entry of the
 * enchantment list read from the stack, followed by its level. The "id" string is parsed into a
 * ResourceLocation and looked up in the Forge enchantment registry, and the enchantment's key is
 * translated. No line is added when the list is empty, the id does not parse, or the registry has
 * no such entry.
 */
package com.calravo.enchant;

import static com.calravo.Calravo.MODID;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EnchantTooltipHandler {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();
        // 读取物品中存储的附魔列表
        ListTag enchantmentsNbt = EnchantedBookItem.m_41163_(stack);
        // An empty list would leave index 0 below without an entry.
        if (enchantmentsNbt.isEmpty()) {
            return;
        }
        // 获取第一个附魔的NBT数据
        CompoundTag firstEnchantTag = enchantmentsNbt.m_128728_(0);
        String enchantIdStr = firstEnchantTag.m_128461_("id");
        int enchantLvl = firstEnchantTag.m_128451_("lvl");

        // 将字符串解析为 ResourceLocation
        ResourceLocation enchantId = ResourceLocation.m_135820_(enchantIdStr);

        // 根据 ResourceLocation 获取附魔，并添加空值检查
        if (enchantId != null) {
            ForgeRegistries.ENCHANTMENTS.getHolder(enchantId).ifPresent(holder -> {
                Enchantment enchantment = holder.m_203334_();
                String enchantName = I18n.m_118938_(enchantment.m_44704_());
                // Name and level are joined with no separator, so a translated name "Sharpness" at
                // level 3 shows as "Sharpness3".
                tooltip.add(Component.m_237113_(enchantName + enchantLvl).m_130940_(ChatFormatting.DARK_GRAY));
            });
        }
    }
}
