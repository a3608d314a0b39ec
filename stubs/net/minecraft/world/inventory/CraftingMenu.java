// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;

public class CraftingMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(containerId);
        this.access = access;
    }

    /** Open only while a crafting table stands at the access position within 8 blocks. */
    @Override
    public boolean m_6875_(Player player) {
        var pos = access.pos();
        return access.level().m_8055_(pos).m_60713_(Blocks.f_50091_)
                && player.m_20182_().m_82546_(new net.minecraft.world.phys.Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5)).m_82556_() <= 64.0;
    }
}
