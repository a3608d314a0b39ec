// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.*;

import it.unimi.dsi.fastutil.objects.*;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.registries.*;

public final class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    /** data/forge/loot_modifiers/global_loot_modifiers.json lists the modifiers; each file's "type" names its codec. */
    public static void load() {
        Map<ResourceLocation, JsonElement> files = ResourceManager.listJson("data", "loot_modifiers");
        MODIFIERS.clear();
        for (JsonElement entry : files.get(new ResourceLocation("forge", "global_loot_modifiers")).getAsJsonObject().getAsJsonArray("entries")) {
            JsonObject json = files.get(new ResourceLocation(entry.getAsString())).getAsJsonObject();
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.<Codec<? extends IGlobalLootModifier>>registry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                    .getValue(new ResourceLocation(json.get("type").getAsString()));
            MODIFIERS.add(codec.parse(json));
        }
    }

    /** What becomes of the loot a table generated: every loaded modifier in turn. */
    public static ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : MODIFIERS) loot = modifier.apply(loot, context);
        return loot;
    }
}
