package lanvivan.sn2.model.data;

import java.util.HashMap;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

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
}
