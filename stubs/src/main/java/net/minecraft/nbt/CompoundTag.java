// Stand-in for Minecraft 1.20.1's CompoundTag: named tags, typed getters, deep copy, SNBT toString.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean m_128456_() { return tags.isEmpty(); }

    /**
     * Accepts a null value, whereas vanilla put throws IllegalArgumentException for a null tag.
     */
    @Nullable public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    /**
     * A null string is stored here, whereas vanilla fails on it when creating the StringTag.
     */
    public void m_128359_(String key, String v) { tags.put(key, StringTag.valueOf(v)); }
    public void putByte(String key, byte v) { tags.put(key, ByteTag.valueOf(v)); }
    public void putShort(String key, short v) { tags.put(key, ShortTag.valueOf(v)); }
    public void putInt(String key, int v) { tags.put(key, IntTag.valueOf(v)); }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }

    @Nullable public Tag m_128423_(String key) { return tags.get(key); }
    public byte getTagType(String key) { Tag t = tags.get(key); return t == null ? 0 : t.getId(); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    // type 99 = any number, as in Minecraft
    public boolean m_128425_(String key, int type) {
        byte t = getTagType(key);
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    public int m_128451_(String key) { return m_128425_(key, 99) ? ((NumericTag) tags.get(key)).getAsInt() : 0; }
    public String m_128461_(String key) { return m_128425_(key, 8) ? ((StringTag) tags.get(key)).getAsString() : ""; }
    public CompoundTag m_128469_(String key) { return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag(); }
    public ListTag getList(String key, int type) {
        if (getTagType(key) != 9) return new ListTag();
        ListTag l = (ListTag) tags.get(key);
        return !l.isEmpty() && l.getElementType() != type ? new ListTag() : l;
    }
    public void m_128473_(String key) { tags.remove(key); }

    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundTag load(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        // Reads until the end byte with no nesting-depth or size accounting, which vanilla's
        // reader enforces.
        for (byte id; (id = in.readByte()) != 0; ) { String k = in.readUTF(); c.tags.put(k, Tag.read(id, in)); }
        return c;
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    public String toString() {
        return tags.keySet().stream().sorted()
                .map(k -> (k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)) + ":" + tags.get(k))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
