// Stand-in for Minecraft 1.20.1's Tag (NBT): type ids, deep copy, binary write/read, SNBT toString.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();
    Tag m_6426_();
    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        // Handles only ids 1 to 3 and 8 to 10, whereas vanilla reads every NBT type.
        return switch (id) {
            case 1 -> ByteTag.valueOf(in.readByte());
            case 2 -> ShortTag.valueOf(in.readShort());
            case 3 -> IntTag.valueOf(in.readInt());
            case 8 -> StringTag.valueOf(in.readUTF());
            case 9 -> ListTag.load(in);
            case 10 -> CompoundTag.load(in);
            default -> throw new IOException("Unknown tag id " + id);
        };
    }
}
