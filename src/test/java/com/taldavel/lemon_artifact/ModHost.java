/*
 * Base class for the mod's tests. Its static block loads the mod once and registers a "ring"
 * validator for another mod. Each test instance builds its own level and logs one player into it.
 * After each test the config and the "onecell" flag are reset, and helpers post events, reach
 * Curios inventories, equip, spawn entities and build damage sources, effects and fixed random
 * draws.
 */
package com.taldavel.lemon_artifact;

import com.taldavel.lemon_artifact.client.*;
import com.taldavel.lemon_artifact.config.*;
import com.taldavel.lemon_artifact.curios.*;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Loads the mod once as the host does; each test gets a new level with one logged-in player. */
abstract class ModHost {
    static {
        try {
            // The load can throw a checked ReflectiveOperationException, which a static
            // initializer may not throw, so it is wrapped in ExceptionInInitializerError.
            ModLoader.load(TaldaVel.class, ClientArtifactInput.class);
            // Another mod's validator for its "ring" slot (test data): sticks, or what the artifact slot takes.
            CuriosApi.registerCurioPredicate(new ResourceLocation("othermod:sticks"),
                    result -> result.stack().m_150930_(Items.STICK) || CuriosIntegration.isArtifactCompatible(result.stack(), null));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final ServerLevel level = new ServerLevel();
    /**
     * Field order matters: join adds to level, so level must be set first. JUnit's default
     * lifecycle makes a new instance, so a new pair, for each test method.
     */
    final ServerPlayer player = join(new ServerPlayer(level));

    @AfterEach
    void restoreDefaults() {
        // Tests change config values and mark "onecell" as loaded; undoing both keeps later tests
        // from seeing that state.
        TaldaVelConfig.SPEC.load(Map.of());
        ModList.get().loaded.remove("onecell");
    }

    static <E extends Event> E post(E event) {
        // The same event is returned so callers can read fields that handlers changed, such as a
        // fall distance or a canceled flag.
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    ServerPlayer join(ServerPlayer joining) {
        // The entity is in the level before its login event, so login handlers can work on it
        // there.
        level.addFreshEntity(joining);
        post(new PlayerEvent.PlayerLoggedInEvent(joining));
        return joining;
    }

    static ICuriosItemHandler curios(LivingEntity entity) {
        // Throws if the entity has no Curios inventory.
        return CuriosApi.getCuriosInventory(entity).resolve().orElseThrow();
    }

    ItemStack wear(RegistryObject<Item> artifact) {
        ItemStack stack = new ItemStack(artifact.get());
        // A refused equip fails the test here; the stack is returned so tests can check its tag or
        // find it again by identity.
        assertTrue(curios(player).equip("artifact", stack));
        return stack;
    }

    <E extends Entity> E spawn(E entity, double x) {
        // Only x is set, with y and z at 0, so tests place entities along one axis.
        entity.position = new Vec3(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    static DamageSource hit(String type, Entity direct, Entity cause) {
        // Direct and cause may both be null for sourceless hits such as cactus.
        return new DamageSource(new ResourceLocation(type), direct, cause);
    }

    static MobEffectInstance effect(MobEffect effect, int ticks) {
        // Builds an effect with the given ticks, 0 for its second value and the three flags false,
        // true, true.
        return new MobEffectInstance(effect, ticks, 0, false, true, true);
    }

    /** Draws that always give the value (and the highest index). */
    static RandomSource draws(double value) {
        return new RandomSource() {
            // draws(0.0149) answers 0.0149 as a double and as a float, and m_188503_(n) always
            // answers n - 1.
            public double m_188500_() { return value; }
            public float m_188501_() { return (float) value; }
            public int m_188503_(int bound) { return bound - 1; }
        };
    }

    static class Zombie extends LivingEntity implements Enemy {
        Zombie(Level level) {
            super(level);
            // A LivingEntity marked Enemy with mob type f_21641_, used where a test needs a
            // hostile or undead target.
            mobType = MobType.f_21641_;
        }
    }
}
