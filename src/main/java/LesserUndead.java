/**
 * Rolls a random undead unit whose name, carried object and stats depend on an integer seed, using
 * separate tables for seeds up to 3, seeds 4 to 7, and seeds 8 or more. The private scores are
 * passed into new Soldier objects by makeSoldier, print and printSummary; makeSoldier also adds up
 * to a third extra to each stat. getData writes the fields as a space-separated, length-prefixed
 * string, and the String constructor reads exactly that layout back, so the two must change
 * together.
 */
public class LesserUndead
{
  private String utype,adj;
  public  String obj;
  /**
   * cscore, mscore, sscore and hscore are always passed to Soldier in that order, with hscore
   * given twice.
   */
  private int pscore,cscore,mscore,sscore,hscore;

  public LesserUndead(int seed)
  {
    int adjseed, bextra;

    switch ( (int)(Math.random()*6) )
    {
      case 0: obj = "gem";break;
      case 1: obj = "crystal";break;
      case 2: obj = "rune";break;
      case 3: obj = "sigil";break;
      case 4: obj = "dagger";break;
      default: obj = "blade";
    }


    // The cast truncates seed times its square root before scaling by 100. For seed 3 this gives
    // 500, the random term adds 0 or 100, and the next line adds 800, so the total is 1300 or
    // 1400.
    pscore = (int)(seed*Math.sqrt(seed))*100;
    pscore += (int)(Math.random()*seed/2)*100;
    pscore += (seed+1)*200;
    // These are defaults that the branches may overwrite; in the 4-to-7 branch each type sets only
    // one of them, so a Ghost keeps cscore 4.
    cscore = 4; mscore = 0; sscore = 0;

    if (seed<=3)
    {
      adjseed = (int)(Math.random()*8);
      hscore = 4;
      // About one roll in five gives a beast type with cscore 0 and sscore equal to seed, and
      // rerolls the adjective from only the first five entries.
      if (Math.random()>0.8)
      {
        if (Math.random()<0.6)
          utype = "Gorecrow";
        else
          utype = "Gorestoat";
        cscore = 0;
        mscore = 0;
        sscore = seed;
        adjseed = (int)(Math.random() * 5);
      }
      else
        if (Math.random()>0.5)
        {
          utype = "Zombie";
          cscore = seed; mscore = 0; sscore = 0;
          hscore += seed;
        }
        else
        {
          utype = "Skeleton";
          // Splits seed between cscore and mscore, with any odd remainder going to cscore: seed 3
          // gives 2 and 1.
          cscore = seed / 2 + seed % 2;
          mscore = seed / 2;
          sscore = 0;
        }

      switch (adjseed)
// the adjective adds to the base stats
      {
        case 0: adj = "Large"; cscore += seed / 2 + 2; hscore += seed + 2; break;
        case 1: adj = "Black"; sscore += seed + 1; break;
        case 2: adj = "Red"; cscore ++; mscore += seed; sscore += seed / 2 + 1; break;
        case 3: adj = "Angry"; cscore += seed + 2; break;
        case 4: adj = "Silver"; cscore ++; mscore += seed / 2 + 2; hscore += seed / 2 + 1; break;
        case 5: adj = "Water"; cscore += seed / 2 + 1; sscore += seed / 2 + 1; break;
        case 6: adj = "Enchanted"; mscore += seed + 2; break;
        case 7: adj = "Armored"; cscore += seed / 2 + 2; hscore += seed + 1; break;
        default:adj = "Fluffy";
      }
    }
    else
    if (seed>=8) //skeletal
    {
      adj = "Skeletal";
      hscore = seed + 2 + (int)(Math.random()*4);
      // higher seeds push the roll toward the stronger types
      switch ((int)(Math.random()*4) + seed / 10 + seed / 12 + seed / 15)
      {
        // The roll is 0 to 3 plus seed/10 + seed/12 + seed/15. Seed 12 adds 2, so only Hound
        // through Behemoth can occur, and from seed 20 the sum is at least 4, leaving only
        // Behemoth.
        case 0: utype = "Steed";  cscore = 4 + seed;  sscore = seed/2; break;
        case 1: utype = "Elite";  cscore = 4 + seed/2; mscore = 4 + seed/2; sscore = 4 + seed/2; break;
        case 2: utype = "Hound";  cscore = seed/2 + seed/4 + (int)(Math.random()*3); sscore = seed+2; break;
        case 3: utype = "Warlock";  mscore = seed + 2;  cscore = seed/2; break;
        default:
          utype = "Behemoth";
          cscore = seed;
          hscore+= seed;
          // For seed 12, bextra is 3 plus a value below 6, truncated, so it ends up between 3 and
          // 8.
          bextra = (int)(Math.random()*seed/2+seed/4);
          // A fresh random value is drawn for each test, so each of the three splits happens about
          // a third of the time.
          if (Math.random()>0.66)
          { mscore += bextra; cscore += bextra / 2; }
            else
          if (Math.random()>0.5)
          { cscore += bextra/3; sscore += bextra / 2; }
            else
          { cscore += bextra; }
      }
    }
    else
    {   // seed 4 to 7
      hscore = seed + 2;
      // Seeds 4 and 5 roll 0 to 2, while seeds 6 and 7 roll 1 to 3, dropping Skeleton and adding
      // Ghoul.
      switch ((int)(Math.random()*3)+(seed-4)/2)
      {
        case 0: utype = "Skeleton"; cscore = seed + 2; hscore ++; break;
        case 1: utype = "Ghost"; sscore = seed + 1; break;
        case 2: utype = "Mummy"; mscore = seed + 1; break;
        case 3: utype = "Ghoul"; cscore = seed + 3; break;
        default: utype = "Bunny";
      }
      // (seed-4)/2*2 is 0 for seeds 4 and 5 and 2 for seeds 6 and 7, so the higher seeds draw from
      // Blood through Shrieking.
      switch ((int)(Math.random()*6)+(seed-4)/2*2)
      {
        case 0: adj = "Crawling"; sscore += 3; cscore ++;  break;
        case 1: adj = "Slime"; hscore += 3; cscore ++; break;
        case 2: adj = "Blood"; mscore += 3; hscore ++; break;
        case 3: adj = "Fire"; cscore += 3; mscore ++; break;
        case 4: adj = "Hungry"; hscore += 3; cscore ++; break;
        case 5: adj = "Ice"; mscore += 3; cscore ++; break;
        case 6: adj = "Silent"; sscore += 3; cscore ++; break;
        case 7: adj = "Shrieking"; cscore += 3;  mscore ++; break;
        default: adj = "Silly";
      }
    }

  }



  public Soldier makeSoldier()
  {
    int tc,tm,ts,th;
    // Each stat gains a truncated random extra below a third of itself: cscore 6 gives 6 or 7, and
    // 0 stays 0.
    tc = (int)(cscore + Math.random()*cscore/3);
    tm = (int)(mscore + Math.random()*mscore/3);
    ts = (int)(sscore + Math.random()*sscore/3);
    th = (int)(hscore + Math.random()*hscore/3);
    Soldier s = new Soldier(utype,adj,-1,0,false,pscore,0,tc,tm,ts,th,th,true,null,true,0,0);
    s.rank = -3;
    return s;
  }



  public void print()
  {
    // Unlike makeSoldier, this passes the base stats without the random extra, and uses pscore/800
    // as the last argument.
    Soldier s = new Soldier(utype,adj,-1,0,false,pscore,0,cscore,mscore,sscore,hscore,hscore,true,null,true,0,pscore/800);
    s.rank = -3;
    H.pl("Base statistics of " + s.cname + " " + s.sname + ":");
    s.print();
  }



  public void printSummary(int n)
  {
    Soldier s = new Soldier(utype,adj,-1,0,false,pscore,0,cscore,mscore,sscore,hscore,hscore,true,null,true,0,0);
    s.rank = -3;
    H.p(n + ": ");
    s.printHead();
    // One more space is passed for each extra digit of n, up to three digits, so n and its padding
    // keep one width.
    H.p("   "); if (n>9) H.p(" "); if (n>99) H.p(" ");
    s.printOnly();
  }

  public int getPower()
  {
    return pscore;
  }

  public String getName()
  {
    return adj + " " + utype;
  }


  public String getData()
  {
    // A seed-3 Large Zombie holding a gem gives "6 Zombie 5 Large 1300 6 0 0 12 3 gem".
    return "" + utype.length() + " " + utype + " " + adj.length() + " " + adj + " " + pscore + " " + cscore + " " + mscore + " " + sscore + " " + hscore + " " + obj.length() + " " + obj;
  }


  /**
   * Parses the getData layout, assuming single spaces; input that does not match makes charAt
   * throw StringIndexOutOfBoundsException. After each digit loop, ctr rests on the space that
   * follows the digits.
   */
  public LesserUndead(String file)
  {
    String number = "";
    int ctr = 0, strlen;

    while (Num.isNum(file.charAt(ctr)))
    {
      number += file. charAt (ctr);
      ctr ++;
    }
    strlen = Num.toInt(number);
    utype = "";
    adj = "";
    obj = "";
    // The pre-increment skips the space after the length, leaving ctr on the name's last
    // character.
    for (int i = 0; i<strlen; i++) utype += file.charAt(++ctr);
    ctr ++;
    number = "";
    // Two increments step over the name's final character and the following space, onto the next
    // number's first digit.
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    strlen = Num.toInt(number);
    for (int i = 0; i<strlen; i++) adj += file.charAt(++ctr);
    ctr ++;
    number = "";
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    pscore = Num.toInt(number);
    number = "";
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    cscore = Num.toInt(number);
    number = "";
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    mscore = Num.toInt(number);
    number = "";
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    sscore = Num.toInt(number);
    number = "";
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    hscore = Num.toInt(number);
    number = "";
    ctr ++;
    while (Num.isNum(file.charAt(ctr)))
    {
      number += file.charAt(ctr);
      ctr ++;
    }
    strlen = Num.toInt(number);
    // obj comes last, so nothing after its characters is read.
    for (int i = 0; i<strlen; i++) obj += file.charAt(++ctr);
  }


  /**
   * Builds 21 seed-3 units and calls print on each.
   */
  public static void main(String args[])
  {
    for (int i = 0; i<=20; i++)
    {
      new LesserUndead(3).print();
    }
  }





}
