// Stand-in for Forge's IEventBus: only the members these mods and the host use.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its public static @SubscribeEvent methods, an object its public instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    void unregister(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
