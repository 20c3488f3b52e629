package me.brivera.dipcraft.blockevent;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Leave {
	
	/**
	 * Does nothing for players not in joined. Otherwise returns the player and takes back only
	 * items that match the event tool.
	 */
	static public void leave(Player p) {
		
		List<Player> joined = Join.joined;
		HashMap<Player,Location> lastloc = Join.lastloc;
		
		if(joined.contains(p)) {
			
			p.teleport(lastloc.get(p));
			
			for(ItemStack item : p.getInventory().getStorageContents())
				if(item != null && item.getType() == Join.createitem().getType()) {
					
					ItemStack s = item.clone();
					
					// Durability is reset on a copy before comparing, the same way as in BlockBreak, so
					// worn tools are still removed and kept ones keep their wear.
					s.setDurability((short) 0);
					
					if(s.equals(Join.createitem())) {
						
						p.getInventory().remove(item);
					}
				}
			
			joined.remove(p);
			lastloc.remove(p);
			
			
		}
		
	}
	
	static public void leaveall() {
		// walk backwards since leave() removes the player from the list
		for(int i=Join.joined.size()-1;i>=0;i--)
			leave(Join.joined.get(i));
	}

}
