// Stand-in for Forge's EventBus: reflective listeners, dispatch by event class and supertypes, cancel.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action, Object owner, boolean receiveCanceled) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventBus() {}

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        // Registering the same object twice adds its handlers again, so they run twice; Forge
        // ignores a second registration.
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + m.getParameterCount() + " arguments. Event handler methods must require a single argument of an Event subtype.");
            m.setAccessible(true);
            Object inst = isClass ? null : target;
            // The annotation's priority is ignored and listeners run in registration order; Forge
            // sorts them by priority.
            listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, inst, e), target, sub.receiveCanceled()));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class)
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        listeners.add(new Listener(type, (Consumer<Event>) consumer, consumer, false));
    }

    @Override
    public void unregister(Object target) { listeners.removeIf(l -> l.owner == target); }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners)
            if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled)) l.action.accept(event);
        return event.isCancelable() && event.isCanceled();
    }

    private static void invoke(Method m, Object inst, Event e) {
        try {
            m.invoke(inst, e);
        } catch (InvocationTargetException ex) {
            throw EventBus.<RuntimeException>sneaky(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X sneaky(Throwable t) throws X { throw (X) t; }
}
