public class Num{

    public static int toInt(String s){
	// -999 is returned for null, empty or non-digit input, so a real -999 cannot be told apart
	// from a failure. A leading '-' negates the result.
	if(s==null || s.length()==0) return -999;
	boolean neg=false;
	if(s.charAt(0)=='-'){
	    neg=true;
	    s=s.substring(1);
	}
	int ctr=1;
	int ret=0;
	for(int i=s.length()-1;i>=0;i--){
	    ret+=(s.charAt(i)-48)*ctr;
	    ctr*=10;
	    if(s.charAt(i)-48<0 || s.charAt(i)-48>9) return -999;
	}
	if(neg) ret*=-1;
	return ret;
    }

    /**
     * Also accepts '-' and '.', so digit scanners built on this take signs and decimal points into
     * the number.
     */
    public static boolean isNum(char c){
	if(c>='0' && c<='9') return true;
	if(c=='-' || c=='.') return true;
	return false;
    }

    public static int countBlank(String s){
	int n=0;
	for(int i=0;i<s.length();i++){
	    if(s.charAt(i)==' ') n++;
	}
	return n;
    }

    // Writes a double in plain digits, never in exponent form, which toDouble could not read.
    public static String str(double d){
	return java.math.BigDecimal.valueOf(d).toPlainString();
    }

    public static double toDouble(String s){
	boolean neg=false;
	double ret=0;
	if(s.charAt(0)=='-'){
	    neg=true;
	    s=s.substring(1);
	}
	String num="";
	String dec="";
	int i=0;
	// Splits at the first '.', e.g. "-3.25" becomes 3 and 25, read as 3.25 and negated to -3.25.
	while(i<s.length() && s.charAt(i)!='.'){
	    num+=s.charAt(i);
	    i++;
	}
	i++;
	while(i<s.length()){
	    dec+=s.charAt(i);
	    i++;
	}
	// Read as one decimal, so the result is exactly the double that was written.
	ret=Double.parseDouble(num+"."+dec);
	if(neg) ret*=-1;
	return ret;
    }

    public static double decOnly(String s){
	double ret=0;
	double ctr=1;
	for(int i=0;i<s.length();i++){
	    ctr*=10;
	    ret+=(double)(s.charAt(i)-48)/ctr;
	}
	return ret;
    }

}
