/**
 * Stores war missions in a slot array where the index is the internal ID and null marks a free
 * slot, while each mission also carries a visible number vnum taken from the counter vn.
 * addMission fills the first null slot or doubles the array; getID and getMissionByVisible map
 * visible numbers back to slots, and getAllAttacks and getAttacks filter on the vcode, target and
 * tcode fields. getAllData writes vn, the array length and a flag plus six fields per slot, which
 * the string constructor parses back in the same order.
 */
public class WarList {
	public WarMission[] wmis;
	public int vn;//visible id number counter thing
	public WarList(){
		wmis = new WarMission[10];
		vn = 0;
	}
	public int addMission(int t, int o, int tc, int vc, int tar){
		// vn rises before use, so the first mission gets 1 and numbers are not reused after
		// deletions.
		vn++;
		//find a spot for it
		int q = 0;
		while(true){
			while(wmis[q] != null){
				// When the last slot is occupied the array doubles before q moves on: a full array
				// of 10 grows to 20 at q = 9, and q = 10 is then free.
				if(q >= wmis.length-1){
					WarMission[] temp = new WarMission[2*wmis.length];
					for(int i = 0; i <= q; i++){
						temp[i] = wmis[i];
					}
					wmis = temp;
				}
				q++;
			}
			break;
		}
		wmis[q] = new WarMission(t,o,tc,vc,tar,vn);
		// Returns the slot index, not the visible number.
		return q;
	}
	public void deleteMission(int q){
		// Out-of-range slot numbers are ignored.
		if(q >= wmis.length || q < 0) return;
		wmis[q] = null;
	}
	public WarMission getMission(int mnum){
		if(mnum < 0 || mnum >= wmis.length) return null;
		return wmis[mnum];
	}
	public WarMission getMissionByVisible(int v){
		for(int i = 0; i < wmis.length; i++){
			if(wmis[i] != null && wmis[i].vnum == v)
				return wmis[i];
		}
		return null;
	}
	public int getID(int v){
		for(int i = 0; i < wmis.length; i++){
			if(wmis[i] != null && wmis[i].vnum == v)
				return i;
		}
		return -1;
	}
	public int[] getAllAttacks(){//returns all player created missions for players to accept/dismiss
		int ctr = 0;
		for(int i = 0; i < wmis.length; i++){
			if(wmis[i] != null && wmis[i].vcode >= 0 && wmis[i].target < 0 && wmis[i].tcode >= 0)//not a strike team; visible; no target; targeted
				ctr++;
		}
		int[] ret = new int[ctr];
		ctr = 0;
		for(int i = 0; i < wmis.length; i++){
			if(wmis[i] != null && wmis[i].vcode >= 0 && wmis[i].target < 0 && wmis[i].tcode >= 0){//not a strike team; visible; no target; targeted
				ret[ctr++] = wmis[i].vnum;
			}
		}
		return ret;
	}
	public int[] getAttacks(int riv){//gets all attacks on a given river
		int ctr = 0;
		for(int i = 0; i < wmis.length; i++){
			// A river riv is encoded as vcode -1-riv, so river 0 matches -1 and river 2 matches
			// -3; the target must also be negative.
			if(wmis[i] != null && wmis[i].vcode == -1-riv && wmis[i].target < 0)
				ctr++;
		}
		int[] ret = new int[ctr];
		ctr = 0;
		for(int i = 0; i < wmis.length; i++){
			if(wmis[i] != null && wmis[i].vcode == -1-riv && wmis[i].target < 0){
				ret[ctr++] = wmis[i].vnum;
			}
		}
		return ret;
	}
	public String getAllData(){
		String ret = vn + " " + wmis.length + " ";
		for(int i = 0; i < wmis.length; i++){
			// An empty slot writes "0 "; a filled one writes "1 " and the six fields in
			// constructor order.
			if(wmis[i] == null) ret+= "0 ";
			else ret += "1 " + wmis[i].tactics + " " + wmis[i].orders + " " + wmis[i].tcode + " " + wmis[i].vcode + " " + wmis[i].target + " " + wmis[i].vnum + " ";
		}
		return ret;
	}
	public WarList(String file){
		//load in the war mission data from a piece of string
		String number = "";
		int ctr = 0;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		vn = Num.toInt(number);
		number = "";
		ctr++;
		while(Num.isNum(file.charAt(ctr))){
			number = number + file.charAt(ctr);
			ctr++;
		}
		int total = Num.toInt(number);
		// The array takes exactly the saved length, so every mission returns to its old slot
		// index.
		wmis = new WarMission[total];
		for(int i = 0; i < total; i++){
			//is it null or is it an actual mission
			ctr++;
			if(file.charAt(ctr) == '1'){
				// Steps past the flag character, then the next increment skips its separator
				// before the first field.
				ctr++;
				number = "";
				ctr++;
				while(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
					ctr++;
				}
				int n1 = Num.toInt(number);
				number = "";
				ctr++;
				while(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
					ctr++;
				}
				int n2 = Num.toInt(number);
				number = "";
				ctr++;
				while(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
					ctr++;
				}
				int n3 = Num.toInt(number);
				number = "";
				ctr++;
				while(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
					ctr++;
				}
				int n4 = Num.toInt(number);
				number = "";
				ctr++;
				while(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
					ctr++;
				}
				int n5 = Num.toInt(number);
				number = "";
				ctr++;
				while(Num.isNum(file.charAt(ctr))){
					number = number + file.charAt(ctr);
					ctr++;
				}
				int n6 = Num.toInt(number);
				wmis[i] = new WarMission(n1,n2,n3,n4,n5,n6);
			}
			else{
				//empty slot, skip the separator
				ctr++;
			}
		}
	}
}
