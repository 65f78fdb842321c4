package lanvivan.client.mrcf;

import java.util.ArrayList;

/**
 * Resync dialog of the local copy for mainframe: the dialog of the open local copy on mainframe
 * pairs.
 */
public class RJMrcfMFResyncPair extends RJMrcfResyncPair {

	public RJMrcfMFResyncPair(RJMrcfGetData dc, ArrayList altbv) {
		super(dc, altbv);
		topTitle.setText(dc.getWndInfStr("HMRCF", "MR_COM_TITLE_RESYNC", "Resynchronize Volume Pair"));
	}
}
