/*
 * Data controller for the confirmation screen of the iSCSI host-connection wizard. It registers
 * table models for the selected targets and the hosts under two table keys. It also checks at
 * apply time that the cached confirmation data is present and complete, and returns that cached
 * list for display. The cache key "SJctrAddHostsIscsiConfirmData" is shared with
 * `SJctrConfirmSelectedHostsIscsiTableModel`, which reads the same entry to fill its rows.
 * `checkStartData` either returns true or throws an `SJcException` carrying message 107004, so
 * callers see a failed check only as that exception.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * iSCSIターゲットのコネクション追加（確定後）ウィザードを表すDataController。
 * <p>
 */
public class SJctrAddHostsIscsiConfirmDC extends SJctrConfirmDataController {

    /** 表示ID */
    protected static final int DISP_ID = 17826383;



    // --------------------------------------------------------
    // 「テーブル」キー
    // --------------------------------------------------------
    // 選択されたiSCSIターゲット一覧
	public static final String KEY_TABLE_ISCSITARGETS = "COM_TABLE_SELECTED_ISCSI";
	// ホスト一覧
    public static final String KEY_TABLE_HOSTS = "COM_TABLE_HOSTS";



	// 内部エラーを表す
	static public final int EC_START_MODEL_DATA_ERROR = 107004;

    /**
     * インスタンスを生成する。
     * @throws SJcException
     */
    public SJctrAddHostsIscsiConfirmDC() throws SJcException {

        // The display id identifies this screen to the base data controller.
        super(DISP_ID);

        // Models are registered in the constructor, so both table keys resolve before any table is
        // drawn.
        initDataModel();
    }

    /**
     * アプライ実行時のオペレーションチェックを行う。
     * エラーが発生した場合は、SJcExceptionを発生させる。
     * @return true（固定）
     */
    @Override
    public boolean checkStartData() {

	    // --------------------------------------------------------
    	// 返却値
    	boolean ret = true;
        // --------------------------------------------------------

        // --------------------------------------------------------
        // キャッシュの存在チェック
        List<?> confirmDataList = getCache( "SJctrAddHostsIscsiConfirmData" );

        // Exactly one cached entry is required; an absent list, an empty list or a list of two or
        // more entries all fall to the else branch and fail with 107004.
        if (confirmDataList  != null &&
            confirmDataList.size() == 1 ) {

        	// The cached entry must be an `SJctrAddHostsIscsiConfirmData`, or this cast throws
        	// `ClassCastException` instead of the 107004 error.
        	SJctrAddHostsIscsiConfirmData confirmData = (SJctrAddHostsIscsiConfirmData)confirmDataList.get( 0 );

        	// 存在チェック
        	List<SJmoPortDetail> portDetail = confirmData.getPortDetailList();
        	List<SJmoPortIscsiTargetInfo> portIt = confirmData.getPortItList();
        	List<SJmoPortAttributeInfo> portAttr = confirmData.getPortAttributeList();
        	List<SJctrAddHostsTableKey> addHostsKey = confirmData.getAddHostsInfo();
        	List<SJctrPortHostGroupTableKey> addPortItList = confirmData.getTargetPortHgList();

        	// Each of the five lists must be non-null and hold at least one element; if any one
        	// fails, the same 107004 exception used for a missing cache entry is thrown.
        	if (portIt == null || portIt.size() <= 0 ||
        			portDetail == null || portDetail.size() <= 0 ||
        			portAttr == null || portAttr.size() <= 0 ||
        			addHostsKey == null || addHostsKey.size() <= 0 ||
        			addPortItList == null || addPortItList.size() <= 0) {
                // エラーを生成する
                SJctrError err = new SJctrError(10,
                        22,
                        EC_START_MODEL_DATA_ERROR);
                // SJcExceptionを発生させる。
                SJcException exp = err.createException();

                // throwする
                throw exp;
        	}

        } else {
            // エラーを生成する
            SJctrError err = new SJctrError(10,
                                            22,
                                            EC_START_MODEL_DATA_ERROR);

            // SJcExceptionを発生させる。
            SJcException exp = err.createException();

            // throwする
            throw exp;
        }

        // --------------------------------------------------------
        return ret;
    }

    /**
     * 本クラス独自のモデルを設定する。
     *
     * </p>
     */
    private void initDataModel() {
		// --------------------------------------------------------
    	addDataObjectModel(KEY_TABLE_ISCSITARGETS, new SJctrConfirmSelectedITTableModel() );
		// The host table key is paired with the model that lists the hosts to add, next to the
		// selected-target table registered above.
		addDataObjectModel(KEY_TABLE_HOSTS, new SJctrConfirmSelectedHostsIscsiTableModel() );
        // --------------------------------------------------------
	}


    /**
     * <pre>
     * 確認データを取得する。
     * </pre>
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // --------------------------------------------------------
        // 確認データのマップ
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // --------------------------------------------------------

        // --------------------------------------------------------
        // 確認データのリストを取得
        List<?> confirmDataList = getCache(
                 "SJctrAddHostsIscsiConfirmData" );
        // マップに対する要素の格納
        map.put("SJctrAddHostsIscsiConfirmData", confirmDataList);

        // --------------------------------------------------------

        // --------------------------------------------------------
        return map;
        // --------------------------------------------------------
    }

}
