/**
 * Generates random items that carry three integer bonuses (cb, mb, sb) and a built name, records
 * who holds them, and can rebuild one from a text record. The random constructors split a seed
 * between a secondary and a primary bonus slot, scale mb by 0.8, then call pickName. pickName
 * builds "The " plus one adjective, a noun chosen by the primary slot, and an "of ..." phrase
 * chosen by the secondary slot. The (n, seedValue) constructor takes bonuses from a temporary
 * artifact and names itself with spiritName instead. acquire, lose, isTaken and isLost read and
 * write the shared holder fields.
 */
public class Artifact
{
    /**
     * The bonuses start at Java's default 0, so the constructors' += add to zero. seed is used up
     * during construction: the secondary share is subtracted and the remainder goes to the primary
     * slot.
     */
    public int cb, mb, sb, seed;
    public String aname;
    /**
     * Stays -1 until setID, the explicit constructor or a parsed record assigns it.
     */
    public int num;
    /**
     * -1 means no holder; isTaken tests exactly this value.
     */
    public int holderID;
    public String hname;
    public boolean lost;

    public Artifact()
    {
	num = -1;
	holderID = -1;
	hname = "no one";
	lost = true;
	// The product of two uniform draws lies in [0,1) and is skewed toward small values. Scaled by
	// 18 and offset by 3, it truncates to a seed from 3 to 20, with low seeds most common.
	seed = (int)((Math.random() * Math.random() * 18) + 3);
	// primary and secondary are drawn independently from 0..2 and may be equal. When they are
	// equal, both shares land in the same bonus.
	int primary = (int)(Math.random() * 3);
	int secondary = (int)(Math.random() * 3);
	switch (secondary)
	{
	    // The factor .5 - random*.3 lies in (0.2, 0.5]. For example, seed 10 with a draw of 0.5
	    // gives factor 0.35, so 3 goes to cb. Subtracting the field from seed is correct only
	    // because the field was 0 before this add.
	    case 0: cb += (int)((.5 - (Math.random() * .3)) * seed);
	    seed -= cb;
	    break;
	    case 1: mb += (int)((.5 - (Math.random() * .3)) * seed);
	    seed -= mb;
	    break;
	    case 2: sb += (int)((.5 - (Math.random() * .3)) * seed);
	    seed -= sb;
	    break;
	    default: H.pl("Unknown artifact powers!");
	}
	switch (primary)
	{
	    // The primary slot gets whatever remains. Continuing the example, seed 7 goes to mb. If
	    // primary were also 0, cb would end at 3+7=10, the whole seed.
	    case 0: cb += seed;
	    break;
	    case 1: mb += seed;
	    break;
	    case 2: sb += seed;
	    break;
	    default: H.pl("Unknown artifact powers!");
	}
	// The product is truncated, so in the example mb 7 becomes 5. mb therefore always ends smaller
	// than the share it received when that share is positive.
	mb = (int)(0.8 * mb);
	pickName(primary, secondary);
    }

    /**
     * Same split as the no-argument constructor, but the caller supplies the seed and the artifact
     * starts with lost false.
     */
    public Artifact(int seedchoice)
    {
	num = -1;
	holderID = -1;
	hname = "no one";
	lost = false;
	seed = seedchoice;
	int primary = (int)(Math.random() * 3);
	int secondary = (int)(Math.random() * 3);
	switch (secondary)
	{
	    case 0: cb += (int)((.5 - (Math.random() * .3)) * seed);
	    seed -= cb;
	    break;
	    case 1: mb += (int)((.5 - (Math.random() * .3)) * seed);
	    seed -= mb;
	    break;
	    case 2: sb += (int)((.5 - (Math.random() * .3)) * seed);
	    seed -= sb;
	    break;
	    default: H.pl("Unknown artifact powers!");
	}
	switch (primary)
	{
	    case 0: cb += seed;
	    break;
	    case 1: mb += seed;
	    break;
	    case 2: sb += seed;
	    break;
	    default: H.pl("Unknown artifact powers!");
	}
	mb = (int)(0.8 * mb);
	// pickName resets aname to "The " on each call, so retries do not accumulate text. Drawing
	// continues until the name is at most 40 characters.
	do
	{
	    pickName(primary, secondary);
	} while (aname.length() > 40);	
    }

    /**
     * Sets fields directly; lost keeps its default of false.
     */
    public Artifact(int c, int m, int s, int d, String n, int i, String h, int v)
    {
	cb = c;
	mb = m;
	sb = s;
	seed = d;
	aname = n;
	num = i;
	hname = h;
	holderID = v;
    }

    public void pickName(int primary, int secondary)
    {
	// Starting from "The " lets the loop below detect that no adjective has been added yet.
	aname = "The ";
	do
	{
	// The index ranges over 0..(cb+mb+sb+14). Cases 0..28 are named and anything from 29 up goes
	// to default. For example, a bonus total of 10 gives 0..24, so default is never reached; a
	// total of 20 gives 0..34, so 29..34 reach default. Larger bonuses therefore favour the
	// default words.
	switch ((int)(Math.random() * (cb + mb + sb + 15)))
	{
	    case  0: if (Math.random() < 0.5)
		     {
			 aname = aname + "Red ";
		     }
		     else
		     {
			 aname = aname + "Green ";
		     }
		     break;
	    case  1: if (Math.random() < 0.5)
		     {
			 aname = aname + "Blue ";
		     }
		     else
		     {
			 aname = aname + "Black ";
		     }
		     break;
	    // Guarded cases append nothing when their test fails. aname then stays "The " and the loop
	    // draws again, so exactly one adjective is ever added.
	    case  2: if (cb == 0)
		     {
			 if (Math.random() < 0.5) 
			 {
			     aname = aname + "Ruby ";
			 }
			 else
			 {
			     aname = aname + "Diamond ";
			 }
		     }
		     break;
	    case  3: if (cb == 0)
		     {
			 if (Math.random() < 0.5) 
			 {
			     aname = aname + "Emerald ";
			 }
			 else
			 {
			     aname = aname + "Sapphire ";
			 }
		     }
		     break;
	    case  4: if (cb > 0) {aname = aname + "Bloody ";}
		     break;
	    case  5: if (sb == 0) {aname = aname + "Sparkling ";}
		     break;
	    case  6: if (mb > 0) {aname = aname + "Silver ";}
		     break;
	    case  7: if (sb == 0) {aname = aname + "Shining ";}
		     break;
	    case  8: aname = aname + "Crimson ";
		     break;
	    case  9: if (cb > 0) {aname = aname + "Merciless ";}
		     break;
	    case 10: if (cb > 0) {aname = aname + "Deadly ";}
		     break;
	    case 11: if (sb == 0) {aname = aname + "Brutal ";}
		     break;
	    case 12: if (mb > 0) {aname = aname + "Violet ";}
		     break;
	    case 13: aname = aname + "Cerulean ";
		     break;
	    case 14: if (sb > 0) {aname = aname + "Shadowy ";}
		     break;
	    case 15: if (cb > 0) {aname = aname + "Obsidian ";}
		     break;
	    case 16: if (sb == 0) {aname = aname + "Golden ";}
		     break;
	    case 17: if (sb == 0) {aname = aname + "Glowing ";}
		     break;
	    case 18: if (cb > 0) {aname = aname + "Hungry ";}
		     break;
	    case 19: aname = aname + "Poison ";
		     break;
	    case 20: if (cb > 0) {aname = aname + "Ferocious ";}
		     break;
	    case 21: if (mb > 0) {aname = aname + "Fiery ";}
		     break;
	    case 22: if (mb > 0 && cb > 0) {aname = aname + "Corrosive ";}
		     break;
	    case 23: if (mb > 0) {aname = aname + "Crystal ";}
		     break;
	    case 24: if (mb > 0) {aname = aname + "Enchanting ";}
		     break;
	    case 25: aname = aname + "Chaotic ";
		     break;
	    case 26: aname = aname + "Legendary ";
		     break;
	    case 27: aname = aname + "Eternal ";
		     break;
	    case 28: aname = aname + "Psychic ";
		     break;
	    // Picks by the strictly largest bonus. Ties for the top, such as cb 5, mb 5, sb 0, fall
	    // through to "Mythical".
	    default: if (cb > mb && cb > sb)
		     {aname = aname + "Unstoppable ";}
		     else
		     if (mb > cb && mb > sb)
		     {aname = aname + "Magnificent ";}
		     else
		     {aname = aname + "Mythical ";}
	}
	} while (aname.equals("The "));

	// The noun follows the primary slot. A bonus above 8 in that slot selects the six rarer nouns.
	// In the larger lists, "Sword", "Staff" and "Cloak" fill two cases each, which doubles their
	// chance.
	if (primary == 0)
	{
	    if (cb > 8)
	    {
		switch ((int)(Math.random() * 6))
		{
		    case 0: aname = aname + "Lance ";
		    break;
		    case 1: aname = aname + "Greatsword ";
		    break;
		    case 2: aname = aname + "Warhammer ";
		    break;
		    case 3: aname = aname + "Scythe ";
		    break;
		    case 4: aname = aname + "Trident ";
		    break;
		    case 5: aname = aname + "Katana ";
		    break;
		}
	    }
	    else
	    {
		switch ((int)(Math.random() * 14))
		{
		    case 0: aname = aname + "Sword ";
		    break;
		    case 1: aname = aname + "Sword ";
		    break;
		    case 2: aname = aname + "Scimitar ";
		    break;
		    case 3: aname = aname + "Hammer ";
		    break;
		    case 4: aname = aname + "Spear ";
		    break;
		    case 5: aname = aname + "Gauntlet ";
		    break;
		    case 6: aname = aname + "Mace ";
		    break;
		    case 7: aname = aname + "Axe ";
		    break;
		    case 8: aname = aname + "Flail ";
		    break;
		    case 9: aname = aname + "Shield ";
		    break;
		    case 10: aname = aname + "Bow ";
		    break;
		    case 11: aname = aname + "Armor ";
		    break;
		    case 12: aname = aname + "Helm ";
		    break;
		    case 13: aname = aname + "Blade ";
		    break;
		    default: aname = aname + "Pencil ";
		}
	    }
	} // primary is combat bonus
	else if (primary == 1)
	{
	    if (mb > 8)
	    {
		switch ((int)(Math.random() * 6))
		{
		    case 0: aname = aname + "Runestaff ";
		    break;
		    case 1: aname = aname + "Mageblade ";
		    break;
		    case 2: aname = aname + "Chalice ";
		    break;
		    case 3: aname = aname + "Pendant ";
		    break;
		    case 4: aname = aname + "Pentacle ";
		    break;
		    case 5: aname = aname + "Cauldron ";
		    break;
		}
	    }
	    else
	    {
		switch ((int)(Math.random() * 12))
		{
		    case 0: aname = aname + "Staff ";
		    break;
		    case 1: aname = aname + "Staff ";
		    break;
		    case 2: aname = aname + "Crown ";
		    break;
		    case 3: aname = aname + "Talisman ";
		    break;
		    case 4: aname = aname + "Wand ";
		    break;
		    case 5: aname = aname + "Rod ";
		    break;
		    case 6: aname = aname + "Bracers ";
		    break;
		    case 7: aname = aname + "Jewel ";
		    break;
		    case 8: aname = aname + "Bell ";
		    break;
		    case 9: aname = aname + "Crystal ";
		    break;
		    case 10: aname = aname + "Robe ";
		    break;
		    case 11: aname = aname + "Candle ";
		    break;
		    default: aname = "aname + Paper Clip ";
		}
	    }
	} // primary is spellcasting bonus
	else
	{
	    if (sb > 8)
	    {
		switch ((int)(Math.random() * 6))
		{
		    case 0: aname = aname + "Cloak ";
		    break;
		    case 1: aname = aname + "Mask ";
		    break;
		    case 2: aname = aname + "Ring ";
		    break;
		    case 3: aname = aname + "Lens ";
		    break;
		    case 4: aname = aname + "Grapnel ";
		    break;
		    case 5: aname = aname + "Scarf ";
		    break;
		}
	    }
	    else
	    {
		switch ((int)(Math.random() * 10))
		{
		    case 0: aname = aname + "Cloak ";
		    break;
		    case 1: aname = aname + "Cloak ";
		    break;
		    case 2: aname = aname + "Amulet ";
		    break;
		    case 3: aname = aname + "Boots ";
		    break;
		    case 4: aname = aname + "Dagger ";
		    break;
		    case 5: aname = aname + "Belt ";
		    break;
		    case 6: aname = aname + "Rope ";
		    break;
		    case 7: aname = aname + "Coin ";
		    break;
		    case 8: aname = aname + "Shuriken ";
		    break;
		    case 9: aname = aname + "Chain ";
		    break;
		    default: aname = aname + "Sharpie ";
		}
	    }
	} // primary is stealth bonus

	// The suffix follows the secondary slot. The threshold is above 8 for cb but above 7 for mb
	// and sb. The tested field is the full bonus, which also includes the primary share when both
	// slots match.
	if (secondary == 0)
	{
	    if (cb > 8)
	    {
		switch ((int)(Math.random() * 5))
		{
		    case 0: aname = aname + "of the Monster";
		    break;
		    case 1: aname = aname + "of Endings";
		    break;
		    case 2: aname = aname + "of Vengeance";
		    break;
		    case 3: aname = aname + "of Shattering";
		    break;
		    case 4: aname = aname + "of Crushing";
		    break;
		}
	    }
	    else
	    {
		switch ((int)(Math.random() * 12))
		{
		    case 0: aname = aname + "of Fire";
		    break;
		    case 1: aname = aname + "of Pain";
		    break;
		    case 2: aname = aname + "of Hatred";
		    break;
		    case 3: aname = aname + "of Slaying";
		    break;
		    case 4: aname = aname + "of Blood";
		    break;
		    case 5: aname = aname + "of Swiftness";
		    break;
		    case 6: aname = aname + "of Poison";
		    break;
		    case 7: aname = aname + "of Skulls";
		    break;
		    case 8: aname = aname + "of Sharpness";
		    break;
		    case 9: aname = aname + "of Death";
		    break;
		    case 10: aname = aname + "of Strength";
		    break;
		    case 11: aname = aname + "of Guarding";
		    break;
		    default: aname = aname + "of Ticklishness";
		}
	    }
	}
	else if (secondary == 1)
	{
	    if (mb > 7)
	    {
		switch ((int)(Math.random() * 5))
		{
		    case 0: aname = aname + "of Chaos";
		    break;
		    case 1: aname = aname + "of the Stars";
		    break;
		    case 2: aname = aname + "of the Moon";
		    break;
		    case 3: aname = aname + "of the Typhoon";
		    break;
		    case 4: aname = aname + "of the Sun";
		    break;
		}
	    }
	    else
	    {
		switch ((int)(Math.random() * 12))
		{
		    case 0: aname = aname + "of Storms";
		    break;
		    case 1: aname = aname + "of Storms";
		    break;
		    case 2: aname = aname + "of Patterns";
		    break;
		    case 3: aname = aname + "of Patterns";
		    break;
		    case 4: aname = aname + "of the Winds";
		    break;
		    case 5: aname = aname + "of Flames";
		    break;
		    case 6: aname = aname + "of Light";
		    break;
		    case 7: aname = aname + "of the Dawn";
		    break;
		    case 8: aname = aname + "of Frost";
		    break;
		    case 9: aname = aname + "of Spirits";
		    break;
		    case 10: aname = aname + "of Lightning";
		    break;
		    case 11: aname = aname + "of the Forest";
		    break;
		    default: aname = aname + "of Ticklishness";
		}
	    }
	}
	else
	{
	    if (sb > 7)
	    {
		switch ((int)(Math.random() * 5))
		{
		    case 0: aname = aname + "of Invisibility";
		    break;
		    case 1: aname = aname + "of Illusions";
		    break;
		    case 2: aname = aname + "of Many Faces";
		    break;
		    case 3: aname = aname + "of Quicksilver";
		    break;
		    case 4: aname = aname + "of Flight";
		    break;
		}
	    }
	    else
	    {
		switch ((int)(Math.random() * 12))
		{
		    case 0: aname = aname + "of the Shadows";
		    break;
		    case 1: aname = aname + "of the Shadows";
		    break;
		    case 2: aname = aname + "of the Night";
		    break;
		    case 3: aname = aname + "of the Night";
		    break;
		    case 4: aname = aname + "of Darkness";
		    break;
		    case 5: aname = aname + "of Silence";
		    break;
		    case 6: aname = aname + "of Glamour";
		    break;
		    case 7: aname = aname + "of Perception";
		    break;
		    case 8: aname = aname + "of Balance";
		    break;
		    case 9: aname = aname + "of Secrets";
		    break;
		    case 10: aname = aname + "of Waiting";
		    break;
		    case 11: aname = aname + "of Vision";
		    break;
		    default: aname = aname + "of Ticklishness";
		}
	    }
	} 
    }

    /**
     * Prints only nonzero bonuses, so a bonus that truncated to 0 is left out of the listing.
     */
    public void printDetails()
    {
	H.pl(aname + ":");
	if (cb != 0)
	{
	    H.pl("Combat Bonus: " + cb);
	}
	if (mb != 0)
	{
	    H.pl("Spellcasting Bonus: " + mb);
	}
	if (sb != 0)
	{
	    H.pl("Stealth Bonus: " + sb);
	}
	H.pl("Currently in possession of " + hname + ".");
    }

    /**
     * Assigning a holder also clears lost.
     */
    public void acquire(int vid, String n)
    {
	holderID = vid;
	hname = n;
	lost = false;
    }

    /**
     * Resets both holder fields, after which isTaken returns false. lost keeps its current value.
     */
    public void lose()
    {
	holderID = -1;
	hname = "no one";
    }

    /**
     * Any holderID other than -1 counts as taken, including other negative values.
     */
    public boolean isTaken()
    {
	if (holderID != -1)
	{
	    return true;
	}
	return false;
    }

    public boolean isLost()
    {
	return lost;
    }

    public void setID(int id)
    {
	num = id;
    }

    /**
     * Only num is set; the other fields keep their Java defaults, with aname and hname null.
     */
    public Artifact(int idn, boolean t)
    {
	num = idn;
    }

    /**
     * Builds a placeholder with seed -1 and aname null, marked lost.
     */
    public Artifact(boolean empty)
    {
	num = -1;
	holderID = -1;
	hname = "nobody";
	seed = -1;
	lost = true;
    }

    /**
     * The temporary artifact receives 30% of the seed, truncated; seedValue 20 gives 6. Its
     * bonuses are copied and its generated name is discarded. This object keeps the full seedValue
     * in seed, and lost stays false.
     */
    public Artifact(int n, int seedValue)
    {
	num = n;
	holderID = -1;
	hname = "nobody";
	seed = seedValue;
	Artifact tmp = new Artifact((int)(seed * 0.3));
	cb = tmp.cb;
	mb = tmp.mb;
	sb = tmp.sb;
	aname = spiritName();
    }

    /**
     * The comparison order settles ties. Because mb >= cb, a cb–mb tie selects 2, and sb must
     * strictly exceed the running top to win. For example, cb 4, mb 2, sb 4 gives top 4 and select
     * 1, while all zeros give select 2.
     */
    public String spiritName()
    {
	int select = 1;
	int top = cb;
	if (mb >= cb)
	{
	    top = mb;
	    select = 2;
	}
	if (sb > top)
	{
	    select = 3;
	}

	String name = "";
	
	if (select == 1)
	{
	    // The default handles index 5, so each of the six names is equally likely.
	    switch ((int)(Math.random() * 6))
	    {
		case 0: name = "The Sword";
		break;
		case 1: name = "The Shield";
		break;
		case 2: name = "The Axe";
		break;
		case 3: name = "The Halberd";
		break;
		case 4: name = "The Armor";
		break;
		default: name = "The Greatsword";
	    }
	}
	else if (select == 2)
	{
	    switch ((int)(Math.random() * 8))
	    {
		case 0: name = "The Orb";
		break;
		case 1: name = "The Rod";
		break;
		case 2: name = "The Crystal";
		break;
		case 3: name = "The Amulet";
		break;
		case 4: name = "The Jewel";
		break;
		case 5: name = "The Talisman";
		break;
		case 6: name = "The Wand";
		break;
		default: name = "The Staff";
	    }
	}
	else
	{
	    switch ((int)(Math.random() * 6))
	    {
		case 0: name = "The Vial";
		break;
		case 1: name = "The Chain";
		break;
		case 2: name = "The Scarf";
		break;
		case 3: name = "The Knife";
		break;
		case 4: name = "The Dagger";
		break;
		default: name = "The Mask";
	    }
	}
	return name;
    }

    /**
     * Each field is parsed by index, with no end-of-string check. A truncated record makes charAt
     * throw StringIndexOutOfBoundsException.
     */
    public Artifact(String file)
    {
	// text input in the form:
	// [number] [seed] [combat bonus] [spell bonus] [stealth bonus] [length of aname] [aname] [length of hname] [hname] [holderID] [lost]
	String number = "";
	int ctr = 0;
	// A number is the run of characters that Num.isNum accepts. The ctr++ after each run skips
	// exactly one separator character.
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	num = Num.toInt(number);
	number = "";
	ctr++;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	seed = Num.toInt(number);
	number = "";
	ctr++;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	cb = Num.toInt(number);
	number = "";
	ctr++;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	mb = Num.toInt(number);
	number = "";
	ctr++;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	sb = Num.toInt(number);
	number = "";
	ctr++;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	int nl = Num.toInt(number);
	aname = "";
	// Because of the pre-increment, the first step skips the separator after the length digits.
	// The name is read by its length, so it may contain spaces. Afterwards ctr sits on the name's
	// last character, and ctr+=2 moves past it and the next separator. For example, "5 Hello 3"
	// ends on 'o' and then lands on '3'.
	for (int i = 0; i < nl; i++)
	{
	    aname = aname + file.charAt(++ctr);
	}
	number = "";
	ctr+=2;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	nl = Num.toInt(number);
	hname = "";
	for (int i = 0; i < nl; i++)
	{
	    hname = hname + file.charAt(++ctr);
	}
	number = "";
	ctr+=2;
	while (Num.isNum(file.charAt(ctr)))
	{
	    number = number + file.charAt(ctr++);
	}
	holderID = Num.toInt(number);
	ctr++;
	// Only the character '1' marks the artifact lost; any other character gives false.
	if (file.charAt(ctr) == '1')
	{
	    lost = true;
	}
	else
	{
	    lost = false;
	}
    }

    /**
     * Prints one artifact for each seed from 3 to 20, the same range the no-argument constructor
     * draws from, with its name and three bonuses.
     */
    public static void main(String [] args)
    {
	for (int i = 3; i <= 20; i++)
	{
	    Artifact artifact = new Artifact(i);
	    H.pl(i + ": " + artifact.aname + ": C:" + artifact.cb + " M:" +
		 artifact.mb + " S:" + artifact.sb);
	}
    }
}
