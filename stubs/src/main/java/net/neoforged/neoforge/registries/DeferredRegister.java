// Stand-in (stubs/, see README) for NeoForge's class of this name.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private DeferredRegister() {
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public static final class Items extends DeferredRegister<Item> {
        private final String namespace;
        private final List<Runnable> entries = new ArrayList<>();

        private Items(String namespace) {
            this.namespace = namespace;
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                UnaryOperator<Item.Properties> properties) {
            DeferredItem<I> holder = new DeferredItem<>();
            // The properties get no id here, while NeoForge sets one from the name first.
            entries.add(() -> holder.value = BuiltInRegistries.ITEM.register(
                    Identifier.fromNamespaceAndPath(namespace, name), factory.apply(properties.apply(new Item.Properties()))));
            return holder;
        }

        /** The entries are created and registered when the mod bus gets its RegisterEvent. */
        public void register(IEventBus modEventBus) {
            // Runs on any RegisterEvent, while NeoForge's listener acts only for its own registry.
            modEventBus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
        }
    }
}
