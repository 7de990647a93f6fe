package com.elvotix.devmodequests;

import java.nio.file.Path;

import standin.Host;

/**
 * Typed lines for the stand-in host with this mod loaded. Admin, the first to join, is the client's
 * player: the screens shown are Admin's.
 */
public final class Game {
    private Game() {
    }

    public static String play(Path world, String lines) throws Exception {
        return Host.play(world, DevModeQuests.class, lines);
    }

    /** Admin saves a quest through the editor; the lines set its type and other fields. */
    public static String quest(String questId, String... lines) {
        return "Admin /devmodequests create\ntype Line Id=main\ntype Quest Id=" + questId + "\ntype Title=Title " + questId
                + "\ntype Description=About " + questId + "\n" + String.join("\n", lines) + "\npress Save Quest\n";
    }

    /** The QuestBook screen as `screen` prints it, with the text of its two lists. */
    public static String questLog(String active, String completed) {
        return "screen QuestBook\n  StringWidget 20,28 Active Quests\n  StringWidget 330,28 Completed Quests\n"
                + "  FocusableTextWidget 20,46 " + active + "\n  FocusableTextWidget 330,46 " + completed + "\n  Button 270,330 Close\n";
    }

    /** A quest saved by quest() as the log lists it. */
    public static String entry(String questId, String type, String progress) {
        return "Title " + questId + " | About " + questId + " | Type: " + type + " | Progress: " + progress;
    }
}
