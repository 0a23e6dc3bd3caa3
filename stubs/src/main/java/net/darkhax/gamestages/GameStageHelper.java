// Stand-in for GameStages' GameStageHelper: each player's stages, kept lower-cased; each change fires GameStageEvent.Added/Removed on the Forge bus.
package net.darkhax.gamestages;

import java.util.*;
import net.darkhax.gamestages.data.StageData;
import net.darkhax.gamestages.event.GameStageEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public class GameStageHelper {
    /**
     * Stages are kept only in this in-memory map, weakly keyed by player; GameStages itself saves
     * them with the player.
     */
    private static final Map<Player, StageData> DATA = new WeakHashMap<>();
    public static StageData getPlayerData(Player p) { return DATA.computeIfAbsent(p, k -> new StageData()); }
    public static boolean hasStage(Player p, String stage) { return p != null && getPlayerData(p).getStages().contains(stage.toLowerCase(Locale.ROOT)); }
    public static void addStage(ServerPlayer p, String... stages) {
        for (String s : stages) if (getPlayerData(p).stages.add(s = s.toLowerCase(Locale.ROOT))) MinecraftForge.EVENT_BUS.post(new GameStageEvent.Added(p, s));
    }
    public static void removeStage(ServerPlayer p, String... stages) {
        for (String s : stages) if (getPlayerData(p).stages.remove(s = s.toLowerCase(Locale.ROOT))) MinecraftForge.EVENT_BUS.post(new GameStageEvent.Removed(p, s));
    }
}
