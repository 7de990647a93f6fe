// Stand-in (stubs/, see README) for the game's class of this name: saved data in the world folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> loaded = new LinkedHashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    /** The data read back from its file through the type's codec, or new when there is no file. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) loaded.computeIfAbsent(type, ignored -> {
            Path file = file(type);
            if (!Files.exists(file)) {
                return type.constructor().get();
            }
            try {
                CompoundTag tag = ByteBufCodecs.COMPOUND_TAG.decode(Unpooled.wrappedBuffer(Files.readAllBytes(file)));
                return type.codec().parse(NbtOps.INSTANCE, tag).getOrThrow();
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        });
    }

    /** Writes each data that was marked dirty through its type's codec. */
    public void saveAll() throws IOException {
        for (Map.Entry<SavedDataType<?>, SavedData> entry : loaded.entrySet()) {
            // Data stays dirty after it is written here, while the game clears the flag once it
            // has saved that data.
            if (entry.getValue().isDirty()) {
                ByteBuf buffer = Unpooled.buffer();
                // Files hold the tag as the network codec writes it, not as the gzip-compressed
                // NBT the game writes for saved data.
                ByteBufCodecs.COMPOUND_TAG.encode(buffer, (CompoundTag) encode(entry.getKey(), entry.getValue()));
                Files.createDirectories(file(entry.getKey()).getParent());
                Files.write(file(entry.getKey()), ByteBufUtil.getBytes(buffer));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends SavedData> Object encode(SavedDataType<T> type, SavedData data) {
        return type.codec().encodeStart(NbtOps.INSTANCE, (T) data).getOrThrow();
    }

    private Path file(SavedDataType<?> type) {
        return folder.resolve(type.id().namespace()).resolve(type.id().path() + ".dat");
    }
}
