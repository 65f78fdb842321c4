package lanvivan.sn2.controller.topwindow.replication.remote.hactgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * HA consistency groups list (display 0x3404): the consistency groups with their usage, status and
 * pairs (SJctrHaCtgsTopTableModel); the ID links to their properties (SJctrHaCtgPropsDC).
 */
public class SJctrHaCtgsDC extends SJctrDataController {

	public static final int DISP_ID = 0x3404;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrHaCtgsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrHaCtgsTopTableModel());
	}
}
