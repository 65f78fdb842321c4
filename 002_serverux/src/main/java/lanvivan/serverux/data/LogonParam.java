/*
 * Carries the start parameters in public fields, each read through a getter of its own. Being
 * Serializable, an instance can be sent as it stands. Every String field stays null and every
 * number 0 until the sender fills it in.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

import lanvivan.common.RCobj_interface_LogonParam;

/** The start parameters that the service processor hands over with CheckRetEx. */
public class LogonParam implements RCobj_interface_LogonParam, Serializable {

	public String strUserID;

	public String strPassword;

	public int iObstacleTimer;

	public int iLockTimer;

	public int iVenderID;

	public String strWritePermission;

	public String strPermission;

	public int iStartMode;

	public int iLang;

	public int iCommandView;

	public int iParamVer;

	public String strStartTab;

	public boolean bHiddenStatus;

	/**
	 * Getter names keep the field prefixes as they stand (getStr, getI, isB).
	 */
	public String getStrUserID() {
		return strUserID;
	}

	public String getStrPassword() {
		return strPassword;
	}

	public int getIObstacleTimer() {
		return iObstacleTimer;
	}

	public int getILockTimer() {
		return iLockTimer;
	}

	public int getIVenderID() {
		return iVenderID;
	}

	public String getStrWritePermission() {
		return strWritePermission;
	}

	public String getStrPermission() {
		return strPermission;
	}

	public int getIStartMode() {
		return iStartMode;
	}

	public int getILang() {
		return iLang;
	}

	public int getICommandView() {
		return iCommandView;
	}

	public int getIParamVer() {
		return iParamVer;
	}

	public String getStrStartTab() {
		return strStartTab;
	}

	/**
	 * Named with "is" rather than "get", as is usual for a boolean getter.
	 */
	public boolean isBHiddenStatus() {
		return bHiddenStatus;
	}
}
