// Stand-in for Minecraft 1.20.1's StringTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String data) implements Tag {
    public static StringTag valueOf(String s) { return new StringTag(s); }
    public byte getId() { return 8; }
    public StringTag m_6426_() { return this; }
    public String getAsString() { return data; }
    public void write(DataOutput out) throws IOException { out.writeUTF(data); }
    public String toString() { return quote(data); }
    /**
     * Always uses double quotes, where vanilla may choose single quotes.
     */
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
