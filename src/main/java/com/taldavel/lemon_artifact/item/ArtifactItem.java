/*
 * Curio item for every artifact: it stores an ArtifactType, can be equipped only into the curio
 * slot whose identifier is "artifact", allows right-click equipping, adds one grey description
 * line to the tooltip and returns no slot tooltip lines. Of the shown behaviour, only isEnderMask
 * depends on the type, and it is true just for ENDER_TOOTH.
 */
package com.taldavel.lemon_artifact.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ArtifactItem extends Item implements ICurioItem {
    /**
     * Set once in the constructor; ModItems passes the matching constant for each registered item.
     */
    private final ArtifactType type;

    public ArtifactItem(ArtifactType type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public ArtifactType getType() {
        return type;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Constant-first equals, so a null identifier gives false instead of throwing.
        return "artifact".equals(slotContext.identifier());
    }

    @Override
    public boolean canRightClickEquip(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The key is the result of m_5671_ with ".desc" appended, e.g. key K becomes "K.desc", so
        // each artifact needs that translation entry.
        tooltip.add(Component.m_237115_(m_5671_(stack) + ".desc").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public List<Component> getSlotsTooltip(List<Component> tooltips, ItemStack stack) {
        // The passed lines are ignored and an empty list is returned, so no slot lines are added.
        return List.of();
    }

    @Override
    public boolean isEnderMask(SlotContext slotContext, EnderMan enderMan, ItemStack stack) {
        return type == ArtifactType.ENDER_TOOTH;
    }
}
