/*
 * Tracks one player's state for one quest: a counter, a completed flag, and the assignment and
 * completion times. Progress and completion are the only mutable parts. fresh starts a quest at
 * progress 0 with completedAt 0, and fromTag/toTag round-trip all five fields.
 */
package com.elvotix.devmodequests.data;

import net.minecraft.nbt.CompoundTag;

public final class QuestProgress {
    private final String questId;
    private int progress;
    private boolean completed;
    private final long assignedAt;
    private long completedAt;

    public QuestProgress(String questId, int progress, boolean completed, long assignedAt, long completedAt) {
        this.questId = questId;
        this.progress = progress;
        this.completed = completed;
        this.assignedAt = assignedAt;
        this.completedAt = completedAt;
    }

    public static QuestProgress fresh(String questId, long assignedAt) {
        return new QuestProgress(questId, 0, false, assignedAt, 0L);
    }

    /**
     * Absent keys load as an empty id, zero progress, not completed and zero timestamps.
     */
    public static QuestProgress fromTag(CompoundTag tag) {
        return new QuestProgress(
                tag.getStringOr("quest_id", ""),
                tag.getIntOr("progress", 0),
                tag.getBooleanOr("completed", false),
                tag.getLongOr("assigned_at", 0L),
                tag.getLongOr("completed_at", 0L)
        );
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putString("quest_id", this.questId);
        tag.putInt("progress", this.progress);
        tag.putBoolean("completed", this.completed);
        tag.putLong("assigned_at", this.assignedAt);
        tag.putLong("completed_at", this.completedAt);
        return tag;
    }

    public String questId() {
        return this.questId;
    }

    public int progress() {
        return this.progress;
    }

    /**
     * Takes the value as given, with no clamping against the quest's required count.
     */
    public void setProgress(int value) {
        this.progress = value;
    }

    public boolean completed() {
        return this.completed;
    }

    /**
     * Sets both fields together. Until this is called, completedAt stays 0 or whatever was loaded,
     * and no method here clears completion again.
     */
    public void markCompleted(long completedTime) {
        this.completed = true;
        this.completedAt = completedTime;
    }

    public long assignedAt() {
        return this.assignedAt;
    }

    public long completedAt() {
        return this.completedAt;
    }
}
