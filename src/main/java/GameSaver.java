/*
 * Serializes a GameState into a save file as text. Each value is formatted with string
 * concatenation and written through DataOutputStream.writeChars, so every character takes two
 * bytes in UTF-16 big-endian order, with no length prefix. The constructor only stores the state
 * and path, and createSaveFile does all the work. It walks the state's lists in a fixed sequence:
 * a version line, then clans, soldiers, teams, missions, artifacts, money and later sections. Most
 * sections are marked only by position, and a few by a letter-and-count header. Variable-length
 * names are preceded by their length, and booleans are written as 1 or 0.
 */
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps no output state between calls; each createSaveFile call opens the path again, and
 * FileOutputStream overwrites any existing file there.
 */
public class GameSaver {
	/**
	 * Source of every value written; values are read at save time, so changes made to the state
	 * after construction are reflected in the file.
	 */
	private GameState gs;
	private String filePath;
	
	public GameSaver(GameState gameState, String filePath) {
		gs = gameState;
		this.filePath = filePath;
	}
	
	/**
	 * Writes the whole state in one pass; any IOException from opening or writing propagates to
	 * the caller.
	 */
	public void createSaveFile() throws IOException {
		//Writes the game state to the save file
		FileOutputStream fos = new FileOutputStream(filePath);
		// writeChars emits two bytes per char, so the seven-character version line below occupies
		// fourteen bytes.
		DataOutputStream dos = new DataOutputStream(fos);
		
		// Written first so the format version is the first thing in the file.
		dos.writeChars("V1.4.0\n");
        // Names are written as length then text: a player named "Ann Lee" gives "7 Ann Lee", so a
        // space inside a name does not shift later fields. The counter, win and fail totals,
        // alerts and eals follow as plain numbers.
        dos.writeChars(gs.getPlayerName().length() + " " + gs.getPlayerName() + " " + gs.getTypeName().length() + " " + gs.getTypeName() + " " + gs.getVillageName().length() + " " + gs.getVillageName() + " " + gs.getCounter() + " " + gs.getTotalWins() + " " + gs.getTotalFails() + " " + gs.getAlerts() + " " + gs.getEals() + " \n");
       
        //Write clan data
        int count = gs.getClanList().numClans() + 1;
        // Clan indexes run from 0 to numClans() inclusive: if numClans() returns 3, the header is
        // "C 4" and four clan lines follow.
        dos.writeChars("C " + count + "\n");
        for(int i=0; i < count; i++) {
        	Clan c = gs.getClanList().getClan(i);
        	// Clan names here have no length prefix, unlike the player and village names; propwar
        	// goes through Double.toString, keeping its full double text.
        	dos.writeChars(i + " " + c.cname + " " + c.lvl + " " + c.pop + " " + Double.toString(c.propwar) + " " + c.cel + " " + c.mel + " " + c.sel);
        	// A 1 flag is followed by the power's name length and name, three bonuses, toughness,
        	// id and percent; a 0 flag ends the record with no power fields.
        	if(c.powers) {
        		dos.writeChars(" 1 " + c.clanpower.pname.length() + " " + c.clanpower.pname + " " + c.clanpower.cbonus + " " + c.clanpower.mbonus + " " + c.clanpower.sbonus + " " + c.clanpower.toughness + " " + c.clanpower.pwrid + " " + c.clanpower.percent);
        	}
        	else {
        		dos.writeChars(" 0 ");
        	}
        	dos.writeChars("\n");
        }
        
        count = gs.getSoldierList().num();
        // Empty soldier slots are skipped with no line, so the index at the start of each line
        // identifies the slot rather than its position in the file.
        dos.writeChars("S " + count + "\n");
        for(int i=0; i < count; i++) {
        	Soldier s = gs.getSoldierList().getSoldier(i);
        	if(s != null) {
        		String op, ap, st;
        		// The flag strings carry their own padding spaces so they splice directly between
        		// neighbouring fields.
        		if(s.onteam) {op = "1 ";} else {op = "0 ";}
        		if(s.active) {ap = " 1 ";} else {ap = " 0 ";}
        		if(s.stable) {st = " 1 ";} else {st = " 0 ";}
        		dos.writeChars(i + " " + s.sname + " " + s.clan + " " + s.cname + " " + s.pwr + " " + op + s.rank + " " + s.powerlevel + " " + s.xps + " " + s.combat + " " + s.magic + " " + s.subtlety + " " + s.hp + " " + s.maxhp + ap + s.beast + st + s.medskill + " " + s.maxpower);
        		// Final field is 0 when the soldier holds no artifact, otherwise the artifact's
        		// num.
        		if(s.art == null) {
        			dos.writeChars(" 0\n");
        		}
        		else {
        			dos.writeChars(" " + s.art.num + "\n");
        		}
        	}
        }
        
        count = gs.getTeamList().numTeams();
        // Unlike soldiers, an empty team slot still produces an "i 0" line, so the number of team
        // lines matches the header count.
        dos.writeChars("T " + count + "\n");
        for(int i=0; i < count; i++) {
        	Team t = gs.getTeamList().getTeam(i);
        	if(t != null) {
        		String op ="";
        		if(t.onmission) {op = " 1 ";} else {op = " 0 ";}
        		// nummem is treated as the last member index: nummem 2 writes a count of 3 and
        		// members[0] through members[2].
        		int memberCount = t.nummem + 1;
        		dos.writeChars(i + " 1 " + t.tname.length() + " " + t.tname + " " + Num.str(t.twf) + " " + t.missionwins + " " + t.missionfails + op + memberCount + " ");
        		for(int j=0; j < memberCount; j++) {
        			dos.writeChars(t.members[j] + " ");
        		}
        		dos.writeChars("\n");
        	}
        	else {
        		dos.writeChars(i + " 0 \n");
        	}
        }
        
        String[] places = gs.getMissionList().getCountries();
        // Mission option, then the country count, then each country as length and name.
        dos.writeChars(gs.getMissionList().getOption() + " " + places.length + " ");
        for(int i=0; i < places.length; i++) {
        	dos.writeChars(places[i].length() + " " + places[i] + " ");
        }
        dos.writeChars("\n");
        
        // Exactly 100 mission slots are written, empty ones as "i 0", however many missions exist.
        for(int i=0; i < 100; i++) {
        	Mission m = gs.getMissionList().getMission(i);
        	if(m == null) {
        		dos.writeChars(i + " 0\n");
        	}
        	else {
        		String takenMark;
                if(m.taken) {takenMark = " 1 ";} else {takenMark = " 0 ";}
                // Record layout shared by the later mission sections: rank, limit, time, reward,
                // taken flag, three requirements, three disp values, then client name length and
                // name.
                dos.writeChars(i + " " + m.mrank + " " + m.limit + " " + m.time + " " + m.reward + takenMark + m.comreq + " " + m.magreq + " " + m.subreq + " " + m.cdisp + " " + m.mdisp + " " + m.sdisp + " ");
                dos.writeChars(m.client.length() + " " + m.client + "\n");
        	}
        }
        count = gs.getArtifactList().num() + 1;
        // Header carries num()+1 and the counter; the loop runs from 1 through getCtr() inclusive,
        // so slot 0 is not written and null slots leave no line.
        dos.writeChars("A " + count + " " + gs.getArtifactList().getCtr() + "\n");
        for(int i=1; i <= gs.getArtifactList().getCtr(); i++) {
        	Artifact a = gs.getArtifactList().getArtifact(i);
        	if(a != null) {
        		String lostMark;
        		// lostMark also supplies the line's newline.
        		if(a.lost) {lostMark = " 1\n";} else {lostMark = " 0\n";}
        		dos.writeChars(i + " " + a.seed + " " + a.cb + " " + a.mb + " " + a.sb + " " + a.aname.length() + " " + a.aname + " " + a.hname.length() + " " + a.hname + " " + a.holderID + lostMark);
        	}
        }
        
        // Six money fields on one line.
        dos.writeChars(""+gs.getMoney().cash + " " + gs.getMoney().lastmo + " " + gs.getMoney().totalever + " " + gs.getMoney().limit + " " + gs.getMoney().perc + " " + gs.getMoney().lastmores + "\n");
        
        // Pending and bandit tables each write their row count, then only the first three columns
        // of each row; every row must have at least three columns.
        int[][] table = gs.getPending().getAll();
        dos.writeChars(table.length + "\n");
        for(int i=0; i < table.length; i++) {
        	dos.writeChars(table[i][0] + " " + table[i][1] + " " + table[i][2] + "\n");
        }
        table = gs.getBandits().getAll();
        dos.writeChars(table.length + "\n");
        for(int i=0; i < table.length; i++) {
        	dos.writeChars(table[i][0] + " " + table[i][1] + " " + table[i][2] + "\n");
        }
        // Each int array is written as its length followed by its values on one line, so an empty
        // array yields "0 " and a newline.
        int[] values = gs.getBanditRaids().getAll();
        dos.writeChars(values.length + " ");
        for(int i=0; i < values.length; i++) {
        	dos.writeChars(values[i] + " ");
        }
        dos.writeChars("\n");
        values = gs.getClanAttacks().getAll();
        dos.writeChars(values.length + " ");
        for(int i=0; i < values.length; i++) {
        	dos.writeChars(values[i] + " ");
        }
        dos.writeChars("\n");
        values = gs.getEnemyRaid().getAll();
        dos.writeChars(values.length + " ");
        for(int i=0; i < values.length; i++) {
        	dos.writeChars(values[i] + " ");
        }
        dos.writeChars("\n");
        
        count = gs.getMissionArtifactsList().numMissions();
        // Same record layout as the main missions, but the slot count comes from numMissions()
        // under an "F" header.
        dos.writeChars("F " + count + "\n");
        for(int i=0; i < count; i++) {
        	Mission m = gs.getMissionArtifactsList().getMission(i);
        	if(m == null) {
        		dos.writeChars(i + " 0\n");
        	}
        	else {
        		String takenMark;
                if(m.taken) {takenMark = " 1 ";} else {takenMark = " 0 ";}
                dos.writeChars(i + " " + m.mrank + " " + m.limit + " " + m.time + " " + m.reward + takenMark + m.comreq + " " + m.magreq + " " + m.subreq + " " + m.cdisp + " " + m.mdisp + " " + m.sdisp + " ");
                dos.writeChars(m.client.length() + " " + m.client + "\n");
        	}
        }
        
        // Academy state spans three lines: six staff and facility values, then diff with acc, acm
        // and acs, then the coach list.
        dos.writeChars(""+gs.getAcademy().chief + " " + gs.getAcademy().weapon + " " + gs.getAcademy().drill + " " + gs.getAcademy().spell + " " + gs.getAcademy().battle + " " + gs.getAcademy().spy + "\n");
        dos.writeChars(gs.getAcademy().diff + " " + gs.getAcademy().acc + " " + gs.getAcademy().acm + " " + gs.getAcademy().acs + "\n");
        dos.writeChars(gs.getAcademy().numcoaches + " ");
        // Inclusive loop: a numcoaches of 2 writes three coach entries.
        for(int i=0; i <= gs.getAcademy().numcoaches; i++) {
        	dos.writeChars(gs.getAcademy().coach[i] + " ");
        }
        dos.writeChars("\n" + gs.getNewPeople() + " ");
        int[] newclan = gs.getNewClans();
        String[] studentnames = gs.getStudentNames();
        // One entry per new person: clan index, then name length and name. newclan and
        // studentnames must each hold at least getNewPeople() elements, or indexing throws
        // ArrayIndexOutOfBoundsException.
        for(int i=0; i < gs.getNewPeople(); i++) {
        	dos.writeChars(newclan[i] + " " + studentnames[i].length() + " " + studentnames[i] + " ");
        }
        
        dos.writeChars("\n");
        
        // Defense tables: soldier rows keep two columns, spy rows three and team rows two; each
        // table is led by its row count and the tables are separated by newlines.
        table = gs.getDefenses().getAllSoldierData();
        dos.writeChars(table.length + " ");
        for(int i=0; i < table.length; i++) {
        	dos.writeChars(table[i][0] + " " + table[i][1] + " ");
        }
        table = gs.getDefenses().getAllSpyData();
        dos.writeChars("\n" + table.length + " ");
        for(int i=0; i < table.length; i++) {
        	dos.writeChars(table[i][0] + " " + table[i][1] + " " + table[i][2] + " ");
        }
        table = gs.getDefenses().getAllTeamData();
        dos.writeChars("\n" + table.length + " ");
        for(int i=0; i < table.length; i++) {
        	dos.writeChars(table[i][0] + " " + table[i][1] + " ");
        }
        
        values = gs.getDefenses().getPrefData();
        // Building type followed by three preference values; getPrefData must return at least
        // three elements.
        dos.writeChars("\n" + gs.getDefenses().building.btype + " " + values[0] + " " + values[1] + " " + values[2] + "\n");
        // Nine building slots, each written as its upgrade value then its inprogress value.
        for(int i=0; i < 9; i++) {
        	dos.writeChars(gs.getDefenses().building.upgrade[i] + " " + gs.getDefenses().building.inprogress[i] + " ");
        }
        
        String alldata = gs.getRivalList().getAllData();
        // The rival list's combined data string goes on its own line before the rival count and
        // per-rival records.
        dos.writeChars("\n" + alldata + "\n");
        int count2 = gs.getRivalList().getNum();
        dos.writeChars(count2 + "\n");
        for(int i=0; i < count2; i++) {
        	Rival r = gs.getRivalList().getRival(i);
        	if(r != null) {
        		// A present rival writes rank and 1, then defense values and their n-prefixed
        		// counterparts, display values, distance, known, average power, hp, the war flag,
        		// and both names with their lengths. Watchers follow inclusively from 0 to
        		// watchers, then six columns per team.
        		dos.writeChars(r.rank + " 1 " + r.cdef + " " + r.mdef + " " + r.pdef + " " + r.idef + " " + r.fdef + " " + r.ncdef + " " + r.nmdef + " " + r.npdef + " " + r.nidef + " " + r.nfdef + " ");
        		dos.writeChars(r.dispteams + " " + r.disppower + " " + r.dispcdef + " " + r.dispmdef + " " + r.disppdef + " " + r.dispidef + " " + r.dispfdef + " ");
        		dos.writeChars(r.distance + " " + Num.str(r.known) + " " + r.avgpower + " " + r.hp + " ");
        		if(r.atWar) {dos.writeChars("1 ");} else {dos.writeChars("0 ");}
        		dos.writeChars(r.rname.length() + " " + r.rname + " " + r.cfname.length() + " " + r.cfname + " " + r.watchers + " ");
        		for(int j=0; j <= r.watchers; j++) {
        			dos.writeChars(r.teamwatcher[j] + " ");
        		}
        		dos.writeChars(r.numteams + " ");
                for(int j=0; j < r.numteams; j++) {
                	dos.writeChars(r.teams[j][0] + " " + r.teams[j][1] + " " + r.teams[j][2] + " " + r.teams[j][3] + " " + r.teams[j][4] + " " + r.teams[j][5] + " ");
                }
                dos.writeChars("\n");
        	}
        	else {
        		// An empty slot still keeps its rank from the list, followed by 0.
        		dos.writeChars(gs.getRivalList().getRank(i) + " 0 " + "\n");
        	}
        }
        
        Research res = gs.getResearch();
        dos.writeChars(res.getTeamData() + "\n");
        // Six research counts; each count n later produces n+1 lines indexed 0 to n by the
        // inclusive loops below.
        dos.writeChars(res.snum + " " + res.pnum + " " + res.anum + " " + res.bnum + " " + res.lnum + " " + res.gnum + "\n");
        dos.writeChars(res.getAllData() + "\n");
        dos.writeChars(res.getRecData()+"\n");
        dos.writeChars(res.getHuntData()+"\n");
        for(int i=0; i <= res.snum; i++) {
        	dos.writeChars(i + " " + res.getSoldierData(i) + " \n");
        }
        for(int i=0; i <= res.pnum; i++) {
        	dos.writeChars(i + " " + res.getPowerData(i) + " \n");
        }
        for(int i=0; i <= res.anum; i++) {
        	dos.writeChars(i + " " + res.getArtifactData(i) + " \n");
        }
        for(int i=0; i <= res.bnum; i++) {
        	dos.writeChars(i + " " + res.getBeastData(i) + " \n");
        }
        for(int i=0; i <= res.lnum; i++) {
        	dos.writeChars(i + " " + res.getLesserData(i) + " \n");
        }
        for(int i=0; i <= res.gnum; i++) {
        	dos.writeChars(i + " " + res.getGreaterData(i) + " \n");
        }
        
        // "H" precedes the tutorial array size and data, "L" the soldier list's Hos data; the
        // defenses' two Hos lines and heal cost data follow.
        dos.writeChars("H " + gs.getTutorial().getArraySize() + "\n");
        dos.writeChars(gs.getTutorial().getData() + "\n");
        dos.writeChars("L " + gs.getSoldierList().getHosData() + "\n");
        dos.writeChars(gs.getDefenses().getHosBasicData() + "\n");
        dos.writeChars(gs.getDefenses().getHosMedicData() + "\n");
        
        dos.writeChars(gs.getDefenses().healCost.getData() + "\n");
        
        dos.writeChars(gs.getMoney().lastmohos + " \n");
        // The "N" header lists four counts; each following loop is inclusive, so a count of 0
        // still writes one line for index 0.
        dos.writeChars("N " + gs.getDefenses().asnum + " " + res.angels.annum + " " + res.ainum + " " + res.asnum + " \n");
        for(int i=0; i <= gs.getDefenses().asnum; i++) {
        	dos.writeChars(i + " " + gs.getDefenses().getStatueData(i) + " \n");
        }
        for(int i=0; i <= res.angels.annum; i++) {
        	dos.writeChars(i + " " + res.angels.getAngelData(i) + " \n");
        }
        for(int i=0; i <= res.ainum; i++) {
        	// Icon and statue entries carry time and cost from rows 8 and 9 of the research
        	// tables; icons also add their atools value.
        	dos.writeChars(i + " " + res.icons[i].getData() + " " + res.time[8][i] + " " + res.cost[8][i] + " " + res.atools[i] + " \n");
        }
        for(int i=0; i <= res.asnum; i++) {
        	dos.writeChars(i + " " + res.statues[i].getData() + " " + res.time[9][i] + " " + res.cost[9][i] + " \n");
        }
        dos.writeChars(Num.str(res.propwn) + " " + res.angb + " \n");
        dos.writeChars(res.angels.getAngelList()+"\n");
        // Medskill of each research soldier, from 0 through snum, on one line.
        for(int i=0; i <= res.snum; i++) {
        	dos.writeChars(res.solds[i].medskill + " ");
        }
        
        dos.writeChars("\n" + res.ldnum + " " + res.gdnum + " " + res.cdnum + " " + Num.str(res.propd) + " " + Num.str(res.demb) + " \n");
        
        // Lesser and greater entries take time and cost from rows 6 and 7; curses carry only their
        // own data.
        for(int i=0; i <= res.ldnum; i++) {
        	dos.writeChars(i + " " + res.dlesser[i].getData() + " " + res.time[6][i] + " " + res.cost[6][i] + " \n");
        }
        for(int i=0; i <= res.gdnum; i++) {
        	dos.writeChars(i + " " + res.dgreater[i].getData() + res.time[7][i] + " " + res.cost[7][i] + " \n");
        }
        for(int i=0; i <= res.cdnum; i++) {
        	dos.writeChars(i + " " + res.curses[i].getData() + " \n");
        }
        // Jobs from 0 through nteam inclusive, followed by the "J" marker that starts the 50 rival
        // mission slots.
        for(int i=0; i <= res.nteam; i++) {
        	dos.writeChars(res.job[i] + " ");
        }
        
        dos.writeChars("J\n");
        for(int i=0; i < 50; i++) {
        	Mission m = gs.getRivalMissionList().getMission(i);
        	if(m == null) {
        		dos.writeChars(i + " 0\n");
        	}
        	else {
        		String takenMark;
                if(m.taken) {takenMark = " 1 ";} else {takenMark = " 0 ";}
                // Rival missions add getRNum() between time and reward, so their records have one
                // more field than the other mission sections.
                dos.writeChars(i + " " + m.mrank + " " + m.limit + " " + m.time + " " + m.getRNum() + " " + m.reward + takenMark + m.comreq + " " + m.magreq + " " + m.subreq + " " + m.cdisp + " " + m.mdisp + " " + m.sdisp + " ");
                dos.writeChars(m.client.length() + " " + m.client + "\n");
        	}
        }
        
        // Both spell counts go on one line, then the research spell list and the game spell list,
        // each written from 0 through its count.
        dos.writeChars(res.splist.nspells + " ");
        dos.writeChars(gs.getSpellList().nspells + " " + "\n");
        for(int i=0; i <= res.splist.nspells; i++) {
        	dos.writeChars(res.splist.spells[i].getSpellData() + " " + "\n");
        }
        
        for(int i=0; i <= gs.getSpellList().nspells; i++) {
        	dos.writeChars(gs.getSpellList().spells[i].getSpellData() + " " + "\n");
        }
        // Five fixed spell-mission slots in the common mission layout.
        for(int i=0; i < 5; i++) {
        	Mission m = gs.getMissionSpellList().getMission(i);
        	if(m == null) {
        		dos.writeChars(i + " 0\n");
        	}
        	else {
        		String takenMark;
                if(m.taken) {takenMark = " 1 ";} else {takenMark = " 0 ";}
                dos.writeChars(i + " " + m.mrank + " " + m.limit + " " + m.time + " " + m.reward + takenMark + m.comreq + " " + m.magreq + " " + m.subreq + " " + m.cdisp + " " + m.mdisp + " " + m.sdisp + " ");
                dos.writeChars(m.client.length() + " " + m.client + "\n");
        	}
        }
        // Harvest entries from 0 through bhnum inclusive, one per line.
        dos.writeChars(res.bhnum + " " + "\n");
        for(int i=0; i <= res.bhnum; i++) {
        	dos.writeChars(res.harvest[i].getData() + " " + "\n");
        }
        // Size header with an exclusive loop; empty slots write "i 0 0", and filled ones insert
        // the team from getTeamByMission before the usual mission fields.
        dos.writeChars(gs.getMissionHarvestList().getSize() + " " + "\n");
        for(int i=0; i < gs.getMissionHarvestList().getSize(); i++) {
        	Mission m = gs.getMissionHarvestList().getMission(i);
        	if(m == null) {dos.writeChars(i + " 0 0 \n");}
        	else {
        		String takenMark;
                if(m.taken) {takenMark = " 1 ";} else {takenMark = " 0 ";}
                dos.writeChars(i + " " + gs.getMissionHarvestList().getTeamByMission(i) + " " + m.mrank + " " + m.limit + " " + m.time + " " + m.reward + takenMark + m.comreq + " " + m.magreq + " " + m.subreq + " " + m.cdisp + " " + m.mdisp + " " + m.sdisp + " ");
                dos.writeChars(m.client.length() + " " + m.client + "\n");
        	}
        }
        // The power directory data is the last data line.
        dos.writeChars(gs.getPowerDirectory().getData() + " " + "\n");
        // Fixed closing text follows the data, written with no trailing newline.
        dos.writeChars("File successfully read! Thanks to Robin for the support.");
        // Closing the DataOutputStream also closes the FileOutputStream beneath it.
        dos.close();
	}
}
