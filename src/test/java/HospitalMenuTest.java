/*
 * Exercises the hospital menu through SorceryClans.hospital, the defenses and main menus that lead
 * to it, and SoldierList healing and HealCost limits called directly. Each scenario scripts
 * answers with Console.type, runs a menu, and collects its output with Console.printed. It then
 * checks Medic status, Defense and SoldierList policy fields, and hospital membership.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HospitalMenuTest {
	@Test
	public void reachedFromDefensesAndMainMenu() {
		GameState gs = Games.newGame();
		// H opens the hospital from the defenses menu, and the output must show both the hospital
		// wing and the combat defense score.
		Console.type("H", "1", "D", "1", "H", "0");
		SorceryClans.defenses(gs);
		String out = Console.printed();
		assertTrue(out.contains("Hospital wing") && out.contains("Total combat defense score"));
		// A second game on pace 2, where the main-menu run must print the hospital-directing
		// phrase three times.
		gs = Games.newGame(1, 2, 0);
		Console.type("H", "D", "8", "0", "Q", "n");
		SorceryClans.mainMenu(gs);
		out = Console.printed();
		assertEquals(3, Console.count(out, "directing the hospital"));
	}

	@Test
	public void medicsRecruitedRemovedReactivatedAndMadeSorcerers() {
		GameState gs = Games.newGame();
		Defense def = gs.getDefenses();
		int s = DefensesMenuTest.idle(gs.getSoldierList(), -1);
		// A power level of 600 and upgrade 8 set to 1 precede the scripted run that joins s to the
		// defense and then opens H, 2 for s; that run ends with s holding a medic entry of status
		// 1.
		gs.getSoldierList().getSoldier(s).powerlevel = 600;
		def.building.upgrade[8] = 1;
		Console.type("2", "" + s, "-1", "H", "2", "" + s, "-1", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		Medic m = def.medics[def.getMedicCode(s)];
		assertEquals(1, m.status);
		// A and B on an active medic leave the status at 1 and add no medical sorcerer.
		Console.type("A", "" + s, "B", "" + s, "-1", "0");
		SorceryClans.hospital(gs, 0);
		Console.printed();
		assertEquals(1, m.status);
		assertEquals(0, def.countMedSorc());
		// Option 3 takes the medic off, dropping the status to 0.
		Console.type("3", "" + s, "-1", "0");
		SorceryClans.hospital(gs, 0);
		Console.printed();
		assertEquals(0, m.status);
		// Away on a spy mission, he is not called back to the corps.
		def.assignSpy(s, 0);
		// While s is on a spy assignment, option 4 leaves the status at 0 and the spy target at 0.
		Console.type("4", "" + s, "-1", "0");
		SorceryClans.hospital(gs, 0);
		Console.printed();
		assertEquals(0, m.status);
		assertEquals(0, def.getTarget(s));
		def.removeSpy(s);
		// Once the spy duty is removed, option 4 followed by A for s ends with status 2.
		Console.type("4", "" + s, "-1", "A", "" + s, "0");
		SorceryClans.hospital(gs, 0);
		Console.printed();
		assertEquals(2, m.status);
	}

	@Test
	public void policiesLimitsTechnologyAndCrisis() {
		GameState gs = Games.newGame();
		Defense def = gs.getDefenses();
		// The assertions map these answers to fatthresh 7, two patients, one doctor, medsorcres
		// on, admission at 40% and discharge at 80%, a cost limit of 500, a research limit of 300
		// and a crisis at 30%.
		Console.type("5", "7", "y", "n", "y", "40", "80", "6", "500", "300", "7", "n", "C", "30", "0");
		SorceryClans.hospital(gs, 0);
		String out = Console.printed();
		assertTrue(def.fatthresh == 7 && def.npatients == 2 && def.ndoctors == 1 && def.medsorcres);
		assertTrue(gs.getSoldierList().admitperc == 40 && gs.getSoldierList().dischargeperc == 80);
		assertTrue(def.healCost.costlimit == 500 && def.medreslimit == 300 && def.perccrisis == 30);
		assertTrue(out.contains("Current state of medical technology"));
	}

	@Test
	public void aCriticalPatientStaysAndMedicineIsBilledOnlyWhenItCanHeal() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		int s = DefensesMenuTest.idle(sl, -1);
		Soldier p = sl.getSoldier(s);
		// At 9 of 10 hp the soldier is at 90%, above the 10% discharge percentage, yet stable is
		// false, so the patient stays admitted.
		p.maxhp = 10;
		p.hp = 9;
		p.stable = false;
		sl.sendToHospital(new int[] {s});
		sl.dischargeperc = 10;
		Console.type();
		sl.healing(new int[] {0}, new HealCost(), new int[0][2], gs.getTeamList(), gs.getPending());	// no beds
		Console.printed();
		assertTrue(sl.isInHospital(s));
		HealCost hc = new HealCost();	// no apothecary yet: bandages only
		// For 5, the limit is 800 with bandages only and 10800 with percapoth at 50, so the
		// medicine roll adds 10000.
		assertEquals(800, hc.getHealLimit(5)[1]);
		hc.percapoth = 50;	// a single 50% medicine roll
		assertEquals(10800, hc.getHealLimit(5)[1]);
	}

	@Test
	public void injuredTeamSentToHospitalLeavesPatientsAdmitted() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		int s = DefensesMenuTest.idle(sl, -1), t = DefensesMenuTest.idle(sl, s);
		int tn = Games.team(gs, s, t);
		sl.getSoldier(s).hp = 1;
		// Only the soldier at 1 hp is admitted. The team goes away under -75, and the admitted id
		// starts exactly one output line.
		Console.type("9", "" + tn, "8", "0");
		SorceryClans.hospital(gs, 1);
		String out = Console.printed();
		assertTrue(sl.isInHospital(s) && !sl.isInHospital(t));
		assertTrue(tl.isOnMission(tn));
		assertEquals(-75, gs.getPending().numMission(tn));
		assertTrue(out.contains(sl.getSoldier(s).getName() + " has been admitted") && Console.count(out, "^" + s + " ") == 1);
	}
}
