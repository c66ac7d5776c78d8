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
	
	static final String[] BASES = {"", "Village", "Fortress", "Citadel", "Stronghold", "Castle"};
	static final int[] WALLS = {0, 0, 2, 1, 4, 5};		// wall level of each base type
	static final int[] RECRUITS = {0, 3, 2, 2, 2, 1};	// soldiers from each clan
	static final String[] COLORS = {"", "Black", "Red", "Blue", "Green", "White"};
	static final String[] SCHOOLS = {"", "Necromancy", "Demonology", "Spirit summoning", "Beast taming", "Angelic magic", "Transferable powers"};
	// The schools a colour's discoveries come from, strongest first, as Spell.setColor draws them.
	static final int[][] COLOR_SCHOOLS = {{1, 2, 3, 4, 5}, {1, 3, 2}, {2, 1, 4}, {3, 2, 5}, {4, 5, 1}, {5, 4, 3}};
	static final int START_CASH = 100000;

	public static void main(String[] args) {
		new Tutorial(true).orial(0);
		GameState gs = start();
		if (gs != null) mainMenu(gs);
	}

	/** New game or load; null when the player quits instead. */
	public static GameState start() {
		while (true) {
			H.pl("\n1: Start a new game.");
			H.pl("2: Load a saved game.");
			H.pl("0: Quit.");
			int ch = H.ni("Select an option: ");
			if (ch == 0) return null;
			if (ch == 1) return newGame();
			if (ch == 2) {
				GameState gs = load();
				if (gs != null) return gs;
			}
		}
	}

	public static GameState load() {
		H.p("Enter the name of the saved game: ");
		String file = H.in.nextLine().trim();
		try {
			return new GameLoader(file).buildState();
		} catch (java.io.FileNotFoundException e) {
			H.pl("No saved game named " + file + " was found.");
			return null;
		}
	}

	public static void save(GameState gs) {
		H.p("Enter a file name to save the game as: ");
		String file = H.in.nextLine().trim();
		try {
			new GameSaver(gs, file).createSaveFile();
			H.pl("Game saved as " + file + ".");
		} catch (java.io.IOException e) {
			H.pl("Unable to save the game as " + file + ".");
		}
	}

	public static GameState newGame() {
		GameState gs = new GameState();
		gs.setVersion("V1.4.0");
		H.p("Enter your name: ");
		gs.setPlayerName(H.in.nextLine().trim());
		H.p("Enter the name of your village: ");
		gs.setVillageName(H.in.nextLine().trim());
		Tutorial tut = new Tutorial(false);
		if (Character.toUpperCase(H.nc("Would you like to play with the tutorial? (y/n): ")) == 'Y') tut.init();
		tut.orial(1);
		int base = pickBase();
		boolean random = base == 6;
		if (random) base = 1 + (int)(Math.random() * 5);
		tut.orial(2);
		int nclans = 0;
		while (nclans == 0) {
			H.pl("\n1: Standard pace (10 clans).");
			H.pl("2: Slower pace (6 clans).");
			int ch = H.ni("Select the pace of the game: ");
			if (ch == 1) nclans = 10;
			if (ch == 2) nclans = 6;
		}
		tut.orial(3);
		int color = pickColor();
		gs.setTypeName((color > 0 ? COLORS[color] + " " : "") + BASES[base]);
		H.pl("You have founded the " + gs.getTypeName() + " of " + gs.getVillageName() + ".");

		ClanList cl = new ClanList();
		for (int i = 1; i < nclans; i++) cl.addClan(names.ClanName(), 1 + (int)(Math.random() * 3));
		cl.addClan(names.ClanName(), 1, color);
		gs.setClanList(cl);
		gs.setMode(nclans < 5 ? 2 : nclans < 10 ? 1 : 0);
		PowerDirectory pd = new PowerDirectory();
		pd.registerUnknown();
		for (int i = 0; i <= cl.numClans(); i++)
			if (cl.isPower(i)) cl.setPwrCtr(i, pd.registerPower(cl.getPower(i), i, -1, 1));
		gs.setPowerDirectory(pd);

		Research res = new Research();
		res.saveSetColor(color);
		if (base == 3) {
			tut.orial(5);
			citadelPick(res, pd, random);
		}
		gs.setResearch(res);

		SoldierList sl = new SoldierList();
		for (int k = 0; k <= cl.numClans(); k++)
			for (int j = 0; j < RECRUITS[base]; j++) sl.addSoldier(recruit(cl, k, 0, 0, 0));
		tut.orial(26);
		sl.chooseLeader(new Defense(), tut.get(48));
		gs.setSoldierList(sl);
		gs.setDefenses(new Defense(sl, WALLS[base], gs.getMode()));
		gs.setTeamList(new TeamList());
		MissionList ml = new MissionList();
		gs.setMissionList(ml);
		gs.setCountries(ml.getCountries());
		gs.setMissionArtifactsList(new MissionList(true, 0));
		gs.setMissionSpellList(new MissionList(false, 5));
		gs.setMissionHarvestList(new MissionHarvestList());
		gs.setArtifactList(new ArtifactList());
		gs.setMoney(new Money(START_CASH, sl));
		gs.setPending(new Pending());
		gs.setBandits(new Pending());
		gs.setBanditRaids(new Record());
		gs.setClanAttacks(new Record());
		gs.setEnemyRaid(new Record());
		gs.setAcademy(new Academy());
		gs.setNewPeople(0);
		gs.setNewClans(new int[0]);
		gs.setStudentNames(new String[0]);
		gs.setRivalList(new RivalList());
		gs.setTutorial(tut);
		gs.setSpellList(new SpellList());
		return gs;
	}

	/** A recruit of clan k, its stats raised by cb, mb and sb (the academy's teaching). */
	public static Soldier recruit(ClanList cl, int k, int cb, int mb, int sb) {
		Clan c = cl.getClan(k);
		int com = 1 + (int)(Math.random() * 5) + c.cel + cb;
		int mag = 1 + (int)(Math.random() * 5) + c.mel + mb;
		int sub = 1 + (int)(Math.random() * 5) + c.sel + sb;
		int hp = 8 + (int)(Math.random() * 5);
		Soldier s = new Soldier(names.Name(), c.cname, k, 0, false, 10 + (int)(Math.random() * 150), 0, com, mag, sub, hp, hp, true, null, true, (int)(Math.random() * 5), Soldier.makeMaxPower(com, mag, sub));
		if (c.powers && Math.random() < c.clanpower.percent) s.addPower(c.clanpower);
		return s;
	}

	/** The base type 1-5, or 6 for a random one. */
	public static int pickBase() {
		while (true) {
			char ch = fmenu();
			if (ch >= '1' && ch <= '6') return ch - '0';
			if (ch == '?') {
				for (int b = 1; b <= 5; b++) {
					Build build = new Build(WALLS[b], 0);
					H.pl(b + ": " + BASES[b] + ": wall level " + WALLS[b] + ", " + build.upgrade[6] + " hospital beds, " + RECRUITS[b] + " soldiers from each clan" + (b == 3 ? ", and one research ability of your choice." : "."));
				}
				H.pl("6: Random: one of these, and a Citadel's research ability is chosen at random.");
			}
		}
	}

	/** The colour 0-5, a random one for 6. */
	public static int pickColor() {
		while (true) {
			char ch = Character.toUpperCase(mmenu());
			if (ch >= '0' && ch <= '5') return ch - '0';
			if (ch == '6') return (int)(Math.random() * 6);
			if (ch == '?') {
				H.pl("A colour gives the research team 50% more power in its own school of magic, lets it");
				H.pl("discover two others, and blocks the rest; it also gives one clan a special power.");
				H.pl("No specialization keeps every school open. T shows the table of benefits.");
			}
			if (ch == 'T') {
				for (int c = 0; c <= 5; c++) {
					String line = c + ": " + (c == 0 ? "None" : COLORS[c]) + ": " + (c == 0 ? "every school" : SCHOOLS[COLOR_SCHOOLS[c][0]] + " +50%");
					for (int j = 1; j < COLOR_SCHOOLS[c].length && c > 0; j++) line += ", " + SCHOOLS[COLOR_SCHOOLS[c][j]];
					line += ", " + SCHOOLS[6] + "; clan power: " + (c == 0 ? "a random strong power" : c == 1 ? "Necromancy" : "a " + COLORS[c] + " power");
					H.pl(line);
				}
			}
		}
	}

	/** A Citadel's one research ability: chosen, or drawn when the base was random. */
	public static void citadelPick(Research res, PowerDirectory pd, boolean random) {
		int[] school = {3, 6, 4, 1};
		int ch = (int)(Math.random() * 4) + 1;
		while (!random) {
			H.pl("1: Summon spirits.");
			H.pl("2: Implant special powers.");
			H.pl("3: Build tools to tame beasts.");
			H.pl("4: Necromancy.");
			ch = H.ni("Select a research ability: ");
			if (ch >= 1 && ch <= 4) break;
		}
		res.discover(school[ch - 1], 1, pd);
	}

	/** The main menu until the player quits. */
	public static void mainMenu(GameState gs) {
		gs.getTutorial().orial(6);
		while (true) {
			int mode = gs.getMode();
			char ch = Character.toUpperCase(menu(gs.getRivalList().getAllAttacks().length, mode));
			if (ch == 'S') save(gs);
			else if (ch == 'T') {
				if (Character.toUpperCase(H.nc("Play with the tutorial? (y/n): ")) == 'Y') gs.getTutorial().init();
				else gs.setTutorial(new Tutorial(false));
			} else if (ch == '?') new Tutorial(true).orial(6);
			else if (ch == '1') soldiers(gs);
			else if (ch == '2') teams(gs);
			else if (ch == '3') missions(gs);
			else if (ch == '4' && mode < 2) resources(gs);
			else if (ch == '5') academy(gs);
			else if (ch == '6' && mode == 0) defenses(gs);
			else if (ch == '7' && mode == 0) rivals(gs);
			else if (ch == 'H' && mode != 0) hospital(gs, mode);
			else if (ch == '8') month(gs);
			else if (ch == 'Q') {
				if (Character.toUpperCase(H.nc("Save the game before quitting? (y/n): ")) == 'Y') save(gs);
				return;
			}
		}
	}

	public static char menu(int als, int ctr)
	{
		H.pl("\n1: Review data on Soldiers.");
		H.pl("2: Review, create, and disband Teams.");
		H.pl("3: Review and assign Missions.");
		// Resources are listed only when ctr is 0 or 1. Defenses and villages appear only when ctr
		// is 0, and the Hospital replaces them otherwise.
		if(ctr<2)
		H.pl("4: Review the Resources available.");
		H.pl("5: Review the Status of the Academy.");
		if(ctr==0)
		{
			H.pl("6: Review the Defenses (" +als+ " alerts).");
			H.pl("7: Review and attack enemy Villages.");
		}
		else
			H.pl("H: Review the Hospital.");
	    H.pl("\n8: Begin the month!");
	    H.pl("S: Save game.");
	    H.pl("T: Tutorial menu.");
	    H.pl("Q: Quit game.");
	    H.pl("?: Help on this menu.");
	    H.p("Select an Option: ");
	    return H.nc();
	}
	
	public static char soldiermenu()
	{
		H.pl("\n1: Display all active soldiers.");
		H.pl("2: Display overview of all Soldiers to have ever served.");
		H.pl("3: Display all active soldiers without special powers.");
		H.pl("4: Display a specific soldier with assignment.");
		H.pl("\n5: Display all clans.");
		H.pl("6: Display clan by number.");
		H.pl("7: Display all clan Special Powers.");
		H.pl("\n8: Select a soldier to send into retirement.");
		H.pl("9: Reactivate retired soldiers.");
		H.pl("L: Select a new Leader.");
		H.pl("\n0: Return to main menu.");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}

	/** The soldiers menu until 0. */
	public static void soldiers(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		ClanList cl = gs.getClanList();
		gs.getTutorial().orial(7);
		while (true) {
			char ch = Character.toUpperCase(soldiermenu());
			if (ch == '0') return;
			else if (ch == '?') new Tutorial(true).orial(7);
			else if (ch == '1') {
				gs.getTutorial().orial(8);
				sl.displayActive();
			} else if (ch == '2') sl.displayAll();
			else if (ch == '3') sl.displayActiveUnpowered();
			else if (ch == '4') showSoldier(gs, H.ni("Enter the soldier's ID number: "));
			else if (ch == '5') {
				gs.getTutorial().orial(9);
				cl.displayAll();
			} else if (ch == '6') {
				int q = H.ni("Enter the clan number (0-" + cl.numClans() + "): ");
				if (q < 0 || q > cl.numClans()) H.pl("Clan not found!");
				cl.displayByNum(q);
			} else if (ch == '7') cl.displayPowers();
			else if (ch == '8') retire(gs);
			else if (ch == '9') reactivate(gs);
			else if (ch == 'L' && Character.toUpperCase(H.nc("Choose a new Leader? (y/n): ")) == 'Y') newLeader(gs);
		}
	}

	/** One soldier with his power, his assignments and his artifact or icon. */
	public static void showSoldier(GameState gs, int id) {
		SoldierList sl = gs.getSoldierList();
		Soldier s = sl.getSoldier(id);
		if (s == null) {
			H.pl("Soldier not found!");
			return;
		}
		sl.printHeader();
		sl.printSoldier(id);
		gs.getPowerDirectory().displayPower(s.pwr);
		Defense def = gs.getDefenses();
		Academy acad = gs.getAcademy();
		String[] roles = {"unassigned", "guard duty", "magical barrier", "covert surveillance", "leader", "spy", "medic", "medical sorcery"};
		String job = "";
		if (gs.getTeamList().whichTeam(id) >= 0) job += ", team #" + gs.getTeamList().whichTeam(id) + " " + gs.getTeamList().whichTeamName(id);
		int[][] dd = def.getAllSoldierData();
		for (int i = 0; i < dd.length; i++)
			if (dd[i][0] == id) job += ", defense (" + roles[dd[i][1]] + ")";
		if (def.getTarget(id) >= 0) job += ", spy on rival village #" + def.getTarget(id);
		if (def.isMedic(id)) job += ", medical corps";
		if (gs.getResearch().isOnTeam(id)) job += ", research team";
		if (acad.isOnStaff(id)) job += acad.isCoach(id) ? ", academy coach" : ", academy instructor";
		if (sl.isInHospital(id)) job += ", in the hospital";
		H.pl("   Assignment: " + (job.length() == 0 ? "none" : job.substring(2)));
		if (s.art != null && s.art.num >= 0) printArt(s.art);
		else if (s.art != null) printIcon(gs.getResearch().icons[-1 - s.art.num]);
	}

	/** Retires one idle, living soldier who is not the leader. */
	public static void retire(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		gs.getTutorial().orial(10);
		sl.displayAvailableForRetire();
		int id = H.ni("Enter the ID number of the soldier to retire (-1 to cancel): ");
		if (id == -1) return;
		Soldier s = sl.getSoldier(id);
		if (s == null || !sl.isIdle(id) || !sl.isActive(id) || s.hp <= 0 || s.rank == 10) H.pl("That soldier cannot be retired!");
		else {
			sl.retireSoldier(id);
			H.pl(sl.getName(id) + " has retired.");
		}
	}

	/** Brings one retired soldier, or all of them, back to duty. */
	public static void reactivate(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		gs.getTutorial().orial(10);
		if (sl.displayRetired() == 0) return;
		H.p("Enter the ID number of the soldier to reactivate, A for all (-1 to cancel): ");
		String line = H.in.nextLine().trim();
		if (line.equalsIgnoreCase("A")) sl.unretireAll();
		else if (Num.toInt(line) != -1) {
			int id = Num.toInt(line);
			if (sl.isRetired(id) && sl.unretireSoldier(id)) H.pl(sl.getName(id) + " reporting for duty!");
			else H.pl("That soldier cannot be reactivated!");
		}
	}

	/** The leader steps down, a new one is chosen and takes the leader's place on defense. */
	public static void newLeader(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		Defense def = gs.getDefenses();
		gs.getTutorial().orial(26);
		sl.stripLeader();
		int nl = sl.chooseLeader(def, gs.getTutorial().get(48));
		if (nl >= 0) {
			if (def.isOnTeam(nl)) def.removeSoldierSilent(nl);
			def.addSoldier(sl.getSoldier(nl), nl, 4);
		}
		def.updateSoldiers(sl, gs.getTeamList());
	}

	public static void printArt(Artifact art)
	{
		// A null artifact prints nothing. Only positive bonuses are printed, and the line is
		// always ended.
		if(art==null)
			return;
		H.p("   Wielder of " + art.aname + "  ");
		if(art.cb>0)
			H.p(" C:" + art.cb);
		if(art.mb>0)
			H.p(" M:" + art.mb);
		if(art.sb>0)
			H.p(" S:" + art.sb);
		H.pl();	
	}
	
	public static void printIcon(AngelIcon icon)
	{
		// A null icon prints nothing. HP is always printed and ends the line, even when no bonus
		// is positive.
		if(icon==null)
			return;
		H.p("   Wielder of Icon of " + icon.ang.getFullName() + "  ");
		if(icon.cb>0)
			H.p(" C:" + icon.cb);
		if(icon.mb>0)
			H.p(" M:" + icon.mb);
		if(icon.sb>0)
			H.p(" S:" + icon.sb);
		H.pl(" HP:" + icon.hp);
	}
	
	public static char teammenu()
	{
		H.pl("\n1: Display all current teams.");
		H.pl("2: Display full information on a team.");
		H.pl("3: Create a new team.");
		H.pl("4: Disband a team.");
		H.pl("5: Add a Soldier to an existing team.");
		H.pl("6: Remove a Soldier from a team.");
		H.pl("7: Rename a team.");
		H.pl("8: Change a team number.");
		H.pl("\nS: Display all available soldiers.");
		H.pl("T: Display all available teams.");
		H.pl("A: Go to Automated Team Builder.");
		H.pl("0: Return to Main Menu.");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	public static char automenu()
	{
		H.pl("1: Build an elite team.");
		H.pl("2: Build an elite combat team.");
		H.pl("3: Build an elite magic team.");
		H.pl("4: Build an elite stealth team.");
		H.pl("5: Build a training team.");
		H.pl("6: Build a brute squad.");
		H.pl("\n0: Return to Team Menu.");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	/** The teams menu until 0. */
	public static void teams(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		SoldierTeam st = new SoldierTeam(sl, tl);
		gs.getTutorial().orial(11);
		while (true) {
			char ch = Character.toUpperCase(teammenu());
			if (ch == '0') return;
			else if (ch == '?') new Tutorial(true).orial(11);
			else if (ch == '1') tl.displayAll();
			else if (ch == '2') st.displayFullTeam(H.ni("Enter the team number: "));
			else if (ch == '3') {
				sl.displayAvailable();
				H.p("Enter a name for the new team: ");
				st.makeNewTeam(H.in.nextLine().trim());
			} else if (ch == '4') {
				tl.displayAvailable();
				if (st.disbandTeam(H.ni("Enter the number of the team to disband: ")) >= 0) H.pl("Team disbanded!");
			} else if (ch == '5') {
				tl.displayAvailable();
				st.addSoldiersToTeam(H.ni("Enter the team number: "));
			} else if (ch == '6') {
				tl.displayAvailable();
				st.removeSoldiersFromTeam(H.ni("Enter the team number: "));
			} else if (ch == '7') {
				int tn = H.ni("Enter the number of the team to rename: ");
				if (tl.getTeam(tn) == null) H.pl("Team not found!");
				else {
					H.p("Enter the new name: ");
					tl.changeName(tn, H.in.nextLine().trim());
				}
			} else if (ch == '8') {
				int mov = H.ni("Enter the number of the team to move: ");
				tl.moveTeam(mov, H.ni("Enter its new number: "));
			} else if (ch == 'S') sl.displayAvailable();
			else if (ch == 'T') tl.displayAvailable();
			else if (ch == 'A') autoTeams(gs);
		}
	}

	/** The automated team builder until 0: a proposed team is created under a typed name. */
	public static void autoTeams(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		gs.getTutorial().orial(12);
		while (true) {
			char ch = Character.toUpperCase(automenu());
			if (ch == '0') return;
			if (ch == '?') {
				H.pl("1: The three or four idle soldiers with the best power and stats, subtlety above all.");
				H.pl("2: The three or four best fighters, for combat missions.");
				H.pl("3: The three or four best sorcerers, for magic missions.");
				H.pl("4: The three or four stealthiest soldiers, for stealth missions.");
				H.pl("5: The strongest soldier with the three weakest, who gain power training with him.");
				H.pl("6: About two thirds of the idle soldiers, the weakest and least subtle: keep them off stealth missions.");
			}
			if (ch < '1' || ch > '6') continue;
			int[][] arr = sl.getArray(ch - '0');
			if (arr == null) {
				H.pl("At least 3 idle soldiers are needed to build a team!");
				continue;
			}
			int[] ids = tl.autoBuild(arr);
			H.pl("Proposed team:");
			sl.printHeader();
			for (int i = 0; i < ids.length; i++) sl.printSoldier(ids[i]);
			if (Character.toUpperCase(H.nc("Create this team? (y/n): ")) != 'Y') continue;
			H.p("Enter a name for the new team: ");
			String name = H.in.nextLine().trim();
			int tn = tl.addTeam(name);
			// The same steps as SoldierTeam.makeNewTeam: a soldier brings his beast and his undead.
			for (int i = 0; i < ids.length; i++) {
				if (ids[i] < 0 || sl.isOnTeam(ids[i]) || !sl.publicAddRank(ids[i])) continue;
				Soldier s = sl.getSoldier(ids[i]);
				tl.addSoldier(tn, s, ids[i]);
				sl.SoldierOnTeam(ids[i]);
				if (s.beast >= 0 && s.rank >= 0) {
					tl.addSoldier(tn, sl.getSoldier(s.beast), s.beast);
					sl.SoldierOnTeam(s.beast);
				}
				int[] au = sl.getAllUndead(ids[i]);
				for (int j = 0; j < au.length; j++) {
					tl.addSoldier(tn, sl.getSoldier(au[j]), au[j]);
					sl.SoldierOnTeam(au[j]);
				}
			}
			H.pl("Team " + name + " reporting for duty!");
		}
	}

	public static char moneymenu(int alerts)
	{
		H.pl("\n1: Display full budget.");
		H.pl("2: Assign soldiers to Magical Research team.");
		H.pl("3: Review and remove soldiers from Magical Research team.");
		H.pl("4: Change options for research goals and budget.");
		H.pl();
		H.pl("5: Send team to retrieve an Artifact or Spell (" +alerts+ " alerts).");
		H.pl("6: Send team to tame a wild magical Beast.");
		H.pl("7: Display all artifacts currently in possession.");
		H.pl("8: Assign artifact to soldier.");
		H.pl();
		H.pl("9: Go to Research Menu.");
		H.pl("0: Return to Main Menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
		
	/** The resources menu until 0. */
	public static void resources(GameState gs) {
	}

	public static char missionmenu()
	{
		H.pl("\n1-7: Display Missions by Requirements");
		H.pl("1: Assault  2: Thaumaturgy  3: Stealth  4: Exorcism");
		H.pl("5: Assassination  6: Sabotage  7: Special");
		H.pl("8: Display all missions");
		H.pl("\nD: Display all D-rank missions");
		H.pl("C: Display all C-rank missions");
		H.pl("B: Display all B-rank missions");
		H.pl("A: Display all A-rank missions");
		H.pl("S: Display all S-rank missions");
		H.pl("\n9: Assign Mission to Team by Number");
		H.pl("O: Change display options");
		H.pl("0: Return to Main Menu.");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	/** The missions menu until 0. */
	public static void missions(GameState gs) {
	}

	public static void compareTeamMission(Team team, Mission mission)
	{
		// Warns when any doubled team power is below its requirement, so each power must be at
		// least half the requirement. With comreq 100, cpower 49 warns (98 < 100) and cpower 50
		// does not.
		if(	team.cpower*2 < mission.comreq ||
			team.mpower*2 < mission.magreq ||
			team.spower*2 < mission.subreq)
			H.pl("Never to be seen again....");
	}
	
	public static int finishedmenu(int tn, int als1, int als2, int als3, int mode)
	{
		H.pl("What are your orders for Team #" +tn+ " now?");
		H.pl("1: Dismiss team from service until next month.");
		H.pl("2: Send wounded soldiers to Hospital (does not use admit% criteria).");
		H.pl("3: Dismiss team for a specified number of days, then accept new mission.");
		H.pl("4: Accept new mission immediately.");
		// Options 5 to 8 are listed only in mode 0. The other options keep their numbers, so the
		// numbering has a gap.
		if(mode==0)
		{
			H.pl("5: Accept special mission immediately (" +als3+ " alerts).");
			H.pl("6: Assign team to defense duty for a period of time (" +als1+ " alerts).");
			H.pl("7: Send team to scout or attack Rival.");
			H.pl("8: Send team to intercept an attack from a Rival (" +als2+ " alerts).");
		}
		H.pl("9: Make changes to team.");
		H.pl("0: Place team on standby.");
		H.p("Select an Option: ");
		return H.ni();
	}
	
	public static char academymenu(int turn)
	{
		H.pl("\nThe Academy: Main Menu");
		H.pl("1: Assign Soldiers to instructor positions");
		H.pl("2: Remove Soldier from instructor position");
		H.pl("3: Display Academy Rating");
		// Shown only when turn is a multiple of 12, including turn 0.
		if(turn%12==0)
			H.pl("4: Set difficulty level (only available at the start of the year)");
		H.pl("0: Return to Main Menu");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	public static int setdif(int level)
	{
		H.p("\nCurrent Difficulty: ");
		// A level outside 0 to 3 prints no name after the heading.
		switch(level)
		{
			case 0:
				H.pl("Very Easy");
				break;
			case 1:
				H.pl("Standard");
				break;
			case 2:
				H.pl("Rigorous");
				break;
			case 3:
				H.pl("Extreme");
				break;
		}
		H.pl("1: Set to Very Easy (everyone gets a trophy)");
		H.pl("2: Set to Standard difficulty");
		H.pl("3: Set to Rigorous Training");
		H.pl("4: Set to Extreme Boot Camp Mode");
		H.p("Select an Option: ");
		// Input 1 to 4 maps to levels 0 to 3. Any other input keeps the current level.
		int toret = H.ni()-1;
		if(toret>=0 && toret<4)
			return toret;
		return level;	
	}
	
	public static int posmenu()
	{
		H.pl("\n1: Chief Instructor (all)");
		H.pl("2: Weaponmaster (Com, no Mag)");
		H.pl("3: Drill Sergeant (Com)");
		H.pl("4: Spellmaster (Mag, no Com)");
		H.pl("5: Battle Magic coach (Mag and Com)");
		H.pl("6: Spymaster (Sub)");
		H.pl("7: Coach (any)");
		H.pl("\n8: Display Academy Rating");
		H.pl("\n0: Return to academy menu.");
		H.p("Select a position at the academy: ");
		return H.ni();
	}
	
	/** The academy menu until 0. */
	public static void academy(GameState gs) {
	}

	public static char defmenu(int harv)
	{
		H.pl("\n1: Review status of defenses.");
		H.pl("2: Assign soldiers to defenses.");
		H.pl("3: Assign all idle soldiers to defenses.");
		H.pl("4: Unassign soldiers from defenses.");
		H.pl("5: Unassign all soldiers from defenses.");
		H.pl("6: Change the assignment of a soldier on defensive duty.");
		H.pl("7: Display assignments and priorities for covert defense.");
		H.pl("8: Change surveillance priorities.");
		H.pl("9: Assign team to temporary defense duty.");
		H.pl("\nA: Review defensive structures.");
		H.pl("B: Commission or upgrade defensive buildings.");
		H.pl("H: View Hospital menu");
		// The search option appears only when harv is zero or more.
		if(harv>=0)
			H.pl("S: View menu for the search for magical animals and plants");
		H.pl("\n0: Return to Main Menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	public static int searchmenu(BeastHarvest[] bh, SoldierList sl, Defense def)
	{
		H.pl("All available harvestable resources:");
		H.pl("(+: searching, *: searchable, -:not searchable, add beasts to defense)");
		// Null slots are skipped but printed numbers are array indexes, so the list can have gaps.
		// The returned choice is not range-checked here.
		for(int i=0; i<bh.length; i++)
		{
			if(bh[i]!=null)
			{
				// The marker shows whether a beast with this beastid is among the defense
				// soldiers, and if so whether the search is already on.
				if(sl.hasBeast(def.getAll(), bh[i].beastid))
				{
					if(bh[i].search)
						H.p("+");
					else
						H.p("*");
				}
				else
					H.p("-");
				H.p(i + ": ");
				H.pl(bh[i].getFullName());
			}
		}
		H.p("Select a resource to toggle, or -1 to cancel:");
		return H.ni();
	}
	
	public static int buildmenu(Build curr, int cash, int mode)
	{
		H.pl("Current cash on hand is $" +cash);
		H.pl("Select a new defensive structure to commission: ");
		// The wall can only be started from btype 0 in mode 0. With btype 0 in any other mode,
		// only the hospital options are listed.
		if(curr.btype==0 && mode==0)			
			H.pl("\nBUILDING\n--------\n0: Build wall (Cost: $100000   Build time: 10 days)");
		else
		{
			if(mode==0)
			{
				int strcost = 0;
				switch(curr.btype)
				{
					case 1:
					case 2:
						// Costs double with each step: btype 1 at upgrade[0] 0 costs pwr2(1)*1000
						// = 2000, and btype 2 at upgrade[0] 0 costs pwr2(6)*1000 = 64000.
						strcost = pwr2(5*(curr.btype-1)+curr.upgrade[0]+1)*1000;
						break;
					case 3:
					case 4:
						// 1024000 equals pwr2(10)*1000, the btype 2 cost at upgrade[0] 4. From
						// there each step grows by 1.2, so btype 3 at upgrade[0] 0 costs 1228800.
						strcost = (int)(1024000*highcost(5*(curr.btype-3)+curr.upgrade[0]+1));
						break;
					case 5:
						// Btype 5 grows by only 1.05 per upgrade. Any btype outside 1 to 5 leaves
						// strcost at 0.
						strcost = (int)(6340338*maxcost(curr.upgrade[0]+1));
						break;
				}
				String temps, printcost = Integer.toString(strcost);
				temps = "";
				// right-align the cost in a 9-character column
				for(int q=printcost.length(); q<9; q++)
					temps = " " + temps;
				printcost = temps + printcost;
				H.pl("                                            COST  BUILD TIME");
				H.pl("                                       -----------------------");
				// Build time grows by 10 days per btype, so btype 1 prints 20 days. A cost longer
				// than 9 digits gets no padding and pushes the columns out.
				H.pl("1: Structural improvement to wall     $" +printcost+ "     " +(10*(1+curr.btype))+ " days");
				H.pl("2: Watch tower                        $    10000     20 days");
				H.pl("3: Runic reinforcement                $   100000     45 days");
				H.pl("4: Guard tower                        $    50000     25 days");
				H.pl("5: Bunker                             $    50000     25 days");
			}
			H.pl("6: Hospital wing                      $  " +curr.wingCost()+ "     20 days");
			H.pl("7: Hospital bed                       $     1000      2 days");
			H.pl("8: Surgery station                    $    10000     25 days");
			H.pl("9: Runic healing circle               $   100000     50 days");
		}
		H.p("Select an Option (-1 to exit build menu): ");
		return H.ni();
	}
	
	/** The defenses menu until 0. */
	public static void defenses(GameState gs) {
	}

	public static int artmenu()
	{
		H.pl("1: Display available information about artifact.");
		H.pl("2: Send a team immediately.");
		H.pl("3: Wait to send a team.");
		H.pl("4: Ignore artifact.");
		H.p("Select an Option: ");
		return H.ni();
	}
	
	public static int spellmenu(Spell spell)
	{
		// A positive complete marks a full spell. Zero or less is shown as a fragment.
		if(spell.complete>0)
			H.pl("1: Display available information about spell.");
		else
			H.pl("1: Display available information about spell fragment.");
		H.pl("2: Send a team immediately.");
		H.pl("3: Wait to send a team.");
		if(spell.complete>0)
			H.pl("4: Ignore spell.");
		else
			H.pl("4: Ignore spell fragment.");
		H.p("Select an Option: ");
		return H.ni();
	}
	
	public static int harvestmenu(BeastHarvest bh, boolean any)
	{
		H.pl("1: Display available information about " + bh.item + ".");
		// Option 2 is hidden when any is false, but options 3 and 4 keep their numbers.
		if(any)
			H.pl("2: Send a team immediately.");
		H.pl("3: Wait to send a team.");
		H.pl("4: Ignore opportunity to harvest " + bh.item + ".");
		H.p("Select an option: ");
		return H.ni();
	}
	
	public static char rivalmenu(int als, int cdnum)
	{
		H.pl("\n1: Display known rival villages.");
		H.pl("2: Review the latest information on a rival village.");
		H.pl("3: Assign spy to infiltrate rival village.");
		H.pl("4: Send assignments to spies in the field.");
		H.pl("\n5: Send team to scout rival village.");
		H.pl("6: Send team to attack rival village.");
		H.pl("7: Display incoming attacks (" + als + " alerts)");
		H.pl("8: Send team to counter incoming attack.");
		// The curse option appears only when cdnum is zero or more.
		if(cdnum>=0)
			H.pl("9: Send demon to curse rival village.");
		H.pl("0: Return to Main Menu.");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	public static char spyorders()
	{
		H.pl("What are your orders for the spy now?");
		H.pl("1: Wait for further instructions.");
		H.pl("2: Estimate strength of teams and defenses.");
		H.pl("3: Engage in covert sabotage mission.");
		H.pl("4: Monitor team movements.");
		H.pl("5: Steal magical research secrets from the enemy.");
		H.pl("6: Return home.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	public static int sabmenu()
	{
		H.pl("Choose a sabotage target: ");
		H.pl("1: Defensive buildings.");
		H.pl("2: Magical defenses.");
		H.pl("3: Information network.");
		H.pl("4: Equipment supplies.");
		H.pl("5: Water supply.");
		H.pl("6: Money.");
		H.pl("0: Cancel.");
		H.p("Select an Option: ");
		return H.ni();
	}
	
	/** The rival villages menu until 0. */
	public static void rivals(GameState gs) {
	}

	public static char hosmenu(int mode)
	{
		H.pl();
		H.pl("Select an option for directing the hospital:");
		H.pl("1: View current medical staff and facilities.");
		H.pl("2: Recruit additional medical staff.");
		H.pl("3: Remove soldiers from medical staff.");
		H.pl("4: Reactivate medics to medical staff.");
		H.pl("5: Set instructions for hospital policy");
		H.pl("6: Set financial limits for medical care and research.");
		H.pl("7: View current state of medical technology and set research options.");
		H.pl("8: View current hospital patients.");
		H.pl("9: Send teams with injured soldiers to the hospital.");
		H.pl();
		H.pl("A: Add medics to Medical Sorcery team.");
		H.pl("B: Review and remove medics from Medical Sorcery team.");
		H.pl();
		H.pl("C: Settings for declaring a medical crisis.");
		H.pl();
		// The return-to-defenses option is listed only in mode 0.
		if(mode==0)
			H.pl("D: Return to defenses menu.");
		H.pl("0: Return to main menu.");
		H.p("Select an option: ");
		return H.nc();
	}
	
	/** The hospital menu until 0. */
	public static void hospital(GameState gs, int mode) {
	}

	public static int idleMenu(boolean anyteams)
	{
	    H.pl("Select an action for this soldier:");
	    H.pl("0: Cancel");
	    H.pl("1: Create a new team with this soldier.");
	    H.pl("2: Assign to defense forces.");
	    H.pl("3: Assign to research team.");
	    H.pl("4: Assign to academy as a coach.");
	    // Option 5 appears only when anyteams is true.
	    if(anyteams)
	        H.pl("5: Assign to an idle team.");
	    H.p("Select an option:");
	    return H.ni();
	}
	
	public static int teamOptions()
	{
	    H.pl("Select an action for this team:");
	    H.pl("0: Cancel");
	    H.pl("1: Add soldier to team");
	    H.pl("2: Remove soldier from team");
	    H.pl("3: Rename team");
	    H.pl("4: Disband team");
	    H.p("Select an option:");
	    return H.ni();
	}
	
	/**
	 * Returns 2 to the power num, and 1 when num is zero or negative. The int result is exact only
	 * up to num 30.
	 */
	public static int pwr2(int num)
	{
		int ret = 1;
		for(int i=0; i<num; i++)
			ret*=2;
		return ret;
	}
	
	public static double highcost(int num)
	{
		double ret = 1.0;
		for(int i=0; i<num; i++)
			ret*=1.2;
		return ret;
	}
	
	/**
	 * Returns 1.05 to the power num, and 1.0 when num is zero or negative.
	 */
	public static double maxcost(int num)
	{
		double ret = 1.0;
		for(int i=0; i<num; i++)
			ret*=1.05;
		return ret;
	}
	
	// true when every even-indexed result is one of the silent result codes
	public static boolean isSilent(int[] results)
	{
		// Odd-indexed entries are never checked, and an empty array counts as silent.
		for(int i=0; i<results.length; i+=2)
		{
			if(results[i]!=-2
			&& results[i]!=-98
			&& results[i]!=-70)
				return false;
		}
		return true;
	}

	/** Plays the month through to the next month's main menu. */
	public static void month(GameState gs) {
	}
}
