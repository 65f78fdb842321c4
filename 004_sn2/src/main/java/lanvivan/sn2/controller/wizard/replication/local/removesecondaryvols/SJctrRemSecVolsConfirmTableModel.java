/*
 * Table model for the confirmation step of removing secondary volumes. It defines the columns and
 * takes its rows from a list the caller injects, not from a model query. Secondary-volume columns
 * come first, then one grouped primary-volume column with its own sub-columns, then pool and
 * mirror-unit columns. Filter and range creation return an empty term list and no range. Capacity
 * units are derived from the same injected list, so until setBasicDataList is called, both the
 * rows and the units work on an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolAttributeColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolAttributeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrMirrorUnitColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairStatusColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrQsDateColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/** 副ボリューム削除のウィザードTable */
public class SJctrRemSecVolsConfirmTableModel extends SJctrTableDataModel {

	// ---------- クラス定数
	// 変更不可
	private static final String KEY_SVOL_LDEVID = "COM_COL_SVOL_LDEVID";
	private static final String KEY_SVOL_LDEVNAME = "COM_COL_SVOL_LDEVNAME";
	private static final String KEY_SVOL_CAPACITY = "COM_COL_SVOL_CAPACITY";
	private static final String KEY_SVOL_CLPR = "COM_COL_SVOL_CLPR";
	/**
	 * KEY_PVOL names the parent column that groups the primary-volume sub-columns below it.
	 */
	private static final String KEY_PVOL  = "COM_COL_PVOL";
	private static final String KEY_PVOL_LDEVID = "COM_COL_PVOL_LDEVID";
	private static final String KEY_PVOL_LDEVNAME = "COM_COL_PVOL_LDEVNAME";
	private static final String KEY_PVOL_CAPACITY = "COM_COL_PVOL_CAPACITY";
	private static final String KEY_PVOL_CLPR = "COM_COL_PVOL_CLPR";
	private static final String KYE_SS_DATE = "COM_COL_SNAPSHOT_DATE";
	private static final String KEY_POOL_NAME = "COM_COL_POOL_NAME";
	private static final String KEY_MU = "COM_COL_MU";


	// ---------- インスタンス変数
	private List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();



	// ---------- コンストラクタ・メソッド
	//モデルの初期化
	  @Override
	protected void initTable() {
		//各カラムを生成してaddColumn
		//LdevID
		addColumn(setAlwaysShow(new SJctrSVolLdevIdColumnFromTiPairInfo(KEY_SVOL_LDEVID)));

		//LdevName
		addColumn(new SJctrSVolLdevNameColumnFromTiPairInfo(KEY_SVOL_LDEVNAME));

		//VolumeAttribute
		addColumn(new SJctrSVolAttributeColumnFromTiPairInfo("COM_COL_ATTR"));

		//Capacity
		addColumn(new SJctrSVolCapacityColumnFromTiPairInfo(KEY_SVOL_CAPACITY));

		//LDEV CLPR
		addColumn(new SJctrSVolClprColumnFromTiPairInfo(KEY_SVOL_CLPR));

		//Snapshot Group
		addColumn(new SJctrSnapshotGroupColumnFromTiPairInfo("COM_COL_SNAPSHOT_SET"));

		//Pair status
		addColumn(new SJctrPairStatusColumnFromTiPairInfo("COM_COL_LC_STATUS"));
		//Snapshot Date
		addColumn(new SJctrQsDateColumnFromTiPairInfo(KYE_SS_DATE));


		// PVOLのカラムグループを作成
		SJctrPrimaryColumn pVolColumn;
		// The primary-volume group counts as one top-level column. Its children are added to the
		// group, not to the table, so they appear nested under KEY_PVOL.
		pVolColumn = new SJctrPrimaryColumn(KEY_PVOL);

		// Adding the group here, after the snapshot date and before pool, fixes where it sits
		// among the top-level columns.
		addColumn(pVolColumn);
		//LdevID
		pVolColumn.addColumn(setAlwaysShow(new SJctrPVolLdevIdColumnFromTiPvolInfo(KEY_PVOL_LDEVID)));

		//LdevName
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromTiPvolInfo(KEY_PVOL_LDEVNAME));

		//VolumeAttribute
		pVolColumn.addColumn(new SJctrPVolAttributeColumnFromTiPvolInfo("COM_COL_ATTR"));

		//Capacity
		pVolColumn.addColumn(new SJctrPVolCapacityColumnFromTiPvolInfo(KEY_PVOL_CAPACITY));

		//LDEV CLPR
		pVolColumn.addColumn(new SJctrPVolClprColumnFromTiPvolInfo(KEY_PVOL_CLPR));


		//Pool
		addColumn(new SJctrPoolNameColumnFromTiPairInfo(KEY_POOL_NAME));
		//Mirror Unit
		addColumn(new SJctrMirrorUnitColumnFromTiPairInfo(KEY_MU));

	}


	//カラムフィルタ生成
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cl) {
		
		// An empty term list means no search terms for any query kind, since the rows come from
		// basicDataList instead.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	//カラムレンジ生成
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cl) {
		// No range is given for any query kind.
		return null;
	}


	/**
	 * Marks the column as always shown and returns it, so the call can wrap a constructor inside
	 * addColumn. It is used on the secondary and primary LDEV ID columns.
	 */
	private SJctrColumn setAlwaysShow(SJctrColumn col){
		col.setShowColumnAlways(true);
		return col;
	}

	/**
	 * Stores the given list itself as the row source, so later changes to that list show in the
	 * table. A null argument is stored as is.
	 */
	public void setBasicDataList(
			List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}

	/**
	 * Returns the same injected list whatever class is asked for; the argument is not used.
	 */
	@Override
	public List<? extends SJmoLocalReplicationTiPairVolInfo> getBasicDataList(Class<?> cls){
		return this.basicDataList;
	}

	/**
	 * Units are estimated from basicDataList, so a call made before setBasicDataList works on the
	 * initial empty list.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		//容量の単位を基本情報から推定し、単位情報を作成する
		SJctrTiReplicationUtility.makeLocalPairCapacityUnit(this, basicDataList);
	}
}
