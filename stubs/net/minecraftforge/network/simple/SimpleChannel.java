// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Supplier<String> version;
    private final Predicate<String> clientAccepts, serverAccepts;
    private final Map<Object, Message<?>> messages = new HashMap<>();

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        messages.put(type, message);
        messages.put(index, message);
    }

    /** The client writes the index and the message; the integrated server reads them back and handles them. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        // Forge checks versions at connection time, not on each send.
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) throw new IllegalStateException("Protocol refused");
        Message<M> out = (Message<M>) messages.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeByte(out.id());
        out.encoder().accept(message, buffer);

        // Decoded and handled at once on this thread; Forge sends it over the connection instead.
        Message<Object> in = (Message<Object>) messages.get((int) buffer.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_);
        in.handler().accept(in.decoder().apply(buffer), () -> context);
    }
}
