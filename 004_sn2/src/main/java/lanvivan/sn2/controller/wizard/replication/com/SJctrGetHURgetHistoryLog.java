package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the history of journal copy (UR) pair operations (getHurHistoryLog): one
 * SJmoThroughRmiData holding the HURgetHistoryLog.
 */
public class SJctrGetHURgetHistoryLog extends SJmoGetThroughRmiData {

	/**
	 * @param iOpenMf 1 open volumes, 0 mainframe volumes
	 * @param iStartIndex first entry
	 * @param iMaxCount most entries
	 */
	public SJctrGetHURgetHistoryLog(int iOpenMf, int iStartIndex, int iMaxCount) {
		super("getHurHistoryLog", new Class[] { int.class, int.class, int.class },
				new Object[] { Integer.valueOf(iOpenMf), Integer.valueOf(iStartIndex), Integer.valueOf(iMaxCount) });
	}
}
