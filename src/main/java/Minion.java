/**
 * Builds summoned Soldier units at random through two static factories. makeSoldier takes seed as
 * rank/2 and rolls a creation method, a creature and an element, each adding amounts to running
 * cb, mb, sb and tough totals, then turns tough into newhp. Healers use their own tables and have
 * their stats halved, gaining medsk in return. makeGreater sizes a unit from an Artifact's seed
 * and rerolls the whole unit until its largest stat matches the artifact's. main samples ranks 1
 * to 30.
 */
public class Minion
{
  public static Soldier makeSoldier(int rank, boolean healer)
  {
    // Ranks 10 and 11 both give seed 5, since rank/2 truncates.
    int seed = rank / 2, cb, mb, sb, tough, newhp, prim, sec, tert, medsk;
    cb = 0; mb = 0; sb = 0; tough= 1; medsk = 0;
    prim = 0; sec = 0; tert = 0;
    String ntype,etype,ctype;
    switch ( (int) (Math.random()*4))
    {
      case 0:
        ctype = "Summoning";
        cb += seed / 2;
        mb += seed / 2;
        sb += seed / 2;
        break;
      case 1:
        ctype = "Conjuring";
        mb += seed;
        tough ++;
        break;
      case 2:
        ctype = "Binding";
        cb += seed;
        break;
      default:
        ctype = "Creating";
        cb += seed / 2;
        tough += seed / 4 + 1;
        break;
    }

    // For seed 5, prim falls in 7 to 11, sec in 2 to 6 and tert in 1 to 3; the creature tables
    // decide which stat gets each.
    prim = (int)(Math.random() * seed + seed + 2);
    sec  = (int)(Math.random() * seed + seed / 3 + 1);
    tert = (int)(Math.random() * seed / 2 + 1);
    if (healer)
    {
      // rank/3 shifts the 0 to 4 roll upward: rank 9 gives 3 to 7, and from rank 39 every roll is
      // 13 or more, leaving only Archon.
      switch ( (int)(Math.random()*5 + rank / 3) )
      {
        case 0:
        case 1: ntype = "Cat"; sb += prim; cb += sec; mb += tert; break;
        case 2: ntype = "Turtle"; cb += prim; tough += sec; mb += tert; break;
        case 3: ntype = "Lynx"; sb += prim; cb += sec; mb += tert; break;
        case 4: ntype = "Pixie"; mb += prim; sb += sec; cb += tert; break;
        case 5: ntype = "Eagle"; cb += prim; sb += sec; mb += tert; break;
        case 6: ntype = "Naiad"; mb += prim; sb += sec; cb += tert; break;
        case 7: ntype = "Stag"; sb += prim; cb += sec; mb += tert; break;
        case 8: ntype = "Sprite"; mb += prim; sb += sec; cb += tert; break;
        case 9: ntype = "Unicorn"; mb += prim; cb += sec; sb += tert; break;
        case 10: ntype = "Guardian"; cb += prim; mb += sec; tough += tert; break;
        case 11: ntype = "Deva"; mb += prim; sb += sec; cb += tert; break;
        case 12: ntype = "Eladrin"; cb += prim; mb += sec; sb += tert; break;
        default:
          ntype = "Archon";
          mb += prim; cb += sec; sb += tert;
          break;
      }
      // Every element adds seed to mb; only the name differs.
      switch ( (int)(Math.random()*6) )
      {
        case 0: etype = "Water"; mb += seed; break;
        case 1: etype = "Wood"; mb += seed; break;
        case 2: etype = "Life"; mb += seed; break;
        case 3: etype = "Energy"; mb += seed; break;
        case 4: etype = "Holy"; mb += seed; break;
        case 5: etype = "Spirit"; mb += seed; break;
        default: etype = "Energy"; mb += seed; break;
      }
    }
    else
    {
      // Rank 20 adds 7, so the roll runs from Golem through Dragon, and from rank 35 the lowest
      // roll is 13, leaving only Dragon.
      switch ( (int)(Math.random()*8) + rank / 4 + rank / 7 )
      {
        case 0: ntype = "Bird"; sb += prim; cb += sec; sb += tert; break;
        case 1: ntype = "Pixie"; mb += prim + tert; sb += sec; break;
        case 2: ntype = "Spider"; sb += prim; cb += sec + tert; tough ++; break;
        case 3: ntype = "Ifrit"; mb += prim; sb += sec; cb += tert; break;
        case 4: ntype = "Hound"; cb += prim + tert; sb += sec; tough ++; break;
        case 5: ntype = "Crocodile"; cb += prim + tert; sb += sec; tough ++; break;
        case 6: ntype = "Ogre"; cb += prim + sec; tough += tert; break;
        case 7: ntype = "Golem"; cb += prim + tert; mb += sec; tough += 2; break;
        case 8: ntype = "Naga"; sb += prim; mb += sec; cb += tert; break;
        case 9: ntype = "Scorpion"; mb += prim; cb += sec + tert; tough ++; break;
        case 10: ntype = "Djinn"; mb += prim; sb += sec; cb += tert; break;
        case 11: ntype = "Giant"; cb += prim + sec; mb += tert; break;
        case 12: ntype = "Elemental"; mb += prim + tert; cb += sec; tough ++; break;
        default:
          ntype = "Dragon";
          cb += prim; mb += sec; sb += tert;
          tough ++;
          break;
      }
      switch ( (int) (Math.random()*15) )
      {
        case 0: etype = "Fire"; cb += seed; tough ++; break;
        case 1: etype = "Shadow"; sb += seed; break;
        case 2: etype = "Water"; mb += seed; break;
        case 3: etype = "Air"; sb += seed; break;
        case 4: etype = "Stone"; cb += seed; tough += 2; break;
        case 5: etype = "Blood"; mb += seed; tough ++; break;
        case 6: etype = "Lightning"; mb += seed; break;
        case 7: etype = "Poison"; cb += seed; break;
        case 8: etype = "Crystal"; mb += seed; break;
        case 9: etype = "Steel"; cb += seed; tough ++; break;
        case 10: etype = "Sand"; sb += seed; break;
        case 11: etype = "Wood"; sb += seed; break;
        case 12: etype = "Iron"; cb += seed; tough ++; break;
        case 13: etype = "Lava"; mb += seed; break;
        default: etype = "Dust"; sb += seed; break;
      }
    }

    // At rank 10 with tough 1 this gives 6 + 1 + 3 = 10; with tough 2, the last term is 6 or 7.
    newhp = (6) + seed / 4 + (int)((Math.random() + 3) * tough);
    // Halving comes after newhp is computed, so healers keep their full newhp, while odd totals
    // round down, so cb 7 becomes 3.
    if (healer) { medsk = 3 + rank / 3;   cb/=2;   sb/=2;   mb/=2; }
    H.pl("A means of " + ctype + " " + ntype + "s of " + etype + " has been found!");
    return new Soldier(ntype,etype,-1,0,false,500*rank,0,cb,mb,sb,newhp,newhp,true,null,true,medsk,0);
  }

  public static Soldier makeGreater(Artifact a)
  {
    // seed is used only for the element bonus; the draw count, the type roll and newhp all use
    // a.seed directly.
    int seed = a.seed / 2, cb = 0, mb = 0, sb = 0, tough, newhp, prim = 0, sec = 0, tert = 0, topsol, topart;
    String ntype,etype;
    // reroll until the minion's best stat matches the artifact's best stat
    do {
    // Every total is reset on each pass because ntype and etype are rerolled along with the stats.
    cb = 0; mb = 0; sb = 0; tough= 0;
    newhp = 0;
    prim = 0; sec = 0; tert = 0;
    // Makes (int)(a.seed*1.4+10)+1 draws; a draw goes to prim with chance 0.5, to sec with 0.3 and
    // to tert with 0.2. a.seed 10 gives 25 draws.
    for (int i = 0; i<=(int)(a.seed*1.4+10); i ++)
      if (Math.random() < 0.5) prim ++; else if (Math.random() < 0.6) sec ++; else tert ++;//prim = 5, sec = 3, tert = 2

    // a.seed 10 gives rolls 2 to 9, and from a.seed 55 every roll lands on Dragon.
    switch ( (int) (Math.random()*8+a.seed / 5))
    {
      case 0:
      case 1: ntype = "Eagle"; sb += prim; cb += sec; mb += tert; break;
      case 2:
      case 3: ntype = "Tiger"; sb += prim; cb += sec; mb += tert; break;
      case 4: ntype = "Cerberus"; cb += prim; mb += sec; sb += tert; break;
      case 5: ntype = "Titan"; cb += prim; mb += sec; sb += tert; tough ++; break;
      case 6: ntype = "Hydra"; mb += prim; cb += sec; sb += tert; tough ++; break;
      case 7: ntype = "Kraken"; cb += prim; sb += sec; mb += tert; tough ++; break;
      case 8: ntype = "Reaper"; sb += prim; mb += sec; cb += tert; break;
      case 9: ntype = "Garuda"; mb += prim; cb += sec; sb += tert; break;
      case 10: ntype = "Kirin"; mb += prim; sb += sec; cb += tert; break;
      default: ntype = "Dragon"; cb += prim; mb += sec; sb += tert; tough ++; break;
    }

    // a.seed 20 gives seed 10 and bonus 6.
    int bonus = seed / 3;
    bonus += 3;
    switch ( (int) (Math.random()*15) )
    {
      case 0: etype = "Fire"; cb += bonus; tough ++; break;
      case 1: etype = "Shadow"; sb += bonus; break;
      case 2: etype = "Water"; mb += bonus; break;
      case 3: etype = "Air"; sb += bonus; break;
      case 4: etype = "Stone"; cb += bonus; tough += 2; break;
      case 5: etype = "Blood"; mb += bonus; tough ++; break;
      case 6: etype = "Lightning"; mb += bonus; break;
      case 7: etype = "Poison"; cb += bonus; break;
      case 8: etype = "Crystal"; mb += bonus; break;
      case 9: etype = "Steel"; cb += bonus; tough ++; break;
      case 10: etype = "Sand"; sb += bonus; break;
      case 11: etype = "Wood"; sb += bonus; break;
      case 12: etype = "Iron"; cb += bonus; tough ++; break;
      case 13: etype = "Lava"; mb += bonus; break;
      default: etype = "Dust"; sb += bonus; break;
    }

    // a.seed 10 with tough 1 gives 4 + 0..2 + 2*2 + 3, so 11 to 13.
    newhp = (4) + (int)(Math.random()*3) + a.seed / 5 * (tough + 1) + tough * 3;
    // Ties go to cb, then mb, for both the unit and the artifact, so equal totals compare the same
    // way on both sides.
    if (cb>=mb && cb>=sb) topsol = 1; else if (mb>=cb && mb>=sb) topsol = 2; else topsol = 3;
    if (a.cb>=a.mb && a.cb>=a.sb) topart = 1; else if (a.mb>=a.cb && a.mb>=a.sb) topart = 2; else topart = 3;
  } while (topsol != topart);


  return new Soldier(ntype,etype,-1,-7,0,false,1,0,cb,mb,sb,newhp,newhp,false,(cb + mb + sb) / 2,0);
  }


  public static void main(String args[])
  {
    // printHead is called only for the first unit, and single-digit i gets an extra space so each
    // rank and its padding keep one width.
    for (int i = 1; i<=30; i++)
    {
      Soldier s = makeSoldier(i,false);
      if (i==1) s.printHead(); H.p( i + "  "); if (i<=9) H.p(" "); s.printOnly();
    }
  }








}
