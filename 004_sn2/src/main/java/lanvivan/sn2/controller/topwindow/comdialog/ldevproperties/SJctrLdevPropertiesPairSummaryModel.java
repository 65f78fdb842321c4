/*
 * Fills one summary record with a copy-type text for each replication kind of the dialog's target
 * LDEV. makeDataObject runs the local, TC, UR and HA steps. Each step reads the properties data
 * from the SJctrLdevPropertiesDC and looks up the target LDEV index in that kind's pair manager.
 * It then writes keyed strings into the shared managed data object, and each step writes only its
 * own keys. When a manager or pair is missing, that step's keys hold "-". The local step also
 * writes a YES/NO reserved-volume text.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJctrLdevPropertiesPairSummaryModel
    extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {

    public void makeDataObject() {
        showLocalReplication();
        showTcReplication();
        showUrReplication();
        showHaReplication();
    }
    
    private void showLocalReplication(){
    	SJctrUserController uc = getDataController().getOwner();
    	SJctrLdevPropertiesData ldevInf = 
    		((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
        SJmoLocalReplicationPairVolInfoMgr pairRowData = ldevInf.getPairMng();
        // Without a local pair manager, all local keys are reset and the reserved text is still
        // computed.
        if (pairRowData == null) {
            clrSmmaryData(ldevInf);
            return;
        }
        SJmoLocalReplicationPairVolInfo pairVolInfo = pairRowData
            .getLocalReplicationPairVolInfo(ldevInf.getTargetLdevIndex());

        // If the target is not in the manager, the step falls back to the properties data's own
        // pair info. It uses the clone() result and marks it as a snapshot P-VOL. If there is no
        // fallback, the summary is cleared.
        if (pairVolInfo == null){
            if(ldevInf.getPairInf() != null){
                try {
                    // The snapshot position is set on the clone() result, not on the object
                    // returned by getPairInf().
                    pairVolInfo = (SJmoLocalReplicationPairVolInfo) ldevInf.getPairInf().clone();
                } catch (CloneNotSupportedException e) {
                    // A clone failure is only logged at info level, and the summary is cleared
                    // instead of shown.
                    SJctrLogUty.info("SJctrLdevPropertiesPairSummaryModel",
                        "showLocalReplication", "pairVolInfo cloneError");
                    clrSmmaryData(ldevInf);
                    return;
                }
                // A null result from clone() is treated like a missing pair.
                if(pairVolInfo == null){
                    clrSmmaryData(ldevInf);
                    return;
                }
                // This position decides how the copy-type strings below classify the fallback
                // pair.
                pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL);
            }else{
                clrSmmaryData(ldevInf);
                return;
            }
        }
        // Pairs that chkFiconDMPair flags get the cleared "-" summary instead of copy-type texts.
        if(chkFiconDMPair(pairVolInfo)){
            clrSmmaryData(ldevInf);
            return;
        }
        SJmoLocalReplicationPairVolInfo pvolInfo = null;
        // The P-VOL's own entry is looked up in the same manager. If the pair has no P-VOL index,
        // pvolInfo stays null and is passed that way to the SI L1/L2 string methods.
        if (pairVolInfo.getPVolIndex() != null) {
            pvolInfo = pairRowData.getLocalReplicationPairVolInfo(pairVolInfo
                .getPVolIndex());
        }
        SJctrReplicationUtility replicaUty = uc.getComUtility()
            .getReplicationUtility();
        SJctrDataObject summaryData = getManageData();
        summaryData.setData("COM_SI_L1", replicaUty
            .getCopyTypeSiL1String(pairVolInfo, pvolInfo));
        summaryData.setData("COM_SI_L2", replicaUty
            .getCopyTypeSiL2String(pairVolInfo, pvolInfo));
        summaryData.setData("COM_DS", replicaUty
            .getCopyTypeDssString(pairVolInfo));
        summaryData.setData("COM_QS", replicaUty
            .getCopyTypeSsString(pairVolInfo));
        summaryData.setData("COM_SI_MF", replicaUty
            .getCopyTypeSimfString(pairVolInfo));
        summaryData.setData("COM_FCV2", replicaUty
            .getCopyTypeFcv2String(pairVolInfo));
        summaryData.setData("COM_FCSE", replicaUty
            .getCopyTypeFcseString(pairVolInfo));
        // The reserved text comes from the resolved pair, including a cloned fallback pair.
        summaryData.setData("COM_RESERVE_VOL", getReservedString(pairVolInfo, ldevInf));

    }
    private void showTcReplication(){
        SJctrDataObject summaryData = getManageData();
        // Defaults are written before any lookup, so each early return below leaves "-" in both TC
        // keys.
        summaryData.setData("COM_TC", "-");
        summaryData.setData("COM_TC_MF", "-");
       	SJctrUserController uc = getDataController().getOwner();
    	SJctrLdevPropertiesData ldevInf = 
        ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
        SJmoTrueCopyPairVolInfoMgr pairMgr = ldevInf.getTcPairMng();
        // A missing TC manager or pair leaves the defaults in place.
        if( pairMgr == null ) return;
        SJmoReplicationPairVolInfo pair = 
        pairMgr.getTrueCopyPairVolInfo(ldevInf.getTargetLdevIndex());
        if( pair == null ) return;
        SJctrRemoteReplicationUtility replicaUty = uc.getComUtility()
        .getRemoteReplicationUtility();
        summaryData.setData("COM_TC", replicaUty.getCopyTypeTcString(pair));
        summaryData.setData("COM_TC_MF", replicaUty.getCopyTypeTcmfString(pair));
    }
    private void showUrReplication(){
        SJctrDataObject summaryData = getManageData();
        // The same default-then-overwrite pattern keeps "-" in the UR keys when the manager or
        // pair is missing.
        summaryData.setData("COM_UR", "-");
        summaryData.setData("COM_UR_MF", "-");
    	SJctrUserController uc = getDataController().getOwner();
    	SJctrLdevPropertiesData ldevInf = 
    		((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
        SJmoUniversalReplicatorPairVolInfoMgr pairMgr = ldevInf.getUrPairMng();
        if( pairMgr == null ) return;
        SJmoReplicationPairVolInfo prir = 
        pairMgr.getPairVolInfo(ldevInf.getTargetLdevIndex());
        if( prir == null ) return;
        SJctrRemoteReplicationUtility replicaUty = uc.getComUtility()
        .getRemoteReplicationUtility();
        summaryData.setData("COM_UR", replicaUty.getCopyTypeUrString(prir));
        summaryData.setData("COM_UR_MF", replicaUty.getCopyTypeUrmfString(prir));
    }
    private void showHaReplication(){
        SJctrDataObject summaryData = getManageData();
        // HA has a single key, defaulted to "-" until a pair is found.
        summaryData.setData("COM_HA", "-");
    	SJctrUserController uc = getDataController().getOwner();
    	SJctrLdevPropertiesData ldevInf = 
    		((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
        SJmoHAPairVolInfoMgr pairMgr = ldevInf.getHaPairMng();
        if( pairMgr == null ) return;
        SJmoReplicationPairVolInfo pair = 
        pairMgr.getHAPairVolInfo(ldevInf.getTargetLdevIndex());
        if( pair == null ) return;
        SJctrHaUtility replicaUty = uc.getComUtility()
        .getHaUtility();
        summaryData.setData("COM_HA", replicaUty.getCopyTypeHaString(pair));
    }
    /**
     * Checks whether the pair involves FICON DM volumes.
     * 
     * @param    pairVolInfo     pair volume information
     * @return   boolean
     * true     : the volume or its P-VOL is FICON DM, or all S-VOLs are
     * false    : otherwise
     */
    private boolean chkFiconDMPair(SJmoLocalReplicationPairVolInfo pairVolInfo){
    	// Every check runs and can only set rtn to true; nothing resets it to false.
    	boolean rtn = false;
		// The FICON DM tests below look volumes up in the controller's cached LDEV detail list.
		List ldevList = ((SJctrLdevPropertiesDC) getDataController()).getCache(SJmoGetLdevDetail.class);
    	if(getComUtility().getLdevUtility().isFiconDm(pairVolInfo, ldevList,getDataController())){
    		rtn = true;
    	}

    	if(pairVolInfo.getPVolIndex() != null){
    		if(getComUtility().getLdevUtility().isFiconDm(pairVolInfo.getPVolIndex(), ldevList,getDataController())){
    			rtn = true;
    		}
    	}
    	// A null or empty S-VOL list skips this test. For example, three S-VOLs with two FICON DM
    	// give 2 ≠ 3, so this check does not set true, while three out of three does.
    	if(pairVolInfo.getAlSVolIndex() != null && pairVolInfo.getAlSVolIndex().size() > 0){
    		int iFiconDmNum = 0;
    		for(int i = 0; i < pairVolInfo.getAlSVolIndex().size(); i++){
    			SJmoLdevIndex wkLdev = pairVolInfo.getAlSVolIndex().get(i);
    			if(getComUtility().getLdevUtility().isFiconDm(wkLdev, ldevList,getDataController())){
    				iFiconDmNum++;
    			}
    		}
    		if(pairVolInfo.getAlSVolIndex().size() == iFiconDmNum){
    			rtn = true;
    		}
    	}
    	
    	return rtn;
    }
    /**
     * Resets the local replication summary entries to "-".
     * 
     * @param    ldevInf     LDEV properties data
     */
    private void clrSmmaryData(SJctrLdevPropertiesData ldevInf){
        SJctrDataObject summaryData = getManageData();
        summaryData.setData("COM_SI_L1", "-");
        summaryData.setData("COM_SI_L2", "-");
        summaryData.setData("COM_DS", "-");
        summaryData.setData("COM_QS", "-");
        summaryData.setData("COM_SI_MF", "-");
        summaryData.setData("COM_FCV2", "-");
        summaryData.setData("COM_FCSE", "-");
        // Null pair info is passed, so the reserved text is still decided by chkReserved from
        // ldevInf alone rather than set to "-".
        summaryData.setData("COM_RESERVE_VOL", getReservedString(null, ldevInf));
    }

    /**
     * Returns the guidance text telling whether the volume is reserved.
     */
    public String getReservedString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrLdevPropertiesData ldevInf) {
        // The text defaults to the "NO" guidance and becomes "YES" only when chkReserved returns
        // true.
        String rtn = getComUtility().getGuidance("NO");
        
        if (getComUtility().getReplicationUtility().chkReserved(pairVolInfo, ldevInf) ) {
            rtn = getComUtility().getGuidance("YES");
        }
        return rtn;
    }
}
