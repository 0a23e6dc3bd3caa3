// Stand-in for Minecraft 1.20.1's NumericTag: the shared body of the number tags (byte, short, int here).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public abstract class NumericTag implements Tag {
    protected final Number value;
    protected NumericTag(Number value) { this.value = value; }
    public Number getAsNumber() { return value; }
    public int getAsInt() { return value.intValue(); }
    public NumericTag m_6426_() { return this; }

    public void write(DataOutput out) throws IOException {
        switch (getId()) {
            case 1 -> out.writeByte(value.byteValue());
            case 2 -> out.writeShort(value.shortValue());
            default -> out.writeInt(value.intValue());
        }
    }

    public boolean equals(Object o) { return o instanceof NumericTag n && n.getId() == getId() && n.value.equals(value); }
    public int hashCode() { return value.hashCode(); }
    public String toString() { return value + new String[] {"b", "s", ""}[getId() - 1]; }
}
