/**
 * Tracks a defensive structure type and nine upgrade counters, deriving percentage buffs and a
 * flat wall bonus from them. Upgrades are queued in inprogress and finished through upgradeNow,
 * which recomputes the bonuses. Hospital wings in upgrade[5] limit how many beds, surgery stations
 * and healing circles can be built or queued.
 */
public class Build {
	public int btype; // building type: none/palisade/stone/heavy stone/fort/heavy fort
	public double cbonus; //% bonus to com buffs
	public double mbonus; //% bonus to mag buffs
	public double sbonus; //% bonus to sub buffs
	public int wallflat;  //Flat bonus from wall type
	public int upgrade[]; // category of upgrade. upgrade[0] is main upgrades / walls etc
	public int inprogress[];
	public String upnames[];

	public Build(int wnum, int mode){
		btype = wnum;
		upgrade = new int[9];
		for (int i=0; i<9; i++) upgrade[i]=0;
		// Types above 1 start with one wing and 10 beds, and a mode above 0 adds one more of each;
		// both together give 2 wings and 20 beds before calculate runs.
		if (wnum > 1) {
			upgrade[5]= 1;
			upgrade[6]= 10;
		}
		if (mode > 0) {
			upgrade[5]++;
			upgrade[6]+= 10;
		}
		inprogress = new int[9];
		calculate();
		upnames = new String[9];
		upnames[0]="Structural improvements ";
		upnames[1]="Watch towers            ";
		upnames[2]="Runic reinforcements    ";
		upnames[3]="Guard towers            ";
		upnames[4]="Bunkers                 ";
		upnames[5]="Hospital wings          ";
		upnames[6]="Hospital beds           ";
		upnames[7]="Surgery stations        ";
		upnames[8]="Runic healing circles   ";
	}
	/**
	 * Price rises 10000 per existing wing; for example, 2 wings give 50000, padded to seven
	 * characters.
	 */
	public String wingCost() {
		int s = 30000+10000*upgrade[5];
		String ret = " " + s;
		if (s <= 99999) ret = " " + ret;
		return ret;
	}
	public void upgradeNow(int u) {
		// Expects a queued upgrade, since the in-progress count is decremented first.
		inprogress[u]--;
		if (u == 0)
			upgradeStructure();
		else
			upgrade[u]++;
		calculate();
	}
	public void calculate() {
		cbonus = btype/10.0 + upgrade[0]*0.02 + upgrade[3]*0.01;
		mbonus = upgrade[2]*0.05;
		sbonus = upgrade[1]*0.05 + upgrade[3]*0.03;
		wallflat = 10000*btype;
	}
	public void upgradeStructure() {
		upgrade[0]++;
		// Five structural improvements raise the wall type and reset the counter; at type 5 the
		// counter keeps rising instead.
		if (upgrade[0]==5 && btype<5) {
			btype++;
			upgrade[0]=0;
		}
	}
	public int startWall() {
		btype=1;
		calculate();
		return 1000;
	}
	public void printDetails() {
		calculate();
		H.p("\n**********************************");
		H.p("\nDefensive Structure type: ");
		switch (btype){
		case 0: H.pl("No defenses have been built.");return;
		case 1: H.pl("Palisade Wall");break;
		case 2: H.pl("Stone Wall");break;
		case 3: H.pl("Heavy Stone Wall");break;
		case 4: H.pl("Fortification");break;
		case 5: H.pl("Heavy Fortification");break;
		}
		for (int i=0; i<9; i++){
			H.pl("Number of "+upnames[i]+": "+upgrade[i]+"  ("+inprogress[i]+" in progress)");
		}
	}
	/**
	 * Each wing allows 10 beds, 2 surgery stations and 1 circle, minus those built and queued.
	 */
	public int bedLimit(){
		return upgrade[5]*10 - upgrade[6] - inprogress[6];
	}
	public int surgeryLimit(){
		return upgrade[5]*2 - upgrade[7] - inprogress[7];
	}
	public int circleLimit(){
		return upgrade[5] - upgrade[8] - inprogress[8];
	}
}
