// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.effect;

public record MobEffect(boolean m_19486_) {
}
