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
}
