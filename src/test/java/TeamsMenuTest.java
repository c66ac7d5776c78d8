/*
 * Drives the teams menu and the automated team builder with typed answers, then checks team names,
 * memberships and each soldier's onteam flag. The fields a and b are two non-leader soldier IDs,
 * and members returns a team's IDs sorted so they can be compared as arrays. Each run call queues
 * answers, runs SorceryClans.teams and returns the printed text.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/** Main menu 2: the teams menu and the automated team builder on a new game. */
public class TeamsMenuTest {
	private final GameState gs = Games.newGame();
	private final SoldierList sl = gs.getSoldierList();
	private final TeamList tl = gs.getTeamList();
	private final int lead = SoldiersMenuTest.leader(sl);
	/**
	 * Chooses IDs that avoid the leader and each other, as strings ready to type.
	 */
	private final String a = "" + (lead == 0 ? 1 : 0), b = "" + (lead == 2 ? 3 : 2);

	private String run(String... lines) {
		Console.type(lines);
		SorceryClans.teams(gs);
		return Console.printed();
	}

	private int[] members(int tn) {
		int[] ids = tl.getIDs(tn);
		// Sorted so that assertArrayEquals does not depend on the order in which soldiers joined.
		Arrays.sort(ids);
		return ids;
	}

	@Test
	public void createTeam() {
		// Alpha gets a and b. The leader and the repeated a both print "is already on a team!",
		// and 99 is not found.
		String out = run("3", "Alpha", a, b, "" + lead, "99", a, "-1", "0");
		assertEquals("Alpha", tl.getTeamName(0));
		assertArrayEquals(new int[] {Integer.parseInt(a), Integer.parseInt(b)}, members(0));
		assertTrue(sl.isOnTeam(Integer.parseInt(a)) && sl.isOnTeam(Integer.parseInt(b)));
		// The leader is refused as one already on a team (the leader's onteam flag is set).
		assertEquals(2, Console.count(out, "is already on a team!"));
		assertTrue(out.contains("Soldier not found!"));
	}

	@Test
	public void reviewTeams() {
		String out = run("3", "Alpha", a, "-1", "1", "2", "0", "2", "7", "S", "T", "0");
		assertEquals(4, Console.count(out, "Team Alpha"));
		assertEquals(1, Console.count(out, "^" + a + " .* Active "));
		assertTrue(out.contains("Invalid choice!"));
		assertFalse(Console.count(out, "^" + b + " .* Idle ") == 0);
	}

	@Test
	public void addRemoveAndDisband() {
		int sa = Integer.parseInt(a), sb = Integer.parseInt(b);
		run("3", "Alpha", a, "-1", "5", "0", b, "-1", "5", "7", "0");
		assertArrayEquals(new int[] {sa, sb}, members(0));
		// Option 6 removes a from team 0 and clears its team flag, leaving only b.
		run("6", "0", a, "99", "-1", "6", "7", "4", "7", "0");
		assertArrayEquals(new int[] {sb}, members(0));
		assertFalse(sl.isOnTeam(sa));
		// Option 4 disbands team 0: the slot empties and b leaves its team.
		run("4", "0", "0");
		assertNull(tl.getTeam(0));
		assertFalse(sl.isOnTeam(sb));
	}

	@Test
	public void renameAndRenumber() {
		// The team renamed to Bravo ends at number 3 with slot 0 empty. Team 5 is not found, and
		// one answer is rejected as invalid.
		String out = run("3", "Alpha", a, "-1", "7", "0", "Bravo", "7", "5", "8", "0", "3", "8", "6", "1", "0");
		assertEquals("Bravo", tl.getTeamName(3));
		assertNull(tl.getTeam(0));
		assertTrue(out.contains("Team not found!") && out.contains("Invalid choice!"));
	}

	@Test
	public void aTeamMovedPastTheListSurvivesTheNextNewTeam() {
		// Alpha is moved to number 50, and the next new team, Bravo, still takes slot 0 without
		// displacing it.
		run("3", "Alpha", a, "-1", "8", "0", "50", "3", "Bravo", b, "-1", "0");
		assertEquals("Alpha", tl.getTeamName(50));
		assertEquals("Bravo", tl.getTeamName(0));
	}

	@Test
	public void aCopyHoldsTheSameTeams() {
		tl.addTeam("A");
		tl.addTeam("B");
		tl.addTeam("C");
		assertEquals(3, new TeamList(tl).numTeams());
	}

	@Test
	public void automatedBuilder() {
		// Every soldier except the leader counts as idle at the start of a new game.
		int idle = sl.num() - 1;
		String[] in = {"A", "1", "n", "1", "y", "E1", "2", "y", "E2", "3", "y", "E3", "4", "y", "E4", "5", "y", "T5", "6", "y", "B6",
				"6", "y", "B", "6", "y", "B", "6", "y", "B", "6", "y", "B", "6", "0", "0"};
		String out = run(in);
		assertTrue(out.contains("At least 3 idle soldiers are needed"));
		assertEquals("E1", tl.getTeamName(0));
		assertEquals("B6", tl.getTeamName(5));
		// The first four built teams have three or four members each, and the fifth has four.
		for (int t = 0; t < 4; t++) assertTrue(members(t).length == 3 || members(t).length == 4);
		assertEquals(4, members(4).length);
		int onteams = 0;
		for (int t = 0; t < tl.numTeams(); t++)
			for (int s : members(t)) {
				assertTrue(sl.isOnTeam(s) && s != lead && tl.whichTeam(s) == t);
				onteams++;
			}
		// Every member is flagged, is not the leader and is found by whichTeam; fewer than three
		// idle soldiers are left over.
		assertTrue(idle - onteams < 3);
	}

	@Test
	public void helpOnTheThreeMenus() {
		Console.type("?", "", "0");
		SorceryClans.soldiers(gs);
		assertTrue(Console.printed().contains("Here you can review the roster"));
		String out = run("?", "", "A", "?", "0", "0");
		assertTrue(out.contains("This is the first stage of tactics"));
		// The tactics help lists six entries, each beginning "The" or "About".
		assertEquals(6, Console.count(out, "[1-6]: (The|About) "));
	}
}
