/*
 * Provides the table model for picking volumes by LDEV in the create pairs wizard, with
 * SJmoLdevDetail as the row class. Callers hand it a list of replication pair volume info and, for
 * multi-pair use, a map of remote pair info, and both are registered as basic data. The list is
 * registered again on every getBasicDataList call. A copy type stored through setCopyType decides
 * which pair, journal, mirror and paired-volume columns are hidden when makeDataObject runs, so it
 * has to be set before the data object is built.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrPairedVolumeColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Create Pairs ウィザードのLDEVから選択する画面にて表示するテーブルモデルです。
 * 
 *
 */
public class SJctrCreatePairsAvailableTableModelLdev extends SJctrRcLdevTableDataModelBase {

	/**
	 * Defaults to -1, which falls into the default branch of setVisibleColumn and hides nothing;
	 * only the value 1 hides columns in this model.
	 */
	private int copyType = -1;

	/**
	 * 基本データとして設定するペアボリューム情報リストです。
	 */
	private List<SJmoReplicationPairVolInfo> localPairVolInfoList = new ArrayList<SJmoReplicationPairVolInfo>();

	/**
	 * Instantiates a new SJctr create pairs available table model ldev.
	 */
	public SJctrCreatePairsAvailableTableModelLdev() {
		super();
		setNotifyUnitSelect(false);
	}

	@Override
	protected void initTable() {
		this.addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		this.addColumn(new SJctrLocalPairPositionColumnFromLdevIndex("COM_COL_LOCAL_PAIR_POS"));
		// JournalID テーブル追加情報
		this.addColumn(new SJctrLocalJournalIdColumnFromLdevIndex("COM_COL_LOCAL_JNL_ID"));
		// MirrorID テーブル追加情報
		this.addColumn(new SJctrLocalMirrorIdColumnFromLdevIndex("COM_COL_LOCAL_MIRROR_ID"));

		this.addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		this.addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		
		// ENCRYPTION
		this.addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
		
		// T10_PI
		this.addColumn(new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI"));
		
		// The paired volume group is registered before its two remote children are attached.
		// setVisibleColumn addresses those children as the group key, a tab, then the child key,
		// so the key strings here and there must stay in step.
		SJctrPairedVolumeColumn pairedVolCol = new SJctrPairedVolumeColumn("COM_COL_PAIRED_VOLUME");
		this.addColumn(pairedVolCol);
		pairedVolCol.addColumn(new SJctrRemoteModelSNoColumnFromLdevIndex("COM_COL_REMOTE_MODEL_SERIAL"));
		pairedVolCol.addColumn(new SJctrRemoteLdevIdColumnFromLdevIndex("COM_COL_REMOTE_LDEVID"));
		
		this.setPrimaryColumn("COM_COL_LDEVID");
		this.setPrimaryClass(SJmoLdevDetail.class);
	}

	/**
	 * Ignores targetClass. Each call re-registers the current localPairVolInfoList as basic data
	 * for SJmoReplicationPairVolInfo, so a list swapped in through setReplicationPairVolInfoList
	 * is picked up; it then returns the inherited basicDataList as is.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> targetClass) {
		this.setBasicData(SJmoReplicationPairVolInfo.class, localPairVolInfoList);
		return basicDataList;
	}

	/**
	 * マルチペア用リモートペア情報リストを設定します。
	 *
	 * @param basicDataForMultiPair リモートペア情報
	 */
	public void setBasicDataForMultiPair(Map<Integer, SJmoUniversalReplicatorPairVolInfo> basicDataForMultiPair) {
		// Wraps the one map in a single-element list, matching the list form setBasicData is given
		// elsewhere, and registers it under SJctrGetUniversalReplicatorPairVolInfo. A null map
		// gives a list holding one null entry.
		List<Map<Integer, SJmoUniversalReplicatorPairVolInfo>> basicData = new ArrayList<Map<Integer, SJmoUniversalReplicatorPairVolInfo>>();
		basicData.add(basicDataForMultiPair);
	    this.setBasicData(SJctrGetUniversalReplicatorPairVolInfo.class, basicData);
	}

	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setDpVolumeFlg(false);
 		setOpenVolumeFlg(false);
		setMainframeVolumeFlg(true);
	}
	
	@Override
	public void makeDataObject() {
		// The hide list is rebuilt from the current copyType before the base class builds the data
		// object. A later setCopyType call therefore has no effect until makeDataObject runs
		// again.
		setVisibleColumn();
		super.makeDataObject();
	}
	
	/**
	 * 表示するカラムを選択します。
	 */
	protected void setVisibleColumn() {

		// A fresh set is built on every call and handed over even when empty, so the hidden
		// columns depend only on the current copyType. For example, copyType 1 yields five keys,
		// the last two being the paired volume prefix joined with the remote serial and remote
		// LDEV ID keys.
		Set<String> hideColmunKey = new HashSet<String>();
		String pairedVolume = "COM_COL_PAIRED_VOLUME" + "\t";
		switch( copyType ) {
			case 1:
				// 選択したCopyタイプに該当しないカラムを非表示にします。
				hideColmunKey.add("COM_COL_LOCAL_PAIR_POS");
				hideColmunKey.add("COM_COL_LOCAL_JNL_ID");
				hideColmunKey.add("COM_COL_LOCAL_MIRROR_ID");
				hideColmunKey.add(pairedVolume + "COM_COL_REMOTE_MODEL_SERIAL");
				hideColmunKey.add(pairedVolume + "COM_COL_REMOTE_LDEVID");
				break;
			default:
				break;
		}

		setHideColumnList(hideColmunKey);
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
	 * リプリケーション ペア情報リストを設定します。
	 *
	 * @param localPairVolInfoList ローカルペア ボリューム情報リスト
	 */
	public void setReplicationPairVolInfoList(List<SJmoReplicationPairVolInfo> localPairVolInfoList) {
		// Keeps the caller's list object without copying it, so the getter returns that same
		// object and later changes to it show up at the next getBasicDataList call.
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
