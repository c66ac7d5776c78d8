/*
 * Tests the Record list, daily bandit raids on the home base, the year-end academy graduation and
 * the medical crisis prompt. Raids are staged as entries in the bandits Pending, and
 * SorceryClans.raidDay is stepped one day at a time. Outcomes are read from the printed text, the
 * BanditRaids record, raidAlerts and clan population.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Issue 12: raids on the home base, the academy's graduation and the medical crisis. */
public class RaidsTest {
	/**
	 * Skips soldiers of rank 10, the rank the other tests treat as the leader, and returns the
	 * first other id at or after from.
	 */
	private static int notLeader(SoldierList sl, int from) {
		while (sl.getSoldier(from).rank == 10) from++;
		return from;
	}

	@Test
	public void aRemovedRecordLeavesNoCopy() {
		Record rec = new Record();
		// Adding 5 twice and removing it once must leave only 7, so removeRecord drops every copy
		// of a value.
		rec.addRecord(5);
		rec.addRecord(5);
		rec.addRecord(7);
		rec.removeRecord(5);
		assertArrayEquals(new int[] {7}, rec.getAll());
	}

	@Test
	public void raidIsSightedAndRoutedByAStrongDefense() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Defense def = gs.getDefenses();
		int id = 0;
		// One soldier for each duty from 1 to 3, skipping the leader, each given power level
		// 1000000 so the defense is overwhelming.
		for (int duty = 1; duty <= 3; duty++) {
			id = notLeader(sl, id);
			sl.getSoldier(id).powerlevel = 1000000;
			def.addSoldier(sl.getSoldier(id), id, duty);
			id++;
		}
		def.updateSoldiers(sl, gs.getTeamList());
		int pop = gs.getClanList().totalpop();
		// Raid 500 is due in 3 days. Day 1 sights it, making it a known raid with at least one
		// alert.
		gs.getBandits().add(500, 0, 3);
		Console.type();
		SorceryClans.raidDay(gs, 1);
		assertTrue(gs.getBanditRaids().isKnown(500));
		assertTrue(SorceryClans.raidAlerts(gs) >= 1);
		// The raid arrives by day 3, is routed, and leaves the known list without changing
		// population.
		SorceryClans.raidDay(gs, 2);
		SorceryClans.raidDay(gs, 3);
		String out = Console.printed();
		assertTrue(out.contains("sighted bandits coming to attack in 2 days"));
		assertTrue(out.contains("routed with ease"));
		assertFalse(gs.getBanditRaids().isKnown(500));
		assertEquals(pop, gs.getClanList().totalpop());
	}

	@Test
	public void raidOverrunsAWeakDefense() {
		GameState gs = Games.newGame();
		int pop = gs.getClanList().totalpop();
		// A raid of 10000000 due in 1 day is also pre-recorded as known, so its removal after the
		// breach leaves raidAlerts at 0.
		gs.getBandits().add(10000000, 0, 1);
		gs.getBanditRaids().addRecord(10000000);
		Console.type();
		SorceryClans.raidDay(gs, 1);
		assertTrue(Console.printed().contains("broke through"));
		// A Village has no bunkers: 10*prop = 9 civilians die.
		assertEquals(pop - 9, gs.getClanList().totalpop());
		assertEquals(0, SorceryClans.raidAlerts(gs));
	}

	@Test
	public void yearEndGraduatesTheStudentsAndDrawsANewClass() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		int before = sl.num();
		// Two incoming students with names and clans, and a large acc so the academy counts as
		// strong.
		gs.setNewPeople(2);
		gs.setStudentNames(new String[] {"Ada", "Bo"});
		gs.setNewClans(new int[] {0, 1});
		gs.getAcademy().acc = 100000;
		Console.type();
		SorceryClans.graduation(gs);
		Console.printed();
		// Graduates are appended, so the first one sits at the old soldier count.
		assertEquals(before + 2, sl.num());
		assertEquals("Ada", sl.getSoldier(before).sname);
		// A strong academy raises combat by its full 5 (Very Easy).
		assertTrue(sl.getSoldier(before).combat >= 6);
		assertTrue(gs.getNewPeople() > 0);
		// The next class is a tenth of total population using integer division (for example, 57
		// people give 5), with one name drawn per student.
		assertEquals(gs.getClanList().totalpop() / 10, gs.getNewPeople());
		assertEquals(gs.getNewPeople(), gs.getStudentNames().length);
	}

	@Test
	public void crisisRecallsTheMedicsAndStartsHospitalBuilding() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		Defense def = gs.getDefenses();
		int m = notLeader(sl, 0), p = notLeader(sl, m + 1);
		Console.type();
		// Adding m as a medic and then removing it leaves medic 0 at status 0, ready for the
		// crisis to recall.
		def.addSoldier(sl.getSoldier(m), m, 1);
		def.addMedic(sl.getSoldier(m), m);
		def.removeMedic(m);
		sl.getSoldier(p).hp = 1;
		sl.sendToHospitalNoPerc(new int[] {p});
		Console.printed();
		assertEquals(0, def.medics[0].status);
		// Answers to the crisis prompts. Afterwards medic 0 is back at status 1, pending code -206
		// has 20 days, and cash has dropped by 30000 from the start.
		Console.type("5", "n", "n", "n", "100", "0", "6", "-1");
		SorceryClans.crisis(gs);
		String out = Console.printed();
		assertTrue(out.contains("MEDICAL CRISIS"));
		assertEquals(1, def.medics[0].status);
		assertEquals(20, gs.getPending().timeLeft(-206));
		assertEquals(SorceryClans.START_CASH - 30000, gs.getMoney().cash);
		Console.type();
		// A second call does not print the crisis header again.
		SorceryClans.crisis(gs);
		assertFalse(Console.printed().contains("MEDICAL CRISIS"));
	}
}
