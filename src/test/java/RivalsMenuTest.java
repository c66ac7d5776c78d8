import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Main menu 7: the rival villages, driven by typed answers on a new game with a known rival. */
public class RivalsMenuTest {
	private GameState gs;
	private RivalList rl;
	private int r;

	@Before
	public void knownRival() {
		gs = Games.newGame();
		rl = gs.getRivalList();
		Console.type("");
		while (rl.getKnownRivals().length == 0) rl.newMonth(1000000);	// the month's search finds one
		Console.printed();
		r = rl.getKnownRivals()[0];
	}

	private String run(String... lines) {
		Console.type(lines);
		SorceryClans.rivals(gs);
		return Console.printed();
	}

	/** Soldiers 0, 1, ... that are not the leader: the n-th of them. */
	private int soldier(int n) {
		for (int i = 0; ; i++)
			if (gs.getSoldierList().getSoldier(i).rank != 10 && n-- == 0) return i;
	}

	@Test
	public void reviewRivalsAndRefuseUnknownOnes() {
		String name = rl.getName(r);
		String out = run("1", "2", "" + r, "2", "" + (rl.getNum() + 3), "7", "0");
		assertEquals(2, Console.count(out, "\\Q" + name + "\\E"));
		assertTrue(out.contains("No such rival village is known!"));
		assertTrue(out.contains("No attacks are coming."));
		// Scout mission 49, the last of 50 slots, names its rival.
		rl.mrList.newMonth(new int[] {r, 300, 10, 0});
		assertEquals(name, rl.printRivalByMission(49));
	}

	@Test
	public void spyIsAssignedTakesOrdersAndReturns() {
		Defense def = gs.getDefenses();
		int s = soldier(0);
		def.addSoldier(gs.getSoldierList().getSoldier(s), s, 3);
		run("3", "" + r, "" + s, "4", "" + s, "4", "0");
		assertEquals(r, def.getTarget(s));
		assertTrue(def.availableSpy(s));
		assertTrue(rl.getRival(r).isBeingWatched());
		rl.getRival(r).idef = 0;	// nothing stops the spy: the sabotage for money succeeds
		int cash = gs.getMoney().cash;
		run("4", "" + s, "3", "6", "0");
		assertTrue(gs.getMoney().cash > cash);
		run("4", "" + s, "6", "0");
		assertEquals(-1, def.getTarget(s));
		assertFalse(rl.getRival(r).isBeingWatched());
	}

	@Test
	public void failedSpyRaisesSpyCatching() {
		Defense def = gs.getDefenses();
		int s = soldier(0);
		def.addSoldier(gs.getSoldierList().getSoldier(s), s, 3);
		run("3", "" + r, "" + s, "0");
		rl.getRival(r).idef = 1000000000;
		run("4", "" + s, "2", "0");
		assertTrue(rl.getRival(r).idef > 1000000000);
		// Caught and dead, or back awaiting orders.
		assertTrue(def.availableSpy(s) != (gs.getSoldierList().getSoldier(s).hp == 0));
	}

	@Test
	public void scoutAttackAndInterceptGoOnMissionsWithTheirCodes() {
		Pending pend = gs.getPending();
		TeamList tl = gs.getTeamList();
		int t0 = Games.team(gs, soldier(0)), t1 = Games.team(gs, soldier(1)), t2 = Games.team(gs, soldier(2));
		int j = 0;	// a rival team attacks the home base, as the rivals' day sends it
		pend.add(rl.startMission(1, 1, j, r, -1), -1, 10);
		int v = rl.getAllAttacks()[0];
		String out = run("5", "0", "" + t0, "6", "" + r, "" + t1, "1", "1", "n", "1",
				"7", "8", "" + v, "" + t2, "2", "y", "2", "0");
		assertTrue(out.contains("arriving in 10 days"));
		assertEquals(100, pend.numMission(t0));
		assertTrue(rl.mrList.isTaken(0) && tl.isOnMission(t0) && tl.isOnMission(t1) && tl.isOnMission(t2));
		int attack = pend.numMission(t1), intercept = pend.numMission(t2);
		assertEquals(rl.getTravelTime(r), pend.timeLeft(attack));
		assertEquals(8, pend.timeLeft(intercept));
		// The month ends them as an assault on the rival's home and a fight of team against team.
		Console.type();
		rl.completeMission(gs.getSoldierList(), tl, gs.getDefenses(), attack);
		assertEquals(2, rl.mtype);
		rl.completeMission(gs.getSoldierList(), tl, gs.getDefenses(), intercept);
		Console.printed();
		assertEquals(1, rl.mtype);
		assertEquals(t2, rl.team);
	}

	@Test
	public void aLivingRivalAtPeaceMayStrikeAndAFallenOneNever() {
		Rival rv = rl.getRival(r);
		Console.type(Games.tail());
		for (int d = 0; d < 300 && !rv.atWar; d++) rl.nextDay(0, 0, gs.getTeamList(), gs.getPending(), 13);
		assertTrue(rv.atWar);
		rv.atWar = false;
		rv.hp = 0;
		for (int d = 0; d < 300; d++) rl.nextDay(0, 0, gs.getTeamList(), gs.getPending(), 13);
		Console.printed();
		assertFalse(rv.atWar);
	}

	@Test
	public void curseIsPreparedForDelivery() {
		Research res = gs.getResearch();
		GreaterDemon g, other;
		do g = new GreaterDemon(1); while (g.duration <= 0);	// a demon bound for a time
		do other = new GreaterDemon(9); while (other.duration <= 0);
		DemonicCurse dc = new DemonicCurse(1, g);
		dc.tools = 2;
		// as research finds it: the curse is its demon's, which has no room for another
		dc.demonID = 0;
		g.addCurse(0);
		assertFalse(g.availableCurse(dc.powerlevel));
		res.dgreater = new GreaterDemon[] {g, other};
		res.gdnum = 1;
		res.curses = new DemonicCurse[] {dc};
		res.cdnum = 0;
		assertTrue(run("9", "0", "1", "0").contains("That demon cannot carry the curse!"));
		run("9", "0", "0", "" + r, "0");
		assertEquals(r, dc.targetID);
		assertEquals(1, dc.tools);
		assertFalse(dc.active);
		assertArrayEquals(new int[] {0}, g.curses);
		assertEquals(0, other.curses.length);
		assertTrue(run("9", "0").contains("No curse has implements ready!"));
	}
}
