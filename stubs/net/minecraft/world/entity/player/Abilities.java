// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35936_, f_35935_;
}
