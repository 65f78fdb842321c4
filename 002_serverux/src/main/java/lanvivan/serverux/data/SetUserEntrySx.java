package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Adds one user account with its password, authority, storage partition and permissions.
 */
public class SetUserEntrySx implements Serializable {
	public UserPassword UserPasswd;
	public int nAuthority;
	public int nSLPRno;
	public int nAccountFlg;
	public String strPermission;
	public String strWritePermission;
}
