/*
 * Builds a QuestDefinition from a CompoundTag that starts empty and gains one field after each
 * check, so every assertion pins down which rule validate tests next and its exact message; an
 * empty string means the definition is valid. A zero radius passes for the default type but fails
 * once quest_type is location, where an empty target is allowed.
 */
package com.elvotix.devmodequests.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class QuestDefinitionTest {
    @Test
    void validateReportsTheFirstFailingRuleInOrder() {
        CompoundTag tag = new CompoundTag();
        // The supplier rebuilds the definition from the tag on every call, so each put below is
        // seen by the next check.
        Supplier<String> validate = () -> QuestDefinition.fromTag(tag).validate();

        assertEquals("Quest line id is required.", validate.get());
        tag.putString("line_id", "main");
        assertEquals("Quest id is required.", validate.get());
        tag.putString("quest_id", "q");
        assertEquals("Quest title is required.", validate.get());
        tag.putString("title", "Q");
        assertEquals("Quest description is required.", validate.get());
        tag.putString("description", "About q");
        assertEquals("Target id is required for the selected quest type.", validate.get());
        tag.putString("target_id", "minecraft:zombie");
        tag.putInt("required_count", 0);
        assertEquals("Required count must be at least 1.", validate.get());
        tag.putInt("required_count", 1);
        tag.putInt("radius", 0);
        assertEquals("", validate.get());

        // A location quest needs no target, but a radius of at least 1.
        tag.putString("quest_type", "location");
        tag.putString("target_id", "");
        assertEquals("Location radius must be at least 1.", validate.get());
        tag.putInt("radius", 1);
        assertEquals("", validate.get());
    }
}
