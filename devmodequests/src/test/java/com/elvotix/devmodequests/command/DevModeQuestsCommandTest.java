/*
 * Runs scripted sessions through Game.play to check the /devmodequests subcommands. book gives a
 * player a QuestBook but refuses the console, and create opens the editor only for an operator who
 * is a player. start assigns a quest to a named player and reports each way it can fail.
 */
package com.elvotix.devmodequests.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.elvotix.devmodequests.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DevModeQuestsCommandTest {
    @TempDir
    Path world;

    @Test
    void firstLoginAndBookCommandGiveQuestBooks() throws Exception {
        String output = Game.play(world, """
                join Alex
                join Alex
                Alex /devmodequests book
                Alex /DevModeQuests book
                /devmodequests book
                Alex inventory
                """);

        // Comparing the whole text pins down that the console's refusal is the only error line and
        // that Alex ends with one book in each of the first two slots.
        assertEquals("""
                [Alex] QuestBook added.
                [Alex] QuestBook added.
                [Alex] QuestBook added.
                [console] ! Only a player can request a QuestBook.
                Alex slot 0: devmodequests:quest_book x1
                Alex slot 1: devmodequests:quest_book x1
                """, output);
    }

    @Test
    void createOpensTheEditorForOperatorPlayersOnly() throws Exception {
        String output = Game.play(world, """
                join Admin op
                join Guest
                Guest /devmodequests create
                /devmodequests create
                Admin /devmodequests create
                screen
                """);

        // Each join first prints a book line. Guest cannot see create, so the dispatcher reports
        // an unknown command; the console gets past that check but is then refused because it is
        // not a player.
        assertTrue(output.startsWith("""
                [Admin] QuestBook added.
                [Guest] QuestBook added.
                [Guest] ! Unknown or incomplete command, see below for error
                [console] ! Quest creation GUI can only be opened by a player operator.
                [Admin] Opening DevModeQuests quest editor.
                screen DevModeQuests Creator
                """), output);
        // With no quest saved, the editor's list at 330,40 shows the empty-state text.
        assertTrue(output.endsWith("  FocusableTextWidget 330,40 No quests exist yet.\n"), output);
    }

    @Test
    void startAssignsAQuestOnceAndReportsEachFailure() throws Exception {
        String output = Game.play(world, "join Admin op\njoin Alex\njoin Bob op\n"
                + Game.quest("q", "type Target Id=minecraft:zombie") + """
                Admin /devmodequests start q Alex
                Admin /devmodequests start q Alex
                Admin /devmodequests start nope Alex
                Admin /devmodequests start q Nobody
                Alex kill minecraft:zombie
                Admin /devmodequests start q Alex
                """);

        // Bob, another operator, sees Admin's result relayed in brackets, while Alex, who is not
        // an operator, gets no such line. With no Count typed, one zombie kill completes the
        // quest, and a completed quest cannot be started again.
        assertTrue(output.endsWith("""
                [Admin] Saved quest 'q'.
                [Alex] Started quest: Title q
                [Admin] Started quest 'q' for Alex.
                [Bob] [Admin: Started quest 'q' for Alex.]
                [Admin] ! Player already has quest 'q' active.
                [Admin] ! Unknown quest id 'nope'.
                [Admin] ! No player was found
                [Alex] Completed quest: Title q
                [Admin] ! Player already completed quest 'q'.
                """), output);
    }
}
