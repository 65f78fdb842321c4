/*
 * Applies a key restore. It holds the uploaded key bytes and password, checks the storage before
 * starting, and builds the restore request along with an audit log entry. setApplyList must be
 * called before getSetList, which reads index 0 of both lists. applyStart reads encryption info
 * for the PGs over RMI and keeps those whose encrypt flag is 1. It then queries their LDEV status
 * in batches of at most 32, and each status must be 0 or 2 before the parent starts. Any exception
 * in that path is logged and recorded through setError.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.serverux.dataimpl.SetEncryptionKeyRestore;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

public class SJctrRestoreKeysAC extends SJctrApplyController {

	/**
	 * Despite its name, its first element is read as the uploaded file's byte[] contents.
	 */
	private List rkFileNameList = null;			// 導入ファイルバイナリデータを保持
	private List rkPassList = null;
	private SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit = null;
		
	/**
	 * DCで取得したファイルデータと入力パスを保持
	 * @param restoreFileList ファイルデータ
	 * @param restorePassList 入力パス
	 */
	public void setApplyList(List restoreFileList, List restorePassList){
		// Both lists must hold at least one element, because getSetList reads index 0 of each. If
		// either is empty, both sizes are logged and dialog 107001 is raised.
		if ((restoreFileList.size() == 0) || (restorePassList.size() == 0)) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyList",
					"rkFilename size = " + restoreFileList.size() + "rkPass size = " + restorePassList.size());
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		rkFileNameList = restoreFileList;
		rkPassList = restorePassList;
	}

	/**
	 * 鍵の導入の監査ログを記録し、ファイルデータ(restoreData)と入力パス(restorePass)をセットする
	 * @return ArrayList
	 */
	@Override
	public ArrayList<?> getSetList() {		
	
		SetEncryptionKeyRestore encRestoreData = null;	//バイナリデータ、入力パス
		String strPassword = "";						//入力パス
		byte[] restoreData = null;								//リストア用のファイルデータ

		ArrayList setApplyList = new ArrayList();		//ファイルデータ(restoreData)と入力パス(restorePass)を保持するリスト
		
		// 監査ログの記録
		String sn2TaskName = getTaskName();
		// The audit entry is written first. It uses the task name and whatever backRestAudit
		// setBackRestAdtLog last stored, which is null if setBackRestAdtLog was never called.
		SJcAuditLogApplyElemCon elemCon = SJctrEncryptionAuditLogUty.putEncKeysAuditLog(
				SJctrEncryptionAuditLogUty.EncryptionOperation.RESTOREKEYS_TO_FILE, sn2TaskName, this.backRestAudit, null);
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		adtLogger.putLog(elemCon);

		/*バイナリデータ、入力パスをセットするためのインスタンス*/
		encRestoreData = new SetEncryptionKeyRestore();

		//入力パスを取得、セット
		strPassword = (String) rkPassList.get(0);
		
		//ファイルデータを取得、セット
		restoreData = (byte[]) rkFileNameList.get(0);
				
		encRestoreData.setStrPassword(strPassword);
		encRestoreData.setByKeyData(restoreData);
		
		//リストへセット
		setApplyList.add(encRestoreData);
		
		// The returned list always holds exactly one SetEncryptionKeyRestore.
		return setApplyList;
	}

	/**
	 * リストア実行リードタイムを設定
	 * @return リードタイム
	 */
	@Override
	public int getLeadTime() {
		// This is a fixed value; nothing here scales it with the size of the key data.
		int iLeadTime = 7; //目安の処理リードタイム

		return iLeadTime;
	}// getLeadTime

	/**
	 * 操作開始(オーバーライド）KEKキー導入とPG暗号化有効状態チェックのクラス前処理
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		int iCnt = 0;	// ループカウンタ	
		int pgCnt = 0;	// ループカウンタ	

		final int RMI_MAX = 32;

		List<Robj_interface_CVSgetPGEncryptionInfoEx> resultList = new ArrayList<Robj_interface_CVSgetPGEncryptionInfoEx>() ;
		List<DKCgetLDEVStatusByPG> resultBlockList = new ArrayList<DKCgetLDEVStatusByPG>() ;

		DKCgetLDEVStatusByPG[] cPResultObj = null;					//戻りｵﾌﾞｼﾞｪｸﾄ 
		Robj_interface_CVSgetPGEncryptionInfoEx[] cPNameResultObj = null;	//戻りｵﾌﾞｼﾞｪｸﾄ 

		// パラメータチェック
		if (supplier == null) {
			// The null check sits outside the try block, so this NullPointerException reaches the
			// caller instead of being turned into an SJctrError.
			throw new NullPointerException();
		}
		try{
			// ---------------------------------------------
			// (1) PG 暗号化有効状態チェック
			// ---------------------------------------------
			Robj_interface_CVSgetPGEncryptionInfoEx[] rmiPgEncryption = this.getPgEncryptionFromRmi();

			// RMI経由で受け取った素の配列から暗号化有効PGのみ抽出
			ArrayList<RJiPGIndex> pgIndexList = new ArrayList<RJiPGIndex>(); 
			for ( iCnt=0 ; iCnt<rmiPgEncryption.length ; iCnt++ ){

				// Only PGs whose encrypt flag is 1 are collected, each identified by its getIFB4
				// and getIPG values.
				if( rmiPgEncryption[iCnt].getIEncrypt() == 1 ){
					RJiPGIndex pgIndex = new RJiPGIndex();
					pgIndex.setPGIndex(rmiPgEncryption[iCnt].getIFB4(), rmiPgEncryption[iCnt].getIPG());
					pgIndexList.add(pgIndex);
				}
			}

			// 抽出データ取得
			int rmiCnt = pgIndexList.size() / RMI_MAX;
			for ( pgCnt=0 ; pgCnt<rmiCnt ; pgCnt++ ){
				RJiPGIndex[] pgIndexRmi = new RJiPGIndex[RMI_MAX];
				int INDEX = 0;
				for ( int iPgCnt= (pgCnt * RMI_MAX) ; iPgCnt< ((pgCnt + 1) * RMI_MAX); iPgCnt++ ){
					pgIndexRmi[INDEX++] = pgIndexList.get(iPgCnt);
				}
				// Logicaldevicesの閉塞チェック
				DKCgetLDEVStatusByPG[] rmiPgStatus = getPgStatusFromRmi(pgIndexRmi);				
				//Logicaldevicesの閉塞状態取得とチェック
				checkPgBlocked(rmiPgStatus);
			}

			// RMI_MAX件に満たない残りのデータ取得
			int rmiCnt2 = pgIndexList.size() % RMI_MAX;
			// The remainder starts right after the full batches, at offset rmiCnt*32. With no
			// collected PGs, neither step runs and no status query is made.
			if(rmiCnt2 != 0 ){
				RJiPGIndex[] pgIndexRmi = new RJiPGIndex[rmiCnt2];

					for ( int iPgCnt= 0 ; iPgCnt< rmiCnt2; iPgCnt++ ){	

						pgIndexRmi[iPgCnt] = pgIndexList.get(iPgCnt+ rmiCnt*RMI_MAX);
					}
				// Logicaldevicesの閉塞チェック
				DKCgetLDEVStatusByPG[] rmiPgStatus = this.getPgStatusFromRmi(pgIndexRmi);
				//Logicaldevicesの閉塞状態取得とチェック
				checkPgBlocked(rmiPgStatus);	
			}
			// 親の操作開始
			super.applyStart(supplier);

		}
		catch(Exception e){	
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"applyStart", "exception", e);

			//対処
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}

	/**
	 * PGIndexを指定してRMI経由でDKCgetLDEVStatusByPGを取得
	 * @throws SJcException 
	 */
	protected DKCgetLDEVStatusByPG[] getPgStatusFromRmi(RJiPGIndex[] pgIndex)
		throws SJcException {

		// Sends one getLDEVStatusByPG request that carries the whole index array as a single
		// RJiPGIndex[] argument, routed through the model's data agent as a direct RMI
		// pass-through. The reply is the first element of the first result list. It must be an
		// SJmoThroughRmiData that wraps a DKCgetLDEVStatusByPG[].
		final int GET_INDEX = 0;
		final String STR_GET_PGSTATUS = "getLDEVStatusByPG";
		SJctrLogUty.info(getClass().getSimpleName(),
				"getPgStatusFromRmi", "start");

		DKCgetLDEVStatusByPG[] retObj = null ;

		SJmoModelMgr mdMgr = getModelMgr();
		SJmoGetAgent mdAgt = mdMgr.getDataAgent();

		// サーブレットに渡すパラメータの準備
		Class[] clsParam = new Class[]{RJiPGIndex[].class};
		Object[] objParam = new Object[]{pgIndex};

		// RMIから直接情報取得（編集あり）できるようにマネージャに指示する		
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(STR_GET_PGSTATUS, clsParam, objParam);	

		// Kindを包み込む
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);

		// ドライバに渡すパラメータをALに入れる
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);

		// 戻り値が一つのため読み飛ばすデータが無い
		List listRet = mdAgt.getDataInf(alParam);

		//戻り値をALで取得
		ArrayList alRet = (ArrayList)listRet.get(GET_INDEX);

		// 戻り値からDKCgetLDEVStatusByPGを抜き取る
		Object objTnl = alRet.get(GET_INDEX);
		// Any other shape of reply is logged with its class name and dialog 107001 is raised;
		// retObj is not assigned in that case.
		if(objTnl instanceof SJmoThroughRmiData){
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData)objTnl ;
			if( mdlTnl.getObjRmi() instanceof DKCgetLDEVStatusByPG[] ){

				retObj = (DKCgetLDEVStatusByPG[])mdlTnl.getObjRmi() ;
			}else{

				//対処：エラーダイアログ表示
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPgStatusFromRmi",
						"invalid class type:" + mdlTnl.getObjRmi().getClass().getName() );
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
			}
		}
		else{
			//対処：エラーダイアログ表示
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getPgStatusFromRmi",
					"invalid class type:" + objTnl.getClass().getName() );
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		return retObj ;
	}

	/**
	 * RMI経由でPGの暗号化情報を取得
	 * @throws SJcException 
	 */
	protected Robj_interface_CVSgetPGEncryptionInfoEx[] getPgEncryptionFromRmi()
		throws SJcException {

		// Builds the device parameter with its internal-device flag set and passes it as the
		// single Robj_interface_RJSetGettingParamDeviceEx argument of getPGEncryptionInfoEx. The
		// reply is unwrapped the same way as in getPgStatusFromRmi, and a
		// Robj_interface_CVSgetPGEncryptionInfoEx[] is expected.
		RJSetGettingParamDeviceEx m_ParamDevice = new RJSetGettingParamDeviceEx();

		final int GET_INDEX = 0;
		final String STR_GET_PGSTATUS = "getPGEncryptionInfoEx";
		SJctrLogUty.info(getClass().getSimpleName(),
				"getPgEncryptionFromRmi", "start");

		Robj_interface_CVSgetPGEncryptionInfoEx[] retObj = null ;

		SJmoModelMgr mdMgr = getModelMgr();
		SJmoGetAgent mdAgt = mdMgr.getDataAgent();

		m_ParamDevice.setBInternalDevice(true);

		// サーブレットに渡すパラメータの準備
		Class[] clsParam = new Class[]{Robj_interface_RJSetGettingParamDeviceEx.class};
		Object[] objParam = new Object[]{m_ParamDevice};

		// RMIから直接情報取得（編集あり）できるようにマネージャに指示する		
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(STR_GET_PGSTATUS, clsParam, objParam);	

		// Kindを包み込む
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);

		// ドライバに渡すパラメータをALに入れる
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);

		// 戻り値が一つのため読み飛ばすデータが無い
		List listRet = mdAgt.getDataInf(alParam);

		//戻り値をALで取得
		ArrayList alRet = (ArrayList)listRet.get(GET_INDEX);

		// 戻り値からRobj_interface_CVSgetPGEncryptionInfoExを抜き取る
		Object objTnl = alRet.get(GET_INDEX);
		if(objTnl instanceof SJmoThroughRmiData){
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData)objTnl ;
			if( mdlTnl.getObjRmi() instanceof Robj_interface_CVSgetPGEncryptionInfoEx[] ){

				retObj = (Robj_interface_CVSgetPGEncryptionInfoEx[])mdlTnl.getObjRmi() ;
			}else{

				//対処：エラーダイアログ表示
				SJctrLogUty.warn(this.getClass().getSimpleName(),
						"getPgEncryptionFromRmi", "invalid class type:" +
						mdlTnl.getObjRmi().getClass().getName() );
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
			}
		}
		else{
			//対処：エラーダイアログ表示
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"getPgEncryptionFromRmi", "invalid class type:" +
					objTnl.getClass().getName() );
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		return retObj ;
	}
	

	/**
	 * PGのRaidGrp閉塞状態をチェック
	 *
	 */
	public void checkPgBlocked(DKCgetLDEVStatusByPG[] pgStatusList) {
		// Each entry's LDEV status must be 0 or 2. Any other value is logged and dialog 106088 is
		// raised.
		int iCnt = 0;	// ループカウンタ	


		for ( iCnt=0 ; iCnt<pgStatusList.length ; iCnt++ ){

			byte tmp_byLDEVStatusLast 	= pgStatusList[iCnt].getByLDEVStatus() ;

			if(tmp_byLDEVStatusLast != 2 &&
				tmp_byLDEVStatusLast != 0 ){				
				// 対処：エラーダイアログ表示 
				SJctrLogUty.warn(this.getClass().getSimpleName(),
						"checkLdevBlocked", "LdevStatus is not Blocked. ");
				SJctrEncryptionKeysUtility.createErrorDialog(106088);
			}
		}
	}

	/**
	 * Stores the audit helper that getSetList passes to putEncKeysAuditLog; call this before
	 * getSetList for the helper to be included.
	 */
	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit){
		this.backRestAudit = backRestAudit;
	}

}
