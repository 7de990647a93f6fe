/*
 * Client-side receivers for the two screen-opening payloads. Registration maps each payload type
 * to its handler. Each handler replaces the current screen with a quest log or a quest editor
 * built from the payload's data tag.
 */
package com.elvotix.devmodequests.client;

import com.elvotix.devmodequests.client.screen.QuestEditorScreen;
import com.elvotix.devmodequests.client.screen.QuestLogScreen;
import com.elvotix.devmodequests.network.DevModeQuestsPayloads;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class DevModeQuestsClient {
    private DevModeQuestsClient() {
    }

    /**
     * Runs as a mod-bus listener for the client payload handler registration event. DevModeQuests
     * subscribes it only when running on a client.
     */
    public static void registerPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        event.register(DevModeQuestsPayloads.OpenQuestLogPayload.TYPE, DevModeQuestsClient::handleQuestLog);
        event.register(DevModeQuestsPayloads.OpenQuestEditorPayload.TYPE, DevModeQuestsClient::handleQuestEditor);
    }

    private static void handleQuestLog(DevModeQuestsPayloads.OpenQuestLogPayload payload, IPayloadContext context) {
        Minecraft.getInstance().gui.setScreen(new QuestLogScreen(payload.data()));
    }

    private static void handleQuestEditor(DevModeQuestsPayloads.OpenQuestEditorPayload payload, IPayloadContext context) {
        Minecraft.getInstance().gui.setScreen(new QuestEditorScreen(payload.data()));
    }
}
