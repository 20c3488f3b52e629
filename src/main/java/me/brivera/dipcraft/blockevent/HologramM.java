/*
 * Keeps the scoreboard hologram and a top-ten list in step with BlockBreak.score. setHologram
 * clears the hologram registered as "BlockEventScore", writes the header and calls settop. settop
 * sorts the scores high to low and fills the shared top list, which the placeholder expansion also
 * reads. updateRunnable schedules a repeating redraw that counts periods through BlockBreak's work
 * and k fields. After three periods it cancels itself and resets BlockBreak.first, so the next
 * counted break schedules it again. sendtop builds the same ranking but sends it as chat messages.
 */
package me.brivera.dipcraft.blockevent;

import com.sainttx.holograms.api.Hologram;
import com.sainttx.holograms.api.HologramManager;
import com.sainttx.holograms.api.line.HologramLine;
import com.sainttx.holograms.api.line.TextLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class HologramM {

	public static HologramManager hologramManager = Main.hologram();

	/**
	 * A sorted copy of BlockBreak.score, overwritten by each call to settop or sendtop.
	 */
	public static HashMap<Player, Integer> score;
	/**
	 * Formatted ranking lines, with index 0 for first place and at most ten lines. Only settop
	 * rebuilds it, so it reflects the last hologram redraw.
	 */
	public static List<String> top = new ArrayList<>();
	
	public static void createHologram(String id, Location location) {
		Hologram hologram = new Hologram(id, location);
		hologramManager.addActiveHologram(hologram);
	}

	public static void addTextLine(Hologram hologram, String text) {
		HologramLine line = new TextLine(hologram, text);
		hologram.addLine(line);
	}
	
	public static void deleteHologram(Hologram hologram) {
		hologramManager.deleteHologram(hologram);
	}
	
	public static void settop() {
		score = BlockBreak.score;
		score = sortByValue(score);
		int size = score.keySet().size();
		if(size > 10)
			size = 10;
		top.clear();
		
		// The sorted map is a LinkedHashMap, so its key order is rank order. With 14 players, size
		// is cut to 10 and lines for places 1 to 10 are added.
		for(int i=1;i<=size;i++) {
			Player ps = (Player) score.keySet().toArray()[i-1];
			top.add(i-1, Resorce.topLine(i,ps.getName(),score.get(ps)));
		}
	}
	
	public static void sendtop(Player p) {
		p.sendMessage(Resorce.topHeader());
		score = BlockBreak.score;
		score = sortByValue(score);
		int size = score.keySet().size();
		if(size > 10)
			size = 10;
		for(int i=1;i<=size;i++) {
			Player ps = (Player) score.keySet().toArray()[i-1];
			p.sendMessage(Resorce.topLine(i,ps.getName(),score.get(ps)));
		}
	}
	
	static public void updateRunnable() {
		
		// Configured in seconds and multiplied by 20 server ticks per second, for both the first
		// delay and the period.
		int time = Resorce.updateTime();
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				setHologram();
				
				// Example: with update-time 5 the hologram is redrawn every 100 ticks. On the
				// third run after work was set, k reaches 3 and the task stops.
				if(BlockBreak.work)
					BlockBreak.k++;
				
				if(BlockBreak.k == 3) {
					BlockBreak.work = false;
					BlockBreak.first = false;
					BlockBreak.k = 0;
					this.cancel();
				}
				
			}
		}.runTaskTimer(Main.plugin(), time * 20L, time * 20L);
	}
	
	static void removelines(Hologram h) {
		// Always removes the current first line until none are left, because indices shift after
		// each removal.
		while(!h.getLines().isEmpty()) {
			h.removeLine(h.getLine(0));
		}
	}
	
	/**
	 * Redraws the hologram registered under this id, as created by "/blockevent location set
	 * hologram", and does nothing while there is none.
	 */
	static public void setHologram() {
		
		Hologram h = hologramManager.getHologram("BlockEventScore");
		
		if(h == null)
			return;
		
		removelines(h);
		
		HologramLine line = new TextLine(h, Resorce.topHeader());
		h.addLine(line);
		
		// The header is added before settop runs, so the ranking lines follow it in order.
		settop();
		
		for(String topline : top) {
			line = new TextLine(h, topline);
			h.addLine(line);
		}
		
	}
	
	/**
	 * Reads conf.x, conf.y and conf.z as integers and conf.w as the world name from the coordinate
	 * config.
	 */
	static Location createloc(String conf) {
		
		int x = Main.configcoord().getInt(conf + ".x");
		int y = Main.configcoord().getInt(conf + ".y");
		int z = Main.configcoord().getInt(conf + ".z");
		String w = Main.configcoord().getString(conf + ".w");
		
		Location loc = new Location(Bukkit.getWorld(w),x,y,z);
		
		return loc;
		
	}
	   /**
	    * Returns a new LinkedHashMap ordered by descending score; the given map is only read. The
	    * sort is stable, so equal scores keep the iteration order of the source HashMap.
	    */
	   public static HashMap<Player, Integer> sortByValue(HashMap<Player, Integer> hm) { List<Map.Entry<Player, Integer> > list = new LinkedList<Map.Entry<Player, Integer> >(hm.entrySet());
	          
	        Collections.sort(list, new Comparator<Map.Entry<Player, Integer> >() { 
	            @Override
	            public int compare(Map.Entry<Player, Integer> o1,  
	                               Map.Entry<Player, Integer> o2) 
	            { 
	                return (o2.getValue()).compareTo(o1.getValue()); 
	            } 
	        }); 
	          
	        HashMap<Player, Integer> temp = new LinkedHashMap<Player, Integer>(); 
	        for (Map.Entry<Player, Integer> aa : list) { 
	            temp.put(aa.getKey(), aa.getValue()); 
	        } 
	        return temp; 
	    } 
	
}
