/*
 * Builds the quorum disks list controller under its display ID. In the constructor it registers a
 * table model under KEY_TABLE and an action menu model under KEY_ACTION_MENU, and the view looks
 * each one up by its key.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Quorum disks list (display 0x3502): the registered quorum disks
 * (SJctrRemoteConnQuorumDisksTopTableModel) and their operations
 * (SJctrRemoteConnQuorumDisksActionMenuModel).
 */
public class SJctrRemoteConnQuorumDisksDC extends SJctrDataController {

	public static final int DISP_ID = 0x3502;

	public static final String KEY_TABLE = "COM_TABLE";

	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public SJctrRemoteConnQuorumDisksDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRemoteConnQuorumDisksTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteConnQuorumDisksActionMenuModel());
	}
}
