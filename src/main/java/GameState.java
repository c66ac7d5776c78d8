/**
 * Holds the game's whole state in private fields, each exposed through a get/set pair that stores
 * or returns the reference as given, with no checks or copying. Only getRivalMissionList and
 * setRivalMissionList reach into another object: they work on the mrList field of the stored
 * RivalList, so setRivalList must be called before either. The lists, records and arrays returned
 * by the getters are the live objects, so a caller's changes are seen by every other holder of
 * this GameState.
 */
public class GameState {
	private String version;
	private String playerName;
	private String typeName;
	private String villageName;
	private int counter;// Identification number for the soldiers
	private int totalWins;
	private int totalFails;
	private int alerts;		// Number of successful alerts sent
	private int eals;		// Number of EAlist functions since last dismissal
	/**
	 * The getter returns this same array, so edits made through it change the stored names.
	 */
	private String[] studentNames;
	private int newPeople;
	/**
	 * Stored and returned as the same array, like studentNames.
	 */
	private int[] newClans;
	private int mode;			// Indicates what is going on in the game
	private ClanList clanList;
	private SoldierList soldierList;
	private TeamList teamList;
	private String[] countries;
	/**
	 * missionArtifactsList is a second, independent MissionList with its own accessors; replacing
	 * one does not affect the other.
	 */
	private MissionList missionList;
	private MissionList missionArtifactsList;
	private ArtifactList artifactList;		// List of artifacts
	private Money money;		// Amount of money
	private Pending pending;		// List of pending orders
	/**
	 * Uses the same Pending type as pending but is kept as a separate instance.
	 */
	private Pending bandits;		// List of bandit camps to be routed out
	/**
	 * Three separate Record fields; each setter replaces only its own field.
	 */
	private Record banditRaids;
	private Record clanAttacks;
	private Record EnemyRaid;
	private Academy academy;
	private Defense defenses;
	private RivalList rivalList;
	private Research research;
	private Tutorial tutorial;
	private SpellList wspells;
	/**
	 * A third MissionList, reached through getMissionSpellList and setMissionSpellList, distinct
	 * from missionList and missionArtifactsList.
	 */
	private MissionList msList;
	private MissionHarvestList mhList;
	private PowerDirectory pd;

	public void setPowerDirectory(PowerDirectory p)
	{
		this.pd = p;
	}

	public PowerDirectory getPowerDirectory()
	{
		return this.pd;
	}
	
	public void setMissionHarvestList( MissionHarvestList mhl )
	{
		mhList = mhl;
	}
	public MissionHarvestList getMissionHarvestList()
	{
		return mhList;
	}
	
	public void setMissionSpellList( MissionList ml )
	{
		msList = ml;
	}
	public MissionList getMissionSpellList()
	{
		return msList;
	}

	public void setSpellList( SpellList wsp )
	{
		wspells = wsp;
	}
	public SpellList getSpellList()
	{
		return wspells;
	}

	public String[] getStudentNames() {
		return studentNames;
	}
	public void setStudentNames(String[] studentNames) {
		this.studentNames = studentNames;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getPlayerName() {
		return playerName;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getVillageName() {
		return villageName;
	}
	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}
	public MissionList getMissionArtifactsList() {
		return missionArtifactsList;
	}
	public void setMissionArtifactsList(MissionList missionArtifactsList) {
		this.missionArtifactsList = missionArtifactsList;
	}
	public int getCounter() {
		return counter;
	}
	/**
	 * No increment happens here, so callers that hand out new soldier numbers must read, advance
	 * and set the value themselves.
	 */
	public void setCounter(int counter) {
		this.counter = counter;
	}
	public int getTotalWins() {
		return totalWins;
	}
	public void setTotalWins(int totalWins) {
		this.totalWins = totalWins;
	}
	public int getTotalFails() {
		return totalFails;
	}
	public void setTotalFails(int totalFails) {
		this.totalFails = totalFails;
	}
	public int getAlerts() {
		return alerts;
	}
	public void setAlerts(int alerts) {
		this.alerts = alerts;
	}
	public int getEals() {
		return eals;
	}
	public void setEals(int eals) {
		this.eals = eals;
	}
	public int getNewPeople() {
		return newPeople;
	}
	public void setNewPeople(int newPeople) {
		this.newPeople = newPeople;
	}
	public int[] getNewClans() {
		return newClans;
	}
	public void setNewClans(int[] newClans) {
		this.newClans = newClans;
	}
	public ClanList getClanList() {
		return clanList;
	}
	public void setClanList(ClanList clanList) {
		this.clanList = clanList;
	}
	public SoldierList getSoldierList() {
		return soldierList;
	}
	public void setSoldierList(SoldierList soldierList) {
		this.soldierList = soldierList;
	}
	public TeamList getTeamList() {
		return teamList;
	}
	public void setTeamList(TeamList teamList) {
		this.teamList = teamList;
	}
	public String[] getCountries() {
		return countries;
	}
	public void setCountries(String[] countries) {
		this.countries = countries;
	}
	public MissionList getMissionList() {
		return missionList;
	}
	/**
	 * Reads through rivalList, so it throws NullPointerException until a RivalList has been set.
	 */
	public MissionList getRivalMissionList() {
		return rivalList.mrList;
	}
	public void setMissionList(MissionList missionList) {
		this.missionList = missionList;
	}
	/**
	 * Replaces the list inside the stored RivalList object, so any other holder of that RivalList
	 * sees the new list too.
	 */
	public void setRivalMissionList(MissionList missionList) {
		this.rivalList.mrList = missionList;
	}
	public ArtifactList getArtifactList() {
		return artifactList;
	}
	public void setArtifactList(ArtifactList artifactList) {
		this.artifactList = artifactList;
	}
	public Money getMoney() {
		return money;
	}
	public void setMoney(Money money) {
		this.money = money;
	}
	public Pending getPending() {
		return pending;
	}
	public void setPending(Pending pending) {
		this.pending = pending;
	}
	public Pending getBandits() {
		return bandits;
	}
	public void setBandits(Pending bandits) {
		this.bandits = bandits;
	}
	public Record getBanditRaids() {
		return banditRaids;
	}
	public void setBanditRaids(Record banditRaids) {
		this.banditRaids = banditRaids;
	}
	public Record getClanAttacks() {
		return clanAttacks;
	}
	public void setClanAttacks(Record clanAttacks) {
		this.clanAttacks = clanAttacks;
	}
	public Record getEnemyRaid() {
		return EnemyRaid;
	}
	/**
	 * Assigns to the capitalised field EnemyRaid; the parameter name differs from it only in case.
	 */
	public void setEnemyRaid(Record enemyRaid) {
		EnemyRaid = enemyRaid;
	}
	public Academy getAcademy() {
		return academy;
	}
	public void setAcademy(Academy academy) {
		this.academy = academy;
	}
	public Defense getDefenses() {
		return defenses;
	}
	public void setDefenses(Defense defenses) {
		this.defenses = defenses;
	}
	public RivalList getRivalList() {
		return rivalList;
	}
	public void setRivalList(RivalList rivalList) {
		this.rivalList = rivalList;
	}
	public Research getResearch() {
		return research;
	}
	public void setResearch(Research research) {
		this.research = research;
	}
	public Tutorial getTutorial() {
		return tutorial;
	}
	public void setTutorial(Tutorial tutorial) {
		this.tutorial = tutorial;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
}
