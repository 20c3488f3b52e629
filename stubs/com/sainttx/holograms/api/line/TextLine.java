package com.sainttx.holograms.api.line;

import com.sainttx.holograms.api.Hologram;

/** Stand-in for the Holograms plug-in's TextLine: a line of text on a hologram. */
public class TextLine implements HologramLine {
	
	private final String text;
	
	public TextLine(Hologram hologram, String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
}
