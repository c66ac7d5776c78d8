/**
 * Holds pending team assignments as three parallel arrays of mission code, team and days left,
 * with num the index of the last entry (-1 when empty). add appends, doubling the arrays when
 * full. nextDay counts every entry down by a day, then returns and removes those that reach 0. The
 * query methods scan entries 0 through num. Besides mission numbers, mid holds negative codes such
 * as -60, -70 and -75 that several methods test for.
 */
public class Pending{

    private int[] mid=new int[10];//mission ID number
    private int[] team=new int[10];//team number
    private int[] time=new int[10];//days left
    private int num=-1;

    public void add(int mn,int tn,int mt){
 	num++;
	if(num==mid.length){
	    int[] temp1=new int[2*num];
	    int[] temp2=new int[2*num];
	    int[] temp3=new int[2*num];
	    for(int i=0;i<num;i++){
		temp1[i]=mid[i];
		temp2[i]=team[i];
		temp3[i]=time[i];
	    }
	    mid=temp1;
	    team=temp2;
	    time=temp3;
	}
	mid[num]=mn;
	team[num]=tn;
	time[num]=mt;
    }

    public boolean isOnMission(int tn){
	for(int i=0;i<=num;i++){
	    if(team[i]==tn) return true;
	}
	return false;
    }

    public boolean isTaken(int mn){
	for(int i=0;i<=num;i++){
	    if(mid[i]==mn) return true;
	}
	return false;
    }

    public boolean notTaken(int tn){
	for(int i=0;i<=num;i++){
	    if(mid[i]==-70 && team[i]==tn) return false;
	}
	return true;
    }

    public int numMission(int tn){
	for(int i=0;i<=num;i++){
	    if(team[i]==tn) return mid[i];
	}
	// -11 means the team has no entry.
	return -11;
    }

    /**
     * True when the team has no entry or all of its entries carry code -60, -70 or -75.
     */
    public boolean isStillIdling(int tn){
	for(int i=0;i<=num;i++){
	    if(team[i]==tn && mid[i]!=-70 && mid[i]!=-60 && mid[i]!=-75) return false;
	}
	return true;
    }

    public void updateHosMissions(){
	for(int i=0;i<=num;i++){
	    if(mid[i]==-1 || mid[i]==-2) mid[i]=-75;
	}
    }

    public void removeDef(int[] tns){
	if(tns==null) return;
	for(int i=0;i<tns.length;i++){
	    for(int j=0;j<=num;j++){
		if(tns[i]==team[j] && mid[j]==-60){
		    H.pl("TEAM #"+tns[i]+" removed from defense for hospital attendance!");
		    for(int k=j;k<num;k++){
			mid[k]=mid[k+1];
			team[k]=team[k+1];
			time[k]=time[k+1];
		    }
		    num--;
		}
	    }
	}
    }

    /**
     * Returns expired entries as flat mission/team pairs, e.g. two expiring entries give
     * {m1,t1,m2,t2}; the later loops shift the remaining entries down over them and reduce num by
     * that count.
     */
    public int[] nextDay(){
	int ctr=0;
	for(int i=0;i<=num;i++){
	    time[i]--;
	    if(time[i]<=0) ctr++;
	}

	int[] ret=new int[ctr*2];
	int retc=0;
	for(int i=0;i<=num;i++){
	    if(time[i]<=0){
		ret[retc++]=mid[i];
		ret[retc++]=team[i];
	    }
	}
	    
	for(int q=0;q<ctr;q++){
	    for(int i=0;i<num;i++){
		if(time[i]<=0){
		    for(int j=i;j<num;j++){
			mid[j]=mid[j+1];
			team[j]=team[j+1];
			time[j]=time[j+1];
		    }
		}
	    }
	}
	num-=ctr;
	return ret;
    }
    
    public int[][] getAll(){
	int[][] ret=new int[num+1][3];
	for(int i=0;i<=num;i++){
	    ret[i][0]=mid[i];
	    ret[i][1]=team[i];
	    ret[i][2]=time[i];
	}
	return ret;
    }

    public int numMatch(int q){
	int ret=0;
	for(int i=0;i<=num;i++){
	    if(mid[i]==q) ret++;
	}
	return ret;
    }

    public int timeLeft(int q){
	for(int i=0;i<=num;i++){
	    if(mid[i]==q) return time[i];
	}
	return -1;
    }

    public int teamTimeLeft(int q){
	for(int i=0;i<=num;i++){
	    if(team[i]==q) return time[i];
	}
	return -1;
    }

    /**
     * Rebuilds the arrays with room for ten more entries, keeping order and dropping every entry
     * for team t.
     */
    public void scrubTeam(int t){
	int ctr=0;
	int[] tmp1=new int[num+10];
	int[] tmp2=new int[num+10];
	int[] tmp3=new int[num+10];
	for(int i=0;i<=num;i++){
	    if(team[i]==t) continue;
	    tmp1[ctr]=mid[i];
	    tmp2[ctr]=team[i];
	    tmp3[ctr]=time[i];
	    ctr++;
	}
	mid=tmp1;
	team=tmp2;
	time=tmp3;
	num=ctr-1;
    }

}
