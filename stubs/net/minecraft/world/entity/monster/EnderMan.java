// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class EnderMan extends LivingEntity implements Enemy {
    public EnderMan(Level level) {
        super(level);
    }
}
