// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
    /** Type id: 1 byte (booleans), 3 int, 4 long, 8 string, 9 list, 10 compound. */
    int id();

    Tag m_6426_();

    static int id(Object value) {
        if (value instanceof Tag tag) return tag.id();
        return value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4 : 8;
    }
}
