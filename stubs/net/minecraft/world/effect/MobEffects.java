// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(true), f_19600_ = new MobEffect(true), f_19605_ = new MobEffect(true);
    public static final MobEffect f_19614_ = new MobEffect(false), f_19615_ = new MobEffect(false);
}
