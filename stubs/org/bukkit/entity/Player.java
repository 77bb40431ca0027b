package org.bukkit.entity;
import java.util.ArrayList;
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
	public void setCustomName(String name) { }
	public static class Inventory extends ArrayList<ItemStack> {
		public void addItem(ItemStack item) { add(item); }
	}
}
