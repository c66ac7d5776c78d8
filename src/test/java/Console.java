/*
 * Lets tests script a console session. type swaps H.in for a Scanner over the given lines and
 * sends System.out to a buffer. printed puts the real stream back and returns the text, so each
 * type needs a matching printed.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper: feeds typed lines to H.in and collects what the game prints. */
public class Console {
	private static ByteArrayOutputStream out;
	private static final PrintStream REAL = System.out;

	public static void type(String... lines) {
		// The trailing newline makes the last typed line end like the others for nextLine.
		H.in = new Scanner(String.join("\n", lines) + "\n");
		out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
	}

	public static String printed() {
		System.setOut(REAL);
		return out.toString();
	}

	public static int count(String text, String regex) {
		// MULTILINE lets ^ and $ in the pattern match at each printed line.
		Matcher m = Pattern.compile(regex, Pattern.MULTILINE).matcher(text);
		int n = 0;
		while (m.find()) n++;
		return n;
	}
}
