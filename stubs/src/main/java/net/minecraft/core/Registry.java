// Stand-in (stubs/, see README) for the game's registries: ids to entries and back.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> byValue = new HashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    /** Null for an entry that is not registered. */
    public Identifier getKey(T value) {
        return byValue.get(value);
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }
}
