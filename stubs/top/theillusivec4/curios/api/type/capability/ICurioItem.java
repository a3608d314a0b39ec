// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;

import top.theillusivec4.curios.api.*;

public interface ICurioItem {
    default boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    default boolean canRightClickEquip(ItemStack stack) {
        return false;
    }

    default List<Component> getSlotsTooltip(List<Component> tooltips, ItemStack stack) {
        return tooltips;
    }

    default boolean isEnderMask(SlotContext slotContext, EnderMan enderMan, ItemStack stack) {
        return false;
    }
}
