/*
 * Builds the action menu for the local-replication TI P-VOL view from a fixed table of eleven
 * rows. During initLogicalNode each row of MENU_DATA becomes a SJctrMenuNodeData that is
 * registered with addNodeData. During initNode every node data held in the logical-path map is
 * handed to addItem. Each row carries string keys and, by name, an Authorize class and an
 * ItemSelectListener class, so what a menu action checks and does on selection lives in those
 * classes rather than here. Both methods call their superclass hook first, so whatever it prepares
 * is in place before this class adds its own nodes and items.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import java.util.Collection;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrItemSelectListenerAssignSVolForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrItemSelectListenerCreateTiPairFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairsFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrItemSelectListenerOperatePairsTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairs;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.viewldevprop.SJctrItemSelectListenerViewLdevProp;
import lanvivan.sn2.controller.wizard.replication.local.viewldevprop.SJctrViewLdevPropAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrItemSelectListenerViewPairProperties;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRateFromTiPVol;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize;

public class SJctrLocalReplicationTiPvolActionMenuModel extends SJctrActionMenuModel{
    /**
     * Positional menu table: each row is handed whole to SJctrMenuNodeData.createMenuNodeData, so
     * a value's meaning comes from its slot. In the rows here, index 2 and index 11 hold the same
     * action key, index 4 holds a second string key, index 9 and index 10 hold the names of an
     * Authorize class and an ItemSelectListener class, and index 12 holds an integer (0, 1 or 2).
     * Class names are written as X.class.getName() rather than literal strings, so a renamed or
     * moved class still yields its current name and a deleted one fails to compile. When adding an
     * action, copy a neighbouring row and change only the slots that differ.
     */
    private static final Object[][] MENU_DATA = { 
          {    null                                                      , null, "ACT_CREATETIPAIRS"                     , null                            , "CREATE_TI_PAIR"                                                                                                                                                                                                                , null                   , null                                   , null                                                 , null                                                           , SJctrCreateTIPairsAuthorize.class.getName(), SJctrItemSelectListenerCreateTiPairFromTiPvol.class.getName(), "ACT_CREATETIPAIRS"                     , 0, null}
        , {    null                                                      , null, "ACT_OPERATEPAIRS"                      , null                            , "OPERATE_PAIR"                                                                                                                                                                                                                  , null                   , null                                   , null                                                 , null                                                           , SJctrOperatePairsAuthorize.class.getName()     , SJctrItemSelectListenerOperatePairsTiPvol.class.getName() , "ACT_OPERATEPAIRS"                      , 1, null}
        , {    null                                                      , null, "ACT_SYNCHRORATE"                       , null                            , "VIEW_PAIR_SYNC_RATE"                                                                                                                                                                                                           , null                   , null                                   , null                                                 , null                    , SJctrViewPairSyncRateDialogAuthorize.class.getName(), SJctrItemSelectListenerViewPairSyncRateFromTiPVol.class.getName()       , "ACT_SYNCHRORATE"                       , 1, null}
        , {    null                                                      , null, "ACT_PAIRPROPERTIES"                    , null                            , "VIEW_PAIR_PROPERTIES"                                                                                                                                                                                                          , null                   , null                                   , null                                                 , null                                                           , SJctrViewPairPropertiesAuthorize.class.getName(), SJctrItemSelectListenerViewPairProperties.class.getName(), "ACT_PAIRPROPERTIES"                    , 1, null}
        , {    null                                                      , null, "ACT_VIEWLDEVPROP"                      , null                            , "VIEW_LDEV_PROP"                                                                                                                                                                                                                , null                   , null                                   , null                                                 , null                                                           , SJctrViewLdevPropAuthorize.class.getName()   , SJctrItemSelectListenerViewLdevProp.class.getName()        , "ACT_VIEWLDEVPROP"                      , 2, null, null}
        , {    null                                                      , null, "ACT_SPLITPAIRS"                        , null                            , "SPLIT_PAIR"                                                                                                                                                                                                                    , null                   , null                                   , null                                                 , null                                                           , SJctrSplitPairsAuthorizeDependOnSsDisp.class.getName(), SJctrItemSelectListenerSplitPairs.class.getName(), "ACT_SPLITPAIRS"                      , 1, null, null}
        , {    null                                                      , null, "ACT_RESYNCPAIRS"                       , null                            , "RESYNC_PAIRS"                                                                                                                                                                                                                  , null                   , null                                   , null                                                 , null                                                           , SJctrResyncPairsAuthorizeDependOnSsDisp.class.getName(), SJctrItemSelectListenerResyncPairsFromTiPvol.class.getName(), "ACT_RESYNCPAIRS"                       , 1, null, null}
  , {    null                                                      , null, "ACT_ASSIGN_2NDVOL"                     , null                            , "ASSIGN_SECONDARY_VOL"                                                                                                                                                                                                    , null                   , null                                   , null                                                 , null                                                             , SJctrAssignSVolAuthorize.class.getName(), SJctrItemSelectListenerAssignSVolForTiPvol.class.getName(), "ACT_ASSIGN_2NDVOL"                      , 1, null, null}
  , {    null                                                      , null, "ACT_REMOVE_2NDVOL"                     , null                            , "REMOVE_SECONDARY_VOL"                                                                                                                                                                                            , null                   , null                                   , null                                                 , null                                                             , SJctrRemoveSecondaryVolumesAuthorize.class.getName(), SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol.class.getName(), "ACT_REMOVE_2NDVOL"                      , 1, null, null}
  , {    null                                                      , null, "ACT_DELETEPAIRS"                       , null                            , "DELETE_PAIR"                                                                                                                                                                                                                    , null                   , null                                   , null                                                 , null                                                       , SJctrDeletePairsAuthorize.class.getName(), SJctrItemSelectListenerDeletePairsFromTiPvol.class.getName(), "ACT_DELETEPAIRS"                       , 1, null}
  , {    null                                                      , null, "ACT_EXPORT"                            , null                            , "AC1_EXPORT"                                                                                                                                                                                                                    , null                   , null                                   , null                                                 , null                                                                    , SJctrExportAuthorize.class.getName(), SJctrItemSelectListenerExport.class.getName(), "ACT_EXPORT"                          , 0, null}
    };
    
    /**
     * Registers one menu node per MENU_DATA row, in table order, after the superclass has set up
     * its own logical nodes. A row appended to MENU_DATA needs no other change in this method to
     * become a node.
     */
    protected void initLogicalNode() {
        super.initLogicalNode();
                
        for(Object[] data :  MENU_DATA){
            // MENU_DATA is typed Object[][], so the compiler cannot check a row's layout; a row
            // with values in the wrong slots still compiles and reaches createMenuNodeData as it
            // is.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    /**
     * Items come from the values of getLogicalPathToNodeDataMap, not directly from MENU_DATA.
     * Their order is therefore the iteration order of that map, which need not match the table
     * order above.
     */
    @Override
    public void initNode() {
        super.initNode();

        // values() is a view backed by the map, so addItem must not add or remove node data in
        // that map while this loop runs.
        Collection<SJctrNodeData> nodeDataCol = getLogicalPathToNodeDataMap().values();
        for( SJctrNodeData nodeData : nodeDataCol ){
            // Each map entry yields one item, so a node data stored under two logical paths would
            // be added twice.
            addItem(nodeData);
        }
    }
}
