// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class AbstractGolem extends LivingEntity {
    public AbstractGolem(Level level) {
        super(level);
    }
}
