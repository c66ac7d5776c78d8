/*
    A clan is a group of people.
    Clans can have power groups too.
*/
public class Clan
{
  public String cname;
  public int lvl;
  public boolean powers;
  public Power clanpower;
  public double propwar;
  public int pop;
  public int cel, mel, sel;
  
  /**
   * Level 1 gets a power 80% of the time and level 2 gets one 50% of the time; any other level
   * never does. The power is built with 4-lvl, so level 1 asks for Power(3) and level 2 for
   * Power(2). The powers flag must be set before setClan, which halves the eliteness counts of
   * clans with powers, and modPercent needs clanpower to exist.
   */
  public Clan(String newname, int newlevel) {
    lvl = newlevel;    
    if (lvl==1 && Math.random()<0.8)
      powers = true;
    else if (lvl==2 && Math.random()<0.5)
      powers = true;
    else
      powers = false;
    if (powers)
      clanpower = new Power(4-lvl);
    setClan(newname,newlevel);
    modPercent(lvl);
  }
  
  /*
      Scales the power's bonuses by the percentage chance of having a power.
  */
  private void modPercent(int lvl){
    if (powers && lvl!=3) {
      double div = clanpower.percent; //initial percent chance of having a power
      div *= 1.2;
      if (div>1) div = 1.0;
      if (lvl==2) div = (clanpower.percent + 1) / 2;
      if (div<0.5) div = 0.5;
      clanpower.cbonus /= div;
      clanpower.mbonus /= div;
      clanpower.sbonus /= div;
      clanpower.toughness /= div;
    }    
  }
  
  /**
   * This constructor always gives the clan a power. Color 0 uses Power(4), color 1 uses
   * Power(3,true) and any other color is passed to Power(4,color). powers is set before setClan,
   * so the halving there applies here too.
   */
  public Clan(String newname, int newlevel, int color) {
    powers=true;
    setClan(newname,newlevel);
    if (color == 0) {
      clanpower = new Power(4);
    }
    else if (color ==1) {
      clanpower = new Power(3,true);
    }
    else {
      clanpower = new Power(4,color);
    }
    modPercent(lvl);
  }
  
  /**
   * Resets the eliteness counts and rerolls propwar, the eliteness counts and pop. propwar falls
   * in [0.5,1) for level 1, [0.4,0.7) for level 2 and [0.05,0.2) for level 3; any other level
   * leaves it unchanged.
   */
  public void setClan(String newname, int newlevel) {
    cel = 0;
    mel = 0;
    sel = 0;    
    double tempf;    
    cname = newname;
    lvl = newlevel;    
    switch (newlevel){
      case 1:
        propwar = Math.random()*.5 + .5;
        break;
      case 2:
        propwar = Math.random()*.3 + .4;
        break;        
      case 3:
        propwar = Math.random()*.15 + .05;
        break;
    }
    if (newlevel != 3) {
      // cel is 0 to 5 and decides how mel and sel are drawn. Level 3 keeps all three at 0.
      cel = (int)(Math.random()*6);
      switch (cel) {
        case 0: mel = (int)(Math.random()*4) * 2;
                sel = 6 - mel;
                break;
        case 1: mel = (int)(Math.random()*3) * 2;
                sel = (int)(Math.random()*2+1) * 2;
                break;
        case 2: 
        case 3: mel = (int)(Math.random()*2) * 2;
                sel = 2-mel;
                break;
        case 4: mel = (int)(Math.random()*2);
                break;
        case 5: sel = (int)(Math.random()*2);
                break;
      }
    }
    // Integer halving, applied once for a power and again for level 2. Example: cel 3 with a power
    // at level 2 goes 3 → 1 → 0.
    if (powers) {
      mel = mel/2;
      cel = cel/2;
      sel = sel/2;
    }
    if (newlevel == 2) {
      mel = mel/2;
      cel = cel/2;
      sel = sel/2;
    }
    // Two draws, each 4 to 6, minus lvl each time, plus 5. pop therefore runs from 13-2*lvl to
    // 17-2*lvl, so 11 to 15 at level 1.
    tempf = 5 + (int)(Math.random()*3.0+4) - lvl;
    tempf+= (int)(Math.random()*3.0+4) - lvl;
    pop = (int)(tempf);  
  }
  
  /**
   * Parses one saved line by walking ctr across fields split by single separator characters. The
   * order is: a leading number that is read and dropped, the name up to a space, one level
   * character, pop, propwar, then cel, mel and sel as one character each. A '0' after those means
   * there is no power, and clanpower stays unset.
   */
  public Clan(String file, boolean v4) {
    String number = "";
    int ctr=0; //counter
    cname = "";
    while (Num.isNum(file.charAt(ctr))) {
      number += file.charAt(ctr);
      ctr++;
    }
    ctr++; //moves into name
    while (file.charAt(ctr)!=' ') {
      cname += file.charAt(ctr);
      ctr++;
    }
    ctr++;
    // Any level character other than '1' or '2' becomes level 3.
    if (file.charAt(ctr)=='1') lvl = 1;
    else if (file.charAt(ctr)=='2') lvl = 2;
    else lvl = 3;
    ctr++;
    number = "";    
    ctr++;
    while (Num.isNum(file.charAt(ctr))) {
      number += file.charAt(ctr);
      ctr++;
    }
    pop = Num.toInt(number);
    number = "";
    ctr++;
    while (Num.isNum(file.charAt(ctr))) {
      number += file.charAt(ctr);
      ctr++;
    }    
    propwar = Num.toDouble(number);
    ctr++;
    // Each count is read from exactly one character as a digit.
    cel = file.charAt(ctr)-'0';
    ctr++; ctr++;
    mel = file.charAt(ctr)-'0';
    ctr++; ctr++;
    sel = file.charAt(ctr)-'0';
    ctr++; ctr++; 
    if (file.charAt(ctr)=='0') //no power info
      powers = false;
    else {
      ctr++;
      number = "";
      ctr++;
      while (Num.isNum(file.charAt(ctr))) {
        number += file.charAt(ctr);
        ctr++;
      }
      int ns=Num.toInt(number);
      ctr++;
      String pn="";      
      // The power name is read by its stored length, so it may contain spaces.
      for (int i=0; i<ns; i++) {
        pn+=file.charAt(ctr++);
      }
      number = "";      
      ctr++;
      while (Num.isNum(file.charAt(ctr))) {
        number += file.charAt(ctr);
        ctr++;
      }
      int n1 = Num.toInt(number);
      number = "";      
      ctr++;
      while (Num.isNum(file.charAt(ctr))) {
        number += file.charAt(ctr);
        ctr++;
      }
      int n2 = Num.toInt(number);
      number = "";      
      ctr++;
      while (Num.isNum(file.charAt(ctr))) {
        number += file.charAt(ctr);
        ctr++;
      }
      int n3 = Num.toInt(number);
      number = "";      
      ctr++;
      while (Num.isNum(file.charAt(ctr))) {
        number += file.charAt(ctr);
        ctr++;
      }
      int n4 = Num.toInt(number);
      int n6;
      // The extra integer is present only when v4 is set; otherwise n6 is -1.
      if (v4) {
        number = "";      
        ctr++;
        while (Num.isNum(file.charAt(ctr))) {
          number += file.charAt(ctr);
          ctr++;
        }
        n6 = Num.toInt(number);        
      } else n6 = -1; //set to n/a
      number = "";      
      ctr++;
      // The last field runs to the end of the string.
      while (ctr<file.length()) {
        number += file.charAt(ctr);
        ctr++;
      }      
      double n5 = Num.toDouble(number);      
      powers = true;
      clanpower = new Power(pn, n1,n2,n3,n4,n5,n6);
    }
  }
  
}
