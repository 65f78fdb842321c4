package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairsDC extends SJctrWizardDataController {

    private int copyType = -1;
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;
    private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = null;
    private SJctrJnlMirrorInfo[] totalCtgInfo = null;

    /**
     * Builds one TrueCopy S-VOL entry per P-VOL/S-VOL position pair, each linked both ways to a
     * single P-VOL entry.
     */
    private List<SJctrCreateTrueCopyPairVolInfo> getSelectedTcPairsList(List<SJctrPortLunTableKey> pvolIndexList, List<SJmoLuIndex> svolIndexList) {
        List<SJctrCreateTrueCopyPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(pvolIndexList.size());
        // Lists of different lengths cannot be paired by position, so an empty list is returned
        // instead of a partial result.
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }
        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoPortLunDetail pvolIndex = pvolIndexList.get(i).getPortLunDetail();
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(1);
            pvol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());

            SJctrCreateTrueCopyPairVolInfo svol = new SJctrCreateTrueCopyPairVolInfo();
            svol.setIPairVolPos(2);
            svol.setPairLU(svolIndexList.get(i));
            // The S-VOL entry carries the P-VOL's LDEV index and local port, host group and LUN;
            // the remote LU comes from the matching S-VOL entry at the same position.
            svol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());
            svol.setLocalPortId(pvolIndex.getSPort());
            svol.setLocalHgId(pvolIndex.getSHostGroup());
            svol.setLocalLunId(pvolIndex.getSLUN());

            setTcPairOptionInfo(svol);
            svol.setICUFree(1);
            // The path group is read again for every pair, so all pairs built in one call use the
            // same remote path.
            int pathId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());
            svol.setIPairRCUID(pathId);
            int copyPace = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT"));
            // Bit 0x80 is ORed into the entered pace before it is stored as the track count; for
            // example a pace of 15 is sent as 143 (0x8F).
            copyPace = copyPace | 0x80;
            svol.setITracks(copyPace);

            ArrayList<SJctrCreateTrueCopyPairVolInfo> svolList = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(1);
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>(1);
            pvolList.add(pvol);
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    /**
     * Builds mainframe TrueCopy pairs from LDEV indexes only, so the local port, host group and
     * LUN are set to 0.
     */
    private List<SJctrCreateTrueCopyPairVolInfo> getSelectedTcmfPairsList(List<SJmoLdevDetail> pvolIndexList, List<SJmoLdevIndex> svolIndexList) {
        List<SJctrCreateTrueCopyPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(pvolIndexList.size());
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }

        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoLdevIndex pvolIndex = pvolIndexList.get(i);

            //PVOLのセット
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(32);
            pvol.setLdevIndex(pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev());

            //SVOLのセット
            SJmoLdevIndex svolIndex = svolIndexList.get(i);

            SJctrCreateTrueCopyPairVolInfo svol = new SJctrCreateTrueCopyPairVolInfo();
            svol.setIPairVolPos(64);
            svol.setLocalPortId(0);
            svol.setLocalHgId(0);
            svol.setLocalLunId(0);
            svol.setLdevIndex(svolIndex.getSLdkc(), svolIndex.getSCu(), svolIndex.getSLdev());

            setTcPairOptionInfo(svol);
            svol.setICUFree(0);
            int ssid = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getCuSsidModel());
            // Only the low five decimal digits of the selected key are kept as the SSID; for
            // example a key of 1234567 gives 34567.
            svol.setIPairSSID(ssid % 100000);
            int copyPace = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_PACE_LIST"));
            svol.setITracks(copyPace);
            int cfwData = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW_DATA"));
            if (1 == cfwData) {
                // Bits 0, 1 and 12 of the behavior set record the CFW data, DFW to S-VOL and HIO
                // time stamp choices; the fence level bits 2 and 3 are set in setTcPairOptionInfo.
                svol.getBehaviorBitSet().set(0);
            }
            int dfwToSvol = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_DFW_TO_SVOL"));
            if (1 == dfwToSvol) {
                svol.getBehaviorBitSet().set(1);
            }
            // Throws if the radio group has no selection, since getSelect() is compared without a
            // null check.
            boolean hioTimeStampIsEnable = ((SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_HIO_TIME_STAMP_TRANS")).getSelect().equals("COM_ENABLE");
            if (hioTimeStampIsEnable) {
                svol.getBehaviorBitSet().set(12);
            }
            ArrayList<SJctrCreateTrueCopyPairVolInfo> svolList = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(1);
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>(1);
            pvolList.add(pvol);
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    /**
     * set the data in the SJctrCreateTrueCopyPairVolInfo.
     *
     * @param tcSvolInfo the S-VOL pair information to fill in
     */
    private void setTcPairOptionInfo(SJctrCreateTrueCopyPairVolInfo tcSvolInfo) {
        // The selected model/serial key carries the controller id above its low six decimal
        // digits; for example a key of 12345678 gives controller id 12.
        int controllerId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getModelSnModel()) / 1000000;
        tcSvolInfo.setIPairControllerID(controllerId);
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        tcSvolInfo.setStrPairSN(getSerialNumberStrFromModelSnStr(controllerId, modelSnStr));
        int pvolFenceLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_PVOL_FENCE_LEVEL"));
        // Fence level 1 sets bit 2 and level 2 sets bit 3; any other value leaves both bits clear.
        switch (pvolFenceLevel) {
            case 1:
                tcSvolInfo.getBehaviorBitSet().set(2);
                break;
            case 2:
                tcSvolInfo.getBehaviorBitSet().set(3);
                break;
        }
        tcSvolInfo.setInitCopyType(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE")));
        int initCopyPriority = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
        tcSvolInfo.setIPriority(initCopyPriority);
    }

    /**
     * Builds Universal Replicator pairs; the P-VOL LU path is rebuilt from the selected port, host
     * group and LUN, and the S-VOL LU path is taken from the matching S-VOL entry.
     */
    private List<SJctrCreateUniversalReplicatorPairVolInfo> getSelectedUrPairsList(List<SJctrPortLunTableKey> pvolIndexList, List<SJmoLuIndex> svolIndexList, int selectedJnlId) {
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>(pvolIndexList.size());
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }
        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoPortLunDetail pvolIndex = pvolIndexList.get(i).getPortLunDetail();
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(4096);
            pvol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());

            SJctrCreateUniversalReplicatorPairVolInfo svol = new SJctrCreateUniversalReplicatorPairVolInfo();
            svol.setIPairVolPos(8192);
            svol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());
            SJmoLuIndex pluIndex = new SJmoLuIndex();
            pluIndex.setSPort(pvolIndex.getSPort());
            pluIndex.setSHostGroup(pvolIndex.getSHostGroup());
            pluIndex.setILUN(pvolIndex.getSLUN());
            svol.getPVolLuPath().setLuPath(pluIndex);
            svol.getPVolLuPath().setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());
            svol.getSVolLuPath().setLuPath(svolIndexList.get(i));
            setUrPairOptionInfo(svol, selectedJnlId);

            ArrayList<SJctrCreateUniversalReplicatorPairVolInfo> svolList = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>();
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>();
            pvolList.add(pvol);
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    /**
     * Builds mainframe Universal Replicator pairs, which carry LDEV indexes and no LU paths.
     */
    private List<SJctrCreateUniversalReplicatorPairVolInfo> getSelectedUrmfPairsList(List<SJmoLdevDetail> pvolIndexList, List<SJmoLdevIndex> svolIndexList, int selectedJnlId) {
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>(pvolIndexList.size());
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }

        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoLdevIndex pvolIndex = pvolIndexList.get(i);
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(131072);
            pvol.setLdevIndex(pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev());

            SJmoLdevIndex svolIndex = svolIndexList.get(i);
            SJctrCreateUniversalReplicatorPairVolInfo svol = new SJctrCreateUniversalReplicatorPairVolInfo();
            svol.setIPairVolPos(262144);
            // The P-VOL LU path gets its LDEV index from the P-VOL entry set on the previous
            // lines, so it must be filled in after that entry.
            svol.getPVolLuPath().setLdevIndex(pvol.getSLdkc(), pvol.getSCu(), pvol.getSLdev());
            svol.setLdevIndex(svolIndex.getSLdkc(), svolIndex.getSCu(), svolIndex.getSLdev());
            setUrPairOptionInfo(svol, selectedJnlId);

            ArrayList<SJctrCreateUniversalReplicatorPairVolInfo> svolList = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>();
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>();
            pvolList.add(pvol);
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    private void setUrPairOptionInfo(SJctrCreateUniversalReplicatorPairVolInfo urSvolInfo, int selectJnlId) {
        int controllerId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getModelSnModel()) / 1000000;
        urSvolInfo.setModelId(controllerId);
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        urSvolInfo.setPairSN(getSerialNumberStrFromModelSnStr(controllerId, modelSnStr));
        int pathGrpId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());
        urSvolInfo.setPathID(pathGrpId);
        urSvolInfo.setPathIDEnable(1);
        urSvolInfo.setMJnlGrpId(selectJnlId);
        urSvolInfo.setMirrorId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel()));
        urSvolInfo.setRJnlGrpId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getRestoreJnlModel()));
        // copy type 2 uses a consistency group, copy type 3 does not
        switch (copyType) {
            case 2:
                urSvolInfo.setCtgEnable(1);
                break;
            case 3:
                urSvolInfo.setCtgEnable(0);
                break;
        }
        urSvolInfo.setCtgId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CTG_ID")));
        urSvolInfo.setInitCopyType(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE")));
        int initCopyPriority = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
        urSvolInfo.setCopyPriority(initCopyPriority);
        int errorLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_ERROR_LEVEL"));
        urSvolInfo.setErrLv(errorLevel);
        urSvolInfo.setCFW(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW")));
    }

    /**
     * Moves the selected rows out of the pairs table, returns their P-VOL LDEVs to the available
     * list for the current copy type and then refreshes the dependent views.
     */
    private void removeAction() {
        SJctrTableDataModel table = getSelectedPairsTable();
        List<Object> selectedRowList = table.removeSelectedRowData();

        //move selected data from selected pairs table to available pvol table
        List<SJmoLdevDetail> availableBasicList = availableLdevsBasicDataListMap.get(copyType);
        List<SJmoLdevDetail> modelLdevDetail = SJctrReplicationUtility.getSJmoLdevDetail(this); //all the ldevs of the model.
        Collections.sort(modelLdevDetail);
        for (Object rowData : selectedRowList) {
            SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo) rowData;
            SJmoLdevIndex pvol = pairInfo.getPVolIndex();
            // The binary search needs the model LDEV list sorted first and compares it directly
            // against the P-VOL index; a P-VOL that is no longer in the model is not returned to
            // the available list.
            int index = Collections.binarySearch(modelLdevDetail, pvol);
            if (index >= 0) {
                availableBasicList.add(modelLdevDetail.get(index));
            }
            // update the mirror and jnl pair num.
            decrementJnlMirrorPairNum(rowData);

        }
        //update available ldevs table
        Collections.sort(availableBasicList);
        updateAvailableLdevsTable();
        //update mirror combo.
        switch (copyType) {
            case 2:
                updateTotalNumOfMJnlMirror();
                int ctgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
                updateCtgIdList(ctgId);
                break;
            case 3:
                updateTotalNumOfMJnlMirror();
                break;
        }
        //update init copy type etc.
        setInitCopyTypeNoneErrInfo(table.getAllRowData());
        updateFooter();
        setDirtyAll();
    }

    /**
     * reduce the number of pairs of the jnl mirror and, for copy type 2, of the consistency group.
     *
     * @param rowData the removed pair row
     */
    private void decrementJnlMirrorPairNum(Object rowData) {
        SJctrJnlMirrorInfo jnlMirror;
        switch (copyType) {
            case 2:
                SJctrCreateUniversalReplicatorPairVolInfo urPairInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
                // update total jnl mirror info
                jnlMirror = totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()];
                if (null != jnlMirror) {
                    jnlMirror.addPairNum(-1);
                    if (jnlMirror.getNumOfPair() == 0) {
                        // A jnl mirror entry whose pair count reaches zero is cleared to null, so
                        // later lookups treat it as unused rather than as a mirror with no pairs.
                        totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()] = null;
                    }
                }
                // update ctg info
                SJctrJnlMirrorInfo ctgInfo = totalCtgInfo[urPairInfo.getCtgId()];
                if (null != ctgInfo) {
                    ctgInfo.addPairNum(-1);
                    if (ctgInfo.getNumOfPair() == 0) {
                        // A consistency group entry whose pair count reaches zero is cleared to
                        // null in the same way as the jnl mirror entries.
                        totalCtgInfo[urPairInfo.getCtgId()] = null;
                    }
                }
                break;
            case 3:
                urPairInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
                jnlMirror = totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()];
                if (null != jnlMirror) {
                    jnlMirror.addPairNum(-1);
                    if (jnlMirror.getNumOfPair() == 0) {
                        totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()] = null;
                    }
                }
                break;
        }
    }

}
