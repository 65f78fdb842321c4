package lanvivan.sn2.controller.topwindow.arraygroup;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Parity groups window of the top window: the summary of the internal and external parity groups
 * (capacities and drives).
 */
public class SJctrParityGroupsDC extends SJctrDataController {

	/** Display ID */
	public static final int DISP_ID = 0x00002300;

	public static final String KEY_SUMMARY = "COM_SUMMARY";

	public SJctrParityGroupsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_SUMMARY, new SJctrPgSummaryModel());
	}
}
