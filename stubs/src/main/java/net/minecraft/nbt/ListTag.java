// Stand-in for Minecraft 1.20.1's ListTag: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public byte getId() { return 9; }
    public byte getElementType() { return type; }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }

    public void add(int i, Tag t) { check(t); list.add(i, t); }
    public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    private void check(Tag t) {
        if (type != 0 && t.getId() != type) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type);
        type = t.getId();
    }

    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_6426_() { ListTag l = new ListTag(); list.forEach(t -> l.add(t.m_6426_())); return l; }

    public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    static ListTag load(DataInput in) throws IOException {
        ListTag l = new ListTag();
        byte id = in.readByte();
        // No nesting-depth or size accounting applies, which vanilla's reader enforces.
        for (int i = in.readInt(); i > 0; i--) l.add(Tag.read(id, in));
        return l;
    }

    public String toString() { return list.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
}
