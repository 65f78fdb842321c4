package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Snapshot (TI) primary volume with a mirror unit number; in a snapshot group (SJmoTiSnapshotPair) also
 * the secondary volume and the status of its pair.
 */
public class SJmoTiPvolMu extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private short mu = -1;

	/** Secondary volume of the pair (not valid: none) */
	private SJmoLdevIndex sVolIndex = new SJmoLdevIndex();

	/** Status of the pair (-1: not read) */
	private short sPairStatus = -1;

	public SJmoTiPvolMu() {
		super();
	}

	public SJmoTiPvolMu(MRCFgetTiPvolMu rmiData) {
		super();
		setLdevIndex(rmiData.pvol.getSLDKC(), rmiData.pvol.getSCU(), rmiData.pvol.getSLDEV());
		setMu(rmiData.mu);
	}

	public String getIndexKey() {
		return super.getIndexKey() + SJmoUtility.itoh(mu, 4);
	}

	/**
	 * @return false: the key is a string
	 */
	public boolean isNumKey() {
		return false;
	}

	public short getMu() {
		return mu;
	}

	public void setMu(short mu) {
		this.mu = mu;
	}

	public SJmoLdevIndex getsVolIndex() {
		return sVolIndex;
	}

	public short getSPairStatus() {
		return sPairStatus;
	}

	public void setSPairStatus(short sPairStatus) {
		this.sPairStatus = sPairStatus;
	}
}
