/**
 * Generates a random curse from a power level and a GreaterDemon. It derives the curse's display
 * name, rating and material costs from the rolled values, and converts it to and from one text
 * record. The constructor fills the fields once with Math.random rolls, and printLine, printMats
 * and getName only read them. getData writes the fields in a fixed order, with each string
 * prefixed by its length. loadData, called on an instance made with the empty constructor, must
 * consume them in exactly that order. main prints nineteen sample curses of rising power.
 */
public class DemonicCurse {

    public int curseID;
    public int demonID;
    public int soldierID;
    public int targetID;
    public boolean active;

    public int powerlevel;
    public int attackpower;
    /**
     * When set by the constructor, casttime ranges from 1 to 19; it picks the word in getName and
     * decides which rating bonuses apply.
     */
    public int cursetype, subtype, casttime;
    public String cursename;
    public boolean detected;
    public String implement;
    public int tools;
    public int cost, time;


    public DemonicCurse( int maxpower, GreaterDemon demon )
    {
	powerlevel = maxpower;
	
	// The category goes to whichever of cb, mb or sb is strictly largest, and any tie at the top
	// falls to 3, so cb 5, mb 5, sb 1 gives 3.
	if (demon.cb > demon.mb && demon.cb > demon.sb)
	    cursetype = 1;
	else if ( demon.mb > demon.sb && demon.mb > demon.cb)
	    cursetype = 2;
	else 
	    cursetype = 3;
	cursename = generateName( cursetype, powerlevel );
	implement = generateImplement( cursetype );
	// The base rating is 1 + 2*maxpower plus 0 to 4, so maxpower 3 starts between 7 and 11.
	attackpower = 1 + maxpower*2+(int) (Math.random()*5);
	int type =  (int) (Math.random()*2);
	// type is 0 or 1, so about half the curses roll a single 1 to 10 and the rest add a second
	// roll of 0 to 9, for a full range of 1 to 19.
	casttime = 1 +(int) (Math.random()*10)+type*((int)(Math.random()*10));
	// These thresholds add up rather than replace each other: casttime 8 passes the first three
	// tests and gains 2-3, 4-6 and 6-9, so a base of 7 ends between 19 and 25.
	if ( casttime > 1 )
	    attackpower += (int)(Math.random()*2) + 2;
	if ( casttime > 4 )
	    attackpower+= (int)(Math.random()*3) + 4;
	if ( casttime > 7 )
	    attackpower+= (int)(Math.random()*4) + 6;
	if ( casttime > 12 )
	    attackpower+= (int)(Math.random()*5) + 8;
	// Demons with more than 12 casts get integer halving; below 7 casts adds 10 to 14, and below 4
	// the next test adds a further 15 to 22 on top.
	if ( demon.maxcasts > 12 )
	    attackpower/= 2;
	else if ( demon.maxcasts < 7 )
	    attackpower += (int)(Math.random()*5) + 10;
	if ( demon.maxcasts < 4 )
	    attackpower += (int)(Math.random()*8) + 15;
	// cost is 75000 + 88000*maxpower plus up to 10000*maxpower, so maxpower 2 gives 251000 to
	// 270999; time scales the same way with 40000, 35000 and 7000.
	cost = (int)(Math.random()*10000*maxpower + 88000*maxpower + 75000.0);
	time = (int)(Math.random()*7000*maxpower + 35000*maxpower + 40000.0);
	// New curses start inactive, with no target, marked by -1.
	active = false;
	targetID = -1;
	tools = 0;
    }
    
    public String effectName()
    {
	// The key is cursetype*3 + subtype, the same value getType returns; cursetype 2 with subtype 1
	// gives 7, "barrier", and any key outside 4 to 12 gives "mysteries".
	switch (cursetype*3 + subtype)
	    {
	    case 4:
		return "troops";
	    case 5:
		return "team";
	    case 6:
		return "sentinels";
	    case 7:
		return "barrier";
	    case 8:
		return "walls";
	    case 9:
		return "secrets";
	    case 10:
		return "spies";
	    case 11:
		return "supplies";
	    case 12:
		return "guides";
	    default:
		return "mysteries";
	    }
    }

    public int getType()
    {
	return cursetype*3+subtype;
    }

    public void printLine()
    {
	H.pl(getName() + ": Rating:" + attackpower + " Time:" + casttime + " Target:" + effectName() );
    }

    public void printMats()
    {
	H.pl("  Implement:" + implement + " Cost:$"+ cost + " Time:" + time + " Tools:" + tools );
    }

    public String getName()
    {
	String type;
	// The word comes from casttime bands: 1 is Word, 2-4 Hex, 5-7 Evocation, 8-11 Incantation, 12
	// and up Ritual. These bands differ from the constructor's rating thresholds.
	if (casttime <2)
	    type = "Word";
	else if (casttime <5)
	    type = "Hex";
	else if (casttime< 8)
	    type = "Evocation";
	else if (casttime<12)
	    type = "Incantation";
	else 
	    type = "Ritual";
	return type + " of " + cursename;
    }

    public String generateName(int type, int level)
    {
	// The index is a roll of 0 to 3 plus level/3, so level 9 picks from entries 3 to 6, and any
	// index above 9 returns the default word.
	if (type==1)
	    switch( (int)(Math.random()*4) + level/3 )
	    {
	    case 0:
		return "Teeth";
	    case 1:
		return "Claws";
	    case 2:
		return "Stone";
	    case 3:
		return "Fangs";
	    case 4:
		return "Spikes";
	    case 5:
		return "Spears";
	    case 6:
		return "Chains";
	    case 7:
		return "Dogs";
	    case 8:
		return "Swords";
	    case 9:
		return "Wings";
	    default:
		return "Blades";
	    }
	else if ( type == 2 )
	    switch ( (int)(Math.random() * 4) + level/3 )
	    {
	    case 0:
		return "Hunger";
	    case 1:
		return "Blood";
	    case 2:
		return "Poison";
	    case 3:
		return "Vines";
	    case 4:
		return "Disease";
	    case 5:
		return "Melting";
	    case 6:
		return "Lightning";
	    case 7:
		return "Flames";
	    case 8:
		return "Shadows";
	    case 9:
		return "Storms";
	    default:
		return "Wasting";
	    }
	else
	    switch ( (int)(Math.random() * 4) + level/3 )
	    {
	    case 0:
		return "Lies";
	    case 1:
		return "Secrets";
	    case 2:
		return "Strife";
	    case 3:
		return "Greed";
	    case 4:
		return "Deception";
	    case 5:
		return "Vanity";
	    case 6:
		return "Manipulation";
	    case 7:
		return "Treason";
	    case 8:
		return "Lust";
	    case 9:
		return "Conspiracy";
	    default:
		return "Betrayal";
	    }
    }

    public String generateImplement(int type)
    {
	// Each category offers five implements at equal odds; a roll of 4 lands in the default case.
	if ( type == 1)
	    switch( (int)(Math.random()*5) )
	    {
	    case 0:
		return "dagger";
	    case 1:
		return "sword";
	    case 2:
		return "spear";
	    case 3:
		return "blade";
	    default:
		return "shield";
	    }
	else if ( type ==2)
	    switch( (int)(Math.random()*5) )
	    {
	    case 0:
		return "candle";
	    case 1:
		return "bell";
	    case 2:
		return "wand";
	    case 3:
		return "crystal";
	    default:
		return "staff";
	    }
	else
	    switch( (int)(Math.random()*5) )
	    {
	    case 0:
		return "mask";
	    case 1:
		return "box";
	    case 2:
		return "scarf";
	    case 3:
		return "vial";
	    default:
		return "coin";
	    }
    }

    public String getData()
    {
	String activeText="";
	if ( this.active )
	    activeText = " 1 ";
	else activeText = " 0 ";
	String detectedText="";
	if ( this.detected )
	    detectedText = " 1 ";
	else detectedText  = " 0 ";

	// Booleans are written as 1 or 0, and each string as its length, a space and its text, so a
	// name containing spaces can still be read back by count.
	return curseID + " " + demonID + " " + soldierID + " " + targetID + activeText + powerlevel + " " + attackpower + " " + cursetype + " " + subtype + " " + casttime + detectedText + tools + " " + cost + " " + time + " " + cursename.length() + " " + cursename + " " + implement.length() + " " + implement + " ";
    }

    /**
     * Leaves every field at its default so that loadData can fill them.
     */
    public DemonicCurse()
    {
    }

    // Reads back the space-separated fields written by getData
    public void loadData( String file )
    {
	String number="";
	int pos=0;
	// Each field is read as a run of characters accepted by Num.isNum, then pos++ skips the single
	// separator that follows it.
	while ( Num.isNum( file.charAt(pos) ))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	curseID = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	demonID = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	soldierID = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	targetID = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	if ( Num.toInt(number) == 1 )
	    active = true;
	else 
	    active = false;
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	powerlevel = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	attackpower = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	cursetype = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	subtype = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	casttime = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	if ( Num.toInt(number) == 1 )
	    detected = true;
	else 
	    detected = false;
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	tools = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	cost = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	time = Num.toInt( number );
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	int strlen = Num.toInt( number );
	cursename = "";
	// pos sits on the space after the length, so incrementing before each read starts at the first
	// letter and stops on the last.
	for ( int i = 0; i < strlen; i++ )
	{
	    pos++;
	    cursename+=file.charAt(pos);
	}
	// These two steps move past the space after the name to the start of the implement's length.
	pos++;
	number = "";
	pos++;
	while ( Num.isNum( file.charAt(pos)))
	{
	    number += file.charAt(pos);
	    pos++;
	}
	strlen = Num.toInt( number );
	implement = "";
	for ( int i = 0; i < strlen; i++ )
	{
	    pos++;
	    implement += file.charAt(pos);
	}
    }

    public static void main( String args[] )
    {
	for ( int i = 1; i < 20; i++ )
	{
	    // num is a random integer from i to 19, so the demon seed never falls below the curse
	    // power.
	    int num = (int)(Math.random()*(20-i)) + i;
	    GreaterDemon p = new GreaterDemon( num );
	    DemonicCurse c = new DemonicCurse( i, p );
	    p.print( i );
	    c.printLine();
	    c.printMats();
	    H.pl();

	}
    }
}
