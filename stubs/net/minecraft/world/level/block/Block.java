// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this);
    public final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(String name, TagKey<Block>... tags) {
        this.name = name;
        this.tags = Set.of(tags);
    }

    public MutableComponent m_49954_() { return Component.m_237115_("block.minecraft." + name); }
    public BlockState defaultBlockState() { return defaultState; }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }
}
