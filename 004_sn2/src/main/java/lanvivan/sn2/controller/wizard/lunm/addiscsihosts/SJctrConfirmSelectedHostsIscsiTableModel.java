/*
 * Fills the host table on the iSCSI add-hosts confirmation screen. Rows come from a sorted copy of
 * the add-host list inside the first cached `SJctrAddHostsIscsiConfirmData`, shown as an
 * iSCSI-name column and a host-name column. The model filter is empty and the range is null.
 * `setModelData` hands the parent an empty model map and then stores the confirmation data's port
 * target list as basic data. Both data methods read the same "SJctrAddHostsIscsiConfirmData" cache
 * entry as the confirmation data controller. With no cached entry, rows and basic data stay empty.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * iSCSIターゲットのコネクション追加のホスト一覧情報を変換するTableModel
 * <p>
 */
public class SJctrConfirmSelectedHostsIscsiTableModel extends SJctrTableDataModel  {

    //----------------------------------------------------------//
    //                          定数定義                         //
    //----------------------------------------------------------//

	public static final String KEY_COL_HBA_ISCSI_NAME = "COM_COL_HBA_ISCSI_NAME";
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";


	// ----------------------------------------------------------//
	//                          コンストラクタ                       //
	// ----------------------------------------------------------//
	/** コンストラクタ */
	public SJctrConfirmSelectedHostsIscsiTableModel() {
		super(false);
	}

	// ----------------------------------------------------------//
	//                          オーバーライド                      //
	// ----------------------------------------------------------//

	/**
	 * 確認データから追加ホストの一覧を取得する。
	 */
	@Override
	public List<?> getBasicDataList( Class<?> cls ) {

		// 確認データ一覧を取得する
		List<?> confirmDataList = getDataController().getProxy().getCache(
				"SJctrAddHostsIscsiConfirmData");

		// Without cached confirmation data the table simply shows no rows.
		if (confirmDataList == null || confirmDataList.size() == 0) {

			return new ArrayList<Object>();
		}
		SJctrAddHostsIscsiConfirmData confirmData
			= (SJctrAddHostsIscsiConfirmData)confirmDataList.get(0);
		// The host list is copied before sorting, so the confirmation data's own list keeps its
		// order.
		List<SJctrAddHostsTableKey> addHostsList = confirmData.getAddHostsInfo();

		// 返却用リスト
		List<SJctrAddHostsTableKey> retList =
			new ArrayList<SJctrAddHostsTableKey>(addHostsList);

		// ソートを行う
		Collections.sort(retList);

		return retList;
	}

	/**
	 * フィルタを生成する。（空のリストを返す）
	 * <p>
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// No search terms are applied, so the model is not narrowed.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * A null range is returned, so no range is requested for any kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClazz) {

		//返却変数
		SJmoGetRange_IF ret = null;

		// null
		return ret;
	}

	/*************************************************/
	/* protected func(init table)					 */
	/*************************************************/
	@Override
	protected void initTable(){

		// --------------------------------------------------------
		// 追加処理

		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName =
			new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HBA_ISCSI_NAME);
		// The parts id "HBA_ISCSI_NAME" is attached to the first column, which is keyed by
		// `KEY_COL_HBA_ISCSI_NAME`.
		iscsiName.setPartsId("HBA_ISCSI_NAME");

		// Columns appear in the order added: iSCSI name first, then host name.
		addColumn(iscsiName);

		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(
				KEY_COL_HTNAME));

	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// An empty map is passed to the parent instead of the supplied models, so no data is
		// fetched again and rows come only from the cached confirmation data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();


		// 一覧データを設定。再度作成は行わない
		super.setModelData(map);
    	// コントローラよりデータを取得、設定する
		List<?> confirmDataList = getDataController().getProxy().getCache(
    			"SJctrAddHostsIscsiConfirmData");

    	// Without cached confirmation data no basic data is set, and the table keeps only the
    	// empty model map.
    	if( confirmDataList == null || confirmDataList.size() == 0  ){
    		return;
    	}
		SJctrAddHostsIscsiConfirmData confirmData
			= (SJctrAddHostsIscsiConfirmData)confirmDataList.get(0);

		// The port iSCSI target list is stored as basic data under the class key defined by
		// `SJctrAddHostsIscsiDC`.
		setBasicData(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTIT, confirmData.getPortItList() );
	}
}
