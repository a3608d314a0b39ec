// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.item;

public enum TooltipFlag { NORMAL }
