/*
 * Rebuilds a GameState from a line-based save file, reading lines in a fixed order through one
 * shared BufferedReader. Almost every stored line is reduced to its characters at odd indices (1,
 * 3, 5, …), and the resulting text is parsed into counts, separated numbers and record strings for
 * the matching game object. loadSaveFile must call the section readers in file order, because each
 * one consumes a variable number of lines and many use objects that earlier sections placed into
 * gameState. The first line sets vnum, which decides which later sections exist and which parser
 * flags are passed down.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Each instance reads its file once: buildState reads to the end and then closes the reader, so
 * calling buildState a second time would hit a read error in readNewLine.
 */
public class GameLoader {
	/**
	 * Filled one section at a time; later sections fetch objects placed here by earlier ones,
	 * change them and store them back.
	 */
	private GameState gameState;
    /**
     * Save format level from 0 to 4, set from the version line. Tests against it turn on the
     * tutorial lines (>=1), extra parser flags (>=2), hospital lines (>=3) and the magic, spell,
     * harvest and power directory lines (>=4).
     */
    private int vnum;
    /**
     * When still true at setArtifacts, soldiers get updateArtifacts after their artifacts are
     * loaded; setVersionIntoState clears it for V1.1.2 and for level 2 and up.
     */
    private boolean updarts = true;
    /**
     * Passed to defenses.loadCost; becomes true only for V1.3.0 and V1.3.1 saves.
     */
    private boolean healold = false;

    /**
     * Single cursor over the file shared by every reader method, so the order in which they are
     * called decides which line each one sees.
     */
    BufferedReader fileReader;

    /**
     * The file is opened here, so a missing path throws FileNotFoundException to the caller, while
     * later read errors end the process inside readNewLine.
     */
    public GameLoader(String filePathAndName) throws FileNotFoundException {
        gameState = new GameState();
        fileReader = new BufferedReader(new FileReader(filePathAndName));
    }

    public GameState buildState() {
       return loadSaveFile();
    }

    /**
     * Methods that take a String get the first line of their section and read any further lines
     * themselves. Sections 18 to 21 read lines only when vnum is at least 4, and section 22 reads
     * none.
     */
    private GameState loadSaveFile() {
        setVersionIntoState(readNewLine()); // 0
        setPlayerVillageAndStatInfo(readNewLine());// 1
        setClans(readNewLine()); // 2
        setSoldiers(readNewLine());// 3
        setTeams(readNewLine()); // 4
        setMissions(readNewLine()); // 5
        setArtifacts(readNewLine()); // 6
        setMoneyToState(readNewLine()); // 7
        setPendingActionsIntoState(readNewLine());// 8
        setBanditsIntoGameState(readNewLine());// 9
        setBanditRecordIntoGameState(readNewLine());// 10
        setClanRecordIntoGameState(readNewLine());// 11
        setEnemyRaidIntoGameState(readNewLine());// 12
        setMissionArtifactsListIntoGameState(readNewLine()); // 13
        setAcademyIntoGameState(readNewLine());// 14
        setDefenseIntoGameState(readNewLine());// 15
        setRivalIntoGameState(readNewLine());// 16
        setResearchIntoGameState(readNewLine());// 17
        // Must follow research (17), soldiers and defenses, since it reads counts from the
        // Research object and writes into all three.
        setNewMagicIntoGameState();// 18
        setRivalMissionsIntoGameState();// 19
        setSpellsIntoGameState(); // 20
        setHarvestIntoGameState(); // 21
        // Depends on res.icons and res.ainum, which setNewMagicIntoGameState fills for level 4
        // saves.
        setIconsIntoSoldiers(); // 22 (automatic)
        // Saves below level 4 store no power directory, so one is rebuilt from clans, research and
        // soldiers; level 4 saves read it from the next line.
        if (vnum<4) setPowerIDs(); else setPowerDirectory();

        // Reads one more line after the last section and closes the reader; a read error here also
        // ends the process with -1.
        try {
            checkFileRead();
        } catch (IOException e) {
            H.pl("Unable to read from file!");
            System.exit(-1);
        }

        return gameState;
    }

    /**
     * The final line is reduced like every other and handed to H.pl, and the reader is closed only
     * after that line has been read.
     */
    private void checkFileRead() throws IOException {
        String temp = readNewLine();
        String decoded = "";
        // Keeps only odd-index characters: for example "xAyBzC" becomes "ABC".
        for (int i = 1; i < temp.length(); i+=2) decoded += temp.charAt(i);
        H.pl(decoded);
        fileReader.close();
    }

    /**
     * Called only when vnum is 4 or more; the whole reduced line is handed to
     * PowerDirectory.loadData.
     */
    private void setPowerDirectory() { //ONLY USED FOR V1.4 AND ABOVE
		PowerDirectory pd = new PowerDirectory();
		String temp=readNewLine(), decoded="";
		for (int i=1; i<temp.length(); i+=2) decoded+=temp.charAt(i);
		pd.loadData(decoded);
		gameState.setPowerDirectory(pd);
    }

    /**
     * Builds a PowerDirectory for level 0 to 3 saves: clan powers, then research powers, then
     * research beasts are registered, and afterwards each soldier gets a power ID resolved from
     * its clan or beast link. The ID returned by each registerPower call is written back onto the
     * clan or power so the two stay linked.
     */
    private void setPowerIDs() { 
        Research res = gameState.getResearch(); 
        ClanList cl = gameState.getClanList(); 
        PowerDirectory pd = new PowerDirectory(); 
        SoldierList sl = gameState.getSoldierList(); 

        // Registered before anything else; ID 1, used below as the fallback for soldiers whose
        // source can't be resolved, relies on this first entry.
        pd.registerUnknown(); 

        // The bound is inclusive, so numClans is treated as the highest clan index. Only clans
        // with the powers flag are registered, with kind 1 and no beast (-1).
        for (int i=0; i<=cl.numClans(); i++) { 
            Clan c = cl.getClan(i); 
            if (c.powers) { 
                int n = pd.registerPower(c.clanpower,i,-1,1); 
                cl.setPwrID(i,n); 
            } 
        } 

        int n, x; 
        // For each research power i (0 through pnum), x becomes the index of a beast whose pcode
        // equals i, or -1 if there is none. The scan doesn't stop, so the last match wins: if
        // beasts 2 and 5 both have pcode 3, power 3 is registered with beast 5.
        for (int i=0; i<=res.pnum; i++) { 
            x=-1; 
            for (int j=0; j<=res.bnum; j++) { 
                if (res.beasts[j].pcode == i) x = j; 
            } 
            n = pd.registerPower(res.powers[i], i, x, 2); 
            res.powers[i].pwrid = n; 
        } 

        for (int i=0; i<=res.bnum; i++) { 
            pd.registerBeast(res.beasts[i],i); 
        } 

        // Defaults to 1; becomes the pid of the directory entry shown as "Necromancy", and the
        // last such entry wins.
        int necn = 1; 
        for (int i=0; i<=pd.npowers; i++) { 
            if (pd.disp1[i].equals("Necromancy")) necn=pd.pid[i]; 
        } 

        int c; 
        Soldier s; 
        // Soldiers with a power are resolved in this order: their clan's power, clan -2 (the
        // Necromancy ID), a negative beast code, a beast link to another soldier, and otherwise ID
        // 1. Soldiers without a power but with rank -2 get the ID of their own beast.
        for (int i=0; i<sl.num(); i++) { 
            s=sl.getSoldier(i); 
            if (s.pwr != 0) { 
                c = sl.getClan(i); 
                if (cl.getPower(c)!=null) { 
                    sl.setPwrID(i, cl.getPower(c).pwrid); 
                } else if (c == -2) { 
                    sl.setPwrID(i, necn); 
                } else if (s.beast <= -2) { 
                    c =  pd.findIDByBeast(-2-s.beast); 
                    if (c>=0) { 
                        sl.setPwrID(i, c); 
                    } else sl.setPwrID(i, 1); 
                } else if (s.beast >= 0) { 
                    if (sl.getSoldier(s.beast).clan <= -3 && res.beasts[-3-sl.getSoldier(s.beast).clan].pcode >= 0)  { 
                        sl.setPwrID(i,pd.findIDByBeast(-3-sl.getSoldier(s.beast).clan)); 
                    } else sl.setPwrID(i,1); 
                } else sl.setPwrID(i, 1); 
            } else if (s.rank == -2) { 
                // Same -3-clan encoding, applied to the soldier's own clan.
                sl.setPwrID(i,pd.findIDOfBeast(-3-s.clan));  
            } 
        } 

        // All four objects are stored back, so later readers see the new power IDs.
        gameState.setClanList(cl); 
        gameState.setSoldierList(sl); 
        gameState.setResearch(res); 
        gameState.setPowerDirectory(pd); 
    } 

    private void setIconsIntoSoldiers() {
        Research res = gameState.getResearch();
        SoldierList sl = gameState.getSoldierList();

        sl.loadIcons(res.icons, res.ainum);

        gameState.setSoldierList(sl);
    }

    /**
     * Below level 4, no lines are read: newest magic is initialised with -1 and an empty harvest
     * list is stored. Otherwise the section is a header line, numHarvest+1 harvest lines, a count
     * line and nhm mission lines.
     */
    private void setHarvestIntoGameState() {
    	Research res = gameState.getResearch();
    	if (vnum<4) {
    		res.initNewestMagic(-1);
    		gameState.setResearch(res);
    		MissionHarvestList mhl = new MissionHarvestList();
    		gameState.setMissionHarvestList(mhl);
    		return;
    	}
    	String temp=readNewLine();
    	String decoded="";
    	for (int i=1; i<temp.length(); i+=2) decoded+=temp.charAt(i);
    	String number="";
    	int ctr=0;
    	// The leading digits form the count, so the number must be followed by at least one more
    	// character or charAt runs past the end.
    	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
    	int numHarvest=Num.toInt(number);
    	res.initNewestMagic(numHarvest);

    	// Inclusive bound: a header of 2 means three lines, for harvest[0], harvest[1] and
    	// harvest[2].
    	for (int i=0; i<=numHarvest; i++) {
    		temp=readNewLine();
        	decoded="";
        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
        	res.harvest[i].loadData(decoded);
    	}
    	temp=readNewLine();
    	decoded="";
    	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
    	number="";
    	ctr=0;
    	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
    	int nhm=Num.toInt(number);
    	
    	// Unlike the harvest count, nhm is an exact count, so nhm lines are read.
    	MissionHarvestList mhl = new MissionHarvestList(nhm);
		for (int i=0;i<nhm;i++) {
			 temp = readNewLine();
			 String missions = "";
			 for (int j=1; j<temp.length(); j+=2) missions+=temp.charAt(j);
			 mhl.loadMission(missions,false);
		}
    	gameState.setResearch(res);
		gameState.setMissionHarvestList(mhl);
    }

    /**
     * Below level 4, no lines are read and empty lists are stored. Otherwise a header holds two
     * numbers joined by one separator: the highest index of the research spell list, then that of
     * the second list. Then sp1+1 lines, sp2+1 lines and exactly five mission lines follow.
     */
    private void setSpellsIntoGameState() {
    	if (vnum<4) {
	    	MissionList msList = new MissionList(false, 5);
	    	gameState.setMissionSpellList(msList);
	    	SpellList wsp = new SpellList();
	    	gameState.setSpellList(wsp);
			return;
		}
		MissionList msList = new MissionList(false, 5);
		Research res = gameState.getResearch();
    	String temp=readNewLine();
    	String decoded="", number="";
    	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
    	int ctr=0;
    	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
    	int sp1=Num.toInt(number);
    	res.splist = new SpellList(sp1);

    	number="";
    	// Skips the single separator between the two numbers; the second number also needs a
    	// non-digit after it.
    	ctr++;
    	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
    	int sp2=Num.toInt(number);
    	// Sized from the same text that was just parsed into sp2.
    	SpellList wsp = new SpellList(Num.toInt(number));

    	for (int i=0; i<=sp1; i++) {
    		temp=readNewLine();
        	decoded="";
        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
        	res.splist.addSpell(i,decoded);
    	}

    	for (int i=0; i<=sp2; i++) {
    		temp=readNewLine();
        	decoded="";
        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
        	wsp.addSpell(i,decoded);
    	}

    	// Always exactly five mission lines, whatever the header says.
    	for (int i=0; i<5; i++) {
    		temp=readNewLine();
        	String missions="";
        	for (int j=1; j<temp.length(); j+=2) missions+=temp.charAt(j);
        	msList.loadMission(missions, false);
    	}

    	gameState.setMissionSpellList(msList);
    	gameState.setResearch(res);
    	gameState.setSpellList(wsp);
	}

    /**
     * Below level 4, no lines are read: the list is filled by newMonth from the known rivals and
     * then sorted. This is why the rival section (16) must load first. Level 4 saves store exactly
     * 50 mission lines.
     */
    private void setRivalMissionsIntoGameState() {
    	if (vnum<4) {
	    	MissionList mrList = new MissionList(new int[0]);
	    	mrList.newMonth(gameState.getRivalList().getKnownRivals());
	    	mrList.sortScoutMissions();
	    	gameState.setRivalMissionList(mrList);
			return;
		}
		MissionList mrList = new MissionList(new int[0]);

    	for (int i=0; i<50; i++) {
    		String temp=readNewLine();
        	String missions="";
        	for (int j=1; j<temp.length(); j+=2) missions+=temp.charAt(j);
        	mrList.loadMission(missions,true);
    	}

    	gameState.setRivalMissionList(mrList);
    }

    /**
     * For level 4 saves, reads angel statues, angels, icons, research statues, angel settings,
     * soldier medskill values, demon counts and records, and team jobs, in that order, each with
     * inclusive counts. Below level 4, the initialisers get -1 and no lines are read. In both
     * cases the colour code is then set from the type name and the greater demons are passed to
     * the soldier list.
     */
    private void setNewMagicIntoGameState() { 
        SoldierList sList = gameState.getSoldierList(); 
        Defense defenses = gameState.getDefenses(); 
        Research res = gameState.getResearch(); 
        if (vnum < 4) { 
            defenses.initNewMagic(-1); 
            res.initNewMagic(-1,-1,-1); 
            res.initNewerMagic(-1,-1,-1); 
        } else { 
            // After the +=1, parsing starts at decoded index 2, so the first two characters are
            // skipped. Four numbers follow, each ended by one non-digit: the statue, angel, icon
            // and research statue counts.
            int ctr=1; 
            String number="",decoded=""; 
            String temp=readNewLine(); 
            for (int i=1; i<temp.length(); i+=2) decoded+=temp.charAt(i); 
            ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            int def = Num.toInt(number); 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            int ang = Num.toInt(number); 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            int aic = Num.toInt(number); 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            int ast = Num.toInt(number); 
            number=""; 
            defenses.initNewMagic(def); 
            // Each of these record lines starts with an index number and one separator; the text
            // after the separator goes to the loader together with that number.
            for (int i=0; i<=def; i++) { 
                temp=readNewLine(); 
                decoded=""; 
                for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
                number="";ctr=0; 
                while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
                defenses.statues[i] = new AngelStatue(); 
                defenses.loadStatueData(decoded.substring(ctr+1),Num.toInt(number)); 
            } 
            // Runs before the loops that fill res.angels, res.icons and res.statues, using the
            // three counts from the header.
            res.initNewMagic(ang,aic,ast); 
            for (int i=0; i<=ang; i++) { 
                temp=readNewLine(); 
                decoded=""; 
                for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
                number="";ctr=0; 
                while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
                String temp3 = decoded.substring(ctr+1); 
                res.angels.loadAngelData(temp3,Num.toInt(number)); 
            } 
            for (int i=0; i<=aic; i++) { 
                temp=readNewLine(); 
                decoded=""; 
                for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
                number="";ctr=0; 
                while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
                res.icons[Num.toInt(number)] = new AngelIcon(); 
                String temp3 = decoded.substring(ctr+1); 
                res.loadIconData(res.icons[i].loadData(temp3),i); 
            } 
            for (int i=0; i<=ast; i++) { 
                temp=readNewLine(); 
                decoded=""; 
                for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
                number=""; ctr=0; 
                while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
                res.statues[i] = new AngelStatue(); 
                res.loadStatueData(res.statues[Num.toInt(number)].loadData(decoded.substring(ctr+1)),i); 
            } 
            // Runs only after all three record loops have finished.
            res.loadIcons(); 
            temp=readNewLine(); 
            decoded=""; 
            for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
            number=""; ctr=0; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            res.propwn = Num.toDouble(number); 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            res.angb = Num.toInt(number); 
            temp=readNewLine(); 
            decoded=""; 
            for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
            res.angels.loadAngelList(decoded); 
            temp=readNewLine(); 
            decoded=""; 
            for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j); 
            // Starting at -1 lets the ctr+=1 at the top of each pass land on index 0 first and
            // skip one separator on later passes. With snum 2, the fields 4, 7 and 0 set solds[0],
            // solds[1] and solds[2] in turn.
            ctr=-1; 
            for (int i=0; i<=res.snum; i++) { 
                number=""; ctr+=1; 
                while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
                res.solds[i].medskill=Num.toInt(number);	 
            } 

        	// Five fields separated by single characters: the lesser, greater and curse counts as
        	// ints, then propd and demb as doubles. The last field also needs a trailing
        	// non-digit.
        	temp=readNewLine();
        	decoded="";
        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
        	number=""; ctr=0;
        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        	res.ldnum=Num.toInt(number);
            number=""; ctr+=1;
        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        	res.gdnum=Num.toInt(number);
            number=""; ctr+=1;
        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        	res.cdnum=Num.toInt(number);
            number=""; ctr+=1;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            res.propd=Num.toDouble(number);
            number=""; ctr+=1;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            res.demb=Num.toDouble(number);

            // Called with the counts just parsed and before the three demon loops, each of which
            // reads count+1 lines.
            res.initNewerMagic(res.ldnum,res.gdnum,res.cdnum);
            for (int i=0; i<=res.ldnum; i++) {
	        	temp=readNewLine();
	        	decoded="";
	        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
	        	number="";ctr=0;
	        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	        	res.dlesser[i]=new LesserDemon();
	        	res.loadLesserDemonData(res.dlesser[Num.toInt(number)].loadData(decoded.substring(ctr+1)),i);
	        }
	        for (int i=0; i<=res.gdnum; i++) {
	        	temp=readNewLine();
	        	decoded="";
	        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
	        	number="";ctr=0;
	        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	        	res.dgreater[i]=new GreaterDemon();
	        	res.loadGreaterDemonData(res.dgreater[Num.toInt(number)].loadData(decoded.substring(ctr+1)),i);
	        }
	        for (int i=0; i<=res.cdnum; i++) {
	        	temp=readNewLine();
	        	decoded="";
	        	for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
	        	number="";ctr=0;
	        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	        	// Curses are stored at the index written on the line rather than at the loop
	        	// position.
	        	res.curses[Num.toInt(number)]=new DemonicCurse();
	        	res.curses[Num.toInt(number)].loadData(decoded.substring(ctr+1));
	        }
	        temp=readNewLine();
	        decoded="";
	        for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
	        // Same -1 start as for medskill: nteam+1 job values, one separator each.
	        ctr=-1;
	        for (int i=0; i<=res.nteam; i++) {
	        	number="";ctr+=1;
	        	while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	            res.job[i]=Num.toInt(number);
	        }
        }   	
		// Runs for every vnum. The first colour word found decides the code, tested from Black to
		// White, so "Red Black" gives 1. contains is case-sensitive, so "black" gives 0.
		String tn = gameState.getTypeName();

	    if (tn.contains("Black")) {
	    	res.saveSetColor(1);
	    } else if (tn.contains("Red")) {
	    	res.saveSetColor(2);
	    } else if (tn.contains("Blue")) {
	    	res.saveSetColor(3);
	    } else if (tn.contains("Green")) {
	    	res.saveSetColor(4);
	    } else if (tn.contains("White")) {
	    	res.saveSetColor(5);
	    } else {
	    	res.saveSetColor(0);
	    }

		sList.setDemons(res.dgreater,res.gdnum);

		gameState.setSoldierList(sList);
		gameState.setDefenses(defenses);
		gameState.setResearch(res);
    } 

    /**
     * Reads two lines for the Research constructor, then three lines for loadData. After that, one
     * line per record for soldiers, powers, artifacts, beasts, lesser and greater entries, with
     * each loop running from 0 through the matching count on res. Then come the optional tutorial
     * lines (level 1 and up) and hospital lines (level 3 and up).
     */
    private void setResearchIntoGameState(String newLine) {
        String t1 = "";
        String t2 = "";
        String t3 = "";
        String temp = newLine;
        for (int i=1; i<temp.length(); i+=2) t1+=temp.charAt(i);
        temp = readNewLine();
        for (int i=1; i<temp.length(); i+=2) t2+=temp.charAt(i);
        // Needs the soldier list from section 3.
        Research res = new Research(t1,t2,gameState.getSoldierList());

        t1 = "";
        t2 = "";
        temp = readNewLine();
        for (int i=1; i<temp.length(); i+=2) t1+=temp.charAt(i);
        temp = readNewLine();
        for (int i=1; i<temp.length(); i+=2) t2+=temp.charAt(i);
        temp = readNewLine();
        for (int i=1; i<temp.length(); i+=2) t3+=temp.charAt(i);
        res.loadData(t1,t2,t3,vnum>=2);	

        // The count fields are highest indexes, so each loop reads count+1 lines.
        for (int i=0; i<=res.snum; i++){
            t1="";
        	temp = readNewLine();
            for (int j=1; j<temp.length(); j+=2) t1+=temp.charAt(j);
            res.loadSoldierData(t1,vnum>=4);
        }
        for (int i=0; i<=res.pnum; i++){
            t1="";
        	temp = readNewLine();
            for (int j=1; j<temp.length(); j+=2) t1+=temp.charAt(j);
            res.loadPowerData(t1,vnum>=4);
        }

        for (int i=0; i<=res.anum; i++){
            t1="";
        	temp = readNewLine();
            for (int j=1; j<temp.length(); j+=2) t1+=temp.charAt(j);
            res.loadArtifactData(t1);
        }
        for (int i=0; i<=res.bnum; i++){
            t1="";
        	temp = readNewLine();
            for (int j=1; j<temp.length(); j+=2) t1+=temp.charAt(j);
            res.loadBeastData(t1,vnum>=2,vnum>=4);
        }
        for (int i=0; i<=res.lnum; i++){
            t1="";
        	temp = readNewLine();
            for (int j=1; j<temp.length(); j+=2) t1+=temp.charAt(j);
            res.loadLesserData(t1,vnum>=2);
        }
        for (int i=0; i<=res.gnum; i++){
            t1="";
        	temp = readNewLine();
            for (int j=1; j<temp.length(); j+=2) t1+=temp.charAt(j);
            res.loadGreaterData(t1,vnum>=2);
        }
        if (vnum<2) res.generateTimes();

        if (vnum>=1) {
        	temp = readNewLine();
        	String number="";
            String decoded="";
            for (int i=1; i<temp.length(); i+=2) {
            	decoded+=temp.charAt(i);
            }
            // Skips the first two reduced characters; the rest of the line is the tutorial number.
            for (int ctr=2; ctr<decoded.length(); ctr++) {
            	number+=decoded.charAt(ctr);
            }
            int nc = Num.toInt(number);
        	temp = readNewLine();
            number="";
            decoded="";
            for (int i=1; i<temp.length(); i+=2) {
            	decoded+=temp.charAt(i);
            }
            Tutorial tut = new Tutorial(nc,decoded);
            gameState.setTutorial(tut);
        } else {
        	H.pl("No tutorial preferences detected.");
            gameState.setTutorial(new Tutorial(false));
        }

		// Research is stored before the hospital lines, and gameState.getDefenses must already
		// hold the object built by section 15.
		gameState.setResearch(res);
		Defense defenses = gameState.getDefenses();

		if (vnum>=3) {
			temp = readNewLine();
			String decoded = "";
			SoldierList sList = gameState.getSoldierList();
			// Starts at index 5 instead of 1, which drops the first two characters that the usual
			// reduction would keep: for "a1b2c3d4" this gives "34" instead of "1234".
			for (int i=5; i<temp.length(); i+=2) {
				decoded+=temp.charAt(i);
			}
			sList.LoadHosData(decoded);

			temp = readNewLine();
			decoded = "";
			for (int i=1; i<temp.length(); i+=2) {
				decoded+=temp.charAt(i);
			}
			defenses.loadHosBasicData(decoded);

			temp = readNewLine();
			decoded = "";
			for (int i=1; i<temp.length(); i+=2) {
				decoded+=temp.charAt(i);
			}
			defenses.loadHosMedicData(decoded);

			temp = readNewLine();
			decoded = "";
			for (int i=1; i<temp.length(); i+=2) {
				decoded+=temp.charAt(i);
			}
			defenses.loadCost(decoded,healold);

			temp = readNewLine();
			decoded = "";
			for (int i=1; i<temp.length(); i+=2) {
				decoded+=temp.charAt(i);
			}
			String number = "";
			// Only the leading digits are read, and they become moneys.lastmohos.
			for (int ctr=0; Num.isNum(decoded.charAt(ctr)); ctr++) {
				number+=decoded.charAt(ctr);
			}
			Money moneys = gameState.getMoney();
			Pending pend = gameState.getPending();
			moneys.lastmohos=Num.toInt(number);

			if (vnum<3) { 
				pend.updateHosMissions();
			}

			gameState.setSoldierList(sList);
			gameState.setMoney(moneys);
			gameState.setPending(pend);
		} else {
			// Saves below level 3 have no hospital lines, so the hospital is initialised without
			// reading.
			defenses.initHospital();
			gameState.setDefenses(defenses);
		}
    }

    /**
     * The first line is the rival data string. The next reduced line, taken whole, is an exact
     * count, followed by that many rival lines loaded by position.
     */
    private void setRivalIntoGameState(String newLine) {
        String temp = newLine;
        String rdata = "";
        for (int i=1; i<temp.length(); i+=2) rdata+=temp.charAt(i);

        temp = readNewLine();
        String decoded = "";
        for (int i=1; i<temp.length(); i+=2) decoded+=temp.charAt(i);
        int nc = Num.toInt(decoded);

        RivalList rList = new RivalList(nc, rdata);

        for (int i=0; i<nc; i++) {
            temp = readNewLine();
            decoded = "";
            for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);
            rList.loadRival(i, decoded);
        }

        gameState.setRivalList(rList);
    }

    /**
     * Five consecutive lines go to the Defense constructor, together with the soldier and team
     * lists, so sections 3 and 4 must already be loaded.
     */
    private void setDefenseIntoGameState(String newLine) { 
        String temp1 = ""; 
        String temp3 = ""; 
        String temp4 = ""; 
        String temp5 = ""; 
        String temp2 = ""; 

        String temp = newLine; 
        for (int i=1; i<temp.length(); i+=2) temp1+=temp.charAt(i); 

        temp = readNewLine(); 
        for (int i=1; i<temp.length(); i+=2) temp2+=temp.charAt(i); 

        temp = readNewLine(); 
        for (int i=1; i<temp.length(); i+=2) temp3+=temp.charAt(i); 

        temp = readNewLine(); 
        for (int i=1; i<temp.length(); i+=2) temp4+=temp.charAt(i); 

        temp = readNewLine(); 
        for (int i=1; i<temp.length(); i+=2) temp5+=temp.charAt(i); 
         
        Defense defenses = new Defense(temp1,temp2,temp3,temp4,temp5,gameState.getSoldierList(),gameState.getTeamList(),vnum>=3); 
         
        gameState.setDefenses(defenses); 
    } 

    /**
     * Four lines. The first holds six numbers (chief, weapon, drill, spell, battle, spy), the
     * second four (diff, acc, acm, acs), and the third a coach count followed by coach values. The
     * fourth holds the new students: a count, then each student's clan, name length and name.
     */
    private void setAcademyIntoGameState(String newLine) { 
        String temp = newLine; 
        String number = ""; 
        String decoded = ""; 
        Academy acad = new Academy(); 
         
        for (int i=1; i<temp.length(); i+=2) { 
            decoded+=temp.charAt(i); 
        } 
         
        int ctr=0; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.chief = Num.toInt(number); 
         
        number=""; ctr+=1; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.weapon = Num.toInt(number); 
         
        number=""; ctr+=1; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.drill = Num.toInt(number); 
         
        number=""; ctr+=1; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.spell = Num.toInt(number); 
         
        number=""; ctr+=1; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.battle = Num.toInt(number); 
         
        number=""; ctr+=1; 
        // The last field takes everything to the end of the line, so it needs no trailing
        // separator.
        while (ctr<decoded.length()) { number+=decoded.charAt(ctr); ctr++; } 
        acad.spy = Num.toInt(number); 
         
        number=""; 
        temp = readNewLine(); 
        number=""; 
        decoded = ""; 
         
        for (int i=1; i<temp.length(); i+=2) { 
            decoded+=temp.charAt(i); 
        } 
         
        ctr=0; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.diff = Num.toInt(number); 
         
        number="";ctr+=1; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.acc = Num.toInt(number); 
         
        number="";ctr+=1; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.acm = Num.toInt(number); 
         
        number="";ctr+=1; 
        while (ctr<decoded.length()) { number+=decoded.charAt(ctr); ctr++; } 
        acad.acs = Num.toInt(number); 
         
        temp = readNewLine(); 
        number=""; 
        decoded=""; 
        for (int i=1; i<temp.length(); i+=2) { 
            decoded+=temp.charAt(i); 
        } 
         
        ctr=0; 
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        acad.numcoaches = Num.toInt(number); 
         
        // Ten spare slots beyond numcoaches; the loop fills only indexes 0 through numcoaches.
        acad.coach = new int[acad.numcoaches+10]; 
         
        // ctr carries on from the count, and each pass skips one separator before its digits.
        for (int i=0; i<=acad.numcoaches; i++) { 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            acad.coach[i]= Num.toInt(number); 
        } 
        
        temp = readNewLine(); 
        number=""; 
        decoded=""; 
        for (int i=1; i<temp.length(); i+=2) { 
            decoded+=temp.charAt(i); 
        } 
        ctr = 0; 
        // The length check lets a line holding only the count, such as "0", parse; the count then
        // sizes both arrays.
        while(ctr<decoded.length() && Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
        int newpeople = Num.toInt(number); 
        number = ""; 
        int nc = 0; 
        int newclan[] = new int[newpeople]; 
        String studentnames[] = new String[newpeople]; 
        // Each student is a separator, the clan digits, a separator, the name length, a separator,
        // and then exactly that many name characters. Because of this, a name may contain digits
        // or separators. The ctr++ after the name steps onto the separator that the next pass
        // skips.
        for (int i=0; i<newpeople; i++) { 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            newclan[i]= Num.toInt(number); 
            number=""; ctr+=1; 
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; } 
            nc = Num.toInt(number); 
            studentnames[i] = ""; 
            for (int j=0; j<nc; j++) {
                studentnames[i]+=decoded.charAt(++ctr); 
            } 
            ctr++;
        } 
         
        // Needs the soldier list and is given the new student count.
        acad.calculate(gameState.getSoldierList(),newpeople); 
         
        gameState.setNewPeople(newpeople); 
        gameState.setStudentNames(studentnames); 
        gameState.setNewClans(newclan); 
        gameState.setAcademy(acad); 
    } 
    /**
     * Skips the first two reduced characters, and the rest is an exact count of mission lines,
     * each loaded with false.
     */
    private void setMissionArtifactsListIntoGameState (String newLine)  { 
        String temp = newLine; 
        String number = ""; 
        String decoded = ""; 
        for (int i=1; i<temp.length(); i+=2) { 
            decoded+=temp.charAt(i); 
        } 
        for (int ctr=2; ctr<decoded.length(); ctr++) { 
            number+=decoded.charAt(ctr); 
        } 
        int nc = Num.toInt(number); 
        MissionList maList = new MissionList(nc, true); 

        for (int i=0;i<nc;i++) { 
             temp = readNewLine(); 
             String missions = ""; 
             for (int j=1; j<temp.length(); j+=2) missions+=temp.charAt(j); 
             maList.loadMission(missions,false); 
        } 

        gameState.setMissionArtifactsList(maList); 
    } 
    /**
     * A leading count followed by that many numbers, each after one separator. Every number must
     * be followed by a non-digit, so the line can't end right after the last digit.
     */
    private void setEnemyRaidIntoGameState(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        Record eraid = new Record();
        
        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }
        
        int ctr=0;
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        int numloop = Num.toInt(number);
        
        for (int i=0; i<numloop; i++) {
            number=""; ctr+=1;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            eraid.addRecord(Num.toInt(number));
        }

        gameState.setEnemyRaid(eraid);
    }

    /**
     * Same layout as the enemy raid line: a count, then that many separated numbers, each needing
     * a following non-digit.
     */
    private void setClanRecordIntoGameState(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        Record craid = new Record();

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        int ctr=0;
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        int numloop = Num.toInt(number);

        for (int i=0; i<numloop; i++) {
            number=""; ctr+=1;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            craid.addRecord(Num.toInt(number));
        }

        gameState.setClanAttacks(craid);
    }

    /**
     * Same count-then-numbers layout, stored as the bandit raid record.
     */
    private void setBanditRecordIntoGameState(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        Record braid = new Record();

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        int ctr=0;
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        int numloop = Num.toInt(number);

        for (int i=0; i<numloop; i++) {
            number=""; ctr+=1;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            braid.addRecord(Num.toInt(number));
        }

        gameState.setBanditRaids(braid);
    }

    /**
     * The whole reduced line is the count. Each of the following lines holds three numbers: the
     * first two are each ended by one separator, and the third runs to the end of the line.
     */
    private void setBanditsIntoGameState(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        Pending bandits = new Pending();

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        for (int i=0; i<decoded.length(); i++) {
            number+=decoded.charAt(i);
        }
        int nc = Num.toInt(number);

        for (int i=0;i<nc;i++) {
            temp = readNewLine();
            decoded = "";
            for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);

            number="";
            int ctr=0;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            int n1 = Num.toInt(number);

            number="";
            ctr++;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            int n2 = Num.toInt(number);

            number="";
            ctr++;
            while (ctr<decoded.length()) { number+=decoded.charAt(ctr); ctr++; }
            int n3 = Num.toInt(number);

            bandits.add(n1,n2,n3);
        }

        gameState.setBandits(bandits);
    }

    /**
     * Same layout as the bandit section, with one action per line.
     */
    private void setPendingActionsIntoState (String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        for (int i=0; i<decoded.length(); i++) {
            number+=decoded.charAt(i);
        }
        int nc = Num.toInt(number);

        Pending pend = new Pending();

        for (int i=0;i<nc;i++) {
            temp = readNewLine();
            decoded = "";
            for (int j=1; j<temp.length(); j+=2) decoded+=temp.charAt(j);

            number="";
            int ctr=0;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            int n1 = Num.toInt(number);

            number="";
            ctr++;
            while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
            int n2 = Num.toInt(number);

            number="";
            ctr++;
            while (ctr<decoded.length()) { number+=decoded.charAt(ctr); ctr++; }
            int n3 = Num.toInt(number);

            // For example, code 120 in a level 3 save becomes 170, while 99 stays 99.
            if (vnum<4 && n1>=100) n1+=50; //Shift action codes from saves older than V1.4.0
            pend.add(n1,n2,n3);
        }

        gameState.setPending(pend);
    }

    /**
     * Fields are separated by single characters: cash, lastmo, then either only totalever, or
     * totalever, limit, perc and lastmores.
     */
    private void setMoneyToState(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        // Built with the soldier list, so section 3 must already be loaded.
        Money moneys = new Money(0,gameState.getSoldierList());

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        int ctr=0;
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        moneys.cash=Num.toInt(number);

        number=""; ctr+=1;
        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
        moneys.lastmo=Num.toInt(number);

        if (vnum<2 || Num.countBlank(decoded.substring(ctr))<=1) { // If research allocations aren't directly specified
        	// Here the rest of the line is totalever; limit, perc and lastmores get the values -1,
        	// 0 and 0.
        	number=""; ctr+=1;
        	while (ctr<decoded.length()) { number+=decoded.charAt(ctr); ctr++; }
        	moneys.totalever=Num.toInt(number);
        	moneys.limit = -1; moneys.perc = 0; moneys.lastmores=0;
        	H.pl("No money allocated to research! Update in research options.");
        } else {
	        number=""; ctr+=1;
	        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	        moneys.totalever=Num.toInt(number);

	        number=""; ctr+=1;
	        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	        moneys.limit=Num.toInt(number);

	        number=""; ctr+=1;
	        while (Num.isNum(decoded.charAt(ctr))) { number+=decoded.charAt(ctr); ctr++; }
	        moneys.perc=Num.toInt(number);

	        number=""; ctr+=1;
	        while (ctr<decoded.length()) { number+=decoded.charAt(ctr); ctr++; }
	        moneys.lastmores=Num.toInt(number);
	    }

        gameState.setMoney(moneys);
    }

    /**
     * The header has a count starting at reduced index 2, one separator, and then a value for
     * aList.setCtr taken to the end of the line. Exactly count artifact lines follow, and the
     * soldiers are then linked to the loaded list.
     */
    private void setArtifacts(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        ArtifactList aList = new ArtifactList();

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }
        int ctr;
        for (ctr=2; Num.isNum(decoded.charAt(ctr)); ctr++) {
            number+=decoded.charAt(ctr);
        }
        int nc = Num.toInt(number);

        number="";
        ctr++;
        while (ctr<decoded.length()) {
            number+=decoded.charAt(ctr);
            ctr++;
        }
        aList.setCtr(Num.toInt(number));

        for (int i=0;i<nc;i++) {
             temp = readNewLine();
             String artifacts = "";
             for (int j=1; j<temp.length(); j+=2) artifacts+=temp.charAt(j);
             aList.loadArtifact(artifacts);
        }

        gameState.setArtifactList(aList);

        // Requires the soldier list from section 3; the soldier list is changed and then stored
        // again.
        SoldierList sList = gameState.getSoldierList();
        sList.loadArtifacts(aList);
        if (updarts) sList.updateArtifacts();
        gameState.setSoldierList(sList);
    }

    /**
     * The whole reduced header goes to the MissionList constructor, followed by exactly 100
     * mission lines whatever the header holds.
     */
    private void setMissions(String newLine) {
        String temp = newLine;
        String decoded = "";
        for (int i=1; i<temp.length(); i+=2) decoded+=temp.charAt(i);

        MissionList mList = new MissionList(decoded);

        for (int i=0;i<100;i++) {
             temp = readNewLine();
             String missions = "";
             for (int j=1; j<temp.length(); j+=2) missions+=temp.charAt(j);
             mList.loadMission(missions,false);
        }

        gameState.setMissionList(mList);
    }

    /**
     * Skips the first two reduced characters and takes the rest as an exact team count; each team
     * line is added with the soldier list from section 3.
     */
    private void setTeams(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        for (int i=2; i<decoded.length(); i++) {
            number+=decoded.charAt(i);
        }
        TeamList tList = new TeamList();

        for (int i=0; i<Num.toInt(number); i++) {
            temp = readNewLine();
            String teams = "";
            for (int j=1; j<temp.length(); j+=2) teams+=temp.charAt(j);
            tList.addTeam(teams, gameState.getSoldierList());
        }

        gameState.setTeamList(tList);
    }

    /**
     * Skips the first two reduced characters and takes the rest as an exact soldier count. Each
     * line is parsed with flags for level 3 and level 4.
     */
    private void setSoldiers(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        for (int i=2; i<decoded.length(); i++) {
            number+=decoded.charAt(i);
        }
        int nc = Num.toInt(number); //nc = number of soldiers
        SoldierList sList = new SoldierList();

        for (int i=0;i<nc;i++) {
            temp = readNewLine();
            String soldiers = "";
            for (int j=1; j<temp.length(); j+=2) soldiers+=temp.charAt(j);
            sList.addSoldier(soldiers,vnum>=3,vnum>=4);
        }
        gameState.setSoldierList(sList);
    }

    /**
     * Maps the reduced version text to vnum; for example, "V1.3.2" gives 3. Any text not listed
     * ends the process with status 0 before anything else is read.
     */
    public void setVersionIntoState(String newLine) {
        String rawVersionFromFile = newLine;
        String decoded = "";
        for (int i=1; i<rawVersionFromFile.length(); i+=2) decoded+=rawVersionFromFile.charAt(i);

        
        switch(decoded) {
            case "V1.0.0": vnum = 0; break;
            case "V1.0.1": vnum = 0; break;
            case "V1.0.2": vnum = 0; break;
            case "V1.1.0": vnum = 1; break;
            case "V1.1.1": vnum = 1; break;
            case "V1.1.2": vnum = 1; break;
            case "V1.2.0": vnum = 2; break;
            case "V1.3.0": vnum = 3; break;
            case "V1.3.1": vnum = 3; break;
            case "V1.3.2": vnum = 3; break;
            case "V1.4.0": vnum = 4; break;
            default: H.pl("File version not recognized!"); System.exit(0);
        }

        H.pl("File recognized, Version " + decoded);

        if (decoded.equals("V1.1.2") || vnum>=2) updarts = false; //If the arts have already been updated in the past, do not do so again!
        // Within level 3, only V1.3.0 and V1.3.1 set it, so V1.3.2 saves keep the default of
        // false.
        if (vnum==3 && (decoded.contains("1.3.0") || decoded.contains("1.3.1"))) healold = true; 

        // The version text is stored exactly as read, not the vnum level.
        gameState.setVersion(decoded);
    }

    /**
     * Three strings each written as their length, one separator and the characters, with one
     * separator between entries. For example, "3xAnn" gives the name Ann when x is any single
     * character. Five numbers follow, each after one separator: counter, wins, fails, alerts and
     * eals.
     */
    private void setPlayerVillageAndStatInfo(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";
        String village = "";
        String name = "";
        String typename = "";

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        int tctr = 0;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        for (int i=0; i<Num.toInt(number); i++) {
            tctr++;
            name += decoded.charAt(tctr);
        }

        gameState.setPlayerName(name);

        // The first ++ steps over the separator after the name and the second lands on the first
        // digit of the next length.
        tctr++; number=""; tctr++;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        for (int i=0; i<Num.toInt(number); i++) {
            tctr++;
            typename += decoded.charAt(tctr);
        }
        tctr++;
        gameState.setTypeName(typename);

        number=""; tctr++;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        for (int i=0; i<Num.toInt(number); i++) {
            tctr++;
            village += decoded.charAt(tctr);
        }

        tctr++;
        gameState.setVillageName(village);

        number=""; tctr++;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        gameState.setCounter(Num.toInt(number));

        number=""; tctr++;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        gameState.setTotalWins(Num.toInt(number));

        number=""; tctr++;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        gameState.setTotalFails(Num.toInt(number));

        number=""; tctr++;
        while (Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        gameState.setAlerts(Num.toInt(number));

        number=""; tctr++;
        // The bounds check lets the last number end the line with no trailing separator.
        while (tctr<decoded.length() && Num.isNum(decoded.charAt(tctr))) { number += decoded.charAt(tctr); tctr++; }
        gameState.setEals(Num.toInt(number));
    }

    /**
     * Skips the first two reduced characters and takes the rest as an exact clan count, followed
     * by that many clan lines. Fewer than 5 clans sets mode 2 and 5 to 9 sets mode 1, so for
     * example 7 gives mode 1; 10 or more leave the mode unchanged.
     */
    private void setClans(String newLine) {
        String temp = newLine;
        String number = "";
        String decoded = "";

        for (int i=1; i<temp.length(); i+=2) {
            decoded+=temp.charAt(i);
        }

        for (int i=2; i<decoded.length(); i++) {
            number+=decoded.charAt(i);
        }
        int nc = Num.toInt(number);
        ClanList cList = new ClanList();

        for (int i=0;i<nc;i++) {
            temp = readNewLine();
            String clans = "";
            for (int j=1; j<temp.length(); j+=2) clans+=temp.charAt(j);
            cList.addClan(clans,vnum>=4);
        }
        gameState.setClanList(cList);

        if (nc<5) { gameState.setMode(2);
        } else if (nc<10) { gameState.setMode(1); }
    }

    /**
     * An IOException ends the process with -1. At end of file, readLine returns null, and that
     * null is returned as is.
     */
    private String readNewLine() {
        String line = "";
        try {
            line = fileReader.readLine();
        } catch (IOException e) {
            H.pl("Unable to read from file at path");
            System.exit(-1);
        }
        return line;
    }
}
