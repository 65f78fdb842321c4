package lanvivan.sn2.controller.topwindow.replication.remote.hapairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * HA pairs list (display 0x3403): the pairs whose local volume the user may see
 * (SJctrRemoteReplicationHaPairsTopTableModel).
 */
public class SJctrRemoteReplicationHaPairsDC extends SJctrDataController {

	public static final int DISP_ID = 0x3403;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrRemoteReplicationHaPairsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRemoteReplicationHaPairsTopTableModel());
	}
}
