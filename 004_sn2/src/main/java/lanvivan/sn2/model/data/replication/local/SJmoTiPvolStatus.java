/*
 * Holds the snapshot primary volumes of a storage system as an array of SJmoTiPvolInfo. The array
 * is built from the protocol data by SJmoReplicationUtility.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolStatus;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;

/**
 * Snapshot (TI) primary volumes of the storage system.
 */
public class SJmoTiPvolStatus extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, not null, so a status object that was never filled in can be looped over.
	 */
	private SJmoTiPvolInfo[] tiPvolInfo = new SJmoTiPvolInfo[0];

	public SJmoTiPvolStatus() {
		super();
	}

	public SJmoTiPvolStatus(MRCFgetTiPvolStatus rmiData) {
		super();
		// The whole conversion, including how entries of rmiData.tiPvolInfo are mapped, is handed
		// to makeTiPVolInfoList.
		setTiPvolInfo(SJmoReplicationUtility.makeTiPVolInfoList(rmiData.tiPvolInfo));
	}

	public SJmoTiPvolInfo[] getTiPvolInfo() {
		return tiPvolInfo;
	}

	/**
	 * Stores the given array as it is, and null is accepted.
	 */
	public void setTiPvolInfo(SJmoTiPvolInfo[] tiPvolInfo) {
		this.tiPvolInfo = tiPvolInfo;
	}
}
