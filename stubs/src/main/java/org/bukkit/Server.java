package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for a Minecraft server: loads a plug-in from its plugin.yml, calls events and commands.
public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Command> commands = new ArrayList<Command>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Makes the main class named by the loader's plugin.yml, declares its commands and enables it
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(yml);
		}
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet())
			commands.add(new Command(entry.getKey(), (List<String>) entry.getValue().get("aliases")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public Command getPluginCommand(String name) {
		for (Command command : commands)
			if (command.getName().equalsIgnoreCase(name))
				return command;
		return null;
	}

	// The first word is the label, by name or alias; the words after it are the arguments
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (Command command : commands)
			if (command.getName().equalsIgnoreCase(words[0]) || command.getAliases().contains(words[0].toLowerCase()))
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return false;
	}
}
