// Stand-in for KubeJS' Stages (Stages.get(player)): a player's stages, kept in that player's GameStages data.
package dev.latvian.mods.kubejs.stages;

import java.util.*;
import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.world.entity.player.Player;

public class Stages {
    private static final Map<Player, Stages> ALL = new WeakHashMap<>();
    public final Player player;
    public Stages(Player player) { this.player = player; }
    public static Stages get(Player p) { return ALL.computeIfAbsent(p, Stages::new); }
    public boolean add(String stage) { return GameStageHelper.getPlayerData(player).stages.add(stage.toLowerCase(Locale.ROOT)); }
    public boolean remove(String stage) { return GameStageHelper.getPlayerData(player).stages.remove(stage.toLowerCase(Locale.ROOT)); }
}
