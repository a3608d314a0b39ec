// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    protected final Level level;
    public Vec3 position = Vec3.ZERO, motion = Vec3.ZERO, stuckSpeedMultiplier = Vec3.ZERO;
    public int f_19797_, fireTicks;
    public boolean f_19864_, f_19862_, onGround, inWater, shiftKeyDown, removed;
    public float f_19789_, yRot, xRot;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(position.f_82480_), (int) Math.floor(m_20189_())); }
    public double m_20185_() { return position.f_82479_; }
    /**
     * The height is fixed at 1.8 for every entity here, while Minecraft uses each entity's own
     * height.
     */
    public double m_20227_(double heightScale) { return position.f_82480_ + 1.8 * heightScale; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { motion = motion.add(x, y, z); }
    /**
     * Moves by the whole vector with no collision, unlike Minecraft's move.
     */
    public void m_6478_(MoverType type, Vec3 by) { position = position.add(by.f_82479_, by.f_82480_, by.f_82481_); }
    public double m_20280_(Entity other) { return position.m_82546_(other.position).m_82556_(); }
    public int m_20094_() { return fireTicks; }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public boolean m_20069_() { return inWater; }
    public boolean m_20096_() { return onGround; }
    public boolean m_6144_() { return shiftKeyDown; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * A fixed 0.6 by 1.8 box for every entity type.
     */
    public AABB m_20191_() {
        return new AABB(m_20185_() - 0.3, position.f_82480_, m_20189_() - 0.3, m_20185_() + 0.3, position.f_82480_ + 1.8, m_20189_() + 0.3);
    }

    /** What a cobweb does to an entity inside it. */
    public void makeStuckInBlock(BlockState state, Vec3 speedMultiplier) {
        f_19789_ = 0.0F;
        stuckSpeedMultiplier = speedMultiplier;
    }
}
