package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit API's Player: what it is sent and where it goes are printed to the
 * console. An op has every permission, others those that plugin.yml gives by default.
 */
public class Player implements CommandSender {
	
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	
	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}
	
	public String getName() {
		return name;
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public boolean teleport(Location location) {
		this.location = location;
		System.out.println("* " + name + " is at " + location);
		return true;
	}
	
	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
	
	@Override
	public boolean hasPermission(String permission) {
		return op || Bukkit.defaultPermissions.contains(permission);
	}
}
