package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;

/**
 * Session of a user logged in through the management server (combination mode): the values that
 * replace the logon parameters, and the user information the server hands on.
 */
public class HDvMSessionObjectEx implements Serializable {

	public String strUserID;
	public String strPassword;
	public int iLang;
	public int iStartMode;
	public String strPermission;
	public String strWritePermission;
	public String strStartTab;
	public String[] strIMG;
	public String strHDvMUserName;
	public String strGlblSessionID;
	public int iConnectionID;
	/** Keys RSDJAVAUR, PRDR, RSDJAVAMD, RSDJAVASE and HDVMTOKEN, values String. */
	public HashMap mapHDvMUserInfo;
	public BitSet btResourceID;

	public HDvMSessionObjectEx() {
	}

	public String getStrUserID() {
		return strUserID;
	}

	public String getStrPassword() {
		return strPassword;
	}

	public int getILang() {
		return iLang;
	}

	public int getIStartMode() {
		return iStartMode;
	}

	public String getStrPermission() {
		return strPermission;
	}

	public String getStrWritePermission() {
		return strWritePermission;
	}

	public String getStrStartTab() {
		return strStartTab;
	}

	public String getStrHDvMUserName() {
		return strHDvMUserName;
	}

	public String getStrGlblSessionID() {
		return strGlblSessionID;
	}

	public int getIConnectionID() {
		return iConnectionID;
	}

	public HashMap getMapHDvMUserInfo() {
		return mapHDvMUserInfo;
	}

	public BitSet getBtResourceID() {
		return btResourceID;
	}
}
