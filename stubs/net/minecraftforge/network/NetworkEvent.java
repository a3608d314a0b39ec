// Stand-in for Forge: only what the mod calls.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        /** The server thread is this one, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
