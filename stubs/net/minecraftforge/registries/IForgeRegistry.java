// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public class IForgeRegistry<V> {
    final ResourceLocation key;
    private final Map<ResourceLocation, V> byId = new HashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    IForgeRegistry(ResourceLocation key) {
        this.key = key;
    }

    public void register(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    public ResourceLocation getKey(V value) { return byValue.get(value); }
    /**
     * Unknown ids give null; Forge's item registry gives air.
     */
    public V getValue(ResourceLocation id) { return byId.get(id); }
}
