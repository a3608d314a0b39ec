/*
 * Registers the serializer codec for ArtifactChestLootModifier as
 * lemon_artifact:artifact_chest_loot, the type id that a global loot modifier JSON names so Forge
 * decodes it with ArtifactChestLootModifier.CODEC. ArtifactChestLootModifier.codec() returns this
 * entry, so register(modBus) must run before any modifier is loaded.
 */
package com.taldavel.lemon_artifact.registry;

import com.taldavel.lemon_artifact.loot.ArtifactChestLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModLootModifiers {
    private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "lemon_artifact");

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ARTIFACT_CHEST_LOOT = LOOT_MODIFIER_SERIALIZERS.register("artifact_chest_loot", () -> ArtifactChestLootModifier.CODEC);

    private ModLootModifiers() {
    }

    public static void register(IEventBus modBus) {
        // Without this call the serializer is never registered, and a modifier JSON naming it
        // cannot be decoded.
        LOOT_MODIFIER_SERIALIZERS.register(modBus);
    }
}
