public class SoldierList {
	/**
	 * Soldier slots, where a soldier's ID is its index; only slots 0 through numsolds are filled,
	 * so loops over the list run to numsolds inclusive.
	 */
	private Soldier[] solds;
	/**
	 * Holds the index of the last filled slot, so the count is numsolds + 1 (see num());
	 * addSoldier increments it before writing, which is why an empty list holds -1 rather than 0.
	 */
	private int numsolds; //keeps track of available array indices (starts at -1)
	/**
	 * Capacity reported by size(); the constructors set it to solds.length, and the growth branch
	 * in addSoldier(Soldier) resets it to the new length.
	 */
	private int maxsize; //maximum list size
	/**
	 * Patient IDs in slots 0 through nhos; it starts with ten slots, is grown by addHospital and
	 * replaced outright by LoadHosData, and being public it can be read or changed from other
	 * classes.
	 */
	public int[] hospital;
	/**
	 * Index of the last patient in hospital, -1 when there are none; like numsolds, the patient
	 * count is nhos + 1 and loops run to nhos inclusive.
	 */
	public int nhos;
	/**
	 * Compared with hp/maxhp in healing: a stable patient at or above dischargeperc*0.999 percent
	 * leaves, so the default of 100 means only full health qualifies.
	 */
	public int dischargeperc; // when to discharge patients
	/**
	 * Used by sendToHospital: a stable soldier is admitted only when hp/maxhp is below
	 * 0.99*admitperc percent, while unstable ones skip this test; setHosPerc keeps it no greater
	 * than dischargeperc.
	 */
	public int admitperc;     // when to admit patients
	
	/**
	 * Starts empty with 100 slots and no patients; the default thresholds admit a stable soldier
	 * below about 98 percent health (0.99*99/100 = 0.9801) and discharge only at full health.
	 */
	public SoldierList(){ //default constructor
		maxsize = 100;
		solds = new Soldier[maxsize]; //holds 100 soldiers
		numsolds = -1;
		hospital = new int[10];
		nhos = -1;
		admitperc = 99;
		dischargeperc = 100;
	}
	
	/**
	 * Same defaults as the no-argument constructor but with size slots; addSoldier doubles the
	 * array once the next ID reaches its length.
	 */
	public SoldierList(int size){ //constructor with user-specified size
		maxsize = size;
		solds = new Soldier[maxsize];
		numsolds = -1;
		hospital = new int[10];
		nhos = -1;
		admitperc = 99;
		dischargeperc = 100;
	}
	
	/**
	 * Builds a list with room for twice the source's capacity and the same soldier IDs, each
	 * soldier rebuilt through the Soldier(Soldier) constructor. Example: a source with capacity
	 * 100 and 40 soldiers gives 200 slots and numsolds 39.
	 */
	public SoldierList(SoldierList sl){ //copy constructor
		maxsize = sl.size()*2;
		numsolds = sl.num() - 1;
		solds = new Soldier[maxsize];
		for (int i = 0; i < sl.num(); i++){
			solds[i] = new Soldier(sl.getSoldier(i));
		}
		// Assigns the source's array reference rather than a new array, so both lists read and
		// write the same patient entries until one of them replaces its array in addHospital or
		// LoadHosData; nhos is an int and so is tracked separately.
		hospital = sl.hospital;
		nhos = sl.nhos;
		admitperc = sl.admitperc;
		dischargeperc = sl.dischargeperc;
	}
	
	public int addSoldier(Soldier s) { //add soldier and return ID#
		// The increment comes first, so numsolds already names the slot the new soldier will take
		// and the growth test compares that index with the array length.
		numsolds++;
		// Growth doubles capacity. Example: 100 slots full, with the new index 100, gives 200.
		// maxsize follows the grown array.
		if (numsolds == solds.length){ //if the array is full, expand it by a factor of 2
			Soldier[] temps = new Soldier[numsolds*2];
			for (int i = 0; i < numsolds; i++) {
				temps[i] = solds[i];
			}
			solds = temps;
			maxsize = solds.length;
		}
		
		// Stores a new Soldier built from s rather than s itself; to change the listed soldier
		// later, use the reference from getSoldier or replace it with updateSoldier.
		solds[numsolds] = new Soldier(s);
		// The test reads the caller's s, not the stored object; a zero powerlevel sets the listed
		// soldier's rank to 7 whatever rank s carried.
		if (s.powerlevel == 0) { //just in case
			solds[numsolds].rank = 7;
		}
		return numsolds;
	}
	
	/**
	 * Returns the stored reference, so any field set on the result changes the list directly; IDs
	 * outside 0..numsolds give null, which callers must check before use.
	 */
	public Soldier getSoldier(int num) { //get soldier by ID#
		if (num > -1 && num <= numsolds) {
			return solds[num];
		}
		return null; //error
	}
	
	/**
	 * Capacity, not count: after five additions to a default list size() is 100 while num() is 5.
	 */
	public int size() {
		return maxsize; //returns maximum array size
	}
	
	public int num() { //highest ID#
		return numsolds + 1;
	}
	
	/**
	 * No range check: i must lie in 0..numsolds, since an index past the array throws
	 * ArrayIndexOutOfBoundsException and an unfilled slot throws NullPointerException.
	 */
	public int getPower (int i) {
		return solds[i].powerlevel;
	}
	
	/**
	 * True only when the count equals maxsize; addSoldier grows the array on its own, so a full
	 * list still accepts another soldier.
	 */
	public boolean isFull() {
		if(maxsize == (numsolds + 1)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Column titles sized to the fields printSoldier pads: four characters for the ID, 24 for the
	 * name, then rank, a five-wide power field and the combat, magic and subtlety figures.
	 */
	public void printHeader() {
		H.pl("ID  CLAN & NAME             RANK     POWER  COM-MAG-SUB STATUS  PWR HP/MAX ART?");
		H.pl("--- --------------          -------- ----- ------------ ------- --- ------ ----");
	}
	
	/**
	 * Heading for printSoldierHeal, which adds a medical-skill column and drops the PWR column.
	 */
	public void printHeaderHeal() {
		H.pl("ID  CLAN & NAME             RANK     POWER  COM-MAG-SUB-HEAL STATUS  HP/MAX ART?");
		H.pl("--- --------------          -------- ----- ----------------- ------- ------ ----");
	}
	
	public void displayAll() { //print all soldiers in order
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			printSoldier(i);
		}
	}
	
	/**
	 * Tests hp as well as active because increaseAndDamage, cheater and addAngelBlood can bring hp
	 * to zero or below without clearing active.
	 */
	public void displayActive() { //print all active/healthy soldiers in order
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if(solds[i].hp > 0 && solds[i].active) {
				printSoldier(i);
			}
		}
	}
	
	/**
	 * Narrows displayActive to soldiers whose pwr is 0 and whose rank is non-negative.
	 */
	public void displayActiveUnpowered() { //display active, unpowered soldiers
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if(solds[i].hp > 0 && solds[i].active && solds[i].pwr == 0 && solds[i].rank >= 0) {
				printSoldier(i);
			}
		}
	}
	
	/**
	 * Lists dead soldiers (hp at or below zero, rank non-negative) whose power, combat, magic and
	 * subtlety each meet the matching minimum on the GreaterUndead. The header is emitted only
	 * before the first match, and the fallback message only when nothing matched.
	 */
	public void displayDead(GreaterUndead gu) {
		boolean anyprint = false;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].hp <= 0  && solds[i].rank >= 0 && solds[i].powerlevel >= gu.preq && solds[i].combat >= gu.creq && solds[i].magic >= gu.mreq && solds[i].subtlety >= gu.sreq) {
				if (!anyprint) {
					printHeader();
				}
				printSoldier(i);
				anyprint = true;
			}
		}
		if (!anyprint) {
			H.pl("No dead soldiers are able to sustain the necromancy spell!");
		}
	}
	
	/**
	 * Returns the number of primary rows, one per soldier passing the !onteam and publicAddRank
	 * test; the companion and undead rows appended under them are not counted.
	 */
	public int displayAvailable(boolean othernums) { //print all available soldiers in order
		int ctr = 0;
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if(!solds[i].onteam && publicAddRank(i)) {
				printSoldier(i);
				ctr++;
				// A soldier with a non-negative rank and beast at or above zero gets its
				// companion's row next. With othernums false the companion ID k is passed as -2-k,
				// which printSoldier turns back into k and shows with a blank ID; for k = 5 that
				// is -7.
				if (solds[i].rank >= 0 && solds[i].beast >= 0) {
					if (othernums) {
						printSoldier(solds[i].beast);
					} else {
						printSoldier(-2-solds[i].beast);
					}
				}
				// Soldiers with clan -2 list each active rank -3 soldier whose beast field holds
				// their ID, as found by getAllUndead, in the same numbered or blank-ID form.
				if (solds[i].clan == -2) {
					int[] au = getAllUndead(i);
					for(int j = 0; j < au.length; j++) {
						if (othernums) {
							printSoldier(au[j]);
						} else {
							printSoldier(-2-au[j]);
						}
					}
				}
			}
		}
		return ctr;
	}
	
	/**
	 * Companion and undead rows are shown without their IDs.
	 */
	public int displayAvailable() {
		return displayAvailable(false);
	}
	
	/**
	 * Companion and undead rows are shown with their IDs.
	 */
	public int displayAvailableForRetire() {
		return displayAvailable(true);
	}
	
	/**
	 * Walks the member IDs TeamList.getIDs gives for team tn instead of the whole list. Unlike
	 * displayAvailable the undead branch is an else-if, so a soldier with a companion link shows
	 * only that companion, and companion rows are always shown without IDs.
	 */
	public void displayTeam(TeamList tl, int tn) {
		printHeader();
		int[] teamMems = tl.getIDs(tn);
		for (int i = 0; i < teamMems.length; i ++) {
			// publicAddRank also range-checks the ID, which guards the direct solds[] reads just
			// below.
			if (publicAddRank(teamMems[i])) {
				printSoldier(teamMems[i]);
				if (solds[teamMems[i]].rank >= 0 && solds[teamMems[i]].beast >= 0) {
					printSoldier(-2-solds[teamMems[i]].beast);
				} else if (solds[teamMems[i]].clan == -2) {
					int[] au = getAllUndead(teamMems[i]);
					for(int j = 0; j < au.length; j++) {
						printSoldier(-2-au[j]);
					}
				}
			}
		}
	}
	
	/**
	 * True only for a filled slot whose rank is -8, -6, -5, -4, -1 or 0 to 9; ranks -7, -3, -2 and
	 * anything outside -8..9, including the rank 10 set by makeLeader, are left off the available
	 * lists.
	 */
	public boolean publicAddRank(int i) {
		if (i >= 0 && i <= numsolds && solds[i] != null) {
			switch (solds[i].rank) { //anything here will be added to the display available list
				case -8 : return true;
				case -7 : return false;
				case -6 : return true;
				case -5 : return true;
				case -4 : return true;
				case -3 : return false;
				case -2 : return false;
				case -1 : return true;
				case  0 : return true;
				case  1 : return true;
				case  2 : return true;
				case  3 : return true;
				case  4 : return true;
				case  5 : return true;
				case  6 : return true;
				case  7 : return true;
				case  8 : return true;
				case  9 : return true;
				default : return false;
			}
		}
		return false;
	}
	
	/**
	 * Decides in missionUpdate whether xpgain is added; false for ranks -5, -3, -1 and any rank
	 * outside -8..9, so a soldier at rank 10 gains no XP there.
	 */
	public boolean canGainXP(int r) {
		switch(r) {
			case -8 : return true;
			case -7 : return true;
			case -6 : return true;
			case -5 : return false;
			case -4 : return true;
			case -3 : return false;
			case -2 : return true;
			case -1 : return false;
			case  0 : return true;
			case  1 : return true;
			case  2 : return true;
			case  3 : return true;
			case  4 : return true;
			case  5 : return true;
			case  6 : return true;
			case  7 : return true;
			case  8 : return true;
			case  9 : return true;
			default : return false;
		}
	}
	
	/**
	 * Needs an active soldier in a filled slot; rank 10 passes the rank >= 0 test like any other
	 * non-negative rank.
	 */
	public boolean canUseArt(int sol) {
		if (sol >= 0 && sol <= numsolds && solds[sol] != null) {
			if (!solds[sol].active) { //retired or injured soldier
				return false;
			}
			if (solds[sol].rank == -8 || solds[sol].rank == -6 || solds[sol].rank >= 0 ) {
				return true; //angels, spirits, or soldiers can use artifacts
			} else {
				return false; //demons, undead (including necros) and beasts cannot
			}
		}
		return false; //bad soldier number inputed
	}
	
	/**
	 * Runs a countdown in xps for rank -5 and -6 soldiers: each call lowers xps by one unless it
	 * is already -1. A soldier is returned once xps reaches 0, or earlier if dead with xps not -1,
	 * and is then set to -1 so it is not returned again. Example: xps 2 is returned on the second
	 * call.
	 */
	public int[] demonDay() { //sends demons back to hell
		int ctr = 0;
		// This pass both counts and mutates: the decrement and the deactivation of rank -5
		// soldiers happen here, so the second pass sees the updated xps.
		for (int i = 0; i <= numsolds; i++) { //count banished demons
			if (solds[i] != null && (solds[i].rank == -5 || solds[i].rank == -6)) {
				if (solds[i].xps > -1) {
					solds[i].xps--;
				}
				if (solds[i].xps == 0 || (solds[i].hp <= 0 && solds[i].xps != -1)) {
					ctr++;
					if (solds[i].rank == -5) {
						solds[i].active = false;
					}
				}
			}
		}
		int[] ret = new int[ctr];
		ctr = 0;
		// Repeats the first pass's test on the already decremented values, so exactly ctr IDs are
		// written into ret before each xps becomes -1.
		for (int i = 0; i <= numsolds; i++) { //write their IDs, update their status
			if (solds[i] != null && (solds[i].rank == -5 || solds[i].rank == -6) && (solds[i].xps == 0 || (solds[i].hp <= 0 && solds[i].xps != -1))) {
				ret[ctr++] = i;
				(solds[i]).xps = -1;
			}
		}
		return ret;
	}
	
	/**
	 * gn is the last index used in gd, so entries 0 through gn are read. A vicid of -1 means no
	 * victim; otherwise that soldier's medskill becomes -1, which printSoldier shows as Dem in the
	 * PWR column.
	 */
	public void setDemons(GreaterDemon[] gd, int gn) { //mark each greater demon's victim
		for (int i = 0; i <= gn; i++) {
			if (gd[i].vicid > -1) {
				solds[gd[i].vicid].medskill = -1;
			}
		}
	}
	
	/**
	 * Puts s itself into the slot, with no copy made, and only for an ID whose slot is already
	 * filled.
	 */
	public void updateSoldier(Soldier s, int i){ //update existing soldier
		if (i < 0 || i > numsolds || solds[i] == null) {
			return; //error
		}
		solds[i] = s;
	}
	
	/**
	 * Clears only this soldier's beast field; the other side's back-link written by assignSpirit
	 * stays as it was, unlike unassignSpirit, which clears both.
	 */
	public void removeBeast(int s) {
		if (s < 0 || s > numsolds) {
			return; //error
		}
		if (solds[s] == null) {
			return; //not here
		}
		solds[s].beast = -1;
		return;
	}
	
	/**
	 * Idle here means active and not on a team, with hp not tested. The title and header are
	 * emitted on the first match only, and the count returned is zero exactly when the fallback
	 * message appears.
	 */
	public int displayIdle() {
		int ctr = 0;
		for (int i = 0; i <= numsolds; i++) {
			if(!solds[i].onteam && solds[i].active) {
				if (ctr++ == 0) {
					H.pl("ALL IDLE SOLDIERS:");
					printHeader();
				}
				printSoldier(i);
			}
		}
		if (ctr == 0) {
			H.pl("NO IDLE SOLDIERS TO DISPLAY.");
		}
		return ctr;
	}
	
	/**
	 * Lists soldiers that isInVillage accepts: alive, active, and either off all teams or on a
	 * team whose mission state still counts as present.
	 */
	public void displayInVillage(TeamList tl, Pending p) {
		H.pl("All soldiers currently in the Village:");
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if (isInVillage(i, tl, p)) {
				printSoldier(i);
			}
		}
	}
	
	/**
	 * Adds canUseArt to the village test, dropping inactive soldiers and ranks other than -8, -6
	 * and non-negative ones.
	 */
	public void displayEligible(TeamList tl, Pending p) {
		H.pl("All soldiers currently in the Village eligible for artifacts:");
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if (isInVillage(i, tl, p) && canUseArt(i)) {
				printSoldier(i);
			}
		}
	}
	
	/**
	 * With a true, only soldiers holding a regular artifact (num >= 0) appear, since icons carry
	 * negative numbers; with a false, only those holding nothing. Both cases need a non-negative
	 * rank and presence in the village.
	 */
	public void displayWithArtifacts(TeamList tl, Pending p, boolean a) {
		if (a) {
			H.pl("All soldiers currently available who hold artifacts:");
		} else {
			H.pl("All soldiers currently available who do not hold artifacts:");
		}
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].rank >= 0 && isInVillage(i, tl, p) && (solds[i].art != null) == a) {
				// When a is true, art is already known to be non-null here, so reading art.num is
				// allowed; when a is false the left operand short-circuits.
				if (!a || a && solds[i].art.num >= 0) {
					printSoldier(i);
				}
			}
		}
	}
	
	/**
	 * Shows the soldiers that pass equipIcon's stat tests against the AngelIcon and its angel's
	 * minpow, limited to non-negative ranks in the village with no artifact held.
	 */
	public void displayEligibleIcon(AngelIcon ai, TeamList tl, Pending p, int[] med) {
		printHeader();
		for (int s = 0; s <= numsolds; s++) {
			if (solds[s].rank >= 0 && isInVillage(s, tl, p) && solds[s].art == null) {
				// The hp bound is 2 minus the icon's hp value, so a value of -3 needs hp of at
				// least 5 and a value of 0 needs 2; equipIcon adds that same value to hp and
				// maxhp.
				if (solds[s].powerlevel >= ai.ang.minpow && solds[s].combat >= ai.cr && solds[s].magic >= ai.mr &&
						solds[s].subtlety >= ai.sr && solds[s].medskill >= ai.hr && solds[s].hp >= (2-ai.hp)) {
					// An hr below 2 needs no entry in med; otherwise isPresent must find the
					// soldier there.
					if (ai.hr < 2 || isPresent(med, s)) {
						printSoldier(s);
					}
				}
			}
		}
	}
	
	/**
	 * Harvest candidates who are off every team.
	 */
	public void displayEligibleHarvestIdle(BeastHarvest bh) {
		printHeader();
		for (int s = 0; s <= numsolds; s++) {
			if (isEligibleHarvest(s, bh) && !solds[s].onteam) {
				printSoldier(s);
			}
		}
	}
	
	/**
	 * Besides isEligibleHarvest, a soldier must be idle, on a team TeamList reports as not on a
	 * mission, or listed in def; when bh.hmax is non-zero it must also appear in med. Team members
	 * get an extra line naming their team.
	 */
	public void displayEligibleHarvestOnTeam(BeastHarvest bh, TeamList tl, int[] def, int[] med) {
		printHeader();
		for (int s = 0; s <= numsolds; s++) {
			if (isEligibleHarvest(s, bh) && (!solds[s].onteam || (tl.whichTeam(s) > -1 && !tl.isOnMission(tl.whichTeam(s))) || isPresent(def, s)) &&
					(bh.hmax == 0 || isPresent(med, s))) {
				
				printSoldier(s);
				if (tl.whichTeam(s) > -1) {
					H.pl("  Currently serving on Team " + tl.whichTeamName(s) + ".");
				}
			}
		}
	}
	
	/**
	 * Applies the BeastHarvest's limits in order and returns false at the first failure. Ranks
	 * below -2 and rank -1 are refused; with bh.pwr set, soldiers with pwr above zero and rank -2
	 * are refused too, as are soldiers containSold already reports.
	 */
	public boolean isEligibleHarvest(int s, BeastHarvest bh) {
		if (s < 0 || s > numsolds || solds[s] == null) {
			return false;
		}
		if (solds[s].rank < -2 || solds[s].rank == -1) {
			return false;
		}
		if (bh.pwr) {
			if (solds[s].pwr > 0 || solds[s].rank == -2) { //powered
				return false;
			}
		}
		if (bh.containSold(s)) {
			return false;
		}
		// Stat caps are measured without the held artifact's bonuses, and a cap of zero or less
		// means no cap. Example: combat 12 with an artifact cb of 3 is tested as 9, which passes a
		// cmax of 10.
		int ca = solds[s].art == null ? 0 : solds[s].art.cb; //subtract artifact stats before evaluating
		if (!((solds[s].combat - ca) <= bh.cmax || bh.cmax <= 0)) {
			return false;
		}
		int ma = solds[s].art == null ? 0 : solds[s].art.mb;
		if (!((solds[s].magic - ma) <= bh.mmax || bh.mmax <= 0)) {
			return false;
		}
		int sa = solds[s].art == null ? 0 : solds[s].art.sb;
		if (!((solds[s].subtlety - sa) <= bh.smax || bh.smax <= 0)) {
			return false;
		}
		// Medskill has no artifact adjustment and is compared as stored.
		if (!((solds[s].medskill) <= bh.hmax || bh.hmax <= 0)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Linear scan; ids must not be null, and an empty array gives false.
	 */
	public boolean isPresent(int[] ids, int s) {
		for (int i = 0; i < ids.length; i++) {
			if (s == ids[i]) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Qualification is clan -2 with magic times powerlevel at least grec; magic 4 and power 300
	 * give 1200, enough for grec 1000. A first pass only decides whether anyone qualifies, so the
	 * header appears only with rows under it. Each ID in res must index the array.
	 */
	public void displayQualifiedNecros(int[] res, int grec) {
		boolean printany = false;
		for (int i = 0; i < res.length; i++){
			if (solds[res[i]] != null && solds[res[i]].clan == -2 && solds[res[i]].magic * solds[res[i]].powerlevel >= grec) {
				printany = true;
			}
		}
		if (!printany) {
			H.pl("No necromancers on the research team are able to cast this spell!");
			return;
		}
		printHeader();
		for (int i = 0; i < res.length; i++){
			if (solds[res[i]] != null && solds[res[i]].clan == -2 && solds[res[i]].magic * solds[res[i]].powerlevel >= grec) {
				printSoldier(res[i]);
			}
		}
	}
	
	/**
	 * A negative art.num marks an icon, the same convention loadIcons and printSoldier use.
	 */
	public void displayWithIcon() {
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i] != null && solds[i].art != null && solds[i].art.num < 0) {
				printSoldier(i);
			}
		}
	}
	
	/**
	 * Does nothing when the ID is bad, the soldier already holds an artifact, ai is null or a
	 * requirement fails, and reports none of these. The stat tests match displayEligibleIcon's,
	 * but rank, village and med are not checked here.
	 */
	public void equipIcon(int s, AngelIcon ai) {
		if (s < 0 || s > numsolds || solds[s] == null || solds[s].art != null) {
			return; //error
		}
		if (ai == null) {
			return;
		}
		// On success each icon bonus is added to the matching stat, hp and maxhp by the same
		// amount, and the Artifact from getArt gets the holder's name and ID written into it.
		if (solds[s].powerlevel >= ai.ang.minpow && solds[s].combat >= ai.cr && solds[s].magic >= ai.mr && solds[s].subtlety >= ai.sr && solds[s].medskill >= ai.hr && solds[s].hp >= (2-ai.hp)) {
			solds[s].hp += ai.hp;
			solds[s].maxhp += ai.hp;
			solds[s].combat += ai.cb;
			solds[s].magic += ai.mb;
			solds[s].subtlety += ai.sb;
			solds[s].medskill += ai.hb;
			solds[s].art = ai.getArt();
			solds[s].art.hname = solds[s].getName();
			solds[s].art.holderID = s;
		}
	}
	/**
	 * Undoes equipIcon by subtracting the values of the AngelIcon passed in, so it must be the
	 * icon that was equipped for the stats to return to their earlier values. Regular artifacts
	 * (num above -1) are left for removeArt.
	 */
	public void removeIcon(int s, AngelIcon ai) {
		if (s < 0 || s > numsolds || solds[s] == null || solds[s].art == null) {
			return; //error
		}
		if (solds[s].art.num > -1) {
			return; //not an icon
		}
		if (ai == null) {
			return;
		}
		solds[s].hp -= ai.hp;
		solds[s].maxhp -= ai.hp;
		solds[s].combat -= ai.cb;
		solds[s].magic -= ai.mb;
		solds[s].subtlety -= ai.sb;
		solds[s].medskill -= ai.hb;
		solds[s].art = null;
	}
	
	/**
	 * Village residents with clan -2.
	 */
	public void displayNecrosInVillage(TeamList tl, Pending p) {
		H.pl("All necromancers currently in the Village:");
		printHeader();
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].clan == -2 && isInVillage(i, tl, p)) {
				printSoldier(i);
			}
		}
	}
	
	/**
	 * True when the soldier's undead count plus ntools reaches twice its magic. Example: magic 3
	 * with four undead and two tools gives 6 <= 6, so the limit is reached; with one tool it is
	 * not.
	 */
	public boolean maxUndead(int s, int ntools) {
		if (s < 0 || s > numsolds || solds[s] == null) {
			return false;
		}
		if (2*solds[s].magic <= ntools + getAllUndead(s).length) {
			return true;		
		}
		return false;
	}
	
	/**
	 * Row with the ID column shown, unless i itself encodes a hidden ID.
	 */
	public void printSoldier(int i) {
		printSoldier(i, true);
	}
	
	/**
	 * i >= 0 prints soldier i with its ID; i <= -2 encodes soldier -2-i, printed with a blank ID
	 * column; -1 is rejected. With numsolds 9 the accepted range is -11 to 9.
	 */
	public void printSoldier(int i, boolean printnum){ //print details of ith soldier
		if (i > numsolds || i < -2-numsolds || i == -1) {
			return; //invalid soldier number
		}
		
		if (i < -1) {
			printnum = false;
			i = -2 - i;
		}
		
		if (printnum) {
			H.p(i); //ID#
			// Pads the ID to four columns: a one-digit ID gets three spaces, a three-digit ID one.
			int q = Integer.toString(i).length();
			while (q <= 3) {
				H.p(" ");
				q++;
			}
		} else {
			H.p("    ");
		}
		
		H.p(solds[i].getName()); //Clan & Name
		// Name padded to 24 characters; a longer name pushes the rest of the row to the right.
		for (int j = solds[i].getName().length(); j < 24; j++) {
			H.p(" ");
		}
		
		H.p(Soldier.rankPrint(solds[i].rank)); //Rank (8 char wide)
		
		// Pads power to five characters before its two trailing spaces; power 42 gets three
		// spaces.
		int j = Integer.toString(solds[i].powerlevel).length(); //power: 5 char wide
		while (j <= 4) {
			H.p(" ");
			j++;
		}
		H.p(solds[i].powerlevel + "  ");
		
		H.p(solds[i].combat + "  "); //combat: 3 char wide
		// One extra space for single-digit values keeps the next column aligned for values of up
		// to two digits.
		if (solds[i].combat <= 9) {
			H.p(" ");
		}
		
		H.p(solds[i].magic + "  "); //magic: same
		if (solds[i].magic <= 9) {
			H.p(" ");
		}
		
		H.p(solds[i].subtlety); //subtlety + 2 spaces: 3 char wide
		if (solds[i].subtlety <= 9) {
			H.p(" ");
		}
		
		// Status tests run in order and the first match wins: death, then instability, then
		// inactive (labelled by rank -7, -5 or otherwise), then team membership.
		if (solds[i].hp <= 0) { //status (Active/Idle/Dead etc)
			H.p("  Dead    ");
		} else if (!solds[i].stable) {
			H.p("  Injured "); // 10 char wide
		} else if (!solds[i].active) {
			if (solds[i].rank == -7) {
				H.p("  Dormant ");
			} else if (solds[i].rank == -5) {
				H.p(" Banished ");
			} else {
				H.p("  Retired ");
			}
		} else if (solds[i].onteam) {
			H.p("  Active  ");
		} else {		
			H.p("  Idle    ");
		}
		
		// First match wins here too: clan -2 is tested before any rank, and a medskill of -1 shows
		// Dem whatever the rank, provided the earlier tests failed.
		if (solds[i].clan == -2) { //special display for necromancer
			H.p("Nec");
		} else if (solds[i].rank == -1 || solds[i].rank == -7) { //special display for spirits/beasts
			H.p("Spi"); //No possibility of powers here, so this is fine
		} else if (solds[i].rank == -5 || solds[i].rank == -6 || solds[i].medskill == -1) {
			H.p("Dem"); //no powers from demons
		} else if (solds[i].rank == -8) {
			H.p("Ang"); //no powers from angels
		} else if (solds[i].rank <= -3) {
			H.p("Und"); //no powers for templar undead
		} else if (solds[i].rank == -2) {
			H.p("Bst");
		} else if (solds[i].pwr > 0) {
			H.p("Yes");
		} else {
			H.p("No "); //powerable (message will be different if powered)
		}
		
		// HP and max HP each pad to three characters around the slash.
		j = Integer.toString(solds[i].hp).length(); //HP: 3 char wide
		while (j < 3) {
			H.p(" ");
			j++;
		}
		H.p(solds[i].hp + "/");
		
		j = Integer.toString(solds[i].maxhp).length(); //MAX HP: 3 char wide
		while (j < 3) {
			H.p(" ");
			j++;
		}
		H.p(solds[i].maxhp);
		
		// For rank -7 with a link, beast holds -3-owner as written by assignSpirit, so -3-beast
		// gives back the owner's ID and the owner's artifact number is shown; owner 4 is stored as
		// -7. That owner must hold an artifact here.
		if (solds[i].rank == -7) {
			if (solds[i].beast == -1) {
				H.p(" Dorm");
			} else {
				H.p(" b#" + solds[-3-solds[i].beast].art.num); //hard-coded
			}
		} else if (solds[i].art == null) { //ARTS: 7 char wide
			H.p(" None");
		} else {
			if (solds[i].art.num >= 0) {
				H.p(" #" + solds[i].art.num); //purposefully written that way to take up 6 spaces
			} else {
				// Icon numbers are negative and shown as -1-num, so num -1 appears as i#0, the
				// same index loadIcons uses.
				H.p(" i#" + (-1-solds[i].art.num));
			}
		}
		
		H.pl(); //end line
	}
	
	/**
	 * Same layout as printSoldier plus a medskill column, without the PWR column and with HP
	 * padded to two; there is no flag to hide the ID, so only the -2-k encoding hides it.
	 */
	public void printSoldierHeal(int i){ //print details of ith soldier, including medical skill
		if (i > numsolds || i < -2-numsolds || i == -1) {
			return; //invalid soldier number
		}
		
		if (i > -1) {
			H.p(i); //ID#
			int q = Integer.toString(i).length();
			while (q <= 3) {
				H.p(" ");
				q++;
			}
		} else if (i < -1) {
			H.p("    "); //ID# for undead
			i = -2-i;
		}
		
		H.p(solds[i].getName()); //Clan & Name
		for (int j = solds[i].getName().length(); j < 24; j++) {
			H.p(" ");
		}
		
		H.p(Soldier.rankPrint(solds[i].rank)); //Rank (8 char wide)
		
		int j = Integer.toString(solds[i].powerlevel).length(); //power: 5 char wide
		while (j <= 4) {
			H.p(" ");
			j++;
		}
		H.p(solds[i].powerlevel + "  ");
		
		H.p(solds[i].combat + "  "); //combat: 3 char wide
		if (solds[i].combat <= 9) {
			H.p(" ");
		}
		
		H.p(solds[i].magic + "  "); //magic: same
		if (solds[i].magic <= 9) {
			H.p(" ");
		}
		
		H.p(solds[i].subtlety + "  "); //subtlety: same
		if (solds[i].subtlety <= 9) {
			H.p(" ");
		}
		
		// Medskill gets one trailing space plus one more when single-digit.
		H.p(solds[i].medskill + " "); //medical skill: 3 char wide
		if (solds[i].medskill <= 9) {
			H.p(" ");
		}
		
		if (solds[i].hp <= 0) { //status (Active/Idle/Dead etc)
			H.p("  Dead    ");
		} else if (!solds[i].stable) {
			H.p("  Injured "); // 10 char wide
		} else if (!solds[i].active) {
			if (solds[i].rank == -7) {
				H.p("  Dormant ");
			} else if (solds[i].rank == -5) {
				H.p(" Banished ");
			} else {
				H.p("  Retired ");
			}
		} else if (solds[i].onteam) {
			H.p("  Active  ");
		} else {		
			H.p("  Idle    ");
		}
		
		j = Integer.toString(solds[i].hp).length(); //HP: 2 char wide
		while (j < 2) {
			H.p(" ");
			j++;
		}
		H.p(solds[i].hp + "/");
		
		j = Integer.toString(solds[i].maxhp).length(); //MAX HP: 3 char wide
		while (j < 3) {
			H.p(" ");
			j++;
		}
		H.p(solds[i].maxhp);
		
		if (solds[i].rank == -7) {
			if (solds[i].beast == -1) {
				H.p(" Dorm");
			} else {
				H.p(" b#" + solds[-3-solds[i].beast].art.num); //hard-coded
			}
		} else if (solds[i].art == null) { //ARTS: 7 char wide
			H.p(" None");
		} else {
			if (solds[i].art.num >= 0) {
				H.p(" #" + solds[i].art.num); //purposefully written that way to take up 6 spaces
			} else {
				H.p(" i#" + (-1-solds[i].art.num));
			}
		}
		
		H.pl(); //end line
	}
	
	/**
	 * Sets rank 10 and onteam with no ID check; stripLeader later turns rank 10 back into a
	 * power-based rank.
	 */
	public void makeLeader(int nl){
		solds[nl].rank = 10;
		solds[nl].onteam = true;
	}
	
	public void SoldierOnTeam(int sol){
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return; //bad soldier number
		}
		solds[sol].onteam = true;
	}
	
	public void SoldierOffTeam(int sol){
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return; //bad soldier number
		}
		solds[sol].onteam = false; 
	}
	
	public boolean isActive(int i){
		if (i < 0 || i > numsolds || solds[i] == null) {
			return false; //bad soldier number
		}
		return solds[i].active;
	}
	
	/**
	 * Only onteam is read, so retired or dead soldiers off a team count as idle, while hospital
	 * patients, whom sendToHospital marks onteam, do not.
	 */
	public boolean isIdle(int i){
		if (i < 0 || i > numsolds || solds[i] == null) {
			return false; //bad soldier number
		}
		return !solds[i].onteam;
	}
	
	/**
	 * Dead soldiers are inactive too, so hp is tested first to keep them from counting as retired.
	 */
	public boolean isRetired(int i){
		if (i < 0 || i > numsolds || solds[i] == null) {
			return false; //bad soldier number
		}
		if (solds[i].hp <= 0) {
			return false;
		}
		return !solds[i].active;
	}
		
	/**
	 * Lists every living inactive soldier but returns only how many have a non-negative rank, the
	 * ones unretireSoldier and unretireAll can bring back.
	 */
	public int displayRetired(){
		int ctr1 = 0;
		int ctr2 = 0;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].hp > 0 && !solds[i].active) {
				if (ctr1++ == 0) {
					H.pl("ALL RETIRED SOLDIERS:");
					printHeader();
				}
				printSoldier(i);
				if (solds[i].rank >= 0) {
					ctr2++;
				}
			}
		}
		if (ctr1 == 0) {
			H.pl("NO RETIRED SOLDIERS AVAILABLE.");
		}
		return ctr2;
	}
	
	public void retireSoldier(int i){
		if (i < 0 || i > numsolds || solds[i] == null) {
			return;
		}
		solds[i].active = false;
	}
	
	/**
	 * Refuses dead soldiers and negative ranks, leaving them inactive; the result tells whether
	 * active was set.
	 */
	public boolean unretireSoldier(int i){
		if (i < 0 || i > numsolds || solds[i] == null) {
			return false;
		}
		if (solds[i].hp <= 0) {
			return false;
		}
		if (solds[i].rank < 0) {
			return false;
		}
		solds[i].active = true;
		return true;
	}
	
	/**
	 * Reactivates each living inactive soldier with a non-negative rank and returns how many.
	 */
	public int unretireAll(){
		int ctr = 0;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].hp > 0 && !solds[i].active && solds[i].rank >= 0) {
				H.pl(solds[i].cname + " " + solds[i].sname + " reporting for duty!");
				solds[i].active = true;
				ctr++;
			}
		}
		return ctr;
	}
	
	/**
	 * Looks for a rank -2 member whose medskill equals -2-b; for b = 3 that is medskill -5. Each
	 * ID in tmems must index a filled slot.
	 */
	public boolean hasBeast(int[] tmems, int b) {
		for (int i = 0; i < tmems.length; i++) {
			if (-2-solds[tmems[i]].medskill == b && solds[tmems[i]].rank == -2) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isOnTeam(int i){ //checks if soldier is on a team
		if (i < 0 || i > numsolds || solds[i] == null) {
			return false;
		}
		return solds[i].onteam;
	}
	
	/**
	 * Candidates are idle, alive, active soldiers with rank other than -2 and -3; fewer than three
	 * gives null. Row 0 holds their IDs, row 1 a score chosen by option 1 to 6, and ret[2][0] the
	 * option itself.
	 */
	public int[][] getArray(int option){ //gets the array of soldiers for auto-builder
		int ctr = 0;
		for (int i = 0; i <= numsolds; i ++) {
			if(!solds[i].onteam && solds[i].hp > 0 && solds[i].active && solds[i].rank != -2 && solds[i].rank != -3) { //don't include spirits, templar
				ctr++;
			}
		}
		if(ctr < 3) {
			return null; //need at least three suitable soldiers to use this function
		}
		int[][] ret = new int[3][ctr];
		ctr = 0;
		for(int i = 0; i <= numsolds; i++) { //call with 1 to 6 for different auto-builds
			if(!solds[i].onteam && solds[i].hp > 0 && solds[i].active && solds[i].rank != -2 && solds[i].rank != -3) { //don't include spirits, templar
				ret[0][ctr] = i; //soldier ID#s
				switch (option) {
				// Scores scale with log10(power+1). Example for option 1: power 99 gives 2, and
				// combat 3, magic 2, subtlety 4 give 3+2+12 = 17, so the score is 34.
				case 1: ret[1][ctr++] = (int) (Math.log10(solds[i].powerlevel + 1) * (solds[i].combat + solds[i].magic + 3*solds[i].subtlety)); //overall desire
				break;
				case 2: ret[1][ctr++] = (int) (Math.log10(solds[i].powerlevel + 1) * (5*solds[i].combat - solds[i].magic - solds[i].subtlety) * solds[i].combat); //combat desire
				break;
				case 3: ret[1][ctr++] = (int) (Math.log10(solds[i].powerlevel + 1) * (-1*solds[i].combat + 5*solds[i].magic - solds[i].subtlety) * solds[i].magic); //magic desire
				break;
				case 4: ret[1][ctr++] = (int) (Math.log10(solds[i].powerlevel + 1) * (-1*solds[i].combat - solds[i].magic + 5*solds[i].subtlety) * solds[i].subtlety); //subtlety desire
				break;
				// Subtracting 3 from the log makes this score zero at power 999 and, for positive
				// stats, negative below it.
				case 5: ret[1][ctr++] = (int) ((Math.log10(solds[i].powerlevel + 1) - 3)  * (solds[i].combat + solds[i].magic + solds[i].subtlety)); //mimic power but w/ no power warriors at 0 base. base mine class
				break;
				case 6: ret[1][ctr++] = (int) (Math.log10(solds[i].powerlevel + 1) * (solds[i].combat + solds[i].magic + 2*solds[i].subtlety) * solds[i].subtlety); //overall but subtlety-biased
				break;
				default: H.pl("Autobuilder error detected!");
				break;
				}
			}
		}
		ret[2][0] = option; //mark the desire-builder used into the array
		return ret;
	}
	
	/**
	 * A bad ID yields the text Nobody instead of null, so the result can be joined into messages
	 * directly.
	 */
	public String getName(int sol) {
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return "Nobody"; //bad soldier number
		}
		return solds[sol].cname + " " + solds[sol].sname;
	}
	
	/**
	 * Links both ways: the owner's beast holds the spirit's ID and the spirit's beast holds -3-so,
	 * which is -3 or lower and so never equals -1 or a real ID; owner 4 gives -7. The spirit is
	 * activated and takes the owner's onteam value.
	 */
	public void assignSpirit(int so, int sp){ //assigns spirit to owner
		if (so < 0 || sp < 0 || so > numsolds || sp > numsolds || solds[so] == null || solds[sp] == null) {
			return;
		}
		solds[so].beast = sp;
		solds[sp].beast = -3 - so;
		solds[sp].active = true;
		solds[sp].onteam = solds[so].onteam;
	}
	
	/**
	 * Breaks both links set by assignSpirit and leaves the spirit inactive and off any team.
	 */
	public void unassignSpirit(int so, int sp) {
		if (so < 0 || sp < 0 || so > numsolds || sp > numsolds || solds[so] == null || solds[sp] == null) {
			return;
		}
		solds[so].beast = -1;
		solds[sp].beast = -1;
		solds[sp].active = false;
		solds[sp].onteam = false;
	}
	
	/**
	 * Hospital patients are excluded, since sendToHospital sets their onteam flag.
	 */
	public int countIdle() { //number of idle active soldiers
		int ctr = 0;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i] != null && solds[i].active && !solds[i].onteam && solds[i].hp > 0) {
				ctr++;
			}
		}
		return ctr;
	}
	
	/**
	 * Counts living soldiers whose pwr equals n.
	 */
	public int getNumNephilim(int n) {
		int ctr = 0;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].pwr == n && solds[i].hp > 0) {
				ctr++;
			}
		}
		return ctr;
	}
	
	/**
	 * Same test as getNumNephilim, in two passes to size the array; returns null, not an empty
	 * array, when nobody matches.
	 */
	public int[] getNephilimIDs(int n) {
		int ctr = 0;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].pwr == n && solds[i].hp > 0) {
				ctr++;
			}
		}
		if (ctr == 0) {
			return null;
		}
		int[] ret = new int[ctr];
		ctr = 0;
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].pwr == n && solds[i].hp > 0) {
				ret[ctr++] = i;
			}
		}
		return ret;
	}
	
	/**
	 * an is the number of angels and pd.npowers the last power index. First records, for each
	 * angel index hid, the pid of its type-4 power, then counts for each angel the living soldiers
	 * whose pwr equals that pid. Each hid of a type-4 power must be below an.
	 */
	public int[] getNephArray (int an, PowerDirectory pd) {
		int[] ret = new int[an];
		int[] angelPid = new int[an];
		for (int i = 0; i <= pd.npowers; i++) { //power-id, associated angel
			if (pd.type[i] == 4) {
				angelPid[pd.hid[i]] = pd.pid[i];
			}
		}
		for (int i = 0; i <= numsolds; i++) {
			for (int j = 0; j < an; j++) {
				if (angelPid[j] == solds[i].pwr && solds[i].hp > 0) {
					ret[j]++;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Present means a filled slot, alive and active, and then off every team, on a team not on a
	 * mission, or on a mission that Pending reports as still idling or whose numMission result is
	 * one of the three values listed below.
	 */
	public boolean isInVillage (int i, TeamList tl, Pending p) {
		if (i < 0 || i > numsolds || solds[i] == null) {
			return false;
		}
		if (solds[i].hp <= 0) {
			return false;
		}
		if (!solds[i].active) {
			return false;
		}
		if (tl.isOnAnyTeam(i)) {
			if (tl.isOnMission(tl.whichTeam(i))) {
				int tm = p.numMission(tl.whichTeam(i));
				if (p.isStillIdling(tl.whichTeam(i))) {
					return true;
				} else if ((tm == -60) || (tm == -75) || (tm == -11)) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
	
	/**
	 * Applies an Update to each listed soldier: damage, possible injury, XP, power gain, a
	 * possible maxhp rise, then death or promotions; returns the Update's win flag. A null Update
	 * or ID list returns false, and inactive soldiers and empty slots are skipped.
	 */
	public boolean missionUpdate(Update u){
		if (u == null || u.IDs == null) {
			return false;
		}
		H.pl("\n*****************");
		H.pl("*MISSION RESULTS:");
		H.pl("*****************");
		for(int i = 0; i < u.IDs.length; i++){
			if(solds[u.IDs[i]] == null || !solds[u.IDs[i]].active) {continue;}
			boolean bef = solds[u.IDs[i]].stable;
			int savexp = solds[u.IDs[i]].xps;
			solds[u.IDs[i]].hp -= u.dmgs[i];
			// Injury needs damage above 40 percent of maxhp or a random draw times damage above 3,
			// and applies only to rank 0 and above or -2. Example: 5 damage on maxhp 10 is 0.5, so
			// the soldier becomes unstable.
			if ((u.dmgs[i]*1.0/solds[u.IDs[i]].maxhp > 0.4 || Math.random()*u.dmgs[i] > 3) && (solds[u.IDs[i]].rank >= 0 || solds[u.IDs[i]].rank == -2)) {
				solds[u.IDs[i]].stable = false;
			}
			if(canGainXP(solds[u.IDs[i]].rank)) {
				solds[u.IDs[i]].xps += u.xpgain;
			}
			boolean oneup = false;
			// Power gain shrinks as power grows. Example: xpgain 15 at power 99 gives 20 / (2*2 +
			// 1) = 4 before modifyPowerGain.
			int plgain = (int) ((u.xpgain + 5) / (2.0 * Math.log10(solds[u.IDs[i]].powerlevel+1) + 1));
			plgain = solds[u.IDs[i]].modifyPowerGain(plgain);
			if (solds[u.IDs[i]].rank == -6) { //gaining power would increase xps, undo that
				solds[u.IDs[i]].xps = savexp;
			}
			// By precedence this is (a large gain with maxhp below 8) or (the growth ratio test)
			// or (a 2 percent chance or hp below 3, for rank other than -1 and hp above 0). The
			// ratio uses integer division: gain 20 on power 9 gives 29/10 = 2, above 1.2 to 1.4,
			// while gain 5 gives 1 and fails.
			if (plgain > Math.random()*200 + 200 && solds[u.IDs[i]].maxhp < 8 || (plgain + solds[u.IDs[i]].powerlevel) /(solds[u.IDs[i]].powerlevel + 1)> 1.2 + Math.random()*.2 || (Math.random() > 0.98 || solds[u.IDs[i]].hp < 3) && solds[u.IDs[i]].rank != -1 && solds[u.IDs[i]].hp > 0) { //rare for beasts still
				solds[u.IDs[i]].hp++;
				solds[u.IDs[i]].maxhp++;
				oneup = true;
			}
			// Power is added after the toughness test, so the ratio above uses the old power, and
			// before the promotion checks, which compare new power with power minus plgain.
			solds[u.IDs[i]].powerlevel += plgain;
			if(solds[u.IDs[i]].hp <= 0) {
				solds[u.IDs[i]].active = false; //can't rank up, is dead
				H.pl(solds[u.IDs[i]].getName() + " was killed in action!");
			} else {
				H.pl(solds[u.IDs[i]].getName() + " gained " + plgain + " power and took " + u.dmgs[i] + " damage");
				if (bef && !solds[u.IDs[i]].stable) {
					H.pl(solds[u.IDs[i]].getName() + " was critically injured during battle!");
				}
				if (oneup) {
					H.pl(solds[u.IDs[i]].getName() + " also became tougher from this experience!");
				}
				// Ranks 0 to 4 are checked once, then each threshold crossed by this gain (old
				// power below it, new at or above) adds one rank, so a gain crossing two
				// thresholds promotes twice. Example: 900 to 1100 crosses only 1000.
				if(solds[u.IDs[i]].rank >= 0 && solds[u.IDs[i]].rank < 5) { //check for ranking up, beasts and demons and angels can't
					if (solds[u.IDs[i]].powerlevel >= 100 && solds[u.IDs[i]].powerlevel - plgain < 100) {
						H.pl(solds[u.IDs[i]].getName() + " has also been promoted to Squire!");
						solds[u.IDs[i]].rank++;
					}
					if (solds[u.IDs[i]].powerlevel >= 1000 && solds[u.IDs[i]].powerlevel - plgain < 1000) {
						H.pl(solds[u.IDs[i]].getName() + " has also been promoted to Soldier!");
						solds[u.IDs[i]].rank++;
					}
					if (solds[u.IDs[i]].powerlevel >= 2500  && solds[u.IDs[i]].powerlevel - plgain < 2500) {
						H.pl(solds[u.IDs[i]].getName() + " has also been promoted to Knight!");
						solds[u.IDs[i]].rank++;
					}
					if (solds[u.IDs[i]].powerlevel >= 5000 && solds[u.IDs[i]].powerlevel - plgain < 5000) {
						H.pl(solds[u.IDs[i]].getName() + " has also been promoted to Captain!");
						solds[u.IDs[i]].rank++;
					}
					if (solds[u.IDs[i]].powerlevel > 9000 && solds[u.IDs[i]].powerlevel - plgain <= 9000) {
						H.pl(solds[u.IDs[i]].getName() + " is over nine THOUSAAAAAAND!!!");
						solds[u.IDs[i]].rank++;
					}
				}
			}
		}
		return u.win;
	}
	
	/**
	 * Boosts each active, living soldier: below 3000 power two increaseSilent calls (factors 500
	 * and 300), otherwise one. A maxhp below 7 also gains 2 + 2*(1 to 4), that is 4, 6, 8 or 10,
	 * on both hp and maxhp.
	 */
	public void testMode() {
		for(int i = 0; i <= numsolds; i++){
			if(solds[i].active && solds[i].hp > 0) {
				if (solds[i].powerlevel < 3000) {
					increaseSilent(i, 500);
				}
				increaseSilent(i,300);
				if (solds[i].maxhp < 7) {
					int boost = 2 + 2*(int)(Math.random()*4+1);
					solds[i].maxhp += boost;
					solds[i].hp += boost;
				}
			}
		}
	}
	
	/**
	 * Factor 500 boost for each listed ID, with no checks on the IDs.
	 */
	public void testMode2(int[] s) {
		for(int i = 0; i < s.length; i++){
			increaseSilent(s[i], 500);
		}
		
	}
	
	/**
	 * Takes 10 to 14 hp from one soldier; active and stable are not touched.
	 */
	public void cheater(int c) {
		if (c < 0 || c > numsolds || solds[c] == null) {
			return;
		}
		solds[c].hp -= 10+(int)(Math.random()*5);
	}
	
	/**
	 * Gain is factor times the sum of combat, magic and subtlety, plus a random 5*factor to
	 * 5*factor+19. Example: factor 2 and stats summing to 12 give 24 plus 10 to 29. Promotions
	 * then follow missionUpdate's one-rank-per-threshold rule, for ranks 0 to 4 with hp above
	 * zero.
	 */
	public void increase(int j, int factor){ //factor gets multiplied by Soldier statistics and added to the power
		int gain = factor*(solds[j].combat+solds[j].magic+solds[j].subtlety)+(int)(Math.random()*20+5*factor);
		gain = solds[j].modifyPowerGain(gain);
		if (gain > 0) {
			H.pl(solds[j].getName() + " gained " + gain + " power!");
		}
		solds[j].powerlevel += gain; //cannot increase hp, that is done by battles and healing
		if(solds[j].rank < 5 && solds[j].rank >= 0 && solds[j].hp > 0) { //angels/beasts/demons don't rank up
			if (solds[j].powerlevel >= 100 && solds[j].powerlevel-gain < 100){
				solds[j].rank++; //should increment it to squire
			}
			if (solds[j].powerlevel >= 1000 && solds[j].powerlevel-gain < 1000){
				solds[j].rank++; //should increment it to soldier
			}
			if (solds[j].powerlevel >= 2500 && solds[j].powerlevel-gain < 2500){
				solds[j].rank++; //should increment it to knight
			}
			if (solds[j].powerlevel >= 5000 && solds[j].powerlevel-gain < 5000){
				solds[j].rank++; //should increment it to captain 
			}
			// 9001 here matches missionUpdate's strictly-above-9000 test.
			if (solds[j].powerlevel >= 9001 && solds[j].powerlevel-gain <= 9000){
				solds[j].rank++; //should increment it to higher captain
			}
		}
	}
	
	/**
	 * Same as increase but without the message and with only 0 to 4 random extra; factor 500 on
	 * stats summing to 12 gives 6000 plus 2500 to 2504 before modifyPowerGain.
	 */
	public void increaseSilent(int j, int factor){ //factor gets multiplied by Soldier statistics and added to the power
		int gain = factor*(solds[j].combat+solds[j].magic+solds[j].subtlety)+(int)(Math.random()*5+5*factor);
		gain = solds[j].modifyPowerGain(gain);
		solds[j].powerlevel += gain; //cannot increase hp, that is done by battles and healing
		if(solds[j].rank < 5 && solds[j].rank >= 0 && solds[j].hp > 0) { //angels/beasts/demons don't rank up
			if (solds[j].powerlevel >= 100 && solds[j].powerlevel-gain < 100){
				solds[j].rank++; //should increment it to squire
			}
			if (solds[j].powerlevel >= 1000 && solds[j].powerlevel-gain < 1000){
				solds[j].rank++; //should increment it to soldier
			}
			if (solds[j].powerlevel >= 2500 && solds[j].powerlevel-gain < 2500){
				solds[j].rank++; //should increment it to knight
			}
			if (solds[j].powerlevel >= 5000 && solds[j].powerlevel-gain < 5000){
				solds[j].rank++; //should increment it to captain
			}
			if (solds[j].powerlevel >= 9001 && solds[j].powerlevel-gain <= 9000){
				solds[j].rank++; //should increment it to higher captain
			}
		}
	}
	
	/**
	 * A null array is ignored; each ID must be within the array, while an empty slot is skipped.
	 */
	public void winners(int[] ids){ //awards power at double the above increase factor
		if (ids == null) {
			return;
		}
		for(int j = 0; j < ids.length; j++){
			if (solds[ids[j]] != null) {
				increase(ids[j], 2);
			}
		}
	}
	
	/**
	 * Identical to winners: factor 2 with a message per soldier.
	 */
	public void tooEasy(int[] ids){ //for a battle that was too easy
		if (ids == null) {
			return;
		}
		for(int j = 0; j < ids.length; j++){
			if (solds[ids[j]] != null) {
				increase(ids[j], 2);
			}
		}
	}
	
	/**
	 * Factor 1 and no message.
	 */
	public void subGain(int[] ids) {
		if (ids == null) {
			return;
		}
		for(int j = 0; j < ids.length; j++){
			if (solds[ids[j]] != null) {
				increaseSilent(ids[j], 1);
			}
		}
	}
	
	/**
	 * Deals damage first; only a survivor then gains power, may become unstable and may gain
	 * maxhp, so a soldier killed here gets the message and nothing else.
	 */
	public void increaseAndDamage(int i, int factor, int dmgnum) { //random damage from 0 to dmgnum-1
		int dmg = (int) (Math.random()*dmgnum);
		solds[i].hp -= dmg;
		if(solds[i].hp <= 0) {
			H.pl(solds[i].getName() + " was killed in action!");
		} else {
			boolean bef = solds[i].stable;
			// Unlike missionUpdate, this instability test has no rank limit; the rank limit
			// applies only to the message below.
			if (solds[i].maxhp*.4 < dmg || Math.random()*dmg > 3) {
				solds[i].stable = false;
			}
			int gain = factor*(solds[i].combat+solds[i].magic+solds[i].subtlety)+(int)(Math.random()*20+5*factor);
			gain = solds[i].modifyPowerGain(gain);
			if (gain > 0 || dmg > 0) {
				H.pl(solds[i].getName() + " gained " + gain + " power and took " + dmg + " damage!");
			}
			// About a 1.5 percent chance, or certain when hp is below 3, of one more hp and maxhp.
			if (Math.random() > 0.985 || solds[i].hp < 3) {
				solds[i].maxhp++;
				solds[i].hp++;
				H.pl(solds[i].getName() + " also became tougher from this experience!");
			}
			if (dmg > 0 && bef && !solds[i].stable && (solds[i].rank >= 0 || solds[i].rank == -2)) {
				H.pl(solds[i].getName() + " has been critically injured!");
			}
			// Power is added after the checks above and before promotions, which compare it with
			// power minus gain.
			solds[i].powerlevel += gain;
			
			if(solds[i].rank < 5 && solds[i].rank >= 0 && solds[i].hp > 0) { //angels/beasts/demons don't rank up, dead soldiers neither
				if (solds[i].powerlevel >= 100 && solds[i].powerlevel-gain < 100){
					solds[i].rank++; //should increment it to squire
				}
				if (solds[i].powerlevel >= 1000 && solds[i].powerlevel-gain < 1000){
					solds[i].rank++; //should increment it to soldier
				}
				if (solds[i].powerlevel >= 2500 && solds[i].powerlevel-gain < 2500){
					solds[i].rank++; //should increment it to knight
				}
				if (solds[i].powerlevel >= 5000 && solds[i].powerlevel-gain < 5000){
					solds[i].rank++; //should increment it to captain
				}
				if (solds[i].powerlevel >= 9001 && solds[i].powerlevel-gain <= 9000){
					solds[i].rank++; //should increment it to higher captain
				}
			}
		}
	}
	
	/**
	 * Factor 4 with 0 to 6 damage per soldier; with hosp set, sendToHospital then admits those who
	 * qualify.
	 */
	public void toughFight(int[] ids, boolean hosp){
		if (ids == null) {
			return;
		}
		for(int j = 0; j < ids.length; j++){
			if (solds[ids[j]] != null) {
				increaseAndDamage(ids[j], 4, 7); //max damage 6
			}
		}
		if (hosp) { //send injured soldiers to the hospital if they're there
			sendToHospital(ids);
		}
	}
	
	/**
	 * Factor 5 with 0 to 19 damage per soldier.
	 */
	public void badFight(int[] ids, boolean hosp){ //lots of gain, but lots of damage
		if (ids == null) {
			return;
		}
		for(int j = 0; j < ids.length; j++){
			if (solds[ids[j]] != null) {
				increaseAndDamage(ids[j], 5, 20); //max damage 19
			}
		}
		if (hosp) { //send injured soldiers to the hospital if they're there
			sendToHospital(ids);
		}
	}
	
	/**
	 * Damage is a random half share of dmglvl plus a random third share plus dmglvl/5 as an
	 * integer; dmglvl 10 gives 2 to 10. Only living soldiers are hit, the killed ones are
	 * deactivated, and the whole list goes to sendToHospital afterwards.
	 */
	public void Casualties(int[] ids, int dmglvl ) { //kills or injures those at risk (low level battle)
		if (ids == null) {
			return;
		}
		for (int i = 0; i < ids.length; i++) {
			if (solds[ids[i]].hp > 0) {
				int dmg = (int) (Math.random()*dmglvl/2 + Math.random()*dmglvl/3 + dmglvl/5);
				solds[ids[i]].hp -= dmg;
				if(solds[ids[i]].hp <= 0) {
					H.pl(solds[ids[i]].getName() + " has been killed!");
					solds[ids[i]].active = false; //dead soldiers are dead
				} else if (dmg > 0){
					// Stability is saved first so the message can tell a fresh injury from one
					// already present.
					boolean bef = solds[ids[i]].stable;
					H.p(solds[ids[i]].getName() + " took " + dmg + " damage");
					if ((solds[ids[i]].maxhp*0.4 < dmg || Math.random()*dmg > 3 ) && (solds[ids[i]].rank >= 0 || solds[ids[i]].rank == -2)) {
						solds[ids[i]].stable = false;
					}
					if (bef && !solds[ids[i]].stable) {
						H.pl(" and is now badly injured!");
					} else {
						H.pl("!");
					}
				}
			}
		}
		sendToHospital(ids);
	}
	
	/**
	 * Hands out dmg single points to random entries, so the total is exactly dmg, but points
	 * landing on dead soldiers are dropped. Example: 5 points over three soldiers might split 2,
	 * 0, 3. No hospital step follows.
	 */
	public void distributeDamage(int[] ids, int dmg ) { //distribute a fixed amount of damage at random (nominal injuries)
		if (ids == null) {
			return;
		}
		int[] dmgids = new int[ids.length];
		for (int i = 0; i < dmg; i++) {
			dmgids[(int)(Math.random()*ids.length)]++;
		}
		for (int i = 0; i < ids.length; i++) {
			if (solds[ids[i]].hp > 0) {
				solds[ids[i]].hp -= dmgids[i];
				if(solds[ids[i]].hp <= 0) {
					H.pl(solds[ids[i]].getName() + " has been killed!");
					solds[ids[i]].active = false; //dead soldiers are dead
				} else if (dmgids[i] > 0){
					boolean stb = solds[ids[i]].stable;
					H.p(solds[ids[i]].getName() + " took " + dmgids[i] + " damage");
					if ((solds[ids[i]].maxhp*0.4 < dmgids[i] || Math.random()*dmgids[i] > 3 ) && (solds[ids[i]].rank >= 0 || solds[ids[i]].rank == -2)) {
						solds[ids[i]].stable = false;
					}
					if (stb && !solds[ids[i]].stable) {
						H.pl(" and is now badly injured!");
					} else {
						H.pl("!");
					}
				}
			}
		}
	}
	
	/**
	 * Hits each living soldier off a team, active or not. The product of two random draws skews
	 * damage low: it is below dmglvl, and below half of it about 85 percent of the time.
	 */
	public void woundIdle(int dmglvl){ //damage soldiers who aren't on teams
		for(int i = 0; i <= numsolds; i++){
			if(solds[i] != null && !solds[i].onteam && solds[i].hp > 0) {
				int dmg = (int) (Math.random()*Math.random()*dmglvl); //from 0 to max minus 1, skewed toward low damage
				solds[i].hp -= dmg;
				if(solds[i].hp <= 0) {
					solds[i].active = false;
					H.pl(solds[i].getName() + " was killed during the fighting!");
				} else if (dmg > 0) {
					H.p(solds[i].getName() + " took " + dmg + " damage");
					if ((solds[i].maxhp*0.4 < dmg || Math.random()*dmg > 3) && (solds[i].rank >= 0 || solds[i].rank == -2)) {
						solds[i].stable = false;
					}
					// Reads the current flag, so a soldier already unstable before this hit also
					// gets the badly-injured wording.
					if (!solds[i].stable) {
						H.pl(" and is now badly injured!");
					} else {
						H.pl("!");
					}
					// Each damaged survivor is offered to the hospital on its own through a
					// one-element array.
					int[] vic = new int[1];
					vic[0] = i;
					sendToHospital(vic);
				}
			}
		}
	}
	
	/**
	 * Sets zero hp, inactive and off-team; updateBeasts and updateArtifacts act on soldiers whose
	 * hp is at or below zero, which this satisfies.
	 */
	public void killSoldier(int q){
		if(q < 0 || q > numsolds || solds[q] == null) {
			return;
		}
		solds[q].hp = 0;
		solds[q].active = false;
		solds[q].onteam = false;						
	}
	
	/**
	 * Gives one hp to each living, injured soldier off a team; hospital patients are onteam and so
	 * excluded.
	 */
	public void healResters () {
		for (int i = 0; i <= numsolds; i++) {
			if (!solds[i].onteam && solds[i].hp < solds[i].maxhp && solds[i].hp > 0) {
				solds[i].hp += 1;
			}
		}
	}
	
	/**
	 * Stores a new Artifact built from a's fields rather than a itself, and adds its three bonuses
	 * to combat, magic and subtlety so removeArt can subtract them again.
	 */
	public void addArt(int si, Artifact a){
		if (si < 0 || si > numsolds || solds[si] == null) {
			return;
		}
		if(solds[si].art == null){
			solds[si].art = new Artifact(a.cb, a.mb, a.sb, a.seed, a.aname, a.num, a.hname, a.holderID);
			solds[si].combat += a.cb; //updates soldier's stats
			solds[si].magic += a.mb;
			solds[si].subtlety += a.sb;
		} else{
			H.pl("Soldiers may only carry one artifact each!");
		}
	}
	
	/**
	 * Subtracts the held artifact's three bonuses, the reverse of addArt, then clears it.
	 */
	public void removeArt(int si){
		if (si < 0 || si > numsolds || solds[si] == null) {
			return;
		}
		if(solds[si].art == null){
			H.pl("That soldier does not have an artifact!");
		} else{
			solds[si].combat -= solds[si].art.cb; //removes artifact stats from soldier
			solds[si].subtlety -= solds[si].art.sb;
			solds[si].magic -= solds[si].art.mb;
			solds[si].art = null;
		}
	}
	
	/**
	 * For each held artifact: strip its combat and subtlety bonuses, scale combat (if cb is 0) and
	 * subtlety (if sb is 0) down by 1 + mb/15 when mb is positive, round to nearest, then add the
	 * bonuses back. Example: combat 9 with mb 5 becomes 9/1.333 = 6.75, rounded to 7.
	 */
	public void updateArts() {
		for (int i = 0; i <= numsolds; i ++) {
			if (solds[i].art != null) {
				solds[i].combat -= solds[i].art.cb;
				solds[i].subtlety -= solds[i].art.sb;
				if (solds[i].art.cb == 0 && solds[i].art.mb > 0) {
					solds[i].combat = (int) (solds[i].combat/(1+solds[i].art.mb/15.0)+0.5); //round to nearest
				}
				if (solds[i].art.sb == 0 && solds[i].art.mb > 0) {
					solds[i].subtlety = (int) (solds[i].subtlety/(1+solds[i].art.mb/15.0)+0.5);
				}
				solds[i].combat += solds[i].art.cb;
				solds[i].subtlety += solds[i].art.sb;
			}
		}
	}
	
	/**
	 * No ID check. Applies the Power's bonuses and toughness, then keeps maxhp at 2 or more and hp
	 * no higher than maxhp. Example: toughness -5 on maxhp 5 gives 0, raised to 2, and hp 4 drops
	 * to 2. A percent between -2.5 and -1.5 also sets medskill to -1.
	 */
	public void addPower (int sol, Power p) {
		solds[sol].combat += p.cbonus;
		solds[sol].magic += p.mbonus;
		solds[sol].subtlety += p.sbonus;
		solds[sol].maxhp += p.toughness;
		if (solds[sol].maxhp < 2) {
			solds[sol].maxhp = 2;
		}
		solds[sol].pwr = p.pwrid;
		if (solds[sol].hp > solds[sol].maxhp) {
			solds[sol].hp = solds[sol].maxhp;
		}
		if (p.percent < -1.5 && p.percent > -2.5) {
			solds[sol].medskill = -1;
		}
	}
	
	/**
	 * Sets rank -8, adds the Angel's blood bonuses and records pn as pwr; damage is danger plus a
	 * random 0 to below 2*danger, so danger 3 costs 3 to 8 hp. Death is not handled here.
	 */
	public void addAngelBlood (int sol, Angel a, int pn) {
		if (sol < 0 || sol > numsolds || solds[sol] == null || a == null) {
			return;
		}
		solds[sol].rank = -8;
		solds[sol].combat += a.getBloodCom();
		solds[sol].magic += a.getBloodMag();
		solds[sol].subtlety += a.getBloodSub();
		solds[sol].medskill += a.getBloodHeal();
		int dam = (int) (Math.random()*a.getDanger()*2) + a.getDanger();
		solds[sol].hp -= dam;
		solds[sol].pwr = pn;
	}
	/**
	 * Refuses ranks below -2 and rank -1, as isEligibleHarvest does, then adds the bonuses and
	 * deals random damage scaled by bh.danger.
	 */
	public void addHarvest (int sol, BeastHarvest bh, int bpn) {
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return;
		}
		if (solds[sol].rank < -2 || solds[sol].rank == -1) {
			return;
		}
		solds[sol].combat += bh.cbonus;
		solds[sol].magic += bh.mbonus;
		solds[sol].subtlety += bh.sbonus;
		solds[sol].medskill += bh.msbonus;
		solds[sol].maxhp += bh.hpbonus;
		solds[sol].hp -= (int) (Math.random()*2*bh.danger + bh.danger/2+1);
		// A survivor regains half of hpbonus. Under a power-granting harvest, a soldier left at hp
		// -3 to 0 is instead brought back to 1 hp with pwr bpn; lower hp stays dead.
		if (solds[sol].hp > 0) {
			solds[sol].hp += bh.hpbonus/2;
		} else if (bh.pwr  && solds[sol].hp > -4) {
			solds[sol].hp = 1;
			solds[sol].pwr = bpn;
			H.pl("The application of the " + bh.getFullName() + " has changed " + solds[sol].getName() + "!");
		}
		// Below half maxhp the soldier becomes unstable; the hospital call then admits it only if
		// sendToHospital's tests allow, which turn away the dead.
		if (solds[sol].hp*2 < solds[sol].maxhp) {
			solds[sol].stable = false;
		}
		int[] hos = new int[1];
		hos[0] = sol;
		sendToHospital(hos);
	}
	
	/**
	 * One-way link with no slot check; the beast's own field is not set, unlike assignSpirit.
	 */
	public void beastTamed(int s, int b) {
		if (s < 0 || b < 0 || s > numsolds || b > numsolds) {
			return;
		}
		solds[s].beast = b;
	}
	
	/**
	 * Four repairs per soldier, in this order: drop an owner's link to a dead or inactive
	 * companion whose clan is -3 or lower; deactivate the companion of a dead owner; clear the
	 * beast field of a dead rank -3 soldier; and for a dead clan -2 soldier with xps above -1,
	 * kill each undead getAllUndead finds and set xps to -1 so this runs once.
	 */
	public void updateBeasts(Research res) { //updates beast assignment status and the undead of fallen necromancers
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i] != null && solds[i].beast >= 0 && solds[i].rank >= 0 && ((solds[solds[i].beast].hp <= 0 || !solds[solds[i].beast].active) && solds[solds[i].beast].clan <= -3)) {
				solds[i].beast = -1;
			}
			if (solds[i] != null && solds[i].rank >= 0 && solds[i].beast >= 0 && solds[i].hp <= 0) {
				solds[solds[i].beast].active = false;
			}
			if (solds[i] != null && solds[i].rank == -3 && solds[i].hp <= 0) {
				solds[i].beast = -1;
				//void undead creators
			}
			if (solds[i] != null && solds[i].clan == -2 && solds[i].hp <= 0 && solds[i].xps > -1) {
				int[] au = getAllUndead (i);
				for (int j = 0; j < au.length; j++) {
					solds[au[j]].hp = 0;
					solds[au[j]].active = false;
					solds[au[j]].beast = -1;
				}
				solds[i].xps = -1;
			}
		}
	}
	
	/**
	 * Returns each living rank-10 soldier to the rank its power earns under the promotion
	 * thresholds: below 100 gives 0, below 1000 gives 1, below 2500 gives 2, below 5000 gives 3,
	 * up to 9000 gives 4, higher gives 5. Example: power 3000 gives 3.
	 */
	public void stripLeader() {
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i] != null && solds[i].rank == 10 && solds[i].hp > 0) {
				if (solds[i].powerlevel < 100) {
					solds[i].rank = 0;
				} else if (solds[i].powerlevel < 1000) {
					solds[i].rank = 1;
				} else if (solds[i].powerlevel < 2500) {
					solds[i].rank = 2;
				} else if (solds[i].powerlevel < 5000) {
					solds[i].rank = 3;
				} else if (solds[i].powerlevel <= 9000) {
					solds[i].rank = 4;
				} else {
					solds[i].rank = 5;
				}
			}
		}
	}
	
	public int chooseLeader(Defense def) {
		return chooseLeader(def, false);
	}
	/**
	 * Picks from the three highest-powered living soldiers with non-negative rank who are idle or
	 * on the Defense's team. One candidate is made leader directly; with two or three, the entry
	 * must match a listed ID. Returns the leader's ID, or -1 when no one qualifies.
	 */
	public int chooseLeader(Defense def, boolean showHint) {
		int sone = -1; //top-rated soldier
		int stwo = -1; //second-rated soldier
		int sthree = -1; //third-rated soldier
		int pw1 = 0; //top soldier's power
		int pw2 = 0; //second's power
		int pw3 = 0; //third's power
		for(int i = 0; i <= numsolds; i++){
			if(solds[i] != null && solds[i].rank >= 0 && (!solds[i].onteam || def.isOnTeam(i)) && solds[i].hp > 0){
				// Strict comparisons keep the earlier ID on ties, and power 0 never beats the
				// starting 0, so such soldiers are not ranked. Example: powers 50, 80, 80, 30 for
				// IDs 0 to 3 give first 1, second 2, third 0.
				if (solds[i].powerlevel > pw1) {
					sthree = stwo;
					stwo = sone;
					sone = i;
					pw3 = pw2;
					pw2 = pw1;
					pw1 = solds[i].powerlevel;
				} else if (solds[i].powerlevel > pw2) {
					sthree = stwo;
					stwo = i;
					pw3 = pw2;
					pw2 = solds[i].powerlevel;
				} else if (solds[i].powerlevel > pw3) {
					sthree = i;
					pw3 = solds[i].powerlevel;
				}
			}
		}
		if (sone == -1) { //first ID location is empty
			H.pl("There is no one currently available who is ready to take on the job!");
		} else if (stwo == -1) { //first ID location is full at least
			H.pl("The only one who can take the job now is " + getName(sone) + "!");
			printHeader();
			printSoldier(sone);
			makeLeader(sone);
			return sone;
		} else {
			H.pl("Choose one of these most qualified Soldiers:");
			printHeader();
			printSoldier(sone);
			printSoldier(stwo);
			if (sthree >= 0) {
				printSoldier(sthree);
			}
			int choiceleader = -1;
			if (showHint) {
				H.pl(" ^-------always use the ID number like this to select a soldier, team");
				H.pl("         or mission from a menu.  ID numbers never change, and are unique.");
			}
			// Repeats until the entry matches a listed ID; -1 is rejected first, so an empty third
			// place cannot be chosen.
			do {
				H.p("Enter the soldier ID of your choice: ");
				choiceleader = H.ni();
			} while (choiceleader == -1 || (choiceleader != sone && choiceleader != stwo && choiceleader != sthree));
			
			if (choiceleader == sone) {
				makeLeader(sone);
				return sone;
			} else if (choiceleader == stwo) {
				makeLeader(stwo);
				return stwo;
			} else if (choiceleader == sthree) {
				makeLeader(sthree);
				return sthree;
			} else H.pl("Invalid choice!");
		}
		return -1;
	}
	
	/**
	 * True when any living soldier holds rank 10.
	 */
	public boolean leaderPresent() {
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i] != null && solds[i].rank == 10 && solds[i].hp > 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Clan -2 is the value printSoldier labels Nec and that displayAvailable, updateBeasts and
	 * displayQualifiedNecros test for.
	 */
	public void makeNecro(int sol) {
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return;
		}
		solds[sol].clan = -2;
		solds[sol].medskill = solds[sol].medskill/2; // 0 remains 0, 1 becomes 0 (CANNOT HEAL!)
	}
	
	public boolean isAlive(int s) { // can include retired/idle soldiers
		if (s < 0 || s > numsolds || solds[s] == null) {
			return false;
		}
		if (solds[s].hp > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Turns the soldier into rank -4: active, stable, off team, with the GreaterUndead's bonuses
	 * added and hp refilled to the new maxhp; the names are replaced by adj and utype, and nec
	 * also sets clan -2.
	 */
	public void makeUndead(int sol, GreaterUndead g) {
		//add undead traits
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return;
		}
		solds[sol].rank = -4;
		solds[sol].active = true;
		solds[sol].stable = true;
		solds[sol].powerlevel += g.pbonus;
		solds[sol].combat += g.cbonus;
		solds[sol].magic += g.mbonus;
		solds[sol].subtlety += g.sbonus;
		solds[sol].maxhp += g.hbonus;
		solds[sol].hp = solds[sol].maxhp;
		solds[sol].onteam = false;
		solds[sol].cname = g.adj;
		solds[sol].sname = g.utype;
		if (g.nec) { //turn this into an army's necromancer
			solds[sol].clan = -2;
		}
	}
	
	/**
	 * -99 marks a bad ID because negative ranks are valid values.
	 */
	public int getRank(int sol) {
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return -99;
		}
		return solds[sol].rank;
	}
	
	/**
	 * Undead of necromancer nec are active rank -3 soldiers whose beast field holds nec. They are
	 * counted first, then filled, so the array is exactly sized, and none gives an empty array.
	 */
	public int[] getAllUndead(int nec) {
		int ctr = 0;
		for (int i = 0; i <= numsolds; i++){
			if (solds[i] != null && solds[i].rank == -3 && solds[i].beast == nec && solds[i].active) {
				ctr++;
			}
		}
		int[] ret = new int[ctr];
		ctr = 0;
		for (int i = 0; i <= numsolds; i++){
			if (solds[i] != null && solds[i].rank == -3 && solds[i].beast == nec && solds[i].active) {
				ret[ctr++] = i;
			}
		}
		return ret;
	}
	
	public int getClan(int sol) {
		if (sol < 0 || sol > numsolds || solds[sol] == null) {
			return -1;
		}
		return solds[sol].clan;
	}
	
	/**
	 * Needs at least one soldier; sets soldier 0's clan to -2.
	 */
	public void test1() {
		solds[0].clan = -2;
	}
	
	public void setPwrID(int s, int p) {
		if (s < 0 || s > numsolds || solds[s] == null) {
			return;
		}
		solds[s].pwr = p;
	}
	
	/**
	 * For each dead holder, a regular artifact (num >= 0) has its number returned and is removed
	 * through removeArt, while an icon (num < 0) is reported destroyed and removed without being
	 * returned. The first pass counts only regular ones, which sizes ret.
	 */
	public int[] updateArtifacts() {
		int ctr = 0;
		for(int i = 0; i <= numsolds; i++) {
			if(solds[i] != null && solds[i].art != null && solds[i].hp <=0 && solds[i].art.num >= 0) { //regular arts only
				ctr++;
			}
		}
		int[] ret = new int[ctr];
		ctr = 0;
		for(int i = 0; i <= numsolds; i++) {
			if(solds[i] != null && solds[i].art != null && solds[i].hp <=0 && solds[i].art.num >= 0) {
				ret[ctr++] = solds[i].art.num;
				removeArt(i); //update soldier
			} else if(solds[i] != null && solds[i].art != null && solds[i].hp <=0 && solds[i].art.num < 0) {
				H.pl("The " + solds[i].art.aname + " has been destroyed!");
				removeArt(i);
			}
		}
		return ret;
	}
	
	public boolean isInHospital(int s) {
		if (s < 0 || s > numsolds) {
			return false;
		}
		for (int i = 0; i <= nhos; i++) {
			if (hospital[i] == s) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True if any ID in s is a current patient.
	 */
	public boolean isInHospital(int[] s) {
		if (s == null) {
			return false;
		}
		for (int i = 0; i <= nhos; i++) {
			for (int j = 0; j < s.length; j++) {
				if (hospital[i] == s[j]) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Admits eligible soldiers not already listed: alive, active, below maxhp, and rank
	 * non-negative or -2. A stable one also needs hp/maxhp below 0.99*admitperc/100; admitperc 99
	 * on maxhp 10 gives 0.9801, so hp 9 is admitted. Unstable ones skip that test. Returns true if
	 * anyone was added.
	 */
	public boolean sendToHospital(int[] s) {
		if (s == null || s.length == 0) {
			return false;
		}
		boolean ret = false;
		for (int i = 0; i < s.length; i++) {
			if (solds[s[i]].hp <= 0 || (!solds[s[i]].active || solds[s[i]].hp >= solds[s[i]].maxhp || (solds[s[i]].rank < 0 && solds[s[i]].rank != -2))) {
				continue; //ineligible for hospital
			}
			if ((solds[s[i]].hp*1.0/solds[s[i]].maxhp >= 0.99*admitperc/100.0) && solds[s[i]].stable) {
				continue; //don't admit them if they're not gravely injured
			}
			if (solds[s[i]].rank < 0 && solds[s[i]].rank != -2) {
				continue; //undead never got there
			}
			boolean already = false;
			for (int j = 0; j <= nhos; j++) {
				if (hospital[j] == s[i]) {
					already = true;
				}
			}
			if (!already) {
				H.pl("*: " + solds[s[i]].getName() + " has been admitted to the hospital!");
				addHospital(s[i]); //entering hospital
				// Admitted soldiers are marked onteam, which keeps them out of countIdle,
				// healResters, woundIdle and getArray.
				if (!solds[s[i]].onteam) {
					solds[s[i]].onteam = true;
				}
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Same as sendToHospital without the admitperc threshold, so any eligible injured soldier is
	 * admitted.
	 */
	public boolean sendToHospitalNoPerc(int[] s) {
		if (s == null || s.length == 0) {
			return false;
		}
		boolean ret = false;
		for (int i = 0; i < s.length; i++) {
			if (solds[s[i]].hp <= 0 || (!solds[s[i]].active || solds[s[i]].hp >= solds[s[i]].maxhp || (solds[s[i]].rank < 0 && solds[s[i]].rank != -2))) {
				continue; //ineligible for hospital
			}
			if (solds[s[i]].rank < 0 && solds[s[i]].rank != -2) {
				continue; //undead never got there
			}
			boolean already = false;
			for (int j = 0; j <= nhos; j++) {
				if (hospital[j] == s[i]) {
					already = true;
				}
			}
			if (!already) {
				H.pl("*: " + solds[s[i]].getName() + " has been admitted to the hospital!");
				addHospital(s[i]); //entering hospital
				if (!solds[s[i]].onteam) {
					solds[s[i]].onteam = true;
				}
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Appends one ID with no duplicate check, refusing ranks below -2 and rank -1. When full, the
	 * array grows to twice the new index: index 10 on ten slots gives 20.
	 */
	public void addHospital(int s) {
		if (s < 0 || s > numsolds || solds[s].rank < -2 || solds[s].rank == -1) {
			return;
		}
		nhos++;
		if (nhos >= hospital.length) {
			int[] temp = new int[2*nhos];
			for (int i = 0; i < nhos; i++) {
				temp[i] = hospital[i];
			}
			hospital = temp;
		}
		hospital[nhos] = s;
	}
	
	/**
	 * Asks for an admit value of 1 to 99 and a discharge value of 1 to 100; if admit exceeds
	 * discharge both are discarded and the old values stay.
	 */
	public void setHosPerc() {
		H.pl("Select a percentage (from 1 to 99) of percent health to admit soldiers.");
		H.pl("NOTE: Critically injured soldiers will always be admitted. This is");
		H.pl("a threshold below which active but injured soldiers will be admitted.");
		int ap = H.ni("Enter an integer percentage: ");
		while (ap < 1 || ap > 99) {
			ap = H.ni("Please enter an integer between 1 and 100: ");
		}
		H.pl("Select a percentage (from 1 to 100) of percent health to discharge soldiers.");
		H.pl("Note that critically injured soldiers will never be discharged.");
		int dp = H.ni("Enter an integer percentage: ");
		while (dp < 1 || dp > 100) {
			dp = H.ni("Please enter an integer between 1 and 100: ");
		}
		if (ap > dp) {
			H.pl("Admitting soldiers that are immediate candidates for discharge is not permitted.");
		} else {
			admitperc = ap;
			dischargeperc = dp;
		}
	}
	
	/**
	 * Copy of the current patients, nhos + 1 long and empty when there are none.
	 */
	public int[] getHosList() {
		int[] ret = new int[nhos+1];
		for (int i = 0; i <= nhos; i ++) {
			ret[i] = hospital[i];
		}
		return ret;
	}
	
	public void printPatients() {
		printHeader();
		for (int i = 0; i <= nhos; i++) {
			printSoldier(hospital[i]);
		}
	}
	
	/**
	 * Runs one hospital turn and returns an array whose slot 0 is bedtemp[0] plus the total
	 * healing cost, followed by the IDs of discharged or dead patients. bedtemp[1..] holds two
	 * values per bed: a skill value whose hundreds are whole HP healed and whose remainder is a
	 * percent chance of one more, then a percent chance to restabilize. Each meds row is an [ID,
	 * value] pair.
	 */
	public int[] healing(int[] bedtemp, HealCost hc, int[][] meds, TeamList tl, Pending p) { //integer array where first number is resmon and remaining are bed qualities
		int resmon = bedtemp[0];
		// Beds go into a fresh array, so the skill cuts below do not reach the caller's bedtemp.
		int[] beds = new int[bedtemp.length-1];
		for (int i = 1; i < bedtemp.length; i++) {
			beds[i-1] = bedtemp[i];
		}
				
		for (int i = 0; i <= numsolds; i++) {
			// Ranks -1 and -3 or below regain stability before the sort, so they are not grouped
			// with the critical patients.
			if (!solds[i].stable && (solds[i].rank == -1 || solds[i].rank <= -3)) { //undead restabilize, beasts too
				solds[i].stable = true;
			}
		}
		
		// Bubble sort placing unstable patients first, then larger missing hp first within each
		// group, so those patients get the beds first.
		for (int i = 0; i <= nhos; i++) { //sort from most to least injured, group unstables together
			for (int j = 0; j < nhos; j++) {
				Soldier s1 = solds[hospital[j]];
				Soldier s2 = solds[hospital[j+1]];
				if (s1.stable == s2.stable && s2.maxhp-s2.hp > s1.maxhp-s1.hp || s1.stable && (!s2.stable)) { //switch them
					int temp = hospital[j];
					hospital[j] = hospital[j+1];
					hospital[j+1] = temp;
				}
			}
		}
		
		int totalmoneys = 0;
		int nheals;
		// nheals is the last patient index that gets a bed. Example: three beds (six values) and
		// five patients (nhos 4) give nheals 2, so patients 0 to 2 are treated.
		if (beds.length/2 >= nhos+1) {
			nheals = nhos;
		} else {
			nheals = beds.length/2-1;
		}
		
		if (nhos > -1) {
			H.pl("Report from the hospital:");
		}
		for (int i = 0; i <= nheals; i ++) { //heal all soldiers that can be healed
			boolean stab = solds[hospital[i]].stable;
			if (!solds[hospital[i]].stable) {
				// A patient still unstable after the roll has its bed's skill cut to a fifth to an
				// eighth when above 3.
				solds[hospital[i]].stable = beds[2*i+1]/100.0 > Math.random(); //roll to restabilize
			}
			if (!solds[hospital[i]].stable) {
				if (beds[2*i] > 3) {
					beds[2*i] /= (int)(Math.random()*4+5); // reduced to 1/5 to 1/8 of the skill level
				}
			}
			
			// Example: skill 250 gives 2 HP plus a 50 percent chance of a third. A patient who
			// began this turn unstable gets no whole HP, even after stabilizing, but keeps the
			// fractional chance.
			int maxheal = beds[2*i]/100; //base healing amount (truncation here)
			if (!stab) {
				maxheal = 0;
			}
			if (Math.random() < (beds[2*i]%100)/100.0) {
				maxheal++; //this is the fractional part
			}
			int tmpheal = maxheal;
			
			if ((solds[hospital[i]].maxhp - solds[hospital[i]].hp) < tmpheal) {
				tmpheal = solds[hospital[i]].maxhp - solds[hospital[i]].hp; //shouldn't usually be necessary
			}
			
			// HealCost gives back the amount it can actually provide in slot 0 and its cost in
			// slot 1; the cost is summed into ret[0].
			int[] tmphealarray = hc.getHealLimit(tmpheal); //returns stripped version if needed, combined with above
			tmpheal = tmphealarray[0]; //real healing amount, corrected to what crests can do and what they cost
			totalmoneys += tmphealarray[1];
			
			if (!stab && solds[hospital[i]].stable) {
				H.pl(solds[hospital[i]].getName() + " was in critical condition but has stabilized!");
			}
			if (tmpheal > 0) {
				H.p( solds[hospital[i]].getName() + " has been healed by " + tmpheal + " HP");
				if (hc.usedMagic) {
					H.pl(" using magic!");
				} else {
					H.pl(".");
				}
			} else if (solds[hospital[i]].stable) {
				H.pl(solds[hospital[i]].getName() + " is in stable condition in the hospital.");
			}
			if (!solds[hospital[i]].stable) {
				H.pl(solds[hospital[i]].getName() + " is in critical condition despite medical care!");
			}
			
			solds[hospital[i]].hp += tmpheal;
		}
		// nhos - nheals patients went without a bed.
		if (nheals < nhos) {
			if (nhos-nheals == 1) {
				H.pl("One soldier was not provided a bed at the hospital.");
			} else {
				H.pl((nhos-nheals) + " soldiers were not provided beds at the hospital! Build more beds!");
			}
		}
		
		// Natural healing for living soldiers who are inactive or in the village: unstable ones
		// with negative rank other than -2 stabilize, other unstable ones lose 0 to 6 hp.
		// Survivors below maxhp may then recover one hp, with better odds the closer they are to
		// full.
		for (int i = 0; i <= numsolds; i ++) { //heal injured/active soldiers that can be healed naturally
			if (solds[i].hp > 0 && ((!solds[i].active) || isInVillage(i, tl, p))) {
				if (!solds[i].stable) {
					if (solds[i].rank < 0 && solds[i].rank != -2) {
						solds[i].stable = true;
					} else {
						solds[i].hp -= (int)(Math.random()*5  + Math.random()*2);
						if(solds[i].hp <= 0) {
							H.pl(solds[i].getName() + " has died from injuries previously sustained!");
						}
					}
				}
				if (solds[i].hp < solds[i].maxhp && solds[i].hp > 0) {
					// Ranks -1 and -3 or below gain one hp outright and may gain another from the
					// chances below.
					if (solds[i].hp < solds[i].maxhp && (solds[i].rank == -1 || solds[i].rank <= -3)) { //undead and beasts always heal
						solds[i].hp += 1;
					}
					// Odds by remaining gap: 1 missing gives 25 percent, up to 3 gives 20, up to 6
					// gives 10, and larger gaps 5 percent only for rank 0 or above or -2.
					if (solds[i].hp+1 == solds[i].maxhp) {
						if (Math.random() < 0.25) {
							solds[i].hp += 1;
						}
					} else if (solds[i].hp+3 >= solds[i].maxhp) {
						if (Math.random() < 0.20) {
							solds[i].hp += 1;
						}
					} else if (solds[i].hp+6 >= solds[i].maxhp) {
						if (Math.random() < 0.10) {
							solds[i].hp += 1;
						}
					} else if (solds[i].rank >= 0 || solds[i].rank == -2) { //self-healing ability
						if (Math.random() < 0.05) {
							solds[i].hp += 1;
						}
					}
				}
			} else if (!solds[i].stable && solds[i].hp > 0 && Math.random() < 0.25) {
					// Unstable soldiers away from the village lose one hp a quarter of the time.
					solds[i].hp -= 1;
					if (solds[i].hp == 0) {
						H.pl(solds[i].getName() + " has died from battle wounds while on mission!");
					}
			}
		}
		
		// Two passes over the same discharge test: the first sizes ret, the second fills it and
		// marks each leaving slot with -1.
		int retlen = 1;
		for (int i = 0; i <= nhos; i ++) {
			// The 0.999 factor puts the bar slightly under the chosen percentage. Example: 100%
			// gives 0.999, so only full health qualifies. Dead patients always leave, and unstable
			// (critically injured) ones stay.
			if (solds[hospital[i]].stable && solds[hospital[i]].hp*1.0/solds[hospital[i]].maxhp >= dischargeperc*0.999/100.0 || solds[hospital[i]].hp <= 0) {
				retlen++;
			}
		}
		int[] ret = new int[retlen];
		ret[0] = totalmoneys + resmon;
		
		retlen = 1;
		for (int i = 0; i <= nhos; i ++) {
			if (solds[hospital[i]].stable && solds[hospital[i]].hp*1.0/solds[hospital[i]].maxhp >= dischargeperc*0.999/100.0 || solds[hospital[i]].hp <= 0) {
				ret[retlen] = hospital[i];
				if (solds[hospital[i]].hp > 0) {
					H.pl(solds[hospital[i]].getName() + " has been discharged from the hospital!");
				}
				hospital[i] = -1;
				retlen++;
			}
		}
		
		// Each -1 found shifts the tail left by one; repeating the sweep nhos + 1 times closes
		// gaps left by consecutive -1 entries, after which nhos drops by the number removed.
		for (int i = 0; i <= nhos; i++) {
			for (int j = 0; j <= nhos; j++) {
				if (hospital[j] == -1) { //rearrange array
					for (int k = j; k < nhos; k++) {
						hospital[k] = hospital[k+1];
					}
				}
			}
		}
		
		// retlen is one more than the number removed, since slot 0 of ret holds money.
		nhos -= retlen - 1;
		
		// Thresholds 10, 40, 70 and 90 raise ranks 1 to 8 to 6, 7, 8 and 9; several can apply at
		// once, so value 75 takes rank 2 to 8 in one call. Rank 0 and rank 10 are not changed.
		for (int i = 0; i < meds.length; i++) {
			if (meds[i][1] >= 10 && solds[meds[i][0]].rank < 6 && solds[meds[i][0]].rank > 0) {
				H.pl(solds[meds[i][0]].getName() + " has been promoted to the medical rank of Intern!");
				solds[meds[i][0]].rank = 6;
			}
			if (meds[i][1] >= 40  && solds[meds[i][0]].rank < 7 && solds[meds[i][0]].rank > 0) {
				H.pl(solds[meds[i][0]].getName() + " has been promoted to the medical rank of Medic!");
				solds[meds[i][0]].rank = 7;
			}
			if (meds[i][1] >= 70  && solds[meds[i][0]].rank < 8 && solds[meds[i][0]].rank > 0) {
				H.pl(solds[meds[i][0]].getName() + " has been promoted to the medical rank of Doctor!");
				solds[meds[i][0]].rank = 8;
			}
			if (meds[i][1] >= 90  && solds[meds[i][0]].rank < 9 && solds[meds[i][0]].rank > 0) {
				H.pl(solds[meds[i][0]].getName() + " has been promoted to the medical rank of Surgeon!");
				solds[meds[i][0]].rank = 9;
			}
		}
		// Waits for Enter only when patients remain or someone left.
		if (nhos > -1 || ret.length > 1) {
			H.p("Report complete.  Press [Enter] to continue.");
			H.in.nextLine();
		}
		return ret;
	}
	
	/**
	 * Appends a soldier built by Soldier(file, v3, v4), growing the array like
	 * addSoldier(Soldier); no ID is returned, but the new one is num() - 1.
	 */
	public void addSoldier(String file, boolean v3, boolean v4) { //load soldier from file
		numsolds++;
		if (numsolds == solds.length){ //if the array is full, expand it by a factor of 2
			Soldier[] temps = new Soldier[numsolds*2];
			for (int i = 0; i < numsolds; i++) {
				temps[i] = solds[i];
			}
			solds = temps;
		}
			
		solds[numsolds] = new Soldier(file, v3, v4);
	}
	
	/**
	 * Replaces each held artifact with the ArtifactList object of the same number, scanning
	 * entries 1 through getCtr; afterwards soldier and list refer to one object, so a change made
	 * through either is seen by both.
	 */
	public void loadArtifacts(ArtifactList al) {
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i] != null && solds[i].art != null) {
				for (int j = 1; j <= al.getCtr(); j++) {
					if (al.getArtifact(j) != null) {
						if (al.getArtifact(j).num == solds[i].art.num) {
							solds[i].art = al.getArtifact(j);
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilds each held icon from the AngelIcon at index -1-num (num -1 uses entry 0), then
	 * restores the holder's name and ID.
	 */
	public void loadIcons (AngelIcon[] ai, int ain) {
		for (int i = 0; i <= numsolds; i++) {
			if (solds[i].art != null && solds[i].art.num < 0) {
				solds[i].art = ai[-1-solds[i].art.num].getArt();
				solds[i].art.hname = solds[i].getName();
				solds[i].art.holderID = i;
			}
		}
	}
	
	/**
	 * Example: nhos 1 with admit 99, discharge 100 and patients 4 and 7 gives 1 99 100 4 7
	 * followed by a space; LoadHosData reads this layout back.
	 */
	public String getHosData() {
		String ret = nhos + " " + admitperc + " " + dischargeperc + " "; // patient count, admit and discharge thresholds, then patient IDs
		for (int i = 0; i <= nhos; i++) {
			ret += hospital[i] + " ";
		}
		return ret;
	}
	
	/**
	 * Reads the getHosData layout: each number is the run of characters Num.isNum accepts, and
	 * ctr++ steps over the single separator after it. Each number must be followed by another
	 * character, which getHosData's trailing space provides; otherwise charAt reads past the end.
	 */
	public void LoadHosData(String file) {
		String number = "";
		int ctr = 0;
		while (Num.isNum(file.charAt(ctr))) {
			number += file.charAt(ctr);
			ctr++;
		}
		
		nhos = Num.toInt(number);
		number = "";
		
		ctr++;
		while (Num.isNum(file.charAt(ctr))) {
			number += file.charAt(ctr);
			ctr++;
		}
		
		admitperc = Num.toInt(number);
		number = "";
		
		ctr++;
		while (Num.isNum(file.charAt(ctr))) {
			number += file.charAt(ctr);
			ctr++;
		}
		
		dischargeperc = Num.toInt(number);
		
		// The new array has ten spare slots beyond the loaded patients for later admissions.
		hospital = new int[nhos+10];
		for (int i = 0; i <= nhos; i++) {
			number = "";
			ctr++;
			while (Num.isNum(file.charAt(ctr))) {
				number += file.charAt(ctr);
				ctr++;
			}
			hospital[i] = Num.toInt(number);
		}
	}
}
