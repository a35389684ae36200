/*
 * Drives the securityvillagers command, also reached as sv, through the server's dispatcher from
 * both the console and the player. Each test then checks the replies and the villager's state.
 * Every test loads the plug-in with its own config. Where a selection is needed, the test selects
 * the villager by clicking it with a stick.
 */
package me.galronor.securityvillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Villager.Profession;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.junit.Test;

public class CommandListenerTest extends PluginTest {
	private ConsoleCommandSender console = new ConsoleCommandSender();

	/**
	 * Sends the command as the player and returns what the player was told, with colour codes
	 * stripped and the list cleared for the next command.
	 */
	private String run(String command) {
		server.dispatchCommand(player, command);
		return told(player.messages);
	}

	@Test
	public void helpForBareHelpAndUnknownSubcommands() throws Exception {
		load(null);
		server.dispatchCommand(console, "sv");
		String help = told(console.messages);
		assertTrue(help.contains("====== [ SecurityVillagers 1.0 ] ======"));
		assertTrue(help.contains("/sv profession [profession] - Change villager profession"));
		server.dispatchCommand(console, "sv help");
		assertEquals(help, told(console.messages));
		server.dispatchCommand(console, "sv nonsense");
		assertEquals(help, told(console.messages));
	}

	@Test
	public void helpHidesProfessionWhileDisabled() throws Exception {
		load("profession: {enabled: false}\n");
		server.dispatchCommand(console, "securityvillagers help");
		assertFalse(told(console.messages).contains("profession"));
	}

	@Test
	public void reloadReadsConfigAgain() throws Exception {
		load(null);
		// The new file is written after loading, so its values take effect only through sv reload.
		// The spawn is then cancelled, and the player's reply uses the reloaded nopermission text.
		writeConfig("prevent: {spawn: true}\nmessages: {nopermission: Nope}\n");
		server.dispatchCommand(console, "sv reload");
		assertEquals("[SV Configuration reloaded]", told(console.messages));
		assertTrue(call(new EntitySpawnEvent(villager)));
		assertEquals("[Nope]", run("sv reload"));
		// maybe is not a boolean, so filling prevent_spawn fails and the console is told the
		// reload failed.
		writeConfig("prevent: {spawn: maybe}\n");
		server.dispatchCommand(console, "sv reload");
		assertEquals("[SV failed reload]", told(console.messages));
	}

	@Test
	public void playersWithoutPermissionGetNopermission() throws Exception {
		load(null);
		click(player, Material.STICK);
		player.messages.clear();
		for (String command : new String[] { "sv", "sv reload", "sv changeage", "sv rename Bob", "sv profession priest" })
			assertEquals(command, "[You don't have permission.]", run(command));
		// The refused commands left the villager as it was: adult, unnamed and a farmer.
		assertTrue(villager.isAdult());
		assertEquals(null, villager.getCustomName());
		assertEquals(Profession.FARMER, villager.getProfession());
	}

	@Test
	public void commandsWithoutSelectionAskForOne() throws Exception {
		load(null);
		// Being an operator gives the player every command, so each reply below comes from the
		// missing selection. The console, which can't select, gets the same reply.
		player.op = true;
		for (String command : new String[] { "sv changeage", "sv rename Bob", "sv profession priest" }) {
			assertEquals(command, "[Select a villager first.]", run(command));
			server.dispatchCommand(console, command);
			assertEquals(command, "[Select a villager first.]", told(console.messages));
		}
	}

	@Test
	public void changeAgeTogglesTheSelection() throws Exception {
		load(null);
		player.permissions.add("securityvillagers.admin.changeage");
		click(player, Material.STICK);
		player.messages.clear();
		assertEquals("[The villager is now a baby.]", run("sv changeage"));
		assertFalse(villager.isAdult());
		assertEquals("[The villager is now an adult.]", run("sv changeage"));
		assertTrue(villager.isAdult());
	}

	@Test
	public void renameNamesOrClears() throws Exception {
		load(null);
		player.permissions.add("securityvillagers.admin.rename");
		click(player, Material.STICK);
		player.messages.clear();
		assertEquals("[The villager is now called Old Bob.]", run("sv rename Old Bob"));
		assertEquals("Old Bob", villager.getCustomName());
		// Rename joins the words after it, so Old Bob keeps its space. A bare rename sets the name
		// to an empty string, not null.
		assertEquals("[The villager's name is removed.]", run("sv rename"));
		assertEquals("", villager.getCustomName());
	}

	@Test
	public void professionByConfiguredName() throws Exception {
		load("profession: {list: {priest: Cleric}}\n");
		player.permissions.add("securityvillagers.admin.profession");
		click(player, Material.STICK);
		player.messages.clear();
		assertEquals("[The villager is now a Cleric.]", run("sv profession cLeRiC"));
		assertEquals(Profession.PRIEST, villager.getProfession());
		// Once the profession is renamed in config, the built-in name priest is refused and the
		// profession stays as it was.
		assertEquals("[Unknown profession.]", run("sv profession priest"));
		assertEquals(Profession.PRIEST, villager.getProfession());
		assertEquals("[The villager is a Cleric.]", run("sv profession"));
	}
}
