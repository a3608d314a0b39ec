// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.sounds;

import java.util.function.*;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final Supplier<ResourceLocation> f_12490_ = () -> new ResourceLocation("ui.button.click");
    /**
     * Sounds are bare ids here, where Minecraft holds SoundEvent objects.
     */
    public static final ResourceLocation f_11852_ = new ResourceLocation("entity.enderman.teleport");
    public static final ResourceLocation f_12275_ = new ResourceLocation("entity.player.levelup");
    public static final ResourceLocation f_12519_ = new ResourceLocation("item.trident.riptide_3");
}
