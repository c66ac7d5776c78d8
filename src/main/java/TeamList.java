/*
 *  This is the class that handles the division of soldiers into teams.
 * Most of the methods are simple boolean checks and lookups, although
 * there are a few critical methods that handle adding and removing
 * members from the teams.
 */

public class TeamList
{
   /**
    * Slots are indexed by team number, and a null slot is an unused team number. numteams is the
    * highest index that loops scan, -1 when empty. nummem in each Team is likewise a last index,
    * so counts are value + 1.
    */
   private Team[] list;
   private int numteams, maxsize;
   /**
    * True when some slot from 0 to numteams is null.
    */
   private boolean spots;
   
   
   // *** CONSTRUCTOR ********   ** INITIALIZATION **   ******************
   public TeamList()
   {
      // The list starts with 50 slots and no teams; numteams -1 makes every 0..numteams loop run
      // zero times.
      maxsize = 50;
      numteams = -1;
      list = new Team[maxsize];
   }
   
   // *** CONSTRUCTOR ********   ** INITIALIZATION **   ******************
   public TeamList(TeamList tl)
   {
      // The new list has twice the source capacity. The Team objects are shared with tl, not
      // copied.
      maxsize = 2 * tl.getMaxSize();
      numteams = tl.numTeams() - 1;
      list = new Team[maxsize];
      for (int i = 0; i <= numteams; i++)
         list[i] = tl.getTeam(i);
   }
   
   
   
   // *** TEAM LIST ********   ** ADD ONE TEAM **   ******************
   // Add one new team to the list with the name specified. The first
   // empty spot is reused if there is one, otherwise the team is appended.
   public int addTeam(String newname)
   {
      // The flag is refreshed first because it decides whether to reuse an empty slot or append
      // one past numteams.
      checkSpots();
      if (!spots)
         numteams++;
      int newspot = numteams;
      // This is only reachable when appending: numteams has just become maxsize, one past the last
      // slot, so the array doubles before the write.
      if (numteams == maxsize)
      {
         maxsize *= 2;
         Team[] tempt = new Team[maxsize];
         for (int i = 0; i < numteams; i++)
            tempt[i] = list[i];
         list = tempt;
      }
      if (spots)
      {
         // The loop scans downward and keeps overwriting, so the lowest empty index wins; gaps at
         // 2 and 5 give slot 2.
         for (int i = numteams; i >= 0; i--)
            if (list[i] == null)
               newspot = i;
      }
      list[newspot] = new Team(newname);
      // The refilled slot may have been the last gap, so the flag is recomputed.
      checkSpots();
      return newspot;
   }
   
   // *** TEAM LIST ********   ** CHECK AVAILABLE SPOTS **   ************
   // See if there are any null spots anywhere.
   public void checkSpots()
   {
      spots = false;
      for (int i = 0; i <= numteams; i++)
         if (list[i] == null)
            spots = true;
   }
 
   // *** TEAM LIST ********   ** CHANGE NAME **   *********************
   // Change the name of a particular team.
   public void changeName(int tn, String newname)
   {
      if (tn <= numteams && tn >= 0 && list[tn] != null)
         list[tn].tname = newname;
   }
   
   
   // *** TEAM LIST ********   *** INFORMATION DISPLAY ***   **********
   // Excessive padding methods.
   public void displayAll()
   {
      // We have to cycle through the whole list once, just to find field
      // sizes. Then we cycle through it again to build the field padding
      // and print out all the team data.
      int pad1max = 0, pad2max = 0, pad3max = 0, pad4max = 0, pad5max = 0;
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null)
         {
            String test1 = ""+i;
            String test3 = ""+list[i].cpower;
            String test4 = ""+list[i].mpower;
            String test5 = ""+list[i].spower;
            if (test1.length() > pad1max)
               pad1max = test1.length();
            if (list[i].tname.length() > pad2max)
               pad2max = list[i].tname.length();
            if (test3.length() > pad3max)
               pad3max = test3.length();
            if (test4.length() > pad4max)
               pad4max = test4.length();
            if (test5.length() > pad5max)
               pad5max = test5.length();
         }
      H.pl("ALL TEAMS IN VILLAGE:");
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null)
         {
            String pad1 = "", pad2 = "", pad3 = "", pad4 = "", pad5 = "";
            String pad1t = ""+i;
            String pad2t = list[i].tname;
            String pad3t = ""+list[i].cpower;
            String pad4t = ""+list[i].mpower;
            String pad5t = ""+list[i].spower;
            // Each pad is (column max + 1 - own width) spaces. The name pad goes after the name
            // and the number pads before the numbers, so names align left and powers align right.
            // For example, powers 7 and 1200 with max width 4 get 4 and 1 spaces.
            for (int j = pad1t.length(); j < pad1max+1; j++)
               pad1 += " ";
            for (int j = pad2t.length(); j < pad2max+1; j++)
               pad2 += " ";
            for (int j = pad3t.length(); j < pad3max+1; j++)
               pad3 += " ";
            for (int j = pad4t.length(); j < pad4max+1; j++)
               pad4 += " ";
            for (int j = pad5t.length(); j < pad5max+1; j++)
               pad5 += " ";
            H.pl(i+":"+pad1+"Team "+list[i].tname+pad2+"  COM:"+pad3+list[i].cpower+
                  "   MAG:"+pad4+list[i].mpower+"   SUB:"+pad5+list[i].spower);
         }
   }
   
   // *** TEAM LIST ********   *** INFORMATION DISPLAY ***   **********
   // Only show non-mission teams.
   public void displayAvailable()
   {
      int pad1max = 0, pad2max = 0, pad3max = 0, pad4max = 0, pad5max = 0;
      // This uses the same two-pass layout as displayAll, so column widths come only from the rows
      // that are listed.
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
         {
            String test1 = ""+i;
            String test3 = ""+list[i].cpower;
            String test4 = ""+list[i].mpower;
            String test5 = ""+list[i].spower;
            if (test1.length() > pad1max)
               pad1max = test1.length();
            if (list[i].tname.length() > pad2max)
               pad2max = list[i].tname.length();
            if (test3.length() > pad3max)
               pad3max = test3.length();
            if (test4.length() > pad4max)
               pad4max = test4.length();
            if (test5.length() > pad5max)
               pad5max = test5.length();
         }
      H.pl("ALL AVAILABLE TEAMS IN VILLAGE:");
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
         {
            String pad1 = "", pad2 = "", pad3 = "", pad4 = "", pad5 = "";
            String pad1t = ""+i;
            String pad2t = list[i].tname;
            String pad3t = ""+list[i].cpower;
            String pad4t = ""+list[i].mpower;
            String pad5t = ""+list[i].spower;
            for (int j = pad1t.length(); j < pad1max+1; j++)
               pad1 += " ";
            for (int j = pad2t.length(); j < pad2max+1; j++)
               pad2 += " ";
            for (int j = pad3t.length(); j < pad3max+1; j++)
               pad3 += " ";
            for (int j = pad4t.length(); j < pad4max+1; j++)
               pad4 += " ";
            for (int j = pad5t.length(); j < pad5max+1; j++)
               pad5 += " ";
            H.pl(i+":"+pad1+"Team "+list[i].tname+pad2+"  COM:"+pad3+list[i].cpower+
                  "   MAG:"+pad4+list[i].mpower+"   SUB:"+pad5+list[i].spower);
         }
   }
   
   // *** TEAM LIST ********   *** INFORMATION DISPLAY ***   **********
   // Only show non-mission teams, leaving out the team specified.
   public void displayAvailableExcept(int tn)
   {
      int pad1max = 0, pad2max = 0, pad3max = 0, pad4max = 0, pad5max = 0;
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission && i != tn)
         {
            String test1 = ""+i;
            String test3 = ""+list[i].cpower;
            String test4 = ""+list[i].mpower;
            String test5 = ""+list[i].spower;
            if (test1.length() > pad1max)
               pad1max = test1.length();
            if (list[i].tname.length() > pad2max)
               pad2max = list[i].tname.length();
            if (test3.length() > pad3max)
               pad3max = test3.length();
            if (test4.length() > pad4max)
               pad4max = test4.length();
            if (test5.length() > pad5max)
               pad5max = test5.length();
         }
      H.pl("ALL TEAMS AVAILABLE FOR MISSIONS:");
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission && i != tn)
         {
            String pad1 = "", pad2 = "", pad3 = "", pad4 = "", pad5 = "";
            String pad1t = ""+i;
            String pad2t = list[i].tname;
            String pad3t = ""+list[i].cpower;
            String pad4t = ""+list[i].mpower;
            String pad5t = ""+list[i].spower;
            for (int j = pad1t.length(); j < pad1max+1; j++)
               pad1 += " ";
            for (int j = pad2t.length(); j < pad2max+1; j++)
               pad2 += " ";
            for (int j = pad3t.length(); j < pad3max+1; j++)
               pad3 += " ";
            for (int j = pad4t.length(); j < pad4max+1; j++)
               pad4 += " ";
            for (int j = pad5t.length(); j < pad5max+1; j++)
               pad5 += " ";
            H.pl(i+":"+pad1+"Team "+list[i].tname+pad2+"  COM:"+pad3+list[i].cpower+
                  "   MAG:"+pad4+list[i].mpower+"   SUB:"+pad5+list[i].spower);
         }
   }
   
   // *** TEAM LIST ********   *** AVAILABLE WITH BEAST LEVEL ***   **************
   // Check whether any team available for missions contains members
   // with a certain beast level.
   public boolean anyAvailableHasBeast(SoldierList sl, int bn)
   {
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
            if (sl.hasBeast(getIDs(i),bn))
               return true;
      return false;
   }
   
   // *** TEAM LIST ********   *** AVAILABLE WITH BEAST LEVEL ***   **************
   // Print the number and name of all teams available for missions that
   // contain members with a certain beast level AND return a count
   // of how many teams like this there are. If there are none, give a
   // message and return 0.
   public int displayAvailableHasBeast(SoldierList sl, int bn)
   {
      // Eligible teams are counted in the sizing pass, so the empty-case message comes before any
      // header.
      int ctr = 0;
      int pad1max = 0, pad2max = 0, pad3max = 0, pad4max = 0, pad5max = 0;
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
            if (sl.hasBeast(getIDs(i),bn))
            {
               ctr++;
               String test1 = ""+i;
               String test3 = ""+list[i].cpower;
               String test4 = ""+list[i].mpower;
               String test5 = ""+list[i].spower;
               if (test1.length() > pad1max)
                  pad1max = test1.length();
               if (list[i].tname.length() > pad2max)
                  pad2max = list[i].tname.length();
               if (test3.length() > pad3max)
                  pad3max = test3.length();
               if (test4.length() > pad4max)
                  pad4max = test4.length();
               if (test5.length() > pad5max)
                  pad5max = test5.length();
            }
      if (ctr == 0)
      {
         H.pl("No eligible & idle teams are currently available.");
         return 0;
      }
      H.pl("ALL ELIGIBLE & IDLE TEAMS IN VILLAGE:");
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
            if (sl.hasBeast(getIDs(i),bn))
            {
               String pad1 = "", pad2 = "", pad3 = "", pad4 = "", pad5 = "";
               String pad1t = ""+i;
               String pad2t = list[i].tname;
               String pad3t = ""+list[i].cpower;
               String pad4t = ""+list[i].mpower;
               String pad5t = ""+list[i].spower;
               for (int j = pad1t.length(); j < pad1max+1; j++)
                  pad1 += " ";
               for (int j = pad2t.length(); j < pad2max+1; j++)
                  pad2 += " ";
               for (int j = pad3t.length(); j < pad3max+1; j++)
                  pad3 += " ";
               for (int j = pad4t.length(); j < pad4max+1; j++)
                  pad4 += " ";
               for (int j = pad5t.length(); j < pad5max+1; j++)
                  pad5 += " ";
               H.pl(i+":"+pad1+"Team "+list[i].tname+pad2+"  COM:"+pad3+list[i].cpower+
                     "   MAG:"+pad4+list[i].mpower+"   SUB:"+pad5+list[i].spower);
            }
      return ctr;
   }
   
   // *** TEAM LIST ********   *** INFORMATION DISPLAY ***   **********
   // This method prints out the entire listing of teams, but only shows
   // specifically marked teams. This is good to display results of other
   // search conditions, making results uniform.
   public void displaySpecified(boolean[] listok)
   {
      // The flags must match slots 0..numteams one to one; any other length prints nothing. No
      // header is printed here.
      if (listok.length != numteams+1)
         return;
      int pad1max = 0, pad2max = 0, pad3max = 0, pad4max = 0, pad5max = 0;
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && listok[i])
         {
            String test1 = ""+i;
            String test3 = ""+list[i].cpower;
            String test4 = ""+list[i].mpower;
            String test5 = ""+list[i].spower;
            if (test1.length() > pad1max)
               pad1max = test1.length();
            if (list[i].tname.length() > pad2max)
               pad2max = list[i].tname.length();
            if (test3.length() > pad3max)
               pad3max = test3.length();
            if (test4.length() > pad4max)
               pad4max = test4.length();
            if (test5.length() > pad5max)
               pad5max = test5.length();
         }
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && listok[i])
         {
            String pad1 = "", pad2 = "", pad3 = "", pad4 = "", pad5 = "";
            String pad1t = ""+i;
            String pad2t = list[i].tname;
            String pad3t = ""+list[i].cpower;
            String pad4t = ""+list[i].mpower;
            String pad5t = ""+list[i].spower;
            for (int j = pad1t.length(); j < pad1max+1; j++)
               pad1 += " ";
            for (int j = pad2t.length(); j < pad2max+1; j++)
               pad2 += " ";
            for (int j = pad3t.length(); j < pad3max+1; j++)
               pad3 += " ";
            for (int j = pad4t.length(); j < pad4max+1; j++)
               pad4 += " ";
            for (int j = pad5t.length(); j < pad5max+1; j++)
               pad5 += " ";
            H.pl(i+":"+pad1+"Team "+list[i].tname+pad2+"  COM:"+pad3+list[i].cpower+
                  "   MAG:"+pad4+list[i].mpower+"   SUB:"+pad5+list[i].spower);
         }
   }
   
   // *** TEAM LIST ********   *** INFORMATION DISPLAY ***   **********
   // Print out the most information possible on one team.
   public void displayByNum(int i)
   {
      if (list[i] == null)
         return;
      // nummem is the last member index, hence the +1.
      H.pl("\nTEAM #"+i+": Team "+list[i].tname+" with "+(list[i].nummem+1)+" members.");
      H.pl(list[i].missionwins+" missions successfully completed, "+
            list[i].missionfails+" missions failed.");
      // twf maps to a tier by (twf - 1) * 5, truncated: 1.5 gives 2 (good), 2.0 gives 5
      // (exceptional), 2.5 gives 7 (flawless). Larger values fall to the default text.
      switch((int)((list[i].twf-1.0)*5.0))
      {
         case 0: H.pl("Team does not yet have any teamwork."); break;
         case 1: H.pl("Teamwork is improving."); break;
         case 2: H.pl("Teamwork is good."); break;
         case 3: H.pl("Teamwork is excellent."); break;
         case 4: case 5: H.pl("Teamwork is exceptional."); break;
         case 6: case 7: H.pl("Teamwork is flawless."); break;
         default: H.pl("Teamwork is currently unquantifiable."); break;
      }
      H.p("COMBAT:   ");
      // Each power is padded into a field of 8. logp is the digit count minus one, giving 7 - logp
      // spaces; for example, 12345 has logp 4, so 3 spaces then 5 digits. Zero and negative values
      // get 7 spaces.
      int logp = 0;
      if (list[i].cpower > 0)
         logp = (int)Math.log10(list[i].cpower);
      for (int q = logp; q < 7; q++)
         H.p(" ");
      H.p(list[i].cpower+"\nMAGIC:    ");
      logp = 0;
      if (list[i].mpower > 0)
         logp = (int)Math.log10(list[i].mpower);
      for (int q = logp; q < 7; q++)
         H.p(" ");
      H.p(list[i].mpower+"\nSUBTLETY: ");
      logp = 0;
      if (list[i].spower > 0)
         logp = (int)Math.log10(list[i].spower);
      for (int q = logp; q < 7; q++)
         H.p(" ");
      H.pl(list[i].spower);
   }
   
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // Boring getters go here.
   public int getMaxSize() { return maxsize; }

   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // Get the total number of teams.
   public int numTeams() { return numteams+1; }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // See if the current team is valid and get member ID list.
   public int[] getIDs(int tn)
   {
      if (tn < 0 || tn > numteams || list[tn] == null)
         return null;
      // The result is a copy, so callers may change it without touching the team.
      int[] templist = new int[list[tn].nummem+1];
      for (int i = 0; i <= list[tn].nummem; i++)
         templist[i] = list[tn].members[i];
      return templist;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // Directly request or retrieve a team.
   public Team getTeam(int i)
   {
      if (i > numteams || i < 0)
         return null;
      return list[i];
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // Directly access a team name for a specific team.
   public String getTeamName(int i)
   {
      if (i > numteams || i < 0 || list[i] == null)
         return "no team";
      return list[i].tname;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // If a team is at full strength, return true, else false.
   public boolean fullStrength(int tn, SoldierList sl)
   {
      if (tn < 0 || tn > numteams || list[tn] == null)
         return false;
      for (int i = 0; i <= list[tn].nummem; i++)
      {
         // Members are looked up by ID in sl. A team with no members (nummem -1) counts as full
         // strength.
         Soldier s = sl.getSoldier(list[tn].members[i]);
         if (s.hp < s.maxhp)
            return false;
      }
      return true;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // See if a team is on a mission.
   public boolean isOnMission(int i)
   {
      if (i > numteams || i < 0 || list[i] == null)
         return false;
      return list[i].onmission;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // See if a team exists and is not on a mission.
   public boolean isAvailable(int i)
   {
      if (i < 0 || i > numteams || list[i] == null || list[i].onmission)
         return false;
      return true;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // See if a soldier is on a team.
   public boolean isOnAnyTeam(int sn)
   {
      for (int r = 0; r <= numteams; r++)
         if (list[r] != null)
            for (int q = 0; q <= list[r].nummem; q++)
               if (list[r].members[q] == sn)
                  return true;
      return false;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // See if a particular soldier is on a particular team.
   public boolean isOnTeam(int tn, int sn)
   {
      if (tn < 0 || tn > numteams || list[tn] == null)
         return false;
      for (int q = 0; q <= list[tn].nummem; q++)
         if (list[tn].members[q] == sn)
            return true;
      return false;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // Get the team that a particular soldier is on.
   public int whichTeam(int sn)
   {
      for (int r = 0; r <= numteams; r++)
         if (list[r] != null)
            for (int q = 0; q <= list[r].nummem; q++)
               if (list[r].members[q] == sn)
                  return r;
      return -1;
   }
   
   // *** TEAM LIST ********   ** GETTING INFORMATION FROM OUTPUT **   *****
   // Get the team's name associated with a particular soldier.
   public String whichTeamName(int sn)
   {
      for (int r = 0; r <= numteams; r++)
         if (list[r] != null)
            for (int q = 0; q <= list[r].nummem; q++)
               if (list[r].members[q] == sn)
                  return list[r].tname;
      return "none";
   }
   
   
   // *** TEAM LIST ********   ** SENDING AWAY A TEAM **   ***************
   // This really just sends the team out on a mission. All the real work
   // is done in the missionTake method.
   public void sendTeam(int i)
   {
      if (i > numteams || i < 0 || list[i] == null)
         return;
      list[i].onmission = true;
   }
   
   // *** TEAM LIST ********   ** ENDING OUTSIDE ACTIVITIES **   *********
   // Mark a single team as no longer on a mission.
   public void finished(int i)
   {
      if (i > numteams || i < 0 || list[i] == null)
         return;
      list[i].onmission = false;
   }
   
   // *** TEAM LIST ********   ** ADD SOLDIER TO TEAM **   *************
   // Add a soldier to a team by team number, soldier and ID num.
   public void addSoldier(int tnum, Soldier s, int snum)
   {
      if (tnum <= numteams && tnum > -1 && list[tnum] != null)
         list[tnum].addMember(s,snum);
   }
   
   // *** TEAM LIST ********   ** CHECK IDLENESS **   *******************
   // This method checks to see if there are any teams at all that are
   // not on an outside mission.
   public boolean anyIdleTeams()
   {
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
            return true;
      return false;
   }
   
   // *** TEAM LIST ********   ** MOVE A TEAM **   **********************
   // Quite boring.
   public void moveTeam(int mov, int tar)
   {
      if (getTeam(mov) == null || list[mov].onmission || tar < 0)
         H.pl("Invalid choice!");
      else
      {
         // A target beyond the array grows it (and maxsize) to tar+10 slots. An idle team already
         // at tar is swapped into mov's slot, not overwritten.
         if (tar >= list.length)
         {
            Team[] temp = new Team[tar+10];
            for (int i = 0; i < list.length; i++)
               temp[i] = list[i];
            list = temp;
            maxsize = list.length;
         }
         else if (list[tar] != null && list[tar].onmission)
         {
            H.pl("That number is taken by a busy team!");
            return;
         }
         Team temp = list[tar];
         list[tar] = list[mov];
         list[mov] = temp;
         // After the swap, numteams is rebuilt from the array end, so moving the last team
         // downward shrinks the list and moving past the end extends it.
         numteams = list.length-1;
         // Trim trailing empty slots so numteams is the last used index.
         while (numteams >= 0 && list[numteams] == null)
            numteams--;
         spots = false;
         // Stopping before numteams is enough, since after trimming that slot holds a team.
         for (int i = 0; i < numteams; i++)
            if (list[i] == null)
               spots = true;
      }
   }
   
   // *** TEAM LIST ********   ** DISBAND A TEAM **   ******************
   // Destroy the team and return the IDs of all the soldiers previously
   // in the team.
   public int[] disband(int i)
   {
      int[] temp = null;
      if (i < 0 || i > numteams || list[i] == null)
         return temp;
      temp = new int[list[i].nummem+1];
      for (int j = 0; j <= list[i].nummem; j++)
         temp[j] = list[i].members[j];
      // The slot stays as a null gap within 0..numteams, so the next addTeam reuses this team
      // number.
      list[i] = null;
      spots = true;
      return temp;
   }
   
   // *** TEAM LIST ********   ** REMOVE A SOLDIER FROM TEAM **   ********
   // This is the group handler equivalent of removing a soldier from a team.
   public void removeMember(int tn, Soldier s, int sid)
   {
      if (tn < 0 || tn > numteams || list[tn] == null)
         return;
      list[tn].removeMember(s,sid);
   }
   
   // *** TEAM LIST ********   ** REMOVING DEAD SOLDIERS FROM A TEAM **   ***
   // Check one team for dead or inactive soldiers and remove them from duty.
   public void removeDead(int tn, SoldierList sl)
   {
      // The loop walks every soldier ID and removes those on this team who are inactive or have no
      // hp left.
      for (int i = 0; i < sl.num(); i++)
         for (int j = 0; j <= list[tn].nummem; j++)
            if (list[tn].members[j] == i)
               if (!sl.isActive(i) || sl.getSoldier(i).hp <= 0)
                  removeMember(tn,sl.getSoldier(i),i);
   }
   
   // *** TEAM LIST ********   ** REMOVING DEAD SOLDIERS FROM TEAMS **   ****
   // Clean out dead soldiers, along with their beasts, from all teams.
   public void removeAllDead(SoldierList sl)
   {
      for (int i = 0; i < sl.num(); i++)
         for (int j = 0; j <= numteams; j++)
            if (list[j] != null)
               for (int k = 0; k <= list[j].nummem; k++)
                  if (list[j].members[k] == i)
                     if (sl.getSoldier(i).hp <= 0)
                     {
                        // A dead soldier's beast leaves the same team with it, but only when beast
                        // and rank are both non-negative.
                        int brem = -1;
                        if (sl.getSoldier(i).beast >= 0 && sl.getSoldier(i).rank >= 0)
                           brem = sl.getSoldier(i).beast;
                        removeMember(j,sl.getSoldier(i),i);
                        if (brem >= 0)
                           removeMember(j,sl.getSoldier(brem),brem);
                     }
   }
   
   // *** TEAM LIST ********   ** UPDATING TEAMS **   *******************
   // Recalculate the powers of every team.
   public void updateAllTeams(SoldierList sl)
   {
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null)
            list[i].updateTeam(sl);
   }
   
   // *** TEAM LIST ********   ** UPDATING TEAMS **   *******************
   // Recalculate the powers of a single team.
   public void updateTeam(SoldierList sl, int tn)
   {
      if (tn >= 0 && tn <= numteams && list[tn] != null)
         list[tn].updateTeam(sl);
   }
   
   // *** TEAM LIST ********   ** ANYONE OR NO ONE LEFT **   *************
   // Check whether a team still has any members.
   public boolean anyoneLeft(int tn)
   {
      if (tn < 0 || tn > numteams || list[tn] == null)
         return false;
      // nummem -1 means the team has no members.
      if (list[tn].nummem > -1)
         return true;
      return false;
   }
   
   // *** TEAM LIST ********   ** SILENT CHANGES **   ******************
   // The results come in pairs of code and team number. Returns false if
   // any team change (code -70) refers to an available team.
   public boolean isSilentChange(int[] presults)
   {
      // Entries come in (code, team) pairs, so the length must be even. For example, {-70, 3}
      // returns false if team 3 exists and is idle. Other codes are ignored.
      for (int i = 0; i < presults.length; i += 2)
         if (presults[i] == -70 && isAvailable(presults[i+1]))
            return false;
      return true;
   }
   
   // *** TEAM LIST ********   ** SHOW INJURED **   *******************
   // Show only those idle teams which have members whose health is
   // below the hospital admission percentage.
   public void printInjured(SoldierList sl)
   {
      // Slots of teams that are disbanded or on a mission stay false, so only idle teams can
      // print. The length matches what displaySpecified requires.
      boolean[] spec = new boolean[numteams+1];
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
         {
            spec[i] = false;
            // The 0.99 factor sets the cutoff just under admitperc percent; for example, 50 gives
            // a health ratio below 0.495.
            for (int j = 0; j <= list[i].nummem; j++)
               if (((double)(sl.getSoldier(list[i].members[j]).hp)) /
                     ((double)(sl.getSoldier(list[i].members[j]).maxhp)) <
                     sl.admitperc * 0.99 / 100.0)
                  spec[i] = true;
         }
      displaySpecified(spec);
   }
   
   // *** TEAM LIST ********   ** FOR HOSPITAL **   ********************
   // Get an integer list containing all the soldier ID#s that are not
   // currently on a mission.
   public int[] notOnMission()
   {
      // The first pass sizes the array exactly, and the second fills it in team order, then member
      // order.
      int ctr = 0;
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
            ctr += list[i].nummem+1;
      int[] tempr = new int[ctr];
      int tc = 0;
      for (int i = 0; i <= numteams; i++)
         if (list[i] != null && !list[i].onmission)
            for (int j = 0; j <= list[i].nummem; j++)
               tempr[tc++] = list[i].members[j];
      return tempr;
   }
   
   // *** TEAM LIST ********   ** TEAM COMING OFF HOSPITAL DUTY **   ************
   // This method takes a team number and a list of people still in the hospital.
   // Returns the same team number if the team can be released again.
   // Returns -1 if no team was given. Returns -2 if there are
   // people in the hospital that belong to the team.
   public int offHospital(int tn, int[] hos)
   {
      // -1 means no team. Otherwise tn is used directly, and the team stays on its mission (-2)
      // while any member ID appears in hos.
      if (tn == -1)
         return -1;
      if (hos == null || hos.length == 0)
      {
         list[tn].onmission = false;
         return tn;
      }
      for (int i = 0; i <= list[tn].nummem; i++)
         for (int j = 0; j < hos.length; j++)
            if (list[tn].members[i] == hos[j])
               return -2;
      list[tn].onmission = false;
      return tn;
   }
   
   // *** TEAM LIST ********   ** TEAM READY TO HOSPITAL **   ***********
   // Accept a team number and return the list of soldier IDs that need
   // to be sent off to the hospital, or null if the team is not idle.
   public int[] hospitalize(int tn)
   {
      if (tn >= 0 && tn <= numteams && list[tn] != null && !list[tn].onmission)
      {
         int[] ret = new int[list[tn].nummem+1];
         for (int i = 0; i <= list[tn].nummem; i++)
            ret[i] = list[tn].members[i];
         return ret;
      }
      else
         return null;
   }
   
   // *** TEAM LIST ********   ** TEAM CHECKED OUT OF HOSPITAL DUTY **   ************
   // Mark this team as being on a mission.
   public void keepOnMission(int tn)
   {
      if (tn >= 0 && tn <= numteams && list[tn] != null)
         list[tn].onmission = true;
   }
   
   // *** TEAM LIST ********   ** TRAINING PROGRESS **   ******************
   // Bump up a team's Teamwork Factor as a result of training.
   public void boostTeamwork(int tn)
   {
      if (tn >= 0 && tn <= numteams && list[tn] != null)
         if (list[tn].nummem == 1)
            list[tn].twf = Math.max(list[tn].twf, 1.5);
         else if (list[tn].nummem > 1)
            list[tn].twf = Math.max(list[tn].twf, 2.0);
   }
   
   // *** TEAM LIST ********   ** ADJUST TEAM RECORDS **   ****************
   // Increment a team's mission win count.
   public void missionWin(int tn)
   {
      if (tn >= 0 && tn <= numteams && list[tn] != null)
         list[tn].missionwins++;
   }
   
   // *** TEAM LIST ********   ** ADJUST TEAM RECORDS **   ****************
   // Increment a team's mission fail count.
   public void missionFail(int tn)
   {
      if (tn >= 0 && tn <= numteams && list[tn] != null)
         list[tn].missionfails++;
   }
   
   // *** TEAM LIST ********   ** RESOLVING A MISSION **   ***************
   // Resolve a mission for a team. It returns an update that tells
   // the main method which soldiers were affected, how much EXP they
   // made, and whether or not the team won their mission.
   public Update missionTake(int tch, Mission m)
   {
      if (list[tch] != null && m != null)
      {
         // The flag is cleared before any outcome is chosen, so the team is idle again whichever
         // branch returns.
         list[tch].onmission = false;
         // Experience is (comreq + magreq + 3*subreq)/10 scaled by a random factor from 0.85 up to
         // 1.15. For example, requirements 100, 50, 50 give 30 and then 25 to 34. Every outcome
         // tier gets this same amount.
         int xptemp = ((int)((m.comreq+m.magreq+3*m.subreq)/10
               * (0.3*Math.random()+0.85)));
         // Tiers are tried from strongest to weakest, and the first match returns. Every
         // comparison is strict, so a power exactly equal to a tier's bound falls to the next
         // tier. tempdam holds one damage entry per member, in the same order as getIDs.
         int[] tempdam = new int[list[tch].nummem+1];
         
         // First case is if the team completely tears apart the mission.
         if (list[tch].cpower > 2 * m.comreq && list[tch].mpower > 2 *
               m.magreq && list[tch].spower > 2 * m.subreq)
         {
            // An outright win leaves tempdam all zero.
            list[tch].missionwins++;
            Update u = new Update(getIDs(tch),xptemp,true,tempdam);
            // The clauses are joined by OR, so teamwork keeps rising while any size cap still
            // applies: below 1.5 for two or more members, 2.0 for three or more, 2.5 for four or
            // more. One step may carry it past the cap. A single-member team never gains.
            if (list[tch].nummem > 0 && list[tch].twf < 1.5 ||
                  list[tch].nummem > 1 && list[tch].twf < 2.0 ||
                  list[tch].nummem > 2 && list[tch].twf < 2.5)
               list[tch].twf += Math.random() * 0.05;
            return u;
         }
         
         if (list[tch].cpower > m.comreq && list[tch].mpower > m.magreq &&
               list[tch].spower > m.subreq)
         {
            // The product of two randoms skews damage toward zero; values run 0 to 3.
            for (int i = 0; i < list[tch].nummem+1; i++)
               tempdam[i] = (int)(4*Math.random()*Math.random());
            list[tch].missionwins++;
            Update u = new Update(getIDs(tch),xptemp,true,tempdam);
            if (list[tch].nummem > 0 && list[tch].twf < 1.5 ||
                  list[tch].nummem > 1 && list[tch].twf < 2.0 ||
                  list[tch].nummem > 2 && list[tch].twf < 2.5)
               list[tch].twf += Math.random() * 0.1;
            return u;
         }
         
         // The team must be within 20% of every requirement and short by no more than 10000
         // combat, 10000 magic or 5000 subtlety. For example, combat 900 against 1000 qualifies,
         // since 1080 > 1000 and the shortfall is 100.
         if (list[tch].cpower*1.2 > m.comreq && list[tch].mpower*1.2 >
               m.magreq && list[tch].spower*1.2 > m.subreq &&
               list[tch].cpower-m.comreq > -10000 &&
               list[tch].mpower-m.magreq > -10000 &&
               list[tch].spower-m.subreq > -5000)
         {
            // Damage runs 0 to 6, uniform.
            for (int i = 0; i < list[tch].nummem+1; i++)
               tempdam[i] = (int)(7*Math.random());
            // Win chance drops by tier: 60% here, 30% in the next tier, 10% after that.
            boolean twin = Math.random() < 0.6;
            if (twin)
               list[tch].missionwins++;
            else
               list[tch].missionfails++;
            if (list[tch].nummem > 0 && list[tch].twf < 1.5 ||
                  list[tch].nummem > 1 && list[tch].twf < 2.0 ||
                  list[tch].nummem > 2 && list[tch].twf < 2.5)
               list[tch].twf += Math.random() * 0.1 + 0.05;
            return new Update(getIDs(tch),xptemp,twin,tempdam);
         }
         
         if (list[tch].cpower*1.5 > m.comreq && list[tch].mpower*1.5 >
               m.magreq && list[tch].spower*1.5 > m.subreq)
         {
            // Damage runs 0 to 17, skewed toward zero.
            for (int i = 0; i < list[tch].nummem+1; i++)
               tempdam[i] = (int)(18*Math.random()*Math.random());
            boolean twin = Math.random() < 0.3;
            if (twin)
               list[tch].missionwins++;
            else
               list[tch].missionfails++;
            if (list[tch].nummem > 0 && list[tch].twf < 1.5 ||
                  list[tch].nummem > 1 && list[tch].twf < 2.0 ||
                  list[tch].nummem > 2 && list[tch].twf < 2.5)
               list[tch].twf += Math.random() * 0.1 + 0.05;
            return new Update(getIDs(tch),xptemp,twin,tempdam);

         }
         
         if (list[tch].cpower*2 > m.comreq && list[tch].mpower*2 >
               m.magreq && list[tch].spower*2 > m.subreq)
         {
            // Damage runs 0 to 17, uniform. Teamwork in this tier rises only below 2.0 and only
            // for two or more members.
            for (int i = 0; i < list[tch].nummem+1; i++)
               tempdam[i] = (int)(18*Math.random());
            boolean twin = Math.random() < 0.1;
            if (twin)
               list[tch].missionwins++;
            else
               list[tch].missionfails++;
            if (list[tch].twf < 2.0 && list[tch].nummem > 0)
               list[tch].twf += Math.random() * 0.1 + 0.05;
            return new Update(getIDs(tch),xptemp,twin,tempdam);
         }
         
         // The team is short in every area at once, so this is a sure loss with 10 to 34 damage
         // each and no teamwork gain.
         if (list[tch].cpower <= m.comreq && list[tch].mpower <= m.magreq &&
               list[tch].spower <= m.subreq)
         {
            for (int i = 0; i < list[tch].nummem+1; i++)
               tempdam[i] = (int)(25*Math.random()+10);
            list[tch].missionfails++;
            return new Update(getIDs(tch),xptemp,false,tempdam);
         }
         
         // Otherwise the team falls short in some areas and loses.
         for (int i = 0; i < list[tch].nummem+1; i++)
            tempdam[i] = (int)(20*Math.random()+5);
         // Here at least one power beats its requirement while another is no more than half of its
         // own. Damage above runs 5 to 24, and teamwork still rises below 2.0.
         list[tch].missionfails++;
         if (list[tch].twf < 2.0 && list[tch].nummem > 0)
            list[tch].twf += Math.random() * 0.1;
         return new Update(getIDs(tch),xptemp,false,tempdam);
      }
      return null;
   }
   
   
   // *** TEAM LIST ********   ** LOAD FROM FILE **   ******************
   // Add a team from a save file name. The leading number is the team ID;
   // no team is created if the second number is zero.
   public void addTeam(String file, SoldierList sl)
   {
      // numteams advances once per call whatever ID is read, while the team itself lands at slot
      // id.
      numteams++;
      String number = "";
      int ctr = 0;
      // The ID is the run of digits at the start. One character after it is skipped, and then a
      // second digit run is read.
      while (Num.isNum(file.charAt(ctr)))
         number += file.charAt(ctr++)+"";
      int id = Num.toInt(number);
      if (id >= maxsize)
      {
         // The array grows to twice the ID, so slot id always fits; for example, id 60 with 50
         // slots gives 120.
         maxsize = id * 2;
         Team[] temp = new Team[maxsize];
         for (int i = 0; i < list.length; i++)
            temp[i] = list[i];
         list = temp;
      }
      number = "";
      ctr++;
      while (Num.isNum(file.charAt(ctr)))
         number += file.charAt(ctr++)+"";
      // A zero second number leaves the slot empty, but numteams has still advanced.
      if (Num.toInt(number) == 0)
         return;
      list[id] = new Team(file,sl);
   }
   
   // *** TEAM LIST ********   ** AUTO-BUILD SETTING **   ****************
   // This computation is required for automatically forming new
   // teams. First row of the input array is the ID, second is the EXP.
   // The first entry of the third row is the highest rank in the village.
   public int[] autoBuild(int[][] arr)
   {
      // Only the first entry of the third row is read. The rows are sorted in place, so the caller
      // sees them reordered.
      if (arr == null || arr[0].length == 0)
         return null;
      // Bubble sort by the second row, highest first.
      for (int i = 0; i < arr[0].length; i++)
         for (int j = 0; j < arr[0].length-1; j++)
            if (arr[1][j] < arr[1][j+1])
            {
               // Swaps happen only on strictly smaller EXP, so soldiers with equal EXP keep their
               // input order.
               int temp = arr[1][j];
               arr[1][j] = arr[1][j+1];
               arr[1][j+1] = temp;
               temp = arr[0][j];
               arr[0][j] = arr[0][j+1];
               arr[0][j+1] = temp;
            }
      int[] ret;
      // If max rank in the town is 4 or less, put the top 3 or 4
      // people into one squad if possible.
      if (arr[2][0] < 5)
      {
         // Three or four slots are chosen at random; slots beyond the number of soldiers are -1.
         ret = new int[3+(int)(2*Math.random())];
         for (int q = 0; q < ret.length; q++)
            if (q < arr[0].length)
               ret[q] = arr[0][q];
            else
               ret[q] = -1;
         return ret;
      }
      // If the max soldier rank in the village is 5, then take the top
      // soldier and fill the other 3 spots from the bottom of the list.
      else if (arr[2][0] == 5)
      {
         ret = new int[4];
         int ctr = 0;
         ret[ctr++] = arr[0][0];
         // q stops short of index 0, so the top soldier is not taken twice. With fewer than four
         // soldiers the rest are -1; for example, sorted IDs a, b, c give a, c, b, -1.
         for (int q = arr[0].length-1; ctr < 4; q--)
            if (q > 0)
               ret[ctr++] = arr[0][q];
            else
               ret[ctr++] = -1;
         return ret;
      }
      // Otherwise take the lowest entries, about 2/3rds of the list
      // plus one, but at most 11.
      else
      {
         int squad;
         // For example, 9 soldiers give (int)7.0 = 7 and take sorted indexes 8 down to 2. At 15
         // the formula also gives 11. For 1 to 15 soldiers the squad never exceeds the list length
         // (1 gives 1, 2 gives 2, 3 gives 3).
         if (arr[0].length > 15)
            squad = 11;
         else
            squad = (int)(2.0*arr[0].length/3.0+1);
         ret = new int[squad];
         int ctr = 0;
         for (int q = arr[0].length-1; q > arr[0].length-squad-1; q--)
            ret[ctr++] = arr[0][q];
         return ret;
      }
   }
   
   
}
