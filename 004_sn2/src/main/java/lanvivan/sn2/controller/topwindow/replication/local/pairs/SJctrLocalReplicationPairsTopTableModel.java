/*
 * Builds the table model for a list of local replication pairs. makeModelDirect queues four data
 * requests: pair volume info, LDEV details, resource groups and port LUN info. getBasicDataList
 * later reads their results back by kind class from the basic data map and turns them into pair
 * rows. That method checks each input, derives an LDEV-to-LU-path map and stores it as extra basic
 * data, then builds, sorts and capacity-formats the rows. initTable separately declares the column
 * tree, grouping the P-VOL and S-VOL columns under two parent columns with pair-level columns
 * around them, and names the row class and key column.
 */
package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfoByPairStatus;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLReplicaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolHgNameItAliasColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolItNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolT10PiColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrProvisioningTypeFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrProvisioningTypeFromPrimaryPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPvolLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolHgNameItAliasColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolItNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolT10PiColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrTopologyIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table model whose rows are SJmoLocalReplicationPairVolInfo objects, one per local pair, as set
 * by setPrimaryClass in initTable.
 */
public class SJctrLocalReplicationPairsTopTableModel extends SJctrTableDataModel {

    public SJctrLocalReplicationPairsTopTableModel(){
        super();
    }

    /**
     * Returns a new, empty term list for every kind class, so no request built through this hook
     * carries filter terms.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * Returns no range for any kind class; makeModelDirect likewise passes a null range to each
     * request it builds.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * Keeps whatever requests the superclass adds, then appends four unfiltered, unranged
     * requests. getBasicDataList looks up each result by the same kind class used here, so
     * changing a kind here means changing its lookup key there.
     */
    @Override
    protected void makeModelDirect() {
        super.makeModelDirect();
        // The pair volume info manager request; getBasicDataList reads only the first element of
        // its result.
        SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // Each request is wrapped and appended to the inherited directList; the kind, range and
        // filter locals are reassigned for the next request.
        directList.add(new SJctrGetDirectWrapper(direct));
        // The same class as the imported SJmoGetLdevDetail, which getBasicDataList uses as the
        // lookup key for these results.
        kind = new lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
        // Resource group data, used to build the SJctrResourceGroupUtility that is passed into row
        // building.
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
		// Port LUN info, combined with the LDEV details into the LU path map.
		kind = new SJmoGetPortLunInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
    }

    /**
     * Ignores cls and always returns the local pair rows. It never returns null: any missing or
     * empty input ends with an empty list after a log line. The unchecked casts rely on the basic
     * data map holding a list of the matching model type under each kind class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJmoLocalReplicationPairVolInfo> tableDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        // Lookup key is the request kind class, not the element class of the list.
        List<SJmoLocalReplicationPairVolInfoMgr> pairDataList = (List<SJmoLocalReplicationPairVolInfoMgr>) this.getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        if(null==pairDataList){
            logUty.putlog("getBasicDataList","Information of SJmoLocalReplicationPairVolInfoMgr data list is null.");
            return tableDataList;
        }
        if(0==pairDataList.size()){
            logUty.putlog("getBasicDataList","Size of SJmoLocalReplicationPairVolInfoMgr data list is zero.");
            return tableDataList;
        }
        // Only the first manager is used; any further elements in the list are ignored.
        SJmoLocalReplicationPairVolInfoMgr pairRowData = pairDataList.get(0);
        if(null==pairRowData){
            logUty.putlog("getBasicDataList","Information of SJmoLocalReplicationPairVolInfoMgr is null.");
            return tableDataList;
        }
        // Resource groups are required. A null list, an empty list or a null first element each
        // yields an empty table.
        List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) this.getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        if(null==allRsgs){
            logUty.putlog("getBasicDataList","Information of SJmoRSGgetAllRsgs data list is null.");
            return tableDataList;
        }
        if(0==allRsgs.size()){
            logUty.putlog("getBasicDataList","Size of SJmoRSGgetAllRsgs data list is zero.");
            return tableDataList;
        }
        // As with the pair manager, only the first resource group result is used.
        SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
        if(null==allRsg){
            logUty.putlog("getBasicDataList","Information of SJmoRSGgetAllRsgs is null.");
            return tableDataList;
        }
        // Unlike the two lists above, only null is rejected here; an empty LDEV detail list passes
        // through to path mapping and row building.
        List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getBasicDataMap().get(SJmoGetLdevDetail.class);
        if(null==ldevDetails){
            logUty.putlog("getBasicDataList","Information of SJmoLdevDetail is null.");
            return tableDataList;
        }
		// Also only null-checked, so an empty port LUN list still continues.
		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>) this.getBasicDataMap().get(SJmoGetPortLunInfo.class);
		if(null==portLunInfo){
		    logUty.putlog("getBasicDataList","Information of SJmoPortLunInfo is null.");
		    return tableDataList;
		}
        // The owning user controller, together with the resource group data, builds the utility
        // passed to row building.
        SJctrUserController userCtrl = this.getDataController().getOwner();
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
        // The empty HashMap is replaced at once by the map returned from createLDEVLUPathMap.
        Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<>();
        luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo, ldevDetails);
		// The map is wrapped in a one-element list so that it can be stored like the other basic
		// data lists. If the utility returns null, an empty list is stored instead.
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<>();
		if(luPathMap != null)
		    luPathMapList.add(luPathMap);
		// Stored under SJctrGetLDEVLUPathInfo before the rows are built, and only when every input
		// check above has passed; an early return leaves this entry unset by this call.
		setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
		// allRsg has already been checked for null above, so on this path the rows are always
		// built.
		if(allRsg!=null)
		    tableDataList = this.getLocalPairTableDataList(pairRowData,rsgUtil,ldevDetails);
        // The row order shown in the table is whatever SJctrLocalPairInfoComparator defines. The
        // sort runs before the capacity-unit step, which receives the already sorted list.
        Collections.sort(tableDataList, new SJctrLocalPairInfoComparator());
        // Capacity units are set here on the fetched rows, which is why makeCapacityUnitInfo is
        // left empty.
        SJctrReplicationUtility.makeLocalPairCapacityUnit(this, tableDataList);
        return tableDataList;
    }

    /**
     * Builds the column tree in the order the columns are added: a P-VOL group, copy type, status,
     * an S-VOL group, copy pace, CTG ID, MU and topology ID. Group children are attached through
     * the group column object obtained after the group is added.
     */
    @Override
    protected void initTable() {
        SJctrPrimaryColumn parent_Primary = null;
        SJctrSecondaryColumn parent_Secondary = null;
        // The group is added to this model first and then fetched back by its id through
        // getColumnInfo, so the id passed in both calls must match.
        this.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
        parent_Primary = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
        // The P-VOL LDEV ID column carries its own link action and cell object, and its id is the
        // one later passed to setPrimaryColumn.
        SJctrPVolLdevIdColumnFromPairVolInfo pVolLdevIdColumn = new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID_TOP");
        pVolLdevIdColumn.setItemInfo(3);
        SJctrPvolLinkActionFromLdevIndex pVolLinkAction = new SJctrPvolLinkActionFromLdevIndex();
        pVolLdevIdColumn.setLinkAction(pVolLinkAction);
        SJctrLReplicaLdevIdColumnCellObject cell = new SJctrLReplicaLdevIdColumnCellObject();
        pVolLdevIdColumn.setCellObj(cell);
        // Marked to always show, unlike the optional columns below, which get
        // setShowColumnDefault(false).
        pVolLdevIdColumn.setShowColumnAlways(true);
        parent_Primary.addColumn(pVolLdevIdColumn);
        parent_Primary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
        parent_Primary.addColumn(new SJctrPVolPortNameColumnFromPairVolInfo("COM_COL_PVOL_PTNAME"));
        // This id, and several later ones such as COM_COL_VOLTYPE, COM_COL_ATTR and COM_COL_T10PI,
        // appear under both the P-VOL and the S-VOL group, each time as a child of a different
        // parent.
        parent_Primary.addColumn(new SJctrPVolHgNameItAliasColumnFromPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        parent_Primary.addColumn(new SJctrPVolItNameColumnFromPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));
        parent_Primary.addColumn(new SJctrPVolLUNIDColumnFromPairVolInfo("COM_COL_PVOL_LUN_ID"));
        // The P-VOL side uses the "FromPrimary" provisioning type column, while the S-VOL side
        // uses SJctrProvisioningTypeFromPairVolInfo.
        SJctrProvisioningTypeFromPrimaryPairVolInfo pVolProType = new SJctrProvisioningTypeFromPrimaryPairVolInfo("COM_COL_VOLTYPE");
        pVolProType.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolProType);
        SJctrPVolAttributeColumnFromPairVolInfo pVolAttribute = new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR");
        pVolAttribute.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolAttribute);
        SJctrPVolEmulationTypeColumnFromPairVolInfo pVolEmuType = new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE");
        pVolEmuType.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolEmuType);
        SJctrPVolCapacityColumnFromPairVolInfo pVolCapacity = new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP");
        pVolCapacity.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolCapacity);
        SJctrPVolClprColumnFromPairVolInfo pVolClpr = new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR");
        pVolClpr.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolClpr);
        SJctrPVolEncryptionColumnFromPairVolInfo pVolEncryption = new SJctrPVolEncryptionColumnFromPairVolInfo("COM_COL_PVOL_ENCRYPTION");
        pVolEncryption.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolEncryption);
        SJctrPVolT10PiColumnFromPairVolInfo t10PiColumn = new SJctrPVolT10PiColumnFromPairVolInfo("COM_COL_T10PI");
        t10PiColumn.setShowColumnDefault(false);
        parent_Primary.addColumn(t10PiColumn);
        SJctrPVolVirtualStorageSysColumnFromPairVolInfo pVolVStorageSys = new SJctrPVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM");
        pVolVStorageSys.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolVStorageSys);
        SJctrPVolVirtualLdevIDColumnFromPairVolInfo pVolVLDEVID = new SJctrPVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID");
        pVolVLDEVID.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolVLDEVID);
        SJctrPVolDeviceNameColumnFromPairVolInfo pVolDevName = new SJctrPVolDeviceNameColumnFromPairVolInfo("COM_COL_V_DEVICE_NAME");
        pVolDevName.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolDevName);
        SJctrPVolVirtualSSIDColumnFromPairVolInfo pVolSSID = new SJctrPVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID");
        pVolSSID.setShowColumnDefault(false);
        parent_Primary.addColumn(pVolSSID);
        // Copy type and status are added to the model itself rather than to a group, so they sit
        // between the P-VOL and S-VOL groups.
        this.addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
        // Pair status gets its own cell object, as the P-VOL LDEV ID column does.
        SJctrPairStatusColumnFromPairVolInfo pairStatusColumn = new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS");
        pairStatusColumn.setItemInfo(1);
        SJctrPairStatusColumnCellObject statusCell = new SJctrPairStatusColumnCellObject();
        pairStatusColumn .setCellObj(statusCell);
        this.addColumn(pairStatusColumn);
        // Same add-then-fetch pattern as the P-VOL group, keyed by COM_COL_SVOL.
        this.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
        parent_Secondary = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
        // The S-VOL LDEV ID uses SJctrLdevLinkActionFromLdevIndex instead of the P-VOL link
        // action, and no cell object is set on it.
        SJctrSVolLdevIdColumnFromPairVolInfo sVolLdevIdColumn = new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID");
        sVolLdevIdColumn.setItemInfo(2);
        SJctrLdevLinkActionFromLdevIndex sVolLinkAction = new SJctrLdevLinkActionFromLdevIndex();
        sVolLdevIdColumn.setLinkAction(sVolLinkAction);
        // Like the P-VOL LDEV ID, this column is set to always show.
        sVolLdevIdColumn.setShowColumnAlways(true);
        parent_Secondary.addColumn(sVolLdevIdColumn);
        parent_Secondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
        parent_Secondary.addColumn(new SJctrSVolPortNameColumnFromPairVolInfo("COM_COL_SVOL_PTNAME"));
        parent_Secondary.addColumn(new SJctrSVolHgNameItAliasColumnFromPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        parent_Secondary.addColumn(new SJctrSVolItNameColumnFromPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));
        parent_Secondary.addColumn(new SJctrSVolLUNIDColumnFromPairVolInfo("COM_COL_SVOL_LUN_ID"));
        SJctrProvisioningTypeFromPairVolInfo sVolProvType = new SJctrProvisioningTypeFromPairVolInfo("COM_COL_VOLTYPE");
        sVolProvType.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolProvType);
        SJctrSVolAttributeColumnFromPairVolInfo sVolAttribute = new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR");
        sVolAttribute.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolAttribute);
        SJctrSVolEmulationTypeColumnFromPairVolInfo sVolEmuType = new SJctrSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE");
        sVolEmuType.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolEmuType);
        SJctrSVolCapacityColumnFromPairVolInfo sVolCapacity = new SJctrSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP");
        sVolCapacity.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolCapacity);
        SJctrSVolClprColumnFromPairVolInfo sVolClpr = new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR");
        sVolClpr.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolClpr);
        SJctrSVolEncryptionColumnFromPairVolInfo sVolEncryption = new SJctrSVolEncryptionColumnFromPairVolInfo("COM_COL_SVOL_ENCRYPTION");
        sVolEncryption.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolEncryption);
        SJctrSVolT10PiColumnFromPairVolInfo sVolT10PiColumn = new SJctrSVolT10PiColumnFromPairVolInfo("COM_COL_T10PI");
        sVolT10PiColumn.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolT10PiColumn);
        SJctrSVolVirtualStorageSysColumnFromPairVolInfo sVolVStorageSys = new SJctrSVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM");
        sVolVStorageSys.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolVStorageSys);
        SJctrSVolVirtualLdevIDColumnFromPairVolInfo sVolVLDEVID = new SJctrSVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID");
        sVolVLDEVID.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolVLDEVID);
        SJctrSVolDeviceNameColumnFromPairVolInfo sVolDevName = new SJctrSVolDeviceNameColumnFromPairVolInfo("COM_COL_V_DEVICE_NAME");
        sVolDevName.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolDevName);
        SJctrSVolVirtualSSIDColumnFromPairVolInfo sVolSSID = new SJctrSVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID");
        sVolSSID.setShowColumnDefault(false);
        parent_Secondary.addColumn(sVolSSID);
        // Copy pace, CTG ID and MU are top-level columns that start hidden; the topology ID column
        // added after them keeps its default visibility.
        SJctrCopyPaceColumnFromPairVolInfoByPairStatus copyPace = new SJctrCopyPaceColumnFromPairVolInfoByPairStatus("COM_COL_COPYPACE");
        copyPace.setShowColumnDefault(false);
        this.addColumn(copyPace);
        SJctrCtgIdColumnFromPairVolInfo ctgId = new SJctrCtgIdColumnFromPairVolInfo("COM_COL_CTGID");
        ctgId.setShowColumnDefault(false);
        this.addColumn(ctgId);
        SJctrMirrorUnitColumnFromPairVolInfo mu = new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU");
        mu.setShowColumnDefault(false);
        this.addColumn(mu);
        this.addColumn(new SJctrTopologyIdColumnFromPairVolInfo("COM_COL_TOPO_ID"));
        // Names the child column COM_COL_PVOL_LDEVID_TOP, not the group, as the model's primary
        // column.
        this.setPrimaryColumn("COM_COL_PVOL_LDEVID_TOP");
        // Matches the element type of the list that getBasicDataList returns.
        this.setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
    }

    /**
     * Left empty; capacity units are applied to the rows in getBasicDataList through
     * SJctrReplicationUtility.makeLocalPairCapacityUnit.
     */
    @Override
    protected void makeCapacityUnitInfo() {
    }

    /**
     * Gets the system parameters through the owner's authorize container and passes them, the pair
     * manager, the resource group utility and the LDEV details to getLocalPairVolViewSIPairsList.
     * Its result replaces the empty list created here and is returned unchanged.
     */
    protected List<SJmoLocalReplicationPairVolInfo> getLocalPairTableDataList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
                                    SJctrResourceGroupUtility rsgUtil,List<SJmoLdevDetail> ldevDetails) {
        List<SJmoLocalReplicationPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        SJctrUserController usrCtr = this.getDataController().getOwner();
        SJctrAuthorizeContainer authorize = usrCtr.getAuthorizeContainer();
        SJctrSystemParamContainer systemParam = authorize.getSystemParamContainer();
        basicDataList = SJctrReplicationUtility.getLocalPairVolViewSIPairsList(pairInfoMgr, rsgUtil, ldevDetails, systemParam);
        return basicDataList;
    }

}
