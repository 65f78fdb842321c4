package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;

/**
 * Kind of the remote copy (TC) pair volumes: the pairs of the open-system LDEVs of the storage system
 * (getRmcpPair of getLDEVIndex). The protocol's pair summary holds the CU and LDEV (of LDKC 0). One manager.
 */
public class SJmoGetTrueCopyPairVolInfoMgr extends SJmoGetThroughRmiData {

	/** Pairs of open systems, not of mainframes. */
	static final int TYPE_OPEN = 0;

	public SJmoGetTrueCopyPairVolInfoMgr() {
		super("getRmcpPair", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		Robj_interface_RJiLDEVIndex[] ldevs = (Robj_interface_RJiLDEVIndex[]) dataMgr.getSupAgent()
				.getServerInf(new SJdsMethodInf("getLDEVIndex"), false);
		SJdsMethodInf methodInf = new SJdsMethodInf("getRmcpPair");
		methodInf.setInfo(new Class[] { int.class, Robj_interface_RJiLDEVIndex[].class },
				new Object[] { Integer.valueOf(TYPE_OPEN), null == ldevs ? new Robj_interface_RJiLDEVIndex[0] : ldevs }, 0);
		RMCPgetPair rmiData = (RMCPgetPair) dataMgr.getSupAgent().getServerInf(methodInf, false);
		ArrayList<SJmoTrueCopyPairVolInfo> pairList = new ArrayList<SJmoTrueCopyPairVolInfo>();
		if (null != rmiData && null != rmiData.PairSummary) {
			for (RMCPget1PairSummary summary : rmiData.PairSummary) {
				SJmoTrueCopyPairVolInfo pairVolInfo = new SJmoTrueCopyPairVolInfo();
				pairVolInfo.setLdevIndex((short) 0, summary.getSCU(), summary.getSLDEV());
				pairList.add(pairVolInfo);
			}
		}
		ArrayList<SJmoTrueCopyPairVolInfoMgr> ret = new ArrayList<SJmoTrueCopyPairVolInfoMgr>();
		ret.add(new SJmoTrueCopyPairVolInfoMgr(pairList.toArray(new SJmoTrueCopyPairVolInfo[0])));
		return ret;
	}
}
