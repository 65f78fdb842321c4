/*
 * Defines the confirmation table for the create-pools wizard. initTable lays out the columns,
 * three of them as parents with child columns: threshold (warning and depletion), new-page buffer
 * and relocation buffer (tiers 1 to 3 each). Rows are not fetched from the server.
 * getBasicDataList copies the owning controller's "KEY_CONFIRM_BASICDATA" cache, orders it by pool
 * name and sets the capacity and volume flags. setModelData then adds the cached task version and
 * DRU flag lists. A Detail button in "COM_BUTTON_GROUP" fires the CRPOOL_DETAIL message that the
 * confirmation data controller listens for.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBlockadePoolVOLsColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolExecutIntervalColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFullColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonPeriodColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringModeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTierTypeColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * CreatePoolsの確認画面テーブル
 */
public class SJctrCreatePoolsConfirmTableModel extends SJctrTableDataModel {
	SJctrPoolIndexComparator poolIndexComparator = new SJctrPoolIndexComparator();
	/**
	 * コンストラクタ
	 */
	public SJctrCreatePoolsConfirmTableModel() {
		super(false);
		// Builds the button models at construction, so the Detail button exists before any table
		// data is loaded.
		initDataModel();
	}

	/**
	 * Table カラムの追加
	 */
	@Override
	public void initTable() {
		// Each parent column is added first and then looked up again by the same key, so its child
		// columns attach to the registered instance; the key in the lookup must match the key in
		// the constructor exactly.
		SJctrPoolThresholdColumn parent_PoolThreshold = null;
		addColumn(new SJctrPoolNameColumnFromPoolDetail( "COM_COL_POOLNAME"));					// プール名
		addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail( "COM_COL_RAIDLEV"));				// Raidレベル
		addColumn(new SJctrPoolCapacityColumnFromPoolDetail( "COM_COL_POOLCAP"));					// プール容量
		addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR"));					// Attribute
		addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE", true));			// Drive Type
		addColumn(new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION"));					// Encrypttion
		// 階層構造あり
		addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));									// 閾値設定
			parent_PoolThreshold = (SJctrPoolThresholdColumn)super.getColumnInfo("COM_COL_THRES");
			parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolDetail( "COM_COL_THRES_WARNING"));		// 警告閾値
			parent_PoolThreshold.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));		// 枯渇閾値
		addColumn(new SJctrPoolSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT"));				// 上限閾値を超えているプール
		addColumn(new SJctrPoolBlockadePoolVOLsColumnFromPoolDetail("COM_COL_BLOCKADE_POOL"));	// 閉塞しているプールボリューム
		addColumn(new SJctrPoolFullColumnFromPoolDetail("COM_COL_POOL_FULL"));					// 枯渇しているプール
		addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));				// プールボリューム数

		addColumn(new SJctrPoolTierTypeColumnfromPoolDetail( "COM_COL_TIER_TYPE"));
		addColumn(new SJctrPoolExecutIntervalColumnfromPoolDetail( "COM_COL_TIER_EXECUT_INTERVAL"));

		addColumn(new SJctrPoolMonPeriodColumnfromPoolDetail("COM_COL_TIER_MONITOR_PERIOD"));
		addColumn(new SJctrPoolMonitoringModeColumnFromPoolDetail("COM_COL_TIER_MONITOR_MODE"));

		addColumn(new SJctrRelocationSpeedColumnFromPoolDetail("COM_COL_RELOCATION_SPEED"));

		SJctrBufferSpaceForNewPageParentColumn parent_PoolBufNewPage;
		addColumn(new SJctrBufferSpaceForNewPageParentColumn("COM_COL_BUFFER_NEW_PAGE"));	// 新規ページ用バッファ領域
			// Same pattern as the threshold column: look up the registered parent by key, then add
			// one child per tier.
			parent_PoolBufNewPage = (SJctrBufferSpaceForNewPageParentColumn)super.getColumnInfo("COM_COL_BUFFER_NEW_PAGE");
			parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail("COM_COL_BUFFER_NEW_PAGE_TIER1"));
			parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail("COM_COL_BUFFER_NEW_PAGE_TIER2"));
			parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail("COM_COL_BUFFER_NEW_PAGE_TIER3"));
		SJctrBufferSpaceForRelocateParentColumn parent_PoolBufRelocation;
		addColumn(new SJctrBufferSpaceForRelocateParentColumn("COM_COL_BUFFER_RELOCATION"));	// Relocate用バッファ領域
			// The relocation buffer parent takes its tier 1 to 3 children in the same way, and the
			// order of the addColumn calls sets the order of the child columns.
			parent_PoolBufRelocation = (SJctrBufferSpaceForRelocateParentColumn)super.getColumnInfo("COM_COL_BUFFER_RELOCATION");
			parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail("COM_COL_BUFFER_RELOCATION_TIER1"));
			parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail("COM_COL_BUFFER_RELOCATION_TIER2"));
			parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail("COM_COL_BUFFER_RELOCATION_TIER3"));
	}

	/**
	 * データモデル初期化処理
	 */
	public void initDataModel() {
		// The Detail button is nested inside this group model rather than registered on the table
		// directly.
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		addDataModel("COM_BUTTON_GROUP", buttonGroup);
		//Detailボタン
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		buttonGroup.addDataModel("COM_DETAIL", detailButton);
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The message is fired only when the button becomes selected, not when it is
				// deselected.
				if (event.isSelect()) {
					// 詳細表示メッセージを通知
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CRPOOL_DETAIL);
				}
			}
		});
	}

	/**
	 * テーブルの行毎のデータ(アレイベース)を呼び出すメソッド
	 *
	 * @param cls
	 *        データソースから取得するデータのクラス属性
	 *        　　null：サーバ連携しない画面
	 *        　　以外：サーバ連携する画面
	 * @return 行毎データ
	 */
	@Override
	public List<?> getBasicDataList(final Class<?> cls) {

		// cls is ignored; rows always come from the owning controller's cache, whatever class is
		// requested.
		List basicDataList = null;

		// 確認画面のDataControllerを取得
		// キャッシュデータを取得し、リストに設定する
		SJctrCreatePoolsConfirmDC confirmDC = null;
		confirmDC = (SJctrCreatePoolsConfirmDC)getDataController();
		// The cached list is copied before sorting, so sorting reorders only this copy and the
		// cache keeps its order. A null cache entry makes the ArrayList constructor throw
		// NullPointerException.
		basicDataList = new ArrayList(
							confirmDC.getCache("KEY_CONFIRM_BASICDATA"));

		// キャッシュデータから画面表示用のリストを再作成して、Listの順序を設定する
		List<SJmoPoolNameInfo> poolNameInfoList =
				(List<SJmoPoolNameInfo>)confirmDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		// Rows are ordered by a comparator built from the cached pool name info.
		Collections.sort(basicDataList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));
		// LDEV容量単位のフラグをチェックするメンバ設定
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		// The loop stops at the first pool that is open or mainframe, so at most one flag becomes
		// true. For example, if the sorted rows are [mainframe pool, open pool], only bMFFlg is
		// set. Pools that are neither are skipped, and an empty list leaves both flags false.
		for (int iCnt = 0; iCnt < basicDataList.size(); iCnt++) {
			SJmoPoolDetail poolDetail = (SJmoPoolDetail) basicDataList.get(iCnt);
			// 必ずOpenかMainframeどちらかに属するデータに入ってきているので
			// 逆はfalseになる。
			if (SJctrPoolUtility.isOpenPool(poolDetail)) {
				bOpenFlg = true;
				break;
			} else if (SJctrPoolUtility.isMainframePool(poolDetail)) {
				bMFFlg = true;
				break;
			}
		}
		// The capacity and DP volume flags are set to true on every call, whatever pools are in
		// the list.
		setCapacityFlg(true);
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);
		setDpVolumeFlg(true);
		return basicDataList;

	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(final Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are supplied, which fits rows that come from the cache.
		return new ArrayList<SJmoSearchTerm_IF>();
	}
	@Override
	protected SJmoGetRange_IF createModelRange(final Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * モデルデータ設定後、タスクバージョン情報とDRUフラグを設定する。
	 *
	 * @param models
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The superclass data is applied first, and the version and DRU lists are added on top.
		super.setModelData(models);
		// タスクバージョン情報をcacheから取得
		List<SJctrPoolTaskVersion> versionList =
				(List<SJctrPoolTaskVersion>) getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		// A missing or empty list is only logged; it is still passed on to setBasicData below,
		// even when it is null.
		if(null == versionList || versionList.isEmpty())
			SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
		List<Boolean> druFlagList =
				(List<Boolean>) getDataController().getProxy().getCache(SJctrPoolUtility.KEY_DRU_FLAG.getName());
		if(druFlagList == null || druFlagList.isEmpty())
			SJctrLogUty.warn(getClass().getSimpleName(), "setModelData", "druFlagList is null or size 0");
		setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
		setBasicData(SJctrPoolUtility.KEY_DRU_FLAG, druFlagList);
	}

	// 容量表示単位フラグの切り替え
	@Override
	protected void makeCapacityUnitInfo() {
		// flagに応じて表示単位の更新を行わない（常にセルの最適単位を使用）
	}

}
