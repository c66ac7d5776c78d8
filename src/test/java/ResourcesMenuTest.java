/*
 * Drives the resources menu and the research entry point with typed answers on fresh games, then
 * checks the state those menus changed. Each test queues answers with Console.type, runs a menu
 * and reads the printed text back with Console.printed. The helper idle picks soldiers eligible
 * for posts, so every answer names a valid ID. Several tests call res.discover in a loop until a
 * category's index stops being negative, so the option under test has something to act on. Fields
 * such as casting, necronum, btools and cash are then set directly to reach the refusal and
 * payment branches.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The resources menu (main menu 4) and the research menu, driven with typed input. */
public class ResourcesMenuTest {
	/** The first soldier from id 'from' on who may join a post: ranks 0-9, idle. */
	static int idle(GameState gs, int from) {
		SoldierList sl = gs.getSoldierList();
		while (sl.getSoldier(from).rank > 9 || !sl.isIdle(from)) from++;
		return from;
	}

	static String menu(GameState gs, String... lines) {
		Console.type(lines);
		SorceryClans.resources(gs);
		return Console.printed();
	}

	@Test
	public void researchTeamGainsAndLosesTypedSoldiers() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Research res = gs.getResearch();
		int a = idle(gs, 0), b = idle(gs, a + 1);
		// Option 2 ends with only b added: the unknown 999 and the repeated b add nothing, and -1
		// closes the list. Option 3 then removes a, so b is the sole researcher and a is idle
		// again.
		menu(gs, "2", "" + a, "999", "" + b, "" + b, "-1", "3", "" + a, "-1", "0");
		assertArrayEquals(new int[] {b}, res.getResearchers());
		assertTrue(sl.isIdle(a));
		assertFalse(sl.isIdle(b));
		// A necromancer casting a resurrection cannot leave.
		res.casting = true;
		res.necronum = b;
		assertTrue(menu(gs, "3", "" + b, "-1", "0").contains("cannot leave"));
		assertTrue(res.isOnTeam(b));
		// Any other cast: -1 only stops.
		res.necronum = -1;
		assertFalse(menu(gs, "3", "-1", "0").contains("cannot leave"));
	}

	@Test
	public void budgetGoalsAndPayroll() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		// The budget answers leave no spending limit (-1), a 40 percent share and a research
		// threshold of 3, and the screen prints the payroll total.
		String out = menu(gs, "4", "500", "3", "4", "-1", "40", "0", "1", "0");
		assertEquals(-1, gs.getMoney().limit);
		assertEquals(40, gs.getMoney().perc);
		assertEquals(3, gs.getResearch().threshold);
		assertTrue(out.contains("Total payroll expenses"));
		// The payroll counts every rank the audit counts.
		sl.getSoldier(idle(gs, 0)).rank = 7;
		// The constructor's totalpay is kept before audit recomputes it from the same list, so the
		// two counts must agree once a rank-7 soldier is present.
		Money m = new Money(0, sl);
		int pay = m.totalpay;
		m.audit(sl, false);
		assertEquals(m.totalpay, pay);
	}

	@Test
	public void sendTeamForSpellAndTameBeast() {
		GameState gs = Games.newGame();
		TeamList tl = gs.getTeamList();
		Pending pend = gs.getPending();
		Research res = gs.getResearch();
		MissionList msl = gs.getMissionSpellList();
		int i = msl.addMission(new Spell());
		int s = idle(gs, 0), tn = Games.team(gs, s);
		// 99 is no mission index, so mission i stays untaken.
		menu(gs, "5", "2", "99", "0");
		assertFalse(msl.getMission(i).taken);
		menu(gs, "5", "2", "" + i, "" + tn, "y", "0");
		assertTrue(msl.getMission(i).taken);
		assertTrue(tl.isOnMission(tn));
		// A spell find's pending code is 160 plus the mission index; for example, with i = 2 it
		// reads 162.
		assertEquals(160 + i, pend.numMission(tn));
		// A beast needs a tool in stock and a team with a soldier able to tame it.
		while (res.bnum < 0) res.discover(4, 1, gs.getPowerDirectory());
		int t = idle(gs, s + 1), tt = Games.team(gs, t);
		Soldier so = gs.getSoldierList().getSoldier(t);
		so.combat = so.magic = so.subtlety = 30;
		// Marks the soldier as able to tame the first beast: -2 when that beast has a power code,
		// and -1 otherwise.
		so.beast = res.beasts[0].pcode >= 0 ? -2 : -1;
		assertTrue(menu(gs, "6", "0").contains("no beast taming tools"));
		res.btools[0] = 1;
		// Team tn has no soldier marked to tame, so tt is not sent and keeps pending code -11.
		// Only choosing tt afterward gives it code 200 and puts it on a mission.
		menu(gs, "6", "0", "" + tn, "0");
		assertEquals(-11, pend.numMission(tt));
		menu(gs, "6", "0", "" + tt, "0");
		assertEquals(200, pend.numMission(tt));
		assertTrue(tl.isOnMission(tt));
	}

	@Test
	public void aTeamWithNoOneLeftIsNotSentForAFind() {
		GameState gs = Games.newGame();
		MissionList msl = gs.getMissionSpellList();
		int i = msl.addMission(new Spell());
		int s = idle(gs, 0), tn = Games.team(gs, s);
		gs.getSoldierList().getSoldier(s).hp = 0;	// killed in action: the month's clean-up takes him off the team
		// Takes the dead soldier off tn, which leaves the team with no one to send.
		gs.getTeamList().removeAllDead(gs.getSoldierList());
		assertTrue(menu(gs, "5", "2", "" + i, "" + tn, "0").contains("That team is not available!"));
		assertFalse(msl.getMission(i).taken);
	}

	@Test
	public void onlyArtifactsBroughtHomeAreListedAsHeld() {
		GameState gs = Games.newGame();
		Artifact held = gs.getArtifactList().newArtifact(new Artifact(10)), found = new Artifact();
		Console.type("3");	// found abroad and waited on: not yet retrieved
		SorceryClans.findArtifact(gs, found);
		String out = menu(gs, "7", "0");
		// Counts listing rows that begin with the artifact's number and two spaces: the held one
		// appears once, the one found abroad never.
		assertEquals(1, Console.count(out, "^ *" + held.num + "  "));
		assertEquals(0, Console.count(out, "^ *" + found.num + "  "));
	}

	@Test
	public void artifactIsAssignedThenUnassignedByItsHolder() {
		GameState gs = Games.newGame();
		Artifact a = gs.getArtifactList().newArtifact(new Artifact(10));
		int s = idle(gs, 0);
		menu(gs, "8", "" + a.num, "" + s, "0");
		assertEquals(s, a.holderID);
		// U, then the holder's ID, takes whatever he carries.
		menu(gs, "8", "U", "" + s, "0");
		assertNull(gs.getSoldierList().getSoldier(s).art);
		assertEquals(-1, a.holderID);
	}

	@Test
	public void researchCastIsPaidRefusedWhileCastingAndCompletes() {
		GameState gs = Games.newGame();
		Research res = gs.getResearch();
		Money m = gs.getMoney();
		SoldierList sl = gs.getSoldierList();
		while (res.snum < 0) res.discover(3, 1, gs.getPowerDirectory());
		int cash = m.cash, n = sl.num();
		// With 7 at the second prompt no cast starts. With 0 the cast starts and charges
		// cost[1][0].
		menu(gs, "9", "1", "7", "0", "0");
		assertFalse(res.casting);
		menu(gs, "9", "1", "0", "0", "0");
		assertTrue(res.casting);
		assertEquals(cash - res.cost[1][0], m.cash);
		Console.type("0");
		// A second order while casting is refused with "already casting", and cash is left
		// unchanged.
		SorceryClans.research(gs, 2);
		assertTrue(Console.printed().contains("already casting"));
		assertEquals(cash - res.cost[1][0], m.cash);
		int s = idle(gs, 0);
		menu(gs, "2", "" + s, "-1", "0");
		// Up to 10000 days are run, stopping when casting clears; the finished cast adds exactly
		// one soldier.
		for (int d = 0; d < 10000 && res.casting; d++) res.day(gs);
		assertEquals(n + 1, sl.num());
	}

	@Test
	public void eachWorkOptionStartsItsCast() {
		GameState gs = Games.newGame();
		Research res = gs.getResearch();
		PowerDirectory pd = gs.getPowerDirectory();
		// code, school, category, and how many items of it are known
		int[][] work = {{4, 3, 2}, {5, 4, 3}, {6, 1, 4}, {10, 5, 8}, {12, 5, 9}, {15, 2, 6}};
		for (int[] w : work) {
			while (known(res, w[2]) < 0) res.discover(w[1], 1, pd);
			// Cash is reset every round, so each cost is affordable and the charge checked below
			// is cost[category][0] alone.
			int cash = gs.getMoney().cash = 100000;
			Console.type("0");
			SorceryClans.research(gs, w[0]);
			Console.printed();
			assertTrue("code " + w[0], res.casting);
			assertEquals("code " + w[0], cash - res.cost[w[2]][0], gs.getMoney().cash);
			// Clears the flag; otherwise the next code would be refused as already casting.
			res.casting = false;
		}
	}

	static int known(Research res, int cat) {
		// Maps a category to its known-index field, with every unlisted category falling to ldnum;
		// for example, 3 gives bnum and 6 gives ldnum.
		return cat == 2 ? res.anum : cat == 3 ? res.bnum : cat == 4 ? res.lnum : cat == 8 ? res.ainum : cat == 9 ? res.asnum : res.ldnum;
	}

	@Test
	public void greaterDemonInvestitureHoldsItsHost() {
		GameState gs = Games.newGame();
		Research res = gs.getResearch();
		while (res.gdnum < 0) res.discover(2, 1, gs.getPowerDirectory());
		int s = idle(gs, 0);
		Soldier so = gs.getSoldierList().getSoldier(s);
		so.pwr = 0;
		so.powerlevel = 100000;
		so.combat = so.magic = so.subtlety = 30;
		// While a cast is under way the investiture is refused, and the first demon's vicid stays
		// -1.
		res.casting = true;
		Console.type("1", "0", "" + s);
		SorceryClans.research(gs, 16);
		Console.printed();
		assertEquals(-1, res.dgreater[0].vicid);
		res.casting = false;
		int cash = gs.getMoney().cash;
		// The trailing y confirms: the cast starts, cost[7][0] is charged and the host is no
		// longer idle.
		Console.type("1", "0", "" + s, "y");
		SorceryClans.research(gs, 16);
		Console.printed();
		assertTrue(res.casting);
		assertEquals(cash - res.cost[7][0], gs.getMoney().cash);
		assertFalse(gs.getSoldierList().isIdle(s));
	}
}
