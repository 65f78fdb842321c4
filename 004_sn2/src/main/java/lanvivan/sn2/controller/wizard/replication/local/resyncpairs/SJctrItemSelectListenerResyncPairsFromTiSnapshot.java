/*
 * Handles a selection on the snapshot group table and asks for the TI resync sub wizard. The
 * selected rows are read as snapshot set info and matched by id against every snapshot pair in the
 * first TI snapshot pair list. The matched pairs, together with the TI P-VOL status records, are
 * turned into local pair volume info. That info passes the resource group and copy type checks,
 * and only copy type 3 with an allowed snapshot status is accepted. The sorted pairs are sent in a
 * MAKE_WIZARD message. When no selected group matches a pair, or no pair info can be built, or a
 * check shown here fails, an SJcException is thrown and no wizard is requested.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrItemSelectListenerResyncPairsFromTiSnapshot extends SJctrItemSelectListenerLReplicaBase{

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {
            final SJctrDataController dc = event.getSource().getDataController();
            final SJctrUserController uc = dc.getOwner();

            final ArrayList<Object> param = new ArrayList<Object>();
            final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // pair list from top table
            final SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // Unlike the TI P-VOL listener, an empty selection is not refused here; it ends up as
            // an empty target list below and fails there with error 107001.
            @SuppressWarnings("rawtypes")
			final List selectedSSGroup = pairsTopTable.getSelectedRowData();

            //Pvol snapshotpair infos
            final List<?> tiPvolStatus = (List<?>) dc.getModelData(SJmoGetTiPvolStatus.class);
            // Only element 0 of each model data list is read, so both lists must hold at least one
            // entry.
            final SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

            final List<?> tiSnapshotpairList = (List<?>) dc.getModelData(SJmoGetTiSnapshotPairList.class);
            final SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);

            // The cast needs the "COM_TABLE" model to be the snapshot group top table model. The
            // pair maximum count check runs before any matching.
            SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel) pairsTopTable);

            //To get all possible snapshotPair
            final Map<Integer, SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer ,SJmoTiSnapshotPair>();
            // Builds a lookup keyed by snapshot id narrowed to int. Null entries are skipped, and
            // when two pairs share an id the later one replaces the earlier in the map.
            for (final SJmoTiSnapshotPair snapshot : list.getSnapshotPair()) {
                if (snapshot != null)
                    allSnapshotMap.put((int)snapshot.getSnapshotID(), snapshot);
            }

            //Get selected snapshotPairList
            final List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
            // Each selected row is cast to SJmoSnapshotSetInfo with an unchecked cast, so a row of
            // another type throws ClassCastException while the loop runs.
            for (final SJmoSnapshotSetInfo info : (List<SJmoSnapshotSetInfo>)selectedSSGroup) {
                final SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
                // A selected group with no pair of the same id is dropped silently. For example,
                // if groups 5 and 9 are selected and only pair 5 exists, the target list holds
                // just pair 5 and no error is raised.
                if ((pair != null) && (info.getISnapshotSetId() == pair.getSnapshotID())) {
                    targetList.add(pair);
                }
            }

            // The request fails only when none of the selected groups matched a pair.
            if (targetList.isEmpty()) {
            	dc.getLogUty().putlog("selectChanged","targetList is empty.");
            	final SJctrError err = new SJctrError(209, 22, 107001);
            	final SJcException exp = err.createException();
            	throw exp;
            }

            //Create local replication pair vol info from TI Snapshot
            final List<SJmoLocalReplicationPairVolInfo> selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, list,infos);

            // Matching pairs that yield no pair info give error 106534, which is kept apart from
            // the empty match case above.
            if (selectedPairsList.isEmpty()) {
            	final SJctrError err = new SJctrError(209, 22, 106534);
            	final SJcException exp = err.createException();
            	throw exp;
            }

            // check RSG
            checkRSGInfoFromSelectedPairList(dc, uc, selectedPairsList);

            // check copy type
            final int copytype = checkCopyTypeFromSelectedPairList(uc, selectedPairsList);

            // status check for snapshot
            int[] chkstatus = null;
            // Copy type 3 is the only accepted value; any other result logs and throws 107001.
            if((3 == copytype)){
                // refer to snapshot
                chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SNAPSHOT;
            } else {
                uc.getLogUty().putlog("selectChanged","Copy Type is invalid.");
                final SJctrError err = new SJctrError(209, 22, 107001);
                final SJcException exp = err.createException();
                throw exp;
            }
            // A false result rejects the whole selection with error 106147.
            final boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(selectedPairsList, chkstatus);
            if(!bstatus){
                uc.getLogUty().putlog("selectChanged","Selected pair is invalid status.");
                final SJctrError err = new SJctrError(209, 22, 106147);
                final SJcException exp = err.createException();
                throw exp;
            }

            // sort by svol ldev id
            Collections.sort(selectedPairsList,new SJctrLocalPairInfoComparator());

            // set parameter map
            paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
            // add param
            param.add(SJctrResyncPairsSubWizardForTI.class);
            // The payload is the TI sub wizard class at index 0 and the map with the sorted pairs
            // under "KEY_SELECTED_SVOL" at index 1.
            param.add(paramMap);

            // fire event to make wizard
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
