/*
 * Global loot modifier that may add one random artifact to chest-like loot tables with a 0.015
 * chance per application. doApply first filters the table id by substring lists, where any denied
 * part beats any allowed part. It then compares m_188500_() from context.m_230907_() against the
 * chance, and on success picks from ModItems.allArtifacts() using m_188503_ with the list size.
 * CODEC reads only the shared conditions, and codec() returns the serializer registered in
 * ModLootModifiers, which supplies CODEC.
 */
package com.taldavel.lemon_artifact.loot;

import com.taldavel.lemon_artifact.registry.ModItems;
import com.taldavel.lemon_artifact.registry.ModLootModifiers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ArtifactChestLootModifier extends LootModifier {
    /**
     * Decodes only the conditions array, since the modifier has no other settings.
     */
    public static final Codec<ArtifactChestLootModifier> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance).apply(instance, ArtifactChestLootModifier::new));
    /**
     * A roll below 0.015 adds an artifact: 0.01 passes, while 0.02 returns the loot unchanged.
     */
    private static final double ARTIFACT_CHANCE = 0.015D;
    /**
     * These are plain substring tests on the lowercased path, so "chest" already matches anything
     * the first two entries match, and "structure" covers "structures/".
     */
    private static final List<String> ALLOWED_PATH_PARTS = List.of(
            "chests/",
            "/chests/",
            "chest",
            "dungeon",
            "structure",
            "structures/"
    );
    /**
     * Checked before the allowed list, so a path such as "entities/chest_guard" is rejected even
     * though it contains "chest".
     */
    private static final List<String> DENIED_PATH_PARTS = List.of(
            "entities/",
            "blocks/",
            "gameplay/",
            "archaeology/",
            "fishing/",
            "shearing/",
            "equipment/",
            "spawners/"
    );

    public ArtifactChestLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (!isEligibleLootTable(context.getQueriedLootTableId())) {
            return generatedLoot;
        }
        if (context.m_230907_().m_188500_() >= ARTIFACT_CHANCE) {
            return generatedLoot;
        }

        List<RegistryObject<Item>> artifacts = ModItems.allArtifacts();
        if (!artifacts.isEmpty()) {
            // The list size is the bound passed in, so adding entries to ModItems.ARTIFACTS widens
            // the pool with no change here.
            Item item = artifacts.get(context.m_230907_().m_188503_(artifacts.size())).get();
            generatedLoot.add(new ItemStack(item));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return ModLootModifiers.ARTIFACT_CHEST_LOOT.get();
    }

    private static boolean isEligibleLootTable(ResourceLocation lootTableId) {
        // A table without an id cannot be classified, so it gets no artifact.
        if (lootTableId == null) {
            return false;
        }
        // Only m_135815_ of the id is tested, and it is lowercased so letter case never affects
        // matching.
        String path = lootTableId.m_135815_().toLowerCase(Locale.ROOT);
        if (DENIED_PATH_PARTS.stream().anyMatch(path::contains)) {
            return false;
        }
        return ALLOWED_PATH_PARTS.stream().anyMatch(path::contains);
    }
}
