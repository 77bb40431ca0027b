package org.bukkit;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
// Stand-in for Bukkit and the Minecraft server: see README.
public class Bukkit {
	private static Listener listener;
	private static final Map<String, Player> players = new HashMap<>();
	public static Bukkit getPluginManager() { return new Bukkit(); }
	/**
	 * Keeps only the last listener; Bukkit keeps every registered one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { Bukkit.listener = listener; }
	/**
	 * Exact lookup; Bukkit's getPlayer also matches a name prefix, ignoring case.
	 */
	public static Player getPlayer(String name) { return players.get(name); }
	private static void call(Object event) throws Exception {
		for (final Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
				m.invoke(listener, event);
			}
		}
	}
	public static void main(String[] args) throws Exception {
		new java.io.File("plugins").mkdir();
		final Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		final JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			final String[] w = in.nextLine().split(" ", 2);
			final Player p = players.get(w[0]);
			if (w[0].equals("join")) {
				players.put(w[1], new Player(w[1], Arrays.asList(args).contains(w[1])));
				call(new PlayerJoinEvent(players.get(w[1])));
			} else if (w[1].startsWith("/")) {
				final String[] a = w[1].substring(1).split(" ");
				plugin.onCommand(p == null ? new CommandSender("CONSOLE", true) : p, new Command(), a[0],
						Arrays.copyOfRange(a, 1, a.length));
			} else if (p != null) {
				final AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
				call(e);
				System.out.println(String.format(e.getFormat(), p.getDisplayName(), w[1]));
			}
		}
	}
}
