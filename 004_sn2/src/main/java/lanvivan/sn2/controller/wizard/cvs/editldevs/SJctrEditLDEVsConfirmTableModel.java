/*
 * Builds the confirmation table for the LDEV edit wizard from data already held in the proxy
 * cache, not from a new query. Both getBasicDataList and setModelData read the first element of
 * the list cached under SJctrEditLDEVsConfirmData.class. The first returns that element's LDEV
 * detail list as the table rows. The second registers its full detail list and LUSE list as basic
 * data. Paging is switched off and the filter and range hooks return empty values, and initTable
 * fixes the column order.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFaAttributedFromLDEVDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewPageAssingmentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRelocationPriority2FromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierLevelFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/**
 * 
 * VSP のＬＤＥＶ編集の内容未確認画面時の内容確認テーブルの
 * モデル機能を提供します。
 */
@SuppressWarnings("serial")
public class SJctrEditLDEVsConfirmTableModel
    extends SJctrTableDataModel implements SJctrCVSMacro {
	
	/**
	 * Cache key for the confirm data; the sub wizard reads the same class key, so both must stay
	 * in step.
	 */
	private static final Class<?> EDIT_LDEVS_CONFIRMDATA
								= SJctrEditLDEVsConfirmData.class;
   
	/** Tierキー文字列 */
	public static final String KEY_COL_TIER
	                   = "COM_COL_TIER";
	/** TierLevelキー文字列 */
	public static final String KEY_COL_TIERLEVEL
	                   = "COM_COL_TIERALEVEL";
	
	/**
	 * コンストラクタ
	 */
	public SJctrEditLDEVsConfirmTableModel() {
		// Paging is disabled in the constructor, before any data or columns are set.
		super.setPaging(false);
	}

    /**
     * 
     * LDEVリスト、サブリスト対象の基本情報テーブル表示用のデータを返す.<br>
     * 固有に上書きを要する場合はオーバーライドする<br>
     * @param cls クラス型
     * @return 基本情報
     */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?>  confirmDataList = null;
		// The cache is read again on every call, so rows always reflect the latest confirm data
		// stored by the wizard.
		confirmDataList = (List<?>) getDataController().getProxy()
								.getCache(EDIT_LDEVS_CONFIRMDATA);
    	// A missing or empty cache is logged and answered with a new empty list rather than null,
    	// so callers can iterate without a null check.
    	if (confirmDataList == null || confirmDataList.size() == 0) {
    		getLogUty().putlog("getBasicDataList", "confirmDataList not found"
    				               ,null, 30000);
    		return new ArrayList<Object>();
    	}
    	// Only the first cached element is used; any later entries are ignored.
    	SJctrEditLDEVsConfirmData confirmData
    	                  = (SJctrEditLDEVsConfirmData) confirmDataList.get(0);
		// Rows come from getLdevDetailList, while setModelData registers getAllLdevDetailList; the
		// two getters are distinct.
		return confirmData.getLdevDetailList();			
	}

	/**
	 * 
	 * テーブルモデルにデータをセットします。<br>
	 * @param models Map
	 */
	@Override
	protected void setModelData(
			Map<SJctrGetDirectWrapper, List<?>> models) {
		Map<SJctrGetDirectWrapper, List<?>> m_map = null;
		// The superclass is given a fresh empty map, so the models argument is discarded and basic
		// data is filled from the cache below instead.
		m_map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(m_map);
    	List<?>  confirmDataList = null;
		confirmDataList = (List<?>) getDataController().getProxy()
								.getCache(EDIT_LDEVS_CONFIRMDATA);
    	// On a missing cache the method stops after the empty-map call, leaving no basic data
    	// registered.
    	if (confirmDataList == null || confirmDataList.size() == 0) {
    		getLogUty().putlog("setModelData", "confirmDataList not found"
    				                , null, 30000);
    		return;
    	}
    	SJctrEditLDEVsConfirmData confirmData 
    	                   = (SJctrEditLDEVsConfirmData) confirmDataList.get(0);
    	// Detail and LUSE lists are registered under their kind classes, SJmoGetLdevDetail and
    	// SJmoGetLdevLuseInfo.
    	setBasicData(SJmoGetLdevDetail.class
    			, confirmData.getAllLdevDetailList());
    	setBasicData(SJmoGetLdevLuseInfo.class
    			, confirmData.getLdevLuseList());
	}
	
	
	/**
	 * 
	 * フィルタ条件を作成します。<br>
	 * @param kindClass 情報種種別
	 * @return List フィルタ条件
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No filter terms, because nothing is fetched for this table.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * 
	 * 取得範囲を作成します。<br>
	 * @param kindClass 情報種種別
	 * @return 取得範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No fetch range is needed; null is returned for every kind.
		return null;
	}
	
	/**
	 * 
	 * 初期化処理を行います。<br>
	 * カラムを追加します。<br>
	 */
	@Override
	protected void initTable() {
		// Columns are added in display order, each built with its string key; reordering these
		// calls reorders the table.
		addColumn(new SJctrLdevIdFromLdevDetailColumn(
                                       "COM_COL_LDEVID"));        //LDEV ID
		addColumn(new SJctrLdevNameFromLdevDetailColumn(
                                       "COM_COL_LDEVNAME"));      //LDEV Name
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(
                                      "COM_COL_ARYGRP"));         //Array Group
		addColumn(new SJctrPoolNameFromLDEVDetailColumn(
                                        "COM_COL_POOLNAME"));     // Pool Name
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn(
                                       "COM_COL_EMUTYPE"));       //Emulation
		addColumn(new SJctrCapacityColumnFromLdevDetail(
                                        "COM_COL_LDEVCAP"));      // Capacity
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(
                                        "COM_COL_VOLTYPE"));      //Volume Type
		addColumn(new SJctrFaAttributedFromLDEVDetailColumn(
                                        "COM_COL_PAGE_RESERVE")); //FA
		// The tier level column uses key COM_COL_POLICY, not the KEY_COL_TIERLEVEL constant, while
		// the tier column's key matches KEY_COL_TIER.
		addColumn(new SJctrTierLevelFromLDEVDetailColumn(
                                        "COM_COL_POLICY"));
		addColumn(new SJctrNewPageAssingmentFromLDEVDetailColumn(
                                          "COM_COL_NEWPAGE"));
		addColumn(new SJctrTierFromLDEVDetailColumn(
                            "COM_COL_TIER"));
		addColumn(new SJctrRelocationPriority2FromLDEVDetailColumn(
									"COM_COL_RELOCATION_PRIORITY"));
		addColumn(new SJctrALUAModeColumnFromLdevDetail(
                                    "COM_COL_ALUAMODE"));
	}
	
}
