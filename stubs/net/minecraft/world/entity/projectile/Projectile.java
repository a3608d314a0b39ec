// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Projectile extends Entity {
    public Entity owner;

    public Projectile(Level level) {
        super(level);
    }

    public Entity m_19749_() { return owner; }
}
