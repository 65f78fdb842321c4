package lanvivan.client.mrcf;

import java.util.ArrayList;

/**
 * Dialog that changes resync presets of the local copy for mainframe.
 */
public class RJMrcfMFRsycEx extends RJMrcfResyncPairEx {

	public RJMrcfMFRsycEx(RJMrcfGetData dc, ArrayList altbv) {
		super(dc, altbv);
		topTitle.setText(dc.getWndInfStr("HMRCF", "MR_COM_TITLE_RESYNC", "Resynchronize Volume Pair"));
	}
}
