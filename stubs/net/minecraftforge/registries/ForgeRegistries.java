// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> REGISTRIES = new HashMap<>();
    public static final IForgeRegistry<Item> ITEMS = registry(Keys.ITEMS);

    public static final class Keys {
        /**
         * Keys are plain ResourceLocations here; Forge's are ResourceKeys of registries.
         */
        public static final ResourceLocation ITEMS = new ResourceLocation("item");
        public static final ResourceLocation GLOBAL_LOOT_MODIFIER_SERIALIZERS = new ResourceLocation("forge", "global_loot_modifier_serializers");
    }

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> registry(ResourceLocation key) {
        return (IForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, IForgeRegistry::new);
    }
}
