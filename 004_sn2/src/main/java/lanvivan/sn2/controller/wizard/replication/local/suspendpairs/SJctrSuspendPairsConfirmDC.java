package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsConfirmDC;

/**
 * Data controller of the suspend pairs confirm screen: the pairs (with the columns of the delete
 * pairs confirm table) of the cached confirm data, as for resync pairs.
 */
public class SJctrSuspendPairsConfirmDC extends SJctrResyncPairsConfirmDC {

	private static final int DISP_ID = 17830719;

	public SJctrSuspendPairsConfirmDC() throws SJcException {
		super(DISP_ID, new SJctrDeletePairsConfirmTableModel());
	}
}
