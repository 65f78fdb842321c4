package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the history of remote copy (TC) pair operations (getRmcpHistoryLog): one
 * SJmoThroughRmiData holding the RMCPgetHistoryLog.
 */
public class SJctrGetRMCPgetHistoryLog extends SJmoGetThroughRmiData {

	/**
	 * @param iApp application (0 mainframe volumes, 1 open volumes)
	 * @param iStart first entry (-1 from the newest)
	 * @param iMaxCount most entries
	 */
	public SJctrGetRMCPgetHistoryLog(int iApp, int iStart, int iMaxCount) {
		super("getRmcpHistoryLog", new Class[] { int.class, int.class, int.class },
				new Object[] { Integer.valueOf(iApp), Integer.valueOf(iStart), Integer.valueOf(iMaxCount) });
	}
}
