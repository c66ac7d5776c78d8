/**
 * Keeps the village defense force: the soldiers on duty, their roles, assigned teams, deployed
 * spies, angel statues, the fortification and the hospital staff. Soldiers live in the parallel
 * arrays ids, solds and role, and spies, teams and medics have their own arrays. Each group counts
 * by its last used index, so -1 means empty. Methods that change roles, teams or buildings usually
 * end in autoCalculate or calculate, which rebuild the combat, magic and surveillance totals;
 * peri, sec and fo then split the surveillance total by the priority weights. healDay turns the
 * medic records, beds and statue boosts into daily healing and research, and the String-based
 * constructor with the load and get methods moves this state to and from space-separated text.
 */
public class Defense {

// team information
// team score and roles and names
  private int cdef;
  /**
   * cdef, mdef and sdef are never updated step by step. calculate() zeroes and rebuilds all three
   * each time, so any role, team, statue or building change needs a calculate() before def(),
   * mag() or sub() reflect it.
   */
  private int mdef;
  private int sdef; // surveillance score

  /**
   * Holds a soldier id, not an array index. It is set whenever a soldier is given role 4, and
   * isLeader compares against it.
   */
  private int leadid;
  /**
   * solds, ids and role are parallel: slot i describes one defender, and only slots 0..numsolds
   * are valid. Every shift or growth below moves all three together to keep them aligned.
   */
  private Soldier[] solds;
  private int[] ids;
  private int[] role; // (1)Guard/(2)magicbarrier/(3)surveillance/(4)leader/(5)spy/ (6)medic/(7)Medical Sorcery team

  /**
   * Holds the last used index, not a count, so -1 means nobody is on duty and the count is
   * numsolds + 1. Every loop over soldiers runs i <= numsolds.
   */
  private int numsolds;

  private int[] spy; // soldier ids of deployed spies
  private int[] target; // rival each spy is assigned to
  /**
   * true while a spy's mission is in progress. New spies start busy, and spyAttempt clears it;
   * spyBusyChange flips it.
   */
  private boolean[] busy;
  /**
   * Last used index of spy, target and busy, with -1 meaning no spies. These three arrays are kept
   * sorted by target.
   */
  private int numspies;
  /**
   * teams holds team numbers, troles their duties and tscores the matching Team objects, all
   * parallel up to index nteams. Duty 1 adds to combat, 2 to magic, 3 to perimeter, 4 to internal
   * security and 5 to foreign intel.
   */
  private int[] teams;
  private int[] troles;
  private Team[] tscores;
  private int nteams;

// building information
  public Build building;
  public AngelStatue[] statues;

  public int asnum; // index of the last Angelic statue
// allocation of soldier forces considerations
  private int perimeter; // each spot is added in propotion to these numbers, so they are relative
  private int insec; // to each other while calculating forces
  private int foreign;

//perimeter, insec & foreign priorities
// and strength is just the score times each; total priorites is the divisor for score
// array of all medics
  public Medic[] medics;
  /**
   * Last used index of medics, with -1 meaning none. Records are never deleted: a removed medic
   * only gets status 0.
   */
  public int nmeds;

  /**
   * In healDay a status-1 medic counts as available only while fatigue is below this value.
   * hospitalPolicy only accepts values above zero.
   */
  public int fatthresh;
  /**
   * 2 lets healDay split medics across two beds each when beds outnumber available medics; 1 keeps
   * one bed per medic.
   */
  public int npatients;
  /**
   * 2 lets spare medics in healDay make a second pass over the beds already served.
   */
  public int ndoctors;
  public int medres; // medical research
  /**
   * Daily research spending limit. healDay caps each day's research points at three times this
   * value and reports a third of them as money.
   */
  public int medreslimit;
  /**
   * When true, healDay adds the sorcery pool (healCost.magpool) to the day's research points.
   */
  public boolean medsorcres;
  public int crisiscounter;
  /**
   * Crisis threshold as a percentage. crisisSet keeps it within 1..99, and it defaults to 50.
   */
  public int perccrisis;

  public HealCost healCost;
  
// Defense Functions

  public Defense(SoldierList sl, int wset, int mode) {

    // Soldier arrays start with 20 slots, and spy, team, medic and statue arrays with 10. Each
    // grows by doubling when an append passes its end.
    solds = new Soldier[20];
    ids = new int[20];
    role = new int[20];
    numsolds = -1;
    spy = new int[10];
    target = new int[10];
    busy = new boolean[10];
    numspies = -1;

// new hospital variables
    medics = new Medic[10];
    nmeds = -1;
    fatthresh = 5;
    npatients = 1;
    ndoctors = 1;
    medres = 0;
    medreslimit = 0;
    medsorcres = false;
    healCost = new HealCost();
    crisiscounter = 0;
    perccrisis = 50;

    nteams = -1;
    teams = new int[10];
    troles = new int[10];
    tscores = new Team[10];
    building = new Build(wset, mode);

    // Every soldier in the list with rank 10 is added with role 4. If several qualify, leadid ends
    // on the last one found.
    for(int i = 0; i < sl.num(); i++) {
      if(sl.getSoldier(i).rank == 10) { //finds the new leader
        numsolds++;
        ids[numsolds] = i;
        solds[numsolds] = sl.getSoldier(i);
        role[numsolds] = 4;
        leadid = i;
      }
    }
    // default priorities: perimeter only
    perimeter = 1;
    insec = 0;
    foreign = 0;

    asnum = -1;
    statues = new AngelStatue[10];
    // Only leaders are stored at this point, and none has role 0, so this call just fills the
    // scores through calculate(). The flag only matters for role-0 soldiers.
    autoCalculate(true);
  }

  /**
   * Only the soldier arrays are built here. The spy, team, medic, statue and building fields stay
   * null, so any method that reads them needs those fields set first.
   */
  public Defense() {
    solds = new Soldier[20];
    ids = new int[20];
    role = new int[20];
    numsolds = -1;
  }
  /**
   * With equal weights, peri, sec and fo each get one third of the surveillance score, plus their
   * team boosts.
   */
  public void normDef() { // optimizes defenses by ensuring that all parts have a point
    perimeter = 1;
    insec = 1;
    foreign = 1;
  }
  /**
   * Returns the position in medics, not a soldier id, or -1 when the id has no medic record of any
   * status.
   */
  public int getMedicCode(int s) {
    for(int i=0; i<=nmeds; i++)
      if(medics[i].id == s)
        return i;
    return -1;
  }
  
  /**
   * Gives a role only to soldiers whose role is 0. For example, combat 5, magic 7, subtlety 3 at
   * powerlevel 10 gives 50, 70 and 30; combat loses to magic, magic beats subtlety, so the role is
   * 2.
   */
  public void autoCalculate(boolean addMedic) {
    // Scores are taken as attribute times powerlevel, the same products calculate() adds up.
    int[] tempc = new int[numsolds + 1];
    int[] tempm = new int[numsolds + 1];
    int[] temps = new int[numsolds + 1]; // sets defense score with one-dimensionality

    for(int i = 0; i <= numsolds; i++) {
      tempc[i] = solds[i].combat * solds[i].powerlevel;
      tempm[i] = solds[i].magic * solds[i].powerlevel;
      temps[i] = solds[i].subtlety * solds[i].powerlevel;
    }

    for(int i = 0; i <= numsolds; i++) {
      if(role[i] == 0) {
        int gmc = getMedicCode(ids[i]);
        // known medics with enough medical power rejoin the medical corps only if the flag is set
        if (gmc>-1 && medics[gmc].mpower >= 10 && addMedic) {
          role[i] = 6;
          medics[gmc].status = 1;
        }
        else {
          // Ties favour combat first, then magic. Equal scores give guard duty, and magic that
          // beats combat but ties subtlety gives the barrier team. Any other case, such as
          // subtlety strictly highest, falls to surveillance.
          boolean cgm = (tempc[i] >= tempm[i]);
          boolean cgs = (tempc[i] >= temps[i]);
          boolean mgs = (tempm[i] >= temps[i]);
    
          if (cgm && cgs) // assign to the strongest area
            role[i] = 1;
          else if (!cgm && mgs)
            role[i] = 2;
          else
            role[i] = 3;
        }

        H.p(solds[i].getName() + " has been assigned to ");
        switch (role[i]) {
          case 1:
            H.pl("guard duty.");
            break;
          case 2:
            H.pl("the magical barrier team.");
            break;
          case 3:
            H.pl("covert surveillance.");
            break;
          case 6:
            H.pl("the medical corps.");
            break;
          default:
            H.pl("the Puppy Protection Program."); 
            // fallback for error checking, since this should never happen
        }
      }
    }
    // Recalculates even when no soldier had role 0, so callers can rely on it to refresh the
    // totals.
    calculate();
  }
  /**
   * The leader adds a third of each product. With powerlevel 100 and combat 7, that is (100 * 7) /
   * 3 = 233 under integer division. Roles 5, 6 and 7 add nothing.
   */
  private void calculate() {
    // Runs first so the bonuses read at the end of this method are current.
    building.calculate();
    cdef = 0;
    mdef = 0;
    sdef = 0;
    for(int i = 0; i <= numsolds; i++) {
      switch (role[i]) {
      case 0: 
        break; //error catch
      case 1:
        cdef += solds[i].powerlevel * solds[i].combat;
        break;
      case 2:
        mdef += solds[i].powerlevel * solds[i].magic;
        break;
      case 3:
        sdef += solds[i].powerlevel * solds[i].subtlety;
        break;
      case 4: // leader is provides hybrid bonus
        cdef += solds[i].powerlevel * solds[i].combat/3;
        mdef += solds[i].powerlevel * solds[i].magic/3;
        sdef += solds[i].powerlevel * solds[i].subtlety/3;
        break;
      case 5: // spy provides no direct aid, of course
        break;
      default:
        break;
      } // end switch
    }
    // Only team duties 1 and 2 feed these totals. Surveillance teams (duties 3 to 5) are added
    // later in peri, sec and fo.
    for(int i=0; i<=nteams; i++) {
      switch (troles[i]) {
      case 1:
        cdef += tscores[i].cpower;
        break;
      case 2:
        mdef += tscores[i].mpower;
        break;
      default:
        break;
      }
    }
    // Statue boosts are stored in thousandths. comboost 50 adds 0.05, meaning +5%, summed over
    // every statue.
    double sc = 0;
    double sm = 0;
    double ss = 0; //angelic statue bonus
    for(int i = 0; i <= asnum; i++) {
      sc += statues[i].comboost / 1000.0;
      sm += statues[i].magboost / 1000.0;
      ss += statues[i].subboost / 1000.0;
    }
    // The flat wall value is added after the multiplier, so it is never boosted. For example, cdef
    // 1000 with cbonus 0.2 and sc 0.05 gives (int)(1000 * 1.25) = 1250, plus wallflat.
    cdef = (int) (cdef * (1 + building.cbonus + sc)) + building.wallflat; //guard tower, wall effects
    // Each level of upgrade[2] adds a flat 10000 magic defense, again after the percentage boosts.
    mdef = (int) (mdef * (1 + building.mbonus + sm)) + building.upgrade[2]*10000; //magic structure and angel statue boosts
    // Surveillance gets only statue boosts here. The building's sbonus is applied in peri().
    sdef = (int) (sdef * (1 + ss)); //statue boosts
  }

  public void addSoldier(Soldier ns, int id, int r) {
    // A non-leader id already on duty is ignored, so the same soldier is never stored twice.
    if (isOnTeam(id) && id != leadid)
      return;
    // For the current leader this replaces the stored Soldier and keeps role 4. A new id passed
    // with role 4 is appended below and becomes leadid.
    if(id == leadid || r == 4) { // no adding a second leader!
      for(int i = 0; i <= numsolds; i++) {
        if(id == ids[i]) {
          solds[i] = ns;
          role[i] = 4;
          return;
        }
      }
      r = 4;
    }
    numsolds++;
    // Growth doubles the index: when numsolds reaches 20, the arrays become 40 long. Only slots
    // below numsolds are copied, because the new slot is filled just after.
    if(numsolds >= solds.length) {
      Soldier[] temps = new Soldier[2 * numsolds];
      int[] tempi = new int[2 * numsolds];
      int[] tempr = new int[2 * numsolds];
      for(int i = 0; i < numsolds; i++) {
        temps[i] = solds[i];
        tempi[i] = ids[i];
        tempr[i] = role[i];
      }
      solds = temps;
      ids = tempi;
      role = tempr;
    }
    solds[numsolds] = ns;
    ids[numsolds] = id;
    role[numsolds] = r;
    // An unassigned recruit goes straight to the medical corps if it has rank -1 or powerlevel 0,
    // has medskill above 0 and has no medic record. Otherwise autoCalculate picks its role. Other
    // roles are stored as given, and scores are not recomputed.
    if (r == 0) {
      if ((solds[numsolds].rank == -1 || ns.powerlevel == 0) && solds[numsolds].medskill > 0 && !isMedic (id)) {
        addMedic(solds[numsolds], ids[numsolds]);
        H.pl(solds[numsolds].getName() + " has been added to the medical corps!");
      }
      else
        autoCalculate(false);
    }
    else if(r == 4) {
      leadid = id;
    }
  }

  /**
   * sn is a soldier id. A soldier not on duty is ignored.
   */
  public void addMedic(Soldier s, int sn) {
    int sid = -1;
    for(int i=0; i<=numsolds; i++) // looks for soldier
      if(ids[i] == sn)
        sid = i;
    if(sid == -1) return; // shouldn't happen I think
    role[sid] = 6;

    for(int i=0; i<=nmeds; i++)
      if(medics[i].id == sn &&
         (role[sid]==1 || role[sid]==2 || role[sid]==3)) {
        medics[i].status = 1;
        medics[i].mag = solds[sid].magic;
        return;
      }
      else if (role[sid] == 4) {
        H.pl("The current Leader may not be recruited into the medical corps!");
        return;
    }

    // Appends a new record, doubling the array when nmeds reaches its length (for example, 10
    // grows to 20).
    nmeds++;
    if(nmeds >= medics.length) {
      Medic[] temp = new Medic[2*nmeds];
      for(int i=0; i<nmeds; i++)
        temp[i] = medics[i];
      medics = temp;
    }
    // Soldiers with rank 0 or more and power start with 1. Others start at medskill * 10, capped
    // at 100, so medskill 7 gives 70 and medskill 12 gives 100.
    int startpow;
    if (s.rank >= 0 && s.powerlevel > 0)
      startpow = 1;
    else {
      startpow = s.medskill*10;
      if(startpow > 100)
        startpow = 100;
    }
    // A negative medskill is passed as 0, and the record starts with status 1.
    medics[nmeds] = new Medic(1, sn, (s.medskill >= 0 ? s.medskill : 0), startpow, s.magic, 0);
  }

  /**
   * Keeps the record with status 0 and puts the soldier back in role 0, so the autoCalculate call
   * below gives them a combat role right away.
   */
  public void removeMedic(int sn) {
    for(int i=0; i<=nmeds; i++)
      if(medics[i].id == sn) {
        medics[i].status = 0;
        for(int j=0; j<=numsolds; j++)
          if(ids[j] == sn) {
            role[j] = 0;
            H.pl(solds[j].getName() + " has been removed from the medical team!");
          }
      }
      autoCalculate(false);
  }
  
  /**
   * Interactive loop: a pick moves a status-1 medic with role 6 to status 2 and role 7. It stops
   * on -1 or once the team size reaches building.upgrade[8], the runic circle count.
   */
  public void addMedSorc() {
    viewMedics();
    int ms = countMedSorc();
    int sn = 0;
    H.pl("\nTotal number of Medical Sorcery team member spots: " + building.upgrade[8]);
    H.pl("Current number of Medical Sorcery team members: " + ms);
    while (sn != -1 && ms < building.upgrade[8]) {
      sn = H.ni("Select a medic to transfer to the Medical Sorcery team (-1 to cancel):");
      for (int i=0; i<=numsolds; i++)
        if (sn == ids[i]) {
          if (role[i] != 6) {
            H.pl("That soldier is not currently an active member of the medical staff!");
            // This continue skips to the next soldier slot, not to a new prompt. The while loop
            // asks again after the scan.
            continue;
          }
          for (int j=0; j<=nmeds; j++)
            if (medics[j].id == sn) {
              if (medics[j].status == 1) {
                medics[j].status = 2;
                role[i] = 7;
                // The local counter keeps the capacity test current without re-counting every
                // pick.
                ms++;
                H.pl("Medic transferred to Medical Sorcery team!");
              }
              else
                H.pl("That soldier is not currently an active member of the medical staff!");
            }
        }
    }
  }

// count # of medical sorcerers for display, sorcery team is transitory/changeable
  public int countMedSorc() {
    // Counts status-2 records, which addMedSorc pairs with role 7.
    int ret = 0;
    for (int i=0; i<=nmeds; i++)
      if (medics[i].status == 2)
        ret++;
    return ret;
  }
 
  /**
   * Reverse of addMedSorc: a role-7 soldier with a status-2 record goes back to status 1 and role
   * 6. The loop ends on -1 or when no status-2 records remain.
   */
  public void removeMedSorc() {
    viewMedSorcs();
    int sn = 0;
    while (sn != -1 && countMedSorc() > 0) {
      sn = H.ni("Select a soldier to transfer back to the medical corps (-1 to cancel):");
      for (int i=0; i<=numsolds; i++)
        if (sn == ids[i]) {
          if (role[i] != 7) {
            H.pl(solds[i].getName() + " is not currently an active member of the Medical Sorcery team!");
            continue;
          }
          for (int j=0; j<=nmeds; j++)
            if (medics[j].id == sn) {
              if (medics[j].status == 2) {
                medics[j].status = 1;
                role[i] = 6;
                H.pl(solds[i].getName() + " transferred off Medical Sorcery team!");
              }
              else
                H.pl(solds[i].getName() + " is not currently an active member of the Medical Sorcery team!");
            }
        }
    }
  }

  /**
   * Appends with doubling once asnum reaches the array length. calculate and healDay read statues
   * 0..asnum.
   */
  public void addStatue(AngelStatue as) {
    asnum++;
    if(asnum >= statues.length) {
      AngelStatue[] tmp = new AngelStatue[2*asnum];
      for(int i=0; i < asnum; i++)
        tmp[i] = statues[i];
      statues = tmp;
    }
    statues[asnum] = as;
  }

  public void printStatues() {
    if(asnum <= -1) {
      H.pl("No Angelic statues have been constructed.");
      return;
    }
    H.pl("\nAll Angelic statues that currently contribute to defense: ");
    // digits is one more than the digit count of asnum, so with asnum 12 it is 3. Index 5 then
    // gets two pad spaces and index 12 gets one, which right-aligns the labels.
    int digits = 1;
    for(int tmp = asnum; tmp > 0; tmp/=10)
		digits++;
    for(int i=0; i<=asnum; i++) {
      H.p(i + ":");
      int subdigits = 0;
      for(int places = i; places > 0; places/=10)
		subdigits++;
      // The counting loop finds no digits for 0, so index 0 is counted as one digit.
      if(i==0) subdigits++;
      for(int j=subdigits; j < digits; j++)
        H.p(" ");
      statues[i].print();
    }
  }

  /**
   * Appends the team with its duty, doubling the arrays once nteams reaches their length (10 grows
   * to 20), then recalculates because duties 1 and 2 add to the totals.
   */
  public void assignTeam(int tn, Team t, int duty) {
    nteams++;
    if(nteams >= teams.length) {
      int[] temp1 = new int[2*nteams];
      int[] temp2 = new int[2*nteams];
      Team[] temp3 = new Team[2*nteams];
      for(int i=0; i < nteams; i++) {
        temp1[i] = teams[i];
        temp2[i] = troles[i];
        temp3[i] = tscores[i];
      }
      teams = temp1;
      troles = temp2;
      tscores = temp3;
    }
    teams[nteams] = tn;
    troles[nteams] = duty;
    tscores[nteams] = t;
    calculate();
  }
  /**
   * A matching entry is removed by shifting the later entries left and decrementing nteams.
   * calculate() runs afterwards either way.
   */
  public void unassignTeam(int tn) {
    for(int i=0; i<=nteams; i++)
      if(teams[i] == tn) {
        for(int j=i; j<nteams; j++) {
          teams[j] = teams[j+1];
          troles[j] = troles[j+1];
          tscores[j] = tscores[j+1];
        }
        nteams--;
      }
    calculate();
  }


  /**
   * Only soldiers in roles 0 to 3 can become spies. They get role 5, which adds nothing to
   * defense, and a busy entry for rival t. Returns false for the leader, for roles 5 to 7, or for
   * an id not on duty.
   */
  public boolean assignSpy(int s, int t) {
    for(int i=0; i<=numsolds; i++) {
      if(ids[i] == s && role[i] < 4) {
        role[i] = 5;
        numspies++;
        // The three spy arrays grow together to twice their length, copying entries 0..numspies-1
        // before the new spy is stored.
        if(numspies >= spy.length) {
          int[] temp1 = new int[2 * spy.length];
          int[] temp2 = new int[2 * spy.length];
          boolean[] temp3 = new boolean[2 * spy.length];
          for(int q = 0; q < numspies; q++) {
            temp1[q] = spy[q];
            temp2[q] = target[q];
            temp3[q] = busy[q];
          }
          spy = temp1;
          target = temp2;
          busy = temp3;
        }
        spy[numspies] = ids[i];
        target[numspies] = t;
        busy[numspies] = true;
        // The list must stay ordered by target, because printSpies and printAvailableSpies print a
        // group header each time the target changes.
        sortSpies();
        return true;
      }
      else if(ids[i] == s && role[i] == 4)
        H.pl("You cannot assign the Leader on spy missions!");
    }
    return false;
  }

  /**
   * Flips the busy flag of every entry with this id. The id is not checked against the soldier
   * list.
   */
  public void spyBusyChange(int s) {
    for(int i=0; i<=numspies; i++)
      if(spy[i] == s)
        busy[i] = !busy[i];
  }

  /**
   * Bubble sort on target in ascending order, swapping spy and busy along with it. The strict >
   * keeps equal targets in their existing order.
   */
  public void sortSpies() {
    for(int i=0; i<=numspies; i++)
      for(int j=0; j<numspies; j++)
        if(target[j] > target[j+1]) {
          int temp1 = target[j];
          int temp2 = spy[j];
          boolean temp3 = busy[j];
          target[j] = target[j+1];
          spy[j] = spy[j+1];
          busy[j] = busy[j+1];
          target[j+1] = temp1;
          spy[j+1] = temp2;
          busy[j+1] = temp3;
        }
  }
  /**
   * Compares subtlety * powerlevel against r.idef: above twice idef always succeeds, above idef
   * 90%, above idef / 1.5 60%, above idef / 2.5 25%, and below that it fails. For example, a score
   * of 400 against idef 500 fails the first two tests, but 600 > 500, so it succeeds when
   * Math.random() > 0.4.
   */
  public boolean spyAttempt(int s, Rival r) { // calculates whether or not mission success
    if(r == null)
      return false;
    int sid = -1;
    int lid = -1;
    for(int q=0; q<=numspies; q++) {
      if(spy[q] == s) sid = q; // finds spy pos
    }
    for(int q=0; q<=numsolds; q++){
      if(ids[q] == s){
        lid = q; // finds spy in soldiers
      }
    }
    // If the id is missing from either list, the call returns before busy changes.
    if(sid == -1 || lid == -1)
      return false;
    // The spy becomes free whatever the outcome, so a failed attempt still frees it for a new
    // order.
    busy[sid] = false; // free up spy
    if(solds[lid].subtlety*solds[lid].powerlevel > 2 * r.idef)
      return true;
    else if(solds[lid].subtlety * solds[lid].powerlevel > r.idef) {
      if(Math.random() > 0.1)
        return true;
      return false;
    }
    else if(solds[lid].subtlety * solds[lid].powerlevel * 1.5 > r.idef) {
      if(Math.random() > 0.4)
        return true;
      return false;
    }
    else if(solds[lid].subtlety * solds[lid].powerlevel * 2.5 > r.idef) {
      if(Math.random() > 0.75)
        return true;
      return false;
    }
    return false;
  }

  /**
   * The soldier goes back to surveillance (role 3), and its entry is removed by shifting while
   * sorted order is kept.
   */
  public void removeSpy(int s) {
    for(int i=0; i<=numspies; i++) {
      if(spy[i] == s) {
        for(int j=0; j<=numsolds; j++) {
          if(ids[j] == s)
            role[j] = 3;// mission ended...
        }
        for(int j=i; j<numspies; j++) {
          spy[j] = spy[j+1];
          target[j] = target[j+1];
          busy[j] = busy[j+1];
        }
        numspies--;
        break; // arrays were shifted, stop iterating
      }
    }
    calculate();
  }

  /**
   * Makes the roles match the spy list: any soldier listed there gets role 5, and any role-5
   * soldier not listed returns to role 3. The load constructor runs this before autoCalculate.
   */
  public void spyCleanup() { // sets only soldiers on uncompleted spy missions as spies
    int i = 0;
    while(i <= numsolds) {
      boolean found = false;
      int j=0;
      while(true) {
        if(j > numspies) {
          break;
        }
        else if(ids[i] == spy[j]) {
          if(role[i] != 5) {
            H.pl("Soldier #" + ids[i] + " has had mission adjustment.");
            role[i] = 5;
          }
          found = true;
        }
        j++;
      }
      // sets surveillance if not currently undertaking mission
      if(!found && role[i] == 5) {
        H.pl("Soldier#" + ids[i] + " returned to covert duty");
        role[i] = 3;
      }
      i++;
    }
  }

  public boolean isOnTeam(int q) {
    for(int i=0; i<=numsolds; i++) {
      if(ids[i] == q)
        return true;
    }
    return false;
  }

  /**
   * Only roles 0 to 3 are removed here. The leader is refused, and spies and medics must go
   * through removeSpy, removeMedic or removeSoldierSilent.
   */
  public void removeSoldier(int rem) {
    if(!isOnTeam(rem)) {
      H.pl("Soldier not found!");
      return;
    }
    if(rem != leadid) {
      boolean remd = false;
      for(int i = 0; i <= numsolds; i++) {
        if(ids[i] == rem && role[i] < 4) {
          // Later slots shift left by one. The old last slot past the new numsolds is left
          // unchanged.
          for(int j = i; j < numsolds; j++) {
            ids[j] = ids[j + 1];
            solds[j] = solds[j + 1];
            role[j] = role[j + 1];
          }
          numsolds--;
          H.pl("Soldier removed!");
          remd = true;
        }
      }
      if(!remd) {
        H.pl("Spies and medics must be unassigned directly!");
      }
    }
    else H.pl("The leader may not be removed from duty!");
    // Runs whether or not anything was removed.
    calculate();
  }

  // removes soldier of any role (including spies) without confirmation messages
  public void removeSoldierSilent(int rem) {
    // Removes a soldier of any role, including the leader. If it is a spy, its spy entry is
    // shifted out too. Any medic record is left in place.
    if(isOnTeam(rem)) {
      for(int i = 0; i <= numsolds; i++) {
        if(ids[i] == rem) {
          if(role[i] == 5)
            for(int j=0; j<=numspies; j++) {
              if(spy[j] == ids[i]) {
                for(int k=j; k<numspies; k++) {
                  spy[k] = spy[k+1];
                  target[k] = target[k+1];
                  busy[k] = busy[k+1];
                }
                numspies--;
              }
            }
          for(int j = i; j < numsolds; j++) {
            ids[j] = ids[j + 1];
            solds[j] = solds[j + 1];
            role[j] = role[j + 1];
          }
          numsolds--;
        }
      }
    }
    else H.pl("Soldier not found!");
    calculate();
  }

  public boolean isLeader(int s) {
    if(s == leadid) return true;
    return false;
  }

  /**
   * For example, roles [4, 1, 6, 2] return the ids from slots 1 and 3 and leave [4, 6]. Spies,
   * medics and the leader stay on duty.
   */
  public int[] removeAll() { // removes all non-leader soldiers and returns their ids
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] < 4)
        ctr++;
    int[] tempr = new int[ctr];
    ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] < 4)
        tempr[ctr++] = ids[i];
    // Going from the end means each shift only pulls in entries that were already examined. Stale
    // copies left past the new end are set to null below.
    for(int i=numsolds; i>=0; i--) {
      if(role[i] < 4)
        for(int j=i; j<numsolds; j++){
          ids[j] = ids[j+1];
          solds[j] = solds[j+1];
          role[j] = role[j+1];
        }
    }
    // These are the last ctr slots of the old range, which now sit past the new numsolds.
    for(int i=numsolds-ctr+1; i<=numsolds; i++)
      solds[i] = null;
    numsolds -= ctr;
    calculate();
    return tempr;
  }

  public void updateSoldiers(SoldierList sl, TeamList tl) {
    for(int i=0; i<=numsolds; i++) {
      // Living active soldiers get a fresh Soldier object. Others are removed silently, and i is
      // stepped back because removal shifts the next soldier into slot i.
      if(sl.getSoldier(ids[i]).hp > 0 && sl.isActive(ids[i])) {
        solds[i] = sl.getSoldier(ids[i]);
        // A leader who lost rank 10 goes to role 0 and is given a new role at once. A soldier who
        // gained rank 10 becomes leader.
        if(sl.getSoldier(ids[i]).rank != 10 && role[i] == 4) {
          role[i] = 0;
          autoCalculate(false);
        }
        else if(sl.getSoldier(ids[i]).rank == 10 && role[i] != 4) {
          role[i] = 4;
          leadid = ids[i];
          autoCalculate(false);
         }
// update medical data if this soldier is a medic:
        if(isMedic(ids[i])) { // likely a slow algorithm, but hopefully infrequently called
          // Copies medskill into the record, floored at 0, along with magic, for every record with
          // this id.
          for(int q=0; q<=nmeds; q++)
            if(medics[q].id == ids[i]) {
              if(solds[i].medskill > 0)
                medics[q].mskill = solds[i].medskill;
              else medics[q].mskill = 0;
              medics[q].mag = solds[i].magic;
            }
        }
      }
      else { removeSoldierSilent(ids[i]); i--; }
    }
    // Team objects are refreshed from tl so cpower, mpower and spower are current before the
    // recalculation.
    for(int i = 0; i <= nteams; i++)
      tscores[i] = tl.getTeam(teams[i]);
    calculate();
  }

  /**
   * Only roles 0 to 3, 6 and 7 are accepted, and only soldiers now in roles 0 to 3 change. Setting
   * 0 makes the autoCalculate call below pick a new role right away. Setting 6 or 7 leaves medic
   * records unchanged.
   */
  public void changeRole(int s, int r) {
    if (r<0 || r == 4 || r == 5 || r>7)
      return;
    for (int q = 0; q <= numsolds; q++) {
      if(ids[q] == s && role[q] < 4) {
        role[q]  = r;
      }
    }
    autoCalculate(false);
  }

  public void newPriorities() {
    H.p("\nEnter a priority rating for perimeter surveillance: ");
    int np = H.ni();
    H.p("Enter a priority rating for internal security: ");
    int ns = H.ni();
    H.p("Enter a priority rating for foreign intelligence: ");
    int nf = H.ni();
    // The three weights become the divisor in peri, sec and fo, so an all-zero set is refused, as
    // is any negative weight. On refusal the old values stay.
    if(np < 0 || ns < 0 || nf < 0 || np + ns + nf <= 0) {
      H.pl("Priorities may not all be zero, nor can they be negative!");
    }
    else {
      perimeter = np;
      insec = ns;
      foreign = nf;
    }
  }
// prints a full report of the defense force and its scores
  public void audit(SoldierList sl, TeamList tl, Pending pend) {
    // Refreshes soldiers and teams first, so dead or inactive soldiers are dropped before anything
    // is listed.
    updateSoldiers(sl, tl);
    calculate();
    printGuard(sl);
    printMagic(sl);
    printCovert(sl);
    printTeams(pend);
    printStatues();
    printSpies(sl);
    viewMedics();
    viewMedSorcs();
    H.pl();
    building.printDetails();
    H.pl();
    H.pl("Total combat defense score:    " + padToTen(cdef));
    H.pl("Total magical defense score:   " + padToTen(mdef));
    H.pl("Total perimeter watch score:   " + padToTen(peri()));
    H.pl("Total internal security score: " + padToTen(sec()));
    H.pl("Total foreign intel score:     " + padToTen(fo()) + "\n");
  }
// format command for audit, above
  public String padToTen(int i) {
    // Left-pads to 10 characters. 1234 gets six leading spaces, and strings of 10 or more
    // characters are returned unchanged.
    String ret = "" + i;
    int start = ret.length();
    for(int q = start; q < 10; q++)
      ret = " " + ret;
    return ret;
  }


// prints all soldiers on defensive duty, with their beasts and undead
  public void printAll(SoldierList sl) {
    // Covers roles 0 to 4 with rank 0 or more. Beasts and undead are passed to printSoldier as
    // negative ids built as -2 minus their index.
    H.pl("\nAll Soldiers on defensive duty:");
    sl.printHeader();
    for (int i=0; i<=numsolds; i++)
      if (role[i] <= 4)
        if (sl.getRank(ids[i]) >= 0) {
          sl.printSoldier(ids[i]);
          if(sl.getRank(ids[i]) >= 0)
            if (sl.getSoldier(ids[i]).beast >= 0)
            sl.printSoldier(-2 - sl.getSoldier(ids[i]).beast);
          if(sl.getClan(ids[i]) == -2) {
            int[] au = sl.getAllUndead(ids[i]);
            for(int j=0; j<au.length; j++)
              sl.printSoldier(-2-au[j]);
          }
        }
  }
  
  /**
   * The leader (role 4) appears in all three duty lists because calculate gives it a share of
   * every score.
   */
  public void printGuard(SoldierList sl) {
    H.pl();
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 1 || role[i] == 4)
        ctr++;
    H.pl("All Soldiers on guard duty: (" + ctr + " total)");
    sl.printHeader();
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 1 || role[i] == 4)
        sl.printSoldier(ids[i]);
  }
  
  public void printMagic(SoldierList sl) {
    H.pl();
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 2 || role[i] == 4)
        ctr++;
    H.pl("All Soldiers on the magical protection team: (" + ctr + " total)");
    sl.printHeader();
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 2 || role[i] == 4)
        sl.printSoldier(ids[i]);
  }
  
  /**
   * Spies (role 5) are not included. printSpies lists them.
   */
  public void printCovert(SoldierList sl) {
    H.pl();
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 3 || role[i] == 4)
        ctr++;
    H.pl("All Soldiers on covert surveillance duty: (" + ctr + " total)");
    sl.printHeader();
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 3 || role[i] == 4)
        sl.printSoldier(ids[i]);
  }

  /**
   * Team names are padded to 30 columns. Duties other than 1 to 4 all get the foreign intel label,
   * and the days left come from p.teamTimeLeft.
   */
  public void printTeams(Pending p) {
    if(nteams == -1) {
      H.pl("\nNo teams currently on defense duty.");
      return;
    }
    H.pl();
    H.pl("TEAM NAME                      DUTY             TIME LEFT");
    H.pl("-----------------              -----------      ---------");
    for(int i=0; i<=nteams; i++) {
      H.p(tscores[i].tname + " ");
      for(int k=tscores[i].tname.length(); k<30; k++)
        H.p(" ");
      if(troles[i] == 1)
        H.p("Guard Duty       ");
      else if(troles[i] == 2)
        H.p("Magic Defense    ");
      else if(troles[i] == 3)
        H.p("Perimeter Watch  ");
      else if(troles[i] == 4)
        H.p("Counterspying    ");
      else
        H.p("Foreign Intel    ");
      int time = p.teamTimeLeft(teams[i]);
      if(time == 1)
        H.pl(time + " day");
      else H.pl(time + " days");
    }
  }

  public void printSpies(SoldierList sl) {
    H.pl();
    if(numspies == -1) {
      H.pl("No spies have been deployed.");
      return;
    }
    H.pl("All Soldiers on spy missions to rival villages:");
    H.pl("* = awaiting orders, + = orders in progress");
    // Starting at -1 makes the first spy open a group. Because the list is sorted by target, each
    // rival gets one header.
    int ctr = -1;
    for(int q=0; q<=numspies; q++) {
      if(ctr != target[q]) {
        ctr = target[q];
        H.p("\nSpies assigned to Rival #" + ctr + ":\n ");
        sl.printHeader();
      }
      if(!busy[q])
        H.p("*");
      else H.p("+");
      sl.printSoldier(spy[q]);
    }
  }

  public boolean printAvailableSpies(SoldierList sl) {
    H.pl();
    // With no spies the loop never runs, allbusy stays true, and the method returns false.
    boolean allbusy = true;
    for(int i=0; i<=numspies; i++)
      if(!busy[i]) {
        allbusy = false;
        break;
      }
    if(allbusy) {
      H.pl("No spies available for missions!");
      return false;
    }

    H.pl("All available Soldiers on spy missions to rival villages:");
    int ctr = -1;
    for(int q=0; q<=numspies; q++) {
      // A header opens only at the first idle spy of a new target, and busy spies are skipped, so
      // rivals with no idle spy get no group.
      if(ctr != target[q] && !busy[q]) {
        ctr = target[q];
        H.pl("\nSpies assigned to Rival #" + ctr + ":");
        sl.printHeader();
      }
      if(!busy[q])
        sl.printSoldier(spy[q]);
    }
    return true;
  }

  public boolean availableSpy(int q) {
    for(int i=0; i<=numspies; i++)
      if(spy[i] == q && !busy[i])
        return true;
    return false;
  }

  public boolean noSpies() {
    if(numspies == -1)
      return true;
    else return false;
  }

  /**
   * Returns the first match. Every spy id has at most one entry, because assignSpy only accepts
   * roles 0 to 3 and sets role 5.
   */
  public int getTarget(int q) { // returns target associated with the spy -1 if not found
    for(int i=0; i<=numspies; i++)
      if(spy[i] == q)
        return target[i];
    return -1;
  }


// return ids of soldiers and team members in each duty
  public int[] getGuards() {
    // nummem is a last index, so a team holds nummem + 1 members. For example, nummem 3 adds four
    // ids, which sizes the array before it is filled.
    int nt = 0;
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 1)
        nt += tscores[i].nummem + 1;
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 1 || role[i] == 4)
        ctr++;
    int[] tempret = new int[ctr+nt];
    ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 1 || role[i] == 4)
        tempret[ctr++] = ids[i];
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 1)
        for(int j=0; j<=tscores[i].nummem; j++)
          tempret[ctr++] = tscores[i].members[j];
    return tempret;
  }
  public int[] getMagic() {
    int nt = 0;
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 2)
        nt += tscores[i].nummem + 1;
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 2 || role[i] == 4)
        ctr++;
    int[] tempret = new int[ctr+nt];
    ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 2 || role[i] == 4)
        tempret[ctr++] = ids[i];
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 2)
        for(int j=0; j<=tscores[i].nummem; j++)
          tempret[ctr++] = tscores[i].members[j];
    return tempret;
  }
  /**
   * Team duties 3, 4 and 5 (perimeter, counterspying and foreign intel) all count as covert here.
   */
  public int[] getCovert() {
    int nt = 0;
    for(int i=0; i<=nteams; i++)
      if(troles[i] >= 3)
        nt += tscores[i].nummem + 1;
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 3 || role[i] == 4)
        ctr++;
    int[] tempret = new int[ctr+nt];
    ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 3 || role[i] == 4)
        tempret[ctr++] = ids[i];
    for(int i=0; i<=nteams; i++)
      if(troles[i] >= 3)
        for(int j=0; j<=tscores[i].nummem; j++)
          tempret[ctr++] = tscores[i].members[j];
    return tempret;
  }

// does not return spies -- only those currently "active"
  public int[] getAll() {
    // Soldiers in roles 0 to 4 are included, but not spies or the medical roles 6 and 7. Every
    // assigned team member is included whatever the team's duty.
    int nt = 0;
    for(int i=0; i<=nteams; i++)
      nt += tscores[i].nummem + 1;
    int ns = 0;
    for(int i=0; i<=numsolds; i++) {
      if(role[i] < 5)
        ns++;
    }
    int[] tempret = new int[nt+ns];
    int ctr = 0;
    for(int i=0; i<=numsolds; i++) {
      if(role[i] < 5)
        tempret[ctr++] = ids[i];
    }
    for(int i=0; i<=nteams; i++)
      for(int j=0; j<=tscores[i].nummem; j++)
        tempret[ctr++] = tscores[i].members[j];
    return tempret;
  }

  /**
   * One row per soldier: [id, role].
   */
  public int[][] getAllSoldierData(){
    int[][] ret = new int[numsolds+1][2];
    for(int i=0; i<= numsolds; i++) {
      ret[i][0] = ids[i];
      ret[i][1] = role[i];
    }
    return ret;
  }
  /**
   * One row per spy: [spy id, rival, 1 if busy else 0]. The rows follow the sorted target order.
   */
  public int[][] getAllSpyData() {
    int[][] ret = new int[numspies+1][3];
    for(int i=0; i<= numspies; i++) {
      ret[i][0] = spy[i];
      ret[i][1] = target[i];
      if(busy[i])
        ret[i][2] = 1;
      else ret[i][2] = 0;
    }
    return ret;
  }
  public int[][] getAllTeamData() {
    int[][] ret = new int[nteams+1][2];
    for(int i=0; i<=nteams; i++) {
      ret[i][0] = teams[i];
      ret[i][1] = troles[i];
    }
    return ret;
  }
  /**
   * Order is perimeter, internal security, foreign. The load constructor reads s4 in the same
   * order after the wall setting.
   */
  public int[] getPrefData() {
    int[] ret = new int[3];
    ret[0] = perimeter;
    ret[1] = insec;
    ret[2] = foreign;
    return ret;
  }
  
  public int def() {
   return cdef;
  }
  public int mag() {
    return mdef;
  }
  public int sub() {
    return sdef;
  }

  /**
   * sdef times the perimeter share, times 1 + sbonus, plus the spower of duty-3 teams. For
   * example, sdef 900 with weights 1/1/1 and sbonus 0.5 gives 900 * 1.5 / 3 = 450.
   */
  public int peri() { // returns relative percentage of defense applied to area, times score in area
    int teamboost = 0;
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 3)
        teamboost += tscores[i].spower;
    return (int) ((sdef*(perimeter*1.0 * (1 + building.sbonus) / (perimeter + insec + foreign)))) + teamboost; // watchtower influence
  }
  /**
   * Same split for internal security without a building bonus, plus the spower of duty-4 teams.
   * With sdef 900 and weights 1/1/1 it gives 300.
   */
  public int sec() {
    int teamboost = 0;
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 4)
        teamboost += tscores[i].spower;
    return (int) ((sdef*(insec*1.0 /(perimeter + insec + foreign)))) + teamboost;
  }
  /**
   * Foreign share of sdef, plus the spower of duty-5 teams only.
   */
  public int fo() {
    int teamboost = 0;
    for(int i=0; i<=nteams; i++)
      if(troles[i] == 5)
        teamboost += tscores[i].spower;
    return (int) ((sdef*(foreign*1.0 /(perimeter + insec + foreign)))) + teamboost;
  }
  /**
   * Maps a score to 0 through 10 by fixed bands. For example, 50000 falls in the 30000..87999 band
   * and gives 3.
   */
  public int periDays(int score){
    if(score < 1000) return 0;
    else if(score < 8000) return 1;
    else if(score < 30000) return 2;
    else if(score < 88000) return 3;
    else if(score < 190000) return 4;
    else if(score < 450000) return 5;
    else if(score < 700000) return 6;
    else if(score < 1000000) return 7;
    else if(score < 1600000) return 8;
    else if(score < 2000000) return 9;
    else return 10;
  }

// takes array of soldiers going to the hospital; unassigns and returns the teams that contain any of them
  public int[] getTeamHospital(int[] hos) {
    // A null list gives a null result, not an empty array.
    if(hos == null)
      return null;
    // The first pass only counts matching teams so the result array can be sized.
    int ctr = 0;
    boolean ison = false;
    for(int i=0; i<=nteams; i++) {
      ison=false;
      for(int j=0; j<hos.length; j++) {
        if(tscores[i].isOnTeam(hos[j]))
          ison = true;
      }
      if(ison) ctr++;
    }
    int[] ret = new int[ctr];
    ctr = 0;
    for(int r=0; r<=nteams; r++) {
      ison=false;
      for(int j=0; j<hos.length; j++) {
        if(tscores[r].isOnTeam(hos[j]))
          ison = true;
      }
      if(ison) {
        ret[ctr++] = teams[r];
        // unassignTeam shifts later teams down into slot r, so r is stepped back to test that slot
        // again. Each removal also recalculates.
        unassignTeam(teams[r]);
        r--;
      }
    }
    return ret;
  }


// building upgrade
  public int upgradeStart(int u, int mode) {
    // u 0 builds the wall and 1 to 9 are upgrades tracked at inprogress[u-1]. In mode 0, upgrades
    // need a wall first. A refused request returns cost 0.
    if(u < 0 || u > 9)
      return 0;
    if(u > 0 && building.btype == 0 && mode==0) {
      H.pl("Build a wall first!");
      return 0;
    }
    if(u == 0 && building.btype > 0) {
      H.pl("The wall has already been built!");
      return 0;
    }
    // The upgrade is marked in progress here. upgradeFinish with the same u applies it later.
    if(u>0)
      building.inprogress[u-1]++;
    return getCost(u);
  }
  /**
   * Only the structural improvement (u 1) grows with the wall type and the current upgrade[0]
   * level. For example, btype 2 with upgrade[0] 1 passes 7 to pwr2. The hospital wing adds 10000
   * per existing wing, so a third wing costs 50000.
   */
  public int getCost(int u) {
    switch(u) {
        case 0:
          return 100000;
        case 1:
          switch (building.btype) {
            case 1:
            case 2:
              return SorceryClans.pwr2(((building.btype - 1) * 5 + (building.upgrade[0]) + 1)) * 1000;
            case 3:
            case 4:
              return (int) (1.024E06 * SorceryClans.highcost((building.btype - 3) * 5 + building.upgrade[0] + 1));
            case 5:
              return  (int) (6.340338E06 * SorceryClans.maxcost(building.upgrade[0] + 1));
            default:
              return 10000;
          }
        case 2:
          return 10000;
        case 3:
          return 100000;
        case 4:
          return 50000;
        case 5:
          return 50000;
        case 6:
          return 30000 + building.upgrade[5]*10000;
        case 7:
          return 1000;
        case 8:
          return 10000;
        case 9:
          return 100000;
        default:
          return 0;
    }
  }
  /**
   * u uses the same numbering as upgradeStart, so upgrade u becomes building index u-1.
   */
  public void upgradeFinish(int u) {
    if(u == 0) {
      building.startWall();
    }
    else {
      building.upgradeNow(u-1);
    }
    calculate();
  }
  public int getWallType() {
    return building.btype;
  }
  /**
   * Indexed like u in getCost and upgradeStart.
   */
  public String getUpgradeName(int n) {
    switch(n) {
        case 0:
          return "basic palisade wall";
        case 1:
          return "structural improvement";
        case 2:
          return "new watch tower";
        case 3:
          return "runic reinforcement to defenses";
        case 4:
          return "guard tower";
        case 5:
          return "new bunker";
        case 6:
          return "hospital wing";
        case 7:
          return "hospital bed";
        case 8:
          return "surgery station";
        case 9:
          return "runic healing circle";
      default: return "thing";
    }
  }

  /**
   * Upgrade u 5, the bunker, is stored at building index 4.
   */
  public int getBunkers() {
    return building.upgrade[4];
  }

  public void killRandomBuild() {
    // Picks one of building indices 0 to 3 with equal chance. If that upgrade is at 0, nothing is
    // destroyed.
    int killd = (int) (Math.random()*4);
    if(building.upgrade[killd]>0){
        H.pl("*WARNING*: The enemy attack destroyed one of your " + building.upnames[killd]);
        building.upgrade[killd]--;
    }
  }


// hospital fuction:
  public int[] healDay(int patients) {
  
    // Statue healboost is in thousandths, so two statues with 100 each give a multiplier of 1.2.
    // It scales the sorcery pool, every healing value, and research.
    double statb = 1; // statue bonus
    for (int i = 0; i<=asnum; i++)
      statb += statues[i].healboost / 1000.0;

    patients++; // takes care of patients to also have a medic, until overridden
    // The day is reset before the status-2 medics add to the pool.
    healCost.newDay();

// assume below that medics (and magics) are sorted from highest to lowest ability
    for (int i=0; i<=nmeds; i++)
      if (medics[i].status == 2)
        healCost.addPool(medics[i].getPow());
    // The pool holds only the Medical Sorcery team's power, scaled by statue bonuses.
    healCost.boostPool(statb);

    // Bubble sort that moves status-1 medics ahead of all others. Among them, rested ones (fatigue
    // below fatthresh) move ahead of tired ones, strongest first. The loops below walk medics from
    // index 0, so the first medctr entries must be the rested active medics.
    for(int i=0; i<=nmeds; i++)                  
      for(int j=0; j<nmeds; j++) // makes medics of status 1 treated in order, not status
        if((medics[j].status != 1 && medics[j+1].status == 1)  ||
          (medics[j].status == 1 && medics[j+1].status == 1 && medics[j+1].fatigue < fatthresh && (medics[j].getPow() < medics[j+1].getPow()|| medics[j].fatigue >= fatthresh))) {
            Medic temp = medics[j];
            medics[j] = medics[j+1];
            medics[j+1] = temp;
          }

   // Counts the medics who can treat today. It is 0 when everyone is tired or not status 1.
   int medctr = 0;
   for(int i=0; i<=nmeds; i++) // number active medics
    if(medics[i].status == 1 && medics[i].fatigue < fatthresh)
      medctr++;

    // Only as many patients as there are beds are treated. For example, 3 patients become 4 after
    // the increment above; with 2 beds, retlen is 4, meaning two bed pairs.
    int beds = building.upgrade[6];
    int retlen = 0;
    if(beds >= patients) retlen = patients * 2;
    else retlen = beds * 2;
    // Layout: even index = heal points, odd index = art points for the same bed.
    int[] ret = new int[retlen];
    for(int i=1; i<retlen; i+=2) // sets default art healing
      ret[i] = 20;
    // The bed at pair (i + 1) / 2 gets +30 art points while that number is at most both the
    // surgery station count and medctr. With 2 stations and 5 medics, beds 1 and 2 start at 50.
    for(int i=1; i<retlen && (i+1)/2 <= building.upgrade[7] && (i+1)/2 <= medctr; i+=2) // sets existence of surgeries
      ret[i] += 30;

    int medtmp = medctr; // # medics not yet assigned to a patient
    int j = 0; // index of the medic currently assigned

    // Medics are split only when beds outnumber rested medics and the policy allows two patients
    // per medic.
    if(retlen/2 > medctr && npatients > 1) { // multi-patient
      int numsplit = medctr; // number of multi medics
      // With 5 beds and 3 medics, 5 < 6, so 2 medics each take two beds and the third takes bed 5.
      // With 8 beds and 3 medics, all 3 split over 6 beds, and the last 2 beds keep only the
      // defaults.
      if(retlen/2 < 2*medctr) // if less beds than double number of medics
        numsplit = retlen/2 - medctr; // then numsplit is (beds - medics) before multi-medic loop breaks for lack of medics

      // Each medic covers two beds, which is four array slots, so numsplit * 4 slots; that bound
      // never passes retlen.
      for(int i=0; i< numsplit*4 && medtmp > 0; i+=2) { // splits medics
        // gives 1/3 normal healing, 1/2 art healing
        ret[i] += medics[j].getPow()/3;
        ret[i+1] += medics[j].mpower/2;

        // fatigue effects
        if(medics[j].fatigue >= 5) {
          // The fatigue penalties stack. At 5 or more, heal loses 0 to 19; at 7 or more, another 0
          // to 49; at 9 or more, heal is divided by 2 to 4 and art by 2; at 11 or more, heal is
          // divided again by 3 to 6 and art by 2 to 4.
          ret[i] -= (int) (Math.random()*20);
        }
        if(medics[j].fatigue >= 7) {
          ret[i] -= (int) (Math.random()*50);
        }
        if(medics[j].fatigue >= 9) {
          ret[i] /= (int) (Math.random()*3 + 2);
          ret[i+1] /= 2;
        }
        if(medics[j].fatigue >= 11) {
          ret[i] /= (int) (Math.random()*4 + 3);
          ret[i+1] /= (int) (Math.random()*3 + 2);
        }
        // i % 4 is 2 on the second bed of a pair, so the next medic takes over after it.
        if(i%4==2) {
          j++;
          medtmp--;
        }
      }

      // Beds after the split range get one whole medic each, and art is capped at 100.
      for(int i=numsplit*4; i < retlen && medtmp > 0; i+=2) { // continues through

        // gives normal lev of healing
        ret[i] += medics[j].getPow();
        ret[i+1] += medics[j].mpower;
        if(ret[i+1]>100) ret[i+1] = 100; // constant art limit

        if(medics[j].fatigue >= 5) {
          ret[i] -= (int) (Math.random()*20);
        }
        if(medics[j].fatigue >= 7) {
          ret[i] -= (int) (Math.random()*50);
        }
        if(medics[j].fatigue >= 9) {
          ret[i] /= (int) (Math.random()*3 + 2);
          ret[i+1] /= 2;
        }
        if(medics[j].fatigue >= 11) {
          ret[i] /= (int) (Math.random()*4 + 3);
          ret[i+1] /= (int) (Math.random()*3 + 2);
        }

        medtmp--;
        j++;
      }
    }
    else { // one patient per doctor; spare doctors may join in a second pass
      // Medics take beds in order, strongest first. Beds beyond medctr keep only the default art
      // points.
      for(int i=0; i < retlen && medtmp > 0; i+=2) { // gives normal lev of healing

        ret[i] += medics[j].getPow();
        ret[i+1] += medics[j].mpower;
        if(ret[i+1]>100) ret[i+1] = 100;

        if(medics[j].fatigue >= 5) {
          ret[i] -= (int) (Math.random()*20);
        }
        if(medics[j].fatigue >= 7) {
          ret[i] -= (int) (Math.random()*50);
        }
        if(medics[j].fatigue >= 9) {
          ret[i] /= (int) (Math.random()*3 + 2);
          ret[i+1] /= 2;
        }
        if(medics[j].fatigue >= 11) {
          ret[i] /= (int) (Math.random()*4 + 3);
          ret[i+1] /= (int) (Math.random()*3 + 2);
        }

        medtmp--;
        j++;
      }
      // When doctors may collaborate, spare medics start again from bed 0 and add onto beds
      // already served.
      if(medtmp > 0 && ndoctors > 1) {
        for(int i=0; i < retlen && medtmp > 0; i+=2) { // gives normal lev of healing

          ret[i] += medics[j].getPow();
          ret[i+1] += medics[j].mpower;
          if(ret[i+1]>100) ret[i+1] = 100;

          if(medics[j].fatigue >= 5) {
            ret[i] -= (int) (Math.random()*20);
          }
          if(medics[j].fatigue >= 7) {
            ret[i] -= (int) (Math.random()*50);
          }
          if(medics[j].fatigue >= 9){
            ret[i] /= (int) (Math.random()*3 + 2);
            ret[i+1] /= 2;
          }
          if(medics[j].fatigue >= 11){
            ret[i] /= (int) (Math.random()*4 + 3);
            ret[i+1] /= (int) (Math.random()*3 + 2);
          }

        medtmp--;
        j++;

        }
      }
    }
    // statue bonus
    for(int i=0; i<ret.length; i++) {
      // Statue scaling applies to every slot. Negative totals from fatigue are raised to 0, and
      // art is capped at 100 again.
      ret[i] = (int) (ret[i]*statb);
      if (ret[i] < 0) ret[i] = 0;
      if(i%2 == 1 && ret[i] > 100) ret[i] = 100;
    }
    // The first medctr - medtmp medics worked today: each gains one fatigue. With chance mskill /
    // 10, mpower grows by 1 while below both mskill * 10 and 100. For example, mskill 4 grows only
    // below 40, with 40% chance.
    for(int i=0; i<(medctr-medtmp); i++) {
      medics[i].fatigue++;
// add art medicine
      if (medics[i].mpower < medics[i].mskill*10 && Math.random() < medics[i].mskill/10.0 && medics[i].mpower < 100)
        medics[i].mpower++;
    }
    int tmpmedres = 0;
    // Rested medics who treated nobody do research until the day's points reach 3 * medreslimit.
    // Each adds getPow * statb and has a 50% chance to shed one fatigue. Once the cap is reached,
    // the rest each shed one fatigue for sure.
    for(int i=medctr-medtmp; i<medctr; i++) {
      if( tmpmedres < (medreslimit * 3)) {
        tmpmedres += (int) (medics[i].getPow() * statb);
        if(medics[i].fatigue > 0 && Math.random() > 0.5) {
          medics[i].fatigue--;
        }
      }
      else if(medics[i].fatigue > 0) {
        medics[i].fatigue--;
      }
    }
    //reduces the rest
    for(int i=medctr; i<=nmeds; i++) {
      // Every medic past medctr, whether tired or not status 1, loses two fatigue, floored at 0.
      medics[i].fatigue -= 2;
      if(medics[i].fatigue < 0)
        medics[i].fatigue = 0;
    }
    if(medsorcres && healCost.magpool >= 0){
      tmpmedres += healCost.magpool;
    }
    // For example, medreslimit 1000 caps the day at 3000 points, so 4500 becomes 3000 and costs
    // 1000 in money.
    if(tmpmedres > medreslimit*3) tmpmedres = medreslimit * 3;
    medres += tmpmedres;
    int totmoney = tmpmedres / 3;
    
    // Crossing 100000 points yields a discovery. It is a research discovery with probability
    // equippref and a healing discovery otherwise, and the counter resets to 0.
    if(medres > 100000) {
      if(Math.random() < healCost.equippref) {
        healCost.discoverResearch();
      }
      else {
        healCost.discoverHeal();
      }
      medres = 0;
    }

// sends back total money, and money & heal data. Heal data in pairs healpts/artpts
    int[] ret2 = new int[ret.length+1];
    // Slot 0 holds the day's money. The heal/art pairs follow from slot 1, one pair per bed in
    // use.
    ret2[0] = totmoney;
    for(int i=1; i<=ret.length; i++)
      ret2[i] = ret[i-1];
    return ret2;
  }
  /**
   * One row per record, any status: [soldier id, mpower].
   */
  public int[][] getMedPowers() {
    int[][] ret = new int[nmeds+1][2];
    for (int i=0; i<=nmeds; i++) {
      ret[i][0] = medics[i].id;
      ret[i][1] = medics[i].mpower;
    }
    return ret;
  }
  /**
   * Matches records of any status, so a removed (status 0) medic still counts.
   */
  public boolean isMedic(int s) {
    for(int i=0; i<=nmeds; i++)
      if(s == medics[i].id)
        return true;
    return false;
  }


  public void hospitalPolicy() {
    H.pl("Set the hospital policy for the amount of fatigue a medic may work through.");
    H.pl("Note: Medics become slightly impaired at 5 and become much less effective");
    H.p("when working through 9+ days of fatigue. Enter an integer: ");
    // The fatigue threshold must be positive. Each yes/no answer takes y or Y as yes, and any
    // other character as no.
    int ft = H.ni();
    while(ft <= 0)
      ft = H.ni("Please enter a positive number greater than 0: ");
    fatthresh = ft;
    char yn = H.nc("Allow one doctor to treat two patients? (y/n): ");
    if(yn == 'y' || yn == 'Y') npatients = 2;
    else npatients = 1;
    yn = H.nc("Allow two doctors to collaborate on treating a patient? (y/n): ");
    if(yn == 'y' || yn == 'Y') ndoctors = 2;
    else ndoctors = 1;
    yn = H.nc("Have Medical Sorcery team contribute to medical research? (y/n): ");
    if(yn == 'y' || yn == 'Y') medsorcres = true;
    else medsorcres = false;
  }

// displays simple percentage of medical project completion
  public void printProgress() {
    H.p("Current state of medical research project: ");
    // Research counts as active only when a daily budget is set. The bands follow medres, which
    // healDay resets once it passes 100000.
    if(medreslimit == 0)
      H.pl("No current research in progress.");
    else if(medres < 1000)
      H.pl("Initial stages");
    else if(medres < 10000)
      H.pl("Planning and organization");
    else if(medres < 30000)
      H.pl("Data collection");
    else if(medres < 60000)
      H.pl("Analysis underway");
    else if(medres < 80000)
      H.pl("Finalization in progress");
    else if(medres < 100000)
      H.pl("Nearly complete");
    else H.pl("ERROR DETECTED");
  }

  /**
   * Each prompt repeats until a value of 0 or more is given. -1 leaves the labelled retry block so
   * the loop asks again, and other negatives repeat silently.
   */
  public void setLimit() { // sets ceiling parameters for cap on medical costs, cap on research
    printProgress();
    H.pl("Set a daily budget of medical spending per soldier (type -1 to learn more).");
    H.pl("Current limit is $" + healCost.costlimit + "/soldier/day");
    int hl = 0;
    while(true) {
      retry:{
        hl = H.ni("Enter a dollar (integer) amount: ");
        if(hl == -1) {
          H.pl("Medical equipment and supplies can become expensive! Set a threshold");
          H.pl("for the maximum amount of money to be spent on healing a soldier per");
          H.pl("day.  Note that the most expensive type of healing is magical healing");
          H.pl("which can also be limited by the number of Medical Sorcerers and runic");
          H.pl("healing circles that they use to magically heal soldiers.");
          H.pl("The current budget per soldier per day is $" + healCost.costlimit);
          break retry;
        }
        else if(hl >= 0) {
          healCost.costlimit = hl;
          break;
        }
      }
    }
    H.pl("Set a daily budget for medical research, (type -1 to learn more). ");
    H.pl("Current limit is $" + medreslimit + "/day.");
    while(true) {
      retry:{
        hl = H.ni("Enter a dollar (integer) amount: ");
        if(hl == -1) {
          H.pl("Hospital research is conducted by all medical staff not currently caring");
          H.pl("for injured soldiers. Research may lead to more effective medicine and");
          H.pl("the ability to enhance soldiers' bodies. However it also reduces readiness");
          H.pl("in the medical staff, since the off-duty medics will get more rest.");
          H.pl("Also, medical research costs money, so weigh your options carefully.");
          H.pl("Enter an integer value of how much money to cap daily research spending at.");
          H.pl("The current budget of medical research per day is $" + medreslimit);
          break retry;
        }
        else if(hl >= 0) {
          medreslimit = hl;
          break;
        }
      }
    }
  }

  public void viewMedics() {
    // The count comes from role 6 soldiers, while the rows come from status-1 records.
    int ctr = 0;
    for(int i=0; i<=numsolds; i++)
      if(role[i] == 6)
        ctr++;
    H.pl("All Soldiers on the active medical staff: (" + ctr + " total)");
    H.pl("ID  CLAN & NAME             RANK     POWER MPWR MSK MAG ROLE  FATG HP/MAX ART?");
    H.pl("--- ----------------------- -------- ----- ---- --- --- ----- ---- ------ ----");
    for(int i=0; i<=nmeds; i++)
      if(medics[i].status == 1)
        printMedic(i);
    H.pl();
  }
  
  public void viewMedFac() {
    // Any count other than 1 takes the plural.
    String plur = building.upgrade[5] != 1 ? "s: " : ": ";
    H.pl("Hospital wing" + plur + building.upgrade[5]);
    if(building.upgrade[5] > 0){
      H.pl("Total hospital beds: " + building.upgrade[6]);
      H.pl("Surgery stations: " + building.upgrade[7] + "   Runic circles: " + building.upgrade[8]);
    }
  }
  
  public void viewMedSorcs() {
    // Sums the sorcery team's power. The figure shown is divided by healCost.msratio, without the
    // statue boost healDay applies.
    int estpool = 0;
    for(int i=0; i<=nmeds; i++)
      if(medics[i].status == 2)
        estpool += medics[i].getPow();
    if(estpool == 0 || building.upgrade[8] == 0) {
      H.pl("There are no soldiers currently on the medical sorcery team.");
      return;
    }
    H.pl("All soldiers currently on the medical sorcery team (limit " + building.upgrade[8] + "):");
    H.pl("Together they create a magical healing pool of " + estpool/healCost.msratio + "HP");
    H.pl("ID  CLAN & NAME             RANK     POWER MPWR MSK MAG ROLE  FATG HP/MAX ART?");
    H.pl("--- ----------------------- -------- ----- ---- --- --- ----- ---- ------ ----");
    for(int i=0; i<=nmeds; i++)
      if(medics[i].status == 2)
        printMedic(i);
    H.pl();
  }
  
  /**
   * Maps a soldier id to its slot in the soldier arrays, or -1 if it is not on duty.
   */
  public int getSoldierIndex(int sn) {
    for(int i=0; i<=numsolds; i++)
      if(ids[i] == sn) return i;
    return -1;
  }
  
  public int[] getMedicList() {
    int[] ret = new int[nmeds+1];
    for(int i=0; i<=nmeds; i++)
      ret[i] = medics[i].id;
    return ret;
  }
  
// all active defenders plus every medic with a nonzero status
  public int[] getAllIncMedic() {
    // Roles 6 and 7 are outside getAll, so on-duty medics enter the result through the status
    // check here.
    int[] allSolds = getAll();
    int ctr = 0;
    for(int i=0; i<=nmeds; i++)
      if(medics[i].status > 0)
        ctr++;
    int[] medicIds = new int[ctr];
    ctr = 0;
    for(int i=0; i<=nmeds; i++)
      if(medics[i].status > 0)
        medicIds[ctr++] = medics[i].id;
    int[] ret = new int[allSolds.length + ctr];
    for(int i=0; i<allSolds.length; i++)
      ret[i] = allSolds[i];
    ctr = 0;
    for(int i=allSolds.length; i<ret.length; i++)
      ret[i] = medicIds[ctr++];
    return ret;
  }

  /**
   * s is a medics index. A record whose soldier is off duty is skipped. Fatigue labels: 0 to 1
   * None, 2 to 4 Low, 5 to 7 Med, 8 to 10 High, anything else DNGR.
   */
  public void printMedic(int s) {
    int mn = getSoldierIndex(medics[s].id);
    if(mn == -1) return;
    H.p(medics[s].id);
    if(medics[s].id <= 999) H.p(" ");
    if(medics[s].id <= 99) H.p(" ");
    if(medics[s].id <= 9) H.p(" ");
    H.p(solds[mn].getName());
    for(int i=solds[mn].getName().length(); i<24; i++)
      H.p(" ");
    H.p(Soldier.rankPrint(solds[mn].rank));
    H.p(solds[mn].powerlevel + " ");
    if(solds[mn].powerlevel <= 9999) H.p(" ");
    if(solds[mn].powerlevel <= 999) H.p(" ");
    if(solds[mn].powerlevel <= 99) H.p(" ");
    if(solds[mn].powerlevel <= 9) H.p(" ");
    H.p(medics[s].mpower);
    if(medics[s].mpower <= 9999) H.p(" ");
    if(medics[s].mpower <= 999) H.p(" ");
    if(medics[s].mpower <= 99) H.p(" ");
    if(medics[s].mpower <= 9) H.p(" ");
    H.p(medics[s].mskill + "  ");
    if(medics[s].mskill <= 9) H.p(" ");
    H.p(medics[s].mag + " ");
    if(medics[s].mag <= 9) H.p(" ");
    if (role[mn] == 6) H.p(" Medic ");
    else if (role[mn] == 7) H.p(" MSorc ");
    else H.p(" Error ");
    switch(medics[s].fatigue) {
      case 0: 
      case 1: H.p("None "); break;
      case 2:
      case 3:
      case 4: H.p("Low  "); break;
      case 5:
      case 6:
      case 7: H.p("Med  "); break;
      case 8:
      case 9: 
      case 10: H.p("High "); break;
      default: H.p("DNGR ");
    }
    if(solds[mn].hp <= 9) H.p(" ");
    H.p(solds[mn].hp + "/ ");
    if(solds[mn].maxhp <= 9) H.p(" ");
    H.p(solds[mn].maxhp + " ");
    // A positive art.num shows as #n. Otherwise it shows as i# with -1 - num, so num -3 shows i#2.
    if(solds[mn].art == null)
      H.p("None");
    else if(solds[mn].art.num > 0)
      H.p("#" + solds[mn].art.num);
    else H.p("i#" + (-1- solds[mn].art.num));
    H.pl();
  }
  
  public void findMedics() {
    H.pl("All eligible soldiers for medical service:");
    H.pl("NOTE: Must have power level of 500 or more to be evaluated.");
    H.pl("ID  CLAN & NAME             POWER MAG MEDICAL APTITUDE      ART?");
    H.pl("--- ----------------------- ----- --- --------------------- ----");
    for (int i=0; i<=numsolds; i++) {
      // Lists soldiers with no medic record who are not the leader, have powerlevel 500 or more,
      // and have rank 0 or more, or rank -1 with medskill above 0.
      if (!isMedic(ids[i]) && role[i] != 4 && solds[i].powerlevel >= 500 && (solds[i].rank >= 0 || (solds[i].rank == -1 && solds[i].medskill > 0))) { //gets rank & medical ability
        H.p(ids[i]);
        if(ids[i] <= 99) H.p(" ");
        if(ids[i] <= 9) H.p(" ");
        H.p(" " + solds[i].getName());
        for(int q=solds[i].getName().length(); q<24; q++) {
          H.p(" ");
        }
        if(solds[i].powerlevel <= 9999) H.p(" ");
        if(solds[i].powerlevel <= 999) H.p(" ");
        if(solds[i].powerlevel <= 99) H.p(" ");
        if(solds[i].powerlevel <= 9) H.p(" ");
        H.p(solds[i].powerlevel + " ");
        if(solds[i].magic <= 99) H.p(" ");
        if(solds[i].magic <= 9) H.p(" ");
        H.p(solds[i].magic + " ");
        if(solds[i].powerlevel < 500)
          H.p("Needs more experience " );
        else
          switch(solds[i].medskill) { // prints compatibility rating based on medskill
            case -1:
            case 0:
            case 1:
            case 2: 
              H.p("Very little          "); break;
            case 3: 
            case 4:
              H.p("Mediocre             "); break;
            case 5:     
            case 6: 
              H.p("Capable              "); break;
            case 7: 
            case 8: 
            case 9: 
              H.p("Talented             "); break;
            case 10: 
              H.p("Exceptional          "); break;
          }
          if(solds[i].art == null)
            H.p("None");
          else if(solds[i].art.num > 0)
            H.p("#" + solds[i].art.num);
          else H.p("i#" + (-1- solds[i].art.num));
          H.pl();
      }
    }
    int sch = 0;
    while(sch != -1) {
      sch = H.ni("Select soldiers on defense to recruit into the medical corps (-1 to cancel): ");
      // isMedic matches any status, so a former medic is refused here. reAddMedic handles those.
      if (isMedic(sch)) {
        H.pl("That soldier is already on the medical corps.");
        continue;
      }
      for(int q=0; q<=numsolds; q++) {
        if(ids[q] == sch && role[q] != 4) {
          if (solds[q].rank < 0 && !(solds[q].rank == -1 && solds[q].medskill > 0)) {
            H.pl("That is not a soldier eligible to be a medic!");
          }
          else if(solds[q].powerlevel >= 500) {
            // Only soldiers in roles 1 to 3 are recruited. Eligible soldiers in role 0 or 5 and
            // above get no change and no message.
            if(role[q] == 1 || role[q] == 2 || role[q] == 3) {
              addMedic(solds[q], ids[q]);
              H.pl(solds[q].getName() + " has joined the medical corps!");
              role[q] = 6;
            }
          }
          else
          H.pl(solds[q].getName() + " is not experienced enough yet!");
        }
        else if(ids[q] == sch && role[q] == 4)
          H.pl("The Leader cannot be recruited as a medic!");
      }
    }
  }

  /**
   * Medics serving in roles 0-3 may return to the medical corps. The leader and spies stay where
   * they are, as in crisisMedics.
   */
  public void reAddMedic() {
    // A medic record with a soldier in roles 0 to 3 can be reactivated. Roles 4 and above are left
    // alone.
    boolean isavail = false; // whether any medic is currently serving another role
    for(int i=0; i<=numsolds; i++) {
      for(int j=0; j<=nmeds; j++)
        if(ids[i] == medics[j].id)
          if(role[i] < 4)
            isavail = true;
    }
    if(!isavail) {
      H.pl("No medics are currently serving other roles in the defense force.");
      return;
    }

    H.pl("All medics currently serving other roles in the defense force:");
    for(int m=0; m<=numsolds; m++)
      for(int j=0; j<=nmeds; j++)
        if(ids[m] == medics[j].id)
          if(role[m] < 4) {
            // isavail is reused here so the header appears only before the first row.
            if(isavail) {
              solds[m].printHead();
              isavail = false;
            }
            H.p(ids[m] + " ");
            if(ids[m] <= 9) H.p(" ");
            if(ids[m] <= 99) H.p(" ");
            solds[m].printOnly();
          }
    // Each valid pick sets role 6 and status 1. Invalid ids are ignored, and the prompt repeats
    // until -1.
    int ns = H.ni("Select a medic to reactivate (-1 to cancel): ");
    while(ns != -1) {
      for(int m=0; m<=numsolds; m++)
        for(int j=0; j<=nmeds; j++)
          if(ids[m] == medics[j].id)
              if(ns == ids[m] && role[m] < 4){
                H.pl(solds[m].getName() + " has been reactivated to the medical corps!");
                role[m] = 6;
                medics[j].status = 1;
              }
                
      ns = H.ni("Select a medic to reactivate: ");
    }
  }
// will also update MSorc team
  public void updateMedics(SoldierList sl){
    // Refreshes every record, of any status, from sl, with medskill floored at 0.
    for(int i=0; i<=nmeds; i++){
      Soldier tmp = sl.getSoldier(medics[i].id);
      if(tmp.medskill >= 0)
        medics[i].mskill = tmp.medskill;
      else medics[i].mskill = 0;
      medics[i].mag = tmp.magic;
    }
  }
  
  /**
   * Returns every medic in roles 0 to 3 to the corps without a prompt. Scores are not recomputed
   * here.
   */
  public void crisisMedics() {
    for(int i=0; i<=numsolds; i++)
      for(int j=0; j<=nmeds; j++)
      if(ids[i] == medics[j].id)
        if(role[i] < 4) {
          H.pl(solds[i].getName() + " has been reactivated to the medical corps!");
          role[i] = 6;
          medics[j].status = 1;
        }
  }
  
  
  public void removePatients(int[] hosp) {
    // Hospitalized soldiers in roles 0 to 4, which includes the leader, are removed. Spies and
    // medics stay on duty.
    for(int i=0; i<hosp.length; i++) {
      for(int j=0; j<=numsolds; j++) {
        if(hosp[i] == ids[j] && role[j] < 5)
          removeSoldierSilent(hosp[i]);
      }
    }
  }

  public void crisisSet(){
    H.pl("Set the criteria for a medical crisis (enter -2 for info). Current: " + perccrisis + "%");
    int cs = H.ni("Enter an integer from 1 to 99: ");
    // Only 1 to 99 is accepted. -2 shows the explanation, and the loop asks again.
    while(cs < 1 || cs > 99) {
      if(cs == -2) {
        H.pl("A medical crisis automatically recalls all available medics to the hospital,");
        H.pl("allows you to change your hospital and research policy, and prompts for new");
        H.pl("hospital construction. Enter an integer percentage for crisis declaration.");
        H.pl("Example: 40 would mean 40% of soldiers in hospital do NOT have an available bed.");
      }
      cs = H.ni("Please enter an integer from 0 to 99: ");
    }
    perccrisis = cs;
  }


// file loading definition
  public Defense(String s1, String s2, String s3, String s4, String s5, SoldierList sl, TeamList tl, boolean v3) {
    // s1 holds a count and then id/role pairs. Each number is read while Num.isNum accepts its
    // characters, and ctr++ skips one separator character before the next field.
    int ctr;
    String number = "";
    for(ctr = 0; Num.isNum(s1.charAt(ctr)); ctr++)
      number += s1.charAt(ctr);
    // The stored count is turned into the last-index form, and the arrays get 10 spare slots.
    numsolds = Num.toInt(number)-1;
    solds = new Soldier[numsolds + 10];
    ids = new int[numsolds + 10];
    role = new int[numsolds + 10];
    for(int i=0; i<=numsolds; i++) {
      number = "";
      ctr++;
      for(; Num.isNum(s1.charAt(ctr)); ctr++)
        number += s1.charAt(ctr);
      ids[i] = Num.toInt(number);
      solds[i] = sl.getSoldier(ids[i]);
      number = "";
      ctr++;
      for(; Num.isNum(s1.charAt(ctr)); ctr++)
        number += s1.charAt(ctr);
      role[i] = Num.toInt(number);
      // The leader is restored from whichever loaded soldier has role 4.
      if(role[i] == 4)
        leadid = ids[i];
    }
    number = "";
    // s2 holds a count, then spy id, rival and a busy flag per spy. Only the character '1' means
    // busy, and the final ctr++ steps past the flag.
    for(ctr=0; ctr<s2.length() && Num.isNum(s2.charAt(ctr)); ctr++)
      number += s2.charAt(ctr);
    numspies = Num.toInt(number)-1;
    spy = new int[numspies + 10];
    target = new int[numspies + 10];
    busy = new boolean[numspies + 10];
    for(int i=0; i<=numspies; i++) {
      number = "";
      ctr++;
      for(; Num.isNum(s2.charAt(ctr)); ctr++)
        number += s2.charAt(ctr);
      spy[i] = Num.toInt(number);
      number = "";
      ctr++;
      for(; Num.isNum(s2.charAt(ctr)); ctr++)
        number += s2.charAt(ctr);
      target[i] = Num.toInt(number);
      ctr++;
      if(s2.charAt(ctr) == '1')
        busy[i] = true;
      else busy[i] = false;
      ctr++;
    }
    // s3 holds a count and team number/duty pairs. Team objects are looked up again in tl.
    number = "";
    for(ctr=0; ctr<s3.length() && Num.isNum(s3.charAt(ctr)); ctr++)
      number += s3.charAt(ctr);
    nteams = Num.toInt(number)-1;
    teams = new int[nteams + 10];
    troles = new int[nteams + 10];
    tscores = new Team[nteams + 10];
    for(int i=0; i<=nteams; i++) {
      number = "";
      ctr++;
      for(; Num.isNum(s3.charAt(ctr)); ctr++)
        number += s3.charAt(ctr);
      teams[i] = Num.toInt(number);
      number = "";
      ctr++;
      for(; Num.isNum(s3.charAt(ctr)); ctr++)
        number += s3.charAt(ctr);
      troles[i] = Num.toInt(number);
      tscores[i] = tl.getTeam(teams[i]);
    }
    number="";
    // s4 holds the wall setting passed to Build, then the perimeter, security and foreign weights.
    // The last weight runs to the end of the string.
    for(ctr=0; Num.isNum(s4.charAt(ctr)); ctr++)
		number += s4.charAt(ctr);
    building = new Build(Num.toInt(number), 0);
    number="";
    for(ctr++; Num.isNum(s4.charAt(ctr)); ctr++)
		number += s4.charAt(ctr);
    perimeter = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(s4.charAt(ctr)); ctr++)
		number += s4.charAt(ctr);
    insec = Num.toInt(number);
    number = "";
    for(ctr++; ctr<s4.length(); ctr++)
		number += s4.charAt(ctr);
    foreign = Num.toInt(number);
	
    // s5 holds upgrade/in-progress pairs: 9 with the v3 flag, otherwise 5. Starting at -1 lets
    // each field's ctr++ land on its first digit.
    ctr = -1;
    int vadj;
    if(v3)
		vadj = 9;
	else
		vadj = 5;
	// The trailing space makes the last number's scan stop on a non-digit instead of running past
	// the string's end.
	s5 += " ";
	for(int i=0; i<vadj; i++) {
		number = "";
		for(ctr++; Num.isNum(s5.charAt(ctr)); ctr++)
			number += s5.charAt(ctr);
		building.upgrade[i] = Num.toInt(number);
		number = "";
		for(ctr++; Num.isNum(s5.charAt(ctr)); ctr++)
			number += s5.charAt(ctr);
		building.inprogress[i] = Num.toInt(number);
	}
	// Medic records start empty. loadHosBasicData, loadHosMedicData, loadCost or initHospital fill
	// the hospital state afterwards.
	medics = new Medic[10];
    nmeds = -1;
    fatthresh = 5;
    npatients = 1;
    ndoctors = 1;
    medres = 0;
    medreslimit = 0;

    asnum = -1;
    // spyCleanup first lines roles up with the loaded spy list. autoCalculate then places any
    // role-0 soldier and computes the totals.
    spyCleanup();
    autoCalculate(false);
  }
  /**
   * asnum is set to the loaded statue index, and the array gets 10 spare slots for later addStatue
   * calls.
   */
  public void initNewMagic(int as) {
    asnum = as;
    statues = new AngelStatue[as+10];
  }
  public String getStatueData(int i){
    return statues[i].getData();
  }
  public void loadStatueData(String file, int i) {
    statues[i].loadData(file);
  }
  // parameters: nmeds, fatthresh, npatients, ndoctors, medres, medreslimit, crisiscounter, perccrisis, medsorcres
  public String getHosBasicData() {
    // medsorcres is written as 1 or 0. The trailing space lets loadHosBasicData stop its last scan
    // on a non-digit.
    String msr = medsorcres ? "1 " : "0 ";
    return nmeds + " " + fatthresh + " " + npatients + " " + ndoctors + " " + medres + " " + medreslimit + " " + crisiscounter + " " + perccrisis + " " + msr;
  }
  /**
   * Reads the nine fields in the order getHosBasicData writes them. ctr ends up holding the last
   * field, where 1 sets medsorcres.
   */
  public void loadHosBasicData(String file) {
    int ctr;
    String number = "";
    for(ctr = 0; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    nmeds = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    fatthresh = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    npatients = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    ndoctors = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    medres = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    medreslimit = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    crisiscounter = Num.toInt(number);
    number = "";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
		number += file.charAt(ctr);
    perccrisis = Num.toInt(number);
    number="";
    for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
    	number += file.charAt(ctr);
    	ctr = Num.toInt(number);
    if(ctr == 1)
    	medsorcres = true;
    else medsorcres = false;
  }
  /**
   * Six fields per record, each followed by a space: status, id, mskill, mpower, mag, fatigue.
   * loadHosMedicData reads this order.
   */
  public String getHosMedicData() {
    String ret = "";
	for(int i=0; i<=nmeds; i++)
		ret += medics[i].status + " " + medics[i].id + " " + medics[i].mskill + " " + medics[i].mpower + " " + medics[i].mag + " " + medics[i].fatigue + " ";
	return ret;
  }
  /**
   * Needs nmeds already loaded by loadHosBasicData, since it sizes the array (plus 10 spare) and
   * bounds the loop.
   */
  public void loadHosMedicData(String file) {
	    int ctr = -1;
	    medics = new Medic[nmeds+10];
	    for(int i=0; i<=nmeds; i++) {
			medics[i] = new Medic();
			String number = "";
			for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
				number += file.charAt(ctr);
			medics[i].status = Num.toInt(number);
			number = "";
			for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
				number += file.charAt(ctr);
			medics[i].id = Num.toInt(number);
			number = "";
			for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
				number += file.charAt(ctr);
			medics[i].mskill = Num.toInt(number);
			number = "";
			for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
				number += file.charAt(ctr);
			medics[i].mpower = Num.toInt(number);
			number = "";
			for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
				number += file.charAt(ctr);
			medics[i].mag = Num.toInt(number);
			number = "";
			for(ctr++; Num.isNum(file.charAt(ctr)); ctr++)
				number += file.charAt(ctr);
			medics[i].fatigue = Num.toInt(number);
	  }
  }
  public void loadCost(String file, boolean old) {
    // Replaces the cost tracker with one built from file. The old flag is passed through to
    // HealCost.
    healCost = new HealCost(file, old);     
  }
  /**
   * Sets the same hospital defaults as the first constructor, and replaces any existing medic
   * records.
   */
  public void initHospital() {  // creates default hospital data
    medics = new Medic[10];
    nmeds = -1;
    fatthresh = 5;
    npatients = 1;
    ndoctors = 1;
    medres = 0;
    medreslimit = 0;
    medsorcres = false;
    healCost = new HealCost();
    crisiscounter = 0;
    perccrisis = 50;
  }
}// end defense
