// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class ShieldBlockEvent extends LivingEvent {
    private final DamageSource source;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source) {
        super(blocker);
        this.source = source;
    }

    /**
     * Forge also gives blocked damage and shield-damage flag.
     */
    public DamageSource getDamageSource() { return source; }
}
