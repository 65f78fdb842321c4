package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <p>
 * Title: SJmoPoolIndex<br>
 * <p>
 * Description: SAN2 MODEL pool index (pool ID); ordered by pool ID.<br>
 */
public class SJmoPoolIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1382209564101582245L;

	private int iPoolId = -1;

	public SJmoPoolIndex() {
		super();
	}

	public int getPoolId() {
		return iPoolId;
	}

	public void setPoolId(int iPoolId) {
		this.iPoolId = iPoolId;
	}

	public int getIndex() {
		return iPoolId;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(iPoolId, 4);
	}

	public boolean isNumKey() {
		return true;
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares by pool ID with another pool index, else by the string forms.
	 */
	public int compareTo(Object keyObj) {
		if (isNumKey() && (keyObj instanceof SJmoPoolIndex) && ((SJmoPoolIndex) keyObj).isNumKey()) {
			return Integer.compare(iPoolId, ((SJmoPoolIndex) keyObj).getPoolId());
		}
		return toString().compareTo(keyObj.toString());
	}
}
