// Stand-in for Forge 47's ParallelDispatchEvent: a mod-bus lifecycle event whose enqueued work runs after dispatch.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        // A throwing task leaves its future pending; Forge's completes exceptionally.
        work.add(() -> { task.run(); done.complete(null); });
        return done;
    }

    // Host: runs the enqueued work, in order, on the calling (main) thread.
    public void runEnqueuedWork() { work.forEach(Runnable::run); work.clear(); }
}
