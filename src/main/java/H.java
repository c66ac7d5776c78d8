import java.util.Scanner;

/**
 * The console helper: every line the game prints goes through p/pl, and every answer it reads is
 * one whole line from in, so these calls can be mixed with in.nextLine().
 */
public class H {
	public static Scanner in = new Scanner(System.in);

	public static void p(Object o) {
		System.out.print(o);
	}

	public static void pl(Object o) {
		System.out.println(o);
	}

	public static void pl() {
		System.out.println();
	}

	// A line that is not a number gives -999, as Num.toInt does.
	public static int ni() {
		return Num.toInt(in.nextLine().trim());
	}

	public static int ni(String prompt) {
		p(prompt);
		return ni();
	}

	// An empty line gives a blank.
	public static char nc() {
		String s = in.nextLine().trim();
		if (s.length() == 0) return ' ';
		return s.charAt(0);
	}

	public static char nc(String prompt) {
		p(prompt);
		return nc();
	}
}
