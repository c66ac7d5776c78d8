/**
 * Generates a random creature from a difficulty seed and formats it as a fixed-width table row.
 * The seed constructor rolls four things in turn: a color prefix, an animal or legendary form
 * picked by seed tier, a body-part suffix and a capture-tool word. Each roll adds trait points
 * (fight, magic, stealth, toughness, brute, legend), which are then turned into the cseed, mseed,
 * sseed and hseed scores and the minc, minm, mins requirements. addPower later raises those
 * requirements. printhead writes two header lines whose columns println's rows must match. main
 * rolls one creature per seed from 1 to 30 as a spot check.
 */
public class Beast {

	/**
	 * Color prefix joined with a body-part suffix, such as Red-striped; getName puts it before
	 * aname.
	 */
	public String bname;
	public String aname;
	/**
	 * Capture-tool word, picked by the ride-shifted roll near the end of the constructor.
	 */
	public String lname;
	public int pcode;
	public int pwrn;
	public int num;
	public int minc;
	public int minm;
	public int mins;
	public int pseed;
	public int cseed;
	public int mseed;
	public int sseed;
	public int hseed;
	public int tracker;
	/**
	 * Set per form by the constructor, always a value from 0 to 7.
	 */
	public int eco;

	public Beast(){}

	public Beast(int seed){

		// Seeds below 1 are treated as 1, so the smallest roll windows and caps apply.
		if (seed<1) seed = 1;
		// Trait tallies raised by each roll; they only become stored scores further down, so any
		// new trait bump must come before that conversion.
		int brute=0;
		int mag=0;
		int stealth=0;
		int tough=0;
		int fight=0;
		int legend=0;
		// Ten colors with equal odds, each giving a small trait bump; Black and Brown give two
		// toughness.
		int roll = (int)(Math.random()*10);
		switch (roll){
		case 0: bname = "Blue-";stealth++;break;
		case 1: bname = "Red-";brute++;fight++;break;
		case 2: bname = "Green-";stealth++;break;
		case 3: bname = "Violet-";mag++;break;
		case 4: bname = "Golden-";mag++;break;
		case 5: bname = "Silver-";mag++;break;
		case 6: bname = "Black-";tough+=2;break;
		case 7: bname = "Brown-";tough+=2;break;
		case 8: bname = "Gray-";fight++;break;
		default: bname = "White-";fight++;
		}
		int ride=0;
		boolean hoofed=false;
		// The roll window slides with the seed: seed 1 rolls 0 to 3 (Cat, Fox, Raven or Crow,
		// Bat), while seed 15 rolls 5 to 36, so any result from 28 up lands on the default
		// Dire-wolf.
		if (seed <= 15){
			roll = (int) (Math.random()*(seed*2+2)+seed/3);
			switch (roll){
			// The empty case falls through, so 0 also yields Cat.
			case 0:
				;
			case 1:
				aname="Cat";fight++;stealth+=2;
				eco=2;
				break;
			case 2:
				aname="Fox";fight++;mag++;stealth++;
				eco=2;
				break;
			case 3:
				if (Math.random()<0.5) aname="Raven";
				else aname = "Crow";
				mag+=2;stealth++;
				eco=5;
				break;
			case 4:
				aname="Bat";mag++;stealth+=2;
				eco=5;
				break;
			case 5:
				if (Math.random()<0.5) aname="Horse";
				else aname="Ibex";
				// hoofed later picks "hoofed" over "clawed" for the default suffix, and ride
				// shifts the capture-tool roll upward.
				brute++;fight+=2;tough++;hoofed=true;ride+=3;
				eco=0;
				break;
			case 6:
				aname="Owl";fight++;mag++;stealth++;
				eco=2;
				break;
			case 7:
				if (Math.random()<0.5) aname="Raccoon";
				else aname="Skunk";
				fight++;mag+=2;
				eco=1;
				break;
			case 8:
				aname="Iguana";stealth+=2;mag++;
				eco=7;
				break;
			case 9:
				if (Math.random()<0.5) aname="Falcon";
				else aname="Hawk";
				stealth++;fight++;mag++;
				eco=6;
				break;
			case 10:
				if (Math.random()<0.5) aname="Monkey";
				else aname="Lemur";
				stealth+=2;fight++;
				eco=7;
				break;
			// 11 falls through to 12, giving Weasel or Otter.
			case 11:;
			case 12:
				if (Math.random()<0.5) aname="Weasel";
				else aname="Otter";
				fight++;tough++;stealth++;
				eco=2;
				break;
			case 13:
				aname="Wolf";fight+=2;stealth++;
				eco=3;
				break;
			case 14:
				if (Math.random()<0.5) aname="Badger";
				else aname="Wolverine";
				mag++;stealth++;tough++;
				eco=2;
				break;
			case 15:
				if (Math.random()<0.5) aname="Osprey";
				else aname="Eagle";
				fight+=2;stealth++;
				eco=2;
				break;
			case 16:
				aname="Hyena";fight+=3;
				eco=3;
				break;
			case 17:
				if (Math.random()<0.5) aname="Crocodile";
				else aname="Alligator";
				brute++;fight+=2;tough++;
				eco=3;
				break;
			case 18:
				aname="Panther";fight++;mag++;stealth++;
				eco=3;
				break;
			case 19:
				aname="Cheetah";fight++;stealth+=2;
				eco=3;
				break;
			case 20:
				if (Math.random()<0.5) aname="Viper";
				else aname="Cobra";
				mag+=2;stealth++;
				eco=2;
				break;
			case 21:
				aname="Bear";brute+=2;fight+=2;tough++;
				if (Math.random()<0.8)
					eco=4;
				else
					eco=5;
				break;
			case 22:
				aname="Jaguar";fight++;stealth+=2;ride++;
				eco=3;
				break;
			case 23:
				aname="Lion";fight+=2;stealth++;
				eco=3;
				break;
			case 24:
				if (Math.random()<0.5) aname="Rhino";
				else aname="Bison";
				brute+=2;fight++;tough+=2;hoofed=true;ride+=2;
				eco=0;
				break;
			case 25:
				aname="Tiger";fight+=2;stealth++;tough++;
				eco=3;
				break;
			case 26:
				aname="Elephant";fight++;brute++;tough+=3;hoofed=true;
				eco=0;
				break;
			case 27:
				aname="Mammoth";brute+=2;fight++;mag++;tough++;hoofed=true;ride+=2;
				eco=0;
				break;
			default:
				aname="Dire-wolf";fight+=2;stealth++;brute++;
				eco=3;
				break;
			}
		} else if (seed < 24){
			// Seeds 16 to 23 draw one of ten legendary forms with one legend point; eco stays 3
			// unless a case overrides it.
			eco=3;
			legend++;
			roll=(int)(Math.random()*10);
			switch(roll){
			case 0:
				aname="Chimera";fight+=3;ride++;
				eco=4;
				break;
			case 1:
				aname="Owlbear";fight++;mag+=2;
				eco=4;
				break;
			case 2:
				aname="Raptor";fight++;stealth+=2;tough++;
				break;
			case 3:
				aname="Wyvern";stealth+=3;ride++;tough++;
				break;
			case 4:
				aname="Pegasus";mag+=3;ride+=2;
				eco=0;hoofed=true;
				break;
			case 5:
				aname="Roc";fight+=2;stealth++;ride+=2;
				break;
			case 6:
				aname="Gryphon";fight++;stealth++;mag++;tough++;ride++;
				break;
			case 7:
				aname="Manticore";fight+=2;mag++;
				break;
			case 8:
				aname="Cockatrice";mag++;stealth+=2;
				eco=6;
				break;
			default:
				aname="Peryton";mag+=2;stealth++;
				eco=0;
				break;
			}
		} else {
			//high level (24+)
			if ( (seed-24)/5.0 < Math.random() ){
				legend+=2;
				roll=(int)(Math.random()*6);
				switch(roll){
				case 0:
					aname="Basilisk";fight++;stealth+=2;
					eco=6;
					break;
				case 1:
					aname="Kitsune";stealth+=2;mag++;
					eco=2;
					break;
				case 2:
					aname="Unicorn";mag+=2;fight++;
					hoofed=true;ride+=2;
					eco=0;
					break;
				case 3:
					// Thunderbird and Phoenix add one more legend point, reaching 3 like the
					// Dragon.
					aname="Thunderbird";fight+=2;mag++;tough++;legend++;ride++;
					eco=3;
					break;
				case 4:
					aname="Saber-tooth";fight+=2;stealth++;tough+=2;
					eco=3;
					break;
				default:
					aname="Phoenix";mag+=2;tough++;stealth++;legend++;
					eco=6;
					break;
				}
			} else {
				eco=3;
				legend+=3;
				aname="Dragon";fight++;mag++;stealth++;ride+=2;
			}
		}
		// The suffix window also widens with the seed: seed 1 rolls 0 to 2 and seed 24 rolls 6 to
		// 54. Any value above 22 takes the default hoofed or clawed suffix with two fight. Paired
		// cases such as 0 and 14 share a suffix through the empty fall-through.
		switch((int)(Math.random()*(2*seed+1)+seed/4)){
		case 0:
			;
		case 14:
			bname+="tufted";tough++;break;
		case 1:
			;
		case 15:
			bname+="tailed";fight++;break;
		case 2:
			bname+="faced";fight++;break;
		case 3:
			;
		case 16:
			bname+="eyed";stealth++;break;
		case 4:
			;
		case 19:
			;
		case 22:
			bname+="winged";mag++;break;
		case 5:
			;
		case 20:
			bname+="crested";mag++;break;
		case 6:
			;
		case 21:
			bname+="backed";fight++;brute++;break;
		case 7:
			;
		case 13:
			bname+="chested";tough++;break;
		case 8:
			;
		case 12:
			bname+="striped";fight++;brute++;break;
		case 9:
			bname+="streaked";stealth++;break;
		case 10:
			;
		case 11:
			bname+="plumed";mag++;break;
		case 17:
			;
		case 18:
			bname+="spotted";stealth++;break;
		default:
			if (hoofed)
				bname+="hoofed";
			else
				bname+="clawed";
			fight+=2;
			break;
		}
		// With no ride the roll is 0 to 3 (trap to lasso). A Horse or Ibex with ride 3 rolls 3 to
		// 6, and any result of 5 or more is a saddle.
		roll = (int)(Math.random()*4+ride);
		switch(roll){
		case 0: lname="trap";break;
		case 1: lname="collar";break;
		case 2: lname="harness";break;
		case 3: lname="lasso";break;
		case 4: lname="bridle";break;
		default: lname="saddle";
		}
		// Forms below two legend points get one extra trait. Each brute point pushes the roll
		// toward fight, so brute 2 always yields fight.
		if (legend<2) {
			roll = (int)(Math.random()*3 + brute);
			switch(roll){
			case 0:
				mag++;
				break;
			case 1:
				stealth++;
				break;
			default:
				fight++;
			}
		}
		// Two independent draws: pcode becomes 0 with probability min(1, (seed+2)/15) times 0.8,
		// so seed 1 gives 16 percent and seeds 13 and up give 80 percent.
		if (Math.random()<(seed+2)/15.0 && Math.random()>0.2)
			pcode = 0;
		else
			pcode = -1;
		// Each score is a base plus three per trait point plus two per legend point; for example,
		// fight 3 with no legend gives cseed 2+9 = 11.
		cseed = 2+fight*3+legend*2;
		mseed = 0+mag*3+legend*2;
		sseed = 2+stealth*3+legend*2;
		hseed = 4+seed/5+brute+tough*3+legend*2;

		// Magic-leaning forms without brute shift up to 3 points each from cseed and sseed into
		// mseed. The draw stays below the source score, so a source of 0 or 1 gives nothing.
		if (brute == 0 && mag >= 3){
			int adj1 = (int)(Math.random()*cseed);
			if (adj1>3) adj1=3;
			cseed-=adj1;
			mseed+=adj1;
			adj1 = (int)(Math.random()*sseed);
			if (adj1>3) adj1=3;
			sseed-=adj1;
			mseed+=adj1;
		}
		// Runs after the magic rule and sees its shifted values, so a form meeting both rules can
		// pass points just moved into mseed on to sseed.
		if (brute == 0 && stealth >= 3){
			int adj1 = (int)(Math.random()*cseed);
			if (adj1>3) adj1=3;
			cseed-=adj1;
			sseed+=adj1;
			adj1 = (int)(Math.random()*mseed);
			if (adj1>3) adj1=3;
			mseed-=adj1;
			sseed+=adj1;
		}
		// Each brute point moves up to 3 from mseed and up to 3 from sseed into cseed and hseed,
		// with a coin flip pairing sources to targets; brute is zero afterwards.
		while (brute > 0){
			brute--;
			int adj1 = (int)(Math.random()*mseed);
			int adj2 = (int)(Math.random()*sseed);
			if (adj1>3) adj1=3;
			if (adj2>3) adj2=3;
			if (Math.random() < 0.5){
				mseed-=adj1;
				cseed+=adj1;
				sseed-=adj2;
				hseed+=adj2;
			} else {
				mseed-=adj1;
				hseed+=adj1;
				sseed-=adj2;
				cseed+=adj2;
			}
		}
		// The seed-based cap applies first, then the absolute one. Seed 1 with no legend caps at
		// 9, while seed 20 with one legend is held at 25+2 = 27 rather than 33.
		if (cseed > seed+8+5*legend) cseed = seed+8+5*legend;
		if (mseed > seed+8+5*legend) mseed = seed+8+5*legend;
		if (sseed > seed+8+5*legend) sseed = seed+8+5*legend;
		if (cseed > 25+2*legend) cseed = 25+2*legend;
		if (mseed > 25+2*legend) mseed = 25+2*legend;
		if (sseed > 25+2*legend) sseed = 25+2*legend;
		// This boost comes after the caps, so a legendary low-magic form can exceed them by 4 to 6
		// in cseed or sseed.
		if (legend >= 2 && mseed < 10){
			if (Math.random() > 0.5) cseed+= 4 + (int)(Math.random()*3);
			else sseed+= 4 + (int)(Math.random()*3);
		}
		if (cseed < 0) cseed = 0;
		if (mseed < 0) mseed = 0;
		if (sseed < 0) sseed = 0;
		// Each requirement is half its score (integer division) plus two random shares of up to a
		// quarter of the seed; for example, seed 10 with cseed 14 gives minc from 7 to 11.
		minc = (int)(Math.random()*seed/4 + Math.random()*seed/4 + cseed/2);
		minm = (int)(Math.random()*seed/4 + Math.random()*seed/4 + mseed/2);
		mins = (int)(Math.random()*seed/4 + Math.random()*seed/4 + sseed/2);
		// Scores below 2 zero their requirement. Requirements are then capped by their score and
		// by seed+2, and any above 12 is replaced by a random 11 to 13.
		if (cseed < 2) {minc = 0;}
		if (mseed < 2) {minm = 0;}
		if (sseed < 2) {mins = 0;}
		if (minc > cseed) minc = cseed;
		if (minm > mseed) minm = mseed;
		if (mins > sseed) mins = sseed;
		if (minc > seed+2) minc = seed+2;
		if (minm > seed+2) minm = seed+2;
		if (mins > seed+2) mins = seed+2;
		if (minc > 12) minc = 11 + (int)(Math.random()*3);
		if (minm > 12) minm = 11 + (int)(Math.random()*3);
		if (mins > 12) mins = 11 + (int)(Math.random()*3);

		// 500 per seed step plus either 0 or 100, so seed 3 gives 1500 or 1600.
		pseed = seed*500 + (int)(Math.random()*2)*100;
		// Even odds between -2 and -1.
		if (Math.random()<0.5) 
			tracker = -2;
		else
			tracker = -1;
	}

	public String getName(){
		return bname+" "+aname;
	}

	/**
	 * Adds the power's bonuses to the requirements. Any requirement still under 8 then gets 0 to 2
	 * more at random, while those at 8 or above stay exact.
	 */
	public void addPower(Power pow){
		minc += pow.cbonus;
		if (minc < 8) minc += (int)(Math.random()*3);
		minm += pow.mbonus;
		if (minm < 8) minm += (int)(Math.random()*3);
		mins += pow.sbonus;
		if (mins < 8) mins += (int)(Math.random()*3);
	}

	/**
	 * Column widths here must stay in step with the padding in println.
	 */
	public static void printhead() {
		H.pl("ID# RANK & NAME           BEAST STATS       REQS     POWER    COST$   TIME #T TRCK");
		H.pl("--- --------------       POWER C  M  S    C  M  S   # C M S  ------ ------ -- ----");
	}

	/**
	 * Pads the id and colon to four characters, cuts or pads the name to 21, and right-aligns
	 * pseed. Scores and requirements take two-digit-wide columns. The power number and bonuses
	 * follow, or ten blanks when pow is null or pn is -1. Then come c right-aligned in 7, t in 6,
	 * tools in 2, and h last.
	 */
	public void println(int id, Power pow, int pn, int c, int t, int tools, String h) {
		H.p(id+":");
		if (id<=9) H.p(" ");
		if (id<=99) H.p(" ");
		String tmp = getName();
		// Names of 22 or more characters keep their first 21, so later columns stay aligned.
		if (tmp.length() >= 22) {
			tmp = tmp.substring(0,21);
		}
		H.p(tmp);
		for (int i = tmp.length(); i < 21; i++)
			H.p(" ");

		if (pseed <= 999) H.p(" ");
		if (pseed <= 9999) H.p(" ");
		H.p(pseed+" ");
		H.p(cseed+" ");
		if (cseed <= 9) H.p(" ");
		H.p(mseed+" ");
		if (mseed <= 9) H.p(" ");
		H.p(sseed+" ");
		if (sseed <= 9) H.p(" ");
		if (minc <= 9) H.p(" ");
		H.p(" "+minc+" ");
		if (minm <= 9) H.p(" ");
		H.p(minm+" ");
		if (mins <= 9) H.p(" ");
		H.p(mins+" ");

		if (pow == null || pn == -1){
			H.p("          ");
		} else {
			if (pn <= 9) H.p(" ");
			H.p(" "+pn);
			// Single-digit bonuses such as " 1 2 3" are 6 characters and get one leading space;
			// wider text goes as is.
			tmp = " "+pow.cbonus+" "+pow.mbonus+" "+pow.sbonus;
			if (tmp.length() >= 7)
				H.p(tmp);
			else
				H.p(" "+tmp);
		}
		tmp = c+"";
		for (int i = tmp.length(); i < 7; i++)
			H.p(" ");
		H.p(tmp+" ");

		tmp = t+"";
		for (int i = tmp.length(); i < 6; i++)
			H.p(" ");
		H.p(tmp+" ");

		if (tools <= 9) H.p(" ");
		H.p(tools+" ");
		H.pl(h);
	}

	/**
	 * For each seed 1 to 30, raises the scores by a random amount up to a quarter (pseed up to a
	 * fifth) and shows them with the requirements and the sum of the four raised scores.
	 */
	public static void main(String args[]){
		for (int i=1; i <= 30; i++){
			Beast nb = new Beast(i);
			int ha = (int)(nb.hseed + Math.random()*nb.hseed/4);
			int pa = (int)(nb.pseed + Math.random()*nb.pseed/5);
			int ca = (int)(nb.cseed + Math.random()*nb.cseed/4);
			int ma = (int)(nb.mseed + Math.random()*nb.mseed/4);
			int sa = (int)(nb.sseed + Math.random()*nb.sseed/4);
			H.p(i+" "+nb.getName());
			for (int j=nb.getName().length(); j < 25; j++) H.p(" ");
			int pt = ca+ma+sa+ha;
			H.pl(" PWR:" + pa + " COM:" + ca + " MAG:" + ma + " SUB:" + sa + " HP:" + ha + " c:" + nb.minc + " m:" + nb.minm + " s:" + nb.mins + "      " + pt);
		}
	}
}
