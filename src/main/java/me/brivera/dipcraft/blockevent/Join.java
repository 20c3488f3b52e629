/*
 * Enrolls a player in the event. Unless all 36 storage slots are full, the event tool goes into
 * slot 0 and any item already there is moved elsewhere. The player's current spot is stored in
 * lastloc while none is recorded yet, and the player is teleported to the configured lobby.
 * createitem builds the tool from config, and block breaks and leaving compare held items against
 * it.
 */
package me.brivera.dipcraft.blockevent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join {
	
	/**
	 * Players currently in the event, each listed once.
	 */
	public static List<Player> joined = new ArrayList<>();
	public static HashMap<Player,Location> lastloc = new HashMap<>();
	
	public static void join(Player p) {
		
		int k = 0;
		
		for(ItemStack key : p.getInventory().getStorageContents())
			if(key != null)
				k++;
		
		// With 35 or fewer slots filled, at least one slot is free, so the item moved out of slot
		// 0 below has room.
		if(k == 36) {
			p.sendMessage(Resorce.fullinv());
			return;
		}
		
		ItemStack item = createitem();
		
		ItemStack move = p.getInventory().getItem(0);
		
		if(move != null) {
			p.getInventory().setItem(0, null);
			p.getInventory().setItem(0, item);
			p.getInventory().addItem(move);
		}
		else
			p.getInventory().setItem(0, item);
		
		Location lobby = create("lobby");
		
		// Recorded before the teleport, on the first join only, so that leave can return the player
		// here.
		lastloc.putIfAbsent(p, p.getLocation());
		
		p.teleport(lobby);
		
		if(!joined.contains(p))
			joined.add(p);
		
	}
	
	public static ItemStack createitem() {
		
		String id = Main.config().getString("tool-id");
		
		ItemStack item = new ItemStack(Material.getMaterial(id));
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(Resorce.toolname());
		
		meta.setLore(Resorce.toollore());
		
		List<String> ench = (List<String>) Main.config().getList("tool-enchant");
		
		// Each entry has the form "NAME,level"; for example, "NAME,3" gives level 3. The true flag
		// lets a level go past the enchantment's normal maximum.
		for(String key : ench) {
			String enchid = key.split(",")[0];
			int lvl = Integer.parseInt(key.split(",")[1]);
			meta.addEnchant(Enchantment.getByName(enchid), lvl, true);
		}
		
		item.setItemMeta(meta);
		
		
		return item;
	}
	
	static Location create(String conf) {
		
		int x = Main.configcoord().getInt(conf + ".x");
		int y = Main.configcoord().getInt(conf + ".y");
		int z = Main.configcoord().getInt(conf + ".z");
		String w = Main.configcoord().getString(conf + ".w");
		
		Location loc = new Location(Bukkit.getWorld(w),x,y,z);
		
		return loc;
		
	}
}
