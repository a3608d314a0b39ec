// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.common.crafting;

import com.google.gson.*;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraftforge.common.crafting.conditions.*;

public final class CraftingHelper {
    private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

    public static <T extends ICondition> IConditionSerializer<T> register(IConditionSerializer<T> serializer) {
        CONDITIONS.put(serializer.getID(), serializer);
        return serializer;
    }

    /** Reads a recipe's condition object through the serializer its "type" names. */
    public static ICondition getCondition(JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        IConditionSerializer<?> serializer = CONDITIONS.get(type);
        if (serializer == null) throw new JsonSyntaxException("Unknown condition type: " + type);
        return serializer.read(json);
    }
}
