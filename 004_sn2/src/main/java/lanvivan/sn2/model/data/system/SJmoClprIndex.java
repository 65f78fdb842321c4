package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <p>
 * Title: SJmoClprIndex<br>
 * <p>
 * Description: SAN2 MODEL cache partition (CLPR) index; ordered by CLPR number.<br>
 */
public class SJmoClprIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = -3949113507428601740L;

	private short sClpr = -1;

	public SJmoClprIndex() {
		super();
	}

	public short getSClpr() {
		return sClpr;
	}

	public void setSClpr(short sClpr) {
		this.sClpr = sClpr;
	}

	public int getIndex() {
		return sClpr;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(sClpr, 4);
	}

	public boolean isNumKey() {
		return true;
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares by CLPR number with another CLPR index, else by the string forms.
	 */
	public int compareTo(Object keyObj) {
		if (isNumKey() && (keyObj instanceof SJmoClprIndex) && ((SJmoClprIndex) keyObj).isNumKey()) {
			return Integer.compare(sClpr, ((SJmoClprIndex) keyObj).getSClpr());
		}
		return toString().compareTo(keyObj.toString());
	}
}
