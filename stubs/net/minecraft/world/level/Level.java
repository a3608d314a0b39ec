// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

import top.theillusivec4.curios.api.*;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;
    public long gameTime;
    public boolean thundering;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public long m_46467_() { return gameTime; }
    public boolean m_46470_() { return thundering; }
    public boolean m_5776_() { return clientSide; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    /** Sounds reach no one here. */
    public void m_5594_(Player player, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
    }

    /**
     * Does nothing here; Minecraft plays the sound at the entity.
     */
    public void m_6269_(Player player, Entity entity, ResourceLocation sound, SoundSource source, float volume, float pitch) {
    }

    /** An entity joins the level; Curios attaches its inventory then. */
    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof LivingEntity living) CuriosApi.attach(living);
    }

    /** One game tick: the clock, then every living entity's tick event. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            // Only the counter and the event run here, none of the entity's own tick logic as in
            // Minecraft.
            entity.f_19797_++;
            if (entity instanceof LivingEntity living) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
        }
    }
}
