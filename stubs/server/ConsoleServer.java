package server;

import com.sainttx.holograms.api.Hologram;
import com.sainttx.holograms.api.HologramPlugin;
import com.sainttx.holograms.api.line.HologramLine;
import com.sainttx.holograms.api.line.TextLine;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server that loads the plug-in: one world, the Holograms stand-in and the
 * plug-in of plugin.yml, driven by console lines from standard input until "stop".
 */
public class ConsoleServer {
	
	static final String HELP = "commands: player NAME [op] | tp NAME X Y Z [WORLD] | give NAME MATERIAL | hold NAME SLOT | inv NAME"
			+ " | NAME /blockevent ARGS... | break NAME MATERIAL X Y Z | tick N | holo | papi NAME TEXT | stop";
	
	static final HologramPlugin holograms = new HologramPlugin();
	
	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			run(line);
	}
	
	/** Brings up world "world", the Holograms stand-in and the plug-in that plugin.yml names. */
	@SuppressWarnings("unchecked")
	public static void start() throws Exception {
		File plugins = new File("target/server/plugins");
		Bukkit.worlds.put("world", new World("world"));
		holograms.init("Holograms", new File(plugins, "Holograms"));
		Bukkit.getPluginManager().enablePlugin(holograms);
		Map<String, Object> yml = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		for(String command : ((Map<String, Object>) yml.get("commands")).keySet())
			Bukkit.commands.put(command, new PluginCommand());
		// Only default: true is honoured; Bukkit also reads op and not op values, and treats
		// unlisted permissions as op.
		for(Map.Entry<String, Map<String, Object>> p : ((Map<String, Map<String, Object>>) yml.get("permissions")).entrySet())
			if(Boolean.TRUE.equals(p.getValue().get("default")))
				Bukkit.defaultPermissions.add(p.getKey());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init((String) yml.get("name"), new File(plugins, (String) yml.get("name")));
		Bukkit.getPluginManager().enablePlugin(plugin);
	}
	
	/** Runs one console line; what players get is printed as "[Name] message". */
	public static void run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			if(a.length > 1 && a[1].startsWith("/")) {
				String name = a[1].substring(1);
				// Runs the executor with no check of the command's permission, which Bukkit's
				// PluginCommand makes first.
				Bukkit.getPluginCommand(name).execute(player(a[0]), name, Arrays.copyOfRange(a, 2, a.length));
			}
			else if(a[0].equals("player"))
				Bukkit.players.add(new Player(a[1], a.length > 2 && a[2].equals("op"), new Location(Bukkit.getWorld("world"), 0, 64, 0)));
			else if(a[0].equals("tp"))
				player(a[1]).teleport(new Location(Bukkit.worlds.computeIfAbsent(a.length > 5 ? a[5] : "world", World::new),
						Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
			else if(a[0].equals("give"))
				player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2])));
			else if(a[0].equals("hold"))
				player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
			else if(a[0].equals("inv")) {
				ItemStack[] items = player(a[1]).getInventory().getStorageContents();
				for(int i = 0; i < items.length; i++)
					if(items[i] != null)
						System.out.println(i + ": " + items[i].getType() + ", " + name(items[i]) + ", durability " + items[i].getDurability());
			}
			else if(a[0].equals("break"))
				breakBlock(player(a[1]), Material.valueOf(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]));
			else if(a[0].equals("tick"))
				BukkitRunnable.tick(Long.parseLong(a[1]));
			else if(a[0].equals("holo"))
				for(Hologram h : holograms.getHologramManager().getActiveHolograms().values()) {
					System.out.println(h.getId() + " at " + h.getLocation());
					for(HologramLine l : h.getLines())
						System.out.println("  " + ChatColor.stripColor(((TextLine) l).getText()));
				}
			else if(a[0].equals("papi"))
				System.out.println(ChatColor.stripColor(PlaceholderAPI.setPlaceholders(player(a[1]), line.trim().split("\\s+", 3)[2])));
			else
				System.out.println(HELP);
		} catch(Exception e) {
			System.out.println(a.length < 2 ? HELP : "error: " + e);
		}
	}
	
	/** Fires the event; a break that goes through wears the held tool by one, as the game does. */
	static void breakBlock(Player p, Material type, int x, int y, int z) throws Exception {
		BlockBreakEvent e = new BlockBreakEvent(new Block(type, new Location(p.getLocation().getWorld(), x, y, z)), p);
		Bukkit.getPluginManager().callEvent(e);
		if(!e.isCancelled()) {
			// Any break that goes through adds one wear to whatever is held, even dirt or AIR,
			// unlike the game, which wears only tools.
			ItemStack tool = p.getInventory().getItemInMainHand();
			tool.setDurability((short) (tool.getDurability() + 1));
		}
		System.out.println("cancelled: " + e.isCancelled() + ", drops: " + (!e.isCancelled() && e.isDropItems()));
	}
	
	static String name(ItemStack item) {
		String name = item.getItemMeta().getDisplayName();
		return name == null ? "no name" : ChatColor.stripColor(name);
	}
	
	static Player player(String name) {
		Player p = Bukkit.getPlayerExact(name);
		if(p == null)
			throw new IllegalArgumentException("no player " + name);
		return p;
	}
}
