/**
 * Counts how many of each tool every necromancer holds, in a grid rec whose rows follow necid
 * order and whose columns are tool ids. necn and tooln are last used indices, so -1 means none;
 * addNecro and addUndead grow rows and columns by doubling. The counting and lookup methods find a
 * row by scanning necid, and getData writes the counts as space-separated text that the string
 * constructor reads back in the same order.
 */
public class ToolRecord {
	public int rec[][];//[necromancer index][tool id]
	public int necid[];
	public int necn;
	public int tooln;
	public ToolRecord(){
		rec = new int[10][10];
		necn = -1;
		tooln = -1;
		necid = new int[10];
	}
	public void addNecro(int n){
		necn++;
		if(necn >= necid.length){
			// Growth example: the 11th necromancer makes necn 10, so 20 rows are made; existing
			// rows are moved over by reference, keeping their width.
			int[][] temp1 = new int[2*necn][rec[0].length];
			int[] temp2 = new int[2*necn];
			for(int i = 0; i < necn; i++){
				temp1[i] = rec[i];
				temp2[i] = necid[i];
			}
			rec = temp1;
			necid = temp2;
		}
		necid[necn] = n;
	}
	public void addUndead(){
		tooln++;
		if(tooln >= rec[0].length){
			// Only the columns grow, to 2*tooln, with counts copied for every necromancer row
			// 0..necn.
			int[][] temp1 = new int[rec.length][2*tooln];
			for(int i = 0; i <= necn; i++){
				for(int j = 0; j < tooln; j++){
					temp1[i][j] = rec[i][j];
				}
			}
			rec = temp1;
		}
	}
	public void addTool(int n, int t){
		for(int i = 0; i <= necn; i++){
			// There is no break, so if an ID appears in more than one row, every matching row is
			// incremented.
			if(necid[i] == n){
				rec[i][t]++;
			}
		}
	}
	public void addTools(int n, int t, int nts){
		for(int i = 0; i <= necn; i++){
			if(necid[i] == n){
				rec[i][t] += nts;
			}
		}
	}
	public int getTotalTools(int s){
		for(int i = 0; i <= necn; i++){
			if(necid[i] == s){
				int ret = 0;
				for(int j = 0; j <= tooln; j++){
					ret += rec[i][j];
				}
				return ret;
			}
		}
		return 0;
	}
	public int useTool(int num){//get the id of a random tool a particular necromancer has, then remove it from their list
		int n = -1;
		for(int i = 0; i <= necn; i++){
			if(necid[i] == num){
				n = i;
			}
		}
		if(n == -1) return -1;
		
		int ctr = 0;
		for(int i = 0; i <= tooln; i++){
			ctr += rec[n][i];
		}
		if(ctr == 0) return -1;
		
		// Weighted pick over the counts: with row {2, 0, 3} the total is 5; a draw of 3 goes
		// 3-2=1, 1-0=1, 1-3=-2, so tool 2 is taken.
		ctr = (int)(Math.random()*ctr);
		for(int i = 0; i <= tooln; i++){
			ctr -= rec[n][i];
			if(ctr < 0){
				rec[n][i]--;
				return i;
			}
		}
		return -1;
	}
	public String getData(){//get data for toolrecs
		// Layout: necn, tooln, the necn+1 IDs, then counts row by row, each followed by a space.
		String ret = necn + " " + tooln + " ";
		for(int i = 0; i <= necn; i++){
			ret += necid[i] + " ";
		}
		for(int i = 0; i <= necn; i++){
			for(int j = 0; j <= tooln; j++){
				ret += rec[i][j] + " ";
			}
		}
		return ret;
	}
	public ToolRecord(String data){
		//load in the toolrecord data from a piece of string
		String number = "";
		int ctr = 0;
		while(Num.isNum(data.charAt(ctr))){
			number = number + data.charAt(ctr);
			ctr++;
		}
		necn = Num.toInt(number);
		number = "";
		ctr++;
		while(Num.isNum(data.charAt(ctr))){
			number = number + data.charAt(ctr);
			ctr++;
		}
		tooln = Num.toInt(number);
		// Arrays get 9 spare rows and columns beyond the saved counts so later additions have
		// room.
		necid = new int[necn+10];
		rec = new int[necn+10][tooln+10];
		for(int i = 0; i <= necn; i++){
			number = "";
			ctr++;
			while(Num.isNum(data.charAt(ctr))){
				number = number + data.charAt(ctr);
				ctr++;
			}
			necid[i] = Num.toInt(number);
		}
		for(int i = 0; i <= necn; i++){
			for(int j = 0; j <= tooln; j++){
				number = "";
				ctr++;
				while(Num.isNum(data.charAt(ctr))){
					number = number + data.charAt(ctr);
					ctr++;
				}
				rec[i][j] = Num.toInt(number);
			}
		}
	}
}
