package com.sainttx.holograms.api.line;

/** Stand-in for the Holograms plug-in's HologramLine. */
public interface HologramLine {
}
