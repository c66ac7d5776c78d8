/**
 * Holds one job's true requirements (comreq, magreq, subreq), their display values (cdisp, mdisp,
 * sdisp), a rank letter, a client label, a reward, a month limit and a day count. Each constructor
 * fills these from a different source: random rolls from a country and bias, a rival's number and
 * rank, an Artifact, a Spell, a BeastHarvest, a Rival's team, or a saved text line read character
 * by character. Most constructors then derive display values and rank from the requirements. The
 * two print methods write one fixed-width table row through H, and generateFactor rolls a random
 * multiplier from which requirements are nonzero.
 */
public class Mission {
	public int comreq;
	public int magreq;
	public int subreq;
	public int cdisp;
	public int mdisp;
	public int sdisp;
	/**
	 * Private; only getRNum exposes it, and its meaning depends on the constructor: a random
	 * magnitude, the rival number, the spell power, lvl + 10, the artifact-derived value, or 0
	 * when a line is parsed without a seed.
	 */
	private int seed;
	public char mrank;
	public int reward;
	public int limit;
	public int time;
	public boolean taken;
	public String client;
	
	/**
	 * bias is the chance of taking the high seed range of 50000 to 499999; otherwise nested rolls
	 * pick one of four other ranges.
	 */
	public Mission(String country, double bias) {
		//Generate seed
		if (Math.random() < bias)
			seed = 50000 + (int)(Math.random() * 450000);
		else if (Math.random() > 0.40)
			seed = (1 + (int)(Math.random() * 30000)) * (1 + (int)(Math.random() * 3));
		else if (Math.random() > 0.30)
			seed = 5000 + (int)(Math.random() * 20000);
		else if (Math.random() > 0.40)
			seed = 1 + (int)(Math.random() * 5000);
		else
			seed = 75000 + (int)(Math.random() * 100000);
		
		//Generate reqs
		do {
		// (int)(Math.random() * 2) is 0 or 1, so half the time combat is dropped. For seed 10000 a
		// kept value is 10000 to 15000 plus up to ±1000 of noise.
		comreq = ((int)(seed * (1 + Math.random() * 0.5)) +
				(int)((Math.random() - 0.5) * (seed / 5))) * (int)(Math.random() * 2);
		// The multiplier is 1 only when the roll is at least 0.625, so magic is kept about 37.5%
		// of the time; for subreq the cutoff is about 0.714, keeping it about 28.6% of the time.
		magreq = (seed + (int)((Math.random()- 0.5) * (seed / 10))) * (int)(Math.random() * 1.6);
		subreq =(seed + (int)((Math.random() - 0.5) * (seed / 12))) * (int)(Math.random() * 1.4);
		
		// Subterfuge is cut to 50–100% when it appears together with another requirement.
		if ((comreq > 0 || magreq > 0) && subreq > 0)
			subreq = (int)((0.5 + Math.random() * 0.5) * subreq);
		} while(comreq == 0 && magreq == 0 && subreq == 0);
		
		// Only when both are present, 20% of the time the combat and magic values trade places.
		if (Math.random() < 0.20 && magreq > 0 && comreq > 0) {
			int swap = comreq;
			comreq = magreq;
			magreq = swap;
		}
		
		// Display scales by 0.95–1.10 (0.85–1.20 for sub) and truncates to a multiple of 10. For
		// example, 12345 × 1.0 gives 1234 after dividing by 10, which becomes 12340.
		cdisp = (int)((comreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		mdisp = (int)((magreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		sdisp = (int)((subreq * (0.85 + Math.random() * 0.35)) / 10) * 10;
		
		int highest = cdisp;
		if (mdisp > highest) highest = mdisp;
		if (sdisp > highest) highest = sdisp;
		
		// Rank comes from the largest display value, not the true one, so the noise can push a
		// mission across a threshold.
		if (highest < 5000) mrank = 'D';
		else if (highest < 20000) mrank = 'C';
		else if (highest < 50000) mrank = 'B';
		else if (highest < 100000) mrank = 'A';
		else mrank = 'S';
		
		//Generate length limit
		limit = (int)(Math.random() * Math.random() * 7);
		
		//Reward
		reward = (int)((seed / 2 + Math.random() * 10) * (3 + Math.random() * 2));
		
		// A mission that needs all three gets an extra 0.5 to 1.5 times seed.
		if (comreq > 0 && subreq > 0 && magreq > 0)
			reward += (int)((0.5 + Math.random()) * seed);
		
		//Rare mission from the empress with a higher reward
		if (Math.random() < 0.01) {
			client = "Empress Isabel";
			reward = (int)(reward * 1.5);
		}
		//Named country
		else if (Math.random() < 0.8) {
			client = country;
		}
		//Named clan
		else
			do {
				// Rerolled until at most 18 characters, the width printMission pads client to.
				client = (names.ClanName() + " " + names.Name());
			} while (client.length() > 18);
		
		// Keeps reward within the six-digit column printMission pads to; an oversized reward
		// becomes 949,999 to 999,999.
		if (reward >= 1000000) reward = 999999 - (int)(Math.random() * 50000);
		// For example, reward 240000 adds 2 + 4 to the base of 2–9, giving 8–15 days.
		time = 2 + (int)(Math.random() * 8) + (reward / 120000) + (reward / 50000);
		// Days beyond 30 are compressed by a third, so 39 becomes 33.
		if (time >= 30) time = 30 + (time - 30) / 3;
		taken = false;
	}
	
	
	/**
	 * Builds a rival mission; the rival number goes into seed, and reward stores rrank rather than
	 * money.
	 */
	public Mission(int rnum, int rrank, int rtravel) {
		//used to generate a mission against a rival
		seed = rnum;
		
		// One 0/1 multiplier keeps combat half the time; magic's two multipliers keep it about a
		// quarter of the time. Subterfuge has no multiplier, so it is positive whenever rrank is
		// positive.
		comreq = (int)(Math.random() * rrank * 100000 + rrank * 150000) * (int)(Math.random() * 2);
		magreq = (int)(Math.random() * rrank * 50000 + rrank * 120000 + Math.random() * rrank * 50000) * (int)(Math.random() * 2) * (int)(Math.random() * 2);
		subreq = (int)(Math.random() * rrank * 100000 + rrank * 40000);
		
		// The label's prefix records which of combat and magic survived the rolls.
		if (comreq == 0 && magreq == 0) client = "Scout Rival #" + rnum;
		else if (comreq > 0 && magreq == 0) client = "Skirmish Rival #" + rnum;
		else if (comreq == 0 && magreq > 0) client = "Scry Rival #" + rnum;
		else client = "Raid Rival #" + rnum;
		
		cdisp = (int)((comreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		mdisp = (int)((magreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		sdisp = (int)((subreq * (0.85 + Math.random() * 0.35)) / 10) * 10;
		
		int highest = cdisp;
		if (mdisp > highest) highest = mdisp;
		if (sdisp > highest) highest = sdisp;
		
		if (highest < 5000) mrank = 'D';
		else if (highest < 20000) mrank = 'C';
		else if (highest < 50000) mrank = 'B';
		else if (highest < 100000) mrank = 'A';
		else mrank = 'S';
		
		limit = (int)(Math.random() * Math.random() * 7);
		// Travel counts twice, so rtravel 3 gives 8 plus 0–14 days.
		time = 2 * rtravel + 2 + (int)(Math.random() * 15);
		
		reward = rrank;
		taken = false;
	}
	
	public int getRNum() {
		return seed;
	}
	
	/**
	 * Sets a nonpositive reward to 1 as a side effect, then sums random terms. With combat and
	 * magic present and subreq at most 100000, the result is 0.20–0.35.
	 */
	public double generateFactor() {
		if (reward <= 0) reward = 1;
		double ret = 0.05 + Math.random() * 0.05;
		if (subreq > 100000) ret += 0.03 + Math.random() * 0.05;
		if (comreq > 0) ret += 0.05 + Math.random() * 0.05;
		if (magreq > 0) ret += 0.10 + Math.random() * 0.10;
		return ret;
	}
	
	
	public Mission(Artifact artifact) {		
		int aseed = artifact.seed;
		// When the artifact's seed is below 2, the sum of its three bonuses stands in for it.
		if (aseed < 2) aseed = artifact.cb + artifact.mb + artifact.sb;
		
		int highest = artifact.cb;
		if (artifact.mb > highest) highest = artifact.mb;
		if (artifact.sb > highest) highest = artifact.sb;
		
		// Grows with the square of the largest bonus. For aseed 5 and highest 3: 100000 +
		// 18000–27000 + 0–30000, giving 118000–157000.
		seed = (int) (Math.random() * 30000 + 20000 * aseed + (2000 + Math.random() * 1000) * highest * highest);
		
		comreq = seed + artifact.cb * 5000;
		magreq = seed + artifact.mb * 5000;
		subreq = (int)(seed / (2 + Math.random())) + artifact.sb * 20000;
		
		// The compound += narrows the double result back to int.
		if (Math.random() < 0.5)
			comreq += (Math.random() * 0.2 * seed);
		else
			magreq += (Math.random() * 0.2 * seed);
		
		highest = comreq;
		if (magreq > highest) highest = magreq;
		if (subreq> highest) highest = subreq;
		
		if (highest < 25000) mrank = 'C';
		else if (highest < 50000) mrank = 'B';
		else if (seed < 100000) mrank = 'A';
		else mrank = 'S';
		
		// Display values are the exact requirements here, with no noise.
		cdisp = comreq;
		mdisp = magreq;
		sdisp = subreq;
		
		reward = artifact.num;
		limit = (int)(Math.random() * ( aseed / 4 ) + Math.random() * 2 + 1);
		time = (int)(Math.random() * aseed + ( aseed / 2 ) + 3 + Math.random() * artifact.sb * 2);
		
		client = artifact.aname;
		
		taken = false;
		
	}
	
	public Mission(Spell spell) {
		seed = spell.power;
		int numzeros;
		do {
			numzeros = 0;
			// The multiplier (int)(Math.random() * 2.80) is 0 about 36% of the time, 1 about 36%,
			// and 2 about 29%. The loop retries until at most one requirement is zero.
			comreq = (int)(Math.random() * seed / 10.0 + (seed / 10) + 200000) * (int)(Math.random() * 2.80);
			magreq = (int)(Math.random() * seed / 10.0 + (seed / 10) + 120000) * (int)(Math.random() * 2.80);
			subreq = (int)(Math.random() * seed / 10.0 + (seed / 50) + 70000) * (int)(Math.random() * 2.80);
			if (comreq == 0) numzeros++;
			if (magreq == 0) numzeros++;
			if (subreq == 0) numzeros++;
		} while (numzeros > 1);
			
		reward = spell.power;
		
		cdisp = (int)((comreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		mdisp = (int)((magreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		sdisp = (int)((subreq * (0.85 + Math.random() * 0.35)) / 10) * 10;
		
		if (cdisp >= 100000 || mdisp >= 1000000 || sdisp >= 100000)
			mrank = 'S';
		else if (cdisp >= 50000 || mdisp >= 500000 || sdisp >= 50000)
			mrank = 'A';
		else
			mrank = 'B';
		
		limit = (int)(2 + Math.random() * 4);
		time = (int)(10 + Math.random() * 10 + Math.random() * 5 + Math.random() * 5);
		client = spell.getName();
		taken = false;
	}


	public Mission(BeastHarvest bh) {
		reward = bh.id;
		seed = bh.lvl + 10;
		comreq = (int)(Math.random() * (seed * 800) + (seed * 12000) + 10000 + bh.lvl * 7500 + bh.lvl * bh.lvl * 500);
		magreq = (int)(Math.random() * (seed * 800) + (seed * 10000) + 10000 + bh.lvl * 6000 + bh.lvl * bh.lvl * 300);
		subreq = (int)(Math.random() * (seed * 300) + (seed * 4000) + 10000 + bh.lvl * 3000 + bh.lvl * bh.lvl * 30);
		
		// These are chained chances: combat gets the boost 20% of the time, magic about 20%,
		// subterfuge about 19.8%, and in about 40% of cases none is boosted.
		if (Math.random() < 0.20)
			comreq += (int)(Math.random() * (seed * 3000) + (seed * 10000) + 3000 + bh.lvl * bh.lvl * 250);
		else if (Math.random() < 0.25)
			magreq += (int)(Math.random() * (seed * 3000) + (seed * 12000) + 3000 + bh.lvl * bh.lvl * 200);
		else if (Math.random() < 0.33)
			subreq += (int)(Math.random() * (seed * 300) + (seed * 9000) + 1000 + bh.lvl * bh.lvl * 50);
		
		cdisp = (int)((comreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		mdisp = (int)((magreq * (0.95 + Math.random() * 0.15)) / 10) * 10;
		sdisp = (int)((subreq * (0.85 + Math.random() * 0.35)) / 10) * 10;
		
		if (cdisp >= 100000 || mdisp >= 1000000 || sdisp >= 100000)
			mrank = 'S';
		else if (cdisp >= 50000 || mdisp >= 500000 || sdisp >= 50000)
			mrank = 'A';
		else
			mrank = 'B';
		
		limit = (int)(2 + Math.random() * 4);
		// Higher beast levels raise both the fixed seed / 3 part and the random 0..seed part of
		// the day count.
		time = (int)(Math.random() * 10 + Math.random() * 5 + seed / 3 + (int)(Math.random() * seed)) + 2;
		client = "Hunt the " + bh.source;
		taken = false;
	}
	
	public Mission(Rival r) {
		int[] enemy = r.getRandTeam();
		// A missing or empty team yields a placeholder with rank 'F' and -1 requirements.
		if(enemy == null || enemy.length == 0){
			comreq = -1;
			magreq = -1;
			subreq = -1;
			
			mrank = 'F';
			reward = 0;
			limit = 0;
			time = 0;
			taken = false;
		}
		else{
			// A nonempty team must hold at least three entries, read as combat, magic and
			// subterfuge.
			comreq = enemy[0];
			magreq = enemy[1];
			subreq = enemy[2];
			
			
			// Magic is dropped 33% of the time; otherwise subterfuge is dropped about half the
			// time, about 33.5% overall.
			if(Math.random() < 0.33){
				magreq = 0;
			}
			else if(Math.random() < 0.5){
				subreq = 0;
			}
			
			if ( comreq > 99999 || magreq > 99999 || subreq > 99999)
				mrank = 'S';
			else if ( comreq > 49999 || magreq > 49999 || subreq > 49999)
				mrank = 'A';
			else
				mrank = 'B';
			
			reward = 0;
			limit = 0;
			time = 0;
			// Unlike every other constructor, this one marks the mission as already taken when a
			// team exists.
			taken = true;
		}
		cdisp = comreq;
		mdisp = magreq;
		sdisp = subreq;

	}
	
	/**
	 * Pads the index to 4 characters, client to 18, each display value to 7, and reward to 6. "
	 * $" and "s   $" have the same length, so columns line up for both "Month" and "Months".
	 */
	public void printMission(int i) {
		H.p(i);
		for (int q = (Integer.toString(i)).length(); q < 4; q++) H.p(" ");
		H.p(mrank + "   " + client);
		for (int q = (client).length(); q < 18; q++) H.p(" ");
		for (int q = (Integer.toString(cdisp)).length(); q < 7; q++) H.p(" ");
		H.p(cdisp + " ");
		for (int q = (Integer.toString(mdisp)).length(); q < 7; q++) H.p(" ");
		H.p(mdisp + " ");
		for (int q = (Integer.toString(sdisp)).length(); q < 7; q++) H.p(" ");
		H.p(sdisp + " ");
		if (limit >= 0 && limit <= 9) H.p(" ");
		H.p(limit + " Month");
		if (limit == 1) H.p("    $");
		else H.p("s   $");
		for (int q = (Integer.toString(reward)).length(); q < 6; q++) H.p(" ");
		H.pl(reward + "  " + time + " days");
	}
	
	public void printMissionNoReward(int i) {
		H.p(i);
		for (int q = (Integer.toString(i)).length(); q < 4; q++) H.p(" ");
		H.p(mrank + "   " + client);
		// Same row as printMission but without the reward column; client is padded to 22 instead.
		for (int q = (client).length(); q < 22; q++) H.p(" ");
		for (int q = (Integer.toString(cdisp)).length(); q < 7; q++) H.p(" ");
		H.p(cdisp + " ");
		for (int q = (Integer.toString(mdisp)).length(); q < 7; q++) H.p(" ");
		H.p(mdisp + " ");
		for (int q = (Integer.toString(sdisp)).length(); q < 7; q++) H.p(" ");
		H.p(sdisp + "   ");
		if (limit >= 0 && limit <= 9) H.p(" ");
		H.p(limit + " Month");
		if (limit == 1) H.p("  ");
		else H.p("s ");
		H.pl(" " + time + " days");
	}
	
	
	/**
	 * Reads fields separated by one character each: a leading number, a second number when tid is
	 * set, rank, limit, time, a seed when readSeed is set, reward, a taken flag, the three
	 * requirements, the three display values, a name length and then the name. For example, "7 A 3
	 * 12 5000 0 20000 0 5000 20000 0 5000 5 Place" with both flags false. A line shorter than
	 * expected throws StringIndexOutOfBoundsException.
	 */
	public Mission(String file, boolean tid, boolean readSeed){
		String number = "";
		int ctr = 0;
		
		//Leading number
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		
		if(tid){
			number = "";
			// With tid set, the second number replaces the first; neither is stored.
			ctr++;
			while(Num.isNum(file.charAt(ctr))){
				number += file.charAt(ctr);
				ctr++;
			}
		}
		
		ctr++;
		mrank = file.charAt(ctr);
		
		ctr++;
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		limit = Num.toInt(number);
		
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		time = Num.toInt(number);
		
		if(readSeed){
			number = "";
			ctr++;
			while(Num.isNum(file.charAt(ctr))){
				number += file.charAt(ctr);
				ctr++;
			}
			seed = Num.toInt(number);
		}
		else{
			seed = 0;
		}
		
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		reward = Num.toInt(number);
		
		number = "";
		
		ctr++;
		if(file.charAt(ctr) == '1') taken = true;
		else taken = false;
		// Steps past the flag character and the separator that follows it.
		ctr += 2;
		
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		comreq = Num.toInt(number);
		
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		magreq = Num.toInt(number);
		

		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		subreq = Num.toInt(number);

		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		cdisp = Num.toInt(number);

		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		mdisp = Num.toInt(number);

		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		sdisp = Num.toInt(number);

		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number += file.charAt(ctr);
			ctr++;
		}
		
		//Length of the client name that follows
		int namelen = Num.toInt(number);
		
		client = "";
		
		for(int i = 0; i < namelen; i++){
			// The pre-increment skips the separator before the first name character.
			client += file.charAt(++ctr);
		}
	}
	
	
	/**
	 * Prints 20 sample rows from the random constructor with bias 0.5.
	 */
	public static void main(String[] args) {
		for (int i = 1; i <= 20; i++) {
		Mission m = new Mission("Place", 0.5);
		m.printMission(i);
		}
	}

}
