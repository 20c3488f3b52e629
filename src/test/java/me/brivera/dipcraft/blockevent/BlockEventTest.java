/*
 * Drives the plug-in end to end through ConsoleServer: each test feeds console lines to run,
 * captures what players are sent and where they move, and checks it with has or assertEquals. The
 * server starts once for the class, so server and plug-in state carry from test to test. Each test
 * therefore rebuilds the box with arena and uses fresh player names, since getPlayerExact returns
 * the first player of a name.
 */
package me.brivera.dipcraft.blockevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.BeforeClass;
import org.junit.Test;

import server.ConsoleServer;

/**
 * Runs the plug-in as the console server loads it, from console lines. The plug-in keeps static
 * state, so each test sets up its arena and uses players of its own.
 */
public class BlockEventTest {
	
	/**
	 * ConsoleServer.start puts each plug-in's folder under target/server/plugins by its plugin.yml
	 * name, so this path holds only while that name is blockevent.
	 */
	static final File DATA = new File("target/server/plugins/blockevent");
	
	/**
	 * Runs once: a second start would enable the plug-in again and register a second listener, so
	 * every break would count twice. Op is an operator and has every permission.
	 */
	@BeforeClass
	public static void enable() throws Exception {
		ConsoleServer.start();
		run("player Op op");
	}
	
	/** Everything printed while the lines run. */
	static String run(String... lines) {
		// Output is caught by swapping System.out; ConsoleServer.run catches exceptions itself, so
		// the old stream is put back.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		for(String line : lines)
			ConsoleServer.run(line);
		System.setOut(console);
		return out.toString();
	}
	
	static void has(String out, String... parts) {
		for(String part : parts)
			assertTrue(out, out.contains(part));
	}
	
	/** Box from block (-4, 60, 0) to (5, 62, 5), lobby and hologram at 20 64 20, event started, no timer left. */
	static void arena() {
		// Corners are the blocks stood in, floored: -3.5 gives x -4 and 5.9 gives x 5. The 300
		// ticks cover three 100-tick periods, so a timer left by an earlier test has ended.
		run("tp Op -3.5 60 0.5", "Op /blockevent location set 1", "tp Op 5.9 62 5", "Op /blockevent location set 2",
				"tp Op 20 64 20", "Op /blockevent location set lobby", "Op /blockevent location set hologram",
				"Op /blockevent start", "tick 300");
	}
	
	/** The player comes online and joins. */
	static String joined(String name) {
		return run("player " + name, name + " /blockevent join");
	}
	
	@Test
	public void enablingWritesTheConfigAndJoinsThePlaceholders() {
		assertTrue(new File(DATA, "config.yml").isFile());
		assertFalse(run("papi Op <%blockevent_top1%>").contains("%"));
	}
	
	@Test
	public void helpShowsTheLinesThatTheSenderMayUse() {
		String out = run("player Hana", "Hana /blockevent");
		has(out, "[Hana] Plugin base command", "/blockevent top - ", "/blockevent join", "/blockevent leave");
		assertFalse(out, out.contains("start") || out.contains("top all") || out.contains("location"));
		has(run("Op /blockevent help"), "/blockevent top all", "/blockevent reset", "/blockevent stop", "/blockevent location set lobby");
	}
	
	@Test
	public void locationSetSavesTheBlockStoodInAndMakesTheHologram() {
		arena();
		FileConfiguration coords = YamlConfiguration.loadConfiguration(new File(DATA, "coords.yml"));
		assertEquals(-4, coords.getInt("blockloc1.x"));
		assertEquals(5, coords.getInt("blockloc2.x"));
		assertEquals(20, coords.getInt("lobby.z"));
		assertEquals("world", coords.getString("hologramloc.w"));
		has(run("holo"), "BlockEventScore at world 20.0 64.0 20.0\n  Block Event Top");
	}
	
	@Test
	public void startClearsTheScoresAndRedrawsTheHologram() {
		arena();
		joined("Sam");
		run("break Sam STONE 0 60 0");
		has(run("holo"), "1. Sam - 1");
		assertFalse(run("Op /blockevent start", "holo").contains("Sam"));
	}
	
	@Test
	public void resetClearsTheScoresAndTheEventGoesOn() {
		arena();
		joined("Remy");
		run("break Remy STONE 0 60 0", "break Remy STONE 0 60 0");
		has(run("Op /blockevent reset", "holo"), "[Op] You reseted the event\nBlockEventScore at world 20.0 64.0 20.0\n  Block Event Top\n");
		has(run("break Remy STONE 0 60 0", "Remy /blockevent top"), "[Remy] 1. Remy - 1");
	}
	
	@Test
	public void joinPutsTheToolInSlotZeroAndSendsToTheLobby() {
		arena();
		// Both dirt stacks fill slots 0 and 1 before joining; afterwards the pickaxe holds slot 0
		// and the dirt sits in 1 and 2, so join moves what was in slot 0.
		String out = run("player Jo", "tp Jo 7 64 7", "give Jo DIRT", "give Jo DIRT", "Jo /blockevent join", "inv Jo");
		has(out, "[Jo] You joined the event", "* Jo is at world 20.0 64.0 20.0", "0: DIAMOND_PICKAXE, Event Pickaxe, durability 0", "1: DIRT", "2: DIRT");
	}
	
	@Test
	public void joinIsRefusedBeforeStartAndOnAFullInventory() {
		arena();
		has(run("player Ann", "Op /blockevent stop", "Ann /blockevent join"), "[Ann] The event has not started");
		run("Op /blockevent start");
		for(int i = 0; i < 36; i++)
			run("give Ann DIRT");
		String out = run("Ann /blockevent join", "inv Ann");
		has(out, "[Ann] Your inventory is full", "0: DIRT");
		assertFalse(out, out.contains("Ann is at") || out.contains("PICKAXE"));
	}
	
	@Test
	public void breakCountsTheBlockWithTheEventToolEvenWorn() {
		arena();
		joined("Bo");
		// breakBlock wears the held tool by one per break that goes through, so durability 2 shows
		// the second break still matched the worn pickaxe.
		has(run("break Bo STONE 0 60 0", "break Bo STONE 1 61 1", "inv Bo"), "cancelled: false, drops: false\ncancelled: false, drops: false", "durability 2");
		has(run("Bo /blockevent top"), "[Bo] 1. Bo - 2");
	}
	
	@Test
	public void breakIsCancelledInTheBoxOtherwiseAndOtherBlocksAreLeftAlone() {
		arena();
		joined("Cy");
		String untouched = "cancelled: false, drops: true";
		has(run("break Cy DIRT 0 60 0"), untouched);
		// The plain pickaxe lands in slot 1 with no event name, and slot 2 is empty, so the hand
		// holds AIR.
		has(run("give Cy DIAMOND_PICKAXE", "hold Cy 1", "break Cy STONE 0 60 0"), "cancelled: true");
		has(run("hold Cy 2", "break Cy STONE 0 60 0"), "cancelled: true");
		has(run("hold Cy 0", "Op /blockevent stop", "break Cy STONE 0 60 0"), "cancelled: true");
		has(run("break Cy STONE 0 70 0"), untouched);
	}
	
	@Test
	public void boxHasBothEdgesInEitherOrderInTheFirstCornersWorld() {
		arena();
		joined("Di");
		String counted = "cancelled: false, drops: false", outside = "cancelled: false, drops: true";
		// The box includes both edges: x -4 to 5, y 60 to 62, z 0 to 5. Each break below steps one
		// block past a single face.
		has(run("break Di STONE -4 60 0", "break Di STONE 5 62 5"), counted + "\n" + counted);
		has(run("break Di STONE -5 60 0", "break Di STONE 6 62 5", "break Di STONE 0 63 0", "break Di STONE 0 60 -1"),
				outside + "\n" + outside + "\n" + outside + "\n" + outside);
		run("tp Op 5 62 5", "Op /blockevent location set 1", "tp Op -4 60 0", "Op /blockevent location set 2");
		has(run("break Di STONE -4 60 0"), counted);
		// The broken block takes the player's world, so this one lies in nether while the corners
		// are in world.
		has(run("tp Di 0 61 0 nether", "break Di STONE 0 60 0"), outside);
	}
	
	@Test
	public void timerRedrawsEveryUpdateTimeAndStopsAfterThreePeriods() {
		arena();
		joined("Ti");
		// As asserted, the first break shows at once and the second waits: at 99 ticks the list
		// still reads 1, and the 100th tick brings 2.
		has(run("break Ti STONE 0 60 0", "break Ti STONE 0 60 0", "tick 99", "holo"), "1. Ti - 1");
		has(run("tick 1", "holo"), "1. Ti - 2");
		has(run("break Ti STONE 0 60 0", "tick 100", "holo"), "1. Ti - 3");
		run("tick 100", "break Ti STONE 0 60 0");
		has(run("holo"), "1. Ti - 4");
	}
	
	@Test
	public void topGoesToTheSenderOrToAllWithPermission() {
		arena();
		joined("Ty");
		run("player Tia", "break Ty STONE 0 60 0");
		has(run("Ty /blockevent top"), "[Ty] Block Event Top\n[Ty] 1. Ty - 1");
		assertEquals("", run("Ty /blockevent top all"));
		has(run("Op /blockevent top all"), "[Op] 1. Ty - 1", "[Ty] 1. Ty - 1", "[Tia] Block Event Top");
		has(run("Op /blockevent stop", "Ty /blockevent top"), "[Ty] The event has not started");
	}
	
	@Test
	public void topListsTheTenHighestFirst() {
		arena();
		// T1 to T11 break 1 to 11 blocks, so the top ten runs from T11 down to T2 and T1, with
		// one, is left out.
		for(int i = 1; i <= 11; i++) {
			joined("T" + i);
			for(int j = 0; j < i; j++)
				run("break T" + i + " STONE 0 60 0");
		}
		String out = run("tick 100", "holo", "Op /blockevent top");
		has(out, "  10. T2 - 2\n", "[Op] Block Event Top\n[Op] 1. T11 - 11\n[Op] 2. T10 - 10\n", "[Op] 10. T2 - 2\n");
		assertFalse(out, out.contains("T1 - 1"));
	}
	
	@Test
	public void placeholdersAnswerFromTheLastTopListEvenAfterTop() {
		arena();
		assertEquals("<>\n", run("papi Op <%blockevent_top1%>"));
		joined("Pia");
		run("break Pia STONE 0 60 0", "Op /blockevent top");
		assertEquals("1. Pia - 1|nu|nu\n", run("papi Op %blockevent_top1%|%blockevent_top2%|%blockevent_top11%"));
	}
	
	@Test
	public void leaveSendsBackAndTakesOnlyTheEventToolEvenAfterTwoJoins() {
		arena();
		// Lee stands at 7 64 7 with a plain pickaxe in slot 0 and joins twice; leaving must still
		// return to 7 64 7 and take only the worn event pickaxe.
		run("player Lee", "tp Lee 7 64 7", "give Lee DIAMOND_PICKAXE", "Lee /blockevent join", "Lee /blockevent join", "break Lee STONE 0 60 0");
		String out = run("Lee /blockevent leave", "inv Lee");
		has(out, "[Lee] You left the event", "* Lee is at world 7.0 64.0 7.0", "1: DIAMOND_PICKAXE, no name");
		assertFalse(out, out.contains("Event Pickaxe"));
		assertFalse(run("Lee /blockevent leave").contains("Lee is at"));
	}
	
	@Test
	public void stopSendsEveryoneWhoJoinedBack() {
		arena();
		joined("Sol");
		joined("Sid");
		// Neither player moved before joining, so both return to 0 64 0, where ConsoleServer puts
		// new players.
		has(run("Op /blockevent stop", "inv Sol"), "* Sol is at world 0.0 64.0 0.0", "* Sid is at world 0.0 64.0 0.0");
		assertFalse(run("inv Sol", "inv Sid").contains("PICKAXE"));
	}
}
