// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Animal extends LivingEntity {
    public Animal(Level level) {
        super(level);
    }
}
