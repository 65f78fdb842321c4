package lanvivan.client.mrcf;

import java.util.ArrayList;

/**
 * Suspend dialog of the local copy for mainframe: the dialog of the open local copy on mainframe
 * pairs.
 */
public class RJMrcfMFSuspendPair extends RJMrcfSuspendPair {

	public RJMrcfMFSuspendPair(ArrayList alSelData, RJMrcfGetData DataCtrl) {
		super(alSelData, DataCtrl);
		topTitle.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_SUSPEND", "Suspend Volume Pair"));
	}
}
