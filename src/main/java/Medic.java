/**
 * Holds a medic's public int fields, all zero by default, and getPow multiplies mskill by mpower,
 * so either being zero gives zero.
 */
public class Medic
{
  public int status;
  public int id, mskill, mpower, mag, fatigue;


  public Medic()
  {
    status = 0;
    id = 0;   mskill = 0;   mpower = 0;
    mag = 0;
    fatigue = 0;
  }


  public Medic(int stat, int id, int mskill, int mpower, int mag, int fatigue)
  {
    this.status = stat;
    this.id = id;   this.mskill = mskill;   this.mpower = mpower;
    this.mag = mag;
    this.fatigue = fatigue;
  }

  public int getPow()
  {
    return mskill * mpower;
  }

}
