/**
 * Stores artifacts in a growable array and finds them by their ID number (num) with linear scans,
 * because deletions shift later entries down and array positions stop matching IDs. numa is the
 * index of the last used slot, or -1 when empty. idctr is the last ID issued, so newArtifact
 * numbers artifacts 1, 2, 3 and onward. An artifact can be held or unheld and can be flagged lost;
 * available means neither. loadArtifact adds an entry built from a string without touching the
 * counter, which setCtr sets separately.
 */
public class ArtifactList {
    private Artifact[] list;
    private int numa, idctr;
    //hopefully the referencing structure will be unimportant because anything owning an artifact can be found
    //different things will have different referencing structures.

    public ArtifactList()
    {
        list=new Artifact[10];
        numa=-1;
        idctr=0;
    }

    public Artifact newArtifact(Artifact a)
    {
        //adds a new artifact to the list, with a blank holder.
        //the incoming artifact should be from another source and have NO holder
        numa++;
        idctr++;
        // The array doubles when numa steps past its end. With 10 slots, the eleventh artifact
        // makes numa 10 and moves everything into 20 slots.
        if(numa==list.length)
        {
            Artifact[] temp=new Artifact[2*list.length];
            for(int i=0;i<numa;i++)
                temp[i]=list[i];
            list=temp;
        }
        list[numa]=a;
        list[numa].seed=a.seed;
        // The ID comes from idctr after the increment, so the first artifact gets ID 1. The stored
        // object is the caller's own reference.
        list[numa].setID(idctr);
        return list[numa];
    }

    public void assignArtifact(int aid, int si, String sn)
    {
        int q=getArtifactIndex(aid);
        if(q<0)
            return;
        list[q].acquire(si, sn);
        // Assigning also clears the lost flag, so a lost artifact returns once it is given to
        // someone.
        list[q].lost=false;
    }
    public void keepArtifact(int aid)
    {
        //keeps an artifact by clearing its lost flag.
        int q=getArtifactIndex(aid);
        if(q<0)
            return;
        list[q].lost=false;
    }
    public void unassignArtifact(int aid, boolean islost)
    {
        //wipes the artifact's holder and marks whether it is lost.
        int q=getArtifactIndex(aid);
        if(q<0)
            return;
        // lose clears the holder, and islost then decides whether the unheld artifact counts as
        // lost.
        list[q].lose();
        list[q].lost=islost;
    }



    public void deleteArtifact(Artifact a)
    {
        if(a==null||a.num==0)
            return;
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==a.num)
            {
                list[i]=null;
                // Later entries shift down one slot to close the gap, keeping slots 0 to numa
                // filled.
                for(int j=i;j<numa;j++)
                    list[j]=list[j+1];
                numa--;
            }
        }
    }

    public boolean anyAvailable()
    {
        //true if any artifact is neither taken nor lost
        for(int i=0;i<=numa;i++)
            if(list[i]!=null&&!list[i].isTaken()&&!list[i].lost)
                return true;
        return false;

    }

    public boolean isAvailable(int an)
    {
        int ac=getArtifactIndex(an);
        if(ac>=0&&ac<=numa&&list[ac]!=null&&!list[ac].lost)
            return !list[ac].isTaken();
        else
            return false;
    }

    public void eraseArtifact(Artifact a)
    {
        //like deleteArtifact, but also rolls back the ID counter.
        if(a==null||a.num==0)
            return;
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==a.num)
            {
                list[i]=null;
                for(int j=i;j<numa;j++)
                    list[j]=list[j+1];
                numa--;
            }
        }
        // The counter drops by one even when no entry matched. The next newArtifact then issues
        // the current counter value again.
        idctr--;
    }


    public void deleteArtifact(int a)
    {
        // Only IDs from 1 up to the last one issued can match.
        if(a<=0||a>idctr)
            return;
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==a)
            {
                list[i]=null;
                for(int j=i;j<numa;j++)
                    list[j]=list[j+1];
                numa--;
            }
        }
    }

    public void cleanDeadArts(SoldierList sl)  //cleans up artifacts that share souls with dead soldiers
    {
        for(int i=0;i<=numa;i++)
        {
            // seed < -2 is the same test as seed <= -3, which marks a spirit artifact. Setting
            // seed to 0 turns it into an ordinary artifact once the spirit's hp is 0 or below.
            if(list[i]!=null&&list[i].seed<-2)
            {
                // Example: seed -7 gives spirit soldier 4. Once that soldier's hp is 0 or below,
                // the artifact keeps no spirit.
                int sp=-3-list[i].seed;
                if(sl.getSoldier(sp).hp<=0)
                {
                    list[i].seed=0;
                }
            }
        }
    }

    public String getName(int q)
    {
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==q)
            {
                return list[i].aname;
            }
        }
        // An unknown ID yields the text nothing rather than null.
        return "nothing";

    }

    public Artifact getArtifact(int q)
    {
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==q)
            {
                return list[i];
            }
        }
        return null;
    }

    /**
     * Returns the array slot, not the ID. assignArtifact, keepArtifact and unassignArtifact use it
     * to reach the entry.
     */
    public int getArtifactIndex(int q)
    {
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==q)
            {
                return i;
            }
        }
        return -1;
    }

    public boolean exists(int q)
    {
        for(int i=0;i<=numa;i++)
            if(list[i]!=null&&list[i].num==q)
                return true;
        return false;
    }

    public int num()
    {
        return numa;
    }

    public void printHeader()
    {
        H.pl("ID#  ARTIFACT NAME                           COM-MAG-SUB-SP  CURRENT OWNER");
        H.pl("---  ------------                            --------------  -------------");
    }

    public void printArtifact(int q)
    {
        // q is an array index, not an ID. Out-of-range indexes and empty slots print nothing.
        if(q<0||q>numa||list[q]==null)
            return;
        Artifact a=list[q];
        // IDs are right-aligned in three columns: 7 prints two leading spaces, 42 one and 100
        // none.
        if(a.num<=99)
            H.p(" ");
        if(a.num<=9)
            H.p(" ");
        H.p(a.num+"  ");
        H.p(a.aname);
        // Names are padded to 40 characters; longer names are not cut.
        for(int i=a.aname.length();i<40;i++)
            H.p(" ");
        if(a.cb<=9)
            H.p(" ");
        H.p(a.cb+"  ");
        if(a.mb<=9)
            H.p(" ");
        H.p(a.mb+"  ");
        if(a.sb<=9)
            H.p(" ");
        H.p(a.sb);
        // The star marks a spirit artifact.
        if(a.seed<=-3)
            H.p("  *");
        else
            H.p("   ");
        H.pl("   "+a.hname);

    }

    public void printAll()
    {
        printHeader();
        for(int i=0;i<=numa;i++)
        {
            // Only positive IDs print, so entries with a negative num, such as Angelic Icons, are
            // left out.
            if(list[i]!=null&&list[i].num>0)
                printArtifact(i);
        }

    }

    public void printPossessed()
    {
        printHeader();
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&!list[i].lost&&list[i].num>0)
                printArtifact(i);
        }
    }

    public void printInVillageArtifact(SoldierList sl, TeamList tl, Pending p)
    {
        H.pl("All artifacts currently equipped by available soldiers:");
        printHeader();
        for(int i=0;i<=numa;i++)
            if(list[i]!=null&&!list[i].lost&&list[i].holderID!=-1&&sl.isInVillage(list[i].holderID,tl, p))
                printArtifact(i);
    }

    public void printNoOwner()
    {
        printHeader();
        for(int i=0;i<=numa;i++)
            if(!list[i].lost&&list[i].holderID==-1)
                printArtifact(i);
    }

    public void printByID(int q)
    {
        for(int i=0;i<=numa;i++)
        {
            if(list[i]!=null&&list[i].num==q)
                printArtifact(i);
        }
    }

    public int getCtr()
    {
        return idctr;
    }

    /**
     * Grows the array the same way as newArtifact but leaves idctr alone. If the counter is below
     * the largest loaded ID, newArtifact could issue a duplicate ID.
     */
    public void loadArtifact(String file)
    {
        numa++;
        if(numa==list.length)
        {
            Artifact[] temp=new Artifact[2*list.length];
            for(int i=0;i<numa;i++)
                temp[i]=list[i];
            list=temp;
        }
        list[numa]=new Artifact(file);
    }

    public void setCtr(int i)
    {
        idctr=i;
    }

}
