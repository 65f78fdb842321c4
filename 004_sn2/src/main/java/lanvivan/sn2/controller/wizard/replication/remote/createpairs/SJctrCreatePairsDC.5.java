package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLun;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Create Pair Wizard Data Controller
 *
 */
public class SJctrCreatePairsDC extends SJctrWizardDataController {

    /**
     * Selected copy type from the copy type combo box: 0 True Copy, 1 True Copy extended, 2
     * Universal Replicator, 3 Universal Replicator extended. -1 means nothing chosen yet, and
     * every switch on it then does nothing.
     */
    private int copyType = -1;

    /**
     * Indexed as [master journal id][mirror id]; a null cell means that journal and mirror pair
     * has no info.
     */
    private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = null;
    /**
     * Indexed by consistency group id; a null slot marks an unused id, which getUnusedCtgId relies
     * on.
     */
    private SJctrJnlMirrorInfo[]   totalCtgInfo       = null;

    /**  {@inheritDoc} */
    @Override
    public boolean checkFinishData(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        boolean dispMsgFlg = false;

        List<Object> urPairList = getSelectedUrPairsTable().getAllRowData();
        List<SJmoReplicationPairVolInfo> pairVolInfoList = getSelectedUrPairsTable().getReplicationPairVolInfoList();
        for (Object pairInfo : urPairList) {
            SJctrCreateUniversalReplicatorPairVolInfo createUrPair = (SJctrCreateUniversalReplicatorPairVolInfo) pairInfo;
            SJmoLdevIndex ldev = SJctrRemoteReplicationUtility.getLocalVolume((SJctrCreateUniversalReplicatorPairVolInfo) pairInfo);
            SJmoUniversalReplicatorPairVolInfo urPair = null;
            // Binary search needs pairVolInfoList sorted in the order its elements compare against
            // an SJmoLdevIndex; a negative result means the local volume has no existing pair and
            // the multi-pair delta check is skipped for that row.
            int pairVolIndex = Collections.binarySearch(pairVolInfoList, ldev);
            if (pairVolIndex >= 0) {
                SJmoReplicationPairVolInfo pairVolInfo = pairVolInfoList.get(pairVolIndex);
                // Only the first UR pair entry of the matched volume is checked against the row
                // being created.
                urPair = (SJmoUniversalReplicatorPairVolInfo) SJctrCreateRemotePairUtility.getUrPairVolInfoList(pairVolInfo).get(0);
            }
            // One matching row is enough to show the notice, so the loop stops at the first hit
            // instead of raising one dialog per row.
            if ((urPair != null)
                    && SJctrRemoteReplicationUtility.isUrMultiPairDeltaSecodary(createUrPair, urPair)) {
                dispMsgFlg = true;
                break;
            }
        }
        if (dispMsgFlg) {
            SJcMessage msg = new SJcMessage(
                    Integer.toString(210),
                    Integer.toString(22),
                    Integer.toString(206292));
            SJctrRelatedDispDataObject related = createMsgDialog(msg);
            addUpdateDisp(related);
        }
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        if (footer != null) {
            SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
            if (finishButton != null) {
                finishButton.setDirty();
            }
        }
        // Always returns false, so this check never finishes the wizard by itself; it only queues
        // the notice dialog and marks the Finish button dirty so the footer is redrawn.
        return false;
    }

    /**  {@inheritDoc} */
    @Override
    public boolean checkEndData() {
        try {
            SJctrCreatePairsConfirmData confirmData = new SJctrCreatePairsConfirmData();
            confirmData.setCopyType(copyType);
            List<Object> tcPairList = getSelectedTcPairsTable().getAllRowData();
            // Both selected tables are sorted before they go into the confirm data, so the confirm
            // screen lists pairs in comparator order, not in the order they were added.
            Collections.sort(tcPairList, new SJctrTrueCopyPairInfoComparator());
            confirmData.setTcPairsInfo((List<SJctrCreateTrueCopyPairVolInfo>) (List) tcPairList);
            List<Object> urPairList = getSelectedUrPairsTable().getAllRowData();
            Collections.sort(urPairList, new SJctrUniversalReplicatorPairInfoComparator());
            confirmData.setUrPairsInfo((List<SJctrCreateUniversalReplicatorPairVolInfo>) (List) urPairList);

            confirmData.setNeedData(this);

            List<SJctrCreatePairsConfirmData> confirmDataList = new ArrayList<SJctrCreatePairsConfirmData>();
            confirmDataList.add(confirmData);
            // The confirm data is cached as a one-element list under its class key.
            putCache(SJctrCreatePairsConfirmData.class, confirmDataList);

            SJctrReplicationUtility.setFinishChangeCheck(this, false);
        } catch (SJcException e) {
            // Any failure while building the confirm data is rethrown as a remote replication
            // logical error with code 107003, so the caller never sees the raw SJcException.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        return true;
    }

    /* =============================================================================================================== */
    /* =     Footer area                                                                                               = */
    /* =============================================================================================================== */

    private void setInitCopyTypeNoneErrInfo(List<Object> allRowData) {
        boolean existNone = false;
        int initCopyType = -1;
        for (Object pairInfo : allRowData) {
            // The "none" initial copy code differs by family: 0 for True Copy rows, 1 for
            // Universal Replicator rows. The cast must match copyType, or a ClassCastException
            // follows.
            switch (copyType) {
            case 0:              // 0:True Copy
            case 1:              // 1:True Copy extended
                initCopyType = ((SJctrCreateTrueCopyPairVolInfo) pairInfo).getInitCopyType();
                existNone = (initCopyType == 0);
                break;
            case 2:              // 2:Universal Replicator
            case 3:              // 3:Universal Replicator extended
                initCopyType = ((SJctrCreateUniversalReplicatorPairVolInfo) pairInfo).getInitCopyType();
                existNone = (initCopyType == 1);
                break;
            default:
                break;
            }
            // Stops at the first row with "none", so existNone reports whether any row has it.
            if (existNone) {
                break;
            }
        }
        // With an empty list or an unknown copyType, existNone stays false and the alert is
        // cleared.
        setViewErrInfo(existNone, 0);
    }

    private void setViewErrInfo(boolean existNone, int kind) {
        getManageData().setData("COM_VIEW_ALERT_EXIST", existNone);
        // The alert code is written only when the alert is shown; when it is cleared, the previous
        // code is left as it was.
        if (existNone) {
            getManageData().setData("COM_VIEW_ALERT_CODE", kind);
        }
    }

    /* =============================================================================================================== */
    /* =     Model Serial Number area                                                                                  = */
    /* =============================================================================================================== */

    private void copyTypeAction() {
        // The extended types (1, 3) use the LDEV-based available table and the others use the
        // LUN-based one. The selected table follows the family, True Copy or Universal Replicator.
        copyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCopyTypeDataModel());
        SJctrTableDataModel availableTable = null;
        SJctrTableDataModel selectedTable = null;
        switch (copyType) {
        case 0:              // 0:True Copy
            selectCopyTypeTc();
            availableTable = getAvailableTableLun();
            selectedTable = getSelectedTcPairsTable();
            break;
        case 1:              // 1:True Copy extended
            selectCopyTypeTcmf();
            availableTable = getAvailableTableLdev();
            selectedTable = getSelectedTcPairsTable();
            break;
        case 2:              // 2:Universal Replicator
            selectCopyTypeUr();
            availableTable = getAvailableTableLun();
            selectedTable = getSelectedUrPairsTable();
            break;
        case 3:              // 3:Universal Replicator extended
            selectCopyTypeUrmf();
            availableTable = getAvailableTableLdev();
            selectedTable = getSelectedUrPairsTable();
            break;
        default:
            break;
        }
        // If copyType is outside 0 to 3, both tables stay null and this line throws
        // NullPointerException.
        availableTable.resetOwnControlData();
        // Switching copy type clears the filter and both tables' controls, so no selection from
        // the old type carries over.
        availableTable.setFilterData(new ArrayList<Object>(0));
        selectedTable.resetOwnControlData();
        updateFooter();
        setDirtyAll();
    }

    private void selectCopyTypeTc() {
        updateModelSnModel();
        updatePathGrpIdModel();                     // PathGrp auto select
        updateSelectionObjectModel();
        updateLocalPortIdModel();                   // Local PortId auto select
        updateLocalHgNameModel();                   // HG name auto select
        // The available table must be rebuilt after the local port and host group are chosen,
        // because it depends on them.
        updateAvailableLdevsTableModelLun();        // Available table update

        updateRemotePortId();                       // Remote PortId auto select
        // Index 0 auto-selects the first entry for the secondary side.
        getBaseSVolModel().getHgIdModel().setSelectedIndex(0);  // HostGroupName auto select
        getBaseSVolModel().getLunIdModel().setSelectedIndex(0); // LUN ID auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");   // Interval select radio button
        updateIntervalValueModel();
        updatePvolFenceLevelModel();
        updateInitCopyTypeModel();
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT")).setValue(String.valueOf(15));
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));
        updateSelectedPairsTableModel();
    }

    private void selectCopyTypeTcmf() {
        updateLocalCuModel();
        updateModelSnModel();
        updateCuSsidModel();
        updateAvailableLdevsTableModelLdev();
        updateRemoteCuTxtModel();
        getBaseSVolModel().getLdevModel().setSelectedIndex(0);  // LDEV ID auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");    // Interval select radio button
        updateIntervalValueModel();
        updatePvolFenceLevelModel();
        updateInitCopyTypeModel();
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_PACE_LIST")).setSelection(String.valueOf(2));
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW_DATA")).setSelection(String.valueOf(1));
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_DFW_TO_SVOL")).setSelection(String.valueOf(0));
        ((SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_HIO_TIME_STAMP_TRANS")).setSelect("COM_DISABLE");
        updateSelectedPairsTableModel();
    }

    private void selectCopyTypeUr() {
        updateModelSnModel();
        updatePathGrpIdModel();                     // Auto select
        updateUseExistUrPairsModel();               // Auto select
        updateSelectionObjectModel();
        updateLocalPortIdModel();                   // Local PortId auto select
        updateLocalHgNameModel();                   // HG name auto select
        updateAvailableLdevsTableModelLun();        // Available table update

        updateRemotePortId();                       // Remote Port select
        getBaseSVolModel().getHgIdModel().setSelectedIndex(0);  // HostGroupName auto select
        getBaseSVolModel().getLunIdModel().setSelectedIndex(0); // LUN ID auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");    // Interval select radio button
        updateIntervalValueModel();
        // mirror selection
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        mirrorSelectionModel.updateMasterJournalId(copyType, getUseExistUrPairsDataModel().getSelect());
        updateCurrentNumOfMJnlMirror();
        updateTotalNumOfMJnlMirror();
        mirrorSelectionModel.getMirrorIdModel().setSelectedIndex(0);
        mirrorSelectionModel.getRestoreJnlModel().setSelectedIndex(0);
        // Starts the consistency group list at id 0 before masterJournalAction may replace the
        // selection.
        updateCtgIdList(0);

        // This must run after the master journal, mirror and restore journal defaults are set,
        // because it reads the selected master journal and mirror to fill in the restore journal
        // and consistency group.
        masterJournalAction();
        // DeltaSecondaryVolume Rate
        updateInitCopyTypeModel();
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));

        updateErrorLevelModel();
        updateSelectedPairsTableModel();
    }

    private void selectCopyTypeUrmf() {
        updateModelSnModel();
        updatePathGrpIdModel();                     // Auto select
        updateUseExistUrPairsModel();               // Auto select
        updateAvailableLdevsTableModelLdev();

        updateRemoteCuPulldownModel();              // Remote CU pulldown auto select
                                                    // Remote cuSSID auto select
        getBaseSVolModel().getLdevModel().setSelectedIndex(0);  // LDEV Id auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");    // Interval select radio button
        updateIntervalValueModel();
        // mirror selection
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        // Master journal choices depend on copyType and on whether existing UR pairs are reused,
        // so this must run after updateUseExistUrPairsModel.
        mirrorSelectionModel.updateMasterJournalId(copyType, getUseExistUrPairsDataModel().getSelect());
        updateCurrentNumOfMJnlMirror();
        updateTotalNumOfMJnlMirror();
        mirrorSelectionModel.getMirrorIdModel().setSelectedIndex(0);
        mirrorSelectionModel.getRestoreJnlModel().setSelectedIndex(0);

        masterJournalAction();
        // DeltaSecondaryVolume Rate
        updateInitCopyTypeModel();
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));

        updateErrorLevelModel();
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW")).setSelection(String.valueOf(0));
        updateSelectedPairsTableModel();
    }

    private void localCuAction() {
        updateModelSnModel();
        switch (copyType) {
        case 1:              // 1:True Copy extended
            updateCuSsidModel();
            updateAvailableLdevsTableModelLdev();
            updateRemoteCuTxtModel();
            break;
        default:
            break;
        }
    }

    private void modelSerialNumberAction() {
        switch (copyType) {
        case 0:              // 0:True Copy
            updatePathGrpIdModel();
            updateRemotePortId();
            break;
        case 1:              // 1:True Copy extended
            updateCuSsidModel();
            updateRemoteCuTxtModel();
            break;
        case 2:              // 2:Universal Replicator
            updatePathGrpIdModel();
            updateInitCopyTypeModel();
            updateRemotePortId();
            break;
        case 3:              // 3:Universal Replicator extended
            updatePathGrpIdModel();
            updateInitCopyTypeModel();
            // For extended UR, the remote CU list is rebuilt from the model id taken from the
            // newly selected model and serial string.
            getBaseSVolModel().updateRemoteCuPulldownModel(getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection()));
            break;
        default:
            break;
        }
    }

    private void cuSsidAction() {
        updateRemoteCuTxtModel();
    }

    private void useExistUrPairsAction() {
        updateSelectionObjectModel();
        // Only UR types reach this action; which available table is refreshed depends on LUN
        // versus LDEV addressing.
        if (copyType == 2) {
            updateAvailableLdevsTableModelLun();
        } else if (copyType == 3) {
            updateAvailableLdevsTableModelLdev();
        }
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = getMirrorSelectionDataModel();
        mirrorSelectionDataModel.getMirrorIdModel().setSelectedIndex(0);
        mirrorSelectionDataModel.getRestoreJnlModel().setSelectedIndex(0);
        getCtgIdModel().setSelectedIndex(0);
        // The mirror, restore journal and consistency group selections are reset to index 0 before
        // the master journal list is rebuilt for the new reuse setting.
        mirrorSelectionDataModel.updateMasterJournalId(copyType, getUseExistUrPairsDataModel().getSelect());
    }

    /* =============================================================================================================== */
    /* =     Available LDEVs area                                                                                      = */
    /* =============================================================================================================== */

    private void selectionObjectRadioAction() {
        updateLocalPortIdModel();
        updateLocalHgNameModel();
        updateAvailableLdevsTableModelLun();
    }

    private void localPortIdAction() {
        updateLocalHgNameModel();
        updateAvailableLdevsTableModelLun();
    }

    private void localHostGroupNameAction() {
        updateAvailableLdevsTableModelLun();
    }

    /* =============================================================================================================== */
    /* =     Interval area                                                                                             = */
    /* =============================================================================================================== */

    private void selectionTypeRadioAction() {
        updateIntervalValueModel();
    }

    /* =============================================================================================================== */
    /* =     Mirror Selection area                                                                                     = */
    /* =============================================================================================================== */

    private void masterJournalAction() {
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = getMirrorSelectionDataModel();
        int mjnl = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMasterJnlModel());
        int mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMirrorIdModel());
        // A negative key means that combo box has no selection; both must be selected before the
        // info array is indexed.
        if ((0 <= mjnl) && (0 <= mirror)) {
            SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[mjnl][mirror];
            // An existing mirror that already has pairs, with local pair position 0, fixes the
            // restore journal, and for UR (2) the consistency group. Otherwise UR is given the
            // first free consistency group.
            if ((null != jnlMirror) && (jnlMirror.getNumOfPair() > 0) && (jnlMirror.getLocalPairPosition() == 0)) {
                mirrorSelectionDataModel.getRestoreJnlModel().setSelection(String.valueOf(jnlMirror.getRestoreJournalId()));
                if (copyType == 2) {
                    getCtgIdModel().setSelection(String.valueOf(jnlMirror.getCtgId()));
                    getCtgIdModel().setDirtyAll();
                }
            } else if (copyType == 2) {
                getCtgIdModel().setSelection(String.valueOf(getUnusedCtgId()));
                getCtgIdModel().setDirtyAll();
            }
        }
        updateCurrentNumOfMJnlMirror();
        updateTotalNumOfMJnlMirror();
    }

    private void restoreJournalAction() {
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = getMirrorSelectionDataModel();
        int restoreJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getRestoreJnlModel());
        int mjnl = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMasterJnlModel());
        int mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMirrorIdModel());
        if ((0 <= mjnl) && (0 <= mirror)) {
            SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[mjnl][mirror];
            // The existing mirror's consistency group is kept only when the chosen restore journal
            // matches the one the mirror already uses; any other restore journal gets a free
            // consistency group.
            if ((null != jnlMirror) && (jnlMirror.getRestoreJournalId() == restoreJnlId)
                && (jnlMirror.getLocalPairPosition() == 0)) {
                if (copyType == 2) {
                    getCtgIdModel().setSelection(String.valueOf(jnlMirror.getCtgId()));
                    getCtgIdModel().setDirtyAll();
                }
            } else if (copyType == 2) {
                getCtgIdModel().setSelection(String.valueOf(getUnusedCtgId()));
                getCtgIdModel().setDirtyAll();
            }
        }
    }

    /**
     * Returns the lowest index with a null slot. If every slot is used, or the array is empty, it
     * returns 0, the same as when slot 0 is free.
     */
    private int getUnusedCtgId() {
        int ret = 0;
        for (int index = 0; index < totalCtgInfo.length; index++) {
            if (null == totalCtgInfo[index]) {
                ret = index;
                break;
            }
        }
        return ret;
    }

    /* =============================================================================================================== */
    /* =     Add area                                                                                                  = */
    /* =============================================================================================================== */

    private void addAction() {
        switch (copyType) {
        case 0:              // 0:True Copy
            addTcPairAction();
            break;
        case 1:              // 1:True Copy extended
            addTcmfPairAction();
            break;
        case 2:              // 2:Universal Replicator
            addUrPairAction();
            break;
        case 3:              // 3:Universal Replicator extended
            addUrmfPairAction();
            break;
        default:
            break;
        }
        SJctrTableDataModel selectedTable = getSelectedPairsTable();
        // The "none" initial copy alert is recomputed over all selected rows after each add, not
        // just over the new ones.
        setInitCopyTypeNoneErrInfo(selectedTable.getAllRowData());
        updateFooter();
        setDirtyAll();
    }

    private void addTcPairAction() {
        SJctrCreatePairsAvailableTableModelLun availableTable = getAvailableTableLun();
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        // An empty selection is logged and ignored, so nothing is added.
        if (selectedLdevs.isEmpty()) {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addTcPairAction", "Available LDEVs is not Selected.");
            return;
        }

        int pvolCount = selectedLdevs.size();
        int selectedPairsCount = getSelectedTcPairsTable().getRowCount();
        // Checks that the pairs being added plus the pairs already selected stay within the
        // maximum; e.g. 5 new plus 10 existing is checked as 15.
        checkMaxPairNum(pvolCount, selectedPairsCount);

        SJctrCreateTcPairsSelectedTableModel selectedTable = getSelectedTcPairsTable();

        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        int modelId = getModelIdNumFromModelSnStr(modelSnStr);
        String strSn = getSerialNumberStrFromModelSnStr(modelId, modelSnStr);
        // LUNs already used by selected pairs on the same remote model and serial are gathered, so
        // the secondary LUN allocation skips them.
        List<Integer> usedLuIndexList = getUsedLunTc(selectedTable.getAllRowData(), modelId, strSn);
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());
        // Secondary LUNs are assigned from the base S-VOL selection, stepping by the selected
        // interval, either relative or absolute, one per selected primary volume.
        List<SJmoLuIndex> svolIndexList = SJctrCreateRemotePairUtility.getSvolLunList(
                (List<SJctrPortLunTableKey>) (List<?>) selectedLdevs, usedLuIndexList, selectedLdevs.size(), modelId, getBaseSVolModel(), isRelative, selectedInterval);
        List<SJctrCreateTrueCopyPairVolInfo> pairVolList = getSelectedTcPairsList(
                (List<SJctrPortLunTableKey>) (List<?>) selectedLdevs, svolIndexList);
        // New rows go to the top of the selected table.
        selectedTable.addRowDataTop(pairVolList);

        List<SJmoLdevIndex> selectedLdevIndex = getLdevIndexListFromSJctrPortLunTableKey(
                (List<SJctrPortLunTableKey>) (List<?>) selectedLdevs);
        // Added volumes are removed from the available source data before the table is rebuilt, so
        // they cannot be added twice.
        removeSelectedLdevFromAvailableTableBasicDataList(selectedLdevIndex);

        updateAvailableLdevsTableModelLun();
    }

}
