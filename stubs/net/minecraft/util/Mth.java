// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.util;

public final class Mth {
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }
}
