// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {
    }

    @Override
    public Tag createString(String value) {
        return new PrimitiveTag(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof PrimitiveTag tag && tag.value() instanceof String value ? DataResult.success(value)
                : DataResult.error("Not a string: " + input);
    }
}
