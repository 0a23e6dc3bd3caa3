/*
 * Declares a Forge mod class whose constructor performs no setup.
 */
package raltaro;

import net.minecraftforge.fml.common.Mod;

@Mod(WorseFinder.modid)
public class WorseFinder {

	public static final String modid = "raltaro";
	
	public WorseFinder()
	{
		
	}
	
}
