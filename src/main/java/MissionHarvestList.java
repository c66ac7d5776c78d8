/**
 * Keeps a board of harvest missions in two parallel arrays: a mission's number is its slot index,
 * and teamid holds the team on it or -1. addMission fills the first free slot, doubling both
 * arrays when none is free. startMission marks a slot taken and records its team. endMission, or a
 * lapsed time limit in newMonth, frees a slot for reuse. Lookups map between mission and team
 * numbers, and the print methods draw open missions as a fixed-width table through H.
 */
public class MissionHarvestList{

    private Mission[] list;
    private int[] teamid;

    public MissionHarvestList(){
	list=new Mission[10];
	teamid=new int[10];
    }

    public MissionHarvestList(int n){
	list=new Mission[n+10];
	teamid=new int[n+10];
    }

    /**
     * Only untaken missions count down; a limit going from 0 to -1 drops the mission, so limit 0
     * means its last month, while taken missions keep their limit.
     */
    public void newMonth(){
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) continue;
	    if(list[i].taken==true) continue;
	    list[i].limit--;
	    if(list[i].limit<0) list[i]=null;
	}
    }

    public boolean fullUp(){
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) return false;
	}
	return true;
    }

    /**
     * Freed slots are reused before the arrays grow, so existing mission numbers never shift; the
     * returned number is the slot filled.
     */
    public int addMission(BeastHarvest bh){
	if(fullUp()){
	    Mission[] temp1=new Mission[2*list.length];
	    int[] temp2=new int[2*list.length];
	    for(int i=0;i<list.length;i++){
		temp1[i]=list[i];
		temp2[i]=teamid[i];
	    }
	    list=temp1;
	    teamid=temp2;
	}
	int nm=0;
	while(list[nm]!=null) nm++;
	list[nm]=new Mission(bh);
	teamid[nm]=-1;
	return nm;
    }

    public void startMission(int nm,int tn){
	if(nm<0 || nm>=list.length || list[nm]==null) return;
	list[nm].taken=true;
	teamid[nm]=tn;
    }

    /**
     * Returns one past the highest occupied slot, e.g. length 10 with only slot 3 filled gives 4;
     * the loop stops at 0, so an empty board still gives 1.
     */
    public int getSize(){
	int ret=list.length-1;
	while(ret>0 && list[ret]==null) ret--;
	return ret+1;
    }

    public void endMission(int i){
	if(i>-1 && i<list.length){
	    list[i]=null;
	    teamid[i]=-1;
	}
    }

    public int getAlerts(){
	int ctr=0;
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) continue;
	    if(list[i].taken) continue;
	    ctr++;
	}
	return ctr;
    }

    public Mission getMission(int i){
	if(i>-1 && i<list.length) return list[i];
	return null;
    }

    public int getTeamByMission(int i){
	if(i>-1 && i<list.length) return teamid[i];
	return -1;
    }

    /**
     * Untaken missions hold -1, so tn=-1 finds the lowest-numbered open mission.
     */
    public int getMissionNumByTeam(int tn){
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) continue;
	    if(teamid[i]==tn) return i;
	}
	return -1;
    }

    public Mission getMissionByTeam(int tn){
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) continue;
	    if(teamid[i]==tn) return list[i];
	}
	return null;
    }

    public void printMission(int i){
	if(i<0 || i>=list.length || list[i]==null) return;
	int j;
	if(list[i].client.contains("Hunt")) H.pl("The mission to "+list[i].client+":");
	else H.pl("The mission to acquire "+list[i].client+":");
	H.pl("#  COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ITEM NAME ");
	H.pl("-- -------  --------  --------  ----------  -------  ----------------");
	H.p(i+" ");
	// Each stat is right-aligned in eight columns by padding from its digit count up to 8, e.g.
	// cdisp 35 gets six spaces.
	for(j=Integer.toString(list[i].cdisp).length();j<8;j++) H.p(" ");
	H.p(list[i].cdisp+"  ");
	for(j=Integer.toString(list[i].mdisp).length();j<8;j++) H.p(" ");
	H.p(list[i].mdisp+"  ");
	for(j=Integer.toString(list[i].sdisp).length();j<8;j++) H.p(" ");
	H.p(list[i].sdisp+"   ");
	H.p(list[i].limit+" Month");
	if(list[i].limit==1) H.p("    ");
	else H.p("s   ");
	H.pl(list[i].time+" days   "+list[i].client);
    }

    public boolean printAvailableBeast(SoldierList sl,int[] ids,BeastHarvest[] bh){
	int bn;
	int nprint=0;
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) continue;
	    if(list[i].taken) continue;
	    bn=-1;
	    // Picks the beast whose source appears in the client text; if several match the last wins,
	    // and bn stays -1 when none does.
	    for(int q=0;q<bh.length;q++){
		if(bh[q]==null) continue;
		if(list[i].client.contains(bh[q].source)) bn=bh[q].beastid;
	    }
	    if(sl.hasBeast(ids,bn)){
		// The header prints only before the first qualifying row, so only the closing message
		// appears when none qualifies.
		if(nprint==0){
		    H.pl("#  COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ITEM NAME ");
		    H.pl("-- -------  --------  --------  ----------  -------  ----------------");
		}
		nprint++;
		int j;
		H.p(i);
		if(i<10) H.p(" ");
		for(j=Integer.toString(list[i].cdisp).length();j<8;j++) H.p(" ");
		H.p(list[i].cdisp+"  ");
		for(j=Integer.toString(list[i].mdisp).length();j<8;j++) H.p(" ");
		H.p(list[i].mdisp+"  ");
		for(j=Integer.toString(list[i].sdisp).length();j<8;j++) H.p(" ");
		H.p(list[i].sdisp+"   ");
		H.p(list[i].limit+" Month");
		if(list[i].limit==1) H.p("    ");
		else H.p("s   ");
		H.pl(list[i].time+" days   "+list[i].client);
	    }
	}
	if(nprint>0) return true;
	H.pl("No missions can be undertaken by this team!");
	return false;
    }

    public void printAllHarvests(){
	int j;
	H.pl("#  COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ITEM NAME ");
	H.pl("-- -------  --------  --------  ----------  -------  ----------------");
	for(int i=0;i<list.length;i++){
	    if(list[i]==null) continue;
	    if(list[i].taken){
		H.pl("The mission to "+list[i].client+" is in progress.");
		continue;
	    }
	    H.p(i);
	    if(i<10) H.p(" ");
	    for(j=Integer.toString(list[i].cdisp).length();j<8;j++) H.p(" ");
	    H.p(list[i].cdisp+"  ");
	    for(j=Integer.toString(list[i].mdisp).length();j<8;j++) H.p(" ");
	    H.p(list[i].mdisp+"  ");
	    for(j=Integer.toString(list[i].sdisp).length();j<8;j++) H.p(" ");
	    H.p(list[i].sdisp+"   ");
	    H.p(list[i].limit+" Month");
	    if(list[i].limit==1) H.p("    ");
	    else H.p("s   ");
	    H.pl(list[i].time+" days   "+list[i].client);
	}
    }
    
    /**
     * The first run of number characters gives the slot index and the next gives the team, each
     * followed by one separator; a '0' after that leaves the slot untouched, otherwise the whole
     * string builds the mission. The index must already fit the arrays, which the n constructor
     * sizes to n+10.
     */
    public void loadMission(String file,boolean seedread){
	String number="";
	int ctr=0;
	while(Num.isNum(file.charAt(ctr))){
	    number+=file.charAt(ctr);
	    ctr++;
	}
	int i=Num.toInt(number);

	number="";
	ctr++;
	while(Num.isNum(file.charAt(ctr))){
	    number+=file.charAt(ctr);
	    ctr++;
	}
	int tn=Num.toInt(number);

	ctr++;
	if(file.charAt(ctr)!='0'){
	    list[i]=new Mission(file,true,seedread);
	    teamid[i]=tn;
	}
    }

}
