/**
 * Models one rival: the seeded constructor rolls its teams, five defense pools with head counts,
 * hp and distance from its rank, and the string constructor rebuilds the same state field by field
 * from saved text. True values sit beside disp* estimates; setDisps scatters the estimates,
 * updateDisps pulls them toward the truth as known rises, and monthlyDrift lowers known. Combat
 * calls such as damage, the damage*Def family and detectCurse wear down teams and pools. Then
 * regroup folds idle teams into weak defenses, and stillAlive turns teams, then foreign intel,
 * into hp until hp is non-negative or the rival is zeroed out.
 */
public class Rival 
{
	public int rank;
	public int numteams;
	/**
	 * One row per team: columns 0 to 4 are the COM, MAG, SUB, member count and per-member HP
	 * values that printForReal labels. Column 5 is -1 while idle and -2 once regroup or stillAlive
	 * has folded the team; disappearRandomTeam sets it to 0.
	 */
	public int[][] teams;
	/**
	 * Zero marks a destroyed rival: stillAlive sets it, and updateDisps and testStillAlive test
	 * for it.
	 */
	public int avgpower;
	public int hp;
	/**
	 * cdef to fdef hold each defense pool's total power, while ncdef to nfdef below hold the head
	 * counts the damage*Def methods roll against.
	 */
	public int cdef;
	public int mdef;
	public int pdef;
	public int idef;
	public int fdef;
	public int ncdef;
	public int nmdef;
	public int npdef;
	public int nidef;
	public int nfdef;
	
	/**
	 * Estimates that printRival and printRivalSummary show in place of the true values.
	 */
	public int dispteams;
	public int disppower;
	public int dispcdef;
	public int dispmdef;
	public int disppdef;
	public int dispidef;
	public int dispfdef;
	
	public int distance;
	/**
	 * Intelligence level from 0 to 1; at 1 every disp value equals its true value.
	 */
	public double known;
	
	public String rname;
	public String cfname;
	public boolean atWar;
	
	/**
	 * Index of the last used teamwatcher slot, so -1 means empty and the entry count is watchers +
	 * 1.
	 */
	public int watchers;
	public int[] teamwatcher;
	
	/**
	 * rl is read only by randomName, to avoid a noun an existing rival already uses.
	 */
	public Rival(int seed, Rival[] rl)		//Seed is analogous to rank
	{
		atWar = false;
		watchers = -1;
		
		teamwatcher = new int[10];
		
		
		// The team count below is 2s + s*s/2 + 10 plus 0 to 9; seed 4 gives 26 to 35 teams.
		rank = seed;
		
		
	//Gen team info
		numteams = (seed * 2) + ((seed * seed) / 2) + 10 + (int)(Math.random() * 10);
		
		// Seed 1 gives 100000 plus 0 to 999; seed 2 gives about 229739 plus 0 to 1999.
		int temppower = (int)(100000 * Math.pow(seed, 1.2)) + (int)(Math.random() * 1000 * seed);
		avgpower = temppower;
		
		// Seed 4 gives 80 plus 0 to 27.
		hp = (seed * 20) + (int)(Math.random() * (20 + 2 * seed));
		
		teams = new int[numteams][6];
		for(int q = 0; q < numteams; q++)
		{
			// The q / (3 * numteams) term adds up to just under a third, so higher-index teams
			// come out stronger, with a multiplier from 0.6 up to about 1.26.
			teams[q][0] = (int)(temppower * (.6 + Math.random() * .33 + q / (numteams * 3.0)));
			teams[q][1] = (int)(teams[q][0] * (.5 + Math.random() * .6));
			// Member count lands in 1 to 11, weighted toward small teams by the product of two
			// randoms.
			teams[q][3] = (int)(1 + Math.random() * 3 + Math.random() * Math.random() * 8);
			// Each member lowers the SUB share by 0.04; an 11-member team keeps only 0.01 to 0.21
			// of its COM.
			teams[q][2] = (int)((teams[q][0] * (Math.random() * .2 + .45 - teams[q][3] / 25.0)));
			// At rank 1 with power near 100000, log10 is about 5, giving 12 + 0..4 + 0 + 1, so 13
			// to 17.
			teams[q][4] = (int)(Math.random() * 5  + 2 * (Math.log10(temppower + 1) + 1) + (int)(Math.random() * rank) + rank);
			teams[q][5] = -1;		//Not deployed
		}
		
	//Gen def info
		int tempdef = (int)(Math.pow(seed, 1.5) * 100000 * (.85 + Math.random() * .2));
		
		// Military defense always gets the largest base share, while internal and foreign intel
		// can fall to a tenth of tempdef.
		cdef = (int)(tempdef * (.8 + Math.random() * .3));
		mdef = (int)(tempdef * (.6 + Math.random() * .4));
		pdef = (int)(tempdef * (.5 + Math.random() * .5));
		idef = (int)(tempdef * (.1 + Math.random() * .3));
		fdef = (int)(tempdef * (.1 + Math.random() * .4));
		
		
		// Seed 1 gives ncdef 20 to 39; every head count grows linearly with seed.
		ncdef = (int)(Math.random() * 20 + 5 * (seed + 1) + 10);
		nmdef = (int)(Math.random() * 20 + 4 * (seed + 1) + 5);
		npdef = (int)(Math.random() * 15 + 3 * (seed + 1));
		nidef = (int)(Math.random() * 10 + 2 * (seed + 1));
		nfdef = (int)(Math.random() * 10 + 2 * (seed + 1));
		
		// Seed 4 gives 4 + 8 + k * 3 + 8 with k from 1 to 4, so 23 to 32 days.
		distance = seed + onefive(seed) + ((int)(Math.random() * 4 + 1) * (2 + (seed / 4))) + 8;

	//Gen Rival name
		rname = randomName(rl);
		cfname = names.ClanName();

	//Finish with preliminary knowledge about clan
		setDisps();
	}
	
	//Rebuilds a rival from its saved text form
	public Rival(String file)
	{
		// Each numeric field is the run of characters Num.isNum accepts, followed by exactly one
		// separator, except three after rank. The order must match the saved text exactly, and a
		// non-numeric character must follow the last team value, or charAt runs past the end and
		// throws StringIndexOutOfBoundsException.
		String number = "";
		
		int ctr = 0;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		rank = Num.toInt(number);
		
		
		number = "";
		ctr += 3;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
			
		cdef = Num.toInt(number);
			
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
			
		mdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
			
		pdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
			
		idef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
			
		fdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		ncdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		nmdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		npdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		nidef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		nfdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		dispteams = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		disppower = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		dispcdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		dispmdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		disppdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		dispidef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		dispfdef = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		distance = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		known = Num.toDouble(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		avgpower = Num.toInt(number);
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		hp = Num.toInt(number);
		
		number = "";
		ctr++;
		// Only the character '1' sets atWar; any other character leaves it false.
		if(file.charAt(ctr) == '1')
			atWar = true;
		else
			atWar = false;
		
		number = "";
		// The two steps pass the flag character and one separator to reach the name length digits.
		ctr++;ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		// Names are length-prefixed: the pre-increment in the loop skips the separator after the
		// digits and then takes exactly strlen characters, so a name may contain digits or
		// separator characters.
		int strlen = Num.toInt(number);
	//Get rival name
		rname = "";
		for(int i = 0; i < strlen; i++)
		{
			ctr++;
			rname = rname + file.charAt(ctr);
		}
		
		number = "";
		// ctr sits on the last name character, so two steps pass it and one separator.
		ctr++;ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		strlen = Num.toInt(number);
		
		cfname = "";
		for(int i = 0; i < strlen; i++)
		{
			ctr++;
			cfname = cfname + file.charAt(ctr);
		}
		
		number = "";
		ctr++;ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		// watchers is saved as the last index, so watchers + 1 entries follow, and the array keeps
		// nine spare slots for addTeamWatcher.
		watchers = Num.toInt(number);
		
		teamwatcher = new int[watchers + 10];
		for(int i = 0; i <= watchers; i++)
		{
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teamwatcher[i] = Num.toInt(number);
		}
		
		number = "";
		ctr++;
		for(; Num.isNum(file.charAt(ctr)); ctr++)
			number = number + file.charAt(ctr);
		numteams = Num.toInt(number);
		
		// Six values per team follow, in column order 0 to 5.
		teams = new int[numteams][6];
		
		for(int i = 0; i < numteams; i++)
		{
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teams[i][0] = Num.toInt(number);
			
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teams[i][1] = Num.toInt(number);
			
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teams[i][2] = Num.toInt(number);
			
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teams[i][3] = Num.toInt(number);
			
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teams[i][4] = Num.toInt(number);
			
			
			number = "";
			ctr++;
			for(; Num.isNum(file.charAt(ctr)); ctr++)
				number = number + file.charAt(ctr);
			teams[i][5] = Num.toInt(number);
		}
	}
	
	public void printRivalSummary()
	{
		// Shows dispteams, the player's count, not numteams.
		H.pl(rname + "   Rank " + rank + ", " + hp + "HP  and " + dispteams + " teams.");
	}
	
	public void printRival()
	{
		H.pl(rname + " (Led by the " + cfname + " clan):");
		H.pl("Rank " + rank + ", " + dispteams + " Combat Teams with average of " + disppower + " combat rating");
		// known * 4 is truncated: 0.3 gives 1 and 0.74 gives 2, and only exactly 1.0 reaches 4.
		// Values outside 0 to 1.24 reach the default line.
		switch((int)(known * 4))
		{
		case 0:
			H.pl("Little is known about this mysterious Rival.");
			break;
		case 1:
			H.pl("Few stories about this Rival have made it back.");
			break;
		case 2:
			H.pl("You have some idea as to the true strength of this Rival.");
			break;
		case 3:
		case 4:
			H.pl("Your intelligence on this Rival is quite thorough.");
			break;
		default:
			H.pl("There is something strange about this place.");
			break;
		}
		H.pl("Strength of civilian populace and infrastructure (HP): " + hp);
		H.pl("Estimated travel time from here to there: " + distance + " days");
		H.pl("Approximate Defense ratings (best guesses):");
		H.pl("Military defenses:  " + dispcdef);
		H.pl("Magical defenses:   " + dispmdef);
		H.pl("Perimeter scouting: " + disppdef);
		H.pl("Internal security:  " + dispidef);
		H.pl("Foreign intel:      " + dispfdef);
	}
	
	public void printForReal()
	{
		// Same layout as printRival, but with true values and a line per team row, including
		// emptied ones.
		H.pl(rname + " (Led by the " + cfname + " clan):");
		H.pl("Rank " + rank + ", " + numteams + " Combat Teams with average of " + avgpower + " combat rating");
		H.pl("Strength of civilian populace and infrastructure (HP): " + hp);
		H.pl("Estimated travel time from here to there: " + distance + " days");
		H.pl("Approximate Defense ratings (best guesses):");
		H.pl("Military defenses:  " + cdef);
		H.pl("Magical defenses:   " + mdef);
		H.pl("Perimeter scouting: " + pdef);
		H.pl("Internal security:  " + idef);
		H.pl("Foreign intel:      " + fdef);
		for(int i = 0; i < numteams; i++)
		{
			H.pl("Team #" + i + ": " + teams[i][3] + " members (COM:" + 
			teams[i][0] + " MAG:" + teams[i][1] + " SUB:" + teams[i][2] + " HP:" + teams[i][4] + ")");
		}
	}
	
	public void setDisps()
	{
		// Each estimate is its true value times 0.3 to 1.3, so cdef 100000 shows as 30000 to
		// 129999; only dispteams is exact. The seeded constructor calls this last because it reads
		// the values rolled just before and resets known.
		known = 0;
		dispteams = numteams;
		disppower = (int)(avgpower * (Math.random() + .3));
		dispcdef = (int)(cdef * (Math.random() + .3));
		dispmdef = (int)(mdef * (Math.random() + .3));
		disppdef = (int)(pdef * (Math.random() + .3));
		dispidef = (int)(idef * (Math.random() + .3));
		dispfdef = (int)(fdef * (Math.random() + .3));
	}
	
	public void monthlyDrift()
	{
		// Only known falls; the disp values stay put, so a later updateDisps closes each gap by a
		// larger fraction.
		known -= Math.random() * .03;
		if(known < 0)
			known = 0;
	}
	
	public void updateDisps(double inc)
	{
		// The known == 1 check also keeps 1 - preknown below from being zero.
		if(avgpower == 0 || known == 1)
		{
			return;
		}
		double preknown = known;
		// Reaching 1 snaps every estimate to its true value rather than interpolating.
		if(known + inc >= 1)
		{
			known = 1;
			disppower = avgpower;
			dispcdef = cdef;
			dispmdef = mdef;
			disppdef = pdef;
			dispidef = idef;
			dispfdef = fdef;
			return;
		}
		
		known = known + inc;
		// Each estimate closes the fraction inc / (1 - preknown) of its remaining gap: known 0.5
		// and inc 0.25 close half, so 60000 toward 100000 becomes 80000. dispteams is not touched
		// here.
		disppower = disppower + (int)((avgpower - disppower) * (inc / (1 - preknown)));
		dispcdef = dispcdef + (int)((cdef - dispcdef) * (inc / (1 - preknown)));
		dispmdef = dispmdef + (int)((mdef - dispmdef) * (inc / (1 - preknown)));
		disppdef = disppdef + (int)((pdef - disppdef) * (inc / (1 - preknown)));
		dispidef = dispidef + (int)((idef - dispidef) * (inc / (1 - preknown)));
		dispfdef = dispfdef + (int)((fdef - dispfdef) * (inc / (1 - preknown)));
	}
	
	public void regroup()		//Makes rivals with too much overhead and too few defenders bring their teams in
	{
		// Thresholds scale with rank; rank 3 needs cdef 30000, mdef 24000 and pdef 15000. Each
		// pass folds one team into the first short pool in the order military, magic, perimeter.
		int tn = numteams - 1;
		while((cdef < (10000 * rank) || mdef < (8000 * rank) || pdef < (5000 * rank))) 
		{
			// Stops when every row has been examined or no team has members, even if defenses stay
			// short.
			if(tn < 0 || teamsLeft() <= 0)
				break;
			
			// Deployed, folded and empty rows are skipped, and tn moves down on every path, so
			// each row is examined at most once.
			if(teams[tn][5] != -1 || teams[tn][3] <= 0)
			{
				tn--;
				continue;
			}
			
			if(cdef < (10000 * rank))
			{
				cdef += teams[tn][0];
				ncdef += teams[tn][3];
			}
			else if(mdef < (8000 * rank))
			{
				mdef += teams[tn][1];
				nmdef += teams[tn][3];
			}
			else
			{
				pdef += teams[tn][2];
				npdef += teams[tn][3];
			}
			if(watchers >= 0)
				H.pl("Team #" + tn + " from " + rname + " disbanded to fortify defenses.");
			// The team's members also raise hp one for one.
			hp += teams[tn][3];
			for(int i = 0; i < 5; i++)
				teams[tn][i] = 0;
			teams[tn][5] = -2;
			if(dispteams > 0) dispteams--;
			tn--;
		}
		
	}
	
	public boolean stillAlive() //Called right after a battle to check to see if there is still anything alive
	{
		// Absorbs rows from the highest index down while hp is negative, whatever column 5 holds,
		// so deployed teams are absorbed too; hp of exactly 0 counts as alive.
		int tn = numteams - 1;
		while(hp < 0)
		{
			if(tn < 0)
				break;
			// A team wiped in battle or folded by regroup has no members and was uncounted then.
			if(dispteams > 0 && teams[tn][3] > 0) dispteams--;
			hp += teams[tn][3];
			// A quarter of each power column moves into defenses, with SUB feeding both perimeter
			// and internal. Member counts are quartered with the remainder to ncdef: 7 members
			// give ncdef 4 and nmdef, npdef and nidef 1 each.
			cdef += (teams[tn][0] / 4);
			ncdef += (teams[tn][3] / 4) + (teams[tn][3] % 4);
			mdef += (teams[tn][1] / 4);
			nmdef += (teams[tn][3] / 4);
			pdef += (teams[tn][2] / 4);
			npdef += (teams[tn][3] / 4);
			idef += (teams[tn][2] / 4);
			nidef += (teams[tn][3] / 4);
			for(int i = 0; i < 5; i++)
				teams[tn][i] = 0;
			teams[tn][5] = -2;
			tn--;
		}
		// Foreign intel is spent the same way, as the last reserve once every row is gone.
		if(hp < 0)
		{
			hp += nfdef;
			cdef += fdef / 4;
			ncdef += nfdef / 4 + nfdef % 4;
			mdef += fdef / 4;
			nmdef += nfdef / 4;
			pdef += fdef / 4;
			npdef += nfdef / 4;
			idef += fdef / 4;
			nidef += nfdef / 4;
			fdef = 0;
			nfdef = 0;
		}
		// The avgpower check makes destruction happen once; later calls with negative hp return
		// true, and testStillAlive reports such a rival as dead.
		if(hp < 0 && avgpower > 0)
		{
			cdef = 0;
			mdef = 0;
			pdef = 0;
			idef = 0;
			fdef = 0;
			ncdef = 0;
			nmdef = 0;
			npdef = 0;
			nidef = 0;
			nfdef = 0;
			dispcdef = 0;
			dispmdef = 0;
			disppdef = 0;
			dispidef = 0;
			dispfdef = 0;
			numteams = 0;
			dispteams = 0;
			avgpower = 0;
			disppower = 0;
			H.pl(rname + " has been destroyed once and for all!");
			return false;
		}
		return true;
	}
	
	public boolean testStillAlive()
	{
		// False only when both hp and avgpower are at or below zero.
		if(hp <= 0 && avgpower <= 0)
			return false;
		return true;
	}
	
	public int teamsLeft() 
	{
		int ret = 0;
		// Deployed teams count here as long as they have members.
		for(int i = 0; i < numteams; i++)
			if(teams[i][3] > 0)
				ret++;
		return ret;
	}
	
	public int idleTeamsLeft() 
	{
		int ret = 0;
		for(int i = 0; i < numteams; i++)
			if(teams[i][3] > 0 && teams[i][5] == -1)
				ret++;
		return ret;
	}
	
	public void disappearRandomTeam()
	{
		// Any idle row is eligible, even one with no members.
		int ctr = 0;
		for(int i = 0; i < numteams; i++)
			if(teams[i][5] == -1)
				ctr++;
		if(ctr == 0)
			return;
		ctr = (int)(Math.random() * ctr) + 1;
		for(int i = 0; i < numteams; i++)
		{
			// The pick r from 1 to ctr is spent one idle row at a time, so r = 2 selects the
			// second idle row.
			if(teams[i][5] == -1 && --ctr <= 0)
			{
				// Column 5 becomes 0 as well, so the row leaves the idle set; dispteams and hp are
				// unchanged.
				for(int j = 0; j < 6; j++)
					teams[i][j] = 0;
				break;
			}
		}
	}
	
	public String randomName(Rival[] rl)
	{
		String temp = "The ";
		
		// A random prefix and one of 27 adjectives come first; only the noun is checked for
		// repeats.
		switch((int)(Math.random() * 5))
		{
		case 0:
			temp = temp + "Village of ";
			break;
		case 1:
			temp = temp + "Fortress of ";
			break;
		case 2:
			temp = temp + "Castle of ";
			break;
		case 3:
			temp = temp + "Stronghold of ";
			break;
		case 4:
			temp = temp + "Citadel of ";
			break;
		}
		
		switch((int)(Math.random() * 27))
		{
		case 0:
			temp = temp + "Burning ";
			break;
		case 1:
			temp = temp + "Windy ";
			break;
		case 2:
			temp = temp + "Mighty ";
			break;
		case 3:
			temp = temp + "Silver ";
			break;
		case 4:
			temp = temp + "Golden ";
			break;
		case 5:
			temp = temp + "Ancient ";
			break;
		case 6:
			temp = temp + "Angry ";
			break;
		case 7:
			temp = temp + "Hungry ";
			break;
		case 8:
			temp = temp + "Wicked ";
			break;
		case 9:
			temp = temp + "Rushing ";
			break;
		case 10:
			temp = temp + "Bloody ";
			break;
		case 11:
			temp = temp + "Smoking ";
			break;
		case 12:
			temp = temp + "Glaring ";
			break;
		case 13:
			temp = temp + "Broken ";
			break;
		case 14:
			temp = temp + "Flying ";
			break;
		case 15:
			temp = temp + "Looming ";
			break;
		case 16:
			temp = temp + "Weeping ";
			break;
		case 17:
			temp = temp + "Ashen ";
			break;
		case 18:
			temp = temp + "Barren ";
			break;
		case 19:
			temp = temp + "Towering ";
			break;
		case 20:
			temp = temp + "Smoldering ";
			break;
		case 21:
			temp = temp + "Patient ";
			break;
		case 22:
			temp = temp + "Hidden ";
			break;
		case 23:
			temp = temp + "Secret ";
			break;
		case 24:
			temp = temp + "Shadowy ";
			break;
		case 25:
			temp = temp + "Swift ";
			break;
		case 26:
			temp = temp + "Armored ";
			break;
		default:
			temp = temp + "Silly ";
			break;
		}
		
		// A noun is drawn again until no existing rival's name contains it.
		String noun = getNoun();
		while(containsName(rl, noun)) noun = getNoun();
		
		temp = temp + noun;
		
		return temp;
	}
	
	public boolean containsName(Rival[] list, String s)
	{
		// Null entries are skipped, so a partly filled array works; the match is by substring, so
		// "The Castle of Silver Dragons" blocks "Dragons".
		for(int i = 0; i < list.length; i++)
			if(list[i] != null && list[i].rname.contains(s))
				return true;
		return false;
	}
	
	public String getNoun()
	{
		String temp = "";
		// Thirty-six nouns, one per value 0 to 35.
		switch((int)(Math.random() * 36))
		{
		case 0:
			temp = temp + "Dragons";
			break;
		case 1:
			temp = temp + "Dreams";
			break;
		case 2:
			temp = temp + "Ice";
			break;
		case 3:
			temp = temp + "Storms";
			break;
		case 4:
			temp = temp + "Towers";
			break;
		case 5:
			temp = temp + "Lights";
			break;
		case 6:
			temp = temp + "Stone";
			break;
		case 7:
			temp = temp + "Jaws";
			break;
		case 8:
			temp = temp + "Eyes";
			break;
		case 9:
			temp = temp + "Pain";
			break;
		case 10:
			temp = temp + "Nails";
			break;
		case 11:
			temp = temp + "Horns";
			break;
		case 12:
			temp = temp + "Claws";
			break;
		case 13:
			temp = temp + "Walls";
			break;
		case 14:
			temp = temp + "Veils";
			break;
		case 15:
			temp = temp + "Fires";
			break;
		case 16:
			temp = temp + "Clouds";
			break;
		case 17:
			temp = temp + "Arms";
			break;
		case 18:
			temp = temp + "Demons";
			break;
		case 19:
			temp = temp + "Spirits";
			break;
		case 20:
			temp = temp + "Jewels";
			break;
		case 21:
			temp = temp + "Anvils";
			break;
		case 22:
			temp = temp + "Feathers";
			break;
		case 23:
			temp = temp + "Sands";
			break;
		case 24:
			temp = temp + "Trees";
			break;
		case 25:
			temp = temp + "Horses";
			break;
		case 26:
			temp = temp + "Tigers";
			break;
		case 27:
			temp = temp + "Trumpets";
			break;
		case 28:
			temp = temp + "Mountains";
			break;
		case 29:
			temp = temp + "Blades";
			break;
		case 30:
			temp = temp + "Spears";
			break;
		case 31:
			temp = temp + "Lanterns";
			break;
		case 32:
			temp = temp + "Crowns";
			break;
		case 33:
			temp = temp + "Nights";
			break;
		case 34:
			temp = temp + "Watchers";
			break;
		case 35:
			temp = temp + "Spies";
			break;
		default:
			temp = temp + "Teletubbies";
			break;
		}
		
		return temp;
	}
	
	public static int onefive(int num)
	{
		// Truncated num to the power 1.5: 4 gives 8 and 5 gives 11.
		return (int)(num * Math.sqrt(num));
	}
	
	public void damage(int tnum, int avgdmg)
	{
		// Indexes outside the table are ignored.
		if(tnum < 0 || tnum >= numteams || teams[tnum] == null)
			return;
		int killed = 0;
		// The member count is reduced only after the loop, so each member gets exactly one roll,
		// and a kill needs random * avgdmg above column 4; an avgdmg at or below that value kills
		// no one.
		for(int q = 0; q < teams[tnum][3]; q++)
		{
			if((Math.random() * avgdmg) > teams[tnum][4])
			{
				H.pl("Enemy confirmed killed.");
				killed++;
				if((teams[tnum][3] - killed) >= 1)
				{
					// Each kill strips about 1 / (survivors + 1) of each power, scaled by 0.8 to
					// 1.4: 5 members with COM 10000 lose about 1428 to 2500 COM on the first kill.
					teams[tnum][0] -= (int)(teams[tnum][0] * (1.0 / ((teams[tnum][3] - killed + 1) * (.8 + Math.random() * .6))));
					teams[tnum][1] -= (int)(teams[tnum][1] * (1.0 / ((teams[tnum][3] - killed + 1) * (.8 + Math.random() * .6))));
					teams[tnum][2] -= (int)(teams[tnum][2] * (1.0 / ((teams[tnum][3] - killed + 1) * (.8 + Math.random() * .6))));
				}
				else if((teams[tnum][3] - killed) == 0)
				{
					teams[tnum][0] = 0;
					teams[tnum][1] = 0;
					teams[tnum][2] = 0;
					H.pl("Enemy Team #" + tnum + " has been wiped out!");
					// dispteams drops once, when the last member dies.
					dispteams--;
				}
			}
		}
		teams[tnum][3] -= killed;
	}
	
	public void damageCDef(double prob)
	{
		int killed = 0;
		// ncdef keeps its starting count through the loop, so every defender present at the start
		// rolls once against prob.
		for(int i = 0; i < ncdef; i++)
		{
			if(Math.random() < prob)
			{
				killed++;
				// The denominator runs from 0.7 to 0.7 * ncdef + 0.7. With ncdef 10 and a draw of
				// 0.5 it is 4.2, so 50000 loses 11904, while a draw near zero removes more than
				// all of cdef, which the clamp below zeroes.
				cdef -= (int)(cdef * (1.0 / (ncdef * Math.random() * .7 + .7)));
				H.pl("Enemy defender from " + rname + " confirmed killed.");
			}
		}
		ncdef -= killed;
		// More than three military deaths cost one hp; magic costs one above two, and the other
		// three pools cost none.
		if(killed > 3) hp--;
		if(ncdef == 0 || cdef < 0)		//In case rounding errors ever get out of hand
			cdef = 0;
	}
	
	public void damageMDef(double prob)
	{
		int killed = 0;
		for(int i = 0; i < nmdef; i++)
		{
			if(Math.random() < prob)
			{
				killed++;
				mdef -= (int)(mdef * (1.0 / (nmdef * Math.random() * .7 + .7)));
				H.pl("Enemy defender from " + rname + " confirmed killed.");
			}
		}
		nmdef -= killed;
		// Magic losses cost hp at a lower death count than military ones.
		if(killed > 2) hp--;
		if(nmdef == 0 || mdef < 0)		//In case rounding errors ever get out of hand
			mdef = 0;
	}
	
	public void damagePDef(double prob)
	{
		int killed = 0;
		for(int i = 0; i < npdef; i++)
		{
			if(Math.random() < prob)
			{
				killed++;
				pdef -= (int)(pdef * (1.0 / (npdef * Math.random() * .7 + .7)));
				H.pl("Enemy defender from " + rname + " confirmed killed.");
			}
		}
		npdef -= killed;
		if(npdef == 0 || pdef < 0)		//In case rounding errors ever get out of hand
			pdef = 0;
	}
	
	public void damageIDef(double prob)
	{
		int killed = 0;
		for(int i = 0; i < nidef; i++)
		{
			if(Math.random() < prob)
			{
				killed++;
				idef -= (int)(idef * (1.0 / (nidef * Math.random() * .7 + .7)));
				H.pl("Enemy defender from " + rname + " confirmed killed.");
			}
		}
		nidef -= killed;
		if(nidef == 0 || idef < 0)		//In case rounding errors ever get out of hand
			idef = 0;
	}
	
	public void damageFDef(double prob)
	{
		int killed = 0;
		for(int i = 0; i < nfdef; i++)
		{
			if(Math.random() < prob)
			{
				killed++;
				fdef -= (int)(fdef * (1.0 / (nfdef * Math.random() * .7 + .7)));
				H.pl("Enemy defender from " + rname + " confirmed killed.");
			}
		}
		nfdef -= killed;
		if(nfdef == 0 || fdef < 0)		//In case rounding errors ever get out of hand
			fdef = 0;
	}
	
	public void addTeamWatcher(int q)
	{
		// When the index reaches the array length, the array doubles and the old entries are
		// copied across.
		watchers++;
		if(watchers >= teamwatcher.length)
		{
			int[] temp = new int[2 * teamwatcher.length];
			for(int i = 0; i < teamwatcher.length; i++)
				temp[i] = teamwatcher[i];
			teamwatcher = temp;
		}
		teamwatcher[watchers] = q;
	}
	
	public void removeTeamWatcher(int q)
	{
		// Each match is removed by shifting the later entries left one slot and lowering watchers.
		for(int i = 0; i <= watchers; i++)
		{
			if(teamwatcher[i] == q)
			{
				for(int j = i; j < watchers; j++)
					teamwatcher[j] = teamwatcher[j + 1];
				watchers--;
			}
		}
	}
	
	public boolean isBeingWatched()
	{
		if(watchers > -1)
			return true;
		return false;
	}
	
	public int[] getRandTeam()
	{
		// Returns a new array of columns 0 to 4, so changing it leaves the table alone; column 5
		// and the row index are not included.
		int[] ret = new int[5];
		
		int ntav = 0;
		
		for(int i = 0; i < numteams; i++)
		{
			if(teams[i][5] == -1 && teams[i][3] > 0)
				ntav++;
		}
		
		// Null when no idle team has members.
		if(ntav == 0)
			return null;

		// Same pick-then-countdown walk as disappearRandomTeam, but limited to idle teams with
		// members.
		ntav = (int)(Math.random() * ntav) + 1;
		
		for(int i = 0; i < numteams; i++)
		{
			if(teams[i][5] == -1 && teams[i][3] > 0)
			{
				if(--ntav <= 0)
				{
					for(int j = 0; j < 5; j++)
						ret[j] = teams[i][j];
					return ret;
				}
			}
		}
		
		return null;
	}
	
	public boolean detectCurse(int ctype, Team t)
	{
		// Types 4, 5, 6 and 10 roll perimeter defense, 7 to 9 roll magic defense, and all others
		// roll internal security. Detection needs the random share of the pool to beat spower:
		// idef 40000 against spower 10000 detects 75 percent of the time.
		switch(ctype)
		{
		case 0:
		case 1:
		case 2:
			if(idef * Math.random() > t.spower)
				return true;
			break;
		case 3:
			if(idef * Math.random() > t.spower)
				return true;
			break;
		case 4:
			if(pdef * Math.random() > t.spower)
				return true;
			break;
		case 5:
			if(pdef * Math.random() > t.spower)
				return true;
			break;
		case 6:
			if(pdef * Math.random() > t.spower)
				return true;
			break;
		case 7:
			// The Team's mpower is itself scaled by 0.5 to 1, which favours detection.
			if(mdef * Math.random() > t.mpower * (Math.random() * .5 + .5))
				return true;
			break;
		case 8:
			if(mdef * Math.random() > t.mpower * (Math.random() * .5 + .5))
				return true;
			break;
		case 9:
			if(mdef * Math.random() > t.mpower * (Math.random() * .5 + .5))
				return true;
			break;
		case 10:
			if(pdef * Math.random() > t.spower)
				return true;
			break;
		case 11:
			if(idef * Math.random() > t.spower)
				return true;
			break;
		case 12:
			if(idef * Math.random() > t.spower)
				return true;
			break;
		default:
			if(idef * Math.random() > t.spower)
				return true;
			break;
		}
		
		return false;
	}
	
	public void xpGain()
	{
		// Pools gain 0 to 133 in steps of 7, or up to 63 or 54 for the smaller ones; each head
		// count gains 0, 1 or 2.
		cdef += ((int)(Math.random() * 20)) * 7;
		mdef += ((int)(Math.random() * 20)) * 7;
		pdef += ((int)(Math.random() * 10)) * 7;
		idef += ((int)(Math.random() * 10)) * 6;
		fdef += ((int)(Math.random() * 10)) * 6;
		ncdef += ((int)(Math.random() * 2)) * ((int)(Math.random() * 3));
		nmdef += ((int)(Math.random() * 2)) * ((int)(Math.random() * 3));
		npdef += ((int)(Math.random() * 2)) * ((int)(Math.random() * 3));
		nidef += ((int)(Math.random() * 2)) * ((int)(Math.random() * 3));
		nfdef += ((int)(Math.random() * 2)) * ((int)(Math.random() * 3));
		for(int i = 0; i < numteams; i++)
		{
			if(teams[i][3] > 0)		//If *any* on team survived
			{
				teams[i][0] += ((int)(Math.random() * 1000));
				teams[i][1] += ((int)(Math.random() * 800));
				teams[i][2] += ((int)(Math.random() * 500));
				// Only rows with members grow; a member is added with chance 1 in 16 and
				// per-member HP rises with chance 1 in 8.
				teams[i][3] += ((int)(Math.random() * 2)) * ((int)(Math.random() * 2)) * ((int)(Math.random() * 2)) * ((int)(Math.random() * 2));
				teams[i][4] += ((int)(Math.random() * 2)) * ((int)(Math.random() * 2)) * ((int)(Math.random() * 2));
			}
		}
		hp += 1;
	}
}
