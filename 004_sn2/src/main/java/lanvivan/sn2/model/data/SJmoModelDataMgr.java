package lanvivan.sn2.model.data;

import java.util.HashMap;

import lanvivan.common.Robj_interface_POOLgetAOUVolReservedPage;
import lanvivan.serverux.dataimpl.POOLgetAOUVolReservedPage;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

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
			throw SJmoUtility.getException(201, 23, 107000, "SJmoModelDataMgr", "setRenewHdpVolReservedPage");
		}
		for (Robj_interface_POOLgetAOUVolReservedPage rmiPage : rmiData) {
			int iIndex = SJmoLdevUtility.getLdevIndex(rmiPage.getSLDKC(), rmiPage.getSCU(), rmiPage.getSLDEV());
			if ((0 <= iIndex) && (iIndex < hdpVol.length) && (hdpVol[iIndex] instanceof SJmoHDPRelation)) {
				((SJmoHDPRelation) hdpVol[iIndex]).setLReservedPage(((POOLgetAOUVolReservedPage) rmiPage).lReservedPage);
			}
		}
	}
}
