/*
 * Gathers snapshot primary-volume status in three reads through the data manager's supplier agent:
 * the LDEV list, the TI primary-volume info for those LDEVs, and the snapshot pairs that
 * SJmoGetLocalReplicationPairVolInfoMgr.readPairs returns. It then counts, for each primary
 * volume, the pairs that name it as their pair LDEV, and returns the status as a one-element list.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolParam;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

/**
 * Kind of the snapshot (TI) primary volumes: those of the LDEVs of the storage system (MRCFgetTiPvolInfo),
 * each with the number of its snapshot pairs and their pool (MRCFgetQSPairInfo). One object.
 */
public class SJmoGetTiPvolStatus extends SJmoGetThroughRmiData {

	public SJmoGetTiPvolStatus() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		Robj_interface_RJiLDEVIndex[] rmiLdevs = (Robj_interface_RJiLDEVIndex[]) dataMgr.getSupAgent()
				.getServerInf(new SJdsMethodInf("getLDEVIndex"), false);
		// A null LDEV list gives an empty array, so the TI request is sent with no LDEVs.
		RJiLDEVIndex[] ldevs = new RJiLDEVIndex[null == rmiLdevs ? 0 : rmiLdevs.length];
		for (int iCnt = 0; iCnt < ldevs.length; iCnt++) {
			ldevs[iCnt] = new RJiLDEVIndex();
			// Copies each RMI index into the RJiLDEVIndex type that the request parameter takes.
			ldevs[iCnt].setLDEVIndex(rmiLdevs[iCnt].getSLDKC(), rmiLdevs[iCnt].getSCU(), rmiLdevs[iCnt].getSLDEV());
		}
		MRCFgetTiPvolInfo_OUT output = (MRCFgetTiPvolInfo_OUT) dataMgr.getSupAgent()
				.getDataInf(new MRCFgetTiPvolInfo_IN(new MRCFgetTiPvolParam(ldevs)), false);
		SJmoTiPvolStatus status = new SJmoTiPvolStatus(output.getDataInf());

		// Element 1 of the array that readPairs returns holds the snapshot pairs.
		MRCFgetQSPairLdev[] qsPairs = (MRCFgetQSPairLdev[]) SJmoGetLocalReplicationPairVolInfoMgr.readPairs(dataMgr)[1];
		for (SJmoTiPvolInfo pvol : status.getTiPvolInfo()) {
			for (MRCFgetQSPairLdev qsPair : qsPairs) {
				RJiLDEVIndex pairPvol = qsPair.getPairLdevIndex();
				if (null != pairPvol && pvol.getIndex() == SJmoLdevUtility.getLdevIndex(pairPvol.getSLDKC(),
						pairPvol.getSCU(), pairPvol.getSLDEV())) {
					// Every primary volume is checked against every pair. Each match adds one, and
					// the pool ID is overwritten each time, so a volume keeps the pool of its last
					// matching pair. Example: three pairs naming the same index raise its pairnum
					// by 3.
					pvol.setPairnum(pvol.getPairnum() + 1);
					pvol.setPoolid(qsPair.sPoolId);
				}
			}
		}
		ArrayList<SJmoTiPvolStatus> ret = new ArrayList<SJmoTiPvolStatus>();
		ret.add(status);
		return ret;
	}
}
