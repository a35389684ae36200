/*
 * Checks PlayerListener through player clicks on the villager and through spawn, join, quit and
 * kick events. Clicks go through PluginTest.click, so the held item decides the action. As these
 * tests show, a stick selects, a blaze rod converts age, an empty hand trades, and a spawn egg
 * counts as an egg use.
 */
package me.galronor.securityvillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PlayerListenerTest extends PluginTest {
	@Test
	public void selectWithTheSelectItem() throws Exception {
		load(null);
		assertTrue(click(player, Material.STICK));
		// Selections are keyed by player name, here Steve.
		assertSame(villager, plugin.listSelected.get("Steve"));
		assertEquals("[Villager selected.]", told(player.messages));
		plugin.listSelected.clear();
		// A blaze rod is not the select item, and without the age permission the click is not
		// cancelled.
		assertFalse(click(player, Material.BLAZE_ROD));
		assertTrue(plugin.listSelected.isEmpty());
	}

	@Test
	public void selectOffSelectsNothing() throws Exception {
		load("select: {enabled: false}\n");
		assertFalse(click(player, Material.STICK));
		assertTrue(plugin.listSelected.isEmpty());
	}

	@Test
	public void converterTogglesAgeInListedWorlds() throws Exception {
		load("converter: {worlds: [world]}\n");
		assertFalse(click(player, Material.BLAZE_ROD));
		player.permissions.add("securityvillagers.admin.changeage");
		// Each conversion cancels the click and flips the age. Two clicks therefore bring the
		// villager back to adult, with one message each.
		assertTrue(click(player, Material.BLAZE_ROD));
		assertFalse(villager.isAdult());
		assertTrue(click(player, Material.BLAZE_ROD));
		assertTrue(villager.isAdult());
		assertEquals("[The villager is now a baby., The villager is now an adult.]", told(player.messages));
		Player away = new Player("Alex", new Location(new World("nether"), 0, 0));
		away.permissions.add("securityvillagers.admin.changeage");
		// Alex stands in nether, outside the converter's world list, so nothing happens even with
		// the permission.
		assertFalse(click(away, Material.BLAZE_ROD));
		assertTrue(villager.isAdult());
	}

	@Test
	public void tradeAndEggsNeedPermissionInListedWorlds() throws Exception {
		load("world: {interact: {trade: true, egg: true, worlds: [world]}}\n");
		assertTrue(click(player, Material.AIR));
		assertEquals("[You can't trade with this villager.]", told(player.messages));
		assertTrue(click(player, Material.MONSTER_EGG));
		assertEquals("[You can't use spawn eggs here.]", told(player.messages));
		player.permissions.add("securityvillagers.trade");
		player.permissions.add("securityvillagers.egg");
		assertFalse(click(player, Material.AIR));
		assertFalse(click(player, Material.MONSTER_EGG));
		Player away = new Player("Alex", new Location(new World("nether"), 0, 0));
		// Outside the listed worlds, trading and eggs pass without either permission.
		assertFalse(click(away, Material.AIR));
		assertFalse(click(away, Material.MONSTER_EGG));
	}

	@Test
	public void villagerEggsOnBlocksStopped() throws Exception {
		load("world: {interact: {egg: true}}\n");
		player.setItemInHand(new ItemStack(Material.MONSTER_EGG, 3, (short) 120));
		// Right-clicking a block with an egg is judged by the egg's data value: the stack with 120
		// is stopped, while the one with 54 goes through.
		assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK)));
		assertEquals("[You can't use spawn eggs here.]", told(player.messages));
		player.setItemInHand(new ItemStack(Material.MONSTER_EGG, 1, (short) 54));
		assertFalse(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK)));
	}

	@Test
	public void preventSpawnStopsVillagersOnly() throws Exception {
		load("prevent: {spawn: true}\n");
		assertTrue(call(new EntitySpawnEvent(villager)));
		assertFalse(call(new EntitySpawnEvent(new Zombie(villager.getLocation()))));
	}

	@Test
	public void updateNoticeOnJoin() throws Exception {
		// The update feed is a local file whose first line, 2.0, differs from the plug-in's
		// version, so onEnable marks an update as available.
		File feed = folder.newFile("version.txt");
		Files.write(feed.toPath(), "2.0\n".getBytes("UTF-8"));
		load("update: {url: '" + feed.toURI() + "'}\n");
		player.permissions.add("securityvillagers.admin.updates");
		call(new PlayerJoinEvent(player));
		assertEquals("[SecurityVillagers 2.0 is out; this is 1.0.]", told(player.messages));
		Player alex = new Player("Alex", player.getLocation());
		// Alex lacks securityvillagers.admin.updates and hears nothing.
		call(new PlayerJoinEvent(alex));
		assertEquals("[]", told(alex.messages));
		writeConfig("warnupdates: false\nupdate: {url: '" + feed.toURI() + "'}\n");
		// Reloading does not repeat the update check. The notice stops only because warnupdates is
		// now false.
		plugin.reloadConfiguration();
		call(new PlayerJoinEvent(player));
		assertEquals("[]", told(player.messages));
	}

	@Test
	public void unreadableUpdateAddressFindsNoUpdate() throws Exception {
		// Opening the missing file throws inside onEnable, where the exception is caught, so
		// updateavailable keeps its initial false value.
		load("update: {url: 'file:/no/such/file'}\n");
		assertFalse(plugin.updateavailable);
		player.permissions.add("securityvillagers.admin.updates");
		call(new PlayerJoinEvent(player));
		assertEquals("[]", told(player.messages));
	}

	@Test
	public void leavingDropsTheSelection() throws Exception {
		load(null);
		click(player, Material.STICK);
		call(new PlayerQuitEvent(player));
		assertNull(plugin.listSelected.get("Steve"));
		click(player, Material.STICK);
		// A kick drops the selection just as a quit does.
		call(new PlayerKickEvent(player));
		assertNull(plugin.listSelected.get("Steve"));
	}
}
