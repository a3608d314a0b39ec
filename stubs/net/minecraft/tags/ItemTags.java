// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(location);
    }

    /** Fills each item's tags from data/{namespace}/tags/items/{path}.json. */
    public static void load() {
        ResourceManager.listJson("data", "tags/items").forEach((id, json) -> json.getAsJsonObject().getAsJsonArray("values").forEach(value -> {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(value.getAsString()));
            if (item == null) throw new IllegalStateException("Tag " + id + " names an unknown item " + value);
            item.tags.add(create(id));
        }));
    }
}
