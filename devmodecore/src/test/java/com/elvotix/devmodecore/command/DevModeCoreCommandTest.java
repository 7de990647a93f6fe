/*
 * Runs a script through Host.play in which an operator and a plain player each type /devmodecore
 * help, then compares the whole output: the operator gets the help line and the other player gets
 * the unknown-command error.
 */
package com.elvotix.devmodecore.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import com.elvotix.devmodecore.DevModeCore;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class DevModeCoreCommandTest {
	@Test
	void helpAnswersOperatorsAndIsUnknownToOthers(@TempDir Path world) throws Exception {
		String output = Host.play(world, DevModeCore.class, """
				join Op op
				join Guest
				Op /devmodecore help
				Guest /devmodecore help
				""");

		assertEquals("""
				[Op] This is the help output
				[Guest] ! Unknown or incomplete command, see below for error
				""", output);
	}
}
