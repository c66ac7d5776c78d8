/**
 * Holds cash and the month's ledger figures, recomputes payroll from the soldier list by rank, and
 * turns the figures into right-aligned strings for the printed report. newMonth settles the month
 * by applying income, payroll, research and hospital costs to cash, then moves income into lastmo
 * and clears paydays. audit refreshes payroll and strings and prints the ledger; displayCosts
 * prints the payroll breakdown and budget settings. Payroll counts only active soldiers with hp of
 * at least 1, except in the constructor, which ignores hp.
 */
public class Money{

    public int cash;
    public int totalpay;
    /**
     * Mission income for the current month; newMonth adds it to cash and totalever and resets it
     * to 0.
     */
    public int paydays;
    public int lastmo;
    public int proj;
    public int totalever;
    /**
     * Fixed daily research budget, or -1 when research uses the percentage in perc.
     */
    public int limit;
    public int perc;
    /**
     * Research and hospital costs charged at the last newMonth, used by the projection and the
     * report.
     */
    public int lastmores;
    public int lastmohos;
    /**
     * These six strings share one width set by updateStrings and go stale until it runs again.
     */
    public String curr;
    public String monthly;
    public String gains;
    public String next;
    public String resmoney;
    public String hosmoney;

    public Money(int starting, SoldierList sl){
	cash=starting;
	totalpay=0;
	paydays=0;
	lastmo=0;
	totalever=0;
	limit=-1;
	perc=0;
	lastmores=0;
	lastmohos=0;
	// Only active soldiers at ranks 0-10 are paid here; any other rank adds nothing.
	for(int i=0;i<sl.num();i++){
	    if(sl.getSoldier(i)==null || sl.getSoldier(i).active==false) continue;
	    switch(sl.getSoldier(i).rank){
	    default : break;
	    case 0 : totalpay+=50; break;
	    case 1 : totalpay+=200; break;
	    case 2 : totalpay+=500; break;
	    case 3 : totalpay+=1000; break;
	    case 4 : totalpay+=1800; break;
	    case 5 : totalpay+=3000; break;
	    case 6 : totalpay+=1500; break;
	    case 7 : totalpay+=2000; break;
	    case 8 : totalpay+=3000; break;
	    case 9 : totalpay+=4000; break;
	    case 10 : totalpay+=5000; break;
	    }
	}
	updateStrings(false);
    }

    /**
     * A non-negative l selects a fixed budget and zeros perc; otherwise p is clamped to 0-100,
     * e.g. 150 becomes 100.
     */
    public void updateResearch(int l,int p){
	if(l>-1){
	    limit=l;
	    perc=0;
	}
	else{
	    limit=-1;
	    if(p>100) p=100;
	    if(p<0) p=0;
	    perc=p;
	}
    }

    public void updateStrings(boolean castingspell){
	// Projection is cash + pending mission income - payroll - last month's hospital cost, minus
	// research too unless castingspell is true. Example: 1000+500-700-200, less 100 research, gives 500.
	proj=cash+paydays-totalpay-lastmohos;
	if(!castingspell){
	    proj-=lastmores;
	}
	// Width is the longest of the six numbers but at least 7, e.g. cash 12345678 widens every
	// column to 8.
	int numspaces=7;
	String tmp=""+cash;
	if(tmp.length()>numspaces) numspaces=tmp.length();
	tmp=""+totalpay;
	if(tmp.length()>numspaces) numspaces=tmp.length();
	tmp=""+lastmo;
	if(tmp.length()>numspaces) numspaces=tmp.length();
	tmp=""+proj;
	if(tmp.length()>numspaces) numspaces=tmp.length();
	tmp=""+lastmores;
	if(tmp.length()>numspaces) numspaces=tmp.length();
	tmp=""+lastmohos;
	if(tmp.length()>numspaces) numspaces=tmp.length();

	curr=stringConverter(cash,numspaces);
	monthly=stringConverter(totalpay,numspaces);
	gains=stringConverter(lastmo,numspaces);
	next=stringConverter(proj,numspaces);
	resmoney=stringConverter(lastmores,numspaces);
	hosmoney=stringConverter(lastmohos,numspaces);
    }

    /**
     * Left-pads with spaces to width ns, e.g. 42 at width 7 gets five spaces; a longer number
     * comes back unchanged.
     */
    public static String stringConverter(int tobeconv,int ns){
	String fillin=Integer.toString(tobeconv);
	for(int q=fillin.length();q<ns;q++) fillin=" "+fillin;
	return fillin;
    }

    public void audit(SoldierList sl,boolean castingspell){
	// Unlike the constructor, soldiers with hp below 1 are left off the payroll.
	totalpay=0;
	for(int i=0;i<sl.num();i++){
	    if(sl.getSoldier(i)==null || sl.getSoldier(i).hp<1 || sl.getSoldier(i).active==false) continue;
	    switch(sl.getSoldier(i).rank){
	    default : break;
	    case 0 : totalpay+=50; break;
	    case 1 : totalpay+=200; break;
	    case 2 : totalpay+=500; break;
	    case 3 : totalpay+=1000; break;
	    case 4 : totalpay+=1800; break;
	    case 5 : totalpay+=3000; break;
	    case 6 : totalpay+=1500; break;
	    case 7 : totalpay+=2000; break;
	    case 8 : totalpay+=3000; break;
	    case 9 : totalpay+=4000; break;
	    case 10 : totalpay+=5000; break;
	    }
	}
    	updateStrings(castingspell);

    	H.pl("\nLedger Balance at start of month:       $"+curr);
    	H.pl("Money spent on soldier payroll:         $"+monthly);
    	H.pl("Money spent on research last month:     $"+resmoney);
    	H.pl("Money spent on hospital last month:     $"+hosmoney);
    	H.pl("Money earned from missions last month:  $"+gains);
    	H.pl("Projected Budget next month:            $"+next);
    }

    public int newMonth(SoldierList sl,int resspent,int hosspent){
	totalpay=0;
	for(int i=0;i<sl.num();i++){
	    if(sl.getSoldier(i)==null || sl.getSoldier(i).hp<1 || sl.getSoldier(i).active==false) continue;
	    switch(sl.getSoldier(i).rank){
	    default : break;
	    case 0 : totalpay+=50; break;
	    case 1 : totalpay+=200; break;
	    case 2 : totalpay+=500; break;
	    case 3 : totalpay+=1000; break;
	    case 4 : totalpay+=1800; break;
	    case 5 : totalpay+=3000; break;
	    case 6 : totalpay+=1500; break;
	    case 7 : totalpay+=2000; break;
	    case 8 : totalpay+=3000; break;
	    case 9 : totalpay+=4000; break;
	    case 10 : totalpay+=5000; break;
	    }
	}
	totalever+=paydays;
	lastmores=resspent;
	lastmohos=hosspent;
	// Example: cash 2000, no income, payroll 1250, research 300, hospital 100 leaves 350; the
	// costs are stored first so the next projection and report use them.
	cash=cash+paydays-totalpay-lastmores-lastmohos;
	// Income moves to lastmo and paydays restarts at 0, so it is counted only once.
	lastmo=paydays;
	paydays=0;
	return cash;
    }

    public void displayCosts(SoldierList sl,int numdays,int hosl){
	int numtr=0;
	int numsq=0;
	int numso=0;
	int numkn=0;
	int numcap=0;
	int numl=0;
	int numlead=0;
	int numin=0;
	int nummed=0;
	int numdoc=0;
	int numsurg=0;
	// Tallies each rank alongside the same payroll sum newMonth uses; rank 10 is printed last, on
	// the Leader line.
	totalpay=0;
	for(int i=0;i<sl.num();i++){
	    if(sl.getSoldier(i)==null || sl.getSoldier(i).hp<1 || sl.getSoldier(i).active==false) continue;
	    switch(sl.getSoldier(i).rank){
	    default : break;
	    case 0 : numtr++;totalpay+=50; break;
	    case 1 : numsq++;totalpay+=200; break;
	    case 2 : numso++;totalpay+=500; break;
	    case 3 : numkn++;totalpay+=1000; break;
	    case 4 : numcap++;totalpay+=1800; break;
	    case 5 : numl++;totalpay+=3000; break;
	    case 6 : numin++;totalpay+=1500; break;
	    case 7 : nummed++;totalpay+=2000; break;
	    case 8 : numdoc++;totalpay+=3000; break;
	    case 9 : numsurg++;totalpay+=4000; break;
	    case 10 : numlead++;totalpay+=5000; break;
	    }
	}
	H.pl("\n"+numtr+" Trainees at $50 stipend per month");
	H.pl(numsq+" Squires at $200 stipend per month");
	H.pl(numso+" Soldiers at $500 stipend per month");
	H.pl(numkn+" Knights at $1000 stipend per month");
	H.pl(numcap+" Captains at $1800 stipend per month");
	H.pl(numl+" Lords at $3000 stipend per month");
	H.pl(numin+" Interns at $1500 stipend per month");
	H.pl(nummed+" Medics at $2000 stipend per month");
	H.pl(numdoc+" Doctors at $3000 stipend per month");
	H.pl(numsurg+" Surgeons at $4000 stipend per month");
	H.pl(numlead+" Leader at $5000 stipend per month");
	H.pl("Total payroll expenses = $"+totalpay);
	H.p("Total research budget: ");
	// A fixed budget is shown as numdays times the daily limit, e.g. 30 days at 200 gives $6000.
	if(limit>-1) H.pl("$"+(numdays*limit)+" this month");
	else H.pl(perc+"% of research capacity");
	H.pl("Hospital spending limit per Soldier per day: "+hosl);
    }

}
