/*
 * Checks how QuestService moves progress for each quest type. Each test saves quests through the
 * editor, starts them for Admin with the play helper, then types kills, crafts, uses, gives, ticks
 * or teleports and reads progress back from the QuestBook log or from completion messages.
 * Following QuestType's order from the slay default, two Type presses pick craft, one picks fetch,
 * three pick interact and four pick location.
 */
package com.elvotix.devmodequests.quest;

import static com.elvotix.devmodequests.Game.entry;
import static com.elvotix.devmodequests.Game.questLog;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.elvotix.devmodequests.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuestServiceTest {
    @TempDir
    Path world;

    /** Admin joins, saves the quests, starts them for Admin in the given order, then types the lines. */
    private String play(String quests, String startedQuestIds, String lines) throws Exception {
        StringBuilder input = new StringBuilder("join Admin op\n").append(quests);
        // split(" ") turns "entity block" into two ids started in that order, so an id containing
        // a space would be split apart.
        for (String questId : startedQuestIds.split(" ")) {
            input.append("Admin /devmodequests start ").append(questId).append(" Admin\n");
        }
        return Game.play(world, input + lines);
    }

    @Test
    void slayCountsKillsOfTheTargetAndCompletes() throws Exception {
        String output = play(Game.quest("slay", "type Target Id=minecraft:zombie", "type Count=2"), "slay", """
                Admin kill minecraft:zombie
                Admin kill minecraft:skeleton
                Admin use
                screen
                Admin kill minecraft:zombie
                Admin use
                screen
                """);

        // The skeleton kill leaves the count at 1/2; the second zombie completes the quest, which
        // moves to the completed list at 2/2.
        assertTrue(output.endsWith(questLog(entry("slay", "slay", "1/2"), "None")
                + "[Admin] Completed quest: Title slay\n"
                + questLog("None", entry("slay", "slay", "2/2"))), output);
    }

    @Test
    void craftAddsTheCraftedCountUpToTheRequiredCount() throws Exception {
        String output = play(Game.quest("craft", "press Type", "press Type", "type Target Id=minecraft:stick", "type Count=5"), "craft", """
                Admin craft minecraft:stick 3
                Admin use
                screen
                Admin craft minecraft:stick 4
                Admin use
                screen
                """);

        // Crafting 3 shows 3/5; 4 more would make 7, but progress stops at the required 5 and the
        // quest completes.
        assertTrue(output.endsWith(questLog(entry("craft", "craft", "3/5"), "None")
                + "[Admin] Completed quest: Title craft\n"
                + questLog("None", entry("craft", "craft", "5/5"))), output);
    }

    @Test
    void interactCountsOnlyTheTargetKindItNames() throws Exception {
        // minecraft:tnt is both an entity type and a block.
        String interact = "press Type\npress Type\npress Type\ntype Target Id=minecraft:tnt\ntype Count=2";
        String output = play(Game.quest("entity", interact) + Game.quest("block", interact, "press Interact"), "entity block", """
                Admin interact minecraft:tnt
                screen
                Admin useon minecraft:tnt
                screen
                """);

        // The block quest pressed Interact once to switch its target kind to block, so interact
        // counts only for the entity quest and useon only for the block quest. The blank line
        // between the two active entries prints as " |  | " because the widget text turns each
        // newline into " | ".
        assertTrue(output.endsWith(questLog(entry("entity", "interact", "1/2") + " |  | " + entry("block", "interact", "0/2"), "None")
                + questLog(entry("entity", "interact", "1/2") + " |  | " + entry("block", "interact", "1/2"), "None")), output);
    }

    @Test
    void fetchCountsCarriedItemsEveryTwentyTicks() throws Exception {
        String output = play(Game.quest("fetch", "press Type", "type Target Id=minecraft:diamond", "type Count=3"), "fetch", """
                Admin give minecraft:diamond 2
                tick 20
                Admin use
                screen
                Admin give minecraft:diamond 1
                tick 19
                Admin use
                screen
                tick
                """);

        String log = questLog(entry("fetch", "fetch", "2/3"), "None");
        // The first tick 20 counts the two carried diamonds. The next 19 ticks bring no check, so
        // 2/3 shows again, and one more tick, the fortieth, finds all three and completes the
        // quest.
        assertTrue(output.endsWith(log + log + "[Admin] Completed quest: Title fetch\n"), output);
    }

    @Test
    void locationCompletesWithinTheRadiusInTheQuestsDimension() throws Exception {
        String output = play(Game.quest("place", "press Type", "press Type", "press Type", "press Type",
                "type Dimension Id=minecraft:the_nether", "type X=100", "type Y=64", "type Z=100", "type Radius=5"), "place", """
                Admin tp minecraft:overworld 100 64 100
                tick 20
                Admin use
                screen
                Admin tp minecraft:the_nether 103 64 100
                tick 20
                """);

        // Standing on the exact spot in the overworld leaves 0/1 because the dimension differs; in
        // the nether, 3 blocks off along x is within the radius of 5 and completes the quest.
        assertTrue(output.endsWith(questLog(entry("place", "location", "0/1"), "None")
                + "[Admin] Completed quest: Title place\n"), output);
    }

    @Test
    void completingAQuestStartsItsNextQuest() throws Exception {
        String output = play(Game.quest("first", "type Target Id=minecraft:zombie", "type Next Quest Id=second")
                + Game.quest("second", "type Target Id=minecraft:cow", "type Next Quest Id=missing"), "first", """
                Admin kill minecraft:zombie
                Admin kill minecraft:cow
                """);

        // Completing first starts second at once, so the cow kill counts toward it; second's next
        // id names no quest, and Admin gets the unknown-id message instead.
        assertTrue(output.endsWith("""
                [Admin] Completed quest: Title first
                [Admin] Started quest: Title second
                [Admin] Completed quest: Title second
                [Admin] Unknown quest id 'missing'.
                """), output);
    }
}
