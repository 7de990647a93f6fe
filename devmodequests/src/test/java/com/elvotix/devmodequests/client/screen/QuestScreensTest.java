/*
 * Drives the quest editor and the QuestBook log through Game.play scripts, checking pieces of the
 * printed text with contains and endsWith. The editor either reports the first failing rule of the
 * form or saves the quest. The book opens the log whether it is used on its own, on a block or on
 * an entity.
 */
package com.elvotix.devmodequests.client.screen;

import static com.elvotix.devmodequests.Game.entry;
import static com.elvotix.devmodequests.Game.questLog;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.elvotix.devmodequests.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuestScreensTest {
    @TempDir
    Path world;

    @Test
    void editorSavesTheFormOrReportsTheFirstFailingRule() throws Exception {
        String output = Game.play(world, """
                join Admin op
                Admin /devmodequests create
                type Quest Id=nameless
                press Save Quest
                screen
                """ + Game.quest("craft", "press Type", "press Type", "type Target Id=minecraft:stick", "type Count=2.5",
                "type Next Quest Id=later") + """
                Admin /devmodequests create
                screen
                press Close
                screen
                Admin /devmodequests start craft Admin
                Admin use
                screen
                """);

        // Without a line id the save stops at the first rule, and the next screen line shows that
        // no screen is open.
        assertTrue(output.contains("[Admin] Quest line id is required.\nno screen\n"), output);
        assertTrue(output.contains("[Admin] Saved quest 'craft'."), output);
        // The reopened editor lists the saved quest with its next quest; two Type presses moved
        // the cycle from slay through fetch to craft.
        assertTrue(output.contains("  FocusableTextWidget 330,40 craft [craft] | Title craft | Next: later\nno screen\n"), output);
        // "2.5" is no integer, so the count falls back to 1.
        assertTrue(output.endsWith(questLog(entry("craft", "craft", "0/1"), "None")), output);
    }

    @Test
    void questBookOpensTheLogOnEachKindOfUse() throws Exception {
        String output = Game.play(world, """
                join Admin op
                Admin use
                screen
                press Close
                screen
                """ + Game.quest("q", "type Target Id=minecraft:zombie", "type Count=2") + """
                Admin /devmodequests start q Admin
                Admin useon minecraft:stone
                screen
                Admin interact minecraft:cow
                screen
                """);

        assertTrue(output.contains(questLog("None", "None") + "no screen\n"), output);
        String log = questLog(entry("q", "slay", "0/2"), "None");
        // The same log appears twice, once for useon and once for interact, and neither use counts
        // toward the zombie target, which stays at 0/2.
        assertTrue(output.endsWith("[Admin] Started quest 'q' for Admin.\n" + log + log), output);
    }
}
