package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Bukkit API's Enchantment: the enchantments that config.yml uses, by name. */
public class Enchantment {
	
	private static final Map<String, Enchantment> byName = new HashMap<>();
	
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
	
	private Enchantment(String name) {
		byName.put(name, this);
	}
	
	public static Enchantment getByName(String name) {
		return byName.get(name);
	}
}
