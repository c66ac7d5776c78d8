/**
 * Builds a statue of an Angel whose four boosts scale with that Angel's power counts and the
 * statue rank, and picks a material by rank. The constructor computes the boosts once. getData
 * writes them with length-prefixed names so loadData can read them back and return the rest of the
 * input.
 */
public class AngelStatue {

	public String mname;
	public String aname;
	
	// Boosts are stored in tenths of a percent
	public int comboost;
	public int magboost;
	public int subboost;
	public int healboost;
	
	public AngelStatue(Angel an, int srank)
	{
		aname = an.name;
		mname = material(srank);
		
		// Each positive boost is power count times srank times a multiplier of 9, 10 or 11, then
		// shifted by up to srank/2 either way. Example: 2 Com powers at rank 4 with multiplier 10
		// give 80, then 78 to 82, shown as 7.8% to 8.2%.
		int vary = srank/2;
		
		comboost = an.com * srank * (int)(Math.random() * 3 + 9);
		if (comboost > 0)
			comboost += (int)(Math.random() * (2*vary+1))-vary;
		
		magboost = an.mag * srank * (int)(Math.random() * 3 + 9);
		if (magboost > 0)
			magboost += (int)(Math.random() * (2*vary+1))-vary;
		
		subboost = an.sub * srank * (int)(Math.random() * 3 + 9);
		if (subboost > 0)
			subboost += (int)(Math.random() * (2*vary+1))-vary;
		
		healboost = an.heal * srank * (int)(Math.random() * 3 + 9);
		if (healboost > 0)
			healboost += (int)(Math.random() * (2*vary+1))-vary;
	}
	
	/**
	 * Empty instance for loadData to fill.
	 */
	public AngelStatue() {}

	/**
	 * Index is random in [n*0.8, n*0.8 + n/3 + 2), truncated. n = 0 yields Clay or Wood; n = 12
	 * yields 9 to 15, so Silver, Gold or Platinum, since anything above 10 is Platinum.
	 */
	public static String material(int n)
	{
		switch((int)(Math.random() * (n/3+2) + n*0.8))
		{
		case 0: return "Clay";
		case 1: return "Wood";
		case 2: return "Bronze";
		case 3: return "Granite";
		case 4: return "Iron";
		case 5: return "Marble";
		case 6: return "Glass";
		case 7: return "Ivory";
		case 8: return "Jade";
		case 9: return "Silver";
		case 10: return "Gold";
		default: return "Platinum";
		}
	}
	
	public String getName()
	{
		return mname + " statue of " + aname;
	}
	
	public void print()
	{
		String toprint = getName() + ": ";
		H.p(toprint);
		
		// Pads the name to 32 columns and each boost field to 14 so rows line up; zero boosts are
		// left out.
		for (int i = toprint.length(); i < 32; i++)
			H.p(" ");
		
		if (comboost > 0)
		{
			// Tenths split into whole and decimal parts, so 78 prints as 7.8.
			toprint = "COM: +" + comboost/10 + "." + comboost%10 + "%";
			H.p(toprint);
			for (int i = toprint.length(); i < 14; i++) H.p(" ");
		}
		if (magboost > 0)
		{
			toprint = "MAG: +" + magboost/10 + "." + magboost%10 + "%";
			H.p(toprint);
			for (int i = toprint.length(); i < 14; i++) H.p(" ");
		}
		if (subboost > 0)
		{
			toprint = "SUB: +" + subboost/10 + "." + subboost%10 + "%";
			H.p(toprint);
			for (int i = toprint.length(); i < 14; i++) H.p(" ");
		}
		if (healboost > 0)
		{
			toprint = "HEAL: +" + healboost/10 + "." + healboost%10 + "%";
			H.p(toprint);
			for (int i = toprint.length(); i < 14; i++) H.p(" ");
		}
			
		H.pl();
	}
	
	/**
	 * Names carry a length prefix so they can contain spaces; fields are separated by single
	 * spaces.
	 */
	public String getData()
	{
		return aname.length() + " " + aname + " " + mname.length() + " " + mname + " " + comboost
				+ " " + magboost + " " + subboost + " " + healboost;
	}
	
	/**
	 * Reads fields in getData order, stepping over one separator between them, and reads each name
	 * by its length prefix rather than up to a space. Returns the text after the last number,
	 * starting at its separator, so the caller can parse what follows.
	 */
	public String loadData(String file)
	{
		String temp = file;
		
		String number = "";
		int ctr = 0;
		number = "";
		while(Num.isNum(temp.charAt(ctr)))
		{
			number = number + temp.charAt(ctr);
			ctr++;
		}
		
		aname = "";
		ctr++; // Blank space
		for (int i = 0; i < Num.toInt(number); i++)
			aname = aname + temp.charAt(ctr++);
		
		number = "";
		ctr++; // Blank space
		while(Num.isNum(temp.charAt(ctr)))
		{
			number = number + temp.charAt(ctr);
			ctr++;
		}
		
		mname = "";
		ctr++; // Blank space
		for (int i = 0; i < Num.toInt(number); i++)
			mname = mname + temp.charAt(ctr++);
		
		number = "";
		ctr++; // Blank space
		while(Num.isNum(temp.charAt(ctr)))
		{
			number = number + temp.charAt(ctr);
			ctr++;
		}
		comboost = Num.toInt(number);
		
		number = "";
		ctr++; // Blank space
		while(Num.isNum(temp.charAt(ctr)))
		{
			number = number + temp.charAt(ctr);
			ctr++;
		}
		magboost = Num.toInt(number);
		
		number = "";
		ctr++; // Blank space
		while(Num.isNum(temp.charAt(ctr)))
		{
			number = number + temp.charAt(ctr);
			ctr++;
		}
		subboost = Num.toInt(number);
		
		number = "";
		ctr++; // Blank space
		while(Num.isNum(temp.charAt(ctr)))
		{
			number = number + temp.charAt(ctr);
			ctr++;
		}
		healboost = Num.toInt(number);
		
		return temp.substring(ctr);
	}
	
	/**
	 * Test driver printing one statue for each rank 0 to 12 and each level 1 to 3.
	 */
	public static void main(String[]args)
	{
		for (int i = 0; i <= 12; i++)
			for (int j = 1; j <= 3; j++)
			{
				Angel a = new Angel(j);
				AngelStatue as = new AngelStatue(a, i);
				
				if (i < 10) H.p(" ");
				H.p(i + ": ");
				as.print();
			}
	}
	
}
