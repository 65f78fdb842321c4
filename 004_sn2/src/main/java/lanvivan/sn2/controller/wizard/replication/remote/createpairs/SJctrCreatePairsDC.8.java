package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeTcSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeTcmfSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeUrSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeUrmfSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairsDC extends SJctrWizardDataController {

    private int copyType = -1;
    private TreeMap<String, TreeSet<Integer>> cuFreeMrcuInfoMap = null;
    private TreeMap<Integer, TreeMap<String, TreeSet<String>>> limitedCuMrcuInfoMap = null;
    private TreeSet<Integer> availableCuList = null;
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;
    private int localModelId = -1;
    
    private void makeChangeSettings() {
        //Selected ロウ取得
        SJctrTableDataModel table = getSelectedPairsTable();
        if(null == table){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                "makeChangeSettings", "Available Table Object is null.");
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
        }
        List<Object> selectedPairs = table.getSelectedRowDataOrder();
        
        if(selectedPairs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                "makeChangeSettings", "Available Table Object is null.");
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
        }

        // 先頭の選択Pairとリモート装置(TCMFはCUも)が異なるPairが存在する場合はエラー
        checkSelectedPairRcu(selectedPairs);

        //Sselectedロウ情報クローン
        List<Object> cloneSelectedPairs = new ArrayList<Object>(selectedPairs.size());
        // The dialog edits clones so cancelling it leaves the table rows unchanged; the edited
        // clones return through exitDialogAction.
        for(Object rowData : selectedPairs){
            SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo)rowData;
            try {
                cloneSelectedPairs.add(pairInfo.clone());
            } catch (CloneNotSupportedException e) {
                SJctrLogUty.error(getClass().getSimpleName(),
                    "makeChangeSettings", "CloneNotSupportedException occured.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
            }
        }
        
        // Selectedをキーパラメータに menuに生成MAPへセット
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SELECTED_PAIRS", cloneSelectedPairs);

        //全ロウ特得
        List<Object> allRowData = table.getAllRowData();
        //選択行を除外
        allRowData.removeAll(selectedPairs);
        
        Class clazz = null;
        //使用済みS-VOLインデックスリスト
        List<?> usedSvolIndexList = null;

        // Every selected pair was checked above to share the first pair's remote storage, so the
        // first pair stands for all of them.
        Object selectedPairInfo = selectedPairs.get(0);

        int controllerId = -1;
        String strSn = null;
        switch(copyType){
        case 0:
            clazz = SJctrChangeTcSettingsDC.class;
            
 
            controllerId = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getIPairControllerID();
            strSn = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getStrPairSN();
            
            //Useed lun lists Set
            usedSvolIndexList = getUsedLunTc(allRowData, controllerId, strSn);
            break;
        case 1:
            clazz = SJctrChangeTcmfSettingsDC.class;
            // Select開始Pairからcu取得
            int rcu = ((SJmoLdevIndex)selectedPairs.get(0)).getSCu();

            controllerId = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getIPairControllerID();
            strSn = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getStrPairSN();

            //Used ldev mmap set
            usedSvolIndexList = getUsedLdevTcmf(allRowData, rcu, controllerId, strSn);
            break;
        case 2:
            clazz = SJctrChangeUrSettingsDC.class;

            controllerId = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getModelId();
            strSn = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getPairSN();
            
            usedSvolIndexList = getUsedLunUr(allRowData, controllerId, strSn);
            break;
        case 3:
            clazz = SJctrChangeUrmfSettingsDC.class;

            controllerId = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getModelId();
            strSn = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getPairSN();
            
            usedSvolIndexList = getUsedLdevUrmf(allRowData, controllerId, strSn);
            break;
        default:
            break;
        }
        
        // A copy type outside 0 to 3 leaves clazz null and ends here with error 107004.
        if(null == clazz || null == usedSvolIndexList){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                "makeChangeSettings", "Selected Copy Type is not support.");
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
        }
        
        param.put("KEY_USED_SVOL_INDEX_LIST", usedSvolIndexList);
        
        
        SJctrRelatedDispDataObject dialogRelated = createDialog(clazz, param);
        addUpdateDisp(dialogRelated);
    }

    /**
     * 先頭の選択Pairとリモート装置が異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcu(List<Object> selectedPairList) {
        // Copy types outside 0 to 3 skip the check without an error, and makeChangeSettings then
        // rejects them.
        switch(copyType){
            case 0:
                checkSelectedPairRcuTc(selectedPairList);
                break;
                
            case 1:
                checkSelectedPairRcuTcmf(selectedPairList);
                break;
                
            case 2:
            case 3:
                checkSelectedPairRcuUr(selectedPairList);
                break;
        }
    }

    /**
     * TC用。先頭の選択Pairとリモート装置が異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcuTc(List<Object> selectedPairList) {
        // The caller guarantees a non-empty list; a null serial number on the first pair would
        // throw in equals.
        SJctrCreateTrueCopyPairVolInfo pairInfoTop = (SJctrCreateTrueCopyPairVolInfo)selectedPairList.get(0);
        int topControllerId = pairInfoTop.getIPairControllerID();
        String topSerialNum = pairInfoTop.getStrPairSN();
        
        for(Object selectedPair : selectedPairList){
            SJctrCreateTrueCopyPairVolInfo pairInfo = (SJctrCreateTrueCopyPairVolInfo)selectedPair;

            if(topControllerId != pairInfo.getIPairControllerID()
                    || !topSerialNum.equals(pairInfo.getStrPairSN())){
                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206038);
            }
        }
    }

    /**
     * TCMF用。先頭の選択Pairとリモート装置・CUが異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcuTcmf(List<Object> selectedPairList) {
        SJctrCreateTrueCopyPairVolInfo pairInfoTop = (SJctrCreateTrueCopyPairVolInfo)selectedPairList.get(0);
        int topControllerId = pairInfoTop.getIPairControllerID();
        String topSerialNum = pairInfoTop.getStrPairSN();
        short topCu = pairInfoTop.getSCu();
        
        for(Object selectedPair : selectedPairList){
            SJctrCreateTrueCopyPairVolInfo pairInfo = (SJctrCreateTrueCopyPairVolInfo)selectedPair;

            if(topControllerId != pairInfo.getIPairControllerID()
                    || !topSerialNum.equals(pairInfo.getStrPairSN())
                    || topCu != pairInfo.getSCu()){
                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206038);
            }
        }
    }

    /**
     * UR/URMF用。先頭の選択Pairとリモート装置が異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcuUr(List<Object> selectedPairList) {
        SJctrCreateUniversalReplicatorPairVolInfo pairInfoTop = (SJctrCreateUniversalReplicatorPairVolInfo)selectedPairList.get(0);
        int topControllerId = pairInfoTop.getModelId();
        String topSerialNum = pairInfoTop.getPairSN();
        
        for(Object selectedPair : selectedPairList){
            SJctrCreateUniversalReplicatorPairVolInfo pairInfo = (SJctrCreateUniversalReplicatorPairVolInfo)selectedPair;

            if(topControllerId != pairInfo.getModelId()
                    || !topSerialNum.equals(pairInfo.getPairSN())){
                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206038);
            }
        }
    }
    
    
    private void exitDialogAction(Map<String, List<?>> carryMap){
        List<?> pairList = carryMap.get("KEY_SELECTED_PAIRS");
        
        if(pairList != null && pairList.size() > 0){
            SJctrTableDataModel table = getSelectedPairsTable();
            int[] selRowIndex = table.getSelectedRows();
            // Returned pairs are matched to the current selected row indexes by position, so a
            // count mismatch is rejected before any row is removed.
            if(selRowIndex.length != pairList.size()){
                SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                    "exitDialogAction", "Selected pair size is unmached.");

                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
            }
            // ロウ削除
            table.removeSelectedRowData();
            
            //ロウ更新
            ArrayList<Object> tmpList = new ArrayList<Object>(1);
            List<?> addList = null;
            // Each returned pair is reinserted at its old row index in ascending order, so the
            // rows keep their positions after the selected rows are removed.
            for (int i = 0; i < pairList.size(); i++) {
                tmpList.add(pairList.get(i));
                addList = tmpList;
                table.addRowData(addList, selRowIndex[i]);
                tmpList.clear();
            }
            
            // Select状況を元に戻す。
            table.addRowSelectionList((List) pairList);
            //　コピータイプ　と　初期化コピータイプNONEエラー追加、削除
            setInitCopyTypeNoneErrInfo(table.getAllRowData());

            updateFooter();

        }
    }

    @SuppressWarnings("unchecked")
    private void updateLocalCuModel() {
        SJctrComboBoxDataModel localCuModel = getLocalCuDataModel();
        localCuModel.removeAllItems();
        for (Integer cuNo : availableCuList) {
            localCuModel.addItem(String.valueOf(cuNo), SJctrComUtility.toHexString(cuNo, 2, true));
        }
        // Setting index 0 assumes availableCuList is non-empty; the loop adds CUs in ascending
        // TreeSet order.
        localCuModel.setSelectedIndex(0);
        localCuModel.setDirtyAll();
    }

    /**
     * RemoteStrageIdコンポ
     * 更新(localCu)
     */
    @SuppressWarnings("unchecked")
    private void updateModelSnModel() {
        SJctrComboBoxDataModel modelSnModel = getRemoteSysModel().getModelSnModel();
        modelSnModel.removeAllItems();
        Collection<String> modelSnList = new HashSet<String>();
        switch(copyType){
            case 0:
                modelSnList = getCuFreeModelSnList();
                break;
                
            case 1:
                int selectedLocalCu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalCuDataModel());
                // This depends on the local CU combo already holding a key present in
                // limitedCuMrcuInfoMap; an absent CU makes get return null and keySet throw.
                modelSnList = limitedCuMrcuInfoMap.get(selectedLocalCu).keySet();
                break;
                
            case 2:
            case 3:
                modelSnList = getCuFreeModelSnList();
                break;
            default:
                break;
        }
        // modelID-S/N一覧取得
        for(String modelSnStr : modelSnList){
            modelSnModel.addItem(modelSnStr, getModelSnDisplayStr(modelSnStr));
        }
        modelSnModel.setSelectedIndex(getInitModelSnIndex(modelSnList));
        modelSnModel.setDirtyAll();
    }

    private Collection<String> getCuFreeModelSnList() {
        Collection<String> ret = null;
        switch (copyType) {
        case 0:
            ret = cuFreeMrcuInfoMap.keySet();
            break;
        case 2:
        case 3:
            ret = getCuFreeModelSnListForUr();
            break;
        default:
            // TCMF (type 1) never reaches here from updateModelSnModel, so other types get an
            // empty list.
            ret = new ArrayList<String>(0);
            break;
        }
        return ret;
    }

    private List<String> getCuFreeModelSnListForUr() {
        List<String> ret = new ArrayList<String>(cuFreeMrcuInfoMap.size());
        Set<String> modelSnList = cuFreeMrcuInfoMap.keySet();
        for (String modelSnStr : modelSnList) {
            if (isEnableUseRemoteStorageForUr(modelSnStr, copyType)) {
                ret.add(modelSnStr);
            }
        }
        return ret;
    }

    /**
     * ModelSnリスト配列の中から、ローカルストレージに紐づく情報で初期選択するIndexを取得。
     * 
     * @param modelSnList
     * @return
     */
    private int getInitModelSnIndex(Collection<String> modelSnList) {
        int initIndex = 0;

        // HashSet and keySet iteration order is used for both the combo items and this index, so
        // the two must come from the same collection in the same order.
        Object[] modelSnItemList = modelSnList.toArray();
        for (int i = 0; i < modelSnItemList.length; i++) {
            int controllerId = getModelIdNumFromModelSnStr((String) modelSnItemList[i]);
            // Prefer the entry whose model id matches the local storage; with no match, or with an
            // empty list, index 0 is returned.
            if (controllerId == localModelId) {
                initIndex = i;
                break;
            }
        }

        return initIndex;
    }

    /**
     * RCモデルID - S/NのModelSn表示文字作成
     */
    private String getModelSnDisplayStr(String modelSnStr){
        int controllerId = getModelIdNumFromModelSnStr(modelSnStr);
        String snStr = getSerialNumberStrFromModelSnStr(controllerId, modelSnStr);
        String dispStr = getComUtility().getRemoteReplicationUtility().getModelSNoString(
                controllerId, snStr);
        
        return dispStr;
    }
    
    /**
     * RemoteStorageSystemデータ
     * RC-ModelSnデータコンポ　→　リモートModelID取得
     */
    private int getModelIdNumFromModelSnStr(String modelSnStr){
        int modelId = -1;
        try {
            modelId = Integer.valueOf(modelSnStr);
        } catch (NumberFormatException e) {
            return modelId;
        }
        // The combined value packs the model id above the lowest six decimal digits, so 7012345
        // gives model id 7; a non-numeric value yields -1 instead of throwing.
        modelId = modelId / 1000000;
        return modelId;
    }
    
    /**
     * RemoteStorageSystemデータ
     * RC-ModelSnデータコンポ　→　S/N取得
     */
    private String getSerialNumberStrFromModelSnStr(int controllerId, String modelSnStr){
        int snLength;
        switch(controllerId){
            case 6:
            case 7:
                snLength = 5;
                break;
                
            case 18:
            case 19:
                snLength = 6;
                break;
                
            default:
                //HMは6桁
                if(SJctrDataController.isHM()){
                    snLength = 6;
                }else{
                    snLength = 5;
                }
                break;
        }
        
        String snStr = "?";
        if(modelSnStr.length() >= snLength){
            // The serial number is taken from the right end of the combined value, so 7012345 with
            // five digits gives "12345"; a value shorter than the digit count shows "?".
            snStr = modelSnStr.substring(modelSnStr.length() - snLength);
        }
        
        return snStr;
    }

    /**
     * RC-PathGrpIdコンポ　
     * 更新
     */
    @SuppressWarnings("unchecked")
    private void updatePathGrpIdModel() {
        SJctrComboBoxDataModel pathGrpModel = getRemoteSysModel().getPathGrpModel();
        pathGrpModel.removeAllItems();

        String selectedModelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        boolean isEnableUseAllPathId = isEnableUseAllPathId(selectedModelSnStr);

        // A model-S/N value missing from cuFreeMrcuInfoMap gives null here and the loop throws
        // NullPointerException, so the model-S/N combo must be filled from this map's keys first.
        Set<Integer> pathGrpIdList = cuFreeMrcuInfoMap.get(selectedModelSnStr);
        for (Integer pathGrpId : pathGrpIdList) {
            // When not every path group is allowed, only group 0 is listed; if the map lacks group
            // 0 the combo stays empty and index 0 is still selected.
            if (!isEnableUseAllPathId && 0 != pathGrpId) {
                continue;
            }
            pathGrpModel.addItem(pathGrpId.toString(), SJctrComUtility.toHexString(pathGrpId, 2, true));
        }
        pathGrpModel.setSelectedIndex(0);
        pathGrpModel.setDirtyAll();

    }

    /**
     * 使用可能な既存UrのPair情報有無判断し、UIを更新する
     */
    private void updateUseExistUrPairsModel() {
        List<SJmoLdevDetail> avalableLdevList = availableLdevsBasicDataListMap.get(copyType);
        SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility
                .getSJmoUniversalReplicatorPairVolInfoMgr(this);
        boolean isExistUsePairLdev = false;
        boolean isExistNotUsePairLdev = false;
        // The scan stops once both kinds of LDEV have been seen, since nothing further changes
        // either flag.
        for (SJmoLdevIndex ldevIndex : avalableLdevList) {
            if (urPairVolInfoMgr.getPairVolInfo(ldevIndex) != null) {
                isExistUsePairLdev = true;
            } else {
                isExistNotUsePairLdev = true;
            }
            if (isExistUsePairLdev && isExistNotUsePairLdev) {
                break;
            }
        }

        SJctrRadioButtonGroupDataModel useExistUrPairsDataModel = getUseExistUrPairsDataModel();
        if (isExistUsePairLdev) {
            useExistUrPairsDataModel.setEnable("COM_YES", true);
        } else {
            useExistUrPairsDataModel.setEnable("COM_YES", false);
        }

        // "No" is preselected whenever some LDEV has no existing UR pair; otherwise "Yes" is
        // forced even when it is itself disabled because the list was empty.
        if (isExistNotUsePairLdev) {
            useExistUrPairsDataModel.setEnable("COM_NO", true);
            useExistUrPairsDataModel.setSelect("COM_NO");
        } else {
            useExistUrPairsDataModel.setEnable("COM_NO", false);
            useExistUrPairsDataModel.setSelect("COM_YES");
        }
        useExistUrPairsDataModel.setDirty();

    }

    private boolean isEnableUseAllPathId(String controllerIdStr) {
        boolean ret = false;
        switch (copyType) {
        case 0:
            ret = true;
            break;
        case 2:
        case 3:
            int controllerId = getModelIdNumFromModelSnStr(controllerIdStr);
            // Model id 5 offers only path group 0, ids 6 and 7 offer every group, and any other id
            // depends on isAvailableControllerId.
            switch (controllerId) {
            case 5:
                ret = false;
                return ret;
            case 6:
            case 7:
                ret = true;
                return ret;
            default:
                ret = isAvailableControllerId(controllerId);
                return ret;
            }
        default:
            break;
        }
        return ret;
    }

    /**
     * RC-CU-SSIDコンポ更新
     *
     */
    private void updateCuSsidModel() {
        int selectedLocalCu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalCuDataModel());
        SJctrComboBoxDataModel cuSsidModel = getRemoteSysModel().getCuSsidModel();
        cuSsidModel.removeAllItems();
        // Both lookups assume the selected local CU and model-S/N exist in limitedCuMrcuInfoMap;
        // either missing leads to a NullPointerException in the loop.
        TreeMap<String, TreeSet<String>> limitedMrcuInfoMap = limitedCuMrcuInfoMap.get(selectedLocalCu);
        String selectedModelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        Set<String> cuSsidList = limitedMrcuInfoMap.get(selectedModelSnStr);
        for (String cuSsid : cuSsidList) {
            cuSsidModel.addItem(cuSsid, createCuSsidStr(cuSsid));
        }
        cuSsidModel.setSelectedIndex(0);
        cuSsidModel.setDirtyAll();
    }

    /**
     * リモートCUーSSID表記 「CU / SSID」
     * 
     */
    private String createCuSsidStr(String cuSsid) {
        int cu = -1;
        int ssid = -1;
        try {
            // The key packs CU above five decimal digits of SSID, so 1204660 gives CU 12 and SSID
            // 4660; if parsing fails both stay -1 and the hex formatter receives -1.
            cu = Integer.valueOf(cuSsid) / 100000;
            ssid = Integer.valueOf(cuSsid) % 100000;

        } catch (NumberFormatException e) {
        }
        String cuSsidStr = SJctrComUtility.toHexString(cu, 2, true) + " " + "/" + " "
                + SJctrComUtility.toHexString(ssid, 4, true);
        return cuSsidStr;
    }
    
}
