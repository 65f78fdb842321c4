/*
 * Builds the table of Universal Replicator pair volumes from four fetched data sets, then defines
 * the columns that show them. makeModelDirect queues four requests: pair volume info, LDEV
 * details, resource groups and port LUN info. getBasicDataList reads the results from
 * getBasicDataMap, keyed by the same kind classes, so the requests must be queued and fetched
 * before rows are built. It builds the row list, sorts it, applies capacity units and stores an
 * extra LU path map as basic data. initTable lays out a local column group, copy type and status
 * columns, a remote group, and trailing path group, CTG and error level columns.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.urpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorLevelColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrIscsiTargetNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalDeviceNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLinkActionFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalProvisioningTypeFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssSsidColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaUrStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/** [topwindow]の下位階層である[TC/UR pairs]に表示するテーブル情報を収集する為のModelクラス(Controllerの機能クラス)の実装.<br>
 */
public class SJctrRemoteReplicationUrPairsTopTableModel extends SJctrTableDataModel {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// Every kind gets an empty search term list. makeModelDirect also builds its own empty
		// lists, so no request added here is narrowed by a filter.
		return new ArrayList<>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is returned for any kind. This matches the null ranges passed to each
		// SJmoGetDirect in makeModelDirect.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void makeModelDirect() {
		// The base class step runs first, and then the four requests below are appended to the
		// inherited directList.
		super.makeModelDirect();

		//①SJmoGetUniversalReplicatorPairVolInfoMgr
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		//②SJmoGetLdevDetail
		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));

		//③SJmoGetRSGgetAllRsgs
		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		directList.add(new SJctrGetDirectWrapper(direct2));

		//④SJmoPortLunInfo
		SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		directList.add(new SJctrGetDirectWrapper(direct3));

	}

	/** {@inheritDoc}
	 * @param cls Classオブジェクト*/
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Each early exit below returns this same empty list after logging the reason. Callers
		// therefore get an empty, non-null list when any input is missing.
		List<SJmoUniversalReplicatorPairVolInfo> tableDataList = new ArrayList<>();

		// The cast is unchecked. It relies on the map holding, under this kind class, the list
		// produced by the request queued in makeModelDirect.
		List<SJmoUniversalReplicatorPairVolInfoMgr> urPairInfoMgrList = (List<SJmoUniversalReplicatorPairVolInfoMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class);

		if (null == urPairInfoMgrList) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorPairVolInfoMgr data list is null.");
			return tableDataList;
		}
		// A missing list and an empty list are logged separately, but both end with no rows.
		if (0 == urPairInfoMgrList.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoUniversalReplicatorPairVolInfoMgr data list is zero.");
			return tableDataList;
		}

		// Only the first manager is read, and any further elements are ignored. A null first
		// element is treated like a missing list.
		SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr = urPairInfoMgrList.get(0);
		if(null == urPairInfoMgr){
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorPairVolInfoMgr is null.");
			return tableDataList;
		}

		// The resource group result is checked in the same three stages as the pair manager: null
		// list, empty list, then null first element.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}
		if (0 == allRsgs.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}

		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if(null == allRsg){
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

		// Only null stops processing for the LDEV details and port LUN lists. Empty lists pass
		// through to the utilities below, unlike the two lists checked above.
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		if(null == ldevDetails){
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>) getBasicDataMap().get(SJmoGetPortLunInfo.class);
		if(null == portLunInfo){
			logUty.putlog("getBasicDataList", "Information of SJmoPortLunInfo is null.");
			return tableDataList;
		}


		//ユーザーコントローラ取得
		SJctrUserController userCtrl = getDataController().getOwner();

		//resource groupUtility作成.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

		//LDEVのLUパス情報マップ取得
		Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<>();

		// This replaces the HashMap created on the line above. The result maps an Integer key to
		// the port LUN details built from portLunInfo and ldevDetails.
		luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo, ldevDetails);
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<>();
		// If the map is null, an empty list is stored instead of a one-element list. Readers of
		// this basic data must therefore handle zero entries.
		if(luPathMap != null){
			luPathMapList.add(luPathMap);
		}
		// The map is stored under SJctrGetLDEVLUPathInfo.class in the same keyed store as the
		// fetched results. This happens even if the pair list built next is empty.
		setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);

		// allRsg was already checked for null above, so at this point the row list is always built
		// from urPairInfoMgr, rsgUtil and the LDEV details.
		if(allRsg != null){
			tableDataList = SJctrRemoteReplicationUtility.getUrPairVolInfoList(urPairInfoMgr, rsgUtil , ldevDetails);
		}
		// The rows are sorted in place by SJctrUniversalReplicatorPairInfoComparator.
		// Collections.sort needs a modifiable list, so the list returned by getUrPairVolInfoList
		// must support element replacement.
		Collections.sort(tableDataList, new SJctrUniversalReplicatorPairInfoComparator());

		// Capacity units are applied to the sorted rows through this model. makeCapacityUnitInfo
		// is overridden to do nothing, so in this model the capacity unit step happens here.
		SJctrRemoteReplicationUtility.makeRemotePairCapacityUnit(this, tableDataList);
		return tableDataList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// ※CapacityUnitは使用しない.
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {

		//LOCAL
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		//local storage sys column
		SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");

		//LDEVID.
		SJctrLocalLdevIdColumnFromUrPairVolInfo localLdevIdColumn = new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID");
		// This column is configured fully before it is added to the local group. Its key,
		// COM_COL_LOCAL_LDEVID, is reused by setPrimaryColumn at the end of initTable, so the two
		// strings must stay identical.
		localLdevIdColumn.setItemInfo(3);
		localLdevIdColumn.setShowColumnAlways(true);
		// Only the local LDEV ID column gets a link action. Both it and the status column get
		// their own cell objects.
		localLdevIdColumn.setLinkAction(new SJctrLocalLinkActionFromUrPairVolInfo());
		localLdevIdColumn.setCellObj(new SJctrRReplicaLdevIdColumnCellObject());
		localColumn.addColumn(localLdevIdColumn);

		//LDEVNAME
		localColumn.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		//PTNAME
		localColumn.addColumn(new SJctrLocalPortNameColumnFromUrPairVolInfo("COM_COL_LOCAL_PTNAME"));
		//HGNAME and ISCSI_TARGET_ALIAS
		localColumn.addColumn(new SJctrLocalHgNameColumnFromUrPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));

		//ISCSI_TARGET_NAME
		localColumn.addColumn(new SJctrIscsiTargetNameColumnFromUrPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));
		//LUN_ID
		localColumn.addColumn(new SJctrLocalLunIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LUN_ID"));
		//PAIR_POS
		localColumn.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		//JNL,ID
		localColumn.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
		//MirrorID
		localColumn.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
		//Provisioning typeとLDEV属性
		{
			//プロビジョニング・タイプ.
			SJctrLocalProvisioningTypeFromUrPairVolInfo localProvisioningTypeColumn
						= new SJctrLocalProvisioningTypeFromUrPairVolInfo("COM_COL_LOCAL_VOLTYPE");

			// This column and every optional local column after it is added with
			// setShowColumnDefault(false). By contrast, the LDEV ID column and the two remote
			// identity columns use setShowColumnAlways(true).
			localProvisioningTypeColumn.setShowColumnDefault(false);
			localColumn.addColumn(localProvisioningTypeColumn);

			//LDEV属性.
			SJctrLocalAttributeColumnFromCreateUrPairVolInfo localAttributeColumn
						= new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR");

			localAttributeColumn.setShowColumnDefault(false);
			localColumn.addColumn(localAttributeColumn);
		}

		// Emulation type, capacity and CLPR are added in this order after the provisioning block.
		// The order of addColumn calls sets their order within the local group.
		SJctrLocalEmulationTypeColumnFromUrPairVolInfo localEmulationTypeColumn
				= new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE");
		localEmulationTypeColumn.setShowColumnDefault(false);
		localColumn.addColumn(localEmulationTypeColumn);

		SJctrLocalCapacityColumnFromUrPairVolInfo localCapacityColumn
				= new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP");
		localCapacityColumn.setShowColumnDefault(false);
		localColumn.addColumn(localCapacityColumn);

		SJctrLocalClprColumnFromUrPairVolInfo localClprColumn = new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR");
		localClprColumn.setShowColumnDefault(false);
		localColumn.addColumn(localClprColumn);

		//LDEV Encryption.
		SJctrLocalEncryptionColumnFromUrPairVolInfo localEncryptionColumn
				= new SJctrLocalEncryptionColumnFromUrPairVolInfo("COM_COL_LOCAL_ENCRYPTION");
		// Volume encryption and journal encryption are separate columns, and both are placed
		// inside the local group.
		localEncryptionColumn.setShowColumnDefault(false);
		localColumn.addColumn(localEncryptionColumn);

		//JNL Encryption.
		SJctrJournalEncryptionColumnFromUrPairVolInfo jnlEncryptionColumn
				= new SJctrJournalEncryptionColumnFromUrPairVolInfo("COM_COL_JNLENCRYPTION");

		jnlEncryptionColumn.setShowColumnDefault(false);
		localColumn.addColumn(jnlEncryptionColumn);

		// T10 PI.
		SJctrLocalT10PiColumnFromUrPairVolInfo t10PiColumn
				= new SJctrLocalT10PiColumnFromUrPairVolInfo("COM_COL_T10PI");

		t10PiColumn.setShowColumnDefault(false);
		localColumn.addColumn(t10PiColumn);

		// Virtual storage system information.
		SJctrLocalVssModelSNoColumnFromUrPairVolInfo virtualStorageSystem
				= new SJctrLocalVssModelSNoColumnFromUrPairVolInfo("COM_COL_V_STORAGE_SYSTEM");
		// The four virtual storage system columns follow in the local group, each added with
		// setShowColumnDefault(false).
		virtualStorageSystem.setShowColumnDefault(false);
		localColumn.addColumn(virtualStorageSystem);

		SJctrLocalVssLdevIdColumnFromUrPairVolInfo virtualLdevId
				= new SJctrLocalVssLdevIdColumnFromUrPairVolInfo("COM_COL_VSS_LDEVID");
		virtualLdevId.setShowColumnDefault(false);
		localColumn.addColumn(virtualLdevId);

		SJctrLocalDeviceNameColumnFromUrPairVolInfo deviceName
				= new SJctrLocalDeviceNameColumnFromUrPairVolInfo("COM_COL_V_DEVICE_NAME");
		deviceName.setShowColumnDefault(false);
		localColumn.addColumn(deviceName);

		SJctrLocalVssSsidColumnFromUrPairVolInfo virtualSsid
				= new SJctrLocalVssSsidColumnFromUrPairVolInfo("COM_COL_VSSID");
		virtualSsid.setShowColumnDefault(false);
		localColumn.addColumn(virtualSsid);

		//Copy type.
		if(!SJctrDataController.isHM()){
			// The copy type column is added at the top level only when SJctrDataController.isHM()
			// returns false. When it is skipped, the status column directly follows the local
			// group.
			addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		}
		//Paired status.
		SJctrStatusColumnFromUrPairVolInfo statusColumn = new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS");
		// The status column is a top-level column placed between the local and remote groups, with
		// its own cell object attached before it is added.
		statusColumn.setItemInfo(1);
		statusColumn.setCellObj(new SJctrRReplicaUrStatusColumnCellObject());
		addColumn(statusColumn);

		//REMOTE
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		//remote storage sys column
		SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");

		//RemoteModel/SerialNo.
		SJctrRemoteModelSNoColumnFromUrPairVolInfo remoteModelSNoColumn = new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
		// Remote model/serial and remote LDEV ID use setShowColumnAlways(true), as the local LDEV
		// ID does. The remaining remote columns are added without it.
		remoteModelSNoColumn.setShowColumnAlways(true);
		remoteColumn.addColumn(remoteModelSNoColumn);

		//RemoteLDEVID.
		SJctrRemoteLdevIdColumnFromReplicaPairVolInfo remoteLdevIdColumn = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
		remoteLdevIdColumn.setShowColumnAlways(true);
		remoteColumn.addColumn(remoteLdevIdColumn);

		//RemotePTNAME
		remoteColumn.addColumn(new SJctrRemotePortNameColumnFromUrPairVolInfo("COM_COL_REMOTE_PTNAME"));
		//RemoteHGID and ISCSI_TARGET_ID
		remoteColumn.addColumn(new SJctrRemoteHgIdColumnFromUrPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));

		//RemoteLUN_ID.
		remoteColumn.addColumn(new SJctrRemoteLunIdColumnFromUrPairVolInfo("COM_COL_REMOTE_LUN_ID"));
		//RemoteJNLID.
		remoteColumn.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));

		// Remote virtual storage system information.
		SJctrRemoteVssModelSNoColumnFromUrPairVolInfo remoteVStorageSystem
				= new SJctrRemoteVssModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_VDKC");
		// The two remote virtual storage columns are the only remote columns added with
		// setShowColumnDefault(false).
		remoteVStorageSystem.setShowColumnDefault(false);
		remoteColumn.addColumn(remoteVStorageSystem);

		SJctrRemoteVssLdevIdColumnFromUrPairVolInfo remoteVLdevId
				= new SJctrRemoteVssLdevIdColumnFromUrPairVolInfo("COM_COL_VSS_LDEVID");
		remoteVLdevId.setShowColumnDefault(false);
		remoteColumn.addColumn(remoteVLdevId);

		SJctrPathGroupIdColumnFromUrPairVolInfo pathGroupIdColumn
				= new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID");

		// The path group ID column is added at the top level after the remote group, with no
		// visibility setting changed.
		addColumn(pathGroupIdColumn);

		//CTGID.
		SJctrCtgIdColumnFromUrPairVolInfo ctgIdColumn
				= new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID");
		// CTG ID and error level close the table as top-level columns, and both are added with
		// setShowColumnDefault(false).
		ctgIdColumn.setShowColumnDefault(false);
		addColumn(ctgIdColumn);

		//Error Level.
		SJctrErrorLevelColumnFromUrPairVolInfo errorLevelColumn
				= new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL");

		errorLevelColumn.setShowColumnDefault(false);
		addColumn(errorLevelColumn);

		//Primary列設定.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// The primary class is the row type produced by getBasicDataList, so the primary key
		// column above reads its value from SJmoUniversalReplicatorPairVolInfo rows.
		setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
	}

}
