/*
 * Runs the soldiers menu with typed answers on a new game and checks the roster state and printed
 * text that result. The leader helper finds the rank-10 soldier, and other test classes reuse it
 * to pick IDs that avoid the leader. Tests cover listings, clan views, retiring and reactivating,
 * copying a large list, and choosing a new leader and its effect on the defense roster.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Main menu 1: the soldiers menu on a new game. */
public class SoldiersMenuTest {
	private final GameState gs = Games.newGame();
	private final SoldierList sl = gs.getSoldierList();

	static int leader(SoldierList sl) {
		// Returns the first soldier of rank 10, or -1 when none has that rank.
		for (int i = 0; i < sl.num(); i++) if (sl.getRank(i) == 10) return i;
		return -1;
	}

	private String run(String... lines) {
		Console.type(lines);
		SorceryClans.soldiers(gs);
		return Console.printed();
	}

	@Test
	public void reviewSoldiers() {
		int lead = leader(sl);
		// The leader's ID and name begin three lines of output, and 99 gives "Soldier not found!".
		String out = run("1", "2", "4", "" + lead, "4", "99", "0");
		assertEquals(3, Console.count(out, "^" + lead + " +" + sl.getName(lead)));
		assertTrue(out.contains("Assignment: defense (leader)"));
		assertTrue(out.contains("Soldier not found!"));
		out = run("3", "0");
		assertEquals(0, Console.count(out, " Yes +\\d+/"));
		assertTrue(Console.count(out, " No +\\d+/") > 0);
	}

	@Test
	public void reviewClans() {
		String clan = gs.getClanList().getClan(0).cname;
		String out = run("5", "6", "0", "6", "99", "7", "0");
		assertEquals(2, Console.count(out, "POP  ELITENESS"));
		assertTrue(out.contains("\n" + clan + " ") && out.contains("PREVALENCE"));
		assertTrue(out.contains("Clan not found!"));
	}

	@Test
	public void retireAndReactivate() {
		// Picks a and b so they differ from the leader and from each other; for example, with the
		// leader at 0, a is 1 and b is 2.
		int lead = leader(sl), a = lead == 0 ? 1 : 0, b = lead == 2 ? 3 : 2;
		// Retiring a succeeds. The leader, the unknown 99 and the already retired a each print
		// "cannot be retired", which makes three.
		String out = run("8", "" + a, "8", "" + lead, "8", "99", "8", "" + a, "0");
		assertFalse(sl.isActive(a));
		assertTrue(sl.isActive(lead));
		assertEquals(3, Console.count(out, "cannot be retired"));
		assertTrue(run("9", "" + lead, "9", "" + a, "0").contains("cannot be reactivated"));
		assertTrue(sl.isActive(a));
		// Answering a to option 9 reactivates both retired soldiers at once.
		run("8", "" + a, "8", "" + b, "9", "a", "0");
		assertTrue(sl.isActive(a) && sl.isActive(b));
	}

	@Test
	public void aCopyOfAGrownListHoldsEverySoldier() {
		SoldierList big = new SoldierList();
		// Fills the list with 201 entries, and the copy constructor must carry every one.
		for (int i = 0; i < 201; i++) big.addSoldier(sl.getSoldier(0));
		assertEquals(201, new SoldierList(big).num());
	}

	@Test
	public void aDefenderWhoBecomesLeaderLeadsTheDefense() {
		Defense def = gs.getDefenses();
		int old = leader(sl), s = old == 0 ? 1 : 0;
		def.addSoldier(sl.getSoldier(s), s, 1);
		sl.stripLeader();
		sl.makeLeader(s);
		def.updateSoldiers(sl, gs.getTeamList());
		assertTrue(def.isLeader(s) && !def.isLeader(old));
	}

	@Test
	public void newLeader() {
		Defense def = gs.getDefenses();
		int old = leader(sl);
		run("L", "n", "0");
		assertEquals(old, leader(sl));
		// The strongest idle soldier is always among the three offered.
		int nl = -1;
		for (int i = 0; i < sl.num(); i++)
			if (i != old && (nl < 0 || sl.getPower(i) > sl.getPower(nl))) nl = i;
		run("L", "y", "" + nl, "0");
		assertEquals(nl, leader(sl));
		assertTrue(def.isLeader(nl));
		assertNotEquals(10, sl.getRank(old));
		// Every defense entry for the old leader must have a role other than 4.
		for (int[] d : def.getAllSoldierData()) if (d[0] == old) assertNotEquals(4, d[1]);
		assertTrue(def.isOnTeam(old));
	}
}
