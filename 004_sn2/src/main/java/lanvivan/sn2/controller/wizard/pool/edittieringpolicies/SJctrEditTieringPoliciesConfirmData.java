/*
 * Serializable carrier that passes the edited policies and the per-policy volume counts from the
 * edit page to the confirm step. Each getter returns the stored reference unchanged.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

public class SJctrEditTieringPoliciesConfirmData implements Serializable {

	private static final long serialVersionUID = -3529580190222938383L;
	private List<SJmoPoolTieringPolicy> tierPolicyInfoList = null;
	/**
	 * createConfirmData fills this with a one-element list. Its map goes from policy id to the
	 * number of relation entries counted for that policy.
	 */
	private List<Map<Short, Integer>> vvolNumMapList = null;

	public List<SJmoPoolTieringPolicy> getTierPolicyInfo() {
		return tierPolicyInfoList;
	}

	public void setTierPolicyInfo(List<SJmoPoolTieringPolicy> tierPolicyInfoList) {
		this.tierPolicyInfoList = tierPolicyInfoList;
	}

	public List<Map<Short, Integer>> getVVolNumData() {
		return vvolNumMapList;
	}

	public void setVVolNumData(List<Map<Short, Integer>> vvolNumMapList) {
		this.vvolNumMapList = vvolNumMapList;
	}

}
