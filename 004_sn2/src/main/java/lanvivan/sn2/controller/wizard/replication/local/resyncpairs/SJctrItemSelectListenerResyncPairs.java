/*
 * Handles a selection on the local pair table by checking the selected pairs and then asking for
 * the resync pairs sub wizard. It reads the selected rows from the "COM_TABLE" model and runs the
 * base class checks for resource group and copy type. It picks the list of allowed pair statuses
 * from the copy type, adding a FICON check for copy type 0, and validates the rows against it. The
 * rows are then sorted and sent in a MAKE_WIZARD message. Each failed check shown here logs a line
 * and throws an SJcException built from SJctrError, so no wizard message is fired.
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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

public class SJctrItemSelectListenerResyncPairs extends SJctrItemSelectListenerLReplicaBase{

    /*
     * Checks the selected pairs (RSG, copy type, FICON type and pair status)
     * and requests the resync pairs sub wizard.
     */

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Only selection events do anything; when isSelect() is false the method returns with no
        // effect.
        if (event.isSelect()) {
            final SJctrDataController dc = event.getSource().getDataController();
            final SJctrUserController uc = dc.getOwner();

            final ArrayList<Object> param = new ArrayList<Object>();
            final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // pair list from top table
            final SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // The raw list object returned here is the one later sorted in place and put into the
            // parameter map.
            @SuppressWarnings("rawtypes")
            final List selectedPairsList = pairsTopTable.getSelectedRowData();

            // check RSG
            checkRSGInfoFromSelectedPairList(dc, uc, selectedPairsList);

            // check copy type
            final int copytype = checkCopyTypeFromSelectedPairList(uc, selectedPairsList);

            // check svol FICON type
            int simfPairType = -1;
            // The FICON check runs only for copy type 0. For every other copy type simfPairType
            // stays -1, so neither FICON branch below can be taken.
            if(0 == copytype) {
                simfPairType = checkFiconVolFromSelectedPairList(dc, uc, selectedPairsList);
            }

            // models for confirm table
            dc.getModelData(SJmoGetLdevDetail.class);

            // status check for ficon [unusual suspend]
            if(4 == simfPairType){
                // For FICON type 4, pairs in an unusual suspend state are rejected before the
                // general status check, with the same error code 106147.
                final boolean suspendStatus = SJctrReplicationUtility.isUnusualSuspendStatusOfFiconPairList(selectedPairsList);
                if(suspendStatus){
                    uc.getLogUty().putlog("selectChanged","Selected pair is invalid status.");
                    final SJctrError err = new SJctrError(209, 22, 106147);
                    final SJcException exp = err.createException();
                    throw exp;
                }
            }

            // status check for si or ficon
            int[] chkstatus = null;
            // Example: copy type 1 takes the SI status list; copy type 0 with FICON type 4 takes
            // the FICON list; 2 or 3 take the snapshot list; any other value, such as -1, logs and
            // throws error 107001.
            if((0 == copytype) || (1 == copytype)){
                if(4 == simfPairType){
                    // refer to ficon
                    chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_FICONDM;
                }else{
                    // refer to si
                    chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SI_SIMF;
                }
            }else if ((2 == copytype) || (3 == copytype)) {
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
            param.add(SJctrResyncPairsSubWizard.class);
            // The message payload is a two element list: the sub wizard class at index 0 and the
            // map holding the sorted rows under "KEY_SELECTED_SVOL" at index 1.
            param.add(paramMap);

            // fire event to make wizard
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }

}
