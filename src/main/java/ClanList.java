//////////////////////////////////////////////////////////////////////
////// Collection of every clan in the world.
//////////////////////////////////////////////////////////////////////

public class ClanList 
  {
  /**
   * Starts with 10 slots and doubles when it fills.
   */
  private Clan [] list = new Clan[10];
  /**
   * Index of the last stored clan, not a count, so it is -1 when empty and loops run with <=.
   */
  private int numclans = -1;
  
  public void addClan(String cname, int lvl) {
    // Note that addClan need not know if a special group is available; it should be entered
    // through a different function.
    numclans++;
    // Grows once the new index reaches the length. Example: index 10 with 10 slots makes an array
    // of 20 and copies slots 0 to 9.
    if (numclans >= list.length) {
      Clan [] temp = new Clan [2*numclans];
      for (int i=0; i<numclans; i++)
        temp[i] = list[i];
      list = temp;
    } //resize array
    list[numclans] = new Clan(cname,lvl); // does not allow color to be set
  }  

  public void addClan(String cname, int lvl, int color) {
    // Note that addClan need not know if a special group is available; it should be entered
    // through a different function.
    numclans++;
    if (numclans >= list.length) {
      Clan [] temp = new Clan [2*numclans];
      for (int i=0; i<numclans; i++)
        temp[i] = list[i];
      list = temp;
    } //resize array
    list[numclans] = new Clan(cname,lvl,color); //allows setting of color  
  } 
  
  public void addClan(String fileinfo, boolean v4) {
    numclans++;
    if (numclans >= list.length) {
      Clan [] temp = new Clan [2*list.length];
      for (int i=0; i<list.length; i++)
        temp[i] = list[i];
      list = temp;
    } //resize array
    list[numclans] = new Clan(fileinfo,v4);
  }
  
  /**
   * Returns the last index, which is one less than the number of clans, and -1 when there are
   * none.
   */
  public int numClans() {
    return numclans;
  }
  
  public Clan getClan(int num) {
    return list[num];
  }
  
  public void gainClanMember(int num) {
    list[num].pop++;
  }  
  
  /**
   * pop can go below zero, and the wipe-out message prints on every call that leaves it at zero or
   * less.
   */
  public void killClanMember(int num) {
    list[num].pop--;
    if (list[num].pop<=0) 
      {H.pl("The " + list[num].cname + " Clan has been wiped out!");}
  }
  
  public void killNClanMembers(int k) {
    // kills k civilians, each from a random clan that still has members
    int killd;
    // With k at least the total population everyone dies at once. Otherwise a living clan exists
    // at every step, so the redraw loop ends.
    if (totalpop() <= k) {
      killAll();
      return;
    }
    for (int i=0; i < k; i++) {
      // The pick is uniform over clans, not over people, so small clans lose members as often as
      // large ones.
      killd = (int)(Math.random()*(numclans+1));
      while (list[killd].pop <= 0) {killd = (int)(Math.random()*(numclans+1));}
      list[killd].pop--;
      H.pl("A civilian from the " + list[killd].cname + " Clan was killed!");
      if (list[killd].pop<=0) {H.pl("The " + list[killd].cname + " Clan has been wiped out!");}
    }
  }
  
  /**
   * Prints one line per living member and then a wipe-out line, and zeroes every clan, including
   * negative counts.
   */
  public void killAll() {
    for (int i=0; i<=numclans; i++) {
      if (list[i].pop>0) {
        for (int j=0; j<list[i].pop; j++) {
          H.pl("A civilian from the " + list[i].cname + " Clan was killed!");
        }
        H.pl("The " + list[i].cname + " Clan has been wiped out!");        
      }
      list[i].pop=0;
    }
  }
  
  public String getClanName(int num) {
    return list[num].cname;
  }
  
  /**
   * Picks a clan weighted by pop. ctr is drawn from [0,total), and each clan's pop is subtracted
   * in turn. The first clan where ctr drops below zero wins, and foundyet stops later clans from
   * replacing it. Example: pops 3, 5, 2 and ctr 4 leave 1 after clan 0 and -4 after clan 1, so
   * clan 1 is returned. With a total population of 0 the result is 0.
   */
  public int getRandomClan() {
    int rclan=0;
    int ctr = (int)(Math.random()*totalpop());
    for (int i=0; i<=numclans; i++) {
      boolean foundyet = false;
      if (ctr<0) foundyet = true;
      ctr -= list[i].pop;
      if (ctr<0) {
        if (!foundyet) rclan = i; //the clan where ctr first drops below zero
      }
    } 
    return rclan;
  }
  
  public boolean isPower(int num) {    
    // Only the upper bound is checked here.
    if (num>numclans) return false; //ret false if (not valid clan)
    else return list[num].powers;
  }
  
  public Power getPower(int num) {
    if (num<0 || num>numclans) return null;
    return list[num].clanpower;
  }  
  
  public void setPwrID(int c, int pid) {
    if (c<0 || c>numclans) return;
    // Assumes clan c has a power object.
    list[c].clanpower.pwrid = pid;
  }
  
  public int numPowers() {
    int ctr = 0;
    for (int i=0; i<=numclans; i++) {
      if (list[i].powers) ctr++;
    }
    return ctr;
  }
  
  public int totalpop() {
    int ret = 0;
    for (int i=0; i<=numclans; i++) {
      ret+=list[i].pop;
    }
    return ret; 
  }
  
  public void displayPowers() {
    H.pl("CLAN NAME             POWER NAME          COM-MAG-SUB-HP   PREVALENCE");
    H.pl("----------------      ------------        --------------   ----------");
    
    for (int i=0; i<=numclans; i++) {
      if (list[i].powers) {
        H.p(list[i].cname);
        // Pads the clan name to 22 columns and the power name to 20. Single-digit bonuses get an
        // extra space so the columns line up.
        for (int j=list[i].cname.length(); j<=21; j++) H.p(" ");
        H.p(list[i].clanpower.pname);
        for (int j=list[i].clanpower.pname.length(); j<20; j++) H.p(" ");
        H.p(list[i].clanpower.cbonus + "  ");
        if (list[i].clanpower.cbonus<=9) H.p(" "); 
        H.p(list[i].clanpower.mbonus + "  ");
        if (list[i].clanpower.mbonus<=9) H.p(" ");
        H.p(list[i].clanpower.sbonus + " ");
        if (list[i].clanpower.sbonus<=9) H.p(" ");
        if (list[i].clanpower.toughness>=0 && list[i].clanpower.toughness<=9) 
          H.p(" ");
        H.p(list[i].clanpower.toughness + "    ");
        // Prevalence is truncated to a whole percent, so 0.456 shows as 45%.
        H.pl((int)(list[i].clanpower.percent*100) + "%");
      }
    }
  }  
    
  public void displayAll() {
    H.pl("CLAN NAME             POWER NAME          POP  ELITENESS ");
    H.pl("----------------      ------------        ---  -C--M--S- ");
    for (int i=0; i<=numclans; i++) {
      H.p(list[i].cname);
      for (int j=list[i].cname.length(); j<=21; j++) H.p(" ");
      if (list[i].powers) {
        H.p(list[i].clanpower.pname);
        for (int j=list[i].clanpower.pname.length(); j<20; j++) H.p(" ");
      }
      else H.p("None                ");
      H.p(list[i].pop);
      // Pads pop to five columns before the cel, mel and sel counts.
      for (int j=(Integer.toString(list[i].pop)).length(); j<5; j++) H.p(" ");
      H.pl(" " + list[i].cel + "  " + list[i].mel + "  " + list[i].sel);              
    }    
  }  
  
  public void displayByNum(int q) {
    // An invalid index prints nothing, not even the header.
    if (q>=0 && q<=numclans && list[q]!=null) {
      H.pl("CLAN NAME             POWER NAME          POP  ELITENESS ");
      H.pl("----------------      ------------        ---  -C--M--S- ");      
      H.p(list[q].cname);
      for (int j=list[q].cname.length(); j<=21; j++) H.p(" ");
      if (list[q].powers) {
        H.p(list[q].clanpower.pname);
        for (int j=list[q].clanpower.pname.length(); j<20; j++) H.p(" ");
      }
      else H.p("None                ");
      H.p(list[q].pop);
      for (int j=(Integer.toString(list[q].pop)).length(); j<5; j++) H.p(" ");
      H.pl(" " + list[q].cel + "  " + list[q].mel + "  " + list[q].sel);
    }
  } 
  
}
