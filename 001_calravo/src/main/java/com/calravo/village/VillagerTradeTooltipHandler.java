/*
 * Connects the villager trade index to the client. A static initializer adds a load-complete
 * listener on the mod event bus that runs the scan. Each tooltip event then appends one dark-gray
 * "career - workstation" line for every trade entry found for the hovered stack.
 */
package com.calravo.village;

import static com.calravo.Calravo.MODID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VillagerTradeTooltipHandler {

    // 加载完成事件在模组总线上发布
    static {
        // This registration happens when the class is initialized; if a tooltip comes first,
        // getTradesForItem builds the cache itself.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(VillagerTradeTooltipHandler::onLoadComplete);
    }

    /**
     * 游戏各资源加载完成时扫描村民交易
     */
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        VillagerTradeScanner.scanAndBuildCache();
    }

    /**
     * 工具提示事件
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        for (VillagerTradeScanner.VillagerTradeInfo info : VillagerTradeScanner.getTradesForItem(event.getItemStack())) {
            event.getToolTip().add(Component.m_237113_(info.careerName() + " - " + info.workstationName()).m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
