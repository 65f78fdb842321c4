package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Snapshot group and the primary volumes (with mirror units) of its pairs.
 */
public class SJmoTiSnapshotPair extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private long snapshotID = -1;

	private SJmoTiPvolMu[] pvolMu = new SJmoTiPvolMu[0];

	public SJmoTiSnapshotPair() {
		super();
	}

	/**
	 * The protocol's snapshot pair holds no fields: the group and volumes stay unset.
	 */
	public SJmoTiSnapshotPair(MRCFgetTiSnapshotPair rmiData) {
		super();
	}

	public SJmoTiSnapshotPair(long snapshotID, SJmoTiPvolMu[] pvolMu) {
		super();
		setSnapshotID(snapshotID);
		setPvolMu(pvolMu);
	}

	public long getSnapshotID() {
		return snapshotID;
	}

	public void setSnapshotID(long snapshotID) {
		this.snapshotID = snapshotID;
	}

	public SJmoTiPvolMu[] getPvolMu() {
		return pvolMu;
	}

	public void setPvolMu(SJmoTiPvolMu[] pvolMu) {
		this.pvolMu = pvolMu;
	}
}
