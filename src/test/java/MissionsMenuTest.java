import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Main menu 3: browsing, display options and sending a team on a mission. */
public class MissionsMenuTest {
	private static String run(GameState gs, String... lines) {
		Console.type(lines);
		SorceryClans.missions(gs);
		return Console.printed();
	}

	private static int untaken(MissionList ml, int after) {
		int m = after + 1;
		while (m < 100 && ml.isTaken(m)) m++;
		return m;
	}

	@Test
	public void browseOptionsAndHelpPrintTheirLists() {
		String out = run(Games.newGame(), "1", "2", "3", "4", "5", "6", "7", "8", "d", "C", "b", "A", "s", "?", "", "0");
		assertEquals(13, Console.count(out, "MISSIONS:$"));
		assertTrue(out.contains("organize all the standard mercenary missions"));
	}

	@Test
	public void displayOptionsSortTheList() {
		GameState gs = Games.newGame();
		MissionList ml = gs.getMissionList();
		run(gs, "o", "9", "O", "3", "5", "0");
		assertEquals(0, ml.getOption());
		String out = run(gs, "O", "3", "2", "0");
		assertEquals(-3, ml.getOption());
		assertTrue(out.contains("ALL MISSIONS:"));
		for (int i = untaken(ml, -1), j = untaken(ml, i); j < 100; i = j, j = untaken(ml, j))
			assertTrue(ml.getMission(i).time <= ml.getMission(j).time);
	}

	@Test
	public void rewardsAndArtifactRequirementsFollowTheirRules() {
		// Needing all three pays a bonus: about twice the seed, which magic (or combat, if swapped) follows within 5%.
		for (int i = 0; i < 1000; i++) {
			Mission m = new Mission("Place", 1.0);
			if (m.comreq > 0 && m.magreq > 0 && m.subreq > 0 && m.reward < 950000)
				assertTrue(m.reward >= 1.85 * Math.min(m.comreq, m.magreq));
		}
		// An artifact's mission raises combat or magic above its share, at random.
		Artifact art = new Artifact(10);
		boolean magic = false;
		for (int i = 0; i < 50 && !magic; i++) {
			Mission m = new Mission(art);
			magic = m.magreq - art.mb * 5000 > m.comreq - art.cb * 5000;
		}
		assertTrue(magic);
	}

	@Test
	public void assignedMissionTakesTheTeamAwayAndIsPending() {
		GameState gs = Games.newGame();
		MissionList ml = gs.getMissionList();
		TeamList tl = gs.getTeamList();
		Pending pend = gs.getPending();
		assertTrue(run(gs, "9", "" + untaken(ml, -1), "0").contains("no teams available"));
		Console.type("0", "1", "2", "3", "-1");
		new SoldierTeam(gs.getSoldierList(), tl).makeNewTeam("Red");
		Console.printed();
		int m = untaken(ml, -1), m2 = untaken(ml, m);
		run(gs, "9", "" + m, "0", "n", "0");
		assertFalse(ml.isTaken(m) || tl.isOnMission(0));
		run(gs, "9", "" + m, "0", "y", "0");
		assertTrue(ml.isTaken(m) && tl.isOnMission(0));
		assertEquals(m, pend.numMission(0));
		assertEquals(ml.getMission(m).time, pend.timeLeft(m));
		// A taken mission, a busy team and a team that does not exist are refused.
		assertTrue(run(gs, "9", "" + m, "0").contains("That mission is not available!"));
		tl.addTeam("Empty");
		run(gs, "9", "" + m2, "0", "9", "" + m2, "1", "9", "" + m2, "7", "0");
		assertFalse(ml.isTaken(m2) || tl.isOnMission(1));
		assertEquals(1, pend.getAll().length);
	}
}
