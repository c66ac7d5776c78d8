/**
 * Keeps a roster of soldiers (SoldierList) and a set of teams (TeamList) in step, so that a
 * soldier's onteam flag matches the member records held for each team. Each change pairs a
 * TeamList call with a SoldierOnTeam or SoldierOffTeam call on the same ID, so the two lists
 * change together. Adding or removing an accepted soldier also brings along the soldier named by
 * its beast field and every ID returned by getAllUndead. The entry loops end when the value
 * returned for a soldier ID is -1, and a team on a mission cannot be changed.
 */
public class SoldierTeam {

    private SoldierList sList;
    private TeamList tList;

    /**
     * Stores the two lists by reference, so changes made here are seen by any other holder of the
     * same objects.
     */
    public SoldierTeam(SoldierList sl, TeamList tl){
        sList = sl;
        tList = tl;
    }

    public SoldierList getSList(){
        return sList;
    }
    public TeamList getTList(){
        return tList;
    }


    /**
     * Stops at once if no team has number t. Otherwise it shows the team entry, a header, then one
     * soldier row for each ID in the order getIDs returns them.
     */
    public void displayFullTeam(int t){
        if(tList.getTeam(t) == null){
            H.pl("Invalid choice!");
            return;
        }

        tList.displayByNum(t);
        H.pl("ALL TEAM MEMBERS:");
        sList.printHeader();
        
        int teamMems[] = tList.getIDs(t);
        
        for(int i=0; i<teamMems.length; i++){
            sList.printSoldier(teamMems[i]);
        }
    }

    /**
     * The team is created before the loop, so newteamnum is valid for every addSoldier call. The
     * team also stays in the list if no soldier is ever added. Invalid IDs draw a message and the
     * prompt repeats until -1 is given.
     */
    public void makeNewTeam(String tname){
        int newteamnum = tList.addTeam(tname);
        int addme;

        do{
            addme = H.ni("Enter the ID number of a soldier to add to the team (enter -1 when done): ");
            // The range and null checks come first, so the onteam and rank reads that follow never
            // run on an ID outside 0..num()-1 or on an empty slot.
            if(addme > -1 && addme < sList.num() && sList.getSoldier(addme) !=null){
                // A soldier is accepted only if it is not already flagged onteam and publicAddRank
                // returns true. The else branch then works out which condition failed, testing the
                // rank 10 case before the publicAddRank case.
                if(!sList.getSoldier(addme).onteam && sList.publicAddRank(addme) ){
                    Soldier s = sList.getSoldier(addme);

                    tList.addSoldier(newteamnum, s, addme);
                    sList.SoldierOnTeam(addme);

                    // The soldier at index beast joins only when beast is non-negative and the
                    // added soldier's rank is non-negative.
                    if(s.beast>=0 && s.rank>=0){
                        tList.addSoldier(newteamnum, sList.getSoldier(s.beast), s.beast);
                        sList.SoldierOnTeam(s.beast);
                        H.pl(sList.getName(s.beast) + " also added!");
                    }
                            
                    // Every ID from getAllUndead(addme) joins the same team and is flagged. An
                    // empty array adds no one.
                    int[] au = sList.getAllUndead(addme);
                    for(int i=0; i<au.length; i++){
                        tList.addSoldier(newteamnum, sList.getSoldier(au[i]), au[i]);
                        sList.SoldierOnTeam(au[i]);
                        H.pl(sList.getName(au[i]) + " also added!");
                    }
                    
                    
                }else{
                    if(sList.getSoldier(addme).onteam)
                        H.pl(sList.getName(addme) + " is already on a team!");
                    else if( sList.getSoldier(addme).rank == 10)
                            H.pl("The Leader may not be on a team!");
                    else if( !sList.publicAddRank(addme))
                            H.pl("Minions may not be added to a team except by adding their master!");
                }
            }else{
                // Bad IDs get a message, but -1 passes quietly so that it can end the loop.
                if(addme != -1)
                    H.pl("Soldier not found! 4");
            }
        }while(addme != -1);

        H.pl("Team " + tname + " reporting for duty!");
    }

    /**
     * Returns td when the team is disbanded. It returns -1 when the team does not exist or is on a
     * mission. Each ID returned by disband is cleared with SoldierOffTeam, so that no soldier
     * stays flagged for a team that is gone.
     */
    public int disbandTeam(int td){
        /*don't disband a team on mission */
        if(tList.getTeam(td) == null){
            H.pl("Team not found!");
        }else{
            
            if(!tList.isOnMission(td)){
                int disb[] = tList.disband(td);
                
                for(int j = 0; j<disb.length; j++){
                    sList.SoldierOffTeam(disb[j]);
                }
                return td;
            }else{
                H.pl("That team is currently on a mission and cannot be disbanded!");
            }
        }
        return -1;
    }

    /**
     * Unlike makeNewTeam, this loop stops at the first ID that is negative, out of range or null.
     * Such a value cancels the loop instead of asking again, and -1 is only one such value. The
     * first prompt comes before the loop and the next at the end of each pass.
     */
    public void addSoldiersToTeam(int td){
        if(tList.getTeam(td) == null ){
            H.pl("Invalid selection!");
            return;
        }
        int addme;

        if(tList.isOnMission(td)){
            H.pl("That team is currently busy and cannot have members added!");
            return;
        }

        sList.displayAvailable();
        addme = H.ni("Enter the ID number of a soldier to add to the team (-1 to cancel): ");
        while(addme > -1 && addme < sList.num() && sList.getSoldier(addme) !=null){
            if(!sList.getSoldier(addme).onteam && sList.publicAddRank(addme)){
                Soldier s = sList.getSoldier(addme);

                tList.addSoldier(td, s, addme);
                sList.SoldierOnTeam(addme);
               
                if(s.beast>=0 && s.rank>=0){
                    tList.addSoldier(td, sList.getSoldier(s.beast), s.beast);
                    sList.SoldierOnTeam(s.beast);
                    H.pl(sList.getName(s.beast) + " also added!");
                }
                
                int[] au = sList.getAllUndead(addme);
                for(int i=0; i<au.length; i++){
                    tList.addSoldier(td, sList.getSoldier(au[i]), au[i]);
                    sList.SoldierOnTeam(au[i]);
                    H.pl(sList.getName(au[i]) + " also added!");
                }
                
            }else{
                if(sList.getSoldier(addme).onteam)
                    H.pl(sList.getName(addme) + " is already on a team!");
                else if( sList.getSoldier(addme).rank == 10 )
                        H.pl("The Leader may not be on a team!");
                else if( !sList.publicAddRank(addme))
                        H.pl("You cannot assign minions to a team without assigning their master!");
                else
                        H.pl("Soldier not found!");
                }

            addme = H.ni("Enter the ID number of a soldier to add to the team (-1 to cancel): ");
        }
    }

    /**
     * Acts only when tnum is non-negative, names an existing team and that team is not on a
     * mission. updateTeam is given sList before the members are listed.
     */
    public void removeSoldiersFromTeam(int tnum){

        if(tnum > -1 && tList.getTeam(tnum) != null && !tList.isOnMission(tnum) ){
            tList.updateTeam(sList, tnum);
            // Starting at -2 instead of -1 makes the loop body run at least once.
            int snum = -2;

            H.pl("ALL TEAM MEMBERS ON TEAM #" + tnum + ":");
            sList.displayTeam(tList, tnum);

            while(snum != -1){
                H.p("Select a member of this team to remove (-1 to cancel): ");
                snum = H.ni();

                if(snum>-1){
                    Soldier s = sList.getSoldier(snum);

                    // Removal needs the soldier to be on team tnum, to exist and to pass
                    // publicAddRank. Its beast partner and its getAllUndead IDs then leave the
                    // same team in the same pass, the reverse of how they joined.
                    if(tList.isOnTeam(tnum, snum) && s != null && sList.publicAddRank(snum)){

                        H.pl(sList.getName(snum) + " off team!");
                        tList.removeMember(tnum, s, snum);
                        sList.SoldierOffTeam(snum);
                        
                        if(s.beast>=0 && s.rank>=0){
                            H.pl(sList.getName(s.beast) + " off team!");
                            tList.removeMember(tnum, sList.getSoldier(s.beast), s.beast);
                            sList.SoldierOffTeam(s.beast);
                        }
                        
                        int au[] = sList.getAllUndead(snum);
                        for(int i=0; i<au.length; i++){
                            H.pl(sList.getName(au[i]) + " off team!");
                            tList.removeMember(tnum, sList.getSoldier(au[i]), au[i]);
                            sList.SoldierOffTeam(au[i]);
                        }
                        
                        
                    }else{
                        H.pl("Invalid selection!");
                    }
                }else{
                    // Negative values other than -1 get a message and the prompt repeats; -1 ends
                    // the loop.
                    if (snum != -1)
                        H.pl("Invalid selection.");
                }
            }
        }else{
            // Of the rejected cases, only a team on a mission gets a message here. A negative or
            // unknown tnum returns with nothing shown.
            if(tList.isOnMission(tnum))
                H.pl("That team is on a mission and the lineup may not be tampered with!");
        }
    }

}
