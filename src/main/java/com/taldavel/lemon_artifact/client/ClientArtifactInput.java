/*
 * Client-only tick listener that sends one network message when jump is pressed while shift is
 * held. The static flag keeps the previous tick's jump state, so holding both keys sends once and
 * not on every tick.
 */
package com.taldavel.lemon_artifact.client;

import com.taldavel.lemon_artifact.TaldaVel;
import com.taldavel.lemon_artifact.network.ModNetworking;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TaldaVel.MODID, value = Dist.CLIENT)
public final class ClientArtifactInput {
    /**
     * Previous end-of-tick jump state, used to detect a new press; it is cleared whenever the
     * early exit below fires, so a jump held through that exit counts as a fresh press afterwards.
     */
    private static boolean wasJumpDown;

    private ClientArtifactInput() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each client tick is checked once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
            wasJumpDown = false;
            return;
        }

        boolean shiftDown = minecraft.f_91066_.f_92090_.m_90857_();
        boolean jumpDown = minecraft.f_91066_.f_92089_.m_90857_();
        // Example: with shift down and jump held for three ticks, only the first tick sends,
        // because wasJumpDown is true on the next two.
        if (shiftDown && jumpDown && !wasJumpDown) {
            ModNetworking.sendShiftJump();
        }
        wasJumpDown = jumpDown;
    }
}
