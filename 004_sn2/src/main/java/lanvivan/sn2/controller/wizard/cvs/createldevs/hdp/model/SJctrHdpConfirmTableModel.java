/*
 * Table model for the HDP create-volumes confirmation screen, filled from a confirm-data object
 * that is read from the proxy cache rather than fetched from the device. getBasicDataList
 * registers the RSG, virtual storage DKC and virtual LDEV lists as basic data and returns the LDEV
 * detail list as the row source. setModelData gives the parent an empty map and then registers the
 * LDEV detail list itself. The filter and range hooks return nothing to query, and initTable fixes
 * the column order, including the two columns with nested children.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFaAttributeFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrHRTFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewPageAssingmentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPbTSMFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRelocationPriorityFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrT10PIColumn2FromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierLevelFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmPgIdColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTseAttriFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * HDP LDEV作成設定　確認画面用テーブルモデルクラス
 * 
 *
 */
public class SJctrHdpConfirmTableModel extends SJctrCreateLDEVsBaseTableModel
		implements SJctrCreateLDEVsDef, SJctrCVSMacro {


	/**
	 * 基準データを取得する処理です。
	 * 
	 * @param cls 実行しているAPKINDクラス
	 * @return 基準データリスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		
		/* Listの取得 */
		List<?> confirmDataList = (List<?>) getDataController().getProxy()
		.getCache(KEY_CLASS_CONFIRMDATA);
		
		// A missing or empty cache entry gives an empty row list, and no basic data is registered
		// for the lookup columns.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			/* からっぽ */
			
			return new ArrayList<Object>();
		}
		
		/** ここに来た場合確認画面のテーブル情報を取得する */
		SJctrCreateLDEVsHdpConfirmData confirmData = (SJctrCreateLDEVsHdpConfirmData)confirmDataList.get(0);
	
		/** TSEＲＳＧ情報を設定 */
		List<?> allRsgsList = confirmData.getAllRsgsList();
		// Registered under the RSG detail key so that the RSG name column can resolve each row
		// against this list.
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList); 
		
		/** VirtualStorageSystem設定 **/
		List<SJmoHUVMVirtualDkc> VDkcList = confirmData.getVDkcList();
		// The virtual DKC and virtual LDEV lists feed the model/serial and attribute columns under
		// the virtual storage system title.
		setBasicData(KEY_CLASS_GETHUVMVDKC,VDkcList);
		List<SJmoHUVMVirtualLdev> VLdevList = confirmData.getVLdevList();
		setBasicData(KEY_CLASS_GETHUVMVLDEV,VLdevList);		
		
		// The LDEV detail list becomes the row data; only the first element of the cached list is
		// read.
		return confirmData.getLdevDetailList();
	}
	
	/**
	 * チェック機能の有効化後に実行されるモデルへのセットデータ処理です。
	 * 通常モデルに設定されるデータは、getBasicDataList()で取得されたリストのみです。
	 * このリストは、getBasicDataListで取得された基準データリストがそのまま設定され、 これに加えて上位クラスで追加データが存在する場合は、
	 * 本メソッドから実行されます。
	 * 
	 * @param models
	 *            UpdateList
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		/* 上位クラスには空のマップを渡す */
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The empty map keeps the parent from applying any fetched model data, so the rows come
		// only from the cached confirm data.
		super.setModelData(map);

		// The cache is read again here rather than shared with getBasicDataList, so both methods
		// depend on the same cache entry being present.
		List<?> confirmDataList = (List<?>) getDataController().getProxy()
			.getCache(KEY_CLASS_CONFIRMDATA);
		
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			/* からっぽ */
			return;
		}
		
		// As in getBasicDataList, only element 0 is used and it is cast to the HDP confirm-data
		// type; a different object in the cache would throw ClassCastException.
		SJctrCreateLDEVsHdpConfirmData confirmData = (SJctrCreateLDEVsHdpConfirmData)confirmDataList.get(0);
		// Registered under the LDEV detail kind class, which is the key the LDEV-detail based
		// columns read from.
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
	}
	
	
	/**
	 * No search terms are produced, so no filtering is applied to any kind class.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {

		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		
		/* 返却 */
		return retList;
	}
	
	
	/**
	 * A null range means no range is requested for any kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		/* nullを返却 */
		return null;
	}
	
	
	/**
	 * テーブルモデルの初期化処理を行います。
	 */
	@Override
	protected void initTable() {

		/* LDEVID */
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		
		/* LDEVNAME */
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		
		/** POOLNAME */
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
		
		/* DM */
		addColumn(new SJctrDdmTitleColumn("COM_COL_DM"));
			// The title column must be added before it is looked up here; getColumnInfo finds it
			// by the same key.
			SJctrColumn dmTitle = getColumnInfo("COM_COL_DM");
			// Children are added in display order: the LDEV ID comes first and the array group
			// second.
			dmTitle.addColumn(new SJctrDdmLdevIdColumnFromLdevDetail("COM_COL_DM_LDEVID"));
			dmTitle.addColumn(new SJctrDdmPgIdColumnFromLdevDetail("COM_COL_DM_ARYGRP"));
					
		/* DRIVETYPE(RPM) */
		addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVETYPE"));
			
		/* RAIDLEVEL */
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_RAIDLEV"));
			
		/* エミュレーションタイプ */
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));

		/* 容量 */
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			
		/* VOLUMETYPE */
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));

		/** SSID表示 */		
		addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));
		
		/* CLPRの表示 */
		addColumn(new SJctrCLPRFromLDEVDetailColumn("COM_COL_CLPR"));

		/** MPPKG **/
		addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));

		/** AES情報表示 */		
		addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
		
		/* ＰｂＴＳＭ情報を表示 */
		addColumn(new SJctrPbTSMFromLDEVDetailColumn("COM_COL_PBTSM"));
		
		/** HRT 情報を表示 */
		addColumn(new SJctrHRTFromLDEVDetailColumn("COM_COL_HRT"));
		
		/* ページ予約属性を表示する */
		addColumn(new SJctrFaAttributeFromLDEVDetailColumn("COM_COL_PAGE_RESERVE"));
		
		/** TR 階層ポリシー情報表示する */
		addColumn(new SJctrTierLevelFromLDEVDetailColumn("COM_COL_POLICY"));
		
		/** TR NewPageAssignment情報表示する */
		addColumn(new SJctrNewPageAssingmentFromLDEVDetailColumn("COM_COL_NEWPAGE"));
		
		/** TR Relocation Priority情報表示する */
		addColumn(new SJctrRelocationPriorityFromLDEVDetailColumn("COM_COL_RELOCATION_PRIORITY"));

		/** TSE属性情報表示する */
		addColumn(new SJctrTseAttriFromLDEVDetailColumn("COM_COL_LDEVATTR"));

        /** T10PI情報表示する */
        addColumn(new SJctrT10PIColumn2FromLDEVDetail("COM_COL_T10PI"));
		
		/* RSGNAME */
		addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		
		/* V_STORAGE_SYSTEM */
		addColumn(new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM"));
			// The same pattern as the DM group: the parent is looked up by key after it has been
			// added, then its two child columns are attached.
			SJctrColumn parentColumn = getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
			// The model/serial column reads the virtual DKC basic data and the attribute column
			// reads the virtual LDEV data registered in getBasicDataList.
			parentColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"));
			parentColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR"));

	}
}
