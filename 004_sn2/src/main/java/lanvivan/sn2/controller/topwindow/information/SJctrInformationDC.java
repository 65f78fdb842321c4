package lanvivan.sn2.controller.topwindow.information;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.information.allocation.SJctrInformationAllocationSummaryModel;

/**
 * Storage system window of the top window: the allocation summary of the storage system's
 * capacity.
 */
public class SJctrInformationDC extends SJctrDataController {

	/** Display ID */
	public static final int DISP_ID = 0x00002400;

	public static final String KEY_ALLOCATION = "COM_ALLOCATION";

	public SJctrInformationDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_ALLOCATION, new SJctrInformationAllocationSummaryModel());
	}
}
