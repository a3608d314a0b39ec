/*
 * Static helpers over an entity's Curios inventory: checking whether an item or predicate is
 * equipped, finding the first matching slot, clearing that slot, and giving a stack to a player
 * with a drop fallback. Each lookup resolves the optional Curios inventory first and returns false
 * or empty when the entity has none.
 */
package com.taldavel.lemon_artifact.curios;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class ArtifactUtils {
    private ArtifactUtils() {}

    /**
     * The item is fetched from the RegistryObject inside the predicate, so each tested stack reads
     * the current registry entry.
     */
    public static boolean hasArtifact(LivingEntity entity, RegistryObject<Item> item) {
        return hasArtifact(entity, stack -> stack.m_150930_(item.get()));
    }

    public static boolean hasArtifact(LivingEntity entity, Item item) {
        return hasArtifact(entity, stack -> stack.m_150930_(item));
    }

    /**
     * Both overloads above funnel here; a null entity returns false before Curios is queried.
     */
    public static boolean hasArtifact(LivingEntity entity, Predicate<ItemStack> predicate) {
        if (entity == null) {
            return false;
        }

        return CuriosApi.getCuriosInventory(entity)
            .resolve()
            .map(handler -> handler.isEquipped(predicate))
            .orElse(false);
    }

    public static Optional<SlotResult> findArtifact(LivingEntity entity, RegistryObject<Item> item) {
        if (entity == null) {
            return Optional.empty();
        }

        return CuriosApi.getCuriosInventory(entity)
            .resolve()
            .flatMap(handler -> handler.findFirstCurio(stack -> stack.m_150930_(item.get())));
    }

    /**
     * Clears only the first matching slot, by writing ItemStack.f_41583_ at that slot's identifier
     * and index. Returns true when a match was found and false when there was none or no Curios
     * inventory.
     */
    public static boolean consumeArtifact(ServerPlayer player, RegistryObject<Item> item) {
        return CuriosApi.getCuriosInventory(player)
            .resolve()
            .flatMap(handler -> handler.findFirstCurio(stack -> stack.m_150930_(item.get()))
                .map(result -> {
                    handler.setEquippedCurio(result.slotContext().identifier(), result.slotContext().index(), ItemStack.f_41583_);
                    return true;
                }))
            .orElse(false);
    }

    /**
     * Returns without action when the stack check succeeds. Otherwise it tries the inventory
     * insert first and calls the drop method only when that insert returns false.
     */
    public static void giveOrDrop(Player player, ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }

        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }
}
