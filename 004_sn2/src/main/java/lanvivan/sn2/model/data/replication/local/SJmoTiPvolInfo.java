package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Snapshot (TI) primary volume: the number of its pairs and the pool of their data.
 */
public class SJmoTiPvolInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int pairnum = 0;

	private int poolid = -1;

	public SJmoTiPvolInfo() {
		super();
	}

	public SJmoTiPvolInfo(MRCFgetTiPvolInfo rmiData) {
		super();
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
	}

	public int getPairnum() {
		return pairnum;
	}

	public void setPairnum(int pairnum) {
		this.pairnum = pairnum;
	}

	public int getPoolid() {
		return poolid;
	}

	public void setPoolid(int poolid) {
		this.poolid = poolid;
	}

	/**
	 * Compares by LDEV ID with any LDEV index, so that a P-VOL with a mirror unit (SJmoTiPvolMu)
	 * finds its TI P-VOL.
	 */
	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoLdevIndex) {
			return Integer.compare(getIndex(), ((SJmoLdevIndex) keyObj).getIndex());
		}
		return super.compareTo(keyObj);
	}
}
