// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.resources.*;

public final class ParticleTypes {
    public static final ResourceLocation f_123776_ = new ResourceLocation("dolphin");
    public static final ResourceLocation f_123795_ = new ResourceLocation("bubble");
}
