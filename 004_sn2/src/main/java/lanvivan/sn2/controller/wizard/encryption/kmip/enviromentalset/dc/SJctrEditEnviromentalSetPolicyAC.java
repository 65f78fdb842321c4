/*
 * Applies an edit of the key-generation setting. getSetList builds the request with the new
 * setting. When the setting moves from 2 or below to 3 or above, it first creates a KEK on the key
 * server and puts that KEK's data and UUID into the request. When encryption-key generation is
 * requested and the old setting is 0, it also creates key/tweak-key pairs and stores them in
 * confirmData. setApplyResult then acts on the device's result: it registers the new KEK's hash,
 * deletes the old KEK on a downgrade, or deletes the new KEK on failure. Each key-server step
 * writes an audit log through the objects passed to setAdtLog, which, like setWizardSetData, must
 * be called before getSetList.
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
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrKekAuditLogData;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrRegistKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysOnServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;

/**
 * 編集時のキーコマンドのアプリケーションコントローラクラス
 * KEK登録
*
 */
public class SJctrEditEnviromentalSetPolicyAC extends SJctrApplyController implements SJctrEncryptionKeyDef{

	/** ウィザードセットデータ */
    private SJctrEditEnviromentalSetConfirmData confirmData;
	/** 製品シリアルナンバー */
	private String ProductNum;
	/** 監査ログ */
	private SJctrCreateKekAuditLog creAdt;
	/**
	 * Used by deleteKEK, both to roll back a newly created KEK and to remove the old KEK on a
	 * downgrade.
	 */
	private SJctrDeleteKekAuditLog delAdt;
	/**
	 * Used in setApplyResult when the new KEK's hash is registered after the device accepts the
	 * policy.
	 */
	private SJctrRegistKekAuditLog regAdt;
	/** 鍵作成監査ログクラス */
	private SJctrCreateKeysOnServerAuditLog creKeyAdt;

	/**
	 * コンストラクタ
     * @param productNum 製品シリアルナンバー
	 */
	public SJctrEditEnviromentalSetPolicyAC(String productNum){
		// This serial is passed to the key server when creating KEKs and keys and when registering
		// the KEK hash.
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
        ArrayList rtnList = new ArrayList();

        // ウィザードセットデータ 取得
    	SJctrConfiguration conData = confirmData.getPrimConfig();
    	SJmoEncryptionKeyGenerationInfo geneInfo = conData.getOldPolicy();
    	int oldPolicy = geneInfo.getIEncKeyGenerationInfo();
    	// The new setting goes into the request, and the old setting decides whether a KEK must be
    	// created.
    	int newPolicy = conData.getPolicyInf();
    	policyInfo.setIEncKeyGenerationInfo(newPolicy);
    	// このリクエスト用に作成したKEKのUUID
    	String createdKekUUID = null;

    	// 設定2以下から設定3以上の場合
    	if(newPolicy >= 3){
    		// A KEK is created only when crossing the boundary; for example, old 1 to new 3
    		// creates one, while old 3 to new 4 creates none.
    		if(oldPolicy <= 2){
    			SJkmsCreateInfo creInfo = new SJkmsCreateInfo();
    			try{
    				// KEKの自動作成
    				creInfo = SJkmsCommunicationUty.createKEKDynamic(ProductNum);
    			}catch(SJkmsCommunicationException ex){
    				// 作成失敗ログ
    				SJkmsCreateInfo info = new SJkmsCreateInfo();
    				// No UUID exists yet, so "-" is logged; the rethrow means no request list is
    				// returned.
    				info.setUUID("-");
    				createAuditLog(info, ex.getMsg(), creAdt);
    				throw ex;
    			}
    			///パラメータに設定
    			policyInfo.setByKEKdynamic(creInfo.getCreateDataDEK());
    			policyInfo.setStrUUID(creInfo.getUUID());
    			// The UUID is kept so that a later key-creation failure can delete this KEK.
    			createdKekUUID = creInfo.getUUID();
                //KEK作成ログ
                createAuditLog(creInfo, null, creAdt);

    		}
    	}


        ////鍵ペア作成のため
        ///暗号鍵作成判定
        SJctrConfiguration confData = confirmData.getPrimConfig();
        ///keyServerか判定
        if (confData.isGeneEnc() && confData.getOldPolicy().getIEncKeyGenerationInfo() == 0) {
        	///暗号鍵作成する場合
            // 作成本数取得(暗号鍵とTweak鍵で×2)
            int iCreateNum = SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM;
            // Each encryption key needs a tweak key, so twice the count is requested; with a count
            // of 4, 8 keys are created and later split into 4 pairs.
            int iTweakkeyNum = iCreateNum * 2;
            List<SJkmsCreateInfo> kmsList = new ArrayList<>();
            try{
                // 暗号鍵自動作成
            	kmsList = SJkmsCommunicationUty.create(ProductNum, iTweakkeyNum);
            }catch (SJkmsCommunicationException ex){
                // 失敗監査ログ作成
                List<SJctrCreateKMSInfo> dataList = setCreateKMSInfo(null, ex);
                // The failure audit log holds only the error entry, since kmsList is null here.
                createAuditLog(ex, dataList);
                // 作成済みのKEKを削除
                if (createdKekUUID != null) {
                    // Only a KEK created earlier in this same call is rolled back; when none was
                    // created, the variable stays null.
                    deleteKEK(createdKekUUID);
                }
                // The original exception propagates after logging and rollback, so the policy
                // request is never sent.
                throw ex;
            }
            // 作成データ設定
            List<SJctrCreateKMSInfo> dataList = setCreateKMSInfo(kmsList, null);
            // 成功監査ログ作成
            createAuditLog(null, dataList);
            // データにセット
            confirmData.setKmsInfo(dataList);
        }

    	// The same single request is returned, whether or not keys were created.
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
        // Must be set before getSetList and setApplyResult, which both read it.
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

    	// A non-null msg marks the log "Error" and also sets the controller error from msg.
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
     * @param creAdt 作成監査ログ
     * @param delAdt 削除監査ログ
     * @param regAdt 登録監査ログ
     * @param creKeyAdt 鍵作成監査ログ
     */
	public void setAdtLog(SJctrCreateKekAuditLog creAdt, SJctrDeleteKekAuditLog delAdt,
			SJctrRegistKekAuditLog regAdt, SJctrCreateKeysOnServerAuditLog creKeyAdt){
		// creAdt logs KEK creation, delAdt deletion, regAdt hash registration and creKeyAdt
		// key-pair creation; all must be set before getSetList.
		this.creAdt = creAdt;
		this.delAdt = delAdt;
		this.regAdt = regAdt;
		this.creKeyAdt = creKeyAdt;
	}

	/**
	 * KEK論理削除
	 * @param UUID KEKのUUID
	 */
	private void deleteKEK(String UUID){
		SJkmsCreateInfo info = new SJkmsCreateInfo();
		try{
			// A failed delete is only audited, with the UUID alone, and not rethrown, so callers
			// continue.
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
    	// The error is reset to (0,0,0) before the result is read, so earlier errors do not
    	// persist.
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
    		// Only the first element matters; a null or wrongly typed element leaves result as a
    		// fresh default object.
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
    	// The same old/new comparison as in getSetList chooses between registering, deleting or
    	// rolling back.
    	int newPolicy = conData.getPolicyInf();
    	SJmoEncryptionKeyGenerationInfo geneInfo = conData.getOldPolicy();
    	int oldPolicy = geneInfo.getIEncKeyGenerationInfo();

    	// 戻り値成功判定(0:成功判定)
    	if(result.getIResult()==0){
        	// 設定2以下から設定3以上の場合
        	if(newPolicy >= 3){
        		// On success after a KEK was created, the UUID and hash returned by the device are
        		// registered with the key server.
        		if(oldPolicy <= 2){
        			// 新しい設定のKEKを登録する
        			String uuid = result.getStrUUID();
        			result.getByHash();
        			// The hash bytes are converted to a string by SJcSecureUty.byteToStrEx before
        			// registration.
        			String strHash = SJcSecureUty.byteToStrEx(result.getByHash());
        			// Only a fixed masked line is logged, never the UUID or the hash.
        			SJcLogUty.getLogger().info("[ENC]", "PolicyAC", "*******", "*******");
                        	// KEKの登録
                        	try {
                		    	SJkmsCommunicationUty.registKEKDynamicHash(ProductNum, uuid, strHash);
                			SJkmsCreateInfo info = new SJkmsCreateInfo();
                			info.setUUID(uuid);
                			createAuditLog(info, null, regAdt);
				} catch (SJkmsCommunicationException ex) {
                    			// Registration failure is not rethrown; it is audited with a
                    			// message built from three fixed constants rather than the
                    			// server's message, and createAuditLog sets that message as the
                    			// controller error.
                    			SJctrLogUty.info("**registKEK**","ERROR",ex.getMsg().getFunctionID()+ex.getMsg().getModuleID()+"-"+ex.getMsg().getMsgID());
					SJkmsCreateInfo info = new SJkmsCreateInfo();
					info.setUUID(uuid);
    	        	String strFuncID = Integer.toString(101);
    	        	String strModuleID = Integer.toString(22);
    	        	String strMsgID = Integer.toString(105491);
    	        	SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
					createAuditLog(info, msg, regAdt);
				}
        		}
        	}else{
        		// 新しい設定が2以下の場合
        		if(!conData.isGeneEnc() && oldPolicy > 2){
        			// 設定3以上から設定0or1or2の場合
        			// UUIDを削除
        			SJmoEncryptionKeyInfoKEK oldKEK = conData.getOldKEKInfo();
        			// On a downgrade without key generation, the old KEK is removed; for example,
        			// old 4 to new 1 deletes it, while old 2 to new 1 does nothing.
        			String uuid = oldKEK.getStrKeyUUID();
					deleteKEK(uuid);
        		}
        	}
    	}else{
    		// エラー設定
    		if(newPolicy >= 3){
    			// The device rejected the policy after a KEK was created, so the UUID echoed in
    			// the device result is deleted before the error is set.
    			if(oldPolicy <= 2){
    				// 設定3以上の場合KEKを作成しているのでKEKを削除
    				// Error処理
                	String uuid = result.getStrUUID();
                	// KEKを削除
                	deleteKEK(uuid);
                    // Every failure branch records the same error code, (30, 5, result).
                    setError(30, 5, result.getIResult());
    			}else{
    				// Error処理
                    setError(30, 5, result.getIResult());
    			}
    		}else{
    			// Error処理
                setError(30, 5, result.getIResult());
    		}
    	}
	}

	/**
     * SJkms作成データ設定処理
     * @param kmsList 作成データリスト
     * @param ex エラーメッセージ
     * @return SJkmsリストのリスト
     */
    private List<SJctrCreateKMSInfo> setCreateKMSInfo(List<SJkmsCreateInfo> kmsList, SJkmsCommunicationException ex){

    	// On success the list holds only key pairs; with an exception and a null kmsList, it holds
    	// one error entry.
    	List<SJctrCreateKMSInfo> dataList = new ArrayList<>();

    	// 作成データ設定
    	if(kmsList != null){
        	// Element 2i is an encryption key and 2i+1 is its tweak key; integer division drops an
        	// odd trailing element, so a size of 7 gives 3 pairs.
        	for(int i = 0;i < kmsList.size() / 2; i++){
        		SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();
        		// 暗号鍵とTweak鍵の取り出しとセット
        		int key = i * 2;
        		int key_TK = key + 1;
    			SJkmsCreateInfo info = kmsList.get(key);
    			SJkmsCreateInfo info_TK = kmsList.get(key_TK);
    			data.setStrUuid(info.getUUID());
    			data.setStrUuid_Tk(info_TK.getUUID());
    			data.setByKeyData(info.getCreateDataDEK());
    			data.setByKeyData_Tk(info_TK.getCreateDataDEK());
    			dataList.add(data);
        	}
    	}

    	// エラーの場合はエラーメッセージを表示する為にセット
    	if(ex != null){
    		SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();

    		// エラーメッセージ
        	int md_ID = Integer.parseInt(ex.getMsg().getModuleID());
        	// Builds "(" + function ID + the module ID padded to width 2 by toPaddingZeroString +
        	// "-" + message ID + ")".
        	data.setStrResult("(" + ex.getMsg().getFunctionID()
        			+ SJctrComUtility.toPaddingZeroString(md_ID, 2)
        	  			+ "-" + ex.getMsg().getMsgID() + ")");

        	// サーバからのエラー内容
        	String[] errMsg = ex.getMsg().getMeansure_argument();
        	// The server's reply text comes from the message's measure arguments.
        	String errServ = SJctrEncryptionKeysUtility.getErrMsg(errMsg);
        	data.setStrServ_Reply(errServ);
        	dataList.add(data);
    	}

    	return dataList;
    }

    /**
     * 監査ログ生成処理
     * @param err エラー情報
     * @param dataList KMSデータリスト
     */
	private void createAuditLog(SJkmsCommunicationException err,
			List<SJctrCreateKMSInfo> dataList){
    	// 監査ログ出力
        SJcLogUty.getLogger().info("[ENC]", "SJctrCreateKeysAC", "createAuditLog", "AuditLog Output start.");
        SJcAuditLoggerInterface SJcLogger = SJcLogUty.getAuditLogger();
        // Unlike the KEK helper, this helper never sets the controller error; the log reads
        // "Error" only when both err and its message are non-null.
        creKeyAdt.setPrintData(dataList);
        SJcAuditLogElementContainerInterface  adtLogCont_IF = creKeyAdt.createElemCon();
        adtLogCont_IF.setTaskName(getTaskName());
        String result_Info = "Success";
        SJcMessage err_Msg = null;
        if(err != null && err.getMsg() != null){
        	result_Info = "Error";
        	err_Msg = err.getMsg();
        }
        adtLogCont_IF.setOperationResult(result_Info);
        adtLogCont_IF.setOperationErrorCode(err_Msg);
		SJcLogger.putLog(adtLogCont_IF);
        SJcLogUty.getLogger().info("[ENC]", "SJctrCreateKeysAC", "createAuditLog", "AuditLog Output end.");
	}


}
