/*
 * Adds a gold slot label, followed by the yellow artifact slot name, to the tooltip of any item
 * that ModItems.isArtifactItem accepts. Lowest priority means other handlers have already edited
 * the list when the line is inserted.
 */
package com.taldavel.lemon_artifact.curios;

import com.taldavel.lemon_artifact.registry.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ArtifactTooltipHandler {
    private ArtifactTooltipHandler() {}

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!ModItems.isArtifactItem(event.getItemStack().m_41720_())) {
            return;
        }

        List<Component> tooltip = event.getToolTip();
        Component slot = Component.m_237115_("tooltip.lemon_artifact.slot_prefix")
            .m_130940_(ChatFormatting.GOLD)
            .m_7220_(Component.m_237115_("curios.identifier.artifact")
                .m_130940_(ChatFormatting.YELLOW));

        // Inserts right after the first line; on an empty list the index drops to 0, so add never
        // goes past the end. Example: size 3 gives index 1.
        tooltip.add(Math.min(1, tooltip.size()), slot);
    }
}
