// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.network;

import java.io.*;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public void writeByte(int value) {
        written.write(value);
    }

    public byte readByte() {
        return written.toByteArray()[readIndex++];
    }
}
