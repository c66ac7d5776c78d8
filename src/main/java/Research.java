/**
 * The magical research team: its members and their power, what it has discovered, the one spell
 * it may be casting, and its part of the save file. Every count is a highest index; -1 is empty.
 */
public class Research {
	public int snum=-1, pnum=-1, anum=-1, bnum=-1, lnum=-1, gnum=-1;
	public int bhnum=-1, ainum=-1, asnum=-1, ldnum=-1, gdnum=-1, cdnum=-1, nteam=-1;
	public Soldier[] solds;
	public Power[] powers;
	public Artifact[] arts;
	public Beast[] beasts;
	public LesserUndead[] lesser;
	public GreaterUndead[] greater;
	public BeastHarvest[] harvest;
	public AngelIcon[] icons;
	public AngelStatue[] statues;
	public LesserDemon[] dlesser;
	public GreaterDemon[] dgreater;
	public DemonicCurse[] curses;
	public AngelList angels;
	public SpellList splist;
	public ToolRecord trec;
	public int[] atools, ltools, btools, castreq, job;
	public int[][] time, cost;		// [category][index], categories as startSpell's
	public boolean casting;
	public int necronum=-1;
	public double propwn, propd, demb;
	public int angb;
	public int color;			// 0 none, 1 Black, 2 Red, 3 Blue, 4 Green, 5 White
	public int threshold=1;		// research points (in thousands) at which a discovery is certain
	public double points;		// research points gathered toward the next discovery

	/** A fresh research team for a new game: nothing known, nobody on the team. */
	public Research() {
	}

	public Research(String teamData, String counts, SoldierList sl) {
	}

	/** Makes one new item of a school (1..6, as Spell.getMagic) with the given power. */
	public void discover(int school, int power, PowerDirectory pd) {
	}

	/** One day of the team's work; returns the money spent on research that day. */
	public int day(GameState gs) {
		return 0;
	}

	/** The month's end: the inspiration roll and the active spells. */
	public void month(GameState gs) {
	}

	public boolean anyIcons() { return false; }
	public boolean anyHarvestTools() { return false; }
	public boolean anyRawHarvestTools() { return false; }
	public boolean anyUndeadTools() { return false; }
	public boolean anyBeastTools() { return false; }
	public boolean anyNephilimOnResearch(SoldierList sl, PowerDirectory pd) { return false; }
	public int numGreaterReady() { return 0; }
	public int numActivateReady() { return 0; }
	public boolean isOnTeam(int s) { return false; }
	public void addResearcher(int s, Soldier so) {}
	public void removeResearcher(int s) {}
	public void updateResearcher(int s, int pow) {}
	public void updateResearchers(SoldierList sl) {}
	public int[] getResearchers() { return new int[0]; }
	public void startSpell(int n, int category, int targetOrCount) {}
	public void saveSetColor(int c) {}
	public void generateTimes() {}
	public void initNewMagic(int ang, int aic, int ast) {}
	public void initNewerMagic(int ld, int gd, int cd) {}
	public void initNewestMagic(int nh) {}
	public void loadIcons() {}
	public void loadIconData(String rest, int i) {}
	public void loadStatueData(String rest, int i) {}
	public void loadLesserDemonData(String rest, int i) {}
	public void loadGreaterDemonData(String rest, int i) {}
	public void loadData(String all, String rec, String hunt, boolean v2) {}
	public void loadSoldierData(String line, boolean v4) {}
	public void loadPowerData(String line, boolean v4) {}
	public void loadArtifactData(String line) {}
	public void loadBeastData(String line, boolean v2, boolean v4) {}
	public void loadLesserData(String line, boolean v2) {}
	public void loadGreaterData(String line, boolean v2) {}
	public String getTeamData() { return ""; }
	public String getAllData() { return ""; }
	public String getRecData() { return ""; }
	public String getHuntData() { return ""; }
	public String getSoldierData(int i) { return ""; }
	public String getPowerData(int i) { return ""; }
	public String getArtifactData(int i) { return ""; }
	public String getBeastData(int i) { return ""; }
	public String getLesserData(int i) { return ""; }
	public String getGreaterData(int i) { return ""; }
	public void displayAvailableForPower(int p, SoldierList sl, TeamList tl, boolean inclTeams) {}
	public boolean availableForPower(int p, Soldier s, int sid, TeamList tl, boolean inclTeams) { return false; }
	public void displayAvailableForNephilim(SoldierList sl, TeamList tl, boolean inclTeams, int angel) {}
	public boolean availableForNephilim(Soldier s, int sid, TeamList tl, int angel) { return false; }
	public void printPowers() {}
	public void printLesser() {}
	public void printHarvest() {}
	public void printPossessedHarvest() {}
	public void printCurses(TeamList tl) {}
	public void displayIconsInOrder() {}
	public int isForBeast(int p) { return -1; }
	public boolean isEligibleHarvest(int sol, int bh) { return false; }
	public void addSoldHarvest(int sol, int bh) {}
}
