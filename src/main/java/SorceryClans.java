/**
 * Drives a turn-based console game of running a village of sorcerer soldiers: main offers a new or
 * saved game, newGame builds a GameState in dependency order, and mainMenu hands that GameState to
 * the submenus (soldiers, teams, missions, resources, academy, defenses, rivals, hospital). month
 * plays each day through day(), which takes the Pending timers that ran out, routes each through
 * timer() by its numeric code, gives orders to freed teams, and then runs rivals, raids, research,
 * healing, crisis checks, demons and finds before monthEnd settles the accounts. Every method
 * reads and writes the same GameState, and the static researchStandby flag carries one order from
 * teamSpecial to later days. Codes stored in Pending (mission numbers, 100+, 160+, 170, 200+,
 * 1000+, 3000+, and negative codes for war, building, dismissal, defense and hospital) are what
 * tie the order-giving methods to the handlers that finish them.
 */
public class SorceryClans {
	
	/**
	 * Builds the research menu from what has been discovered and maps the choice to a fixed code
	 * 1-19 that research() takes, whatever position the entry had. Each *num field tested here is
	 * the highest valid index of its list (research() loops 0..num), so -1 means nothing of that
	 * kind is known and the entry is hidden. Example: with only spells and spirit servants known,
	 * "1" gives code 1 and "2" gives code 2, while "3" matches no entry and gives 0.
	 */
	public static int spellChoice(Research res,SoldierList sl,PowerDirectory pd) {
		// Each of these holds the number its entry was given, or 0 when the entry is hidden; the
		// result codes depend on these names, not on the numbering.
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
		// The next free entry number; each shown entry takes the current value and advances it, so
		// the numbering has no gaps whatever is hidden.
		int menuop=1;
		// nspells is compared like the other counts: 0 or more means the spell list holds at least
		// one spell or fragment.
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
		// Both harvest entries depend on bhnum, and preparing is listed before applying; their
		// codes (19 and 17) are fixed no matter which of the two comes first.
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
		// Assigning necromancy tools appears only when tools are in stock, not merely when the
		// lesser undead are known.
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
			// One angel condition opens two entries, which take two consecutive numbers.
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
		// Nephilim on the research team can only exist after blessing, so their entry is nested
		// inside the blood check and keeps 0 otherwise.
		if (res.angels.anyBlooded()) {
			ang5=menuop++;
			H.pl(ang5+": Bless a soldier with the blood of an Angel");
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
		
		// The result code 0 tells resources() to stop asking and go back to its own menu.
		H.pl("0: Return to resources menu.");
		int ch=H.ni("Select an option: ");
		// Hidden entries all hold 0, so 0 has to be answered before any comparison, or the first
		// hidden entry would match it.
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
		// A number that matched no shown entry, negative numbers included, counts as returning to
		// the resources menu.
		return 0;
	}
	/**
	 * The research team's menu in the middle of the month: work that occupies the team's days is
	 * offered only while res.casting is false, while handing out finished tools, icons and
	 * harvests and activating invested demons stay available during a cast. Returns 1-15, which
	 * MID_SPELL turns into research() codes; for example, choosing the implant-harvest entry
	 * returns 13 and MID_SPELL[13] is 17, research's applyHarvest.
	 */
	public  static int midMonthSpell(Research res) {
		// The cancel entry is written first because entry numbers start at 1, leaving 0 free.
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
		// Entries are numbered from 1 in the order the checks below run.
		int menuop=1;
		// A running cast blocks every new piece of team work, so each such entry also needs
		// casting to be false.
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
		// Implanting resources that are already prepared does not take the team's days, so casting
		// does not hide it.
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
		// numGreaterReady counts greater demons ready to be invested; the entry needs at least one
		// of them and a team that is not casting.
		if (res.numGreaterReady()>0&&res.casting==false) {
			gdem1=menuop++;
			H.pl(gdem1+": Invest a greater demon into a soldier");
		}
		// Activation is offered during a cast too, because it only wakes a demon that is already
		// in its host.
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
		// The choice is matched against each stored entry number below.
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
		// An unmatched number cancels, as 0 does.
		return 0;
	}
	/**
	 * The menu of order 5 (teamSpecial) for a freed team: als, spal and bhal are the alert counts
	 * of the artifact, spell and harvest mission lists, and an entry for a retrieval is shown only
	 * when its list has alerts. anyarts and anycurse open the artifact and curse-delivery entries.
	 * Returns 1-8, the code teamSpecial dispatches on.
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
		// Taming is offered only when a taming tool is in stock, since tame() refuses without one.
		if (res.anyBeastTools()) {
			bstm=menuop++;
			H.pl(bstm+": Send team to tame a magical beast");
		}

		
		// A retrieval needs at least one alert on its list; the counts come from getAlerts of the
		// three mission lists.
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
		// One condition opens both research-team entries, so they always take two consecutive
		// numbers; because one of the alternatives is casting being false, they are shown whenever
		// the team is idle, as well as when stock or discoveries are present.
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
		// The choice is matched against the numbers stored above.
		int ch=H.ni("Select an option:");
		// Hidden entries keep 0, so 0 must cancel before the comparisons.
		if (ch==0) return 0;
		if (ch==bstm) return 1;
		if (ch==artm) return 2;
		if (ch==spell) return 3;
		if (ch==bsth) return 4;
		if (ch==arta) return 5;
		if (ch==resm) return  6;
		if (ch==flag) return 7;
		if (ch==curs) return 8;
		// A number matching no shown entry is treated as cancel.
		return 0;
	}
	/**
	 * Orders to the research team sent by a team in the field: returns its own codes 2-19 (with
	 * gaps), which TEAM_SPELL maps to research() codes, so code 18 (prepare harvested resources)
	 * becomes research code 19. As in midMonthSpell, entries that occupy the team's days need
	 * casting to be false.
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
		// Entries are numbered in the order of these checks, so the harvest entries come first in
		// this menu although they come later in the others.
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
		// Assigning necromancy tools is gated only by lesser undead being known here, so it stays
		// listed during a cast.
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
		// teamsends stays 0, so the note appears whenever at least one entry was listed, menuop
		// having moved past 1.
		if (menuop>teamsends+1) {
			H.pl("Note that sending orders to the magical research team will only take a moment.");
		}
		int ch=H.ni("Select an option:");
		// 0 is answered first because every hidden entry holds 0.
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
		// Unmatched numbers map to 0, which TEAM_SPELL[0] turns into research code 0, a no-op.
		return 0;
	}
	/**
	 * Returns the raw key without checking it; pickBase validates it, handles '?' and asks again.
	 */
	static public char basemenu() {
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
	 * Returns the raw key; pickColor upper-cases it so a lower-case 't' reaches the table.
	 */
	static public char colormenu() {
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
	
	/**
	 * Indexed by base type 1-5 as pickBase returns it; index 0 is an unused placeholder so the
	 * base number can be used directly.
	 */
	static final String[] BASES = {"", "Village", "Fortress", "Citadel", "Stronghold", "Castle"};
	/**
	 * Passed to new Build and new Defense, and shown in the '?' help of pickBase.
	 */
	static final int[] WALLS = {0, 0, 2, 1, 4, 5};		// wall level of each base type
	/**
	 * Example: a Village on the standard pace gives 10 clans x 3 = 30 starting soldiers.
	 */
	static final int[] RECRUITS = {0, 3, 2, 2, 2, 1};	// soldiers from each clan
	/**
	 * Index 0 is "no specialization", so the type name is left without a colour prefix when color
	 * is 0.
	 */
	static final String[] COLORS = {"", "Black", "Red", "Blue", "Green", "White"};
	/**
	 * Schools 1-5 can be opened or blocked by a colour; index 6 is named last in every row of the
	 * colour table and never appears in COLOR_SCHOOLS.
	 */
	static final String[] SCHOOLS = {"", "Necromancy", "Demonology", "Spirit summoning", "Beast taming", "Angelic magic", "Transferable powers"};
	// The schools a colour's discoveries come from, strongest first, as Spell.schoolForColor draws them.
	static final int[][] COLOR_SCHOOLS = {{1, 2, 3, 4, 5}, {1, 3, 2}, {2, 1, 4}, {3, 2, 5}, {4, 5, 1}, {5, 4, 3}};
	/**
	 * The starting cash handed to Money in newGame.
	 */
	static final int START_CASH = 100000;

	public static void main(String[] args) {
		// The tutorial page 0 is run with a Tutorial built with true before the game is chosen.
		new Tutorial(true).orial(0);
		// start returns null when the player quits from the first menu, and then no main menu is
		// run.
		GameState gs = start();
		if (gs != null) mainMenu(gs);
	}

	/** New game or load; null when the player quits instead. */
	public static GameState start() {
		// Repeats until a new game is made, a load succeeds or the player quits; a failed load
		// returns null from load() and so leads back here.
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
		// The whole line is taken as the file name, trimmed of surrounding spaces.
		String file = H.in.nextLine().trim();
		try {
			// GameLoader reads the file and rebuilds the GameState; only a missing file is caught
			// here.
			return new GameLoader(file).buildState();
		} catch (java.io.FileNotFoundException e) {
			H.pl("No saved game named " + file + " was found.");
			// null makes start() show its menu again rather than entering the game.
			return null;
		}
	}

	/**
	 * Asks for a file name and writes the whole GameState through GameSaver; a write failure is
	 * reported and the game carries on unsaved.
	 */
	public static void save(GameState gs) {
		H.p("Enter a file name to save the game as: ");
		String file = H.in.nextLine().trim();
		try {
			new GameSaver(gs, file).createSaveFile();
			H.pl("Game saved as " + file + ".");
		} catch (java.io.IOException e) {
			// The failure is reported only; the caller continues with the game in memory.
			H.pl("Unable to save the game as " + file + ".");
		}
	}

	/**
	 * Builds a complete GameState in dependency order: clans come before the power directory,
	 * soldiers after clans, Defense and Money from the soldier list, and drawClass last because it
	 * reads the clan list, the soldier list and the academy, which must already be set.
	 */
	public static GameState newGame() {
		GameState gs = new GameState();
		// The version string stored in the state.
		gs.setVersion("V1.4.0");
		H.p("Enter your name: ");
		gs.setPlayerName(H.in.nextLine().trim());
		H.p("Enter the name of your village: ");
		gs.setVillageName(H.in.nextLine().trim());
		Tutorial tut = new Tutorial(false);
		// The tutorial is initialised only on 'y' or 'Y'; the orial calls that follow are made
		// either way.
		if (Character.toUpperCase(H.nc("Would you like to play with the tutorial? (y/n): ")) == 'Y') tut.init();
		tut.orial(1);
		int base = pickBase();
		// The random choice is remembered so a Citadel reached by chance draws its research
		// ability instead of asking.
		boolean random = base == 6;
		// Math.random()*5 lies in [0,5), so the cast gives 0-4 and the base becomes 1-5.
		if (random) base = 1 + (int)(Math.random() * 5);
		tut.orial(2);
		int nclans = 0;
		// Loops until the answer is 1 or 2; any other number asks again.
		while (nclans == 0) {
			H.pl("\n1: Standard pace (10 clans).");
			H.pl("2: Slower pace (6 clans).");
			int ch = H.ni("Select the pace of the game: ");
			if (ch == 1) nclans = 10;
			if (ch == 2) nclans = 6;
		}
		tut.orial(3);
		int color = pickColor();
		// Example: colour 2 and base 4 give "Red Stronghold"; colour 0 gives just "Stronghold".
		gs.setTypeName((color > 0 ? COLORS[color] + " " : "") + BASES[base]);
		H.pl("You have founded the " + gs.getTypeName() + " of " + gs.getVillageName() + ".");

		ClanList cl = new ClanList();
		// Adds nclans-1 clans, each with a second argument drawn from 1-3, so with 10 clans this
		// loop adds 9.
		for (int i = 1; i < nclans; i++) cl.addClan(names.ClanName(), 1 + (int)(Math.random() * 3));
		// The last clan takes second argument 1 and the chosen colour, making nclans clans in all.
		cl.addClan(names.ClanName(), 1, color);
		gs.setClanList(cl);
		// The pace menu offers only 10 or 6 clans, giving mode 0 (10) or 1 (6); mode 0 is the one
		// that opens defenses and rivals in mainMenu.
		gs.setMode(nclans < 5 ? 2 : nclans < 10 ? 1 : 0);
		PowerDirectory pd = new PowerDirectory();
		// registerUnknown runs before any clan power is registered, so the clan powers are
		// registered after it.
		pd.registerUnknown();
		// numClans is used as the last clan index here (note the <=), so every clan from 0 to the
		// last is checked.
		for (int i = 0; i <= cl.numClans(); i++)
			if (cl.isPower(i)) cl.setPwrID(i, pd.registerPower(cl.getPower(i), i, -1, 1));
		gs.setPowerDirectory(pd);

		Research res = new Research();
		res.saveSetColor(color);
		// Only base type 3, the Citadel, starts with a research ability.
		if (base == 3) {
			tut.orial(5);
			citadelPick(res, pd, random);
		}
		gs.setResearch(res);

		SoldierList sl = new SoldierList();
		// Every clan index 0..numClans contributes RECRUITS[base] recruits with no academy bonus.
		for (int k = 0; k <= cl.numClans(); k++)
			for (int j = 0; j < RECRUITS[base]; j++) sl.addSoldier(recruit(cl, k, 0, 0, 0));
		tut.orial(26);
		// The leader is chosen from the new soldiers; the Defense passed here is a fresh empty
		// one, and the game's real Defense is built on the next lines.
		sl.chooseLeader(new Defense(), tut.get(48));
		gs.setSoldierList(sl);
		// The Defense is built from the soldier list, so the soldiers have to exist (and the
		// leader be set) first.
		gs.setDefenses(new Defense(sl, WALLS[base], gs.getMode()));
		gs.setTeamList(new TeamList());
		MissionList ml = new MissionList();
		gs.setMissionList(ml);
		gs.setCountries(ml.getCountries());
		gs.setMissionArtifactsList(new MissionList(true, 0));
		gs.setMissionSpellList(new MissionList(false, 5));
		gs.setMissionHarvestList(new MissionHarvestList());
		gs.setArtifactList(new ArtifactList());
		// Money is given the soldier list along with the starting cash.
		gs.setMoney(new Money(START_CASH, sl));
		gs.setPending(new Pending());
		gs.setBandits(new Pending());
		gs.setBanditRaids(new Record());
		gs.setClanAttacks(new Record());
		gs.setEnemyRaid(new Record());
		gs.setAcademy(new Academy());
		// Draws the first academy class: needs the clan list, the soldier list and the academy,
		// all set above.
		drawClass(gs);
		gs.setRivalList(new RivalList());
		gs.setTutorial(tut);
		gs.setSpellList(new SpellList());
		return gs;
	}

	/** A recruit of clan k, its stats raised by cb, mb and sb (the academy's teaching). */
	public static Soldier recruit(ClanList cl, int k, int cb, int mb, int sb) {
		// The clan's levels (cel, mel, sel) are added to each stat.
		Clan c = cl.getClan(k);
		// Each stat is a draw of 1-5 plus the clan's level plus the bonus: a clan with cel 2 and
		// cb 1 and a draw of 3 gives combat 6.
		int com = 1 + (int)(Math.random() * 5) + c.cel + cb;
		int mag = 1 + (int)(Math.random() * 5) + c.mel + mb;
		int sub = 1 + (int)(Math.random() * 5) + c.sel + sb;
		// Hit points are 8-12, used for both current and maximum.
		int hp = 8 + (int)(Math.random() * 5);
		// The maximum power is derived from the three stats through Soldier.makeMaxPower.
		Soldier s = new Soldier(names.Name(), c.cname, k, 0, false, 10 + (int)(Math.random() * 150), 0, com, mag, sub, hp, hp, true, null, true, (int)(Math.random() * 5), Soldier.makeMaxPower(com, mag, sub));
		// A clan with a power passes it on at its percent chance per recruit.
		if (c.powers && Math.random() < c.clanpower.percent) s.addPower(c.clanpower);
		return s;
	}

	/** The base type 1-5, or 6 for a random one. */
	public static int pickBase() {
		// Loops until a digit 1-6 is typed; '?' and any other key ask again.
		while (true) {
			char ch = basemenu();
			// The digit's character minus '0' gives its value, so '4' returns 4.
			if (ch >= '1' && ch <= '6') return ch - '0';
			if (ch == '?') {
				for (int b = 1; b <= 5; b++) {
					// A Build at the base's wall level is made only to read its hospital beds
					// (upgrade[6]) for the help line.
					Build build = new Build(WALLS[b], 0);
					H.pl(b + ": " + BASES[b] + ": wall level " + WALLS[b] + ", " + build.upgrade[6] + " hospital beds, " + RECRUITS[b] + " soldiers from each clan" + (b == 3 ? ", and one research ability of your choice." : "."));
				}
				H.pl("6: Random: one of these, and a Citadel's research ability is chosen at random.");
			}
		}
	}

	/** The colour 0-5, a random one for 6. */
	public static int pickColor() {
		// Upper-casing lets 't' reach the 'T' table.
		while (true) {
			char ch = Character.toUpperCase(colormenu());
			if (ch >= '0' && ch <= '5') return ch - '0';
			// A random choice can also give 0, no specialization, since the draw covers 0-5.
			if (ch == '6') return (int)(Math.random() * 6);
			if (ch == '?') {
				H.pl("A colour gives the research team 50% more power in its own school of magic, lets it");
				H.pl("discover two others, and blocks the rest; it also gives one clan a special power.");
				H.pl("No specialization keeps every school open. T shows the table of benefits.");
			}
			if (ch == 'T') {
				// Row c of the table: the schools a colour opens, the ones it blocks and its clan
				// power; row 0 is no specialization.
				for (int c = 0; c <= 5; c++) {
					String open = "", blocked = "";
					// The first open school of a real colour carries the +50%; row 0 lists all
					// five schools with no bonus.
					for (int j = 0; j < COLOR_SCHOOLS[c].length; j++) open += SCHOOLS[COLOR_SCHOOLS[c][j]] + (j == 0 && c > 0 ? " +50%" : "") + ", ";
					// A school of 1-5 missing from the open list is blocked; the first blocked one
					// starts the "; blocked: " part. Example: Black opens Necromancy +50%, Spirit
					// summoning and Demonology and blocks Beast taming and Angelic magic.
					for (int k = 1; k <= 5; k++)
						if (!open.contains(SCHOOLS[k])) blocked += (blocked.length() > 0 ? ", " : "; blocked: ") + SCHOOLS[k];
					// SCHOOLS[6] is always named as open after the colour's own schools.
					H.pl(c + ": " + (c == 0 ? "None" : COLORS[c]) + ": " + open + SCHOOLS[6] + blocked + "; clan power: " + (c == 0 ? "a random strong power" : c == 1 ? "Necromancy" : "a " + COLORS[c] + " power"));
				}
			}
		}
	}

	/** A Citadel's one research ability: chosen, or drawn when the base was random. */
	public static void citadelPick(Research res, PowerDirectory pd, boolean random) {
		// The school numbers of menu entries 1-4, in menu order: 1 to school 3, 2 to 6, 3 to 4, 4
		// to 1.
		int[] school = {3, 6, 4, 1};
		// Pre-drawn 1-4 for a random base; the loop below replaces it when the player chooses.
		int ch = (int)(Math.random() * 4) + 1;
		// Skipped entirely for a random base, otherwise repeats until 1-4 is typed.
		while (!random) {
			H.pl("1: Summon spirits.");
			H.pl("2: Implant special powers.");
			H.pl("3: Build tools to tame beasts.");
			H.pl("4: Necromancy.");
			ch = H.ni("Select a research ability: ");
			if (ch >= 1 && ch <= 4) break;
		}
		// ch is 1-4 here, so school[ch-1] is in bounds; choosing 2 discovers school 6 at level 1.
		res.discover(school[ch - 1], 1, pd);
	}

	/** The main menu until the player quits. */
	public static void mainMenu(GameState gs) {
		// The tutorial page is shown once on entry, not on every loop.
		gs.getTutorial().orial(6);
		while (true) {
			int mode = gs.getMode();
			// The alert count is the incoming rival attacks plus the detected raids not yet met.
			char ch = Character.toUpperCase(menu(gs.getRivalList().getAllAttacks().length + raidAlerts(gs), mode));
			// Keys for sections the mode hides fall through without effect, so the menu simply
			// shows again.
			if (ch == 'S') save(gs);
			else if (ch == 'T') {
				// Yes re-initialises the current tutorial; no replaces it with one built with
				// false.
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
				// Quitting offers one save and then returns to main, which ends the program.
				if (Character.toUpperCase(H.nc("Save the game before quitting? (y/n): ")) == 'Y') save(gs);
				return;
			}
		}
	}

	/**
	 * Returns the raw key; mainMenu upper-cases it and applies the same mode gates again.
	 */
	public static char menu(int als, int mode)
	{
		H.pl("\n1: Review data on Soldiers.");
		H.pl("2: Review, create, and disband Teams.");
		H.pl("3: Review and assign Missions.");
		// Resources are listed only when mode is 0 or 1. Defenses and villages appear only when mode
		// is 0, and the Hospital replaces them otherwise.
		if(mode<2)
		H.pl("4: Review the Resources available.");
		H.pl("5: Review the Status of the Academy.");
		if(mode==0)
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
	
	/**
	 * Returns the raw key; soldiers() upper-cases it so 'l' selects a new leader.
	 */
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
		// The lists are taken once; their contents change as the options act on them.
		SoldierList sl = gs.getSoldierList();
		ClanList cl = gs.getClanList();
		gs.getTutorial().orial(7);
		while (true) {
			// '0' leaves; any unlisted key just shows the menu again.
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
				// numClans is the last clan index, hence the prompt's 0..numClans range.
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
		// Gathers every post the soldier holds into one line; a soldier can hold several at once.
		SoldierList sl = gs.getSoldierList();
		Soldier s = sl.getSoldier(id);
		if (s == null) {
			H.pl("Soldier not found!");
			return;
		}
		// Printing by id with the header gives the same row layout as the soldier lists.
		sl.printHeader();
		sl.printSoldier(id);
		gs.getPowerDirectory().displayPower(s.pwr);
		Defense def = gs.getDefenses();
		Academy acad = gs.getAcademy();
		// Indexed by the role code stored in the defense data, so role 4 is the leader's place
		// that leaderToDefense uses.
		String[] roles = {"unassigned", "guard duty", "magical barrier", "covert surveillance", "leader", "spy", "medic", "medical sorcery"};
		String job = "";
		// Team membership is looked up by whichTeam, which gives -1 when the soldier is on no
		// team.
		if (gs.getTeamList().whichTeam(id) >= 0) job += ", team #" + gs.getTeamList().whichTeam(id) + " " + gs.getTeamList().whichTeamName(id);
		// Each row of the defense data holds the soldier's id in column 0 and the role code in
		// column 1.
		int[][] dd = def.getAllSoldierData();
		for (int i = 0; i < dd.length; i++)
			if (dd[i][0] == id) job += ", defense (" + roles[dd[i][1]] + ")";
		if (def.getTarget(id) >= 0) job += ", spy on rival village #" + def.getTarget(id);
		if (def.isMedic(id)) job += ", medical corps";
		if (gs.getResearch().isOnTeam(id)) job += ", research team";
		if (acad.isOnStaff(id)) job += acad.isCoach(id) ? ", academy coach" : ", academy instructor";
		if (sl.isInHospital(id)) job += ", in the hospital";
		// Every part starts with ", ", so substring(2) removes the first separator: ", team #2
		// Wolves" becomes "team #2 Wolves".
		H.pl("   Assignment: " + (job.length() == 0 ? "none" : job.substring(2)));
		// A held item with num 0 or more is an artifact; a negative num marks an icon stored at
		// index -1-num, so num -1 is icons[0].
		if (s.art != null && s.art.num >= 0) printArt(s.art);
		else if (s.art != null) printIcon(gs.getResearch().icons[-1 - s.art.num]);
	}

	/** Retires one idle, living soldier who is not the leader. */
	public static void retire(GameState gs) {
		// A soldier can be retired only if idle, active, alive and not rank 10; rank 10 is refused
		// as the leader.
		SoldierList sl = gs.getSoldierList();
		gs.getTutorial().orial(10);
		sl.displayAvailableForRetire();
		int id = H.ni("Enter the ID number of the soldier to retire (-1 to cancel): ");
		if (id == -1) return;
		Soldier s = sl.getSoldier(id);
		// Checks run left to right, so a null soldier is refused before any of its fields is read.
		if (s == null || !sl.isIdle(id) || !sl.isActive(id) || s.hp <= 0 || s.rank == 10) H.pl("That soldier cannot be retired!");
		else {
			sl.retireSoldier(id);
			H.pl(sl.getName(id) + " has retired.");
		}
	}

	/** Brings one retired soldier, or all of them, back to duty. */
	public static void reactivate(GameState gs) {
		// Offers to bring retired soldiers back: one by id or all with A.
		SoldierList sl = gs.getSoldierList();
		gs.getTutorial().orial(10);
		// With no retired soldiers there is nothing to ask.
		if (sl.displayRetired() == 0) return;
		H.p("Enter the ID number of the soldier to reactivate, A for all (-1 to cancel): ");
		String line = H.in.nextLine().trim();
		// A is matched ignoring case, and restores every retired soldier at once.
		if (line.equalsIgnoreCase("A")) sl.unretireAll();
		else if (Num.toInt(line) != -1) {
			int id = Num.toInt(line);
			if (sl.isRetired(id) && sl.unretireSoldier(id)) H.pl(sl.getName(id) + " reporting for duty!");
			else H.pl("That soldier cannot be reactivated!");
		}
	}

	/** The leader steps down, a new one is chosen and takes the leader's place on defense. */
	public static void newLeader(GameState gs) {
		// Replaces the leader and puts the new one into the leader's place on defense.
		SoldierList sl = gs.getSoldierList();
		Defense def = gs.getDefenses();
		gs.getTutorial().orial(26);
		// The current leader is stripped first so chooseLeader picks a new one rather than finding
		// a leader in place.
		sl.stripLeader();
		// chooseLeader returns the new leader's id, or a negative value that leaderToDefense
		// ignores.
		leaderToDefense(gs, sl.chooseLeader(def, gs.getTutorial().get(48)));
		// The defense's soldier records are refreshed after the change of leader.
		def.updateSoldiers(sl, gs.getTeamList());
	}

	/** The chosen leader nl (none if -1) takes the leader's place on defense, from any other duty there. */
	public static void leaderToDefense(GameState gs, int nl) {
		// The leader always holds defense role 4, the role listed as "leader" in showSoldier.
		Defense def = gs.getDefenses();
		if (nl < 0) return;
		// A new leader already on defense is taken off its old role first, so it is not listed
		// twice.
		if (def.isOnTeam(nl)) def.removeSoldierSilent(nl);
		// Role 4 puts the soldier in the leader's place.
		def.addSoldier(gs.getSoldierList().getSoldier(nl), nl, 4);
	}

	/**
	 * Only bonuses above 0 are written, so an artifact with no bonus shows just its name.
	 */
	public static void printArt(Artifact art)
	{
		if(art==null)
			return;
		H.p("   Wielder of " + art.aname + "  ");
		// Each of the three bonuses is tested separately.
		if(art.cb>0)
			H.p(" C:" + art.cb);
		if(art.mb>0)
			H.p(" M:" + art.mb);
		if(art.sb>0)
			H.p(" S:" + art.sb);
		H.pl();	
	}
	
	/**
	 * Like printArt, but an icon also always shows its HP, even when it is 0.
	 */
	public static void printIcon(AngelIcon icon)
	{
		if(icon==null)
			return;
		H.p("   Wielder of Icon of " + icon.ang.getFullName() + "  ");
		if(icon.cb>0)
			H.p(" C:" + icon.cb);
		if(icon.mb>0)
			H.p(" M:" + icon.mb);
		if(icon.sb>0)
			H.p(" S:" + icon.sb);
		// The HP part ends the line, so it comes last.
		H.pl(" HP:" + icon.hp);
	}
	
	/**
	 * Returns the raw key; teams() upper-cases it so 's', 't' and 'a' work.
	 */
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
	
	/**
	 * Returns the raw key; autoTeams uses '1'-'6' as the kind of team passed to getArray.
	 */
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
		// The lists and the SoldierTeam helper are made once for the whole menu session.
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		// SoldierTeam works on this soldier list and team list, so changes through it show in
		// both.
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
		// The automated builder: getArray ranks the idle soldiers by the chosen kind and autoBuild
		// proposes a team from that ranking.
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
			// Only '1'-'6' go on; '?' and every other key return to the menu.
			if (ch < '1' || ch > '6') continue;
			// ch - '0' turns the key into the kind 1-6; a null array means fewer than 3 idle
			// soldiers.
			int[][] arr = sl.getArray(ch - '0');
			if (arr == null) {
				H.pl("At least 3 idle soldiers are needed to build a team!");
				continue;
			}
			// autoBuild proposes the ids, which are shown and only joined after a yes.
			int[] ids = tl.autoBuild(arr);
			H.pl("Proposed team:");
			sl.printHeader();
			for (int i = 0; i < ids.length; i++) sl.printSoldier(ids[i]);
			if (Character.toUpperCase(H.nc("Create this team? (y/n): ")) != 'Y') continue;
			H.p("Enter a name for the new team: ");
			String name = H.in.nextLine().trim();
			// The team is created before its members are added; addTeam returns the new team
			// number.
			int tn = tl.addTeam(name);
			// The same steps as SoldierTeam.makeNewTeam: a soldier brings his beast and his undead.
			for (int i = 0; i < ids.length; i++) {
				// A negative id, a soldier already on a team or a failed publicAddRank skips that
				// soldier, so the built team may be smaller than the proposal.
				if (ids[i] < 0 || sl.isOnTeam(ids[i]) || !sl.publicAddRank(ids[i])) continue;
				Soldier s = sl.getSoldier(ids[i]);
				tl.addSoldier(tn, s, ids[i]);
				sl.SoldierOnTeam(ids[i]);
				// For a soldier of rank 0 or more a non-negative beast field is the companion's
				// id, and the companion joins too; the rank check keeps minions, whose beast field
				// means something else, from pulling in a soldier.
				if (s.beast >= 0 && s.rank >= 0) {
					tl.addSoldier(tn, sl.getSoldier(s.beast), s.beast);
					sl.SoldierOnTeam(s.beast);
				}
				// Every undead the soldier commands joins the team with him.
				int[] au = sl.getAllUndead(ids[i]);
				for (int j = 0; j < au.length; j++) {
					tl.addSoldier(tn, sl.getSoldier(au[j]), au[j]);
					sl.SoldierOnTeam(au[j]);
				}
			}
			H.pl("Team " + name + " reporting for duty!");
		}
	}

	/**
	 * alerts is the sum of the three retrieval lists' alerts, shown on option 5.
	 */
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
		// The resources menu: budget, research staffing, research goals, retrievals, taming,
		// artifacts and the research submenu.
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Research res = gs.getResearch();
		Money moneys = gs.getMoney();
		Tutorial tut = gs.getTutorial();
		tut.orial(14);
		while (true) {
			// Recomputed on each pass so new finds or sent teams change the count.
			int alerts = gs.getMissionArtifactsList().getAlerts() + gs.getMissionSpellList().getAlerts() + gs.getMissionHarvestList().getAlerts();
			char ch = Character.toUpperCase(moneymenu(alerts));
			if (ch == '0') return;
			else if (ch == '1') {
				// The audit runs before the cost display so the figures reflect the current
				// soldiers and the casting state.
				moneys.audit(sl, res.casting);
				moneys.displayCosts(sl, names.numDays(gs.getCounter()), gs.getDefenses().healCost.costlimit);
			} else if (ch == '2') {
				tut.orial(15);
				// Keeps asking until -1; each accepted soldier is marked busy and joins the
				// research team.
				for (int s = 0; s != -1;) {
					sl.displayAvailable();
					s = H.ni("Select a soldier to add to the research team (-1 to stop): ");
					Soldier so = sl.getSoldier(s);
					// All checks must pass, a null soldier failing first; publicAddRank is called
					// only when the earlier checks pass.
					if (so != null && so.active && so.hp > 0 && sl.isIdle(s) && sl.publicAddRank(s)) {
						sl.SoldierOnTeam(s);
						res.addResearcher(s, so);
						H.pl(sl.getName(s) + " has joined the research team.");
					} else if (s != -1) H.pl("That soldier is not available!");
				}
			} else if (ch == '3') {
				tut.orial(15);
				for (int s = 0; s != -1;) {
					int[] ids = res.getResearchers();
					sl.printHeader();
					for (int i = 0; i < ids.length; i++) sl.printSoldier(ids[i]);
					s = H.ni("Select a soldier to remove from the research team (-1 to stop): ");
					// The soldier casting with the team (necronum) may not leave while the cast
					// runs.
					if (res.casting && s == res.necronum && s != -1) H.pl(sl.getName(s) + " is casting a spell with the team and cannot leave!");
					else if (res.isOnTeam(s)) {
						res.removeResearcher(s);
						sl.SoldierOffTeam(s);
						H.pl(sl.getName(s) + " has left the research team.");
					} else if (s != -1) H.pl("That soldier is not on the research team!");
				}
			} else if (ch == '4') {
				tut.orial(16);
				H.pl("Research budget: " + (moneys.limit > -1 ? "$" + moneys.limit + " a day" : moneys.perc + "% of research capacity") + "; research threshold: " + res.threshold);
				// -1 switches the budget to a percentage of capacity and -2 or lower keeps it
				// unchanged.
				int l = H.ni("Daily research limit in $ (-1 for a percentage of capacity, -2 to keep): ");
				// Example: 500 sets a $500 daily limit with percentage 0; -1 asks for the
				// percentage and passes it.
				if (l >= -1) moneys.updateResearch(l, l == -1 ? H.ni("Percentage of research capacity (0-100): ") : 0);
				int t = H.ni("Research threshold (0 to keep): ");
				// Only a positive threshold replaces the current one; 0 or less keeps it.
				if (t > 0) res.threshold = t;
			} else if (ch == '5') {
				tut.orial(17);
				sendForItem(gs, 0, -1, -1);
			} else if (ch == '6') {
				tut.orial(37);
				tame(gs, -1);
			} else if (ch == '7') gs.getArtifactList().printPossessed();
			else if (ch == '8') {
				tut.orial(18);
				tut.orial(4);
				// The artifact handler works on the soldiers, artifacts, teams, pending timers,
				// defense, research and academy together, since assigning an artifact can touch
				// any of their records.
				new ArtifactHandler(sl, gs.getArtifactList(), tl, gs.getPending(), gs.getDefenses(), res, gs.getAcademy()).handleArtifacts(gs.getVillageName(), gs.getPowerDirectory().getSpiritPwr());
			} else if (ch == '9')
				for (int code = spellChoice(res, sl, gs.getPowerDirectory()); code != 0; code = spellChoice(res, sl, gs.getPowerDirectory()))
					research(gs, code);
		}
	}

	/** Days a team spends taming a beast. */
	static final int TAME_DAYS = 10;

	/**
	 * Resources 5: a team sent for an artifact, a spell or a harvest. Pending codes: 1000+artifact,
	 * 160+spell mission, 170 a harvest (its mission is found by team), as the month reads them.
	 * The kind k (1 artifact, 2 spell, 3 harvest), the mission i (an artifact's reward) and the
	 * team t are asked for unless given (k 0, i and t -1). Returns whether the team set out.
	 */
	public static boolean sendForItem(GameState gs, int k, int i, int t) {
		// The three retrieval lists; artifact missions are called with an extra true argument
		// throughout.
		MissionList mal = gs.getMissionArtifactsList(), msl = gs.getMissionSpellList();
		MissionHarvestList mhl = gs.getMissionHarvestList();
		TeamList tl = gs.getTeamList();
		if (k == 0) {
			H.pl("1: Artifacts (" + mal.getAlerts() + " alerts).  2: Spells (" + msl.getAlerts() + " alerts).  3: Harvests (" + mhl.getAlerts() + " alerts).");
			k = H.ni("Select a kind of mission (0 to cancel): ");
		}
		Mission m = null;
		// When the mission i is given, nothing is listed and no mission is asked for.
		boolean ask = i < 0;
		if (ask && k == 1) mal.printAll(true);
		else if (ask && k == 2) msl.printAllSpells();
		// A team given (from the month) sees the harvests its beasts can find.
		else if (ask && k == 3 && t >= 0) mhl.printAvailableBeast(gs.getSoldierList(), tl.getIDs(t), gs.getResearch().harvest);
		else if (ask && k == 3) mhl.printAllHarvests();
		// Asked only for a valid kind, so a kind of 0 or 4 goes straight to the refusal below.
		if (ask && k >= 1 && k <= 3) i = H.ni(k == 1 ? "Select an artifact by #: " : "Select a mission by #: ");
		// A mission already taken leaves m null and is refused below; a harvest's taken state is
		// checked through m.taken instead.
		if (k == 1 && !mal.isTaken(i, true)) m = mal.getMission(i, true);
		else if (k == 2 && !msl.isTaken(i)) m = msl.getMission(i);
		else if (k == 3) m = mhl.getMission(i);
		// The kind is checked after the lookups, which do nothing for an invalid kind, so an
		// invalid kind returns false quietly.
		if (k < 1 || k > 3) return false;
		if (m == null || m.taken) {
			H.pl("Invalid choice!");
			return false;
		}
		int tn = t;
		if (tn < 0) {
			tl.displayAvailable();
			tn = H.ni("Select a team to send (-1 to cancel): ");
		}
		// The team must be free and have at least one member left; -1 cancels without a message.
		if (!tl.isAvailable(tn) || !tl.anyoneLeft(tn)) {
			if (tn != -1) H.pl("That team is not available!");
			return false;
		}
		// A harvest needs the matching beast on the team, found through the harvest whose source
		// appears in the mission's client text.
		if (k == 3) {
			int bn = -1;
			BeastHarvest[] bh = gs.getResearch().harvest;
			// Each matching harvest overwrites bn, so the last match decides; with no match bn
			// stays -1 and hasBeast decides on that.
			for (int q = 0; q < bh.length; q++) if (bh[q] != null && m.client.contains(bh[q].source)) bn = bh[q].beastid;
			if (!gs.getSoldierList().hasBeast(tl.getIDs(tn), bn)) {
				H.pl("That team has no beast to find this harvest!");
				return false;
			}
		}
		// Only warns when the team is badly outmatched; sending is still allowed.
		compareTeamMission(tl.getTeam(tn), m);
		if (Character.toUpperCase(H.nc("Send Team " + tl.getTeamName(tn) + "? (y/n): ")) != 'Y') return false;
		// The mission is started before the team leaves so it cannot be taken twice.
		if (k == 1) mal.startMission(i, true);
		else if (k == 2) msl.startMission(i);
		else mhl.startMission(i, tn);
		tl.sendTeam(tn);
		// Example: artifact mission 3 is stored as 1003, spell mission 2 as 162, and every harvest
		// as 170 with the team number, as startMission(i, tn) records.
		gs.getPending().add(k == 1 ? 1000 + i : k == 2 ? 160 + i : 170, tn, m.time);
		H.pl("Team " + tl.getTeamName(tn) + " has set out to " + (k == 3 ? "" : "acquire ") + m.client + ".");
		return true;
	}

	/** Whether s can tame beast b: stats enough, no beast yet, and the beast's power where it needs one. */
	static boolean canTame(Research res, Soldier s, int b) {
		// Beast b is read by index, so b must already be in 0..bnum.
		Beast bt = res.beasts[b];
		// A beast with a power (pcode 0 or more) accepts only a soldier whose beast field is -2-b
		// (beast 3 needs -5); one without a power needs -1. A soldier with a beast field of 0 or
		// more already has a beast and is refused.
		return s != null && s.rank >= 0 && s.hp > 0 && s.combat >= bt.minc && s.magic >= bt.minm && s.subtlety >= bt.mins
				&& s.beast == (bt.pcode >= 0 ? -2 - b : -1);
	}

	static boolean canTame(GameState gs, int tn, int b) {
		// A team qualifies when any one member can tame the beast.
		int[] ids = gs.getTeamList().getIDs(tn);
		for (int i = 0; i < ids.length; i++) if (canTame(gs.getResearch(), gs.getSoldierList().getSoldier(ids[i]), b)) return true;
		return false;
	}

	/**
	 * Resources 6: a team with a qualified soldier sent to tame a beast with a tool in stock (Pending
	 * 200+beast). The team t is asked for unless given (t 0 or more).
	 */
	public static void tame(GameState gs, int t) {
		// Taming needs a tool for that beast; the tool is used only when the team returns and a
		// member tames it (special).
		Research res = gs.getResearch();
		TeamList tl = gs.getTeamList();
		// Without any tool there is nothing to list.
		if (!res.anyBeastTools()) {
			H.pl("The research team has built no beast taming tools!");
			return;
		}
		Beast.printhead();
		// Only beasts with at least one tool are listed, with row 3 of cost and time.
		for (int b = 0; b <= res.bnum; b++)
			if (res.btools[b] > 0) res.beasts[b].println(b, res.beasts[b].pcode >= 0 ? res.powers[res.beasts[b].pcode] : null, res.beasts[b].pcode, res.cost[3][b], res.time[3][b], res.btools[b], "");
		int b = H.ni("Select a beast to tame (-1 to cancel): ");
		// The choice must be a listed beast with a tool left.
		if (b < 0 || b > res.bnum || res.btools[b] <= 0) {
			if (b != -1) H.pl("Invalid choice!");
			return;
		}
		// A given team (t 0 or more) skips the listing and the prompt.
		int tn = t;
		if (tn < 0) {
			H.pl("TEAMS WITH A SOLDIER ABLE TO TAME THE " + res.beasts[b].getName().toUpperCase() + ":");
			// t is reused as the loop counter; the given team was kept in tn beforehand.
			for (t = 0; t < tl.numTeams(); t++) if (tl.isAvailable(t) && canTame(gs, t, b)) H.pl(t + ": Team " + tl.getTeamName(t));
			tn = H.ni("Select a team to send (-1 to cancel): ");
		}
		// A given team is also checked, so a team from the month that cannot tame is refused.
		if (!tl.isAvailable(tn) || !canTame(gs, tn, b)) {
			if (tn != -1) H.pl("That team cannot tame this beast!");
			return;
		}
		tl.sendTeam(tn);
		// Code 200+b holds the team for TAME_DAYS days; special() reads b back as code-200.
		gs.getPending().add(200 + b, tn, TAME_DAYS);
		H.pl("Team " + tl.getTeamName(tn) + " has set out to tame the " + res.beasts[b].getName() + ".");
	}

	/**
	 * One research action by its spellChoice code 0-19 (0 does nothing). Work that takes the
	 * research team's days is refused while it is casting; the rest is immediate.
	 */
	public static void research(GameState gs, int code) {
		// One research action by code: listings come from Research, and work that occupies the
		// team goes through startWork with the category that indexes res.cost and res.time.
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		PowerDirectory pd = gs.getPowerDirectory();
		Tutorial tut = gs.getTutorial();
		// Built for every call, although only some codes use it.
		SpellManagement sm = new SpellManagement(res, sl, gs.getTeamList(), gs.getMoney(), gs.getDefenses(), gs.getPending(), pd);
		// Code 1 toggles a spell or fragment.
		if (code == 1) {
			res.splist.displayAll();
			int i = H.ni("Select a spell or fragment to activate or deactivate (-1 to cancel): ");
			if (i >= 0 && i <= res.splist.nspells) {
				Spell s = res.splist.spells[i];
				// The new state is taken before any deactivation, so choosing an active complete
				// spell still turns it off.
				boolean on = !s.active;
				// Only one complete spell may be active at a time.
				if (s.complete > 0) res.splist.deactivateSpell();
				// After deactivateSpell, at most this one complete spell ends up active.
				s.active = on;
				H.pl(s.getName() + (on ? " is now active." : " is no longer active."));
			} else if (i != -1) H.pl("Invalid choice!");
		} else if (code == 2) {
			tut.orial(35);
			for (int i = 0; i <= res.snum; i++) {
				H.p(i + ": ");
				res.solds[i].printHead();
				H.p("   ");
				res.solds[i].printOnly();
				H.pl("   Cost of summoning: $" + res.cost[1][i] + "  Time of summoning: " + res.time[1][i]);
			}
			// Category 1 is spirit servants, matching cost row 1 listed above.
			startWork(gs, 1, res.snum, 1);
		} else if (code == 3) {
			tut.orial(32);
			sm.implantPower(-1);
		} else if (code == 4) {
			for (int i = 0; i <= res.anum; i++)
				H.pl(i + ": " + res.arts[i].aname + "  COM: +" + res.arts[i].cb + " MAG: +" + res.arts[i].mb + " SUB: +" + res.arts[i].sb
						+ "  Cost of construction: $" + res.cost[2][i] + "  Time of construction: " + res.time[2][i]);
			// Category 2 builds artifacts, row 2 of cost and time.
			startWork(gs, 2, res.anum, 1);
		} else if (code == 5) {
			tut.orial(33);
			Beast.printhead();
			for (int b = 0; b <= res.bnum; b++)
				res.beasts[b].println(b, res.beasts[b].pcode >= 0 ? res.powers[res.beasts[b].pcode] : null, res.beasts[b].pcode, res.cost[3][b], res.time[3][b], res.btools[b], "");
			// Category 3 builds taming tools for beast 0..bnum.
			startWork(gs, 3, res.bnum, 1);
		} else if (code == 6) {
			tut.orial(34);
			res.printLesser();
			// Category 4 prepares materials for lesser undead.
			startWork(gs, 4, res.lnum, 1);
		} else if (code == 7) {
			tut.orial(34);
			sm.assignNecroTool();
		} else if (code == 8) {
			tut.orial(36);
			for (int i = 0; i <= res.gnum; i++) {
				H.p(i + ": ");
				res.greater[i].printSummary();
				H.pl("   Caster needs " + res.castreq[i] + "  Cost: $" + res.cost[5][i] + "  Time: " + res.time[5][i]);
			}
			// Raising greater undead checks casting itself because it goes through
			// SpellManagement, not startWork.
			if (res.casting) H.pl("The research team is already casting a spell!");
			else sm.startNecroSpell();
		} else if (code == 9) res.angels.displayAll();
		else if (code == 10) {
			res.displayIconsInOrder();
			startWork(gs, 8, res.ainum, 1);
		} else if (code == 11) sm.assignIcon();
		else if (code == 12) {
			for (int i = 0; i <= res.asnum; i++) {
				H.p(i + ": ");
				res.statues[i].print();
				H.pl("   Cost of construction: $" + res.cost[9][i] + "  Time of construction: " + res.time[9][i]);
			}
			startWork(gs, 9, res.asnum, 1);
		} else if (code == 13) {
			// The blood list is shown even during a cast; only the blessing is refused then.
			res.angels.displayAngelsBlood(sl.getNephArray(res.angels.getNumAngels(), pd), false);
			if (res.casting) H.pl("The research team is already casting a spell!");
			else sm.applyNephilim();
		} else if (code == 14) nephilimJobs(gs);
		else if (code == 15) {
			for (int i = 0; i <= res.ldnum; i++) res.dlesser[i].print(i, res.cost[6][i], res.time[6][i]);
			// Category 6 summons lesser demons; greater demons (code 16) have their own method.
			startWork(gs, 6, res.ldnum, 1);
		} else if (code == 16) greaterDemons(gs);
		else if (code == 17) sm.applyHarvest();
		else if (code == 18) sm.prepDemonicTool();
		else if (code == 19) sm.prepHarvest();
	}

	/**
	 * Starts the research team's work on one item of a category (0-12, as Research.startSpell),
	 * chosen from 0..last: refused while casting, debt asked, paid up front; the team's days
	 * complete it. Returns whether the work began.
	 */
	public static boolean startWork(GameState gs, int cat, int last, int targetOrCount) {
		// Starts category cat's item chosen from 0..last; the choice indexes both res.cost[cat]
		// and the list shown by the caller.
		Research res = gs.getResearch();
		Money moneys = gs.getMoney();
		// Only one piece of work can run at a time.
		if (res.casting) {
			H.pl("The research team is already casting a spell!");
			return false;
		}
		int i = H.ni("Select one to begin (-1 to cancel): ");
		if (i < 0 || i > last) {
			if (i != -1) H.pl("Invalid choice!");
			return false;
		}
		// The debt question is asked only when the cost is above the cash on hand; a no stops here
		// without paying.
		if (res.cost[cat][i] > moneys.cash && Character.toUpperCase(H.nc("Go into debt to cast this spell? (y/n): ")) != 'Y') return false;
		// Cash may go negative: cost 5000 with 3000 on hand leaves -2000.
		moneys.cash -= res.cost[cat][i];
		// Paid first, then started; the team's days finish the work.
		res.startSpell(i, cat, targetOrCount);
		H.pl("The research team has begun its work.");
		return true;
	}

	/** Research 14: a Nephilim on the research team switched between general research (job -1) and its angel's icons. */
	public static void nephilimJobs(GameState gs) {
		// Switches a Nephilim researcher between general research (job -1) and icons of its own
		// angel.
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		PowerDirectory pd = gs.getPowerDirectory();
		int[] ids = res.getResearchers();
		// Rank -8 picks out the Nephilim; res.job[k] belongs to the k-th id of getResearchers, so
		// both use the same index.
		for (int k = 0; k < ids.length; k++)
			if (sl.getSoldier(ids[k]).rank == -8) H.pl(ids[k] + ": " + sl.getName(ids[k]) + (res.job[k] >= 0 ? ": developing Icons of " + res.angels.getName(res.job[k]) : ": general research"));
		int s = H.ni("Select a Nephilim to switch between icon development and general research (-1 to cancel): ");
		for (int k = 0; k < ids.length; k++)
			if (ids[k] == s && sl.getSoldier(s).rank == -8) {
				// Finds the angel whose Nephilim power number matches the soldier's power; a goes
				// past annum when none matches.
				int a = 0;
				while (a <= res.angels.annum && pd.getNephNum(a) != sl.getSoldier(s).pwr) a++;
				// Toggles: a researcher on icons goes back to -1, and so does one whose angel was
				// not found; otherwise job becomes the angel found.
				res.job[k] = res.job[k] >= 0 || a > res.angels.annum ? -1 : a;
				H.pl(sl.getName(s) + (res.job[k] >= 0 ? " now develops Icons of " + res.angels.getName(a) + "." : " now does general research."));
				return;
			}
		if (s != -1) H.pl("Invalid choice!");
	}

	/** Research 16: greater demons listed; investiture takes the team's days, activation is immediate. */
	public static void greaterDemons(GameState gs) {
		// Greater demons: investing occupies the research team and holds the host; activating is
		// immediate.
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		Money moneys = gs.getMoney();
		GreaterDemon.printHead();
		for (int i = 0; i <= res.gdnum; i++) res.dgreater[i].println(i, res.cost[7][i], res.time[7][i]);
		H.pl("1: Invest a greater demon in a soldier.");
		H.pl("2: Activate a greater demon already invested in a soldier.");
		int ch = H.ni("Select an option (0 to return): ");
		// Any answer other than 1 or 2 returns before a demon is asked for.
		if (ch != 1 && ch != 2) return;
		int d = H.ni("Select a greater demon (-1 to cancel): ");
		// An index out of range leaves gd null, refused in both branches.
		GreaterDemon gd = d >= 0 && d <= res.gdnum ? res.dgreater[d] : null;
		if (ch == 1) {
			// Investing is team work, so a cast in progress refuses it; a demon with vicid above
			// -1 already has a host.
			if (res.casting) H.pl("The research team is already casting a spell!");
			else if (gd == null || gd.vicid > -1) H.pl("Invalid choice!");
			else {
				int s = H.ni("Select a soldier to invest the demon in: ");
				Soldier so = sl.getSoldier(s);
				int tn = gs.getTeamList().whichTeam(s);
				// The host must be ranked, active, alive, without a power (pwr 0 or less) and meet
				// all four of the demon's requirements; a soldier on a team needs that team to be
				// free.
				if (so == null || so.rank < 0 || !so.active || so.hp <= 0 || so.pwr > 0 || so.powerlevel < gd.pr || so.combat < gd.cr || so.magic < gd.mr || so.subtlety < gd.sr
						|| so.onteam && !gs.getTeamList().isAvailable(tn))
					H.pl("That soldier cannot host this demon!");
				else if (res.cost[7][d] <= moneys.cash || Character.toUpperCase(H.nc("Go into debt to cast this spell? (y/n): ")) == 'Y') {
					// The debt question is asked only when the cost is above the cash, as in
					// startWork.
					moneys.cash -= res.cost[7][d];
					// Category 7 with the host's id as the target.
					res.startSpell(d, 7, s);
					// The host is held, alone or with its team, until the investiture completes.
					if (tn > -1) gs.getTeamList().sendTeam(tn);
					else sl.SoldierOnTeam(s);
					H.pl("The investiture of " + gd.getName() + " into " + sl.getName(s) + " has begun.");
				}
			}
		} else if (gd == null || gd.vicid < 0 || gd.active || gd.numcasts <= 0) H.pl("That demon cannot be activated!");
		else if (!sl.isInVillage(gd.vicid, gs.getTeamList(), gs.getPending())) H.pl(sl.getName(gd.vicid) + " is not in the village!");
		else {
			// Activation replaces the host's soldier record with the demon's form, then teams are
			// refreshed so their records match.
			sl.updateSoldier(gd.activateDemon(sl.getSoldier(gd.vicid)), gd.vicid);
			// Teams keep their own copies of soldier records, so they are refreshed after the
			// soldier changes.
			gs.getTeamList().updateAllTeams(sl);
			H.pl(gd.getName() + " has taken the form of " + gd.getVicName() + "!");
		}
	}

	/**
	 * Returns the raw key; missions() upper-cases it so rank letters work in either case.
	 */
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
		// The main mission list; retrieval missions are kept in separate lists.
		MissionList ml = gs.getMissionList();
		gs.getTutorial().orial(13);
		while (true) {
			char ch = Character.toUpperCase(missionmenu());
			if (ch == '0') return;
			else if (ch == '?') new Tutorial(true).orial(13);
			else if (ch == '1') ml.printAssaultMissions();
			else if (ch == '2') ml.printThaumMissions();
			else if (ch == '3') ml.printStealthMissions();
			else if (ch == '4') ml.printExorMissions();
			else if (ch == '5') ml.printAssMissions();
			else if (ch == '6') ml.printSabotageMissions();
			else if (ch == '7') ml.printSpecialMissions();
			else if (ch == '8') ml.printAll();
			else if (ch == 'D') ml.printDrank();
			else if (ch == 'C') ml.printCrank();
			else if (ch == 'B') ml.printBrank();
			else if (ch == 'A') ml.printArank();
			else if (ch == 'S') ml.printSrank();
			else if (ch == '9') assignMission(gs);
			else if (ch == 'O') missionOptions(ml);
		}
	}

	/** Sorts the mission list by a criterion and direction the player picks, then shows it. */
	public static void missionOptions(MissionList ml) {
		// The stored option's sign is the direction, as the text here states.
		H.pl("\nCurrent display option: " + ml.getOption() + " (a negative option sorts low to high)");
		H.pl("0: Unsorted  1: Highest requirement  2: Reward  3: Time  4: Time limit");
		int crit = H.ni("Sort missions by: ");
		if (crit < 0 || crit > 4) {
			H.pl("Invalid choice!");
			return;
		}
		int dir = H.ni("1: High to low  2: Low to high: ");
		if (dir != 1 && dir != 2) {
			H.pl("Invalid choice!");
			return;
		}
		// Example: reward (2) low to high stores -2; criterion 0 is the same either way since -0
		// is 0.
		ml.setOptions(dir == 1 ? crit : -crit);
		ml.printAll();
	}

	/** Sends an available team on an untaken mission; the month resolves the Pending entry. */
	public static void assignMission(GameState gs) {
		// Sends a team on a mission by number; the month ends it through timer with the mission
		// number as the Pending code.
		MissionList ml = gs.getMissionList();
		TeamList tl = gs.getTeamList();
		int m = H.ni("Enter the number of the mission: ");
		// A taken mission is refused before any team is asked for.
		if (ml.isTaken(m)) {
			H.pl("That mission is not available!");
			return;
		}
		// With no idle team there is nothing to choose.
		if (!tl.anyIdleTeams()) {
			H.pl("There are no teams available!");
			return;
		}
		tl.displayAvailable();
		int t = H.ni("Enter the number of the team to send: ");
		if (!tl.isAvailable(t) || !tl.anyoneLeft(t)) {
			H.pl("That team is not available!");
			return;
		}
		ml.printMission(m);
		compareTeamMission(tl.getTeam(t), ml.getMission(m));
		if (Character.toUpperCase(H.nc("Send Team " + tl.getTeamName(t) + " on this mission? (y/n): ")) != 'Y') return;
		// The mission is marked started before the team leaves, so a second team cannot take it.
		ml.startMission(m);
		tl.sendTeam(t);
		// The code is the mission number itself, 0-99, and the timer is the mission's time.
		gs.getPending().add(m, t, ml.getMission(m).time);
		H.pl("Team " + tl.getTeamName(t) + " has left on mission #" + m + "!");
	}

	/**
	 * Only a warning: nothing is blocked.
	 */
	public static void compareTeamMission(Team team, Mission mission)
	{
		// Warns when any of the team's powers, doubled, is below the requirement: combat 40
		// against 90 gives 80 < 90 and warns.
		if(	team.cpower*2 < mission.comreq ||
			team.mpower*2 < mission.magreq ||
			team.spower*2 < mission.subreq)
			H.pl("Never to be seen again....");
	}
	
	/**
	 * Returns the option number for orders(); the field options 5-8 are listed only in mode 0, and
	 * orders() checks the mode again.
	 */
	public static int finishedmenu(int tn, int defenseAlerts, int interceptAlerts, int specialAlerts, int mode)
	{
		H.pl("What are your orders for Team #" +tn+ " now?");
		H.pl("1: Dismiss team from service until next month.");
		H.pl("2: Send wounded soldiers to Hospital (does not use admit% criteria).");
		H.pl("3: Dismiss team for a specified number of days, then accept new mission.");
		H.pl("4: Accept new mission immediately.");
		// Mode 0 alone has rivals and special missions.
		if(mode==0)
		{
			H.pl("5: Accept special mission immediately (" +specialAlerts+ " alerts).");
			H.pl("6: Assign team to defense duty for a period of time (" +defenseAlerts+ " alerts).");
			H.pl("7: Send team to scout or attack Rival.");
			H.pl("8: Send team to intercept an attack from a Rival (" +interceptAlerts+ " alerts).");
		}
		H.pl("9: Make changes to team.");
		H.pl("0: Place team on standby.");
		H.p("Select an Option: ");
		return H.ni();
	}
	
	/**
	 * turn is the month counter; the difficulty entry is listed only in its first month of a year.
	 */
	public static char academymenu(int turn)
	{
		H.pl("\nThe Academy: Main Menu");
		H.pl("1: Assign Soldiers to instructor positions");
		H.pl("2: Remove Soldier from instructor position");
		H.pl("3: Display Academy Rating");
		// turn%12==0 is month 0 of each year: 0, 12, 24 and so on.
		if(turn%12==0)
			H.pl("4: Set difficulty level (only available at the start of the year)");
		H.pl("0: Return to Main Menu");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	/**
	 * Returns the chosen level 0-3 (the typed 1-4 minus one), or the old level for any other
	 * answer.
	 */
	public static int setdif(int level)
	{
		H.p("\nCurrent Difficulty: ");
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
		// Typed 1-4 becomes 0-3, the stored levels named above.
		int toret = H.ni()-1;
		if(toret>=0 && toret<4)
			return toret;
		// An out-of-range answer keeps the current difficulty.
		return level;	
	}
	
	/**
	 * Returns the post 1-7, 8 for the rating or 0 to go back; assignInstructor takes the same
	 * numbers.
	 */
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
	
	/** The academy menu until 0; the difficulty may change only at the start of a year. */
	public static void academy(GameState gs) {
		// The academy menu loop; the new class size (getNewPeople) feeds every rating calculation.
		Academy acad = gs.getAcademy();
		SoldierList sl = gs.getSoldierList();
		gs.getTutorial().orial(19);
		// From 30 recruits on the class halves the staff's bonuses (Academy.calculate).
		if (gs.getNewPeople() >= 30) gs.getTutorial().orial(20);
		while (true) {
			// Read again each pass so the year check matches the current month.
			int turn = gs.getCounter();
			char ch = Character.toUpperCase(academymenu(turn));
			if (ch == '0') return;
			else if (ch == '?') new Tutorial(true).orial(19);
			else if (ch == '1') {
				gs.getTutorial().orial(21);
				// Keeps offering posts until 0; 8 shows the rating, 1-7 assign.
				for (int p = posmenu(); p != 0; p = posmenu()) {
					if (p == 8) acad.audit(sl, gs.getNewPeople());
					else if (p >= 1 && p <= 7) assignInstructor(gs, p);
				}
			} else if (ch == '2') removeInstructor(gs);
			else if (ch == '3') acad.audit(sl, gs.getNewPeople());
			else if (ch == '4') {
				// The same year check as the menu line, so a hidden '4' typed anyway is still
				// refused.
				if (turn % 12 != 0) {
					H.pl("The difficulty can only be set at the start of the year!");
					continue;
				}
				gs.getTutorial().orial(22);
				acad.setDiff(setdif(acad.diff));
			}
		}
	}

	/** Puts an idle, active, living soldier in post p of posmenu (7 adds a coach). */
	public static void assignInstructor(GameState gs, int p) {
		// Fills post p (1-6 named posts, 7 a coach) with an idle soldier and recomputes the
		// academy.
		Academy acad = gs.getAcademy();
		SoldierList sl = gs.getSoldierList();
		// displayIdle returning 0 means nobody can be chosen.
		if (sl.displayIdle() == 0) return;
		int id = H.ni("Enter the ID number of the soldier: ");
		Soldier s = sl.getSoldier(id);
		// Ranked, active, living and idle soldiers only; a negative rank is refused.
		if (s == null || !sl.isIdle(id) || !sl.isActive(id) || s.hp <= 0 || s.rank < 0) {
			H.pl("That soldier cannot teach at the academy!");
			return;
		}
		// Indexed by the post number; index 0 is a placeholder, and the values are current holder
		// ids with negative for vacant.
		int[] post = {0, acad.chief, acad.weapon, acad.drill, acad.spell, acad.battle, acad.spy};
		// A named post's former holder is released before being replaced; coaches are added
		// alongside, never replaced.
		if (p < 7 && post[p] >= 0) {
			sl.SoldierOffTeam(post[p]);
			H.pl(sl.getName(post[p]) + " hands over the post.");
		}
		if (p == 1) acad.chief = id;
		else if (p == 2) acad.weapon = id;
		else if (p == 3) acad.drill = id;
		else if (p == 4) acad.spell = id;
		else if (p == 5) acad.battle = id;
		else if (p == 6) acad.spy = id;
		else acad.addCoach(id);
		// Marks the soldier busy so other menus treat them as assigned.
		sl.SoldierOnTeam(id);
		// Recalculated at once so the rating reflects the new staff and the class size.
		acad.calculate(sl, gs.getNewPeople());
		H.pl(sl.getName(id) + " now teaches at the academy.");
	}

	/** Takes a soldier off the academy staff and back to idle. */
	public static void removeInstructor(GameState gs) {
		// Clears whichever post holds the id, or removes the coach, and frees the soldier.
		Academy acad = gs.getAcademy();
		SoldierList sl = gs.getSoldierList();
		acad.printHeads(sl);
		acad.printCoaches(sl);
		int id = H.ni("Enter the ID number of the instructor to remove: ");
		// Negative ids and non-staff ids are refused before any post is touched.
		if (id < 0 || !acad.isOnStaff(id)) {
			H.pl("That soldier is not on the academy staff!");
			return;
		}
		// Only the first post matching the id is cleared; anything else must be a coach.
		if (acad.chief == id) acad.chief = -1;
		else if (acad.weapon == id) acad.weapon = -1;
		else if (acad.drill == id) acad.drill = -1;
		else if (acad.spell == id) acad.spell = -1;
		else if (acad.battle == id) acad.battle = -1;
		else if (acad.spy == id) acad.spy = -1;
		else acad.removeCoach(id);
		// The soldier is freed and the rating recomputed.
		sl.SoldierOffTeam(id);
		acad.calculate(sl, gs.getNewPeople());
		H.pl(sl.getName(id) + " has left the academy staff.");
	}

	/**
	 * Returns the raw key; the S entry is listed only when some harvestable resource is known
	 * (harv, the highest harvest index, 0 or more).
	 */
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
		// harv is the caller's res.bhnum.
		if(harv>=0)
			H.pl("S: View menu for the search for magical animals and plants");
		H.pl("\n0: Return to Main Menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	/**
	 * Returns the chosen harvest index; each listed entry is marked + when being searched, * when
	 * its beast is on defense, - when not.
	 */
	public static int searchmenu(BeastHarvest[] bh, SoldierList sl, Defense def)
	{
		H.pl("All available harvestable resources:");
		H.pl("(+: searching, *: searchable, -:not searchable, add beasts to defense)");
		for(int i=0; i<bh.length; i++)
		{
			if(bh[i]!=null)
			{
				// The beast counts when any soldier on defense is that kind of beast.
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
	
	/**
	 * Returns the chosen option; a village without walls in mode 0 is offered only the wall, and
	 * outside mode 0 only the hospital items 6-9 are listed.
	 */
	public static int buildmenu(Build curr, int cash, int mode)
	{
		H.pl("Current cash on hand is $" +cash);
		H.pl("Select a new defensive structure to commission: ");
		// btype 0 is no wall yet; outside mode 0 the else branch is taken and shows hospital items
		// only.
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
						// Doubles with each upgrade: btype 1 with upgrade[0] 0 gives 2^1*1000 =
						// $2000; btype 2 with upgrade[0] 2 gives 2^8*1000 = $256000.
						strcost = pwr2(5*(curr.btype-1)+curr.upgrade[0]+1)*1000;
						break;
					case 3:
					case 4:
						// Grows by 1.2 per step: btype 3 with upgrade[0] 0 gives 1024000*1.2 =
						// $1228800.
						strcost = (int)(1024000*highcost(5*(curr.btype-3)+curr.upgrade[0]+1));
						break;
					case 5:
						// Grows by 1.05 per upgrade; the cast to int drops the fraction.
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
				// The build time grows with the wall type: 10*(1+btype), so btype 2 takes 30 days,
				// as BUILD_DAYS[1]*(1+btype) in commission.
				H.pl("1: Structural improvement to wall     $" +printcost+ "     " +(10*(1+curr.btype))+ " days");
				H.pl("2: Watch tower                        $    10000     20 days");
				H.pl("3: Runic reinforcement                $   100000     45 days");
				H.pl("4: Guard tower                        $    50000     25 days");
				H.pl("5: Bunker                             $    50000     25 days");
			}
			// The wing's cost comes from Build.wingCost rather than a fixed figure.
			H.pl("6: Hospital wing                      $  " +curr.wingCost()+ "     20 days");
			H.pl("7: Hospital bed                       $     1000      2 days");
			H.pl("8: Surgery station                    $    10000     25 days");
			H.pl("9: Runic healing circle               $   100000     50 days");
		}
		H.p("Select an Option (-1 to exit build menu): ");
		return H.ni();
	}
	
	/** The defenses menu until 0, or until the hospital menu goes back to the main menu. */
	public static void defenses(GameState gs) {
		// The defenses menu; H leaves for the hospital, and the hospital's 0 takes the player past
		// this menu to the main menu.
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Defense def = gs.getDefenses();
		Pending pend = gs.getPending();
		gs.getTutorial().orial(23);
		while (true) {
			// Read each pass so a newly found harvest opens the S entry at once.
			int harv = gs.getResearch().bhnum;
			char ch = Character.toUpperCase(defmenu(harv));
			if (ch == '0') return;
			else if (ch == '1') def.audit(sl, tl, pend);
			else if (ch == '2') {
				sl.displayAvailable();
				// Keeps asking until -1; each id goes through defend.
				for (int id = H.ni("Select a soldier to assign to defense (-1 to stop): "); id != -1; id = H.ni("Select a soldier to assign to defense (-1 to stop): "))
					if (!defend(sl, def, id)) H.pl("That soldier cannot be assigned to defense!");
			} else if (ch == '3') {
				int n = 0;
				// Tries every soldier id 0..num-1; defend refuses anyone not eligible, so only
				// idle soldiers are counted.
				for (int i = 0; i < sl.num(); i++)
					if (defend(sl, def, i)) n++;
				H.pl(n + " idle soldiers assigned to defense.");
			} else if (ch == '4') {
				def.printAll(sl);
				for (int id = H.ni("Select a soldier to unassign (-1 to stop): "); id != -1; id = H.ni("Select a soldier to unassign (-1 to stop): ")) {
					// Ranks -2 and -3 are refused; releaseMinions takes a soldier's beast and
					// undead off with them instead.
					if (!def.isOnTeam(id) || sl.getRank(id) == -2 || sl.getRank(id) == -3) {
						H.pl("That soldier is not on defensive duty!");
						continue;
					}
					// removeSoldier may leave the soldier on duty, hence the check after it.
					def.removeSoldier(id);
					// The soldier and their minions are freed only when the soldier actually left
					// the defense.
					if (!def.isOnTeam(id)) {
						sl.SoldierOffTeam(id);
						releaseMinions(sl, def, id);
					}
				}
			} else if (ch == '5') {
				// Every removed id is freed; their count is the one reported.
				int[] ids = def.removeAll();
				for (int i = 0; i < ids.length; i++) sl.SoldierOffTeam(ids[i]);
				H.pl(ids.length + " soldiers unassigned from defense.");
			} else if (ch == '6') {
				def.printAll(sl);
				int id = H.ni("Select a soldier to reassign: ");
				int r = H.ni("1: Guard duty, 2: Magical barrier, 3: Covert surveillance. Select a duty: ");
				// Roles 1-3 only; 4, the leader's place, is not offered here.
				if (def.isOnTeam(id) && r >= 1 && r <= 3) def.changeRole(id, r);
				else H.pl("Invalid choice!");
			} else if (ch == '7') {
				gs.getTutorial().orial(24);
				def.printCovert(sl);
				int[] pr = def.getPrefData();
				H.pl("\nSurveillance priorities: perimeter " + pr[0] + ", internal security " + pr[1] + ", foreign intelligence " + pr[2]);
				H.pl("Perimeter watch score: " + def.peri() + "   Internal security score: " + def.sec() + "   Foreign intel score: " + def.fo());
				def.printTeams(pend);
				def.printSpies(sl);
			} else if (ch == '8') {
				gs.getTutorial().orial(24);
				def.newPriorities();
			} else if (ch == '9') {
				gs.getTutorial().orial(25);
				tl.displayAvailable();
				int tn = H.ni("Select a team for temporary defense duty (-1 to cancel): ");
				if (tn == -1) continue;
				if (!tl.isAvailable(tn)) {
					H.pl("That team is not available!");
					continue;
				}
				int duty = H.ni("1: Guard duty, 2: Magic defense, 3: Perimeter watch, 4: Counterspying, 5: Foreign intel. Select a duty: ");
				int days = H.ni("For how many days? ");
				// Duty, days and team are all checked before anything changes.
				if (duty < 1 || duty > 5 || days < 1) {
					H.pl("Invalid choice!");
					continue;
				}
				// Registers the team on defense, marks it sent, and stores -60 so the timer ends
				// the duty after the given days.
				def.assignTeam(tn, tl.getTeam(tn), duty);
				tl.sendTeam(tn);
				pend.add(-60, tn, days);	// the month ends the duty: def.unassignTeam, tl.finished
				H.pl("Team " + tl.getTeamName(tn) + " is on defense duty for " + days + " days.");
			} else if (ch == 'A') {
				gs.getTutorial().orial(27);
				def.building.printDetails();
				def.printStatues();
			} else if (ch == 'B') {
				gs.getTutorial().orial(27);
				commission(gs);
			} else if (ch == 'H') {
				// hospital returns true for its 0, which leaves this menu as well; D returns false
				// and stays here.
				if (hospital(gs, 0)) return;
			} else if (ch == 'S' && harv >= 0) search(gs);
		}
	}

	/** Puts an idle soldier on defense with the beast and undead that go with them; false if not eligible. */
	static boolean defend(SoldierList sl, Defense def, int id) {
		// Puts an idle soldier on guard (role 0) with the beast and undead they command; returns
		// whether the soldier was placed.
		Soldier s = sl.getSoldier(id);
		// A soldier already on defense is refused, so running this over all ids never doubles
		// anyone.
		if (s == null || s.onteam || !s.active || s.hp <= 0 || !sl.publicAddRank(id) || def.isOnTeam(id)) return false;
		def.addSoldier(s, id, 0);
		sl.SoldierOnTeam(id);
		int[] au = sl.getAllUndead(id);
		// Index -1 stands for the soldier's beast, 0 and up for each undead, so one loop handles
		// both.
		for (int i = -1; i < au.length; i++) {
			// Only a ranked soldier's beast field is a companion id; for anything else -1 is used
			// and skipped.
			int m = i == -1 ? (s.rank >= 0 ? s.beast : -1) : au[i];
			// A minion already on defense is not added again.
			if (m < 0 || def.isOnTeam(m)) continue;
			def.addSoldier(sl.getSoldier(m), m, 0);
			sl.SoldierOnTeam(m);
		}
		return true;
	}

	/** Takes a soldier's beast and undead off defense with them. */
	static void releaseMinions(SoldierList sl, Defense def, int id) {
		// The reverse of defend: the beast (index -1) and each undead still on defense are removed
		// without a message and freed.
		int[] au = sl.getAllUndead(id);
		for (int i = -1; i < au.length; i++) {
			// As in defend, the beast field counts only for a soldier of rank 0 or more.
			int m = i == -1 ? (sl.getRank(id) >= 0 ? sl.getSoldier(id).beast : -1) : au[i];
			if (m < 0 || !def.isOnTeam(m)) continue;
			def.removeSoldierSilent(m);
			sl.SoldierOffTeam(m);
		}
	}

	/** Build times in days of buildmenu's options 0-9; option 1's grows with the wall type. */
	static final int[] BUILD_DAYS = {10, 10, 20, 45, 25, 25, 20, 2, 25, 50};

	/**
	 * The build menu until -1. A commissioned building u (0-9) is paid now and held in Pending as
	 * code -200-u with team -1 for its build time; when it ends the month calls def.upgradeFinish(u).
	 */
	static void commission(GameState gs) {
		// Loops over build orders until -1; each accepted one is paid, started and kept in Pending
		// until finished.
		Defense def = gs.getDefenses();
		Money moneys = gs.getMoney();
		int mode = gs.getMode();
		while (true) {
			// Re-read each pass, because a finished or started upgrade changes what is shown.
			Build b = def.building;
			int u = buildmenu(b, moneys.cash, mode);
			if (u == -1) return;
			// The options actually listed: only 0 for a wall-less mode 0 village, 1-9 otherwise in
			// mode 0, and 6-9 in other modes; mode 1 with 3 is refused.
			boolean listed = b.btype == 0 && mode == 0 ? u == 0 : u >= (mode == 0 ? 1 : 6) && u <= 9;
			// Beds, surgery stations and circles are limited by the wings built; every other item
			// counts as having room.
			int room = u == 7 ? b.bedLimit() : u == 8 ? b.surgeryLimit() : u == 9 ? b.circleLimit() : 1;
			// A wall already under construction (a -200 timer) refuses a second wall.
			if (!listed || u == 0 && gs.getPending().numMatch(-200) > 0) {
				H.pl("Invalid choice!");
				continue;
			}
			// A full hospital refuses beds, surgery and circles until a new wing is built.
			if (room <= 0) {
				H.pl("There is no room for another " + def.getUpgradeName(u) + ": build another hospital wing first!");
				continue;
			}
			// The listed cost decides whether to warn about debt; upgradeStart below returns the
			// charge actually made.
			int cost = def.getCost(u);
			if (cost > moneys.cash && Character.toUpperCase(H.nc("This will put you $" + (cost - moneys.cash) + " into debt. Proceed? (y/n): ")) != 'Y') continue;
			// Option 1 takes 10*(1+btype) days, the others their fixed time.
			int days = u == 1 ? BUILD_DAYS[1] * (1 + b.btype) : BUILD_DAYS[u];
			// A returned cost of 0 means nothing was started, and no money or timer is spent.
			cost = def.upgradeStart(u, mode);
			// The debt question was already answered, so the loop just goes on.
			if (cost == 0) continue;
			moneys.cash -= cost;
			gs.getPending().add(-200 - u, -1, days);
			H.pl("The " + def.getUpgradeName(u) + " has been commissioned for $" + cost + " and will be finished in " + days + " days.");
		}
	}

	/** The search for magical animals and plants until -1: toggles a resource whose beast is on defense. */
	static void search(GameState gs) {
		// Toggles the search for a harvest; searching needs that harvest's beast on defense.
		BeastHarvest[] bh = gs.getResearch().harvest;
		SoldierList sl = gs.getSoldierList();
		Defense def = gs.getDefenses();
		while (true) {
			int i = searchmenu(bh, sl, def);
			if (i == -1) return;
			// Out-of-range and empty entries are refused.
			if (i < 0 || i >= bh.length || bh[i] == null) H.pl("Invalid choice!");
			else if (!sl.hasBeast(def.getAll(), bh[i].beastid)) H.pl("Assign a beast of that kind to the defenses first!");
			else {
				// finds() rolls for a hunt every day while search is on and the beast is on
				// defense.
				bh[i].search = !bh[i].search;
				H.pl("The search for " + bh[i].getFullName() + (bh[i].search ? " is on." : " is off."));
			}
		}
	}

	/**
	 * Returns 1-4: details, send now, wait, ignore; found() turns the answer into its result.
	 */
	public static int artmenu()
	{
		H.pl("1: Display available information about artifact.");
		H.pl("2: Send a team immediately.");
		H.pl("3: Wait to send a team.");
		H.pl("4: Ignore artifact.");
		H.p("Select an Option: ");
		return H.ni();
	}
	
	/**
	 * The text names a spell or a fragment by whether it is complete; the option numbers are the
	 * same.
	 */
	public static int spellmenu(Spell spell)
	{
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
	
	/**
	 * Sending now is listed only when an available team has the right beast; found() still accepts
	 * 2 and lets sendForItem refuse it.
	 */
	public static int harvestmenu(BeastHarvest bh, boolean any)
	{
		H.pl("1: Display available information about " + bh.item + ".");
		// any comes from anyAvailableHasBeast in found().
		if(any)
			H.pl("2: Send a team immediately.");
		H.pl("3: Wait to send a team.");
		H.pl("4: Ignore opportunity to harvest " + bh.item + ".");
		H.p("Select an option: ");
		return H.ni();
	}
	
	/**
	 * Returns the raw key; the curse entry is listed only when some curse is known (cdnum 0 or
	 * more).
	 */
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
		// rivals() checks cdnum again before acting on '9'.
		if(cdnum>=0)
			H.pl("9: Send demon to curse rival village.");
		H.pl("0: Return to Main Menu.");
		H.pl("?: Help on this menu.");
		H.p("Select an Option: ");
		return H.nc();
	}
	
	/**
	 * Returns the raw order key; rivalSpyOrders acts on '2'-'6' and ignores the rest.
	 */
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
	
	/**
	 * Returns 1-6 or 0; 1-5 strike the rival and 6 brings money back.
	 */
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
		gs.getTutorial().orial(28);
		// The rivals menu loop (mode 0 only, as mainMenu allows).
		RivalList rl = gs.getRivalList();
		while (true) {
			// Re-read each pass so a new curse opens option 9.
			int cdnum = gs.getResearch().cdnum;
			char ch = Character.toUpperCase(rivalmenu(rl.getAllAttacks().length, cdnum));
			if (ch == '0') return;
			else if (ch == '?') new Tutorial(true).orial(28);
			else if (ch == '1') {
				// The list is still shown when no rival is known.
				if (rl.getKnownRivals().length == 0) H.pl("No rival villages are known yet.");
				rl.printAll();
			} else if (ch == '2') {
				int r = rivalPick(rl, false);
				if (r >= 0) rl.printRival(r);
			} else if (ch == '3') {
				gs.getTutorial().orial(29);
				rivalSendSpy(gs);
			} else if (ch == '4') {
				gs.getTutorial().orial(29);
				rivalSpyOrders(gs);
			} else if (ch == '5') rivalScout(gs, -1);
			else if (ch == '6') {
				gs.getTutorial().orial(30);
				rivalAttack(gs, -1);
			} else if (ch == '7') {
				gs.getTutorial().orial(31);
				rivalIncoming(gs);
			} else if (ch == '8') {
				gs.getTutorial().orial(31);
				rivalIntercept(gs, -1);
			} else if (ch == '9' && cdnum >= 0) rivalCurse(gs);
		}
	}

	/** Asks for a known rival (alive too when living is set); -1 when refused or cancelled. */
	public static int rivalPick(RivalList rl, boolean living) {
		// Returns the rival's number only when it is known and, if living is set, a valid target;
		// -1 otherwise.
		int r = H.ni("Select a rival village by number (-1 to cancel): ");
		if (r == -1) return -1;
		// For attacks and curses a known but destroyed rival is refused.
		if (!rl.known(r) || (living && !rl.isValidTarget(r))) {
			H.pl("No such rival village is known!");
			return -1;
		}
		return r;
	}

	/** The team t if given (0 or more), else asks for a team free for orders; -1 when refused or cancelled. */
	public static int rivalTeam(GameState gs, int t) {
		// A given team is used as is; a team asked for must be free and have no Pending entry.
		if (t >= 0) return t;
		TeamList tl = gs.getTeamList();
		tl.displayAvailable();
		t = H.ni("Select a team by number (-1 to cancel): ");
		// notTaken makes sure the team has no timer running.
		if (tl.isAvailable(t) && gs.getPending().notTaken(t)) return t;
		if (t != -1) H.pl("That team is not available!");
		return -1;
	}

	/** Asks for tactics and orders of a war mission: {tactics, orders}, tactics negative for an ambush. */
	public static int[] rivalWarOrders() {
		// 0 starts outside 1-3, so the prompt repeats until a valid tactic.
		int tac = 0;
		while (tac < 1 || tac > 3) tac = H.ni("Tactics (1: open with combat, 2: open with magic, 3: alternate): ");
		// An ambush is stored as the negative tactic: magic with an ambush gives -2.
		if (Character.toUpperCase(H.nc("Stage an ambush (slower, harder to detect)? (y/n): ")) == 'Y') tac = -tac;
		// -1 starts out of range so the order is asked for until 0-2.
		int ord = -1;
		while (ord < 0 || ord > 2) ord = H.ni("Orders (0: timid, 1: normal, 2: aggressive): ");
		return new int[] {tac, ord};
	}

	/** Option 3: a soldier on covert duty goes to infiltrate a known rival. */
	public static void rivalSendSpy(GameState gs) {
		// Sends a soldier from defense as a spy into a known living rival.
		RivalList rl = gs.getRivalList();
		Defense def = gs.getDefenses();
		rl.printAll();
		int r = rivalPick(rl, true);
		if (r < 0) return;
		def.printCovert(gs.getSoldierList());
		int s = H.ni("Select a soldier by ID number to send as a spy (-1 to cancel): ");
		if (s == -1) return;
		// assignSpy refuses the leader and soldiers not on covert duty.
		if (def.assignSpy(s, r)) {
			// assignSpy starts the spy busy. No timer holds the journey (Pending is keyed by team),
			// so the spy arrives at once and awaits orders.
			def.spyBusyChange(s);
			H.pl(gs.getSoldierList().getName(s) + " has infiltrated " + rl.getName(r) + "!");
		} else if (!def.isLeader(s)) H.pl("Only soldiers on defensive duty can be sent as spies!");
	}

	/** Option 4: orders to a spy awaiting them. Every order is carried out at once. */
	public static void rivalSpyOrders(GameState gs) {
		// Orders 2, 3 and 5 go through rivalSpyAttempt first; 4 and 6 succeed without a roll.
		RivalList rl = gs.getRivalList();
		Defense def = gs.getDefenses();
		// Nothing is asked when no spy is awaiting orders.
		if (!def.printAvailableSpies(gs.getSoldierList())) return;
		int s = H.ni("Select a spy by ID number (-1 to cancel): ");
		// The spy must be awaiting orders; -1 cancels quietly.
		if (!def.availableSpy(s)) {
			if (s != -1) H.pl("That spy is not awaiting orders!");
			return;
		}
		// The spy's target rival, set when it was sent.
		int r = def.getTarget(s);
		char ch = spyorders();
		// A successful estimate raises the knowledge of the rival by 10-30% and shows it.
		if (ch == '2' && rivalSpyAttempt(gs, s, r)) {
			rl.spiedOn(r, 0.1 + Math.random() * 0.2);
			rl.printRival(r);
		} else if (ch == '3' && rivalSpyAttempt(gs, s, r)) {
			int sab = sabmenu();
			if (sab == 1) rl.sabCDef(r);
			else if (sab == 2) rl.sabMDef(r);
			else if (sab == 3) rl.sabInt(r);
			else if (sab == 4) rl.sabEq(r);
			else if (sab == 5) rl.sabWater(r);
			else if (sab == 6) {
				// No rival keeps money: the haul grows with the rival's rank.
				int cash = rl.getRank(r) * (2000 + (int)(Math.random() * 8000));
				// Example: a rank 3 rival and a draw of 5000 bring 3 x 5000 = $15000.
				gs.getMoney().cash += cash;
				H.pl("The spy brings back $" + cash + "!");
			}
			if (sab >= 1 && sab <= 5) H.pl("The sabotage has struck " + rl.getName(r) + "!");
		} else if (ch == '4') {
			rl.teamWatcher(r, s);
			H.pl("The spy is watching the team movements of " + rl.getName(r) + ".");
		} else if (ch == '5' && rivalSpyAttempt(gs, s, r)) {
			// Research points, as the research team gathers them; more from higher ranks.
			double pts = rl.getRank(r) * (500 + Math.random() * 1000);
			// Example: a rank 2 rival gives 1000-3000 points.
			gs.getResearch().points += pts;
			H.pl("The spy has stolen secrets worth " + (int)pts + " research points!");
		} else if (ch == '6') {
			// The spy stops watching and leaves the spy posts.
			rl.removeWatcher(r, s);
			def.removeSpy(s);
			H.pl(gs.getSoldierList().getName(s) + " has returned home.");
		}
	}

	/**
	 * A spy's try at an order (spyAttempt frees the spy whatever the outcome). A failure raises the
	 * rival's spy catching, and half the time the spy is caught and dies.
	 */
	public static boolean rivalSpyAttempt(GameState gs, int s, int r) {
		// Returns whether the order succeeded; on failure the rival gets better at catching spies,
		// and with even odds the spy is caught.
		RivalList rl = gs.getRivalList();
		// spyAttempt rolls the spy against the rival.
		if (gs.getDefenses().spyAttempt(s, rl.getRival(r))) return true;
		H.pl("The spy has failed!");
		// Each failure raises the rival's spy catching.
		rl.increaseSpyCatching(r);
		// A caught spy stops watching, dies and leaves the defense, in that order.
		if (Math.random() < 0.5) {
			H.pl(gs.getSoldierList().getName(s) + " was caught by " + rl.getName(r) + " and killed!");
			rl.removeWatcher(r, s);
			gs.getSoldierList().killSoldier(s);
			gs.getDefenses().removeSoldierSilent(s);
		}
		return false;
	}

	/**
	 * Option 5: a team scouts a rival. Scout mission i of the 50-slot rl.mrList is kept in Pending
	 * under code 100+i (100..149; old saves shift codes from 100 up by 50, GameLoader). The month
	 * ends it with missionTake, missionUpdate and rl.resolveMission(i, win); the time already
	 * holds the trip there and back. The team is asked for unless given (t 0 or more).
	 */
	public static void rivalScout(GameState gs, int t) {
		// Scouting code is 100 plus the slot, so slot 7 is stored as 107.
		RivalList rl = gs.getRivalList();
		rl.mrList.printScout();
		int m = H.ni("Select a scouting mission by number (-1 to cancel): ");
		if (m == -1) return;
		// "error" from printRivalByMission marks a slot with no rival behind it.
		if (rl.mrList.isTaken(m) || rl.printRivalByMission(m).equals("error")) {
			H.pl("That mission is not available!");
			return;
		}
		t = rivalTeam(gs, t);
		if (t < 0) return;
		Mission mis = rl.mrList.getMission(m);
		compareTeamMission(gs.getTeamList().getTeam(t), mis);
		// The mission is started before the team leaves.
		rl.mrList.startMission(m);
		gs.getTeamList().sendTeam(t);
		// timer() reads the slot back as code-100.
		gs.getPending().add(100 + m, t, mis.time);
		H.pl("Team " + gs.getTeamList().getTeamName(t) + " sets out to scout " + rl.printRivalByMission(m) + " (" + mis.time + " days).");
	}

	/**
	 * Option 6: a team attacks a rival's home. RivalList.startMission gives the Pending code
	 * -100-slot; the month ends it with rl.completeMission. An ambush travels 40% longer. The
	 * team is asked for unless given (t 0 or more).
	 */
	public static void rivalAttack(GameState gs, int t) {
		// Attacks a rival's home; the slot code comes from rl.startMission.
		RivalList rl = gs.getRivalList();
		rl.printAll();
		int r = rivalPick(rl, true);
		if (r < 0) return;
		t = rivalTeam(gs, t);
		if (t < 0) return;
		// 0 starts outside 1-3, so the target is asked until valid.
		int tar = 0;
		while (tar < 1 || tar > 3) tar = H.ni("Target (1: the population, 2: the magic barrier, 3: the intelligence team): ");
		int[] wo = rivalWarOrders();
		// The one-way travel time sets the timer.
		int days = rl.getTravelTime(r);
		// An ambush adds 40%, rounded down: 10 days become 14.
		if (wo[0] < 0) days += (int)(days * 0.4);
		// The rival is passed as -1-r and the target negated (target 2 gives -2); the returned
		// code is the Pending key.
		int code = rl.startMission(wo[0], wo[1], t, -1 - r, -tar);
		gs.getTeamList().sendTeam(t);
		gs.getPending().add(code, t, days);
		H.pl("Team " + gs.getTeamList().getTeamName(t) + " marches on " + rl.getName(r) + " (" + days + " days).");
	}

	/** Option 7: the rival attacks coming at the home base, with the days until they arrive. */
	public static void rivalIncoming(GameState gs) {
		// Attacks on the village are listed with the time left on their timers.
		RivalList rl = gs.getRivalList();
		int[] v = rl.getAllAttacks();
		if (v.length == 0) H.pl("No attacks are coming.");
		// Each attack's timer is found under -100 minus its ID.
		for (int i = 0; i < v.length; i++)
			H.pl("Attack #" + v[i] + ": Team #" + rl.getTNum(v[i]) + " of " + rl.getName(rl.getRivalByVnum(v[i]))
					+ ", arriving in " + gs.getPending().timeLeft(-100 - rl.getID(v[i])) + " days.");
	}

	/**
	 * Option 8: a team meets an incoming attack halfway (an ambush 30% later, as the rivals'
	 * interceptors). The Pending code is -100-slot, ended by rl.completeMission as team against
	 * team. The team is asked for unless given (t 0 or more).
	 */
	public static void rivalIntercept(GameState gs, int t) {
		// Meets an incoming attack on the way; the team arrives halfway, later for an ambush.
		RivalList rl = gs.getRivalList();
		rivalIncoming(gs);
		// No incoming attack means nothing to choose.
		if (rl.getAllAttacks().length == 0) return;
		int v = H.ni("Select an attack by number (-1 to cancel): ");
		if (v == -1) return;
		// The typed number has to be one of the listed attacks.
		boolean listed = false;
		for (int a : rl.getAllAttacks()) listed |= a == v;
		// An unlisted attack gets -1 and is refused with one already due.
		int left = listed ? gs.getPending().timeLeft(-100 - rl.getID(v)) : -1;
		if (left < 1) {
			H.pl("That attack cannot be intercepted!");
			return;
		}
		t = rivalTeam(gs, t);
		if (t < 0) return;
		int[] wo = rivalWarOrders();
		// Example: 10 days left gives 5, or 5+3 = 8 with an ambush; with 1 day left it is max(1,0)
		// = 1.
		int days = Math.max(1, left / 2 + (wo[0] < 0 ? (int)(left * 0.3) : 0));
		// The attacking team's number is passed as the target.
		int code = rl.startMission(wo[0], wo[1], t, -1 - rl.getRivalByVnum(v), rl.getTNum(v));
		gs.getTeamList().sendTeam(t);
		gs.getPending().add(code, t, days);
		H.pl("Team " + gs.getTeamList().getTeamName(t) + " moves to intercept attack #" + v + " (" + days + " days).");
	}

	/**
	 * Option 9: a curse with implements is readied against a known rival, carried by its own
	 * greater demon (demonID, whose curses hold c since research found it) when that demon is not
	 * bound and has a summons left. It leaves curse c with targetID = the rival, one implement
	 * taken (tools-1) and active still false: "prepared". A team delivers it later (teamSpecialMenu
	 * 8 in the month): that sets active, keeps the team in Pending under 3000+c, and when
	 * it is done, completeCurse and targetID back to -1 make the curse free again.
	 */
	public static void rivalCurse(GameState gs) {
		// Only curses with an implement in stock and no target are listed and accepted.
		Research res = gs.getResearch();
		RivalList rl = gs.getRivalList();
		boolean any = false;
		// A curse with targetID 0 or more is already prepared or in transit.
		for (int c = 0; c <= res.cdnum; c++)
			if (res.curses[c].tools > 0 && res.curses[c].targetID < 0) {
				H.p(c + ": ");
				res.curses[c].printLine();
				res.curses[c].printMats();
				any = true;
			}
		if (!any) {
			H.pl("No curse has implements ready!");
			return;
		}
		int c = H.ni("Select a curse (-1 to cancel): ");
		if (c == -1) return;
		// The same conditions as the list above, so only listed curses are accepted.
		if (c < 0 || c > res.cdnum || res.curses[c].tools <= 0 || res.curses[c].targetID >= 0) {
			H.pl("That curse is not ready!");
			return;
		}
		DemonicCurse dc = res.curses[c];
		// Only the curse's own demon is listed, and only when it can carry a curse.
		for (int d = 0; d <= res.gdnum; d++)
			if (d == dc.demonID && rivalCarrier(res.dgreater[d])) res.dgreater[d].print(d);
		int d = H.ni("Select a greater demon to carry it (-1 to cancel): ");
		if (d == -1) return;
		// A different demon, or the right one bound or out of summons, is refused.
		if (d != dc.demonID || !rivalCarrier(res.dgreater[d])) {
			H.pl("That demon cannot carry the curse!");
			return;
		}
		rl.printAll();
		int r = rivalPick(rl, true);
		if (r < 0) return;
		// Setting the target makes the curse "prepared": teamSpecial sees it as deliverable and
		// this list hides it.
		dc.targetID = r;
		// An implement is used when the curse is prepared, not when it is delivered.
		dc.tools--;
		H.pl("The " + dc.getName() + " is ready for a team to carry to " + rl.getName(r) + ".");
	}

	/** Whether a greater demon can carry its curse: a summons left, not bound. */
	public static boolean rivalCarrier(GreaterDemon g) {
		// A null demon, an active one or one with no summons left cannot carry.
		return g != null && !g.active && g.numcasts > 0;
	}

	/**
	 * Returns the raw key; D is listed only in mode 0, as hospital() accepts it only there.
	 */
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
		// Outside mode 0 the hospital is reached from the main menu.
		if(mode==0)
			H.pl("D: Return to defenses menu.");
		H.pl("0: Return to main menu.");
		H.p("Select an option: ");
		return H.nc();
	}
	
	/** The hospital menu until 0 (returns true: back to the main menu) or, in mode 0, D (false: back to defenses). */
	public static boolean hospital(GameState gs, int mode) {
		// The hospital menu loop; the return value tells defenses whether to return as well.
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Defense def = gs.getDefenses();
		while (true) {
			char ch = Character.toUpperCase(hosmenu(mode));
			// true goes back to the main menu through defenses too.
			if (ch == '0') return true;
			else if (ch == 'D' && mode == 0) return false;
			else if (ch == '1') {
				def.viewMedics();
				def.viewMedSorcs();
				def.viewMedFac();
			} else if (ch == '2') def.findMedics();
			else if (ch == '3') {
				def.viewMedics();
				for (int id = H.ni("Select a medic to remove (-1 to stop): "); id != -1; id = H.ni("Select a medic to remove (-1 to stop): "))
					if (def.isMedic(id)) def.removeMedic(id);
					else H.pl("That soldier is not a medic!");
			} else if (ch == '4') def.reAddMedic();
			else if (ch == '5') {
				def.hospitalPolicy();
				sl.setHosPerc();
			} else if (ch == '6') def.setLimit();
			else if (ch == '7') {
				def.printProgress();
				def.healCost.display();
			} else if (ch == '8') sl.printPatients();
			else if (ch == '9') {
				tl.printInjured(sl);
				int tn = H.ni("Select a team to send to the hospital (-1 to cancel): ");
				if (tn == -1) continue;
				// hospitalize returns null for a team that is not free; otherwise its ids go to
				// sendToHospital.
				int[] ids = tl.hospitalize(tn);
				if (ids == null) H.pl("That team is not available!");
				else if (!sl.sendToHospital(ids)) H.pl("Nobody on that team needs the hospital.");
				else {
					tl.sendTeam(tn);
					gs.getPending().add(-75, tn, 1);	// the month releases the team once its patients leave
				}
			} else if (ch == 'A') def.addMedSorc();
			else if (ch == 'B') def.removeMedSorc();
			else if (ch == 'C') def.crisisSet();
		}
	}

	/**
	 * Returns the chosen action; 5 is listed only when some team is idle, and idle() checks again.
	 */
	public static int idleMenu(boolean anyteams)
	{
	    H.pl("Select an action for this soldier:");
	    H.pl("0: Cancel");
	    H.pl("1: Create a new team with this soldier.");
	    H.pl("2: Assign to defense forces.");
	    H.pl("3: Assign to research team.");
	    H.pl("4: Assign to academy as a coach.");
	    if(anyteams)
	        H.pl("5: Assign to an idle team.");
	    H.p("Select an option:");
	    return H.ni();
	}
	
	/**
	 * Returns 0-4 for teamChange.
	 */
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
	
	static final double RAID_CHANCE = 0.02;		// daily chance that a raid on the home base is set up
	/**
	 * The same days as BUILD_DAYS[6..9], indexed by u-6.
	 */
	static final int[] HOSPITAL_DAYS = {20, 2, 25, 50};	// build days of buildmenu items 6-9

	/**
	 * One day of raids on the home base (mode 0 only). A raid is a gs.getBandits() entry (strength,
	 * kind 0 bandits or 1 enemy clan, days left). Raids due today are met first, then a new one may
	 * be set up 1-10 days out, and a raid is detected once its days left are within the perimeter
	 * watch's periDays; detected raids are keyed by strength in banditRaids/clanAttacks.
	 */
	public static void raidDay(GameState gs, int day) {
		// Outside mode 0 there are no raids.
		if (gs.getMode() != 0) return;
		Defense def = gs.getDefenses();
		Pending raids = gs.getBandits();
		// The raids due today, as (strength, kind) pairs from the raid timers.
		int[] due = raids.nextDay();
		// Raids due today are met before a new one can be set up, so a new raid never arrives on
		// its first day.
		for (int i = 0; i < due.length; i += 2) meetRaid(gs, due[i], due[i + 1]);
		// One chance in 50 a day, RAID_CHANCE.
		if (Math.random() < RAID_CHANCE) {
			// Raiders grow with the months; strengths are kept distinct as they are the records' keys.
			int str = 1 + (int)(Math.random() * 1000 * (gs.getCounter() + 1));
			while (raids.isTaken(str)) str++;
			// One raid in three is an enemy clan (kind 1), the rest bandits; it is due 1-10 days
			// out.
			raids.add(str, Math.random() < 1.0 / 3 ? 1 : 0, 1 + (int)(Math.random() * 10));
		}
		int[][] all = raids.getAll();
		// Each row of getAll is (strength, kind, days left).
		for (int i = 0; i < all.length; i++) {
			Record rec = all[i][1] == 0 ? gs.getBanditRaids() : gs.getClanAttacks();
			// A raid already recorded is skipped, and one is detected only when its days left are
			// within periDays of the perimeter score.
			if (rec.isKnown(all[i][0]) || all[i][2] > def.periDays(def.peri())) continue;
			rec.addRecord(all[i][0]);
			H.pl("Day " + day + ": the perimeter watch has sighted " + (all[i][1] == 0 ? "bandits" : "an enemy clan") + " coming to attack in " + all[i][2] + " days!");
			gs.getTutorial().orial(43 + all[i][1]);
			gs.getSoldierList().subGain(def.getCovert());
			// Teams on standby get orders, with the days left in the month: day 5 of 30 gives 26.
			standby(gs, names.numDays(gs.getCounter()) - day + 1);
		}
	}

	/**
	 * A raid of strength str meets the guards (kind 0) or the magic barrier (kind 1). prop is the
	 * raid's margin, banded as a rival's attack on the home is: at or below -0.5 too easy, -0.2 won,
	 * 0.2 a tough win, 0.5 a bad fight lost, above that the defense is overrun. A lost raid kills
	 * 10*prop civilians less one per bunker.
	 */
	public static void meetRaid(GameState gs, int str, int kind) {
		// Meets a raid and removes its record; guards face bandits and the magic barrier faces a
		// clan.
		Defense def = gs.getDefenses();
		SoldierList sl = gs.getSoldierList();
		// The defenders who take the outcome.
		int[] hd = kind == 0 ? def.getGuards() : def.getMagic();
		// Example: strength 300 against defense 500 gives (300-500)/301 = -0.66, routed; 600
		// against 300 gives 300/601 = 0.499, a bad fight lost.
		double prop = (str - (kind == 0 ? def.def() : def.mag()) * 1.0) / (str + 1);
		H.pl(kind == 0 ? "\nBandits have attacked the village!" : "\nAn enemy clan has attacked the village with magic!");
		// The bands are checked from the easiest upwards, so each branch covers up to its bound.
		if (prop <= -0.5) {
			H.pl("The raiders were routed with ease.");
			sl.tooEasy(hd);
		} else if (prop <= -0.2) {
			H.pl("The raid was beaten back.");
			sl.winners(hd);
			sl.distributeDamage(hd, (int)(Math.random() * hd.length));
		} else if (prop <= 0.2) {
			H.pl("The raid was beaten back after a hard fight.");
			sl.toughFight(hd, true);
		} else {
			H.pl("The raiders broke through the defenses!");
			if (prop <= 0.5) sl.badFight(hd, true);
			else {
				sl.Casualties(hd, 10);
				sl.woundIdle(10);
				def.killRandomBuild();
			}
			// Deaths are (int)(10*prop) minus one per bunker: prop 0.499 gives 4, and 2 bunkers
			// leave 2 deaths.
			int k = (int)(10 * prop) - def.getBunkers();
			if (k > 0) gs.getClanList().killNClanMembers(k);
		}
		(kind == 0 ? gs.getBanditRaids() : gs.getClanAttacks()).removeRecord(str);
		// The defense records are refreshed after the fight's wounds and deaths.
		def.updateSoldiers(sl, gs.getTeamList());
	}

	/** Detected raids not yet met. */
	public static int raidAlerts(GameState gs) {
		// Both records hold detected raids until meetRaid removes them.
		return gs.getBanditRaids().getAll().length + gs.getClanAttacks().getAll().length;
	}

	/**
	 * The year's end: grad() gives the stat raises (rounded), each student graduates as a recruit
	 * of their clan (a harder curriculum fails diff in ten), and a new class is drawn.
	 */
	public static void graduation(GameState gs) {
		// The stat raises the academy gives this year, one value per stat.
		Academy acad = gs.getAcademy();
		double[] g = acad.grad();
		for (int i = 0; i < gs.getNewPeople(); i++) {
			// diff 2 fails 20% of students.
			if (Math.random() < acad.diff / 10.0) {
				H.pl(gs.getStudentNames()[i] + " did not graduate from the academy.");
				continue;
			}
			// Each graduate is a recruit of their own clan with the rounded raises added.
			Soldier s = recruit(gs.getClanList(), gs.getNewClans()[i], (int)Math.round(g[0]), (int)Math.round(g[1]), (int)Math.round(g[2]));
			// The recruit takes the student's name.
			s.sname = gs.getStudentNames()[i];
			gs.getSoldierList().addSoldier(s);
			H.pl(s.getName() + " has graduated from the academy!");
		}
		// A new class follows graduation at once.
		drawClass(gs);
	}

	/** A new academy class: one student in ten of the population, each from a clan drawn by population. */
	public static void drawClass(GameState gs) {
		// The class is a tenth of the clans' population: 245 gives 24 students.
		ClanList cl = gs.getClanList();
		// Integer division rounds down, so a population below 10 gives no students.
		int n = cl.totalpop() / 10;
		int[] clans = new int[n];
		String[] studs = new String[n];
		for (int i = 0; i < n; i++) {
			clans[i] = cl.getRandomClan();
			studs[i] = names.Name();
		}
		gs.setNewPeople(n);
		gs.setNewClans(clans);
		gs.setStudentNames(studs);
		// The academy is rated with the new class size.
		gs.getAcademy().calculate(gs.getSoldierList(), n);
		H.pl("A new class of " + n + " students has entered the academy.");
	}

	/**
	 * Call daily. When the share of patients without a bed reaches perccrisis, a crisis recalls the
	 * medics, asks for hospital and research policy and offers hospital building; crisiscounter then
	 * holds off the next one for 30 days.
	 */
	public static void crisis(GameState gs) {
		// Checks once a day whether too many patients are without beds.
		Defense def = gs.getDefenses();
		// nhos + 1 is counted as the number of patients, so nhos -1 gives 0.
		int pats = gs.getSoldierList().nhos + 1;
		// During the 30 days after a crisis the counter counts down and no check is made.
		if (def.crisiscounter > 0) {
			def.crisiscounter--;
			return;
		}
		// Example: 10 patients and 6 beds give 400, and perccrisis 30 gives 300, so a crisis is
		// declared.
		if (pats == 0 || (pats - def.building.upgrade[6]) * 100 < def.perccrisis * pats) return;
		// Another crisis waits 30 days.
		def.crisiscounter = 30;
		H.pl("\n*MEDICAL CRISIS*: " + (pats - def.building.upgrade[6]) + " of " + pats + " patients have no hospital bed!");
		def.crisisMedics();
		def.updateSoldiers(gs.getSoldierList(), gs.getTeamList());
		def.hospitalPolicy();
		def.setLimit();
		crisisBuild(gs);
	}

	/** Hospital items 6-9 of buildmenu until -1; each started build is a Pending entry -200-u, team -1. */
	public static void crisisBuild(GameState gs) {
		// The build menu in mode 1, hospital items only; costs are charged as upgradeStart returns
		// them.
		Defense def = gs.getDefenses();
		Build b = def.building;
		while (true) {
			// Passing mode 1 lists hospital items only.
			int u = buildmenu(b, gs.getMoney().cash, 1);
			if (u < 0) return;
			// Other numbers are ignored and the menu shown again.
			if (u < 6 || u > 9) continue;
			if ((u == 7 && b.bedLimit() <= 0) || (u == 8 && b.surgeryLimit() <= 0) || (u == 9 && b.circleLimit() <= 0)) {
				H.pl("There is no room for that: build a hospital wing first.");
				continue;
			}
			// A cost of 0 means upgradeStart did not start it.
			int cost = def.upgradeStart(u, 1);
			if (cost == 0) continue;
			gs.getMoney().cash -= cost;
			// HOSPITAL_DAYS is indexed from item 6, so a bed (7) takes HOSPITAL_DAYS[1] = 2 days.
			gs.getPending().add(-200 - u, -1, HOSPITAL_DAYS[u - 6]);
			H.pl("Work on a " + def.getUpgradeName(u) + " has begun ($" + cost + ", " + HOSPITAL_DAYS[u - 6] + " days).");
		}
	}

	/**
	 * 2 to the power num by repeated doubling: 3 gives 8 and 0 gives 1; int arithmetic keeps it
	 * exact only up to num 30.
	 */
	public static int pwr2(int num)
	{
		int ret = 1;
		for(int i=0; i<num; i++)
			ret*=2;
		return ret;
	}
	
	/**
	 * 1.2 to the power num: 2 gives 1.44.
	 */
	public static double highcost(int num)
	{
		double ret = 1.0;
		for(int i=0; i<num; i++)
			ret*=1.2;
		return ret;
	}
	
	/**
	 * 1.05 to the power num: 2 gives 1.1025.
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
		// The array holds (code, team) pairs, so only codes are checked; an empty array counts as
		// silent.
		for(int i=0; i<results.length; i+=2)
		{
			if(results[i]!=-2
			&& results[i]!=-98
			&& results[i]!=-70)
				return false;
		}
		// -2 is a hospital duty still waiting, -98 a war timer with nothing to show, -70 a
		// dismissal ended.
		return true;
	}

	/** Plays the month through to the next month's main menu. */
	public static void month(GameState gs) {
		// c is the month counter; numDays gives that month's days.
		int c = gs.getCounter(), days = names.numDays(c);
		long[] acc = new long[3];	// the month's research and hospital spending, and its foreign intelligence
		// The year counts from 1: c 13 is year 2.
		H.pl("\n***** " + names.Month(c) + ", year " + (c / 12 + 1) + " *****");
		// The standby order lasts only this month.
		researchStandby = false;
		// Each day adds to the three totals, which monthEnd settles.
		for (int d = 1; d <= days; d++) day(gs, d, days, acc);
		// The counter moves on in monthEnd.
		monthEnd(gs, acc);
	}

	/** Day d of the month: the timers, the team orders, the rivals, research, the hospital and the demons. */
	public static void day(GameState gs, int d, int days, long[] acc) {
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Defense def = gs.getDefenses();
		// Every timer that runs out today, as (code, team) pairs.
		int[] r = gs.getPending().nextDay();
		// One slot per timer, holding the team each handler returns for orders, or -1.
		int[] free = new int[r.length / 2];
		// All timers are handled before cleanUp, so a mission's deaths are cleared before any
		// orders.
		for (int k = 0; k < r.length; k += 2) free[k / 2] = timer(gs, r, k);
		// The dead leave teams before orders are given.
		cleanUp(gs);
		for (int t : free)
			if (tl.isAvailable(t) && tl.anyoneLeft(t)) {
				gs.getTutorial().orial(46);
				orders(gs, t, days - d + 1);
			}
		// Rival moves happen only in mode 0.
		if (gs.getMode() == 0) rivalDay(gs, days - d + 1);
		// raidDay checks the mode itself.
		raidDay(gs, d);
		// The research day returns its spending, summed for the month.
		acc[0] += gs.getResearch().day(gs);
		// A standby order waits until the team is not casting.
		if (researchStandby && !gs.getResearch().casting) {
			researchStandby = false;
			H.pl("\nThe research team stands ready for orders:");
			research(gs, MID_SPELL[midMonthSpell(gs.getResearch())]);
		}
		// healing returns the day's cost in slot 0 and the discharged ids after it.
		int[] h = sl.healing(def.healDay(sl.nhos), def.healCost, def.getMedPowers(), tl, gs.getPending());
		acc[1] += h[0];
		// Each discharged soldier without a post is asked where to go.
		for (int k = 1; k < h.length; k++) discharged(gs, h[k]);
		// crisis runs after the day's healing so it sees the current patients.
		crisis(gs);
		demons(gs);
		// A second cleanup clears deaths from the day's rival and raid fights, healing and demons.
		cleanUp(gs);
		// The foreign intelligence score is summed for monthEnd, which passes it to the rivals.
		acc[2] += def.fo();
		finds(gs);
		// The day waits for enter unless every timer code was silent and the team list reports the
		// changes as silent too.
		if (!(isSilent(r) && tl.isSilentChange(r))) {
			H.p("End of day " + d + " of " + names.Month(gs.getCounter()) + ". [Press enter to continue]");
			H.in.nextLine();
		}
	}

	/**
	 * The handler of the finished timer r[k] of team r[k+1]: 0..99 a mission, 100..149 a rival
	 * scouting mission, -100 - slot a war mission, -200 - u upgrade u built, -60 defense duty over,
	 * -70 dismissal over, -75 (-1, -2 in old saves) hospital duty, -80 back from an assault on a
	 * rival, 150 and up a special mission (special). Returns the team to give orders to, or -1; a day with nothing to show gets -2 or -98.
	 */
	public static int timer(GameState gs, int[] r, int k) {
		// Each range of codes has its own handler; the order of the checks matters.
		int code = r[k], tn = r[k + 1];
		TeamList tl = gs.getTeamList();
		RivalList rl = gs.getRivalList();
		// A regular mission; the team comes back for orders whatever the outcome.
		if (code >= 0 && code < 100) {
			MissionList ml = gs.getMissionList();
			Mission m = ml.getMission(code);
			if (missionResult(gs, tn, m)) {
				// The reward is added to paydays and paid at the month's end.
				gs.getMoney().paydays += m.reward;
				H.pl("The reward of $" + m.reward + " will be paid at the end of the month.");
				ml.endMission(code);
			} else ml.unStartMission(code);
			return tn;
		}
		// Scouting, slot code-100.
		if (code >= 100 && code < 150) {
			boolean win = missionResult(gs, tn, rl.mrList.getMission(code - 100));
			// A slot that no longer exists is not resolved.
			if (rl.mrList.getMission(code - 100) != null) rl.resolveMission(code - 100, win);
			return tn;
		}
		// Upgrade u is -200-code: -207 is 7, a hospital bed; this is checked before the war range
		// below, which it overlaps.
		if (code <= -200 && code > -210) {
			gs.getDefenses().upgradeFinish(-200 - code);
			H.pl("The " + gs.getDefenses().getUpgradeName(-200 - code) + " is complete!");
			return -1;
		}
		// The rest of -100 and below is a war timer.
		if (code <= -100) return war(gs, r, k);
		// The team leaves the defense, and then reaches tl.finished below.
		if (code == -60) gs.getDefenses().unassignTeam(tn);
		// A dismissal that ends gives orders only to a team still free.
		if (code == -70) return tl.isAvailable(tn) ? tn : -1;
		// -1 and -2 from old saves are treated as -75.
		if (code == -75 || code == -1 || code == -2) {
			// offHospital returns -2 while patients remain; any other result, or a team that no
			// longer exists, frees the team for orders.
			if (tl.getTeam(tn) == null || tl.offHospital(tn, gs.getSoldierList().getHosList()) != -2) return tn;
			// Patients remain, so the team waits another day.
			gs.getPending().add(-75, tn, 1);
			// The slot is marked -2 so isSilent treats the day as quiet.
			r[k] = -2;
			return -1;
		}
		// 150 and up are special missions; 100-149 were handled above.
		if (code >= 150) return special(gs, code, tn);
		// Codes such as -60 and -80 end here.
		tl.finished(tn);
		return tn;
	}

	/** A team fights out its mission: the results, the tutorial's moments and the artifacts of the fallen; true on a win. */
	public static boolean missionResult(GameState gs, int tn, Mission m) {
		// Resolves the team's fight through missionTake, updates the soldiers, runs the tutorial
		// steps and returns the artifacts of the fallen.
		SoldierList sl = gs.getSoldierList();
		Tutorial tut = gs.getTutorial();
		// null means no result, counted as a loss with the team freed.
		Update u = gs.getTeamList().missionTake(tn, m);
		if (u == null) {
			gs.getTeamList().finished(tn);
			return false;
		}
		H.pl("\nTeam #" + tn + " (" + gs.getTeamList().getTeamName(tn) + ") is back from its mission.");
		// missionUpdate applies the result to the soldiers and reports the win.
		boolean win = sl.missionUpdate(u);
		if (win) {
			gs.setTotalWins(gs.getTotalWins() + 1);
			H.pl("The mission was a success!");
			tut.orial(38);
		} else {
			gs.setTotalFails(gs.getTotalFails() + 1);
			H.pl("The mission failed.");
			tut.orial(39);
		}
		for (int dmg : u.dmgs)
			if (dmg > 0) {
				tut.orial(42);
				break;
			}
		// Artifacts of the fallen return to the list.
		ArtifactList al = gs.getArtifactList();
		// updateArtifacts gives the artifact numbers whose wielders fell.
		for (int n : sl.updateArtifacts()) {
			// After a loss the artifact is recorded as lost and becomes a retrieval mission.
			al.unassignArtifact(n, !win);
			if (win) tut.orial(40);
			else {
				gs.getMissionArtifactsList().addMission(al.getArtifact(n));
				tut.orial(41);
			}
		}
		// Only a win lets the team's necromancers raise undead.
		if (win) raise(gs, tn);
		return win;
	}

	/** A war mission (code -100 - slot) arrived: the four outcomes of RivalList.completeMission. */
	public static int war(GameState gs, int[] r, int k) {
		// Handles war outcome types 0-3 (rl.mtype) of the timer in slot k.
		RivalList rl = gs.getRivalList();
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Defense def = gs.getDefenses();
		// completeMission leaves its result in rl's fields mtype, team, time, homedmg and
		// raidVnum.
		Update u = rl.completeMission(sl, tl, def, r[k]);
		// No outcome: marked -98 so the day stays quiet.
		if (u == null || rl.mtype == 0) {
			r[k] = -98;
			return -1;
		}
		sl.missionUpdate(u);
		// Type 1: our team is back and, if not out on another mission, gets orders.
		if (rl.mtype == 1 && !gs.getPending().isOnMission(rl.team)) {
			tl.finished(rl.team);
			return rl.team;
		}
		// Type 2: the team still has to travel home; -80 holds it rl.time days and then
		// tl.finished frees it.
		if (rl.mtype == 2) gs.getPending().add(-80, rl.team, rl.time);
		// Type 3: an attack on the home base was fought.
		if (rl.mtype == 3) {
			gs.getEnemyRaid().removeRecord(rl.raidVnum);
			// Home damage kills villagers, one fewer for each bunker, never below 0.
			if (rl.homedmg > 0) gs.getClanList().killNClanMembers(Math.max(0, rl.homedmg - def.getBunkers()));
			// The wounded go to hospital, and admitted moves them off defense and research.
			if (u.IDs != null && sl.sendToHospital(u.IDs)) admitted(gs);
		}
		return -1;
	}

	/** Soldiers have entered the hospital: they leave defense and research, and defense teams holding them go on hospital duty. */
	public static void admitted(GameState gs) {
		// The hospital list as it is now.
		int[] hos = gs.getSoldierList().getHosList();
		Pending pend = gs.getPending();
		// Patients leave defense first.
		gs.getDefenses().removePatients(hos);
		// Defense teams that hold patients.
		int[] dt = gs.getDefenses().getTeamHospital(hos);
		// Their defense timers are dropped.
		pend.removeDef(dt);
		// Each such team stays on mission and waits one day under -75, and timer keeps it there
		// while its patients remain.
		for (int t : dt) {
			gs.getTeamList().keepOnMission(t);
			pend.add(-75, t, 1);
		}
		for (int id : hos)
			if (gs.getResearch().isOnTeam(id)) gs.getResearch().removeResearcher(id);
	}

	/** The rivals' day: their deployments join the timers, and attacks the perimeter sees coming are announced. */
	public static void rivalDay(GameState gs, int left) {
		// Mode 0 only; left is the days to the next month.
		RivalList rl = gs.getRivalList();
		Defense def = gs.getDefenses();
		Pending pend = gs.getPending();
		TeamList tl = gs.getTeamList();
		// Rivals move by our security, our defense, teams, timers and the month.
		int[][] rv = rl.nextDay(def.sec(), def.def(), tl, pend, gs.getCounter());
		// Rows 0 and 1 are one set of codes and days, rows 2 and 3 a second; each becomes a team
		// -1 timer.
		for (int k = 0; k < rv[0].length; k++) {
			pend.add(rv[0][k], -1, rv[1][k]);
			pend.add(rv[2][k], -1, rv[3][k]);
		}
		// Each incoming attack is checked against the perimeter watch.
		for (int v : rl.getAllAttacks()) {
			// due is the attack's days left; margin is perimeter minus the attackers' subtlety.
			int due = pend.timeLeft(-100 - rl.getID(v)), margin = def.peri() - rl.getSub(v);
			// An attack is announced once if the margin is positive and its days left are below
			// periDays(margin); recording it stops repeats.
			if (margin > 0 && due >= 0 && due < def.periDays(margin) && !gs.getEnemyRaid().isKnown(v)) {
				gs.getEnemyRaid().addRecord(v);
				gs.getTutorial().orial(45);
				H.pl("*ALERT*: attack #" + v + " from " + rl.getName(rl.getRivalByVnum(v)) + " will reach the village in " + due + " days!");
				standby(gs, left);
			}
		}
	}

	/** Orders for every team on standby, when an attack is sighted. */
	public static void standby(GameState gs, int left) {
		// Every free team with no timer and someone left gets orders.
		TeamList tl = gs.getTeamList();
		for (int t = 0; t < tl.numTeams(); t++)
			if (tl.isAvailable(t) && gs.getPending().notTaken(t) && tl.anyoneLeft(t)) orders(gs, t, left);
	}

	/** A discharged soldier who holds no post is asked where to go. */
	public static void discharged(GameState gs, int id) {
		// A discharged soldier who holds no post is asked where to go.
		SoldierList sl = gs.getSoldierList();
		// The dead, the inactive and anyone on a team, on defense, in research or at the academy
		// are left alone.
		if (!sl.isAlive(id) || !sl.isActive(id) || gs.getTeamList().whichTeam(id) >= 0 || gs.getDefenses().isOnTeam(id)
				|| gs.getResearch().isOnTeam(id) || gs.getAcademy().isOnStaff(id)) return;
		// Freed first so idle() sees the soldier idle.
		sl.SoldierOffTeam(id);
		idle(gs, id);
	}

	/** idleMenu for a soldier left with no post. */
	public static void idle(GameState gs, int id) {
		// Gives a soldier with no post a place.
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Soldier s = sl.getSoldier(id);
		// A soldier publicAddRank refuses is left as is.
		if (!sl.publicAddRank(id)) return;
		H.pl(s.getName() + " (#" + id + ") has no post.");
		// Repeats until cancel or a valid choice.
		while (true) {
			int ch = idleMenu(tl.anyIdleTeams());
			int tn = -1;
			if (ch == 0) return;
			// A new team takes the soldier; 2-4 place the soldier without a team, leaving tn -1.
			if (ch == 1) {
				H.p("Enter the name of the new team: ");
				tn = tl.addTeam(H.in.nextLine().trim());
			} else if (ch == 2) gs.getDefenses().addSoldier(s, id, 0);
			else if (ch == 3) gs.getResearch().addResearcher(id, s);
			else if (ch == 4) gs.getAcademy().addCoach(id);
			else if (ch == 5 && tl.anyIdleTeams()) {
				tl.displayAvailable();
				tn = H.ni("Select a team: ");
				// An unavailable team asks again.
				if (!tl.isAvailable(tn)) continue;
			} else continue;
			// Only team choices add the soldier to a team; every choice marks them busy.
			if (tn >= 0) tl.addSoldier(tn, s, id);
			sl.SoldierOnTeam(id);
			return;
		}
	}

	/** The greater demons whose time ran out leave their hosts. */
	public static void demons(GameState gs) {
		// Ends greater demons whose time ran out.
		SoldierList sl = gs.getSoldierList();
		Research res = gs.getResearch();
		// The host ids whose demon left today.
		for (int id : sl.demonDay()) {
			H.pl("The demon in " + sl.getName(id) + " has returned to the underworld.");
			// The host takes back their own form.
			for (int g = 0; g <= res.gdnum; g++)
				if (res.dgreater[g].vicid == id && res.dgreater[g].active) sl.updateSoldier(res.dgreater[g].deactivateDemon(sl.getSoldier(id)), id);
			// A curse this demon worked strikes its rival now.
			for (int c = 0; c <= res.cdnum; c++)
				if (res.curses[c].active && res.curses[c].soldierID == id) {
					gs.getRivalList().completeCurse(res.curses[c]);
					res.curses[c].active = false;
					res.curses[c].targetID = -1;
				}
		}
	}

	/** The dead and the inactive leave teams, defense, medics, research, beasts and artifacts; a fallen leader is replaced. */
	public static void cleanUp(GameState gs) {
		// Takes the dead and the inactive out of every list; it runs twice a day.
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		Defense def = gs.getDefenses();
		Research res = gs.getResearch();
		ArtifactList al = gs.getArtifactList();
		// Artifacts of the dead are cleared before the artifact numbers are returned.
		al.cleanDeadArts(sl);
		for (int n : sl.updateArtifacts()) al.unassignArtifact(n, false);
		// Beasts follow their owners.
		sl.updateBeasts(res);
		// Teams drop the dead, then refresh their records.
		tl.removeAllDead(sl);
		for (int t = 0; t < tl.numTeams(); t++)
			if (tl.getTeam(t) != null) tl.removeDead(t, sl);
		tl.updateAllTeams(sl);
		// A missing leader is replaced before defense is refreshed, so the new leader's place is
		// saved.
		if (!sl.leaderPresent()) {
			H.pl("\nYour leader has fallen!");
			gs.getTutorial().orial(26);
			leaderToDefense(gs, sl.chooseLeader(def));
		}
		// Defense, medics and research are refreshed last, with the final soldiers.
		def.updateSoldiers(sl, tl);
		def.updateMedics(sl);
		res.updateResearchers(sl);
	}

	/** The orders of a team that has come free, until one is given; left is the days to the next month. */
	public static void orders(GameState gs, int tn, int left) {
		// Gives a free team orders until one leaves it busy or 0 places it on standby.
		TeamList tl = gs.getTeamList();
		Pending pend = gs.getPending();
		int mode = gs.getMode();
		// A cancelled prompt leaves the team free, so the menu repeats.
		while (tl.isAvailable(tn)) {
			int specialAlerts = gs.getMissionArtifactsList().getAlerts() + gs.getMissionSpellList().getAlerts() + gs.getMissionHarvestList().getAlerts();
			int ch = finishedmenu(tn, gs.getRivalList().getAllAttacks().length + raidAlerts(gs), gs.getEnemyRaid().getAll().length, specialAlerts, mode);
			if (ch == 0) return;
			// 1 dismisses until the month's end, 3 for a chosen number of days.
			if (ch == 1 || ch == 3) {
				int n = ch == 1 ? left : H.ni("For how many days? ");
				// Less than one day asks again.
				if (n < 1) continue;
				pend.add(-70, tn, n);
				return;
			}
			// Sends the wounded regardless of the admit percentage and holds the team under -75.
			if (ch == 2) {
				// Any team member in hospital is handled by admitted.
				gs.getSoldierList().sendToHospitalNoPerc(tl.hospitalize(tn));
				tl.keepOnMission(tn);
				pend.add(-75, tn, 1);
				admitted(gs);
			} else if (ch == 4) newMission(gs, tn);
			else if (ch == 5 && mode == 0) teamSpecial(gs, tn);
			else if (ch == 6 && mode == 0) defenseDuty(gs, tn);
			else if (ch == 7 && mode == 0) rivalMission(gs, tn);
			else if (ch == 8 && mode == 0) intercept(gs, tn);
			else if (ch == 9) teamChange(gs, tn);
		}
	}

	/** Order 5, a special mission: teamSpecialMenu, its options 1-4 as the resources menu starts them. */
	public static void teamSpecial(GameState gs, int tn) {
		// Orders for a special mission.
		Research res = gs.getResearch();
		boolean anycurse = false;
		// A curse is deliverable once prepared (target set) but not yet active.
		for (int c = 0; c <= res.cdnum; c++)
			if (res.curses[c].targetID >= 0 && !res.curses[c].active) anycurse = true;
		// The three alert counts decide which retrievals are offered.
		int ch = teamSpecialMenu(res, gs.getMissionArtifactsList().getAlerts(), gs.getMissionSpellList().getAlerts(), gs.getMissionHarvestList().getAlerts(),
				gs.getArtifactList().anyAvailable(), anycurse);
		// 2-4 become kinds 1-3: artifact, spell, harvest.
		if (ch == 1) tame(gs, tn);
		else if (ch >= 2 && ch <= 4) sendForItem(gs, ch - 1, -1, tn);
		else if (ch == 5) new ArtifactHandler(gs.getSoldierList(), gs.getArtifactList(), gs.getTeamList(), gs.getPending(), gs.getDefenses(), res, gs.getAcademy())
				.handleArtifacts(gs.getVillageName(), gs.getPowerDirectory().getSpiritPwr());
		else if (ch == 6) research(gs, TEAM_SPELL[teamSpellMenu(res)]);
		else if (ch == 7) {
			// day() offers the research menu once the team is free.
			researchStandby = true;
			H.pl("The research team will ask for orders when it is free.");
		} else if (ch == 8) deliverCurse(gs, tn);
	}

	/** spellChoice's code (as research takes it) of each teamSpellMenu code, and of each midMonthSpell code. */
	static final int[] TEAM_SPELL = {0, 0, 3, 2, 0, 5, 6, 7, 8, 10, 11, 13, 15, 16, 16, 0, 0, 17, 19, 18};
	/**
	 * Example: MID_SPELL[13] = 17, apply harvest; TEAM_SPELL[18] = 19, prepare harvest.
	 */
	static final int[] MID_SPELL = {0, 2, 3, 5, 6, 7, 8, 15, 16, 16, 10, 11, 13, 17, 19, 18};

	/** Set by teamSpecialMenu 7 until the research team, free, is offered midMonthSpell (this month only). */
	static boolean researchStandby;

	/** Order 8: a curse readied in the rivals menu is carried to its rival (Pending 3000+curse). */
	public static void deliverCurse(GameState gs, int tn) {
		// Carries a prepared curse to its rival.
		Research res = gs.getResearch();
		RivalList rl = gs.getRivalList();
		// Only prepared curses, targeted but inactive, are listed.
		for (int c = 0; c <= res.cdnum; c++)
			if (res.curses[c].targetID >= 0 && !res.curses[c].active) {
				H.p(c + ": ");
				res.curses[c].printLine();
				H.pl("   against " + rl.getName(res.curses[c].targetID) + ", " + rl.getTravelTime(res.curses[c].targetID) + " days away.");
			}
		int c = H.ni("Select a curse to deliver (-1 to cancel): ");
		// The same conditions as the list.
		if (c < 0 || c > res.cdnum || res.curses[c].targetID < 0 || res.curses[c].active) {
			if (c != -1) H.pl("That curse is not ready!");
			return;
		}
		DemonicCurse dc = res.curses[c];
		// Active marks the curse in transit so it is not offered again.
		dc.active = true;
		gs.getTeamList().sendTeam(tn);
		// Pending 3000+c for the travel time; special() passes it to curse().
		gs.getPending().add(3000 + c, tn, rl.getTravelTime(dc.targetID));
		H.pl("Team " + gs.getTeamList().getTeamName(tn) + " carries the " + dc.getName() + " to " + rl.getName(dc.targetID) + ".");
	}

	/**
	 * A special mission's team is back (Pending 160+spell, 170 harvest, 200+beast, 1000+artifact,
	 * 3000+curse). A mission failed stays open for another team. Returns the team to give orders to.
	 */
	public static int special(GameState gs, int code, int tn) {
		// Special codes, highest first, because the ranges overlap.
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		// 3000 and up are curses; they must be checked before 1000.
		if (code >= 3000) return curse(gs, code - 3000, tn);
		// Code 1003 is artifact 3.
		if (code >= 1000) {
			MissionList mal = gs.getMissionArtifactsList();
			Mission m = mal.getMission(code - 1000, true);
			// On a win the artifact is kept and its mission ended.
			if (missionResult(gs, tn, m)) {
				// The artifact is kept in the armory.
				gs.getArtifactList().keepArtifact(code - 1000);
				mal.endMission(code - 1000, true);
				H.pl("The " + m.client + " is in the armory.");
			} else if (m != null) m.taken = false;
		} else if (code >= 200) {
			// The beast's number from code 200+b.
			int b = code - 200;
			// The beast is drawn first, because its HP sets the injuries.
			Soldier bs = beast(gs, b);
			gs.getTeamList().finished(tn);
			H.pl("\nTeam #" + tn + " (" + gs.getTeamList().getTeamName(tn) + ") is back from its mission.");
			// The attempt costs the beast's hit points in injuries, spread at random: the more teammates, the lighter.
			sl.distributeDamage(gs.getTeamList().getIDs(tn), bs.hp);
			// The first member able to tame it is the tamer.
			int tamer = -1;
			for (int id : gs.getTeamList().getIDs(tn))
				if (tamer < 0 && canTame(res, sl.getSoldier(id), b)) tamer = id;
			// With no tool left, the taming fails.
			if (res.btools[b] <= 0) H.pl("No tool was left to tame the " + res.beasts[b].getName() + "!");
			else if (tamer >= 0) {
				// The tool is used only on success.
				res.btools[b]--;
				// The beast joins the soldier list, then its tamer and the team.
				int id = sl.addSoldier(bs);
				sl.beastTamed(tamer, id);
				gs.getTeamList().addSoldier(tn, bs, id);
				H.pl(sl.getName(tamer) + " has tamed the " + res.beasts[b].getName() + "!");
			} else H.pl("The mission failed.");
		} else if (code == 170) {
			// Harvest missions are found by team.
			MissionHarvestList mhl = gs.getMissionHarvestList();
			// The team's harvest mission.
			int i = mhl.getMissionNumByTeam(tn);
			Mission m = mhl.getMission(i);
			// A win adds each matching harvest's yield to its stock.
			if (missionResult(gs, tn, m)) {
				// Every harvest whose id equals the reward gains yield.
				for (int q = 0; q <= res.bhnum; q++)
					if (res.harvest[q].id == m.reward) {
						res.harvest[q].raw += res.harvest[q].yield;
						H.pl("The team brings home " + res.harvest[q].yield + " of the " + res.harvest[q].getFullName() + ".");
					}
				mhl.endMission(i);
			} else if (m != null) {
				// A loss frees the mission for another team.
				mhl.startMission(i, -1);
				m.taken = false;
			}
		} else if (code >= 160 && code < 165) {
			// Spell missions 160-164.
			MissionList msl = gs.getMissionSpellList();
			Mission m = msl.getMission(code - 160);
			if (missionResult(gs, tn, m)) {
				// The spell leaves the world list and joins the research list.
				Spell sp = gs.getSpellList().getSpellErase(m.reward);
				if (sp != null) res.splist.addSpell(sp);
				H.pl("The " + m.client + " is in the hands of the research team.");
				msl.endMission(code - 160);
			} else msl.unStartMission(code - 160);
		} else gs.getTeamList().finished(tn);
		return tn;
	}

	/** Each living necromancer of a team that won raises a lesser undead with one of the tools it carries; it joins the team. */
	public static void raise(GameState gs, int tn) {
		// Each living necromancer on a winning team raises one lesser undead.
		Research res = gs.getResearch();
		SoldierList sl = gs.getSoldierList();
		for (int id : gs.getTeamList().getIDs(tn)) {
			// useTool returns the index of the undead, or negative with no tool.
			int x = sl.isAlive(id) ? res.trec.useTool(id) : -1;
			// An index outside 0..lnum raises nothing.
			if (x < 0 || x > res.lnum) continue;
			Soldier u = res.lesser[x].makeSoldier();
			// The undead's beast field holds its necromancer.
			u.beast = id;
			u.onteam = true;
			int uid = sl.addSoldier(u);
			gs.getTeamList().addSoldier(tn, u, uid);
			H.pl(sl.getName(id) + " has raised a " + sl.getName(uid) + " from the fallen!");
		}
	}

	/**
	 * The day's finds. Foreign intelligence turns up an artifact or a spell (whole or fragment,
	 * even odds each) with a chance of periDays(fo)% a day: the scale on which the game turns an
	 * intelligence score into days of warning, so 0-10%. Each resource being searched whose beast
	 * is on defense offers a hunt with its droprate% a day.
	 */
	public static void finds(GameState gs) {
		// Rolls the day's finds.
		Defense def = gs.getDefenses();
		Research res = gs.getResearch();
		// Chance periDays(fo)%: 4 gives 4%.
		if (Math.random() * 100 < def.periDays(def.fo())) {
			// Even odds for an artifact or a spell; a spell is whole or a fragment by even odds
			// too.
			if (Math.random() < 0.5) findArtifact(gs, new Artifact());
			else findSpell(gs, new Spell(Math.random() < 0.5));
		}
		// Each searched harvest whose beast is on defense rolls its droprate.
		for (int q = 0; q <= res.bhnum; q++)
			if (res.harvest[q].search && gs.getSoldierList().hasBeast(def.getAll(), res.harvest[q].beastid) && Math.random() * 100 < res.harvest[q].droprate)
				findHarvest(gs, res.harvest[q]);
	}

	/** artmenu for an artifact found: it goes into the artifact list, lost, with a mission to retrieve it. */
	public static void findArtifact(GameState gs, Artifact a) {
		// An artifact found: listed and given a mission.
		MissionList mal = gs.getMissionArtifactsList();
		// Listed in the artifact list and the missions.
		gs.getArtifactList().newArtifact(a);
		mal.addMission(a);
		H.pl("\nForeign intelligence has located the " + a.aname + "!");
		// Ignored: its mission and the artifact are removed.
		if (found(gs, 1, a.num, null, null) == 4) {
			mal.endMission(a.num, true);
			gs.getArtifactList().deleteArtifact(a.num);
		}
	}

	/** spellmenu for a spell or fragment found: it goes into the world's spells and the spell missions. */
	public static void findSpell(GameState gs, Spell sp) {
		// A spell found: a mission is added first.
		MissionList msl = gs.getMissionSpellList();
		int i = msl.addMission(sp);
		// A negative slot means no room, and the find is dropped.
		if (i < 0) return;
		gs.getSpellList().addSpell(sp);
		H.pl("\nForeign intelligence has located the " + sp.getName() + "!");
		// Ignored: its mission is ended and the spell erased from the world.
		if (found(gs, 2, i, sp, null) == 4) {
			msl.endMission(i);
			gs.getSpellList().getSpellErase(sp.power);
		}
	}

	/** harvestmenu for a hunt the search turned up. */
	public static void findHarvest(GameState gs, BeastHarvest bh) {
		// A hunt found: its mission is added.
		MissionHarvestList mhl = gs.getMissionHarvestList();
		int i = mhl.addMission(bh);
		H.pl("\nThe search has found " + bh.getFullName() + "!");
		// Ignored: the mission is ended.
		if (found(gs, 3, i, null, bh) == 4) mhl.endMission(i);
	}

	/**
	 * A find's prompt (kind k 1-3 and mission i as sendForItem takes them) until a team is sent
	 * (2), or it is ignored (4); any other answer waits (3).
	 */
	static int found(GameState gs, int k, int i, Spell sp, BeastHarvest bh) {
		// Loops until sent, ignored or waited on.
		while (true) {
			// Picks the menu by kind; the harvest menu offers sending only with a beast.
			int ch = k == 1 ? artmenu() : k == 2 ? spellmenu(sp) : harvestmenu(bh, gs.getTeamList().anyAvailableHasBeast(gs.getSoldierList(), bh.beastid));
			// 1 shows details and asks again.
			if (ch == 1 && k == 1) {
				printArt(gs.getArtifactList().getArtifact(i));
				gs.getMissionArtifactsList().printAMission(gs.getArtifactList().getArtifact(i));
			} else if (ch == 1 && k == 2) gs.getMissionSpellList().printSpellMission(i);
			else if (ch == 1) {
				bh.print();
				gs.getMissionHarvestList().printMission(i);
			} else if (ch != 2 || sendForItem(gs, k, i, -1)) return ch == 2 || ch == 4 ? ch : 3;
		}
	}

	/** A tamed beast's soldier (rank -2), its stats drawn from its kind's seeds. */
	public static Soldier beast(GameState gs, int b) {
		// Seeds of beast b.
		Beast bt = gs.getResearch().beasts[b];
		// HP is hseed plus up to a quarter more (40 gives 40-49); the power is pseed plus up to a
		// fifth.
		int h = (int) (bt.hseed + Math.random() * bt.hseed / 4), p = (int) (bt.pseed + Math.random() * bt.pseed / 5);
		// The other stats are seed plus up to a quarter.
		return new Soldier(bt.bname, bt.aname, -3 - b, -2, gs.getPowerDirectory().findIDOfBeast(b), true, p, 0, (int) (bt.cseed + Math.random() * bt.cseed / 4),
				(int) (bt.mseed + Math.random() * bt.mseed / 4), (int) (bt.sseed + Math.random() * bt.sseed / 4), h, h, true, p, -2 - b);
	}

	/**
	 * A curse reaches its rival: the rival may detect the team and fight it; unless the team lost,
	 * the curse's demon takes its host (its invested soldier, or else the team's first member) for
	 * the curse's days, and demons(gs) completes the curse when the demon leaves.
	 */
	public static int curse(GameState gs, int c, int tn) {
		// A curse reaches its rival.
		Research res = gs.getResearch();
		RivalList rl = gs.getRivalList();
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		DemonicCurse dc = res.curses[c];
		// A team that no longer exists fails the delivery.
		boolean ok = tl.getTeam(tn) != null;
		// A detected team must fight; a loss fails the delivery.
		if (ok && rl.getRival(dc.targetID).detectCurse(dc.getType(), tl.getTeam(tn))) {
			dc.detected = true;
			H.pl("\n" + rl.getName(dc.targetID) + " has detected Team #" + tn + " delivering the curse!");
			Update u = rl.attackCurser(dc.targetID, tn, tl);
			if (u != null) ok = sl.missionUpdate(u);
		}
		// The team is freed whatever the outcome.
		tl.finished(tn);
		GreaterDemon g = res.dgreater[dc.demonID];
		// A demon with no host takes the team's first member.
		if (ok && g.vicid < 0 && tl.anyoneLeft(tn)) g.vicid = tl.getIDs(tn)[0];
		// Activation needs an unbound demon with a summons left and a living host.
		if (ok && !g.active && g.numcasts > 0 && sl.isAlive(g.vicid)) {
			sl.updateSoldier(g.activateDemonCurse(sl.getSoldier(g.vicid), dc.casttime), g.vicid);
			dc.soldierID = g.vicid;
			H.pl("\n" + g.getName() + " works the " + dc.getName() + " on " + rl.getName(dc.targetID) + " through " + g.getVicName() + " for " + dc.casttime + " days.");
		} else {
			// A failed curse is reset to free again.
			H.pl("\nThe " + dc.getName() + " has failed.");
			dc.active = false;
			dc.targetID = -1;
		}
		return tn;
	}

	/** Order 4: a regular mission for the team now. */
	public static void newMission(GameState gs, int tn) {
		// A regular mission for the team now.
		MissionList ml = gs.getMissionList();
		ml.printAll();
		int m = H.ni("Select a mission for Team #" + tn + " (-1 to cancel): ");
		// A taken mission is refused.
		if (ml.isTaken(m)) {
			if (m != -1) H.pl("Invalid choice!");
			return;
		}
		// Only warns when outmatched.
		compareTeamMission(gs.getTeamList().getTeam(tn), ml.getMission(m));
		if (Character.toUpperCase(H.nc("Send the team? (y/n): ")) != 'Y') return;
		ml.startMission(m);
		gs.getTeamList().sendTeam(tn);
		gs.getPending().add(m, tn, ml.getMission(m).time);
	}

	/** Order 6: defense duty for a number of days. */
	public static void defenseDuty(GameState gs, int tn) {
		// Defense duty for a chosen number of days.
		int duty = H.ni("Duty: 1 guard, 2 magic, 3 perimeter, 4 counterspying, 5 foreign intel: ");
		int n = H.ni("For how many days? ");
		// All values checked before changes.
		if (duty < 1 || duty > 5 || n < 1) {
			H.pl("Invalid choice!");
			return;
		}
		// The team is held under -60 until the duty ends.
		gs.getDefenses().assignTeam(tn, gs.getTeamList().getTeam(tn), duty);
		gs.getTeamList().sendTeam(tn);
		gs.getPending().add(-60, tn, n);
	}

	/** Order 7: scout a rival (code 100 + mission) or attack its defenses (a war code). */
	public static void rivalMission(GameState gs, int tn) {
		// Scouting or attacking from orders.
		RivalList rl = gs.getRivalList();
		int ch = H.ni("1: Scout a Rival.  2: Attack a Rival.  0: Cancel.  Select an option: ");
		// Scouting is code 100 + slot.
		if (ch == 1) {
			rl.mrList.printScout();
			int i = H.ni("Select a scouting mission: ");
			// A taken slot is refused.
			if (rl.mrList.isTaken(i)) {
				H.pl("Invalid choice!");
				return;
			}
			rl.mrList.startMission(i);
			gs.getTeamList().sendTeam(tn);
			gs.getPending().add(100 + i, tn, rl.mrList.getMission(i).time);
		} else if (ch == 2) {
			rl.printAll();
			int riv = H.ni("Select a Rival to attack: ");
			int tar = H.ni("Target: -1 combat defenses, -2 magic defenses, -3 perimeter: ");
			int[] to = tactics();
			// All choices are checked before the mission starts.
			if (!rl.known(riv) || !rl.isValidTarget(riv) || tar < -3 || tar > -1 || to == null) {
				H.pl("Invalid choice!");
				return;
			}
			// The code is the Pending key.
			int code = rl.startMission(to[0], to[1], tn, -1 - riv, tar);
			gs.getTeamList().sendTeam(tn);
			// Ambush is 14/10 of travel: 9 days become 12.
			gs.getPending().add(code, tn, rl.getTravelTime(riv) * (to[0] < 0 ? 14 : 10) / 10);
		}
	}

	/** Order 8: meet a detected attack in the field, halfway. */
	public static void intercept(GameState gs, int tn) {
		// Meets a detected attack halfway.
		RivalList rl = gs.getRivalList();
		Pending pend = gs.getPending();
		int[] seen = gs.getEnemyRaid().getAll();
		// Each detected attack and its days left.
		for (int v : seen) H.pl(v + ": attack from " + rl.getName(rl.getRivalByVnum(v)) + ", " + pend.timeLeft(-100 - rl.getID(v)) + " days away.");
		int v = H.ni("Select an attack to intercept: ");
		int[] to = tactics();
		// Only a detected, current attack is accepted.
		if (!gs.getEnemyRaid().isKnown(v) || rl.getID(v) < 0 || to == null) {
			H.pl("Invalid choice!");
			return;
		}
		int code = rl.startMission(to[0], to[1], tn, -1 - rl.getRivalByVnum(v), rl.getTNum(v));
		gs.getTeamList().sendTeam(tn);
		// Half the days left, rounded down, at least 0: 7 days out gives 3.
		pend.add(code, tn, Math.max(0, pend.timeLeft(-100 - rl.getID(v)) / 2));
	}

	/** Tactics and orders for a war mission, or null when either is out of range. */
	public static int[] tactics() {
		// Tactics and orders for a war mission.
		int t = H.ni("Tactics: 1 combat, 2 magic, 3 alternating; negative to ambush: ");
		int o = H.ni("Orders: 0 timid, 1 normal, 2 aggressive: ");
		// Tactics -3..3 except 0, orders 0..2; else null.
		if (t == 0 || t < -3 || t > 3 || o < 0 || o > 2) return null;
		return new int[] {t, o};
	}

	/** Order 9: teamOptions; soldiers who leave the team are asked where to go. */
	public static void teamChange(GameState gs, int tn) {
		// Changes to a free team.
		TeamList tl = gs.getTeamList();
		SoldierTeam st = new SoldierTeam(gs.getSoldierList(), tl);
		// The members before, to find who left.
		int[] before = tl.getIDs(tn);
		int ch = teamOptions();
		if (ch == 1) st.addSoldiersToTeam(tn);
		else if (ch == 2) st.removeSoldiersFromTeam(tn);
		else if (ch == 3) {
			H.p("Enter the new name: ");
			tl.changeName(tn, H.in.nextLine().trim());
		} else if (ch == 4 && st.disbandTeam(tn) >= 0) gs.getPending().scrubTeam(tn);
		// Anyone no longer on the team is asked where to go.
		for (int id : before)
			if (!tl.isOnTeam(tn, id)) idle(gs, id);
	}

	/** The month's end: the accounts, new missions, the rivals, the academy and research; the counter moves on. */
	public static void monthEnd(GameState gs, long[] acc) {
		// Ends the month.
		int c = gs.getCounter();
		SoldierList sl = gs.getSoldierList();
		// Pays research and hospital costs; returns the cash.
		int cash = gs.getMoney().newMonth(sl, (int) acc[0], (int) acc[1]);
		// Regular missions for the next month.
		gs.getMissionList().newMonth(c + 1);
		gs.getMissionArtifactsList().newMonth(true);
		gs.getMissionSpellList().newMonth(false);
		gs.getMissionHarvestList().newMonth();
		// Rivals get the month's foreign intelligence, capped at the largest int.
		if (gs.getMode() == 0)
			for (int rank : gs.getRivalList().newMonth((int) Math.min(acc[2], Integer.MAX_VALUE))) H.pl("A rival village of rank " + rank + " has been destroyed!");
		gs.getAcademy().calculate(sl, gs.getNewPeople());
		gs.getAcademy().newMonth();
		// After the twelfth month (c 11) comes graduation.
		if ((c + 1) % 12 == 0) graduation(gs);
		// Research settles its month.
		gs.getResearch().month(gs);
		// Then the counter moves on.
		gs.setCounter(c + 1);
		// The old c names the month just over.
		H.pl("\nThe month of " + names.Month(c) + " is over. Cash on hand: $" + cash + ".");
	}
}
