/*
 * Keeps one shared table that maps "kind/key" to the owner number of the utility holding each
 * reservation. Every method that reads or changes the table is synchronized, so sessions on
 * different threads see one state. initialize and finish both empty the table and set the phase
 * that getStatus reports, to 2 and 4 respectively. Both abort variants call finish.
 */
package lanvivan.sn2.modelrc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.model.SJmoSNBaseStatusInterface;
import lanvivan.sn2.model.SJmoUtility;

/**
 * Resource model manager (system of the web side): keeps the resources (LDEV IDs, pool IDs, ...) that the
 * resource utilities of the sessions reserve, so that one session does not use what another reserved.
 */
public class SJmoRscMgr implements SJbaseSystemInterface {

	private final Map<String, Long> m_RsvMap = new HashMap<String, Long>();

	private int m_iPhase = 0;

	public static SJmoRscMgr getRscMgr() {
		return (SJmoRscMgr) SJcSingletonManagerUty.getInstance(SJmoRscMgr.class);
	}

	public synchronized void initialize() {
		m_RsvMap.clear();
		m_iPhase = 2;
		SJmoUtility.putLogDetail("SJmoRscMgr", "initialize", "Ready");
	}

	public void abort_initialize() {
		finish();
	}

	public synchronized void finish() {
		m_RsvMap.clear();
		m_iPhase = 4;
		SJmoUtility.putLogDetail("SJmoRscMgr", "finish", "End");
	}

	public void abort_finish() {
		finish();
	}

	public synchronized SJbaseSystemStatusInterface getStatus() {
		SJmoSNBaseStatusInterface status = new SJmoSNBaseStatusInterface();
		status.setPhase(m_iPhase);
		return status;
	}

	public boolean destroy() {
		return false;
	}

	/**
	 * @return false when another utility holds the reservation
	 */
	public synchronized boolean setRsv(String strKind, String strKey, long lOwner) {
		// Example: kind Pool, key 5 and owner 3 give Pool/5. A repeat call by owner 3 succeeds
		// again, while owner 4 gets false and the entry stays with owner 3.
		String strRsvKey = strKind + "/" + strKey;
		Long owner = m_RsvMap.get(strRsvKey);
		if (null != owner && owner.longValue() != lOwner) {
			return false;
		}
		m_RsvMap.put(strRsvKey, Long.valueOf(lOwner));
		return true;
	}

	public synchronized void delRsv(String strKind, String strKey, long lOwner) {
		String strRsvKey = strKind + "/" + strKey;
		Long owner = m_RsvMap.get(strRsvKey);
		// Only the holder can release an entry; a call by another owner, or for a free key, does
		// nothing.
		if (null != owner && owner.longValue() == lOwner) {
			m_RsvMap.remove(strRsvKey);
		}
	}

	public synchronized void clearRsv(long lOwner) {
		// Removal goes through the iterator, which avoids a ConcurrentModificationException while
		// walking the values.
		for (Iterator<Long> it = m_RsvMap.values().iterator(); it.hasNext();) {
			if (it.next().longValue() == lOwner) {
				it.remove();
			}
		}
	}

	public synchronized boolean isRsvOther(String strKind, String strKey, long lOwner) {
		Long owner = m_RsvMap.get(strKind + "/" + strKey);
		return null != owner && owner.longValue() != lOwner;
	}
}
