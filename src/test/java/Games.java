import java.util.ArrayList;
import java.util.List;

/** Test helper: a new game made from typed answers, as the start makes it. */
public class Games {
	/** base 1-6, pace 1 standard or 2 slower, colour 0-6; the tutorial off. */
	public static GameState newGame(int base, int pace, int color, String... citadel) {
		List<String> lines = new ArrayList<>(List.of("Alice", "Riverton", "n", "" + base, "" + pace, "" + color));
		lines.addAll(List.of(citadel));
		// The leader is one of the three strongest: every id is offered until one is taken.
		for (int i = 0; i <= 40; i++) lines.add("" + i);
		Console.type(lines.toArray(new String[0]));
		GameState gs = SorceryClans.newGame();
		Console.printed();
		return gs;
	}

	public static GameState newGame() {
		return newGame(1, 1, 0);
	}

	/** A new game's team of the given soldiers, made as the teams menu makes one. */
	public static int team(GameState gs, int... ids) {
		List<String> lines = new ArrayList<>();
		for (int id : ids) lines.add("" + id);
		lines.add("-1");
		Console.type(lines.toArray(new String[0]));
		int tn = gs.getTeamList().numTeams();
		new SoldierTeam(gs.getSoldierList(), gs.getTeamList()).makeNewTeam("T" + tn);
		Console.printed();
		return tn;
	}

	/** Soldiers who are neither the leader nor on a team. */
	public static int[] free(GameState gs, int n) {
		int[] ret = new int[n];
		SoldierList sl = gs.getSoldierList();
		for (int i = 0, k = 0; k < n; i++)
			if (sl.publicAddRank(i) && !sl.getSoldier(i).onteam) ret[k++] = i;
		return ret;
	}

	/** A leader whom a month's raids cannot fell, so no new leader has to be chosen from typed IDs. */
	public static void sturdyLeader(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		for (int i = 0; i < sl.num(); i++)
			if (sl.getSoldier(i).rank == 10) sl.getSoldier(i).hp = sl.getSoldier(i).maxhp = 1000;
	}

	/** The first lines, then blank lines and 0s for whatever the game asks next. */
	public static String[] tail(String... first) {
		List<String> lines = new ArrayList<>(List.of(first));
		for (int i = 0; i < 300; i++) lines.add(i % 2 == 0 ? "" : "0");
		return lines.toArray(new String[0]);
	}
}
