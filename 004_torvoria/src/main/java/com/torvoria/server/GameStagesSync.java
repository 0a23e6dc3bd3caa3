/*
 * Reads a player's GameStages stage names entirely through reflection, finding GameStageHelper by
 * class name at call time, so nothing here needs that library to compile; any lookup, invocation
 * or cast failure yields an empty set.
 */
package com.torvoria.server;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * 通过反射读取 GameStages 阶段信息，避免编译期依赖。
 */
public final class GameStagesSync {

    private GameStagesSync() {}

    public static Set<String> getStages(ServerPlayer player) {
        try {
            Class<?> helper = Class.forName("net.darkhax.gamestages.GameStageHelper");
            Method getData = helper.getMethod("getPlayerData", Player.class);
            Object data = getData.invoke(null, player);
            if (data == null) return Set.of();
            Method getStages = data.getClass().getMethod("getStages");
            // Wrapping the result in a new HashSet hands callers their own mutable set rather than
            // the collection getStages returned.
            return new HashSet<>((Collection) getStages.invoke(data));
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return Set.of();
        }
    }
}
