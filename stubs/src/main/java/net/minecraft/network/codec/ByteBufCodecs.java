// Stand-in (stubs/, see README) for the game's class of this name; its tag format is the stand-in's own.
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.PrimitiveTag;
import net.minecraft.nbt.Tag;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = new StreamCodec<>() {
        @Override
        public CompoundTag decode(ByteBuf buffer) {
            // Reading applies no size cap here, unlike the game's codec, which fails once a tag
            // grows past its byte budget.
            return (CompoundTag) readTag(buffer);
        }

        @Override
        public void encode(ByteBuf buffer, CompoundTag tag) {
            writeTag(buffer, tag);
        }
    };

    private ByteBufCodecs() {
    }

    /** A kind byte, then the content: a count and entries for compounds and lists, else the value. */
    private static void writeTag(ByteBuf buffer, Tag tag) {
        if (tag instanceof CompoundTag compound) {
            buffer.writeByte(0).writeInt(compound.keySet().size());
            for (String key : compound.keySet()) {
                writeString(buffer, key);
                writeTag(buffer, compound.get(key));
            }
        } else if (tag instanceof ListTag list) {
            buffer.writeByte(1).writeInt(list.size());
            list.forEach(element -> writeTag(buffer, element));
        } else {
            Object value = ((PrimitiveTag) tag).value();
            if (value instanceof String text) {
                writeString(buffer.writeByte(2), text);
            } else if (value instanceof Integer number) {
                buffer.writeByte(3).writeInt(number);
            } else if (value instanceof Long number) {
                buffer.writeByte(4).writeLong(number);
            } else {
                buffer.writeByte(5).writeBoolean((Boolean) value);
            }
        }
    }

    private static Tag readTag(ByteBuf buffer) {
        return switch (buffer.readByte()) {
            case 0 -> {
                CompoundTag compound = new CompoundTag();
                for (int count = buffer.readInt(); count > 0; count--) {
                    compound.put(readString(buffer), readTag(buffer));
                }
                yield compound;
            }
            case 1 -> {
                ListTag list = new ListTag();
                for (int count = buffer.readInt(); count > 0; count--) {
                    list.add(readTag(buffer));
                }
                yield list;
            }
            case 2 -> new PrimitiveTag(readString(buffer));
            case 3 -> new PrimitiveTag(buffer.readInt());
            case 4 -> new PrimitiveTag(buffer.readLong());
            // Any unknown kind byte is read as a boolean here, whereas the game's tag reader
            // rejects a type it does not know.
            default -> new PrimitiveTag(buffer.readBoolean());
        };
    }

    private static void writeString(ByteBuf buffer, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buffer.writeInt(bytes.length).writeBytes(bytes);
    }

    private static String readString(ByteBuf buffer) {
        return buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString();
    }
}
