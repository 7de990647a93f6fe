// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class CompoundTag implements Tag {
    /** NbtOps is the one DynamicOps here, so a compound tag is its own encoded form. */
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, CompoundTag input) {
            return DataResult.success((T) input);
        }

        @Override
        public <T> DataResult<CompoundTag> parse(DynamicOps<T> ops, T input) {
            return input instanceof CompoundTag tag ? DataResult.success(tag) : DataResult.error("Not a compound tag: " + input);
        }
    };

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Set<String> keySet() {
        return tags.keySet();
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public void put(String key, Tag tag) {
        tags.put(key, tag);
    }

    public void putString(String key, String value) {
        put(key, new PrimitiveTag(value));
    }

    public void putInt(String key, int value) {
        put(key, new PrimitiveTag(value));
    }

    public void putLong(String key, long value) {
        put(key, new PrimitiveTag(value));
    }

    public void putBoolean(String key, boolean value) {
        put(key, new PrimitiveTag(value));
    }

    /** The stored value when the key holds one of that type, else the fallback. */
    private <T> T getOr(String key, Class<T> type, T fallback) {
        // Only a stored value of exactly that type counts here, so an int read with getLongOr, or
        // a boolean read with getIntOr, gives the fallback, while the game converts any stored
        // number to the requested kind.
        return get(key) instanceof PrimitiveTag tag && type.isInstance(tag.value()) ? type.cast(tag.value()) : fallback;
    }

    public String getStringOr(String key, String fallback) {
        return getOr(key, String.class, fallback);
    }

    public int getIntOr(String key, int fallback) {
        return getOr(key, Integer.class, fallback);
    }

    public long getLongOr(String key, long fallback) {
        return getOr(key, Long.class, fallback);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return getOr(key, Boolean.class, fallback);
    }

    public ListTag getListOrEmpty(String key) {
        return get(key) instanceof ListTag list ? list : new ListTag();
    }

    public CompoundTag getCompoundOrEmpty(String key) {
        return get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }
}
