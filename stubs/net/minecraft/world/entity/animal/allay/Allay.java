// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.animal.allay;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Allay extends LivingEntity {
    public Allay(Level level) {
        super(level);
    }
}
