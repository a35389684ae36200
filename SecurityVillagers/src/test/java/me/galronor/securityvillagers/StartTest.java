/*
 * Enables and disables the plug-in once with System.out captured. The stream is restored in
 * finally, so a failure does not leave it redirected.
 */
package me.galronor.securityvillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

public class StartTest extends PluginTest {
	@Test
	public void enableSavesDefaultConfigAndRegistersAllThenDisable() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			load(null);
			plugin.onDisable();
		} finally {
			System.setOut(out);
		}
		// The exact match means nothing else was printed during enable and disable. %n matches
		// println's line separator.
		assertEquals(String.format("[SecurityVillagers] Enable!%n[SecurityVillagers] Disabled!%n"), printed.toString());
		assertTrue(new File(folder.getRoot(), "SecurityVillagers/config.yml").exists());
		// A cancelled VOID hit and a handled command show that the listeners and the command
		// executor were registered.
		assertTrue(call(new EntityDamageEvent(villager, DamageCause.VOID)));
		ConsoleCommandSender console = new ConsoleCommandSender();
		assertTrue(server.dispatchCommand(console, "securityvillagers"));
		assertTrue(told(console.messages).contains("SecurityVillagers 1.0"));
	}
}
