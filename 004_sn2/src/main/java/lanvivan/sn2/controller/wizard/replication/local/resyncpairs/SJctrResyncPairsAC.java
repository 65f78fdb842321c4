/*
 * Builds the apply request for resyncing local pairs from the data entered on the confirm page.
 * setApplyData copies the pair info, copy type, resync type and copy pace into fields, and
 * getSetList must be called after it. getSetList then wraps one main record in a single element
 * list, using the SI builder for copy types 0 and 1 and the snapshot builder for types 2 and 3.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

public class SJctrResyncPairsAC extends SJctrOperationLReplicaPairsBaseAC {

    private static final long serialVersionUID = -5342971158823610519L;

    /**
     * Holds -1 until setApplyData copies the resync type from the confirm data.
     */
    private short resynctype = -1;

    /**
     * set data from confirm-page
     *
     * @param confirmData confirm data
     */
    public void setApplyData(SJctrResyncPairsConfirmData confirmData){
        // applyInfo, copytype and copypace are inherited fields, so later getSetList calls read
        // what this call stored.
        applyInfo = confirmData.getPairsInfo();
        copytype = confirmData.getCopytype();
        resynctype = confirmData.getResynctype();
        copypace = confirmData.getCopypace();
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;
        // For copy type 0 or 1 the list holds one SI resync main record built from the pair info,
        // copy type, resync type and copy pace.
        if( (0 == copytype) || (1 == copytype) ){
            // si-resync
            final MRCFsetResPairMain applymain = SJctrReplicationUtility.createResyncPairApplyDataMainForSI(applyInfo, copytype, resynctype, copypace);
            final ArrayList<MRCFsetResPairMain> applyListSI = new ArrayList<MRCFsetResPairMain>(1);
            applyListSI.add(applymain);
            applyList = applyListSI;
        }else if(2 == copytype){
            // shared memory resync
            final MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(applyInfo,resynctype, (short)0 , copytype);
            final MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
            final ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
            applyListSnapShot.add(snapshotin);
            applyList=applyListSnapShot;

        }else if(3 == copytype){
            // snapshot resync
            final MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(applyInfo,resynctype,(short)2,copytype);
            final MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
            final ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
            applyListSnapShot.add(snapshotin);
            applyList=applyListSnapShot;
        }else{
            // error status
            SJctrLogUty.info(title,"getSetList","Copy Type is invalid.");
        }
        return applyList;
    }
}
