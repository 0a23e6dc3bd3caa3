/*
 * Holds delayed tasks in one static list that is guarded by its own lock. schedule appends to the
 * list, and onServerTick counts each task down once per END phase, removing and running those that
 * reach zero.
 */
package com.evmetia.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Runs tasks on the server thread after a number of server ticks.
 */
public class ServerScheduler {
    private static final List<ScheduledTask> TASKS = new ArrayList<>();

    public static void schedule(int ticks, Runnable task) {
        synchronized (TASKS) {
            TASKS.add(new ScheduledTask(ticks, task));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        List<Runnable> due = new ArrayList<>();
        synchronized (TASKS) {
            // Due tasks run only after the lock is released, so a task may call schedule without
            // changing the list during removeIf. A delay of 0 and a delay of 1 both fire at the
            // next END.
            TASKS.removeIf(task -> --task.ticksLeft <= 0 && due.add(task.task));
        }
        due.forEach(Runnable::run);
    }

    private static final class ScheduledTask {
        private int ticksLeft;
        private final Runnable task;

        private ScheduledTask(int ticks, Runnable task) {
            this.ticksLeft = ticks;
            this.task = task;
        }
    }
}
