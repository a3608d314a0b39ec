// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public class TamableAnimal extends Animal {
    public UUID owner;

    public TamableAnimal(Level level) {
        super(level);
    }

    /**
     * Any owner means tame here, while Minecraft keeps a separate flag.
     */
    public boolean m_21824_() { return owner != null; }
    public boolean m_21830_(LivingEntity entity) { return entity.m_20148_().equals(owner); }
}
