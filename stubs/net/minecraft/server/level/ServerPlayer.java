// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
    @Override
    public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }

    /** Creative and spectator may fly, and a spectator flies; survival and adventure do neither. */
    public boolean m_143403_(GameType type) {
        if (f_8941_.type == type) return false;
        f_8941_.type = type;
        m_150110_().f_35936_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        m_150110_().f_35935_ = type == GameType.SPECTATOR || m_150110_().f_35936_ && m_150110_().f_35935_;
        return true;
    }
}
