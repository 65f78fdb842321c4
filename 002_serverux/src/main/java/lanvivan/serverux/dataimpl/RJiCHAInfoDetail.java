/*
 * Holds one channel adapter's details as public fields, with a getter for each. Every getter
 * returns its field itself; the mode bit array is handed out as is, so changes through it reach
 * this object.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;

/**
 * Detail of one channel adapter: where it sits, its name, package type and mode.
 */
public class RJiCHAInfoDetail implements Serializable, Robj_interface_RJiCHAInfoDetail {

	public short sCHAClusterNumber;
	public short sCHANumber;
	public String strCHADisplayName;
	public byte byCHAPackageType;
	public byte byCHAMode;
	/**
	 * No array is assigned here, so this field and getByCHAModeBit stay null until set.
	 */
	public byte[] byCHAModeBit;

	public RJiCHAInfoDetail() {
	}

	public short getSCHAClusterNumber() {
		return sCHAClusterNumber;
	}

	public short getSCHANumber() {
		return sCHANumber;
	}

	public String getStrCHADisplayName() {
		return strCHADisplayName;
	}

	public byte getByCHAPackageType() {
		return byCHAPackageType;
	}

	public byte getByCHAMode() {
		return byCHAMode;
	}

	public byte[] getByCHAModeBit() {
		return byCHAModeBit;
	}
}
