// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
