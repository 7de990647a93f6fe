/*
 * Read-only quest log. init lays out two bordered text columns built from the snapshot's "active"
 * and "completed" lists, with a Close button centred at the bottom. Each column's text comes from
 * buildQuestSummary, which turns every quest tag into a block of title, description, type and
 * progress.
 */
package com.elvotix.devmodequests.client.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.FocusableTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;

public final class QuestLogScreen extends Screen {
    private final CompoundTag snapshot;

    public QuestLogScreen(CompoundTag snapshot) {
        super(Component.literal("QuestBook"));
        this.snapshot = snapshot;
    }

    @Override
    protected void init() {
        // Each column is half the screen minus 30 px but never narrower than 180 px; for example,
        // width 300 gives max(180, 120) = 180.
        int leftWidth = Math.max(180, width / 2 - 30);
        int rightWidth = Math.max(180, width / 2 - 30);
        int top = 28;

        addRenderableWidget(new StringWidget(Component.literal("Active Quests"), font).setMaxWidth(leftWidth))
                .setPosition(20, top);
        addRenderableWidget(new StringWidget(Component.literal("Completed Quests"), font).setMaxWidth(rightWidth))
                .setPosition(width / 2 + 10, top);

        // A list missing from the snapshot reads as empty, so its column shows "None".
        addRenderableWidget(FocusableTextWidget.builder(Component.literal(buildQuestSummary(snapshot.getListOrEmpty("active"))), font, 4)
                .maxWidth(leftWidth)
                .alwaysShowBorder(true)
                .build())
                .setPosition(20, top + 18);

        addRenderableWidget(FocusableTextWidget.builder(Component.literal(buildQuestSummary(snapshot.getListOrEmpty("completed"))), font, 4)
                .maxWidth(rightWidth)
                .alwaysShowBorder(true)
                .build())
                .setPosition(width / 2 + 10, top + 18);

        // The 100 px button is centred horizontally, 30 px above the bottom edge.
        addRenderableWidget(Button.builder(Component.literal("Close"), button -> minecraft.gui.setScreen(null))
                .bounds(width / 2 - 50, height - 30, 100, 20)
                .build());
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBlurredBackground(graphics);
        extractMenuBackground(graphics);
    }

    /**
     * Blocks are separated by a blank line, and non-compound entries are skipped. The title falls
     * back to quest_id, then to "Unknown Quest". The denominator is clamped to at least 1, so
     * current_progress 2 with required_count 0 shows "Progress: 2/1".
     */
    private static String buildQuestSummary(ListTag questList) {
        if (questList.isEmpty()) {
            return "None";
        }

        StringBuilder builder = new StringBuilder();
        for (Tag element : questList) {
            if (!(element instanceof CompoundTag questTag)) {
                continue;
            }
            if (!builder.isEmpty()) {
                builder.append('\n').append('\n');
            }
            builder.append(questTag.getStringOr("title", questTag.getStringOr("quest_id", "Unknown Quest")));
            builder.append('\n').append(questTag.getStringOr("description", ""));
            builder.append('\n').append("Type: ").append(questTag.getStringOr("quest_type", "unknown"));
            builder.append('\n')
                    .append("Progress: ")
                    .append(questTag.getIntOr("current_progress", 0))
                    .append('/')
                    .append(Math.max(1, questTag.getIntOr("required_count", 1)));
        }
        return builder.toString();
    }
}
