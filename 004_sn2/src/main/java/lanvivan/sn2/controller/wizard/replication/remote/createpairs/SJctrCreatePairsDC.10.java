package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrLuSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrRemoteStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrSelectionTypeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLdev;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLun;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUrPairsSelectedTableModel;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Wizard data controller for creating remote replication pairs. copyType 0 and 1 use the TC
 * selected-pairs table and 2 and 3 use the UR one. The journal and CTG arrays are indexed directly
 * by journal ID and CTG ID, and a null entry means that slot is not in use.
 */
public class SJctrCreatePairsDC extends SJctrWizardDataController {

    //The Copy Type that create target pairs
    private int copyType = -1;
    //All available Ldev Basic Data List
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;

    //PairInformation of TC
    private List<SJmoTrueCopyPairVolInfo> currentTcPairVolInfoList = null;
    //PairInformation of UR
    private List<SJmoUniversalReplicatorPairVolInfo> currentUrPairVolInfoList = null;
    //Mirror Attribute
    private BitSet[] currentMirrorAttribute = null;
    //JournalPairNum
    private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = null;
    //CTG Information
    private SJctrJnlMirrorInfo [] totalCtgInfo = null;

    //true:setup is finished.
    private boolean isInitialized = false;

    //-----------------------------------------------------------------------------
    //  function : updateIntervalValueModel
    //  description : Update Interval value model when interval model is changed.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateIntervalValueModel(){

        String selectedSelectionType =  getSelectionTypeRadioButtonDataModel().getSelect();



        //Initializing IntervalValue List
        SJctrComboBoxDataModel intervalValueListModel =  getIntervalValueDataModel();
        // The list is cleared first so that each call rebuilds it without duplicates. If neither
        // radio option is selected, the list stays empty.
        intervalValueListModel.removeAllItems();;

        //If option is [Interval], initialzing List
        if("COM_INTERVAL".equals(selectedSelectionType)){
            SJctrCreateRemotePairUtility.initIntervalValueModel(intervalValueListModel, copyType);

            intervalValueListModel.setEnable(true);

        }
        //If option is [Relative to P-VOL], interval is [-].
        else if("COM_RELATIVE_PVOL".equals(selectedSelectionType)){
            // With "Relative to P-VOL" selected, the single "-" item is selected and the combo box
            // is disabled, so no interval can be picked.
            intervalValueListModel.addItem("-");
            intervalValueListModel.setSelectedIndex(0);
            intervalValueListModel.setEnable(false);
        }

        // The whole selection-type group is marked dirty because the radio button and the interval
        // list change together.
        getSelectionTypeDataModel().setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updateCurrentNumOfMJnlMirror()
    //  description : Update the label of the current number of master journal mirrors.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateCurrentNumOfMJnlMirror(){

        SJctrMirrorSelectionDataModel mirrorSelectionModel  = getMirrorSelectionDataModel();

        //Select JnlNo from ComboBox
        int mjnl = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());

        //Setting for JnlId
        if ( mjnl >= 0 ){

            //Get Mirror Attribute
            BitSet currentMirror = currentMirrorAttribute[mjnl];

            int numOfMirror = 0;

            // A null bit set means the journal has no mirror attribute, so the label shows 0.
            // Otherwise the label shows the number of set bits, one per mirror ID.
            if ( null != currentMirror ){
                //Get Count of MirrorId
                numOfMirror = currentMirror.cardinality();
            }

            // Only a key of 0 or more indexes currentMirrorAttribute. Any key other than -2 leaves
            // the label as it was.
            mirrorSelectionModel.getCurrentNumOfMJnlMirrorLabelModel().setLabel(String.valueOf(numOfMirror));

        }
        //Selecting "-"
        else if ( mjnl == -2 ){
            mirrorSelectionModel.getCurrentNumOfMJnlMirrorLabelModel().setLabel("-");
        }
        //Nothing to do for other values

    }

    //-----------------------------------------------------------------------------
    //  function : updateTotalNumOfMJnlMirror()
    //  description : Update the label of the number of mirrors in use for the master journal.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateTotalNumOfMJnlMirror(){

        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();

        //Get JnlId From ComboBox
        int jnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());

        //Get MirrorId From ComboBox
        int mirrorId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());

        //Setting for mirrorId
        if ( jnlId >= 0 &&  mirrorId >=0 ){

            int numOfJnlMirror = 0;

            // Non-null entries of the journal's row are the mirrors in use. Three non-null
            // entries, for example, set the label to "3".
            for ( SJctrJnlMirrorInfo mirrorInfo : totalJnlMirrorInfo[jnlId] ){

                if (null != mirrorInfo) {
                    numOfJnlMirror++;

                }

            }

            mirrorSelectionModel.getTotalNumOfMJnlMirrorLabelModel().setLabel(String.valueOf(numOfJnlMirror));

        }
        //Selecting "-"
        else if ( jnlId == -2 ){
            mirrorSelectionModel.getTotalNumOfMJnlMirrorLabelModel().setLabel("-");
        }

    }

    //-----------------------------------------------------------------------------
    //  function : updateCtgIdList()
    //  description : Update Ctg ID ComboBox
    //  argument : Selected CTG ID
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateCtgIdList(int selectCtgId){

        SJctrComboBoxDataModel ctgIdModel = getCtgIdModel();
        ctgIdModel.removeAllItems();
        String dispId;

        for ( int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID; i++ ){

            dispId = SJctrComUtility.toHexString(i,3,true);

            // An asterisk is added to CTG IDs that already have an entry. The loop runs through
            // NUM_MAX_UR_CTG_ID inclusive, so totalCtgInfo needs NUM_MAX_UR_CTG_ID + 1 slots.
            if ( null != totalCtgInfo[i] ){
                dispId += " "+getComUtility().getGuidance("ASTERISK");
            }

            // The key is the decimal ID and the text is the hex form. Items are added from 0
            // upward, so an item's index equals its CTG ID.
            ctgIdModel.addItem(String.valueOf(i),dispId);

        }
        // set after addItem of the ComboBox
        if (0 <= selectCtgId )
        {
        	//Selected item before refresh.
        	ctgIdModel.setSelectedIndex(selectCtgId);
        }
        // The selection is set only after every item has been added, because an index must exist
        // in the list before it can be selected.
        ctgIdModel.setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updatePvolFenceLevelModel
    //  description : Update Pvol fence level model.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updatePvolFenceLevelModel(){

        SJctrComboBoxDataModel pvolFenceLevelModel = (SJctrComboBoxDataModel)getDataObjectModel("COM_PVOL_FENCE_LEVEL");

        //Initializing pvolFenceLevel List
        pvolFenceLevelModel.removeAllItems();

        // The utility finds the model itself through this controller, which is why the model is
        // cleared here beforehand.
        SJctrCreateRemotePairUtility.initPvolFenceLevelModel(this, this.copyType);

        pvolFenceLevelModel.setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updateInitCopyTypeModel
    //  description : Update InitCopyType model
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateInitCopyTypeModel(){

        SJctrComboBoxDataModel initCopyTypeModel = (SJctrComboBoxDataModel)getDataObjectModel("COM_INITIAL_COPY_TYPE");

        //Initializing initCopyType List
        initCopyTypeModel.removeAllItems();

        // The controller ID comes from the model/serial string selected for the remote storage
        // system, so the choices depend on that selection.
        int controllerId = getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection());
        SJctrCreateRemotePairUtility.initInitCopyTypeModel(this, this.copyType, controllerId);

        initCopyTypeModel.setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updateErrorLevelModel
    //  description : Update Error Level model.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateErrorLevelModel(){

        SJctrComboBoxDataModel errorLevelModel = (SJctrComboBoxDataModel)getDataObjectModel("COM_ERROR_LEVEL");

        errorLevelModel.removeAllItems();

        // Same order as the other update methods: the list is cleared, then the utility fills it
        // for the current copy type.
        SJctrCreateRemotePairUtility.initErrorLevelModel(this, this.copyType);

    }


    //-----------------------------------------------------------------------------
    //  function : updateSelectedPairsTableModel
    //  description : update Target Pairs TableModel
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateSelectedPairsTableModel() {

        SJctrCreateTcPairsSelectedTableModel table = (SJctrCreateTcPairsSelectedTableModel)getSelectedPairsTable();
        table.setCopyType(this.copyType);

        // The UR copy types (2 and 3) rebuild the table's pair list from the LDEVs loaded for that
        // copy type. The same list is also cached under SJctrGetUniversalReplicatorPairVolInfo.
        if ((this.copyType==2)
                ||(this.copyType==3)){


            //Get loaded LdevBasicData List
            List<SJmoLdevDetail> basicDataList = availableLdevsBasicDataListMap.get(this.copyType);

            //Target Table for UR
            SJctrCreateUrPairsSelectedTableModel urTable = (SJctrCreateUrPairsSelectedTableModel)getSelectedPairsTable();

            //Extracting UR Pairs from available Ldev List
            List<SJmoReplicationPairVolInfo> pairVolInfoList = getSortedAvaLdevsURReplicaPairVolInfoList(basicDataList);

            //set the PairKey List which is targetPair of TableModel.
            urTable.setReplicationPairVolInfoList(pairVolInfoList);
            putCache(SJctrGetUniversalReplicatorPairVolInfo.class, pairVolInfoList);
        }

        //Refresh only after setup is finished.
        if (isInitialized) {
        	// Refreshing during setup is skipped, while the table is still marked dirty either
        	// way.
        	table.doRefresh();
        }
        table.setDirtyAll();

        // The footer is updated after the table because it depends on the table contents.
        updateFooter();

    }


    //-----------------------------------------------------------------------------

    // Method to acquire DataModel

    //-----------------------------------------------------------------------------


    //COM_COPY_TYPE
    private SJctrComboBoxDataModel getCopyTypeDataModel(){
        return ((SJctrComboBoxDataModel)getDataObjectModel("COM_COPY_TYPE"));

    }


	/**
	 * Check count of copy types in pull-down ListBox.
	 * @param err
	 * 			The error code to input exception when judge as error.
	 */
	private void checkCopyTypePullDownList(int err) {

		SJctrComboBoxDataModel copyTypeModel = getCopyTypeDataModel();
		// An empty copy-type list means no pair can be created, so the caller's error code is
		// thrown.
		if (copyTypeModel.getItemMap().isEmpty()) {
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(err);
		}
	}

    //COM_LOCAL_CU
    private SJctrComboBoxDataModel getLocalCuDataModel(){
        return ((SJctrComboBoxDataModel)getDataObjectModel("COM_LOCAL_CU"));

    }

    //Get object of COM_REMOTE_STORAGE
    private SJctrRemoteStorageSystemDataModel getRemoteSysModel(){
        return ((SJctrRemoteStorageSystemDataModel) getDataObjectModel("COM_REMOTE_STORAGE"));
    }

    //COM_USE_EXIST_UR_PAIRS
    private SJctrRadioButtonGroupDataModel getUseExistUrPairsDataModel(){
        return ((SJctrRadioButtonGroupDataModel)getDataObjectModel("COM_USE_EXIST_UR_PAIRS"));

    }

    //COM_LU_SELECTION
    private SJctrLuSelectionDataModel getLuSelectionDataModel(){
        return ((SJctrLuSelectionDataModel)getDataObjectModel("COM_LU_SELECTION"));

    }
    
    //COM_SELECTION_OBJECT_RADIO
    private SJctrRadioButtonGroupDataModel getSelectionObjectRadioButtonModel(){
        return ((SJctrRadioButtonGroupDataModel)getLuSelectionDataModel().getDataModel("COM_SELECTION_OBJECT_RADIO"));

    }
    
    //COM_PORT_ID
    private SJctrComboBoxDataModel getLocalPortIdModel(){
        return ((SJctrComboBoxDataModel)getLuSelectionDataModel().getDataModel("COM_PORT_ID"));

    }
  
    //COM_HG_NAME
    private SJctrComboBoxDataModel getLocalHgNameModel(){
        return ((SJctrComboBoxDataModel)getLuSelectionDataModel().getDataModel("COM_HG_NAME"));

    }

    //COM_SVOL_SELECTION
    private SJctrBaseSecondaryVolumeDataModel getBaseSVolModel(){
        return ((SJctrBaseSecondaryVolumeDataModel)getDataObjectModel("COM_SVOL_SELECTION"));

    }

    //COM_TABLE_AVAILABLE_LUN
    private SJctrCreatePairsAvailableTableModelLun getAvailableTableLun(){
        return ((SJctrCreatePairsAvailableTableModelLun)getDataObjectModel("COM_TABLE_AVAILABLE_LUN"));

    }

    //COM_TABLE_AVAILABLE_LDEV
    private SJctrCreatePairsAvailableTableModelLdev getAvailableTableLdev() {
        return ((SJctrCreatePairsAvailableTableModelLdev)getDataObjectModel("COM_TABLE_AVAILABLE_LDEV"));

    }

    //COM_SELECTION_TYPE
    private SJctrSelectionTypeDataModel getSelectionTypeDataModel(){
        return ((SJctrSelectionTypeDataModel)getDataObjectModel("COM_SELECTION_TYPE"));

    }

    //COM_SELECTION_TYPE_RADIO
    private SJctrRadioButtonGroupDataModel getSelectionTypeRadioButtonDataModel(){
        return ((SJctrRadioButtonGroupDataModel)getSelectionTypeDataModel().getDataModel("COM_SELECTION_TYPE_RADIO"));

    }

    //COM_INTERVAL_VALUE
    private SJctrComboBoxDataModel getIntervalValueDataModel(){
        return ((SJctrComboBoxDataModel)getSelectionTypeDataModel().getDataModel("COM_INTERVAL_VALUE"));

    }

    //COM_MIRROR_SLECTION
    private SJctrMirrorSelectionDataModel getMirrorSelectionDataModel(){
        return ((SJctrMirrorSelectionDataModel)getDataObjectModel("COM_MIRROR_SLECTION"));

    }

    //COM_CTG_ID
    private SJctrComboBoxDataModel getCtgIdModel(){
        return ((SJctrComboBoxDataModel)getDataObjectModel("COM_CTG_ID"));

    }

    //COM_TABLE_SELECTED_TC
    private SJctrCreateTcPairsSelectedTableModel getSelectedTcPairsTable(){
        return ((SJctrCreateTcPairsSelectedTableModel)getDataObjectModel("COM_TABLE_SELECTED_TC"));

    }

    //COM_TABLE_SELECTED_UR
    private SJctrCreateUrPairsSelectedTableModel getSelectedUrPairsTable(){
        return ((SJctrCreateUrPairsSelectedTableModel)getDataObjectModel("COM_TABLE_SELECTED_UR"));

    }

    //Get table of TC/UR.
    private SJctrTableDataModel getSelectedPairsTable() {
        SJctrTableDataModel ret = null;
        // A copyType outside 0 to 3, including the initial -1, returns null.
        switch (this.copyType) {
        //TC
        case 0:
        case 1:
            ret = getSelectedTcPairsTable();
            break;
        //UR
        case 2:
        case 3:
            ret = getSelectedUrPairsTable();
            break;
        default:
            break;
        }
        return ret;
    }


    /**
     * Check maximum number of available pair to create
     * @param pvolCount
     *            Number of P-VOL to create
     * @param selectedPairsCount
     *            numberof selected pairs
     */
    private void checkMaxPairNum(int pvolCount, int selectedPairsCount) {

        // TC and UR pairs share one limit. For example, 10 P-VOLs, 5 selected pairs, 100 TC pairs
        // and 200 UR pairs give 315, and anything above MAX_RC_PAIR_NUM throws 206026.
        int pairNum = (pvolCount + selectedPairsCount)
                + currentTcPairVolInfoList.size() + currentUrPairVolInfoList.size();

        if (pairNum > SJmoDataMacro_IF.MAX_RC_PAIR_NUM){
                throw SJctrCreateRemotePairUtility
                    .createRemoteReplicationException(206026);
        }
    }

    /**
     * Check number of UR/URMF paires per Jnl when Add-Pair
     * @param jnlId
     *            Jnl ID
     * @param selectedPairCount
     *            Count of selected pairs
     */
    private void checkMaxAddUrPairNumOfJournal(int jnlId, int selectedPairCount){

        int jnlPairNum = 0;
        //Sum pair counts of all mirrors of the journal
        for ( SJctrJnlMirrorInfo jnlMirrorPairNum : totalJnlMirrorInfo[jnlId] ){

            if (null != jnlMirrorPairNum) {
                jnlPairNum += jnlMirrorPairNum.getNumOfPair();
            }

        }
        // The existing pairs of every mirror of the journal are added to the new ones. For
        // example, 40 + 25 = 65 is compared with the per-journal maximum.
        int totalJnlPairNum = jnlPairNum + selectedPairCount;
        int maxAddPairNumJnl = SJctrRemoteReplicationUtility.getMaxAddPairNumJnl();

        if ( totalJnlPairNum > maxAddPairNumJnl ){
            throw SJctrCreateRemotePairUtility
                .createRemoteReplicationException(206027);
        }

    }

    /**
     * Check number of UR/URMF pairs per Mirror when Add-Pair
     * @param jnlId
     *            Jnl ID
     * @param mirrorId
     *            Mirror ID
     * @param selectedPairCount
     *            numer of selected pairs
     */
    private void checkMaxAddUrPairNumOfMirror(int jnlId,int mirrorId, int selectedPairCount){

        // A null entry means the mirror is unused and counts as 0 pairs. jnlId and mirrorId must
        // be valid array indexes.
        SJctrJnlMirrorInfo mirrorInfo = totalJnlMirrorInfo[jnlId][mirrorId];

        int mirrorPairNum = 0;
        //Pair count of the mirror, if it is in use
        if (mirrorInfo != null) {
            mirrorPairNum = mirrorInfo.getNumOfPair();
        }

        int totalMirrorPairNum = mirrorPairNum + selectedPairCount;
        int maxAddPairNumMirror = SJctrRemoteReplicationUtility.getMaxAddPairNumMirror();

        if ( totalMirrorPairNum > maxAddPairNumMirror ){
            throw SJctrCreateRemotePairUtility
            .createRemoteReplicationException(206286);
        }
    }

    /**
     * Check maximum number of available UR/URMF pairs per CTG when Add-Pair
     * @param ctgId
     *            CTG-ID
     * @param selectedPairCount
     *            number of pairs
     */
    private void checkMaxAddUrPairNumOfCtg(int ctgId, int selectedPairCount) {
        int ctgPairNum = 0;
        // A CTG with no entry counts as 0 existing pairs, so only the new pairs are checked
        // against the limit.
        SJctrJnlMirrorInfo jnlMirror = totalCtgInfo[ctgId];
        if (null != jnlMirror) {
            ctgPairNum = jnlMirror.getNumOfPair();
        }
        int totalPairNum = ctgPairNum + selectedPairCount;
        int maxAddPairNumUrCtg = SJctrRemoteReplicationUtility.getMaxAddPairNumUrCtg();
        if (totalPairNum > maxAddPairNumUrCtg) {
            throw SJctrCreateRemotePairUtility
                    .createRemoteReplicationException(206029);
        }

    }

    private SJmoLdevIndex getAvailableLdevIndex(SJmoLdevIndex index, Object rowDataObj){

        // row object of LUN type
        if ( rowDataObj instanceof SJctrPortLunTableKey){

            SJmoPortLunDetail portLun = ((SJctrPortLunTableKey)rowDataObj).getPortLunDetail();

            // A LUN row gives the secondary LDKC, CU and LDEV of its port/LUN detail.
            index.setLdevIndex(portLun.getSLDKC(), portLun.getSCU(), portLun.getSLDEV());

        }
        // row object of LDEV type, RowData Object is LDEV Basic Data
        else if ( rowDataObj instanceof SJmoLdevDetail ){
            // For an LDEV row the row object itself is returned, and the index passed in is left
            // untouched. For the other row types the passed index is changed in place and
            // returned.
            index = (SJmoLdevIndex)rowDataObj;
        }
        // other row object
        else {
            // -1 in all three fields marks a row that refers to no LDEV.
            index.setLdevIndex((short)-1,(short)-1,(short)-1);
        }

        return index;
    }

    /**
     * Check that the selected mirror of the master journal is not used
     * with another remote storage or path group
     * @param controllerId
     *            P-VOL controller-ID
     * @param mjnl
     *            MasterJnl-ID
     */
    private void checkJnlMirrorInfo(int controllerId,int mjnl){

        int mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel());
        int pathGrp = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());
        String modelSn = getRemoteSysModel().getModelSnModel().getSelection();
        String sn = getSerialNumberStrFromModelSnStr(controllerId,modelSn);

        for ( SJctrJnlMirrorInfo jnlMirror : totalJnlMirrorInfo[mjnl] ){
            if(null != jnlMirror){
                if ( jnlMirror.getMirrorId() == mirror ){
                    // A mirror ID of this journal that is already in use must point to the same
                    // serial number and path group. A mismatch throws 206037. Mirror IDs that are
                    // not in use pass.
                    if (! jnlMirror.getSn().equals(sn)
                            || jnlMirror.getPathGrpId() != pathGrp){
                        throw SJctrCreateRemotePairUtility
                        .createRemoteReplicationException(206037);
                    }
                }

            }

        }

    }

    private void checkTcmfFreeSvolLdevId(int usedSvolSize, int selectedLdevsSize) {

    	// Only copy type 1 is limited by the number of LDEVs per CU. For example, 200 used plus 60
    	// selected is compared with MAX_LDEV_CU.
    	if (copyType == 1) {

    		if (usedSvolSize + selectedLdevsSize > SJmoDataMacro_IF.MAX_LDEV_CU) {
    			throw SJctrCreateRemotePairUtility
    			.createRemoteReplicationException(206039);
    		}
    	}

    }

    /**
     * Check whether controller-ID is available
     * @param controllerId
     *            Controller-ID
     * @return Availability
     */
    private boolean isAvailableControllerId(int controllerId){

    	// Both bounds are inclusive, so 6 and 255 are both available.
    	return ((6 <= controllerId) &&
    			(controllerId <= 255));
    }

    /**
     * Turns the listeners of the local CU, selection-object radio, port ID and host group controls
     * on or off together.
     */
    private void setEnableEventListner(boolean flg){
    	
        SJctrComboBoxDataModel cmbLocalCu = getLocalCuDataModel();
        SJctrRadioButtonGroupDataModel radioPortKind = getSelectionObjectRadioButtonModel();
        SJctrComboBoxDataModel cmbLcalPortId = getLocalPortIdModel();
        SJctrComboBoxDataModel cmbLocalHgName = getLocalHgNameModel();
        
        cmbLocalCu.setEnableListener(flg);
        radioPortKind.setEnableListener(flg);
        cmbLcalPortId.setEnableListener(flg);
        cmbLocalHgName.setEnableListener(flg);
        
    }

    /**
     * @param availableLdexIndexList
     *            Available LDEV index List
     * @return Sorted PairVolInfo List
     */
    private List<SJmoReplicationPairVolInfo> getSortedAvaLdevsURReplicaPairVolInfoList(List<? extends SJmoLdevIndex> availableLdexIndexList) {

    	//Result list
    	List<SJmoReplicationPairVolInfo> retList = new ArrayList<SJmoReplicationPairVolInfo>();

        // UR pair manager
        SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

        for(SJmoLdevIndex ldexIndex : availableLdexIndexList ){

            //Get PairInformation from manager by LdevIndex.
            SJmoReplicationPairVolInfo pairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldexIndex);

	        // LDEVs for which the manager has no pair info are left out.
	        if (pairVolInfo != null) {
	        	retList.add(pairVolInfo);
	        }

        }
        // Sorted by the natural order of the pair info so that Collections.binarySearch in
        // getURPairListFromSelectedLDEVs can look entries up by SJmoLdevIndex. That search only
        // gives correct results on a list sorted in this same order.
        Collections.sort(retList);
        return retList;
        
    }

    /**
     * Get UR Pair Info from Multi-SelectedLdevs
     * @param createPairVolInfoList
     * 			PairVolInfoList of the AvailableLdevs.
     * @param selectedLdevs
     *            The List of the LDEVs selected.
     * @return UR Pair List
     */
    private List<SJmoUniversalReplicatorPairVolInfo> getURPairListFromSelectedLDEVs(List<SJmoReplicationPairVolInfo> createPairVolInfoList,List<SJmoLdevIndex> selectedLdevs){

        //Sorting List
        Collections.sort(createPairVolInfoList);

        //Selected URPairInfo List
        List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

        //Setting PairInfo
        for ( SJmoLdevIndex ldevIndex : selectedLdevs ){

            //Get Index during binarySearch
            int index= Collections.binarySearch(createPairVolInfoList, ldevIndex );

            //When Selected LDEV can be a component of Pair
            if ( index >= 0 ){
            	
                // Takes the remote volumes of the matching pair. Only a list with exactly one
                // element is used, so an LDEV with several remote volumes, or with none, is left
                // out of the result.
                List<SJmoUniversalReplicatorPairVolInfo> pairVolList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(createPairVolInfoList.get(index));

                //Only suppot SimpleUR
                if (pairVolList.size() == 1){

                    //Adding
                    selectedURPairList.add(pairVolList.get(0));

                }

            }

        }
        // Selected LDEVs that are not found in the list add nothing, so the result can be shorter
        // than selectedLdevs, or empty.
        return selectedURPairList;

    }

    /**
     * Check whether the selected UR pairs can be used to create pairs:
     * all of them must share the journal and mirror, and that mirror
     * must differ from the selected one
     * @param selectedURPairList
     *            URPair List Selected
     */
    private void checkMultiPairCreate(List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList){

        // An empty selection passes without any check.
        if ( selectedURPairList.size() > 0 ){
            //Use the first UR pair info as reference
            SJmoUniversalReplicatorPairVolInfo urPairInfo = selectedURPairList.get(0);
            // The first pair is the reference, and every pair, including the first, must match its
            // journal ID and mirror ID. Otherwise 206289 is thrown.
            int jnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(urPairInfo);
            int mirrorId = urPairInfo.getMirrorId();
            for (SJmoUniversalReplicatorPairVolInfo compUrPairInfo: selectedURPairList ){

                //getting compared Pair info
                    int compJnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(compUrPairInfo);
                    int compMirrorId = compUrPairInfo.getMirrorId();
                if ( (jnlId != compJnlId) || (mirrorId != compMirrorId)){
                    throw SJctrCreateRemotePairUtility
                            .createRemoteReplicationException(206289);

                }

            }
            //Mirror ID of the existing pairs must differ from the selected one
            if ( mirrorId == SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel())){
                // Reusing the mirror ID of the existing pairs as the new mirror is rejected with
                // 206291.
                throw SJctrCreateRemotePairUtility
                        .createRemoteReplicationException(206291);

            }

        }

    }

}
