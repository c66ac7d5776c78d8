//A class documenting the qualities of harvests that can be gleaned from beasts (and plants).
public class BeastHarvest
{
	public int id;		//Unique ID
	public int lvl;		//Generation level
	public int beastid;//Beast sub-data
	public String source;	//Creature the harvest is from
	public String item;	//Harvest item
	public boolean pwr;	//Can the harvest be used with power rituals?
	public int tools;	//Beast ID of tool necessary to harvest
	public int raw;		//Beast ID needed for in-field harvesting (0 if none)
	public int yield;	//Amount of harvest from each use
	public int danger;	//Randomly-generated difficulty/risk for the hunt
	public int droprate;//Chance of drop from a monster: ~1 to ~13
	public boolean search;//True if encounter trigged, false if main menu
	public int cbonus, mbonus, sbonus, hpbonus, msbonus;	//Stat bonuses conferred
	public int cmax,mmax,smax,hmax;	//Recipient maximums
	/**
	 * Sized to ten by the main constructor and to nrecs+10 by loadData. Every loop reads only
	 * indices 0..nrecs, so slots past nrecs hold no meaning.
	 */
	public int[] recipients;//Soldier IDs of listed recipients
	/**
	 * The recipient count is nrecs+1. addSold raises it before storing, and getData and loadData
	 * write and read exactly that many entries.
	 */
	public int nrecs;		//Index of the last recipient (-1 if none)
	public int cost;	//Market value
	public int time;		//Time required to harvest from unprepared creatures
	//Simple constructor
	public BeastHarvest()
	{}
	//Main constructor
	public BeastHarvest(int l, int eco)
	{
		// The recipient list starts empty. The generator chosen below sets source, item and yield,
		// and through createStats sets pwr and the five bonuses. The danger, maximum, cost and
		// time steps after it read those fields, so they must stay after generation.
		nrecs = -1;
		recipients = new int[10];
		tools = 0;
		id = 0;
		beastid = 0;
		// lvl is stored before any generator runs because createStats reads the field, not a
		// parameter, when it rolls pwr.
		lvl = l;
		search = true;
		//Generate source and harvest item
		if (eco == 0)//Plant
			generatePlant(lvl);
		else if (eco == 1)
		{
			// Each mixed environment splits evenly between its two generators, so eco 1 gives a
			// plant or a small animal at 50% each.
			if (Math.random() < 0.5)
				generatePlant(lvl);
			else
				generateSmallAnimal(lvl);
		}
		else if (eco == 2)
			generateSmallAnimal(lvl);
		else if (eco == 3)
			generateLargeAnimal(lvl);
		else if (eco == 4)
		{
			if (Math.random() < 0.5)
				generatePlant(lvl);
			else
				generateLargeAnimal(lvl);
		}
		else if (eco == 5)//Invertebrate
			generateInvertebrate(lvl);
		else if (eco == 6)
		{
			if (Math.random() < 0.5)
				generateSmallAnimal(lvl);
			else
				generateInvertebrate(lvl);
		}
		else
		{
			// Any eco outside 0 to 6, including the -1 that getEco returns for unmatched names,
			// lands in this plant or invertebrate mix.
			if (Math.random() < 0.5)
				generatePlant(lvl);
			else
				generateInvertebrate(lvl);
		}
		//Generate danger and drop rate
		if (pwr)
			danger = lvl/4 + 1;
		else
			danger = lvl/6;
		// Both values start from the level. At lvl 20 a plain harvest gets danger 20/6 = 3 and a
		// power harvest gets 20/4+1 = 6, while droprate = 10 - 5 - 2 = 3.
		droprate = 10 - lvl/4 - lvl/7;
		// Zero to three steps raise danger and droprate together, each step only while danger is
		// under 10 and droprate under 12. At lvl 20 (plain) with 2 steps this gives danger 5 and
		// droprate 5.
		for (int steps = (int)(Math.random()*4); steps>0&&danger<10&&droprate<12; --steps)
		{danger++;droprate++;}
		// Plain harvests below level 6 start at danger 0, so this floor raises them to 1.
		if (danger < 1)
			danger = 1;
		if (droprate > 13)
			droprate = 13;
		// High levels push the base droprate negative: lvl 40 gives 10-10-5 = -5, which is clamped
		// up to 1.
		if (droprate < 1)
			droprate = 1;
		//Generate maximums and cost (pwr is calculated in createStats())
		cmax = 0; mmax = 0; smax = 0; hmax = 0;
		// Power harvests add the same extra 1 to 3 to every attribute maximum they have.
		int extrab = 0;
		if (pwr)
			extrab = (int)(Math.random()*3+1);
		// A maximum exists only for a bonus the harvest gives. For example l=20, cbonus=6, random
		// part 1, plain: 5+3+2+1+0 = 11.
		if (cbonus > 0)
			cmax = 5 + l/6 + cbonus/3 + (int)(Math.random()*3) + extrab;
		if (mbonus > 0)
			mmax = 5 + l/6 + mbonus/3 + (int)(Math.random()*3) + extrab;
		if (sbonus > 0)
			smax = 5 + l/6 + sbonus/3 + (int)(Math.random()*3) + extrab;
		// The heal maximum has no random part and no power extra, so it depends only on level and
		// msbonus.
		if (msbonus > 0)
			hmax = 8 + l/6 + msbonus/4;
		// pfac scales both the level part of cost and the harvest time. Power harvests use 2
		// instead of 3, so they are cheaper and quicker for the same bonuses.
		int pfac = 3;
		if (pwr)
			pfac = 2;
		// Each bonus adds its square times a random per-point price, so cost grows fast with a
		// single large stat. At l=20 plain, the base is 600000, and cbonus 2 adds 4 times 10000 to
		// 19999.
		cost = 10000*l*pfac + cbonus*cbonus*(10000 + (int)(Math.random()*10000)) +
				mbonus*mbonus*(20000 + (int)(Math.random()*10000)) + sbonus*sbonus*(20000 + (int)(Math.random()*10000)) +
				hpbonus*hpbonus*(5000 + (int)(Math.random()*5000)) + msbonus*msbonus*(40000 + (int)(Math.random()*30000));
		// Time is the total bonus points times a random rate between 1500*pfac and 1800*pfac. Five
		// points on a plain harvest give about 22500 to 27000; the product is truncated only at
		// the end.
		time = (int)((cbonus + mbonus + sbonus + hpbonus + msbonus) * (1500*pfac + Math.random()*300*pfac));
	}
	//Generate the stat bonuses for a harvest
	public void createStats(int c, int m, int s, int h, int k)
	{
		// A lone heal weight of 1 is dropped half the time, and any larger heal weight is doubled,
		// which makes heal bonuses either absent or strongly favoured.
		if (k == 1 && Math.random() < 0.5)
			k = 0;
		else if (k > 1)
			k *= 2;
		int pts = 0;
		pwr = false;
		// Two independent rolls. At lvl 20 the first succeeds 80% of the time and the second 10%,
		// so pwr is true with chance 1 - 0.2*0.9 = 0.82. From lvl 25 it is certain.
		if (Math.random() < lvl/25.0 || Math.random() < 0.1)
			pwr = true;
		// The name must match exactly, and generatePlant gives this name without a colour prefix.
		// Forcing yield to 1 also keeps the points from being divided down below.
		if (source.equals("Heart-Shaped Herb"))
		{
			pwr = true;
			pts += 10;
			yield = 1;
		}
		// Budget before yield: at lvl 20 it is 3+30 = 33 for power and 3+24 = 27 for plain.
		if (pwr)
			pts += 3 + (int)(1.5*lvl);
		else
			pts += 3 + (int)(1.2*lvl);
		cbonus = 0; mbonus = 0; sbonus = 0; hpbonus = 0; msbonus = 0;
		//Adjust for yield: points scale with 1/sqrt(yield)
		pts = (int)((1.0/Math.sqrt(yield))*pts + 0.5);
		// Each pass tries com, mag, sub and heal in turn, each with its weight's share of the
		// weights not yet passed over. A stat that wins the roll but costs more than the remaining
		// points falls through. Every branch spends at least one point, so the loop ends. A zero
		// denominator gives NaN or infinity in double arithmetic rather than an exception.
		while (pts > 0)
		{
			if (c*1.0/(c+m+s+h+k) > Math.random() && pts >= cCost())
			{
				cbonus++;
				pts -= cCost();
			}
			else if (m*1.0/(m+s+h+k) > Math.random() && pts >= mCost())
			{
				mbonus++;
				pts -= mCost();
			}
			else if (s*1.0/(s+h+k) > Math.random() && pts >= sCost())
			{
				sbonus++;
				pts -= sCost();
			}
			else if (k*1.0/(h+k) > Math.random() && pts >= kCost())
			{
				msbonus++;
				pts -= kCost();
				// After the first heal point, a second is bought 80% of the time when enough
				// points remain beyond the next, already raised, heal price plus 3.
				if (pts > kCost()+3 && Math.random() < 0.8)
				{
					msbonus++;
					pts -= kCost();
				}
			}
			else
			{
				// The fallback buys one HP per point. For sources with no HP weight and a yield
				// above 5, it instead trades the point for one extra unit of yield 70% of the
				// time.
				if (h == 0 && yield > 5 && Math.random() < 0.7)
				{
					yield++;
					pts--;
				}
				else
				{
					hpbonus++;pts--;
				}
			}
		}
	}
	/**
	 * The first four points of each stat cost a flat base, then each further point costs one more.
	 * For example, with cbonus at 5 the next com point costs 5.
	 */
	private int cCost()	{if (cbonus<=3) return 3; else return (3+(cbonus-3)*1);}
	private int mCost()	{if (mbonus<=3) return 5; else return (5+(mbonus-3)*1);}
	private int sCost()	{if (sbonus<=3) return 4; else return (4+(sbonus-3)*1);}
	private int kCost()	{if (msbonus<=3) return 6; else return (6+(msbonus-3)*1);}
	//Plant harvesting
	public void generatePlant(int lvl)
	{
		int c = 0, m = 0, s = 0, h = 0, k = 0;
		int fruit = 0, seed = 0, flower = 0, root = 0, leaf = 0, bark = 0, nut = 0, thorn = 0;
		// The roll spans lvl/2 up to about lvl. At lvl 20 it is 10 to 19, so 16 to 19 fall to the
		// default Herb; at lvl 0 or 1 it is always 0.
		int sourceRoll = (int)(Math.random()*lvl/2.0 + (lvl/2));
		// type selects the naming style below: 0 for mushrooms, 1 for single-word-colour plants, 2
		// and 3 for hyphenated names, with 3 used for trees.
		int type;
		switch (sourceRoll)
		{
		default:source = "Herb";root++;seed++;fruit++;leaf++;flower++;type=2;m++;break;
		case 0:source = "Fern";root++;leaf++;bark++;type=1;m++;break;
		case 1:source = "Vine";flower++;seed++;root++;thorn++;type=2;s++;break;
		case 2:source = "Mushroom";fruit++;root++;type=0;h++;break;
		case 3:source = "Shrub";seed++;flower++;root++;leaf++;nut++;type=2;c++;break;
		case 4:source = "Weed";seed++;flower++;root++;leaf++;thorn++;type=2;h++;break;
		case 5:source = "Clover";flower++;root++;leaf++;type=2;k++;break;
		case 6:source = "Lichen";fruit++;bark++;type=1;c++;break;
		case 7:source = "Grass";seed++;flower++;root++;type=2;s++;break;
		case 8:source = "Orchid";fruit++;seed++;flower++;leaf++;type=2;m++;break;
		case 9:source = "Flytrap";fruit++;root++;flower++;type=1;s++;break;
		case 10:source = "Oak";root++;nut++;bark++;leaf++;type=3;c++;break;
		case 11:source = "Mushroom";fruit++;root++;type=0;h++;break;
		case 12:source = "Kelp";leaf++;root++;seed++;type=1;s++;break;
		case 13:source = "Redwood";root++;nut++;bark++;leaf++;type=3;h++;break;
		case 14:source = "Cactus";fruit++;root++;flower++;seed++;thorn++;type=1;c++;break;
		case 15:source = "Lotus";fruit++;root++;flower++;type=2;m++;break;
		}
		// After a flat 10% chance of Sap, each test weighs one part's count against all parts not
		// yet tested, so each part the source lists is picked roughly by its share. Thorn is the
		// fallback when every earlier roll fails.
		if (Math.random() < 0.1)
		{
			item = "Sap";
			m++;c++;s++;h++;
			yield = (int)(Math.random()*5)+3;
		}
		else if (Math.random() < fruit*1.0/(fruit+seed+flower+root+leaf+bark+nut+thorn))
		{
			item = "Fruit";
			m+=2;k++;
			yield = (int)(Math.random()*4)+2;
		}
		else if (Math.random() < seed*1.0/(seed+flower+root+leaf+bark+nut+thorn))
		{
			c+=2;s++;
			item = "Seed";
			yield = (int)(Math.random()*12)+1;
		}
		else if (Math.random() < flower*1.0/(flower+root+leaf+bark+nut+thorn))
		{
			m+=2;c++;
			item = "Flower";
			yield = (int)(Math.random()*3)+2;
		}
		else if (Math.random() < root*1.0/(root+leaf+bark+nut+thorn))
		{
			c+=2;s++;
			item = "Root";
			yield = (int)(Math.random()*3)+5;
		}
		else if (Math.random() < leaf*1.0/(leaf+bark+nut+thorn))
		{
			s+=2;m++;
			item = "Leaf";
			yield = (int)(Math.random()*8)+3;
		}
		else if (Math.random() < bark*1.0/(bark+nut+thorn))
		{
			h+=2;k++;
			item = "Bark";
			yield = (int)(Math.random()*5)+4;
		}
		else if (Math.random() < nut*1.0/(nut+thorn))
		{
			c+=2;m++;
			item = "Nut";
			yield = (int)(Math.random()*3)+2;
		}
		else
		{
			c+=2;h++;
			item = "Thorn";
			yield = (int)(Math.random()*12)+6;
		}
		// The Herb upgrade skips the colour prefixes so that source stays exactly "Heart-Shaped
		// Herb" for createStats, print and anything else comparing the name.
		if (source.equals("Herb") && Math.random()<0.8 && lvl > 18)
		{
			source = "Heart-Shaped Herb";
			c+=2;m+=2;s+=2;h+=2;
		}
		else
		{
			// Every prefix also adds one to a stat weight, so the colour shifts which bonuses
			// createStats favours.
			if (type == 0)
			{
				switch ((int)(Math.random()*5))
				{
				default:source = "Golden "+source;m++;break;
				case 0:source = "Spotted "+source;h++;break;
				case 1:source = "Red "+source;c++;break;
				case 2:source = "Blue "+source;k++;break;
				case 3:source = "Black "+source;s++;break;
				}
			}
			else if (type == 1)
			{
				switch ((int)(Math.random()*8))
				{
				default:source = "Golden "+source;m++;break;
				case 0:source = "Speckled "+source;h++;break;
				case 1:source = "Violet "+source;m++;break;
				case 2:source = "Crimson "+source;c++;break;
				case 3:source = "Black "+source;s++;break;
				case 4:source = "Spiral "+source;h++;break;
				case 5:source = "Blue "+source;k++;break;
				case 6:source = "Silver "+source;s++;break;
				}
			}
			else if (type == 2)
			{
				// The hyphenated part goes on first and the colour is prepended without a space.
				// For example, "Vine" becomes "-leafed Vine" and then "Crimson-leafed Vine".
				if (Math.random() < 0.5)
					source = "-flowered "+source;
				else
					source = "-leafed "+source;
				switch ((int)(Math.random()*8))
				{
				default:source = "Golden"+source;m++;break;
				case 0:source = "White"+source;h++;break;
				case 1:source = "Violet"+source;m++;break;
				case 2:source = "Crimson"+source;c++;break;
				case 3:source = "Black"+source;s++;break;
				case 4:source = "Blue"+source;h++;break;
				case 5:source = "Pink"+source;k++;break;
				case 6:source = "Silver"+source;s++;break;
				}
			}
			else
			{
				if (Math.random() < 0.5)
					source = "-flowered "+source;
				else
					source = "-leafed "+source;
				switch ((int)(Math.random()*8))
				{
				default:source = "Golden"+source;m++;break;
				case 0:source = "White"+source;s++;break;
				case 1:source = "Violet"+source;m++;break;
				case 2:source = "Crimson"+source;c++;break;
				case 3:source = "Black"+source;h++;break;
				case 4:source = "Blue"+source;h++;break;
				case 5:source = "Pink"+source;k++;break;
				case 6:source = "Silver"+source;s++;break;
				}
			}
		}
		createStats(c,m,s,h,k);
	}
	public String birdName1()
	{
		// The roll gives 0 to 4, and 4 falls to the default, so each of the five names is equally
		// likely. The other name and part pickers work the same way.
		switch ((int)(Math.random()*5))
		{
		default:return "Robin";
		case 0:return "Sparrow";case 1:return "Quail";case 2:return "Jay";case 3:return "Finch";
		}
	}
	public String birdName2()
	{
		switch ((int)(Math.random()*5))
		{
		default:return "Woodpecker";
		case 0:return "Pigeon";case 1:return "Raven";case 2:return "Crow";case 3:return "Kite";
		}
	}
	public String amphibName()
	{
		switch ((int)(Math.random()*4))
		{
		default:return "Salamander";
		case 0:return "Frog";case 1:return "Toad";case 2:return "Newt";
		}
	}
	public String rodentName()
	{
		switch ((int)(Math.random()*5))
		{
		default:return "Hare";
		case 0:return "Mouse";case 1:return "Rat";case 2:return "Squirrel";case 3:return "Mole";
		}
	}
	public String birdPart()
	{
		switch ((int)(Math.random()*5))
		{
		default:return "beaked";case 0:return "winged";case 1:return "throated";
		case 2:return "clawed";case 3:return "crested";
		}
	}
	public String mammalPart()
	{
		switch ((int)(Math.random()*5))
		{
		default:return "furred";case 0:return "backed";case 1:return "tailed";
		case 2:return "eyed";case 3:return "chested";
		}
	}
	//Small animal harvesting
	public void generateSmallAnimal(int lvl)
	{
		int c = 0, m = 0, s = 0, h = 0, k = 0;
		int fur = 0, scales = 0, claw = 0, feather = 0, tooth = 0, wing = 0;
		// The roll spans lvl/3 up to about 2*lvl/3. At lvl 20 it is 6 to 12, and 11 and 12 become
		// the default bird.
		int sourceRoll = (int)(Math.random()*lvl/3.0 + (lvl/3));
		int type;
		switch (sourceRoll)
		{
		default:source = birdName2();feather++;h++;type=2;break;
		case 0:source = rodentName();fur++;s++;type=3;break;
		case 1:source = "Lizard";scales++;c++;type=1;break;
		case 2:;case 3:source = rodentName();fur++;h++;type=3;break;
		case 4:source = rodentName();fur++;tooth++;k++;type=3;break;
		case 5:;case 6:source = birdName1();claw++;feather++;wing++;m++;type=2;break;
		case 7:source = amphibName();s++;type=1;break;
		case 8:source = birdName2();wing++;feather++;claw++;m++;type=2;break;
		case 9:source = "Serpent";scales++;tooth++;h++;type=1;break;
		case 10:source = "Weasel";fur++;tooth++;c++;type=3;break;
		}
		// Half the time, or always for a source with no listed parts such as the amphibians, the
		// harvest is a single organ with yield 1.
		if (Math.random() < 0.5 || fur+scales+claw+feather+tooth+wing < 1)
		{
			yield = 1;
			switch ((int)(Math.random()*5))
			{
			default:item = "Blood";k+=2;m++;break;
			case 0:item = "Heart";c+=3;break;
			case 1:item = "Liver";m+=3;break;
			case 2:item = "Flesh";h+=3;break;
			case 3:item = "Eye";s+=3;break;
			}
		}
		else
		{
			if (Math.random() < fur*1.0/(fur+scales+claw+feather+tooth+wing))
			{
				item = "Fur";
				c+=2;s++;
				yield = (int)(Math.random()*4)+4;
			}
			else if (Math.random() < scales*1.0/(scales+claw+feather+tooth+wing))
			{
				item = "Scales";
				m+=2;s++;
				yield = (int)(Math.random()*7)+8;
			}
			else if (Math.random() < claw*1.0/(claw+feather+tooth+wing))
			{
				item = "Claw";
				c+=2;h++;
				yield = (int)(Math.random()*5)+2;
			}
			else if (Math.random() < feather*1.0/(feather+tooth+wing))
			{
				item = "Feather";
				k+=2;m++;
				yield = (int)(Math.random()*12)+6;
			}
			else if (Math.random() < tooth*1.0/(tooth+wing))
			{
				item = "Tooth";
				c+=2;m++;
				yield = (int)(Math.random()*15)+2;
			}
			else
			{
				item = "Wing";
				s+=2;m++;
				yield = (int)(Math.random()*2)+1;
			}
		}
		// Every branch below gives a colour, since each switch's roll covers only its listed
		// cases. A lizard could become "Crimson-spotted Lizard".
		if (type == 1)
		{
			if (Math.random() < 0.5)
				source = "-spotted "+source;
			else
				source = "-bellied "+source;
			switch ((int)(Math.random()*5))
			{
			default:break;case 0:source = "Violet"+source;k++;break;
			case 1:source = "Iridescent"+source;m++;break;
			case 2:source = "Crimson"+source;c++;break;
			case 3:source = "Black"+source;s++;break;case 4:source = "White"+source;h++;break;
			}
		}
		else if (type == 2)
		{
			source = "-"+birdPart()+" "+source;
			switch ((int)(Math.random()*8))
			{
			default:break;case 0:source = "Violet"+source;k++;break;
			case 1:source = "Blue"+source;m++;break;case 2:source = "Crimson"+source;c++;break;
			case 3:source = "Pink"+source;s++;break;case 4:source = "White"+source;h++;break;
			case 5:source = "Silver"+source;s++;break;
			case 6:source = "Gold"+source;m++;break;case 7:source = "Bronze"+source;c++;break;
			}
		}
		else
		{
			source = "-"+mammalPart()+" "+source;
			switch ((int)(Math.random()*7))
			{
			default:break;case 0:source = "Violet"+source;k++;break;
			case 1:source = "Blue"+source;m++;break;
			case 2:source = "Crimson"+source;c++;break;
			case 3:source = "Pink"+source;s++;break;case 4:source = "Snowy"+source;h++;break;
			case 5:source = "Silver"+source;m++;break;case 6:source = "Black"+source;c++;break;
			}
		}
		createStats(c,m,s,h,k);
	}
	public String bigMammalPart()
	{
		// This reads item, so item must already be chosen. 30% of the time a Horn, Tusk, Antler,
		// Claw or Hoof item names the body part, giving for example "horned".
		if (Math.random() < 0.3 && (item.equals("Horn") || item.equals("Tusk") || item.equals("Antler") ||
									item.equals("Claw") || item.equals("Hoof")))
			return item.toLowerCase()+"ed";
		return mammalPart();
	}
	//Invertebrate harvesting
	public void generateInvertebrate(int lvl)
	{
		int c = 0, m = 0, s = 0, h = 0, k = 0;
		int shell = 0, stinger = 0, slime = 0, wing = 0;
		// The roll is 0 to 9 plus lvl/5. At lvl 20 it is 4 to 13, and 13 becomes the default Ant
		// Queen.
		int sourceRoll = (int)(Math.random()*10 + (lvl/5));
		switch (sourceRoll)
		{
		default:source = "Ant Queen";stinger++;wing++;m++;break;
		case 0:source = "Worm";slime++;c++;h++;break;
		case 1:source = "Queen Bee";wing++;stinger++;m+=2;break;
		case 2:source = "Spider";stinger++;s++;break;
		case 3:source = "Snail";slime++;shell++;k++;break;
		case 4:source = "Slug";slime++;h++;c++;break;
		case 5:source = "Moth";wing++;s+=2;break;
		case 6:source = "Clam";shell++;m++;h+=2;break;
		case 7:source = "Locust";wing++;s++;m++;break;
		case 8:source = "Beetle";shell++;wing++;m++;k+=2;break;
		case 9:source = "Wasp";stinger++;wing++;c++;break;
		case 10:source = "Scorpion";stinger++;c++;m++;break;
		case 11:source = "Dragonfly";wing++;m++;s++;break;
		case 12:source = "Trilobite";shell++;c++;h++;break;
		}
		// The chance of a body part item is 25% per listed part: a Worm with one part has 25%, a
		// Beetle with two has 50%, and four or more parts always give one.
		if (Math.random() >= 0.25 * (wing+shell+slime+stinger))
		{
			switch ((int)(Math.random()*5))
			{
			default:item = "Body";s+=2;c++;break;
			case 0:item = "Flesh";m++;c++;s++;break;
			case 1:item = "Eye";m+=2;s++;break;
			case 2:item = "Leg";c+=2;h+=2;break;
			case 3:item = "Blood";k+=2;m+=2;yield=4;break;
			}
			// Yield is 2, plus 0 or 1, plus 0 or 1 times 0 to 3, so it ranges from 2 to 6.
			yield = 2+(int)(Math.random()*2)+(int)(Math.random()*2)*(int)(Math.random()*4);
		}
		else
		{
			if (wing*1.0/(wing+shell+slime+stinger) > Math.random())
			{
				item = "Wing";
				yield = (int)(Math.random()*2) + 1;
				m++;s+=2;
			}
			else if (shell*1.0/(shell+slime+stinger) > Math.random())
			{
				item = "Shell";
				yield = 1;
				k++;m+=2;
			}
			else if (slime*1.0/(slime+stinger) > Math.random())
			{
				item = "Slime";
				yield = (int)(Math.random()*4) + 4;
				c++;h+=3;
			}
			else
			{
				if (Math.random() < 0.5)
					item = "Stinger";
				else
					item = "Venom";
				yield = 1;
				m++;c+=2;
			}
		}
		// The roll covers every case, so each invertebrate gets one of eight colour words followed
		// by a space.
		switch ((int)(Math.random()*8))
		{
		default:break;case 0:source = "Violet "+source;k++;m++;break;
		case 1:source = "Blue "+source;m++;break;
		case 2:source = "Crimson "+source;c++;break;
		case 3:source = "Green "+source;s++;break;
		case 4:source = "Yellow "+source;h++;break;
		case 5:source = "Silver "+source;s++;break;
		case 6:source = "Black "+source;c++;break;
		case 7:source = "Golden "+source;m++;break;
		}
		createStats(c,m,s,h,k);
	}
	//Large animal harvesting
	public void generateLargeAnimal(int lvl)
	{
		int c = 0, m = 0, s = 0, h = 0, k = 0;
		int tusk = 0, horn = 0, antler = 0, claw = 0, hoof = 0;
		// The roll is 0 to 8 plus lvl/5. At lvl 20 it is 4 to 12, and 11 and 12 become the default
		// Unicorn.
		int sourceRoll = (int)(Math.random()*9 + (lvl/5));
		switch (sourceRoll)
		{
		default:source = "Unicorn";horn++;m++;h++;k++;break;
		case 0:source = "Deer";antler++;hoof++;s++;break;
		case 1:
			if (Math.random() < 0.5)
				source = "Goat";
			else
				source = "Sheep";
			horn++;hoof++;c++;
			break;
		case 2:
			if (Math.random() < 0.5)
				source = "Horse";
			else
				source = "Zebra";
			hoof++;m++;break;
		case 3:
			if (Math.random() < 0.5)
				source = "Gazelle";
			else
				source = "Antelope";
			horn++;hoof++;h++;break;
		case 4:
			if (Math.random() < 0.5)
				source = "Camel";
			else
				source = "Llama";
			hoof++;c++;break;
		case 5:
			if (Math.random() < 0.5)
				source = "Impala";
			else source = "Ground Sloth";
			claw++;c++;break;
		case 6:
			if (Math.random() < 0.5)
				source = "Wallaby";
			else
				source = "Kangaroo";
			claw++;h++;k++;break;
		case 7:
			if (Math.random() < 0.5)
				source = "Buffalo";
			else
				source = "Bison";
			horn++;hoof++;c++;break;
		case 8:
			if (Math.random() < 0.5)
				source = "Giraffe";
			else
				source = "Moose";
			antler++;c++;break;
		case 9:
			if (Math.random() < 0.5)
			{
				source = "Hippo";
				tusk++;
			}
			else
			{
				source = "Rhino";
				horn++;
			}
			m++;break;
		case 10:
			if (Math.random() < 0.5)
				source = "Mastodon";
			else
				source = "Mammoth";
			tusk++;h++;c++;break;
		}
		// Each part the source has gives a 30% chance of that part, or 40% for antlers, tested in
		// this fixed order. A source that misses every part roll yields an organ instead.
		if (tusk == 1 && Math.random() < 0.3)
		{
			item = "Tusk";
			yield = 1+(int)(Math.random()*2);
			m+=2;k++;
		}
		else if (antler == 1 && Math.random() < 0.4)
		{
			item = "Antler";
			yield = 1 + (int)(Math.random()*2);
			if (Math.random() < 0.5)
				c+=2;
			else
				k+=2;
			h++;
		}
		else if (horn == 1 && Math.random() < 0.3)
		{
			item = "Horn";
			yield = 1;
			s+=2;m++;
		}
		else if (claw == 1 && Math.random() < 0.3)
		{
			item = "Claw";
			yield = 1;
			s+=2;m++;
		}
		else if (hoof == 1 && Math.random() < 0.3)
		{
			item = "Hoof";
			yield = 1+(int)(Math.random()*4);
			c++;m++;s++;
		}
		else
		{
			// The organ roll is 0 to 6 and covers every case, so item is always set. Eye adds one
			// to the base yield of 1, and blood, flesh and sinew add 0 to 2.
			yield = 1;
			switch ((int)(Math.random()*7))
			{
			default:break;case 0:item = "Heart";m+=3;break;
			case 1:item = "Liver";c+=3;break;
			case 2:item = "Hide";s+=2;h++;break;
			case 3:item = "Eye";m+=3;yield++;break;
			case 4:item = "Blood";k+=2;m++;yield+=(int)(Math.random()*3);break;
			case 5:item = "Flesh";s+=2;m++;yield+=(int)(Math.random()*3);break;
			case 6:item = "Sinew";c+=2;h++;yield+=(int)(Math.random()*3);break;
			}
		}
		// Item is already set here, which bigMammalPart needs. A Rhino with a Horn item can become
		// "Golden-horned Rhino".
		switch ((int)(Math.random()*8))
		{
		default:break;case 0:source = "Violet-"+bigMammalPart()+" "+source;k+=2;break;
		case 1:source = "Blue-"+bigMammalPart()+" "+source;m++;break;
		case 2:source = "Crimson-"+bigMammalPart()+" "+source;c++;break;
		case 3:source = "Green-"+bigMammalPart()+" "+source;s++;break;case 4:source = "White-"+bigMammalPart()+" "+source;h++;break;
		case 5:source = "Silver-"+bigMammalPart()+" "+source;s++;break;
		case 6:source = "Black-"+bigMammalPart()+" "+source;c++;break;
		case 7:source = "Golden-"+bigMammalPart()+" "+source;m++;break;
		}
		createStats(c,m,s,h,k);
	}
	//Print the harvest's information
	public String dangerPrint()
	{
		// Danger values of 9 or more, and any negative value, print as "DANGER".
		switch (danger)
		{
		default:return "DANGER";case 0:return "None";
		case 1:;case 2:return "Low";
		case 3:;case 4:return "Med";
		case 5:;case 6:return "High";
		case 7:;case 8:return "Danger";
		}
	}
	public String dropPrint()
	{
		// Only 1 to 12 have labels; any other droprate prints "Error".
		switch (droprate)
		{
		default:return "Error";case 1:return "RARE";
		case 2:;case 3:return "Rare";
		case 4:;case 5:return "Unusual";
		case 6:;case 7:;case 8:return "Uncommon";
		case 9:;case 10:;case 11:;case 12:return "Common";
		}
	}
	public void print()
	{
		H.pl(item + " of the " + source);
		// The herb check comes first because that herb also has pwr set, and it needs its own
		// label.
		if (source.equals("Heart-Shaped Herb"))
			H.p("  POWER-BESTOWING  ");
		else if (pwr)
			H.p("  POWER-LIMITED  ");
		H.p(" COM:"+cbonus+" MAG:"+mbonus+" SUB:"+sbonus+" HP:"+hpbonus+" HEAL:"+msbonus+
				"  RISK:"+dangerPrint()+" RATE:"+dropPrint());
		// The maximums heading is emitted only when at least one maximum is positive.
		if (cmax > 0 || mmax > 0 || smax > 0 || hmax > 0)
			H.p("\nRECIPIENT MAXIMUMS:");
		if (cmax > 0)
			H.p(" COM:"+cmax);
		if (mmax > 0)
			H.p(" MAG:"+mmax);
		if (smax > 0)
			H.p(" SUB:"+smax);
		if (hmax > 0)
			H.p(" HEAL:"+hmax);
		H.pl();
	}
	//Base yield plus up to half again at random
	public int getYield()
	{
		// The product random*yield is halved in double arithmetic before truncating. Yield 6 gives
		// 6 plus 0 to 2.
		return yield+(int)(Math.random()*yield/2);
	}
	public String getFullName()
	{	return item + " of the " + source;	}
	//-Frontend database methods
	public String getCode()
	{
		// The code is the item initial, the source initial, and the first two letters of the
		// source's last word. "Seed" of "Crimson-leafed Vine" gives "SCVi"; a source without a
		// space gives only two characters.
		String ret = "";
		String tmp = item;
		ret += tmp.charAt(0);	//Item initial
		tmp = source;
		ret += tmp.charAt(0);	//Source initial
		// The scan runs backward, so it stops at the last space, and the substring needs the word
		// after it to have at least two letters.
		for (int pos=tmp.length()-1; pos > 0; pos--)
		{
			if (tmp.charAt(pos-1) == ' ')
			{
				ret += tmp.substring(pos,pos+2);	//First two letters of the source's last word
				break;
			}
		}
		return ret;
	}
	//Returns environment index
	public static int getEco(String an)
	{
		// Matching is by lowercase substring and the groups are tested in order, so a name fitting
		// two groups takes the earlier. For example, a name containing both "horse" and "bat"
		// returns 0.
		an = an.toLowerCase();
		if (an.contains("eleph") || an.contains("rhino") || an.contains("mammoth") || an.contains("unicorn") ||
				an.contains("pegasus") || an.contains("horse"))
			return 0;
		else if (an.contains("raccoon") || an.contains("raven"))
			return 1;
		else if (an.contains("cat") || an.contains("bat") || an.contains("fox") || an.contains("hawk") ||
				an.contains("owl") || an.contains("eagle") || an.contains("cobra") || an.contains("viper") ||
				an.contains("serpent") || an.contains("badger") || an.contains("falcon") || an.contains("phoenix"))
			return 2;
		else if (an.contains("wolf") || an.contains("hyena") || an.contains("tiger") || an.contains("cheetah") ||
				an.contains("panther") || an.contains("lion") || an.contains("gryph") || an.contains("roc") ||
				an.contains("dragon") || an.contains("saber") || an.contains("manticore") || an.contains("basilisk") ||
				an.contains("leopard"))
			return 3;
		else if (an.contains("bear"))
			return 4;
		else
			return -1;
	}
	//Returns whether the given soldier is contained
	public boolean containSold(int s)
	{
		// This is a linear scan over the filled slots only. It needs recipients allocated by the
		// main constructor or loadData.
		for (int i = 0; i <= nrecs; i++)
		{
			if (recipients[i] == s)
				return true;
		}
		return false;
	}
	//Adds the given sold to recipient list
	public void addSold(int s)
	{
		// A duplicate only triggers the message and leaves the list unchanged.
		if (containSold(s))
		{	H.pl("ERROR: Soldier already contained!");	return;}
		
		// The count is raised before the capacity check. With ten slots full, the eleventh add
		// sees nrecs 10, allocates 20 slots and copies the first ten.
		nrecs++;
		if (nrecs >= recipients.length)
		{
			int tmp[] = new int[nrecs*2];
			for (int i = 0; i < nrecs; i++)
				tmp[i] = recipients[i];
			recipients = tmp;
		}
		recipients[nrecs] = s;
	}
	//String returned is for writing to file (is a single line)
	public String getData()
	{
		// The power and search flags are written as 1 or 0. pstr carries spaces on both sides to
		// separate them from item and from the search flag.
		String pstr = " 0 ";
		if (pwr) pstr = " 1 ";
		String sstr = "0 ";
		if (search) sstr = "1 ";
		String recip = "";
		for (int i=0; i <= nrecs; i++)
		{
			recip += recipients[i] + " ";
		}
		// Each string is preceded by its length so loadData can read names that contain spaces.
		// The field order here must match loadData's reads one for one, and the trailing spaces
		// end the last number.
		return id+" "+lvl+" "+beastid+" "+source.length()+" "+source+" "+item.length()+" "+item+pstr+sstr+
		raw+" "+tools+" "+yield+" "+danger+" "+droprate+" "+cost+" "+time+" "+
		cbonus+" "+mbonus+" "+sbonus+" "+hpbonus+" "+msbonus+" "+cmax+" "+mmax+" "+smax+" "+hmax+" "+
		nrecs+" "+recip+" ";
	}
	//Parses a line written by getData(); strings are read by their stored lengths
	public void loadData(String file)
	{
		// ctr walks the line. Each number is gathered while Num.isNum accepts the character, then
		// ctr++ skips the single separator.
		String temp = file, number = "";
		int ctr = 0;
		//ID
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		id = Num.toInt(number);
		number = "";ctr++;
		//Level
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		lvl = Num.toInt(number);
		number = "";ctr++;
		//BeastID
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		beastid = Num.toInt(number);
		number = "";ctr++;
		//Sourceletters
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		source = "";
		// ++ctr first steps past the space after the length, so after n reads ctr rests on the
		// string's last character.
		for (int i=0; i<Num.toInt(number); i++)
		{
			source += temp.charAt(++ctr);
		}
		// Two steps are needed here: one onto the space after the string and one onto the next
		// field.
		ctr++;
		number = "";ctr++;
		//Itemletters
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		item = "";
		for (int i=0; i<Num.toInt(number); i++)
			item += temp.charAt(++ctr);
		ctr++;
		number = "";ctr++;
		//Powered
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		// Any value other than 1 loads as false.
		if (Num.toInt(number) == 1) pwr = true;
		else pwr = false;
		number = "";ctr++;
		//Encounter search
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		if (Num.toInt(number) == 1) search = true;
		else search = false;
		number = "";ctr++;
		//Raw
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		raw = Num.toInt(number);
		number = "";ctr++;
		//Tools
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		tools = Num.toInt(number);
		number = "";ctr++;
		//Yield
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		yield = Num.toInt(number);
		number = "";ctr++;
		//Danger
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		danger = Num.toInt(number);
		number = "";ctr++;
		//Droprate
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		droprate = Num.toInt(number);
		number = "";ctr++;
		//Cost
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		cost = Num.toInt(number);
		number = "";ctr++;
		//Time
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		time = Num.toInt(number);
		number = "";ctr++;
		//CBonus
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		cbonus = Num.toInt(number);
		number = "";ctr++;
		//MBonus
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		mbonus = Num.toInt(number);
		number = "";ctr++;
		//SBonus
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		sbonus = Num.toInt(number);
		number = "";ctr++;
		//HPBonus
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		hpbonus = Num.toInt(number);
		number = "";ctr++;
		//HealBonus
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		msbonus = Num.toInt(number);
		number = "";ctr++;
		//CMax
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		cmax = Num.toInt(number);
		number = "";ctr++;
		//MMax
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		mmax = Num.toInt(number);
		number = "";ctr++;
		//SMax
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		smax = Num.toInt(number);
		number = "";ctr++;
		//HMax
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		hmax = Num.toInt(number);
		number = "";ctr++;
		//Recipients
		for (; Num.isNum(temp.charAt(ctr)); ctr++)
			number += temp.charAt(ctr);
		nrecs = Num.toInt(number);
		// The array is sized with ten spare slots, so later addSold calls do not grow it at once.
		recipients = new int[nrecs+10];
		// Each read pre-advances ctr past the separator before the digits. The line's trailing
		// space stops the final digit loop before it runs off the end.
		for (int i = 0; i <= nrecs; i++)
		{
			number = "";ctr++;
			for (; Num.isNum(temp.charAt(ctr)); ctr++)
				number += temp.charAt(ctr);
			recipients[i] = Num.toInt(number);
		}
	}
	//TESTER main method
	public static void main(String[] args)
	{
		for (int i=1; i<= 10; i++)
		{
			// The roll gives eco 0 to 6, so this tester exercises every named environment but
			// never the fallback branch.
			BeastHarvest bh = new BeastHarvest(20,(int)(Math.random()*7));
			H.p(i + ": ");bh.print();
			H.pl("Yield: "+bh.yield+" per hunt, danger:"+bh.danger+", rate:"+bh.droprate);
			H.pl("Cost:"+bh.cost+" Time:"+bh.time+" CODE:"+bh.getCode());
			H.pl();
		}
	}
}
