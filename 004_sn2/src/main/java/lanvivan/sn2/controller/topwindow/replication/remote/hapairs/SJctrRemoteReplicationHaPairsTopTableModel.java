/*
 * Builds the table model behind a list of HA pair volumes, showing local, remote and virtual
 * storage details for each pair. makeModelDirect registers four data requests: HA pair volume
 * info, LDEV details, all resource groups and port-LUN (LU path) info. getBasicDataList reads
 * their results from the basic data map under the same kind classes and stores a derived
 * LDEV-to-LU-path map back into the model. It then builds the row list through SJctrHaUtility and
 * sorts it. initTable lays out the columns, nesting most of them under local, remote and virtual
 * group columns, and keys rows by the local LDEV ID column.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hapairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrEncryptionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFailureFactorColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrHaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrIscsiTargetNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAluaModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLinkActionFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalProvisioningTypeFromGadPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaHaStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualDeviceNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualSsidColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageSysColumn;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * The row type is SJmoHAPairVolInfo, set as the primary class in initTable, and getBasicDataList
 * returns a list of that type.
 */
public class SJctrRemoteReplicationHaPairsTopTableModel extends SJctrTableDataModel {

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// The list is returned empty and kindClass is not looked at, so no search terms are
		// applied for any kind.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind gets a null range, the same null range used for each request built in
		// makeModelDirect.
		return null;
	}
	
	
	@Override
	protected void makeModelDirect() {
		// The base class runs first, so whatever it puts in directList stays there and the four
		// requests below are appended after it.
		super.makeModelDirect();
		
		// get HA Pair Volume information
		SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
		// Each request uses a null range and its own new, empty filter list, so the four requests
		// never share one list object.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
		
		// get Logical Device Detail List information
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
		
		// get RSGget ALL RSGs (Resource Group) information
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
		
		// get PortLun Info (LU Path) information
		kind = new SJmoGetPortLunInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
	}


	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<SJmoHAPairVolInfo> tableDataList = new ArrayList<SJmoHAPairVolInfo>();
		// The cast is unchecked. It relies on the map holding a list of managers under the
		// SJmoGetHAPairVolInfoMgr kind class; a list of another element type would only fail
		// later, when an element is read.
		List<SJmoHAPairVolInfoMgr> haPairInfoMgrList = (List<SJmoHAPairVolInfoMgr>) this.getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
		if (null == haPairInfoMgrList) {
			logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr data list is null.");
			return tableDataList;
		}
		if (0 == haPairInfoMgrList.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoHAPairVolInfoMgr data list is zero.");
			return tableDataList;
		}
		
		// Only the first manager in the list is used; any later entries are ignored.
		SJmoHAPairVolInfoMgr haPairInfoMgr = haPairInfoMgrList.get(0);
		if (null == haPairInfoMgr) {
			logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr is null.");
			return tableDataList;
		}
		
		// Resource-group data is required. If it is missing or empty, the table comes out empty
		// even when HA pair data exists.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) this.getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}
		if (0 == allRsgs.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}
		
		// As with the manager, only the first resource-group result is used.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if (null == allRsg) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}
		
		// Only null is rejected here. An empty LDEV detail list passes on to the LU path map and
		// to SJctrHaUtility.getHaPairVolInfoList.
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) this.getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}
		
		// get LU Path Info
		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>) this.getBasicDataMap().get(SJmoGetPortLunInfo.class);
		// As with the LDEV details, only null stops the build. An empty port-LUN list is still
		// used.
		if (null == portLunInfo) {
			logUty.putlog("getBasicDataList", "Information of SJmoPortLunInfo is null.");
			return tableDataList;
		}
		// creates "Map<LDEV ID, List<SJmoPortLunDetail>>" from
		// the LU path information and the LDEV details
		Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<>();
		// The result of the utility replaces the HashMap created on the line before, so that
		// HashMap is never used.
		luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo, ldevDetails);
		
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<>();
		// If the utility returns null, an empty list is stored, so readers of the
		// SJctrGetLDEVLUPathInfo entry get a list rather than a null value. Any early return above
		// skips this step, and the entry then keeps whatever value it had before.
		if (luPathMap != null) {
			luPathMapList.add(luPathMap);
		}
		// The LU path map is stored in the model's basic data before the rows are built, under the
		// SJctrGetLDEVLUPathInfo class rather than a request kind.
		this.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);
		
		// The resource-group utility is built from the data controller's user and the first
		// resource-group result.
		SJctrUserController userCtrl = this.getDataController().getOwner();
		// The resource-group utility is built from the owner of the data controller and the first
		// resource-group result. getHaPairVolInfoList receives it together with the manager and
		// the LDEV details.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
		// The list built by the utility replaces the empty list made at the start of the method.
		tableDataList = SJctrHaUtility.getHaPairVolInfoList(haPairInfoMgr, rsgUtil, ldevDetails);
		
		// sort result
		Collections.sort(tableDataList, new SJctrHAPairInfoComparator());
		
		// The capacity unit is set on this model here, after the rows are built, instead of in
		// makeCapacityUnitInfo.
		SJctrHaUtility.setCapacityUnit(this);
		
		return tableDataList;
	}


	/**
	 * Left empty. This model gets its capacity unit through SJctrHaUtility.setCapacityUnit at the
	 * end of getBasicDataList.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// Nothing to do
	}
	
	
	/**
	 * Group columns are added to the table first and then fetched back by key so child columns can
	 * be attached to them. Top-level columns and groups are added in the order they are called
	 * here.
	 */
	@Override
	protected void initTable() {
		// local
		this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The cast assumes that the entry under "COM_COL_LOCAL" is the local group column added on
		// the line before, so both key strings must match.
		SJctrLocalStorageSysColumn localColum = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
	    
		// local LDEV ID
		SJctrLocalLdevIdColumnFromHaPairVolInfo localLdevIdColumn = new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID");
		localLdevIdColumn.setItemInfo(3);
		localLdevIdColumn.setShowColumnAlways(true);
		// The local LDEV ID column is the only column here given a link action, and it also gets
		// its own cell object.
		localLdevIdColumn.setLinkAction(new SJctrLocalLinkActionFromHaPairVolInfo());
		localLdevIdColumn.setCellObj(new SJctrHaLdevIdColumnCellObject());
		// Every column attached to localColum is a child of the local group rather than a
		// top-level column.
		localColum.addColumn(localLdevIdColumn);
		
		// local LDEV Name
		SJctrLocalLdevNameColumnFromHaPairVolInfo localLdevNameCol = new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME");
		localColum.addColumn(localLdevNameCol);
		
		// local Port Name
		SJctrLocalPortNameColumnFromHaPairVolInfo localPortCol = new SJctrLocalPortNameColumnFromHaPairVolInfo("COM_COL_LOCAL_PTNAME");
		localColum.addColumn(localPortCol);
		
		// local HG Name / iSCSI Target Alias
		SJctrLocalHgNameColumnFromHaPairVolInfo localHgCol = new SJctrLocalHgNameColumnFromHaPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		localColum.addColumn(localHgCol);

		// local iSCSI Target Name
		SJctrIscsiTargetNameColumnFromHaPairVolInfo localTargetCol = new SJctrIscsiTargetNameColumnFromHaPairVolInfo("COM_COL_ISCSI_TARGET_NAME");
		localColum.addColumn(localTargetCol);

		// local LUN ID
		SJctrLocalLunIdColumnFromHaPairVolInfo localLunIdCol = new SJctrLocalLunIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LUN_ID");
		localColum.addColumn(localLunIdCol);
		
		// local Pair Position
		SJctrLocalPairPositionColumnFromHaPairVolInfo localPairPositionCol = new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS");
		localColum.addColumn(localPairPositionCol);
		
		// local Provisioning Type
		SJctrLocalProvisioningTypeFromGadPairVolInfo localProvisioningTypeCol = new SJctrLocalProvisioningTypeFromGadPairVolInfo("COM_COL_LOCAL_VOLTYPE");
		// Provisioning type, attribute, capacity, CLPR, encryption, ALUA mode and T10 PI are set
		// not to show by default. LDEV name, port, host group, iSCSI target, LUN, pair position
		// and IO mode keep the column's default setting.
		localProvisioningTypeCol.setShowColumnDefault(false);
		localColum.addColumn(localProvisioningTypeCol);
		
		// local Attribute
		SJctrLocalAttributeColumnFromCreateHaPairVolInfo localAttributeCol = new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR");
		localAttributeCol.setShowColumnDefault(false);
		localColum.addColumn(localAttributeCol);
		
		// local Capacity
		SJctrLocalCapacityColumnFromHaPairVolInfo localCapacityCol = new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP");
		localCapacityCol.setShowColumnDefault(false);
		localColum.addColumn(localCapacityCol);

		// local CLPR
		SJctrLocalClprColumnFromHaPairVolInfo localClsmCol = new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR");
		localClsmCol.setShowColumnDefault(false);
		localColum.addColumn(localClsmCol);

		// local Encryption
		SJctrEncryptionColumnFromHaPairVolInfo localEncryptionCol = new SJctrEncryptionColumnFromHaPairVolInfo("COM_COL_LOCAL_ENCRYPTION");
		localEncryptionCol.setShowColumnDefault(false);
		localColum.addColumn(localEncryptionCol);

		// local IO Mode
		SJctrLocalIoModeColumnFromHaPairVolInfo localIoModeCol = new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE");
		// IO mode is the only local column after capacity that is not set hidden by default.
		localColum.addColumn(localIoModeCol);

		// local ALUA Mode
		SJctrLocalAluaModeColumnFromHaPairVolInfo localAluaModeCol = new SJctrLocalAluaModeColumnFromHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE");
		localAluaModeCol.setShowColumnDefault(false);
		localColum.addColumn(localAluaModeCol);

		// local t10Pi
		SJctrLocalT10PiColumnFromHaPairVolInfo t10PiCol = new SJctrLocalT10PiColumnFromHaPairVolInfo("COM_COL_T10PI");
		t10PiCol.setShowColumnDefault(false);
		localColum.addColumn(t10PiCol);

		// status
		SJctrStatusColumnFromHaPairVolInfo statusCol = new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS");
		statusCol.setItemInfo(1);
		// Status is a top-level column, not part of the local group, and it uses the HA status
		// cell object for display.
		statusCol.setCellObj(new SJctrRReplicaHaStatusColumnCellObject());
		this.addColumn(statusCol);

		// failure factor
		SJctrFailureFactorColumnFromHaPairVolInfo failureCol = new SJctrFailureFactorColumnFromHaPairVolInfo("COM_COL_FAILURE_FACTOR");
		// The failure factor column is top-level and set not to show by default.
		failureCol.setShowColumnDefault(false);
		this.addColumn(failureCol);

		// remote
		this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
	    // This follows the same add-then-fetch pattern as the local group, and the cast depends on
	    // "COM_COL_REMOTE" matching the key added on the line before.
	    SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
	    
		// remote serial information
	    SJctrRemoteModelSNoColumnFromHaPairVolInfo remoteModelSnoCol = new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
	    // In the remote group, model/serial and LDEV ID are the two columns marked to show always.
	    // Port, host group ID and LUN ID keep the default setting.
	    remoteModelSnoCol.setShowColumnAlways(true);
	    remoteColumn.addColumn(remoteModelSnoCol);

	    // remote LDEV ID
	    SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remoteLdevIdCol = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
	    remoteLdevIdCol.setShowColumnAlways(true);
	    remoteColumn.addColumn(remoteLdevIdCol);

	    // remote Port Name
		SJctrRemotePortNameColumnFromHaPairVolInfo remotePortCol = new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME");
		remoteColumn.addColumn(remotePortCol);

	    // remote HG ID / iSCSI Target ID
		SJctrRemoteHgIdColumnFromHaPairVolInfo remoteHgIdCol = new SJctrRemoteHgIdColumnFromHaPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID");
		remoteColumn.addColumn(remoteHgIdCol);

		// remote LUN ID
		SJctrRemoteLunIdColumnFromHaPairVolInfo remoteLunIdCol = new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID");
		remoteColumn.addColumn(remoteLunIdCol);
	    
		// Path Group ID
		SJctrPathGroupIdColumnFromHaPairVolInfo pathGroupIdCol = new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID");
		// Path group, mirror, quorum disk and consistency group IDs are top-level columns, added
		// between the remote and virtual groups.
		this.addColumn(pathGroupIdCol);
	    
		// Mirror ID
		SJctrMirrorIdColumnFromHaPairVolInfo mirrorIdCol = new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID");
		this.addColumn(mirrorIdCol);
	    
		// Quorum Disk ID
		SJctrQuorumDiskIdColumnFromHaPairVolInfo quorumDiskIdCol = new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID");
		this.addColumn(quorumDiskIdCol);
		
		// ConsistencyGroup ID
		SJctrCtgIdColumnFromHaPairVolInfo ctgIdCol = new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID");
		this.addColumn(ctgIdCol);
	    
		// virtual storage information
		this.addColumn(new SJctrVirtualStorageSysColumn("COM_COL_VIRTUAL"));
		// As with the local and remote groups, the cast expects the virtual group column added on
		// the line before under "COM_COL_VIRTUAL".
		SJctrVirtualStorageSysColumn virtualCol = (SJctrVirtualStorageSysColumn) super.getColumnInfo("COM_COL_VIRTUAL");
		
		// Virtual Storage (Model and Serial Number)
		SJctrVirtualModelSNoColumnFromHaPairVolInfo virtualStorageCol = new SJctrVirtualModelSNoColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL");
		virtualCol.addColumn(virtualStorageCol);
		
		// Virtual LDEV ID
		SJctrVirtualLdevIdColumnFromHaPairVolInfo virtualLdevIdCol = new SJctrVirtualLdevIdColumnFromHaPairVolInfo("COM_COL_VIRTUAL_LDEV_ID");
		virtualCol.addColumn(virtualLdevIdCol);
		
		// Virtual Device Name
		SJctrVirtualDeviceNameColumnFromHaPairVolInfo virtualDeviceNameCol = new SJctrVirtualDeviceNameColumnFromHaPairVolInfo("COM_COL_VIRTUAL_DEVICE_NAME");
		virtualCol.addColumn(virtualDeviceNameCol);
		
		// Virtual SSID
		SJctrVirtualSsidColumnFromHaPairVolInfo virtualSsidCol = new SJctrVirtualSsidColumnFromHaPairVolInfo("COM_COL_VIRTUAL_SSID");
		virtualCol.addColumn(virtualSsidCol);
		
		//
		// set primary key
		//
		this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// The primary class matches the element type of the list that getBasicDataList returns.
		this.setPrimaryClass(SJmoHAPairVolInfo.class);
	}
}
