/*
 * Table model of pool detail rows for the pool selection dialog, filled from outside through
 * setBasicDataList. initTable lays out these columns: name, RAID level, a capacity group with
 * total, used and used-percentage children, drive type, encryption, and a threshold column whose
 * label is replaced. getBasicDataList returns the stored list and, while doing so, sets the open
 * and mainframe volume flags from the rows' emulation types. The filter and range hooks add
 * nothing, so the rows shown are exactly those passed in.
 */
package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrSelectQSPoolTableModel extends SJctrTableDataModel {

	/** プール名 */
	public static final String KEY_QS_POOLNAME = "COM_COL_QS_POOLNAME";
	/** QS Pool:Child Column [Capacity] of [Total] */
	public static final String KEY_COL_POOLCAP_TOTAL = "COM_COL_POOLCAP_TOTAL";
	/** QS Pool:Child Column [Capacity] of [Used] */
	public static final String KEY_COL_POOLCAP_USED = "COM_COL_POOLCAP_USED";
	/** QS Pool:Child Column [Capacity] of [Used Percent] */
	public static final String KEY_QS_POOLCAP_USEDPER = "COM_COL_QS_POOLCAP_USEDPER";
	/** QS Pool:Column Drive Type */
	public static final String KEY_QS_POOL_DRIVETYPE = "COM_COL_QS_POOL_DRIVETYPE";

	/** [QS Pool:Column Threshold] */
	public static final String KEY_QS_POOL_THRESHOLD = "COM_COL_QS_POOL_THRESHOLD";
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";


	/** 基本データ格納先 */
	protected List<? extends SJmoPoolDetail> basicDataList = new ArrayList<SJmoPoolDetail>();



	/**
	 * このクラスでデータ取得に使用するモデルのフィルター条件をセットします。<br>
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// A new empty list is returned on each call, whatever kindClass is, so no search term is
		// applied.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * このクラスでデータ取得に使用するモデルの絞り込み範囲をセットします。<br>
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		// Null means no narrowing range for any kind class.
		return null;
	}

	/**
	 * 表示するデータをセットします。<br>
	 *
	 * @param basicDataList
	 *            　表示するデータリスト
	 */
	public void setBasicDataList(
			List<? extends SJmoPoolDetail> basicDataList) {
		// The list is kept by reference, not copied, so later changes made to it by the caller
		// show in the table.
		this.basicDataList = basicDataList;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// The capacity and DP volume flags are set true on every call; only the open and mainframe
		// flags depend on the rows.
		boolean bCapacityFlg = true;

		boolean bMFFlg = false;
		boolean bOpenFlg = false;

		for (SJmoPoolDetail poolDtl : basicDataList) {

			// Each row sets one flag: emulation 0 marks open and any other value marks mainframe.
			// Rows with 0 and 5 set both flags, and an empty list leaves both false.
			int iEmulation = poolDtl.getEmulationType();

			// 0:オープン、それ以外:メインフレーム
			if (iEmulation == 0) {

				bOpenFlg = true;

			} else {

				bMFFlg = true;

			}
		}

		// The flags are recomputed on each call, so a list replaced through setBasicDataList takes
		// effect the next time the rows are fetched.
		setCapacityFlg(bCapacityFlg);
		setOpenVolumeFlg(bOpenFlg);
		setMainframeVolumeFlg(bMFFlg);
		setDpVolumeFlg(true);
		return basicDataList;
	}

	@Override
	protected void makeCapacityUnitInfo() {

	}

	@Override
	protected void initTable() {

		this.addColumn(new SJctrPoolNameColumnFromPoolDetail(
				KEY_QS_POOLNAME)); // [QS Pool : Name]
		this.addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail(
				"COM_COL_RAIDLEV")); // Pool : RAID Level
		// The capacity column is a parent; the three children added below appear under it in the
		// order they are added.
		SJctrPoolCapacityColumn poolcapColumn = new SJctrPoolCapacityColumn(
				"COM_COL_POOLCAP"); // Pool:Parent Column Capacity
		this.addColumn(poolcapColumn);

		// [QS Pool:Column [Capacity] Of [Total]]
		poolcapColumn
				.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail(
						KEY_COL_POOLCAP_TOTAL));

		// [QS Pool:Column [Capacity] Of [Used]]
		poolcapColumn
				.addColumn(new SJctrPoolUsedCapacityColumnFromPoolDetail(
						KEY_COL_POOLCAP_USED));

		// [Snapshot Pool:Column [Capacity] of[Used Percent]]
		poolcapColumn
				.addColumn(new SJctrPoolCurrentCapacityColumnFromPoolDetail(
						KEY_QS_POOLCAP_USEDPER));


		this.addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail(
				KEY_QS_POOL_DRIVETYPE)); // Column:Drive Type

		this.addColumn(new SJctrEncryptionColumnFromPoolDetail(
				"COM_COL_ENCRYPTION")); // Column:Data Encryption
		
		// Column Threshold
		SJctrPoolThresholdColumnFromPoolDetail thCol =
				new SJctrPoolThresholdColumnFromPoolDetail(KEY_QS_POOL_THRESHOLD) {

					// The anonymous subclass keeps the parent's guidance setup and then replaces
					// only the label, which it takes from the THRESHOLD1_PERCENT guidance key.
					@Override
					public void initGuidance(SJctrComUtility util) {

						super.initGuidance(util);
						this.setLabel(util.getGuidance("THRESHOLD1_PERCENT"));
					}
				};
		this.addColumn(thCol);
	}
}
