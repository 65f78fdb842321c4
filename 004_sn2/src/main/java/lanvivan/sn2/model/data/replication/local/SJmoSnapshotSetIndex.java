/*
 * Identifies a snapshot group by its integer ID. It gives both a numeric index and a string key
 * built by SJmoUtility.itoh, and both toString and the ordering are based on that key.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * Snapshot group index. Its key is the snapshot group ID as four hexadecimal digits.
 */
public class SJmoSnapshotSetIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays at -1 until set, and -1 is passed to itoh unchanged when a key is asked for before
	 * then.
	 */
	private int iSnapshotSetId = -1;

	public SJmoSnapshotSetIndex() {
		super();
	}

	public int getIndex() {
		return iSnapshotSetId;
	}

	public String getIndexKey() {
		// The width argument 4 is given to itoh. toString returns this same string, so the
		// fallback comparison below works on it.
		return SJmoUtility.itoh(iSnapshotSetId, 4);
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Two snapshot group indexes compare by their numeric IDs, so IDs 9 and 16 always give -1
	 * whatever their string forms look like.
	 */
	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoSnapshotSetIndex) {
			return Integer.compare(iSnapshotSetId, ((SJmoSnapshotSetIndex) keyObj).getISnapshotSetId());
		}
		// Any other object is compared as the string form of this key against its own toString. A
		// null argument fails the instanceof test and then throws NullPointerException here.
		return toString().compareTo(keyObj.toString());
	}

	public int getISnapshotSetId() {
		return iSnapshotSetId;
	}

	public void setISnapshotSetId(int iSnapshotSetId) {
		this.iSnapshotSetId = iSnapshotSetId;
	}
}
