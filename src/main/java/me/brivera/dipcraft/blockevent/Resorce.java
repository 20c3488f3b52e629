/*
 * Reads player-facing text and settings from the main config and turns '&' colour codes into chat
 * colours. The config object is captured once, when the class loads, and every method reuses it.
 */
package me.brivera.dipcraft.blockevent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class Resorce {
	
	static private FileConfiguration config = Main.config();

    public static String convColor(String s){
        s = ChatColor.translateAlternateColorCodes('&', s);
        return s;
    }
    
    public static String topHeader() {
    	String s = config.getString("top-header");
    	
    	return convColor(s);
    }
    
    public static String topLine(int i,String name, int score) {
    	String s = config.getString("top-line");
    	
    	// Example: the top-line "&e%place%. %name% - %score%" with 2, "Player1" and 7 gives "2.
    	// Player1 - 7" in yellow. replaceAll takes regex patterns, and these placeholders contain
    	// no special characters.
    	s = s.replaceAll("%place%", i + "");
    	s = s.replaceAll("%name%", name);
    	s = s.replaceAll("%score%", score + "");
    	
    	return convColor(s);
    }
    
    /**
     * Seconds between hologram redraws; HologramM converts the value to ticks.
     */
    public static int updateTime() {
    	return config.getInt("update-time");
    }
    
    public static String fullinv() {
    	return convColor(config.getString("full-inv"));
    }

    public static String toolname() {
    	return convColor(config.getString("tool-name"));
    }
    
    /**
     * Each lore line is colour-converted into a new list, and the list read from config is not
     * changed.
     */
    public static List<String> toollore(){
    	List<String> s = (List<String>)config.getList("tool-lore");
    	
    	List<String> fin = new ArrayList<>();
    	
    	for(String key : s) {
    		fin.add(convColor(key));
    	}
    	
    	return fin;
    }
    
    public static String join() {
    	return convColor(config.getString("join"));
    }
    
    public static String leave() {
    	return convColor(config.getString("leave"));
    }
    
    public static String notstarted() {
    	return convColor(config.getString("not-started"));
    }
 
}
