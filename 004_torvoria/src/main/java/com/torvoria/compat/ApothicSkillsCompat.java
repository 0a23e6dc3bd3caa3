/*
 * Gates the skill-source integration on two mods. init hands client registration to
 * ApothicSkillsCompatClient only when both attributeslib and puffish_skills are loaded, and
 * isActive repeats that same two-mod check for other callers.
 */
package com.torvoria.compat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;

/**
 * Optional integration point for Attributes Lib + Pufferfish Skills.
 */
public final class ApothicSkillsCompat {
    private ApothicSkillsCompat() {
    }

    public static void init() {
        if (ModList.get().isLoaded("attributeslib") && ModList.get().isLoaded("puffish_skills")) {
            // The method reference is wrapped in a supplier so the client-only class is reached
            // only on the client dist.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ApothicSkillsCompatClient::register);
        }
    }

    public static boolean isPufferfishSkillsJsCompatEnabled() {
        return ModList.get().isLoaded("pufferfishskillsjs");
    }

    public static boolean isActive() {
        return ModList.get().isLoaded("attributeslib") && ModList.get().isLoaded("puffish_skills");
    }
}
