// Stand-in for Minecraft: only what the mod calls.
package net.minecraft;

public enum ChatFormatting { GRAY, GOLD, YELLOW }
