/**
 * Staff slots hold soldier indices into a SoldierList, with -1 meaning the post is empty.
 */
public class Academy {
    public int chief,weapon,drill,spell,battle,spy,coach[];
    public int numcoaches,cbonus,mbonus,sbonus;
    //accumulated bonuses since the last graduation
    public int acc, acm, acs;

    public int diff;

    public Academy() {
	chief = -1;
	weapon = drill = spell = battle = spy = chief;
	// numcoaches is the index of the last coach, not a count, so -1 means no coaches and loops run
	// to <= numcoaches.
	numcoaches = -1;
	coach = new int[10];
	acc = 0;
	acm = 0;
	acs = 0;
	diff = 0;
    }

    //adds a coach to the list
    public void addCoach(int nc) {
	// Doubles capacity on overflow: adding the eleventh coach makes numcoaches 10 and the array 20
	// long.
	if (++numcoaches >= coach.length) {
	    int tempc[] = new int[2*numcoaches];
	    for (int i = 0; i < numcoaches; i++)
		tempc[i] = coach[i];
	    coach = tempc;
	}
	coach[numcoaches] = nc;
    }

    //removes a coach from the list (if soldier is there)
    public void removeCoach(int rc) {
	// Shifting down keeps coaches packed in 0..numcoaches; an absent soldier leaves the list
	// unchanged.
	for (int i = 0; i <= numcoaches; i++)
	    if (coach[i] == rc) {
		//shift them all down and reduce numcoaches
		for (int j = i; j < numcoaches; j++)
		    coach[j] = coach[j+1];
		numcoaches--;
	    }
    }

    //checks if soldier is a coach
    public boolean isCoach(int soldier) {
	for (int i = 0; i <= numcoaches; i++)
	    if (coach[i] == soldier)
		return true;
	return false;
    }

    //checks if soldier is on Academy staff
    public boolean isOnStaff(int soldier) {
	if ((soldier == chief) || (soldier == weapon) ||
	    (soldier == drill) || (soldier == spell) ||
	    (soldier == spy) ||  (soldier == battle))
	    return true;
	return isCoach(soldier);
    }

    public void printCoaches(SoldierList sl) {
	if (numcoaches != -1) {
	    H.pl("All Coaches at the Academy:");
	    sl.printHeader();
	    for (int i = 0; i <= numcoaches; i++)
		sl.printSoldier(coach[i]);
	} else
	    H.pl("There are no coaches at the academy.");
    }


    public void printHeads(SoldierList sl) {
	if ((chief == -1) && (weapon == -1) &&
	    (drill == -1) && (battle == -1) &&
	    (spell == -1) && (spy == -1))
	    H.pl("There are no head instructors assigned!");
	else {
	    H.pl("All Head Instructors at the Academy:");
	    sl.printHeader();
	}
	sl.printSoldier(chief);
	sl.printSoldier(weapon);
	sl.printSoldier(drill);
	sl.printSoldier(spell);
	sl.printSoldier(battle);
	sl.printSoldier(spy);
	H.pl();
    }

    public void calculate(SoldierList sl,int np) {
	//temporary data for head instructors
	int chiefbonus = 0, weaponbonus = 0, drillbonus = 0;
	int spellbonus = 0, battlebonus = 0, spybonus = 0;

	if (chief > -1)
	    chiefbonus = sl.getSoldier(chief).getAcadCombined();
	if (weapon > -1)
	    weaponbonus = sl.getSoldier(weapon).getAcadCom() - sl.getSoldier(weapon).getAcadMag();
	if (drill > -1)
	    drillbonus = sl.getSoldier(drill).getAcadCom();
	if (spell > -1)
	    spellbonus = sl.getSoldier(spell).getAcadMag() - sl.getSoldier(spell).getAcadCom();
	if (battle > -1)
	    battlebonus = sl.getSoldier(battle).getAcadCom() + sl.getSoldier(battle).getAcadMag();
	if (spy > -1)
	    spybonus = sl.getSoldier(spy).getAcadSub();

	//weight all of the bonuses JUST SO
	cbonus = chiefbonus*2 + (3*weaponbonus+drillbonus+battlebonus);
	mbonus = chiefbonus*2 + (3*spellbonus+2*battlebonus);
	sbonus = chiefbonus*2 + (2*drillbonus+3*spybonus);

	//add coach bonus to all three bonuses, multiplied by sum of coach bonuses/1000!
	int sumcoach = 0;
	for (int i = 0; i <= numcoaches; i++)
	    sumcoach += sl.getSoldier(coach[i]).getAcadCombined();

	// Coaches both scale and add: cbonus 100 with sumcoach 200 becomes 100*1.2 + 200 = 320.
	cbonus = (int)(cbonus*(1+sumcoach*1.0/1000) + sumcoach);
	mbonus = (int)(mbonus*(1+sumcoach*1.0/1000) + sumcoach);
	sbonus = (int)(sbonus*(1+sumcoach*1.0/1000) + sumcoach);

	//factor in number of recruits - scaled down to 1/3rd at 60 recruits
	cbonus = (int)(cbonus * (30.0/(30+np)));
	mbonus = (int)(mbonus * (30.0/(30+np)));
	sbonus = (int)(sbonus * (30.0/(30+np)));
    }

    public void audit(SoldierList sl, int np) {
	// Recalculating first keeps the printout and the stored cbonus, mbonus and sbonus in step with
	// the current staff.
	calculate(sl,np);
	H.p("Difficulty Level: ");
	switch (diff) {
	case 0: H.pl("Very Easy"); break;
	case 1: H.pl("Standard"); break;
	case 2: H.pl("Rigorous"); break;
	case 3: H.pl("Extreme"); break;
	default: break;
	}
	H.pl("Chief Instructor: " + sl.getName(chief));
	H.pl("Weapons Master:   " + sl.getName(weapon));
	H.pl("Drill Sergeant:   " + sl.getName(drill));
	H.pl("Spellmaster:      " + sl.getName(spell));
	H.pl("Head Battlemage:  " + sl.getName(battle));
	H.pl("Head Spymaster:   " + sl.getName(spy) + "\n");
	printHeads(sl);
	printCoaches(sl);
	//formatted printout for 3 ints (5 spaces)
	String cstr = Integer.toString(cbonus), cadd = "";
	// Pads to five characters so the box border lines up; longer values push the border right.
	for (int i = cstr.length(); i < 5; i++) cadd += " ";
	String mstr = Integer.toString(mbonus), madd = "";
	for (int i = mstr.length(); i < 5; i++) madd += " ";
	String sstr = Integer.toString(sbonus), sadd = "";
	for (int i = sstr.length(); i < 5; i++) sadd += " ";
	H.pl("\n*******************************");
	H.pl("*Total Combat Rating:   " + cstr + cadd + " *");
	H.pl("*Total Magic Rating:    " + mstr + madd + " *");
	H.pl("*Total Subtlety Rating: " + sstr + sadd + " *");
	H.pl("*******************************");
	H.pl();

	H.p("Overall rating: ");
	int tot = cbonus + mbonus + sbonus;
	if (tot < 200)
	    H.pl("Inactive");
	else if (tot < 600)
	    H.pl("Poor");
	else if (tot < 1000)
	    H.pl("Fair");
	else if (tot < 2000)
	    H.pl("Good");
	else if (tot < 3000)
	    H.pl("Excellent");
	else
	    H.pl("Elite");
    }

    public void newMonth() {
	//add new cb values to accumulating cb data
	acc += cbonus;
	acm += mbonus;
	acs += sbonus;
    }

    //spits out the graduation probabilities
    public double[] grad() {
	double[] ret = new double[3];
	//sigmoid function - (max graduation rate)/(1+e^(-(x-5000)/3000)), where x is the accumulated value
	//(max graduation rate is 5 + difficulty level)
	ret[0] = (5 + diff)/(1+Math.exp(-1.0*(acc-5000)/3000));
	ret[1] = (5 + diff)/(1+Math.exp(-1.0*(acm-5000)/3000));
	ret[2] = (5 + diff)/(1+Math.exp(-1.0*(acs-5000)/3000));
	// Resetting here means each graduation starts a fresh accumulation, and a second call in a row
	// sees zeros.
	acc = 0;
	acm = 0;
	acs = 0;
	return ret;
    }

    public void setDiff(int level) {
	// Out-of-range levels are ignored, keeping diff within the four names audit prints.
	if ((level < 0) || (level > 3)) return;
	diff = level;
    }
}
