/**
 * Generates named powers that carry three stat bonuses (cbonus, mbonus, sbonus), a toughness value
 * and a percent, scaled by a level. The level-only constructor picks one of the three makeName
 * methods, and each one picks a name from a table, gives a small bonus tied to that name, then
 * shares a level-scaled pool of points among a primary, secondary and tertiary stat. A branch or a
 * div code decides which stat gets which share. Other constructors take stats from a Beast's
 * seeds, a color code or a necromancy flag, or copy fixed values. print formats a one-line
 * summary, and main samples levels 1 to 5.
 */
public class Power {
	
	public String pname;
	public int cbonus;
	public int mbonus;
	public int sbonus;
	
	/**
	 * The random constructors draw this from a sub-range of 0.4 to 1.0, while the Beast and
	 * attunement constructors set 0 and the stat-only constructor sets -2.
	 */
	public double percent;
	public int toughness;
	
	/**
	 * Only the two constructors that take an id assign this; every other constructor leaves it at
	 * 0.
	 */
	public int pwrid;
	
	
	/**
	 * Whether a Maximum power is chosen depends on the level: at lvl 3 or lower neither test can
	 * pass, because Math.random() is below 1. At lvl 4 the chance is 0.25, and at lvl 6 it is
	 * 1-(2/3)(1/2)=2/3. Otherwise 40% of powers go to Mastery and 60% go to Gift.
	 */
	public Power(int lvl) {
		pname = "";
		toughness = 0;
		if(lvl>2)
			percent = (Math.random()*0.3)+0.7; //0.7-1.0						powers start at 70%ish by level 3
		else
			percent = (Math.random()*0.6)+0.4; //0.4-1.0
		
		if(Math.random()*3 < lvl-5 || Math.random()*lvl>3) {
			makeNameMaximum(lvl);
			}
		else {
			if(Math.random()>0.6) {
				makeNameMastery(lvl);
				}
			else {makeNameGift(lvl);
				}
			}
		
		}
	
	/**
	 * Leaves pname empty, and sets percent to -2, outside the range the random constructors
	 * produce.
	 */
	public Power(int cb, int mb, int sb, int th, int id) {
		pname = "";
		cbonus = cb; mbonus=mb; sbonus=sb;
		percent = -2; toughness = th;
		pwrid = id;
		}
	
	/**
	 * Resets every bonus first, so it can be called again on an existing Power to reroll it. The
	 * adjective and noun each add one point to a stat, and some nouns add to prim so that the name
	 * bonus flows through the split below.
	 */
	public void makeNameGift(int lvl) {
		pname = "";
		int prim=0, sec=0, tert=0, totalpts;
		cbonus=0; mbonus=0; sbonus=0; toughness=0;
		int adj, noun;
		
		adj = (int)(Math.random()*12);				//ADJECTIVE
		switch(adj) {
		case 0: pname="Lightning "; mbonus++; break;
		case 1: pname="Perfect "; sbonus++; break;
		case 2: pname="Fiery "; mbonus++; break;
		case 3: pname="Mystic "; mbonus++; break;
		case 4: pname="Shadowy "; sbonus++; break;
		case 5: pname="Mighty "; cbonus++; break;
		case 6: if(Math.random()<0.5) { pname="Toxic "; } else { pname="Poison "; } cbonus++; break;
		case 7: pname="Evil "; sbonus++; break;
		case 8: pname="Cursed "; cbonus++; break;
		case 9: pname="Icy "; mbonus++; break;
		case 10: pname="Ghostly "; sbonus++; break;
		case 11: pname="Hungy "; cbonus++; break;
		default: pname="Ticklish "; break;
		}
		noun = (int)(Math.random()*14);				//NOUN
		switch(noun) {
		case 0: case 1: pname=pname.concat("Eyes"); sbonus++; break;
		case 2: pname=pname.concat("Mind"); mbonus++; break;
		case 3: pname=pname.concat("Spirit"); toughness++; break;
		case 4: pname=pname.concat("Breath"); prim++; break;
		case 5: pname=pname.concat("Soul"); prim++; break;
		case 6: if(Math.random()>0.666) { pname=pname.concat("Skin"); }
		        else { if(Math.random()>0.5) { pname=pname.concat("Flesh"); }
					   else { pname=pname.concat("Bones"); } } toughness++; break;
		case 7: pname=pname.concat("Aura"); prim++; break;
		case 8: pname=pname.concat("Will"); mbonus++; break;
		case 9: case 10: pname=pname.concat("Hands"); prim++; break;
		case 11: case 12: pname=pname.concat("Fists"); toughness++; break;
		case 13: pname=pname.concat("Arms"); cbonus++; break;
		default: pname=pname.concat("Toes"); break;
		}
		// The first lvl points always go to prim. Each of the other lvl points goes to sec with
		// chance 0.5, to prim with chance 0.15 and to tert with chance 0.35.
		totalpts = lvl*2;
		for(int i=0; i<lvl; i++) {
			prim++;totalpts--;
			}
		for(int i=0; i<totalpts; i++) {
			if(Math.random()>0.5) { sec++; }
			else {
				if(Math.random()>0.7) { prim++; }
				else { tert++; }
				}
			}
		// This always adds one more point, so the pool totals 2*lvl+1. For example, at lvl=3, prim
		// is 3, and random points sec, tert, sec give sec 2 and tert 1; tert is nonzero, so sec
		// becomes 3.
		if(tert==0) { tert++; }
		else { sec++; }
		// The first matching branch wins. noun>10 covers Fists and Arms, so Mighty Mind (adj 5,
		// noun 2) takes this branch and not the mind branch below.
		if(adj==5 || adj==6 || adj==7 || noun>10) {
			cbonus+=prim; toughness+=sec; mbonus+=tert; }
		else if(adj==3 || adj==4 || adj==10 || noun==2) {
			sbonus+=prim; mbonus+=sec; toughness+=tert; }
		else if(adj==9 || noun==8) {
			mbonus+=prim; sbonus+=sec; cbonus+=tert; }
		else if(adj==1 || noun==9) {
			sbonus+=prim; cbonus+=sec; toughness+=tert; }
		else {
			mbonus+=prim; cbonus+=sec; sbonus+=tert; }
		}
	
	/**
	 * Here div picks which stat takes prim, sec and tert, as the comments on each branch list. The
	 * value -1 means an even split.
	 */
	public void makeNameMaximum(int lvl) {
		int prim=0, sec=0, tert=0, totalpts, div=0;
		sbonus=0; cbonus=0; mbonus=0; toughness=0;
		int set;
		
		set = (int)(Math.random()*19);
		switch(set) {
		case 0:	pname="Shapeshifting"; sbonus++; div = 6; break;
		case 1: pname="Animal Shapeshifting"; sbonus++; div = 3; break;
		case 2: pname="Teleportation"; cbonus++; div=3; break;
		case 3: pname="Precognition"; sbonus++; div=4; break;
		case 4: pname="Starlight Magic"; mbonus++; div=1; break;
		case 5: pname="Sunfire Magic"; cbonus++; div=5; break;
		case 6:	pname="Moonlight Magic"; sbonus++; div=7; break;
		case 7:	pname="Gravity Mastery"; mbonus++; div=1; break;
		case 8:	pname="One For All"; cbonus++; div=2; break;
		case 9:	pname="Orogeny"; mbonus++; div=-1; break;
		case 10:pname="Sharingan"; cbonus++; div=-1; break;
		case 11:pname="Blood & Marrow Magic"; mbonus++; div=0; break;
		case 12:pname="Time Manipulation"; sbonus++; div=4; break;
		case 13:pname="Lycanthropy"; cbonus++; div=3; break;
		case 14:pname="Super Speed"; cbonus++; div=2; break;
		case 15:pname="Telepathy"; sbonus++; div=4; break;
		case 16:pname="Healing Factor"; toughness+=2; div=2; break;
		case 17:pname="All-Seeing Eye"; mbonus++; div=4; break;
		case 18:pname="Quantum Manipulation"; mbonus++; div=5; break;
		default: break;
		}
		
		// The pool is one larger than in makeNameGift: lvl+1 points go straight to prim, lvl are
		// random, and the tert step adds one, giving 2*lvl+2 in all.
		totalpts = (lvl*2)+1;
		// For the even split, each of the three bonuses gets totalpts/3 and toughness gets the
		// remainder. At lvl=3, totalpts is 7, giving 2 each and toughness +1. It returns before
		// the random split, so prim, sec and tert are never used.
		if(div==-1) {
			cbonus+=totalpts/3; mbonus+=totalpts/3; sbonus+=totalpts/3; toughness+=totalpts%3;
			return;
			}
		for(int i=0; i<lvl+1; i++) {
			prim++;totalpts--;
			}
		for(int i=0; i<totalpts; i++) {
			if(Math.random()>0.5) { sec++; }
			else {
				if(Math.random()>0.7) { prim++; }
				else { tert++; }
				}
			}
		if(tert==0) { tert++; }
		else { sec++; }
		
		if(div==0) {//0					com prim mag sec subtle tert
			cbonus+=prim; mbonus+=sec; sbonus+=tert;
			}
		else if(div==1) {//1				mag prim sub sec com tert
			mbonus+=prim; sbonus+=sec; cbonus+=tert;
			}
		else if(div==2) {//2				com prim tough sec subtle tert
			cbonus+=prim; toughness+=sec; sbonus+=tert;
			}
		else if(div==3) {//3				sub prim com sec tough tert
			sbonus+=prim; cbonus+=sec; toughness+=tert;
			}
		else if(div==4) {//4				sub prim mag sec com tert
			sbonus+=prim; mbonus+=sec; cbonus+=tert;
			}
		else if(div==5) {//5				mag prim com sec tough tert
			mbonus+=prim; cbonus+=sec; toughness+=tert;
			}
		else if(div==6) {//6				sub prim com sec mag tert
			sbonus+=prim; cbonus+=sec; mbonus+=tert;
			}
		else if(div==7) {//7				mag prim subtle sec com tert
			mbonus+=prim; sbonus+=sec; cbonus+=tert;
			}
		}
	
	/**
	 * Elemental is taken with chance 0.75, and the animal and blood branches get 0.125 each. Each
	 * table adds a name bonus and sets div, which the table at the end maps to stats differently
	 * from makeNameMaximum.
	 */
	public void makeNameMastery(int lvl) {
		int prim=0, sec=0, tert=0, totalpts, div=0;
		sbonus=0; cbonus=0; mbonus=0; toughness=0;
		int set;
		
		if(Math.random()>0.25) { //elemental
			pname="";
			boolean bend=false;
			set = (int)(Math.random()*32);
			switch(set) {
			case 0:	pname="Psychic"+pname; mbonus++; if(Math.random()>0.5) { div=2; } else { div=3; } break;
			case 1: pname="Animal"+pname; toughness++; if(Math.random()>0.5) { div=3; } else { div=0; } break;
			case 2:	pname="Lava"+pname; bend=true; cbonus++; if(Math.random()>0.5) { div=4; } else { div=5; } break;
			case 3:	pname="Forest"+pname; toughness++; if(Math.random()>0.5) { div=4; } else { div=3; } break;
			case 4:	pname="Fire"+pname; bend=true; cbonus++; if(Math.random()>0.5) { div=5; } else { div=4; } break;
			case 5:	pname="Earth"+pname; bend=true; toughness++; if(Math.random()>0.5) { div=3; } else { div=1; } break;
			case 6:	pname="Bone"+pname; toughness++; if(Math.random()>0.5) { div=5; } else { div=1; } break;
			case 7:	pname="Snake"+pname; sbonus++; if(Math.random()>0.5) { div=3; } else { div=7; } break;
			case 8:	pname="Sand"+pname; bend=true; mbonus++; if(Math.random()>0.5) { div=2; } else { div=3; } break;
			case 9:	pname="Stone"+pname; mbonus++; if(Math.random()>0.5) { div=1; } else { div=5; } break;
			case 10:pname="Water"+pname; bend=true; mbonus++; if(Math.random()>0.5) { div=0; } else { div=3; } break;
			case 11:pname="Darkness"+pname; cbonus++; if(Math.random()>0.5) { div=0; } else { div=3; } break;
			case 12:pname="Weather"+pname; cbonus++; if(Math.random()>0.5) { div=4; } else { div=5; } break;
			case 13:pname="Ice"+pname; mbonus++; bend=true; if(Math.random()>0.5) { div=4; } else { div=5; } break;
			case 14:pname="Crystal"+pname; mbonus++; if(Math.random()>0.5) { div=2; } else { div=4; } break;
			case 15:pname="Disguise"; sbonus++; if(Math.random()>0.5) { div=6; } else { div=0; } break;
			case 16:pname="Light"+pname; mbonus++; if(Math.random()>0.5) { div=2; } else { div=0; } break;
			case 17:pname="Insect"+pname; toughness++; div=1; break;
			case 18:pname="Blood"+pname; if(lvl>3) { bend=true; } mbonus++; if(Math.random()>0.5) { div=5; } else { div=4; } break;
			case 19:pname="Talon"+pname; cbonus++; if(Math.random()>0.5) { div=0; } else { div=1; } break;
			case 20:pname="Plasma"+pname; mbonus++; if(Math.random()>0.5) { div=3; } else { div=4; } break;
			case 21:pname="Sky"+pname; cbonus++; if(Math.random()>0.5) { div=5; } else { div=0; } break;
			case 22:pname="Air"+pname; bend=true; sbonus++; if(Math.random()>0.5) { div=0; } else { div=2; } break;
			case 23:pname="Plant"+pname; bend=true; mbonus++; if(Math.random()>0.5) { div=2; } else { div=0; } break;
			case 24:pname="Wood"+pname; toughness++; if(Math.random()>0.5) { div=4; } else { div=3; } break;
			case 25:pname="Shadow"+pname; sbonus++; if(Math.random()>0.5) { div=2; } else { div=1; } break;
			case 26:pname="Bird"+pname; sbonus++; if(Math.random()>0.5) { div=2; } else { div=4; } break;
			case 27:pname="Metal"+pname; bend=true; cbonus++; if(Math.random()>0.5) { div=7; } else { div=1; } break;
			case 28:pname="Wind"+pname; sbonus++; if(Math.random()>0.5) { div=2; } else { div=0; } break;
			case 29:pname="Lightning"+pname; bend=true; cbonus++; if(Math.random()>0.5) { div=4; } else { div=5; } break;
			case 30:pname="Magnet"+pname; cbonus++; if(Math.random()>0.5) { div=4; } else { div=5; } break;
			case 31:pname="Illusion"+pname; sbonus++; if(Math.random()>0.5) { div=2; } else { div=0; } break;
			default: break;
			}
			// Only names flagged bend can become one word, such as "Firebending", and only half
			// the time; all others get " Mastery". Blood sets the flag only above level 3.
			if(bend && Math.random()>0.5) { pname=pname+"bending"; }
			else { pname=pname+" Mastery"; }
			}
		else if(Math.random()<0.5) { //animal magic
			// The name starts as the suffix and each case prepends the animal, so case 0 gives
			// "Toad Magic". Cases 13 to 15 repeat Toad, Snake and Slug, so each of these has a
			// 2/16 chance against 1/16 for the rest.
			pname=" Magic";
			set = (int)(Math.random()*16);
			switch(set) {
			case 0:	case 13:pname="Toad"+pname;		cbonus++;	div=7;	break;
			case 1:	case 14:pname="Snake"+pname;	sbonus++;	div=6;	break;
			case 2: case 15:pname="Slug"+pname;	mbonus++;	div=4;	break;
			case 3: 		pname="Spider"+pname;	sbonus++;	div=6;	break;
			case 4: 		pname="Fox"+pname;		mbonus++;	div=3;	break;
			case 5: 		pname="Shark"+pname;	cbonus++;	div=1;	break;
			case 6: 		pname="Cat"+pname;		sbonus++;	div=2;	break;
			case 7: 		pname="Turtle"+pname;	cbonus++;	div=5;	break;
			case 8: 		pname="Scarab"+pname;	mbonus++;	div=5;	break;
			case 9: 		pname="Butterfly"+pname;sbonus++;	div=0;	break;
			case 10:		pname="Rat"+pname;		sbonus++;	div=6;	break;
			case 11:		pname="Crow"+pname;		sbonus++;	div=2;	break;
			case 12:		pname="Boar"+pname;		cbonus++;	div=5;	break;
			default: break;
			}
			}
		else { //blood magic
			pname=" Blood";
			set = (int)(Math.random()*16);
			switch(set) {
			case 0:		pname="Tiger"+pname;		sbonus++;	div=1;	break;
			case 1:		pname="Lion"+pname;			cbonus++;	div=1;	break;
			case 2:		pname="Demon"+pname;		mbonus++;	div=4;	break;
			case 3:		pname="Owl"+pname;			mbonus++;	div=7;	break;
			case 4:		pname="Fiery"+pname;		cbonus++;	div=3;	break;
			case 5:		pname="Spider"+pname;		mbonus++;	div=3;	break;
			case 6:		pname="Dragon"+pname;		cbonus++;	div=0;	break;
			case 7:		pname="Ogre"+pname;			toughness++;div=5;	break;
			case 8:		pname="Lightning"+pname;	mbonus++;	div=4;	break;
			case 9:		pname="Snake"+pname;		sbonus++;	div=2;	break;
			case 10:	pname="Eagle"+pname;		cbonus++;	div=1;	break;
			case 11:	pname="Venom"+pname;		toughness++;div=5;	break;
			case 12:	pname="Fox"+pname;			sbonus++;	div=2;	break;
			case 13:	pname="Witch"+pname;		mbonus++;	div=4;	break;
			case 14:	pname="Wolf"+pname;			cbonus++;	div=6;	break;
			case 15:	pname="Scorpion"+pname;		toughness++;div=1;	break;
			default: break;
			}
			}
		
		
		// The same 2*lvl+2 pool as makeNameMaximum, split by the random draw and the tert step.
		totalpts = (lvl*2)+1;
		for(int i=0; i<lvl+1; i++) {
			prim++;totalpts--;
			}
		for(int i=0; i<totalpts; i++) {
			if(Math.random()>0.5) { sec++; }
			else {
				if(Math.random()>0.7) { prim++; }
				else { tert++; }
				}
			}
		if(tert==0) { tert++; }
		else { sec++; }
		
		if(div==0) {//0
			sbonus+=prim; cbonus+=sec; mbonus+=tert;
			}
		else if(div==1) {//1
			cbonus+=prim; sbonus+=sec; toughness+=tert;
			}
		else if(div==2) {//2
			sbonus+=prim; mbonus+=sec; cbonus+=tert;
			}
		else if(div==3) {//3
			mbonus+=prim; sbonus+=sec; cbonus+=tert;
			}
		else if(div==4) {//4
			mbonus+=prim; toughness+=sec; cbonus+=tert;
			}
		else if(div==5) {//5
			cbonus+=prim; toughness+=sec; mbonus+=tert;
			}
		else if(div==6) {//6
			sbonus+=prim; cbonus+=sec; toughness+=tert;
			}
		else if(div==7) {//7
			cbonus+=prim; mbonus+=sec; sbonus+=tert;
			}
		}
	
	
	/**
	 * Each stat first gets its truncated share of totalpts in proportion to its seed. For example,
	 * at lvl=2 with seeds 2,1,1, the pool of 6 gives 3,1,1. The loop then adds each missing point:
	 * to c with chance equal to c's seed share, else to m with m's share of m+s, else to s.
	 */
	public Power(Beast beast, int lvl) {
		pname = beast.aname+" Mastery";
		int totalpts = lvl*2+2;
		double stats = beast.cseed+beast.mseed+beast.sseed;
		
		cbonus = (int)(totalpts*beast.cseed/stats);
		mbonus = (int)(totalpts*beast.mseed/stats);
		sbonus = (int)(totalpts*beast.sseed/stats);
		while((cbonus+mbonus+sbonus)<totalpts) {
			if(Math.random()<(beast.cseed/(beast.cseed+beast.mseed+beast.sseed))) { cbonus++; }
			else if(Math.random()<(beast.mseed/(beast.mseed+beast.sseed))) { mbonus++; }
			else sbonus++;
			}
		toughness=0;
		percent = 0;
		}
	
	
	
	/**
	 * The pool is 2*lvl+3, with lvl+1 points to prim and lvl+2 random points. There is no tert
	 * step, so tert can be 0. Color codes 2 to 5 take names from names; any other code gives
	 * "Silliness" with zero bonuses.
	 */
	public Power(int lvl, int color) {
		toughness = 0;
		percent = (Math.random()*0.4)+0.6; //0.6-1.0
		int totalpts = lvl*2+3;
		int prim=0,sec=0,tert=0;
		for(int i=0; i<lvl+1; i++) {
			prim++;totalpts--;
			}
		for(int i=0; i<totalpts; i++) {
			if(Math.random()>0.5) { sec++; }
			else {
				if(Math.random()>0.7) { prim++; }
				else { tert++; }
				}
			}
		switch(color) {
		case 2:
			pname=names.red();
			// In each second option toughness takes tert, and the stat left out keeps its default
			// 0.
			if(Math.random()<0.5) { cbonus=prim; mbonus=sec; sbonus=tert; }
			else { mbonus=prim; cbonus=sec; toughness=tert; }
			break;
		case 3:
			pname=names.blue();
			if(Math.random()<0.5) { sbonus=prim; mbonus=sec; cbonus=tert; }
			else { mbonus=prim; sbonus=sec; toughness=tert; }
			break;
		case 4:
			pname=names.green();
			if(Math.random()<0.5) { cbonus=prim; sbonus=sec; mbonus=tert; }
			else { sbonus=prim; mbonus=sec; cbonus=tert; }
			break;
		case 5:
			pname=names.white();
			if(Math.random()<0.5) { cbonus=prim; sbonus=sec; mbonus=tert; }
			else { mbonus=prim; cbonus=sec; toughness=tert; }
			break;
		default: pname="Silliness"; cbonus=0;mbonus=0;sbonus=0; break;
			
		}
		
		
		}
	
	
	/**
	 * For example, at lvl=4 necromancy gives cbonus 2, mbonus 1+6=7 and toughness -4. Attunement
	 * gives total 11, so cbonus is 3+2=5, and mbonus and sbonus are 3 each.
	 */
	public Power(int lvl, boolean necromancy) {
		if(necromancy) {
			pname = "Necromancy";
			cbonus = lvl/2;
			mbonus = 1+(int)(lvl*1.5);
			sbonus = 0;
			toughness = -1*lvl;
			percent = (Math.random()*0.4)+0.5; //0.5-0.9
			}
		else {
			pname = "Spiritual Attunement";
			int total = (2*lvl+3);
			cbonus = total/3+total%3;
			mbonus = total/3;
			sbonus = total/3;
			toughness = 0;
			percent = 0;
			}
		}
	
	public Power(String name, int cb, int mb, int sb, int th, double pc, int id) {
		pname = name;
		cbonus=cb; mbonus=mb; sbonus=sb;
		toughness = th;
		percent = pc;
		pwrid = id;
		}
	
	public void print() {
		String plusmin = "";
		// A negative toughness already prints with its minus sign, so "+" is added only for zero
		// or above, giving "HP:+0" or "HP:-4".
		if(toughness>=0) { plusmin="+" ; }
		H.pl(pname+": Com:+"+cbonus+" Mag:+"+mbonus+" Sub:+"+sbonus+" HP:"+plusmin+toughness);
		}
	
	/**
	 * For each level from 1 to 5 it builds five random powers, passes the sum of all four stats
	 * with the level to H.p, then calls print.
	 */
	public static void main(String[] args) {
		Power p;
		
		for(int i=1; i<6; i++) {
			for(int j=0; j<5; j++) {
				p = new Power(i);
				int ps = p.cbonus+p.mbonus+p.sbonus+p.toughness;
				H.p(ps+" "+i+": ");
				p.print();
				}
			}
		}
	
	}
