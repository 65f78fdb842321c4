package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * TI primary volumes list of the local replication (display 0x3202): the TI P-VOLs the user may
 * see (SJctrLocalReplicationTiPvolTopTableModel) and their operations
 * (SJctrLocalReplicationTiPvolActionMenuModel).
 */
public class SJctrLocalReplicationTiPvolDC extends SJctrDataController {

    public static final int DISP_ID = 0x3202;

    public static final String KEY_TABLE = "COM_TABLE";

    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    public SJctrLocalReplicationTiPvolDC() throws SJcException {
        super(DISP_ID);
        addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationTiPvolTopTableModel());
        addDataObjectModel(KEY_ACTION_MENU, new SJctrLocalReplicationTiPvolActionMenuModel());
    }
}
