/*
 * Exposes the ranking lines to PlaceholderAPI under the identifier "blockevent". The placeholders
 * top1 through top10 return the matching line of HologramM.top. The expansion registers only while
 * a plugin named "blockevent" is loaded.
 */
package me.brivera.dipcraft.blockevent;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceHoldScore extends PlaceholderExpansion {
	
	private JavaPlugin plugin = Main.plugin();
    
	  public boolean canRegister() {
	        if (Bukkit.getPluginManager().getPlugin(getRequiredPlugin()) != null)
	            return true ;
	            
	        return false;
	    }
	 
	    @Override
	    public boolean register() {
	 
	        if (!canRegister()) 
	        { return false; }
	 
	        // The field is replaced by the loaded plugin instance, and registration fails if none
	        // is found.
	        plugin = (Main) Bukkit.getPluginManager().getPlugin(getRequiredPlugin());
	 
	        if(plugin == null) 
	        { return false; }
	 
	        return super.register();
	    }
	    
	    public String getAuthor() {
		return "ExampleAuthor" ;
	    }
	 
	    public String getIdentifier() {
		return "blockevent" ;
	    }
	 
	    public String getRequiredPlugin() {
	        return "blockevent" ;
	    }
	 
	    public String getVersion() {
		return "1.0.0" ;
	    }
	 

	    /**
	     * Returns the line for place N from the list last filled by a hologram redraw. An empty
	     * list gives "", and an unknown identifier or a place beyond the list gives the fixed
	     * fallback string. Example: with 3 entries, top2 returns top.get(1) and top5 returns the
	     * fallback.
	     */
	    public String onPlaceholderRequest(Player player , String identifier){
	    	
	        int size = HologramM.top.size();
	        
	        if(size == 0)
	        	return "";
	        
		if (identifier.equals("top1") && size >= 1)
			return (HologramM.top.get(0));
		if (identifier.equals("top2") && size >= 2)
			return (HologramM.top.get(1));
		if (identifier.equals("top3") && size >= 3)
			return (HologramM.top.get(2));
		if (identifier.equals("top4") && size >= 4)
			return (HologramM.top.get(3));
		if (identifier.equals("top5") && size >= 5)
			return (HologramM.top.get(4));
		if (identifier.equals("top6") && size >= 6)
			return (HologramM.top.get(5));
		if (identifier.equals("top7") && size >= 7)
			return (HologramM.top.get(6));
		if (identifier.equals("top8") && size >= 8)
			return (HologramM.top.get(7));
		if (identifier.equals("top9") && size >= 9)
			return (HologramM.top.get(8));
		if (identifier.equals("top10") && size >= 10)
			return (HologramM.top.get(9));

	        return "nu";

	    }

}
