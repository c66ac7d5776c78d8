/**
 * Models a summonable demon whose strength scales with a level i. The level constructor rolls its
 * duration type, casts, stat boosts, permanent investiture boosts, title, random name and
 * requirements. activateDemon or activateDemonCurse records a host Soldier as victim, spends a
 * cast and returns a Soldier with the boosts added. deactivateDemon subtracts the same boosts to
 * rebuild the host; once casts run out it also grows the boosts, refills casts and clears the
 * victim. investDemon and getPower hand out the permanent boosts as a Power, and getData and
 * loadData write and read one space-separated record per demon in the same field order.
 */
public class GreaterDemon{
	
	//identity
	public String title;
	/**
	 * title is one of nine words picked by the level constructor, and println matches those exact
	 * strings to print a three-letter code, so a new title would print no code there.
	 */
	public String dname;
	//stats
	public int pb;//stat boosts of power, combat, magic, subtlety and hp
	/**
	 * The boosts are added to a host in activateDemon and subtracted again in deactivateDemon; hb
	 * goes onto both hp and maxhp.
	 */
	public int cb;
	public int mb;
	public int sb;
	public int hb;
	//requirements
	public int pr;
	/**
	 * After the level constructor, cr, mr and sr are at most 10, while pr grows with level and
	 * also decides the rank deactivateDemon passes back.
	 */
	public int cr;
	public int mr;
	public int sr;
	//permanent investiture boost to stats
	public int cpb;
	/**
	 * The permanent boosts are taken from the stats before the duration modifier is applied, and
	 * neither that modifier nor the growth in deactivateDemon changes them.
	 */
	public int mpb;
	public int spb;
	public int hpb;
	//victim
	public int vicid;
	/**
	 * Victim fields are filled on activation and read back on deactivation; resetVictim puts the
	 * sentinels back.
	 */
	public String vicname;
	public String vicclan;
	public int vicxp;
	public int pwrid;//power id passed on to Power
	//summoned
	public boolean active;
	/**
	 * numcasts drops by one per activation and is refilled from maxcasts when deactivateDemon sees
	 * it at zero; duration -2 marks a permanent demon.
	 */
	public int maxcasts;
	public int numcasts;
	public int duration;

	/**
	 * Starts as an empty array, is grown one entry at a time by addCurse and is saved count-first
	 * by getData.
	 */
	public int []curses;
	
	/**
	 * Every roll here scales with i: duration and casts, the number of stat draws, power, the
	 * title band and the requirements.
	 */
	public GreaterDemon(int i){
		resetVictim();
		double moddurd=1.0; //stat modifier by duration type
		curses= new int [0];
		// Each branch test makes a fresh Math.random call, so the odds are 0.2 permanent, 0.8*0.5
		// = 0.4 for the two timed kinds and 0.4 for the many-cast kind.
		if(Math.random()<0.2){
			duration=-2;
			numcasts=maxcasts=1;
			moddurd=0.5;//permanent demons can be recast
		}else if(Math.random()<0.5){
			if(Math.random()<0.5){
				// The cast covers only Math.random()*5.0+1.0, giving 1..5, which is then
				// multiplied by i and integer-divided; for i=9 and a roll of 3 the duration is
				// 120+27/3=129.
				duration=120+(int)(Math.random()*5.0 + 1.0)*i/3;
			}else{
				duration=60+(int)(Math.random()*5.0 + 1.0)*i/5;
				moddurd*=1.5;//shortest duration
			}
			// For i=12 this gives 2 + (0..2), so 2 to 4 casts.
			numcasts=maxcasts=2+(int)(Math.random()*i/4.0);//available casts
		}else{
			duration=30 + ((int) (Math.random()*5.0 + 1.0)*i/2);			
			// i/4 is integer division before being added to the double; for i=8 the casts are
			// 10+(int)(0..8 + 2), so 12 to 19.
			numcasts=maxcasts=10+(int)(Math.random()*i+i/4);
			moddurd=0.8;
		}
//DISTRIBUTION OF POINTS		
		int comt=0;
		int magt=0;
		int subt=0;
		int hpt=1;
		double primary=0,secondary=0,tertiary=0; //primary, secondary and tertiary stat points
		// The draw count uses integer division; i=9 gives 13 draws. Per draw the odds are 0.7
		// primary, 0.18 secondary, 0.06 tertiary and 0.06 hp, on top of the starting hp of 1.
		for(int j=0;j<2*i/3+7;j++){
			if(Math.random()<0.7){
				primary++;
			}else if(Math.random()<0.6){
				secondary++;
			}else if(Math.random()<0.5){
				tertiary++;
			}else {
				hpt++;
			}
		}
		// r decides which of combat, magic and subtlety gets the primary points. Power is always
		// listed first because pb is rolled separately. Cases 0 and 1 add 2 hp, and cases 2 and 5
		// add 1.
		int r=(int)(Math.random()*6.0);
		switch (r){
			case 0: //power, combat, magic, subtlety
				cb=comt=(int)primary;
				mb=magt=(int)secondary;
				sb=subt=(int)tertiary;
				hpt+=2;
				break;
			case 1: //power, combat, subtlety, magic
				cb=comt=(int)primary;
				sb=subt=(int)secondary;
				mb=magt=(int)tertiary;
				hpt+=2;
				break;
			case 2: //power, magic, combat, subtlety
				mb=magt=(int)primary;
				cb=comt=(int)secondary;
				sb=subt=(int)tertiary;
				hpt++;
				break;
			case 3: //power, magic, subtlety, combat
				mb=magt=(int)primary;
				sb=subt=(int)secondary;
				cb=comt=(int)tertiary;
				break;
			case 4: //power, subtlety, magic, combat
				sb=subt=(int)primary;
				mb=magt=(int)secondary;
				cb=comt=(int)tertiary;
				break;
			case 5:
				sb=subt=(int)primary;	//power, subtlety, combat, magic
				cb=comt=(int)secondary;
				mb=magt=(int)tertiary;
				hpt++;
				break;
		}
		hb=hpt;
		// The cast turns the roll into 1..10, so pb is 10..100 plus 250 per level; i=4 gives
		// 1010..1100.
		pb=(int)(Math.random()*10.0+1.0)*10+i*250;
		// The >= tests settle ties in favour of combat, then magic.
		if(i<11){
			if(comt>=magt&&comt>=subt){
				title="Soldier";
			}else if(magt>=comt&&magt>=subt){
				title="Shaman";
			}else{
				title="Servitor";
			}
		}else if(i<17){
			if(comt>=magt&&comt>=subt){
				title="Warrior";
			}else if(magt>=comt&&magt>=subt){
				title="Sorcerer";
			}else {
				title="Tempter";
			}			
		}else{
			if(comt>=magt&&comt>=subt){
				title="Lord";
			}else if(magt>=comt&&magt>=subt){
				title="Prince";
			}else {
				title="Duke";
			}				
		}
		dname=generateName();
		
		// Each permanent boost is a third of the unscaled stat plus 0 or 1; cb=7 gives 2 or 3.
		cpb=cb/3+(int)(Math.random()*2.0);
		mpb=mb/3+(int)(Math.random()*2.0);
		spb=sb/3+(int)(Math.random()*2.0);
		hpb=hb/3+(int)(Math.random()*2.0);
		
		// The compound assignment casts back to int, truncating: pb=1050 at 0.8 becomes 840, and
		// cb=7 at 1.5 becomes 10.
		pb*=moddurd;
		cb*=moddurd;
		mb*=moddurd;
		sb*=moddurd;
		hb*=moddurd;
//requirements
		pr=(int)((Math.random()*(200.0+100*i)) + 520*i + 1500);
		// This uses the already scaled cb, and any value above 8 is re-rolled to 8..10; for i=8
		// and cb=12 the raw value is 8..11.
		cr=(int)((Math.random()*4.0 + i/4 + cb/2));
		if(cr>8){
			cr=8+(int)(Math.random()*3.0);
		}
		mr=(int)((Math.random()*4.0 + i/4 + mb/2));
		if(mr>8){
			mr=8+(int)(Math.random()*3.0);
		}
		sr=(int)((Math.random()*4.0 + i/4 + sb/2));
		if(sr>8){
			sr=8+(int)(Math.random()*3.0);
		}
	}//end GreaterDemon(Constructor)
	public int getTotalPerm(){ //for printing purposes
		return cpb+mpb+spb+hpb;
	}
	/**
	 * The victim id is recorded and the demon is left inactive, with no cast spent; the returned
	 * Power carries only the permanent boosts.
	 */
	public Power investDemon(Soldier s,int si){
		vicid=si;								//investing only leads to reward(perms)
		vicname=s.sname;
		vicclan=s.cname;
		active=false;
		return new Power (cpb,mpb,spb,hpb,pwrid);
	}
	/**
	 * Builds the same Power as investDemon but changes no fields.
	 */
	public Power getPower(){ //just get power(perms)
		return new Power (cpb,mpb,spb,hpb,pwrid); 
	}
	/**
	 * The returned Soldier takes the demon's name and title, the host's stats plus the boosts, and
	 * duration in the slot where deactivateDemon later passes the victim's xp back.
	 */
	public Soldier activateDemon(Soldier s){
		vicname=s.sname;
		vicclan=s.cname;
		vicxp=s.xps;
		numcasts-=1;
		active=true;
		return new Soldier(dname,title,s.clan,-6,pwrid,s.onteam,s.powerlevel+pb,duration,s.combat+cb,s.magic+mb,s.subtlety+sb,s.hp+hb, s.maxhp+hb, s.active,s.maxpower,s.medskill);
	}	
	/**
	 * Same as activateDemon, except that the slot holding duration gets cursetime+1.
	 */
	public Soldier activateDemonCurse(Soldier s, int cursetime){ //special demon mechanics 
		vicname=s.sname;
		vicclan=s.cname;
		vicxp=s.xps;
		numcasts-=1;
		active=true;
		return new Soldier(dname,title,s.clan,-6,pwrid,s.onteam,s.powerlevel+pb,cursetime+1,s.combat+cb,s.magic+mb,s.subtlety+sb,s.hp+hb, s.maxhp+hb, s.active,s.maxpower,s.medskill);
	}


	/**
	 * println tests vicid == -1 to print "No", and getVicName then reads "no one".
	 */
	public void resetVictim(){
		vicid=-1; //-1 for no victim
		vicname="one";
		vicclan="no";
		vicxp=-1;
		active=false;
	}
	public String getVicName(){
		return vicclan+" "+vicname;
	}
	public String getName(){ //full name
		return title+" "+dname;
	}
	
	/**
	 * Rebuilds the host by reversing activateDemon; it relies on the boosts being unchanged since
	 * activation.
	 */
	public Soldier deactivateDemon(Soldier s){
		// The subtraction has to happen before the growth further down, so the host loses exactly
		// what was added.
		int pret=s.powerlevel-pb;
		int cret=s.combat-cb;
		int mret=s.magic-mb;
		int sret=s.subtlety-sb;
		int hret=s.maxhp-hb;
		int r;
		active=false;
		
		// The rank comes from pr bands. Constructed demons have pr of at least 2020, so only ranks
		// 2 to 4 arise from them; pr=3580 gives 3.
		if(pr<100){
			r=0;		   
		}else if(pr<1000){
			r=1;			
		}else if(pr<2500){
			r=2;			
		}else if(pr<5000){
			r=3;			
		}else{
			r=4;			
		}

		int hpr=s.hp-hb;
		
		// The victim fields are copied before resetVictim can overwrite them in the last-cast
		// branch.
		String vicn=vicname;
		String vicc=vicclan;
		int vicx=vicxp;
		// On the last cast the host comes back with hp -10, every boost grows by 10-20% (stats
		// also gain 0 or 1), casts refill and the victim is cleared. For example, pb=840 with a
		// factor of 0.15 becomes 966. Permanent demons have one cast, so every deactivation lands
		// here.
		if(numcasts==0){
			hpr=-10;
			pb+=(int)(pb*(Math.random()*0.1+0.1));
			cb+=(int)(cb*(Math.random()*0.1+0.1))+(int)(Math.random()*2.0);
			mb+=(int)(mb*(Math.random()*0.1+0.1))+(int)(Math.random()*2.0);
			sb+=(int)(sb*(Math.random()*0.1+0.1))+(int)(Math.random()*2.0);
			hb+=(int)(hb*(Math.random()*0.1+0.1))+(int)(Math.random()*2.0);
			numcasts=maxcasts;
			resetVictim();
		}						//ranks
		
		// The Soldier positions match those in activateDemon, with the victim's name, clan, rank r
		// and xp where the demon's name, title, -6 and duration went.
		return new Soldier(vicn, vicc, s.clan,r,pwrid,s.onteam, pret, vicx, cret,mret, sret, hpr, hret, s.active, s.maxpower, s.medskill);
	}
	/**
	 * Assembles a random name from an optional first consonant, a vowel, an ending, an optional
	 * middle syllable, then a consonant, a vowel (sometimes doubled) and a final ending.
	 */
	public static String generateName(){
	//C-Consonant V-Vowel, E-Ending
		String dname="";
		// c1 values 15-17 match no case, so 3 in 18 names start with a vowel.
		int c1=(int)(Math.random()*18.0);
		int v1=(int)(Math.random()*10.0);
		switch (c1){
			case 0: dname="B";break;
			case 1: dname="D";break;
			case 2: dname="X";break;
			case 3: dname="K";break;
			case 4: dname="M";break;
			case 5: dname="R";break;
			case 6: dname="T";break;
			case 7: dname="J";break;
			case 8: dname="Z";break;
			case 9: dname="G";break;
			case 10: dname="V";break;
			case 11: dname="Th";break;
			case 12: dname="P";break;
			case 13: dname="Y";break;
			case 14: dname="H";break;
			/*important extra blank*/
		}
		switch(v1){
			case 0:
			case 1:
			case 2:
			case 3:
			case 4: dname+="a"; break;
			case 5: dname+="e"; break;
			case 6: dname+="i"; break;
			case 7: dname+="o"; break;
			case 8: dname+="u"; break;
			// This case gives o 70% of the time, e 15% and i 15%.
			case 9: if(Math.random()>0.3){
						dname+="o";
					}else if(Math.random()>0.5){
						dname+="e";
					}else{
						dname+="i";
					}
					break;
			default: break;
		}
		// If the name starts with a vowel, that vowel is capitalised; v1 always adds one
		// character, so substring is in range.
		if(c1>=15){
			dname=dname.substring(0,1).toUpperCase()+dname.substring(1);
		}
		int e1=(int)(Math.random()*15.0);
		switch(e1){
			case 0: dname+="b";break;
			case 1: case 8: case 9: dname+="g";break;
			case 2: case 10: case 11: dname+="l";break;
			case 3: case 12: dname+="n";break;
			case 4: dname+="m";break;
			case 5: dname+="s";break;
			case 6: case 13: dname+="r";break;
			case 7: case 14: dname+="z";break;
			default: break;
		}


		// A middle syllable is added with chance 0.83.
		if(Math.random()>0.17){
			int c2=(int)(Math.random()*12.0);
			int v2=(int)(Math.random()*13.0);
			switch(c2){
				case 0:
				case 1:
				case 2:
				case 3: dname+="r";break;
				case 4:
				case 5: dname+="m";break;
				case 6: dname+="z";break;
				case 7:
				case 8:
				case 9:
				case 10: dname+="g";break;
				case 11: dname+="th";break;
			}
			// After g or th, half the time an r follows.
			if(c2>=7 && Math.random()>0.5){
				dname+="r";
			}
			switch(v2){
				case 0:
				case 4:
				case 5: dname+="a";break;
				case 1:
				case 6:
				case 7: dname+="i";break;
				case 2:
				case 8:
				case 9: dname+="o";break;
				case 3:
				case 10:
				case 11: dname+="u";break;
				case 12: dname+="e";break;
			}
		}
		// Every c3 value 0..15 has a case: n has weight 4/16 and nn 2/16.
		int c3=(int)(Math.random()*16.0);
		int v3=(int)(Math.random()*10.0);
		int e3=(int)(Math.random()*12.0);
		switch(c3){
			case 0: dname+="m";break;
			case 1: dname+="x";break;
			case 2:
			case 11: dname+="n";break;
			case 3:
			case 12: dname+="r";break;
			case 4:
			case 13: dname+="g";break;
			case 5: dname+="tr";break;
			case 6: dname+="ll";break;
			case 7: dname+="d";break;
			case 8: 
			case 14: dname+="n";break;
			case 9: dname+="v";break;
			case 10:
			case 15: dname+="nn";break;
		}
		switch(v3){
			case 0:
			case 5:
			case 6:dname+="a";break;
			case 1:dname+="e";break;
			case 2:dname+="i";break;
			case 3:
			case 7:
			case 8:dname+="o";break;
			case 4:
			case 9:dname+="u";break;
		}
		// With chance 0.1 the vowel just added is doubled, unless v3 is 2.
		if(Math.random()<0.1){
			if(v3!=2){
				switch(v3){
					case 0:
					case 5:
					case 6:dname+="a";break;
					case 1:dname+="e";break;
					case 2:dname+="i";break;
					case 3:
					case 7:
					case 8:dname+="o";break;
					case 4:
					case 9:dname+="u";break;
				}
			}			
		}
		switch(e3){
			case 0: dname+="l"; break;
			case 1: dname+="d"; break;
			case 2: dname+="n"; break;
			case 3: dname+="s"; break;
			case 4: dname+="r"; break;
			case 5: case 9: dname+="th"; break;
			case 6: dname+="k"; break;
			case 7: case 10: dname+="g"; break;
			case 8: case 11: dname+="z"; break;
		}
		return dname;
	}//end static String generateName()
	/**
	 * Prints four lines: n is the listing number, and c and t are shown as cost and time.
	 */
	public void print(int n, int c, int t){
		H.pl(n+": "+title+" "+dname+": POW:+"+pb+" COM:+"+cb+" MAG:+"+mb+" SUB:+"+sb+" HP:+"+hb);
		
		if(duration==-2){
			H.pl("Summoning and investiture are permanent, but may be recast if the host is killed.");
		}else{
			H.pl(numcasts+" summons of duration "+duration+" days available.");
		}	
		H.pl("Reqs: Pow"+pr+" Com"+cr+" Mag"+mr+" Sub"+sr+" cost:$"+c+" time:"+t);	
		H.pl("Also imparts a total of "+getTotalPerm()+" stats upon investiture.");
	}
	/**
	 * Prints only the first two lines of the four-argument print.
	 */
	public void print(int n){	
		H.pl(n+": "+title+" "+dname+": POW:+"+pb+" COM:+"+cb+" MAG:+"+mb+" SUB:+"+sb+" HP:+"+hb);
		if(duration==-2){
			H.pl("Summoning and investiture are permanent, but may be recast if the host is killed.");
		}else{
			H.pl(numcasts+" summons of duration "+duration+" days available.");
		}
		
	}//end print(int n)
	
	/**
	 * Column headers that line up with println rows.
	 */
	public static void printHead(){
		H.pl("ID# NAME            INV  STAT BOOSTS      REQUIREMENTS   DUR  ACT    COST    TIME");
		H.pl("--- --------        ---  POW C  M  S  +  POWER C  M  S  ---  ---- ------- -------");
	}
	/**
	 * Writes one fixed-width table row; values wider than their column shift the later columns.
	 */
	public void println(int n, int c, int t){
		String printstr;
		//ID#
		H.p(n+":");if(n<=9){H.p(" ");}if(n<=99){H.p(" ");}
//NAME
		if(title.equals("Soldier")){
			H.p("SOL");
		}else if(title.equals("Shaman")){
			H.p("SHA");
		}else if(title.equals("Servitor")){
			H.p("SER");
		}else if(title.equals("Warrior")){
			H.p("WAR");
		}else if(title.equals("Sorcerer")){
			H.p("SOR");
		}else if(title.equals("Tempter")){
			H.p("TEM");
		}else if(title.equals("Prince")){
			H.p("PRI");
		}else if(title.equals("Lord")){
			H.p("LOR");
		}else if(title.equals("Duke")){
			H.p("DUK");
		}

		// The name is padded to 12 characters.
		H.p(" "+dname);
		for(int i=dname.length();i<12;i++){H.p(" ");}
//vic
		if(vicid==-1){H.p("No  ");}else{H.p(vicid+" ");if(vicid<=9){H.p(" ");}if(vicid<=99){H.p(" ");}}
//BOOST
		H.p(pb+" ");printstr=pb+"";for(int i=printstr.length();i<4;i++){H.p(" ");}
		// Single-digit stats get an extra space so they fill two characters.
		H.p(cb+" ");if(cb<=9){H.p(" ");}
		H.p(mb+" ");if(mb<=9){H.p(" ");}
		H.p(sb+" ");if(sb<=9){H.p(" ");}
		H.p(getTotalPerm()+" ");if(getTotalPerm()<=9){H.p(" ");}
//REQ	
		H.p(pr+" ");printstr=pr+"";for(int i=printstr.length();i<5;i++){H.p(" ");}
		H.p(cr+" ");if(cr<=9){H.p(" ");} 
		H.p(mr+" ");if(mr<=9){H.p(" ");}
		H.p(sr+" ");if(sr<=9){H.p(" ");}
//Duration
		if(duration<=9&&duration>=1){H.p(" ");}
		// Together with the line above, durations 1..9 get two leading spaces and 10..99 one; -2
		// prints " infinite".
		if(duration<=99&&duration>=1){H.p(" ");}
		if(duration==-2){H.p(" infinite");}else{
			H.p(duration+" ");if(numcasts<=9){H.p(" ");}H.p(numcasts);H.p("/");if(maxcasts<=9){H.p(" ");}H.p(maxcasts);
		}
//Cost and Time
		printstr=c+"";for(int i=printstr.length();i<=7;i++){H.p(" ");}H.p(c);
		// Cost and time are each right-aligned in 8 characters; the loop prints 8 minus the length
		// in spaces, so 12345 gets 3.
		printstr=t+"";for(int i=printstr.length();i<=7;i++){H.p(" ");}H.p(t);
		H.pl();
			
	}
	
	/**
	 * Permanent demons never take curses. Otherwise pb must reach s*250; s=3 needs 750.
	 */
	public boolean availableCurse(int s){ //checks if there is slot for next curse in particular demon
		if(duration<=0){ // -2 is permanent demon
			return false;
		}else{
			if(pb<s*50*5){
				return false;
			}else if(curses==null){
				return true;
			}else{
				// The slot count is pb/1250 in integer division; pb=2600 gives 2, so this returns
				// true while 0, 1 or 2 curses are stored.
				if((pb/250)/5>=curses.length){  //one more curse slot for every 1250 power
					return true;
				}else{
					return false;
				}
			}
		}
	}
	/**
	 * Needs curses non-null, which the level constructor and loadData both ensure.
	 */
	public void addCurse(int c) {
		int []temp= new int [curses.length+1];
		for(int i=0;i<curses.length;i++){
			temp[i]=curses[i];
		}temp[curses.length]=c;
		curses=temp;		
	}
	
	
	
	
//SAVE used in Player
	public GreaterDemon(){
	}
	/**
	 * Writes the fields space-separated in the exact order loadData reads them.
	 */
	public String getData(){		//gets all non static data from GreaterDemon to save
		// Writes the count and then each curse with a trailing space, so the record ends in a
		// space; with no curses this part is "0 ".
		String cur=curses.length+" ";for(int i=0;i<curses.length;i++){cur+=curses[i]+" ";}
		// Strings are length-prefixed so loadData can read exactly that many characters, even if
		// they contain spaces.
		return (title.length()+" "+title+" "+dname.length()+" "+dname+" "
					+pb+" "+cb+" "+mb+" "+sb+" "+hb+" "
					+pr+" "+cr+" "+mr+" "+sr+" "
					+cpb+" "+mpb+" "+spb+" "+hpb+" "
					+pwrid+" "+vicid+" "+vicname.length()+" "+vicname+" "+vicclan.length()+" "+vicclan+" "+vicxp+(active?" 1 ":" 0 ")
					+maxcasts+" "+numcasts+" "+duration+" "+cur);
	}
	/**
	 * Parses one getData record from the start of file and returns the rest. Input that is cut
	 * short makes charAt throw StringIndexOutOfBoundsException.
	 */
	public String loadData(String file){
		String temp=file;
		int ctr=0;
		String number="";
//lets hope that DATA was correct/not modified
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		title="";      			 //TITLE
		// ++ctr steps past the space before the first character. For "4 Lord 5", ctr ends on the
		// 'd' at index 5; the ctr++ after the loop and the one on the next line then move to the
		// '5'.
		for(int i=0;i<Num.toInt(number);i++){
			title+=temp.charAt(++ctr);
		}ctr++;
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		dname="";      			 //NAME
		for(int i=0;i<Num.toInt(number);i++){
			dname+=temp.charAt(++ctr);
		}ctr++;
		number="";ctr++;
//Boosts
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		// Each number ends on its space, and the ctr++ before the next run steps over it.
		pb=Num.toInt(number);		//POWER
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		cb=Num.toInt(number);		//COMBAT
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		mb=Num.toInt(number);		//MAGIC
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		sb=Num.toInt(number);		//SUBTLETY
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		hb=Num.toInt(number);		//HEALTH
//REQ
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		pr=Num.toInt(number);		//POWER REQ
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		cr=Num.toInt(number);		//COM REQ
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		mr=Num.toInt(number);		//MAG REQ
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		sr=Num.toInt(number);		//SUB REQ
//investiture PERMANENT BOOSTS
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		cpb=Num.toInt(number);		//COMBAT PERM
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		mpb=Num.toInt(number);		//MAGIC PERM
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		spb=Num.toInt(number);		//SUBTLETY PERM
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		hpb=Num.toInt(number);		//HEALTH PERM
// MISC
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		pwrid=Num.toInt(number);
//VICTIM
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		vicid=Num.toInt(number);//VICTIM ID
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		vicname="";      			 //VICTIM NAME
		for(int i=0;i<Num.toInt(number);i++){
			vicname+=temp.charAt(++ctr);
		}ctr++;
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		vicclan="";      			 //VICTIM CLAN
		for(int i=0;i<Num.toInt(number);i++){
			vicclan+=temp.charAt(++ctr);
		}ctr++;
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		vicxp=Num.toInt(number);
//ETC
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		if(Num.toInt(number)==1){
			active=true;
		}else{
			active=false;
		}
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		maxcasts=Num.toInt(number);
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		numcasts=Num.toInt(number);
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		duration=Num.toInt(number);
//CURSEINFO
		number="";ctr++;
		while(Num.isNum(temp.charAt(ctr))){
			number+=temp.charAt(ctr);ctr++;
		}
		// Reads the curse count written first by getData, then that many values.
		int nc=Num.toInt(number);		//number of curses
		curses=new int [nc];
		for(int i=0;i<nc;i++){
			number="";ctr++;
			while(Num.isNum(temp.charAt(ctr))){
				number+=temp.charAt(ctr);ctr++;
			}curses[i]=Num.toInt(number);
		}
		// Skips the record's trailing space so the returned remainder starts at the next demon's
		// record.
		ctr++;		
		return temp.substring(ctr); //rest of the data after this demon
	}

	/**
	 * Prints a sample table for levels 1 to 25, giving half the demons a random victim id so that
	 * column shows numbers.
	 */
	public static void main(String[] args) {
		GreaterDemon.printHead();
		for(int i=1;i<=25;i++){
			GreaterDemon gd=new GreaterDemon(i);
			if(Math.random()<0.5){gd.vicid=(int)(Math.random()*200);} //printing check
			gd.println(i, 10000+(int)(Math.random()*200000.0), 1000+(int)(Math.random()*200000.0));
		}
		
	}//end main
}
