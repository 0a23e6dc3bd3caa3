/*
 * Mod entry point for last_one_core, constructed by the loader. The constructor hooks
 * ModMenuTypes.MENUS to the mod event bus and registers ItemSlotConfig.COMMON_SPEC as the COMMON
 * config. It then runs the PacketHandler setup, followed by the ApothicSkillsCompat setup.
 */
package com.torvoria;

import com.torvoria.compat.ApothicSkillsCompat;
import com.torvoria.config.ItemSlotConfig;
import com.torvoria.menu.ModMenuTypes;
import com.torvoria.network.PacketHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(LastOneCore.MODID)
public class LastOneCore {
    public static final String MODID = "last_one_core";

    public LastOneCore() {
        ModMenuTypes.MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ItemSlotConfig.COMMON_SPEC);
        PacketHandler.init();
        ApothicSkillsCompat.init();
    }
}
