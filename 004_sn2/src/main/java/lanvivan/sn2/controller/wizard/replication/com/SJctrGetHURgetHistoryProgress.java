package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the progress of collecting the history of journal copy (UR) pair operations
 * (getHurHistoryProgress): one SJmoThroughRmiData holding the HURgetHistoryProgress.
 */
public class SJctrGetHURgetHistoryProgress extends SJmoGetThroughRmiData {

	/**
	 * @param iOpenMf 1 open volumes, 0 mainframe volumes
	 * @param iAction 1 to collect the history again
	 */
	public SJctrGetHURgetHistoryProgress(int iOpenMf, int iAction) {
		super("getHurHistoryProgress", new Class[] { int.class, int.class }, new Object[] { Integer.valueOf(iOpenMf), Integer.valueOf(iAction) });
	}
}
