/*
 * Registers the quest book item under the mod's namespace through a deferred register, limited to
 * one per stack. register must be given the mod event bus during setup so the entry exists before
 * QUEST_BOOK.get() is called.
 */
package com.elvotix.devmodequests.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class QuestItems {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("devmodequests");

    public static final DeferredItem<Item> QUEST_BOOK = ITEMS.registerItem(
            "quest_book",
            QuestBookItem::new,
            properties -> properties.stacksTo(1)
    );

    private QuestItems() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
