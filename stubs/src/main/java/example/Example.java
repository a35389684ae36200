package example;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

// Example, not part of the plug-in: does a server's part for the built jar and plays a short scene.
// Run from the repository root after mvn package.
public class Example {
	public static void main(String[] args) throws Exception {
		URL jar = new File("SecurityVillagers/target/SecurityVillagers.jar").toURI().toURL();
		Server server = new Server(new File("stubs/target/plugins"));
		JavaPlugin plugin = server.loadPlugin(new URLClassLoader(new URL[] { jar }, Example.class.getClassLoader()));

		World world = new World("world");
		Villager villager = new Villager(new Location(world, 0, 0));
		Player steve = new Player("Steve", new Location(world, 2, 0));
		Player admin = new Player("Admin", new Location(world, 2, 2));
		admin.op = true;

		show("Steve hits the villager", new EntityDamageByEntityEvent(steve, villager, DamageCause.ENTITY_ATTACK), server, steve);
		show("A zombie hits the villager", new EntityDamageByEntityEvent(new Zombie(new Location(world, 1, 0)), villager, DamageCause.ENTITY_ATTACK), server, steve);
		show("The villager falls", new EntityDamageEvent(villager, DamageCause.FALL), server, steve);
		show("Steve trades", new PlayerInteractEntityEvent(steve, villager), server, steve);
		admin.setItemInHand(new ItemStack(Material.STICK));
		show("Admin selects the villager with a stick", new PlayerInteractEntityEvent(admin, villager), server, admin);
		for (String command : new String[] { "sv rename Old Bob", "sv changeage", "sv profession librarian" }) {
			server.dispatchCommand(admin, command);
			System.out.println("Admin: /" + command + " -> told " + admin.messages);
			admin.messages.clear();
		}
		System.out.println("The villager: " + villager.getCustomName() + ", adult " + villager.isAdult() + ", " + villager.getProfession());
		server.dispatchCommand(steve, "sv reload");
		System.out.println("Steve: /sv reload -> told " + steve.messages);
		plugin.onDisable();
	}

	private static void show(String what, Event event, Server server, Player player) {
		server.getPluginManager().callEvent(event);
		System.out.println(what + ": cancelled " + event.isCancelled() + ", " + player.getName() + " told " + player.messages);
		player.messages.clear();
	}
}
