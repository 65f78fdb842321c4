package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Snapshot groups list of the local replication (display 0x3204): the snapshot groups with pairs
 * the user may see (SJctrLocalReplicationSsGroupTopTableModel) and their operations
 * (SJctrLocalReplicationSsGroupActionMenuModel).
 */
public class SJctrLocalReplicationSsGroupDC extends SJctrDataController {

    public static final int DISP_ID = 0x3204;

    public static final String KEY_TABLE = "COM_TABLE";

    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    public SJctrLocalReplicationSsGroupDC() throws SJcException {
        super(DISP_ID);
        addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationSsGroupTopTableModel());
        addDataObjectModel(KEY_ACTION_MENU, new SJctrLocalReplicationSsGroupActionMenuModel());
    }
}
