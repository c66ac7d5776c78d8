/*
 * Runs each class's static main with no scripted input and counts how much of the printed output
 * matches a regular expression through Console.count. Each expected count is the number of
 * generated entries that main prints. The run helper types nothing, runs the main, and returns
 * what was printed.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Each class's own generator main prints its whole list. */
public class GeneratorMainsTest {
	/**
	 * Console.type is called with no answers before each main, so no leftover scripted input
	 * reaches it.
	 */
	private static String run(Runnable main) {
		Console.type();
		main.run();
		return Console.printed();
	}

	@Test
	public void angelsAndTheirWorks() {
		String angels = run(() -> Angel.main(null));
		// Patterns starting with ^ count only matches at the start of a printed line; unanchored
		// ones such as "statue of " count matches anywhere.
		assertEquals(8, Console.count(angels, "^Cost: \\$\\d+"));
		assertEquals(3, Console.count(run(() -> AngelIcon.main(null)), "^ANGEL: "));
		assertEquals(12, Console.count(run(() -> AngelList.main(null)), "^Angel powers: "));
		assertEquals(39, Console.count(run(() -> AngelStatue.main(null)), "statue of "));
	}

	@Test
	public void artifactsPowersAndBeasts() {
		assertEquals(18, Console.count(run(() -> Artifact.main(null)), "^\\d+: The .+: C:\\d+ M:\\d+ S:\\d+$"));
		assertEquals(25, Console.count(run(() -> Power.main(null)), "Com:\\+\\d+ Mag:\\+\\d+ Sub:\\+\\d+ HP:\\+\\d+"));
		assertEquals(30, Console.count(run(() -> Beast.main(null)), "^\\d+ .+PWR:\\d+"));
		assertEquals(10, Console.count(run(() -> BeastHarvest.main(null)), "^Yield: "));
	}

	@Test
	public void spiritsUndeadAndDemons() {
		assertEquals(30, Console.count(run(() -> Minion.main(null)), "^A means of .+ has been found!"));
		assertEquals(21, Console.count(run(() -> LesserUndead.main(null)), "^Base statistics of "));
		assertEquals(20, Console.count(run(() -> LesserDemon.main(null)), "summon duration \\d+"));
		assertEquals(25, Console.count(run(() -> GreaterDemon.main(null)), "^\\d+: +\\S+ "));
		assertEquals(19, Console.count(run(() -> DemonicCurse.main(null)), "Implement:"));
	}

	@Test
	public void missions() {
		assertEquals(20, Console.count(run(() -> Mission.main(null)), "^\\d+ +[A-Z] +\\S.* \\d+ days$"));
	}
}
