/*
 * Holds one player's quest state: maps of active and completed QuestProgress keyed by quest id,
 * plus a flag recording that the quest book was handed out. fromTag and toTag convert it to and
 * from NBT using the same three keys. The maps are LinkedHashMaps, so entries are written back in
 * the order they were inserted.
 */
package com.elvotix.devmodequests.data;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public final class PlayerQuestLog {
    private final Map<String, QuestProgress> activeQuests;
    private final Map<String, QuestProgress> completedQuests;
    private boolean receivedQuestBook;

    /**
     * Stores the given maps as they are, so the caller and this log share them.
     */
    public PlayerQuestLog(Map<String, QuestProgress> activeQuests, Map<String, QuestProgress> completedQuests,
            boolean receivedQuestBook) {
        this.activeQuests = activeQuests;
        this.completedQuests = completedQuests;
        this.receivedQuestBook = receivedQuestBook;
    }

    public static PlayerQuestLog empty() {
        return new PlayerQuestLog(new LinkedHashMap<>(), new LinkedHashMap<>(), false);
    }

    /**
     * Missing keys fall back to false and empty lists, so an empty tag yields the same state as
     * empty().
     */
    public static PlayerQuestLog fromTag(CompoundTag tag) {
        PlayerQuestLog log = empty();
        log.receivedQuestBook = tag.getBooleanOr("received_quest_book", false);
        copyEntries(tag.getListOrEmpty("active_quests"), log.activeQuests);
        copyEntries(tag.getListOrEmpty("completed_quests"), log.completedQuests);
        return log;
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("received_quest_book", this.receivedQuestBook);
        tag.put("active_quests", writeEntries(this.activeQuests));
        tag.put("completed_quests", writeEntries(this.completedQuests));
        return tag;
    }

    /**
     * Non-compound list elements are skipped; if two entries share a quest id, the later one
     * replaces the earlier in the map.
     */
    private static void copyEntries(ListTag listTag, Map<String, QuestProgress> targetMap) {
        for (Tag element : listTag) {
            if (element instanceof CompoundTag compoundTag) {
                QuestProgress progress = QuestProgress.fromTag(compoundTag);
                targetMap.put(progress.questId(), progress);
            }
        }
    }

    private static ListTag writeEntries(Map<String, QuestProgress> sourceMap) {
        ListTag listTag = new ListTag();
        for (QuestProgress progress : sourceMap.values()) {
            listTag.add(progress.toTag());
        }
        return listTag;
    }

    /**
     * Returns the live map, so callers add, move or remove quests by mutating it directly.
     */
    public Map<String, QuestProgress> activeQuests() {
        return this.activeQuests;
    }

    public Map<String, QuestProgress> completedQuests() {
        return this.completedQuests;
    }

    public boolean receivedQuestBook() {
        return this.receivedQuestBook;
    }

    public void markQuestBookDelivered() {
        this.receivedQuestBook = true;
    }
}
