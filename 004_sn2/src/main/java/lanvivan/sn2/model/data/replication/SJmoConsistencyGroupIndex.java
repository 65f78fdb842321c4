/*
 * Identifies a consistency group by number, which getIndex and getICtgId both return. The key and
 * toString give the number as four hexadecimal digits, such as "0010" for group 16.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * Consistency group index. Its key is the group number as four hexadecimal digits.
 */
public class SJmoConsistencyGroupIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private int iCtgId = -1;

	public SJmoConsistencyGroupIndex() {
		super();
	}

	public int getIndex() {
		return iCtgId;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(iCtgId, 4);
	}

	public String toString() {
		return getIndexKey();
	}

	public int compareTo(Object keyObj) {
		// Against another group the numbers are compared directly. Any other object is compared by
		// its string form, and a null argument throws NullPointerException from toString.
		if (keyObj instanceof SJmoConsistencyGroupIndex) {
			return Integer.compare(iCtgId, ((SJmoConsistencyGroupIndex) keyObj).getICtgId());
		}
		return toString().compareTo(keyObj.toString());
	}

	public int getICtgId() {
		return iCtgId;
	}

	public void setICtgId(int iCtgId) {
		this.iCtgId = iCtgId;
	}
}
