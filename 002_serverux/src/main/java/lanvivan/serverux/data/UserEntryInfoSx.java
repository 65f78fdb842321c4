package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One user account: name, storage partition, whether the account is enabled (nAccountFlg 1) and
 * its read and write permissions per function.
 */
public class UserEntryInfoSx implements Serializable {
	public String strUserID;
	public int nSLPRno;
	public int nAccountFlg;
	public String strPermission;
	public String strWritePermission;

	public String getStrUserID() {
		return strUserID;
	}

	public int getNSLPRno() {
		return nSLPRno;
	}

	public int getNAccountFlg() {
		return nAccountFlg;
	}

	public String getStrPermission() {
		return strPermission;
	}

	public String getStrWritePermission() {
		return strWritePermission;
	}
}
