// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public record LootContext(RandomSource m_230907_, ResourceLocation getQueriedLootTableId) {
}
