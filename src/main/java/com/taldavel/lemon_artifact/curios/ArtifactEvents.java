/*
 * Reacts to Forge living, player, block and Curios events to apply the effects of worn artifacts,
 * each checked through ArtifactUtils.hasArtifact on the player involved. Per-player state that
 * must outlive a single event, such as cooldowns, the phantom ring timer, weather flight and the
 * memory book's saved inventory, lives in one compound tag inside the player's persistent data,
 * reached through modData. The living tick handler drives the recurring work. It first applies
 * effect extensions queued by onMobEffectAdded, then retries pending memory-book curios restores,
 * then runs the per-player ticks. Two thread-local flags stop handlers from re-triggering
 * themselves when they add effects or break blocks.
 */
package com.taldavel.lemon_artifact.curios;

import com.taldavel.lemon_artifact.menu.PocketCraftingMenu;
import com.taldavel.lemon_artifact.registry.ModItems;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.EnderManAngerEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioDropsEvent;

/**
 * Holds only static handlers and static state; the private constructor keeps it from being
 * instantiated.
 */
public final class ArtifactEvents {
    /**
     * Name of the compound that modData creates inside the player's persistent data; every other
     * key below is stored inside that compound.
     */
    private static final String DATA_KEY = "TaldaVel";
    /**
     * Set by saveInventoryForMemoryBook on death. While it is set, onLivingDrops and onCurioDrops
     * discard the death drops, and onPlayerClone reads it back from the old player.
     */
    private static final String MEMORY_ACTIVE = "MemoryBookActive";
    private static final String MEMORY_INVENTORY = "MemoryBookInventory";
    private static final String MEMORY_CURIOS = "MemoryBookCurios";
    private static final String MEMORY_CURIOS_TAG = "MemoryBookCuriosTag";
    /**
     * Marks saved curios data still waiting to be loaded. restoreMemoryBookCurios clears it only
     * after a load succeeds, so onLivingTick retries on every tick until then.
     */
    private static final String MEMORY_PENDING_RESTORE = "MemoryBookPendingRestore";
    private static final String PHANTOM_ACTIVE = "PhantomRingActive";
    /**
     * Stored as the game mode's name so finishPhantomRing can parse it back, with survival as the
     * fallback.
     */
    private static final String PHANTOM_PREVIOUS_MODE = "PhantomRingPreviousMode";
    /**
     * Tick at which tickPhantomRing ends the ring on its own.
     */
    private static final String PHANTOM_UNTIL = "PhantomRingUntil";
    /**
     * Set and checked directly rather than through useCooldown. It blocks the same shift-jump that
     * started the ring from ending it in the next few ticks.
     */
    private static final String PHANTOM_RESTORE_COOLDOWN = "phantom_ring_restore_cooldown";
    /**
     * Records that flight was granted by the weather idol, so revoking only touches flight that
     * this item gave.
     */
    private static final String WEATHER_FLIGHT = "WeatherIdolFlight";

    /**
     * Fixed modifier ids let updateSpeedModifier remove and re-add the same modifier on every tick
     * instead of adding new ones.
     */
    private static final UUID FLAMINGO_SPEED_ID = UUID.fromString("7227a67e-483f-4db6-b049-5df772ae20d4");
    private static final UUID OIL_SPEED_ID = UUID.fromString("9a4a8791-926d-41ba-911b-f2d2372f24c7");
    private static final UUID FEEDING_SPEED_ID = UUID.fromString("d8022453-9cf2-45e1-8992-9c57282379bf");

    /**
     * Keyed by player UUID: the last seen damage for each armor slot index visited in
     * tickArmorDurability, with -1 meaning there is nothing to compare against.
     */
    private static final Map<UUID, int[]> LAST_ARMOR_DAMAGE = new ConcurrentHashMap<>();
    /**
     * The stack instance last seen in each slot, compared by identity so a swapped-in piece is not
     * mistaken for new damage.
     */
    private static final Map<UUID, ItemStack[]> LAST_ARMOR_PIECE = new ConcurrentHashMap<>();
    /**
     * Filled by queueExtendedEffect and drained by applyPendingEffectExtensions on the target's
     * next living tick.
     */
    private static final Queue<PendingEffectExtension> PENDING_EFFECT_EXTENSIONS = new ConcurrentLinkedQueue<>();
    // Set while a queued extension is applied, so it is not extended again
    private static final ThreadLocal<Boolean> EXTENDING_EFFECT = ThreadLocal.withInitial(() -> false);
    // Set while breaking a vein, so the extra block breaks do not start new veins
    private static final ThreadLocal<Boolean> MINING_VEIN = ThreadLocal.withInitial(() -> false);

    private ArtifactEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        applyPendingEffectExtensions(entity);
        if (!(entity instanceof Player player)) {
            return;
        }
        // The curios restore is attempted only for server players, and it does nothing unless the
        // pending flag is set.
        if (player instanceof ServerPlayer serverPlayer) {
            restoreMemoryBookCurios(serverPlayer);
        }
        // tickPlayer runs on both sides and does its own server-side split.
        tickPlayer(player);
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player && ArtifactUtils.hasArtifact(player, ModItems.FROG_FOOT)) {
            // Zeroing both the distance and the multiplier leaves a frog foot wearer with no fall
            // damage.
            event.setDistance(0.0F);
            event.setDamageMultiplier(0.0F);
        }
    }

    /**
     * Public entry point for a key press. Passing true is what allows the mussel dash, which a
     * plain shift-jump cannot trigger.
     */
    public static void handleShiftJumpKey(ServerPlayer player) {
        handleShiftJump(player, true);
    }

    /**
     * Tries one action in a fixed priority: end an active phantom ring, start the phantom ring,
     * mussel dash (key press only), then open the hammer's crafting menu. The first action that
     * applies returns, so a player wearing both the ring and the hammer never gets the menu while
     * the ring's cooldown is free.
     */
    private static void handleShiftJump(ServerPlayer player, boolean fromKeyPress) {
        if (isPhantomActive(player)) {
            // While the ring is active, a shift-jump can only end it, and only once the clock has
            // reached the stamp that startPhantomRing set 5 ticks after the start. Before that,
            // the jump does nothing.
            if (player.m_9236_().m_46467_() >= modData(player).m_128454_(PHANTOM_RESTORE_COOLDOWN)) {
                finishPhantomRing(player, true);
            }
            return;
        }
        // useCooldown both checks and arms the cooldown, so it sits last in the condition. A
        // failed artifact check short-circuits and leaves the cooldown untouched.
        if (ArtifactUtils.hasArtifact(player, ModItems.PHANTOM_RING) && useCooldown(player, "phantom_ring_jump", 20)) {
            startPhantomRing(player);
            return;
        }
        // Same ordering as above: the 40-tick mussel cooldown is armed only when the key-press,
        // m_20069_ and artifact checks have all passed.
        if (fromKeyPress && player.m_20069_() && ArtifactUtils.hasArtifact(player, ModItems.MUSSEL) && useCooldown(player, "mussel_dash", 40)) {
            dashWithMussel(player);
            return;
        }
        if (ArtifactUtils.hasArtifact(player, ModItems.HAMMER) && useCooldown(player, "hammer_crafting", 20)) {
            // Opens a PocketCraftingMenu for this player. Its title is the name of a block taken
            // from Blocks.
            player.m_5893_(new SimpleMenuProvider(
                    (containerId, inventory, menuPlayer) -> new PocketCraftingMenu(
                            containerId,
                            inventory,
                            menuPlayer
                    ),
                    Blocks.f_50091_.m_49954_()
            ));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12490_.get(), SoundSource.PLAYERS, 0.5F, 1.2F);
        }
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        // A jump made while m_6144_ holds goes through the same handler with fromKeyPress false,
        // so it can do everything except the mussel dash.
        if (event.getEntity() instanceof ServerPlayer player && player.m_6144_()) {
            handleShiftJump(player, false);
        }
    }

    /**
     * The incoming effect is not changed here. A longer copy is queued and added on the target's
     * next tick.
     */
    @SubscribeEvent
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        // Adding the extended copy fires this event again, and the flag keeps that second event
        // from being extended.
        if (EXTENDING_EFFECT.get()) {
            return;
        }
        LivingEntity entity = event.getEntity();
        MobEffectInstance effect = event.getEffectInstance();
        // Skips null effects, effects for which m_267577_ holds, and durations of 1 tick or less.
        if (effect == null || effect.m_267577_() || effect.m_19557_() <= 1) {
            return;
        }
        // Scorpion flask: 1.3 times the duration for its own wearer, for effects whose m_19486_
        // check holds.
        if (entity instanceof Player player
                && ArtifactUtils.hasArtifact(player, ModItems.SCORPION_FLASK)
                && effect.m_19544_().m_19486_()) {
            queueExtendedEffect(entity, effect, 1.3, event.getEffectSource());
        }

        // Both branches can queue an extension for the same event. Each queued copy is built from
        // the original duration, not from the other copy.
        Player sourcePlayer = sourcePlayer(event.getEffectSource());
        // Snake dust bag: doubles MobEffects.f_19614_ on any target, when it comes from the wearer
        // directly or from the wearer's projectile.
        if (sourcePlayer != null
                && ArtifactUtils.hasArtifact(sourcePlayer, ModItems.SNAKE_DUST_BAG)
                && effect.m_19544_() == MobEffects.f_19614_) {
            queueExtendedEffect(entity, effect, 2.0, event.getEffectSource());
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Applies when the source's m_7640_ entity is an AbstractArrow and its m_7639_ entity is a
        // raven feather wearer. The amount rises by a quarter, so 8.0 becomes 10.0.
        if (event.getSource().m_7640_() instanceof AbstractArrow
                && event.getSource().m_7639_() instanceof Player player
                && ArtifactUtils.hasArtifact(player, ModItems.RAVEN_FEATHER)) {
            event.setAmount(event.getAmount() * 1.25F);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Gunpowder bag doubles the damaged entity's m_20094_ value only when it is already above
        // zero, so 60 becomes 120 and 0 stays 0.
        if (event.getSource().m_7639_() instanceof Player player
                && ArtifactUtils.hasArtifact(player, ModItems.GUNPOWDER_BAG)
                && event.getEntity().m_20094_() > 0) {
            event.getEntity().m_7311_(event.getEntity().m_20094_() * 2);
        }
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        ItemStack used = event.getItem();
        // Only items whose m_41472_ check holds get past this point. The bracelet applies even if
        // the food properties are null, but the doll needs them.
        if (!used.m_41720_().m_41472_()) {
            return;
        }
        FoodProperties food = used.m_41720_().m_41473_();
        if (ArtifactUtils.hasArtifact(player, ModItems.GOD_BRACELET)) {
            // Adds 2 to the m_6103_ value, capped at 20.
            player.m_7911_(Math.min(20.0F, player.m_6103_() + 2.0F));
        }
        if (food != null && ArtifactUtils.hasArtifact(player, ModItems.SATURATION_DOLL)) {
            // Extra nutrition is half of food.m_38744_() rounded, but at least 1. For example, 5
            // gives round(2.5) = 3, 1 gives round(0.5) = 1, and 0 gives max(1, 0) = 1.
            int extraNutrition = Math.max(1, Math.round(food.m_38744_() * 0.5F));
            player.m_36324_().m_38707_(extraNutrition, food.m_38745_());
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        // A dying memory-book wearer only has the inventory saved before the return, so kill
        // rewards are never checked for a player's own death in this case.
        if (victim instanceof ServerPlayer player && ArtifactUtils.hasArtifact(player, ModItems.MEMORY_BOOK)) {
            saveInventoryForMemoryBook(player);
            return;
        }
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            // Gives a 3% chance, per enemy kill, of one item from Items.f_42436_.
            if (isEnemy(victim) && ArtifactUtils.hasArtifact(player, ModItems.GOLDEN_SEED) && player.m_217043_().m_188501_() < 0.03F) {
                ArtifactUtils.giveOrDrop(player, new ItemStack(Items.f_42436_));
            }
            // Every non-player kill advances all three kill marks. Each mark keeps its own count
            // on its own stack.
            if (isMobKill(victim)) {
                tickKillMark(player, ModItems.HELL_HUNTER_MARK, 100, new ItemStack(Items.f_42418_));
                tickKillMark(player, ModItems.THIEF_MARK, 40, new ItemStack(Items.f_42616_, 60));
                tickKillMark(player, ModItems.EATER_MARK, 25, new ItemStack(Items.f_42580_, 50));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // The inventory was already saved into MEMORY_INVENTORY, so the drops are discarded,
        // cleared and cancelled. Otherwise they would reach the world as well as being restored.
        if (event.getEntity() instanceof Player player && modData(player).m_128471_(MEMORY_ACTIVE)) {
            for (ItemEntity drop : event.getDrops()) {
                drop.m_146870_();
            }
            event.getDrops().clear();
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onCurioDrops(CurioDropsEvent event) {
        // Same treatment for Curios drops, which come back through MEMORY_CURIOS. This handler
        // clears the list but does not cancel the event.
        if (event.getEntity() instanceof Player player && modData(player).m_128471_(MEMORY_ACTIVE)) {
            for (ItemEntity drop : event.getDrops()) {
                drop.m_146870_();
            }
            event.getDrops().clear();
        }
    }

    /**
     * Moves memory-book data from the dead player to the respawned one. The main inventory is
     * loaded at once, while the curios data is copied with the pending flag and loaded now if
     * possible, otherwise on later ticks.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        CompoundTag oldData = modData(event.getOriginal());
        if (!oldData.m_128471_(MEMORY_ACTIVE)) {
            return;
        }
        // 9 and 10 are the NBT type ids for a list and a compound, so this reads a list of
        // compound entries.
        if (oldData.m_128425_(MEMORY_INVENTORY, 9)) {
            player.m_150109_().m_36035_(oldData.m_128437_(MEMORY_INVENTORY, 10));
        }
        CompoundTag newData = modData(player);
        if (oldData.m_128425_(MEMORY_CURIOS, 9)) {
            newData.m_128365_(MEMORY_CURIOS, oldData.m_128437_(MEMORY_CURIOS, 10).m_6426_());
            newData.m_128379_(MEMORY_PENDING_RESTORE, true);
        }
        if (oldData.m_128441_(MEMORY_CURIOS_TAG)) {
            newData.m_128365_(MEMORY_CURIOS_TAG, oldData.m_128423_(MEMORY_CURIOS_TAG).m_6426_());
            newData.m_128379_(MEMORY_PENDING_RESTORE, true);
        }
        // Attempts the curios restore right away. If it fails, the pending flag stays on the new
        // player for onLivingTick to retry.
        restoreMemoryBookCurios(player);
        // The old player's keys are removed only after everything has been handed over.
        oldData.m_128473_(MEMORY_ACTIVE);
        oldData.m_128473_(MEMORY_INVENTORY);
        oldData.m_128473_(MEMORY_CURIOS);
        oldData.m_128473_(MEMORY_CURIOS_TAG);
        oldData.m_128473_(MEMORY_PENDING_RESTORE);
    }

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (ArtifactUtils.hasArtifact(player, ModItems.SHIELDBEARER_GOBLET)) {
            // The shieldbearer goblet grants MobEffects.f_19600_ for 40 ticks at amplifier 0 on
            // each block.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 0, false, true, true));
        }
        if (ArtifactUtils.hasArtifact(player, ModItems.TURTLE_SHELL) && event.getDamageSource().m_7639_() instanceof LivingEntity attacker) {
            // The push vector runs from the player toward the attacker. When its m_82556_ value is
            // 0.0001 or less, nothing is pushed; otherwise the x and z of its m_82541_ form are
            // used with a fixed vertical part of 0.25.
            Vec3 push = attacker.m_20182_().m_82546_(player.m_20182_());
            if (push.m_82556_() > 0.0001D) {
                push = push.m_82541_();
                attacker.m_5997_(push.f_82479_, 0.25D, push.f_82481_);
                attacker.f_19864_ = true;
            }
        }
    }

    @SubscribeEvent
    public static void onEnderPearl(EntityTeleportEvent.EnderPearl event) {
        if (ArtifactUtils.hasArtifact(event.getPlayer(), ModItems.ENDER_TOOTH)) {
            // The ender tooth sets the pearl teleport's attack damage to zero.
            event.setAttackDamage(0.0F);
        }
    }

    @SubscribeEvent
    public static void onEndermanAnger(EnderManAngerEvent event) {
        if (ArtifactUtils.hasArtifact(event.getPlayer(), ModItems.ENDER_TOOTH)) {
            // Cancelling the event keeps endermen from being angered at an ender tooth wearer.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // A second frog foot effect: attacks whose source is of DamageTypes.f_268671_ are
        // cancelled outright.
        if (event.getEntity() instanceof Player player
                && event.getSource().m_276093_(DamageTypes.f_268671_)
                && ArtifactUtils.hasArtifact(player, ModItems.FROG_FOOT)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingTarget(LivingChangeTargetEvent event) {
        // Only a mob of MobType.f_21641_ is stopped from targeting the evil eye doll wearer, and
        // not while its m_21188_ entity is that same player.
        if (event.getNewTarget() instanceof Player player
                && event.getEntity().m_6336_() == MobType.f_21641_
                && ArtifactUtils.hasArtifact(player, ModItems.EVIL_EYE_DOLL)
                && event.getEntity().m_21188_() != player) {
            // The target is cleared and the event is cancelled, so the mob keeps no new target.
            event.setNewTarget(null);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onOreBreak(BlockEvent.BreakEvent event) {
        // Blocks broken from inside mineOreVein return here because of MINING_VEIN.
        if (MINING_VEIN.get() || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // A vein starts only for a server player wearing the miner stone who breaks a block in the
        // Forge ores tag. The broken block itself is left to the normal break.
        if (!(event.getPlayer() instanceof ServerPlayer player)
                || !ArtifactUtils.hasArtifact(player, ModItems.MINER_STONE)
                || !event.getState().m_204336_(Tags.Blocks.ORES)) {
            return;
        }
        mineOreVein(level, player, event.getPos(), event.getState());
    }

    /**
     * Movement modifiers and widow silk run on both sides. Auras run when f_19797_ is a multiple
     * of 40 and weather flight when it is a multiple of 20, while the phantom ring and armor
     * checks run on every tick. All four run only when serverSide is true, which is also what
     * makes the ServerPlayer casts valid.
     */
    private static void tickPlayer(Player player) {
        boolean serverSide = !player.m_9236_().m_5776_();
        tickMovementModifiers(player);
        tickWidowSilk(player);
        if (serverSide && player.f_19797_ % 40 == 0) {
            tickAuras(player);
        }
        if (serverSide && player.f_19797_ % 20 == 0) {
            tickWeatherFlight((ServerPlayer) player);
        }
        if (serverSide) {
            tickPhantomRing((ServerPlayer) player);
            tickArmorDurability(player);
        }
    }

    /**
     * Recomputes three speed modifiers from the current state on every tick. Each one is removed
     * and re-added only while its condition holds, so it disappears on the first tick that the
     * condition is false.
     */
    private static void tickMovementModifiers(Player player) {
        ItemStack useItem = player.m_21211_();
        // Flamingo feather: applies while m_6117_ holds and the m_21211_ stack is a
        // ProjectileWeaponItem or a TridentItem.
        boolean usingRanged = player.m_6117_()
                && ArtifactUtils.hasArtifact(player, ModItems.FLAMINGO_FEATHER)
                && (useItem.m_41720_() instanceof ProjectileWeaponItem
                || useItem.m_41720_() instanceof TridentItem);
        boolean usingFood = player.m_6117_()
                && ArtifactUtils.hasArtifact(player, ModItems.OIL)
                && useItem.m_41720_().m_41472_();
        // Feeding amulet: applies when m_38702_ on the player's food data is 6 or less.
        boolean lowFood = ArtifactUtils.hasArtifact(player, ModItems.FEEDING_AMULET)
                && player.m_36324_().m_38702_() <= 6;

        // MULTIPLY_TOTAL multiplies the final speed by one plus the amount. So 4.0 gives five
        // times the speed, 2.0 gives three times, and 0.8 gives 1.8 times.
        updateSpeedModifier(player, FLAMINGO_SPEED_ID, "Flamingo feather draw speed", usingRanged, 4.0D);
        updateSpeedModifier(player, OIL_SPEED_ID, "Oil eating speed", usingFood, 2.0D);
        updateSpeedModifier(player, FEEDING_SPEED_ID, "Feeding amulet low hunger speed", lowFood, 0.8D);
    }

    /**
     * Runs on both sides. When f_19862_ holds and neither m_20096_ nor m_6144_ holds, vertical
     * motion is set to a fixed 0.22 with x and z kept, and f_19789_ is reset to 0.
     */
    private static void tickWidowSilk(Player player) {
        if (!ArtifactUtils.hasArtifact(player, ModItems.WIDOW_SILK)) {
            return;
        }
        if (player.f_19862_ && !player.m_20096_() && !player.m_6144_()) {
            Vec3 motion = player.m_20184_();
            player.m_20334_(motion.f_82479_, 0.22D, motion.f_82481_);
            player.f_19789_ = 0.0F;
        }
    }

    /**
     * Called every 40 ticks while each effect lasts 80, so the effects stay refreshed with overlap
     * as long as targets remain in range.
     */
    private static void tickAuras(Player player) {
        if (ArtifactUtils.hasArtifact(player, ModItems.RUBY)) {
            applyAura(player, 5.0, MobEffects.f_19605_, 0, ArtifactEvents::isFriendlyToPlayer);
        }
        if (ArtifactUtils.hasArtifact(player, ModItems.WIND_PENDANT)) {
            applyAura(player, 5.0, MobEffects.f_19596_, 1, ArtifactEvents::isFriendlyToPlayer);
        }
        if (ArtifactUtils.hasArtifact(player, ModItems.WITHER_CURSE)) {
            // The wither curse predicate accepts anything but the owner, which applyAura already
            // excludes, so it affects every living entity within 10.
            applyAura(player, 10.0, MobEffects.f_19615_, 0, (owner, target) -> target != owner);
        }
        if (ArtifactUtils.hasArtifact(player, ModItems.LOYAL_BONE)) {
            // Tamed animals for which m_21830_ holds against the player get MobEffects.f_19600_ at
            // amplifier 3. There is no distance check here, so the range is the whole box inflated
            // by 32.
            AABB box = player.m_20191_().m_82400_(32.0);
            for (TamableAnimal animal : player.m_9236_().m_6443_(TamableAnimal.class, box, animal -> animal.m_6084_() && animal.m_21830_(player))) {
                animal.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 80, 3, false, true, true));
            }
        }
    }

    /**
     * The box lookup is only a coarse filter, and the squared-distance check trims it to a sphere.
     * For radius 5, m_20280_ is compared against 25.
     */
    private static void applyAura(Player owner, double radius, MobEffect effect, int amplifier, AuraPredicate predicate) {
        double radiusSqr = radius * radius;
        AABB box = owner.m_20191_().m_82400_(radius);
        for (LivingEntity target : owner.m_9236_().m_6443_(LivingEntity.class, box, entity -> entity.m_6084_() && entity != owner)) {
            if (owner.m_20280_(target) <= radiusSqr && predicate.test(owner, target)) {
                target.m_7292_(new MobEffectInstance(effect, 80, amplifier, false, true, true));
            }
        }
    }

    /**
     * Grants the f_35936_ ability while the idol is worn and m_46470_ holds on the level. It skips
     * players who already have the ability or for whom m_7500_ or m_5833_ holds.
     */
    private static void tickWeatherFlight(ServerPlayer player) {
        CompoundTag data = modData(player);
        boolean active = ArtifactUtils.hasArtifact(player, ModItems.WEATHER_IDOL) && player.m_9236_().m_46470_();
        if (active && !player.m_150110_().f_35936_ && !player.m_7500_() && !player.m_5833_()) {
            player.m_150110_().f_35936_ = true;
            data.m_128379_(WEATHER_FLIGHT, true);
            player.m_6885_();
        } else if (!active && data.m_128471_(WEATHER_FLIGHT)) {
            data.m_128473_(WEATHER_FLIGHT);
            if (!player.m_7500_() && !player.m_5833_()) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                player.m_6885_();
            }
        }
    }

    /**
     * Ends and consumes the ring once the clock reaches PHANTOM_UNTIL, which startPhantomRing set
     * 6000 ticks after the start.
     */
    private static void tickPhantomRing(ServerPlayer player) {
        if (!isPhantomActive(player)) {
            return;
        }
        long now = player.m_9236_().m_46467_();
        CompoundTag data = modData(player);
        if (now >= data.m_128454_(PHANTOM_UNTIL)) {
            finishPhantomRing(player, true);
        }
    }

    /**
     * Tracks each armor slot's damage between ticks and, with the knight brooch, refunds part of
     * any increase. Tracking runs even without the brooch, so damage taken after it is put on is
     * measured from a known value.
     */
    private static void tickArmorDurability(Player player) {
        int[] previous = LAST_ARMOR_DAMAGE.computeIfAbsent(player.m_20148_(), ignored -> new int[4]);
        ItemStack[] pieces = LAST_ARMOR_PIECE.computeIfAbsent(player.m_20148_(), ignored -> new ItemStack[4]);
        int index = 0;
        boolean active = ArtifactUtils.hasArtifact(player, ModItems.KNIGHT_BROOCH);
        for (ItemStack armor : player.m_150109_().f_35975_) {
            if (!armor.m_41763_()) {
                // A slot holding an item that cannot take damage resets to -1, so the next
                // damageable piece is measured from its own damage.
                previous[index++] = -1;
                continue;
            }
            int current = armor.m_41773_();
            // A piece swapped in for another is measured from its own damage
            int last = pieces[index] == armor ? previous[index] : -1;
            pieces[index] = armor;
            if (active && last >= 0 && current > last) {
                // Refund a fifth of the new damage, the remainder by chance
                int increase = current - last;
                // For example, an increase of 7 refunds 7 / 5 = 1, plus one more when m_188503_(5)
                // returns 0 or 1, since 7 % 5 = 2.
                int refund = increase / 5;
                if (player.m_217043_().m_188503_(5) < increase % 5) {
                    refund++;
                }
                if (refund > 0) {
                    // Damage is never lowered below 0.
                    current = Math.max(0, current - refund);
                    armor.m_41721_(current);
                }
            }
            // Stores the damage after the refund, so the refunded part is not seen as new damage
            // on the next tick.
            previous[index++] = current;
        }
    }

    /**
     * Removing by id before adding keeps at most one modifier with this id on the attribute,
     * however many ticks call this method.
     */
    private static void updateSpeedModifier(Player player, UUID id, String name, boolean active, double amount) {
        AttributeInstance attribute = player.m_21051_(Attributes.f_22279_);
        if (attribute == null) {
            return;
        }
        attribute.m_22120_(id);
        if (active) {
            attribute.m_22118_(new AttributeModifier(id, name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    // The longer effect is applied on the target's next tick, outside the effect event
    private static void queueExtendedEffect(LivingEntity target, MobEffectInstance original, double multiplier, Entity source) {
        // Rounds the multiplied duration up, but keeps it at least one tick longer than the
        // original. For example, 200 at 1.3 gives 260, 3 at 1.3 gives ceil(3.9) = 4, and 100 at
        // 2.0 gives 200.
        int duration = Math.max(original.m_19557_() + 1, (int) Math.ceil(original.m_19557_() * multiplier));
        MobEffectInstance extended = new MobEffectInstance(
                original.m_19544_(),
                duration,
                original.m_19564_(),
                original.m_19571_(),
                original.m_19572_(),
                original.m_19575_()
        );
        // The curative items are carried over, so the longer copy can be cured the same way as the
        // original.
        extended.setCurativeItems(original.getCurativeItems());
        PENDING_EFFECT_EXTENSIONS.add(new PendingEffectExtension(target, extended, source));
    }

    /**
     * Scans the whole queue for each ticking living entity. Entries whose target fails the
     * m_213877_ or m_6084_ checks are dropped whichever entity is ticking, entries for other
     * targets are kept, and this entity's entries are added and removed.
     */
    private static void applyPendingEffectExtensions(LivingEntity entity) {
        PENDING_EFFECT_EXTENSIONS.removeIf(pending -> {
            if (pending.target().m_213877_() || !pending.target().m_6084_()) {
                return true;
            }
            if (pending.target() != entity) {
                return false;
            }
            EXTENDING_EFFECT.set(true);
            // The try/finally resets the flag even if adding the effect throws, so later effect
            // events are not skipped by a stale flag.
            try {
                entity.m_147207_(pending.effect(), pending.source());
            } finally {
                EXTENDING_EFFECT.set(false);
            }
            return true;
        });
    }

    /**
     * Builds a direction from yaw and pitch, converting degrees to radians, and scales it to
     * length 3. Facing yaw 0 and pitch 0, x = 0, y = 0 and z = 1, so the push is (0, 0, 3).
     */
    private static void dashWithMussel(ServerPlayer player) {
        float yRot = player.m_146908_();
        float xRot = player.m_146909_();
        float x = -Mth.m_14031_(yRot * ((float) Math.PI / 180.0F)) * Mth.m_14089_(xRot * ((float) Math.PI / 180.0F));
        float y = -Mth.m_14031_(xRot * ((float) Math.PI / 180.0F));
        float z = Mth.m_14089_(yRot * ((float) Math.PI / 180.0F)) * Mth.m_14089_(xRot * ((float) Math.PI / 180.0F));
        // The vector is already unit length in exact arithmetic. Dividing by the computed length
        // removes float error, so the push has length equal to strength.
        float length = Mth.m_14116_(x * x + y * y + z * z);
        float strength = 3.0F;
        x = x * (strength / length);
        y = y * (strength / length);
        z = z * (strength / length);
        player.m_5997_(x, y, z);
        player.m_204079_(20);
        // When m_20096_ holds, the player is also moved up by about 1.2 through m_6478_.
        if (player.m_20096_()) {
            player.m_6478_(MoverType.SELF, new Vec3(0.0, 1.1999999284744263, 0.0));
        }
        player.f_19864_ = true;
        player.m_9236_().m_6269_(null, player, SoundEvents.f_12519_, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Particles are sent only when the level is a ServerLevel.
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123776_, player.m_20185_(), player.m_20227_(0.5D), player.m_20189_(), 24, 0.6D, 0.5D, 0.6D, 0.12D);
            level.m_8767_(ParticleTypes.f_123795_, player.m_20185_(), player.m_20227_(0.5D), player.m_20189_(), 16, 0.5D, 0.5D, 0.5D, 0.08D);
        }
    }

    /**
     * The count lives in the Kills tag of the found mark's stack. When the count reaches
     * targetKills, the reward is given and the mark is consumed, and the final count is never
     * written. For example, with THIEF_MARK at 40, the 40th kill reads 39, makes 40 and pays out.
     */
    private static void tickKillMark(ServerPlayer player, RegistryObject<Item> item, int targetKills, ItemStack reward) {
        ArtifactUtils.findArtifact(player, item).ifPresent(result -> {
            ItemStack stack = result.stack();
            CompoundTag tag = stack.m_41784_();
            int kills = tag.m_128451_("Kills") + 1;
            if (kills >= targetKills) {
                ArtifactUtils.giveOrDrop(player, reward.m_41777_());
                ArtifactUtils.consumeArtifact(player, item);
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8F, 1.0F);
            } else {
                tag.m_128405_("Kills", kills);
            }
        });
    }

    /**
     * Consumes the book first, so the inventory snapshot is taken after its removal. The snapshot
     * is written as a list into MEMORY_INVENTORY.
     */
    private static void saveInventoryForMemoryBook(ServerPlayer player) {
        ArtifactUtils.consumeArtifact(player, ModItems.MEMORY_BOOK);
        CompoundTag data = modData(player);
        ListTag inventory = new ListTag();
        player.m_150109_().m_36026_(inventory);
        data.m_128365_(MEMORY_INVENTORY, inventory);

        // When there is no Curios inventory, only the main inventory is saved. MEMORY_ACTIVE is
        // still set.
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            data.m_128365_(MEMORY_CURIOS, handler.saveInventory(false));
            data.m_128365_(MEMORY_CURIOS_TAG, handler.writeTag());
        });

        // Set last. This flag is what makes onLivingDrops and onCurioDrops discard the death
        // drops.
        data.m_128379_(MEMORY_ACTIVE, true);
    }

    /**
     * Returns true only when a Curios inventory exists and at least one saved entry was loaded
     * into it, with the tag loaded before the slot contents. Otherwise the keys and the pending
     * flag stay for the next call. The AtomicBoolean is needed because the lambda cannot assign a
     * local variable.
     */
    private static boolean restoreMemoryBookCurios(ServerPlayer player) {
        CompoundTag data = modData(player);
        if (!data.m_128471_(MEMORY_PENDING_RESTORE)) {
            return false;
        }
        AtomicBoolean restored = new AtomicBoolean(false);
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            if (data.m_128441_(MEMORY_CURIOS_TAG)) {
                handler.readTag(data.m_128423_(MEMORY_CURIOS_TAG));
                restored.set(true);
            }
            if (data.m_128425_(MEMORY_CURIOS, 9)) {
                handler.loadInventory(data.m_128437_(MEMORY_CURIOS, 10));
                restored.set(true);
            }
        });
        if (restored.get()) {
            data.m_128473_(MEMORY_CURIOS);
            data.m_128473_(MEMORY_CURIOS_TAG);
            data.m_128473_(MEMORY_PENDING_RESTORE);
        }
        return restored.get();
    }

    /**
     * Saves the current game mode's name, stores the automatic end 6000 ticks ahead and the
     * earliest manual end 5 ticks ahead, then switches the player to spectator.
     */
    private static void startPhantomRing(ServerPlayer player) {
        CompoundTag data = modData(player);
        data.m_128379_(PHANTOM_ACTIVE, true);
        data.m_128359_(PHANTOM_PREVIOUS_MODE, player.f_8941_.m_9290_().m_46405_());
        data.m_128356_(PHANTOM_UNTIL, player.m_9236_().m_46467_() + 6000L);
        data.m_128356_(PHANTOM_RESTORE_COOLDOWN, player.m_9236_().m_46467_() + 5L);
        player.m_143403_(GameType.SPECTATOR);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 1.0F);
    }

    private static void finishPhantomRing(ServerPlayer player, boolean consume) {
        CompoundTag data = modData(player);
        // The stored name is parsed with SURVIVAL as the fallback, and a stored SPECTATOR is also
        // turned into SURVIVAL, so ending the ring never leaves the player in spectator.
        GameType previous = GameType.m_46402_(data.m_128461_(PHANTOM_PREVIOUS_MODE), GameType.SURVIVAL);
        data.m_128473_(PHANTOM_ACTIVE);
        data.m_128473_(PHANTOM_PREVIOUS_MODE);
        data.m_128473_(PHANTOM_UNTIL);
        data.m_128473_(PHANTOM_RESTORE_COOLDOWN);
        player.m_143403_(previous == GameType.SPECTATOR ? GameType.SURVIVAL : previous);
        // Both callers in this class pass true, so the ring is consumed every time the effect
        // ends.
        if (consume) {
            ArtifactUtils.consumeArtifact(player, ModItems.PHANTOM_RING);
        }
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 0.8F);
    }

    private static boolean isPhantomActive(Player player) {
        return modData(player).m_128471_(PHANTOM_ACTIVE);
    }

    /**
     * Breadth-first search over the six neighbours of each position, starting from the origin.
     * Each neighbour that is the same block as the origin and is in the ores tag is queued and
     * broken at once through f_8941_.m_9280_. The limit of 64 is checked before each queued
     * position is expanded.
     */
    private static void mineOreVein(ServerLevel level, ServerPlayer player, BlockPos origin, BlockState originState) {
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(origin);
        visited.add(origin);
        MINING_VEIN.set(true);
        try {
            int mined = 0;
            while (!queue.isEmpty() && mined < 64) {
                BlockPos current = queue.removeFirst();
                for (Direction direction : Direction.values()) {
                    BlockPos next = current.m_121945_(direction);
                    // visited.add returns false for positions already seen, including the origin,
                    // so no position is checked twice.
                    if (!visited.add(next)) {
                        continue;
                    }
                    BlockState state = level.m_8055_(next);
                    // Compares the block type rather than the full state, so the same ore with
                    // different state properties still joins the vein.
                    if (!state.m_60713_(originState.m_60734_()) || !state.m_204336_(Tags.Blocks.ORES)) {
                        continue;
                    }
                    queue.addLast(next);
                    player.f_8941_.m_9280_(next);
                    mined++;
                }
            }
        } finally {
            MINING_VEIN.set(false);
        }
    }

    /**
     * Any player counts as friendly, and a TamableAnimal counts only when m_21824_ holds. Failing
     * those, animals, villagers, golems and allays count. TamableAnimal is checked first, so one
     * that fails m_21824_ returns false even though it is also an Animal.
     */
    private static boolean isFriendlyToPlayer(Player owner, LivingEntity target) {
        if (target instanceof Player) {
            return true;
        }
        if (target instanceof TamableAnimal tamable) {
            return tamable.m_21824_();
        }
        return target instanceof Animal
                || target instanceof AbstractVillager
                || target instanceof AbstractGolem
                || target instanceof Allay;
    }

    private static boolean isEnemy(LivingEntity entity) {
        // Counts as an enemy if it implements Enemy or is of MobType.f_21641_, the same type that
        // onLivingTarget checks.
        return entity instanceof Enemy || entity.m_6336_() == MobType.f_21641_;
    }

    private static boolean isMobKill(LivingEntity entity) {
        // Every non-player death counts toward the kill marks, including passive animals.
        return !(entity instanceof Player);
    }

    /**
     * Returns the source itself when it is a player, or a projectile's m_19749_ entity when that
     * is a player; otherwise it returns null.
     */
    private static Player sourcePlayer(Entity source) {
        if (source instanceof Player player) {
            return player;
        }
        if (source instanceof Projectile projectile && projectile.m_19749_() instanceof Player player) {
            return player;
        }
        return null;
    }

    /**
     * Returns false while the stored tick is still ahead of now; otherwise it stores now plus
     * ticks and returns true. For example, with 20 ticks at time 1000 it stores 1020: a call at
     * 1019 fails and a call at 1020 succeeds. A missing key reads as 0.
     */
    private static boolean useCooldown(Player player, String key, int ticks) {
        CompoundTag data = modData(player);
        long now = player.m_9236_().m_46467_();
        String cooldownKey = key + "_cooldown";
        if (data.m_128454_(cooldownKey) > now) {
            return false;
        }
        data.m_128356_(cooldownKey, now + ticks);
        return true;
    }

    /**
     * Creates the DATA_KEY compound when it is absent or not of type 10 (compound), so callers can
     * write into the returned tag directly.
     */
    private static CompoundTag modData(Player player) {
        CompoundTag persistent = player.getPersistentData();
        if (!persistent.m_128425_(DATA_KEY, 10)) {
            persistent.m_128365_(DATA_KEY, new CompoundTag());
        }
        return persistent.m_128469_(DATA_KEY);
    }

    @FunctionalInterface
    private interface AuraPredicate {
        boolean test(Player owner, LivingEntity target);
    }

    /**
     * One queued extension: the target, the longer effect to add, and the source that is passed
     * back to the add call.
     */
    private record PendingEffectExtension(LivingEntity target, MobEffectInstance effect, Entity source) {
    }
}
