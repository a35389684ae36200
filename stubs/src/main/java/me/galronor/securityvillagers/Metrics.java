package me.galronor.securityvillagers;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the statistics client the plug-in starts: no statistics server exists here, so it sends nothing.
public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
