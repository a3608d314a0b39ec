// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;

import net.minecraftforge.eventbus.api.*;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    /** The loader runs the queued work on the main thread once every mod's setup has returned. */
    public void runQueuedWork() {
        work.forEach(Runnable::run);
    }
}
