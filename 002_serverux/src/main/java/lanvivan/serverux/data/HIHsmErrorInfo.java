package lanvivan.serverux.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_HIHsmErrorInfo;

/**
 * Result of one HIHSM setting: the part code (0 when every entry succeeded), the error code and
 * the error code of each entry.
 */
public class HIHsmErrorInfo implements Serializable, Robj_interface_HIHsmErrorInfo {

	public int iPartCode;
	public int iErrorCode;
	public int[] iErrorCodes;

	public HIHsmErrorInfo(int count) {
		iErrorCodes = new int[count];
	}

	public int getPartCode() {
		return iPartCode;
	}

	public int getErrorCode() {
		return iErrorCode;
	}

	public int[] getErrorCodes() {
		return iErrorCodes;
	}
}
