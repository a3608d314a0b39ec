// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.util;

import java.util.*;

/** Draws from java.util.Random; a caller may override a draw. */
public class RandomSource {
    private final Random random = new Random();

    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
