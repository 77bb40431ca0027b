/*
 * Lets players spend a configured rename-card item to set a nickname that replaces their name in
 * chat and, from their next join, their display and custom name. Startup and the reload command
 * call loadConfig, which sets type from config.yml and config from one of two language files;
 * messages and the card's look come from that language file. In file mode, nicknames are stored in
 * Players/<lowercase name>.yml, copied into the rename map on join, and read from that map by the
 * chat handler.
 */
package cc.darksky.bder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class RenameCard extends JavaPlugin implements Listener{
	/**
	 * Storage mode from config.yml; only "file" saves and loads nicknames.
	 */
	String type;
	/**
	 * The loaded language file, not config.yml.
	 */
	YamlConfiguration config;
	/**
	 * Maps the exact-case player name to a nickname; filled only on join in file mode.
	 */
	HashMap<String, String> rename = new HashMap<String, String>();

	public void onEnable() {
		getLogger().info("ReNameCard load complete!");
		getLogger().info("Studio: Nightfall  Author: Wren");
		Bukkit.getPluginManager().registerEvents(this, this);
		// Runs after registration; handlers and commands read type and config, so both stay null
		// until this completes.
		loadConfig();
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		String name = rename.get(p.getName());
		if (name != null) {
			// Doubling % keeps a nickname such as "50%" from being read as a format specifier when
			// the chat format is applied, so it prints as "50%".
			e.setFormat(e.getFormat().replace("%1$s", name.replace("%", "%%")));
		}
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		if (lable.equalsIgnoreCase("rename")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(config.getString("Message.SenderNotPlayer").replace("&", "§"));
				return true;
			}
			final Player p = (Player) sender;
			// containsAtLeast compares by similarity, so a card counts only if its type, data and
			// meta match what the current language file builds.
			if (!p.getInventory().containsAtLeast(Rename_card(), 1)) {
				p.sendMessage(config.getString("Message.NoHavaCard").replace("&", "§"));
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(config.getString("Message.WrongArgs").replace("&", "§"));
				return true;
			}
			// The limit comes from config.yml; with Length 10, an 11-character name is refused.
			if (args[0].length() > this.getConfig().getInt("Length")) {
				sender.sendMessage(config.getString("Message.LongName").replace("&", "§"));
				return true;
			}
			if (type.equalsIgnoreCase("file")) {
				// replace only changes an existing entry, so chat shows the new name at once only
				// if the player joined in file mode; display names change on the next join.
				rename.replace(p.getName(), args[0]);
				final File f = new File(getDataFolder() + "/Players/", sender.getName().toLowerCase() + ".yml");
				final YamlConfiguration pz = YamlConfiguration.loadConfiguration(f);
				pz.set("ReName", args[0]);
				try {
					pz.save(f);
				} catch (final IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(config.getString("Message.ReName").replace("&", "§"));
				p.getInventory().removeItem(Rename_card());
				return true;
			}
		}
		
		if (lable.equalsIgnoreCase("givecard")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if (!p.hasPermission("RenameCard.admin")) {
					return true;
				}
				if (args.length == 0 || args[0].equalsIgnoreCase("")) {
					return true;
				}
				// Unknown or offline names get the PlayerNotOnline message with %name% filled in.
				final Player ps = Bukkit.getPlayer(args[0]);
				if (ps == null || !ps.isOnline()) {
					p.sendMessage(config.getString("Message.PlayerNotOnline").replace("&", "§").replace("%name%", args[0]));
					return true;
				}
				ps.sendMessage(config.getString("Message.GetCard").replace("&", "§"));
				ps.getInventory().addItem(new ItemStack(Rename_card()));
				return true;
			} else {
				return true;
			}
		}
		
		if (lable.equalsIgnoreCase("rcr")) {
			if (!sender.hasPermission("RenameCard.admin")) {
				return true;
			}
			// reloadConfig must run first so loadConfig reads the new Type and Language values.
			this.reloadConfig();
			loadConfig();
			sender.sendMessage(config.getString("Message.Reload").replace("&", "§"));
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		if (type.equalsIgnoreCase("file")) {
			final File f = new File(getDataFolder() + "/Players/", p.getName().toLowerCase() + ".yml");
			// A missing file yields an empty configuration, so the first join writes the player's
			// own name as the nickname.
			YamlConfiguration pz = YamlConfiguration.loadConfiguration(f);
				if (!f.exists()) {
					
					try {
						f.createNewFile();
						pz.set("ReName", p.getName());
						pz.save(f);
					} catch (final IOException e1) {
						e1.printStackTrace();
					}
					
					p.setDisplayName(pz.getString("ReName").replace("&", "§"));
					if (rename.containsKey(p.getName())) {
						rename.replace(p.getName(), pz.getString("ReName").replace("&", "§"));
					} else {
						rename.put(p.getName(), pz.getString("ReName"));
					}
				}else {
					if (rename.containsKey(p.getName())) {
						rename.replace(p.getName(), pz.getString("ReName").replace("&", "§"));
						p.setDisplayName(rename.get(p.getName()));
						p.setCustomName(rename.get(p.getName()));
					} else {
						rename.put(p.getName(), pz.getString("ReName"));
						p.setDisplayName(rename.get(p.getName()));
						p.setCustomName(rename.get(p.getName()));
					}
				}
			}
		
	}

	public ItemStack Rename_card() {
		// Built fresh on each call from the numeric Item.ID and Item.Data, with & turned into §
		// colour codes in the lore and name.
		final ItemStack renamecard = new ItemStack(config.getInt("Item.ID"), 1,
				(short) config.getInt("Item.Data"));
		final ItemMeta im = renamecard.getItemMeta();
		final List<String> lore = new ArrayList<String>();
		for (final String i : config.getStringList("Item.Lore")) {
			lore.add(i.replace("&", "§"));
		}
		im.setLore(lore);
		im.setDisplayName(config.getString("Item.name").replace("&", "§"));
		renamecard.setItemMeta(im);
		return renamecard;
	}

	public void loadConfig() {
		final File f = new File(getDataFolder(), "config.yml");
		final File data = new File(getDataFolder(), "Players");
		if (!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}
		if (!f.exists()) {
			// Copies the bundled config.yml only when none exists, so edits are kept.
			this.saveDefaultConfig();
		}
		if (!data.exists()) {
			data.mkdir();
		}
		final File lang_en = new File(getDataFolder(), "lang_EN.yml");
		final File lang_cn = new File(getDataFolder(), "lang_zhCN.yml");
		if (!lang_cn.exists()) {
			this.saveResource("lang_zhCN.yml", false);
		}
		if (!lang_en.exists()) {
			this.saveResource("lang_EN.yml", false);
		}

		type = this.getConfig().getString("Type");
		// Any other Language value falls back to English.
		if (this.getConfig().getString("Language").equalsIgnoreCase("Chinese")) {
			config = YamlConfiguration.loadConfiguration(lang_cn);
		} else {
			config = YamlConfiguration.loadConfiguration(lang_en);
		}
	}
}
