package lanvivan.serverux.data;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** String helpers of the protocol classes. */
public class StringControl {

	/** The WWN bytes as upper-case hex digits, two per byte. */
	public static String getLineFromWWN(byte[] byWWN) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < byWWN.length; i++) {
			sb.append(Character.toUpperCase(Character.forDigit((byWWN[i] >> 4) & 0xF, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(byWWN[i] & 0xF, 16)));
		}
		return sb.toString();
	}

	/** The stack trace of e as text. */
	public static String getErrStack(Throwable e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/** The strings of strArray that are not in strWeedOut, in their order; null for a null array. */
	public static String[] weedOutStringArray(String[] strArray, String[] strWeedOut) {
		if (strArray == null) {
			return null;
		}
		List<String> weedOut = strWeedOut == null ? new ArrayList<String>() : Arrays.asList(strWeedOut);
		List<String> ret = new ArrayList<String>();
		for (int i = 0; i < strArray.length; i++) {
			if (!weedOut.contains(strArray[i])) {
				ret.add(strArray[i]);
			}
		}
		return ret.toArray(new String[ret.size()]);
	}
}
