/*
 * Identifies a quorum disk by ID, which getIndex and getIQuorumDiskID both return. The key and
 * toString give the ID as two hexadecimal digits, so ID 5 gives "05".
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * Quorum disk index. Its key is the quorum disk ID as two hexadecimal digits.
 */
public class SJmoQuorumDiskIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private int iQuorumDiskID = -1;

	public SJmoQuorumDiskIndex() {
		super();
	}

	public int getIndex() {
		return iQuorumDiskID;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(iQuorumDiskID, 2);
	}

	public String toString() {
		return getIndexKey();
	}

	public int compareTo(Object keyObj) {
		// Two quorum disk indexes compare by ID number. Any other object is compared through both
		// string forms, and null throws NullPointerException.
		if (keyObj instanceof SJmoQuorumDiskIndex) {
			return Integer.compare(iQuorumDiskID, ((SJmoQuorumDiskIndex) keyObj).getIQuorumDiskID());
		}
		return toString().compareTo(keyObj.toString());
	}

	public int getIQuorumDiskID() {
		return iQuorumDiskID;
	}

	public void setIQuorumDiskID(int iQuorumDiskID) {
		this.iQuorumDiskID = iQuorumDiskID;
	}
}
