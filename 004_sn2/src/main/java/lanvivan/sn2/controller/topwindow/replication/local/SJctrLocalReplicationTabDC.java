/*
 * Builds the local replication tab set. The constructor hands the parent the fixed display ID.
 * initGuidance lets the parent do its own setup first, then registers four tabs. Each tab gets a
 * key, a title looked up from guidance text, and either a shared list-view controller constant or
 * a data controller class that fills it.
 */
package lanvivan.sn2.controller.topwindow.replication.local;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/** ローカルレプリケーション用のタブコントローラ */
public class SJctrLocalReplicationTabDC extends SJctrTabDataController {

    /** このコントローラが表示担当出来る範囲 ローカルレプリケーション */
    private static final int DISP_ID = 1061377;
    /** Key ペアのタブ. */
    private static final String TAB_PAIRS = "TAB_PAIRS";
    /** Key Snapshot Pairs tab. */
    private static final String TAB_SSPAIRS = "TAB_SSPAIRS";
    /** Key コンシスのタブ. */
    private static final String TAB_CTGS = "TAB_CTGS";

    /**
     * <p><b>概要</b><br>
     * コンストラクタです。
     * @throws SJcException 親クラスの初期化で発生した場合
     */
    public SJctrLocalReplicationTabDC() throws SJcException {
        super(DISP_ID);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        // Titles come from guidance keys, not literals. The pairs and consistency-group tabs use
        // shared list-view controller constants, while the TI primary volume and snapshot group
        // tabs name their controller classes directly.
        String tabName = util.getGuidance("SI_PAIRS");
        addTab(TAB_PAIRS, tabName, SJctrReplicationDataMacro.LISTVIEW_PAIRS_DC);

        tabName = util.getGuidance("TI_PRIMARY_VOLUMES");
        addTab("TAB_TI_PRIMARY_VOLUMES", tabName, SJctrLocalReplicationTiPvolDC.class);

        tabName = util.getGuidance("CONSIS_GROUPS");
        addTab(TAB_CTGS, tabName, SJctrReplicationDataMacro.LISTVIEW_CTGS_DC);

        tabName = util.getGuidance("SNAPSHOT_GROUPS");
        addTab("TAB_SNAPSHOT_GROUPS", tabName, SJctrLocalReplicationSsGroupDC.class);

    }
}
