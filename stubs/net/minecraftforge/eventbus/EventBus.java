// Stand-in for Forge's event bus: listeners by event type, from addListener or from a class's static @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), (Consumer<Event>) consumer));
    }

    /** Takes a class and registers its static @SubscribeEvent methods. */
    @Override
    public void register(Object target) {
        // Only a Class works here, since any other object fails the cast, and only its public
        // static methods are taken; Forge also takes an object and registers its instance methods.
        for (Method method : ((Class<?>) target).getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                    }
                }));
    }

    @Override
    public void post(Event event) {
        // There are no priorities or cancellation: listeners run in the order they were added,
        // unlike Forge.
        for (Listener listener : List.copyOf(listeners))
            if (listener.type().isInstance(event))
                listener.consumer().accept(event);
    }
}
