// Stand-in (stubs/, see README) for NeoForge's class of this name.
package net.neoforged.neoforge.registries;

import java.util.Objects;

import net.minecraft.world.item.Item;

/** Holds an item that its DeferredRegister creates when the registries are filled. */
public final class DeferredItem<T extends Item> {
    T value;

    public T get() {
        return Objects.requireNonNull(value, "Item is not registered yet");
    }
}
