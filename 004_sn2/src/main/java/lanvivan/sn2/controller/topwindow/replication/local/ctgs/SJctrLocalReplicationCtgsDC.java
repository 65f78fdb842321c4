package lanvivan.sn2.controller.topwindow.replication.local.ctgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Consistency groups list of the local replication (display 0x3203): the consistency groups with
 * their status and number of pairs (SJctrLocalReplicationCtgsTopTableModel); the CTG ID link opens
 * the consistency group properties.
 */
public class SJctrLocalReplicationCtgsDC extends SJctrDataController {

    public static final int DISP_ID = 0x3203;

    public static final String KEY_TABLE = "COM_TABLE";

    public SJctrLocalReplicationCtgsDC() throws SJcException {
        super(DISP_ID);
        addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationCtgsTopTableModel());
    }
}
