package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API's PlayerInventory: 36 storage slots and the held one. */
public class PlayerInventory {
	
	private final ItemStack[] slots = new ItemStack[36];
	private int held;
	
	public ItemStack[] getStorageContents() {
		return slots.clone();
	}
	
	public ItemStack getItem(int slot) {
		return slots[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}
	
	/** Removes every stack equal to item. */
	public void remove(ItemStack item) {
		for(int i = 0; i < slots.length; i++)
			if(item.equals(slots[i]))
				slots[i] = null;
	}
	
	/** Puts each item in the first empty slot; what finds none is left out. */
	public void addItem(ItemStack... items) {
		for(ItemStack item : items)
			for(int i = 0; i < slots.length; i++)
				if(slots[i] == null) {
					slots[i] = item;
					break;
				}
	}
	
	/** An empty hand holds AIR. */
	public ItemStack getItemInMainHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}
	
	public void setHeldItemSlot(int slot) {
		held = slot;
	}
}
