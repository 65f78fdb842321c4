/*
 * Builds the remote replication tab set: the constructor fixes the display ID, and initGuidance,
 * once a utility is available, adds four tabs, each with its key, a label looked up by guidance
 * key and the data controller that backs it.
 */
package lanvivan.sn2.controller.topwindow.replication.remote;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;

/** Tab controller of the remote replication: the pairs of remote copy (TC), journal copy (UR) and HA, and the HA consistency groups. */
public class SJctrRemoteReplicationTabDC extends SJctrTabDataController {

    private static final int DISP_ID = 0x00103401;

    public SJctrRemoteReplicationTabDC() throws SJcException {
        super(DISP_ID);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The parent's guidance setup runs before any tab is added.
        super.initGuidance(util);
        addTab("TAB_TC_PAIRS", util.getGuidance("TC_PAIRS"), SJctrRemoteReplicationTcPairsDC.class);
        addTab("TAB_UR_PAIRS", util.getGuidance("UR_PAIRS"), SJctrRemoteReplicationUrPairsDC.class);
        // The two HA tabs take both their keys and their controller references from
        // SJctrHaDataMacro constants instead of local classes.
        addTab(SJctrHaDataMacro.KEY_TAB_HA_PAIRS, util.getGuidance("HA_PAIRS"), SJctrHaDataMacro.LISTVIEW_HAPAIRS_DC);
        addTab(SJctrHaDataMacro.KEY_TAB_HA_CTGS, util.getGuidance("HA_CTGS"), SJctrHaDataMacro.LISTVIEW_HACTGS_DC);
    }
}
