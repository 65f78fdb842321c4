/*
 * Supplies the Action menu for the snapshot group tab from a fixed table of nine actions: create
 * TI pairs, operate, view sync rate, split, resync, assign and remove secondary volumes, delete
 * pairs, and export. initLogicalNode turns each MENU_DATA row into a menu node through
 * SJctrMenuNodeData.createMenuNodeData and registers it. initNode then adds one menu item for each
 * entry of the logical-path node map. Each row ties its action to an authorize class and an
 * item-select listener class, both given by class name.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrItemSelectListenerAssignSVolForTiSnapshotSet;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrItemSelectListenerCreatePairsFromSSGroup;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairsFromTiSnapshot;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrItemSelectListenerOperatePairsForTiSnapshotPairList;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiSnapshot;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairs;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRateFromSSGroup;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize;

/**
 * スナップショットグループタブ用のActionメニューのモデル.
 */

public class SJctrLocalReplicationSsGroupActionMenuModel extends SJctrActionMenuModel {

    /**
     * メニューデータ.
     */
    private static final Object[][] MENU_DATA = new Object[][] {
            {null, null, "ACT_CREATETIPAIRS", null, "CREATE_TI_PAIR", null, null, null, null, SJctrCreateTIPairsAuthorize.class.getName(), SJctrItemSelectListenerCreatePairsFromSSGroup.class.getName(), "ACT_CREATETIPAIRS", 0, null},

            {null, null, "ACT_OPERATEPAIRS", null, "OPERATE_PAIR", null, null, null, null, SJctrOperatePairsAuthorize.class.getName(), SJctrItemSelectListenerOperatePairsForTiSnapshotPairList.class.getName(), "ACT_OPERATEPAIRS", 1, null},

            {null, null, "ACT_SYNCHRORATE", null, "VIEW_PAIR_SYNC_RATE", null, null, null, null, SJctrViewPairSyncRateDialogAuthorize.class.getName(), SJctrItemSelectListenerViewPairSyncRateFromSSGroup.class.getName(), "ACT_SYNCHRORATE", 1, null},

            {null, null, "ACT_SPLITPAIRS", null, "SPLIT_PAIR", null, null, null, null, SJctrSplitPairsAuthorizeDependOnSsDisp.class.getName(), SJctrItemSelectListenerSplitPairs.class.getName(), "ACT_SPLITPAIRS", 1, null},

            {null, null, "ACT_RESYNCPAIRS", null, "RESYNC_PAIRS", null, null, null, null, SJctrResyncPairsAuthorizeDependOnSsDisp.class.getName(), SJctrItemSelectListenerResyncPairsFromTiSnapshot.class.getName(), "ACT_RESYNCPAIRS", 1, null},

            {null, null, "ACT_ASSIGN_2NDVOL", null, "ASSIGN_SECONDARY_VOL", null, null, null, null, SJctrAssignSVolAuthorize.class.getName(), SJctrItemSelectListenerAssignSVolForTiSnapshotSet.class.getName(), "ACT_ASSIGN_2NDVOL", 1, null, null},

            {null, null, "ACT_REMOVE_2NDVOL", null, "REMOVE_SECONDARY_VOL", null, null, null, null, SJctrRemoveSecondaryVolumesAuthorize.class.getName(), SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList.class.getName(), "ACT_REMOVE_2NDVOL", 1, null, null},

            {null, null, "ACT_DELETEPAIRS", null, "DELETE_PAIR", null, null, null, null, SJctrDeletePairsAuthorize.class.getName(), SJctrItemSelectListenerDeletePairsFromTiSnapshot.class.getName(), "ACT_DELETEPAIRS", 1, null},

            {null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, SJctrExportAuthorize.class.getName(), SJctrItemSelectListenerExport.class.getName(), "ACT_EXPORT", 0, null}
    };

    /**
     * Runs the parent's setup first, then registers the rows in array order, so MENU_DATA order is
     * the order in which nodes are registered.
     */
    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();
        // Each row holds the action key in its third and twelfth slots, a text key in its fifth,
        // the authorize and listener class names in its tenth and eleventh, and 0 or 1 in its
        // thirteenth; every other slot is null. The names come from .class.getName(), so renaming
        // one of those classes keeps the row in step at compile time.
        for (Object[] data : MENU_DATA) {
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    /**
     * Items are taken from the values of getLogicalPathToNodeDataMap, not from MENU_DATA directly.
     * Every node in that map at this point becomes an item, in the map's iteration order.
     */
    @Override
    public void initNode() {
        super.initNode();
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
    }
}
