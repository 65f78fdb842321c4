package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLdev;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLun;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUrPairsSelectedTableModel;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairsDC extends SJctrWizardDataController {

    /** The current copy type */
    private int copyType = -1;
    
    /** The available Ldevs data list per copy type.*/
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;
    
    /**<pre>
     * The total number of used MasterJnl/Mirror for MJNL.
     * totalJnlMirrorInfo[mjnl][mirror]
     *  mjnl   : MasteJnl ID.
     *  mirror : Mirror ID.
     *</pre> */
    private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = null;
   
    /**<pre>
     * The total number of used CTG ID for MJNL.
     * totalCtgInfo[ctg] = ctg information.
     *  ctg : CTG ID.
     *</pre> */  
    private SJctrJnlMirrorInfo[] totalCtgInfo = null;
    
    /**
     * Retrieve the used LU list in TC.
     *  It checks the controller ID and the serial number, and retrieves the secondary LU list.
     * @param allRowData (List) The assigned pair list information.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The serial number
     * @return (List) The used LU list.(Secondary volume)
     */
    private List<Integer> getUsedLunTc(List<Object> allRowData, int controllerId, String strSn) {
        SJctrCreateTrueCopyPairVolInfo svolInfo = null;
        List<Integer> usedLuIndexList = new ArrayList<Integer>();
        
        Map<Short, String> remotePtMap = SJctrRemoteReplicationUtility.getPortNameMap(controllerId);
        // The port index is the position of the port in this key list, so it depends on the
        // iteration order of the map that getPortNameMap returns.
        List<Short> ptIndexList = new ArrayList<Short>(remotePtMap.keySet());
        SJmoLuIndex luIndex = null;
        int ptIndex = -1;
        int ptHgLu = -1;
        
        // Retrieves the SVOL LU if the serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateTrueCopyPairVolInfo) rowData;
            if (svolInfo.getIPairControllerID() == controllerId
                    && svolInfo.getStrPairSN().equals(strSn)) {
                luIndex = svolInfo.getPairLU();
                // indexOf returns -1 when the port is not a key of the remote port map, and that
                // -1 is passed on to getPtHgLun.
                ptIndex = ptIndexList.indexOf(luIndex.getSPort());
                // Port position, host group and LUN are combined into one int, so that secondary
                // LUs already used can be compared as plain integers.
                ptHgLu = SJctrCreateRemotePairUtility.getPtHgLun(ptIndex, 
                        luIndex.getSHostGroup(), luIndex.getILUN());
                usedLuIndexList.add(ptHgLu);
            }
        }
        return usedLuIndexList;
    }
    
    /**
     * An action of the [Add] button.(For TC)
     */
    private void addTcmfPairAction(){
        
        // Retrieve the selected PVOL IDs.
        SJctrCreatePairsAvailableTableModelLdev availableTable = 
            getAvailableTableLdev();   
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        if(selectedLdevs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addTcmfPairAction", "Available LDEVs is not Selected.");
            return;
        }
        
        // Checks the number of settable pair.
        int pvolCount = selectedLdevs.size();
        SJctrCreateTcPairsSelectedTableModel selectedTable = getSelectedTcPairsTable();
        int selectedPairsCount = selectedTable.getRowCount();
        checkMaxPairNum(pvolCount, selectedPairsCount);

        // Retrieves the used SVOL IDs in the selected table.
        int rcu = -1;
        String cuStr = getBaseSVolModel().getCuTextModel().getValue();
        try {
            // The CU text is read as hexadecimal, so "1A" gives 26. If parsing fails, rcu stays
            // -1, the failure is logged, and the method goes on.
            rcu = Integer.parseInt(cuStr, 16);              // It is Hex format.
        } catch (NumberFormatException e) {
            logUty.putlog("addTcmfPairAction", "Failed to CU number format. CU :" + cuStr);
        }
        String moslSn = getRemoteSysModel().getModelSnModel().getSelection();
        int controllerId = getModelIdNumFromModelSnStr(moslSn);
        String strSn = getSerialNumberStrFromModelSnStr(controllerId, moslSn);
        // Only rows with the same controller, secondary CU and serial number count as used. The
        // new secondary IDs are then chosen so that they avoid these.
        List<Integer> usedLdevIndexList = getUsedLdevTcmf(selectedTable.getAllRowData(), rcu, controllerId, strSn);

        // Checks the number of free Ldev Id.
        checkTcmfFreeSvolLdevId(usedLdevIndexList.size(), selectedLdevs.size());
        
        // Retrieves the Svol Ldev Id list.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());
        // Secondary IDs are assigned in the order the rows were selected, either relative to each
        // primary ID or by the chosen interval.
        List<SJmoLdevIndex> svolIndexList = 
            SJctrCreateRemotePairUtility.getSvolLdevList((List<SJmoLdevIndex>)(List)selectedLdevs,
                usedLdevIndexList, selectedLdevs.size(), copyType,
                controllerId, getBaseSVolModel(), isRelative, selectedInterval);
        
        // Creates the information list for selected pair.
        List<SJctrCreateTrueCopyPairVolInfo> pairVolList =
            getSelectedTcmfPairsList((List<SJmoLdevDetail>)(List)selectedLdevs, svolIndexList);
        // Rows are added at the top of the table. The selected LDEVs are then removed from the
        // available data and the table is redrawn from it.
        selectedTable.addRowDataTop(pairVolList);
        
        removeSelectedLdevFromAvailableTableBasicDataList((List<SJmoLdevIndex>)(List)selectedLdevs);

        updateAvailableLdevsTableModelLdev();
    }
    
    /**
     * Retrieve the used Ldev Id list in TC.(For TCMF)
     *  It checks the primary serial number, and retrieves the secondary ldev id list.
     * @param allRowData (List) The assigned pair list information.
     * @param rcu (int) CU for Secondary Volume.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The primary serial number
     * @return (List) The used Ldev Id list.(Secondary volume)
     */
    private List<Integer> getUsedLdevTcmf(List<Object> allRowData, int rcu, int controllerId, String strSn) {
        SJctrCreateTrueCopyPairVolInfo svolInfo = null;
        List<Integer> usedLdevIndexList = new ArrayList<Integer>();

        // Retrieves the SVOL ID if the primary serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateTrueCopyPairVolInfo) rowData;
            // A secondary LDEV counts as used only when the controller, the secondary CU and the
            // serial number all match.
            if (svolInfo.getIPairControllerID() == controllerId
                    && svolInfo.getSCu() == rcu
                    && svolInfo.getStrPairSN().equals(strSn)) {
                usedLdevIndexList.add(svolInfo.getSLdev());
            }
        }
        return usedLdevIndexList;
    }
    
    /**
     * An action of the [Add] button.(For UR)
     */
    private void addUrPairAction(){
        
        // Retrieve the selected PVOL IDs.
        SJctrCreatePairsAvailableTableModelLun availableTable = 
            getAvailableTableLun();   
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        if(selectedLdevs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addUrPairAction", "Available LDEVs is not Selected.");
            return;
        }
        
        // Checks the number of settable pair.
        int pvolCount = getAvailableTableLun().getSelectedRowCount();
        int selectedPairsCount = getSelectedUrPairsTable().getRowCount();
        checkMaxPairNum(pvolCount, selectedPairsCount);
                
        // Retrieves the model ID of the remote storage system.
        int modelId = getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection());
        // Get a master journal/mirror id.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        // These may be replaced below when an existing pair supplies the master journal. The
        // mirror ID is always taken from the combo box.
        int selectedJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());
        int selectedMirrorId  = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());

        // When an existing pair is used, checks the multiple pair creation
        // and takes the master journal from that pair.
        if ("COM_YES".equals(getUseExistUrPairsDataModel().getSelect())) {
            // The UR available table holds port/LUN keys, so they are turned into LDEV indexes
            // before looking up existing pairs.
            List<SJmoLdevIndex> searchLdevList =
                SJctrRemoteReplicationUtility.getLdevIndexListFromPortLunTableKey((List<SJctrPortLunTableKey>)(List)selectedLdevs);
            List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList =  
                getURPairListFromSelectedLDEVs(
                    availableTable.getReplicationPairVolInfoList(), searchLdevList);
            checkMultiPairCreate(selectedURPairList);
            
            // Only the first matching pair gives the master journal. checkMultiPairCreate has
            // already been called on the whole list before this.
            SJmoUniversalReplicatorPairVolInfo urPairInfo =
                (SJmoUniversalReplicatorPairVolInfo)selectedURPairList.get(0);
            selectedJnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(urPairInfo);
        }
        
        // Checks the pair num for journal.
        checkMaxAddUrPairNumOfJournal(selectedJnlId, pvolCount);
        // Checks the pair num for Mirror.
        checkMaxAddUrPairNumOfMirror(selectedJnlId, selectedMirrorId, pvolCount);
        // Checks the pair num for CTG ID.
        int ctg = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
        // The CTG limit is checked only for UR, and the CTG ID list is refreshed only at the end
        // of this action, not for URMF.
        checkMaxAddUrPairNumOfCtg(ctg, pvolCount);
        // Checks the journal status.
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        int initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
            (SJctrComboBoxDataModel)getDataObjectModel("COM_INITIAL_COPY_TYPE"));
        int mirror = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel());
        // Uses the journal that was finally chosen, which may come from an existing pair, together
        // with the initial copy type.
        SJctrCreateRemotePairUtility.checkJnlStatus(jnlMgr, initCopyType, selectedJnlId, mirror);
        
        // Checks the journal mirror information.
        checkJnlMirrorInfo(modelId, selectedJnlId);

        // Retrieves selected Svol Info.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());

        // Retrieves the used Svol Id list from the selected table.
        SJctrCreateUrPairsSelectedTableModel selectedTable = getSelectedUrPairsTable();
        String strSn = getSerialNumberStrFromModelSnStr(modelId, getRemoteSysModel().getModelSnModel().getSelection());
        // Already-used secondary LUs from the same remote model and serial number are skipped when
        // new LUs are assigned.
        List<Integer> usedSvolIndexList = getUsedLunUr(selectedTable.getAllRowData(), modelId, strSn);
        
        // Retrieves the Svol info list.
        List<SJmoLuIndex> svolIndexList = SJctrCreateRemotePairUtility.getSvolLunList(
            (List<SJctrPortLunTableKey>)(List) selectedLdevs, usedSvolIndexList, 
            selectedLdevs.size(), modelId, getBaseSVolModel(), isRelative, selectedInterval);
        
        // Creates the selected available Ldev info list.
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolList =
            getSelectedUrPairsList((List<SJctrPortLunTableKey>)(List)selectedLdevs, svolIndexList, selectedJnlId);
        
        // Adds the created display information of pair.
        selectedTable.addRowDataTop(pairVolList);
        
        // The basic data list holds LDEV details, so the selected port/LUN keys are turned into
        // LDEV indexes before removal.
        List<SJmoLdevIndex> selectedLdevIndex = getLdevIndexListFromSJctrPortLunTableKey((List<SJctrPortLunTableKey>)(List)selectedLdevs);
        removeSelectedLdevFromAvailableTableBasicDataList(selectedLdevIndex);

        updateAvailableLdevsTableModelLun();
        
        // Adds the pairs information to JNL group information.
        addJnlMirrorPairNum(pvolCount, selectedJnlId);
        
        // Updates the total number of the master journal/mirror.
        updateTotalNumOfMJnlMirror();
        
        // Updates the CTG ID list.
        int selectedCtgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
        updateCtgIdList(selectedCtgId);
    }

    /**
     * Retrieve the used LU list in UR.
     *  It checks the controller ID and the serial number, and retrieves the secondary LU list.
     * @param allRowData (List) The assigned pair list information.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The primary serial number
     * @return (List) The used LU list.(Secondary volume)
     */
    private List<Integer> getUsedLunUr(List<Object> allRowData, int controllerId, String strSn) {
        SJctrCreateUniversalReplicatorPairVolInfo svolInfo = null;
        // Sized to the row count, which is the largest number of entries this list can hold.
        List<Integer> usedLuIndexList = new ArrayList<Integer>(allRowData.size());
        
        Map<Short, String> remotePtMap = SJctrRemoteReplicationUtility.getPortNameMap(controllerId);
        List<Short> ptIndexList = new ArrayList<Short>(remotePtMap.keySet());
        SJmoLuIndex luIndex = null;
        int ptIndex = -1;
        int ptHgLu = -1;
        
        // Retrieves the SVOL LU if the primary serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
            // Rows from another remote system are ignored, since their secondary LUs do not
            // conflict.
            if (svolInfo.getModelId() == controllerId
                    && svolInfo.getPairSN().equals(strSn)) {
                
                // Select the Svol LU information.
                luIndex = svolInfo.getSVolLuPath().getLuPath();
                // Same port-position lookup as for TC. A port that is not in the map gives -1.
                ptIndex = ptIndexList.indexOf(luIndex.getSPort());
                ptHgLu = SJctrCreateRemotePairUtility.getPtHgLun(ptIndex, 
                        luIndex.getSHostGroup(), luIndex.getILUN());
                usedLuIndexList.add(ptHgLu);
            }
        }
        return usedLuIndexList;
    }
    
    /**
     * An action of the [Add] button.(For URMF)
     */
    private void addUrmfPairAction(){
        
        // Retrieve the selected PVOL IDs.
        SJctrCreatePairsAvailableTableModelLdev availableTable = 
            getAvailableTableLdev();   
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        if(selectedLdevs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addUrmfPairAction", "Available LDEVs is not Selected.");
            return;
        }
        
        // Checks the number of settable pair.
        int pvolCount = getAvailableTableLdev().getSelectedRowCount();
        int selectedPairsCount = getSelectedUrPairsTable().getRowCount();
        checkMaxPairNum(pvolCount, selectedPairsCount);
                
        // Retrieves the model ID of the remote storage system.
        int modelId = getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection());

        // Get a master journal/mirror id.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        int selectedJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());
        int selectedMirrorId  = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());
        
        // When an existing pair is used, checks the multiple pair creation
        // and takes the master journal from that pair.
        if ("COM_YES".equals(getUseExistUrPairsDataModel().getSelect())) {
            List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList =  
                getURPairListFromSelectedLDEVs(
                    availableTable.getReplicationPairVolInfoList(), (List<SJmoLdevIndex>)(List)selectedLdevs);
            // Checked before the first element is read, since the first pair sets the master
            // journal.
            checkMultiPairCreate(selectedURPairList);
            
            SJmoUniversalReplicatorPairVolInfo urPairInfo =
                (SJmoUniversalReplicatorPairVolInfo)selectedURPairList.get(0);
            selectedJnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(urPairInfo);
        }

        // Checks the pair num for journal.
        checkMaxAddUrPairNumOfJournal(selectedJnlId, pvolCount);
        // Checks the pair num for Mirror.
        checkMaxAddUrPairNumOfMirror(selectedJnlId, selectedMirrorId, pvolCount);
        // Checks the journal status.
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        int initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
            (SJctrComboBoxDataModel)getDataObjectModel("COM_INITIAL_COPY_TYPE"));
        int mirror = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel());
        SJctrCreateRemotePairUtility.checkJnlStatus(jnlMgr, initCopyType, selectedJnlId, mirror);

        // Checks the journal mirror information.
        checkJnlMirrorInfo(modelId, selectedJnlId);
        
        // Retrieves selected Svol Info.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());

        // Retrieves the used Ldev Id list from the selected table.
        SJctrCreateUrPairsSelectedTableModel selectedTable = getSelectedUrPairsTable();
        String strSn = getSerialNumberStrFromModelSnStr(modelId,getRemoteSysModel().getModelSnModel().getSelection());
        List<Integer> usedLdevIndexList = getUsedLdevUrmf(selectedTable.getAllRowData(), modelId, strSn);

        // Retrieves the Svol Ldev Id list.
        List<SJmoLdevIndex> svolIndexList = 
            SJctrCreateRemotePairUtility.getSvolLdevList((List<SJmoLdevIndex>)(List) selectedLdevs,
                usedLdevIndexList, selectedLdevs.size(), copyType, modelId,
                getBaseSVolModel(), isRelative, selectedInterval);

        // Creates the information list for selected pair.
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolList =
            getSelectedUrmfPairsList((List<SJmoLdevDetail>)(List)selectedLdevs, svolIndexList, selectedJnlId);
        
        // Adds the created display information of pair.
        selectedTable.addRowDataTop(pairVolList);
        
        // To remove the addition volume from the available table.
        removeSelectedLdevFromAvailableTableBasicDataList((List<SJmoLdevIndex>)(List)selectedLdevs);
        // Called after the removal, so the table shows the reduced data list.
        updateAvailableLdevsTableModelLdev();
        
        // Adds the pairs information to JNL group information.
        addJnlMirrorPairNum(pvolCount, selectedJnlId);
        
        // Updates the total number of the master journal/mirror.
        updateTotalNumOfMJnlMirror();
    }
    
    /**
     * Adds the pair number to JNL group information.
     * @param addPairNum (int) Adds pair number.
     * @param selectedJnlId (int) Selected jnl
     */
    private void addJnlMirrorPairNum(int addPairNum, int selectedJnlId) {
        // Get Mirror id.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        int selectedRestoreJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getRestoreJnlModel());
        int selectedMirrorId  = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());
        int selectedPathId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());

        int selectedCtgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
            
        // Generates data.
        String modelSn = getRemoteSysModel().getModelSnModel().getSelection();
        int controllerId = getModelIdNumFromModelSnStr(modelSn);
        String sn = getSerialNumberStrFromModelSnStr(controllerId, modelSn);

        // Indexed first by master journal ID and then by mirror ID. Both must lie within the array
        // bounds, or this throws ArrayIndexOutOfBoundsException.
        SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[selectedJnlId][selectedMirrorId];
        // The first pairs added to a journal/mirror create its entry with a count of 0, using the
        // current restore journal, path group, CTG and serial number. Later additions only raise
        // the count and keep the values stored first.
        if(null == jnlMirror){
            jnlMirror = new SJctrJnlMirrorInfo(selectedJnlId, selectedMirrorId, selectedRestoreJnlId,
                selectedPathId, selectedCtgId, sn, 0);
            totalJnlMirrorInfo[selectedJnlId][selectedMirrorId] = jnlMirror;
        }
        jnlMirror.addPairNum(addPairNum);

        // Adds the pairs information to CTG information (copy type 2 only).
        if(copyType == 2){
            // The CTG ID must lie within the bounds of totalCtgInfo.
            SJctrJnlMirrorInfo ctgInfo = totalCtgInfo[selectedCtgId];
            if(null == ctgInfo){
                ctgInfo = new SJctrJnlMirrorInfo(selectedJnlId, selectedMirrorId, 
                    selectedRestoreJnlId,selectedPathId, selectedCtgId, sn, 0);
                totalCtgInfo[selectedCtgId] =ctgInfo;
            }
            ctgInfo.addPairNum(addPairNum);
        }
    }
    
    /**
     * Retrieve the used Ldev Id list in URMF. 
     *  It checks the controller ID and the serial number, and retrieves the secondary ldev id list.
     * @param allRowData (List) The assigned pair list information.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The primary serial number
     * @return (List) The used Ldev Id list.(Secondary volume)
     */
    private List<Integer> getUsedLdevUrmf(List<Object> allRowData, int controllerId, String strSn) {
        SJctrCreateUniversalReplicatorPairVolInfo svolInfo = null;
        List<Integer> usedLdevIndexList = new ArrayList<Integer>(allRowData.size());
        
        // Retrieves the SVOL LDEV if the primary serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
            if (svolInfo.getModelId() == controllerId
                   && svolInfo.getPairSN().equals(strSn)) {
                // Uses the pair's getIndex value as the used secondary LDEV ID.
                usedLdevIndexList.add(svolInfo.getIndex());
            }
        }
        return usedLdevIndexList;
    }

    /**
     * Removes the selected LDEV from available table list.
     * @param selectedLdevList (List) The selected LDEV list.
     */
    private void removeSelectedLdevFromAvailableTableBasicDataList(List<SJmoLdevIndex> selectedLdevList){
        int index = -1;
        List<SJmoLdevDetail> basicDataList = availableLdevsBasicDataListMap.get(copyType);
        // The binary search below needs the list sorted in the natural order of SJmoLdevDetail;
        // this sort changes the stored list for the current copy type, not a copy.
        Collections.sort(basicDataList);
        for(SJmoLdevIndex selLdev : selectedLdevList){
            // The search key is an SJmoLdevIndex compared against SJmoLdevDetail entries, so their
            // natural ordering must agree for a match to be found. A negative result means the
            // LDEV is not in the list, and it is skipped.
            index = Collections.binarySearch(basicDataList, selLdev);
            if(index >= 0){
                // Removing by index keeps the list sorted, so later searches in this loop stay
                // valid without sorting again.
                basicDataList.remove(index);
            }
        }
    }
    
    /**
     * Builds a new LDEV index from each key's LDKC, CU and LDEV values, in the same order as the
     * input list.
     */
    private List<SJmoLdevIndex> getLdevIndexListFromSJctrPortLunTableKey(List<SJctrPortLunTableKey> portLunList){
        List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>(portLunList.size());
        
        for(SJctrPortLunTableKey portLun : portLunList){
            SJmoPortLunDetail portLunDetail = portLun.getPortLunDetail();
            SJmoLdevIndex index = new SJmoLdevIndex();
            index.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
            ldevIndexList.add(index);
        }
        
        return ldevIndexList;
    }
}
