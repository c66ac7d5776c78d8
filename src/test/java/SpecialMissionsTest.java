import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** The month's special missions (finishedmenu 5), its finds and its orders to the research team, with typed input. */
public class SpecialMissionsTest {
	/** A new game with no crisis and a leader no raid fells, whose soldiers other than the given ones' (made strong) guard the village. */
	static GameState game(int n, List<Integer> ids) {
		GameState gs = Games.newGame();
		gs.getDefenses().perccrisis = 101;
		Games.sturdyLeader(gs);
		for (int id : Games.free(gs, n)) {
			Soldier s = gs.getSoldierList().getSoldier(id);
			s.powerlevel = 1000000;
			s.combat = s.magic = s.subtlety = 30;
			ids.add(id);
		}
		return gs;
	}

	static void guard(GameState gs) {
		Console.type("3", "0");
		SorceryClans.defenses(gs);
		Console.printed();
	}

	/** The number a menu printed for the entry with this text. */
	static String entry(String out, String text) {
		Matcher m = Pattern.compile("(\\d+): " + Pattern.quote(text)).matcher(out);
		assertTrue(text, m.find());
		return m.group(1);
	}

	/** The entry's number in teamSpecialMenu for team t now (the menu shown once and cancelled). */
	static String special(GameState gs, int t, String text) {
		Console.type("0");
		SorceryClans.teamSpecial(gs, t);
		return entry(Console.printed(), text);
	}

	static String month(GameState gs, String... first) {
		Console.type(Games.tail(first));
		SorceryClans.month(gs);
		return Console.printed();
	}

	@Test
	public void zeroInTheSpecialMenuCancels() {
		GameState gs = Games.newGame();
		// Nothing to tame: that hidden entry keeps 0, which 0 used to pick.
		Console.type("0");
		assertEquals(0, SorceryClans.teamSpecialMenu(gs.getResearch(), 0, 0, 0, false, false));
		Console.printed();
	}

	@Test
	public void aTeamSentForAnArtifactBringsItHome() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = game(2, ids);
		int t = Games.team(gs, ids.get(0), ids.get(1));
		guard(gs);
		Artifact a = gs.getArtifactList().newArtifact(new Artifact());
		MissionList mal = gs.getMissionArtifactsList();
		mal.addMission(a);
		mal.getMission(a.num, true).time = 2;
		gs.getPending().add(-70, t, 1);
		String out = month(gs, "5", special(gs, t, "Send team to retrieve artifact"), "" + a.num, "y");
		assertTrue(out.contains("has set out to acquire " + a.aname));
		assertFalse(gs.getArtifactList().getArtifact(a.num).lost);
		assertNull(mal.getMission(a.num, true));
		assertEquals(1, gs.getTeamList().getTeam(t).missionwins);
	}

	@Test
	public void aFoundArtifactIsSentForWaitedOnOrIgnored() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = game(1, ids);
		int t = Games.team(gs, ids.get(0));
		ArtifactList al = gs.getArtifactList();
		MissionList mal = gs.getMissionArtifactsList();
		Artifact sent = new Artifact(), waited = new Artifact(), ignored = new Artifact();
		Console.type("1", "2", "" + t, "y", "3", "4");
		SorceryClans.findArtifact(gs, sent);
		SorceryClans.findArtifact(gs, waited);
		SorceryClans.findArtifact(gs, ignored);
		String out = Console.printed();
		assertTrue(out.contains("The mission to acquire " + sent.aname));
		assertEquals(1000 + sent.num, gs.getPending().numMission(t));
		assertTrue(mal.getMission(sent.num, true).taken);
		// waiting leaves it lost, its mission open for the resources menu or teamSpecialMenu
		assertTrue(al.getArtifact(waited.num).lost);
		assertFalse(mal.getMission(waited.num, true).taken);
		assertNull(al.getArtifact(ignored.num));
		assertNull(mal.getMission(ignored.num, true));
	}

	/** game(n, ids) whose n soldiers may tame the first beast researched, with tools to tame it. */
	static GameState tamers(int n, List<Integer> ids, int tools) {
		GameState gs = game(n, ids);
		Research res = gs.getResearch();
		while (res.bnum < 0) res.discover(4, 1, gs.getPowerDirectory());
		res.btools[0] = tools;
		for (int id : ids) gs.getSoldierList().getSoldier(id).beast = res.beasts[0].pcode >= 0 ? -2 : -1;
		return gs;
	}

	@Test
	public void aTamedBeastFollowsItsSoldier() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = tamers(1, ids, 1);
		Research res = gs.getResearch();
		int s = ids.get(0);
		SoldierList sl = gs.getSoldierList();
		sl.getSoldier(s).hp = 100;	// alone, he takes every injury of the attempt and lives
		int t = Games.team(gs, s);
		guard(gs);
		gs.getPending().add(-70, t, 1);
		month(gs, "5", special(gs, t, "Send team to tame a magical beast"), "0");
		int b = sl.getSoldier(s).beast;
		assertTrue(b >= 0);
		assertEquals(-2, sl.getSoldier(b).rank);
		assertEquals(-3, sl.getSoldier(b).clan);
		assertTrue(gs.getTeamList().isOnTeam(t, b));
		assertEquals(0, res.btools[0]);
	}

	@Test
	public void tamingCostsTheBeastsHitPointsAndAFallenTamerTamesNothing() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = tamers(4, ids, 2);
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		for (int id : ids) sl.getSoldier(id).hp = 1000;
		int lone = ids.get(0), t1 = Games.team(gs, lone), t3 = Games.team(gs, ids.get(1), ids.get(2), ids.get(3));
		sl.getSoldier(lone).hp = 1;
		int mark = sl.getSoldier(lone).beast;	// -1, or -2 where the beast has a power
		Console.type();
		SorceryClans.special(gs, 200, t1);
		SorceryClans.special(gs, 200, t3);
		Console.printed();
		assertEquals(mark, sl.getSoldier(lone).beast);
		assertEquals(1, res.btools[0]);
		int lost = 0;
		for (int id : ids.subList(1, 4)) lost += 1000 - sl.getSoldier(id).hp;
		int b = sl.getSoldier(ids.get(1)).beast;
		assertTrue(b >= 0 && gs.getTeamList().isOnTeam(t3, b));
		assertEquals(sl.getSoldier(b).maxhp, lost);
	}

	@Test
	public void onlyALivingNecromancerRaisesTheFallen() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = game(2, ids);
		Research res = gs.getResearch();
		while (res.lnum < 0) res.discover(1, 1, gs.getPowerDirectory());
		int fallen = ids.get(0), living = ids.get(1), t = Games.team(gs, fallen, living);
		for (int id : ids) {
			res.trec.addNecro(id);
			res.trec.addTool(id, 0);
		}
		gs.getSoldierList().getSoldier(fallen).hp = 0;	// killed on the mission his team won
		Console.type();
		SorceryClans.raise(gs, t);
		String out = Console.printed();
		assertEquals(1, Console.count(out, "has raised"));
		assertEquals(1, res.trec.getTotalTools(fallen));
		assertEquals(0, res.trec.getTotalTools(living));
	}

	@Test
	public void aDeliveredCurseStrikesItsRival() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = game(1, ids);
		RivalList rl = gs.getRivalList();
		Console.type("");
		while (rl.getKnownRivals().length == 0) rl.newMonth(1000000);
		Console.printed();
		Research res = gs.getResearch();
		GreaterDemon g;
		do g = new GreaterDemon(9); while (g.duration <= 0);
		DemonicCurse dc = new DemonicCurse(1, g);
		res.dgreater = new GreaterDemon[] {g};
		res.gdnum = 0;
		res.curses = new DemonicCurse[] {dc};
		res.cdnum = 0;
		// readied in the rivals menu: a target, a carrier, an implement spent
		dc.targetID = rl.getKnownRivals()[0];
		dc.demonID = 0;
		int s = ids.get(0), t = Games.team(gs, s);
		guard(gs);
		Console.type(special(gs, t, "Send team to deliver a demonic curse on a rival organization."), "0");
		SorceryClans.teamSpecial(gs, t);
		Console.printed();
		assertTrue(dc.active);
		assertEquals(3000, gs.getPending().numMission(t));
		// the journey made short, so the curse is worked within the month (the team too strong to be caught)
		gs.getPending().scrubTeam(t);
		gs.getPending().add(3000, t, 1);
		String out = month(gs);
		assertTrue(out.contains("works the " + dc.getName()));
		assertTrue(out.contains("The curse"));
		assertFalse(dc.active);
		assertEquals(-1, dc.targetID);
		assertTrue(gs.getSoldierList().getSoldier(s).rank >= 0);
	}

	@Test
	public void researchOrdersFromTheField() {
		List<Integer> ids = new ArrayList<>();
		GameState gs = game(2, ids);
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		while (res.snum < 0) res.discover(3, 1, gs.getPowerDirectory());
		int r = ids.get(0);
		res.addResearcher(r, sl.getSoldier(r));
		sl.SoldierOnTeam(r);
		int t = Games.team(gs, ids.get(1));
		guard(gs);
		gs.getMoney().cash = 100000000;
		gs.getPending().add(-70, t, 1);
		Console.type("0");
		SorceryClans.teamSpellMenu(res);
		String summon = entry(Console.printed(), "Begin summoning a magical minion");
		String orders = special(gs, t, "Send orders to the magical research team."), standBy = special(gs, t, "Instruct magical research team to stand by for further orders.");
		int n = sl.num();
		// The research team is told to stand by, then to summon (the team's entries are hidden while it casts).
		String out = month(gs, "5", standBy, "5", orders, summon, "0", "0");
		assertTrue(out.contains("The research team has begun its work."));
		assertTrue(out.contains("has been summoned and bound"));
		assertTrue(n < sl.num());
		// free again after the cast, the research team is offered midMonthSpell
		assertTrue(out.contains("The research team stands ready for orders:"));
		assertFalse(SorceryClans.researchStandby);
	}
}
