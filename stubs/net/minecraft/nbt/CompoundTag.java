// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.nbt;

import java.util.*;

/**
 * Values are stored as plain Java objects, not tags.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public int id() { return 10; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    /**
     * Only the exact stored class is read: reading a long where an int is stored gives 0 here,
     * while Minecraft converts between numeric tags.
     */
    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public long m_128454_(String key) { return get(key, Long.class, 0L); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public int m_128451_(String key) { return get(key, Integer.class, 0); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public boolean m_128471_(String key) { return get(key, Boolean.class, false); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public String m_128461_(String key) { return get(key, String.class, ""); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public Tag m_128423_(String key) { return get(key, Tag.class, null); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * Type 99 matches nothing here, while Minecraft takes it as any number.
     */
    public boolean m_128425_(String key, int type) { return values.containsKey(key) && Tag.id(values.get(key)) == type; }
    public void m_128473_(String key) { values.remove(key); }

    public CompoundTag m_128469_(String key) {
        return get(key, CompoundTag.class, new CompoundTag());
    }

    public ListTag m_128437_(String key, int elementType) {
        ListTag list = get(key, ListTag.class, new ListTag());
        return list.stream().allMatch(tag -> tag.id() == elementType) ? list : new ListTag();
    }
}
