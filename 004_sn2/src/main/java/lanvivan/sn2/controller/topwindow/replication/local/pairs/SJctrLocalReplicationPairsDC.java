package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Pairs list of the local replication (display 0x3201): the local pairs the user may see
 * (SJctrLocalReplicationPairsTopTableModel) and their operations
 * (SJctrLocalReplicationPairsActionMenuModel).
 */
public class SJctrLocalReplicationPairsDC extends SJctrDataController {

    public static final int DISP_ID = 0x3201;

    public static final String KEY_TABLE = "COM_TABLE";

    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    public SJctrLocalReplicationPairsDC() throws SJcException {
        super(DISP_ID);
        addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationPairsTopTableModel());
        addDataObjectModel(KEY_ACTION_MENU, new SJctrLocalReplicationPairsActionMenuModel());
    }
}
