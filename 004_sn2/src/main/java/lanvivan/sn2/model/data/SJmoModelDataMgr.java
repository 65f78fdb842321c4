package lanvivan.sn2.model.data;

import java.util.HashMap;

import lanvivan.common.Robj_interface_POOLgetAOUVolReservedPage;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairStatus;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolStatus;
import lanvivan.serverux.dataimpl.POOLgetAOUVolReservedPage;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Gives kinds and updates the agent to the SVP and keeps data by key (such as the class name of a kind).
 */
public class SJmoModelDataMgr {

	private HashMap<String, Object> m_DataObj = new HashMap<String, Object>();

	public SJdsSupplierAgent getSupAgent() {
		return SJdsSupplierMgr.getSupplierMgr().getAgent();
	}

	public synchronized Object getDataObj(String strKey) {
		return m_DataObj.get(strKey);
	}

	public synchronized void setDataObj(String strKey, Object obj) {
		m_DataObj.put(strKey, obj);
	}

	public synchronized void clear() {
		m_DataObj.clear();
	}

	/**
	 * Sets the reserved pages into the pool-backed volumes that the last read of SJmoGetHDPRelation
	 * keeps (by LDEV ID); volumes it does not keep are left out.
	 */
	public synchronized void setRenewHdpVolReservedPage(Robj_interface_POOLgetAOUVolReservedPage[] rmiData) throws SJmoException {
		SJmoDataIndex_IF[] hdpVol = (SJmoDataIndex_IF[]) m_DataObj.get(SJmoGetHDPRelation.class.getName());
		if ((null == rmiData) || (null == hdpVol)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoModelDataMgr", "setRenewHdpVolReservedPage");
		}
		for (Robj_interface_POOLgetAOUVolReservedPage rmiPage : rmiData) {
			int iIndex = SJmoLdevUtility.getLdevIndex(rmiPage.getSLDKC(), rmiPage.getSCU(), rmiPage.getSLDEV());
			if ((0 <= iIndex) && (iIndex < hdpVol.length) && (hdpVol[iIndex] instanceof SJmoHDPRelation)) {
				((SJmoHDPRelation) hdpVol[iIndex]).setLReservedPage(((POOLgetAOUVolReservedPage) rmiPage).lReservedPage);
			}
		}
	}

	/**
	 * Keeps the numbers of local replication pairs of the pairs read (as SJmoGetLocalReplicationSummary
	 * makes them).
	 */
	public synchronized void setRenewLocalReplicationSummary(MRCFgetPairStatusEx rmiSiPair, MRCFgetQSPairStatus rmiQsPair)
			throws SJmoException {
		if ((null == rmiSiPair) || (null == rmiQsPair)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoModelDataMgr", "setRenewLocalReplicationSummary");
		}
		MRCFgetPairLdev[] siPairs = (null == rmiSiPair.getPairLdev()) ? new MRCFgetPairLdev[0] : rmiSiPair.getPairLdev();
		MRCFgetQSPairLdev[] qsPairs = (null == rmiQsPair.getPairInf()) ? new MRCFgetQSPairLdev[0] : rmiQsPair.getPairInf();
		m_DataObj.put(SJmoGetLocalReplicationSummary.class.getName(), SJmoGetLocalReplicationSummary.makeSummary(siPairs, qsPairs));
	}

	/**
	 * Keeps the local replication pair volumes of the pairs read (as SJmoGetLocalReplicationPairVolInfoMgr
	 * makes them); the pairs are read for every CU, so the whole information is renewed.
	 */
	public synchronized void setRenewLocalReplicationPairInfo(MRCFgetPairLdev[] rmiSiPairs, MRCFgetQSPairLdev[] rmiQsPairs,
			RJiCUIndex[] cuIndex) throws SJmoException {
		if ((null == rmiSiPairs) || (null == rmiQsPairs)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoModelDataMgr", "setRenewLocalReplicationPairInfo");
		}
		m_DataObj.put(SJmoGetLocalReplicationPairVolInfoMgr.class.getName(),
				SJmoGetLocalReplicationPairVolInfoMgr.makePairVolInfoMgr(this, rmiSiPairs, rmiQsPairs));
	}

	/**
	 * Keeps the TI P-VOLs read.
	 * @return true: kept
	 */
	public synchronized boolean setRenewLocalReplicationTiPvolInfo(MRCFgetTiPvolStatus rmiData, RJiCUIndex[] cuIndex)
			throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoModelDataMgr", "setRenewLocalReplicationTiPvolInfo");
		}
		m_DataObj.put(SJmoGetTiPvolStatus.class.getName(), new SJmoTiPvolStatus(rmiData));
		return true;
	}
}
