package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Snapshot group: its ID and name.
 */
public class SJmoSnapshotSetInfo extends SJmoSnapshotSetIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private String strSnapshotSetName = "";

	public SJmoSnapshotSetInfo() {
		super();
	}

	/**
	 * The protocol's snapshot group name holds no fields: the ID and name stay unset.
	 */
	public SJmoSnapshotSetInfo(MRCFgetSnapshotSetName rmiData) {
		super();
	}

	public SJmoSnapshotSetInfo(int iSnapshotSetId, String strSnapshotSetName) {
		super();
		setISnapshotSetId(iSnapshotSetId);
		setStrSnapshotSetName(strSnapshotSetName);
	}

	public String getStrSnapshotSetName() {
		return strSnapshotSetName;
	}

	public void setStrSnapshotSetName(String strSnapshotSetName) {
		this.strSnapshotSetName = strSnapshotSetName;
	}
}
