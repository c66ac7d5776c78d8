import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MonthTest {
	/** The finished timers of the next day, each handled; returns what the handlers returned. */
	static int[] nextDay(GameState gs) {
		int[] r = gs.getPending().nextDay();
		int[] ret = new int[r.length / 2];
		for (int k = 0; k < r.length; k += 2) ret[k / 2] = SorceryClans.timer(gs, r, k);
		return ret;
	}

	@Test
	public void aMonthWithATeamOnAMission() {
		GameState gs = Games.newGame();
		gs.getDefenses().perccrisis = 101;	// no medical crisis and its prompts this month
		Games.sturdyLeader(gs);
		int[] ids = Games.free(gs, 2);
		for (int id : ids) gs.getSoldierList().getSoldier(id).powerlevel = 1000000;
		int t = Games.team(gs, ids);
		// Everyone else guards the village, so a raid this month is routed.
		Console.type("3", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		MissionList ml = gs.getMissionList();
		int m = 0;
		while (ml.getMission(m) == null) m++;
		int reward = ml.getMission(m).reward, cash = gs.getMoney().cash;
		ml.startMission(m);
		gs.getTeamList().sendTeam(t);
		gs.getPending().add(m, t, 3);
		Console.type(Games.tail("1"));
		SorceryClans.month(gs);
		String out = Console.printed();
		assertTrue(out.contains("MISSION RESULTS") && out.contains("What are your orders for Team #" + t));
		// a team this strong always wins: the reward is paid at the month's end
		assertEquals(1, gs.getTeamList().getTeam(t).missionwins);
		assertEquals(1, gs.getTotalWins());
		assertEquals(reward, gs.getMoney().lastmo);
		Money mo = gs.getMoney();
		assertEquals(cash + mo.lastmo - mo.totalpay - mo.lastmores - mo.lastmohos, mo.cash);
		assertEquals(1, gs.getCounter());
		// order 1 dismissed the team until the first day of the next month
		assertEquals(-70, gs.getPending().numMission(t));
		assertEquals(t, nextDay(gs)[0]);
	}

	@Test
	public void timersOnTheirCodes() {
		GameState gs = Games.newGame();
		TeamList tl = gs.getTeamList();
		Pending pend = gs.getPending();
		Defense def = gs.getDefenses();
		int t = Games.team(gs, Games.free(gs, 2));
		// -60: the team leaves defense duty and comes free
		def.assignTeam(t, tl.getTeam(t), 1);
		tl.sendTeam(t);
		pend.add(-60, t, 1);
		assertEquals(t, nextDay(gs)[0]);
		assertTrue(tl.isAvailable(t));
		assertEquals(0, def.getTeamHospital(tl.getIDs(t)).length);
		// -70: orders only for a team still free
		pend.add(-70, t, 1);
		assertEquals(t, nextDay(gs)[0]);
		tl.sendTeam(t);
		pend.add(-70, t, 1);
		assertEquals(-1, nextDay(gs)[0]);
		// -75: kept while a member is in hospital, then released
		int id = tl.getIDs(t)[0];
		gs.getSoldierList().getSoldier(id).hp = 1;
		gs.getSoldierList().sendToHospitalNoPerc(new int[] {id});
		pend.add(-75, t, 1);
		int[] r = pend.nextDay();
		assertEquals(-1, SorceryClans.timer(gs, r, 0));
		assertEquals(-2, r[0]);
		assertEquals(-75, pend.numMission(t));
		gs.getSoldierList().getSoldier(id).hp = gs.getSoldierList().getSoldier(id).maxhp;
		// No raid, rival or medical crisis, whose prompts a blank line may not answer, on these days.
		gs.setMode(1);
		def.perccrisis = 101;
		Console.type(Games.tail());
		SorceryClans.day(gs, 1, 31, new long[3]);
		SorceryClans.day(gs, 2, 31, new long[3]);
		Console.printed();
		assertTrue(tl.isAvailable(t));
		// -200 - u: upgrade u is finished (0, the wall)
		assertEquals(0, def.getWallType());
		pend.add(-200, -1, 1);
		Console.type(Games.tail());
		nextDay(gs);
		Console.printed();
		assertEquals(1, def.getWallType());
	}

	@Test
	public void rivalMissionsScoutingAndWar() {
		GameState gs = Games.newGame();
		RivalList rl = gs.getRivalList();
		Console.type(Games.tail());
		for (int i = 0; i < 200 && (rl.getRival(0) == null || rl.mrList.getAlerts() == 0); i++) rl.newMonth(Integer.MAX_VALUE / 2);
		Console.printed();
		TeamList tl = gs.getTeamList();
		Pending pend = gs.getPending();
		SoldierList sl = gs.getSoldierList();
		int[] ids = Games.free(gs, 3);
		for (int id : ids) {
			Soldier s = sl.getSoldier(id);
			s.combat = s.magic = s.subtlety = s.powerlevel = 1;
			s.hp = s.maxhp = id == ids[0] ? 1 : 1000;
		}
		int t = Games.team(gs, ids);
		// scouting 100 + i: the mission is resolved and ended
		int i = 0;
		while (rl.mrList.getMission(i) == null) i++;
		rl.mrList.startMission(i);
		tl.sendTeam(t);
		pend.add(100 + i, t, 1);
		Console.type(Games.tail());
		assertEquals(t, nextDay(gs)[0]);
		assertNull(rl.mrList.getMission(i));
		// a war code, the player's team against a rival team: the first member falls at once, the
		// others lose only the blows they took
		tl.sendTeam(t);
		pend.add(rl.startMission(1, 0, t, -1, 0), t, 1);
		assertEquals(t, nextDay(gs)[0]);
		assertTrue(tl.isAvailable(t));
		assertTrue(sl.getSoldier(ids[1]).hp > 0 && sl.getSoldier(ids[2]).hp > 0);
		// an assault on the rival's home: the team comes back after the trip home (-80)
		tl.sendTeam(t);
		pend.add(rl.startMission(1, 0, t, -1, -1), t, 1);
		assertEquals(-1, nextDay(gs)[0]);
		assertEquals(-80, pend.numMission(t));
		for (int d = 0; d < 100 && !tl.isAvailable(t); d++) nextDay(gs);
		Console.printed();
		assertTrue(tl.isAvailable(t));
	}

	@Test
	public void aFallenLeaderIsReplaced() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		// Everyone guards the village, so the new leader leaves his other duty there.
		Console.type("3", "0");
		SorceryClans.defenses(gs);
		Console.printed();
		for (int i = 0; i < sl.num(); i++)
			if (sl.getSoldier(i).rank == 10) sl.getSoldier(i).hp = 0;
		List<String> ids = new ArrayList<>();
		for (int i = 0; i <= 40; i++) ids.add("" + i);
		Console.type(ids.toArray(new String[0]));
		SorceryClans.cleanUp(gs);
		Console.printed();
		assertTrue(sl.leaderPresent());
		for (int i = 0; i < sl.num(); i++)
			if (sl.getSoldier(i).rank == 10 && sl.getSoldier(i).hp > 0) assertTrue(gs.getDefenses().isLeader(i));
	}

	@Test
	public void removalsDoNotSkipTheNext() {
		GameState gs = Games.newGame();
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Defense def = gs.getDefenses();
		// Team.updateTeam: two adjacent dead members both leave
		int[] ids = Games.free(gs, 5);
		int t = Games.team(gs, ids[0], ids[1], ids[2]);
		sl.getSoldier(ids[0]).hp = 0;
		sl.getSoldier(ids[1]).hp = 0;
		tl.updateAllTeams(sl);
		assertArrayEquals(new int[] {ids[2]}, tl.getIDs(t));
		// Defense.updateSoldiers: two adjacent dead defenders both leave
		def.addSoldier(sl.getSoldier(ids[3]), ids[3], 0);
		def.addSoldier(sl.getSoldier(ids[4]), ids[4], 0);
		sl.getSoldier(ids[3]).hp = 0;
		sl.getSoldier(ids[4]).hp = 0;
		def.updateSoldiers(sl, tl);
		assertFalse(def.isOnTeam(ids[3]) || def.isOnTeam(ids[4]));
		// Defense.getTeamHospital: both defense teams holding patients, and no team 0
		int[] more = Games.free(gs, 2);
		int a = Games.team(gs, more[0]), b = Games.team(gs, more[1]);
		def.assignTeam(a, tl.getTeam(a), 1);
		def.assignTeam(b, tl.getTeam(b), 1);
		assertArrayEquals(new int[] {a, b}, def.getTeamHospital(more));
		// MissionList.newMonth(true): two adjacent expired artifact missions both end
		MissionList mal = gs.getMissionArtifactsList();
		ArtifactList al = gs.getArtifactList();
		mal.addMission(al.newArtifact(new Artifact()));
		mal.addMission(al.newArtifact(new Artifact()));
		mal.getMission(0).limit = mal.getMission(1).limit = 0;
		mal.newMonth(true);
		assertEquals(0, mal.numMissions());
		// ArtifactList.cleanDeadArts: a spirit dead at exactly 0 hp frees its artifact
		Artifact art = al.newArtifact(new Artifact());
		art.seed = -3 - ids[0];
		al.cleanDeadArts(sl);
		assertEquals(0, art.seed);
	}
}
