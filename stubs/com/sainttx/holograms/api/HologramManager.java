/*
 * Keeps the active holograms by id; adding a hologram whose id is already present replaces the
 * earlier one.
 */
package com.sainttx.holograms.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Holograms plug-in's HologramManager: the active holograms by id. */
public class HologramManager {
	
	private final Map<String, Hologram> holograms = new LinkedHashMap<>();
	
	public Map<String, Hologram> getActiveHolograms() {
		return holograms;
	}
	
	public Hologram getHologram(String id) {
		return holograms.get(id);
	}
	
	public void addActiveHologram(Hologram hologram) {
		holograms.put(hologram.getId(), hologram);
	}
	
	public void deleteHologram(Hologram hologram) {
		holograms.remove(hologram.getId());
	}
}
