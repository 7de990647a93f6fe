/*
 * Registers an admin-only /devmodecore command tree whose help subcommand replies to the sender
 * with a fixed message.
 */
package com.elvotix.devmodecore.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class DevModeCoreCommand {
	private DevModeCoreCommand() {}

	public static void register(RegisterCommandsEvent event) {
		var dispatcher = event.getDispatcher();

		// The permission check sits on the root literal, so it gates every subcommand; bare
		// /devmodecore has no executes and fails.
		dispatcher.register(Commands.literal("devmodecore")
				.requires(Commands.hasPermission(Commands.LEVEL_ADMINS))
				.then(Commands.literal("help")
						.executes(ctx -> executeHelp(ctx.getSource()))
				)
		);
	}

	private static int executeHelp(CommandSourceStack source) {
		// Passing false keeps the reply from being broadcast to other operators.
		source.sendSuccess(() -> Component.literal("This is the help output"), false);
		return 1;
	}
}
