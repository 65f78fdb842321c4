/*
 * Handles the result of an edit that removes the key-generation policy. getSetList sends a request
 * whose generation setting is always 0. setApplyResult then reads the returned
 * SetEncryptionKeyPolicy_OUT. On success, if the old setting was above 2, it logically deletes the
 * old KEK through the key server and writes a delete audit log. setWizardSetData must be called
 * before either method, and setAdtLog before any deletion can run; failures are recorded with
 * setError on the base controller.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_OUT;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrKekAuditLogData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;

/**
 * KeySever機能設定削除時のアプリケーションコントローラクラス
*
 */
public class SJctrEditEnviromentalSetNoSetPolicyAC extends SJctrApplyController implements SJctrEncryptionKeyDef{

	/** ウィザードセットデータ */
    private SJctrEditEnviromentalSetConfirmData confirmData;
	/** 製品シリアルナンバー */
	private String ProductNum;
	/** 監査ログ */
	private SJctrDeleteKekAuditLog delAdt;

	/**
	 * コンストラクタ
     * @param productNum 製品シリアルナンバー
	 */
	public SJctrEditEnviromentalSetNoSetPolicyAC(String productNum){
		ProductNum = productNum;
	}

	/**
	 * セットリスト取得。<br>
     * ウィザードのセットデータから結果を生成して返す<br>
	 * @return セット型のリスト
	 */
    @Override
    public ArrayList<?> getSetList(){

    	// イベントに送信するための情報を作成
    	SetEncryptionKeyPolicy_IN policyInfo = new SetEncryptionKeyPolicy_IN();
        // Holds exactly one element, the request built below.
        ArrayList rtnList = new ArrayList();

        // ウィザードセットデータ 取得
    	SJctrConfiguration conData = confirmData.getPrimConfig();
    	conData.getPolicyInf();
    	// The request carries the constant 0, whatever generation setting the wizard data holds.
    	policyInfo.setIEncKeyGenerationInfo(0);
    	rtnList.add(policyInfo);
        return rtnList;
    }

    /**
     * 目安時間を取得
     * @return 目安時間
     */
    @Override
    public int getLeadTime(){
    	return 30;
    }

    /**
     * ウィザードセットデータを設定。<br>
     * @param confirmData 確認画面セットデータ
     */
    public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData){
        // getSetList and setApplyResult both dereference this field, so it must be set first.
        this.confirmData = confirmData;
    }

    /**********************************************************************
     * 監査ログ出力
     **********************************************************************/

    /**
     * 監査ログ生成メソッド
     * @param info KeyServerからの出力データ
     * @param msg 受信エラーメッセージ
     * @param adtLog 対応する監査ログクラス
     */
    private void createAuditLog(SJkmsCreateInfo info, SJcMessage msg,
    		SJctrEncryptionAuditLog adtLog) {

    	// 監査ログ取得
    	SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();

    	// 監査ログ出力用情報設定
    	SJctrKekAuditLogData adtData = new SJctrKekAuditLogData();
    	adtData.setCreateInf(info);
    	adtData.setMessage(msg);
    	// The print data must be set before createElemCon, because the container is built from it.
    	adtLog.setPrintData(adtData);
    	SJcAuditLogElementContainerInterface  adtLogCont_IF = adtLog.createElemCon();

    	// タスク名 設定
    	adtLogCont_IF.setTaskName(getTaskName());

    	// A non-null msg turns the result into "Error", uses msg as the error code and also sets
    	// the controller error, so a failed delete surfaces as an error after setApplyResult has
    	// reset it.
    	String adtResult = "Success";
    	SJcMessage err_Msg = null;
    	// エラー出力
    	if (msg != null){
    		adtResult = "Error";
    		err_Msg = msg;
    		super.setError(SJctrEncryptionKeysUtility.createError(msg));
    	}
    	adtLogCont_IF.setOperationResult(adtResult);
    	adtLogCont_IF.setOperationErrorCode(err_Msg);

    	// ログ出力
    	adtLogger.putLog(adtLogCont_IF);

    }
    /**
     * 監査ログ設定メソッド
     * @param delAdt 削除監査ログ
     */
	public void setAdtLog(SJctrDeleteKekAuditLog delAdt){
    	// deleteKEK logs through this object, so it must be set before setApplyResult can delete a
    	// key.
    	this.delAdt = delAdt;
	}

	/**
	 * KEK論理削除
	 * @param UUID KEKのUUID
	 */
	private void deleteKEK(String UUID){
		SJkmsCreateInfo info = new SJkmsCreateInfo();
		try{
			// On success the server's returned info is logged; on failure a fresh info holding
			// only the UUID is logged; the exception is not rethrown, so setApplyResult continues.
			info = SJkmsCommunicationUty.deleteKEKDynamic(UUID);
			createAuditLog(info, null, delAdt);
		}catch(SJkmsCommunicationException ex){
			// 削除失敗ログ
			SJkmsCreateInfo info_ex = new SJkmsCreateInfo();
			info_ex.setUUID(UUID);
			createAuditLog(info_ex, ex.getMsg(), delAdt);
		}
	}

    /**
     * アプリケーションコントローラが対応するビジネスコントローラの処理結果を設定・取得するメソッド。<br>
     * 処理結果をgeneric型で保管する。このためビジネスコントローラごとにデータクラスを渡すことが可能である。<br>
     *
     * @param resultObject ビジネスコントローラでの処理結果
     */
	@Override
	protected void setApplyResult(Object resultObject) {
    	// The error is reset to (0,0,0) first, so an error from an earlier run does not carry
    	// over.
    	List rstList = new ArrayList();
    	SetEncryptionKeyPolicy_OUT result = new SetEncryptionKeyPolicy_OUT();
    	// エラー初期化
    	SJctrError noErr = new SJctrError(0, 0, 0);
    	// エラー設定
    	setError(noErr);

    	// イベントリターンのパラメータ確認
    	if(resultObject == null){
    		// パラメータエラー
    		SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
    		// 予期せぬエラーが発生しました。
    		SJctrEncryptionKeysUtility.createErrorDialog(107001);
    	}

    	// リストか単体かチェック
    	if(resultObject instanceof List){
    		// Only the first element is examined; a null resultObject is added as a single null
    		// element, fails the type check, and leaves result as a fresh default object.
    		rstList = (List) resultObject;
    	}else{
    		rstList.add(resultObject);
    	}

    	// パラメータ設定
    	if(rstList.size() > 0){
			result = new SetEncryptionKeyPolicy_OUT();
			// setDataの型チェック
			if(rstList.get(0) instanceof SetEncryptionKeyPolicy_OUT){
				result = (SetEncryptionKeyPolicy_OUT)rstList.get(0);
			}
    	}

        // ウィザードセットデータ 取得
    	SJctrConfiguration conData = confirmData.getPrimConfig();
    	conData.getPolicyInf();
    	SJmoEncryptionKeyGenerationInfo geneInfo = conData.getOldPolicy();
    	// This is the setting before the edit, taken from the wizard data.
    	int oldPolicy = geneInfo.getIEncKeyGenerationInfo();

    	// 戻り値成功判定(0:成功判定)
    	if(result.getIResult()==0){
    		// A KEK is deleted only on success with an old setting of 3 or more; for example, old
    		// 4 deletes the old KEK's UUID, while old 2 deletes nothing.
    		if(oldPolicy > 2){
    			// UUIDを削除
    			SJmoEncryptionKeyInfoKEK oldKEK = conData.getOldKEKInfo();
    			String uuid = oldKEK.getStrKeyUUID();
				deleteKEK(uuid);
    		}
    	}else{
    		// A non-zero device result is recorded as error (30, 5, result), and the old KEK is
    		// kept.
    		setError(30, 5, result.getIResult());
    	}
	}



}
