package com.sainttx.holograms.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

import com.sainttx.holograms.api.line.HologramLine;

/** Stand-in for the Holograms plug-in's Hologram: an id, a location and lines of text. */
public class Hologram {
	
	private final String id;
	private final Location location;
	private final List<HologramLine> lines = new ArrayList<>();
	
	public Hologram(String id, Location location) {
		this.id = id;
		this.location = location;
	}
	
	public String getId() {
		return id;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public List<HologramLine> getLines() {
		return lines;
	}
	
	public HologramLine getLine(int index) {
		return lines.get(index);
	}
	
	public void addLine(HologramLine line) {
		lines.add(line);
	}
	
	public void removeLine(HologramLine line) {
		lines.remove(line);
	}
	
	/** Nothing to show: there are no clients. */
	public void spawn() {
	}
	
	/** Holograms live only while the console server runs. */
	public void setPersistent(boolean persistent) {
	}
}
