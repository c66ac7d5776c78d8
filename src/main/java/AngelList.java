/**
 * Keeps every discovered Angel in a growable array, plus 22 counters of how many Angels of each
 * power combination remain to be discovered. newAngel draws a random combination and uses limitID
 * to find its counter. It accepts the combination only when that counter is above zero and no
 * stored Angel has the same scope, then decrements the counter and appends the Angel. The counters
 * are saved and restored as text through getAngelList and loadAngelList, and single Angels through
 * getAngelData and loadAngelData. The other methods query, randomly pick, bless or print stored
 * Angels by index.
 */
public class AngelList {
	
	/**
	 * Entries 0 to annum are filled; slots past annum can be null until newAngel or loadAngelData
	 * fills them.
	 */
	public Angel[]anlist;
	/**
	 * Index of the last stored Angel, so -1 means none and the count is annum + 1; the loops over
	 * Angels run to annum inclusive.
	 */
	public int	annum;
	
	/**
	 * Remaining-discovery counters indexed by limitID: 0-3 one power, 4-10 two powers, 11-21 three
	 * powers.
	 */
	private int[]alimits;
	
	/**
	 * Resets all 22 counters to the starting pool; loaded games overwrite them with loadAngelList
	 * instead.
	 */
	public void setLimits()
	{
		// Level 1 slots (single power): Com, Mag, Sub, Heal
		alimits[0] = 7;	
		alimits[1] = 7;
		alimits[2] = 7;
		alimits[3] = 4;
		
		// Level 2 slots (two powers)
		alimits[4] = 3;
		alimits[5] = 3;
		alimits[6] = 4;
		alimits[7] = 4;
		alimits[8] = 3;
		alimits[9] = 3;
		alimits[10] = 5;
		
		// Level 3 slots (three powers)
		alimits[11] = 2;
		alimits[12] = 2;
		alimits[13] = 2;
		alimits[14] = 2;
		alimits[15] = 2;
		alimits[16] = 2;
		alimits[17] = 2;
		alimits[18] = 2;
		alimits[19] = 2;
		alimits[20] = 4;
		alimits[21] = 4;	
	}
	
	/**
	 * Fresh game: no Angels and a full starting pool.
	 */
	public AngelList()
	{
		anlist = new Angel[10];
		annum = -1;
		alimits = new int[22];
		setLimits();
	}
	
	/**
	 * For restoring: n is the index of the last saved Angel, with ten spare slots. Counters stay
	 * zero unless n is -1, so a saved game needs loadAngelList to fill them.
	 */
	public AngelList(int n)
	{
		anlist = new Angel[n+10];
		annum = n;
		alimits = new int[22];
		if (n == -1)
			setLimits();
	}

	
	/**
	 * Writes the 22 counters, each followed by a space, in the form loadAngelList reads back.
	 */
	public String getAngelList()
	{
		String ret = "";
		for (int i = 0; i <= 21; i++)
			ret = ret + alimits[i] + " ";
		
		return ret;
	}
	
	/**
	 * ctr starts at -1 so the first increment lands on index 0 and later increments skip the
	 * single separator after each number. Every number needs a following non-digit, as the
	 * trailing space from getAngelList gives, or charAt runs past the end.
	 */
	public void loadAngelList(String file)
	{
		String temp = file;
		String number = "";
		int ctr = -1;
		for (int i = 0; i <= 21; i++)
		{
			number = "";
			ctr++;
			while(Num.isNum(temp.charAt(ctr)))
			{
				number = number + temp.charAt(ctr);
				ctr++;
			}
	
			alimits[i] = Num.toInt(number);
		}
	}
	
	public void loadAngelData(String file, int i)
	{
		anlist[i] = new Angel(file);
	}
	
	public String getAngelData(int i)
	{
		return anlist[i].getData();
	}
	
	/**
	 * Exact-name linear search; -1 when no stored Angel matches.
	 */
	public int getIDByName(String n)
	{
		for (int i = 0; i <= annum; i++)
			if (anlist[i].name.equals(n))
				return i;
		
		return -1;
	}
	
	/**
	 * p sets the level: 4 or less gives one power, 5 to 7 two, 8 or more three. Returns null
	 * without drawing when levelAvailable finds no counter left at that level.
	 */
	public Angel newAngel(int p)
	{
		int c, m, s;
		int h;
		int n;
		if (p <= 4)
			n = 1;
		else if (p <= 7)
			n = 2;
		else
			n = 3;
		
		if (!levelAvailable(n))
		{
			H.pl("Error: No Angels remain to be discovered at this power level.");
			return null;
		}
		
		String sc;
		
		// Redraws whole combinations until one has a counter left and a scope no stored Angel
		// uses.
		while(true)
		{
			c = 0;
			m = 0;
			s = 0;
			h = 0;
			
			// 20% of the time, the angel is a healer angel
			if (Math.random() < 0.2)
			{
				// A healer gets all n powers as healing; for n of 2 or 3, half the time one
				// becomes Mag, which limitID still maps to the healer counter 10 or 21.
				h = n;
				
				// Have a chance to swap a healing power for a mag power
				if (h >= 2 && Math.random() < 0.5)
				{
					h--;
					m++;
				}
			}
			else
			{			
				// Each power is Com with chance about 1/3; otherwise the second draw splits the
				// remaining 2/3 evenly between Mag and Sub.
				for (int i = 0; i < n; i++)
					if (Math.random() < 0.3333)
						c++;
					else if (Math.random() < 0.5)
						m++;
					else
						s++;
			}
			
			sc = Angel.scope(c,m,s,h);
	
			if (alimits[limitID(c,m,s,h)] != 0 && scopeNotTaken(sc))
				break;
		}
		
		// Only the accepted combination uses up a slot, so this happens after the loop.
		alimits[limitID(c,m,s,h)]--;
		annum++;
	
		// Doubles capacity once annum reaches the array length, copying existing entries.
		if (annum >= anlist.length)
		{
			Angel[]tmp = new Angel[2*annum];
			for (int i = 0; i < annum; i++)
				tmp[i] = anlist[i];
			anlist = tmp;
		}
		
		// Power is drawn from 750p up to below 1150p; for p = 2 that is 1500 to 2299.
		anlist[annum] = new Angel(p, (int)(Math.random() * 400 * p + 750*p), c, m, s, h, sc, Angel.rank(p));
	
		return anlist[annum];
	}
	
	public Angel getAngel(int i)   
	{
		if (i > annum || i < 0 || anlist[i] == null)
			return null;
		return anlist[i];
	}
	
	public String getName(int i)   
	{
		if (i > annum || i < 0 || anlist[i] == null)
			return "error";
		return anlist[i].name;
	}

	/**
	 * Counts Angels whose topicon is below twice their level, then picks one uniformly by counting
	 * down to a random ordinal on a second pass; -1 when none qualify.
	 */
	public int getRandIcon()
	{
		int ctr = 0;
		for (int i = 0; i <= annum; i++)
			if (anlist[i].topicon < anlist[i].getLevel() * 2)
				ctr++;
		
		if (ctr == 0)
			return -1;
		ctr = (int)(Math.random() * ctr) + 1;
		for (int i = 0; i <= annum; i++)
			if (anlist[i].topicon < anlist[i].getLevel() * 2 && --ctr == 0)
				return i;
		
		return -1;
	}
	
	public void setIcon(int an, int in)
	{
		if (an < 0 || an > annum || anlist[an] == null)
			return;
		anlist[an].topicon = in;
	}
	
	public int getRandAngel() 
	{
		if (annum == -1)
			return -1;
		return (int)(Math.random() * (annum+1));
	}
	
	public boolean scopeNotTaken(String sc)
	{
		for (int i = 0; i <= annum; i++)
			if (anlist[i].scope.equals(sc))
				return false;
		return true;
	}
	
	public boolean anyUndiscovered()
	{
		for (int i = 0; i <= 21; i++)
			if (alimits[i] > 0)
				return true;
		
		return false;
	}
	
	public boolean anyBlooded()
	{
		for (int i = 0; i <= annum; i++)
			if (anlist[i].bloodpwr == true)
				return true;
		
		return false;
	}
	
	public boolean anyUnblooded(int n)
	{
		for (int i = 0; i <= annum; i++)
			if (!anlist[i].bloodpwr && anlist[i].matchPower(n))
				return true;
		
		return false;
	}

	public int totalBlooded()
	{
		int ret = 0;
		for (int i = 0; i <= annum; i++)
			if (anlist[i].bloodpwr)
				ret++;
		
		return ret;
	}
	
	
	public Angel bloodRandomAngel(int n)
	{
		// Picks a random unblooded Angel matching the power and gives it blood power.
		int ctr = 0;
		for (int i = 0; i <= annum; i++)
			if (!anlist[i].bloodpwr && anlist[i].matchPower(n))
				ctr++;
		
		// With no match ctr becomes 1, the second pass finds nothing and null is returned.
		ctr = (int)(Math.random() * ctr) + 1;
		for (int i = 0; i <= annum; i++)
			if (!anlist[i].bloodpwr && anlist[i].matchPower(n) && --ctr == 0)
			{
				anlist[i].bloodpwr = true;
				return anlist[i];
			}
			
		return null;
	}

	public int getBloodTime(int i)
	{
		return anlist[i].getTime();
	}
	
	public int getBloodCost(int i)
	{
		return anlist[i].getCost();
	}
	
	public int getNumAngels() { return annum + 1; }
	
	public boolean hasHeal(int i)
	{
		if (i < 0 || i > annum || anlist[i] == null)
			return false;
		if (anlist[i].heal > 0)
			return true;
		else
			return false;
	}
	
	public void printAngel(int n)
	{
		if (n < 0 || n > annum || anlist[n] == null)
			return;
		
		H.pl(n + ": " + anlist[n].rank + " " + anlist[n].name + " with scope of " + anlist[n].scope
				+ " (minimum power " + anlist[n].minpow + ")");
		H.pl("   Bestows " + anlist[n].printPowers());
	}
	
	public void displayAll()
	{
		if (annum < 0)
		{
			H.pl("No Angels have been identified yet!");
			return;
		}
		
		for (int i = 0; i <= annum; i++)
			printAngel(i);
	}
	
	/**
	 * numneph holds per-Angel counts by the same index; unless printall, blooded Angels already at
	 * getNephLimit are skipped. The heading prints once, before the first entry.
	 */
	public void displayAngelsBlood(int[]numneph, boolean printall)
	{
		boolean printd = false;
		for (int i = 0; i <= annum; i++)
			if (anlist[i].bloodpwr && (printall || numneph[i] < anlist[i].getNephLimit()))
			{
				if (!printd)
					H.pl("All spells to bless soldiers with the blood of Angels:");
				printd = true;
				H.p(i + ": ");
				anlist[i].print();
				anlist[i].printCosts(numneph[i]);
			}

		// Shown only when no Angel is blooded at all, not when every blooded one was filtered out.
		if (!printd && !anyBlooded())
			H.pl("No spells to bless soldiers with the blood of Angels have yet been developed!");
	}
	
	/**
	 * The sum picks the level group, then fixed combinations are tested; any combination with
	 * healing falls to the group's last index (3, 10 or 21). Example: c = 1, m = 1, s = 1 gives
	 * 20.
	 */
	public int limitID(int c, int m, int s, int h)
	{
		if (c + m + s + h == 1)
		{
			if (c == 1)
				return 0;
			else if(m == 1)
				return 1;
			else if(s == 1)
				return 2;
			else
				return 3;
		}
		else if (c + m + s + h == 2)
		{
			if (c == 2)
				return 4;
			else if (c == 1 && m == 1)
				return 5;
			else if (m == 2)
				return 6;
			else if (m == 1 && s == 1)
				return 7;
			else if (s == 2)
				return 8;
			else if (s == 1 && c == 1)
				return 9;
			else
				return 10;
		}
		else
		{
			if (c == 3)
				return 11;
			else if (c == 2 && m == 1)
				return 12;
			else if (c == 1 && m == 2)
				return 13;
			else if (m == 3)
				return 14;
			else if (m == 2 && s == 1)
				return 15;
			else if (m == 1 && s == 2)
				return 16;
			else if (s == 3)
				return 17;
			else if (s == 2 && c == 1)
				return 18;
			else if (s == 1 && c == 2)
				return 19;
			else if (c == 1 && m == 1 && s == 1)
				return 20;
			else 
				return 21;
		}
	}
	
	public boolean smallerPower(int s)
	{
		for (int i = 0; i <= annum; i++)
			if (anlist[i].power < s)
				return true;
		
		return false;
	}
	
	/**
	 * Level groups match limitID's index ranges; any other level returns false.
	 */
	public boolean levelAvailable(int p)
	{
		if (p == 1)
		{
			for (int i = 0; i <= 3; i++)
				if (alimits[i] > 0)
					return true;
			return false;
		}
		else if (p == 2)
		{
			for (int i = 4; i <= 10; i++)
				if (alimits[i] > 0)
					return true;
			return false;
		}
		else if (p == 3)
		{
			for (int i = 11; i <= 21; i++)
				if (alimits[i] > 0)
					return true;
			return false;
		}
		else
			return false;
	}
	
	/**
	 * First pass counts matches to size the array exactly; second fills it with matching indices
	 * in order.
	 */
	public int[]getLevel(int p)
	{
		int r = 0;
		for (int i = 0; i <= annum; i++)
			if (anlist[i].getLevel() == p)
				r++;
		
		int[]ret = new int[r];
		r = 0;
		for (int i = 0; i <= annum; i++)
			if (anlist[i].getLevel() == p)
				ret[r++] = i;
		
		return ret;
	}
	
	/**
	 * Test driver: for p from 0 to 11 builds a fresh list and prints one new Angel.
	 */
	public static void main(String[]args)
	{
		for (int i = 0; i < 12; i++)
		{
			AngelList al = new AngelList();
			Angel tmp = al.newAngel(i);
			H.pl(tmp.rank + " " + tmp.name + " with the scope of " + tmp.scope + ".");
			H.pl("Angel powers: " + tmp.printPowers());
		}
	}
}
