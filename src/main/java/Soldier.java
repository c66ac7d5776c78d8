/**
 * Holds one roster member's stats and status. A soldier can be built four ways: by copying
 * another, by copying with combat, magic and subtlety reset to one value, from explicit values, or
 * by parsing a saved text line. The display methods turn the fields into fixed-width rows by
 * passing pieces to H.p and H.pl, with rankPrint supplying a nine-character rank label. addPower
 * folds a Power's bonuses into the stats, modifyPowerGain scales a proposed gain by rank, stats
 * and caps, and the getAcad methods weight stats by the base-10 log of powerlevel.
 */
public class Soldier
{
  public String sname;
  public int clan;
  public String cname;
  public int pwr;
  public boolean onteam;
  public int rank;
  public int powerlevel;
  public int xps;
  public int combat;
  public int magic;
  public int subtlety;
  public int hp;
  public int maxhp;
  public boolean active;
  public boolean stable;
  public int medskill;
  public int maxpower;
  public Artifact art;
  public int beast;
  
  public Soldier(Soldier source)
  {
    // Names get fresh String instances, while art is copied as a reference, so both soldiers point
    // at the same Artifact object.
    this.sname = new String(source.sname);
    this.cname = new String(source.cname);
    this.clan = source.clan;
    this.pwr = source.pwr;
    this.onteam = source.onteam;
    this.rank = source.rank;
    this.powerlevel = source.powerlevel;
    this.xps = source.xps;
    this.combat = source.combat;
    this.magic = source.magic;
    this.subtlety = source.subtlety;
    this.hp = source.hp;
    this.maxhp = source.maxhp;
    this.active = source.active;
    this.art = source.art;
    this.beast = source.beast;
    this.stable = source.stable;
    this.medskill = source.medskill;
    this.maxpower = source.maxpower;
  }
  
  /**
   * Works like the copy constructor, except that powerlevel, combat, magic and subtlety all take
   * the given power value; rank is copied as it is and is not recomputed from the new powerlevel.
   */
  public Soldier(Soldier source, int power)
  {
    this.sname = new String(source.sname);
    this.cname = new String(source.cname);
    this.clan = source.clan;
    this.pwr = source.pwr;
    this.onteam = source.onteam;
    this.rank = source.rank;
    this.powerlevel = power;
    this.xps = source.xps;
    this.combat = power;
    this.magic = power;
    this.subtlety = power;
    this.hp = source.hp;
    this.maxhp = source.maxhp;
    this.active = source.active;
    this.art = source.art;
    this.beast = source.beast;
    this.stable = source.stable;
    this.medskill = source.medskill;
    this.maxpower = source.maxpower;
  }
  
  /**
   * Builds a soldier from explicit values; beast starts at -1, and rank is derived below rather
   * than passed in.
   */
  public Soldier(String name, String clanName, int clanId, int power, boolean onTeam, int level, int xp, int com, int mag, int sub, int hitPoints, int maxHitPoints, boolean isActive, Artifact artifact, boolean isStable, int medSkill, int maxPower)
  {
    this.sname = name;
    this.cname = clanName;
    this.clan = clanId;
    this.pwr = power;
    this.onteam = onTeam;
    this.powerlevel = level;
    this.xps = xp;
    this.combat = com;
    this.magic = mag;
    this.subtlety = sub;
    this.hp = hitPoints;
    this.maxhp = maxHitPoints;
    this.active = isActive;
    this.art = artifact;
    this.beast = -1;
    this.stable = isStable;
    this.medskill = medSkill;
    this.maxpower = maxPower;
    // clanId -1 gives rank -1 and anything below -1 gives -2; otherwise the thresholds 100, 1000,
    // 2500 and 5000 give ranks 0 to 4, so level 2499 yields 2 and 2500 yields 3.
    if (clanId == -1) { this.rank = -1; }
    else if (clanId < -1) { this.rank = -2;
    } else if (this.powerlevel < 100) { this.rank = 0;
    } else if (this.powerlevel < 1000) { this.rank = 1;
    } else if (this.powerlevel < 2500) { this.rank = 2;
    } else if (this.powerlevel < 5000) { this.rank = 3;
    } else if (this.powerlevel >= 5000) this.rank = 4; 
  }
  
  /**
   * Takes rank directly instead of deriving it; art starts null, beast -1 and stable true. The
   * last two parameters come as maxPower then medSkill, the reverse order of the other full
   * constructor.
   */
  public Soldier(String name, String clanName, int clanId, int rankId, int power, boolean onTeam, int level, int xp, int com, int mag, int sub, int hitPoints, int maxHitPoints, boolean isActive, int maxPower, int medSkill)
  {
    this.sname = name;
    this.cname = clanName;
    this.clan = clanId;
    this.rank = rankId;
    this.pwr = power;
    this.onteam = onTeam;
    this.powerlevel = level;
    this.xps = xp;
    this.combat = com;
    this.magic = mag;
    this.subtlety = sub;
    this.hp = hitPoints;
    this.maxhp = maxHitPoints;
    this.active = isActive;
    this.art = null;
    this.beast = -1;
    this.stable = true;
    this.medskill = medSkill;
    this.maxpower = maxPower;
  }
  
  /**
   * Builds one row matching printHead's columns: the name padded to 24, the rank label, powerlevel
   * right-aligned in five characters, the three stats, a status word, a kind code, hp/maxhp and an
   * art marker, closing with a call to H.pl.
   */
  public void printOnly()
  {
    String label = new String(this.cname + " " + this.sname);
    
    // Caps the label at 23 characters so that at least one pad space follows it before the next
    // column.
    if (label.length() > 23) label = label.substring(0, 23);
    H.p(label); int i; for (i = label.length(); i < 24; i++) H.p(" ");
    H.p(rankPrint(this.rank));
    // Pads powerlevel to five characters: 350 has length 3, so the loop runs for i = 3 and 4 and
    // adds two spaces.
    for (i = Integer.toString(this.powerlevel).length(); i <= 4; i++) H.p(" ");
    H.p(this.powerlevel + "  ");
    // Values of 9 or less get one extra space so that they line up with two-digit values.
    H.p(this.combat + "  "); if (this.combat <= 9) H.p(" ");
    H.p(this.magic + "  "); if (this.magic <= 9) H.p(" ");
    H.p(this.subtlety); if (this.subtlety <= 9) H.p(" ");
    // The order of the checks matters: hp of 0 or less reports Dead even for an unstable or
    // inactive soldier, then Injured, then an inactive reason chosen by rank, and only then does
    // onteam pick Active or Idle.
    if (this.hp <= 0) H.p("  Dead    ");
    else if (!this.stable) { H.p("  Injured ");
    } else if (!this.active) {
      if (this.rank == -7) H.p("  Dormant ");
      else if (this.rank == -5) H.p(" Banished ");
      else H.p("  Retired "); } else if (this.onteam) H.p("  Active  "); else {
      H.p("  Idle    ");
    }
    // The kind tests run in order, so clan -2 wins over every rank test, ranks -1 and -7 are
    // checked before medskill -1, and only rows matching none of the earlier tests reach pwr,
    // which shows Yes when positive.
    if (this.clan == -2) H.p("Nec"); else if ((this.rank == -1) || (this.rank == -7)) { H.p("Spi");
    } else if ((this.rank == -5) || (this.rank == -6) || (this.medskill == -1)) H.p("Dem"); else if (this.rank == -8) H.p("Ang"); else if (this.rank <= -3) H.p("Und"); else if (this.rank == -2) H.p("Bst"); else if (this.pwr > 0) H.p("Yes"); else {
      H.p("No ");
    }
    // Right-aligns hp and maxhp in three characters each; values with three or more digits get no
    // padding.
    for (i = Integer.toString(this.hp).length(); i < 3; i++) H.p(" ");
    H.p(this.hp + "/");
    for (i = Integer.toString(this.maxhp).length(); i < 3; i++) H.p(" ");
    H.p(this.maxhp);
    // For rank -7 the last field shows b# with -2 - medskill instead of the artifact, so medskill
    // -5 shows b#3. Otherwise a non-negative art.num shows as #num and a negative one as i# with
    // -1 - num, so -1 shows i#0.
    if (this.rank == -7) H.p(" b#" + (-2 - this.medskill)); else
      if (this.art == null) H.p(" None");
      else if (this.art.num >= 0) H.p(" #" + this.art.num); else
        H.p(" i#" + (-1 - this.art.num));
    H.pl();
  }
  
  /**
   * Medic row matching printMedHead: it adds medskill after subtlety, drops the kind column and
   * the rank -7 art case, and shifts the status words by one space.
   */
  public void printOnlyMedic() {
    String label = new String(this.cname + " " + this.sname);
    
    H.p(label); int i; for (i = label.length(); i < 24; i++) H.p(" ");
    H.p(rankPrint(this.rank));
    for (i = Integer.toString(this.powerlevel).length(); i <= 4; i++) H.p(" ");
    H.p(this.powerlevel + "  ");
    H.p(this.combat + "  "); if (this.combat <= 9) H.p(" ");
    H.p(this.magic + "  "); if (this.magic <= 9) H.p(" ");
    H.p(this.subtlety + " "); if (this.subtlety <= 9) H.p(" ");
    H.p(" " + this.medskill); if (this.medskill <= 9) H.p(" ");
    if (this.hp <= 0) H.p("   Dead   ");
    else if (!this.stable) { H.p("   Injured");
    } else if (!this.active) {
      if (this.rank == -7) H.p("  Dormant ");
      else if (this.rank == -5) H.p(" Banished ");
      else H.p("  Retired "); } else if (this.onteam) H.p("   Active "); else {
      H.p("   Idle   ");
    }
    for (i = Integer.toString(this.hp).length(); i < 3; i++) H.p(" ");
    H.p(this.hp + "/");
    for (i = Integer.toString(this.maxhp).length(); i < 3; i++) H.p(" ");
    H.p(this.maxhp);
    if (this.art == null) H.p(" None");
    else if (this.art.num >= 0) H.p(" #" + this.art.num); else
      H.p(" i#" + (-1 - this.art.num));
    H.pl();
  }
  
  /**
   * Every label is nine characters wide so that rows stay aligned; ranks not listed, such as 11 or
   * -9, fall through to Rogue.
   */
  public static String rankPrint(int rankId) {
    switch (rankId)
    {
    case -8: return "Nephilim ";
    case -7: return "Spirit   "; case -6: 
      return "Demon    ";
    case -5: return "Demon    "; case -4: 
      return "Undead   ";
    case -3: return "Undead   "; case -2: 
      return "Beast    ";
    case -1: return "Spirit   "; case 0: 
      return "Trainee  ";
    case 1: return "Squire   "; case 2: 
      return "Soldier  ";
    case 3: return "Knight   "; case 4: 
      return "Captain  ";
    case 5: return "Lord     "; case 6: 
      return "Intern   ";
    case 7: return "Medic    "; case 8: 
      return "Doctor   ";
    case 9: return "Surgeon  "; case 10: 
      return "Leader   ";
    }
    return "Rogue    ";
  }
  
  /**
   * Sends the header, then four spaces filling the ID column, then the row.
   */
  public void print()
  {
    printHead();
    H.p("    ");
    printOnly();
  }
  
  public void printMedic()
  {
    printMedHead();
    printOnlyMedic();
  }
  
  public void printHead()
  {
    H.pl("ID  CLAN & NAME             RANK     POWER  COM-MAG-SUB STATUS  PWR HP/MAX ART?");
  }
  
  public void printMedHead()
  {
    H.pl("CLAN & NAME             RANK     POWER  COM-MAG-SUB-MED  STATUS  HP/MAX ART?");
  }
  
  public String getName()
  {
    return this.cname + " " + this.sname;
  }
  
  /**
   * Adds the bonuses to the stats and toughness to both hp and maxhp, then records pwrid. maxhp is
   * floored at 2 and hp is then clamped to it, so hp 3/3 with toughness -5 ends as -2/2. A null
   * power changes nothing.
   */
  public void addPower(Power power)
  {
    if (power == null) { return;
    }
    this.combat += power.cbonus;
    this.magic += power.mbonus;
    this.subtlety += power.sbonus;
    this.hp += power.toughness;
    this.maxhp += power.toughness;
    if (this.maxhp < 2) this.maxhp = 2;
    this.pwr = power.pwrid;
    if (this.hp > this.maxhp) { this.hp = this.maxhp; }
  }
  
  /**
   * Ranks -1 and -5 and a zero powerlevel always get 0. Each later step acts on the previous
   * result, so reordering them changes the outcome.
   */
  public int modifyPowerGain(int gain) {
    if ((this.rank == -1) || (this.rank == -5)) return 0;
    if (this.powerlevel == 0) { return 0;
    }
    // Rank -7 adds a random share of up to the full gain before the caps below apply.
    if (this.rank == -7) gain += (int)(gain * Math.random());
    int statTotal = this.combat + this.magic + this.subtlety;
    while ((gain > 10 + (int)(statTotal * Math.random() / 5.0) * 300) || (gain > 7000)) gain = (int)(gain * 0.7);
    // Rank -3 at powerlevel 4000 or less gets nothing; ranks -3 and -4 then skip every later step
    // and keep a quarter.
    if ((this.rank == -3) && (this.powerlevel <= 4000)) gain = 0;
    if ((this.rank == -4) || (this.rank == -3)) return gain / 4;
    if (this.rank == -8) gain /= 2;
    // A soldier with pwr 0 who is still under maxpower*250 gets up to half as much again, at
    // random.
    if ((this.powerlevel < this.maxpower * 250) && (this.pwr == 0)) gain += (int)(Math.random() * gain / 2.0);
    // Above powerlevel 1000, only a fifth of the gain past powerlevel counts: powerlevel 2000 with
    // gain 3000 gives 2200.
    if ((this.powerlevel > 1000) && (gain > this.powerlevel)) gain = this.powerlevel + (gain - this.powerlevel) / 5;
    // Past 1000 times maxpower the gain keeps about a fifth, and past 1500 times a tenth of that:
    // maxpower 4 at powerlevel 6500 turns 1000 into 20.
    if (this.powerlevel > this.maxpower * 1000) gain = (int)(gain * 0.2 + 0.1 * Math.random());
    if (this.powerlevel > this.maxpower * 1500) { gain /= 10;
    }
    // An unstable soldier gets half, rounded down.
    if (!this.stable) { gain /= 2;
    }
    return gain;
  }
  
  /**
   * Scales combat by the truncated log10 of powerlevel: combat 20 at powerlevel 1000 gives 60.
   * Powerlevel 1 or below returns 0, which keeps zero and negative values away from the logarithm.
   */
  public int getAcadCom()
  {
    if (this.powerlevel <= 1) return 0;
    int bonus = 0;
    
    return (int)((this.combat - bonus) * Math.log10(this.powerlevel));
  }
  
  public int getAcadMag()
  {
    if (this.powerlevel <= 1) return 0;
    int bonus = 0;
    
    return (int)((this.magic - bonus) * Math.log10(this.powerlevel));
  }
  
  public int getAcadSub()
  {
    if (this.powerlevel <= 1) return 0;
    int bonus = 0;
    
    return (int)((this.subtlety - bonus) * Math.log10(this.powerlevel));
  }
  
  /**
   * Subtracts the artifact's cb, mb and sb from the stat sum when one is held: a sum of 60 with 6
   * in bonuses at powerlevel 100 gives 108.
   */
  public int getAcadCombined()
  {
    if (this.powerlevel <= 1) return 0;
    int bonus = 0;
    if (this.art != null) bonus = this.art.cb + this.art.mb + this.art.sb;
    return (int)((this.combat + this.magic + this.subtlety - bonus) * Math.log10(this.powerlevel));
  }
  
  // Parses a saved soldier line; isV3 and isV4 select the newer save layouts.
  public Soldier(String line, boolean isV3, boolean isV4)
  {
    // pos is a cursor shared by every field. Each number collects characters while Num.isNum
    // accepts them, and each pos++ skips one separator, so the layout must match exactly or charAt
    // runs past the line's end.
    String number = "";
    int pos = 0;
    
    this.sname = "";
    this.cname = "";
    
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    pos++;
    for (; line.charAt(pos) != ' '; pos++) this.sname += line.charAt(pos);
    // Names stop at the first space, so the two-word name Dire Wolf is rejoined here by checking
    // the next five characters.
    if ((this.sname.equals("Dire")) && (line.substring(pos, pos + 5).equals(" Wolf"))) {
      this.sname = "Dire Wolf";
      pos += 5;
    }
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.clan = Num.toInt(number);
    pos++;
    for (; line.charAt(pos) != ' '; pos++) this.cname += line.charAt(pos);
    if (isV4) {
      number = "";
      pos++;
      for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
      this.pwr = Num.toInt(number);
      pos++;
    }
    else {
      // Older layouts hold a single flag here: 1 gives pwr -1 and anything else gives 0. Both
      // branches leave pos on the onteam flag.
      pos++; if (line.charAt(pos) == '1') this.pwr = -1; else
        this.pwr = 0;
      pos += 2;
    }
    if (line.charAt(pos++) == '1') this.onteam = true; else
      this.onteam = false;
    number = ""; pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.rank = Num.toInt(number);
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.powerlevel = Num.toInt(number);
    
    // Older saves remap ranks: 5 becomes 10, and 4 with powerlevel 9001 or more becomes 5.
    if (!isV4) {
      if (this.rank == 5) this.rank = 10; else
        if ((this.rank == 4) && (this.powerlevel >= 9001)) this.rank += 1;
    }
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.xps = Num.toInt(number);
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.combat = Num.toInt(number);
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.magic = Num.toInt(number);
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.subtlety = Num.toInt(number);
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.hp = Num.toInt(number);
    number = "";
    pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.maxhp = Num.toInt(number);
    
    pos++; if (line.charAt(pos) == '1') this.active = true; else
      this.active = false;
    pos++;
    
    number = ""; pos++;
    for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
    this.beast = Num.toInt(number);
    
    // V3 saves store stable and medskill. Older saves get a random medskill of 0 to 10 for ranks 0
    // and up, halved for clan -2, and are always stable.
    if (isV3) {
      number = ""; pos++;
      for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
      int stableFlag = Num.toInt(number);
      if (stableFlag == 1) this.stable = true; else
        this.stable = false;
      number = ""; pos++;
      for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
      this.medskill = Num.toInt(number);
    } else { if (this.rank >= 0) this.medskill = ((int)(Math.random() * 11.0)); else
        this.medskill = 0;
      if (this.clan == -2) this.medskill /= 2;
      this.stable = true;
    }
    
    // Without a stored maxpower, the cap is rebuilt by rank: 0 for -1 and -5, four plus a third of
    // the stat sum for -2 and -7, and powerlevel/800 for rank -3 at 4000 or more (5000 gives 6).
    // Rank -3 below 4000 gets 0, and every other rank uses makeMaxPower.
    if (isV4) {
      number = ""; pos++;
      for (; Num.isNum(line.charAt(pos)); pos++) number = number + line.charAt(pos);
      this.maxpower = Num.toInt(number);
    } else {
      if ((this.rank == -1) || (this.rank == -5)) { this.maxpower = 0;
      } else if ((this.rank == -2) || (this.rank == -7)) { this.maxpower = (4 + (this.combat + this.magic + this.subtlety) / 3);
      } else if ((this.rank == -3) && (this.powerlevel >= 4000)) { this.maxpower = (this.powerlevel / 800);
      } else if ((this.rank == -3) && (this.powerlevel < 4000)) { this.maxpower = 0;
      } else { int baseCom = this.combat;int baseMag = this.magic;int baseSub = this.subtlety;
        if (this.art != null) {
          baseCom -= this.art.cb; baseMag -= this.art.mb; baseSub -= this.art.sb;
        }
        this.maxpower = makeMaxPower(baseCom, baseMag, baseSub);
      }
    }
    // Everything after the last separator is the artifact id; 0 leaves art null.
    number = ""; pos++;
    for (; pos < line.length(); pos++) number = number + line.charAt(pos);
    int artifactId = Num.toInt(number);
    if (artifactId != 0) this.art = new Artifact(artifactId, true);
  }
  
  /**
   * With base = c+m+s+max-5, mp is base/3 plus a random amount below base/3. All-single-digit
   * stats keep a third of any excess over 7, a result of 2 or less becomes 1 to 3, and anything
   * over 13 keeps a third of its excess. For example, with stats 10, 12 and 8 the base is 37, so
   * mp falls between 12 and 24, and 24 becomes 16.
   */
  public static int makeMaxPower(int c, int m, int s) {
    int max = c;
    if (m > max) max = m;
    if (s > max) max = s;
    
    int mp = (int)(Math.random() * (c + m + s + max - 5) / 3.0) + (c + m + s + max - 5) / 3;
    if ((c < 10) && (m < 10) && (s < 10) && (mp > 7)) mp = 7 + (mp - 7) / 3;
    if (mp <= 2) mp = 1 + (int)(Math.random() * 3.0);
    if (mp > 13) mp = 13 + (mp - 13) / 3;
    return mp;
  }
}
