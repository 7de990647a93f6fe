/*
 * Defines three custom packets that each carry quest data as a single NBT compound, and wires them
 * into the network. Two of them go from server to client, to open the quest log and the quest
 * editor. The third goes from client to server and hands an edited quest to QuestService for
 * checking and storage. register attaches the registration listener to the mod bus, and the send
 * helpers then push a built payload to one player.
 */
package com.elvotix.devmodequests.network;

import com.elvotix.devmodequests.quest.QuestService;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class DevModeQuestsPayloads {
    /**
     * Version string given to the registrar for all three payloads. Peers that register a
     * different value are treated as having an incompatible payload set.
     */
    private static final String NETWORK_VERSION = "1";

    private DevModeQuestsPayloads() {
    }

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(DevModeQuestsPayloads::registerPayloads);
    }

    public static void sendQuestLog(ServerPlayer player, OpenQuestLogPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }

    public static void sendQuestEditor(ServerPlayer player, OpenQuestEditorPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);
        // The two client-bound payloads are registered with just a codec in this method.
        registrar.playToClient(OpenQuestLogPayload.TYPE, OpenQuestLogPayload.STREAM_CODEC);
        registrar.playToClient(OpenQuestEditorPayload.TYPE, OpenQuestEditorPayload.STREAM_CODEC);
        registrar.playToServer(SaveQuestDefinitionPayload.TYPE, SaveQuestDefinitionPayload.STREAM_CODEC, DevModeQuestsPayloads::handleSaveQuestDefinition);
    }

    /**
     * Runs for each received save packet. A context whose player is not a ServerPlayer is ignored.
     * Otherwise the raw tag is passed on unchanged, and parsing and validation are left to
     * QuestService.
     */
    private static void handleSaveQuestDefinition(SaveQuestDefinitionPayload payload, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer serverPlayer) {
            QuestService.saveQuestFromEditor(serverPlayer, payload.data());
        }
    }

    /**
     * Carries a player's quest log snapshot. The codec reads and writes the one compound field, so
     * the packet body is just that NBT.
     */
    public record OpenQuestLogPayload(CompoundTag data) implements CustomPacketPayload {
        public static final Type<OpenQuestLogPayload> TYPE = new Type<>(
                Identifier.fromNamespaceAndPath("devmodequests", "open_quest_log"));
        public static final StreamCodec<ByteBuf, OpenQuestLogPayload> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.COMPOUND_TAG, OpenQuestLogPayload::data,
                OpenQuestLogPayload::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Same single-compound shape as the log payload, but it holds the full quest catalogue under a
     * "quests" list.
     */
    public record OpenQuestEditorPayload(CompoundTag data) implements CustomPacketPayload {
        public static final Type<OpenQuestEditorPayload> TYPE = new Type<>(
                Identifier.fromNamespaceAndPath("devmodequests", "open_quest_editor"));
        public static final StreamCodec<ByteBuf, OpenQuestEditorPayload> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.COMPOUND_TAG, OpenQuestEditorPayload::data,
                OpenQuestEditorPayload::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Carries one quest definition tag from the editor to the server. Its content is not checked
     * when decoded, only later by QuestService.saveQuestFromEditor.
     */
    public record SaveQuestDefinitionPayload(CompoundTag data) implements CustomPacketPayload {
        public static final Type<SaveQuestDefinitionPayload> TYPE = new Type<>(
                Identifier.fromNamespaceAndPath("devmodequests", "save_quest_definition"));
        public static final StreamCodec<ByteBuf, SaveQuestDefinitionPayload> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.COMPOUND_TAG, SaveQuestDefinitionPayload::data,
                SaveQuestDefinitionPayload::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
