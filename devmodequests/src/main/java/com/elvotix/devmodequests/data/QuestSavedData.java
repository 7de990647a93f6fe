/*
 * Persists all quest definitions and every player's quest log as one world saved-data entry. TYPE
 * ties the id devmodequests:quests to a no-argument factory for a new world and to a codec that
 * maps the stored CompoundTag through fromTag and toTag. Definitions are keyed by quest id and
 * logs by player UUID, both kept in insertion order.
 */
package com.elvotix.devmodequests.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class QuestSavedData extends SavedData {
    public static final SavedDataType<QuestSavedData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("devmodequests", "quests"),
            QuestSavedData::new,
            CompoundTag.CODEC.xmap(QuestSavedData::fromTag, QuestSavedData::toTag)
    );

    private final Map<String, QuestDefinition> questDefinitions;
    private final Map<UUID, PlayerQuestLog> playerLogs;

    public QuestSavedData() {
        this(new LinkedHashMap<>(), new LinkedHashMap<>());
    }

    private QuestSavedData(Map<String, QuestDefinition> questDefinitions, Map<UUID, PlayerQuestLog> playerLogs) {
        this.questDefinitions = questDefinitions;
        this.playerLogs = playerLogs;
    }

    /**
     * Non-compound entries in either list are skipped, and definitions sharing a quest id collapse
     * to the last one read.
     */
    public static QuestSavedData fromTag(CompoundTag tag) {
        Map<String, QuestDefinition> definitions = new LinkedHashMap<>();
        Map<UUID, PlayerQuestLog> logs = new LinkedHashMap<>();

        for (Tag element : tag.getListOrEmpty("quest_definitions")) {
            if (element instanceof CompoundTag questTag) {
                QuestDefinition definition = QuestDefinition.fromTag(questTag);
                definitions.put(definition.questId(), definition);
            }
        }

        for (Tag element : tag.getListOrEmpty("player_logs")) {
            if (element instanceof CompoundTag playerTag) {
                // player_id is stored as a UUID string; if it does not parse, getOrThrow throws
                // and the whole load fails rather than dropping that one player. A missing log
                // compound gives an empty log.
                UUID playerId = UUIDUtil.STRING_CODEC.parse(NbtOps.INSTANCE, playerTag.get("player_id")).getOrThrow();
                logs.put(playerId, PlayerQuestLog.fromTag(playerTag.getCompoundOrEmpty("log")));
            }
        }

        return new QuestSavedData(definitions, logs);
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        ListTag questList = new ListTag();
        ListTag playerList = new ListTag();

        for (QuestDefinition definition : this.questDefinitions.values()) {
            questList.add(definition.toTag());
        }

        for (Map.Entry<UUID, PlayerQuestLog> entry : this.playerLogs.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            // Encodes the UUID with the same string codec that fromTag parses, keeping the two
            // directions symmetric.
            playerTag.put("player_id", UUIDUtil.STRING_CODEC.encodeStart(NbtOps.INSTANCE, entry.getKey()).getOrThrow());
            playerTag.put("log", entry.getValue().toTag());
            playerList.add(playerTag);
        }

        tag.put("quest_definitions", questList);
        tag.put("player_logs", playerList);
        return tag;
    }

    /**
     * Both accessors return the live maps, so edits made through them are what toTag writes next.
     */
    public Map<String, QuestDefinition> questDefinitions() {
        return this.questDefinitions;
    }

    public Map<UUID, PlayerQuestLog> playerLogs() {
        return this.playerLogs;
    }
}
