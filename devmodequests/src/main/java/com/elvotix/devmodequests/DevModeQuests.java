/*
 * Bootstraps the mod when it is constructed. Items and network payloads are registered on the mod
 * event bus, and client payload handlers are added there only on a client. Command registration
 * and quest event handling are attached to the game event bus.
 */
package com.elvotix.devmodequests;

import com.elvotix.devmodequests.client.DevModeQuestsClient;
import com.elvotix.devmodequests.command.DevModeQuestsCommand;
import com.elvotix.devmodequests.item.QuestItems;
import com.elvotix.devmodequests.network.DevModeQuestsPayloads;
import com.elvotix.devmodequests.quest.QuestEventHandler;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

@Mod(DevModeQuests.MOD_ID)
public final class DevModeQuests {
    public static final String MOD_ID = "devmodequests";

    public DevModeQuests(IEventBus modEventBus) {
        QuestItems.register(modEventBus);
        DevModeQuestsPayloads.register(modEventBus);

        // Only a client registers the handlers for the screen-opening payloads, so a dedicated
        // server never loads the client screen classes.
        if (FMLEnvironment.getDist().isClient()) {
            modEventBus.addListener(DevModeQuestsClient::registerPayloadHandlers);
        }

        NeoForge.EVENT_BUS.addListener(DevModeQuestsCommand::register);
        NeoForge.EVENT_BUS.register(QuestEventHandler.class);
    }
}
