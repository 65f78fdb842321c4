/*
 * Supplies the rows of the delete-LDEV confirmation table from confirm data that the data
 * controller caches under the confirm-data class key, not from a device query. The filter is
 * empty, the range is null and paging is off, so every cached LDEV detail is a row. Both
 * getBasicDataList and setModelData take element 0 of the cached list and use its LDEV detail
 * list. A missing or empty cache is logged; getBasicDataList then returns no rows, and
 * setModelData sets no basic data.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtSpaceUsedFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * <p>クラス概要 : 論理ボリューム削除確認画面のテーブルモデルクラス
 */
public class SJctrDeleteLogicalDevicesConfirmTableModel
	extends SJctrTableDataModel
	implements SJctrCVSMacro{

	/** 確認画面データとして保持するクラス */
	private static final Class<?> DELETE_LDEVS_CONFIRMDATA =
		SJctrDeleteLogicalDevicesConfirmData.class;


	/**
	 * コンストラクタ
	 */
	public SJctrDeleteLogicalDevicesConfirmTableModel() {
		// With paging off, every LDEV in the confirm data is shown on one page.
		super.setPaging(false);
		return;
	}

	/**
	 * 処理概要 : 明細情報を取得する
	 * @param cls
	 * @return List
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls){

		// It reads through the controller's proxy cache, using the same class key under which the
		// data controller stored the one-element confirm list.
		List<?> confirmDataList = this.getDataController().getProxy().getCache(
				DELETE_LDEVS_CONFIRMDATA);

		if(confirmDataList == null || confirmDataList.size() == 0){

			getLogUty().putlog("getBasicDataList", "confirmDataList not found", null, 30000);

			// An empty list is returned instead of null, so callers can iterate without a null
			// check.
			return new ArrayList();
		}

		SJctrDeleteLogicalDevicesConfirmData confirmData =
			(SJctrDeleteLogicalDevicesConfirmData)confirmDataList.get(0);

		return confirmData.getLdevDetailList();
	}

	/**
	 * 処理概要 : テーブル情報のモデル作成用のフィルターを生成
	 * @param kindClass 取得データ
	 * @return List フィルター(空のリスト)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass){
		// An empty filter list means no search terms restrict the rows.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * 処理概要 : テーブル情報のモデル作成用のRange情報を生成
	 * @param kindClass 取得データ
	 * @return SJmoGetRange_IF Range情報(指定なしのためnull)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
    		Class<? extends SJmoGetKind_IF> kindClass){
		return null;
	}

	/**
	 * テーブルの構成を定義するメソッド。
	 * サブクラスにて本メソッドを実装し、独自のテーブル構成を定義する<p>
	 * 注<br>
	 * 本メソッドは、このオブジェクトのコンストラクタにて呼び出される
	 */
	@Override
	protected void initTable(){
		// Each column reads its value from the SJctrLDEVDetail row objects held in the confirm
		// data.
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn(
								"COM_COL_LDEVID"));
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn(
								"COM_COL_LDEVNAME"));
		this.addColumn(new SJctrArrayGroupFromLdevDetailColumn(
								"COM_COL_ARYGRP"));
		this.addColumn(new SJctrPoolNameFromLDEVDetailColumn(
								"COM_COL_POOLNAME"));
		this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn(
								"COM_COL_EMUTYPE"));
		this.addColumn(new SJctrCapacityColumnFromLdevDetail(
								"COM_COL_LDEVCAP"));
		this.addColumn(new SJctrVolumeTypeFromLdevDetailColumn(
								"COM_COL_VOLTYPE"));
		this.addColumn(new SJctrLdevAttributeFromLdevDetailColumn(
								"COM_COL_LDEVATTR"));
		this.addColumn(new SJctrVirtModeFromLdevDetailColumn(
								"COM_COL_VIRTUALIZATION_MODE"));
		this.addColumn(new SJctrVirtSpaceUsedFromLdevDetailColumn(
								"COM_COL_VIRTUAL_SPACE_USED"));

	}

	/**
	 * テーブル情報のモデルを作成し、各行に表示するデータを設定する
	 * @param models モデル作成に使用したSJctrGetDirectWrapperとList<?>のセット
	 *               確認画面用データを基本データとして設定する
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){

		// The models argument is ignored; the superclass receives an empty map, and the rows come
		// from the cache below instead.
		Map<SJctrGetDirectWrapper, List<?>> map =
			new HashMap<SJctrGetDirectWrapper, List<?>>();

		super.setModelData(map);

	      //確認画面用データの取得
	    List<?> confirmDataList = null;

	    confirmDataList = this.getDataController().getProxy().getCache(DELETE_LDEVS_CONFIRMDATA);

		if(confirmDataList == null || confirmDataList.size() == 0){
			getLogUty().putlog("setModelData", "confirmDataList not found", null, 30000);
		}else{
			SJctrDeleteLogicalDevicesConfirmData confirmData =
				(SJctrDeleteLogicalDevicesConfirmData)confirmDataList.get(0);

			// The rows are stored under the SJmoGetLdevDetail kind, the same kind
			// getConfirmWithStatus uses when it replaces them with the failed rows.
			setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList() );
		}
	}

}
