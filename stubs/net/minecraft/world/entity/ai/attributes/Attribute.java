// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
