// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public ItemStack useItem = ItemStack.f_41583_;
    public RandomSource random = new RandomSource();
    public MobType mobType = MobType.UNDEFINED;
    public LivingEntity lastHurtByMob;
    public float health = 20.0F, absorption;
    public int autoSpinAttackTicks;

    public LivingEntity(Level level) {
        super(level);
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    /**
     * Creates any missing attribute here, while Minecraft gives null for one the entity lacks.
     */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public ItemStack m_21211_() { return useItem; }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public RandomSource m_217043_() { return random; }
    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { absorption = Math.max(0.0F, amount); }
    public MobType m_6336_() { return mobType; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_204079_(int ticks) { autoSpinAttackTicks = ticks; }
    public void m_7292_(MobEffectInstance effect) { m_147207_(effect, null); }

    /** Posts MobEffectEvent.Added, then keeps the stronger or longer instance. */
    public void m_147207_(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, effect, source));
        // A weaker but longer effect is dropped here, while Minecraft keeps it hidden to resume
        // after the stronger one ends.
        if (old == null || effect.m_19564_() > old.m_19564_()
                || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            effects.put(effect.m_19544_(), effect);
        }
    }

}
