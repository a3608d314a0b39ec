// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EnderMan extends LivingEntity implements Enemy {
    public EnderMan(Level level) {
        super(level);
    }
}
