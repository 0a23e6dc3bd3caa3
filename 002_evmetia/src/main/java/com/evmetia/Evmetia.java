/*
 * Wires the mod into Forge at construction: commonSetup is hooked onto the mod event bus, while
 * this instance, a new JankEffect and the ServerScheduler class are subscribed to the Forge game
 * bus, and the nested ClientModEvents class is picked up on the client only. The handlers in this
 * file only log, and the constants hold default web slowdown and resistance values with their
 * ranges.
 */
package com.evmetia;

import com.evmetia.effect.JankEffect;
import com.evmetia.effect.ServerScheduler;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Evmetia.MODID)
public class Evmetia {
    public static final String MODID = "evmetia";
    public static final Logger LOGGER = LogUtils.getLogger();
    
    // 默认蜘蛛网减速值
    public static final double DEFAULT_WEB_SLOWDOWN = 0.25;
    
    // 默认阻力值
    public static final double DEFAULT_RESISTANCE = 0.0;
    
    // 阻力值范围
    public static final double MIN_RESISTANCE = -10.0;
    public static final double MAX_RESISTANCE = 10.0;
    
    // 蜘蛛网减速范围
    public static final double MIN_SLOWDOWN = 0.0;
    public static final double MAX_SLOWDOWN = 1.0;

    public Evmetia() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // commonSetup has no @SubscribeEvent annotation, so it is attached by method reference to
        // the mod bus, where lifecycle setup events are posted.
        modEventBus.addListener(this::commonSetup);

        // Registering the instance lets its non-static @SubscribeEvent methods, here
        // onServerStarting, receive Forge bus events; without it the server start messages never
        // log.
        MinecraftForge.EVENT_BUS.register(this);

        // 注册 JankEffect 事件处理器
        MinecraftForge.EVENT_BUS.register(new JankEffect());

        // 注册服务器调度事件
        MinecraftForge.EVENT_BUS.register(ServerScheduler.class);

        LOGGER.info("Evmetia mod initialized!");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Evmetia Web Efficiency Mod Common Setup Complete");
        // 输出蜘蛛网减速配置信息
        LOGGER.info("Default web slowdown: {}", DEFAULT_WEB_SLOWDOWN);
        LOGGER.info("Default resistance value: {}", DEFAULT_RESISTANCE);
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Evmetia mod server setup complete");
        LOGGER.info("Web efficiency attributes registered for all players");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Found through the class annotation, this static handler listens on the mod bus and is
         * registered only in the client distribution.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("Evmetia client setup complete");
            LOGGER.info("Minecraft player: {}", Minecraft.m_91087_().m_91094_().m_92546_());
            
        }
    }
}
