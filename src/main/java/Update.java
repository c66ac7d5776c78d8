/**
 * Holds soldier IDs, experience gain, a win flag and damage values together.
 */
public class Update {
	public int[] IDs;
	public int xpgain;
	public boolean win;
	public int[] dmgs;
	public Update(int[] ids, int xp, boolean w, int[] dmg){
		IDs = ids;
		xpgain = xp;
		win = w;
		dmgs = dmg;
	}
}
