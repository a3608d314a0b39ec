// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    /** The text as shown in English. */
    String getString();
}
