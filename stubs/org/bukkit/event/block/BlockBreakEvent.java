package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's BlockBreakEvent. */
public class BlockBreakEvent {
	
	/**
	 * Unlike Bukkit's, this event extends no Event class and has no experience drop.
	 */
	private final Block block;
	private final Player player;
	private boolean cancelled;
	private boolean dropItems = true;
	
	public BlockBreakEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}
	
	public Block getBlock() {
		return block;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public boolean isDropItems() {
		return dropItems;
	}
	
	public void setDropItems(boolean dropItems) {
		this.dropItems = dropItems;
	}
}
