// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;

public class EnderManAngerEvent extends LivingEvent {
    private final Player player;

    public EnderManAngerEvent(EnderMan enderMan, Player player) {
        super(enderMan);
        this.player = player;
    }

    @Override
    public EnderMan getEntity() { return (EnderMan) super.getEntity(); }
    public Player getPlayer() { return player; }
}
