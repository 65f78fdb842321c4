/*
 * Handles a selection on the TI primary volume table and asks for the TI resync sub wizard. The
 * selected primary volume rows are first checked for being non-empty and against the TI pair
 * maximum count. They are then turned into local pair volume info using the first TI P-VOL status
 * record and the first TI snapshot pair list from the data controller. The generated pairs pass
 * the resource group and copy type checks; only copy type 3 is accepted, and its status is checked
 * against the snapshot status list. The pairs are sorted and sent in a MAKE_WIZARD message. Each
 * rejection shown here throws an SJcException built from SJctrError.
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
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrItemSelectListenerResyncPairsFromTiPvol extends SJctrItemSelectListenerLReplicaBase{

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // A deselection event is ignored.
        if (event.isSelect()) {
            final SJctrDataController dc = event.getSource().getDataController();
            final SJctrUserController uc = dc.getOwner();

            final ArrayList<Object> param = new ArrayList<Object>();
            final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // pair list from top table
            final SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            @SuppressWarnings("rawtypes")
			List selectedPairsList = pairsTopTable.getSelectedRowData();
            // An empty selection is refused up front with error 107001, before any model data is
            // fetched.
            if (selectedPairsList.isEmpty()) {
            	uc.getLogUty().putlog("selectChanged","selectedPairsList is empty.");
            	final SJctrError err = new SJctrError(209, 22, 107001);
            	final SJcException exp = err.createException();
            	throw exp;
            }

            // The cast needs the "COM_TABLE" model to be the TI primary volume top table model;
            // any other model type fails here with a ClassCastException.
            SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel) pairsTopTable);

            //Pvol snapshotpair infos
            final List<?> tiPvolStatus = (List<?>) dc.getModelData(SJmoGetTiPvolStatus.class);
            // Only element 0 of each model data list is used, so each list must hold at least one
            // entry or get(0) throws.
            final SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

            final List<?> tiSnapshotpairList = (List<?>) dc.getModelData(SJmoGetTiSnapshotPairList.class);
            final SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);

            //Create local replication pair vol info from TI primary volumes
            selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol(selectedPairsList, list,infos);

            // If no pair info could be built from the selected volumes, the request fails with
            // error 106534 rather than 107001.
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
            // Copy type 3 is the only accepted value; every other result, including the -1 an
            // unset type would give, logs and throws 107001.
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
