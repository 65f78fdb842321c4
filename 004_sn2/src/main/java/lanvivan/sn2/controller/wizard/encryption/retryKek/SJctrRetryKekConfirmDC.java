/*
 * Checks, before the confirmation screen is built, that the cached encryption key information
 * permits re-creating the key. If every check passes, it caches one empty confirmation-data entry
 * under `KEY_CLASS_RETRYKEKCONFIRMDATA`. `checkPreConstructData` validates the first cached key
 * entry and then calls `createConfirmData` to store that entry in the wizard window cache.
 * `getConfirmData` later reads the list back through `getCache` and returns it keyed by that
 * class's name. Until that entry exists, `getConfirmData` yields an empty map and only logs a
 * warning.
 */
package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * キーの再作成 一覧
 * <p>
 *
 */
public class SJctrRetryKekConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef{


    // ----------------------------------------------------------------//
    //                          コンストラクタ
    // ----------------------------------------------------------------//
    /** コンストラクタ */
    public SJctrRetryKekConfirmDC() throws SJcException {
        super( 17871139 );
    }

    // ----------------------------------------------------------------//
    //                          オーバーライド
    // ----------------------------------------------------------------//

    /**
     * 暗号化キー関連の操作を行うかどうかチェックする
     * <p>
     */
    public boolean checkPreConstructData() {

    	// Each failed check below shows an error dialog; createErrorDialog throws, so the method
    	// ends there.
    	boolean bRet = true;

    	// 暗号化キー情報を取得
    	@SuppressWarnings("rawtypes")
		List enckey = getWizardWindow().getCache(SJmoGetEncryptionKeyInfoMgr.class);

    	// 暗号化キー情報が無い場合はエラー
    	if(enckey == null || enckey.size() == 0){

    		// Both a null list and an empty list end here with message 107001, so the `get(0)`
    		// below never sees an empty list.
    		SJctrEncryptionKeysUtility.createErrorDialog(107001);
    	}

    	// Only the first cached entry is examined for its key generation.
    	SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr)enckey.get(0);
    	// The generation must be 3, 4 or 5 to continue; for example a generation of 2 or 6 fails
    	// with message 105500.
    	int iGene = mgr.getGenerationInfo().getIEncKeyGenerationInfo();

    	// 鍵の世代が所定の値以外の場合、エラー
    	if (4 != iGene
    		&& 3 != iGene
    		&& 5 != iGene) {

				SJctrEncryptionKeysUtility.createErrorDialog(105500);
    	}

    	// A key list that `isKekKey` accepts is rejected with the same message 105500 as a bad
    	// generation.
    	if(SJctrEncryptionKeysUtility.isKekKey(enckey)){

    		SJctrEncryptionKeysUtility.createErrorDialog(105500);
    	}

    	// Confirmation data is created only after all three checks have passed.
    	createConfirmData();

        // `bRet` is never changed, so the method either returns true or leaves through the error
        // dialog's exception.
        return bRet;
    }



    // ----------------------------------------------------------------//
    //                              各種メソッド
    // ----------------------------------------------------------------//

    /**
     * 内部で利用する確認データを生成する
     */
    private void createConfirmData() {

    	// 空データを作成
        SJctrRetryKekConfirmData confirmData = new SJctrRetryKekConfirmData();

        // Cache
        List<SJctrRetryKekConfirmData> confirmDataList = new ArrayList<SJctrRetryKekConfirmData>();
        // The single empty entry is wrapped in a one-element list because the cache holds lists
        // keyed by class.
        confirmDataList.add(confirmData);
		getWizardWindow().putCache(KEY_CLASS_RETRYKEKCONFIRMDATA, confirmDataList);
    }

    /**
     * 確認データを取得する
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // 確認データのマップ
        Map<String, List<?>> map = new HashMap<String, List<?>>();

        // 確認データのリストを取得
        List<?> confirmDataList = getCache(KEY_CLASS_RETRYKEKCONFIRMDATA);

		// An absent or empty list produces an empty map plus a warning log rather than an
		// exception.
		if (confirmDataList == null || confirmDataList.size() == 0){
			// ロギング
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
		}
		else {
			// データの格納
			// マップに対する要素の格納
			map.put(KEY_CLASS_RETRYKEKCONFIRMDATA.getName(), confirmDataList);
		}

        return map;
    }
}
