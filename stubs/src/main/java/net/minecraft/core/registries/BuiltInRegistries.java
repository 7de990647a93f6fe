// Stand-in (stubs/, see README) for the game's class of this name, holding a short list of vanilla ids.
package net.minecraft.core.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /**
     * These registries accept new entries at any time, unlike the game's, which are frozen once
     * loading ends.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Block> BLOCK = new Registry<>();

    static {
        ENTITY_TYPE.register(Identifier.fromNamespaceAndPath("minecraft", "player"), EntityType.PLAYER);
        registerVanilla(ENTITY_TYPE, "zombie skeleton cow villager tnt", EntityType::new);
        registerVanilla(ITEM, "diamond stick oak_planks bread tnt", () -> new Item(new Item.Properties()));
        registerVanilla(BLOCK, "stone crafting_table chest tnt", Block::new);
    }

    private BuiltInRegistries() {
    }

    private static <T> void registerVanilla(Registry<T> registry, String paths, Supplier<? extends T> factory) {
        for (String path : paths.split(" ")) {
            registry.register(Identifier.fromNamespaceAndPath("minecraft", path), factory.get());
        }
    }
}
