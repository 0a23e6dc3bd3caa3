/*
 * Registers the cataclysm_edited mod with Forge, with no further setup.
 */
package com.hp.cataclysm_edited;

import net.minecraftforge.fml.common.Mod;

@Mod(Cataclysm_edited.MODID)
public class Cataclysm_edited {
    public static final String MODID = "cataclysm_edited";
}
