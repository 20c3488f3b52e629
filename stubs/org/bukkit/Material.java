package org.bukkit;

/** Stand-in for the Bukkit API's Material: the materials that config.yml and the runs use. */
public enum Material {
	AIR, STONE, DIRT, DIAMOND_PICKAXE;
	
	public static Material getMaterial(String name) {
		for(Material m : values())
			if(m.name().equals(name))
				return m;
		return null;
	}
}
