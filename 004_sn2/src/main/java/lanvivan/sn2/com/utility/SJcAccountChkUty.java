package lanvivan.sn2.com.utility;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;

/**
 * Checks and conversions of the values of user groups: names, roles, resource group IDs and
 * bitmaps. A role bitmap is text of '0' and '1', one character a bit.
 */
public class SJcAccountChkUty {

	/** Number of resource groups */
	private static final int RESOURCE_GROUP_NUM = 1024;

	private SJcAccountChkUty() {
	}

	/**
	 * @throws SJcTypeErrorException when the name is null or empty
	 */
	public static void chkGrpName(String grpName) throws SJcException {
		if (!chkEmpty(grpName)) {
			throw new SJcTypeErrorException();
		}
	}

	/**
	 * @throws SJcTypeErrorException when the array or one of the names is null or empty
	 */
	public static void chkRoleName(String[] roleName) throws SJcException {
		if (roleName == null) {
			throw new SJcTypeErrorException();
		}
		for (int i = 0; i < roleName.length; i++) {
			if (!chkEmpty(roleName[i])) {
				throw new SJcTypeErrorException();
			}
		}
	}

	/**
	 * @throws SJcTypeErrorException when the ID is not 0 to 1023
	 */
	public static void chkRsrcGpID(int rsrcGpID) throws SJcException {
		if (rsrcGpID < 0 || RESOURCE_GROUP_NUM <= rsrcGpID) {
			throw new SJcTypeErrorException();
		}
	}

	/**
	 * @return true when the text has content
	 */
	public static boolean chkEmpty(String value) {
		return value != null && value.length() != 0;
	}

	/**
	 * @return true when the array has an element
	 */
	public static boolean chkEmpty(String[] values) {
		return values != null && values.length != 0;
	}

	/**
	 * @throws SJcTypeErrorException when the array is null or has no element
	 */
	public static void chkEmptyException(String[] values) throws SJcException {
		if (!chkEmpty(values)) {
			throw new SJcTypeErrorException();
		}
	}

	/**
	 * @return the elements joined with ",", "null" for null
	 */
	public static String chgArray2Str(String[] values) {
		if (values == null) {
			return "null";
		}
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i != 0) {
				buf.append(",");
			}
			buf.append(values[i]);
		}
		return buf.toString();
	}

	/**
	 * @return bitmap with '1' where either bitmap has '1', as long as the longer one
	 */
	public static String getOrStr(String bitmap1, String bitmap2) {
		String a = (bitmap1 == null) ? "" : bitmap1;
		String b = (bitmap2 == null) ? "" : bitmap2;
		int length = Math.max(a.length(), b.length());
		StringBuilder buf = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			boolean bit = (i < a.length() && a.charAt(i) == '1') || (i < b.length() && b.charAt(i) == '1');
			buf.append(bit ? '1' : '0');
		}
		return buf.toString();
	}

	/**
	 * @return map true where either map is true, as long as the longer one
	 */
	public static boolean[] getOrBool(boolean[] map1, boolean[] map2) {
		boolean[] a = (map1 == null) ? new boolean[0] : map1;
		boolean[] b = (map2 == null) ? new boolean[0] : map2;
		boolean[] result = new boolean[Math.max(a.length, b.length)];
		for (int i = 0; i < result.length; i++) {
			result[i] = (i < a.length && a[i]) || (i < b.length && b[i]);
		}
		return result;
	}
}
