package org.bukkit.inventory;
import java.util.Arrays;
import java.util.List;
import org.bukkit.inventory.meta.ItemMeta;
// Stand-in for Bukkit's ItemStack.
public class ItemStack {
	private final List<Object> type;
	private ItemMeta meta = new ItemMeta();
	public final int amount;
	public ItemStack(int id, int amount, short data) { type = Arrays.asList(id, data); this.amount = amount; }
	public ItemStack(ItemStack item) { type = item.type; meta = item.meta; amount = item.amount; }
	/**
	 * Returns the live meta, unlike Bukkit, which returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public List<Object> key() { return Arrays.asList(type, meta.displayName, meta.lore); }
}
