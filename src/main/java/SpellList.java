/**
 * Stores spells in an array where nspells is the index of the last filled slot (-1 when empty).
 * For that reason every loop runs i <= nspells. Appends call checkSize first, and removals shift
 * later spells down so that slots 0..nspells stay filled. A spell is found by its active flag and
 * complete value, and getSpellErase and isTaken treat power as a spell's identity.
 */
public class SpellList {
    public Spell[] spells;
    public int nspells;

    public SpellList(){
            spells = new Spell[10]; /*Spell list*/
            nspells = -1; /*Index of the last spell*/
    }

    /**
     * Sets nspells to n before any slot is filled. Slots 0..n are then meant to be loaded through
     * addSpell(int, String), and the 10 extra slots leave room to grow.
     */
    public SpellList(int n){
            spells = new Spell[10+n];
            nspells = n;
    }

    /**
     * Grows when the next index would fall past the end. For example, with length 10 and nspells
     * 9, the new array has nspells*2 = 18 slots and keeps indices 0..9.
     */
    public void checkSize(){
        if(nspells+1 >= spells.length){
            Spell[] tmp = new Spell[nspells*2];

            for(int i=0; i<=nspells; i++){
                tmp[i] = spells[i];
            }

            spells = tmp;
        }
    }

    public void addSpell(int lvl){
            checkSize();

            // The pre-increment moves nspells to the new last index before the store.
            spells[++nspells] = new Spell(lvl); /*Adding a random spell to the list*/
    }

   public void addSpell(Spell s){
       if(s==null)
           H.pl("SPELL ERROR TYPE1");

        checkSize();

        spells[++nspells] = s; /*Adding a spell to the list*/

        if(spells[nspells]==null)
            H.pl("SPELL ERROR TYPE2");
    }

    /**
     * Ignores an index outside 0..nspells or an empty slot. Otherwise it shifts later spells down
     * one place, so their indices each drop by one.
     */
    public void removeSpell(int s){
        if(s<0 || s>nspells || spells[s] == null)
            return;

        for(int j=s; j<nspells; j++){
            spells[j] = spells[j+1];
        }

        nspells--;
    }

    /**
     * Turns off only active complete spells. Active fragments keep their flag.
     */
    public void deactivateSpell(){
        for(int i=0; i<=nspells; i++){
            if(spells[i].active==true && spells[i].complete>0){
                spells[i].active=false;
            }
        }
    }

    /**
     * Returns the index of the first active complete spell, or -1 if there is none.
     */
    public int activeSpell(){
        for(int i=0; i<=nspells; i++){
            if(spells[i].active==true && spells[i].complete>0){
                return i;
            }
        }

        return -1;
    }

    public boolean isActiveSpell(){
        for(int i=0; i<=nspells; i++){
            if(spells[i].active==true && spells[i].complete>0){
                return true;
            }
        }

        return false;
    }

    /**
     * Returns "error" when no complete spell is active.
     */
    public String getActiveName(){
        for(int i=0; i<=nspells; i++){
            if(spells[i].active==true && spells[i].complete>0){
                return spells[i].getName();
            }
        }
        return "error";
    }

    public void displayAll(){
            for(int i=0; i<=nspells; i++){
                if(spells[i].active==true)
                    if(spells[i].complete>0)
                        H.p("*");
                    else
                        H.p("+");
                else
                    H.p(" ");

                H.p(i + ": ");
                spells[i].print();
            }
    }

    /**
     * Removes the first spell whose power equals p and clears the slot left free at the end. It
     * returns that spell, or null if no spell has that power.
     */
    public Spell getSpellErase(int p){
        for(int i=0; i<=nspells; i++){
            if(spells[i].power==p){
                Spell ret = spells[i];

                for(int j=i; j<nspells; j++){
                    spells[j] = spells[j+1];
                }

                spells[nspells] = null;
                nspells--;
                return ret;
            }
        }

        return null;
    }

    public boolean isTaken(Spell s){
        for(int i=0; i<=nspells; i++){
            if(spells[i].power==s.power){
                return true;
            }
        }

        return false;
    }

    /**
     * Adds up the power of the active fragments of type t and removes them. The remaining spells
     * are packed, in order, into a new array of the same length. For example, with [A: type 2,
     * active fragment, 300000; B: type 2, inactive; C: type 2, active fragment, 200000] and t = 2,
     * it returns 500000, leaves [B] and sets nspells to 0.
     */
    public int getBonuses(int t){
        boolean done[] = new boolean[nspells+1];
        int rem=0;
        int ret=0;

        for(int i=0; i<=nspells; i++){
            if(spells[i].type==t && spells[i].active && spells[i].complete == 0){
                ret += spells[i].power;
                rem++;

                done[i] = true;
            }else{
                done[i] = false;
            }
        }

        int ctr=0;

        Spell tmp[] = new Spell[spells.length];

        for(int i=0; i<=nspells; i++){
            if(!done[i]){
                tmp[ctr++] = spells[i];
            }
        }

        nspells -= rem;

        spells = tmp;

        return ret;
    }

    /**
     * Writes straight to slot i and leaves nspells unchanged. It therefore fits a list whose
     * nspells was set ahead of time by the second constructor.
     */
    public void addSpell(int i, String s){
            if(i>=0 && i< spells.length)
                spells[i] = new Spell(s); /*Adding a spell to the list*/
            else
                H.pl("ERROR ON SPELL READ");
    }
    
    /**
     * Reports each empty slot within 0..nspells, where every slot should hold a spell.
     */
    public void spellTest(){
        for(int i=0; i<=nspells; i++){
            if(spells[i] == null)
                H.pl("SPELL ERROR! Spell #" + i);
        }
    }
}
