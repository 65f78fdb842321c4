package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLdev;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLun;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.util.SJmoChaUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairsDC extends SJctrWizardDataController {
    private int copyType = -1;
    private Map<Integer, List<SJmoPortLunInfo>> availablePortLun = null;
    private Map<Integer, List<? extends SJmoPortIndex>> availablePortHg = null;
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsInitialBasicDataListMap = null;
    private boolean isInitialized = false;

    private void updateSelectionObjectModel() {
        SJctrRadioButtonGroupDataModel radSelectionObject = getSelectionObjectRadioButtonModel();

        // All three kinds start disabled, so a kind stays enabled only if some available port of
        // that kind is found below.
        radSelectionObject.setEnable("COM_FIBRE", false);
        radSelectionObject.setEnable("COM_ISCSI", false);
        radSelectionObject.setEnable("COM_HNAS_PLATFORM_USER", false);

        List<SJmoPortDetail> portDetailList = SJctrReplicationUtility.getSJmoPortDetail(this);
        Collections.sort(portDetailList);

        List<SJmoPortLunInfo> availablePortLunInfoList = availablePortLun.get(copyType);
        // For copy types 2 and 3, ports are narrowed to those with at least one LUN on an LDEV
        // that can act as a primary volume for UR/URMF.
        if ((copyType == 2) ||
                (copyType == 3)) {
            List<SJmoLdevDetail> ldevList =
                    getAvailablePvolForUrUrmf(availableLdevsInitialBasicDataListMap.get(copyType));
            availablePortLunInfoList = getAvailablePortLunInfoListFromAvailalePvol(availablePortLunInfoList, ldevList);
        }
        for(SJmoPortLunInfo availablePortLunInfo : availablePortLunInfoList) {
            // A binary search is valid only because portDetailList was sorted just above. The port
            // LUN entry is compared against port details, so both must order by port index in the
            // same way.
            int index = Collections.binarySearch(portDetailList, availablePortLunInfo);
            if(index < 0) {
                SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "updateSelectionObjectModel",
                        "Port Detail is not found: " + availablePortLunInfo.getIndex());
                continue;
            }
            SJmoPortDetail portDetail = portDetailList.get(index);
            if(SJctrPortUtility.isFibrePort(portDetail)) {
                radSelectionObject.setEnable("COM_FIBRE", true);
            } else if(SJctrIscsiUtility.isIscsiPort(portDetail)) {
                radSelectionObject.setEnable("COM_ISCSI", true);
            } else if(SJctrPortUtility.isHnasUserPort(portDetail)) {
                radSelectionObject.setEnable("COM_HNAS_PLATFORM_USER", true);
            }
        }
        // The first enabled kind is preselected, in the fixed order Fibre, iSCSI, HNAS platform
        // user. When none is enabled, the previous selection is left as it was and only an error
        // is logged.
        if(radSelectionObject.isEnable("COM_FIBRE")) {
            radSelectionObject.setSelect("COM_FIBRE");
        } else if(radSelectionObject.isEnable("COM_ISCSI")) {
            radSelectionObject.setSelect("COM_ISCSI");
        } else if(radSelectionObject.isEnable("COM_HNAS_PLATFORM_USER")) {
            radSelectionObject.setSelect("COM_HNAS_PLATFORM_USER");
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "updateSelectionObjectModel",
                    "There is no active item.");
        }
        // check whether the HNAS package is installed
        ArrayList<SJmoChaDetail> chaDetailList = SJctrRemoteReplicationUtility.getSJmoChaDetailList(this);
        boolean hfbPackInst = SJmoChaUtility.isHfbPkInstall(chaDetailList);
        SJctrDataObject selectionObjData = getManageData();
        selectionObjData.setData("COM_SELECTION_OBJECT_HNAS_VISIBLE",
                             hfbPackInst);

        radSelectionObject.setDirtyAll();
    }

    private List<SJmoPortLunInfo> getAvailablePortLunInfoListFromAvailalePvol(
            List<SJmoPortLunInfo> availablePortLunInfoList, List<SJmoLdevDetail> ldevList) {
        List<SJmoPortLunInfo> availableMultiPotLunInfoList = new ArrayList<SJmoPortLunInfo>();
        // ldevList is sorted in place, so the caller's list is reordered. Sorting is needed for
        // the binary search on each LUN's LDKC/CU/LDEV index.
        Collections.sort(ldevList);
        // Get PortLunInfo from available LDEVs.
        for (SJmoPortLunInfo portLunInfo : availablePortLunInfoList) {
            for (SJmoPortLunDetail portLunDetail : (ArrayList<SJmoPortLunDetail>) portLunInfo.getAlPortLun()) {
                SJmoLdevIndex ldev = new SJmoLdevIndex();
                ldev.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
                int index = Collections.binarySearch(ldevList, ldev);
                // A port is kept as soon as any one of its LUNs matches an available LDEV. The
                // break stops the same port from being added more than once.
                if (0 <= index) {
                    availableMultiPotLunInfoList.add(portLunInfo);
                    break;
                }
            }
        }
        return availableMultiPotLunInfoList;
    }

    private void updateLocalPortIdModel() {
        SJctrComboBoxDataModel localPortIdModel = getLocalPortIdModel();
        localPortIdModel.removeAllItems();

        List<SJmoPortLunInfo> availablePortList = availablePortLun.get(copyType);
        List<SJmoPortDetail> portDetailList = SJctrRsgUtility.getSJmoPortDetail(this);
        Collections.sort(portDetailList);

        SJctrRadioButtonGroupDataModel selectionObject = getSelectionObjectRadioButtonModel();
        // -1 stays the kind when no radio item is selected. In that case no port detail should
        // match, and the combo box ends up empty.
        byte kind = (byte) -1;
        if("COM_FIBRE".equals(selectionObject.getSelect())) {
            kind = 2;
        } else if("COM_ISCSI".equals(selectionObject.getSelect())) {
            kind = 5;
        } else if("COM_HNAS_PLATFORM_USER".equals(selectionObject.getSelect())) {
            kind = 7;
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "updateLocalPortIdModel",
                    "Portkind is invalid : [" + kind + "]");
        }
        for (SJmoPortLunInfo portLunInfo : availablePortList) {
            int index = Collections.binarySearch(portDetailList, portLunInfo);
            if(index >=0) {
                SJmoPortDetail portDetailInfo = portDetailList.get(index);
                if(portDetailInfo.getByPortKindNo() == kind) {
                    localPortIdModel.addItem(String.valueOf(portDetailInfo.getSPort()),
                                             portDetailInfo.getStrPortDisplayName());
                }
            }
        }
        // Index 0 is selected even when no item was added.
        localPortIdModel.setSelectedIndex(0);
        localPortIdModel.setDirtyAll();
    }

    private void updateLocalHgNameModel() {
        SJctrComboBoxDataModel localHgPulldownList = getLocalHgNameModel();

        localHgPulldownList.removeAllItems();

        List<? extends SJmoPortIndex> hgtgList = getSortedByNameHostGroupInfoList();
        if(!hgtgList.isEmpty()) {
            localHgPulldownList.addItem("ANY",
                    getComUtility().getGuidance("ANY"));
        }
        // The first element decides whether the list holds iSCSI targets or host groups.
        Object portIndexData = hgtgList.get(0);
        // Only the first element is inspected, so the list is taken to hold a single kind: all
        // iSCSI targets or all host groups. The cast on either branch depends on this.
        if(portIndexData instanceof SJmoIscsiTargetInfo) {
            List<SJmoIscsiTargetInfo> tgList = (List<SJmoIscsiTargetInfo>)hgtgList;
            for (SJmoIscsiTargetInfo tgInfo : tgList) {
                String tgDispStr = getComUtility().getIscsiUtility().getIscsiTargetAliasIdString(tgInfo);
                localHgPulldownList.addItem(String.valueOf(tgInfo.getSIscsiTarget()), tgDispStr);
            }
            getManageData().setData("COM_HG_TG_PULLDOWN_TITLE",
                    getComUtility().getGuidance("ISCSI_TARGET_ALIAS"));
        } else {
            List<SJmoHostGroupInfo> hgList = (List<SJmoHostGroupInfo>)hgtgList;
            for (SJmoHostGroupInfo hgInfo : hgList) {
                String hgDispStr = getComUtility().getPortUtility().toHostGroupNameDisplay(hgInfo);
                localHgPulldownList.addItem(String.valueOf(hgInfo.getSHostGroup()), hgDispStr);
            }
            getManageData().setData("COM_HG_TG_PULLDOWN_TITLE",
                    getComUtility().getGuidance("HG_NAME"));
        }
        localHgPulldownList.setSelectedIndex(0);
        localHgPulldownList.setDirtyAll();
    }

    private List<? extends SJmoPortIndex> getSortedByNameHostGroupInfoList() {
        int selectedPortId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalPortIdModel());
        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort((short)selectedPortId);
        List<? extends SJmoPortIndex> portHgTgInfoList = availablePortHg.get(copyType);
        // The shared list in availablePortHg is sorted in place, and the binary search below
        // depends on that sort.
        Collections.sort(portHgTgInfoList);
        int index = Collections.binarySearch(portHgTgInfoList, portIndex);
        Comparator portInfoComparator = null;
        List<? extends SJmoPortIndex> hgInfoList = null;
        if(index >= 0) {
            Object portObject = portHgTgInfoList.get(index);
            if(portObject instanceof SJmoPortIscsiTargetInfo) {
                SJmoPortIscsiTargetInfo selectedPortTgInfo = (SJmoPortIscsiTargetInfo)portObject;
                hgInfoList = selectedPortTgInfo.getAlPortIscsiTarget();
                portInfoComparator = new SJctrIscsiTargetAliasComparator();
            } else {
                SJmoPortHostGroupInfo selectedPortHgInfo = (SJmoPortHostGroupInfo)portObject;
                hgInfoList = selectedPortHgInfo.getAlPortHostGroup();
                portInfoComparator = new SJctrHostGroupNameComparator();
            }

            // The per-port host group or target list is itself reordered by name, changing the
            // stored data for later callers.
            Collections.sort(hgInfoList, portInfoComparator);
            return hgInfoList;
        }
        // The selected port is not among the available ports.
        SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "getSortedByNameHostGroupInfoList",
                "Host Group / ISCSI Target info is null.");
        // A selected port that has no host group or target entry is treated as an error, with code
        // 107004, not as an empty list.
        throw SJctrCreateRemotePairUtility.createRemoteReplicationException(
                107004);
    }

    private void updateAvailableLdevsTable() {
        // Copy types 0 and 2 list LUNs by port and host group. Types 1 and 3 list bare LDEVs. Any
        // other value leaves both tables untouched.
        switch(copyType) {
            case 0:
            case 2:
                updateAvailableLdevsTableModelLun();
                break;
            case 1:
            case 3:
                updateAvailableLdevsTableModelLdev();
                break;
        default:
            break;
        }
    }

    private void updateAvailableLdevsTableModelLun() {
        List<SJmoPortLunInfo> portLunInfoList = availablePortLun.get(copyType);
        int selectedPortId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalPortIdModel());
        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort((short)selectedPortId);

        String selectedLocalHgName = getLocalHgNameModel().getSelection();

        List<SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>();
        List<SJmoLdevDetail> ldevList = availableLdevsBasicDataListMap.get(copyType);
        if(copyType == 2) {
            // Only the volumes usable as UR/URMF primary volumes are kept.
            ldevList = getAvailablePvolForUrUrmf(ldevList);
        }
        // "ANY" takes every LUN on the port, with duplicates per LDEV removed. Otherwise only the
        // LUNs of the chosen host group or target are used.
        if("ANY".equals(selectedLocalHgName)) {
            basicDataList = getLunTableKeyListByPort(portLunInfoList, (List<SJmoLdevIndex>)(List)ldevList, portIndex);
        } else {
            List<SJmoPortLunInfo> portLunList = getSelectedHostGroupLun(portLunInfoList, portIndex);
            basicDataList = SJctrPortUtility.getPortLunListFromLdevDetail((List<SJmoLdevIndex>)(List)ldevList,
                    portLunList, new ArrayList());
        }

        Collections.sort(basicDataList);

        SJctrCreatePairsAvailableTableModelLun table = getAvailableTableLun();
        table.setCopyType(copyType);
        table.setBasicDataList(basicDataList);
        // For copy types in REQUIRED_PAIRED_INFO_COPYTYPE, the table also gets the pair-volume
        // info for the LDEVs the rows point to, in the same order as the sorted rows.
        if(SJctrCreateRemotePairConst.REQUIRED_PAIRED_INFO_COPYTYPE.contains(copyType)) {
            List<SJmoLdevIndex> availableLdexIndexList = new ArrayList<SJmoLdevIndex>(basicDataList.size());
            for (SJctrPortLunTableKey tableKey : basicDataList) {
                SJmoPortLunDetail lunDetail = tableKey.getPortLunDetail();
                SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                ldevIndex.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
                availableLdexIndexList.add(ldevIndex);
            }
            List pairVolInfoList =
                    getSortedAvaLdevsURReplicaPairVolInfoList(availableLdexIndexList);
            table.setReplicationPairVolInfoList(pairVolInfoList);
        }
        // The refresh runs only after initialization. Before that, the data is only staged and
        // marked dirty.
        if(isInitialized) {
            table.doRefresh();
        }
        table.setDirtyAll();
    }

    private List<SJmoLdevDetail> getLdevDetailListFilteredByLocalCu(List<SJmoLdevDetail> sourceList) {
        List<SJmoLdevDetail> filteredList = new ArrayList<SJmoLdevDetail>(sourceList.size());
        int selectedLocalCu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalCuDataModel());

        for(SJmoLdevDetail ldev : sourceList) {
            if(selectedLocalCu == ldev.getSCu()) {
                filteredList.add(ldev);
            }
        }
        return filteredList;
    }

    private List<SJctrPortLunTableKey> getLunTableKeyListByPort(List<SJmoPortLunInfo> availablePortLunList,
            List<SJmoLdevIndex> ldevList, SJmoPortIndex portIndex) {
        List<SJctrPortLunTableKey> portLunKeyList = null;
        // availablePortLunList must already be sorted by port for this search. If the port is
        // absent, the result is an empty list rather than null.
        int index = Collections.binarySearch(availablePortLunList, portIndex);
        if(index >= 0) {
            List<SJmoPortLunInfo> needPortList = new ArrayList<SJmoPortLunInfo>();
            needPortList.add(availablePortLunList.get(index));
            portLunKeyList = SJctrPortUtility.getPortLunListFromLdevDetail(ldevList,
                    needPortList, new ArrayList());
        } else {
            portLunKeyList = new ArrayList<SJctrPortLunTableKey>(0);
        }
        List<SJctrPortLunTableKey> basicDataList = extractPortLunTableKey(portLunKeyList);
        return basicDataList;
    }

    /**
     * Keeps the first entry for each LDKC/CU/LDEV triple and drops later ones, so an LDEV reached
     * through several host groups appears once. The cost is quadratic in the number of entries.
     */
    private List<SJctrPortLunTableKey> extractPortLunTableKey(List<SJctrPortLunTableKey> portLunList) {
        List<SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>(portLunList.size());
        for(SJctrPortLunTableKey keyPortLun : portLunList) {
            int keyLdkc = keyPortLun.getPortLunDetail().getSLDKC();
            int keyCu = keyPortLun.getPortLunDetail().getSCU();
            int keyLdev = keyPortLun.getPortLunDetail().getSLDEV();
            boolean addFlg = true;
            for(SJctrPortLunTableKey portLun : basicDataList) {
                int ldkc = portLun.getPortLunDetail().getSLDKC();
                int cu = portLun.getPortLunDetail().getSCU();
                int ldev = portLun.getPortLunDetail().getSLDEV();
                if(keyLdkc == ldkc && keyCu == cu && keyLdev == ldev) {
                    addFlg = false;
                    break;
                }
            }
            if(addFlg) {
                basicDataList.add(keyPortLun);
            }
        }
        return basicDataList;
    }


    private List<SJmoPortLunInfo> getSelectedHostGroupLun(List<SJmoPortLunInfo> portLunInfoList,
            SJmoPortIndex portIndex) {
        List<SJmoPortLunInfo> selectedPortHgLunInfo = new ArrayList<SJmoPortLunInfo>(1);
        Collections.sort(portLunInfoList);
        int index = Collections.binarySearch(portLunInfoList, portIndex);
        if (index >= 0) {
            SJmoPortLunInfo selectedPortLun = null;
            try {
                // A clone is made so that replacing its LUN list with one host group's LUNs leaves
                // the shared available-port data unchanged.
                selectedPortLun = (SJmoPortLunInfo)portLunInfoList.get(index).clone();
            } catch (CloneNotSupportedException e) {
                SJctrLogUty.error(getClass().getSimpleName(), "getSelectedHostGroupLun",
                        "CloneNotSupportedException occured.");
                throw SJctrRemoteReplicationUtility
                        .createRemoteReplicationException(107001);
            }
            int hgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalHgNameModel());
            // A negative key, such as one from a non-numeric selection, leaves the result empty.
            if(hgId >= 0) {
                selectedPortLun.setAlPortLun(selectedPortLun.getAlHostGroupLun(hgId));
                selectedPortHgLunInfo.add(selectedPortLun);
            }
        }
        return selectedPortHgLunInfo;
    }

    private void updateAvailableLdevsTableModelLdev() {
        List<SJmoLdevDetail> basicDataList = new ArrayList<SJmoLdevDetail>(0);
        switch(copyType) {
            case 1:
                // Copy type 1 keeps only LDEVs in the CU selected locally. Copy type 3 keeps
                // UR/URMF primary-volume candidates. Other types get an empty list.
                basicDataList = getLdevDetailListFilteredByLocalCu(availableLdevsBasicDataListMap.get(copyType));
                break;
            case 3:
                basicDataList = getAvailablePvolForUrUrmf(availableLdevsBasicDataListMap.get(copyType));
                break;
            default:
                break;
        }

        SJctrCreatePairsAvailableTableModelLdev table = getAvailableTableLdev();
        table.setBasicDataList(basicDataList);
        table.setCopyType(copyType);

        if(SJctrCreateRemotePairConst.REQUIRED_PAIRED_INFO_COPYTYPE.contains(copyType)) {
            List pairVolInfoList =
                getSortedAvaLdevsURReplicaPairVolInfoList(basicDataList);
            table.setReplicationPairVolInfoList(pairVolInfoList);
        }
        if(isInitialized) {
            table.doRefresh();
        }
        table.setDirty();
    }

    private void updateRemotePortId() {
        SJctrComboBoxDataModel remotePortIdModel = getBaseSVolModel().getPortIdModel();
        remotePortIdModel.removeAllItems();
        String selectedModelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        int controllerId = getModelIdNumFromModelSnStr(selectedModelSnStr);
        SJctrRemoteReplicationUtility.createRemotePortID(remotePortIdModel, controllerId, getComUtility());
        remotePortIdModel.setSelectedIndex(0);
        remotePortIdModel.setDirtyAll();
    }

    private void updateRemoteCuPulldownModel() {
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        getBaseSVolModel().updateRemoteCuPulldownModel(getModelIdNumFromModelSnStr(modelSnStr));
    }

    private void updateRemoteCuTxtModel() {
        // The CU/SSID combo key packs the CU above the 100000 place. For example, a key of 1234567
        // gives CU 12, shown as two hex digits, "0C".
        int cu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
                getRemoteSysModel().getCuSsidModel()) / 100000;
        SJctrTextBoxDataModel cuTextBoxModel = getBaseSVolModel().getCuTextModel();
        cuTextBoxModel.setValue(SJctrComUtility.toHexString(cu, 2, true));
        // The CU is fixed here, so the text box is not meant to be edited by the user.
        cuTextBoxModel.setFixed(true);
        cuTextBoxModel.setDirtyAll();
    }

}
