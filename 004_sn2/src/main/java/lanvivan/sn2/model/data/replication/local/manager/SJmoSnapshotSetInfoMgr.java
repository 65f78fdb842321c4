package lanvivan.sn2.model.data.replication.local.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Snapshot groups, found by ID. The list may hold nulls (a list indexed by snapshot group ID).
 */
public class SJmoSnapshotSetInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private SJmoSnapshotSetInfo[] snapshotSetInfoList = new SJmoSnapshotSetInfo[0];

	public SJmoSnapshotSetInfoMgr() {
		super();
	}

	public SJmoSnapshotSetInfoMgr(SJmoSnapshotSetInfo[] snapshotSetInfoList) {
		super();
		setSnapshotSetInfoList(snapshotSetInfoList);
	}

	/**
	 * @return the snapshot group; null when none has the ID
	 */
	public SJmoSnapshotSetInfo getSnapshotSetInfo(int iSnapshotSetId) {
		for (SJmoSnapshotSetInfo info : snapshotSetInfoList) {
			if (null != info && info.getISnapshotSetId() == iSnapshotSetId) {
				return info;
			}
		}
		return null;
	}

	public SJmoSnapshotSetInfo[] getSnapshotSetInfoList() {
		return snapshotSetInfoList;
	}

	public void setSnapshotSetInfoList(SJmoSnapshotSetInfo[] snapshotSetInfoList) {
		this.snapshotSetInfoList = snapshotSetInfoList;
	}
}
