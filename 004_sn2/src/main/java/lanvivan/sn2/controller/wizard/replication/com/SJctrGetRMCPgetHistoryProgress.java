package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the progress of collecting the history of remote copy (TC) pair operations
 * (getRmcpHistoryProgress): one SJmoThroughRmiData holding the RMCPgetHistoryProgress.
 */
public class SJctrGetRMCPgetHistoryProgress extends SJmoGetThroughRmiData {

	/**
	 * @param iApp application (0 mainframe volumes, 1 open volumes)
	 * @param iFlag 1 to collect the history again
	 */
	public SJctrGetRMCPgetHistoryProgress(int iApp, int iFlag) {
		super("getRmcpHistoryProgress", new Class[] { int.class, int.class }, new Object[] { Integer.valueOf(iApp), Integer.valueOf(iFlag) });
	}
}
