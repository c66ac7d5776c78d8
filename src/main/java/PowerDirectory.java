/**
 * Keeps a growable table of registered powers as parallel arrays, one row per power, with npowers
 * holding the index of the last row. Each register method claims a new row through checkSize,
 * fills the row, stamps it with the next pid and returns that pid. The find methods and
 * displayPower scan rows 0 to npowers by type code and key. getData writes the whole table as a
 * space-separated string that loadData reads back in the same field order.
 */
public class PowerDirectory {
  /**
   * Unique key handed out per row; callers pass it back to displayPower, and the find methods
   * return it.
   */
  public int[] pid;
  /**
   * Owner key of the row; for type 6 rows it holds the beast id instead.
   */
  public int[] hid;
  /**
   * Type codes as written by the register methods: 1, 2 and 7 from registerPower, 3 harvest, 4
   * Nephilim blood, 5 demon spirit, 6 tamed beast.
   */
  public int[] type;
  /**
   * Linked id for the row; -1 means none. registerHarvest later sets this on matching type 6 rows.
   */
  public int[] target;
  /**
   * Index of the last used row, so -1 means an empty table and loops run to i <= npowers.
   */
  public int npowers = -1;
  private int nextPid = 1;
  /**
   * Name line shown by displayPower; disp2 holds the bonus summary.
   */
  public String[] disp1;
  public String[] disp2;
  
  public PowerDirectory() {
    hid = new int[10];
    pid = new int[10];
    type = new int[10];
    target = new int[10];
    disp1 = new String[10];
    disp2 = new String[10];
  }
  
  /**
   * Claims the next row by advancing npowers before any write, so callers then fill index npowers.
   */
  private void checkSize() {
    npowers++;
    // Grows only when the new index falls outside the arrays. For example, with length 10 and
    // npowers now 10, all six arrays become length 20 and rows 0 to 9 are copied.
    if(npowers >= pid.length) {
      // expand arrays.
      int[] pid2 = new int[npowers*2];
      int[] hid2 = new int[npowers*2];
      int[] type2 = new int[npowers*2];
      int[] target2 = new int[npowers*2];
      String[] disp12 = new String[npowers*2];
      String[] disp22 = new String[npowers*2];
      
      for(int i = 0; i < npowers; i++) {
        pid2[i] = pid[i];
        hid2[i] = hid[i];
        type2[i] = type[i];
        target2[i] = target[i];
        disp12[i] = disp1[i];
        disp22[i] = disp2[i];
      }
      
      pid = pid2;
      hid = hid2;
      type = type2;
      target = target2;
      disp1 = disp12;
      disp2 = disp22;
    }
  }
  
  /**
   * Writes the fixed unknown-power entry into row 0 and sets npowers to 0, so every earlier row
   * stops counting; the pid it gets is 1 only if no pid was issued yet.
   */
  public int registerUnknown() {
    if(nextPid != 1)
      H.pl("WARNING: UNDEFINED ACTION IN REGISTERING UNKNOWN POWER. Compatibility error.");
    
    hid[0] = 0;
    type[0] = 0;
    target[0] = -1;
    disp1[0] = "Unknown power";
    disp2[0] = "Unknown effects";
    pid[0] = nextPid++;
    
    npowers = 0;
    
    return pid[npowers];
  }
  
  
  /**
   * Bonuses here are listed when non-zero, so negatives show, e.g. cbonus 2, sbonus -1 gives "C:2
   * S:-1 ".
   */
  public int registerPower(Power power, int heltype, int tar, int ptype) {
    checkSize();
    if(ptype == 1)
    type[npowers] = 1;
    else if(ptype == 2)
      type[npowers] = 2;
    else if(ptype == 7)
      type[npowers] = 7;
    else
      H.pl("Unknown exception in Power Directory.");
    hid[npowers] = heltype;
    target[npowers] = tar;
    pid[npowers] = nextPid++;
    
    disp1[npowers] = power.pname;
    String d2 = "";
    if(power.cbonus != 0)
      d2 = d2 + "C:" + power.cbonus + " ";
    if(power.mbonus != 0)
      d2 = d2 + "M:" + power.mbonus + " ";
    if(power.sbonus != 0)
      d2 = d2 + "S:" + power.sbonus + " ";
    if(power.toughness != 0)
      d2 = d2 + "HP:" + power.toughness + " ";
    
    disp2[npowers] = d2;
    
    return pid[npowers]; 
  }
  
  /**
   * A tamed beast row starts with target -1 until registerHarvest links it to a harvest id.
   */
  public int registerBeast(Beast b, int beastId) {
    checkSize();
    //tame beast
    
    type[npowers] = 6;
    
    hid[npowers] = beastId;
    target[npowers] = -1;
    pid[npowers] = nextPid++;
    
    disp1[npowers] = b.getName();
    disp2[npowers] = "null";
    
    return pid[npowers];
  }
  
  public int registerDemon(GreaterDemon a, int heltype) {
    checkSize();
    type[npowers] = 5;
    hid[npowers] = heltype;
    target[npowers] = -1;
    pid[npowers] = nextPid++;
    
    // Get C, M, S, and Toughness
    disp1[npowers] = "Spirit of " + a.getName();
    // Unlike registerPower, only positive bonuses are listed; a zero or negative bonus is left
    // out.
    String d2 = "";
    if(a.cpb > 0)
      d2 = d2 + "C:" + a.cpb + " ";
    if(a.mpb > 0)
      d2 = d2 + "M:" + a.mpb + " ";
    if(a.spb > 0)
      d2 = d2 + "S:" + a.spb + " ";
    if(a.hpb > 0)
      d2 = d2 + "HP:" + a.hpb + " ";
    
    disp2[npowers] = d2;
    
    return pid[npowers];
  }
  
  public int registerNephilim(Angel a, int heltype) {
    checkSize();
    type[npowers] = 4;
    hid[npowers] = heltype;
    target[npowers] = -1;
    pid[npowers] = nextPid++;
    
    disp1[npowers] = "Blood of " + a.getFullName();
    
    String d2 = "";
    if(a.getBloodCom() > 0) {
      d2 += "C:" + a.getBloodCom() + " ";
    }
    if(a.getBloodMag() > 0) {
      d2 += "M:" + a.getBloodMag() + " ";
    }
    if(a.getBloodSub() > 0) {
      d2 += "S:" + a.getBloodSub() + " ";
    }
    if(a.getBloodHeal() > 0) {
      d2 += "HEAL:" + a.getBloodHeal() + " ";
    }
    
    disp2[npowers] = d2;
    
    return pid[npowers];
  }
  
  /**
   * Adds a type 3 row only when bh.pwr is set, but relinks tamed beasts in either case; returns -1
   * when no row was added.
   */
  public int registerHarvest(BeastHarvest bh, int heltype) {
    if(bh.pwr) {
      //create a new registration to a power
      checkSize();
      type[npowers] = 3;
      hid[npowers] = heltype;
      target[npowers] = -1;
      pid[npowers] = nextPid++;
      disp1[npowers] = "Touch of " + bh.getFullName();
      String d2 = "";
      if(bh.cbonus > 0)
        d2 = d2 + "C:" + bh.cbonus + " ";
      if(bh.mbonus > 0)
        d2 = d2 + "M:" + bh.mbonus + " ";
      if(bh.sbonus > 0)
        d2 = d2 + "S:" + bh.sbonus + " ";
      if(bh.hpbonus > 0)
        d2 = d2 + "HP:" + bh.hpbonus + " ";
      if(bh.msbonus > 0)
        d2 = d2 + "HEAL:" + bh.msbonus + " ";
      disp2[npowers] = d2;
    }
    
    //point the tamed beasts of this beast type at the harvest
    for(int i = 0; i <= npowers; i++) {
      // Each type 6 row whose beast id equals bh.beastid gets target bh.id, including rows
      // registered before this call.
      if(hid[i] == bh.beastid && type[i] == 6)
        target[i] = bh.id;
    }
    
    if(bh.pwr)
      return pid[npowers];
    else return -1;
  }
  
  public void displayPower(int id) {
    // Pid 0 is treated as "no power" before any lookup, so a row with pid 0 is never shown here.
    if(id == 0) {
      H.pl("   Soldier has no special power or gift.");
      return;
    }
    
    for(int i = 0; i <= npowers; i++) {
      if(pid[i] == id) {
        if(type[i] == 6) {
          H.pl("   Tamed beast: " + disp1[i]);
        }
        else {
          H.pl("   Soldier has " + disp1[i] + " with properties " + disp2[i]);
        }
        return;
      }
    }
    
    H.pl("   Soldier bears an unknown power!");
  }
  
  public int findIDByBeast(int bid) {
    //will find the power associated with the beast id
    for(int i = 0; i <= npowers; i++) {
      // Matches only type 2 rows, comparing target to the beast id; the first match wins.
      if( (type[i] == 2) && target[i] == bid) {
        //found it
        return pid[i];
      }
    }
    return -1;
  }
  
  public int findIDOfBeast( int hid2 ) {
    //gets the power association for a beasts priest
    for(int i = 0; i <= npowers; i++) {
      if( (type[i] == 6) && hid[i] == hid2 ) {
        return pid[i];
      }
    }
    return -1;
  }
  
  public int getSpiritPwr() {
    //get the spirit power
    for(int i = 0; i <= npowers; i++) {
      // Returns the first type 7 row, since only its type is checked.
      if(type[i] == 7) return pid[i];
    }
    return -1;
  }
  
  public int getNephNum(int uid) {
    for(int i = 0; i <= npowers; i++) {
      if(type[i] == 4 && hid[i] == uid) return pid[i];
    }
    return -1;
  }
  
  public int getHarvestNum(int hid2) {
    for(int i = 0; i <= npowers; i++) {
      if(type[i] == 3 && hid[i] == hid2) return pid[i];
    }
    return -1;
  }
  /*
   * ___________________________FILE IO____________________________________ 
   * 
   * 
   */
  
  public String getData() {
    // Layout is "npowers nextPid " then per row "pid hid type target len1 disp1 len2 disp2 ". The
    // lengths let loadData read names that contain spaces, e.g. "4 Fire".
    String ret = "" + npowers + " " + nextPid + " ";
    for(int i = 0; i <= npowers; i++) {
      ret +=  pid[i] + " " + hid[i] + " " + type[i] + " " + target[i] + " " 
      + disp1[i].length() + " " + disp1[i] + " " + disp2[i].length() + " " + disp2[i] + " ";
    }
    return ret;
  }
  
  /**
   * Fields must come in getData's order; each digit run ends at the first character Num.isNum
   * rejects, and strpos++ then skips that separator.
   */
  public void loadData(String data) {
    int strpos = 0;
    int strSize;
    String numBuffer = "";
    // header: power count and next pid
    while(Num.isNum(data.charAt(strpos))) {
      numBuffer += data.charAt(strpos);
      strpos++;
    }
    npowers = Num.toInt(numBuffer);
    
    numBuffer = "";
    strpos++;
    
    while(Num.isNum(data.charAt(strpos))) {
      numBuffer += data.charAt(strpos);
      strpos++;
    }
    nextPid = Num.toInt(numBuffer);
    
    
    // Arrays are rebuilt with ten spare rows beyond the stored count, so later register calls can
    // add rows before checkSize has to grow them.
    hid = new int[npowers + 10];
    pid = new int[npowers + 10];
    type = new int[npowers + 10];
    target = new int[npowers + 10];
    disp1 = new String[npowers + 10];
    disp2 = new String[npowers + 10];
    
    // Each pass starts with strpos++ to skip the space left after the previous string or header
    // number.
    for(int i = 0; i <= npowers; i++) {
      
      // each entry: pid, hid, type, target, then two length-prefixed strings
      
      numBuffer = "";
      strpos++;
      while(Num.isNum(data.charAt(strpos))) {
        numBuffer += data.charAt(strpos);
        strpos++;
      }
      pid[i] = Num.toInt(numBuffer);
      numBuffer = "";
      strpos++;
      while(Num.isNum(data.charAt(strpos))) {
        numBuffer += data.charAt(strpos);
        strpos++;
      }
      hid[i] = Num.toInt(numBuffer);
      numBuffer = "";
      strpos++;
      while(Num.isNum(data.charAt(strpos))) {
        numBuffer += data.charAt(strpos);
        strpos++;
      }
      type[i] = Num.toInt(numBuffer);
      numBuffer = "";
      strpos++;
      while(Num.isNum(data.charAt(strpos))) {
        numBuffer += data.charAt(strpos);
        strpos++;
      }
      target[i] = Num.toInt(numBuffer);
      
      numBuffer = "";
      strpos++;
      while(Num.isNum(data.charAt(strpos))) {
        numBuffer += data.charAt(strpos);
        strpos++;
      }
      strSize = Num.toInt(numBuffer);
      // Skips the space after the length, then copies exactly strSize characters, so spaces inside
      // the string are kept.
      strpos++;
      disp1[i] = "";
      for(int j = 0; j < strSize; j++) {
        disp1[i] += data.charAt(strpos++);
      }
      
      numBuffer = "";
      strpos++;
      while(Num.isNum(data.charAt(strpos))) {
        numBuffer += data.charAt(strpos);
        strpos++;
      }
      strSize = Num.toInt(numBuffer);
      strpos++;
      disp2[i] = "";
      for(int j = 0; j < strSize; j++) {
        disp2[i] += data.charAt(strpos++);
      }
    }
  }
}
