/*
 * Holds the storage system's snapshot groups as an array of SJmoTiSnapshotPair. It is filled only
 * through the setter.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Snapshot groups of the storage system with their pairs' primary volumes.
 */
public class SJmoTiSnapshotPairList extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty by default, so readers get a zero-length array rather than null.
	 */
	private SJmoTiSnapshotPair[] snapshotPair = new SJmoTiSnapshotPair[0];

	public SJmoTiSnapshotPair[] getSnapshotPair() {
		return snapshotPair;
	}

	/**
	 * Keeps the caller's array reference, so later changes to that array show up here.
	 */
	public void setSnapshotPair(SJmoTiSnapshotPair[] snapshotPair) {
		this.snapshotPair = snapshotPair;
	}
}
