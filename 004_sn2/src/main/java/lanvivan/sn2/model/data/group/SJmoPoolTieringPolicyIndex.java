package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <p>
 * Title: SJmoPoolTieringPolicyIndex<br>
 * <p>
 * Description: SAN2 MODEL tiering policy index (policy ID); ordered by policy ID.<br>
 */
public class SJmoPoolTieringPolicyIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = -3570208147615503416L;

	private short sPolicyId = -1;

	public SJmoPoolTieringPolicyIndex() {
		super();
	}

	public short getPolicyId() {
		return sPolicyId;
	}

	public void setPolicyId(short sPolicyId) {
		this.sPolicyId = sPolicyId;
	}

	public int getIndex() {
		return sPolicyId;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(sPolicyId, 4);
	}

	public boolean isNumKey() {
		return true;
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares by policy ID with another policy index, else by the string forms.
	 */
	public int compareTo(Object keyObj) {
		if (isNumKey() && (keyObj instanceof SJmoPoolTieringPolicyIndex) && ((SJmoPoolTieringPolicyIndex) keyObj).isNumKey()) {
			return Integer.compare(sPolicyId, ((SJmoPoolTieringPolicyIndex) keyObj).getPolicyId());
		}
		return toString().compareTo(keyObj.toString());
	}
}
