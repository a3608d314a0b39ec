// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /** Particles are for the clients' renderer: none here. */
    public int m_8767_(ResourceLocation particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }
}
