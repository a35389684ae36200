package org.bukkit.command;

import java.util.List;

// Stand-in for a Bukkit command declared in plugin.yml: its name, aliases and executor.
public class Command {
	private final String name;
	private final List<String> aliases;
	private CommandExecutor executor;

	public Command(String name, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Skips Bukkit's permission check and usage message.
		return executor.onCommand(sender, this, label, args);
	}
}
