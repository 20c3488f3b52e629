package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API's ItemStack: a type, its wear and its meta, which equals compares. */
public class ItemStack {
	
	private final Material type;
	private short durability;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	public Material getType() {
		return type;
	}
	
	public short getDurability() {
		return durability;
	}
	
	public void setDurability(short durability) {
		this.durability = durability;
	}
	
	public ItemMeta getItemMeta() {
		return meta;
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
	
	/** A copy with its own wear. */
	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.durability = durability;
		copy.meta = meta;
		return copy;
	}
	
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof ItemStack))
			return false;
		ItemStack i = (ItemStack) o;
		return type == i.type && durability == i.durability && meta.equals(i.meta);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(type, durability, meta);
	}
}
