/*
 * Holds the mod's one SimpleChannel and its single packet type. register() must run before
 * sendShiftJump() so that discriminator 0 is bound to ShiftJumpPacket.
 */
package com.taldavel.lemon_artifact.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {
    /**
     * Both acceptance checks compare against this string, so client and server connect only when
     * both report "1".
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lemon_artifact", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private ModNetworking() {
    }

    public static void register() {
        CHANNEL.registerMessage(
                0,
                ShiftJumpPacket.class,
                ShiftJumpPacket::encode,
                ShiftJumpPacket::decode,
                ShiftJumpPacket::handle
        );
    }

    public static void sendShiftJump() {
        CHANNEL.sendToServer(new ShiftJumpPacket());
    }
}
