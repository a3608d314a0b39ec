// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this);
    public final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(String name, TagKey<Block>... tags) {
        this.name = name;
        // Tags are fixed at construction here; Minecraft fills block tags from data packs.
        this.tags = Set.of(tags);
    }

    public MutableComponent m_49954_() { return Component.m_237115_("block.minecraft." + name); }
    public BlockState defaultBlockState() { return defaultState; }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }
}
