// Stand-in for First Aid's FirstAidConfig: the server value capMaxHealth (default true).
package ichttt.mods.firstaid;

import net.minecraftforge.common.ForgeConfigSpec;

public class FirstAidConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final Server SERVER = new Server(BUILDER);
    public static final ForgeConfigSpec serverSpec = BUILDER.build();
    public static class Server {
        public final ForgeConfigSpec.BooleanValue capMaxHealth;
        Server(ForgeConfigSpec.Builder b) { capMaxHealth = b.define("capMaxHealth", true); }
    }
}
