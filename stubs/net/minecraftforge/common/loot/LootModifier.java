// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

import it.unimi.dsi.fastutil.objects.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

import org.jetbrains.annotations.*;

public abstract class LootModifier implements IGlobalLootModifier {
    /** Condition types belong to the game's loot tables, which this stand-in does not hold: only an empty list reads. */
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        if (json == null || !json.isJsonArray()) throw new JsonParseException("No key conditions");
        if (!json.getAsJsonArray().isEmpty()) throw new JsonParseException("Unknown loot condition " + json.getAsJsonArray().get(0));
        return new LootItemCondition[0];
    };
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    public static <T extends LootModifier> RecordCodecBuilder.Field<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group("conditions", LOOT_CONDITIONS_CODEC);
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }

    @NotNull
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
