/**
 * Runs the console menu that moves artifacts between soldiers while keeping the soldier list, the
 * artifact list and the team, defense, research and academy rosters in step. The constructor
 * stores the shared lists. handleArtifacts reads an artifact choice, then a soldier choice, and
 * then assigns, reassigns or strips one artifact. A spirit artifact (seed at or below -3) carries
 * a second soldier whose ID comes from the seed. That spirit leaves whatever roster it sits on
 * when the artifact leaves its holder, and joins the holder's roster when the artifact is
 * assigned. After a change, defense and research figures are recomputed from the soldier list.
 */
public class ArtifactHandler {
    //remember, beasts should have negative seed numbers -3-ID = seed.

    private SoldierList sList;
    private ArtifactList aList;
    private TeamList tList;
    private Pending pend;
    private Defense defenses;
    private Research res;
    private Academy acad;


    //natural constructor

    public ArtifactHandler(SoldierList sl, ArtifactList al, TeamList tl, Pending p, Defense d, Research r, Academy ac)
    {
        // Only the first four references are checked. When one of them is null the message is
        // printed and no field is set, leaving all seven null. Defense, research and academy are
        // not checked here.
        if(sl==null||al==null||tl==null||p==null)
        {
            H.pl("SEVERE ERROR IN ArtifactHandler");
            return;
        }
        sList=sl;
        aList=al;
        tList=tl;
        pend=p;
        defenses=d;
        res=r;
        acad=ac;
    }

    //standard get methods

    public SoldierList getSList()
    {
        return sList;
    }

    public ArtifactList getAList()
    {
        return aList;
    }

    public TeamList getTList()
    {
        return tList;
    }

    public Defense getDefense()
    {
        return defenses;
    }

    public Academy getAcad()
    {
        return acad;
    }

    public Research getResearch()
    {
        return res;
    }

    /**
     * Loops until the user cancels or one assign or unassign completes. tn is the place name shown
     * in prompts, and spiritpwr is the pwr value a soldier must have to receive a spirit artifact.
     * The outer loop picks an artifact or unassign mode, and the inner loop picks a soldier.
     */
    public void handleArtifacts(String tn, int spiritpwr)
    {
        boolean stayinloop=true;
        while(stayinloop)
        {
            H.pl("Press P to print all artifacts, A to print all unassigned artifacts.");
            H.pl("Press B to print all artifacts currently possessed by an available soldier.");
            H.pl("Enter -1 or C to cancel, enter U to choose a soldier to unassign ");
            H.p("Select an artifact: ");
            String ainput=H.in.nextLine();
            // The text is converted once so the same input can be tested both as a letter and as a
            // number. -2 means unassign and -1 means cancel, alongside the letters U and C.
            int ach=Num.toInt(ainput);
            boolean unassign=false;
            // In unassign mode no artifact is chosen; the soldier picked next loses the artifact
            // they hold.
            if(ach==-2||ainput.equals("U")||ainput.equals("u"))
                unassign=true;
            if(ach==-1||ainput.equals("C")||ainput.equals("c"))
                stayinloop=false;
            else if(ainput.equals("P")||ainput.equals("p"))
                aList.printPossessed();
            else if(ainput.equals("A")||ainput.equals("a"))
                aList.printNoOwner();
            else if(ainput.equals("B")||ainput.equals("b"))
                aList.printInVillageArtifact(sList, tList, pend);
            else if(aList.getArtifact(ach)==null&&!unassign)
                H.pl("Invalid choice!");
            else if(!unassign&&sList.getSoldier(aList.getArtifact(ach).holderID)!=null&&!sList.isInVillage(aList.getArtifact(ach).holderID, tList, pend))
                H.pl(sList.getName(aList.getArtifact(ach).holderID)+" is not in the "+tn+"!  You cannot reassign the artifact!");
            else if(unassign||(aList.exists(ach)&& !aList.getArtifact(ach).lost))
            {
                boolean sloop=true;
                while(sloop)
                {
                    int sch;
                    H.pl("Select a soldier by ID (enter C to cancel)");
                    H.pl("Enter A to display all eligible soldiers in the "+tn);
                    H.pl("Enter B to display only idle soldiers not on a team in the "+tn);
                    if(!unassign)
                        H.pl("Or enter U to unassign the selected artifact.");
                    else
                        H.pl("Enter D to print soldiers with artifacts.");
                    H.pl("Enter E to display available soldiers without an artifact.");
                    H.p("Select a soldier: ");
                    String sinput=H.in.nextLine();
                    sch=Num.toInt(sinput);
                    // At the soldier prompt, U or -2 means strip the chosen artifact from its
                    // holder instead of giving it to someone.
                    boolean sunassign=false;
                    if(sinput.equals("U")||sinput.equals("u")||sch==-2)
                        sunassign=true;
                    // Choosing unassign at both prompts leaves no artifact to strip, so it is
                    // refused.
                    if(unassign&&sunassign)
                        H.pl("That's not how this works.");
                    else if(sinput.equals("A")||sinput.equals("a"))
                        sList.displayEligible(tList, pend);
                    else if(sinput.equals("B")||sinput.equals("b"))
                        sList.displayIdle();
                    else if(sinput.equals("C")||sinput.equals("c")||sch==-1)
                    {
                        // Cancelling here also leaves the outer loop, so the whole menu closes.
                        sloop=false;
                        stayinloop=false;
                    }
                    else if(sinput.equals("D")||sinput.equals("d"))
                        sList.displayWithArtifacts(tList, pend, true);
                    else if(sinput.equals("E")||sinput.equals("e"))
                        sList.displayWithArtifacts(tList, pend, false);
                    else if(sunassign||sList.canUseArt(sch))
                    {
                        // A spirit artifact needs matching attunement: the target's pwr must equal
                        // spiritpwr. The check is skipped when stripping, because the soldier is
                        // then not a recipient.
                        if(!unassign&&aList.getArtifact(ach).seed<=-3&&sList.getSoldier(sch)!=null&&sList.getSoldier(sch).pwr!=spiritpwr)
                            H.pl("That soldier does not have the spiritual attunement to use spirit artifacts!");
                        else
                        {
                            // Stripping skips the village check, because the target is the
                            // artifact's holder rather than a chosen soldier.
                            if(sList.isInVillage(sch, tList, pend)||sunassign)
                            {
                                if(sunassign)
                                {
                                    Artifact ar=aList.getArtifact(ach);
                                    if(ar==null)
                                        H.pl("No artifact found!");
                                    else if(ar.num<0)
                                        H.pl("Angelic Icons cannot be removed in this menu!");
                                    else {
                                        // sch is repointed at the holder, so the printed name and
                                        // the research update refer to the soldier who lost the
                                        // artifact.
                                        sch = ar.holderID;
                                        sList.removeArt(aList.getArtifact(ach).holderID);
                                        aList.unassignArtifact(ach, false);
                                        H.pl(aList.getArtifact(ach).aname + " has been unassigned from " + sList.getName(sch) + " and returned to the armory.");
                                        // Example: seed -8 gives spirit soldier -3-(-8)=5. The
                                        // spirit is pulled from the first roster it is found on,
                                        // checked as team, defense, research, then academy, before
                                        // removeBeast detaches it from the former holder.
                                        if (aList.getArtifact(ach).seed <= -3) {
                                            int sprem = -3 - aList.getArtifact(ach).seed;
                                            int tm = tList.whichTeam(sprem);
                                            if (tm > -1)
                                                tList.removeMember(tm, sList.getSoldier(sprem), sprem);
                                            else if (defenses.isOnTeam(sprem))
                                                defenses.removeSoldier(sprem);
                                            else if (res.isOnTeam(sprem))
                                                res.removeResearcher(sprem);
                                            else if (acad.isCoach(sprem))
                                                acad.removeCoach(sprem);
                                            sList.removeBeast(sch);
                                            H.pl(sList.getName(sprem) + " has gone dormant into the " + aList.getName(ach) + "!");
                                        }
                                        // When the artifact had no holder, holderID and so sch are
                                        // -1, and the research update is skipped.
                                        if (sch != -1)
                                            res.updateResearcher(sch, sList.getSoldier(sch).powerlevel * sList.getSoldier(sch).magic);
                                        // Resetting both choices and clearing both loop flags ends
                                        // the menu after one change.
                                        sch = -1;
                                        ach = -1;
                                        sloop = false;
                                        stayinloop = false;
                                    }
                                }
                                else {
                                    // Handles a normal assignment, and in unassign mode strips the
                                    // chosen soldier's own artifact. proceed becomes false only
                                    // when an assignment meets a recipient holding an Angelic
                                    // Icon.
                                    boolean proceed = true;
                                    // Reassigning first takes the artifact off its old holder,
                                    // with the same spirit clean-up as stripping. It then
                                    // refreshes the old holder's research value as powerlevel
                                    // times magic.
                                    if (!unassign && aList.getArtifact(ach).holderID != -1) {
                                        int sremov = aList.getArtifact(ach).holderID;
                                        sList.removeArt(aList.getArtifact(ach).holderID);
                                        H.pl("You have removed " + aList.getName(ach) + " from " + sList.getName(sremov));
                                        if (aList.getArtifact(ach).seed <= -3) {
                                            int sprem = -3 - aList.getArtifact(ach).seed;
                                            int tm = tList.whichTeam(sprem);
                                            if (tm > -1)
                                                tList.removeMember(tm, sList.getSoldier(sprem), sprem);
                                            else if (defenses.isOnTeam(sprem))
                                                defenses.removeSoldier(sprem);
                                            else if (res.isOnTeam(sprem))
                                                res.removeResearcher(sprem);
                                            else if (acad.isCoach(sprem))
                                                acad.removeCoach(sprem);
                                            sList.removeBeast(sremov);
                                            H.pl(sList.getName(sprem) + " has gone dormant into the " + aList.getName(ach) + "!");
                                        }
                                        aList.unassignArtifact(ach, false);
                                        res.updateResearcher(sremov, sList.getSoldier(sremov).powerlevel * sList.getSoldier(sremov).magic);
                                    }
                                    // The recipient's current artifact is removed so the new one
                                    // can take its place. In unassign mode this also removes an
                                    // Angelic Icon, while an assignment stops instead.
                                    if (sList.getSoldier(sch).art != null && (unassign || sList.getSoldier(sch).art.num >= 0)) {
                                        H.pl("You have removed " + sList.getSoldier(sch).art.aname + " from " + sList.getSoldier(sch).art.hname);
                                        if (sList.getSoldier(sch).art.seed <= -3) {
                                            // The spirit ID comes from the list's copy of the held
                                            // artifact, looked up by its number.
                                            int sprem = -3 - aList.getArtifact(sList.getSoldier(sch).art.num).seed;
                                            int tm = tList.whichTeam(sprem);
                                            if (tm > -1)
                                                tList.removeMember(tm, sList.getSoldier(sprem), sprem);
                                            else if (defenses.isOnTeam(sprem))
                                                defenses.removeSoldier(sprem);
                                            else if (res.isOnTeam(sprem))
                                                res.removeResearcher(sprem);
                                            else if (acad.isCoach(sprem))
                                                acad.removeCoach(sprem);
                                            sList.unassignSpirit(sch, sprem);
                                            H.pl(sList.getName(sprem) + " has gone dormant into the " + sList.getSoldier(sch).art.aname + "!");
                                        }
                                        // The old artifact goes back unlost before the soldier's
                                        // slot is cleared. Defense soldiers, medics and
                                        // researchers are then refreshed from the soldier list.
                                        aList.unassignArtifact(sList.getSoldier(sch).art.num, false);
                                        sList.removeArt(sch);
                                        defenses.updateSoldiers(sList, tList);
                                        defenses.updateMedics(sList);
                                        res.updateResearchers(sList);
                                    } else if (!unassign && sList.getSoldier(sch).art != null && sList.getSoldier(sch).art.num < 0) {
                                        H.pl("The recipient has an Angelic Icon that must be removed separately.");
                                        proceed = false;
                                    }
                                    if (!unassign && proceed) {
                                        // The artifact list records the holder ID and name first,
                                        // and then the soldier receives the artifact object
                                        // itself.
                                        aList.assignArtifact(ach, sch, sList.getName(sch));
                                        sList.addArt(sch, aList.getArtifact(ach));
                                        H.pl("You have assigned " + aList.getArtifact(ach).aname + " to " + aList.getArtifact(ach).hname);
                                        // The spirit joins the new holder's first roster found,
                                        // checked as team, defense, academy staff, then research.
                                        // This order differs from the removal order, which checks
                                        // research before academy coaching. The header and both
                                        // soldiers are printed to show the pair.
                                        if (aList.getArtifact(ach).seed <= -3) {
                                            int spinum = -3 - aList.getArtifact(ach).seed;
                                            sList.assignSpirit(sch, spinum);
                                            int tm = tList.whichTeam(sch);
                                            if (tm > -1) {
                                                tList.addSoldier(tm, sList.getSoldier(spinum), spinum);
                                                H.pl(sList.getName(spinum) + " added to Team " + tList.getTeamName(tm) + "!");
                                            } else if (defenses.isOnTeam(sch)) {
                                                // The spirit is marked as on a team before it joins
                                                // defense.
                                                sList.SoldierOnTeam(spinum);
                                                defenses.addSoldier(sList.getSoldier(spinum), spinum, 0);
                                            } else if (acad.isOnStaff(sch))
                                                acad.addCoach(spinum);
                                            else if (res.isOnTeam(sch))
                                                res.addResearcher(spinum, sList.getSoldier(spinum));
                                            sList.printHeader();
                                            sList.printSoldier(sch);
                                            sList.printSoldier(spinum);
                                        }
                                        defenses.updateSoldiers(sList, tList);
                                        defenses.updateMedics(sList);
                                        res.updateResearchers(sList);
                                    }
                                    // The loops end below even when proceed is false, so a blocked
                                    // assignment closes the menu instead of asking for another
                                    // soldier.
                                    if (proceed) {
                                        sloop = false;
                                        sch = -1;
                                    }
                                    ach = -1;
                                    sloop = false;
                                    stayinloop = false;
                                }
                            }
                            else if(sList.getSoldier(sch)!=null&&!sList.isInVillage(sch, tList, pend))
                            {
                                // A soldier who exists but is away gets this message, and the
                                // soldier prompt repeats.
                                H.pl("That soldier is not available right now!");
                            }
                        }
                    }
                    else
                        H.pl("Invalid soldier selection!");
                }
            }
        }
    }

}
