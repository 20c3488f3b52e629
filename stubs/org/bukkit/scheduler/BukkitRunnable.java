package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API's BukkitRunnable: repeating tasks run by the server's ticks. */
public abstract class BukkitRunnable implements Runnable {
	
	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private long wait, period;
	
	/** The first run comes delay ticks from now, then one every period ticks. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.wait = delay;
		this.period = period;
		tasks.add(this);
	}
	
	public void cancel() {
		tasks.remove(this);
	}
	
	/** Runs ticks server ticks, 20 a second. */
	public static void tick(long ticks) {
		for(; ticks > 0; ticks--)
			for(BukkitRunnable task : new ArrayList<>(tasks))
				if(--task.wait <= 0) {
					task.wait = task.period;
					task.run();
				}
	}
}
