package lanvivan.sn2.controller.topwindow.replication.remote.urpairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Journal copy (UR) pairs list (display 13314, the window that the delete mirrors wizard starts
 * from with the pairs selected): the pairs whose local volume the user may see
 * (SJctrRemoteReplicationUrPairsTopTableModel) and their sync rates
 * (SJctrRemoteReplicationUrPairsActionMenuModel).
 */
public class SJctrRemoteReplicationUrPairsDC extends SJctrDataController {

	public static final int DISP_ID = 13314;

	public static final String KEY_TABLE = "COM_TABLE";

	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public SJctrRemoteReplicationUrPairsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRemoteReplicationUrPairsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteReplicationUrPairsActionMenuModel());
	}
}
