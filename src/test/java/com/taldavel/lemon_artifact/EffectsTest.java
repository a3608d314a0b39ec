/*
 * Equips artifacts on ModHost's player, then posts events or ticks the level and checks the
 * numbers that come out. Each test covers one artifact or a small group that share a trigger.
 * Random draws are fixed with ModHost.draws so that chance-based effects are repeatable. Entities
 * are placed with spawn at chosen x positions to test reach and ownership.
 */
package com.taldavel.lemon_artifact;

import com.taldavel.lemon_artifact.curios.*;
import com.taldavel.lemon_artifact.registry.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.*;
import org.junit.jupiter.params.provider.*;

import top.theillusivec4.curios.api.event.*;

import static org.junit.jupiter.api.Assertions.*;

class EffectsTest extends ModHost {
    @Test
    void frogFootCancelsFallDamage() {
        wear(ModItems.FROG_FOOT);
        // A 12-block fall with multiplier 1 must end with distance plus multiplier equal to 0.
        LivingFallEvent fall = post(new LivingFallEvent(player, 12, 1));
        assertEquals(0F, fall.getDistance() + fall.getDamageMultiplier());
        // An attack whose source uses the f_268671_ damage type is cancelled for the wearer, while
        // a cactus hit of the same amount goes through.
        assertTrue(post(new LivingAttackEvent(player, new DamageSource(DamageTypes.f_268671_, null, null), 4)).isCanceled());
        assertFalse(post(new LivingAttackEvent(player, hit("cactus", null, null), 4)).isCanceled());
    }

    @Test
    void scorpionFlaskLengthensBeneficialEffectsOnItsNextTick() {
        wear(ModItems.SCORPION_FLASK);
        // Both effects start at 100 ticks. After one level tick, f_19596_ reads 130 (30 more),
        // while f_19614_ is left at 100.
        player.m_7292_(effect(MobEffects.f_19596_, 100));
        player.m_7292_(effect(MobEffects.f_19614_, 100));
        level.tick();
        assertEquals(130, player.effects.get(MobEffects.f_19596_).m_19557_());
        assertEquals(100, player.effects.get(MobEffects.f_19614_).m_19557_());
    }

    @Test
    void snakeDustBagDoublesPoisonFromTheWearersArrow() {
        wear(ModItems.SNAKE_DUST_BAG);
        Zombie zombie = spawn(new Zombie(level), 3);
        AbstractArrow arrow = new AbstractArrow(level);
        arrow.owner = player;
        // The effect given through an arrow whose owner is the wearer ends at 200, double its 100
        // ticks. The effect given with the player itself as the source stays at 100.
        zombie.m_147207_(effect(MobEffects.f_19614_, 100), arrow);
        zombie.m_147207_(effect(MobEffects.f_19615_, 100), player);
        level.tick();
        assertEquals(200, zombie.effects.get(MobEffects.f_19614_).m_19557_());
        assertEquals(100, zombie.effects.get(MobEffects.f_19615_).m_19557_());
    }

    @Test
    void ravenFeatherArrowsHitHarder() {
        wear(ModItems.RAVEN_FEATHER);
        // An "arrow" hit caused by the wearer raises the hurt amount from 4 to 5.
        assertEquals(5F, post(new LivingHurtEvent(new Zombie(level), hit("arrow", new AbstractArrow(level), player), 4)).getAmount());
    }

    @Test
    void gunpowderBagDoublesTheBurningOfWhatTheWearerDamages() {
        wear(ModItems.GUNPOWDER_BAG);
        Zombie zombie = new Zombie(level);
        // A target already burning for 40 ticks ends at 80 after the wearer damages it.
        zombie.fireTicks = 40;
        post(new LivingDamageEvent(zombie, hit("player", player, player), 2));
        assertEquals(80, zombie.fireTicks);
    }

    @Test
    void speedWhileDrawingEatingOrHungry() {
        wear(ModItems.FLAMINGO_FEATHER);
        wear(ModItems.OIL);
        wear(ModItems.FEEDING_AMULET);
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        // Each tick recomputes the speed value. It is 0.5 while a bow is in use and 0.3 while
        // f_42580_ is in use.
        player.useItem = new ItemStack(Items.BOW);
        level.tick();
        assertEquals(0.5, speed.getValue(), 1e-9);
        player.useItem = new ItemStack(Items.f_42580_);
        level.tick();
        assertEquals(0.3, speed.getValue(), 1e-9);
        player.useItem = ItemStack.f_41583_;
        // Food level 6 still counts as hungry and gives 0.18. At 7 no bonus applies and the value
        // falls back to 0.1, so the ratios are 5, 3 and 1.8.
        player.m_36324_().foodLevel = 6;
        level.tick();
        assertEquals(0.18, speed.getValue(), 1e-9);
        player.m_36324_().foodLevel = 7;
        level.tick();
        assertEquals(0.1, speed.getValue(), 1e-9);
    }

    @Test
    void aurasEveryFortyTicks() {
        List.of(ModItems.RUBY, ModItems.WIND_PENDANT, ModItems.WITHER_CURSE, ModItems.LOYAL_BONE).forEach(this::wear);
        Animal cow = spawn(new Animal(level), 4);
        Zombie zombie = spawn(new Zombie(level), 9);
        TamableAnimal wolf = spawn(new TamableAnimal(level), 30), stray = spawn(new TamableAnimal(level), 2);
        wolf.owner = player.m_20148_();
        stray.owner = new ServerPlayer(level).m_20148_();
        // The player's counter starts at 38, so the first tick leaves every creature bare and the
        // second applies all four auras at once.
        player.f_19797_ = 38;
        level.tick();
        assertTrue(cow.effects.isEmpty());
        level.tick();
        // The cow at x 4 gets f_19596_ (m_19564_ reads 1), f_19605_ and f_19615_. The enemy at x 9
        // gets only f_19615_.
        assertEquals(1, cow.effects.get(MobEffects.f_19596_).m_19564_());
        assertTrue(cow.effects.containsKey(MobEffects.f_19605_) && cow.effects.containsKey(MobEffects.f_19615_));
        assertEquals(List.of(MobEffects.f_19615_), List.copyOf(zombie.effects.keySet()));
        // The player's own wolf is reached even at x 30 and m_19564_ reads 3, but a wolf owned by
        // another player at x 2 gets nothing, and the wearer gets no effect.
        assertEquals(3, wolf.effects.get(MobEffects.f_19600_).m_19564_());
        assertFalse(stray.effects.containsKey(MobEffects.f_19600_));
        assertTrue(player.effects.isEmpty());
    }

    int count(ServerPlayer owner, ItemStack wanted) {
        // Sums stack sizes across the inventory's item list for every stack of the wanted item, so
        // split stacks count together.
        return owner.m_150109_().items.stream().filter(stack -> stack.m_150930_(wanted.m_41720_())).mapToInt(stack -> stack.count).sum();
    }

    @Test
    void goldenSeedSometimesDropsAGoldenAppleForAnEnemy() {
        wear(ModItems.GOLDEN_SEED);
        // Every draw answers 0.029, which passes the seed's chance. Of the two kills only the
        // Enemy's leaves one f_42436_ in the inventory, so the Animal's kill drops nothing.
        player.random = draws(0.029);
        post(new LivingDeathEvent(new Zombie(level), hit("player", player, player)));
        post(new LivingDeathEvent(new Animal(level), hit("player", player, player)));
        assertEquals(1, count(player, new ItemStack(Items.f_42436_)));
    }

    @Test
    void killMarksCountKillsOnTheStackThenPayOut() {
        List<ItemStack> marks = List.of(wear(ModItems.HELL_HUNTER_MARK), wear(ModItems.THIEF_MARK), wear(ModItems.EATER_MARK));
        post(new LivingDeathEvent(new Animal(level), hit("player", player, player)));
        // One kill writes Kills = 1 into each mark's own tag, so the count lives on the stack and
        // not the player.
        marks.forEach(mark -> assertEquals(1, mark.m_41784_().m_128451_("Kills")));
        marks.get(2).m_41784_().m_128405_("Kills", 24);
        // With the Eater Mark preset to 24, the next kill is its 25th. It then pays 50 f_42580_
        // and the mark is no longer worn.
        post(new LivingDeathEvent(new Animal(level), hit("player", player, player)));
        assertEquals(50, count(player, new ItemStack(Items.f_42580_)));
        assertFalse(ArtifactUtils.hasArtifact(player, ModItems.EATER_MARK));
    }

    @Test
    void godBraceletAndSaturationDollOnFinishingFood() {
        wear(ModItems.GOD_BRACELET);
        wear(ModItems.SATURATION_DOLL);
        player.absorption = 17;
        player.m_36324_().foodLevel = 5;
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_42580_)));
        // Absorption goes from 17 to 19 and food from 5 to 9 over the two finishes. One more food
        // finish leaves absorption at 20, not 21.
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.STICK)));
        assertEquals(19F, player.absorption);
        assertEquals(9, player.m_36324_().foodLevel);
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_42580_)));
        assertEquals(20F, player.absorption);
    }

    @Test
    void enderToothPearlsAndEndermen() {
        wear(ModItems.ENDER_TOOTH);
        // With the tooth worn, a pearl teleport that would deal 5 damage deals 0, and an
        // enderman's anger event toward the wearer is cancelled.
        assertEquals(0F, post(new EntityTeleportEvent.EnderPearl(player, 5)).getAttackDamage());
        assertTrue(post(new EnderManAngerEvent(new EnderMan(level), player)).isCanceled());
    }

    @Test
    void widowSilkClimbsWallsAndIgnoresCobwebs() {
        ServerPlayer other = join(new ServerPlayer(level));
        wear(ModItems.WIDOW_SILK);
        player.f_19862_ = true;
        player.f_19789_ = 3;
        level.tick();
        // Against a wall the wearer climbs at 0.22 upward motion, and f_19789_ is reset from 3 to
        // 0 on the same tick.
        assertEquals(0.22, player.motion.f_82480_);
        assertEquals(0F, player.f_19789_);
        // The cobweb's m_7892_ runs for both players. Only the non-wearer gets a new multiplier,
        // while the wearer keeps the Vec3.ZERO instance.
        for (ServerPlayer inside : List.of(player, other)) Blocks.COBWEB.m_7892_(Blocks.COBWEB.defaultBlockState(), level, BlockPos.ZERO, inside);
        assertSame(Vec3.ZERO, player.stuckSpeedMultiplier);
        assertNotSame(Vec3.ZERO, other.stuckSpeedMultiplier);
    }

    @Test
    void knightBroochRefundsAFifthOfNewArmorDamage() {
        wear(ModItems.KNIGHT_BROOCH);
        // Worn at login, taken off and put on again, swapped for a more damaged piece: no damage is new
        List<ItemStack> armor = player.m_150109_().f_35975_;
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        chestplate.m_41721_(5);
        armor.set(2, chestplate);
        // Every draw is zero. Damage already on a piece when it is first seen, or when it is put
        // back on, is never refunded, so the 5 points stay.
        player.random = draws(0);
        level.tick();
        armor.set(2, ItemStack.f_41583_);
        level.tick();
        armor.set(2, chestplate);
        level.tick();
        assertEquals(5, chestplate.m_41773_());
        chestplate.m_41721_(17);
        // Raising the damage from 5 to 17 adds 12 points, of which a fifth is 2.4, and the piece
        // ends at 15, 2 points back.
        level.tick();
        assertEquals(15, chestplate.m_41773_());
        ItemStack swapped = new ItemStack(Items.IRON_CHESTPLATE);
        swapped.m_41721_(30);
        armor.set(2, swapped);
        level.tick();
        // A different chestplate at 30 damage counts as newly seen, so it keeps all 30.
        assertEquals(30, swapped.m_41773_());
    }

    @Test
    void knightBroochLeavesTheClientsArmorToTheServer() {
        Level client = new Level(true);
        Player mirror = new Player(client);
        client.addFreshEntity(mirror);
        // The mirror never gets a login event, so one artifact slot is added with a permanent
        // modifier before the brooch can be equipped.
        curios(mirror).addPermanentSlotModifier("artifact", UUID.randomUUID(), "synced", 1, AttributeModifier.Operation.ADDITION);
        assertTrue(curios(mirror).equip("artifact", new ItemStack(ModItems.KNIGHT_BROOCH.get())));
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        mirror.m_150109_().f_35975_.set(2, chestplate);
        client.tick();
        chestplate.m_41721_(12);
        client.tick();
        // On a client-side level the 12 new points are left as they are.
        assertEquals(12, chestplate.m_41773_());
    }

    @Test
    void shieldBlockGivesStrengthAndPushesTheAttackerAway() {
        wear(ModItems.SHIELDBEARER_GOBLET);
        wear(ModItems.TURTLE_SHELL);
        Zombie zombie = spawn(new Zombie(level), 2);
        post(new ShieldBlockEvent(player, hit("mob_attack", zombie, zombie)));
        assertTrue(player.effects.containsKey(MobEffects.f_19600_));
        // Blocking the enemy at x 2 gives the wearer f_19600_ and sets the attacker's motion to
        // (1.0, 0.25, 0.0).
        assertEquals(List.of(1.0, 0.25, 0.0), List.of(zombie.motion.f_82479_, zombie.motion.f_82480_, zombie.motion.f_82481_));
    }

    @Test
    void weatherIdolTakesBackOnlyTheFlightItGranted() {
        wear(ModItems.WEATHER_IDOL);
        level.thundering = true;
        // Counters of 19, 39 and 59 each reach a check on the next tick, so each tick below is one
        // check.
        player.f_19797_ = 19;
        level.tick();
        assertTrue(player.m_150110_().f_35936_);
        level.thundering = false;
        player.f_19797_ = 39;
        level.tick();
        // Once the thunder stops, the flag the idol set is cleared again.
        assertFalse(player.m_150110_().f_35936_);
        // A flag set by something else survives the idol's next check.
        player.m_150110_().f_35936_ = true;
        player.f_19797_ = 59;
        level.tick();
        assertTrue(player.m_150110_().f_35936_);
    }

    @Test
    void minerStoneBreaksUpToSixtyFourMoreOfTheSameOre() {
        wear(ModItems.MINER_STONE);
        for (int x = 0; x < 100; x++) level.setBlock(new BlockPos(x, 0, 0), Blocks.IRON_ORE.defaultBlockState());
        level.setBlock(new BlockPos(1, 1, 0), Blocks.COAL_ORE.defaultBlockState());
        // Ore runs along x from 0 to 99 with coal at (1,1,0). Breaking the origin clears x 0 to
        // 64, the origin plus 64 more, stops at x 65 and leaves the other ore alone.
        player.f_8941_.m_9280_(BlockPos.ZERO);
        assertTrue(level.m_8055_(new BlockPos(64, 0, 0)).m_60713_(Blocks.AIR));
        assertTrue(level.m_8055_(new BlockPos(65, 0, 0)).m_60713_(Blocks.IRON_ORE));
        assertTrue(level.m_8055_(new BlockPos(1, 1, 0)).m_60713_(Blocks.COAL_ORE));
    }

    @Test
    void evilEyeDollHidesTheWearerFromUndeadItDidNotHurt() {
        wear(ModItems.EVIL_EYE_DOLL);
        Zombie zombie = new Zombie(level);
        // Targeting by an undead mob the wearer has not hurt is cancelled and the new target is
        // cleared.
        LivingChangeTargetEvent targeting = post(new LivingChangeTargetEvent(zombie, player));
        assertTrue(targeting.isCanceled());
        assertNull(targeting.getNewTarget());
        zombie.lastHurtByMob = player;
        // Once the wearer is its last attacker, the same event goes through.
        assertFalse(post(new LivingChangeTargetEvent(zombie, player)).isCanceled());
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void memoryBookKeepsEverythingThroughDeathAndRestoresOnceCuriosAreThere(boolean inLevelBeforeClone) {
        wear(ModItems.MEMORY_BOOK);
        wear(ModItems.RUBY);
        player.m_150109_().m_36054_(new ItemStack(Items.STICK));
        DamageSource cactus = hit("cactus", null, null);
        post(new LivingDeathEvent(player, cactus));
        // Both drop lists start with one stick entity; the curio list is a separate copy so that
        // each can be checked for emptying.
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, new ItemStack(Items.STICK)))), curioDrops = new ArrayList<>(drops);
        assertTrue(post(new LivingDropsEvent(player, cactus, drops)).isCanceled());
        post(new CurioDropsEvent(player, cactus, curioDrops));
        assertTrue(drops.isEmpty() && curioDrops.isEmpty());
        ServerPlayer respawned = new ServerPlayer(level);
        // The parameter covers both orders: the respawned player is added to the level either
        // before or after the clone event.
        if (inLevelBeforeClone) level.addFreshEntity(respawned);
        post(new PlayerEvent.Clone(respawned, player, true));
        // The clone event gives the stick back at once, while the Ruby returns only after the
        // respawn event and a tick. The Memory Book is used up.
        assertEquals(1, count(respawned, new ItemStack(Items.STICK)));
        if (!inLevelBeforeClone) level.addFreshEntity(respawned);
        post(new PlayerEvent.PlayerRespawnEvent(respawned));
        level.tick();
        assertTrue(ArtifactUtils.hasArtifact(respawned, ModItems.RUBY));
        assertFalse(ArtifactUtils.hasArtifact(respawned, ModItems.MEMORY_BOOK));
    }
}
