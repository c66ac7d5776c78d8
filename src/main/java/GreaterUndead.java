/**
 * Rolls a random undead transformation from a seed. A type word and an adjective each add to the
 * COM, MAG, SUB and HP bonuses, and stat requirements are then derived from the seed and the
 * rolled bonuses. For seeds below 10, a higher seed shifts the rolls toward later table entries;
 * seeds of 10 and up draw from separate tables. print, printSummary and getName only format the
 * stored fields.
 */
public class GreaterUndead
{
    public String utype;
    public String adj;
    public int pbonus;	// bonus to POW
    public int cbonus;	// bonus to COM
    public int mbonus;	// bonus to MAG
    public int sbonus;	// bonus to SUB
    public int hbonus;	// bonus to HP
    public int preq;	// required POW
    public int creq;	// required COM
    public int mreq;	// required MAG
    public int sreq;	// required SUB
    public boolean nec; // set for the higher forms (seed 10 and up)

    public GreaterUndead( int seed )
    {
	// unit grows by one every three seeds: seed 7 gives 2 + 2 = 4, so pbonus is 2000 plus 0, 50,
	// 100 or 150.
	int unit = (seed-1)/3 + 2;
	pbonus = 500*unit + ((int)(Math.random()*4)*50);
	cbonus = 0;
	mbonus = 0;
	sbonus = 0;
	hbonus = 0;
	nec = false;

	if ( seed < 10 )
	{
	    // The index is a roll of 0 to 2 plus (seed-3)/2, so seed 7 picks Revenant, Wraith or
	    // Banshee, and indexes past 5 fall to the default.
	    switch ( (int)(Math.random()*3) + (seed - 3)/2 )
	    {
	    case 0:
		utype = "Fiend";
		cbonus +=2*unit;
		sbonus += unit;
		break;
	    case 1:
		utype = "Mordicant";
		cbonus += 3*unit;
		break;
	    case 2:
		utype = "Revenant";
		cbonus += unit;
		mbonus += unit;
		hbonus += unit;
		break;
	    case 3:
		utype = "Wraith";
		mbonus += unit;
		sbonus += 2*unit;
		break;
	    case 4:
		utype = "Banshee";
		mbonus += 2*unit;
		cbonus += unit;
		break;
	    case 5:
		utype = "Wight";
		cbonus += 2*unit;
		hbonus += unit;
		break;
	    default:
		utype = "Bunny";
	    }
	    
	    // The index is a roll of 0 to 5 plus (seed-4)/2: seed 7 spans Slime to Silent, and seed 9
	    // spans Blood to Shrieking.
	    switch ( (int)(Math.random()*6) + (seed - 4)/2 )
	    {
	    case 0:
		adj = "Crawling";
		cbonus += unit;
		sbonus += unit;
		break;
	    case 1:
		adj = "Slime";
		cbonus += unit;
		cbonus += unit;
		cbonus += unit;
		break;
	    case 2:
		adj = "Blood";
		mbonus += 2*unit;
		break;
	    case 3:
		adj = "Fire";
		cbonus += unit;
		mbonus += unit;
		break;
	    case 4:
		adj = "Hungry";
		cbonus += unit;
		hbonus += 3;
		break;
	    case 5:
		adj = "Ice";
		mbonus += 2*unit;
		break;
	    case 6:
		adj = "Silent";
		sbonus += 2*unit;
		break;
	    case 7:
		adj = "Shrieking";
		cbonus += unit;
		hbonus +=unit;
		break;
	    default:
		adj = "Fluffy";
	    }
	}
	else
	{
	    switch ( (int)(Math.random()*4))
	    {
	    case 0:
		utype = "Lich";
		cbonus += unit;
		mbonus += 2*unit;
		break;
	    case 1:
		utype = "Vampire";
		cbonus += unit;
		mbonus += unit;
		sbonus += unit;
		break;
	    case 2:
		utype = "Nightwalker";
		cbonus += 2*unit;
		sbonus += unit;
		break;
	    case 3:
		utype = "Spectre";
		sbonus += 2*unit;
		mbonus += unit;
		break;
	    default:
		utype = "Bunny";
	    }
	    
	    switch ( (int)(Math.random()*8) )
	    {
	    case 0:
		adj = "Blood";
		mbonus += 2*unit;
		break;
	    case 1:
		adj = "Fire";
		cbonus += unit;
		mbonus += unit;
		break;
	    case 2:
		adj = "Deathly";
		mbonus += unit;
		sbonus += unit;
		break;
	    case 3:
		adj = "Undying";
		hbonus += 2*unit;
		break;
	    case 4:
		adj = "Nether";
		mbonus += unit;
		cbonus += unit/2;
		sbonus += unit/2;
		break;
	    case 5:
		adj = "Astral";
		sbonus += 2*unit;
		break;
	    case 6:
		adj = "Obsidian";
		cbonus += 2*unit;
		break;
	    case 7:
		adj = "Winged";
		cbonus += unit;
		sbonus += unit;
		break;
	    default:
		adj = "Fluffy";
	    }
	    nec = true;
	}
	    
	// preq depends on the seed alone, 2800 for seed 7; creq scales cbonus by 0 up to 2, while mreq
	// and sreq scale their bonuses by 0.5 up to 1.5.
	preq = 700*(seed - 3);
	creq = (int)(cbonus*(Math.random()*2.0));
	mreq = (int)(mbonus*(Math.random()+0.5));
	sreq = (int)(sbonus*(Math.random()+0.5));
	// Each requirement is capped at seed/2 + 3, so for seed 7 a cbonus of 8 that rolls a creq of
	// 13 is cut to 6.
	if ( creq > seed/2 + 3 )
	    creq = seed/2+3;
	if ( mreq > seed/2 + 3 )
	    mreq = seed/2+3;
	if ( sreq > seed/2 + 3 )
	    sreq = seed/2+3;
    }

    /**
     * Leaves every field at its default, with utype and adj null until assigned.
     */
    public GreaterUndead()
    {
    }

    public void print()
    {
    	H.pl( "Spell to turn a Soldier into a " + this.adj + " " + this.utype + ":" );
    	H.pl( "REQUIRES: COM: " + creq + "  MAG: " + mreq + "  SUB: " + sreq + "  POW: " + preq );
    	H.pl( "BONUSES:  COM:+" + cbonus + "  MAG:+" + mbonus + "  SUB:+" + sbonus + "  POW:+" + pbonus + " HP:+" + hbonus );
    }	
	
    public void printSummary()
    {
    	H.pl( this.adj + " " + this.utype + " REQUIRES: COM: " + creq + "  MAG: " + mreq + "  SUB: " + sreq + "  POW: " + preq );
    	H.pl( "   BONUSES:  COM:+" + cbonus + "  MAG:+" + mbonus + "  SUB:+" + sbonus + "  POW:+" + pbonus + " HP:+" + hbonus );
    }

    public String getName()
    {
    	return ( this.adj + " " + this.utype );
    }
}
