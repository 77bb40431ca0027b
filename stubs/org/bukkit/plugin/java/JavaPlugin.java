package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;
// Stand-in for Bukkit's JavaPlugin.
public abstract class JavaPlugin {
	private final String name = new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/plugin.yml"))
			.get("name").toString();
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
	public void saveResource(String path, boolean replace) {
		final Path file = getDataFolder().toPath().resolve(path);
		try {
			if (replace || !Files.exists(file)) {
				Files.copy(getClass().getResourceAsStream("/" + path), file, StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
