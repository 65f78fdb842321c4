/*
 * Regroups the snapshot pairs from SJmoGetLocalReplicationPairVolInfoMgr.readPairs by snapshot
 * group ID in a TreeMap, so groups come out in ascending ID order. Each pair becomes a
 * primary-volume and mirror-unit entry with its secondary volume and status. Each group's entries
 * are sorted before being wrapped, and all groups go into one list object.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * Kind of the snapshot groups with the primary volumes and mirror units of their pairs, each with its
 * secondary volume and status: the snapshot pairs (MRCFgetQSPairInfo, read as
 * SJmoGetLocalReplicationPairVolInfoMgr reads) by snapshot group. One object.
 */
public class SJmoGetTiSnapshotPairList extends SJmoGetThroughRmiData {

	public SJmoGetTiSnapshotPairList() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		MRCFgetQSPairLdev[] qsPairs = (MRCFgetQSPairLdev[]) SJmoGetLocalReplicationPairVolInfoMgr.readPairs(dataMgr)[1];
		TreeMap<Integer, ArrayList<SJmoTiPvolMu>> groupMap = new TreeMap<Integer, ArrayList<SJmoTiPvolMu>>();
		for (MRCFgetQSPairLdev qsPair : qsPairs) {
			RJiLDEVIndex pvol = qsPair.getPairLdevIndex();
			// A pair with no primary LDEV is dropped and creates no group.
			if (null == pvol) {
				continue;
			}
			Integer snapshotId = Integer.valueOf(qsPair.sSnapshotSetID);
			if (!groupMap.containsKey(snapshotId)) {
				groupMap.put(snapshotId, new ArrayList<SJmoTiPvolMu>());
			}
			SJmoTiPvolMu pvolMu = new SJmoTiPvolMu();
			pvolMu.setLdevIndex(pvol.getSLDKC(), pvol.getSCU(), pvol.getSLDEV());
			pvolMu.setMu(qsPair.getSMuNum());
			RJiLDEVIndex svol = qsPair.getLdevIndex();
			if (null != svol) {
				// Without a secondary LDEV, the entry keeps the secondary index that SJmoTiPvolMu
				// starts with.
				pvolMu.getsVolIndex().setLdevIndex(svol.getSLDKC(), svol.getSCU(), svol.getSLDEV());
			}
			// The int status is narrowed to short, which keeps only its low 16 bits.
			pvolMu.setSPairStatus((short) qsPair.getIPairStatus());
			groupMap.get(snapshotId).add(pvolMu);
		}
		ArrayList<SJmoTiSnapshotPair> pairList = new ArrayList<SJmoTiSnapshotPair>();
		for (Integer snapshotId : groupMap.keySet()) {
			ArrayList<SJmoTiPvolMu> pvolMuList = groupMap.get(snapshotId);
			// Sorts in place by SJmoTiPvolMu's natural order before the array copy.
			Collections.sort(pvolMuList);
			// The Integer key widens to the long group ID.
			pairList.add(new SJmoTiSnapshotPair(snapshotId.longValue(), pvolMuList.toArray(new SJmoTiPvolMu[0])));
		}
		SJmoTiSnapshotPairList snapshotPairList = new SJmoTiSnapshotPairList();
		snapshotPairList.setSnapshotPair(pairList.toArray(new SJmoTiSnapshotPair[0]));
		ArrayList<SJmoTiSnapshotPairList> ret = new ArrayList<SJmoTiSnapshotPairList>();
		ret.add(snapshotPairList);
		return ret;
	}
}
