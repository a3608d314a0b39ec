/*
 * Drives the shift-jump path end to end, from client key state through the server-side actions of
 * the Hammer, Phantom Ring and Mussel. Each press uses two client ticks, so jump counts as newly
 * pressed while shift is held. Cooldowns and timeouts are tested by setting the level's game time
 * between presses.
 */
package com.taldavel.lemon_artifact;

import com.taldavel.lemon_artifact.curios.*;
import com.taldavel.lemon_artifact.menu.*;
import com.taldavel.lemon_artifact.registry.*;

import net.minecraft.client.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.*;

class ShiftJumpTest extends ModHost {
    /**
     * One client object is shared by all tests, so each tick re-points it at the current test's
     * player.
     */
    static final Minecraft CLIENT = Minecraft.m_91087_();

    void clientTick(boolean shift, boolean jump) {
        CLIENT.f_91074_ = player;
        CLIENT.f_91066_.f_92090_.down = shift;
        CLIENT.f_91066_.f_92089_.down = jump;
        // Key states are set before the END-phase tick is posted, so the handler sees them on that
        // tick.
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    void shiftJump() {
        // Shift alone first, then jump too, so jump is seen as newly pressed with shift held.
        clientTick(true, false);
        clientTick(true, true);
    }

    @Test
    void clientSendsOnePacketPerJumpPressWithNoScreenOpen() {
        wear(ModItems.HAMMER);
        shiftJump();
        assertInstanceOf(PocketCraftingMenu.class, player.containerMenu);
        player.containerMenu = null;
        level.gameTime = 100;
        // Jump is still held from the last press, so no new packet is sent even though the
        // cooldown has passed.
        clientTick(true, true);
        // With a screen open, a full press sends nothing; the screen is cleared again so later
        // tests start without one.
        CLIENT.f_91080_ = new Object();
        shiftJump();
        CLIENT.f_91080_ = null;
        assertNull(player.containerMenu);
    }

    @Test
    void sneakingJumpOnTheServerActsButNeverDashes() {
        wear(ModItems.MUSSEL);
        wear(ModItems.HAMMER);
        player.inWater = true;
        // A jump without sneaking does nothing.
        post(new LivingEvent.LivingJumpEvent(player));
        assertNull(player.containerMenu);
        player.shiftKeyDown = true;
        post(new LivingEvent.LivingJumpEvent(player));
        // Sneaking in water with the Mussel worn still leaves motion at Vec3.ZERO, yet the
        // Hammer's menu opens.
        assertSame(Vec3.ZERO, player.motion);
        assertInstanceOf(PocketCraftingMenu.class, player.containerMenu);
    }

    @Test
    void hammerOpensAnAlwaysValidCraftingTableEveryTwentyTicks() {
        wear(ModItems.HAMMER);
        shiftJump();
        AbstractContainerMenu menu = player.containerMenu;
        // The pocket menu stays valid for the player, even with no crafting table present.
        assertTrue(menu.m_6875_(player));
        level.gameTime = 19;
        shiftJump();
        // At game time 19 the press is still within 20 ticks of the first at 0, so the same menu
        // stays; at 20 a new one opens.
        assertSame(menu, player.containerMenu);
        level.gameTime = 20;
        shiftJump();
        assertNotSame(menu, player.containerMenu);
    }

    @Test
    void phantomRingSpectatesUntilPressedAgainThenRestoresTheModeAndIsUsedUp() {
        player.m_143403_(GameType.CREATIVE);
        wear(ModItems.PHANTOM_RING);
        shiftJump();
        level.gameTime = 4;
        // A press at game time 4 leaves the player in spectator. The one at 5 restores the saved
        // creative mode and removes the ring.
        shiftJump();
        assertEquals(GameType.SPECTATOR, player.f_8941_.m_9290_());
        level.gameTime = 5;
        shiftJump();
        assertEquals(GameType.CREATIVE, player.f_8941_.m_9290_());
        assertFalse(ArtifactUtils.hasArtifact(player, ModItems.PHANTOM_RING));
    }

    @Test
    void phantomRingTimesOutAfterSixThousandTicks() {
        wear(ModItems.PHANTOM_RING);
        shiftJump();
        level.gameTime = 5998;
        level.tick();
        // After the press at game time 0, the tick from 5998 still leaves spectator; the next one
        // restores survival.
        assertEquals(GameType.SPECTATOR, player.f_8941_.m_9290_());
        level.tick();
        assertEquals(GameType.SURVIVAL, player.f_8941_.m_9290_());
    }

    @Test
    void musselDashesThreeBlocksAlongTheLookInWaterEveryFortyTicks() {
        wear(ModItems.MUSSEL);
        player.inWater = true;
        player.yRot = 90;
        shiftJump();
        // At a yaw of 90 the dash adds -3 on x and sets 20 spin-attack ticks.
        assertEquals(-3.0, player.motion.f_82479_, 1e-5);
        assertEquals(20, player.autoSpinAttackTicks);
        level.gameTime = 39;
        shiftJump();
        // At game time 39 the press is within 40 ticks, so there is no second dash. At 40 it
        // dashes again and x motion builds to -6.
        assertEquals(-3.0, player.motion.f_82479_, 1e-5);
        level.gameTime = 40;
        shiftJump();
        assertEquals(-6.0, player.motion.f_82479_, 1e-5);
    }
}
