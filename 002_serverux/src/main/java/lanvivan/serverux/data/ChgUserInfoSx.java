package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * The change of one user account. -1 in nAuthority, nSLPRno or nAccountFlg and null in the
 * permission strings leave that value unchanged.
 */
public class ChgUserInfoSx implements Serializable {

	public String strUserID;
	public int nAuthority;
	public String strPermission;
	public String strWritePermission;
	public int nSLPRno;
	public int nAccountFlg;

	public ChgUserInfoSx() {
	}
}
