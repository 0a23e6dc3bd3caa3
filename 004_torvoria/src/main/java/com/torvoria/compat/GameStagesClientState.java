/*
 * Holds the client's copy of the player's stage names in a volatile field that is replaced as a
 * whole, so readers see either the old set or the new one. Each replacement then asks an optional
 * shop screen, through reflection, to refresh itself.
 */
package com.torvoria.compat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Client-side mirror of the player's current GameStages.
 */
public final class GameStagesClientState {
    private static volatile Set<String> stages = Set.of();

    private GameStagesClientState() {
    }

    public static void setStages(Set<String> value) {
        // Copying the set means later changes to the caller's set cannot alter the stored stages.
        stages = Collections.unmodifiableSet(new HashSet<>(value));
        refreshShopScreen();
    }

    public static boolean hasStage(String stage) {
        // Only the query is lowercased, so stored names must already be lowercase to match; a null
        // stage returns false.
        return stage != null && stages.contains(stage.toLowerCase(Locale.ROOT));
    }

    private static void refreshShopScreen() {
        try {
            Class<?> screen = Class.forName("net.sixik.sdmshoprework.client.screen.basic.AbstractShopScreen");
            screen.getMethod("refreshIfOpen").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Shop Rework is optional; keep GameStages compat silent if it is absent.
        }
    }
}
