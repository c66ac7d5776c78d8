//Rival list maintains info on all the Rivals known to exist
public class RivalList {
	//global variables
	private Rival[] list;//rival array/list
	/**
	 * Ranks are kept for every slot, known or not, sorted low to high after construction.
	 */
	private int[] ranks;//list of known ranks in the same order as the above list, including ranks of unknowns
	/**
	 * Parallel to list: a slot counts as existing only once its flag is set, even if list holds an
	 * entry.
	 */
	private boolean[] knowns;
	private int num;//number of rivals gotten to search for initially; between 19 and 29
	private int search;//count for searches; after enough searching, a rival is confirmed as existing
	private int knowledge;//count for knowledge
	private int toprank;//rank of the most recently located rival
	private double propsearch;//proportion of time player intends to spend searching for unknowns vs training
	private double propknow;//prop knowledge vs train
	
	private int[] espy;//ids of rivals that have spies in the alliance
	private int[] pwr;//degree of power exhibited by each rival's spy
	private int nspies;//index of last filled spot in espy
	public MissionList mrList;
	private WarList wList;
	public int mtype;//holds the type code for the type of mission completed
		
	public int team;
	public int time;
	public int raidVnum;
	public int homedmg;

	public RivalList(){
		//ints
		propsearch = 0.5;
		propknow = 0.5;
		// Two six-sided draws of 0-5 plus 19 give 19-29, with 24 most likely.
		num = (int)(Math.random()*6)+(int)(Math.random()*6)+19;//generate num
		list = new Rival[num];//make list
		
		ranks = new int[num];
		knowns = new boolean[num];
		// Slot 15 is overwritten by the fixed ranks below, so only slots 16 and up keep a random
		// rank; knowns is already all false from array creation.
		for(int q=15;q<num;q++){//initialize rank list more accurately
			// (0-3)*(0-2) spans 0-6, plus 0-1 plus 1 gives 1-8; 3*2+1+1=8 is the only way to reach
			// the top, so low ranks dominate.
			ranks[q]=(int)(Math.random()*4)*(int)(Math.random()*3)+(int)(Math.random()*2)+1;//distributes from 1-8, with odds favoring lower numbers
			knowns[q]=false;//not known yet
		}
		//fixed ranks for the first sixteen slots
		ranks[0]=10;
		ranks[1]=9;
		ranks[2]=8;
		ranks[3]=7;
		ranks[4]=6;
		ranks[5]=6;
		ranks[6]=5;
		ranks[7]=5;
		ranks[8]=4;
		ranks[9]=4;
		ranks[10]=3;
		ranks[11]=3;
		ranks[12]=2;
		ranks[13]=2;
		ranks[14]=1;
		ranks[15]=1;
		//sort list, lowest rank is easiest
		for(int q=0;q<num-1;q++){
			for(int r=0;r<num-1;r++){
				if(ranks[r]>ranks[r+1]){
					int temp = ranks[r];
					ranks[r]=ranks[r+1];
					ranks[r+1]=temp;//swap
				}
			}
		}
		//initialize
		toprank = 1;
		search=0;
		knowledge=0;
		// nspies is the last used index, so -1 means no spies and every spy loop runs up to and
		// including nspies.
		nspies = -1;//null case
		espy = new int[10];
		pwr = new int[10];
		
		//initialize mission and war list
		mrList = new MissionList(pwr);//make mission list
		wList = new WarList();
		
		raidVnum=-1;
		homedmg=-1;
	}
	//returns the rival team deployments (rows 0-3: mission code, time left, return mission code, return time),
	//then the number of unnoticed spy hits (row 4) and the number of spies detected (row 5)
	public int[][] nextDay(int security, int p,TeamList tl, Pending pend,int counter){
		//cleanup
		for(int x=0;x<list.length;x++){
			if(list[x]!=null && Double.isNaN(list[x].known)){list[x].known=0;}
		}
		
		int hits = 0;//counts the number of spy hits that went unnoticed
		//resting and progress are done in regroup, which occurs in newMonth
		//generate new spies and drop any paired with defeated rivals
		if(Math.random() > 0.997){
			nspies++;
			// nspies is already incremented here, so copying q<nspies moves exactly the old
			// entries.
			if(nspies>=espy.length){//increase arrays
				int[] temp1 = new int[2*espy.length];
				int[] temp2 = new int[2*espy.length];
				for(int q=0;q<nspies;q++){
					temp1[q]=espy[q];
					temp2[q]=pwr[q];
				}
				espy=temp1;
				pwr=temp2;
			}
			espy[nspies] = (int)(Math.random()*num);//length in val
			// Spy power is 20000 times Rival.onefive of the rival's rank plus 0-9999.
			pwr[nspies] = 20000*Rival.onefive(ranks[espy[nspies]])+(int)(Math.random()*10000);//but modify for rank
			// A spy tied to a defeated rival (avgpower 0) is discarded by undoing the increment,
			// leaving its slot to be overwritten.
			if(list[espy[nspies]]!=null){//and drop rivals that are gone already
				if(list[espy[nspies]].avgpower==0){nspies--;}
			}
		}
		int catchnum = 0;
		//test all spies against the internal defense
		for(int q=0;q<=nspies;q++){
			boolean caught = false;
			if(security*0.4>pwr[q]){caught = true;}//will be caught
			else if(security*0.8>pwr[q]){
				if(Math.random()>0.75){caught = true;}
			}
			else if(security>pwr[q]){
				if(Math.random()>0.95){caught=true;}
			}
			else if(security*2>pwr[q]){//danger zone
				if(Math.random()>0.975){caught=true;}
			}else{if(Math.random()>0.99){hits++;}}
			if(caught){
				H.pl("Internal security has detected a spy!");
				catchnum++;
				// Catching needs alliance power p above the spy's power and then succeeds 70% of
				// the time; otherwise the spy escapes or is killed.
				if(p>pwr[q] && Math.random()>0.3){//catch correctly, unless alliance spy intelligence safeguard activates
					H.pl("The spy has been caught!");
					if(knowns[espy[q]]){H.pl("The spy was from Rival #"+espy[q]+", The "+ list[espy[q]].rname+"!");}
					else{
						if(Math.random()>0.8){H.pl("The spy never divulged who they were working for!");}
						else{
							H.pl("The spy has revealed who they are working for!");
							list[espy[q]] = new Rival(ranks[espy[q]],list);//create note now that we know who it is
							list[espy[q]].printRival();
							knowns[espy[q]]=true;//now known as existing alliance
						}
					}
					
				}else{
					if(p>2*pwr[q] && Math.random()>0.3){H.pl("The spy was killed while trying to escape!");}//friendly fire
					else{H.pl("The spy has escaped!");}
				}
				for(int s=q;s<nspies;s++){//close whitespace
					espy[s]=espy[s+1];
					pwr[s]=pwr[s+1];
				}
				nspies--;
				q--;
				H.p("[Press enter to continue]");
				H.in.nextLine();
			}
		}//end of for
		//deploy teams of the rival alliances
		//rows: 0 = mission code, 1 = time left, 2 = return mission code, 3 = return time
		int[][] temp = new int[4][10];
		int len = 0;//length of true returns
		for(int i=0;i<num;i++){
			if(knowns[i] && list[i].atWar && list[i].hp>0){//launch an offensive if possible
				for(int j=0;j<list[i].numteams;j++){
					if(list[i].teams[j][3]>0 && list[i].teams[j][5]==-1 && Math.random()>0.98){
						if(list[i].watchers>=0){H.pl(list[i].rname+" is deploying Team #"+j+"!");}
						int neg = ((int)(Math.random()*2))*2-1;//alternate between positive and negative assault powers
						int tar = -(int)(Math.random()*3+1);//pick between the three normal targets
						// startMission returns -100 minus the war list index, so index 3 comes
						// back as -103; teams[j][5] holds that code while the team is out and -1
						// when it is idle.
						list[i].teams[j][5]=startMission((int)(Math.random()*3+1)*neg,(int)(Math.random()*3+1),j,i,tar);
						temp[0][len]=list[i].teams[j][5];
						temp[1][len]=list[i].distance;
						// Negative-power assaults travel 40% longer; distance 10 gives 14 days
						// out, and row 3 then counts the return from now as 10+14=24.
						if(neg==-1){temp[1][len]+=(int)(list[i].distance*0.4);}//+40% travel time
						temp[2][len]=startMission(0,0,-1-j,i,0);
						temp[3][len]=list[i].distance+temp[1][len];
						len++;
						// Doubling as soon as the last column is filled keeps a free column for
						// the next write, so len never indexes past the array.
						if(len==temp[0].length){//increase size
							int[][] temp2 = new int[4][2*len];
							for(int k=0;k<len;k++){for(int q=0;q<4;q++){temp2[q][k]=temp[q][k];}}
							temp=temp2;
						}
					}
				}//end for
			}//get team attack; rates will be about once every 50 days on average
			else if(knowns[i] && list[i].hp>0){//get Ids of all vulnerabilities and possible attacker
				int[] allattacks = wList.getAttacks(i);//gets all attacks directed at this rival's territory
				for(int k=0;k<allattacks.length;k++){//cycle through all attacks
					WarMission wm = wList.getMissionByVisible(allattacks[k]);
					if(wm==null){continue;}//catch errors
					// The key rebuilt here uses the same -100-index form as startMission, so it
					// matches the Pending entry of the player's attack.
					int tminus = pend.timeLeft(-100-getID(wm.vnum));
					if(tminus>=1){//attacking, not defending
						int attsub = (tl.getTeam(wm.tcode)).spower;//quantify subterfuge of attacking team
						boolean isalive = (tl.getTeam(wm.tcode)).nummem>=0;
						if(wm.tactics>0){attsub = 0;}
						for(int j=0;j<list[i].numteams;j++){
							// A team only intercepts if the rival's perimeter margin over the
							// attacker's subterfuge is positive and the attack arrives sooner than
							// periDays of that margin. Each idle team with column 3 above zero
							// then gets about a 3% daily chance, or about 10% more while at war.
							if(isalive && list[i].pdef-attsub>0 && tminus<periDays(list[i].pdef-attsub) && (Math.random()>0.97 || (Math.random() > 0.9 && list[i].atWar)) &&
									list[i].teams[j][5]==-1 && list[i].teams[j][3]>0){
								if(list[i].watchers>=0){H.pl(list[i].rname+" is deploying Team #"+j+"!");}
								int neg = ((int)(Math.random()*2))*2-1;//alternate between positive and negative assault powers
								int tar = wm.tcode;//target the attacking team
								list[i].teams[j][5]=startMission((int)(Math.random()*3+1)*neg,(int)(Math.random()*3+1),j,i,tar);
								temp[0][len]=list[i].teams[j][5];
								// The interceptors meet the attackers halfway and come back over
								// the other half; tminus 10 gives 5 days out and 10 back, and a
								// negative-power assault adds 30%, making it 8 out and 13 back.
								temp[1][len]=tminus/2;
								temp[2][len]=startMission(0,0,-1-j,i,0);
								if(neg==-1){temp[1][len]+=(int)(tminus*0.3);}//+30% travel time
								temp[3][len]=temp[1][len]+tminus/2;
								len++;
								if(len==temp[0].length){//increase size
									int[][] temp2 = new int[4][2*len];
									for(int q=0;q<len;q++){for(int r=0;r<4;r++){temp2[r][q]=temp[r][q];}}
									temp=temp2;
								}
							}
						}
					
					}
				}//end for
			}//end else 
			if(list[i]!=null && list[i].hp>0){
				// A living rival at peace may strike after its interceptions above.
				// ranks[i]*random<0.5 makes low ranks far more prone to this: rank 1 passes half
				// the time, rank 10 only one time in twenty. It also needs more than twelve
				// elapsed periods and fdef scaled by a random factor above security.
				if(knowns[i] && list[i]!=null && !list[i].atWar && counter>12 && list[i].fdef*Math.random()>security && Math.random()>0.0006 && ranks[i]*Math.random()<0.5){//rivals that detect threats can instantly declare war!
					list[i].atWar = true;//related to security and fdef
					if(list[i].watchers>=0){
						H.pl("**WARNING**: "+list[i].rname+" is launching a sneak attack!!!");
						H.pl("All teams have deployed on massive assault!");
						H.p("[Press enter to continue]");
						H.in.nextLine();
					}
					for(int j=0;j<list[i].numteams;j++){//deploy each team
						int tar = -(int)(Math.random()*3+1);//pick between the three normal targets
						list[i].teams[j][5]=startMission((int)(Math.random()*3+1)*-1,(int)(Math.random()*3+1),j,i,tar);
						temp[0][len]=list[i].teams[j][5];
						// A sneak attack always uses negative power, so travel is fixed at 1.4
						// times distance and the return at 2.4 times; distance 10 gives 14 and 24.
						temp[1][len]=(int)(list[i].distance*1.4);//40% longer travel time
						temp[2][len]=startMission(0,0,-1-j,i,0);//create the return mission
						//estimate its return time
						temp[3][len]=(int)(list[i].distance*(1.4+1.0));
						len++;
						if(len==temp[0].length){//increase size
							int[][] temp2 = new int[4][2*len];
							for(int q=0;q<len;q++){for(int r=0;r<4;r++){temp2[r][q]=temp[r][q];}}
							temp=temp2;
						}
					}//end for
				}
			}
		}
		// Rows 0-3 are cut to exactly len entries; rows 4 and 5 each hold a single count.
		int[][] ret = new int[6][len];
		ret[0]=new int[len];ret[1]=new int[len];ret[2]=new int[len];ret[3]=new int[len];
		//copy to exact size array
		for(int i=0;i<len;i++){//load only up to actual values
			ret[0][i]=temp[0][i];ret[1][i]=temp[1][i];ret[2][i]=temp[2][i];ret[3][i]=temp[3][i];
		}
		ret[4] = new int[1];ret[5]= new int[1];
		ret[4][0]=hits;//add hits to output
		ret[5][0]=catchnum;
		return ret;
	}
	//translates a defensive power to the fastest time it would take to an enemy HQ to attack it
	public int periDays(int score){
		// Higher defensive power allows interception of attacks arriving further ahead, capped at
		// 10 days.
		if(score<1000){return 0;}
		if(score<8000){return 1;}
		if(score<30000){return 2;}
		if(score<88000){return 3;}
		if(score<190000){return 4;}
		if(score<450000){return 5;}
		if(score<700000){return 6;}
		if(score<1000000){return 7;}
		if(score<1600000){return 8;}
		if(score<2000000){return 9;}
		return 10;
	}
	
	public int[] newMonth(int forscore){
		// Search gets the full share at the start of every month, whatever newPriorities set
		// before.
		propsearch=1;//put all good gains towards search at first.
		//search into rank
		search+=forscore;
		// The discovery threshold grows with the square of the last located rank: toprank 2 needs
		// search above 1,200,000, then random*35 above 9 (26 in 35) and a further even chance. At
		// rank 10 the middle test passes only 10 in 35.
		if(search > toprank*toprank*300000 && Math.random()*35 > (toprank*2+5) && Math.random() > 0.5){//monthly check
			int ctr = 0;//index
			// Stopping at num-1 keeps ctr in range; the test below is still needed because the
			// last slot may also be known.
			while(knowns[ctr] && ctr<num-1){ctr++;}//iterate to first non-known rival
			if(!knowns[ctr]){//sanity check; make sure it doesn't go overtime
				toprank = ranks[ctr];
				list[ctr]=new Rival(ranks[ctr],list);
				knowns[ctr] = true;//it becomes official that there's one
				H.pl("The rumors have been confirmed!");
				H.pl("A rival alliance of Sorcery Clans has been located!");
				list[ctr].printRival();
				H.p("[Press enter to continue]");
				H.in.nextLine();
				// Accumulated search is only cleared when a rival is found, so failed months keep
				// building toward the next check.
				search=0;//reset search score
			}
		}
		int ctr = 0;//index, recycling variables
		int ctr2 = 0;//index2
		boolean[] dead = new boolean[num];
		for(int i=0;i<num;i++){
			// avgpower 0 marks a rival already defeated; only rivals still standing regroup and
			// can newly die this month.
			if(knowns[i] && list[i]!=null && list[i].avgpower>0){
				list[i].regroup();//monthly regroup
				if(!list[i].stillAlive()){
					dead[i]=true;//mark as newly dead!
					ctr++;
				}else{ctr2++;list[i].xpGain();list[i].monthlyDrift();}//even if it did any drifting, still probably some training
			}
		}//end of for
		int[] ret = new int[ctr];
		// Four ints per surviving rival: index, rank, distance and knowledge in hundredths.
		int[] rivs = new int[ctr2*4];
		//if it's really dead confirmed, then remove all the mrList entries for it
		for(int i=0;i<num;i++){
			if(dead[i]){
				// Mission ids 0-49 are scanned; taken missions are zeroed and untaken ones ended
				// so none still point at the dead rival.
				for(int j=0;j<50;j++){//scan ids for any indicies matching; in both taken and non-taken
					if(mrList.getMission(j)!=null && mrList.getMission(j).getRNum()==i){
						if(mrList.isTaken(j)){mrList.zeroMission(j);}
						else{mrList.endMission(j);}
					}}}}
		ctr=0;ctr2=0;//reset
		for(int i=0;i<num;i++){
			if(knowns[i] && list[i]!=null){
				if(dead[i]){
					// The returned array holds the ranks of rivals that died this month.
					ret[ctr++]=ranks[i];//copy
				}
				else if(list[i].avgpower>0){//generate rivals array
					rivs[ctr2++]=i;
					rivs[ctr2++]=ranks[i];
					rivs[ctr2++]=list[i].distance;
					// Knowledge is truncated to hundredths, so 0.457 becomes 45.
					rivs[ctr2++]=(int)(list[i].known*100);
				}//ignore non-existent rivals
			}
		}
		mrList.newMonth(rivs);//inputs new rivals list to be scouted
		mrList.sortScoutMissions();//then sorts scout missions
		return ret;
	}
	
	public void makeEasyRival(int i){//makes this rival a very easy target, for saving exiled clans
		list[i].hp = 10;
		list[i].cdef = 100;
		list[i].avgpower = 100;
	}
	//returns an array of rival IDs, ranks and distances
	//fourth column is info power; in hundredths
	public int[] getKnownRivals(){
		int ctr = 0;
		for(int i=0;i<num;i++){
			if(list[i]!=null){
				if(knowns[i] && list[i].avgpower>0){ctr++;}}}
		int [] ret = new int[ctr*4];//4 entries per rival
		ctr = 0;//recycle
		for(int i=0;i<num;i++){
			if(list[i]!=null){
				if(knowns[i] && list[i].avgpower>0){//must exist!
					ret[ctr++] = i;
					ret[ctr++]= ranks[i];
					ret[ctr++]=list[i].distance;
					ret[ctr++]=(int)(list[i].known*100);//reduces accuracy so we can use an int[]
				}
			}
		}
		return ret;
	}
	
	public void resolveMission(int mn, boolean win){
		// The mission is read and its rival updated before endMission removes it.
		Mission m = mrList.getMission(mn);//get mission
		//update disps on their rival first
		if(win){list[m.getRNum()].updateDisps(m.generateFactor());}//win update
		mrList.endMission(mn);//then end
	}
	
	public String printRivalByMission(int mn){
		// Only mission ids 0-49, the 50 scout slots, are accepted.
		if(mn<0 || mn>=50){return "error";}
		Mission m = mrList.getMission(mn);
		if(m==null){return "error";}
		return list[m.getRNum()].rname;
	}
	//returns mission index to be added as a Pending object
	public int startMission(int t, int o, int tc, int vc, int tar){
		return -100-wList.addMission(t,o,tc,vc,tar);
	}
	//use team ids list to organize counters
	public Update completeMission(SoldierList sl, TeamList tl, Defense def,int mnum){
		// These fields are reset on every call and read by the caller afterward to learn the
		// mission type and its effects.
		mtype=-1;team=-1;time=-1;raidVnum=-1;homedmg=-1;//reset
		//returns null if the mission no longer exists
		WarMission w = wList.getMission(mnum*-1-100);
		wList.deleteMission(mnum*-1-100);//try deleting it
		if(w == null){return null;}//ensure about the removal
		if(w.tcode>=0){H.pl("**********************\n*Report from the war!*\n**********************");}
		// A negative tcode marks a return trip made by startMission(0,0,-1-j,...), so tcode -3
		// maps back to team 2.
		if(w.tcode<0){//get mission's team home - 2 sides
			mtype=0;
			int tn = (w.tcode+1)*-1;
			list[w.vcode].teams[tn][5]=-1;//unpend the team
			if(list[w.vcode].watchers>=0){H.pl("Team #"+tn+" has returned to "+list[w.vcode].rname+".");}
			return new Update(null,0,true,null);
		}
		else if(w.target>=0){//war between Teams from either side!
			mtype = 1;//team v team
			int[] et = new int[6];//EnemyTeam int stats
			time = -1;
			int etid;int tnum;Team ht;//have etid be index inside the Rival's teams list
			// A negative vcode encodes the rival as -(rival+1), so vcode -5 means rival 4; a
			// non-negative vcode is the rival index itself.
			if(w.vcode<0){//player's team is the attacker
				etid = w.vcode*-1-1;
				tnum = w.tcode;
				ht = new Team(tl.getTeam(w.tcode));//get non-Team
				team = w.tcode;
				for(int i=0;i<6;i++){et[i]=list[etid].teams[w.target][i];}
			}else{//player's team is defending
				tnum = w.target;
				etid = w.vcode;
				ht = new Team(tl.getTeam(w.target));//get non-Team of HOMETEAM
				team = w.target;
				for(int i=0;i<6;i++){et[i]=list[etid].teams[w.tcode][i];}//get teamcode's enemy team
			}
			if(ht.nummem==-1){H.pl("Team "+ht.tname+" has already been destroyed!");return new Update(null,0,false,null);}
			//attack or defend?
			if(w.vcode<0){H.pl("Team "+ht.tname+" has attacked its target!");
				H.pl("The target was an enemy team from "+list[etid].rname+"!");}//offensive
			else{H.pl("Team "+ht.tname+" has come under attack!");
				H.pl("The enemy team is from "+list[etid].rname+"!");}//defensive
			// nummem is the last member index, so arrays need nummem+1 slots and -1 means the team
			// is gone.
			int[] hps = new int[ht.nummem+1];//hp list for all Homeboys
			int[] maxhps = new int[ht.nummem+1];//unchanged list
			int[] hid = tl.getIDs(tnum);//the members in hps order, which removals from ht do not shift
			for(int i=0;i<=ht.nummem;i++){
				hps[i]=sl.getSoldier(ht.members[i]).hp;
				maxhps[i]=sl.getSoldier(ht.members[i]).hp;}
			boolean com = true;//true=combat, false=magic
			int dmg = 0;int tdam=0;int damtotal=0;
			// Integer division by 150 happens before the 0.8-1.2 random factor, so enemy stats
			// summing under 150 give no xp; orders 2 triples the result.
			int xptemp = (int)(((et[0]+et[1]+et[2])/150)*(Math.random()*0.4 + 0.8)*(w.orders+1));
			if(et[3]==0){xptemp = 0;}//that's right, none
			
			if(w.tactics<0){//ambush first strike
				if(w.vcode<0 && ht.spower>et[2]){//not a defensive ambush
					H.pl("The ambush was successful!");
					// Tactics -1 always opens with combat, -3 opens with combat half the time, and
					// any other negative tactic opens with magic.
					if(!(w.tactics==-1) && !(w.tactics==-3 && Math.random()>0.5)){
						com = false;//assualt starts with magic
						// Damage grows with the log of the power margin: a margin of 1000 gives ln
						// 6.9, so 69-78, doubled, plus 0-9.
						if(ht.mpower-et[1]>0){dmg+=((int)(Math.log(ht.mpower-et[1])*10+Math.random()*10))*2+(int)(Math.random()*10);}
						else{dmg+=(int)(Math.random()*30+10);}//free greater assault damage if possible
					}
					else{if(ht.cpower-et[0]>0){dmg+=((int)(Math.log(ht.cpower-et[0])*10+Math.random()*10))*2+(int)(Math.random()*10);}
					else{dmg += (int)(Math.random()*30+10);}}//free greater assault damage if possible
					list[etid].damage(w.target,dmg);
					for(int i=0;i<6;i++){et[i]=list[etid].teams[w.target][i];}
				}
				else if(w.vcode>=0 && ht.spower < et[2]){//defensive ambush	
					H.pl("Your forces were ambushed!");
					if(!(w.tactics==-1) && !(w.tactics==-3 && Math.random()>0.5)){
						com = false;//assualt starts with magic
						if(ht.mpower-et[1]>0){tdam +=((int)(Math.log(ht.mpower-et[1])*10+Math.random()*10))*2+(int)(Math.random()*10);}
						else{tdam += (int)(Math.random()*30+10);}//a v. bad assault
					}
					else{if(ht.cpower-et[0]>0){tdam+=((int)(Math.log(ht.cpower-et[0])*10+Math.random()*10))*2+(int)(Math.random()*10);}
					else{tdam+=(int)(Math.random()*30+10);}}
					if(ht.nummem>=0){
						for(int i=0;i<tdam;i++){
							hitMember(hps, hid, ht);//host takes a pounding anyway
						}//hometeam toll
					}
					for(int i=0;i<hps.length;i++){if(hps[i]<=0){//scan for deaths
						if(ht.isOnTeam(hid[i])){ht.removeMember(sl.getSoldier(hid[i]),hid[i]);}}}//removes test dead people right away
				}
			}
			// After the opening strike the tactic is treated as its positive form; tactic 3 then
			// alternates combat and magic every round.
			if(w.tactics<0){w.tactics*=-1;}//assume regular from now
			
			boolean winning = true;//whether or not the Team is winning the exchange
			do{
				//determine difference in powers as a fraction of the home power
				if(w.tactics==3){com=!com;}//change strat if necessary
				double dif;//determines number of blows per assault
				if(com){dif = (ht.cpower-et[0])/(ht.cpower*1.0);}
				else{dif = (ht.mpower-et[1])/(ht.mpower*1.0);}
				// dif is the margin as a fraction of home power: above 0.8 only the enemy is hurt,
				// below -0.8 only the home team is.
				if(dif>0.8){dmg+=(int)(Math.random()*30+30);}
				else if(dif>0.5){dmg+=(int)(Math.random()*20+20);tdam=(int)(Math.random()*5);}//if any dif, potential hurt for home Team
				else if(dif>0.2){dmg+=(int)(Math.random()*12+12);tdam=(int)(Math.random()*6+4);}
				else if(dif>0){dmg+=(int)(Math.random()*8+12);tdam=(int)(Math.random()*8+8);}
				else if(dif>-0.2){dmg+=(int)(Math.random()*8+8);tdam=(int)(Math.random()*8+12);}
				else if(dif>-0.5){dmg+=(int)(Math.random()*6+4);tdam=(int)(Math.random()*12+12);}
				else if(dif>-0.8){dmg+=(int)(Math.random()*5);tdam=(int)(Math.random()*20+20);}
				else{tdam = (int)(Math.random()*30+30);}
				//apply damage
				if(ht.nummem>=0){//makes sure the Team does actually have a hometeam
					for(int i=0;i<tdam;i++){
						hitMember(hps, hid, ht);//host takes a pounding anyway
					}
				}
				damtotal += tdam;
				// Once cumulative home damage exceeds the damage dealt, winning stays false for
				// the rest of the fight.
				if(damtotal>dmg){winning = false;}//until otherwise proven
				if(w.vcode<0){
					list[etid].damage(w.target,dmg);
					for(int i=0;i<6;i++){et[i]=list[etid].teams[w.target][i];}
				}else{
					list[etid].damage(w.tcode,dmg);
					for(int i=0;i<5;i++){et[i]=list[etid].teams[w.tcode][i];}
				}
				for(int i=0;i<hps.length;i++){if(hps[i]<=0){//scan for deaths
					if(ht.isOnTeam(hid[i])){ht.removeMember(sl.getSoldier(hid[i]),hid[i]);}}}//removes test dead people right away
				
			}while((w.orders==2 || (w.orders==1 && winning)) && et[3]>0&& !allDead(hps));
			//orders: 0 timid, 1 normal, 2 aggressive
			//track hometeam hp losses
			for(int i=0;i<hps.length;i++){
				// After this, maxhps holds damage taken rather than maximum hp.
				maxhps[i] -= hps[i];//subtract from max to get amount damaged
			}
			return new Update(tl.getIDs(tnum),xptemp,ht.nummem>=0,maxhps);
		}
		else if(w.vcode<0){//offensive against the rival's defenses
			mtype=2;//opposing attack
			int etid = w.vcode*-1-1;//which rival
			//correction remains that w.target<0
			Team ht = tl.getTeam(w.tcode);
			team = w.tcode;
			time = list[etid].distance;
			if(ht.nummem==-1){
				H.pl("Team "+ht.tname +" never made it to the assault point!");
				return new Update(null,0,false,null);
			}
			H.pl("The target was the defenses of "+list[etid].rname+"!");
			if(!list[etid].atWar){H.pl(list[etid].rname+" has declared war in response to this attack!");}
			list[etid].atWar = true;//now, declare war
			int[] hps = new int[ht.nummem+1];//hp list for all Homeboys
			int[] maxhps = new int[ht.nummem+1];//unchanged
			for(int i=0;i<=ht.nummem;i++){
				hps[i]=sl.getSoldier(ht.members[i]).hp;
				maxhps[i]=sl.getSoldier(ht.members[i]).hp;}
			
			//targets and procedures
			ht = tl.getTeam(w.tcode);//re-get attackers
			int numdam;//damage points dealt to the attacking team
			double prop = 0;
			switch(w.target){
			case -3:
				// prop is the attacker's margin over the matching defense as a fraction of attack
				// power; spower 3000 against pdef 1000 gives 2000/3001, about 0.67, the easiest
				// band.
				prop = (ht.spower - list[etid].pdef*1.0)/(ht.spower+1);break;
			case -2:
				prop = (ht.mpower - list[etid].mdef*1.0)/(ht.mpower+1);break;
			case -1:
				prop = (ht.cpower - list[etid].cdef*1.0)/(ht.cpower+1);break;}
			// xp is (prop+2)*rank*900 plus up to 299; prop 0.67 at rank 4 gives about 9600.
			int xptemp = (int)((prop+2)*list[etid].rank*900 + Math.random()*300);
			if(xptemp<0 || list[etid].avgpower==0){xptemp = 0;}//no xp against defeated rivals
			if(prop>0.5){//if war team to ridiculously weak team
				switch(w.target){
				case -3: list[etid].damagePDef(20.0/(20+list[etid].npdef));list[etid].updateDisps(0.1);break;
				case -2: list[etid].damageMDef(20.0/(20+list[etid].nmdef));break;
				case -1: list[etid].damageCDef(20.0/(20+list[etid].ncdef));break;}
				list[etid].hp -= (int)(Math.random()*6+2);//absolute power denial, regardless of def equipment
				numdam=(int)(Math.random()*5);
			}
			else if(prop>0.2){//slightly weak targets
				switch(w.target){
				case -3: list[etid].damagePDef(8.0/(10+list[etid].npdef));list[etid].updateDisps(0.05);break;
				case -2: list[etid].damageMDef(8.0/(10+list[etid].nmdef));break;
				case -1: list[etid].damageCDef(8.0/(10+list[etid].ncdef));break;}
				list[etid].hp -= (int)(Math.random()*4+1);
				numdam=15+(int)(Math.random()*20);
			}
			else if(prop>-0.2){//even power?
				switch(w.target){
				case -3: list[etid].damagePDef(5.0/(10+list[etid].npdef));list[etid].updateDisps(0.05);break;
				case -2: list[etid].damageMDef(5.0/(10+list[etid].nmdef));break;
				case -1: list[etid].damageCDef(5.0/(10+list[etid].ncdef));break;}
				list[etid].hp -= (int)(Math.random()*3);
				numdam=30+(int)(Math.random()*25);//very challenging
			}
			else if(prop>-0.5){//defender is stronger
				switch(w.target){
				case -3: list[etid].damagePDef(5.0/(30+list[etid].npdef));list[etid].updateDisps(0.02);break;
				case -2: list[etid].damageMDef(5.0/(30+list[etid].nmdef));break;
				case -1: list[etid].damageCDef(5.0/(30+list[etid].ncdef));break;}
				numdam=40+(int)(Math.random()*20)+5*(ht.nummem+2);//a lot of people will die, but not all
			}
			else if(prop>-1){
				switch(w.target){
				case -3: list[etid].damagePDef(3.0/(30+list[etid].npdef));break;
				case -2: list[etid].damageMDef(3.0/(30+list[etid].nmdef));break;
				case -1: list[etid].damageCDef(3.0/(30+list[etid].ncdef));break;}
				numdam=50+(int)(Math.random()*25)+10*(ht.nummem+2);//a lot of people will die, but not all
			}
			else{//overwhelming defense
				// Beyond prop -1 the extra damage scales with how far the defense outweighs the
				// attack.
				numdam = 60+(int)(Math.random()*30*(-prop))+10*(ht.nummem+2);
			}//hurt hometeam and return that info
			for(int i=0;i<numdam;i++){
				hps[(int)(Math.random()*(ht.nummem+1))]--;
			}
			for(int i=0;i<=ht.nummem;i++){
				maxhps[i] -= hps[i];
			}
			list[etid].printRival();
			return new Update(tl.getIDs(w.tcode),xptemp,!allDead(hps),maxhps);
		}
		else{//infiltrate alliance headquarters
			mtype = 3;
			raidVnum = w.vnum;//write down for post-infil uncloaking
			int etid = w.vcode;
			//important thing is to make sure SOME attacker survived its infil role
			if(list[etid].teams[w.tcode][3]==0){
				H.pl("An enemy team failed to complete its mission to attack your defenses!");
				return new Update(null,0,true,null);
			}
			H.pl(list[w.vcode].rname+" has attacked your defenses!");
			int[] hd;//to get hds
			switch(w.target){
			case -2: hd = def.getMagic();break;
			case -1: hd = def.getGuards();break;
			// Any other target, including -3, is handled by the perimeter defenders.
			default: hd = def.getCovert();break;//for peri
			}
			int[] hps = new int[hd.length];
			int[] maxhps = new int[hd.length];
			for(int i=0;i<hd.length;i++){
				hps[i]=sl.getSoldier(hd[i]).hp;
				maxhps[i]=hps[i];//have this much life at the most
			}
			int d;//for damage (generic)
			time = list[etid].distance;
			double prop=0;//battle outcome - prop above 0.5 is easy
			switch(w.target){
			case -3:
				prop = (list[etid].teams[w.tcode][2] - def.peri()*1.0)/(list[etid].teams[w.tcode][2]+1);//assassination power against the perimeter security
				H.pl("Enemy Team #"+w.tcode+" from "+list[etid].rname+" has\n attempted to assassinate your investigation team!");break;
			case -2:
				prop = (list[etid].teams[w.tcode][1] - def.mag()*1.0)/(list[etid].teams[w.tcode][1]+1);//magic performance of spell team against magic defense
				H.pl("Enemy Team #"+w.tcode+" from "+list[etid].rname+" has\n cast massive destruction spells on the village!");break;
			case -1:
				prop = (list[etid].teams[w.tcode][0] - def.def()*1.0)/(list[etid].teams[w.tcode][0]+1);//defense - if you don't have it, you're screwed
				H.pl("Enemy Team #"+w.tcode+" from "+list[etid].rname+" has\n directly attacked your population!");break;
			}
			int xptemp = (int)(list[etid].rank*1000 + Math.random()*100);
			if(prop>0.5){//easy
				list[etid].damage(w.tcode,3);
				d = (int)(Math.random()*100.0+100+hd.length*5);
				// With no defenders there is nobody to hit, and Math.random()*0 would always pick
				// index 0 of an empty array.
				if(hd.length>0){//div0 prevention
					for(int i=0;i<d;i++){hps[(int)(Math.random()*hd.length)]--;}
				}//end if
				// Fewer defenders mean more home damage: 4 defenders give 25+50/5=35.
				homedmg=25+50/(hd.length+1);
			}
			else if(prop>0.2){
				list[etid].damage(w.tcode,10);
				d = (int)(Math.random()*75.0+75+hd.length*2);
				if(hd.length>0){//div0 prevention
					for(int i=0;i<d;i++){hps[(int)(Math.random()*hd.length)]--;}
				}//end if
				homedmg=5+30/(hd.length+1);
			}
			else if(prop>-0.2){
				list[etid].damage(w.tcode,20);
				d = (int)(Math.random()*35.0+35);
				if(hd.length>0){//div0 prevention
					for(int i=0;i<d;i++){hps[(int)(Math.random()*hd.length)]--;}
				}//end if
				homedmg=(int)(Math.random()*6);
			}
			else if(prop>-0.5){
				list[etid].damage(w.tcode,30);
				d = (int)(Math.random()*20.0+20);
				if(hd.length>0){//div0 prevention
					for(int i=0;i<d;i++){hps[(int)(Math.random()*hd.length)]--;}
				}//end if
			}
			else if(prop<-0.5){
				list[etid].damage(w.tcode,60);
				d = (int)(Math.random()*5.0+5);
				if(hd.length>0){//div0 prevention
					for(int i=0;i<d;i++){hps[(int)(Math.random()*hd.length)]--;}
				}//end if
			}
			for(int i=0;i<hd.length;i++){//then update the array max to get the damages real
				maxhps[i]-=hps[i];//subtract from maximum hp to get actual damage
			}//doesn't update def's actual team
			return new Update(hd,xptemp,!allDead(hps),maxhps);
		}//end of war mission type
	}
	
	/** One blow on a random living member of ht, counted in hps at that member's place in hid. */
	static void hitMember(int[] hps, int[] hid, Team ht){int v=ht.members[(int)(Math.random()*(ht.nummem+1))];for(int i=0;i<hid.length;i++){if(hid[i]==v){hps[i]--;}}}
	/**
	 * An empty hp array counts as all dead.
	 */
	public static boolean allDead(int []hp){for(int i=0;i<hp.length;i++){if(hp[i]>0){return false;}}return true;}
	
	//get vnums for attacks - needed for overall war menu
	public int[] getAllAttacks(){return wList.getAllAttacks();}
	
	//gets rnum for a given vnum to be displayed or to get life info
	//if not visible, return -1
	public int getRivalByVnum(int v){
		WarMission wm = wList.getMissionByVisible(v);
		if(wm==null){return -1;}//break errors
		int vt = wm.vcode;
		// Attacker missions store the rival as -(rival+1); this turns it back into an index.
		if(vt <0){vt = -1-vt;}//correct from negative to actual
		return vt;
	}
	//gets subterfuge power for one of the Team-Team operations
	public int getSub(int v){
		WarMission wm = wList.getMissionByVisible(v);
		int ret = 0;//subterfuge power!
		if(wm.tactics<0){ret = list[wm.vcode].teams[wm.tcode][2];}
		return ret;
	}
	//gets the attacker team id, or on an opposing team, the defender's id
	public int getTNum(int v){
		WarMission wm = wList.getMissionByVisible(v);
		return wm.tcode;
	}
	//gets the actual id of a visible ID mission
	public int getID(int v){
		return wList.getID(v);
	}
	
	//increase disp for a rival by a spy
	public void spiedOn(int t, double inc){//disp change
		// Unknown rivals are ignored so outside relations can change nothing the player hasn't
		// discovered.
		if(t<0 || t>=num || !knowns[t]){
			return;//error catching - permits having external relations unknown by the player
		}
		list[t].updateDisps(inc);
	}
	
	//display
	public void printAll(){
		for(int q=0;q<num;q++){
			if(knowns[q] && list[q]!=null && list[q].avgpower>0){
				H.p(q+": ");
				list[q].printRivalSummary();
			}
		}
	}
	
	public void printRival(int q){
		if(q<0 || q>=num || list[q]==null){return;}
		list[q].printRival();
	}
	
	public boolean virgin(){
		for(int q=0;q<num;q++){
			if(list[q]!=null){return false;}
		}//must pass everything!
		return true;//no problems yet
	}
	
	public boolean known(int q){
		for(int i=0;i<num;i++){
			// True only for an index in range that is already known.
			if(i==q && knowns[i]){return true;}
		}
		return false;
	}
	
	//new priorities for search vs train
	public void newPriorities(int loc, int more){
		// Negative values, or both zero, would give a negative share or divide by zero.
		if(loc<0 || more<0 || loc+more==0){
			H.pl("Invalid priorities!");
			return;}
		// The two proportions always sum to 1; priorities 3 and 1 give 0.75 and 0.25.
		propsearch=(1.0*loc)/(loc+more+0.0);
		propknow = (1.0*more)/(loc+more+0.0);
	}
	
	//access a single rival- rnum or id num is the i
	public Rival getRival(int q){
		if(q<0||q>=num){return null;}
		return list[q];
	}
	
	//returns name from i
	public String getName(int i){
		if(i<0||i>=num||!knowns[i]){return "the mystery house";}
		return list[i].rname;
	}
	//returns distance from i
	public int getTravelTime(int i){
		if(i<0||i>=num||!knowns[i]){return 0;}
		return list[i].distance;
	}
	//tracks any rival's team
	public void teamWatcher(int i,int s){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].addTeamWatcher(s);
	}
	//stop tracking any team
	public void removeWatcher(int i, int s){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].removeTeamWatcher(s);
	}
	//raises the rival's spy catching at the cost of its other defenses
	public void increaseSpyCatching(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		// Spy catching rises 25% while fdef and pdef drop 10% and mdef and cdef drop up to 10%.
		list[i].idef = (int)(list[i].idef*1.25);
		list[i].fdef *=0.9;
		list[i].pdef *=0.9;
		list[i].mdef *=(0.9+Math.random()*0.1);
		list[i].cdef *=(0.9+Math.random()*0.1);
	}
	
	public void sabCDef(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].cdef *=(0.8+Math.random()*0.2);
	}
	
	public void sabMDef(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].mdef *=(0.8+Math.random()*0.2);
	}
	
	public void sabInt(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].fdef *=(0.9+Math.random()*0.15);
		list[i].pdef *=(0.95+Math.random()*0.1);
		list[i].idef *=(0.95 + Math.random()*0.05);
		list[i].damageIDef(0.05);
	}
	//equipment sabotage
	public void sabEq(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].cdef *=(0.95 + Math.random()*0.05);
		list[i].mdef *=(0.95 + Math.random()*0.05);
		list[i].pdef *=(0.95 + Math.random()*0.05);//just the powers
		for(int q=0;q<list[i].numteams;q++){
			if(Math.random()>0.85){
				list[i].teams[q][0]*=(0.8+Math.random()*0.1);
			}
		}
	}
	
	public void sabWater(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].damageCDef(0.1);
		list[i].damageMDef(0.05);
		list[i].damageIDef(0.1);
		//random damage to hp
		list[i].hp -= (int)(Math.random()*Math.random()*20);
		for(int q=0;q<list[i].numteams;q++){
			if(Math.random()>0.85){
				list[i].damage(q,(int)(Math.random()*60));//high variance casualties
			}
		}
		// Water sabotage also makes the rival better at catching spies.
		increaseSpyCatching(i);//mildest
	}
	
	public boolean atWar(int i){
		if(i<0||i>=num||!knowns[i]){return false;}
		return list[i].atWar;
	}
	
	public void declareWar(int i){
		if(i<0||i>=num||!knowns[i]){return;}
		list[i].atWar=true;
	}
	
	public int getNum(){
		return num;
	}
	
	public int getRank(int i){
		if(i<0||i>=num){return -1;}
		return ranks[i];
	}
	
	//do a curse on the rivalry alliance
	public Update attackCurser(int rn, int tn, TeamList tl){
		Mission m = new Mission(list[rn]);
		if(m!=null && m.taken){
			if(Math.random()<0.5){return tl.missionTake(tn, m);}
		}
		return null;
	}
	//calculates points for the overall curse
	//others calculate the effects
	public void completeCurse(DemonicCurse dc){
		int numhits = 0;
		int ctar = dc.targetID;//get target rival's id
		if(!(list[ctar].testStillAlive())){
			H.pl("The rival has already been defeated!");
			return;
		}
		//else proceed with curse
		int effect = dc.attackpower - list[ctar].rank;//curse power remaining after the rival's rank
		while(effect>0){//to calculate numhits
			numhits++;
			H.p("The curse hits the target's ");
			int tareff = dc.getType();//targetted effect
			//strategy here: if power knocked has nothing, hit elsewhere
			if(tareff == 5 && list[ctar].idleTeamsLeft()==0){tareff=4+(int)(Math.random()*2)*2;}
			if(tareff == 6 && list[ctar].pdef<=0){
				if(list[ctar].cdef>0){tareff = 4;}
				else{tareff = 10;}
			}
			if(tareff==9 && Math.random()<0.3){tareff=8;}
			if(tareff==12 && list[ctar].idleTeamsLeft()==0){tareff=10+(int)(Math.random()*2);}
			if(tareff==10 && list[ctar].idef<=0){tareff=11;}
			if(tareff==7 && list[ctar].mdef<=0){tareff=8;}
			if(tareff==4 && list[ctar].cdef<=0){tareff=6;}
			switch(tareff){//hp dmging only for direct hits, otherwise longer term damage
			case 4: H.pl("troops!");
			// The defense keeps 75-85% and then loses 12000-31999 more; if that goes below zero it
			// is floored at 0 and the rival loses 0-4 hp.
			list[ctar].cdef = (int)(list[ctar].cdef*(0.75+Math.random()*0.1))-12000-(int)(Math.random()*20000);
			if(list[ctar].cdef<0){list[ctar].cdef = 0;list[ctar].hp -= (int)(Math.random()*5);}
			break;
			case 5: H.pl("team!");
			list[ctar].disappearRandomTeam();//unguarded
			break;
			case 6: H.pl("sentinels!");
			list[ctar].pdef = (int)(list[ctar].pdef*(0.75 + Math.random()*0.1))-12000-(int)(Math.random()*20000);
			if(list[ctar].pdef<0){list[ctar].pdef = 0;list[ctar].hp -= (int)(Math.random()*5);}
			break;
			case 7: H.pl("barrier!");
			list[ctar].mdef = (int)(list[ctar].mdef * (0.75 + Math.random()*0.1))-12000-(int)(Math.random()*20000);
			if(list[ctar].mdef<0){list[ctar].mdef = 0;list[ctar].hp -= (int)(Math.random()*5);}
			break;
			case 8: H.pl("walls!");
			sabEq(ctar);
			list[ctar].cdef-=(int)(Math.random()*40000+40000);//more nastiness
			if(list[ctar].cdef<0){list[ctar].cdef = 0;list[ctar].hp -= (int)(Math.random()*5);}
			break;
			case 9: H.pl("secrets!");
			list[ctar].updateDisps(0.2+Math.random()*0.2);
			//no loss of intel
			break;
			case 10: H.pl("spies!");
			list[ctar].idef = (int)(list[ctar].idef*(0.75+Math.random()*0.1))-12000-(int)(Math.random()*20000);
			if(list[ctar].idef<0){list[ctar].idef = 0;list[ctar].hp -= (int)(Math.random()*5);}break;
			case 11: H.pl("supplies!");sabEq(ctar);list[ctar].hp -= (int)(Math.random()*8)+8;
			break;
			case 12: H.pl("guides!");list[ctar].disappearRandomTeam();break;
			default: H.pl("mysteries");break;
			}
			// Higher ranks shed more effect per blow, so strong rivals take fewer hits.
			effect -= (int)(Math.random()*8)+8+list[ctar].rank+(int)(Math.random()*list[ctar].rank);//rank protects against further blows
		}
		if(numhits==0){H.pl("The curse was not sufficient in power to harm "+list[ctar].rname+"!");}
		else if(numhits==1){H.pl("A single blow of the curse has struck " + list[ctar].rname+"!");}
		else{H.pl("The curse struck "+numhits+" blows against "+list[ctar].rname+"!");}
		list[ctar].printRival();
	}
	//use for attack checking as well as whenever the rival changes too
	public boolean isValidTarget(int r){
		if(r<0 || r>=num || list[r]==null){return false;}
		if(list[r].testStillAlive()){return true;}
		return false;
	}
	//for loading purposes
	public RivalList(int n, String file){
		num=n;
		list = new Rival[num];
		ranks = new int[n];
		knowns = new boolean[n];
		String number = "";
		int ctr = 0;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		search=Num.toInt(number);//int 1
		number="";ctr++;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		knowledge=Num.toInt(number);//int 2
		number="";ctr++;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		toprank=Num.toInt(number);//int 3
		number="";ctr++;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		propsearch=Num.toDouble(number);//int 4
		number="";ctr++;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		propknow=Num.toDouble(number);//int 5
		number="";ctr++;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		nspies = Num.toInt(number);//int 6
		// Ten spare slots are left beyond the loaded spies so new ones can be added before the
		// arrays need to grow.
		espy = new int[nspies+10];//array 1
		pwr = new int[nspies+10];//array 2
		for(int i=0;i<=nspies;i++){
			number="";ctr++;
			while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
			espy[i]=Num.toInt(number);
			number="";ctr++;
			while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
			pwr[i]=Num.toInt(number);
		}
		// Everything after the last spy field belongs to the war list.
		wList = new WarList(file.substring(++ctr));//pass on the rest
	}
	//for loading only the parts actually known
	public void loadRival(int i, String file){//assumes the argument is a raw active rival
		if(i<0 || i>=num){return;}
		String number = "";
		int ctr = 0;
		while(Num.isNum(file.charAt(ctr))){number+=file.charAt(ctr++);}
		ranks[i]=Num.toInt(number);
		ctr++;
		// After the rank and one separator, a '1' flag means the rival is known and the whole
		// string is handed to Rival.
		if(file.charAt(ctr)=='1'){//existing rival
			knowns[i]=true;
			list[i] = new Rival(file);
		}
	}
	
	//for saving
	public String getAllData(){
		// Field order here must stay the same as in the loading constructor.
		String ret = "";
		ret +=search+" ";//int 1
		ret +=knowledge+" ";//int 2
		ret +=toprank+" ";//int 3
		ret +=Num.str(propsearch)+" ";//int 4
		ret +=Num.str(propknow)+" ";//int 5
		ret += nspies+" ";//int 6
		for(int i=0;i<=nspies;i++){//for the two spy arrays
			ret += espy[i]+" ";
			ret += pwr[i]+" ";
		}
		ret += wList.getAllData();
		return ret;
	}
	

}
