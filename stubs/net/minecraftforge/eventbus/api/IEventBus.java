// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** The event type is read from the listener's own parameter type. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Returns whether the event ended cancelled. */
    boolean post(Event event);
}
