package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
// Stand-in for Bukkit's JavaPlugin.
public abstract class JavaPlugin {
	private final String name = getClass().getSimpleName();
	private YamlConfiguration config;
	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
	public Logger getLogger() { return Logger.getLogger(name); }
	public File getDataFolder() { return new File("plugins", name); }
	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
	public void saveDefaultConfig() { saveResource("config.yml", false); }
	/**
	 * replace is ignored and an existing file throws, unlike Bukkit, which then only logs a
	 * warning.
	 */
	public void saveResource(String path, boolean replace) {
		try {
			Files.copy(getClass().getResourceAsStream("/" + path), new File(getDataFolder(), path).toPath());
		} catch (final IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
