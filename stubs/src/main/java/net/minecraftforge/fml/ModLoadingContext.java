// Stand-in for Forge 47's ModLoadingContext: the mod being loaded, its event bus and the configs it registers.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String modId = "minecraft";
    private IEventBus modBus;
    // Host: every config registered, in order.
    public final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }
    public String getActiveNamespace() { return modId; }
    public IEventBus getModEventBus() { return modBus; }
    // Host: makes a mod and its bus current.
    public void setActive(String modId, IEventBus modBus) { this.modId = modId; this.modBus = modBus; }
    /**
     * Only recorded in the list; no TOML file is read, unlike Forge.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
