/**
 * Builds random names from Japanese-like syllables and returns calendar and power labels; the
 * class keeps no fields, so every call depends only on its argument and on Math.random. getName is
 * the core: it assembles syllables one at a time from a weighted vowel and a weighted consonant
 * onset, then capitalises the result. ClanName, Name and CountryName each choose a syllable count
 * for it, and Name and CountryName add suffixes and redraw until the text is short enough. Month
 * and numDays map a running month counter to a name and a day count, and the four colour methods
 * each return one of five labels.
 */
public class names {
	public static String ClanName() {
		// The last term floors r*r*3, giving 0, 1 or 2, so clan names have 2 to 5 syllables, with
		// 2 or 3 the most likely.
		int syllables = 2+(int)(Math.random()*2)+(int)(Math.random()*Math.random()*3);
		
		return getName(syllables);
	}
	
	public static String Name() {
		String temp;
		int len;
		do {
			// Each floored r*r*2 term is 0 or 1, so len is 1 to 3; for example, terms of 0 and 0
			// give 1+1+0 = 2.
			len = 1+(1-(int)(Math.random()*Math.random()*2))+(int)(Math.random()*Math.random()*2);
			temp = getName(len);
			
			// About 40% of names take a fixed suffix; in the switch, indexes 0 and 4 give "maru",
			// 1 and 5 give "suke", and 9 to 11 fall to "ko".
			if (Math.random()>.6) {
				switch ((int)(Math.random()*12)) {
				case 0:
				case 4:
					temp+="maru";
					break;
				case 1:
				case 5:
					temp+="suke";
					break;
				case 2:
					temp+="ro";
					break;
				case 3:
					temp+="shi";
					break;
				case 6:
					temp+="mi";
					break;
				case 7:
					temp+="ta";
					break;
				case 8:
					temp+="na";
					break;
				default:
					temp+="ko";
				}
			}
			else if (Math.random()>.3) {
				// Reached about 42% of the time (0.6 × 0.7); getName capitalises its output, so it
				// is lowercased here before it is appended.
				temp+=getName(1).toLowerCase();
			}
		} while (temp.length()>=9);
		return temp;
	}
	
	public static String CountryName() {
		String tnm;
		do {
		// Draws 2 or 3 syllables, then adds " Country" 30% of the time or " City" otherwise.
		tnm = getName(2+(int)(Math.random()*2));
		if (Math.random()>.7) {
			
			tnm+=" Country";
		}
		else {
			tnm+=" City";
		}
		} while(tnm.length()>18);
		
		return tnm;
	}
	
	/**
	 * Needs syllables of at least 1: with 0, cname stays empty and the substring call at the end
	 * throws StringIndexOutOfBoundsException.
	 */
	public static String getName(int syllables) {
		int vowel;
		int cons;
		String cname = new String("");
		String tempsyl;
		for (int i=0;i<syllables;i++) {
			tempsyl = new String("");
			// Nine equally likely indexes weight the vowels: a 3/9, o 2/9, u 2/9, i 1/9, and e 1/9
			// through the default.
			vowel = (int)(Math.random()*9);
			switch (vowel) {
			case 0:
			case 1:
			case 2:
				tempsyl = "a";
				break;
			case 3:
			case 4:
				tempsyl = "o";
				break;
			case 5:
			case 6:
				tempsyl = "u";
				break;
			case 7:
				tempsyl = "i";
				break;
			default:
				tempsyl = "e";
			}
			cons = (int)(Math.random()*60);
			// For a, o or u (index 6 or less), a draw of 47 to 59 is moved down by 10 on the first
			// syllable, and on later ones half the time. For example, 56 with "a" becomes 46 and
			// gives "cha" instead of a bare "a".
			if ((i==0||Math.random()>.5)&&vowel<=6&&cons>46) {
				cons=cons-10;
			}
			// Each vowel has its own table from the 0–59 draw to an onset. Draws that match no
			// case keep the bare vowel, such as 25 for "u" or 59 for "e".
			if (tempsyl.equals("a")||tempsyl.equals("o")) {
				switch (cons) {
				case 0:
				case 1:
				case 2:
				case 55:
				case 56:
				case 57:
				case 58:
					break;
				case 3:
				case 4:
				case 5:
				case 36:
				case 59:
					tempsyl="k"+tempsyl;
					break;
				case 6:
				case 7:
				case 8:
				case 51:
					tempsyl="s"+tempsyl;
					break;
				case 9:
				case 10:
				case 11:
				case 52:
					tempsyl="t"+tempsyl;
					break;
				case 12:
				case 13:
				case 14:
				case 53:
					tempsyl="n"+tempsyl;
					break;
				case 15:
				case 16:
					tempsyl="h"+tempsyl;
					break;
				case 17:
				case 18:
					tempsyl="m"+tempsyl;
					break;
				case 19:
				case 20:
					tempsyl="y"+tempsyl;
					break;
				case 21:
				case 22:
				case 23:
					tempsyl="r"+tempsyl;
					break;
				case 24:
				case 25:
					tempsyl="w"+tempsyl;
					break;
				case 26:
				case 27:
					tempsyl="g"+tempsyl;
					break;
				case 28:
				case 29:
				case 30:
					tempsyl="z"+tempsyl;
					break;
				case 31:
				case 32:
					tempsyl="d"+tempsyl;
					break;
				case 33:
				case 34:
					tempsyl="b"+tempsyl;
					break;
				case 35:
					tempsyl="p"+tempsyl;
					break;
				case 37:
					tempsyl="ky"+tempsyl;
					break;
				case 38:
				case 39:
				case 40:
					tempsyl="sh"+tempsyl;
					break;
				case 41:
				case 42:
				case 43:
				case 54:
					tempsyl="j"+tempsyl;
					break;
				case 44:
				case 45:
				case 46:
					tempsyl="ch"+tempsyl;
					break;
				case 47:
					if(Math.random()>.5) {
						tempsyl="my"+tempsyl;
					}
					else {
						tempsyl="ry"+tempsyl;
					}
					break;
				case 48:
					if (Math.random()>.5) {
						tempsyl="gy"+tempsyl;
					}
					else {
						tempsyl="hy"+tempsyl;
					}
					break;
				case 49:
					if (Math.random()>.5) {
						tempsyl="by"+tempsyl;
					}
					else {
						tempsyl="dy"+tempsyl;
					}
					break;
				case 50:
					if (Math.random()>.5) {
						tempsyl="ny"+tempsyl;
					}
					else {
						tempsyl="py"+tempsyl;
					}
					break;
				default:
					tempsyl=tempsyl;
				}
			}
			else if (tempsyl.equals("u")) {
				switch (cons) {
				case 0:
				case 1:
				case 2:
				case 55:
				case 56:
				case 57:
					break;
				case 3:
				case 4:
				case 5:
				case 54:
				case 58:
					tempsyl="k"+tempsyl;
					break;
				case 6:
				case 7:
				case 8:
				case 24:
				case 53:
				case 59:
					tempsyl="s"+tempsyl;
					break;
				case 9:
				case 10:
				case 11:
				case 18:
				case 36:
				case 52:
					tempsyl="ts"+tempsyl;
					break;
				case 12:
				case 13:
				case 14:
					tempsyl="n"+tempsyl;
					break;
				case 15:
				case 16:
					tempsyl="f"+tempsyl;
					break;
				case 17:
					tempsyl="m"+tempsyl;
					break;
				case 19:
				case 20:
					tempsyl="y"+tempsyl;
					break;
				case 21:
				case 22:
				case 23:
					tempsyl="r"+tempsyl;
					break;
				case 26:
				case 27:
					tempsyl="g"+tempsyl;
					break;
				case 28:
				case 29:
				case 30:
				case 51:
					tempsyl="z"+tempsyl;
					break;
				case 31:
				case 32:
					tempsyl="d"+tempsyl;
					break;
				case 33:
				case 34:
					tempsyl="b"+tempsyl;
					break;
				case 35:
					tempsyl="p"+tempsyl;
					break;
				case 37:
					tempsyl="ky"+tempsyl;
					break;
				case 38:
				case 39:
				case 40:
					tempsyl="sh"+tempsyl;
					break;
				case 41:
				case 42:
				case 43:
					tempsyl="j"+tempsyl;
					break;
				case 44:
				case 45:
				case 46:
					tempsyl="ch"+tempsyl;
					break;
				case 47:
					if(Math.random()>.5) {
						tempsyl="my"+tempsyl;
					}
					else {
						tempsyl="ry"+tempsyl;
					}
					break;
				case 48:
					if (Math.random()>.5) {
						tempsyl="gy"+tempsyl;
					}
					else {
						tempsyl="hy"+tempsyl;
					}
					break;
				case 49:
					if (Math.random()>.5) {
						tempsyl="by"+tempsyl;
					}
					else {
						tempsyl="dy"+tempsyl;
					}
					break;
				case 50:
					if (Math.random()>.5) {
						tempsyl="ny"+tempsyl;
					}
					else {
						tempsyl="py"+tempsyl;
					}
					break;
				default:
					tempsyl=tempsyl;
				}
			}
			else if (tempsyl.equals("i")) {
				switch (cons) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 54:
				case 55:
					break;
				case 4:
				case 5:
				case 6:
				case 7:
				case 56:
				case 57:
					tempsyl="k"+tempsyl;
					break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 58:
					tempsyl="n"+tempsyl;
					break;
				case 12:
				case 13:
				case 14:
				case 15:
					tempsyl="h"+tempsyl;
					break;
				case 16:
				case 17:
				case 18:
				case 19:
					tempsyl="m"+tempsyl;
					break;
				case 20:
				case 21:
				case 22:
				case 23:
					tempsyl="r"+tempsyl;
					break;
				case 24:
				case 25:
				case 26:
				case 27:
					tempsyl="g"+tempsyl;
					break;
				case 28:
				case 29:
				case 30:
				case 31:
					tempsyl="d"+tempsyl;
					break;
				case 32:
				case 33:
				case 34:
				case 35:
					tempsyl="b"+tempsyl;
					break;
				case 36:
				case 37:
					tempsyl="p"+tempsyl;
					break;
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
					tempsyl="sh"+tempsyl;
					break;
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
					tempsyl="j"+tempsyl;
					break;
				case 49:
				case 50:
				case 51:
				case 52:
				case 53:
				case 59:
					tempsyl="ch"+tempsyl;
					break;
				default:
					tempsyl=tempsyl;
				}
			}
			else {
				// It's an e
				switch (cons) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					break;
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 26:
					tempsyl="k"+tempsyl;
					break;
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					tempsyl="n"+tempsyl;
					break;
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
					tempsyl="h"+tempsyl;
					break;
				case 22:
				case 23:
				case 24:
				case 25:
				case 51:
					tempsyl="m"+tempsyl;
					break;
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 52:
					tempsyl="r"+tempsyl;
					break;
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 53:
					tempsyl="g"+tempsyl;
					break;
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 54:
					tempsyl="d"+tempsyl;
					break;
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
					tempsyl="b"+tempsyl;
					break;
				case 47:
				case 48:
				case 49:
				case 50:
					tempsyl="p"+tempsyl;
					break;
				case 55:
				case 56:
				case 57:
				case 58:
					tempsyl="t"+tempsyl;
					break;
				default:
					tempsyl=tempsyl;
				}
			}
			// About one syllable in ten ends in "n".
			if (Math.random()>.9) {
				tempsyl=tempsyl+"n";
			}
			
			cname += tempsyl;
		}
		// Capitalises only the first character of the joined syllables.
		cname = cname.substring(0,1).toUpperCase()+cname.substring(1);
		return cname;
	}
	
	public static String Month(int c) {
		// Counts months from 0 for January; a negative c leaves a negative remainder and falls
		// through to the default label.
		switch (c%12) {
		case 0:
			return "JANUARY";
		case 1:
			return "FEBRUARY";
		case 2:
			return "MARCH";
		case 3:
			return "APRIL";
		case 4:
			return "MAY";
		case 5:
			return "JUNE";
		case 6:
			return "JULY";
		case 7:
			return "AUGUST";
		case 8:
			return "SEPTEMBER";
		case 9:
			return "OCTOBER";
		case 10:
			return "NOVEMBER";
		case 11:
			return "DECEMBER";
		default:
			return "LOVIN' TIME";
		}
	}
	public static int numDays(int c) {
		// Index 1 (February) and negative remainders take the default branch.
		switch (c%12) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 7:
		case 9:
		case 11:
			return 31;
		case 3:
		case 5:
		case 8:
		case 10:
			return 30;
		default:
			// c/12 is the year count, and every fourth year (remainder 3) has 29 days. For
			// example, c=37 gives month 1 and year 3, so 29; c=13 gives year 1, so 28.
			if ((c/12)%4==3) {
				return 29;
			}
			else {
				return 28;
			}
		}
	}
	
	public static String red() {
		// Each of the five labels is equally likely; the default covers index 4. The same holds
		// for the three colour methods below.
		switch ((int)(Math.random()*5)) {
		case 0:
			return "Fire Mastery";
		case 1:
			return "Cursed Soul";
		case 2:
			return "Demonic Touch";
		case 3:
			return "Fiery Blood";
		default:
			return "Pyrokinesis";
		}
	}
	
	public static String green() {
		switch ((int)(Math.random()*5)) {
		case 0:
			return "Forest Mastery";
		case 1:
			return "Animal Friendship";
		case 2:
			return "Animal Shapeshifting";
		case 3:
			return "Treewalking";
		default:
			return "Plant Mastery";
		}
	}
	
	public static String blue() {
		switch ((int)(Math.random()*5)) {
		case 0:
			return "Water Mastery";
		case 1:
			return "Weather Mastery";
		case 2:
			return "Ice Mastery";
		case 3:
			return "Water Body";
		default:
			return "Endless Breath";
		}
	}
	
	public static String white() {
		switch ((int)(Math.random()*5)) {
		case 0:
			return "Divine Touch";
		case 1:
			return "Angel Blood";
		case 2:
			return "Lightning Mastery";
		case 3:
			return "Air Mastery";
		default:
			return "Sunlight Magic";
		}
	}
	
	

}
