package lanvivan.serverux.arg.monitor;

import lanvivan.common.Robj_interface_HIHsmErrorInfo;
import lanvivan.serverux.data.HIHsmErrorInfo;

/**
 * Reserve or release of LDEVs for an owner; the apply returns it with the result of each LDEV.
 */
public class HIHsmSetAttributeInfoEx extends HIHsmSetAttributeInfo {

	public int ownerID;
	public Robj_interface_HIHsmErrorInfo errorInfo;

	public HIHsmSetAttributeInfoEx(int count) {
		super(count);
		errorInfo = new HIHsmErrorInfo(count);
	}

	public int getCount() {
		return ldev.length;
	}

	public void setOwnerID(int id) {
		ownerID = id;
	}

	public int getOwnerID() {
		return ownerID;
	}

	public Robj_interface_HIHsmErrorInfo getErrorInfo() {
		return errorInfo;
	}
}
