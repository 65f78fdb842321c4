/*
 * Sets up the remote connections tab controller under its display ID. When guidance is
 * initialised, it adds one quorum disks tab, labelled from guidance text and backed by the quorum
 * disks list view.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;

/** Tab controller of the remote connections: the quorum disks. */
public class SJctrRemoteConnectionsTabDC extends SJctrTabDataController {

    private static final int DISP_ID = 0x00103501;

    public SJctrRemoteConnectionsTabDC() throws SJcException {
        super(DISP_ID);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The base guidance setup runs before the tab is added.
        super.initGuidance(util);
        addTab(SJctrHaDataMacro.KEY_TAB_CONN_QUORUM_DISKS, util.getGuidance("QUORUM_DISKS"), SJctrHaDataMacro.LISTVIEW_CONN_QUORUM_DISKS_DC);
    }
}
