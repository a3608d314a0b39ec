// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping(), f_92090_ = new KeyMapping();
}
