// Stand-in for LightShield's Api: each player's shield amount (kept within 0..max) and maximum.
package luoyu.lightshield;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class Api {
    private static final Map<Player, float[]> SHIELDS = new WeakHashMap<>();
    private static float[] of(Player p) { return SHIELDS.computeIfAbsent(p, k -> new float[2]); }
    public static float getShieldAmount(Player p) { return of(p)[0]; }
    public static float getMaxShieldAmount(Player p) { return of(p)[1]; }
    public static void setMaxShieldAmount(Player p, float max) { of(p)[1] = Math.max(0, max); setShieldAmount(p, of(p)[0]); }
    public static void setShieldAmount(Player p, float amount) { of(p)[0] = Math.max(0, Math.min(amount, of(p)[1])); }
}
