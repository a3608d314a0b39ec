// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.*;

public record TagKey<T>(ResourceLocation f_203868_) {
}
