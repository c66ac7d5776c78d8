public class SorceryClans {
	
	/**
	 * Lists only the research options currently available, numbering them 1, 2, 3... in display
	 * order, then maps the typed number to a fixed action code (0 to 19). Callers depend on these
	 * codes, not on display positions, so a menu entry can move without changing its code.
	 */
	public static int spellChoice(Research res,SoldierList sl,PowerDirectory pd) {
		int spells=0;
		int minmo=0;
		int powmo=0;
		int artmo=0;
		int bstmo=0;
		int bst2=0;
		int bst3=0;
		int nec1=0;
		int nec2=0;
		int nec3=0;
		int ang1=0;
		int ang2=0;
		int ang3=0;
		int ang4=0;
		int ang5=0;
		int ang6=0;
		int dem1=0;
		int dem2=0;
		int dem3=0;
		// Each shown entry takes the next number from menuop, so shown entries never share a
		// number. Entries left hidden keep 0, so they can never match a nonzero choice.
		int menuop=1;
		if (res.splist.nspells>=0) {
			spells=menuop++;
			H.pl(spells+": Review and activate spells and spell fragments.");
		}
		if (res.snum>=0) {
			minmo=menuop++;
			H.pl(minmo+": Review and acquire Spirit Servants.");
		}
		if (res.pnum>=0) {
			powmo=menuop++;
			H.pl(powmo+": Review and apply Special Powers.");
		}
		if (res.anum>=0) {
			artmo=menuop++;
			H.pl(artmo+": Display and commission all artifacts available to be built.");
		}
		if (res.bnum>=0) {
			bstmo=menuop++;
			H.pl(bstmo+": Review and prepare Beast Companion training.");
		}
		// Both harvest entries depend on the same check. The preparation entry is listed before
		// the application entry but returns code 19, while the application entry returns 17.
		if (res.bhnum>=0) {
			bst3=menuop++;
			H.pl(bst3+": Prepare harvested magical resources for application to soldiers.");
		}
		if (res.bhnum>=0) {
			bst2=menuop++;
			H.pl(bst2+": Apply resources harvested from magical beasts to soldiers.");
		}
		if (res.lnum>=0) {
			nec1=menuop++;
			H.pl(nec1+": Review and prepare materials for necromancers to create undead minions.");
		}
		if (res.anyUndeadTools()) {
			nec2=menuop++;
			H.pl(nec2+": Assign materials for necromancers to create undead minions.");
		}
		if (res.gnum>=0) {
			nec3=menuop++;
			H.pl(nec3+": Review and cast spells to raise fallen soldiers as greater undead.");
		}
 // angels
		// review list of angels
		// review angel icons, construct angel icons
		// distribute angel icons
		//  construct angel staues
		if (res.angels.annum>=0) {
			// A single check enables two entries, one after the other.
			ang1=menuop++;
			H.pl(ang1+": Review list of Angels that have been identified.");
			ang2=menuop++;
			H.pl(ang2+": Review and prepare Icons of Angels.");
		}
		if (res.anyIcons()) {
			ang3=menuop++;
			H.pl(ang3+": Assign Icons to soldiers.");
		}
		if (res.asnum>=0) {
			ang4=menuop++;
			H.pl(ang4+": Review and construct Angelic statues for defense.");
		}
		if (res.angels.anyBlooded()) {
			ang5=menuop++;
			H.pl(ang5+": Bless a soldier with the blood of an Angel");
			// This entry is reachable only when some angel is blooded, because it is nested inside
			// that check.
			if (res.anyNephilimOnResearch(sl,pd)) {
				ang6=menuop++;
				H.pl(ang6+": Assign Nephilim on the research team to develop new Icons.");
				
			}
		}
		if (res.ldnum>=0) {
			dem1=menuop++;
			H.pl(dem1+": Review and summon lesser demons.");
		}
		if (res.gdnum>=0) {
			dem2=menuop++;
			H.pl(dem2+": Review, summon, and activate greater demons.");
		}
		if (res.cdnum>=0) {
			dem3=menuop++;
			H.pl(dem3+": Review curses and build curse implements.");
		}
		
		H.pl("0: Return to resources menu.");
		int ch=H.ni("Select an option: ");
		// This must stay ahead of the other comparisons, because every hidden entry's variable is
		// still 0.
		if (ch==0) return 0;
		if (ch==spells) return 1;
		if (ch==minmo) return 2;
		if (ch==powmo) return 3;
		if (ch==artmo) return 4;
		if (ch==bstmo) return 5;
		if (ch==nec1) return 6;
		if (ch==nec2) return 7;
		if (ch==nec3) return 8;
		if (ch==ang1) return 9;
		if (ch==ang2) return 10;
		if (ch==ang3) return 11;
		if (ch==ang4) return 12;
		if (ch==ang5) return 13;
		if (ch==ang6) return 14;
		if (ch==dem1) return 15;
		if (ch==dem2) return 16;
		if (ch==bst2) return 17;
		if (ch==dem3) return 18;
		if (ch==bst3) return 19;
		// Any number that matches no listed entry is treated the same as choosing 0.
		return 0;
	}
	/**
	 * Gives the mid-month spell choice as a code from 0 to 15, using the same numbering scheme as
	 * spellChoice. Entries that start new work require casting to be false. Harvest implanting,
	 * necromancy tool assignment, demon activation and icon assignment stay available while a cast
	 * is in progress.
	 */
	public  static int midMonthSpell(Research res) {
		H.pl("0: Cancel");
		int min=0;
		int pow=0;
		int bst=0;
		int lun=0;
		int lun2=0;
		int gun=0;
		int ldem=0;
		int gdem1=0;
		int gdem2=0;
		int gdem3=0;
		int angi=0;
		int anga=0;
		int angn=0;
		int bsth=0;
		int bsth2=0;
		int menuop=1;
		if (res.snum>=0&&res.casting==false) {
			min=menuop++;
			H.pl(min+": Summoning spell for a magical minion");
		}
		if (res.pnum>=0&&res.casting==false) {
			pow=menuop++;
			H.pl(pow+": Implanting a special power in a soldier");
		}
		if (res.bnum>=0&&res.casting==false) {
			bst=menuop++;
			H.pl(bst+": Build beast taming tools");
		}
		if (res.anyRawHarvestTools()&&res.casting==false) {
			bsth2=menuop++;
			H.pl(bsth2+": Prepare harvested resources for implanting into soldiers");
		}
		if (res.anyHarvestTools()) {
			bsth=menuop++;
			H.pl(bsth+": Implant prepared resources from magical living things into soldiers");
		}	
		if (res.lnum>=0&&res.casting==false) {
			lun=menuop++;
			H.pl(lun+": Build necromancy tools for undead minions");
		}
		if (res.anyUndeadTools()) {
			lun2=menuop++;
			H.pl(lun2+": Assign necromancy tools to necromancers.");
		}
		if (res.gnum>=0&&res.casting==false) {
			gun=menuop++;
			H.pl(gun+": Begin casting a necromancy spell on a dead soldier");
		}
		if (res.ldnum>=0&&res.casting==false) {
			ldem=menuop++;
			H.pl(ldem+": Begin summoning demonic slaves");
		}
		if (res.numGreaterReady()>0&&res.casting==false) {
			gdem1=menuop++;
			H.pl(gdem1+": Invest a greater demon into a soldier");
		}
		if (res.numActivateReady()>0) {
			gdem2=menuop++;
			H.pl(gdem2+": Activate a greater demon in a soldier");
		}
		if (res.cdnum>=0&&res.casting==false) {
			gdem3=menuop++;
			H.pl(gdem3+": Build curse implements for greater demons");
		}
		if (res.ainum>=0&&res.casting==false) {
			angi=menuop++;
			H.pl(angi+": Build icons to summon Angelic power");
		}
		if (res.anyIcons()) {
			anga=menuop++;
			H.pl(anga+": Assign Angelic icons to soldiers");
		}
		if (res.angels.anyBlooded()&&res.casting==false) {
			angn=menuop++;
			H.pl(angn+": Bless a soldier with the blood of an Angel to create a Nephilim");
		}
		// Entering 0 cancels, and so does any number that matches no listed entry.
		int sp=H.ni("Select a spell option:");
		if (sp==0) return 0;
		if (sp==min) return 1;
		if (sp==pow) return 2;
		if (sp==bst) return 3;
		if (sp==lun) return 4;
		if (sp==lun2) return 5;
		if (sp==gun) return 6;
		if (sp==ldem) return 7;
		if (sp==gdem1) return 8;
		if (sp==gdem2) return 9;
		if (sp==angi) return 10;
		if (sp==anga) return 11;
		if (sp==angn) return 12;
		if (sp==bsth) return 13;
		if (sp==bsth2) return 14;
		if (sp==gdem3) return 15;
		return 0;
	}
	/**
	 * Gives the team's special action as a code from 1 to 8. The counts als, spal and bhal enable
	 * an entry only when they are above zero. Choosing the research-team entry also lists a
	 * stand-by entry right after it.
	 */
	public static int teamSpecialMenu(Research res,int als,int spal,int bhal,boolean anyarts,boolean anycurse) {
		int menuop=1;
		int artm=0;
		int spell=0;
		int bsth=0;
		int bstm=0;
		int resm=0;
		int arta=0;
		int flag=0;
		int curs=0;
		if (res.anyBeastTools()) {
			bstm=menuop++;
			H.pl(bstm+": Send team to tame a magical beast");
		}

		
		if (als>0) {
			artm=menuop++;
			H.pl(artm+": Send team to retrieve artifact");
		}
		if (spal>0) {
			spell=menuop++;
			H.pl(spell+": Send team to retrieve spell or spell fragment");
		}
		if (bhal>0) {
			bsth=menuop++;
			H.pl(bsth+": Send team to harvest a magical resource from a magical living thing.");
		}
		if (anyarts) {
			arta=menuop++;
			H.pl(arta+": Assign an artifact to a current member of this team.");
		}
		// These two entries are shown if any one of these conditions holds. In particular, they
		// appear whenever no cast is in progress.
		if (res.anyBeastTools()||res.anyIcons()||res.anyHarvestTools()||res.numActivateReady()>0||res.lnum>=0||res.casting==false) {
			resm=menuop++;
			H.pl(resm+": Send orders to the magical research team.");
			flag=menuop++;
			H.pl(flag+": Instruct magical research team to stand by for further orders.");
		}
		if (anycurse) {
			curs=menuop++;
			H.pl(curs+": Send team to deliver a demonic curse on a rival organization.");
		}
		int ch=H.ni("Select an option:");
		if (ch==bstm) return 1;
		if (ch==artm) return 2;
		if (ch==spell) return 3;
		if (ch==bsth) return 4;
		if (ch==arta) return 5;
		if (ch==resm) return  6;
		if (ch==flag) return 7;
		if (ch==curs) return 8;
		return 0;
	}
	/**
	 * Gives a team research order as a code. The codes are not contiguous: 1, 4, 15 and 16 are
	 * never returned. Callers must use the same code values.
	 */
	public static int teamSpellMenu(Research res) {
		H.pl("0: Cancel");
		int menuop=1;
		int teamsends=0;
		int pm=0;
		int min=0;
		int bstt=0;
		int bsth2=0;
		int bsth3=0;
		int nec1=0;
		int nec2=0;
		int nec3=0;
		int ang=0;
		int anga=0;
		int angn=0;
		int ldem=0;
		int gdem1=0;
		int gdem2=0;
		int gdem3=0;
		if (res.anyRawHarvestTools()&&res.casting==false) {
			bsth3=menuop++;
			H.pl(bsth3+": Begin to prepare magical resources harvested from living things.");
		}
		if (res.anyHarvestTools()) {
			bsth2=menuop++;
			H.pl(bsth2+": Implant a magical harvested resource in a soldier.");
		}
		if (res.bnum>=0&&res.casting==false) {
			bstt=menuop++;
			H.pl(bstt+": Build taming tools for magical beasts");
		}
		if (res.pnum>=0&&res.casting==false) {
			pm=menuop++;
			H.pl(pm+": Start implanting a special power in a soldier");
		}
		if (res.snum>=0&&res.casting==false) {
			min=menuop++;
			H.pl(min+": Begin summoning a magical minion");
		}
		if (res.lnum>=0&&res.casting==false) {
			nec1=menuop++;
			H.pl(nec1+": Begin building necromancy tools");
		}
		if (res.lnum>=0) {
			nec2=menuop++;
			H.pl(nec2+": Assign necromancy tools to an available necromancer");
		}
		if (res.gnum>=0&&res.casting==false) {
			nec3=menuop++;
			H.pl(nec3+": Start casting a necromancy spell on a dead soldier");
		}
		if (res.ainum>=0&&res.casting==false) {
			ang=menuop++;
			H.pl(ang+": Begin construction of Angelic icons");
		}
		if (res.anyIcons()) {
			anga=menuop++;
			H.pl(anga+": Assign an Angelic icon to a soldier");
		}
		if (res.angels.anyBlooded()&&res.casting==false) {
			angn=menuop++;
			H.pl(angn+": Bless a soldier with the blood of an Angel to turn them into a Nephilim");
		}
		if (res.ldnum>=0&&res.casting==false) {
			ldem=menuop++;
			H.pl(ldem+": Begin summoning demonic slaves.");
		}
		if (res.numGreaterReady()>0&&res.casting==false) {
			gdem1=menuop++;
			H.pl(gdem1+": Begin investing a mighty demon into a soldier.");
		}
		if (res.numActivateReady()>0) {
			gdem2=menuop++;
			H.pl(gdem2+": Activate a greater demon already invested in a soldier.");
		}
		if (res.casting==false&&res.cdnum>=0) {
			gdem3=menuop++;
			H.pl(gdem3+": Prepare curse implements for demons.");
		}
		// teamsends is never changed from 0 in this method, so the note is printed whenever at
		// least one entry was listed.
		if (menuop>teamsends+1) {
			H.pl("Note that sending orders to the magical research team will only take a moment.");
		}
		int ch=H.ni("Select an option:");
		if (ch==0) return 0;
		if (ch==pm) return 2;
		if (ch==min) return 3;
		if (ch==bstt) return 5;
		if (ch==nec1) return 6;
		if (ch==nec2) return 7;
		if (ch==nec3) return 8;
		if (ch==ang) return 9;
		if (ch==anga) return 10;
		if (ch==angn) return 11;
		if (ch==ldem) return 12;
		if (ch==gdem1) return 13;
		if (ch==gdem2) return 14;
		if (ch==bsth2) return 17;
		if (ch==bsth3) return 18;
		if (ch==gdem3) return 19;
		return 0;
	}
	/**
	 * Returns the raw character typed. The caller is responsible for handling '1' to '6', '?' and
	 * any other input.
	 */
	static public char fmenu() {
		H.pl("\nSelect a type of home base to found:");
		H.pl("1: Village");
		H.pl("2: Fortress");
		H.pl("3: Citadel");
		H.pl("4: Stronghold");
		H.pl("5: Castle");
		H.pl("6: Random");
		H.pl("?: Help on this choice");
		H.p("Select an Option: ");
		return H.nc();
		
	}
	/**
	 * Returns the raw character typed, including '0', '?' and 'T'. The caller interprets it.
	 */
	static public char mmenu() {
		H.pl("Choose a magical specialization:");
		H.pl("0: No specialization");
		H.pl("1: Black");
		H.pl("2: Red");
		H.pl("3: Blue");
		H.pl("4: Green");
		H.pl("5: White");
		H.pl("6: Random!");
		H.pl("?: Help on this menu.");
		H.pl("T: Table of benefits");
		H.p("Select an Option: ");
		return H.nc();
	}

}
