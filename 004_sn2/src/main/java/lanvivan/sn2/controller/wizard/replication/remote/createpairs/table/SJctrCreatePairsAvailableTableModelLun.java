/*
 * Provides the table model for picking volumes by LUN in the create pairs wizard, with
 * SJctrPortLunTableKey objects as rows. The rows come from a list the caller passes to
 * setBasicDataList and are returned unchanged by getBasicDataList. Pair volume info and a
 * multi-pair map are registered as extra basic data alongside them. No model filter terms or range
 * are produced. A copy type given through setCopyType picks the columns to hide, and
 * makeDataObject applies that choice before the base class builds its data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrPairedVolumeColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Create Pairs ウィザードのLUNから選択する画面にて表示するテーブルです。
 * 
 *
 */
public class SJctrCreatePairsAvailableTableModelLun extends SJctrTableDataModel {
	
	/**
	 * Row list owned by this class. It starts empty, is replaced by reference in setBasicDataList
	 * and is returned as is by getBasicDataList.
	 */
	private List<SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>();	// LUNペア構成テーブルモデル用リスト
	
	/**
	 * Defaults to -1, which hides no column; setVisibleColumn hides columns only for the values 0
	 * and 2.
	 */
	private int copyType = -1;

	/**
	 * 基本データとして設定するペアボリューム情報リストです。
	 */
	private List<SJmoReplicationPairVolInfo> localPairVolInfoList = new ArrayList<SJmoReplicationPairVolInfo>();

	/**
	 * Instantiates a new create pairs available table model lun.
	 */
	public SJctrCreatePairsAvailableTableModelLun() {
		super();
		setNotifyUnitSelect(false);
	}

	/**
	 * Produces no filter terms for any target model; each call returns a new empty list.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> targetModel) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every target model, so no range object is supplied.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> targetModel) {
		return null;
	}

	@Override
	protected void initTable() {
		this.addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_LOCAL_PTNAME"));
		this.addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// Looks up the column just registered under the same key and casts it in order to set its
		// parts ID. The cast holds only while this key matches the one given to the host group
		// name column added before it.
		SJctrHGNameColumnFromPortLunTableKey hgNameColumn = (SJctrHGNameColumnFromPortLunTableKey) this.getColumnInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		hgNameColumn.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
		this.addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey("COM_COL_ISCSI_TARGET_NAME"));
		
		this.addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LOCAL_LUN_ID"));
		
		this.addColumn(new SJctrLdevIdColumnFromPortLunTableKey("COM_COL_LDEVID"));
		this.addColumn(new SJctrLdevNameColumnFromPortLunTableKey("COM_COL_LDEVNAME"));
		this.addColumn(new SJctrLocalPairPositionColumnFromPortLunInfoTableKey("COM_COL_LOCAL_PAIR_POS"));
		// JournalID テーブル追加情報
		this.addColumn(new SJctrLocalJournalIdColumnFromPortLunInfoTableKey("COM_COL_LOCAL_JNL_ID"));
		// MirrorID テーブル追加情報
		this.addColumn(new SJctrLocalMirrorIdColumnFromPortLunInfoTableKey("COM_COL_LOCAL_MIRROR_ID"));

		this.addColumn(new SJctrVolumeTypeFromPortLunInfoTableKey("COM_COL_VOLTYPE"));
		this.addColumn(new SJctrAttributeColumnFromPortLunTableKey("COM_COL_LOCAL_ATTR"));
		this.addColumn(new SJctrEmulationTypeColumnFromPortLunTableKey("COM_COL_EMUTYPE"));
		this.addColumn(new SJctrCapacityColumnFromPortLunTableKey("COM_COL_CAP"));
		this.addColumn(new SJctrClprColumnFromPortLunTableKey("COM_COL_CLPR"));
		
		// ENCRYPTION
		this.addColumn(new SJctrEncryptionColumnFromPortLunTableKey("COM_COL_ENCRYPTION"));
		
		// T10_PI
		this.addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));

		// The group column is registered before its five remote children are attached.
		// setVisibleColumn hides each child by the group key, a tab and the child key, so all five
		// keys must match there.
		SJctrPairedVolumeColumn pairedVolCol = new SJctrPairedVolumeColumn("COM_COL_PAIRED_VOLUME");
		this.addColumn(pairedVolCol);
		pairedVolCol.addColumn(new SJctrRemoteModelSNoColumnFromPortLunTableKey("COM_COL_REMOTE_MODEL_SERIAL"));
		pairedVolCol.addColumn(new SJctrRemoteLdevIdColumnFromPortLunTableKey("COM_COL_REMOTE_LDEVID"));
		pairedVolCol.addColumn(new SJctrRemotePortNameColumnFromPortLunTableKey("COM_COL_REMOTE_PTNAME"));
		pairedVolCol.addColumn(new SJctrRemoteHgIdColumnFromPortLunTableKey("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		pairedVolCol.addColumn(new SJctrRemoteLunIdColumnFromPortLunTableKey("COM_COL_REMOTE_LUN_ID"));
		
		// The primary column key equals the key of the LDEV ID column, and the primary class
		// equals the element type of basicDataList.
		this.setPrimaryColumn("COM_COL_LDEVID");
		this.setPrimaryClass(SJctrPortLunTableKey.class);
	}
	
	/**
	 * Ignores targetClass. It registers the current pair volume info list as basic data on each
	 * call and then returns this class's own row list rather than anything built from that
	 * registration.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> targetClass) {
		this.setBasicData(SJmoReplicationPairVolInfo.class, localPairVolInfoList);
		return basicDataList;
	}

	/**
	 * ポートLUNテーブルキーのリストを設定します。
	 *
	 * @param basicDataList ローカルポート情報、リモートポート情報を含むリスト
	 */
	public void setBasicDataList(List<SJctrPortLunTableKey> basicDataList) {
	    // Stores the caller's list without copying it, so later changes to that list show up in
	    // the rows returned by getBasicDataList.
	    this.basicDataList = basicDataList;
	}

	/**
	 * マルチペア用リモートペア情報リストを設定します。
	 *
	 * @param basicDataForMultiPair リモートペア情報
	 */
	public void setBasicDataForMultiPair(Map<Integer, SJmoUniversalReplicatorPairVolInfo> basicDataForMultiPair) {
		// Wraps the one map in a single-element list and registers it under
		// SJctrGetUniversalReplicatorPairVolInfo; a null map gives a list holding one null entry.
		List<Map<Integer, SJmoUniversalReplicatorPairVolInfo>> basicData = new ArrayList<Map<Integer, SJmoUniversalReplicatorPairVolInfo>>();
		basicData.add(basicDataForMultiPair);
	    this.setBasicData(SJctrGetUniversalReplicatorPairVolInfo.class, basicData);
	}

	/**
	 * Sets capacity on, DP volume off, open volume on and mainframe volume off.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setDpVolumeFlg(false);
 		setOpenVolumeFlg(true);
		setMainframeVolumeFlg(false);
	}
	
	/**
	 * コピータイプを設定します。
	 *
	 * @param copyType コピータイプ
	 */
	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}
	
	/**
	 * 表示するカラムを選択します。
	 */
	protected void setVisibleColumn() {

		// A new set is built on every call and passed on even when empty. Example: copyType 0
		// yields eight keys, the three local pair, journal and mirror keys plus five keys of the
		// form paired volume key, tab, remote child key. copyType 2 yields only the emulation type
		// key. Any other value, including 1 and the default -1, yields an empty set.
		Set<String> hideColmunKey = new HashSet<String>();
		String pairedVolume = "COM_COL_PAIRED_VOLUME" + "\t";
		
		switch( copyType ) {
			case 0:
				// 選択したCopyタイプに該当しないカラムを非表示にします。
				hideColmunKey.add("COM_COL_LOCAL_PAIR_POS");
				hideColmunKey.add("COM_COL_LOCAL_JNL_ID");
				hideColmunKey.add("COM_COL_LOCAL_MIRROR_ID");
				hideColmunKey.add(pairedVolume + "COM_COL_REMOTE_MODEL_SERIAL");
				hideColmunKey.add(pairedVolume + "COM_COL_REMOTE_LDEVID");
				hideColmunKey.add(pairedVolume + "COM_COL_REMOTE_PTNAME");
				hideColmunKey.add(pairedVolume + "COM_COL_HG_ID_ISCSI_TARGET_ID");
				hideColmunKey.add(pairedVolume + "COM_COL_REMOTE_LUN_ID");
				break;
			case 2:
				hideColmunKey.add("COM_COL_EMUTYPE");
				break;
			default:
				break;
		}

		setHideColumnList(hideColmunKey);
	}
	
	@Override
	public void makeDataObject() {
		// Computes the hide list from the current copyType before the base class builds the data
		// object, so setCopyType must be called before this to take effect.
		setVisibleColumn();
		super.makeDataObject();
	}

	/**
	 * リプリケーション ペア情報リストを設定します。
	 *
	 * @param localPairVolInfoList ローカルペア ボリューム情報リスト
	 */
	public void setReplicationPairVolInfoList(List<SJmoReplicationPairVolInfo> localPairVolInfoList) {
		// Keeps the caller's list object without copying it; the getter returns that same object.
		this.localPairVolInfoList = localPairVolInfoList;
	}

	/**
	 * リプリケーション ペア情報リストを取得します。
	 *
	 * @return list of SJmoReplicationPairVolInfo
	 */
	public List<SJmoReplicationPairVolInfo> getReplicationPairVolInfoList() {
		return localPairVolInfoList;
	}
}
