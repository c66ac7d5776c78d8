/**
 * Record of six integer mission fields, written and read in constructor order by WarList.
 */
public class WarMission {
	public int tactics;
	public int orders;
	public int tcode;
	public int vcode;
	public int target;
	public int vnum;
	public WarMission(int tac, int ord, int tc, int vc, int tar, int vn){
		tactics = tac;
		orders = ord;
		tcode = tc;
		vcode = vc;
		target = tar;
		vnum = vn;
	}
}
