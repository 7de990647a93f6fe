/*
 * Holds the server-side quest logic over the world's saved quest data, which maps quest ids to
 * definitions and player UUIDs to quest logs. Kill, craft and click events feed
 * incrementMatchingProgress, while tickPlayer polls inventory and position for fetch and location
 * quests. Both paths end in completeQuest, which moves progress from active to completed and may
 * chain into a next quest through assignQuest. Changes call setDirty so the saved data is written,
 * and the open methods turn stored state into NBT snapshots for the client.
 */
package com.elvotix.devmodequests.quest;

import com.elvotix.devmodequests.data.PlayerQuestLog;
import com.elvotix.devmodequests.data.QuestDefinition;
import com.elvotix.devmodequests.data.QuestProgress;
import com.elvotix.devmodequests.data.QuestSavedData;
import com.elvotix.devmodequests.data.QuestType;
import com.elvotix.devmodequests.item.QuestItems;
import com.elvotix.devmodequests.network.DevModeQuestsPayloads;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class QuestService {
    private QuestService() {
    }

    /**
     * Fetches the quest saved data from the server's storage, creating it on first access, and
     * every method here goes through this lookup.
     */
    public static QuestSavedData getData(MinecraftServer server) {
        return server.getDataStorage().computeIfAbsent(QuestSavedData.TYPE);
    }

    /**
     * Creates an empty log for a first-time player, then delivers the book. The receivedQuestBook
     * flag stored in that log prevents a second delivery on later logins.
     */
    public static void grantInitialQuestBookIfNeeded(ServerPlayer player) {
        QuestSavedData data = getData(player.level().getServer());
        PlayerQuestLog log = data.playerLogs().computeIfAbsent(player.getUUID(), ignored -> PlayerQuestLog.empty());
        if (!log.receivedQuestBook()) {
            giveQuestBook(player);
            log.markQuestBookDelivered();
            data.setDirty();
        }
    }

    public static void giveQuestBook(ServerPlayer player) {
        ItemStack questBookStack = new ItemStack(QuestItems.QUEST_BOOK.get());
        // Inventory.add returns false when the stack did not fit, and the book is then dropped at
        // the player so a full inventory still yields it.
        boolean inserted = player.getInventory().add(questBookStack);
        if (!inserted) {
            player.drop(questBookStack, false);
        }
        player.sendSystemMessage(Component.literal("QuestBook added."));
    }

    public static void openQuestLog(ServerPlayer player) {
        CompoundTag snapshot = buildQuestLogSnapshot(player);
        DevModeQuestsPayloads.sendQuestLog(player, new DevModeQuestsPayloads.OpenQuestLogPayload(snapshot));
    }

    public static void openQuestEditor(ServerPlayer player) {
        CompoundTag snapshot = buildQuestCatalogSnapshot(player.level().getServer());
        DevModeQuestsPayloads.sendQuestEditor(player, new DevModeQuestsPayloads.OpenQuestEditorPayload(snapshot));
    }

    /**
     * The definition is rebuilt from the client's tag and checked with validate, which signals
     * success with an empty string. A non-empty message is shown to the player and nothing is
     * stored. A valid definition replaces any stored quest with the same id.
     */
    public static void saveQuestFromEditor(ServerPlayer player, CompoundTag questTag) {
        QuestDefinition definition = QuestDefinition.fromTag(questTag);
        String validationError = definition.validate();
        if (!validationError.isEmpty()) {
            player.sendSystemMessage(Component.literal(validationError));
            return;
        }
        QuestSavedData data = getData(player.level().getServer());
        data.questDefinitions().put(definition.questId(), definition);
        data.setDirty();
        player.sendSystemMessage(Component.literal("Saved quest '" + definition.questId() + "'."));
    }

    /**
     * Returns an empty string on success or an error message otherwise, so callers test isEmpty. A
     * quest id that is unknown, already active or already completed is refused. Otherwise fresh
     * progress stamped with the current game time joins the active map.
     */
    public static String assignQuest(ServerPlayer player, String questId) {
        QuestSavedData data = getData(player.level().getServer());
        QuestDefinition definition = data.questDefinitions().get(questId);
        if (definition == null) {
            return "Unknown quest id '" + questId + "'.";
        }
        PlayerQuestLog log = data.playerLogs().computeIfAbsent(player.getUUID(), ignored -> PlayerQuestLog.empty());
        if (log.activeQuests().containsKey(questId)) {
            return "Player already has quest '" + questId + "' active.";
        }
        if (log.completedQuests().containsKey(questId)) {
            return "Player already completed quest '" + questId + "'.";
        }
        log.activeQuests().put(questId, QuestProgress.fresh(questId, player.level().getGameTime()));
        data.setDirty();
        player.sendSystemMessage(Component.literal("Started quest: " + definition.title()));
        return "";
    }

    public static void tickPlayer(ServerPlayer player) {
        // Only check fetch and location quests once per second
        if (player.tickCount % 20 != 0) {
            return;
        }
        QuestSavedData data = getData(player.level().getServer());
        PlayerQuestLog log = data.playerLogs().get(player.getUUID());
        if (log == null || log.activeQuests().isEmpty()) {
            return;
        }
        // The loop walks an array copy because completeQuest removes entries from the active map
        // while the loop runs.
        for (QuestProgress progress : log.activeQuests().values().toArray(QuestProgress[]::new)) {
            QuestDefinition definition = data.questDefinitions().get(progress.questId());
            if (definition == null) {
                continue;
            }
            if (definition.questType() == QuestType.FETCH) {
                int count = countMatchingItems(player, definition.targetId());
                // Fetch progress is recomputed from the inventory on each check and capped at the
                // required count. For example, holding 5 of a required 3 stores 3 and completes
                // the quest, while later holding 2 would store 2.
                progress.setProgress(Math.min(count, definition.requiredCount()));
                if (count >= definition.requiredCount()) {
                    completeQuest(player, data, log, definition, progress);
                }
            }
            // A location quest has no partial progress: being in range sets it straight to the
            // required count and completes it.
            if (definition.questType() == QuestType.LOCATION && isWithinTargetLocation(player, definition)) {
                progress.setProgress(definition.requiredCount());
                completeQuest(player, data, log, definition, progress);
            }
        }
        data.setDirty();
    }

    public static void handleSlay(ServerPlayer player, LivingEntity defeatedEntity) {
        String killedEntityId = BuiltInRegistries.ENTITY_TYPE.getKey(defeatedEntity.getType()).toString();
        incrementMatchingProgress(player, QuestType.SLAY, killedEntityId, null, null);
    }

    public static void handleCraft(ServerPlayer player, ItemStack craftedStack) {
        String craftedItemId = BuiltInRegistries.ITEM.getKey(craftedStack.getItem()).toString();
        // The crafted stack's count is the step, so one craft yielding 4 items adds 4.
        incrementMatchingProgress(player, QuestType.CRAFT, craftedItemId, null, craftedStack.getCount());
    }

    public static void handleEntityInteract(ServerPlayer player, Entity target) {
        String entityId = BuiltInRegistries.ENTITY_TYPE.getKey(target.getType()).toString();
        incrementMatchingProgress(player, QuestType.INTERACT, entityId, "entity", null);
    }

    public static void handleBlockInteract(ServerPlayer player, Block block) {
        String blockId = BuiltInRegistries.BLOCK.getKey(block).toString();
        incrementMatchingProgress(player, QuestType.INTERACT, blockId, "block", null);
    }

    /**
     * Shared counter for slay, craft and interact quests. A quest advances only when its type and
     * target id match exactly. For an interact quest, its target kind's serialized name must also
     * equal the given "entity" or "block" label. A null amountOverride means a step of 1.
     */
    private static void incrementMatchingProgress(ServerPlayer player, QuestType questType, String targetId, String interactTargetType, Integer amountOverride) {
        QuestSavedData data = getData(player.level().getServer());
        PlayerQuestLog log = data.playerLogs().get(player.getUUID());
        if (log == null || log.activeQuests().isEmpty()) {
            return;
        }
        for (QuestProgress progress : log.activeQuests().values().toArray(QuestProgress[]::new)) {
            QuestDefinition definition = data.questDefinitions().get(progress.questId());
            if (definition == null || definition.questType() != questType || !definition.targetId().equals(targetId)) {
                continue;
            }
            if (questType == QuestType.INTERACT && !definition.interactTargetType().serializedName().equals(interactTargetType)) {
                continue;
            }
            int amount = amountOverride == null ? 1 : amountOverride;
            // Adds the step and caps it at the required count. With 8 of 10 done and a craft of 4,
            // progress becomes min(10, 12) = 10, and the quest completes.
            progress.setProgress(Math.min(definition.requiredCount(), progress.progress() + amount));
            if (progress.progress() >= definition.requiredCount()) {
                completeQuest(player, data, log, definition, progress);
            }
        }
        data.setDirty();
    }

    private static void completeQuest(ServerPlayer player, QuestSavedData data, PlayerQuestLog log, QuestDefinition definition, QuestProgress progress) {
        // A quest that is no longer active is left alone, so a repeated completion call for the
        // same id does nothing.
        if (!log.activeQuests().containsKey(definition.questId())) {
            return;
        }
        progress.setProgress(definition.requiredCount());
        progress.markCompleted(player.level().getGameTime());
        log.activeQuests().remove(definition.questId());
        log.completedQuests().put(definition.questId(), progress);
        data.setDirty();
        player.sendSystemMessage(Component.literal("Completed quest: " + definition.title()));
        // A non-blank nextQuestId chains the next quest into the live active map rather than the
        // callers' copied array, so it is first checked on a later event or tick. If assignQuest
        // refuses, for example for an unknown id, its message is shown and the completion still
        // stands.
        if (!definition.nextQuestId().isBlank()) {
            String nextQuestResult = assignQuest(player, definition.nextQuestId());
            if (!nextQuestResult.isEmpty()) {
                player.sendSystemMessage(Component.literal(nextQuestResult));
            }
        }
    }

    private static int countMatchingItems(ServerPlayer player, String itemId) {
        // An unparsable id, or one missing from the item registry, counts as 0, which keeps a
        // fetch quest at zero progress.
        Identifier identifier = Identifier.tryParse(itemId);
        if (identifier == null) {
            return 0;
        }
        @SuppressWarnings("null")
        Item targetItem = BuiltInRegistries.ITEM.getOptional(identifier).orElse(null);
        if (targetItem == null) {
            return 0;
        }
        int total = 0;
        // Sums counts over every slot the inventory reports, so stacks split across several slots
        // add up.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (stack.is(targetItem)) {
                total += stack.getCount();
            }
        }
        return total;
    }

    private static boolean isWithinTargetLocation(ServerPlayer player, QuestDefinition definition) {
        // The dimension id string must match exactly before distance is considered.
        if (!player.level().dimension().identifier().toString().equals(definition.dimensionId())) {
            return false;
        }
        BlockPos playerPos = player.blockPosition();
        // closerThan is a strict test: with radius 5, a player exactly 5 blocks from the target is
        // out of range.
        return playerPos.closerThan(definition.targetPosition(), definition.radius());
    }

    private static CompoundTag buildQuestLogSnapshot(ServerPlayer player) {
        QuestSavedData data = getData(player.level().getServer());
        // A player with no log gets an empty one stored, so the snapshot always has both lists.
        PlayerQuestLog log = data.playerLogs().computeIfAbsent(player.getUUID(), ignored -> PlayerQuestLog.empty());
        CompoundTag tag = new CompoundTag();
        tag.putString("player_name", player.getGameProfile().name());
        tag.put("active", buildQuestList(data.questDefinitions(), log.activeQuests()));
        tag.put("completed", buildQuestList(data.questDefinitions(), log.completedQuests()));
        return tag;
    }

    /**
     * Serialises every stored definition into one "quests" list, which the editor payload carries.
     */
    private static CompoundTag buildQuestCatalogSnapshot(MinecraftServer server) {
        QuestSavedData data = getData(server);
        CompoundTag tag = new CompoundTag();
        ListTag quests = new ListTag();
        for (QuestDefinition definition : data.questDefinitions().values()) {
            quests.add(definition.toTag());
        }
        tag.put("quests", quests);
        return tag;
    }

    /**
     * Each entry is the definition's own tag plus this player's progress fields. Progress whose
     * quest id has no stored definition is skipped, so it is not shown.
     */
    private static ListTag buildQuestList(Map<String, QuestDefinition> definitions, Map<String, QuestProgress> progressMap) {
        ListTag listTag = new ListTag();
        for (QuestProgress progress : progressMap.values()) {
            QuestDefinition definition = definitions.get(progress.questId());
            if (definition == null) {
                continue;
            }
            CompoundTag questTag = definition.toTag();
            questTag.putInt("current_progress", progress.progress());
            questTag.putBoolean("completed", progress.completed());
            questTag.putLong("assigned_at", progress.assignedAt());
            questTag.putLong("completed_at", progress.completedAt());
            listTag.add(questTag);
        }
        return listTag;
    }
}
