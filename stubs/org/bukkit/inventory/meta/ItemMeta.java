package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

/** Stand-in for the Bukkit API's ItemMeta: display name, lore and enchantments. */
public class ItemMeta {
	
	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	
	/**
	 * Ignores the flag and always gives true; Bukkit's honours max level unless told not to and
	 * reports whether the meta changed.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}
	
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof ItemMeta))
			return false;
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, enchants);
	}
}
