package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Snapshot (TI) pair: the primary volume with a mirror unit, its secondary volume and the pair's state; the
 * pair of the storage system's TI pair read is at the snapshot S-VOL position, whose statuses its readers know.
 */
public class SJmoLocalReplicationTiPairVolInfo extends SJmoLocalReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	private short mu = -1;

	private SJmoLdevIndex sVolIndex = new SJmoLdevIndex();

	public SJmoLocalReplicationTiPairVolInfo() {
		super((byte) 0);
	}

	public SJmoLocalReplicationTiPairVolInfo(MRCFgetTiPairInfo rmiData) {
		super((byte) 0);
		setLdevIndex(rmiData.getPvol().getSLDKC(), rmiData.getPvol().getSCU(), rmiData.getPvol().getSLDEV());
		SJmoLdevIndex pVolIndex = new SJmoLdevIndex();
		pVolIndex.setLdevIndex(rmiData.getPvol().getSLDKC(), rmiData.getPvol().getSCU(), rmiData.getPvol().getSLDEV());
		setPVolIndex(pVolIndex);
		if (null != rmiData.getSvol()) {
			sVolIndex.setLdevIndex(rmiData.getSvol().getSLDKC(), rmiData.getSvol().getSCU(), rmiData.getSvol().getSLDEV());
		}
		setMu(rmiData.getMu());
		setSMuNum(rmiData.getMu());
		setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL);
		setSPairStatus((short) rmiData.getSts());
		setSCtgId(rmiData.getCtgid());
		setSWriteHist(rmiData.getWriteHist());
		if (null != rmiData.getSnapshotDate()) {
			setSnapShotDate(rmiData.getSnapshotDate());
		}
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

	public void setsVolIndex(SJmoLdevIndex sVolIndex) {
		this.sVolIndex = sVolIndex;
	}
}
