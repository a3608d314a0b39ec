// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    /** The host's own mods; ModLoader adds those of mods.toml. */
    public final Set<String> loaded = new HashSet<>(Set.of("minecraft", "forge", "curios"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
