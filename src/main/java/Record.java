/**
 * A growable list of integer keys; last is the index of the newest key, -1 when empty, and
 * duplicates are allowed.
 */
public class Record {
  private int[] recs;
  private int last;
  
  public int max;
  
  public Record() {
    //create record of ten or so, it will expand. All records are Integers that
    // are Key IDs
    recs = new int[10];
    last = -1;
    max = 0;
  }
  
  /*
   * addRecord
   */
  
  public void addRecord(int itemID) {
    last++;
    
    if(last >= recs.length) {
      //expand array
      int[] rext = new int[last * 2];
      for(int i = 0; i < last; i++)
        rext[i] = recs[i];
      
      recs = rext;
    }
    
    recs[last] = itemID;
    
  }
  
  /*
   * removeRecord
   * Removes a key from the database
   */
  public void removeRecord(int itemID) {
    //remove an item
    for(int i = 0; i <= last; i++) {
      // Shifts later keys down one place to keep the list contiguous; the key shifted into slot i
      // is checked next, so every copy goes.
      if(recs[i] == itemID) {
        //slip the rest back...
        for(int j = i; j < last; j++)
          recs[j] = recs[j + 1];
        last--;
        i--;
      }
    }
  }
  
  /*
   * isKnown
   * 
   * Checks the database and returns a true/false
   */
  
  public boolean isKnown(int itemID) {
    //find an item
    // Searches newest first; getID likewise returns the highest index holding the key.
    for(int i = last; i >= 0; i--) {
      if(recs[i] == itemID)
        return true;
    }
    return false;
  }
  
  /*
   * getID
   * gets the index that the key is. Usefull for bypassing linear search if
   *  the index of the key is already known to be present. 
   */
  
  public int getID(int key) {
    for(int i = last; i >= 0; i--) {
      if(recs[i] == key)
        return i;
    }
    return -1;
  }
  
  /*
   * getAll
   * returns an integer array of all the KEY's
   */
  
  public int[] getAll() {
    //copy all records
    int[] ret = new int[last + 1];
    // Returns a copy sized to the keys held, an empty array when there are none.
    for(int i = 0; i <= last; i++) {
      ret[i] = recs[i];
    }
    return ret;
  }
  
 
  /*
   * printAll
   * Outputs every KEY and index positions from database
   */
  
  public void printAll() {
    //output every record
    for(int i = 0; i <= last; i++) {
      H.pl(i + ": " + recs[i]);
    }
  }
  

}
