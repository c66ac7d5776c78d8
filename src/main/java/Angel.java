/**
 * Generates and describes summonable angels. The power value and four specialty counts (com, mag,
 * sub, heal) decide level, tier, danger, blood requirements, spell cost and cast time, and the
 * text shown for each angel. The pmod constructor rolls the specialties first, then passes them to
 * the static scope helper and passes 3*pmod to rank; AngelName builds a random name from syllable
 * tables, and the fixed-stat constructor also calls it. getData and the String constructor form a
 * round trip: length-prefixed strings followed by space-separated numbers, written and read in the
 * same order. The blood getters read name characters 0 to 3, so a name loaded from data must be
 * long enough for the getters that are called.
 */
public class Angel {
  //data
  public String name;
  /**
   * A word that scope() picks from the specialty mix, or that is read back from data; it may
   * contain spaces, as in "the void".
   */
  public String scope;
  /**
   * Title from rank(); the pmod constructor passes 3*pmod, which is the value stored in power, but
   * the fixed constructor accepts any string.
   */
  public String rank;
  /**
   * Printed by printCosts and stored by getData; the pmod constructor rolls it in the range
   * [2250*pmod, 3150*pmod).
   */
  public int minpow;
  /**
   * Drives tier, danger, the blood factor and the largest term of both cost and cast time.
   */
  public int power;
  /**
   * Specialty point counts: their sum is getLevel(), and scope and printPowers branch on exact
   * values from 1 to 3.
   */
  public int com;
  public int mag;
  public int sub;
  public int heal;
  /**
   * topicon and respts start at 0 in both generating constructors; in this class they are
   * otherwise only carried through getData and the String constructor.
   */
  public int topicon;
  public int respts;
  /**
   * getData saves this as 1 or 0.
   */
  public boolean bloodpwr; //has blood power

  //constructor with given specific properties
  public Angel(int pow, int minPow, int comValue, int magValue, int subValue, int healValue, String scopeName, String rankName) {
    // Even when every stat is supplied, the name is still random, so two angels built with equal
    // arguments get different blood values through name parity.
    name = AngelName();

    power = pow;
    minpow = minPow;
    com = comValue;
    mag = magValue;
    sub = subValue;
    heal = healValue;
    scope = scopeName;
    rank = rankName;
    // New angels start with no topicon or respts and without blood power; only the String
    // constructor can restore nonzero values.
    topicon = 0;
    respts = 0;
    bloodpwr = false;
  } //constructor(pow, minPow, comValue, magValue, subValue, healValue, scopeName, rankName): An angel with fixed specialties

  //make angel of relative power tier with a random configuration of bloodlines
  public Angel(int pmod) {
    name = AngelName();

    // With pmod 1, 2 or 3, power becomes 3, 6 or 9, which getTier maps to tiers 1, 2 and 3 and
    // rank maps to Cherubim, Virtue and Principality.
    power = 3*pmod;
    // Math.random() lies in [0,1), so minpow falls in [2250*pmod, 3150*pmod); for pmod 2 that
    // means 4500 up to 6299 after the int cast truncates.
    minpow = (int)(300*Math.random()*pmod*3 + 750*pmod*3);

    // The specialty fields are not assigned before this point, so they start at Java's default 0
    // and only the counters below raise them; the heal branch leaves com and sub at 0.
    if (Math.random() < 0.2) { //sole heal specialist
      heal = pmod;
      // Trading one heal point for one magic point keeps the level at pmod: pmod 2 gives heal 1
      // and mag 1, pmod 3 gives heal 2 and mag 1.
      if (heal >= 2 && Math.random() < 0.5) { //prop 0.1 for this to happen
        heal --;
        mag ++;
      }
    }
    else {
      // Each of the pmod points goes to exactly one specialty, so getLevel() equals pmod
      // afterwards. The second draw is a fresh random number, so mag gets 0.6667 times 0.5, about
      // a third, and sub gets the remaining third.
      for (int i = 0; i < pmod; i++) {
        if (Math.random() < 0.3333) { //com, mag, sub roughly equal prop
          com ++;
        }
        else if (Math.random() < 0.5) {
          mag ++;
        }
        else {
          sub ++;
        }
      }
    }

    //Select angel scope properties
    scope = scope(com, mag, sub, heal);
    // Runs after the counts are final because the scope call just above picks its word list from
    // them; rank is given 3*pmod, the same value stored in power.
    rank = rank(3*pmod);

    // topicon is not assigned here and keeps its default 0, as in the fixed constructor.
    respts = 0;
    bloodpwr = false;
  }

  //get xp level
  public int getLevel() {
    // A pmod-built angel has level pmod; printPowers and scope choose their branch from this sum.
    return com + mag + sub + heal; //just a simple sum
  }

  //get power tier numeric from 1 to 3
  public int getTier() {
    // These thresholds are the same ones getDanger and matchPower use: power 1 to 4 is tier 1, 5
    // to 7 is tier 2, 8 and above is tier 3, so the pmod constructor's power 6 gives tier 2.
    if (power <= 4) {
      return 1;
    }
    else if (power <= 7) {
      return 2;
    }
    else {
      return 3;
    }
  }

  //get quantity of nephs that can be summoned
  public int getNephLimit() {
    // The limit is a constant 1, so printCosts shows 1/1 with no nephs in use and 0/1 with one.
    return 1;
  }

  //spell casting costs
  //gets the cost of casting a spell
  public int getCost() {
    // Weighted sum in int arithmetic, with power weighted most heavily. Power 3 with com 1 costs
    // 3*250246 + 100234 = 850972.
    return 250246*power + 150678*mag + 100234*com + 120345*sub + 130567*heal;
  }

  //gets cast time
  public int getTime() {
    // Same shape as getCost with different weights; each healing point adds only 246. Power 3 with
    // com 1 gives 3*150357 + 60789 = 511860.
    return 150357*power + 80345*mag + 60789*com + 70357*sub + 246*heal;
  }

  //blood cost methods
  //returns the blood level requirement of each specialty, scaled by power
  public int getBloodCom() {
    // Integer division truncates: power 3 gives factor 2, power 6 gives 3 and power 9 gives 4;
    // power 1 and 2 also give 2 because -1/3 and 0/3 are both 0 in Java.
    int factor = 2 + (power - 2)/3;
    // The parity of the first name character's code adds 0 or 1, so angels with equal stats can
    // differ by one; the bit is added even when com is 0.
    return com*factor + (name.charAt(0) % 2);
  }

  public int getBloodMag() {
    int factor = 2 + (power - 2)/3;
    // Uses the second character's parity, so the name needs at least two characters or charAt
    // throws.
    return mag*factor + (name.charAt(1) % 2);
  }

  public int getBloodSub() {
    int factor = 2 + (power - 2)/3;
    // Uses the third character's parity, so the name needs at least three characters.
    return sub*factor + (name.charAt(2) % 2);
  }

  public int getBloodHeal() {
    // Unlike the other three getters, zero heal returns 0 with no parity bit, and charAt(3) is
    // read only when heal is positive. Heal 1 at power 9 gives 1*4 plus 0 or 1.
    if (heal > 0) {
      return heal*(2 + (power - 2)/3) + (name.charAt(3) % 2);
    }
    else {
      return 0;
    }
  }

  //get danger
  public int getDanger() {
    // One step above getTier at every power (tier 1 gives 2, tier 2 gives 3, tier 3 gives 4);
    // printCosts turns these into Med, High and DANGER.
    if (power <= 4) {
      return 2;
    }
    else if (power <= 7) {
      return 3;
    }
    else {
      return 4;
    }
  }

  //proportion of each specialty in the angel's total level
  public double getPropCom() {
    // Floating-point division: com 1 with mag 2 gives 1/3, about 0.333. If all four counts are 0,
    // the result is NaN rather than an exception, because 0.0/0.0 is NaN for doubles.
    return (double)com / (double)(com + mag + sub + heal);
  }

  public double getPropMag() {
    return (double)mag / (double)(com + mag + sub + heal);
  }

  public double getPropSub() {
    return (double)sub / (double)(com + mag + sub + heal);
  }

  public double getPropHeal() {
    // The four proportions share one denominator, so they add up to 1 whenever the level is
    // positive.
    return (double)heal / (double)(com + mag + sub + heal);
  }

  //output methods
  //print the angel
  public void print() {
    // Produces text such as "Cherubim Banariel, scope of fists with minor combat benefits"; the
    // "benefits" suffix comes from printPowers.
    H.pl(rank + " " + name + ", scope of " + scope + " with " + printPowers());
  }

  //print the angel's costs & data
  public void printCosts(int numneph) {
    // The blood values come from the getBlood methods, so this reads name characters 0 to 2, plus
    // character 3 when heal is positive.
    H.p("COM:" + getBloodCom() + " MAG:" + getBloodMag() + " SUB:" + getBloodSub() + " HEAL:" + getBloodHeal()  + " (min power " + minpow + ")");
    // The available count is the neph limit minus numneph; with the fixed limit of 1 and numneph 0
    // it shows 1/1.
    H.pl("    " + (getNephLimit() - numneph) + "/" + getNephLimit() + " Available");
    H.p("Cost: $" + getCost() + "  Time to cast:" + getTime() + "  Danger: ");

    // getDanger returns only 2, 3 or 4, so the final branch handles danger 4.
    if (getDanger() == 2) {
      H.pl("Med");
    }
    else if (getDanger() == 3) {
      H.pl("High");
    }
    else {
      H.pl("DANGER");
    }
  }

  //get a usable description of the potential and widest strengths of the angel's powers
  public String printPowers() {
    String ret = "";
    // The branch is chosen by total level; any level other than 1 or 2, including 0 and 4 or more,
    // falls to the final else.
    if (getLevel() == 1) {
      ret = "minor ";
      // At level 1 exactly one non-negative count is 1, so the first match names it and healing is
      // the remaining case.
      if (com == 1) {
        ret = ret + "combat";
      }
      else if (mag == 1) {
        ret = ret + "magic";
      }
      else if (sub == 1) {
        ret = ret + "stealth";
      }
      else {
        ret = ret + "healing";
      }
    }
    else if (getLevel() == 2) {
      // At level 2 with non-negative counts, a count of 2 forces the other three to 0, so only one
      // of the inner tests can match.
      if (com == 2 || mag == 2 || sub == 2 || heal == 2) { //potent specialist
        ret = "potent";
        if (com == 2) {
          ret = ret + " combat";
        }
        else if (mag == 2) {
          ret = ret + " magic";
        }
        else if (sub == 2) {
          ret = ret + " stealth";
        }
        else if (heal == 2) {
          ret = ret + " healing";
        }
      }
      else { //moderate generalist
        ret = "moderate ";
        // joined records whether a word ending in " and " has already been written, so the second
        // of the two words gets no connector.
        boolean joined = false;
        if (com == 1) { //combat
          ret = ret + "combat and ";
          joined = true;
        }
        // For example, mag 1 with sub 1 gives "moderate magic", then " and ", then "stealth"; com
        // 1 with heal 1 gives "moderate combat and healing".
        if (mag == 1) { //magic
          ret = ret + "magic";
          if (!(joined)) {
            ret = ret + " and ";
          }
          joined = true;
        }
        if (sub == 1) { //stealth
          ret = ret + "stealth";
          if (!(joined)) {
            ret = ret + " and ";
          }
          joined = true;
        }
        // Healing is always the last word when present, so nothing needs to follow it.
        if (heal == 1) { //healing
          ret = ret + "healing";
        }
      }
    }
    else { //super specialist or generalist
      // This matches only when one specialty holds exactly 3; a level-4 angel with com 4 fails
      // every test here and ends as "mighty universal".
      if (com == 3 || mag == 3 || sub == 3 || heal == 3) { //super specialist
        ret = "ultimate ";
        if (com == 3) {
          ret = ret + "combat";
        }
        else if (mag == 3) {
          ret = ret + "magic";
        }
        else if (sub == 3) {
          ret = ret + "stealth";
        }
        else if (heal == 3) {
          ret = ret + "healing";
        }
      }
      else { //super generalist
        // At level 3 a count of 2 leaves exactly one other count at 1, so com 2 with mag 1 reads
        // "vast combat and mighty magic benefits".
        if (com == 2 || mag == 2 || sub == 2 || heal == 2) { //one specialty at 2 and another at 1
          ret = "vast ";
          if (com == 2) {
            ret = ret + "combat";
          }
          else if (mag == 2) {
            ret = ret + "magic";
          }
          else if (sub == 2) {
            ret = ret + "stealth";
          }
          else if (heal == 2) {
            ret = ret + "healing";
          }

          // The first count equal to 1, in com, mag, sub, heal order, supplies the second phrase;
          // if none is 1, which can happen above level 3, nothing is appended.
          if (com == 1) {
            ret = ret + " and mighty combat";
          }
          else if (mag == 1) {
            ret = ret + " and mighty magic";
          }
          else if (sub == 1) {
            ret = ret + " and mighty stealth";
          }
          else if (heal == 1) {
            ret = ret + " and mighty healing";
          }
        }
        else { //all of them one of three
          // Reached when all four counts are below 2, such as com, mag and sub each at 1; a
          // level-0 angel also ends here.
          ret = "mighty universal";
        }
      }
    }

    // Every branch above leaves ret without a suffix, so the suffix is added once here.
    return ret + " benefits";
  }

  //get a broad scope for an angel
  public static String scope(int com, int mag, int sub, int heal) {
    //assign angel-specific scopes
    if (com + mag + sub + heal == 1) { //broad specialist
      // Level 1 tests com, mag and sub in that order, so the final else is the healing list.
      if (com == 1) {
        // Math.random() is below 1, so (int)(10*Math.random()) ranges over 0 to 9 and every index
        // returns; every switch below works the same way, with its multiplier equal to its number
        // of cases.
        switch((int)(10*Math.random())) {
          case 0: //10%
            return "fists";
          case 1: //10%
            return "strength";
          case 2: //10%
            return "striking";
          case 3: //10%
            return "toughness";
          case 4: //10%
            return "blocking";
          case 5: //10%
            return "shields";
          case 6: //10%
            return "pain";
          case 7: //10%
            return "protection";
          case 8: //10%
            return "hands";
          case 9: //10%
            return "arms";
          default: //will never happen
        }
      }
      else if (mag == 1) {
        switch((int)(10*Math.random())) {
          case 0: //10%
            return "will";
          case 1: //10%
            return "ritual";
          case 2: //10%
            return "books";
          case 3: //10%
            return "vitality";
          case 4: //10%
            return "concentration";
          case 5: //10%
            return "ceremony";
          case 6: //10%
            return "writing";
          case 7: //10%
            return "chakras";
          case 8: //10%
            return "breathing";
          case 9: //10%
            return "weaving";
          default: //will never happen
        }
      }
      else if (sub == 1) {
        switch((int)(10*Math.random())) {
          case 0: //10%
            return "patience";
          case 1: //10%
            return "climbing";
          case 2: //10%
            return "readiness";
          case 3: //10%
            return "hearing";
          case 4: //10%
            return "touch";
          case 5: //10%
            return "feeling";
          case 6: //10%
            return "emotion";
          case 7: //10%
            return "vibration";
          case 8: //10%
            return "hiding";
          case 9: //10%
            return "reflexes";
          default: //will never happen
        }
      }
      else {
        // There are only seven healing words, so the multiplier is 7 to keep the index within 0 to
        // 6.
        switch((int)(7*Math.random())) {
          case 0: //14.28%
            return "scrapes";
          case 1: //14.28%
            return "cuts";
          case 2: //14.28%
            return "bruises";
          case 3: //14.28%
            return "fractures";
          case 4: //14.28%
            return "livers";
          case 5: //14.28%
            return "kidneys";
          case 6: //14.28%
            return "lungs";
          default: //will never happen
        }
      }
    }
    else if (com + mag + sub + heal == 2) {
      // Level-2 pairs are tested in a fixed order; every mix that involves heal, including heal 2,
      // falls to the final else.
      if (com == 2) { //all combat
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "archery";
          case 1: //20%
            return "armor";
          case 2: //20%
            return "spears";
          case 3: //20%
            return "steel";
          case 4: //20%
            return "smashing";
          default: //will never happen
        }
      }
      else if (com == 1 && mag == 1) { //one combat one magic
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "burning";
          case 1: //20%
            return "iron";
          case 2: //20%
            return "blasting";
          case 3: //20%
            return "lightning";
          case 4: //20%
            return "earthquakes";
          default: //will never happen
        }
      }
      else if (mag == 2) { //all magic
        switch((int)(6*Math.random())) {
          case 0: //16.7%
            return "space";
          case 1: //16.7%
            return "thought";
          case 2: //16.7%
            return "oceans";
          case 3: //16.7%
            return "the sky";
          case 4: //16.7%
            return "the void";
          case 5: //16.7%
            return "sunlight";
          default: //will never happen
        }
      }
      else if (mag == 1 && sub == 1) { //one magic one subtle
        switch((int)(6*Math.random())) {
          case 0: //16.7%
            return "language";
          case 1: //16.7%
            return "forests";
          case 2: //16.7%
            return "growth";
          case 3: //16.7%
            return "distance";
          case 4: //16.7%
            return "sand";
          case 5: //16.7%
            return "mist";
          default: //will never happen
        }
      }
      else if (sub == 2) { //all stealth
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "feathers";
          case 1: //20%
            return "ropes";
          case 2: //20%
            return "light";
          case 3: //20%
            return "faces";
          case 4: //20%
            return "camouflage";
          default: //will never happen
        }
      }
      else if (sub == 1 && com == 1) { //one combat one subtle
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "knives";
          case 1: //20%
            return "poison";
          case 2: //20%
            return "sleep";
          case 3: //20%
            return "confusion";
          case 4: //20%
            return "stability";
          default: //will never happen
        }
      }
      else {
        // Catches heal 2 and heal paired with any single other specialty.
        switch((int)(8*Math.random())) {
          case 0: //12.5%
            return "blood";
          case 1: //12.5%
            return "bone";
          case 2: //12.5%
            return "skin";
          case 3: //12.5%
            return "muscle";
          case 4: //12.5%
            return "sinew";
          case 5: //12.5%
            return "breath";
          case 6: //12.5%
            return "organs";
          case 7: //12.5%
            return "hearts";
          default: //will never happen
        }
      }
    }
    else { //level three combinations
      // Reached for every level other than 1 and 2, not only level 3; counts that match none of
      // the tests below take the final list.
      if (com == 3) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "blades";
          case 1: //20%
            return "smashing";
          case 2: //20%
            return "shattering";
          case 3: //20%
            return "parrying";
          case 4: //20%
            return "crushing";
          default: //will never happen
        }
      }
      else if (com == 2 && mag == 1) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "death";
          case 1: //20%
            return "stone";
          case 2: //20%
            return "lava";
          case 3: //20%
            return "swamps";
          case 4: //20%
            return "meteors";
          default: //will never happen
        }
      }
      else if (com == 1 && mag == 2) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "ice";
          case 1: //20%
            return "storms";
          case 2: //20%
            return "flames";
          case 3: //20%
            return "tornados";
          case 4: //20%
            return "chaos";
          default: //will never happen
        }
      }
      else if (mag == 3) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "time";
          case 1: //20%
            return "patterns";
          case 2: //20%
            return "crystals";
          case 3: //20%
            return "knowledge";
          case 4: //20%
            return "alchemy";
          default: //will never happen
        }
      }
      else if (mag == 2 && sub == 1) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "searching";
          case 1: //20%
            return "detail";
          case 2: //20%
            return "shaping";
          case 3: //20%
            return "night";
          case 4: //20%
            return "mountains";
          default: //will never happen
        }
      }
      else if (mag == 1 && sub == 2) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "hunger";
          case 1: //20%
            return "attention";
          case 2: //20%
            return "voices";
          case 3: //20%
            return "illusion";
          case 4: //20%
            return "sound";
          default: //will never happen
        }
      }
      else if (sub == 3) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "shadows";
          case 1: //20%
            return "memory";
          case 2: //20%
            return "silence";
          case 3: //20%
            return "secrets";
          case 4: //20%
            return "persuasion";
          default: //will never happen
        }
      }
      else if (sub == 2 && com == 1) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "ambush";
          case 1: //20%
            return "tactics";
          case 2: //20%
            return "vision";
          case 3: //20%
            return "footing";
          case 4: //20%
            return "deception";
          default: //will never happen
        }
      }
      else if (sub == 1 && com == 2) {
        switch((int)(5*Math.random())) {
          case 0: //20%
            return "speed";
          case 1: //20%
            return "earth";
          case 2: //20%
            return "chains";
          case 3: //20%
            return "feints";
          case 4: //20%
            return "duels";
          default: //will never happen
        }
      }
      else if (com == 1 && mag == 1 && sub == 1) {
        switch((int)(10*Math.random())) {
          case 0: //10%
            return "water";
          case 1: //10%
            return "air";
          case 2: //10%
            return "balance";
          case 3: //10%
            return "flight";
          case 4: //10%
            return "the cosmos";
          case 5: //10%
            return "gravity";
          case 6: //10%
            return "force";
          case 7: //10%
            return "limits";
          case 8: //10%
            return "barriers";
          case 9: //10%
            return "teamwork";
          default: //will never happen
        }
      }
      else {
        // All ten heal-free level-3 mixes are tested above, so at level 3 this list is used only
        // for mixes that include heal.
        switch((int)(10*Math.random())) {
          case 0: //10%
            return "infusion";
          case 1: //10%
            return "youth";
          case 2: //10%
            return "circulation";
          case 3: //10%
            return "sewing";
          case 4: //10%
            return "life";
          case 5: //10%
            return "diagnosis";
          case 6: //10%
            return "potions";
          case 7: //10%
            return "chemistry";
          case 8: //10%
            return "enzymes";
          case 9: //10%
            return "souls";
          default: //will never happen
        }
      }
    }

    // Each branch ends in a switch that returns for every index Math.random can produce, so the
    // branches above never reach this line; Java still requires a return after them.
    return "error";
  }

  //gets the angel's rank to the closest such thing it has
  public static String rank(int pow) {
    // A pow below 3, including 0 and negative values, gives Seraphim, and 10 or more gives
    // Archangel; 8 and 9 share one title.
    if (pow < 3) {
      return "Seraphim";
    }
    else if (pow == 3) {
      return "Cherubim";
    }
    else if (pow == 4) {
      return "Throne";
    }
    else if (pow == 5) {
      return "Dominion";
    }
    else if (pow == 6) {
      return "Virtue";
    }
    else if (pow == 7) {
      return "Power";
    }
    else if (pow == 8 || pow == 9) {
      return "Principality";
    }
    else {
      return "Archangel";
    }
  }

  //get the rank and name of the angel
  public String getFullName() {
    return rank + " " + name;
  }

  //determine if an angel matches with a power tier
  //<= 4 for tier 1, up to 7 for tier 2, and >= 8 for tier 3
  public boolean matchPower(int tier){
    // Any tier other than 1 or 2, such as 0 or 4, is checked as tier 3, so matchPower(t) equals
    // getTier() == t only for t from 1 to 3.
    if (tier == 1) {
      if (power <= 4) {
        return true;
      }
      else {
        return false;
      }
    }
    else if (tier == 2) {
      if (power == 5 || power == 6 || power == 7) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      if (power >= 8) {
        return true;
      }
      else {
        return false;
      }
    }
  }

  //Angel names
  public static String AngelName() {
    // The name is assembled as a start cluster or vowel, a first vowel, an optional middle and
    // tail consonant, a second vowel, an end consonant, an optional t and an ael or iel suffix.
    // Every start case, every second vowel and every end case appends at least one character, so
    // each name has at least six characters, enough for the blood getters.
    String aname = "";
    // glued is set by start cases 16, 23, 24, 26, 27 and 29.
    boolean glued = false;

    //Get starting syllable and vowel
    int startIdx = (int)(32*Math.random());
    // startIdx ranges over 0 to 31 and vowelIdx over 0 to 9; startIdx is checked again in the
    // middle syllable to avoid repeating the start consonant.
    int vowelIdx = (int)(10*Math.random());

    //add the appropriate starting syllable
    //Can add nothing on the vowel case
    switch(startIdx) {
      case 0:
        aname += "B";
        break;
      case 1:
        // D and F share one index half each, as K and W do in case 6.
        if (Math.random() > 0.5) {
          aname += "D";
        }
        else {
          aname += "F";
        }
        break;
      case 2:
        aname += "Ch";
        break;
      case 3:
        aname += "G";
        break;
      case 4:
        aname += "H";
        break;
      case 5:
        aname += "J";
        break;
      case 6:
        if (Math.random() > 0.5) {
          aname += "K";
        }
        else {
          aname += "W";
        }
        break;
      case 7:
        aname += "L";
        break;
      case 8:
        aname += "M";
        break;
      case 9:
        aname += "N";
        break;
      case 10:
        aname += "P";
        break;
      case 11:
        aname += "Qu";
        break;
      case 12:
        aname += "R";
        break;
      case 13:
        aname += "S";
        break;
      case 14:
        aname += "Sh";
        break;
      case 15:
        aname += "T";
        break;
      case 16:
        aname += "T";
        // Each draw is fresh, so Tr comes out 50%, Ts 25% and Tw 25%.
        if (Math.random() < 0.5) {
          aname += "r";
        }
        else if (Math.random() < 0.5) {
          aname += "s";
        }
        else {
          aname += "w";
        }
        // glued later forces tailIdx to 10, which adds no tail consonant.
        glued = true; //glued syllables
        break;
      case 17:
        aname += "V";
        break;
      case 18:
      case 30:
      case 31:
        //vowels
        if (Math.random() > 0.3) {
          aname += "A";
        }
        else if (Math.random() > 0.5) {
          aname += "E";
        }
        else if (Math.random() > 0.6) {
          aname += "I";
        }
        else if (Math.random() > 0.5) {
          aname += "U";
        }
        else {
          aname += "O";
        }
        // vowelIdx 11 has no case in the next switch, so a vowel start is not followed by a first
        // vowel.
        vowelIdx = 11;
        break;
      case 19:
        aname += "X";
        break;
      case 20:
        aname += "Y";
        break;
      case 21:
        aname += "Z";
        break;
      case 22:
        aname += "Th";
        break;
      case 23:
        aname += "Ph";
        glued = true; //glued syllables
        break;
      case 24:
        aname += "G";
        // Gw comes out 20%, Gr 40% and Gl 40%.
        if (Math.random() > 0.8) {
          aname += "w";
        }
        else if (Math.random() > 0.5) {
          aname += "r";
        }
        else {
          aname += "l";
        }
        glued = true; //glued syllables
        break;
      case 25:
        aname += "K";
        if (Math.random() > 0.5) {
          aname += "r";
        }
        else {
          aname += "l";
        }
        break;
      case 26:
        aname += "Fr";
        glued = true; //glued syllables
        break;
      case 27:
        aname += "Br";
        glued = true; //glued syllables
        break;
      case 28:
        aname += "Dr";
        break;
      case 29:
        aname += "Sw";
        glued = true; //glued syllables
        break;
    }
    // Indices 0 to 4 give a (50%), 5 and 6 give e (20%), 7 gives i (10%), and o or u share the
    // last 20%, making o 16% overall and u 4%.
    switch(vowelIdx) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        aname += "a";
        break;
      case 5:
      case 6:
        aname += "e";
        break;
      case 7:
        aname += "i";
        break;
      case 8:
        aname += "o";
        break;
      case 9:
        if (Math.random() > 0.4) {
          aname += "o";
        }
        else {
          aname += "u";
        }
        break;
    }

    //Get middle syllable
    int midIdx = (int)(15*Math.random());

    // Each midIdx from 0 to 14 has its own case, so the default is unused; several cases change
    // their consonant when startIdx would repeat it, for example case 6 gives z instead of m after
    // M (startIdx 8). Cases 0 and 6 both usually give m, making m the likeliest middle.
    switch(midIdx) {
      case 0:
        aname += "m";
        break;
      case 1:
        if (startIdx != 23) { //avoid phph
          aname += "ph";
        }
        else {
          aname += "r";
        }
        break;
      case 2:
        if (Math.random() > 0.5) {
          aname += "a";
        }
        else {
          aname += "i";
        }
        break;
      case 3: //do nothing
        break;
      case 4:
        if (startIdx != 14) { //avoid shsh
          aname += "sh";
        }
        else {
          aname += "l";
        }
        break;
      case 5:
        if (startIdx != 11) { //avoid ququ
          aname += "qu";
        }
        else {
          aname += "r";
        }
        break;
      case 6:
        if (startIdx != 8) {
          aname += "m";
        }
        else {
          aname += "z";
        }
        break;
      case 7:
        if (startIdx != 21) {
          aname += "z";
        }
        else {
          aname += "m";
        }
        break;
      case 8:
        if (startIdx != 22) {
          aname += "th";
        }
        else {
          aname += "l";
        }
        break;
      case 9:
        if (startIdx != 0) {
          aname += "b";
        }
        else {
          aname += "l";
        }
        break;
      case 10:
        // startIdx 6 gives either K or W, and the swap to z applies to both.
        if (startIdx != 6) {
          aname += "k";
        }
        else {
          aname += "z";
        }
        break;
      case 11:
        if (startIdx != 15) {
          aname += "t";
        }
        else {
          aname += "r";
        }
        break;
      case 12:
        if (startIdx != 12) {
          aname += "r";
        }
        else {
          aname += "l";
        }
        break;
      case 13:
        if (startIdx != 26) {
          aname += "f";
        }
        else {
          aname += "l";
        }
        break;
      case 14:
        aname += "n";
        break;
      default: //nothing else so leave blank
    }

    // tailIdx 10 to 19 have no case, so about half of unforced names get no tail consonant; r owns
    // two indices.
    int tailIdx = (int)(20*Math.random());
    // midIdx 5 appends qu, which is likewise never followed by a tail consonant.
    if (midIdx == 5 || glued) {
      tailIdx = 10;
    }
    //Add syllable after middle syllable
    switch(tailIdx) {
      case 0:
        aname += "l";
        break;
      case 1:
        aname += "c";
        break;
      case 2:
        // After a middle sh this case appends nothing rather than a second sh.
        if (midIdx != 4) { //avoid shsh
          aname += "sh";
        }
        break;
      case 3:
        aname += "m";
        break;
      case 4:
      case 5:
        aname += "r";
        break;
      case 6:
        aname += "k";
        break;
      case 7:
        aname += "p";
        break;
      case 8:
        aname += "n";
        break;
      case 9:
        aname += "v";
        break;
      default: //nothing else so leave empty
    }

    //Add second vowel
    int vowel2Idx = (int)(4*Math.random());

    // Gives a 50%, e 25% and i 25%; every index from 0 to 3 has a case, so a second vowel is
    // always added.
    switch(vowel2Idx) {
      case 0:
      case 1:
        aname += "a";
        break;
      case 2:
        aname += "e";
        break;
      case 3:
        aname += "i";
        break;
    }

    //Add ending syllable
    int endIdx = (int)(10*Math.random());

    // Every index from 0 to 9 has a case, so an end consonant is always added; l and n each own
    // two indices, or 20%.
    switch(endIdx) {
      case 0:
      case 1:
        aname += "l";
        break;
      case 2:
      case 3:
        aname += "n";
        break;
      case 4:
        aname += "ch";
        break;
      case 5:
        aname += "v";
        break;
      case 6:
        // midIdx 8 is th, so case 6 gives n after it.
        if (midIdx != 8) {
          aname += "th"; //avoid thth
        }
        else {
          aname += "n";
        }
        break;
      case 7:
        if (midIdx != 13) {
          aname += "f"; //avoid ff
        }
        else {
          aname += "l";
        }
        break;
      case 8:
        aname += "z";
        break;
      case 9:
        aname += "r";
        break;
    }

    // About 10% of names gain a t, but not after ch or case 6; the check uses endIdx, so a case-6
    // n also skips the t.
    if (Math.random() > 0.9 && endIdx != 6 && endIdx != 4) {
      aname += "t";
    }

    // The suffix is ael 40% of the time and iel 60%.
    if (Math.random() > .6) {
      aname += "ael";
    }
    else {
      aname += "iel";
    }

    // For example, startIdx 0, vowelIdx 2, midIdx 14, tailIdx 15, vowel2Idx 0, endIdx 9, no t and
    // iel give B+a+n+a+r+iel = Banariel.
    return aname;
  }

  //name, scope and rank each prefixed by their length, then minpow, power, com, mag, sub, heal, topicon, respts and blood power (1 or 0), separated by spaces
  public Angel(String data) {
    // Expects the layout getData writes, for example "8 Banariel 7 the sky 6 Virtue 4512 6 0 2 0 0
    // 0 0 0 ". The length prefixes let scopes with spaces, such as "the sky", parse correctly.
    String temp = data;

    String number = "";
    int ctr = 0;
    // ctr indexes data throughout; each digit loop stops at the first character Num.isNum rejects,
    // which in getData's layout is the separating space.
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    name = "";
    //get name
    ctr++; //advance ctr beyond number
    // Reads exactly the prefixed number of characters, so spaces inside the string are kept; a
    // count reaching past the end of data makes charAt throw.
    for (int i = 0; i < Num.toInt(number); i++) {
      name += temp.charAt(ctr);
      ctr++;
    }

    number = "";
    //get scope
    ctr++; //advance ctr beyond number
    // The increment just before skipped the space that follows the name text, not a digit.
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    scope = "";
    ctr++; //advance ctr beyond number
    for (int i = 0; i < Num.toInt(number); i++) {
      scope += temp.charAt(ctr);
      ctr++;
    }

    number = "";
    //get rank
    ctr++; //advance ctr beyond number
    // As with scope, the preceding increment skipped the space after the scope text.
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    rank = "";
    ctr++; //advance ctr beyond number
    for (int i = 0; i < Num.toInt(number); i++) {
      rank += temp.charAt(ctr);
      ctr++;
    }

    //get minpow
    number = "";
    // From here each field is a bare number, and this step skips the single space before it; a
    // doubled space would leave an empty digit string and misalign every later field.
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    minpow = Num.toInt(number);

    //get power
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    power = Num.toInt(number);

    //get com
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    com = Num.toInt(number);

    //get mag
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    mag = Num.toInt(number);

    //get sub
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    sub = Num.toInt(number);

    //get heal
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    heal = Num.toInt(number);

    //get topicon
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    topicon = Num.toInt(number);

    //get respts
    number = "";
    ctr++; //advance ctr beyond number
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    respts = Num.toInt(number);

    //get bloodpwr
    number = "";
    ctr++; //advance ctr beyond number
    // This loop stops on the trailing space getData writes after the flag; with no character after
    // the final digit, charAt would be called past the end and throw.
    while (Num.isNum(temp.charAt(ctr))) {
      number += temp.charAt(ctr);
      ctr++;
    }
    // Any value other than 1 leaves bloodpwr false.
    if (Num.toInt(number) == 1) {
      bloodpwr = true;
    }
    else {
      bloodpwr = false;
    }
  } //constructor(String data): An angel represented by input data

  //returns the description of the object to copy and store
  public String getData() {
    // Fields come out in exactly the order the String constructor reads them; the length prefixes
    // let name, scope and rank contain spaces, and the " 1 " or " 0 " flag ends with the space the
    // parser needs to stop on.
    return name.length() + " " + name + " " + scope.length() + " " + scope + " " + rank.length() + " " + rank + " " + minpow + " " + power + " " + com + " " + mag + " " + sub + " " + heal + " " + topicon + " " + respts + ((bloodpwr) ? (" 1 ") : (" 0 "));
  }

  public static void main(String[] args) {
    for (int i = 1; i <= 8; i++) {
      // i/3+1 uses integer division: i 1 and 2 give pmod 1, 3 to 5 give pmod 2, and 6 to 8 give
      // pmod 3, so the eight samples cover all three tiers.
      Angel angel = new Angel(i/3 + 1);
      angel.print();
      // numneph 0 makes every sample show 1/1 available.
      angel.printCosts(0);
      H.pl();
    }
  }
}
