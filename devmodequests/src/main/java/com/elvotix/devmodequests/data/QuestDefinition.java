/*
 * Describes one quest as a set of unmodifiable fields: its quest line, its text, the kind of goal
 * (QuestType), the target and count, a location with radius, and the id of the next quest. fromTag
 * fills absent keys with defaults and toTag writes every field back under the same keys, so a
 * saved definition survives a round trip unchanged. validate is a separate check that returns the
 * first problem found as a message, or an empty string when the definition passes.
 */
package com.elvotix.devmodequests.data;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public final class QuestDefinition {
    private final String lineId;
    private final String questId;
    private final String title;
    private final String description;
    private final QuestType questType;
    private final String targetId;
    private final QuestInteractTargetType interactTargetType;
    private final int requiredCount;
    private final String dimensionId;
    private final BlockPos targetPosition;
    private final int radius;
    private final String nextQuestId;

    public QuestDefinition(
            String lineId,
            String questId,
            String title,
            String description,
            QuestType questType,
            String targetId,
            QuestInteractTargetType interactTargetType,
            int requiredCount,
            String dimensionId,
            BlockPos targetPosition,
            int radius,
            String nextQuestId
    ) {
        this.lineId = lineId;
        this.questId = questId;
        this.title = title;
        this.description = description;
        this.questType = questType;
        this.targetId = targetId;
        this.interactTargetType = interactTargetType;
        this.requiredCount = requiredCount;
        this.dimensionId = dimensionId;
        this.targetPosition = targetPosition;
        this.radius = radius;
        this.nextQuestId = nextQuestId;
    }

    /**
     * Defaults are empty strings for ids and text, SLAY type, ENTITY interact target, count 1, the
     * overworld dimension, radius 3 and a target position of 0,0,0. The three position axes are
     * read independently, so a tag missing only target_y gets 0 for that axis alone. A tag with
     * only quest_id set therefore loads, but fails validate on the blank line id.
     */
    public static QuestDefinition fromTag(CompoundTag tag) {
        return new QuestDefinition(
                tag.getStringOr("line_id", ""),
                tag.getStringOr("quest_id", ""),
                tag.getStringOr("title", ""),
                tag.getStringOr("description", ""),
                QuestType.fromString(tag.getStringOr("quest_type", QuestType.SLAY.serializedName())),
                tag.getStringOr("target_id", ""),
                QuestInteractTargetType.fromString(tag.getStringOr("interact_target_type", QuestInteractTargetType.ENTITY.serializedName())),
                tag.getIntOr("required_count", 1),
                tag.getStringOr("dimension_id", "minecraft:overworld"),
                new BlockPos(
                        tag.getIntOr("target_x", 0),
                        tag.getIntOr("target_y", 0),
                        tag.getIntOr("target_z", 0)
                ),
                tag.getIntOr("radius", 3),
                tag.getStringOr("next_quest_id", "")
        );
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putString("line_id", this.lineId);
        tag.putString("quest_id", this.questId);
        tag.putString("title", this.title);
        tag.putString("description", this.description);
        tag.putString("quest_type", this.questType.serializedName());
        tag.putString("target_id", this.targetId);
        tag.putString("interact_target_type", this.interactTargetType.serializedName());
        tag.putInt("required_count", this.requiredCount);
        tag.putString("dimension_id", this.dimensionId);
        tag.putInt("target_x", this.targetPosition.getX());
        tag.putInt("target_y", this.targetPosition.getY());
        tag.putInt("target_z", this.targetPosition.getZ());
        tag.putInt("radius", this.radius);
        tag.putString("next_quest_id", this.nextQuestId);
        return tag;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is returned
     * even when several fields are wrong; an empty string means valid.
     */
    public String validate() {
        if (this.lineId.isBlank()) {
            return "Quest line id is required.";
        }
        if (this.questId.isBlank()) {
            return "Quest id is required.";
        }
        if (this.title.isBlank()) {
            return "Quest title is required.";
        }
        if (this.description.isBlank()) {
            return "Quest description is required.";
        }
        // LOCATION is not in this list, so a location quest may leave targetId blank; any type not
        // named here likewise skips this check.
        if ((this.questType == QuestType.SLAY || this.questType == QuestType.FETCH || this.questType == QuestType.CRAFT || this.questType == QuestType.INTERACT)
                && this.targetId.isBlank()) {
            return "Target id is required for the selected quest type.";
        }
        // requiredCount is checked for every type, including LOCATION, so a location quest still
        // needs a count of at least 1, which is the loaded default.
        if (this.requiredCount < 1) {
            return "Required count must be at least 1.";
        }
        // Radius is only checked for LOCATION: a SLAY quest with radius 0 passes, while a LOCATION
        // quest with radius 0 fails here.
        if (this.questType == QuestType.LOCATION && this.radius < 1) {
            return "Location radius must be at least 1.";
        }
        return "";
    }

    public String lineId() {
        return this.lineId;
    }

    public String questId() {
        return this.questId;
    }

    public String title() {
        return this.title;
    }

    public String description() {
        return this.description;
    }

    public QuestType questType() {
        return this.questType;
    }

    public String targetId() {
        return this.targetId;
    }

    public QuestInteractTargetType interactTargetType() {
        return this.interactTargetType;
    }

    public int requiredCount() {
        return this.requiredCount;
    }

    public String dimensionId() {
        return this.dimensionId;
    }

    public BlockPos targetPosition() {
        return this.targetPosition;
    }

    public int radius() {
        return this.radius;
    }

    public String nextQuestId() {
        return this.nextQuestId;
    }
}
