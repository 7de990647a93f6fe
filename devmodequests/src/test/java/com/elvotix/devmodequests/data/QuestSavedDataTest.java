/*
 * Checks that quest state outlives a restart and that a malformed player entry stops loading. The
 * first test plays two sessions on the same world directory: the first saves quests, starts them
 * and makes progress before stop, and the second reads the log and the first-login book flag back.
 * The second test hands a built tag straight to fromTag.
 */
package com.elvotix.devmodequests.data;

import static com.elvotix.devmodequests.Game.entry;
import static com.elvotix.devmodequests.Game.questLog;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.elvotix.devmodequests.Game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuestSavedDataTest {
    @Test
    void questsProgressAndTheBookFlagSurviveARestart(@TempDir Path world) throws Exception {
        // After these kills keep stands at 1/2 and done is complete at 1/1; the second session
        // expects exactly these values.
        Game.play(world, "join Admin op\n"
                + Game.quest("keep", "type Target Id=minecraft:zombie", "type Count=2")
                + Game.quest("done", "type Target Id=minecraft:cow") + """
                Admin /devmodequests start keep Admin
                Admin /devmodequests start done Admin
                Admin kill minecraft:zombie
                Admin kill minecraft:cow
                stop
                """);

        String output = Game.play(world, """
                join Admin op
                Admin /devmodequests book
                Admin use
                screen
                """);

        // The only book is the command's: the login found the flag set.
        assertTrue(output.startsWith("[Admin] QuestBook added.\nscreen QuestBook\n"), output);
        assertTrue(output.endsWith(questLog(entry("keep", "slay", "1/2"), entry("done", "slay", "1/1"))), output);
    }

    @Test
    void playerIdThatIsNotAUuidFailsTheLoad() {
        CompoundTag playerTag = new CompoundTag();
        playerTag.putString("player_id", "not-a-uuid");
        ListTag playerLogs = new ListTag();
        playerLogs.add(playerTag);
        CompoundTag tag = new CompoundTag();
        tag.put("player_logs", playerLogs);

        // One entry with a bad player_id makes the whole fromTag call throw.
        assertThrows(IllegalStateException.class, () -> QuestSavedData.fromTag(tag));
    }
}
