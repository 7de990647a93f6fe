/*
 * Mod entry point that wires command registration into the NeoForge event bus.
 */
package com.elvotix.devmodecore;

import com.elvotix.devmodecore.command.DevModeCoreCommand;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(DevModeCore.MOD_ID)
public final class DevModeCore {
	public static final String MOD_ID = "devmodecore";

	public DevModeCore() {
		// The referenced method's parameter type selects which event is listened for.
		NeoForge.EVENT_BUS.addListener(DevModeCoreCommand::register);
	}
}
