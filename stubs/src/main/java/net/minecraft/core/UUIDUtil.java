// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.core;

import java.util.UUID;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class UUIDUtil {
    /** A UUID as its usual string form. */
    public static final Codec<UUID> STRING_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, UUID input) {
            return DataResult.success(ops.createString(input.toString()));
        }

        @Override
        public <T> DataResult<UUID> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(text -> {
                try {
                    return DataResult.success(UUID.fromString(text));
                } catch (IllegalArgumentException exception) {
                    return DataResult.error("Invalid UUID " + text + ": " + exception.getMessage());
                }
            });
        }
    };

    private UUIDUtil() {
    }
}
