/*
 * Holds the journal groups in an array and finds one by its number with a linear scan. The array
 * starts empty, and the constructor or setter replaces it by reference.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * Journal groups, found by journal group number.
 */
public class SJmoUniversalReplicatorJnlGrpMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoUniversalReplicatorJnlGrp[] jnlGroupList = new SJmoUniversalReplicatorJnlGrp[0];

	public SJmoUniversalReplicatorJnlGrpMgr() {
		super();
	}

	public SJmoUniversalReplicatorJnlGrpMgr(SJmoUniversalReplicatorJnlGrp[] jnlGroupList) {
		super();
		setJnlGroupList(jnlGroupList);
	}

	/**
	 * @return the journal group; null when none has the number
	 */
	public SJmoUniversalReplicatorJnlGrp getJnlGroup(int iJnlGroupId) {
		// Returns the first match in array order, so entries after a duplicated number are never
		// found; null slots are skipped. Looking up 5 among groups 1, 2 and 3 falls through to
		// null.
		for (SJmoUniversalReplicatorJnlGrp jnlGroup : jnlGroupList) {
			if (null != jnlGroup && jnlGroup.getIJnlGroupId() == iJnlGroupId) {
				return jnlGroup;
			}
		}
		return null;
	}

	public SJmoUniversalReplicatorJnlGrp[] getJnlGroupList() {
		return jnlGroupList;
	}

	public void setJnlGroupList(SJmoUniversalReplicatorJnlGrp[] jnlGroupList) {
		this.jnlGroupList = jnlGroupList;
	}
}
