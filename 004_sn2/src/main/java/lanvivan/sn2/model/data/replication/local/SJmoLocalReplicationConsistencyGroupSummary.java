/*
 * Holds one count, the number of local replication consistency groups in use, as a plain
 * serializable value object.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Number of consistency groups of local replication in use.
 */
public class SJmoLocalReplicationConsistencyGroupSummary extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at -1 so that a summary whose count was never set can be told apart from one that
	 * reports zero groups.
	 */
	private int iCtgNum = -1;

	public int getICtgNum() {
		return iCtgNum;
	}

	public void setICtgNum(int iCtgNum) {
		this.iCtgNum = iCtgNum;
	}
}
