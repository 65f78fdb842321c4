/*
 * Identifies a mirror by journal group and mirror number. The key is four hexadecimal digits of
 * the group followed by two of the mirror, so group 1, mirror 2 gives "000102".
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * Mirror index (journal group, mirror). Its key is the journal group and the mirror number in hexadecimal.
 */
public class SJmoMirrorIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private int iJnlGroupId = -1;

	private int iMirrorId = -1;

	public SJmoMirrorIndex() {
		super();
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(iJnlGroupId, 4) + SJmoUtility.itoh(iMirrorId, 2);
	}

	public String toString() {
		return getIndexKey();
	}

	public int compareTo(Object keyObj) {
		// Unlike the other indexes, this always compares the string forms, so ordering is by
		// journal group first and then by mirror, as long as both values fit their digit widths.
		return toString().compareTo(keyObj.toString());
	}

	public int getIJnlGroupId() {
		return iJnlGroupId;
	}

	public void setIJnlGroupId(int iJnlGroupId) {
		this.iJnlGroupId = iJnlGroupId;
	}

	public int getIMirrorId() {
		return iMirrorId;
	}

	public void setIMirrorId(int iMirrorId) {
		this.iMirrorId = iMirrorId;
	}
}
