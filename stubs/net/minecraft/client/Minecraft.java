// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.client;

import net.minecraft.server.level.*;

/** One process stands for the client and its integrated server, so the local player is the server's. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer f_91074_;
    public Object f_91080_;
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
