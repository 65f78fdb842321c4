package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * A TI P-VOL mirror unit with the snapshot group (snapshot pair) it belongs to. It orders and is
 * found like the SJmoTiPvolMu of the pair.
 */
public class SJctrTIPVolSnapshotGroupInfo extends SJmoTiPvolMu {

	private static final long serialVersionUID = 1L;

	private final SJmoTiSnapshotPair tiSSPairInfo;

	public SJctrTIPVolSnapshotGroupInfo(SJmoTiPvolMu pVolMu, SJmoTiSnapshotPair tiSSPairInfo) {
		super();
		setLdevIndex(pVolMu.getSLdkc(), pVolMu.getSCu(), pVolMu.getSLdev());
		setMu(pVolMu.getMu());
		this.tiSSPairInfo = tiSSPairInfo;
	}

	public SJmoTiSnapshotPair getTiSSPairInfo() {
		return tiSSPairInfo;
	}

	/**
	 * @param tiSSPairList Snapshot pairs of the storage system
	 * @return One entry per P-VOL mirror unit of the snapshot groups, in P-VOL and MU order
	 */
	public static List<SJctrTIPVolSnapshotGroupInfo> createData(SJmoTiSnapshotPairList tiSSPairList) {
		List<SJctrTIPVolSnapshotGroupInfo> ret = new ArrayList<SJctrTIPVolSnapshotGroupInfo>();
		if (tiSSPairList == null || tiSSPairList.getSnapshotPair() == null) {
			return ret;
		}
		for (SJmoTiSnapshotPair ssPair : tiSSPairList.getSnapshotPair()) {
			if (ssPair == null || ssPair.getPvolMu() == null) {
				continue;
			}
			for (SJmoTiPvolMu pVolMu : ssPair.getPvolMu()) {
				if (pVolMu != null) {
					ret.add(new SJctrTIPVolSnapshotGroupInfo(pVolMu, ssPair));
				}
			}
		}
		Collections.sort(ret, new SJctrTiPvolMuComparator());
		return ret;
	}
}
