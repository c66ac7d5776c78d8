/**
 * The magical research team: its members and their power, what it has discovered, the one spell
 * it may be casting, and its part of the save file. Every count is a highest index; -1 is empty.
 */
public class Research {
	public int snum=-1, pnum=-1, anum=-1, bnum=-1, lnum=-1, gnum=-1;
	public int bhnum=-1, ainum=-1, asnum=-1, ldnum=-1, gdnum=-1, cdnum=-1, nteam=-1;
	public Soldier[] solds;		// spirit servant templates, summoned by category 1
	public Power[] powers;		// implantable powers, category 0
	public Artifact[] arts;		// spirit artifact designs, commissioned by category 2
	public Beast[] beasts;		// tameable beasts; their taming tools are built by category 3
	public LesserUndead[] lesser;	// necromancy tool designs, category 4
	public GreaterUndead[] greater;	// resurrection spells, category 5
	public BeastHarvest[] harvest;
	public AngelIcon[] icons;
	public AngelStatue[] statues;
	public LesserDemon[] dlesser;
	public GreaterDemon[] dgreater;
	public DemonicCurse[] curses;
	public AngelList angels;
	public SpellList splist;
	public ToolRecord trec;
	// Stock of icons, necromancy tools and beast taming tools; castreq is the magic*powerlevel a
	// necromancer needs for greater[i]. job[i] is the angel whose next Icon member i develops, or
	// -1 for general research.
	public int[] atools, ltools, btools, castreq, job;
	public int[][] time, cost;		// [category][index], categories as startSpell's
	public boolean casting;
	public int necronum=-1;
	public double propwn, propd, demb;
	public int angb;
	public int color;			// 0 none, 1 Black, 2 Red, 3 Blue, 4 Green, 5 White
	// The research threshold, in units of UNIT research points: once the points gathered reach it,
	// the month's discovery is certain. 1 gives quick, cheap discoveries; larger numbers give rarer
	// and stronger ones.
	public int threshold=1;
	public double points;		// research points gathered toward the next discovery
	public static final int UNIT = 100000;	// research points per threshold step and per power level
	public static final int PERDOLLAR = 20;	// research points one dollar of the budget buys

	private int[] team, tpow;		// member ids and their power (magic*powerlevel), 0..nteam
	private int castcat, castn, castx, castleft;	// the cast under way and the work it still needs
	private String rd;			// the line being parsed and the position in it
	private int at;

	/** A fresh research team for a new game: nothing known, nobody on the team. */
	public Research() {
		team = new int[10];
		tpow = new int[10];
		job = new int[10];
		allocate();
		initNewMagic(-1,-1,-1);
		initNewerMagic(-1,-1,-1);
		initNewestMagic(-1);
	}

	/** Reads the team line (getTeamData) and the counts line "snum pnum anum bnum lnum gnum". */
	public Research(String teamData, String counts, SoldierList sl) {
		read(teamData);
		nteam = ni();
		team = new int[nteam+10];
		tpow = new int[nteam+10];
		job = new int[nteam+10];
		for (int i = 0; i <= nteam; i++) {
			team[i] = ni();
			job[i] = -1;
			tpow[i] = power(sl.getSoldier(team[i]));
		}
		read(counts);
		snum = ni(); pnum = ni(); anum = ni(); bnum = ni(); lnum = ni(); gnum = ni();
		allocate();
	}

	private void allocate() {
		solds = new Soldier[snum+10];
		powers = new Power[pnum+10];
		arts = new Artifact[anum+10];
		beasts = new Beast[bnum+10];
		btools = new int[bnum+10];
		lesser = new LesserUndead[lnum+10];
		ltools = new int[lnum+10];
		greater = new GreaterUndead[gnum+10];
		castreq = new int[gnum+10];
		time = new int[13][0];
		cost = new int[13][0];
		int[] n = {pnum, snum, anum, bnum, lnum, gnum};
		for (int k = 0; k < 6; k++) {
			time[k] = new int[n[k]+10];
			cost[k] = new int[n[k]+10];
		}
		splist = new SpellList();
		trec = new ToolRecord();
		casting = false;
		necronum = -1;
	}

	private static int power(Soldier s) {
		return s == null ? 0 : s.magic*s.powerlevel;
	}

	/** Returns a, or a copy twice as long when index n does not fit. */
	private static <T> T[] fit(T[] a, int n) {
		return n < a.length ? a : java.util.Arrays.copyOf(a, 2*n+2);
	}
	private static int[] fit(int[] a, int n) {
		return n < a.length ? a : java.util.Arrays.copyOf(a, 2*n+2);
	}

	/** Sets the work and the money an item of a category takes, from its power level. */
	private void price(int cat, int i, int lvl) {
		time[cat] = fit(time[cat], i);
		cost[cat] = fit(cost[cat], i);
		time[cat][i] = 40000 + 40000*lvl;
		cost[cat][i] = 20000 + 25000*lvl;
	}

	// ------------------------------------------------------------------ discovery

	/** Makes one new item of a school (1..6, as Spell.getMagic) with the given power. */
	public void discover(int school, int power, PowerDirectory pd) {
		// The colour's own school is researched with 50% more power.
		if (school == color) power += power/2;
		if (power < 1) power = 1;
		double r = Math.random();
		switch (school) {
		case 1:
			if (!knows("Necromancy"))
				newPower(new Power(Math.min(2+power/5, 5), true), -1, 2, power, pd);
			else if (r < 0.6) {
				lnum++;
				lesser = fit(lesser, lnum);
				ltools = fit(ltools, lnum);
				lesser[lnum] = new LesserUndead(Math.min(power, 20));
				trec.addUndead();
				price(4, lnum, power);
				H.pl("The research team can now make the "+lesser[lnum].obj+" of the "+lesser[lnum].getName()+"!");
			}
			else {
				gnum++;
				greater = fit(greater, gnum);
				castreq = fit(castreq, gnum);
				greater[gnum] = new GreaterUndead(Math.min(power, 15));
				castreq[gnum] = 1000*Math.min(power, 15);
				price(5, gnum, power);
				H.pl("The research team has found a spell to raise the dead as a "+greater[gnum].getName()+"!");
			}
			break;
		case 2:
			int d = -1;
			for (int i = 0; i <= gdnum; i++)
				if (dgreater[i].availableCurse(Math.min(power, 19))) d = i;
			if (d > -1 && r < 0.3) {
				cdnum++;
				curses = fit(curses, cdnum);
				curses[cdnum] = new DemonicCurse(Math.min(power, 19), dgreater[d]);
				curses[cdnum].curseID = cdnum;
				curses[cdnum].demonID = d;
				dgreater[d].addCurse(cdnum);
				H.pl("The research team has found the curse "+curses[cdnum].getName()+" of "+dgreater[d].getName()+"!");
			}
			else if (r < 0.65) {
				ldnum++;
				dlesser = fit(dlesser, ldnum);
				dlesser[ldnum] = new LesserDemon(Math.min(power, 20));
				price(6, ldnum, power);
				H.pl("The research team can now summon the "+dlesser[ldnum].getName()+"!");
			}
			else {
				gdnum++;
				dgreater = fit(dgreater, gdnum);
				dgreater[gdnum] = new GreaterDemon(Math.min(power, 25));
				dgreater[gdnum].pwrid = pd.registerDemon(dgreater[gdnum], gdnum);
				price(7, gdnum, power);
				H.pl("The research team has contacted the greater demon "+dgreater[gdnum].getName()+"!");
			}
			break;
		case 3:
			// The school's first discovery is a spirit servant, so the team can summon at once.
			if (r < 0.6 || snum < 0) {
				snum++;
				solds = fit(solds, snum);
				solds[snum] = Minion.makeSoldier(Math.min(power, 30), Math.random() < 0.25);
				price(1, snum, power);
			}
			else if (pd.getSpiritPwr() < 0)
				newPower(new Power(Math.min(1+power/4, 8), false), -1, 7, power, pd);
			else {
				anum++;
				arts = fit(arts, anum);
				arts[anum] = new Artifact(anum, Math.min(10+2*power, 66));
				price(2, anum, power);
				H.pl("The research team can now bind a spirit into "+arts[anum].aname+"!");
			}
			break;
		case 4:
			if (bnum >= 0 && r < 0.4) {
				int b = (int)(Math.random()*(bnum+1));
				BeastHarvest bh = new BeastHarvest(Math.min(power, 20), beasts[b].eco);
				bhnum++;
				harvest = fit(harvest, bhnum);
				bh.id = bhnum;
				bh.beastid = b;
				harvest[bhnum] = bh;
				pd.registerHarvest(bh, bhnum);
				H.pl("The research team has learned to harvest the "+bh.getFullName()+"!");
			}
			else {
				Beast b = new Beast(Math.min(power, 30));
				bnum++;
				beasts = fit(beasts, bnum);
				btools = fit(btools, bnum);
				beasts[bnum] = b;
				price(3, bnum, power);
				pd.registerBeast(b, bnum);
				H.pl("The research team can now build tools to tame the "+b.getName()+"!");
				// A beast with pcode 0 can only be tamed by a soldier given its Mastery power.
				if (b.pcode == 0) {
					Power pw = new Power(b, Math.min(1+power/4, 8));
					newPower(pw, bnum, 2, power, pd);
					b.pcode = pnum;
					b.addPower(pw);
				}
			}
			break;
		case 5:
			// Angel tiers as AngelList.newAngel counts them.
			int p = Math.min(power, 10), tier = p <= 4 ? 1 : p <= 7 ? 2 : 3;
			if (angels.levelAvailable(tier) && (angels.annum < 0 || r < 0.5)) {
				Angel a = angels.newAngel(p);
				H.pl("The research team has identified the angel "+a.name+"!");
				addIcon(new AngelIcon(a, angels.annum, ainum+1), power);
			}
			else if (angels.annum >= 0 && angels.anyUnblooded(tier) && r < 0.75) {
				Angel a = angels.bloodRandomAngel(tier);
				pd.registerNephilim(a, angels.getIDByName(a.name));
				H.pl("The research team can now implant the blood of "+a.name+"!");
			}
			else if (angels.annum >= 0) {
				asnum++;
				statues = fit(statues, asnum);
				statues[asnum] = new AngelStatue(angels.getAngel(angels.getRandAngel()), Math.min(power, 12));
				price(9, asnum, power);
				H.pl("The research team can now build a "+statues[asnum].getName()+"!");
			}
			else H.pl("The research team found no angel to call upon.");
			break;
		default:
			int lvl = Math.min(1+power/4, 8);
			newPower(color >= 2 && r < 0.5 ? new Power(lvl, color) : new Power(lvl), -1, 2, power, pd);
		}
	}

	private boolean knows(String pname) {
		for (int i = 0; i <= pnum; i++)
			if (powers[i].pname.equals(pname)) return true;
		return false;
	}

	private void newPower(Power pw, int beast, int ptype, int lvl, PowerDirectory pd) {
		pnum++;
		powers = fit(powers, pnum);
		powers[pnum] = pw;
		pw.pwrid = pd.registerPower(pw, pnum, beast, ptype);
		price(0, pnum, lvl);
		H.pl("The research team can now implant the power of "+pw.pname+"!");
	}

	private void addIcon(AngelIcon ic, int lvl) {
		ainum++;
		icons = fit(icons, ainum);
		atools = fit(atools, ainum);
		ic.iconid = ainum;
		icons[ainum] = ic;
		price(8, ainum, lvl);
		H.pl("The research team can now build the Icon of "+ic.ang.name+"!");
	}

	// ------------------------------------------------------------------ days and months

	/** One day of the team's work; returns the money spent on research that day. */
	public int day(GameState gs) {
		Money m = gs.getMoney();
		int pow = 0;
		// Members developing Icons give their power to that angel instead.
		for (int i = 0; i <= nteam; i++)
			if (job[i] >= 0 && job[i] <= angels.annum)
				angels.anlist[job[i]].respts += tpow[i];
			else pow += tpow[i];
		// Casts were paid for when they began, so casting days cost nothing more.
		if (casting) {
			castleft -= pow;
			if (castleft <= 0)
				complete(gs);
			return 0;
		}
		if (m.limit > -1)
			pow = Math.min(pow, m.limit*PERDOLLAR);
		else pow = pow*m.perc/100;
		points += pow;
		return (pow+PERDOLLAR-1)/PERDOLLAR;
	}

	/** Applies the effect of the finished cast and releases the soldier or team it held. */
	private void complete(GameState gs) {
		SoldierList sl = gs.getSoldierList();
		TeamList tl = gs.getTeamList();
		casting = false;
		int n = castn, x = castx;
		switch (castcat) {
		case 0:
			sl.addPower(x, powers[n]);
			if (powers[n].pname.equals("Necromancy")) {
				sl.makeNecro(x);
				trec.addNecro(x);
			}
			if (isForBeast(n) >= 0)
				sl.getSoldier(x).beast = -2-isForBeast(n);
			H.pl(sl.getName(x)+" now has the power of "+powers[n].pname+"!");
			break;
		case 1:
			H.pl("The spirit "+sl.getName(sl.addSoldier(solds[n]))+" has been summoned and bound!");
			break;
		case 2:
			Artifact d = arts[n];
			Artifact a = new Artifact(d.cb, d.mb, d.sb, d.seed, d.aname, n, "nobody", -1);
			int sp = sl.addSoldier(Minion.makeGreater(a));
			a.seed = -3-sp;
			gs.getArtifactList().newArtifact(a);
			H.pl("The spirit artifact "+a.aname+" has been made!");
			break;
		case 3:
			btools[n]++;
			H.pl("A tool to tame the "+beasts[n].getName()+" has been built!");
			break;
		case 4:
			ltools[n]++;
			H.pl("A "+lesser[n].obj+" of the "+lesser[n].getName()+" has been made!");
			break;
		case 5:
			H.pl(sl.getName(x)+" has risen as a "+greater[n].getName()+"!");
			sl.makeUndead(x, greater[n]);
			if (greater[n].nec) trec.addNecro(x);
			necronum = -1;
			break;
		case 6:
			H.pl("The "+sl.getName(sl.addSoldier(dlesser[n].generateDemon()))+" has been summoned!");
			break;
		case 7:
			sl.addPower(x, dgreater[n].investDemon(sl.getSoldier(x), x));
			H.pl(dgreater[n].getName()+" has been invested in "+sl.getName(x)+"!");
			break;
		case 8:
			atools[n]++;
			H.pl("An Icon of "+icons[n].ang.name+" has been built!");
			break;
		case 9:
			gs.getDefenses().addStatue(statues[n]);
			H.pl("The "+statues[n].getName()+" has been raised!");
			break;
		case 10:
			sl.addAngelBlood(x, angels.getAngel(n), gs.getPowerDirectory().getNephNum(n));
			H.pl(sl.getName(x)+" has become a Nephilim of "+angels.getName(n)+"!");
			break;
		case 11:
			curses[n].tools += x;
			H.pl("The "+curses[n].implement+" implements are ready!");
			break;
		default:
			harvest[n].raw -= x;
			harvest[n].tools += x;
			H.pl(x+" of the "+harvest[n].getFullName()+" prepared!");
		}
		if (castcat == 0 || castcat == 7 || castcat == 10) {
			if (tl.whichTeam(x) > -1)
				tl.finished(tl.whichTeam(x));
			else sl.SoldierOffTeam(x);
		}
	}

	/** The month's end: the inspiration roll and the active spells. */
	public void month(GameState gs) {
		PowerDirectory pd = gs.getPowerDirectory();
		int sp = splist.activeSpell();
		if (sp >= 0) {
			// An active complete spell takes the month's points until its research is done.
			Spell s = splist.spells[sp];
			if (points >= s.complete) {
				points -= s.complete;
				H.pl("The research team has completed the "+s.getName()+"!");
				discover(s.type, (s.power+splist.getBonuses(s.type))/UNIT, pd);
				splist.removeSpell(splist.activeSpell());
			}
			else {
				s.complete -= (int)points;
				points = 0;
			}
		}
		else if (points > 0 && (points >= threshold*(double)UNIT || Math.random()*threshold*UNIT < points)) {
			int school = color == 0 ? (int)(Math.random()*6)+1 : new Spell().schoolForColor(color);
			H.pl("Inspiration has struck the research team!");
			discover(school, (int)(points+splist.getBonuses(school))/UNIT, pd);
			points = 0;
		}
		// Angels whose Nephilim gathered enough for one improvement get a better Icon.
		for (int a = 0; a <= angels.annum; a++) {
			Angel an = angels.anlist[a];
			int top = -1;
			for (int i = 0; i <= ainum; i++)
				if (icons[i].angelid == a) top = i;
			if (top < 0 || an.respts < 25000*an.power || an.topicon >= an.getLevel()*2)
				continue;
			AngelIcon improved = icons[top].generateImprovement(an.respts);
			an.respts = 0;
			if (improved == null) {
				H.pl("No better Icon of "+an.name+" can be made.");
				for (int i = 0; i <= nteam; i++)
					if (job[i] == a) job[i] = -1;
			}
			else {
				angels.setIcon(a, an.topicon+1);
				addIcon(improved, an.power+an.topicon);
			}
		}
	}

	public void startSpell(int n, int category, int targetOrCount) {
		casting = true;
		castcat = category;
		castn = n;
		castx = targetOrCount;
		if (category == 10) castleft = angels.getBloodTime(n);
		else if (category == 11) castleft = curses[n].time*targetOrCount;
		else if (category == 12) castleft = harvest[n].time*targetOrCount;
		else castleft = time[category][n];
	}

	// ------------------------------------------------------------------ stock and team

	public boolean anyIcons() {
		for (int i = 0; i <= ainum; i++)
			if (atools[i] > 0) return true;
		return false;
	}
	public boolean anyHarvestTools() {
		for (int i = 0; i <= bhnum; i++)
			if (harvest[i].tools > 0) return true;
		return false;
	}
	public boolean anyRawHarvestTools() {
		for (int i = 0; i <= bhnum; i++)
			if (harvest[i].raw > 0) return true;
		return false;
	}
	public boolean anyUndeadTools() {
		for (int i = 0; i <= lnum; i++)
			if (ltools[i] > 0) return true;
		return false;
	}
	public boolean anyBeastTools() {
		for (int i = 0; i <= bnum; i++)
			if (btools[i] > 0) return true;
		return false;
	}
	/** Nephilim have rank -8. */
	public boolean anyNephilimOnResearch(SoldierList sl, PowerDirectory pd) {
		for (int i = 0; i <= nteam; i++)
			if (sl.getSoldier(team[i]) != null && sl.getSoldier(team[i]).rank == -8) return true;
		return false;
	}
	/** Greater demons not yet invested in anyone. */
	public int numGreaterReady() {
		int n = 0;
		for (int i = 0; i <= gdnum; i++)
			if (dgreater[i].vicid == -1) n++;
		return n;
	}
	/** Invested demons that are not active and have casts left. */
	public int numActivateReady() {
		int n = 0;
		for (int i = 0; i <= gdnum; i++)
			if (dgreater[i].vicid > -1 && !dgreater[i].active && dgreater[i].numcasts > 0) n++;
		return n;
	}

	private int member(int s) {
		for (int i = 0; i <= nteam; i++)
			if (team[i] == s) return i;
		return -1;
	}
	public boolean isOnTeam(int s) {
		return s >= 0 && member(s) > -1;
	}
	public void addResearcher(int s, Soldier so) {
		if (isOnTeam(s)) return;
		nteam++;
		team = fit(team, nteam);
		tpow = fit(tpow, nteam);
		job = fit(job, nteam);
		team[nteam] = s;
		tpow[nteam] = power(so);
		job[nteam] = -1;
	}
	public void removeResearcher(int s) {
		int m = member(s);
		if (m < 0) return;
		if (casting && castcat == 5 && s == necronum) {
			H.pl("The necromancer casting the spell cannot leave the research team!");
			return;
		}
		for (int j = m; j < nteam; j++) {
			team[j] = team[j+1];
			tpow[j] = tpow[j+1];
			job[j] = job[j+1];
		}
		nteam--;
	}
	public void updateResearcher(int s, int pow) {
		int m = member(s);
		if (m > -1) tpow[m] = pow;
	}
	/** Recomputes every member's power; dead or inactive members leave the team. */
	public void updateResearchers(SoldierList sl) {
		for (int i = nteam; i >= 0; i--) {
			Soldier s = sl.getSoldier(team[i]);
			if (s == null || s.hp <= 0 || !s.active) removeResearcher(team[i]);
			else tpow[i] = power(s);
		}
	}
	public int[] getResearchers() {
		return java.util.Arrays.copyOf(team, nteam+1);
	}

	// ------------------------------------------------------------------ loading

	public void saveSetColor(int c) {
		color = c;
	}
	/** Saves below vnum 2 carry no times for beasts, lesser and greater undead. */
	public void generateTimes() {
		for (int i = 0; i <= bnum; i++) price(3, i, beasts[i].pseed/500);
		for (int i = 0; i <= lnum; i++) price(4, i, lesser[i].getPower()/500);
		for (int i = 0; i <= gnum; i++) price(5, i, greater[i].pbonus/500);
	}
	public void initNewMagic(int ang, int aic, int ast) {
		angels = new AngelList(ang);
		ainum = aic;
		asnum = ast;
		icons = new AngelIcon[aic+10];
		statues = new AngelStatue[ast+10];
		atools = new int[aic+10];
		time[8] = new int[aic+10];
		cost[8] = new int[aic+10];
		time[9] = new int[ast+10];
		cost[9] = new int[ast+10];
	}
	public void initNewerMagic(int ld, int gd, int cd) {
		ldnum = ld;
		gdnum = gd;
		cdnum = cd;
		dlesser = new LesserDemon[ld+10];
		dgreater = new GreaterDemon[gd+10];
		curses = new DemonicCurse[cd+10];
		time[6] = new int[ld+10];
		cost[6] = new int[ld+10];
		time[7] = new int[gd+10];
		cost[7] = new int[gd+10];
	}
	public void initNewestMagic(int nh) {
		bhnum = nh;
		harvest = new BeastHarvest[nh+10];
		for (int i = 0; i <= nh; i++)
			harvest[i] = new BeastHarvest();
	}
	/** The icon's id and Angel are not saved, so they are set here. */
	public void loadIcons() {
		for (int i = 0; i <= ainum; i++) {
			icons[i].iconid = i;
			icons[i].addAngelData(angels.getAngel(icons[i].angelid));
		}
	}
	public void loadIconData(String rest, int i) {
		read(rest);
		time[8][i] = ni(); cost[8][i] = ni(); atools[i] = ni();
	}
	public void loadStatueData(String rest, int i) {
		read(rest);
		time[9][i] = ni(); cost[9][i] = ni();
	}
	public void loadLesserDemonData(String rest, int i) {
		read(rest);
		time[6][i] = ni(); cost[6][i] = ni();
	}
	public void loadGreaterDemonData(String rest, int i) {
		read(rest);
		time[7][i] = ni(); cost[7][i] = ni();
	}
	/** all is getAllData's line, rec the tool record, hunt the beast taming tools. */
	public void loadData(String all, String rec, String hunt, boolean v2) {
		read(all);
		points = ni(); threshold = ni(); casting = ni() == 1;
		castcat = ni(); castn = ni(); castx = ni(); castleft = ni(); necronum = ni();
		trec = new ToolRecord(rec);
		read(hunt);
		for (int i = 0; i <= bnum; i++) btools[i] = ni();
	}
	public void loadSoldierData(String line, boolean v4) {
		read(line);
		int k = ni();
		String sn = ns(), cn = ns();
		int pl = ni(), c = ni(), m = ni(), s = ni(), hp = ni(), med = ni();
		solds[k] = new Soldier(sn, cn, -1, 0, false, pl, 0, c, m, s, hp, hp, true, null, true, med, 0);
		rowPrice(1, k);
	}
	public void loadPowerData(String line, boolean v4) {
		read(line);
		int k = ni();
		String pn = ns();
		int c = ni(), m = ni(), s = ni(), th = ni(), id = ni();
		powers[k] = new Power(pn, c, m, s, th, Num.toDouble(word()), v4 ? id : 0);
		rowPrice(0, k);
	}
	public void loadArtifactData(String line) {
		arts[Num.toInt(line.substring(0, line.indexOf(' ')))] = new Artifact(line);
		read(line);
		int k = ni();
		ni(); ni(); ni(); ni(); ns(); ns(); ni(); ni();
		rowPrice(2, k);
	}
	public void loadBeastData(String line, boolean v2, boolean v4) {
		read(line);
		int k = ni();
		Beast b = new Beast();
		b.bname = ns(); b.aname = ns(); b.lname = ns();
		b.pcode = ni(); b.pwrn = ni(); b.num = ni(); b.minc = ni(); b.minm = ni(); b.mins = ni();
		b.pseed = ni(); b.cseed = ni(); b.mseed = ni(); b.sseed = ni(); b.hseed = ni(); b.tracker = ni();
		if (v2) rowPrice(3, k);
		b.eco = v4 ? ni() : BeastHarvest.getEco(b.aname);
		beasts[k] = b;
	}
	public void loadLesserData(String line, boolean v2) {
		read(line);
		int k = ni();
		lesser[k] = new LesserUndead(line.substring(at+1));
		at += 1+lesser[k].getData().length();
		ltools[k] = ni();
		if (v2) rowPrice(4, k);
	}
	public void loadGreaterData(String line, boolean v2) {
		read(line);
		int k = ni();
		GreaterUndead g = new GreaterUndead();
		g.utype = ns(); g.adj = ns();
		g.pbonus = ni(); g.cbonus = ni(); g.mbonus = ni(); g.sbonus = ni(); g.hbonus = ni();
		g.preq = ni(); g.creq = ni(); g.mreq = ni(); g.sreq = ni(); g.nec = ni() == 1;
		castreq[k] = ni();
		greater[k] = g;
		if (v2) rowPrice(5, k);
	}
	private void rowPrice(int cat, int k) {
		time[cat][k] = ni();
		cost[cat][k] = ni();
	}

	private void read(String line) {
		rd = line;
		at = 0;
	}
	/** The next number on the line being read, skipping the blanks before it. */
	private String word() {
		while (at < rd.length() && rd.charAt(at) == ' ') at++;
		String n = "";
		while (at < rd.length() && Num.isNum(rd.charAt(at))) n += rd.charAt(at++);
		return n;
	}
	private int ni() {
		return Num.toInt(word());
	}
	/** A string written with its length in front, as str writes it. */
	private String ns() {
		int n = ni();
		at++;
		String s = rd.substring(at, at+n);
		at += n;
		return s;
	}

	// ------------------------------------------------------------------ saving

	private static String str(String s) {
		return (""+s).length()+" "+s+" ";
	}
	private String timeCost(int cat, int i) {
		return " "+time[cat][i]+" "+cost[cat][i];
	}
	public String getTeamData() {
		String ret = nteam+" ";
		for (int i = 0; i <= nteam; i++) ret += team[i]+" ";
		return ret;
	}
	/** Points are written whole, so no number here takes exponent form. */
	public String getAllData() {
		return (int)points+" "+threshold+" "+(casting ? 1 : 0)+" "+castcat+" "+castn+" "+castx+" "+castleft+" "+necronum+" ";
	}
	public String getRecData() {
		return trec.getData();
	}
	public String getHuntData() {
		String ret = "";
		for (int i = 0; i <= bnum; i++) ret += btools[i]+" ";
		return ret;
	}
	public String getSoldierData(int i) {
		Soldier s = solds[i];
		return str(s.sname)+str(s.cname)+s.powerlevel+" "+s.combat+" "+s.magic+" "+s.subtlety+" "+s.maxhp+" "+s.medskill+timeCost(1, i);
	}
	/** percent lies in 0.4..1.0, 0 or -2, so it never takes exponent form. */
	public String getPowerData(int i) {
		Power p = powers[i];
		return str(p.pname)+p.cbonus+" "+p.mbonus+" "+p.sbonus+" "+p.toughness+" "+p.pwrid+" "+p.percent+timeCost(0, i);
	}
	public String getArtifactData(int i) {
		Artifact a = arts[i];
		return a.seed+" "+a.cb+" "+a.mb+" "+a.sb+" "+str(a.aname)+str(a.hname)+a.holderID+(a.lost ? " 1" : " 0")+timeCost(2, i);
	}
	public String getBeastData(int i) {
		Beast b = beasts[i];
		return str(b.bname)+str(b.aname)+str(b.lname)+b.pcode+" "+b.pwrn+" "+b.num+" "+b.minc+" "+b.minm+" "+b.mins+" "
				+b.pseed+" "+b.cseed+" "+b.mseed+" "+b.sseed+" "+b.hseed+" "+b.tracker+timeCost(3, i)+" "+b.eco;
	}
	public String getLesserData(int i) {
		return lesser[i].getData()+" "+ltools[i]+timeCost(4, i);
	}
	public String getGreaterData(int i) {
		GreaterUndead g = greater[i];
		return str(g.utype)+str(g.adj)+g.pbonus+" "+g.cbonus+" "+g.mbonus+" "+g.sbonus+" "+g.hbonus+" "
				+g.preq+" "+g.creq+" "+g.mreq+" "+g.sreq+(g.nec ? " 1 " : " 0 ")+castreq[i]+timeCost(5, i);
	}

	// ------------------------------------------------------------------ menus

	public void displayAvailableForPower(int p, SoldierList sl, TeamList tl, boolean inclTeams) {
		listEligible(p, -1, sl, tl, inclTeams);
	}
	public void displayAvailableForNephilim(SoldierList sl, TeamList tl, boolean inclTeams, int angel) {
		listEligible(-1, angel, sl, tl, inclTeams);
	}
	private void listEligible(int p, int angel, SoldierList sl, TeamList tl, boolean inclTeams) {
		sl.printHeader();
		for (int i = 0; i < sl.num(); i++)
			if ((inclTeams || tl.whichTeam(i) == -1) && (angel < 0 ? availableForPower(p, sl.getSoldier(i), i, tl, true)
					: availableForNephilim(sl.getSoldier(i), i, tl, angel)))
				sl.printSoldier(i);
	}
	/** A living human soldier, idle or on a team that is not on a mission. */
	private boolean free(Soldier s, int sid, TeamList tl) {
		int t = tl.whichTeam(sid);
		return s != null && s.rank >= 0 && s.active && s.hp > 0 && !(s.onteam && (t == -1 || !tl.isAvailable(t)));
	}
	/** The rules whose reasons SpellManagement.implantPower prints, in its order. */
	public boolean availableForPower(int p, Soldier s, int sid, TeamList tl, boolean inclTeams) {
		if (!free(s, sid, tl) || s.pwr > 0 || (!inclTeams && tl.whichTeam(sid) > -1))
			return false;
		return s.beast < 0 || (isForBeast(p) < 0 && s.clan != -2 && !powers[p].pname.equals("Necromancy"));
	}
	public boolean availableForNephilim(Soldier s, int sid, TeamList tl, int angel) {
		return free(s, sid, tl) && s.beast < 0 && s.pwr <= 0 && s.powerlevel >= angels.getAngel(angel).minpow;
	}
	public void printPowers() {
		if (pnum < 0) H.pl("No special powers have been discovered.");
		for (int i = 0; i <= pnum; i++) {
			H.p(i+": ");
			powers[i].print();
			H.pl("   Cost: $"+cost[0][i]+"  Time: "+time[0][i]+(isForBeast(i) >= 0 ? "  (to tame the "+beasts[isForBeast(i)].getName()+")" : ""));
		}
	}
	public void printLesser() {
		for (int i = 0; i <= lnum; i++) {
			lesser[i].printSummary(i);
			H.pl("   "+ltools[i]+" "+lesser[i].obj+"s in stock. Cost: $"+cost[4][i]+"  Time: "+time[4][i]);
		}
	}
	public void printHarvest() {
		for (int i = 0; i <= bhnum; i++)
			H.pl(i+": "+harvest[i].getFullName()+"  raw: "+harvest[i].raw+"  cost each: $"+harvest[i].cost+"  time each: "+harvest[i].time);
	}
	public void printPossessedHarvest() {
		for (int i = 0; i <= bhnum; i++)
			if (harvest[i].tools > 0)
				H.pl(i+": "+harvest[i].getFullName()+" ("+harvest[i].tools+" prepared)");
	}
	/** tl is not needed to list the curses. */
	public void printCurses(TeamList tl) {
		for (int i = 0; i <= cdnum; i++) {
			H.p(i+": ");
			curses[i].printLine();
			curses[i].printMats();
		}
	}
	/** Icons grouped by angel, each row with its own index. */
	public void displayIconsInOrder() {
		AngelIcon.printhead();
		for (int a = 0; a <= angels.annum; a++)
			for (int i = 0; i <= ainum; i++)
				if (icons[i].angelid == a)
					icons[i].println(cost[8][i], time[8][i], atools[i]);
	}
	public int isForBeast(int p) {
		for (int i = 0; i <= bnum; i++)
			if (beasts[i].pcode == p) return i;
		return -1;
	}
	/** The harvest is prepared, the soldier has not had it, and no cast holds the soldier. */
	public boolean isEligibleHarvest(int sol, int bh) {
		return bh >= 0 && bh <= bhnum && harvest[bh].tools > 0 && !harvest[bh].containSold(sol)
				&& !(casting && castx == sol && (castcat == 0 || castcat == 5 || castcat == 7 || castcat == 10));
	}
	public void addSoldHarvest(int sol, int bh) {
		harvest[bh].addSold(sol);
	}
}
