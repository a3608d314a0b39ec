// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.effect;

public class MobEffect {
    private final boolean beneficial;

    public MobEffect(boolean beneficial) {
        this.beneficial = beneficial;
    }

    public boolean m_19486_() { return beneficial; }
}
