package org.bukkit.entity;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
// Stand-in for Bukkit's Player.
public class Player extends CommandSender {
	private final Inventory inventory = new Inventory();
	private String displayName;
	public Player(String name, boolean op) { super(name, op); displayName = name; }
	public Inventory getInventory() { return inventory; }
	public boolean isOnline() { return true; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * Ignores the name, unlike Bukkit, which stores it as the entity's custom name.
	 */
	public void setCustomName(String name) { }
	public static class Inventory extends HashMap<List<Object>, Integer> {
		public void addItem(ItemStack item) { merge(item.key(), item.amount, Integer::sum); }
		public boolean containsAtLeast(ItemStack item, int amount) { return getOrDefault(item.key(), 0) >= amount; }
		public void removeItem(ItemStack item) { merge(item.key(), -item.amount, Integer::sum); }
	}
}
