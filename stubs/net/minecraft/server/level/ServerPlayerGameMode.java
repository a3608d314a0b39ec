// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.level.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    GameType type = GameType.SURVIVAL;

    ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType m_9290_() { return type; }

    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        // Sets air without the drops or game-mode checks of Minecraft's destroyBlock.
        level.setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }
}
