/*
 * Checks the Research team against a hand-built small game and against full games. It covers
 * implanting a power, daily point gathering, the month's inspiration, team membership, the save
 * and load round trip, and angel and icon rules. The game helper fills a GameState through setters
 * with fresh lists, three identical soldiers and 1000000 cash. joinResearch both flags the soldier
 * as on a team and adds them to Research. Tests script input with Console.type and read output
 * with Console.printed.
 */
import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

/** The research team as the menus, the days and months, and the save file use it. */
public class ResearchTest {
	/** A small new game (newgame.md 1.4): one clan, three soldiers, soldier 0 leads. */
	private static GameState game() {
		// Soldier 0 is made leader, the Defense is built on the same SoldierList, and the standard
		// mission list also supplies the countries.
		GameState gs = new GameState();
		gs.setVersion("V1.4.0"); gs.setPlayerName("P"); gs.setVillageName("V"); gs.setTypeName("Citadel");
		ClanList cl = new ClanList();
		cl.addClan("Abc", 3);
		gs.setClanList(cl); gs.setMode(2);
		PowerDirectory pd = new PowerDirectory();
		pd.registerUnknown();
		SoldierList sl = new SoldierList();
		for (int i = 0; i < 3; i++)
			sl.addSoldier(new Soldier("S"+i, "Abc", 0, 0, false, 1000, 0, 5, 5, 5, 10, 10, true, null, true, 2, 20));
		sl.makeLeader(0);
		gs.setSoldierList(sl); gs.setPowerDirectory(pd); gs.setDefenses(new Defense(sl, 0, 2));
		MissionList ml = new MissionList();
		gs.setTeamList(new TeamList()); gs.setMissionList(ml); gs.setCountries(ml.getCountries());
		gs.setMissionArtifactsList(new MissionList(true, 0)); gs.setArtifactList(new ArtifactList());
		gs.setMoney(new Money(1000000, sl)); gs.setPending(new Pending()); gs.setBandits(new Pending());
		gs.setBanditRaids(new Record()); gs.setClanAttacks(new Record()); gs.setEnemyRaid(new Record());
		gs.setAcademy(new Academy()); gs.setNewClans(new int[0]); gs.setStudentNames(new String[0]);
		gs.setRivalList(new RivalList()); gs.setResearch(new Research()); gs.setTutorial(new Tutorial(false));
		gs.setSpellList(new SpellList()); gs.setMissionSpellList(new MissionList(false, 5));
		gs.setMissionHarvestList(new MissionHarvestList());
		return gs;
	}

	/**
	 * Both the soldier-list flag and the Research entry are set, as the menus would do when a
	 * soldier joins.
	 */
	private static void joinResearch(GameState gs, int id) {
		gs.getSoldierList().SoldierOnTeam(id);
		gs.getResearch().addResearcher(id, gs.getSoldierList().getSoldier(id));
	}

	@Test
	public void implantedPowerCompletesAfterDaysAndRefusesIneligibleSoldiers() {
		GameState gs = game();
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		Console.type();
		// Discovers the power that implantPower offers below as its first entry.
		res.discover(6, 4, gs.getPowerDirectory());
		joinResearch(gs, 2);
		SpellManagement sm = new SpellManagement(res, sl, gs.getTeamList(), gs.getMoney(), gs.getDefenses(), gs.getPending(), gs.getPowerDirectory());
		// y confirms, 0 picks powers[0] and 1 picks soldier 1, who is then busy. cost[0][0] is
		// charged at once.
		Console.type("y", "0", "1");
		sm.implantPower(-1);
		Console.printed();
		assertTrue(res.casting && sl.getSoldier(1).onteam);
		assertEquals(1000000-res.cost[0][0], gs.getMoney().cash);
		int days = 0;
		Console.type();
		// Each day returns 0 spent. Counting days until casting ends gives time divided by 5000,
		// rounded up; for example, 12000 takes 3 days.
		for (; res.casting && days < 100; days++)
			assertEquals(0, res.day(gs));
		Console.printed();
		assertEquals(res.time[0][0]/5000 + (res.time[0][0]%5000 > 0 ? 1 : 0), days);
		assertEquals(res.powers[0].pwrid, sl.getSoldier(1).pwr);
		assertFalse(sl.getSoldier(1).onteam);
		// Soldier 1 now has a power and soldier 2 serves on the research team.
		Console.type("y", "0", "1", "2", "C");
		sm.implantPower(-1);
		String out = Console.printed();
		assertTrue(out.contains("That soldier already has a special power!"));
		assertTrue(out.contains("That soldier is serving in another position currently."));
		assertFalse(res.casting);
	}

	@Test
	public void researchBudgetAndTheMonthsInspiration() {
		GameState gs = game();
		Research res = gs.getResearch();
		joinResearch(gs, 1);
		// With no budget a day gathers nothing. $100 a day then returns 100 spent and adds 100 ×
		// PERDOLLAR points.
		assertEquals(0, res.day(gs));			// no budget: nothing gathered
		assertEquals(0, res.points, 0);
		gs.getMoney().updateResearch(100, 0);	// $100 a day buys 2000 of the team's 5000
		assertEquals(100, res.day(gs));
		assertEquals(100*Research.PERDOLLAR, res.points, 0);
		// Points at exactly threshold × UNIT make the month strike inspiration, which resets
		// points to 0 and raises at least one discovery count.
		res.points = res.threshold*Research.UNIT;
		int before = res.snum+res.pnum+res.anum+res.bnum+res.lnum+res.gnum+res.ldnum+res.gdnum+res.cdnum+res.ainum+res.asnum+res.bhnum;
		Console.type();
		res.month(gs);
		assertTrue(Console.printed().contains("Inspiration has struck"));
		assertEquals(0, res.points, 0);
		assertTrue(res.snum+res.pnum+res.anum+res.bnum+res.lnum+res.gnum+res.ldnum+res.gdnum+res.cdnum+res.ainum+res.asnum+res.bhnum > before);
	}

	@Test
	public void membershipFollowsAddAndRemove() {
		GameState gs = game();
		Research res = gs.getResearch();
		joinResearch(gs, 1);
		joinResearch(gs, 2);
		// Joining 1 a second time adds no duplicate, and the order of first joining is kept.
		joinResearch(gs, 1);
		assertArrayEquals(new int[] {1, 2}, res.getResearchers());
		// -1, 7 and the leader 0, who never joined, are not members.
		assertFalse(res.isOnTeam(-1) || res.isOnTeam(0) || res.isOnTeam(7));
		res.updateResearcher(0, 99);		// not a member: nothing changes
		res.removeResearcher(1);
		assertArrayEquals(new int[] {2}, res.getResearchers());
		assertTrue(res.isOnTeam(2) && !res.isOnTeam(1));
		assertFalse(res.availableForNephilim(null, 3, gs.getTeamList(), 0));
	}

	/**
	 * Concatenates research tables, counts and per-entry data. The inclusive loops also read the
	 * entry at each count index. The regex drops fractional parts followed by a space in power
	 * data, so only whole parts are compared.
	 */
	private static String dump(Research r) {
		String s = r.getTeamData()+r.getAllData()+r.getRecData()+r.getHuntData()+r.ainum+r.asnum+r.ldnum+r.gdnum+r.cdnum+r.bhnum+r.angels.annum;
		for (int i = 0; i <= r.snum; i++) s += r.getSoldierData(i);
		for (int i = 0; i <= r.pnum; i++) s += r.getPowerData(i).replaceAll("\\.\\d+ ", " ");
		for (int i = 0; i <= r.anum; i++) s += r.getArtifactData(i);
		for (int i = 0; i <= r.bnum; i++) s += r.getBeastData(i);
		for (int i = 0; i <= r.lnum; i++) s += r.getLesserData(i);
		for (int i = 0; i <= r.gnum; i++) s += r.getGreaterData(i);
		for (int i = 0; i <= r.ainum; i++) s += r.icons[i].getData()+r.time[8][i]+r.atools[i];
		for (int i = 0; i <= r.gdnum; i++) s += r.dgreater[i].getData()+r.time[7][i];
		for (int i = 0; i <= r.bhnum; i++) s += r.harvest[i].getData();
		return s;
	}

	@Test
	public void researchSurvivesSaveAndLoad() throws Exception {
		GameState gs = game();
		Research res = gs.getResearch();
		Console.type();
		// Three discoveries in each of six schools, at 3, 7 and 11.
		for (int k = 0; k < 3; k++)
			for (int school = 1; school <= 6; school++)
				res.discover(school, 3+4*k, gs.getPowerDirectory());
		Console.printed();
		joinResearch(gs, 2);
		res.points = 12345;
		res.threshold = 7;
		res.startSpell(0, 0, 1);
		// The temporary file is removed when the JVM exits.
		File f = File.createTempFile("research", ".sav");
		f.deleteOnExit();
		new GameSaver(gs, f.getPath()).createSaveFile();
		Research back = new GameLoader(f.getPath()).buildState().getResearch();
		// The loaded research must dump identically, and still be casting with 2 on the team.
		assertEquals(dump(res), dump(back));
		assertTrue(back.casting && back.isOnTeam(2));
	}

	@Test(timeout = 10000)
	public void levelTwoHealerAngelTakesTheLevelTwoHealerSlot() {
		AngelList al = new AngelList();
		al.loadAngelList("0 0 0 0 0 0 0 0 0 0 5 0 0 0 0 0 0 0 0 0 0 4 ");	// only slots 10 and 21 left
		// newAngel(6) must take slot 10, lowering it from 5 to 4; the 10 second timeout stops the
		// test if the slot search never ends.
		Angel a = al.newAngel(6);
		assertTrue(a.heal > 0 && a.getLevel() == 2);
		assertEquals("0 0 0 0 0 0 0 0 0 0 4 0 0 0 0 0 0 0 0 0 0 4 ", al.getAngelList());
	}

	@Test
	public void removingAnIconFromASoldierWithoutOneIsRefused() {
		GameState gs = Games.newGame();
		int s = ResourcesMenuTest.idle(gs, 0);
		// -2 with a soldier who has no icon is answered with "Invalid choice!".
		Console.type("-2", "" + s);
		SorceryClans.research(gs, 11);
		assertTrue(Console.printed().contains("Invalid choice!"));
	}

	@Test
	public void iconIsFinalOnlyAtItsMinimums() {
		Angel a = new Angel(4, 1000, 1, 0, 0, 0, "x", "r");	// minimums C5 M4 S4 H0
		// An icon at 10, 10, 10 is not final; at 5, 4, 4, the angel's minimums, it is.
		assertFalse(new AngelIcon(0, 0, a, 10, 0, 0, 0, -1, 10, 10, 10, 0).isFinalIcon());
		assertTrue(new AngelIcon(0, 0, a, 10, 0, 0, 0, -1, 5, 4, 4, 0).isFinalIcon());
	}
}
