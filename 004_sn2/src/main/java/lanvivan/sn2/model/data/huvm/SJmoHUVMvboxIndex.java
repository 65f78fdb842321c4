package lanvivan.sn2.model.data.huvm;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * Virtual storage machine (virtual box) index; 0 is the storage system itself. Its key is the ID as four
 * hexadecimal digits.
 */
public class SJmoHUVMvboxIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private int iVboxId = 0;

	public SJmoHUVMvboxIndex() {
		super();
	}

	public int getIndex() {
		return iVboxId;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(iVboxId, 4);
	}

	public String toString() {
		return getIndexKey();
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoHUVMvboxIndex) {
			return Integer.compare(iVboxId, ((SJmoHUVMvboxIndex) keyObj).getIVboxId());
		}
		return toString().compareTo(keyObj.toString());
	}

	public int getIVboxId() {
		return iVboxId;
	}

	public void setIVboxId(int iVboxId) {
		this.iVboxId = iVboxId;
	}
}
