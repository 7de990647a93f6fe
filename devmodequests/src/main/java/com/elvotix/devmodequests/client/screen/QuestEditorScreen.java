/*
 * Editor screen for defining one quest. On the left, init lays out labelled text fields and two
 * cycle buttons; on the right, it shows a summary of the existing quest catalog taken from the
 * snapshot tag. The cycle buttons write straight into the selected-type fields, while the text
 * fields are read only when Save is pressed. sendSaveRequest then packs every field into one
 * compound tag, filling in defaults for blank or non-numeric numbers, sends it to the server and
 * closes the screen.
 */
package com.elvotix.devmodequests.client.screen;

import com.elvotix.devmodequests.data.QuestInteractTargetType;
import com.elvotix.devmodequests.data.QuestType;
import com.elvotix.devmodequests.network.DevModeQuestsPayloads;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.FocusableTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public final class QuestEditorScreen extends Screen {
    /**
     * Tag supplied with the opening payload; only its "quests" list is read, to build the catalog
     * summary.
     */
    private final CompoundTag snapshot;

    private EditBox lineIdBox;
    private EditBox questIdBox;
    private EditBox titleBox;
    private EditBox descriptionBox;
    private EditBox targetIdBox;
    private EditBox requiredCountBox;
    private EditBox dimensionIdBox;
    private EditBox xBox;
    private EditBox yBox;
    private EditBox zBox;
    private EditBox radiusBox;
    private EditBox nextQuestIdBox;

    /**
     * These start values equal the initial values passed to the cycle buttons in init, so a button
     * that is never pressed still saves what it shows.
     */
    private QuestType selectedQuestType = QuestType.SLAY;
    private QuestInteractTargetType selectedInteractTargetType = QuestInteractTargetType.ENTITY;

    public QuestEditorScreen(CompoundTag snapshot) {
        super(Component.literal("DevModeQuests Creator"));
        this.snapshot = snapshot;
    }

    @Override
    protected void init() {
        // Rows step by 30 px: a 20 px field plus its label, which addField draws 10 px above the
        // box.
        int left = 20;
        // Second column starts 10 px right of the centre line; the catalog widget at the end of
        // init is placed here.
        int mid = width / 2 + 10;
        int row = 20;

        addRenderableWidget(new StringWidget(Component.literal("Quest Details"), font)).setPosition(left, row);
        addRenderableWidget(new StringWidget(Component.literal("Existing Quests"), font)).setPosition(mid, row);

        // The first field row needs only 20 px because its labels land at y 30, just below the
        // headings at y 20.
        row += 20;
        lineIdBox = addField(left, row, 180, "Line Id");
        questIdBox = addField(left + 190, row, 180, "Quest Id");

        row += 30;
        titleBox = addField(left, row, 370, "Title");
        row += 30;
        descriptionBox = addField(left, row, 370, "Description");
        row += 30;
        targetIdBox = addField(left, row, 370, "Target Id");

        row += 30;
        // Each press assigns the new value to selectedQuestType; the button label shows the enum
        // constant name, while the saved tag uses serializedName().
        addRenderableWidget(CycleButton.builder((QuestType value) -> Component.literal("Type: " + value.name()), QuestType.SLAY)
                .withValues(QuestType.values())
                .create(left, row, 180, 20, Component.literal("Quest Type"), (button, value) -> selectedQuestType = value));
        addRenderableWidget(CycleButton.builder((QuestInteractTargetType value) -> Component.literal("Interact: " + value.name()),
                        QuestInteractTargetType.ENTITY)
                .withValues(QuestInteractTargetType.values())
                .create(left + 190, row, 180, 20, Component.literal("Interact Target"), (button, value) -> selectedInteractTargetType = value));

        row += 30;
        requiredCountBox = addField(left, row, 85, "Count");
        dimensionIdBox = addField(left + 95, row, 275, "Dimension Id");

        row += 30;
        xBox = addField(left, row, 85, "X");
        yBox = addField(left + 95, row, 85, "Y");
        zBox = addField(left + 190, row, 85, "Z");
        radiusBox = addField(left + 285, row, 85, "Radius");

        row += 30;
        nextQuestIdBox = addField(left, row, 370, "Next Quest Id");

        row += 30;
        // The buttons land at y 280 (20 + 20 + 8 × 30), one row below the Next Quest Id field.
        addRenderableWidget(Button.builder(Component.literal("Save Quest"), button -> sendSaveRequest())
                .bounds(left, row, 120, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Close"), button -> minecraft.gui.setScreen(null))
                .bounds(left + 130, row, 120, 20)
                .build());

        // The catalog starts at y 40, level with the first field row, with 4 px padding; its text
        // is built from the snapshot each time init runs.
        addRenderableWidget(FocusableTextWidget.builder(Component.literal(buildCatalogSummary(snapshot.getListOrEmpty("quests"))), font, 4)
                .maxWidth(width / 2 - 30)
                .alwaysShowBorder(true)
                .build())
                .setPosition(mid, 40);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBlurredBackground(graphics);
        extractMenuBackground(graphics);
    }

    /**
     * Places a label 10 px above the 20 px box and registers both as widgets; it returns the box
     * so init can keep a reference for sendSaveRequest to read.
     */
    private EditBox addField(int x, int y, int width, String label) {
        addRenderableWidget(new StringWidget(Component.literal(label), font))
                .setPosition(x, y - 10);
        EditBox field = new EditBox(font, x, y, width, 20, Component.literal(label));
        addRenderableWidget(field);
        return field;
    }

    /**
     * Every text value is trimmed. Blank ids, title and description are sent as empty strings,
     * whereas the numbers and the dimension fall back to defaults. For example, an empty Count
     * gives required_count 1 and a Y of "70a" gives 64.
     */
    private void sendSaveRequest() {
        CompoundTag questTag = new CompoundTag();
        questTag.putString("line_id", lineIdBox.getValue().trim());
        questTag.putString("quest_id", questIdBox.getValue().trim());
        questTag.putString("title", titleBox.getValue().trim());
        questTag.putString("description", descriptionBox.getValue().trim());
        questTag.putString("quest_type", selectedQuestType.serializedName());
        questTag.putString("target_id", targetIdBox.getValue().trim());
        questTag.putString("interact_target_type", selectedInteractTargetType.serializedName());
        questTag.putInt("required_count", parseInt(requiredCountBox.getValue(), 1));
        questTag.putString("dimension_id", blankAsDefault(dimensionIdBox.getValue(), "minecraft:overworld"));
        questTag.putInt("target_x", parseInt(xBox.getValue(), 0));
        questTag.putInt("target_y", parseInt(yBox.getValue(), 64));
        questTag.putInt("target_z", parseInt(zBox.getValue(), 0));
        questTag.putInt("radius", parseInt(radiusBox.getValue(), 3));
        questTag.putString("next_quest_id", nextQuestIdBox.getValue().trim());

        // The screen closes right after sending, without waiting for any reply from the server.
        ClientPacketDistributor.sendToServer(new DevModeQuestsPayloads.SaveQuestDefinitionPayload(questTag));
        minecraft.gui.setScreen(null);
    }

    /**
     * Input is trimmed before parsing. Empty, non-numeric or out-of-int-range text throws
     * NumberFormatException and yields the default. For example, " 12 " gives 12 and "-5" gives
     * -5.
     */
    private static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    /**
     * Returns the trimmed value, or the default when nothing remains after trimming, so "  "
     * becomes the default.
     */
    private static String blankAsDefault(String value, String defaultValue) {
        String trimmed = value.trim();
        return trimmed.isEmpty() ? defaultValue : trimmed;
    }

    /**
     * Each quest becomes a block: the id and [type] on one line, then the title, then a "Next:"
     * line only when next_quest_id is not blank. Non-compound entries are skipped, so a list
     * holding only such entries yields an empty string rather than the "No quests" message.
     */
    private static String buildCatalogSummary(ListTag quests) {
        if (quests.isEmpty()) {
            return "No quests exist yet.";
        }

        StringBuilder builder = new StringBuilder();
        for (Tag element : quests) {
            if (!(element instanceof CompoundTag questTag)) {
                continue;
            }
            // The separator goes before every block except the first, so the text never ends with
            // a blank line.
            if (!builder.isEmpty()) {
                builder.append('\n').append('\n');
            }
            builder.append(questTag.getStringOr("quest_id", "unknown"));
            builder.append(" [").append(questTag.getStringOr("quest_type", "unknown")).append(']');
            builder.append('\n').append(questTag.getStringOr("title", ""));
            if (!questTag.getStringOr("next_quest_id", "").isBlank()) {
                builder.append('\n').append("Next: ").append(questTag.getStringOr("next_quest_id", ""));
            }
        }
        return builder.toString();
    }
}
