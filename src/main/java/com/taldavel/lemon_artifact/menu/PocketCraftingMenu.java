/*
 * Crafting menu whose ContainerLevelAccess is built from the player's m_9236_() and m_20183_(),
 * with m_6875_ overridden to return true for any player without consulting that access.
 */
package com.taldavel.lemon_artifact.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;

public class PocketCraftingMenu extends CraftingMenu {
    public PocketCraftingMenu(int containerId, Inventory inventory, Player player) {
        super(containerId, inventory, ContainerLevelAccess.m_39289_(player.m_9236_(), player.m_20183_()));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
