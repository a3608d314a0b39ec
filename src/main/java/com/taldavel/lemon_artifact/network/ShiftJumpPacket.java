package com.taldavel.lemon_artifact.network;

import com.taldavel.lemon_artifact.curios.ArtifactEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when shift is held and jump is newly pressed. It carries no data.
 */
public final class ShiftJumpPacket {
    public static void encode(ShiftJumpPacket packet, FriendlyByteBuf buffer) {
    }

    public static ShiftJumpPacket decode(FriendlyByteBuf buffer) {
        return new ShiftJumpPacket();
    }

    public static void handle(ShiftJumpPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The handler runs on the server thread, where player state may be changed.
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender != null) {
                ArtifactEvents.handleShiftJumpKey(sender);
            }
        });
        context.setPacketHandled(true);
    }
}
