/**
 * Tracks the state of medical research and turns it into healing rolls. The fields hold costs for
 * each tier, success percentages, a cap on magical HP and a daily magic pool. newDay clears the
 * pool, addPool and boostPool fill or scale it, and getHealLimit then draws on it soldier by
 * soldier, so every call made that day shares one pool. discoverResearch lowers one cost tier and
 * discoverHeal raises one chance or magic setting; each ends by reading a line from H.in. getData
 * writes the persistent fields in the order the string constructor reads them back.
 */
public class HealCost
{
  public int fixedcost, medcost, magcost;
  public int percbasic, percapoth, percmagic, magiclimit, costlimit;
  /**
   * Share of research aimed at cost cuts, from 0.0 to 1.0. display shows it and its complement as
   * whole percentages, and it is set to 0 once no cost tier applies.
   */
  public double equippref;
  /**
   * magpool is spent in chunks of msratio points, one chunk per magical HP attempt; -1 marks a
   * pool already reported as depleted.
   */
  public int magpool,msratio;
  /**
   * Set by getHealLimit when a magical roll healed at least one HP for the current soldier.
   */
  public boolean usedMagic;
  
  public HealCost()
  {
   fixedcost = 800;
   medcost = 10000;
   magcost = 50000;
   costlimit = 1000000;
   equippref = 0.5;
   percbasic = 50;
   percapoth = 0;
   percmagic = 0;
   magiclimit = 0;
   msratio = 500;
  }
  
  public void newDay()
  {
    magpool = 0;
  }
  
  public void addPool(int mp)
  {
    magpool += mp;
  }
  
  public void boostPool(double sb)
  {
   // Truncates toward zero, e.g. a pool of 999 boosted by 1.1 becomes 1098.
   magpool = (int)(magpool*sb); 
  }
  
  public void discoverResearch()
  {
    H.pl("The medical research team has made a breakthrough in patient treatment equipment!");
    // The chance is fixedcost/300 minus 0.5, so from 450 up the cut always happens, at 300 it is
    // 50%, and at 150 or below this tier is skipped; a cut is 75 to 104 dollars.
    if(fixedcost > 150 && Math.random()+0.5 < fixedcost*1.0/300.0)
    {
     int reduction = (int)(Math.random()*30.0+75.0);
     H.pl("The cost of bandages and other essentials has been reduced by $"+reduction+"!");
     fixedcost -= reduction;
    }
    else if(medcost > 1000 && Math.random()+0.5 < medcost*1.0/2000.0)
    {
      // The same test with medcost/2000 passes every time at the starting 10000. The cut is
      // 348..442, plus 350..499 above 3000 and another 350..599 above 6000.
      int reduction = (int)(Math.random()*95.0+348.0);
      if(medcost > 3000)
        reduction += (int)(Math.random()*150.0+350.0);
      if(medcost > 6000)
        reduction += (int)(Math.random()*250.0+350.0);
      H.pl("The cost of apothecary medicines has been reduced by $"+reduction+"!");
      medcost -= reduction;
    }
    else if(magcost > 5000)
    {
      // Reached only when the first two tiers do not fire. The cut is 530..884, doubled plus
      // 0..249 above 15000, then doubled again plus 0..449 above 30000, so from the starting 50000
      // it is 2120..4483.
      int reduction = (int)(Math.random()*355.0+530.0);
      if(magcost > 15000)
        reduction = reduction*2+(int)(Math.random()*250.0);
      if(magcost > 30000)
        reduction = reduction*2+(int)(Math.random()*450.0);
      H.pl("The cost of magical healing has been reduced by $"+reduction+"!");
      magcost -= reduction;
      
      // Hitting the 5000 floor sets equippref to 0, as does the final else when no tier applies;
      // display offers new preferences only while magcost is above 5000.
      if(magcost <= 5000)
      {
        H.pl("No further efficiencies can be created in the research of medical equipment!");
        equippref = 0;
      }
    }
    else
      equippref = 0;
    
    H.p("[Press enter to continue]");
    H.in.nextLine(); 
  }
  
  public void discoverHeal()
  {
    H.pl("The medical research team has made a breakthrough in patient treatment technique!");
    
    // Techniques improve in a fixed order: basic up to 75, then apothecary up to 150, then magic
    // up to 100, then magic efficiency or the cap. Basic gains 12..20 points, clamped to 75.
    if(percbasic < 75)
    {
     int addperc = (int)(Math.random()*9.0 + 12.0);
     if(percbasic+addperc > 75)
       addperc = 75-percbasic;
     H.pl("The ability to treat a soldier's wounds has increased by "+addperc+"%.");
     percbasic+=addperc;
    }
    else if(percapoth < 150)
    {
      // Gains 25..39 points, clamped to 150.
      int addperc = (int)(Math.random()*15.0 + 25.0);
      if(percapoth+addperc > 150)
        addperc = 150-percapoth;
      H.pl("The ability to treat a soldier's wounds with medicine has increased by "+addperc+"%.");
      percapoth+=addperc;
    }
    else if(percmagic < 100)
    {
      // The base gain is 6..9. Each following branch draws a fresh random number, so the cap rises
      // with 30% chance, efficiency improves with 35% chance when msratio is above 50, and
      // otherwise 11..15 more points are added.
      int addperc = (int)(Math.random()*4.0 + 6.0);
      if(percmagic+addperc > 100)
        addperc = 100-percmagic;
      if(Math.random() > 0.7)
      {
        magiclimit++;
        H.pl("The maximum number of HP that can be healed with magic has increased to "+magiclimit+".");
      }  
      else if(Math.random() > 0.5 && msratio > 50)
      {
        // Lowers msratio by 4..10, plus 16..23 above 150 and 26..37 above 300; e.g. from the
        // default 500 it drops by 46..70.
        int msrb = (int)(Math.random()*7.0 + 4.0);
        if(msratio>150)
          msrb += (int)(Math.random()*8.0 + 16.0);
        if(msratio>300)
          msrb += (int)(Math.random()*12.0 + 26.0);
        msratio-=msrb;
        H.pl("Magical efficiency increased to 1HP for every "+msratio+" magic points accrued daily.");
      }  
      else
        addperc += (int)(Math.random()*5.0 + 11.0);
      // Clamped again because the extra 11..15 can push the total past 100.
      if(percmagic+addperc > 100)
        addperc = 100-percmagic;
      
      H.pl("The ability to treat a soldier's wounds with magic has increased by "+addperc+"%.");
      percmagic+=addperc;
     
    }
    else if( (msratio > 200 && Math.random() < 0.9) || (msratio > 50 && Math.random() < 0.75) )
    {
      // With magic at 100, msratio above 200 improves 97.5% of the time (90%, plus 75% of the
      // rest) and above 50 it improves 75% of the time; otherwise the cap rises. The cut is 4..6,
      // plus 9..15 above 100, 18..29 above 200 and 26..37 above 300.
      int msrb = (int)(Math.random()*3.0 + 4.0);
      if(msratio>100)
          msrb += (int)(Math.random()*7.0 + 9.0);
      if(msratio>200)
        msrb += (int)(Math.random()*12.0 + 18.0);
      if(msratio>300)
        msrb += (int)(Math.random()*12.0 + 26.0);
      msratio -= msrb;
      H.pl("Magical efficiency increased to 1HP for every "+msratio+" magic points accrued daily.");
    }
    else
    {
      magiclimit++;
      H.pl("The maximum number of HP that can be healed with magic has increased to "+magiclimit+".");
    }
    
    H.p("[Press enter to continue]");
    H.in.nextLine(); 
  }
  
  /**
   * Rolls healing for one soldier missing hp HP and returns {HP healed, dollars spent}. Each
   * tier's cost is added before its roll, so a failed roll still costs; a medicine roll with no
   * chance is not billed. Stops once hp is reached or the next tier would pass costlimit. hp of 0
   * or less returns {0,0}.
   */
  public int[] getHealLimit(int hp)
  {
    // ret[0] is HP healed and ret[1] is dollars. usedMagic is cleared first so it reflects only
    // this soldier.
    int[] ret = new int[2];
    ret[0] = 0;
    ret[1] = 0;
    usedMagic = false;
    if(hp<=0)
      return ret;
    if(fixedcost > costlimit)
      return ret;
    
    ret[1]+=fixedcost;
    if(Math.random() < percbasic*1.0/100.0)
    {
      ret[0]++;
      if(ret[0]==hp)
        return ret;
    }
    
    // percapoth is split into two apothecary rolls: the part above 75, then at most 75. For
    // example, 110 gives a 35% roll and then a 75% roll, each costing medcost; 50 gives only the
    // 50% roll.
    double apoth1 = percapoth - 75.0;
    if(apoth1 < 0)
      apoth1 = 0;
    double apoth2 = percapoth;
    if(apoth2 > 75)
      apoth2 = 75.0;
    
    // Each cost-limit check sums the whole bill up to and including the next charge: fixedcost
    // plus every medcost charge so far.
    if(fixedcost + medcost > costlimit)
      return ret;
    
    if(apoth1 > 0)
      ret[1]+=medcost;
    
    if(Math.random() < apoth1/100.0)
    {
      ret[0]++;
      if(ret[0]==hp)
        return ret;
    }
    
    if(fixedcost + 2*medcost > costlimit)
      return ret;
      
    if(apoth2 > 0)
      ret[1]+=medcost;
    
    if(Math.random() < apoth2/100.0)
    {
      ret[0]++;
      if(ret[0]==hp)
        return ret;
    }
    
    // Each magical attempt needs msratio pool points and another magcost; with magiclimit 0 the
    // loop never runs.
    for(int i=0;i<magiclimit;i++)
    {
      if(magpool >= msratio)
      {
        // The pool share is taken before the cost check, so a soldier stopped by costlimit here
        // still uses up msratio points.
        magpool-=msratio;
        // The check counts i+1 magic charges, e.g. fixedcost 800, medcost 10000, magcost 50000 and
        // i 0 give 70800 against the 1000000 limit.
        if(fixedcost + 2*medcost + (i+1)*magcost > costlimit)
          return ret;
        
        ret[1]+=magcost;
        
        if(Math.random() < 1.0*percmagic/100.0)
        {
          ret[0]++;
          usedMagic = true;
          if(ret[0]==hp)
            return ret;
        }
        
      }
    }
    
    // Reports depletion once: -1 fails magpool >= 0, so later soldiers print nothing until the
    // pool is reset or refilled.
    if(magpool >= 0 && magpool < msratio && usedMagic)
    {
      H.pl("Medical Sorcery's magical healing depleted!");
      magpool = -1;
    }
    
    return ret;
    
  }
  
  public void display()
  {
    H.pl("Current state of medical technology:");
    
    H.pl("Basic medical treatment:\n"+percbasic+"% chance of healing 1HP, costing $"+fixedcost);
    if(percapoth>0)
    {
      H.pl("Apothecary treatment: ");
      // Mirrors the split in getHealLimit: up to 75 is one roll, and anything above adds a second
      // roll of percapoth-75.
      if(percapoth <= 75)
        H.pl(""+percapoth+"% chance of healing 1HP, costing $"+medcost+".");
      else
        H.pl("75% chance of healing 1HP and "+(percapoth-75)+"% chance of healing a second HP, costing $"+medcost+" each.");
    }
    if(percmagic>0)
    {
      H.pl("Magical treatment:\n"+percmagic+"% chance of healing up to "+magiclimit+"HP, costing $"+magcost+" each.");
      H.pl("Current magical healing efficiency factor: 1HP for every "+msratio+" magic points.");
    }
    
    H.pl();
    
    H.pl("Current research preference is for "+((int)(100.0*equippref))+"% focus on equipment cost improvement\nand "+
         ((int)(100.0*(1.0-equippref)))+"% focus on medical technique.");
    
    char yn = 'n';
    // Otherwise yn stays 'n' and no input is read.
    if(magcost>5000)
      yn = H.nc("Enter new preferences? (y/n): ");
    
    if(yn == 'Y' || yn == 'y')
    {
      int eq = H.ni("Enter a positive integer for relative focus on equipment cost: ");
      int te = H.ni("Enter a positive integer for relative focus on medical technique: ");
      if(eq<0||te<0||te+eq<=0)
        H.pl("Invalid inputs!");
      else
        equippref = eq*1.0/(eq+te);
    }
    
    H.pl();
  }
  
  /**
   * Field order must match the string constructor. magpool and usedMagic are not saved.
   */
  public String getData()
  {
    // Ten space-separated values with a trailing space; equippref goes through Num.str.
    return fixedcost +" " + medcost +" " +magcost +" "+percbasic +" "+percapoth +" "+
           percmagic +" "+magiclimit +" "+costlimit +" "+Num.str(equippref) +" "+msratio +" ";
  }
  
  public HealCost(String file, boolean old)
  {
    // Each field is read by collecting characters while Num.isNum accepts them, then ctr++ skips
    // exactly one separator before the next value.
    int ctr = 0;
    String number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    fixedcost = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    medcost = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    magcost = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    percbasic = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    percapoth = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    percmagic = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    magiclimit = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    costlimit = Num.toInt(number);
    ctr++;
    number = "";
    for(;Num.isNum(file.charAt(ctr));ctr++)
      number +=file.charAt(ctr);
    equippref = Num.toDouble(number);
    
    magpool = 0;
    // old selects the layout without msratio, which then gets the default 500.
    if(!old)
    {  
      ctr++;
      number = "";
      for(;Num.isNum(file.charAt(ctr));ctr++)
        number +=file.charAt(ctr);
      msratio = Num.toInt(number);
    }
    else
      msratio = 500;
    
    // Loaded percentages are clamped to the caps discoverHeal uses, keeping the splits in
    // getHealLimit in range.
    if(percbasic > 75)
      percbasic = 75;
    if(percapoth > 150)
      percapoth = 150;
    if(percmagic > 100)
      percmagic = 100;
  }
}
