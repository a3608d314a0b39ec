// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(location);
    }

    /** Fills each item's tags from data/{namespace}/tags/items/{path}.json. */
    public static void load() {
        ResourceManager.listJson("data", "tags/items").forEach((id, json) -> json.getAsJsonObject().getAsJsonArray("values").forEach(value -> {
            ForgeRegistries.ITEMS.getValue(new ResourceLocation(value.getAsString())).tags.add(create(id));
        }));
    }
}
