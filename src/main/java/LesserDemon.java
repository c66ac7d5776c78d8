/**
 * Builds a random demon template whose power, summon duration and four stat bases depend on a
 * seed, then stamps out Soldier objects from it. The constructor picks a type and a name, each
 * adding to the bases, and rescales them by the seed and by a random factor that also shortens
 * duration. generateDemon and print then jitter those bases for each demon. getData and loadData
 * carry a template through a text string with length-prefixed names. main prints sample templates
 * for seeds 1 to 20.
 */
public class LesserDemon
{
  public String dtype, dname;
  public int power, cbase, mbase, sbase, hbase;
  public int duration;
  
  public LesserDemon(int seed)
  {
    //generate
    int factor = (int)(Math.random()*4.0+1.0);
    
    // factor is 1..4: a higher factor scales stats up but cuts duration. Power is (seed+1)*800
    // plus 0..390 in steps of 10, e.g. seed 3 gives 3200..3590.
    power = (seed+1)*800 + (int)(Math.random()*40.0)*10;
    // Duration is 0..seed+9 plus 160, 120, 80 or 40 for factor 1 to 4.
    duration = (int)(Math.random()*(seed+10))+(5-factor)*40; 
    cbase=1;mbase=1;sbase=1;hbase=3;
    // Eighteen outcomes, with 17 falling to default; each type shifts the starting bases of
    // 1,1,1,3.
    switch((int)(Math.random()*18.0))
    {
      case 0: dtype = "Slime";
              cbase++;
              sbase++;
              hbase++;
              break;
      case 1: dtype = "Vine";
              mbase+=2;
              sbase++;
              break;
      case 2: dtype = "Oil";
              cbase++;
              mbase+=2;
              sbase--;
              hbase++;
              break;
      case 3: dtype = "Scum";
              mbase++;
              sbase++;
              hbase++;
              break;
      case 4: dtype = "Flame";
              cbase+=2;
              mbase+=2;
              sbase--;
              break;
      case 5: dtype = "Fanged"; 
              cbase++;
              hbase+=2;
              break;
      case 6: dtype = "Iron";
              cbase+=2;
              hbase++;
              break;
      case 7: dtype = "Clawed";
              cbase+=2;
              mbase--;
              sbase++;
              hbase++;
              break;
      case 8: dtype = "Screaming"; 
              cbase+=3;
              sbase--;
              hbase++;
              break;
      case 9: dtype = "Swamp";
              mbase++;
              sbase++;
              hbase++;
              break;
      case 10: dtype = "Filth";
              cbase++;
              sbase++;
              hbase++;
              break;
      case 11: dtype = "Horned"; 
              cbase++;
              mbase++;
              hbase++;
              break;
      case 12: dtype = "Stone";
              cbase+=2;
              hbase++;
              break;
      case 13: dtype = "Smoke";
              cbase--;
              mbase++;
              sbase+=2;
              hbase++;
              break;
      case 14: dtype = "Mist";
              cbase--;
              mbase+=2;
              sbase+=2;
              break;
      case 15: dtype = "Barbed";
              cbase++;
              sbase++;
              hbase++;
              break;
      case 16: dtype = "Bone";
              cbase+=2;
              mbase--;
              hbase+=2;
              break;
      default: dtype = "Blood";
               mbase+=2;
               hbase++;
              break; 
    }
    // seed*0.7 shifts the draw up, so seed 0 gives 0..5 (0 and 1 are both Toad) and seed 20 gives
    // 14..19, which is always the default.
    switch((int)(Math.random()*6.0+seed*0.7))
    {
      case 0: case 1: dname = "Toad";
                      cbase++;
                      mbase+=2;
                      break;
      case 2: dname = "Viper"; 
              sbase+=3;
              break;
      case 3: dname = "Imp";
              mbase++;
              hbase+=2;
              break;
      case 4: dname = "Bat";
              mbase++;
              sbase+=2;
              break;
      case 5: dname = "Wretch";
              cbase+=2;
              hbase++;
              break;
      case 6: dname = "Fiend";
              cbase++;
              mbase++;
              sbase++;
              break;
      case 7: dname = "Ape";
              cbase+=2;
              sbase++;
              break;
      case 8: dname = "Spider";
              cbase++;
              sbase++;
              hbase++;
              break;
      case 9: dname = "Vulture"; 
              mbase++;
              sbase++;
              hbase++;
              break;
      case 10: dname = "Satyr";
              cbase+=2;
              hbase++;
              break;
      case 11: dname = "Fury";
              cbase+=2;
              mbase++;
              break;
      case 12: dname = "Felhound";
               cbase++;
               sbase++;
               hbase++;
               break;
      case 13: dname = "Giant";
               cbase++;
               hbase+=2;
               break;
      // The chained fresh draws give roughly equal odds: Succubus 25%, Balrog about 25%, Felguard
      // 25% and Minotaur the rest.
      default: if(Math.random() < 0.25)
               {
                dname = "Succubus";
                mbase++;
                sbase+=2;
               }
               else if(Math.random() < 0.333)
               {
                dname = "Balrog";
                cbase++;
                mbase++;
                sbase++;
               }
               else if(Math.random() < 0.5)
               {
                 dname = "Felguard";
                 cbase++;
                 mbase++;
                 hbase++;
               }
               else
               {
                 dname = "Minotaur";
                 cbase+=2;
                 hbase++;
               }
               break; 
    }
    
    //rescale
    cbase = (int)(0.3*(seed/2+5)*cbase*(1.0+factor/5.0));
    // seed/2 is integer division; e.g. seed 4, factor 2 and a base of 3 give 0.3*7*3*1.4 = 8.82,
    // truncated to 8, then 8 or 9. A base of 0 stays 0 and gets no random bump.
    if(cbase>0)
      cbase += (int)(Math.random()*2.0);
    mbase = (int)(0.3*(seed/2+5)*mbase*(1.0+factor/5.0));
    if(mbase>0)
      mbase += (int)(Math.random()*2.0);
    sbase = (int)(0.3*(seed/2+5)*sbase*(1.0+factor/5.0));
    if(sbase>0)
      sbase += (int)(Math.random()*2.0);
    hbase = (int)(0.3*(seed/2+5)*hbase*(1.0+factor/5.0));
    if(hbase>0)
      hbase += (int)(Math.random()*2.0);
  }
  
  public void print(int n, int c, int t)
  {
    // Prints one freshly jittered Soldier, so the stats vary between calls for the same template.
    Soldier s = generateDemon();
    H.pl();
    H.pl(n+": "+getName()+" summon duration "+duration+" with cost $"+c+" and summoning power "+t);
    s.print();
  }
  
  public int costFactor()
  {
    // Only cbase, mbase and sbase count; hbase is ignored. A top of 10 or less gives 1, and beyond
    // that the factor rises one step per 5, e.g. 23 gives 13/5+1 = 3.
    int top = cbase;
    if(mbase>top)
      top=mbase;
    if(sbase>top)
      top=sbase;
    if(top<=10)
      return 1;
    else
      return (top-10)/5+1;
  }
  
  public String getName()
  {
    return dtype+" "+dname;
  }
  
  /**
   * Each call scales stats by 1.0..1.1, truncated, so every demon differs. hp is passed as both
   * current and max.
   */
  public Soldier generateDemon()
  {
    // e.g. hbase 20 yields 20 or 21 hp.
    int com= (int)(cbase*(Math.random()*0.1+1.0));
    int mag= (int)(mbase*(Math.random()*0.1+1.0));
    int sub= (int)(sbase*(Math.random()*0.1+1.0));
    int hp= (int)(hbase*(Math.random()*0.1+1.0));
    return new Soldier(dname,dtype,-1,-5,0,false,power,duration,com,mag,sub,hp,hp,true,0,-1);
  }
  
  public String getData()
  {
    // Type and name are written with their lengths first so loadData copies them by count rather
    // than by delimiter; no separator follows duration.
    return dtype.length()+" "+dtype+" "+dname.length()+" "+dname+" "+power+" "+cbase+" "+mbase+" "+sbase+" "+hbase+" "+duration;
  }
  
  /**
   * Leaves all fields unset until loadData fills them.
   */
  public LesserDemon(){}
  
  public String loadData(String file)
  {
    String temp = file;
    int ctr;
    String number = "";
    // Reads the type length, then each ++ctr steps past the separator and copies that many
    // characters.
    for(ctr=0;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    dtype = "";
    for(int i=0;i<Num.toInt(number);i++)
      dtype += temp.charAt(++ctr);
    // ctr++ steps onto the space after the name and the loop's ++ctr onto the first digit; each
    // numeric field after power relies on the same ++ctr to skip one separator.
    ctr++;
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    dname = "";
    for(int i=0;i<Num.toInt(number);i++)
      dname += temp.charAt(++ctr);
    ctr++;
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    power = Num.toInt(number);
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    cbase = Num.toInt(number);
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    mbase = Num.toInt(number);
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    sbase = Num.toInt(number);
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    hbase = Num.toInt(number);
    number = "";
    for(++ctr;Num.isNum(temp.charAt(ctr));ctr++)
      number += temp.charAt(ctr);
    duration = Num.toInt(number);
    // Skips one character after duration and returns the rest, so a caller can read several
    // records from one string in turn.
    ctr++;
    return temp.substring(ctr);
  }

  public static void main(String[] args)
  {
     // Prints sample templates for seeds 1 to 20 with fixed cost and power figures of 1000.
     for(int i=1;i<=20;i++)
     {  
       LesserDemon ld = new LesserDemon(i);
       ld.print(i,1000,1000);
     }
  }
}
