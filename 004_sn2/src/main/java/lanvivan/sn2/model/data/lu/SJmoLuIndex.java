/*
 * Identifies an LU by port, host group and LUN. Its key is the host group key plus the LUN as four
 * hexadecimal digits, so LUN 1 appends "0001".
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.SJmoUtility;

/**
 * LU index (port, host group, LUN).
 */
public class SJmoLuIndex extends SJmoHostGroupIndex {

	private static final long serialVersionUID = 1L;

	private int iLUN = -1;

	public SJmoLuIndex() {
		super();
	}

	public String getIndexKey() {
		return super.getIndexKey() + SJmoUtility.itoh(iLUN, 4);
	}

	public int getILUN() {
		return iLUN;
	}

	public void setILUN(int iLUN) {
		this.iLUN = iLUN;
	}
}
