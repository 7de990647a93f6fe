/*
 * Registers the mod's chat command tree under two root spellings and routes its three subcommands
 * to QuestService. Each executes lambda pulls the source and the parsed arguments from the
 * Brigadier context and hands them to a private handler. The handler returns 1 on success, or 0
 * after sending a failure message, and Brigadier reports that count back to the caller. Only start
 * and create require admin permission; book is open to any source but still needs a player to act
 * on.
 */
package com.elvotix.devmodequests.command;

import com.elvotix.devmodequests.quest.QuestService;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class DevModeQuestsCommand {
    private DevModeQuestsCommand() {
    }

    /**
     * Both roots get the identical tree built by createRoot, so /DevModeQuests start and
     * /devmodequests start behave the same.
     */
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(createRoot("DevModeQuests"));
        dispatcher.register(createRoot("devmodequests"));
    }

    /**
     * start takes questid as a single word with no spaces, then a selector that must resolve to
     * exactly one online player. The permission check on start and create makes those branches
     * unavailable to sources below admin level.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> createRoot(String rootName) {
        return Commands.literal(rootName)
                .then(Commands.literal("book")
                        .executes(context -> giveQuestBook(context.getSource())))
                .then(Commands.literal("start")
                        .requires(Commands.hasPermission(Commands.LEVEL_ADMINS))
                        .then(Commands.argument("questid", StringArgumentType.word())
                                .then(Commands.argument("playername", EntityArgument.player())
                                        .executes(context -> startQuest(
                                                context.getSource(),
                                                StringArgumentType.getString(context, "questid"),
                                                EntityArgument.getPlayer(context, "playername")
                                        )))))
                .then(Commands.literal("create")
                        .requires(Commands.hasPermission(Commands.LEVEL_ADMINS))
                        .executes(context -> openQuestEditor(context.getSource())));
    }

    private static int giveQuestBook(CommandSourceStack source) {
        if (source.getEntity() instanceof ServerPlayer player) {
            QuestService.giveQuestBook(player);
            return 1;
        }

        source.sendFailure(Component.literal("Only a player can request a QuestBook."));
        return 0;
    }

    /**
     * An empty string from assignQuest counts as success; any other string is shown verbatim to
     * the sender as the failure reason.
     */
    private static int startQuest(CommandSourceStack source, String questId, ServerPlayer targetPlayer) {
        String error = QuestService.assignQuest(targetPlayer, questId);
        if (!error.isEmpty()) {
            source.sendFailure(Component.literal(error));
            return 0;
        }

        // Passing true lets this feedback also be broadcast to other operators, unlike the editor
        // message below, which passes false.
        source.sendSuccess(() -> Component.literal("Started quest '" + questId + "' for " + targetPlayer.getGameProfile().name() + "."), true);
        return 1;
    }

    private static int openQuestEditor(CommandSourceStack source) {
        if (source.getEntity() instanceof ServerPlayer player) {
            QuestService.openQuestEditor(player);
            source.sendSuccess(() -> Component.literal("Opening DevModeQuests quest editor."), false);
            return 1;
        }

        source.sendFailure(Component.literal("Quest creation GUI can only be opened by a player operator."));
        return 0;
    }
}
