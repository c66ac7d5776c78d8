/**
 * Models one spell with a numeric type, a power, an activation research value in complete (0 marks
 * a fragment), an active flag, and a name built from adj and noun. The random constructors roll
 * type and power, then set complete, then call setStrings. That order matters, because setAdj
 * picks between the greater and plain word lists by checking complete. getSpellData writes a
 * space-separated record, and the String constructor reads that same record back field by field.
 */
public class Spell{
    /**
     * The random constructors give 1 to 6. In getMagic, setAdj and setNoun, 6 and any value
     * outside 1 to 5 take the default case.
     */
    public int type;
    public int power;
    /**
     * 0 means a fragment. Otherwise it holds the research needed to activate, set to power/5 plus
     * less than 100000.
     */
    public int complete;
    public boolean active;

    /*Generated strings*/
    public String adj;
    public String noun;

    public Spell(){
        // Math.random()*6 lies in [0,6), so the cast gives 0 to 5 and adding 1 gives 1 to 6 with
        // equal odds.
        type = (int) (Math.random()*6) + 1; /*creating a random spell*/
        // Gives a power from 50000 up to 2549999.
        power = 50000 + (int) (Math.random() * 2500000);
        complete = setComplete();
        active = false;
        setStrings();
    }

    public Spell(int lvl){
        type = (int) (Math.random()*6) + 1; /*creating a random spell*/
        // Power grows with lvl. For example, lvl 2 gives 2*(250000 to 300000) plus 0 to 150000,
        // which is about 500000 to 750000.
        power = (int) (lvl * (250000+Math.random()*50000) + Math.random()*150000);
        complete = setComplete();
        active = false;
        setStrings();
    }

    public Spell(boolean whole){
        type = (int) (Math.random()*6) + 1; /*creating a random spell*/

        // A whole spell gets power from 1300000 to just under 3300000, and its complete is set
        // directly. Because power/5 is at least 260000, it is never a fragment. Otherwise power is
        // 60000 plus three draws, capped near 1260000, and complete is 0, so the spell is a
        // fragment.
        if(whole){
            power = 1300000 + (int) (Math.random() * 1000000 + Math.random() * 1000000);
            complete = (int)(power/5 + Math.random() * 100000);
        }else{
            power = 60000 + (int) (Math.random() * 800000) + (int) (Math.random() * 300000) + (int) (Math.random() * 100000);
            complete = 0;
        }

        active = false;

        setStrings();
    }
    
    
    public void print(){
        H.p(getName() + ": ");

        // A positive complete marks a complete spell; 0 marks a fragment.
        if(complete>0)
            H.pl("complete spell of power " + power + " with activation research " + complete);
        else
            H.pl("spell fragment of power " + power);
    }

    /**
     * Returns 6 with 15% odds whatever the color. Otherwise it returns the color's own number with
     * half of the rest (42.5% overall), the second listed school with 60% of what remains (25.5%),
     * and the third school otherwise (17%). Each test makes a fresh Math.random() draw. Any color
     * other than 1 to 4 takes the last branch and behaves as color 5.
     */
    public int schoolForColor(int color){
        if(Math.random()<.15)
            return 6;
        else if(color == 1){
            if(Math.random()<.5)
                return 1;
            else if(Math.random()<.6)
                return 3;
            else
                return 2;
        }else if(color == 2){
            if(Math.random()<.5)
                return 2;
            else if(Math.random()<.6)
                return 1;
            else
                return 4;
        }else if(color == 3){
            if(Math.random()<.5)
                return 3;
            else if(Math.random()<.6)
                return 2;
            else
                return 5;
        }else if(color == 4){
            if(Math.random()<.5)
                return 4;
            else if(Math.random()<.6)
                return 5;
            else
                return 1;
        }else{
            if(Math.random()<.5)
                return 5;
            else if(Math.random()<.6)
                return 4;
            else
                return 3;
        }
        
        
    }

    public String getMagic(){
        switch(type){
        case(1): return "necromancy";
        case(2): return "demonology";
        case(3): return "spirit summoning";
        case(4): return "beast taming";
        case(5): return "angelic";
        default: return "transferrable power";
        }
    }

    /**
     * The cutoff is drawn anew between 1200000 and 2000000, and a power below it yields 0. For
     * example, power 1500000 becomes complete with odds (1500000-1200000)/800000 = 37.5%. In that
     * case complete is 300000 plus less than 100000.
     */
    public int setComplete(){
        if(power < 1200000+Math.random()*800000)
            return 0;
        return (int) (power/5 + Math.random() * 100000);
    }

    public void setStrings(){
        adj = setAdj();
        noun = setNoun();
    }

    /**
     * Every case returns, so no branch falls through to the next. complete must already be set, or
     * every spell gets a plain adjective.
     */
    public String setAdj(){
        switch(type){
            case(1): if(complete>0) return blackGreaterAdj();
                     else return blackAdj();
                    
            case(2): if(complete>0) return redGreaterAdj();
                     else return redAdj();
                    
            case(3): if(complete>0) return blueGreaterAdj();
                     else return blueAdj();
                    
            case(4): if(complete>0) return greenGreaterAdj();
                     else return greenAdj();
                    
            case(5): if(complete>0) return whiteGreaterAdj();
                     else return whiteAdj();
                    
            default: if(complete>0) return "Flask";
                     else return "Vial";
                    
        }
    }

    /**
     * Each word picker here casts Math.random()*5 to 0 to 4, so each of its five words has equal
     * odds; the default case covers 4.
     */
    public String blackAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Dead";
            case(1): return "Black";
            case(2): return "Skeletal";
            case(3): return "Dark";
            default: return "Night";                    
        }
    }
    
    public String blackGreaterAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Oblivion";
            case(1): return "Soul-searing";
            case(2): return "Evil";
            case(3): return "Hungry";
            default: return "Forbidden";                    
        }
    }

    public String redGreaterAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Hellish";
            case(1): return "Infernal";
            case(2): return "Accursed";
            case(3): return "Bleeding";
            default: return "Eternal";                    
        }
    }

    public String redAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Damned";
            case(1): return "Screaming";
            case(2): return "Ugly";
            case(3): return "Crimson";
            default: return "Evil";                    
        }
    }

    public String blueAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Burning";
            case(1): return "Smoking";
            case(2): return "Dripping";
            case(3): return "Windy";
            default: return "Stone";                    
        }
    }

    public String blueGreaterAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Elemental";
            case(1): return "Magical";
            case(2): return "Stormy";
            case(3): return "Volcanic";
            default: return "Gyroscopic";                    
        }
    }

    public String greenAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Rustic";
            case(1): return "Sketched";
            case(2): return "Clawed";
            case(3): return "Musky";
            default: return "Ragged";                    
        }
    }

    public String greenGreaterAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Viridian";
            case(1): return "Illustrated";
            case(2): return "Blood-Inked";
            case(3): return "Earthy";
            default: return "Hidebound";                    
        }
    }

    public String whiteAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Blessed";
            case(1): return "Pearly";
            case(2): return "Ivory";
            case(3): return "Shining";
            default: return "Glossy";                    
        }
    }

    public String whiteGreaterAdj(){
        switch((int)(Math.random()*5)){
            case(0): return "Holy";
            case(1): return "Eternal";
            case(2): return "Almighty";
            case(3): return "Divine";
            default: return "Spiritual";                    
        }
    }

    public String setNoun(){
        switch(type){
            case(1): return "Tome";
            case(2): return "Grimoire";
            case(3): return "Scroll";
            case(4): return "Manual";
            case(5): return "Scripture";
            default: return "Blood";                    
        }
    }
    
    /**
     * Type 6 is joined with "of", as in "Flask of Blood". Other types put the adjective first, as
     * in "Dead Tome".
     */
    public String getName(){
        if(type==6)
            return adj + " of " + noun;
        else
            return adj + " " + noun;
    }

    /**
     * Writes active (1 or 0), type, power, complete, adj length, adj, noun length and noun, each
     * followed by one space. For example: "1 2 2100000 450000 8 Infernal 8 Grimoire ". The lengths
     * let the parser take adj and noun by count, whatever characters they hold, such as the hyphen
     * in "Soul-searing".
     */
    public String getSpellData(){
        String ac = "0 ";
        if(active)
            ac = "1 ";

        return ac + type + " " + power + " " + complete + " " + adj.length() + " " + adj + " " + noun.length() + " " + noun + " ";
    }

    /**
     * Rebuilds a spell from a getSpellData record. Each number is built from characters for which
     * Num.isNum holds, and then ctr++ steps over the single separator. Each number must be
     * followed by some character, or charAt goes past the end of the string. Only an active value
     * of 1 sets active true.
     */
    public Spell(String data){
        int ctr = 0;
        String number = "";

        while(Num.isNum(data.charAt(ctr))){
            number = number + data.charAt(ctr);
            ctr++;
        }

        if(Num.toInt(number)==1)
            active = true;
        else
            active = false;

        number = "";
        ctr++;

        while(Num.isNum(data.charAt(ctr))){
            number = number + data.charAt(ctr);
            ctr++;
        }

        type = Num.toInt(number);

        number = "";
        ctr++;

        while(Num.isNum(data.charAt(ctr))){
            number = number + data.charAt(ctr);
            ctr++;
        }

        power = Num.toInt(number);

        number = "";
        ctr++;

        while(Num.isNum(data.charAt(ctr))){
            number = number + data.charAt(ctr);
            ctr++;
        }

        complete = Num.toInt(number);
        number = "";
        ctr++;

        while(Num.isNum(data.charAt(ctr))){
            number = number + data.charAt(ctr);
            ctr++;
        }

        adj = "";

        // ctr starts on the space after the length. The pre-increment makes the first character
        // read the one just after that space, and ctr ends on the last character of adj.
        for(int i=0; i<Num.toInt(number); i++){
            adj = adj + data.charAt(++ctr);
        }

        // The first increment moves ctr from the last adj character onto the space. The second
        // moves it onto the first digit of the noun length.
        ctr++;
        number = "";
        ctr++;

        while(Num.isNum(data.charAt(ctr))){
            number = number + data.charAt(ctr);
            ctr++;
        }

        noun = "";

        for(int i=0; i<Num.toInt(number); i++){
            noun = noun + data.charAt(++ctr);
        }
    }
}
