// Stand-in for Forge 47's ModConfig: a config spec registered by a mod, and its file name.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type getType, ForgeConfigSpec getSpec, String getModId) {
    public enum Type { COMMON, CLIENT, SERVER }

    public String getFileName() { return getModId + "-" + getType.name().toLowerCase() + ".toml"; }
}
