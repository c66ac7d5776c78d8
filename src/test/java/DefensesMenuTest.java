/*
 * Drives the defenses menu through SorceryClans.defenses, feeding it scripted answers with
 * Console.type and collecting its output with Console.printed after each run. The tests then check
 * Defense, SoldierList, Pending, Money and Research state directly rather than trusting the
 * printed text. Each test builds its own game with Games.newGame, so no state carries between
 * tests. The idle helper is shared with HospitalMenuTest.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class DefensesMenuTest {
	/**
	 * Scans upward from after + 1 and returns the first id that is idle and for which
	 * publicAddRank holds. The loop has no bound, so it ends only if such a soldier exists.
	 * Passing an id it already returned as after yields the next distinct one.
	 */
	static int idle(SoldierList sl, int after) {
		for (int i = after + 1; ; i++) if (sl.isIdle(i) && sl.publicAddRank(i)) return i;
	}

	@Test
	public void assignedSoldierDefendsWithBeastUntilUnassigned() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Defense def = gs.getDefenses();
		int s = idle(sl, -1);
		// A copy of soldier s with rank -2 is added as its own entry and linked through the beast
		// field of s; the assertions expect this id to follow s onto and off the defense.
		Soldier b = new Soldier(sl.getSoldier(s));
		b.rank = -2;
		int beast = sl.addSoldier(b);
		sl.getSoldier(s).beast = beast;
		// Answers are consumed in order and the final 0 leaves the menu. Afterwards s is on a
		// defense team and in the getMagic list, and its beast is on the team too, with neither
		// idle.
		Console.type("2", "" + s, "-1", "6", "" + s, "2", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertTrue(def.isOnTeam(s) && !sl.isIdle(s) && def.isOnTeam(beast) && !sl.isIdle(beast));
		assertTrue(Arrays.stream(def.getMagic()).anyMatch(x -> x == s));
		// Option 4 with s takes s off the defense, and the beast leaves with it, so both are idle
		// again.
		Console.type("4", "" + s, "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertTrue(!def.isOnTeam(s) && sl.isIdle(s) && !def.isOnTeam(beast) && sl.isIdle(beast));
		// After option 3, countIdle is 0, so every soldier who was free has been placed.
		Console.type("3", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertEquals(0, sl.countIdle());
		// Option 5 leaves exactly one defender, and that defender is not s, which is idle again.
		Console.type("5", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertTrue(sl.isIdle(s) && !def.isOnTeam(s) && def.isOnTeam(def.getAll()[0]) && def.getAll().length == 1);
	}

	@Test
	public void surveillancePrioritiesChangeAndShow() {
		GameState gs = Games.newGame();
		// The answers 2, 3 and 4 become the perimeter, internal security and foreign intelligence
		// priorities, in that order, and the output names them.
		Console.type("8", "2", "3", "4", "7", "0");
		SorceryClans.defenses(gs);
		String out = Console.printed();
		assertArrayEquals(new int[] {2, 3, 4}, gs.getDefenses().getPrefData());
		assertTrue(out.contains("perimeter 2, internal security 3, foreign intelligence 4"));
	}

	@Test
	public void teamOnTemporaryDefenseIsPending() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		int s = idle(sl, -1);
		int tn = Games.team(gs, s);
		// The team goes away under code -60 with 5 days left. The second request for the same team
		// is refused because the team is now on that duty.
		Console.type("9", "" + tn, "1", "5", "9", "" + tn, "0");
		SorceryClans.defenses(gs);
		String out = Console.printed();
		assertTrue(tl.isOnMission(tn));
		assertEquals(-60, gs.getPending().numMission(tn));
		assertEquals(5, gs.getPending().teamTimeLeft(tn));
		assertEquals(1, gs.getDefenses().getAllTeamData().length);
		assertTrue(out.contains("That team is not available!"));
	}

	@Test
	public void commissionedBuildingIsPaidAndPendingRefusedChangesNothing() {
		GameState gs = Games.newGame();
		Money m = gs.getMoney();
		Pending pend = gs.getPending();
		Build b = gs.getDefenses().building;
		m.cash = 60000;
		// With 60000 cash, choosing upgrade 2 and answering n leaves the cash and the pending list
		// unchanged.
		Console.type("B", "2", "0", "n", "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertEquals(60000, m.cash);
		assertEquals(0, pend.getAll().length);
		// Accepting upgrade 0 costs 100000, taking cash from 60000 to -40000, so cash may go
		// negative. It adds pending code -200 with 10 days.
		Console.type("B", "0", "y", "0", "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertEquals(-40000, m.cash);
		assertEquals(1, pend.numMatch(-200));
		assertEquals(10, pend.timeLeft(-200));
		gs.getDefenses().upgradeFinish(0);
		m.cash = 100000;
		// Choices 7 and 8 start nothing and charge nothing here, as the zero inprogress sum and
		// the unchanged cash show.
		Console.type("B", "7", "8", "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertEquals(0, b.inprogress[6] + b.inprogress[7]);
		assertEquals(100000, m.cash);
		// Upgrade 1 costs 2000 (100000 down to 98000) and is pending under -201 with 20 days.
		Console.type("B", "1", "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertEquals(1, b.inprogress[0]);
		assertEquals(98000, m.cash);
		assertEquals(20, pend.timeLeft(-201));
	}

	@Test
	public void searchTogglesOnlyWithTheBeastOnDefense() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Research res = gs.getResearch();
		// A single harvest entry for beast 0, with search off, made current through bhnum 0.
		BeastHarvest bh = new BeastHarvest(1, 1);
		bh.beastid = 0;
		bh.search = false;
		res.harvest = new BeastHarvest[] {bh};
		res.bhnum = 0;
		Soldier b = new Soldier(sl.getSoldier(0));
		b.rank = -2;
		b.medskill = -2;
		int beast = sl.addSoldier(b);
		// The S toggle is tried first while no soldier links to the beast copy, and search stays
		// off. Once s, linked to the copy, is assigned, the same toggle turns search on.
		Console.type("S", "0", "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertFalse(bh.search);
		int s = idle(sl, -1);
		sl.getSoldier(s).beast = beast;
		Console.type("2", "" + s, "-1", "S", "0", "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		assertTrue(bh.search);
	}
}
