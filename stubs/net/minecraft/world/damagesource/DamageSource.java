// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

/** type, the direct entity (the arrow) and the causing entity (who shot it). */
public record DamageSource(ResourceLocation type, Entity m_7640_, Entity m_7639_) {
    public boolean m_276093_(ResourceLocation key) {
        return type.equals(key);
    }
}
