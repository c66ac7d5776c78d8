/**
 * Bonuses cb, mb, sb, hb and hp go to a holder; cr, mr, sr and hr are the stats needed to use it.
 * An hr of 0 marks an icon without healing.
 */
public class AngelIcon {
    public int angelid, iconid, cb,mb,sb,hb,hp,cr,mr,sr,hr;
    public Angel ang;

    public AngelIcon() {
    }

    public AngelIcon(Angel angel,int ai,int ii) {
	angelid = ai;
	iconid = ii;
	ang = angel;
	generateIcon();
    }

    public Artifact getArt() {
	// -1 - iconid keeps the artifact id negative for any non-negative iconid: icon 0 gives -1,
	// icon 3 gives -4.
	return new Artifact(cb,mb,sb,angelid,"Icon of " + ang.name,-1 - iconid,"null",0);
    }

    public AngelIcon(int ai,int ii,Angel a,int ncb,int nmb,int nsb,int nhb,int nhp,int ncr,int nmr,int nsr,int nhr) {
	angelid = ai;
	iconid = ii;
	ang = a;
	cb = ncb;
	mb = nmb;
	sb = nsb;
	hb = nhb;
	hp = nhp;
	cr = ncr;
	mr = nmr;
	sr = nsr;
	hr = nhr;
    }

    public int iconPower() {
	return cb + mb + sb + hb;
    }
    
    public void generateIcon() {
	//power/scope boosts
	int tp = ang.getLevel();//tot power
	// The divisor tp+1 stays above zero even at level 0; the random term adds 0 or 1.
	if (ang.com > 0)
	    cb = (ang.com*ang.power)/(tp+1) + (int)(Math.random()*2);//power/scope
	else cb = 0;
	if (ang.mag > 0)
	    mb = (ang.mag*ang.power)/(tp+1) + (int)(Math.random()*2);//power/scope
	else mb = 0;
	if (ang.sub > 0)
	    sb = (ang.sub*ang.power)/(tp+1) + (int)(Math.random()*2);//power/scope
	else sb = 0;
	// This divides by 2*tp, so a healing angel must have getLevel() above zero.
	if (ang.heal > 0)
	    hb = (ang.heal*ang.power)/(2*tp) + 1;//power/scope
	else hb = 0;

	// Level 3 gives hp -7.
	hp = -2*ang.getLevel() - 1;//each level is worth 2 hp points, at least 1
	
	//requirements for use
	if (ang.com > 0)
	    cr = ang.com*(ang.power/2+8)/tp + 5 + (int)(Math.random()*3);
	else cr = ang.power/2 + 5 + (int)(Math.random()*3);
	// Requirements for used scopes divide by tp as well; the random term adds 0 to 2.
	if (ang.mag > 0)
	    mr = ang.mag*(ang.power/2+8)/tp + 5 + (int)(Math.random()*3);
	else mr = ang.power/2 + 5 + (int)(Math.random()*3);
	if (ang.sub > 0)
	    sr = ang.sub*(ang.power/2+8)/tp + 5 + (int)(Math.random()*3);
	else sr = ang.power/2 + 5 + (int)(Math.random()*3);
	//tough to improve and loads of requirements - balanced by better icon bonuses
	if (ang.heal > 0)
	    hr = ang.heal*(ang.power+2)/tp + 4 + (int)(Math.random()*3);
	else hr = 0;

	//more generation of first level to be unique
	for (int i = 0; i < ang.power*1.4; i++) {
	    // The loop runs ceil(power*1.4) times, e.g. 7 at power 5, adding one requirement point per
	    // pass. Each branch draws a fresh number, so a healing angel spreads points evenly over
	    // hr, cr, mr and sr, and otherwise cr, mr and sr get a third each.
	    if ((ang.heal > 0) && (Math.random()<.25)) hr++;
	    else if (Math.random()<.3333) cr++;
	    else if (Math.random()<.5) mr++;
	    else sr++;
	}
    }

    //determines if no further improvement is worth generating
    public boolean isFinalIcon() {
	//all requirements already below 15
	if ((cr < 15) && (mr < 15) &&
	    (sr < 15) && (hr < 15)) {
	    if ((cr > 1) && (mr > 1) && (sr > 1)) {
		//one more bad condition - if the icon has hit it's max health, improvements suck
		if (hp < -3*ang.power) return true;
		//one more check - if final effect is too small, then improvements stink
		if (cb+mb+sb+2*hb+hp/2 < ang.power*2+2) return false;
		
		//final only once every requirement is at its icon minimum
		if ((cr <= getComMin()) &&
		    (mr <= getMagMin()) &&
		    (sr <= getSubMin()) &&
		    (hr <= getHealMin()))
		    return true;
		return false;
	    }
	    return true;
	} else return false;
    }

    //improves a given icon
    public AngelIcon generateImprovement(int respts) {
	// Returns null when no improvement is generated, which ends the loop in main.
	if (isFinalIcon()) return null;//fail

	// Research points buy whole improvements: at power 4 each costs 100000, so 120000 buys one and
	// less than 100000 buys none, leaving only the hp drop. Power must be nonzero.
	int iter = (respts)/(25000*ang.power); //number of improvements
	// hp falls once per call by iter*(power/6) plus 1 or 2, e.g. power 7 with 2 improvements loses
	// 3 or 4.
	int ncb = cb,nmb = mb,nsb = sb,nhb = hb,
	    ncr = cr,nmr = mr,nsr = sr,nhr = hr,
	    nhp = hp - iter*(ang.power/6) - (int)(Math.random()*2+1);
	for (int i = 0; i < iter; i++) {
	    int bonuses = (ang.power-2)/3 + 5;//power 3 = 5 points, power 6 = 6 points, power 9 = 7 points, etc... 
	    //add a fixed improvement for each scope
	    if (ang.com > 0) {
		ncb+= ang.com;
		// Each used scope takes its fixed share from the budget; if the scopes exceed it, no
		// random points follow.
		bonuses -= ang.com;
	    }
	    if (ang.mag > 0) {
		nmb+= ang.mag;
		bonuses -= ang.mag;
	    }
	    if (ang.sub > 0) {
		nsb+= ang.sub;
		bonuses -= ang.sub;
	    }
	    if (ang.heal > 0) {
		nhb+= ang.heal;
		bonuses -= ang.heal;
	    }
	    //randomly improve the rest
	    while (bonuses > 0) {
		bonuses--;
		// Fresh draws give roughly 30% each to ncb, nmb and nsb and 10% to nhb; a healing point
		// costs two from the budget.
		if (Math.random()<.3) ncb++;
		else if (Math.random()<.43) nmb++;
		else if (Math.random()<.75) nsb++;
		else { nhb++; bonuses--;}//one less healing bonus
	    }
		
	    // Each fixed reduction below uses one point of this budget of 4 + level + 0..2.
	    int reqs = (4+ang.getLevel() + (int)(Math.random()*3));
	    //lower each requirement still above its minimum
	    if (ncr > getComMin()) {
		ncr--;
		reqs--;
	    }
	    if (nmr > getMagMin()) {
		nmr--;
		reqs--;
	    }
	    if (nsr > getSubMin()) {
		nsr--;
		reqs--;
	    }
	    if (nhr > getHealMin()) {
		nhr--;
		reqs--;
	    }
	    //randomly improve the rest
	    while (reqs > 0) {
		reqs--;
		// Fresh draws give each requirement about a quarter of the remaining points.
		if (Math.random()<.25) ncr--;
		else if (Math.random()<.333) nmr--;
		else if (Math.random()<.5) nsr--;
		else nhr--;
	    }

	    // Clamping keeps requirements non-negative and returns hr to 0 for icons without healing.
	    if (ncr < 0) ncr = 0;
	    if (nmr < 0) nmr = 0;
	    if (nsr < 0) nsr = 0;
	    if (nhr < 0) nhr = 0;
	}

	//return new icon, based on improvements from this one
	return new AngelIcon(angelid,-1,ang,ncb,nmb,nsb,nhb,nhp,ncr,nmr,nsr,nhr);
    }

    public int getComMin() {
	// An unused scope still needs power/2+2, e.g. 4 at power 4; a used scope of 1 at power 4 needs
	// 2+1+2 = 5.
	if (ang.com == 0) return ang.power/2+2;
	return 2*ang.com+ang.power/3+2;
    }
    public int getMagMin() {
	if (ang.mag == 0) return ang.power/2+2;
	return 2*ang.mag+ang.power/3+2;
    }
    public int getSubMin() {
	if (ang.sub == 0) return ang.power/2+2;
	return 2*ang.sub+ang.power/3+2;
    }
    public int getHealMin() {
	// Zero keeps the heal requirement at 0 for angels without healing.
	if (ang.heal == 0) return 0;
	return 2*ang.heal+ang.power/3+2;
    }


    /**
     * Demo: powers 4, 7 and 10 are improved repeatedly, with a larger budget each round, until
     * generateImprovement returns null.
     */
    public static void main(String args[]) {
	//loop for each digit of a angel
	for (int x = 1; x <= 3; x++) {
	    Angel a = new Angel(x);
	    a.power = 3*x+1;//test various power
	    H.pl("ANGEL: " + a.printPowers());
	    printhead();
	    AngelIcon ai = new AngelIcon(a,0,1);
	    int ctr = 1;
	    do {
		ai.iconid = ctr++;
		ai.println(100,100,1);
		ai = ai.generateImprovement(120000*x);
	    } while (ai != null);
	}
    }

    public void print(int icost,int itime,int atools) {
	H.pl(iconid + ": Icon of " + ang.rank + " " + ang.name + " with scope of " + ang.scope + ", minimum power " + ang.minpow);
	H.p("COM: +" + cb + " MAG: +" + mb + " SUB: +" + sb);
	if (hb > 0) H.p(" HEAL: +" + hb);
	H.pl(" HP: " + hp);
	H.p("Requirement for use: C" + cr + " M" + mr + " S" + sr);
	if (hr > 0) H.p(" H" + hr);
	H.pl("\nCost of construction: $" + icost + "  Time of construction: " + itime + " (" + atools + " available)");
    }

    public static void printhead() {
	H.pl("ID# RANK & NAME         STAT BOOSTS     REQUIREMENT    COST($)      TIME  NUM  ");
	H.pl("--- --------------     C  M  S  H  HP   C  M  S  H     -------   -------  ---  ");
    }

    public void println(int icost,int itime,int atools) {
	H.p(iconid + ":");
	// Pads the id and colon to four characters, as in "5:  " and "42: ".
	if (iconid <= 9) H.p(" ");
	if (iconid <= 99) H.p(" ");
	// Power above 9 or below 0 falls to ARC.
	switch (ang.power) {
	case 0:
	case 1:
	case 2: H.p("SER"); break;
	case 3: H.p("CHE"); break;
	case 4: H.p("THR"); break;
	case 5: H.p("DOM"); break;
	case 6: H.p("VIR"); break;
	case 7: H.p("POW"); break;
	case 8:
	case 9: H.p("PRI"); break;
	default: H.p("ARC"); break;
	}
	H.p(" " + ang.name);
	for (int i = ang.name.length(); i<15; i++)
	    H.p(" ");
	H.p(cb);
	if (cb <= 9) H.p("  ");
	else H.p(" ");
	H.p(mb);
	if (mb <= 9) H.p("  ");
	else H.p(" ");
	H.p(sb);
	if (sb <= 9) H.p("  ");
	else H.p(" ");
	// The healing columns show x unless hr is positive.
	if (hr > 0)
	    H.p(hb);
	else
	    H.p("x");
	if (hb <= 9) H.p("  ");
	else H.p(" ");
	H.p(hp);
	// For negative hp, -9 to -1 take two characters and lower values three.
	if (hp >= -9)
	    H.p("   ");
	else
	    H.p("  ");

	H.p(cr);
	if (cr <= 9) H.p("  ");
	else H.p(" ");
	H.p(mr);
	if (mr <= 9) H.p("  ");
	else H.p(" ");
	H.p(sr);
	if (sr <= 9) H.p("  ");
	else H.p(" ");
	if (hr > 0)
	    H.p(hr);
	else
	    H.p("x");
	if (hr <= 9) H.p("  ");
	else H.p(" ");

	//cost of creation
	String printstr = icost + "";
	// Right-aligns cost and time in ten columns and the count in five; longer values are not cut.
	for (int i = printstr.length(); i < 10; i++)
	    printstr = " " + printstr;
	H.p(printstr);

	//time for creation
	printstr = itime + "";
	for (int i = printstr.length(); i < 10; i++)
	    printstr = " " + printstr;
	H.p(printstr);

	//units available for creation
	printstr = atools + "";
	for (int i = printstr.length(); i < 5; i++)
	    printstr = " " + printstr;
	H.pl(printstr);
    }

    //***********************************FILE IO*****************************************
    
    public String getData() {
	// Field order must match loadData; iconid and the Angel are not saved.
	return angelid + " " + cb + " " + mb + " " + sb + " " + hb + " " + hp + " " + cr + " " + mr + " " + sr + " " + hr;
    }

    /**
     * Each field is read up to the first character Num.isNum rejects and exactly one separator is
     * skipped, so every field, hr included, needs one following character. The rest of the string
     * is returned so several icons can be read in turn; ang must then be set through addAngelData.
     */
    public String loadData(String file) {
	//angelid/ai, cb, mb, sb, hb, hp, cr, mr, sr, hr
	String temp = file, number = "";
	int ctr = 0;
	//get first data point
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	angelid = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	cb = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	mb = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	sb = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	hb = Num.toInt(number);
	//next data point (hp)
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	hp = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	cr = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	mr = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	sr = Num.toInt(number);
	//next data point
	number = ""; ctr++;
	while (Num.isNum(temp.charAt(ctr))) number += temp.charAt(ctr++);
	hr = Num.toInt(number);
	//leave a space (to break between icons)
	return temp.substring(++ctr);
    }

    public void addAngelData(Angel angel) {
	ang = angel;
    }
}
