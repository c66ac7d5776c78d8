/**
 * Tracks a squad of soldiers by ID and keeps each member's combat, magic and subtlety scores (stat
 * times powerlevel) in parallel arrays whose used part runs from index 0 to nummem. addMember,
 * removeMember and updateTeam change those arrays and then call calculate, which turns the scores
 * into cpower, mpower and spower scaled by the team work factor twf. sort orders each score array
 * separately from highest to lowest, so calculate's position-based weights favour the strongest
 * values. The string constructor rebuilds a team from text and then calls updateTeam to pull
 * current stats from the SoldierList.
 */
public class Team {
	public int[] members = new int[10];
	public int[] memc = new int[10];
	public int[] memm = new int[10];
	public int[] mems = new int[10];
	
	/**
	 * nummem is the index of the last member, so -1 means an empty team and the member count is
	 * nummem+1.
	 */
	public int nummem = -1;
	public int cpower = 0;
	public int mpower = 0;
	public int spower = 0;
	public double twf = 1;//team work factor
	public boolean onmission;
	public int missionwins = 0;
	public int missionfails = 0;
	public String tname = "";
	public Team(){
		onmission = false;
	}
	public Team(String newname) {
		onmission = false;
		tname = newname;
	}
	/**
	 * Copies the scalars, then gives this team its own arrays sized from t and copies only the
	 * used entries 0..nummem.
	 */
	public Team(Team t){
		nummem = t.nummem;
		cpower = t.cpower;
		mpower = t.mpower;
		spower = t.spower;
		missionwins = t.missionwins;
		missionfails = t.missionfails;
		tname = t.tname;
		twf = t.twf;
		onmission = t.onmission;
		members = new int[t.members.length];
		memc = new int[t.members.length];
		memm = new int[t.members.length];
		mems = new int[t.members.length];
		for(int i = 0; i <= nummem; i++){
			members[i] = t.members[i];
			memc[i] = t.memc[i];
			memm[i] = t.memm[i];
			mems[i] = t.mems[i];
		}
	}
	/**
	 * Growth example: adding the 11th member makes nummem 10, equal to the length, so all four
	 * arrays grow to 20 and keep their first 10 entries.
	 */
	public void addMember(Soldier s, int id) {
		nummem++;
		//enlarge each array if necessary
		if(nummem == members.length) {
			int[] temp1 = new int[nummem*2];
			int[] temp2 = new int[nummem*2];
			int[] temp3 = new int[nummem*2];
			int[] temp4 = new int[nummem*2];
			for(int i = 0; i < nummem; i++) {
				temp1[i] = members[i];
				temp2[i] = memc[i];
				temp3[i] = memm[i];
				temp4[i] = mems[i];
			}
			members = temp1;
			memc = temp2;
			memm = temp3;
			mems = temp4;
		}
		
		members[nummem] = id;
		memc[nummem] = s.combat*s.powerlevel;
		memm[nummem] = s.magic*s.powerlevel;
		mems[nummem] = s.subtlety*s.powerlevel;
		sort();
		calculate();
	}
	public void removeMember(Soldier sr, int sid) {
		//remove this member from the team
		for(int i = 0; i < nummem; i++) {
			if(sid == members[i]) {
				for(int j = i; j < nummem; j++) {
					members[j] = members[j+1];
				}
			}
			// Score arrays are matched by value rather than by the ID's position, because sort
			// reorders each of them separately from members.
			if(sr.combat*sr.powerlevel == memc[i]) {
				for(int j = i; j < nummem; j++) {
					memc[j] = memc[j+1];
				}
			}
			if(sr.magic*sr.powerlevel == memm[i]) {
				for(int j = i; j < nummem; j++) {
					memm[j] = memm[j+1];
				}
			}
			if(sr.subtlety*sr.powerlevel == mems[i]) {
				for(int j = i; j < nummem; j++) {
					mems[j] = mems[j+1];
				}
			}
			
		}
		
		//shrink the team (may reduce teamwork factor)
		nummem--;
		// twf drops by 0.2 only while it is above 1 and the leaving soldier's rank is non-negative
		// or one of -2, -4, -6 or -8.
		if(twf > 1 && (sr.rank >= 0 || sr.rank == -2 || sr.rank == -4 || sr.rank == -6 || sr.rank == -8)) twf -= 0.2;
		
		if(nummem <= 0) {//team dissolved
			twf = 1;
		}
		
		calculate();
	}
	public void updateTeam(SoldierList sl) {
		// Each member is looked up by ID, so the SoldierList must hold every ID in members.
		for(int i = 0; i <= nummem; i++) {
			Soldier temp = sl.getSoldier(members[i]);
			if(temp.hp <= 0 || !temp.active) {
				removeMember(temp, members[i]);
				// removeMember shifts the next entry into slot i, so i is stepped back to check
				// that entry too.
				i--;
			}
			else {
				memc[i] = temp.powerlevel*temp.combat;
				memm[i] = temp.powerlevel*temp.magic;
				mems[i] = temp.powerlevel*temp.subtlety;
			}
		}
		sort();
		calculate();
	}
	public boolean isOnTeam(int s){
		for(int i = 0; i <= nummem; i++){
			if(members[i] == s)
				return true;
		}
		return false;
	}
	public void sort(){
		// Bubble sort, descending: nummem+1 passes over adjacent pairs, each array swapped on its
		// own, so memc[0] is the highest combat score whoever owns it.
		for(int i = 0; i <= nummem; i++){
			for(int j = 0; j < nummem; j++){
				if(memc[j] < memc[j+1]){
					int thing = memc[j+1];//need to include id as well obviously!
					memc[j+1] = memc[j];
					memc[j] = thing;
				}
				if(memm[j] < memm[j+1]){
					int thing = memm[j+1];
					memm[j+1] = memm[j];
					memm[j] = thing;
				}
				if(mems[j] < mems[j+1]){
					int thing = mems[j+1];
					mems[j+1] = mems[j];
					mems[j] = thing; 
				}
			}
		}
	}
	public void calculate(){
		cpower = 0;
		mpower = 0;
		spower = 0;
		for(int i = 0; i <= nummem; i++){
			// Combat weight is 2/(2+i), truncated: with twf 1 and memc {100, 60}, 100*2/2 = 100
			// plus 60*2/3 = 40 gives cpower 140.
			cpower += (int)(twf*(((double)memc[i])*2)/(2+i));
			// Uses integer division: with 4 members nummem is 3, so (3+1)/2 = 2 and indices 0 to 2
			// count, each weighted 3/(3+i).
			if(i <= (nummem+1)/2)//only the stronger half counts for magic
				mpower += (int)(twf*(((double)memm[i])*3)/(3+i));
			// Each score is divided by the member count and truncated, giving roughly the average:
			// mems {90, 30} with twf 1 gives 45 + 15 = 60.
			spower += (int)(twf*mems[i]/(nummem+1));
		}
	}
	public void print(){
		H.p("Team "+tname+" with "+(nummem+1)+" members!  Soldier IDs: ");
		for(int i = 0; i <= nummem; i++){
			H.p(members[i]+"  ");
		}
		H.pl();
	}
	/**
	 * Reads fields separated by one character: two numbers that are discarded, the name length and
	 * that many name characters, twf, wins, fails, an on-mission flag character, one more skipped
	 * character, the member count and then each member ID.
	 */
	public Team(String file, SoldierList sl){
		//load in the team data from a piece of string
		String number = "";
		int ctr = 0;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		int nch = Num.toInt(number);
		tname = "";
		ctr++;
		for(int i = 0; i < nch; i++){
			tname += file.charAt(ctr++);
		}
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		twf = Num.toDouble(number);
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		missionwins = Num.toInt(number);
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		missionfails = Num.toInt(number);
		ctr++;
		// Only the character '1' sets the flag; any other character leaves it false.
		if(file.charAt(ctr) == '1')
			onmission = true;
		else
			onmission = false;
		ctr++;
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		nummem = Num.toInt(number)-1;
		// Arrays are sized to the count plus 9, so addMember has spare room before it needs to
		// grow them.
		members = new int[nummem+10];
		memc = new int[nummem+10];
		memm = new int[nummem+10];
		mems = new int[nummem+10];
		int i = 0;
		while(i <= nummem){
			number = "";
			while(true){
				// ctr advances before each read, which skips the separator ahead of every ID; the
				// ID ends at the first character Num.isNum rejects.
				ctr++;
				if(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
				}
				else{
					members[i] = Num.toInt(number);
					break;
				}
			}
			i++;
		}
		
		// Scores are not in the text, so updateTeam fills them from the SoldierList, drops dead or
		// inactive members, then sorts and calculates.
		updateTeam(sl);//also load in their bonuses
	}
}
