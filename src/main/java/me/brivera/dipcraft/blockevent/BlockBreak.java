/*
 * Scores block breaks for the event. A break counts only when four checks pass: the block matches
 * the configured "block-id" type, it lies inside the box set by the two saved corners, the event
 * is started, and the held item equals the event tool. A counted break adds one to the breaker's
 * entry in the shared score map, drops nothing and wakes the hologram refresher. A break of that
 * type inside the box that fails a check is cancelled, and every other break is left alone.
 */
package me.brivera.dipcraft.blockevent;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockBreak implements Listener {
	
	//hashmap top
	public static HashMap<Player,Integer> score = new HashMap<>();	
	/**
	 * True while a hologram refresh timer is scheduled, so further breaks don't schedule a second
	 * one; the timer clears it when it stops.
	 */
	public static boolean first = false;
	//for the update of the hologram
	public static boolean work = false;
	/**
	 * Timer periods since the refresher woke. It is reset only when work was false, so the timer
	 * stops three periods after the first counted break of a burst, not after the last one.
	 */
	public static int k = 0;
	
	@EventHandler
	public void blockbreake(BlockBreakEvent e) {
		if(e.getBlock().getType().equals(Material.getMaterial(Main.config().getString("block-id")))) {
			if(inloc(e.getBlock().getLocation())) {
				
			// The type test is a cheap first filter; the full comparison below also covers name,
			// lore and enchantments.
			if(e.getPlayer().getInventory().getItemInMainHand().getType().equals(Join.createitem().getType()) && (LocationSetCommand.start)) {
				
				ItemStack s = e.getPlayer().getInventory().getItemInMainHand().clone();
				
				// Durability is reset on a copy before the full comparison so that a worn tool still
				// equals a freshly built one, and the held tool keeps its wear.
				s.setDurability((short) 0);
				
				if(s.equals(Join.createitem())) {
				
					
				
				if(!score.containsKey(e.getPlayer()))
					score.put(e.getPlayer(), 1);
				else {
					score.replace(e.getPlayer(), score.get(e.getPlayer()) + 1);
				}
				
				if(!work) {
					work = true;
					k = 0;
				}
				if(!first) {
					HologramM.setHologram();
					HologramM.updateRunnable();
					first = true;
				}
				
					// Drops are turned off, but the block still breaks.
					e.setDropItems(false);
			}
				else
					e.setCancelled(true);
			}
			else
				e.setCancelled(true);
			
		}
		}
	}
	
	/**
	 * Only corner 1's world is read, so the block must be in that world. Each axis is sorted, so
	 * the corners may be saved in either order, and both ends are inclusive: x corners 10 and 5
	 * become 5..10, and a block at x=10 is inside.
	 */
	boolean inloc(Location loc) {
		
		int x1 = Main.configcoord().getInt("blockloc1.x");
		int y1 = Main.configcoord().getInt("blockloc1.y");
		int z1 = Main.configcoord().getInt("blockloc1.z");
		String w1 = Main.configcoord().getString("blockloc1.w");
		int x2 = Main.configcoord().getInt("blockloc2.x");
		int y2 = Main.configcoord().getInt("blockloc2.y");
		int z2 = Main.configcoord().getInt("blockloc2.z");
		
		if(!loc.getWorld().getName().equals(w1)) {
			return false;
		}
		
		if(x1 > x2) {
			int aux = x2;
			x2 = x1;
			x1 = aux;
		}
		if(y1 > y2) {
			int aux = y2;
			y2 = y1;
			y1 = aux;
		}
		if(z1 > z2) {
			int aux = z2;
			z2 = z1;
			z1 = aux;
		}
		
		if(loc.getX() < x1 || loc.getX() > x2)
			return false;
		if(loc.getY() < y1 || loc.getY() > y2)
			return false;
		if(loc.getZ() < z1 || loc.getZ() > z2)
			return false;
		
		return true;
	}
	
	/**
	 * Builds a location from the integers conf.x, conf.y and conf.z and the world name conf.w in
	 * the coordinate config.
	 */
	Location create(String conf) {
		
		int x = Main.configcoord().getInt(conf + ".x");
		int y = Main.configcoord().getInt(conf + ".y");
		int z = Main.configcoord().getInt(conf + ".z");
		String w = Main.configcoord().getString(conf + ".w");
		
		Location loc = new Location(Bukkit.getWorld(w),x,y,z);
		
		return loc;
		
	}
}
