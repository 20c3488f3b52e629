/*
 * Handles the /blockevent subcommands. Each subcommand runs only when the sender holds its
 * permission; a sender without it gets no reply. The start flag kept here gates joining, leaving,
 * viewing the top and block scoring in BlockBreak. start and reset swap in an empty score map and
 * redraw the hologram, and stop ends the event and sends every participant back. location set
 * saves the sender's block position under one of four config sections and writes the coordinate
 * file.
 */
package me.brivera.dipcraft.blockevent;

import com.sainttx.holograms.api.Hologram;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LocationSetCommand implements CommandExecutor {
	
	/**
	 * Read by BlockBreak on every break and set only by the start and stop subcommands.
	 */
	public static boolean start = false;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// With no arguments or with "help", lists only the subcommands the sender may use.
		if(args.length == 0 || args[0].equals("help")) {
			{
				sender.sendMessage(ChatColor.GOLD + "Plugin base command: ");	
				if(sender.hasPermission("blockevent.top"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent top" + ChatColor.GOLD+ " - Command to see the top");
				if(sender.hasPermission("blockevent.top.all"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent top all" + ChatColor.GOLD+ " - Command to send the top to all players");
				if(sender.hasPermission("blockevent.reset"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent reset" + ChatColor.GOLD+ " - Command to reset the event");
				if(sender.hasPermission("blockevent.start"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent start" + ChatColor.GOLD+ " - Command for starting the event");
				if(sender.hasPermission("blockevent.stop"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent stop" + ChatColor.GOLD+ " - Command for stopping the event");
				if(sender.hasPermission("blockevent.join"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent join" + ChatColor.GOLD+ " - Command for entering in the event");
				if(sender.hasPermission("blockevent.leave"))
					sender.sendMessage(ChatColor.YELLOW + "/blockevent leave" + ChatColor.GOLD+ " - Command for leaving the event");
				if(sender.hasPermission("blockevent.location")) {
					sender.sendMessage(ChatColor.YELLOW + "/blockevent location set 1" + ChatColor.GOLD+ " - Command for setting the first location point");
					sender.sendMessage(ChatColor.YELLOW + "/blockevent location set 2" + ChatColor.GOLD+ " - Command for setting the second location point");
					sender.sendMessage(ChatColor.YELLOW + "/blockevent location set hologram" + ChatColor.GOLD+ " - Command for setting hologram location point");
					sender.sendMessage(ChatColor.YELLOW + "/blockevent location set lobby" + ChatColor.GOLD+ " - Command for setting lobby location point");
				}
			}
			
			return true;
			
		}
		
		// The branches below are separate ifs, not an else chain. At most one matches, since
		// args[0] can equal only one name, and any branch that doesn't return falls through to the
		// final return true.
		if(args[0].equalsIgnoreCase("join") && sender.hasPermission("blockevent.join")) {
			if(start) {
				sender.sendMessage(Resorce.join());
				Join.join((Player) sender);
			}		
			else
				sender.sendMessage(Resorce.notstarted());
		}
		if(args[0].equalsIgnoreCase("leave") && sender.hasPermission("blockevent.leave")) {
			if(start) {
				sender.sendMessage(Resorce.leave());
				Leave.leave((Player) sender);
			}
			else
				sender.sendMessage(Resorce.notstarted());
		}
		if(args[0].equalsIgnoreCase("start") && sender.hasPermission("blockevent.start")) {
			sender.sendMessage(ChatColor.GREEN + "You started the event");
			// Starting clears all earlier scores. The hologram then shows just the header, because
			// settop finds no entries and empties the top list.
			start = true;
			BlockBreak.score = new HashMap<>();
			HologramM.setHologram();
		}
		if(args[0].equalsIgnoreCase("stop") && sender.hasPermission("blockevent.stop")) {
			sender.sendMessage(ChatColor.YELLOW + "You stoped the event");
			start = false;
			// leaveall sends each participant back to the spot saved when they joined and takes
			// back their event tools. Scores are kept until the next start or reset.
			Leave.leaveall();
		}
		// Needs at least three arguments. The block the player stands in is saved, so 12.9 becomes
		// 12 and -3.5 becomes -4.
		if(args[0].equalsIgnoreCase("location") && sender.hasPermission("blockevent.location") && args.length >= 3 && args[1].equalsIgnoreCase("set")) {
			Location loc = ((Player) sender).getLocation();
			
			int x = loc.getBlockX();
			int y = loc.getBlockY();
			int z = loc.getBlockZ();
			String w = loc.getWorld().getName();
			
			// A third argument other than 1, 2, hologram or lobby saves nothing new, but the
			// coordinate file is still written below.
			if(args[2].equalsIgnoreCase("1")) {				

					Main.configcoord().set("blockloc1.x", x);
					Main.configcoord().set("blockloc1.y", y);
					Main.configcoord().set("blockloc1.z", z);
					Main.configcoord().set("blockloc1.w", w);
					
					sender.sendMessage(ChatColor.GREEN + "You setted the first location point");
				}
			
			if(args[2].equalsIgnoreCase("2")) {		
				Main.configcoord().set("blockloc2.x", x);
				Main.configcoord().set("blockloc2.y", y);
				Main.configcoord().set("blockloc2.z", z);
				Main.configcoord().set("blockloc2.w", w);
				
				sender.sendMessage(ChatColor.GREEN + "You setted the second location point");
			}
			
			if(args[2].equalsIgnoreCase("hologram")) {
						
				Main.configcoord().set("hologramloc.x", x);
				Main.configcoord().set("hologramloc.y", y);
				Main.configcoord().set("hologramloc.z", z);
				Main.configcoord().set("hologramloc.w", w);

				sender.sendMessage(ChatColor.GREEN +"You setted the hologram location point");
				
				// The hologram uses the player's exact location, not the block values stored above.
				Hologram hologram = new Hologram("BlockEventScore", ((Player) sender).getLocation());
			    // Registered under the fixed id that HologramM.setHologram looks up, so later
			    // redraws find this hologram.
			    HologramM.hologramManager.addActiveHologram(hologram);
			    
			    hologram.spawn();
			    hologram.setPersistent(true);
			    // Until the next redraw, the hologram shows only the header.
			    HologramM.addTextLine(hologram, Resorce.topHeader());
			}
			
			if(args[2].equalsIgnoreCase("lobby")) {		
				Main.configcoord().set("lobby.x", x);
				Main.configcoord().set("lobby.y", y);
				Main.configcoord().set("lobby.z", z);
				Main.configcoord().set("lobby.w", w);
				
				sender.sendMessage(ChatColor.GREEN + "You setted the lobby location point");
			}
			
			Main.SaveCoordConfig();
			
			return true;
		}
		if(args[0].equalsIgnoreCase("top") && sender.hasPermission("blockevent.top")) {
			if(start) {
				
				// "top all" sends nothing when the sender lacks top.all. Any other form of the
				// command falls to the else and shows the top to the sender alone.
				if(args.length == 2 && args[1].equalsIgnoreCase("all")) {
					if(sender.hasPermission("blockevent.top.all")) {
						// Every online player gets the header and up to ten lines, whether or not
						// they joined.
						for(Player p : Bukkit.getOnlinePlayers())
							HologramM.sendtop(p);
					}
				}
				else {
					HologramM.sendtop((Player) sender);
				}
			}
			else
				sender.sendMessage(Resorce.notstarted());
		}
		if(args[0].equalsIgnoreCase("reset") && sender.hasPermission("blockevent.reset")) {
			
			// Unlike start, reset also works while the event is stopped and leaves the start flag
			// unchanged.
			BlockBreak.score = new HashMap<>();
			HologramM.setHologram();

			sender.sendMessage(ChatColor.GREEN + "You reseted the event");
			
			return true;
		}
		
		return true;
	}
}
