/*
 * Checks the start screen and the main menu's save, load, tutorial and quit paths with typed
 * answers. The save helper writes to a temporary file through SorceryClans.save. Saving a game,
 * loading it and saving it again must give identical bytes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The start: new game, load, save, quit. */
public class StartTest {
	private static File save(GameState gs) throws Exception {
		// A fresh temporary path whose file is removed when the JVM exits.
		File f = File.createTempFile("game", ".sav");
		f.deleteOnExit();
		Console.type(f.getPath());
		SorceryClans.save(gs);
		Console.printed();
		return f;
	}

	@Test
	public void aNewGameSavedLoadedAndSavedAgainIsTheSameGame() throws Exception {
		// The assertions pin what these choices yield: "Black Fortress", mode 1, 12 soldiers and
		// building type 2.
		GameState gs = Games.newGame(2, 2, 1);
		assertEquals("Black Fortress", gs.getTypeName());
		assertEquals(1, gs.getMode());
		assertEquals(12, gs.getSoldierList().num());
		assertEquals(2, gs.getDefenses().building.btype);
		File first = save(gs);
		Console.type("2", first.getPath());
		GameState loaded = SorceryClans.start();
		Console.printed();
		assertEquals(1, loaded.getMode());
		assertEquals(1, loaded.getResearch().color);
		assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(save(loaded).toPath()));
	}

	@Test
	public void loadingAMissingFileReturnsToTheChoice() {
		Console.type("2", "no-such-game.sav", "0");
		assertNull(SorceryClans.start());
		assertTrue(Console.printed().contains("No saved game named no-such-game.sav was found."));
	}

	@Test
	public void aCitadelOwnsTheAbilityItPicked() {
		// The last typed answer picks the citadel's ability: 2 leaves pnum at 0, and 1 leaves snum
		// at 0.
		GameState gs = Games.newGame(3, 1, 0, "2");
		assertEquals(0, gs.getResearch().pnum);
		gs = Games.newGame(3, 1, 0, "1");
		assertEquals(0, gs.getResearch().snum);
	}

	@Test
	public void theTutorialMenuSwitchesItOnAndOff() {
		GameState gs = Games.newGame();
		Console.type("t", "y", "n", "y", "n", "Q", "n");
		SorceryClans.mainMenu(gs);
		Console.printed();
		assertTrue(gs.getTutorial().isOn());
		// Back at the main menu, the tutorial shows its topic first.
		Console.type("", "T", "n", "?", "", "q", "n");
		SorceryClans.mainMenu(gs);
		assertEquals(2, Console.count(Console.printed(), "This is the main menu of the game."));
		assertFalse(gs.getTutorial().isOn());
	}

	@Test
	public void quitOffersToSaveFirst() throws Exception {
		GameState gs = Games.newGame();
		File f = File.createTempFile("quit", ".sav");
		// Deletes the placeholder, so the later delete returns true only if the quit-time save
		// wrote the file.
		f.delete();
		Console.type("q", "y", f.getPath());
		SorceryClans.mainMenu(gs);
		Console.printed();
		assertTrue(f.delete());
	}
}
