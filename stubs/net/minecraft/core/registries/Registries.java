// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceLocation f_279569_ = new ResourceLocation("creative_mode_tab");
}
