/*
 * Drives the academy menu with scripted console lines and checks staff posts, removals, the rating
 * text, difficulty and help. Each test starts from a fresh game from Games.newGame. run feeds the
 * lines through Console, calls SorceryClans.academy once and returns everything it printed. idle
 * picks the soldiers to hire, so the ids typed are ones the game treats as free.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Main menu 5: academy staff, rating, difficulty and help. */
public class AcademyMenuTest {
	private static String run(GameState gs, String... lines) {
		Console.type(lines);
		SorceryClans.academy(gs);
		return Console.printed();
	}

	/**
	 * Returns the first idle soldier above after. Passing -1 starts the search at 0, and passing
	 * an earlier result gives a second, different soldier.
	 */
	private static int idle(SoldierList sl, int after) {
		int i = after + 1;
		while (!sl.isIdle(i)) i++;
		return i;
	}

	@Test
	public void chiefInstructorIsOnStaffAndHandsOver() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Academy acad = gs.getAcademy();
		int a = idle(sl, -1), b = idle(sl, a), leader = 0;
		while (sl.getSoldier(leader).rank != 10) leader++;
		run(gs, "1", "1", "" + a, "0", "0");
		assertEquals(a, acad.chief);
		assertFalse(sl.isIdle(a));
		assertTrue(acad.cbonus > 0);
		// The leader and a soldier already on staff are refused; a new chief takes over the post.
		run(gs, "1", "2", "" + leader, "3", "" + a, "1", "" + b, "0", "0");
		assertEquals(-1, acad.weapon);
		assertEquals(-1, acad.drill);
		assertEquals(b, acad.chief);
		assertTrue(sl.isIdle(a));
	}

	@Test
	public void removedStaffIsIdleAgain() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Academy acad = gs.getAcademy();
		int a = idle(sl, -1), b = idle(sl, a);
		run(gs, "1", "7", "" + a, "6", "" + b, "0", "0");
		assertTrue(acad.isCoach(a) && acad.spy == b);
		// The -1 and the idle soldier who never joined the staff are the two entries expected to
		// print the refusal. a and b are then removed for real.
		String out = run(gs, "2", "-1", "2", "" + idle(sl, b), "2", "" + a, "2", "" + b, "0");
		assertEquals(2, Console.count(out, "not on the academy staff"));
		assertFalse(acad.isOnStaff(a) || acad.isOnStaff(b));
		assertTrue(sl.isIdle(a) && sl.isIdle(b));
		assertEquals(0, acad.cbonus);
	}

	@Test
	public void ratingDifficultyAndHelp() {
		GameState gs = Games.newGame();
		Academy acad = gs.getAcademy();
		assertTrue(run(gs, "3", "0").contains("Overall rating: Inactive"));
		// Counter 13 must be rejected and leave diff at 0. Counter 12 accepts choice "3", which
		// stores diff 2.
		gs.setCounter(13);
		assertTrue(run(gs, "4", "0").contains("only be set at the start of the year"));
		assertEquals(0, acad.diff);
		gs.setCounter(12);
		run(gs, "4", "3", "0");
		assertEquals(2, acad.diff);
		assertTrue(run(gs, "?", "", "0").contains("control for the academy"));
	}
}
