/**
 * Keeps an array of Mission slots and a list of country names, and handles creating, turning over
 * monthly, sorting, looking up and printing those missions to the console. The constructors size
 * the array for different uses: 100 random client missions, 50 scouting slots, lists that start
 * empty or pre-sized, or a list rebuilt from a save string and then filled by loadMission. nmiss
 * marks the highest slot counted as in use and bounds many loops, while other loops scan the whole
 * array or a fixed 100 or 50 slots, so null slots may sit anywhere. Each newMonth variant counts
 * mission limits down and drops expired untaken missions, and two of them also fill vacancies.
 * sortMissions reorders untaken missions by the option stored through setOptions.
 */
public class MissionList {

    /**
     * Mission slots; null marks an empty slot, and taken missions stay in place until ended.
     */
    private Mission list[];
    /**
     * Country names handed to new Mission objects; the default constructor and newMonth(int) index
     * it with random values 0 to 9, so it needs at least 10 entries there.
     */
    public String countries[];
    /**
     * Index of the highest slot counted as in use, so numMissions is nmiss + 1 and -1 means none;
     * the reward-based lookups read every slot up to it without a null check.
     */
    private int nmiss;
    /**
     * Current sort option from -4 to 4, as listed above getOption.
     */
    private int doption;

    /**
     * Fills all 100 slots with missions whose client country is drawn at random from ten generated
     * names, each created with 0.0 as the value newMonth(int) calls bias; nmiss 99 counts every
     * slot as in use.
     */
    public MissionList()
    {
      nmiss = 99;
      countries = new String[10];
      for (int i = 0; i < 10; i++) countries[i] = new String(names.CountryName());
      list = new Mission[100];
      for (int i = 0; i < 100; i++) list[i] = new Mission(countries[(int)(Math.random()*10)], 0.0);
      doption = 0;
    }

    /**
     * Makes 50 empty slots, the size that printScout and printMissionNoReward assume; doption
     * starts at 1 (highest requirement first) and countries stays null.
     */
    public MissionList(int rivs[])
    {
      nmiss = 49;
      list = new Mission[50];
      doption = 1;
    }

    /**
     * With artifacts set, starts empty with 10 slots and nmiss -1, so addMission(Artifact) puts
     * the first entry at index 0; otherwise makes set slots and counts all of them as in use.
     */
    public MissionList(boolean artifacts, int set)
    {
      if (artifacts) {
       list = new Mission[10];
       nmiss = -1;
      }
      else {
       list = new Mission[set];
       nmiss = set-1;
      }
      doption = 0;
    }

    /**
     * Reserves 10 spare slots beyond the nm counted as in use; e.g. nm 5 gives 15 slots with nmiss
     * 4.
     */
    public MissionList(int nm, boolean artifacts)
    {
      list = new Mission[nm+10];
      nmiss = nm-1;
      doption = 0;
    }

    public int numMissions()
    {
      return nmiss + 1;
    }

    /**
     * Only slots 0..nmiss are checked, so a mission above nmiss is not seen.
     */
    public boolean anyMissions()
    {
      for (int i = 0; i <= nmiss; i++)
        if (list[i]!=null) return true;
      return false;
    }

    // 0 = unsorted
    // 1 = highest requirement
    // 2 = reward
    // 3 = time
    // 4 = time limit
    //negative numbers go low to high, positive numbers go high to low
    public int getOption()
    {
      return doption;
    }

    /**
     * Out-of-range values are ignored and leave the order unchanged; a valid value re-sorts at
     * once.
     */
    public void setOptions(int i)
    {
      if (i < -4 || i > 4) return;
      doption = i;
      sortMissions();
    }

    /**
     * Orders untaken missions by sdisp, highest first, with repeated adjacent-swap passes; null
     * and taken slots are skipped and keep their positions, so each untaken mission is compared
     * with the next untaken one after it. Example with nmiss 2 and sdisp 3, empty, 7: j 0 finds
     * ctr 2, 7 > 3, so the result is 7, empty, 3.
     */
    public void sortScoutMissions()
    {
      for (int i = 0; i <= nmiss; i++)
        for (int j = 0; j < nmiss; j++)
          if (list[j] != null && !list[j].taken)
          {
            // Move ctr to the next untaken mission after j; the scan stops at nmiss, so that slot
            // may still be empty or taken, which the next check handles.
            int ctr = j+1;
            while (ctr<nmiss && (list[ctr]==null || list[ctr].taken)) ctr++;
            if (ctr > nmiss) continue;
            if (list[ctr] == null || list[ctr].taken) continue;
            // Strict comparison, so equal sdisp values are never swapped.
            if (list[ctr].sdisp > list[j].sdisp)
             {
               //swap
               Mission m = list[j];
               list[j] = list[ctr];
               list[ctr] = m;
             }
          }
    }

    /**
     * Same pass scheme as sortScoutMissions, keyed by doption: positive values put larger keys
     * first, negative ones smaller keys first, and 0 leaves the order as is. Only untaken missions
     * move, and ties never swap.
     */
    public void sortMissions()
    {
      if (doption == 0) return;
      else if (doption == 1 || doption == -1)
      {
        // Key is the largest of cdisp, mdisp and sdisp. Example: c 5, m 9, s 2 gives 9 and c 7, m
        // 0, s 8 gives 8; with doption 1 the 9 stays ahead, with -1 the two swap.
        for (int i = 0; i <= nmiss; i++)
          for (int j = 0; j < nmiss; j++)
            if (list[j] != null && !list[j].taken)
            {
              int ctr = j+1;
              while (ctr<nmiss && (list[ctr]==null || list[ctr].taken)) ctr++;
              if (ctr > nmiss) continue;
              if (list[ctr] == null || list[ctr].taken) continue;
              int top1 = list[j].cdisp,
                  top2 = list[ctr].cdisp;
              if (list[j].mdisp > top1) top1 = list[j].mdisp;
              if (list[j].sdisp > top1) top1 = list[j].sdisp;
              if (list[ctr].mdisp > top2) top2 = list[ctr].mdisp;
              if (list[ctr].sdisp > top2) top2 = list[ctr].sdisp;
              if ( (top2 > top1 && doption == 1) || (top2 < top1 && doption == -1) )
              {
                //swap
                Mission m = list[j];
                list[j] = list[ctr];
                list[ctr] = m;
              }
            }
        return;
      }
      else if (doption == 2 || doption == -2)
      {
        // Reward order: with 2 a larger reward later in the list moves ahead.
        for (int i = 0; i <= nmiss; i++)
          for (int j = 0; j < nmiss; j++)
            if (list[j] != null && !list[j].taken)
            {
              int ctr = j+1;
              while (ctr<nmiss && (list[ctr]==null || list[ctr].taken)) ctr++;
              if (ctr > nmiss) continue;
              if (list[ctr] == null || list[ctr].taken) continue;
              if ( (list[j].reward > list[ctr].reward && doption == -2) ||
                   (list[j].reward < list[ctr].reward && doption == 2) )
              {
                Mission m = list[j];
                list[j] = list[ctr];
                list[ctr] = m;
              }
            }
        return;
      }
      else if (doption == 3 || doption == -3)
      {
        // Time order, with the same sign rule for direction.
        for (int i = 0; i <= nmiss; i++)
          for (int j = 0; j < nmiss; j++)
            if (list[j] != null && !list[j].taken)
            {
              int ctr = j+1;
              while (ctr<nmiss && (list[ctr]==null || list[ctr].taken)) ctr++;
              if (ctr > nmiss) continue;
              if (list[ctr] == null || list[ctr].taken) continue;
              if ( (list[j].time > list[ctr].time && doption == -3) ||
                   (list[j].time < list[ctr].time && doption == 3) )
              {
                Mission m = list[j];
                list[j] = list[ctr];
                list[ctr] = m;
              }
            }
        return;
      }
      else if (doption == 4 || doption == -4)
      {
        // Time-limit order, with the same sign rule for direction.
        for (int i = 0; i <= nmiss; i++)
          for (int j = 0; j < nmiss; j++)
            if (list[j] != null && !list[j].taken)
            {
              int ctr = j+1;
              while (ctr<nmiss && (list[ctr]==null || list[ctr].taken)) ctr++;
              if (ctr > nmiss) continue;
              if (list[ctr] == null || list[ctr].taken) continue;
              if ( (list[j].limit > list[ctr].limit && doption == -4) ||
                   (list[j].limit < list[ctr].limit && doption == 4) )
              {
                Mission m = list[j];
                list[j] = list[ctr];
                list[ctr] = m;
              }
            }
        return;
      }
    }

    /**
     * Appends after the last in-use slot, doubling the array when it is full: with 10 slots and
     * nmiss 9, nmiss becomes 10, a 20-slot copy of slots 0..9 replaces list, and the new mission
     * goes to slot 10.
     */
    public void addMission(Artifact artifact)
    {
      if (++nmiss >= list.length)
      {
        //expand it!
        Mission temp[] = new Mission[list.length * 2];
        for (int q = 0; q < nmiss; q++)
          temp[q] = list[q];
        list = temp;
      }
      list[nmiss] = new Mission(artifact);
    }
    
/**
 * True only when no slot in the whole array is null, regardless of nmiss.
 */
public boolean fullUp()
	{
	for (int i = 0; i < list.length; i++)
		if (list[i] == null) return false;
	return true;
	}

    /**
     * Fills the lowest empty slot rather than appending; the fullUp check ensures the scan meets a
     * null before running past the array. nmiss is reset and ends as the index of the new mission,
     * so it can drop below missions held in higher slots.
     */
    public int addMission(Spell s)
    {
    //returns the # of the new mission, or -1 if error
      if(fullUp()) return -1;
            nmiss = 0;
      while(list[nmiss]!=null) { nmiss++; }
      list[nmiss] = new Mission(s);
      return nmiss;
        }
        
    /**
     * Same lowest-empty-slot placement as the Spell overload, including setting nmiss to the
     * returned index.
     */
    public int addMission(BeastHarvest bh)
    {
    //returns the # of the new mission, or -1 if error
      if(fullUp()) return -1;
            nmiss = 0;
      while(list[nmiss]!=null) { nmiss++; }
      list[nmiss] = new Mission(bh);
      return nmiss;
        }
        
    /**
     * Out-of-range or empty slots are ignored. A zeroed mission matches none of the seven
     * requirement-based category listings, since each needs at least one requirement above zero.
     */
    public void zeroMission(int j)
    {
      if (j < 0 || j >= list.length) return;
      if (list[j] == null) return;
      list[j].comreq = 0;
      list[j].magreq = 0;
      list[j].subreq = 0;
      list[j].cdisp = 0;
      list[j].mdisp = 0;
      list[j].sdisp = 0;
      list[j].mrank = 'D';
    }

    /**
     * Counts limits down by one and drops untaken missions whose limit falls below zero; e.g.
     * limit 0 becomes -1 and the mission goes.
     */
    public void newMonth(boolean flag)
    {
      // Compacting branch: the decrement runs for every non-null slot up to nmiss, taken ones
      // included, and expired missions are removed by shifting later slots down.
      if (flag)
      {
      for (int i = 0; i <= nmiss; i++)
        if (list[i] != null && (--list[i].limit < 0 && !list[i].taken)) //the mission has expired...
        {
          for (int j = i; j < nmiss; j++)
            list[j] = list[j+1];
          list[nmiss] = null;
          nmiss--;
          // Step back so the mission just shifted into slot i is examined, and counted down once,
          // on the next pass instead of being skipped.
          i--;
        }
      }
      else
      {
      // Whole-array branch: taken missions are not counted down because the taken test comes
      // first, and expired ones leave a null hole in place.
      for (int i = 0; i < list.length; i++)
        if (list[i] != null)
          if (!list[i].taken && --list[i].limit < 0) list[i] = null;
      }
    }

    /**
     * rivs holds one group of four ints per rival: the number matched against getRNum, a value
     * used for the cap and passed to Mission, a value passed to Mission, and a percentage
     * threshold. A trailing partial group is ignored. Expires missions, caps new missions per
     * rival, then fills empty slots.
     */
    public void newMonth(int rivs[])
    {
      int numrivs = rivs.length / 4;
      if (numrivs == 0) return;
      int mlim[];
      mlim = new int[numrivs];
      for (int i = 0; i < mlim.length; i++) //only so many rival missions can appear
        mlim[i] = rivs[i*4+1] / 3 + 2 + (int)(Math.random() * 3);
      // Every non-null mission is counted down, taken or not; only untaken ones below zero are
      // removed.
      for (int i = 0; i < list.length; i++)
        if (list[i] != null && (--list[i].limit < 0 && !list[i].taken)) //the mission has expired...
            list[i] = null;
      //make the missions count down the possible numbers of each rival
      for (int i = 0; i < list.length; i++)
        for (int j = 0; j < mlim.length; j++)
          if (list[i] != null && rivs[j*4] == list[i].getRNum()) //each rival doing this reduces the chance of getting any more
            mlim[j]-=2;
      for (int i = 0; i < mlim.length; i++) //any rival upcoming will have at least one upcoming
      {
        // Caps of 0 or -1 become 1 and anything below -1 becomes 0; e.g. cap 5 with 3 missions
        // gives -1, raised to 1, while 4 missions give -3, set to 0.
        if (mlim[i] > -2 && mlim[i] < 1) mlim[i] = 1;
        else if (mlim[i] < 0) mlim[i] = 0;
      }
      //make new rival missions
      for (int i = 0; i < list.length; i++)
        if (list[i] == null) //the mission is vacant...
        {
          // One random rival per empty slot; it gets the slot if a 0 to 100 roll beats its
          // threshold or on a separate 10% chance, and only while its cap is above zero.
          int randr = (int)(Math.random() * numrivs);
          if ( ((Math.random() * 100 > rivs[randr*4+3]) || Math.random() < 0.1)
                  && randr >= 0 && (mlim[randr]>0))
          {
            list[i] = new Mission(rivs[randr*4], rivs[randr*4+1], rivs[randr*4+2]);
            mlim[randr]--;
          }
        }
    }

    /**
     * Monthly turnover for the client list: expires untaken missions, refills empty slots at
     * random, then re-sorts. Needs at least 100 slots and 10 country names. bias is ctr / (ctr +
     * 300): ctr 0 gives 0, 300 gives 0.5, 900 gives 0.75.
     */
    public void newMonth(int ctr)
    {
      // bias grows toward 1 as ctr increases
      double bias = ctr*1.0 / (ctr+300.0);
      // One fill chance for the whole month, from 1/3 up to just under 1; e.g. a draw of 0.25
      // gives 0.75 / 1.5 = 0.5.
      double fillChance = (Math.random()+0.5)/1.5;
      //new missions appear, old missions expire
      for (int i = 0; i < 100; i++) {
       // The decrement comes first, so a slot freed here can be refilled in the same iteration,
       // and a new mission is not counted down until next month.
       if (list[i] != null && (--list[i].limit < 0 && !list[i].taken))
        list[i] = null;
       if (list[i] == null && Math.random() < fillChance)
        list[i] = new Mission( countries[(int)(Math.random()*10)], bias );
      }
      // Keeps the chosen display order after new missions arrive.
      sortMissions();
    }

    /**
     * Only slots 0..nmiss count; a mission above nmiss reports false.
     */
    public boolean exists(int i)
    {
      if (i < 0 || i > nmiss) return false;
      if (list[i] == null) return false;
      return true;
    }

    /**
     * Invalid indices and empty slots report true, so callers treat them as unavailable.
     */
    public boolean isTaken(int i)
    {
      if (i <= -1 || i >= list.length || list[i] == null) return true;
      return list[i].taken;
    }

    /**
     * Returns the taken state of the first mission in 0..nmiss with that reward, or false if none;
     * each slot in that range must hold a mission.
     */
    public boolean isTaken(int reward, boolean flag)
    {
      for (int i = 0; i <= nmiss; i++)
        if (list[i].reward == reward)
          return list[i].taken;
      return false;
    }

    /**
     * Invalid indices and empty slots are ignored.
     */
    public void startMission(int i)
    {
      if (i < 0 || i >= list.length || list[i] == null) return;
      list[i].taken = true;
    }

    public void unStartMission(int i)
    {
      if (i < 0 || i >= list.length || list[i] == null) return;
      list[i].taken = false;
    }

    /**
     * Marks every mission up to nmiss with that reward, not just the first; each slot in that
     * range must hold a mission.
     */
    public void startMission(int reward, boolean flag)
    {
      for (int i = 0; i <= nmiss; i++)
        if (list[i].reward == reward)
          list[i].taken = true;
    }

    /**
     * May return null for an empty slot as well as for an out-of-range index.
     */
    public Mission getMission(int i)
    {
      if (i <= -1 || i >= list.length) return null;
      return list[i];
    }

    /**
     * First mission in 0..nmiss with that reward, or null.
     */
    public Mission getMission(int reward, boolean flag)
    {
      for (int i = 0; i <= nmiss; i++)
        if (list[i].reward == reward)
          return list[i];
      return null;
    }

    /**
     * Matches the artifact's num against each reward; the first match wins.
     */
    public Mission getMission(Artifact artifact)
    {
      for (int i = 0; i <= nmiss; i++)
        if (list[i].reward == artifact.num)
          return list[i];
      return null;
    }

    /**
     * Clears the slot without shifting or changing nmiss, leaving a hole.
     */
    public void endMission(int i)
    {
      if (i <= -1 || i >= list.length) return;
      list[i] = null;
    }

    public int getAlerts()
    {
    //reports the number of missions not yet taken

      int ctr = 0;

      // Scans the whole array, not just 0..nmiss.
      for (int i = 0; i < list.length; i++)
        if (list[i] != null)
          if (!list[i].taken)
            ctr++;
      return ctr;
    }
    
    /**
     * Removes missions with that reward by shifting later slots down and shrinking nmiss, keeping
     * 0..nmiss free of holes as the reward lookups need.
     */
    public void endMission(int reward, boolean flag)
    {
      for (int i = 0; i <= nmiss; i++)
        if (list[i].reward == reward)
        {
          for (int j = i; j < nmiss; j++)
            list[j] = list[j+1];
          list[nmiss] = null;
          nmiss--;
        }
    }

    /**
     * Headings printed before rows from Mission.printMission.
     */
    public void header()
    {
        H.pl("#  RANK CLIENT             COMBAT  MAGIC SUBTLETY  TIME LIMIT  REWARD  TIME");
        H.pl("-- ---- ------------       ------  ----- --------  ----------  ------  ------");
    }

    /**
     * Headings for the scouting list, without the reward column.
     */
    public void headerNoReward()
    {
        H.pl("#  RANK CLIENT                 COMBAT  MAGIC SUBTLETY  TIME LIMIT  TIME");
        H.pl("-- ---- ------------           ------  ----- --------  ----------  ------");
    }

    /**
     * The category listings scan slots 0..99, so the list needs at least 100 slots. Each picks
     * missions by which of comreq, magreq and subreq are positive; this one takes combat only.
     */
    public void printAssaultMissions()
    {
        H.pl("ASSAULT MISSIONS:");
        H.pl("These missions require you to attack your client's enemies and their outposts.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].comreq > 0 && list[i].magreq == 0 && list[i].subreq == 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Magic only.
     */
    public void printThaumMissions()
    {
        H.pl("THAUMATURGY MISSIONS:");
        H.pl("These missions require you to send magic users to cast spells for your client.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].magreq > 0 && list[i].comreq == 0 && list[i].subreq == 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Subtlety only.
     */
    public void printStealthMissions()
    {
        H.pl("STEALTH MISSIONS:");
        H.pl("These missions require you to infiltrate or steal from your client's enemies.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].subreq > 0 && list[i].comreq == 0 && list[i].magreq == 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Combat and magic, no subtlety.
     */
    public void printExorMissions()
    {
        H.pl("EXORCISM MISSIONS:");
        H.pl("These missions require you to banish, slay, or exterminate magical creatures.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].subreq == 0 && list[i].comreq > 0 && list[i].magreq > 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Combat and subtlety, no magic.
     */
    public void printAssMissions()
    {
        H.pl("ASSASSINATION MISSIONS:");
        H.pl("These missions require you to infiltrate enemy strongpoints and kill targets.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].subreq > 0 && list[i].comreq > 0 && list[i].magreq == 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Magic and subtlety, no combat.
     */
    public void printSabotageMissions()
    {
        H.pl("SABOTAGE MISSIONS:");
        H.pl("These missions require infiltrating and sabotage of enemy operations with magic.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].subreq > 0 && list[i].comreq == 0 && list[i].magreq > 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * All three requirements positive.
     */
    public void printSpecialMissions()
    {
        H.pl("SPECIAL MISSIONS:");
        H.pl("These missions are the most unusual, demanding and difficult of all.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].subreq > 0 && list[i].comreq > 0 && list[i].magreq > 0)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Every untaken mission in the first 100 slots, whatever its requirements.
     */
    public void printAll()
    {
        H.pl("ALL MISSIONS:");
        H.pl("These are all missions available for accepting.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken)
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * Scans the first 50 slots, the size the int-array constructor makes, and prints no trailing
     * blank line.
     */
    public void printScout()
    {
        H.pl("These are opportunities to scout the known rivals.");
        headerNoReward();
        for (int i = 0; i < 50; i++)
            if (list[i] != null && !list[i].taken)
                    list[i].printMissionNoReward(i);
    }

  /**
   * Bounds match the 50 scouting slots; out-of-range or empty indices print nothing.
   */
  public void printMissionNoReward(int i)
  {
    if (i < 0 || i >= 50 || list[i] == null) return;
    list[i].printMissionNoReward(i);
  }

    /**
     * Rank listings filter on mrank instead of requirements.
     */
    public void printDrank()
    {
        H.pl("ALL D-RANK MISSIONS:");
        H.pl("These are the easiest and lowest-risk missions.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].mrank == 'D')
                    list[i].printMission(i);
        H.pl("");
    }

    public void printCrank()
    {
        H.pl("ALL C-RANK MISSIONS:");
        H.pl("These are simple missions, but are not to be underestimated.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].mrank == 'C')
                    list[i].printMission(i);
        H.pl("");
    }

    public void printBrank()
    {
        H.pl("ALL B-RANK MISSIONS:");
        H.pl("These are challenging missions that only Knights or higher should attempt.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].mrank == 'B')
                    list[i].printMission(i);
        H.pl("");
    }

    public void printArank()
    {
        H.pl("ALL A-RANK MISSIONS:");
        H.pl("These are challenging and dangerous missions that present extreme risk.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].mrank == 'A')
                    list[i].printMission(i);
        H.pl("");
    }

    public void printSrank()
    {
        H.pl("ALL S-RANK MISSIONS:");
        H.pl("These are the most dangerous and high-risk missions for even elite soldiers.");
        H.pl("The Estimated Required Power levels are APPROXIMATIONS only!");
        header();
        for (int i = 0; i < 100; i++)
            if (list[i] != null && !list[i].taken) if (list[i].mrank == 'S')
                    list[i].printMission(i);
        H.pl("");
    }

    /**
     * No bounds check, so i must be a valid index; an empty slot prints a notice instead of a row.
     */
    public void printMission(int i)
    {
    //prints just one of the missions
        H.pl("MISSION #"+i+":");
        header();
        if (list[i] != null) list[i].printMission(i);
        else H.pl("Mission is not available.");
    }

    /**
     * If several missions share the artifact's number, the last one in 0..nmiss is printed; with
     * none, nothing is printed, not even the heading.
     */
    public void printAMission(Artifact artifact)
    {
        //prints a mission to get that artifact
        int q = -1;
        for (int i = 0; i <= nmiss; i++)
          if (list[i].reward == artifact.num)
            q = i;
        if (q == -1) return;
        H.pl("The mission to acquire "+artifact.aname+":");
        H.pl("#   COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ARTIFACT NAME  ");
        H.pl("-- --------  --------  --------  ----------  -------  ---------------");
        // Pad the reward to two characters so single digits line up.
        if (list[q].reward < 10) H.p(" ");
        H.p(list[q].reward+" ");
        // Right-align each value in 8 characters: e.g. cdisp 450 has 3 digits, so 5 spaces go
        // first.
        for (int j = Integer.toString(list[q].cdisp).length(); j < 8; j++) H.p(" ");
        H.p(list[q].cdisp+"  ");
        for (int j = Integer.toString(list[q].mdisp).length(); j < 8; j++) H.p(" ");
        H.p(list[q].mdisp+"  ");
        for (int j = Integer.toString(list[q].sdisp).length(); j < 8; j++) H.p(" ");
        H.p(list[q].sdisp+"   ");
        H.p(list[q].limit+" Month");
        // Month plus four spaces, or Months plus three, keeps the next column aligned.
        if (list[q].limit == 1) H.p("    "); else H.p("s   ");
        // client fills the ARTIFACT NAME column here.
        H.pl(list[q].time+" days   "+list[q].client);
    }

    /**
     * Lists slots 0..nmiss: untaken missions get a full row, taken ones a progress line, and an
     * empty slot prints its index with a null notice.
     */
    public void printAll(boolean flag)
    {
        H.pl("#   COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ARTIFACT NAME  ");
        H.pl("-- --------  --------  --------  ----------  -------  ---------------");
        for (int q = 0; q <= nmiss; q++)
          if (list[q] != null && !list[q].taken)
          {
            if (list[q].reward < 10) H.p(" ");
            H.p(list[q].reward+" ");
            for (int j = Integer.toString(list[q].cdisp).length(); j < 8; j++) H.p(" ");
            H.p(list[q].cdisp+"  ");
            for (int j = Integer.toString(list[q].mdisp).length(); j < 8; j++) H.p(" ");
            H.p(list[q].mdisp+"  ");
            for (int j = Integer.toString(list[q].sdisp).length(); j < 8; j++) H.p(" ");
            H.p(list[q].sdisp+"   ");
            H.p(list[q].limit+" Month");
            if (list[q].limit == 1) H.p("    "); else H.p("s   ");
            H.pl(list[q].time+" days   "+list[q].client);
          }
          else if (list[q] != null)
          {
            if (list[q].reward < 10) H.p(" ");
            H.p(list[q].reward+" ");
            // Pads by the width of cdisp so the progress text starts near the combat column.
            for (int j = Integer.toString(list[q].cdisp).length(); j < 8; j++) H.p(" ");
            H.pl("The quest for the "+list[q].client+" is in progress.");
          }
          else H.pl(q+" is null!");
    }
    
    /**
     * Invalid or empty slots print nothing; the row leads with the slot index instead of the
     * reward.
     */
    public void printSpellMission(int i)
    {
        if (i < 0 || i >= list.length || list[i] == null) return;
        // A client containing Hunt reads as a task, anything else as an item to acquire.
        if (list[i].client.contains("Hunt")) H.pl("The mission to "+list[i].client+":");
        else H.pl("The mission to acquire "+list[i].client+":");
        H.pl("#  COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ITEM NAME ");
        H.pl("-- -------  --------  --------  ----------  -------  ----------------");
        H.p(i+" ");
        for (int j = Integer.toString(list[i].cdisp).length(); j < 8; j++) H.p(" ");
        H.p(list[i].cdisp+"  ");
        for (int j = Integer.toString(list[i].mdisp).length(); j < 8; j++) H.p(" ");
        H.p(list[i].mdisp+"  ");
        for (int j = Integer.toString(list[i].sdisp).length(); j < 8; j++) H.p(" ");
        H.p(list[i].sdisp+"   ");
        H.p(list[i].limit+" Month");
        if (list[i].limit == 1) H.p("    "); else H.p("s   ");
        H.pl(list[i].time+" days   "+list[i].client);
    }
    
    /**
     * For each untaken mission, finds the beast whose source text appears in the client string
     * (the last such entry in bh wins, -1 if none) and prints the row only when sl.hasBeast
     * accepts ids and that beast. The heading is printed once, before the first row. Returns
     * whether anything was printed; otherwise prints a notice and returns false.
     */
    public boolean printAvailableBeast(SoldierList sl, int ids[], BeastHarvest bh[])
    {
       int nprint = 0;
       for (int i = 0; i < list.length; i++)
        if (list[i] != null && !list[i].taken)
        {
         int bn = -1;
         for (int q = 0; q < bh.length; q++)
          if (bh[q] != null)
          if (list[i].client.contains(bh[q].source))
           bn = bh[q].beastid;
         if (sl.hasBeast(ids, bn))
         {
          if (nprint == 0) {
            H.pl("#  COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ITEM NAME ");
 	      H.pl("-- -------  --------  --------  ----------  -------  ----------------"); }
          nprint++;
          H.p(i+" ");
          for (int j = Integer.toString(list[i].cdisp).length(); j < 8; j++) H.p(" ");
          H.p(list[i].cdisp+"  ");
          for (int j = Integer.toString(list[i].mdisp).length(); j < 8; j++) H.p(" ");
          H.p(list[i].mdisp+"  ");
          for (int j = Integer.toString(list[i].sdisp).length(); j < 8; j++) H.p(" ");
          H.p(list[i].sdisp+"   ");
          H.p(list[i].limit+" Month");
          if (list[i].limit == 1) H.p("    "); else H.p("s   ");
          H.pl(list[i].time+" days   "+list[i].client);
         }
        }
        if (nprint > 0) return true;
        H.pl("No missions can be undertaken by this team!");
        return false;
    }

    /**
     * Scans the whole array: untaken missions get a full row, taken ones a progress line, and
     * empty slots print nothing.
     */
    public void printAllSpells()
    {
 	H.pl("#  COMBAT    MAGIC    SUBTLETY  TIME LIMIT  TIME     ITEM NAME ");
 	H.pl("-- -------  --------  --------  ----------  -------  ----------------");
 	for (int i = 0; i < list.length; i++) if (list[i] != null)
 	{
 	  if (!list[i].taken)
 	  {
          H.p(i+" ");
          for (int j = Integer.toString(list[i].cdisp).length(); j < 8; j++) H.p(" ");
          H.p(list[i].cdisp+"  ");
          for (int j = Integer.toString(list[i].mdisp).length(); j < 8; j++) H.p(" ");
          H.p(list[i].mdisp+"  ");
          for (int j = Integer.toString(list[i].sdisp).length(); j < 8; j++) H.p(" ");
          H.p(list[i].sdisp+"   ");
          H.p(list[i].limit+" Month");
          if (list[i].limit == 1) H.p("    "); else H.p("s   ");
          H.pl(list[i].time+" days   "+list[i].client);
          }
          else H.pl(i+"  The quest for the "+list[i].client+" is in progress.");
         }
    }

  /**
   * Parses a header string: a number for doption, one separator, the country count, then for each
   * country a separator, its length, a separator and that many characters. Numbers are read while
   * Num.isNum accepts the character; if it accepts only digits, 3|2|4|Eris|3|Tor gives doption 3
   * and countries Eris and Tor. Slots start empty with nmiss 99, for loadMission to fill.
   */
  public MissionList(String file)
  {
    //create a mission list from a file
    nmiss = 99;
    int ctr = 0;
    String number = "";
    while (Num.isNum(file.charAt(ctr)))
      {number += file.charAt(ctr); ctr++; }
    doption = Num.toInt(number);
    number = "";
    ctr++;
    while (Num.isNum(file.charAt(ctr)))
      {number += file.charAt(ctr); ctr++; }
    int ctries = Num.toInt(number);
    countries = new String[ctries];
    for (int i = 0; i < ctries; i++)
    {
      countries[i] = "";
      number = ""; ctr++;
      while (Num.isNum(file.charAt(ctr)))
        {number += file.charAt(ctr); ctr++; }
      int n = Num.toInt(number);
      for (int j = 0; j < n; j++) {
        // Reads one past ctr to skip the separator after the length; ctr ends on the name's last
        // character, and the ctr++ below steps past it.
        countries[i] += file.charAt(ctr+1);
        ctr++;
      }
      ctr++;
    }
    list = new Mission[100];
  }

  /**
   * Reads a slot index and skips one character; if the next character is not '0' it builds the
   * mission from the whole string, and a '0' leaves that slot untouched. The index must be below
   * the list length.
   */
  public void loadMission(String file, boolean seedread)
  {
    //this loads the mission from save file
    String number = "";
    int ctr = 0;
    while (Num.isNum(file.charAt(ctr)))
      {number += file.charAt(ctr); ctr++; }
    int i = Num.toInt(number);
    ctr++;
    if (file.charAt(ctr)!='0')
      list[i] = new Mission(file, false, seedread);
  }
    
  /**
   * Returns the field itself, so changes made by the caller affect this list.
   */
  public String[] getCountries() { return countries; }
  
}
