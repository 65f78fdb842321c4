/*
 * Validates and prepares the confirmation step of a wizard that deletes logical devices (LDEVs).
 * checkPre1 reads the selected LDEV index list from the wizard cache and then runs checkPre2,
 * which calls createOrigin, checkLdev and createConfirmData in that order, each only after the
 * previous step succeeds. createOrigin builds originLdevDtlList by binary-searching the cached
 * detail, relation, pool-name and nickname lists. checkLdev runs an ordered chain of checks over
 * that list, and createConfirmData caches it under the confirm-data class key. getConfirmData and
 * getConfirmWithStatus read that entry back; the latter rebuilds the table so it shows only rows
 * that carry a nonzero error code.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * <p>クラス概要 : 論理ボリューム削除確認画面のデータコントローラークラス
 */
public class SJctrDeleteLogicalDevicesConfirmDC 
	extends SJctrConfirmDataController
	implements SJctrCVSMacro {

	/** 選択したLDEVリスト */
	public List<SJmoLdevIndex> selectLdevList = null;

	/** 確認データList */
	public ArrayList originLdevDtlList = null;


	/** 確認画面データとして保持するクラス */
	private static final Class<?> DELETE_LDEVS_CONFIRMDATA =
		SJctrDeleteLogicalDevicesConfirmData.class;


	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrDeleteLogicalDevicesConfirmDC()
		throws SJcException{

		super(17870921);
	    this.initDataModel();
	}

	/**
	 * データモデルの初期化処理
	 */
	private void initDataModel() {
		// getConfirmWithStatus reads this model back and then replaces the "COM_TABLE" entry with
		// an error table that wraps it.
		addDataObjectModel(
			"COM_TABLE", new SJctrDeleteLogicalDevicesConfirmTableModel());
	}

	/**
	 * <p>処理概要: 開始時の入力データのチェック
	 * @return  true; 成功 false; 失敗
	 */
	@Override
	public boolean checkStartData(){
		// No check is made at this point; the input is validated in checkPre1.
		return true;
	}

	/**
	 * <p>処理概要: 次画面遷移時のデータ入力チェック
	 * @return  true; 成功 false; 失敗
	 */
	@Override
	public boolean checkConstructData(){
		return true;
	}

	/**
	 * <p>処理概要: 事前チェック処理(前データコントローラから値を受け取る)
	 * @return  true; 成功 false; 失敗
	 */
	public boolean checkPre1(){
		boolean bRet = true;

		SJctrWizardWindowDC wizard = getWizardWindow();

		//入力パラメータチェック
		List<?> targetList =
			(List<?>)wizard.getCache("KEY_SELECT_LDEV_INDEX");
		// A null list and an empty list fail the same way, and selectLdevList is left unchanged in
		// both cases.
		if(targetList == null){
			bRet  = false;
			getLogUty().putlog("checkPre1", "targetList not found", null, 40000);
			//インバリッドエラー
			SJctrCVSUtility.output_Error(
				30,
				22,
				105133);
		}else if(targetList.size() == 0){
			bRet = false;
			getLogUty().putlog("checkPre1", "targetList Size 0", null, 40000);
			//インバリッドエラー
			SJctrCVSUtility.output_Error(
				30,
				22,
				105133);
		}

		if(bRet){
			// This is an unchecked cast, so a wrong element type only shows up as a
			// ClassCastException in createOrigin's loop.
			selectLdevList =
				(List<SJmoLdevIndex>)targetList;
		}

		if(bRet){
			// checkPre2 depends on selectLdevList having been assigned just above.
			bRet = this.checkPre2();
		}

		return bRet;
	}

	/**
	 * <p>処理概要: 事前チェック処理
	 * @return  true; 成功 false; 失敗
	 */
	private boolean checkPre2(){
		boolean bRet = true;

		// LDEVデータを補完
		bRet = this.createOrigin();

		// LDEV整合性チェック
		if(bRet){
			bRet = this.checkLdev();
		}

		//確認画面データの作成
		if(bRet){
			createConfirmData();
		}
        return bRet;
	}


	/**
	 * LDEVデータ補完処理
	 * @return  boolean 処理結果(true:正常 false:異常)
	 */
	private boolean createOrigin(){
		boolean bRet = true;
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		SJctrWizardWindowDC wizard = getWizardWindow();

		// キャッシュからLDEV情報を取得
		List ldevDetailList = wizard.getCache(KEY_CLASS_GETLDEVDETAIL);
		// A missing or empty detail cache fails before the search loop, so no selected index is
		// looked up.
		if(ldevDetailList == null || ldevDetailList.size() == 0){
			bRet = false;
			getLogUty().putlog("createOrigin", "ldevDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(
				30,
				22,
				105248);
		}

		if(bRet){
			originLdevDtlList = new ArrayList<SJctrLDEVDetail>();
			for(SJmoLdevIndex originLdevIndex : selectLdevList){
				// Collections.binarySearch needs ldevDetailList sorted by the same ordering the
				// comparison uses, and here it compares an SJmoLdevIndex key with SJmoLdevDetail
				// elements; a negative result means the LDEV is absent.
				int ldevIndex = Collections.binarySearch(ldevDetailList, originLdevIndex);
				if(ldevIndex >= 0){
					SJmoLdevDetail ldev =
						(SJmoLdevDetail)ldevDetailList.get(ldevIndex);
					SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
					wkLDEV.setDetailData(ldev);

					originLdevDtlList.add(wkLDEV);
				}else{
					// The loop keeps going after a miss, so every missing LDEV gets its own error
					// column, not just the first one.
					bRet = false;
					SJctrError error = new SJctrError(30,
													  22,
													  105134);
					SJctrErrorColumnData errColumn =
						new SJctrErrorColumnData(originLdevIndex, error);
					errColumnList.add(errColumn);
				}
			}

			//Pairの既存Relationチェック情報取得
			if(bRet){
				//既存Relationチェック情報取得
				List LDEVRelationList = (List)
					getWizardWindow().getCache(KEY_CLASS_GETHDPRELATION);

	            //プール詳細情報取得
				getWizardWindow().getCache(KEY_CLASS_GETPOOLDETAIL);

				// Pool名称一覧情報
				List PoolNameList   = (List)
					getWizardWindow().getCache(KEY_CLASS_GETPOOLNAMEINFO);

	        	//pairLDEVからHDPのプール情報設定
				if(LDEVRelationList != null){
					// Relation lookup runs only when the relation cache exists; an LDEV with no
					// matching relation is left without relation data or a pool name.
					for(int i = 0; i < originLdevDtlList.size(); i++){
						SJctrLDEVDetail LDEVInf =
							(SJctrLDEVDetail)originLdevDtlList.get(i);

						// The detail object itself is the search key, so LDEVRelationList must be
						// sorted in an order that is comparable with SJctrLDEVDetail.
						int index = Collections.binarySearch(LDEVRelationList, LDEVInf);
						if(index >= 0){
							SJmoHDPRelation ldev = (SJmoHDPRelation)
								LDEVRelationList.get(index);
							LDEVInf.setRelationData(ldev);

				            //プール名取得
		                    if(PoolNameList != null){
		                    	SJmoPoolIndex pool    = new SJmoPoolIndex();
		                        // The probe key carries only the relation's pool ID, which is
		                        // enough to search the pool-name list sorted by pool index.
		                        pool.setPoolId(LDEVInf.getIRelationPoolID());
		                        // Pool名称詳細情報
		                        int poolIndex = Collections.binarySearch(PoolNameList, pool);

		                        if (poolIndex >= 0) {
		                        	SJmoPoolNameInfo poolNameInfo =
		                        		(SJmoPoolNameInfo)PoolNameList.get(poolIndex);
			        	        	LDEVInf.setStrPoolName(poolNameInfo.getStrName());
		                        }
		                    }
						}
					}//end for
				}

				//pairLDEVからQSのプール情報設定
				//既存Relationチェック情報取得
				List LDEVQSRelationList   = (List)
					getWizardWindow().getCache(KEY_CLASS_GETQSRELATION);
				//引数：QSリレーション情報、プール名称情報、LDEV情報詳細
				SJctrComCVSUtility.setQSPoolData(LDEVQSRelationList,PoolNameList,originLdevDtlList);
			}

			//LDEV名称情報取得
			if(bRet){
				List LDEVNameList   = (List)
					getWizardWindow().getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);

				// When the nickname cache is missing or empty this step is skipped and LDEV names
				// stay unset, without any error.
				if((LDEVNameList != null) && (LDEVNameList.size() != 0)){
					for(int i = 0; i < originLdevDtlList.size(); i++){
						SJctrLDEVDetail LDEVInf =
							(SJctrLDEVDetail)originLdevDtlList.get(i);

						int index = Collections.binarySearch(LDEVNameList, LDEVInf);
						if(index >= 0){
							SJmoLdevNicknameInfo ldevNickInfo =
								(SJmoLdevNicknameInfo)LDEVNameList.get(index);
							LDEVInf.setStrLdevName(ldevNickInfo.getStrNickname());
						}
					}
				}
			}

		}
		// コンソール表示
		if(bRet == false){
			getLogUty().putlog("createOrigin", "binarySearch not found", null, 40000);
			// output_errorList ends by throwing an exception built from the first collected error,
			// so this path does not reach the return.
			this.output_errorList(errColumnList);
		}
	    return bRet;
	}


	/**
	 * 確認画面擬似モデル生成
	 */
	private void createConfirmData() {

		SJctrWizardWindowDC wizard = getWizardWindow();

		SJctrDeleteLogicalDevicesConfirmData confirmData = null;
		confirmData = new SJctrDeleteLogicalDevicesConfirmData();

		//ソート
		Collections.sort(originLdevDtlList);
		confirmData.setLdevDetailList(originLdevDtlList);

		//Listを生成
		List<SJctrDeleteLogicalDevicesConfirmData> confirmDataList = null;
		confirmDataList = new ArrayList<SJctrDeleteLogicalDevicesConfirmData>();
		// The data is wrapped in a one-element list because every reader takes element 0.
		confirmDataList.add(confirmData);

		// The key is the Class object; getConfirmWithStatus and the table model read this same
		// key.
		wizard.putCache(DELETE_LDEVS_CONFIRMDATA, confirmDataList);
	}

	/**
	 * <p>処理概要: 論理ボリューム削除ライン独自事前チェック処理
	 * @return  true; 成功 false; 失敗
	 */
	private boolean checkLdev(){
		boolean bRet = true;

		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		SJctrWizardWindowDC wizard = getWizardWindow();

		SJctrResourceGroupUtility rsgUtil = null;

        // resourceグループ一覧情報
        SJctrUserController userCtrl = this.getOwner();

		//④LDEVのセキュリティ情報の取得
		List ldevSecurityInfo = wizard.getCache(KEY_CLASS_GETLDEVSEC);
		// A missing cache entry does not stop the later cache lookups; each one that is missing
		// outputs its own error, but the false result skips every check that follows.
		if(ldevSecurityInfo == null || ldevSecurityInfo.size() == 0){
			bRet = false;
			getLogUty().putlog("checkLdev", "ldevSecurityInfo not found", null, 40000);
			SJctrCVSUtility.output_Error(
					30,
					22,
					105248);
		}

		//⑤LDEVガード情報の取得
		List ldevGuardInfo = wizard.getCache(KEY_CLASS_GETLDEVGUARD);
		if(ldevGuardInfo == null){
			bRet = false;
			getLogUty().putlog("checkLdev", "ldevGuardInfo not found", null, 40000);
			SJctrCVSUtility.output_Error(
					30,
					22,
					105248);
		}

		//RSG詳細情報取得
		List rsgDetailList = wizard.getCache(KEY_CLASS_GETRSGDETAIL);
		if(rsgDetailList == null || rsgDetailList.size() == 0){
			bRet = false;
			getLogUty().putlog("checkLdev", "rsgDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(
					30,
					22,
					105248);
		}else{
			//①RSG存在チェック
			if(bRet){
				// rsgUtil is built from the first RSG detail entry only; it stays null when that
				// list is missing, and bRet is then false, so checkRSGPOOLtoLDEV is never called
				// with null.
				rsgUtil =
					new SJctrResourceGroupUtility(
							userCtrl,
							(SJmoRSGgetAllRsgs)rsgDetailList.get(0)
							);
				// Checks that return a list replace errColumnList, while the boolean SJctrCVSCheck
				// checks receive the current list as an argument.
				errColumnList =
					SJctrCVSUtility.checkRSGLDEVtoLDEV(originLdevDtlList, rsgUtil);
				if(errColumnList.size() >= 1){
					bRet = false;
				}
			}
			//②PGリソースチェック
			if(bRet){
				errColumnList = SJctrCVSUtility.checkRSGLDEVPGtoLDEV(originLdevDtlList, rsgUtil);

				if(errColumnList.size() >= 1){
					bRet = false;
				}
			}
		}

		//Pool一覧情報取得
		List PoolVolList  = wizard.getCache(KEY_CLASS_GETPOOLVOLINFO);
		if(PoolVolList == null){
			bRet = false;
			getLogUty().putlog("checkLdev", "PoolVolList not found", null, 40000);
			SJctrCVSUtility.output_Error(
					30,
					22,
					105248);
		}

		// Reaching here with bRet true means the RSG branch ran, so rsgUtil is not null.
		if(bRet){
			//③RSGプール整合性
			errColumnList =
				SJctrCVSUtility.checkRSGPOOLtoLDEV(originLdevDtlList, PoolVolList, rsgUtil);

			if(errColumnList.size() >= 1){
				bRet = false;
			}
		}
		if(bRet){
			//⑥Pathが設定されていないか
			bRet = SJctrCVSCheck.checkPath(originLdevDtlList, errColumnList);
		}
		if(bRet){
			//⑦LDEVがプールに所属していないか
			bRet = SJctrCVSCheck.checkPool(originLdevDtlList, errColumnList);
		}
		if(bRet){
			//⑧LDEVのセキュリティチェック
			bRet = SJctrCVSCheck.checkLdevSec(originLdevDtlList, ldevSecurityInfo, errColumnList);
		}
		if(bRet){
			//⑨LDEVのVMチェック
			bRet = SJctrCVSCheck.checkVM(originLdevDtlList, errColumnList);
		}
		if(bRet){
			//⑩LDEVのLUSEチェック
			bRet = SJctrCVSCheck.checkLUSE(originLdevDtlList, errColumnList);
		}
		if(bRet){
			//⑪LDEVのJNL属性チェック
			bRet = SJctrCVSCheck.checkJNL(originLdevDtlList, errColumnList);
		}
		if(bRet){
			//⑫LDEVのガード状態チェック
			bRet = SJctrCVSCheck.checkAttribute(originLdevDtlList, ldevGuardInfo, errColumnList,
												getComUtility().getCVSUtility());
		}
		if(bRet){
			//⑬LDEVのOpenLMチェック
			bRet = SJctrCVSCheck.checkOpenLM(originLdevDtlList, errColumnList,
											 getComUtility().getCVSUtility());
		}
		if(bRet){
			//FDMチェック
			bRet = SJctrCVSCheck.checkFDM(originLdevDtlList, errColumnList);
		}
		if(bRet){
			//ODMチェック
			bRet = SJctrCVSCheck.checkODM(originLdevDtlList, errColumnList);
		}
		// A non-empty result means at least one LDEV already has an assignment, and that list
		// becomes the errors shown.
		if(bRet){
			//⑭LUN ID割り当て済みチェック
			errColumnList =
				SJctrLdevUtility.getAluIDList(
						wizard, originLdevDtlList);
			if(errColumnList.size() > 0){
				bRet = false;
			}
		}
		if(bRet){
			//仮想ID割り当て済みチェック
			errColumnList =
				SJctrLdevUtility.getDpSluIDList(
				wizard, originLdevDtlList);
			if(errColumnList.size() > 0){
				bRet = false;
			}
		}

		//コンソールエラーメッセージ表示
		if(bRet == false && errColumnList.size() > 0){
			this.output_errorList(errColumnList);
		}

		return bRet;
	}


	/**
	 * <p>処理概要: 確認画面擬似モデルを取得
	 * @return Map 確認画面データ(key:確認画面データクラス名)
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The map key is the class's fully qualified name string, while the cache key is the Class
		// object; the value is null if createConfirmData never ran.
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(
				DELETE_LDEVS_CONFIRMDATA);

		// 確認画面用データを設定
		map.put(DELETE_LDEVS_CONFIRMDATA.getName(), confirmDataList);

		return map;
	}

	/**
	 * エラー画面表示
	 * @param errColumnList SJctrErrorColumnData
	 */
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList){
		SJctrWizardWindowDC wizard = getWizardWindow();

		SJctrRelatedDispDataObject errDisp =
			wizard.createDialog(SJctrErrorDataController.class, null);

        SJctrUserController uc = getWizardWindow().getOwner();
        SJctrErrorDataController errDC =
        	(SJctrErrorDataController)uc.getDataController(errDisp);
    	// The dialog's controller receives the parent controller's "COM_TABLE" model together with
    	// every collected error.
    	errDC.setParameter(
			getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"),
														errColumnList);

    	//先頭だけ取得
    	SJctrErrorColumnData errColumnData =
			errColumnList.get(0);
    	SJctrError error = errColumnData.getError();

    	SJctrError errorExp =
    		new SJctrError(error.getFunc(), error.getModule(), error.getError());
		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
		// The method has no throws clause, so SJcException is unchecked, and callers of
		// createOrigin and checkLdev see it propagate.
		throw exp;
	}

	/**
	 * 確認画面更新
	 * @param destErrorList データ更新応答
	 * @throws SJcException 例外が発生しました
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		List<?> confirmDataList =
			(List<?>)getCache(DELETE_LDEVS_CONFIRMDATA);
		SJctrDeleteLogicalDevicesConfirmData confirmData =
			(SJctrDeleteLogicalDevicesConfirmData)confirmDataList.get(0);

	    SJctrDeleteLogicalDevicesConfirmTableModel table =
			(SJctrDeleteLogicalDevicesConfirmTableModel)getDataObjectModel("COM_TABLE");

	    // Entries of errorList are paired with rows by position, so errorList needs at least as
	    // many entries as rowDataList, in the same order.
	    List<SJctrError> errorList = firstErrorList(destErrorList);

		List rowDataList = confirmData.getLdevDetailList();
		// The sort by LDEV index sets the row order that the positional pairing with errorList
		// relies on.
		Collections.sort(rowDataList, new SJctrLdevIndexComparator());

	    List<SJctrErrorColumnData> errList =
	    	new ArrayList<SJctrErrorColumnData>(rowDataList.size());

	    List<SJctrLDEVDetail> tblList = new ArrayList<SJctrLDEVDetail>();

		for(int index = 0; index < rowDataList.size(); index++){
			SJctrError errMsg = errorList.get(index);
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)rowDataList.get(index);

	        //エラーカラムデータ生成
	        SJmoLdevIndex errKey = new SJmoLdevIndex();
	        errKey.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			SJctrError err = new SJctrError(
					errMsg.getFunc(),
					errMsg.getModule(),
					errMsg.getError());
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);

			// Rows with error code 0 are dropped; for three rows with codes 0, nonzero, 0, only
			// the second row appears in the table and in errList.
			if( errMsg.getError() != 0 ){
				tblList.add(ldev);
				errList.add(errColumn);
			}
		}

		// The table is rebuilt from the failed rows only, and makeDataModel must run before the
		// table is wrapped below.
		table.setBasicData(SJmoGetLdevDetail.class, tblList);
	    table.makeDataModel();

	    //エラーテーブル作成
	    SJctrLdevIndexComparator
    	COMPARATOR = new SJctrLdevIndexComparator();
	    SJctrErrorTableModel errTable = new SJctrErrorTableModel();
	    // This replaces the model registered in initDataModel; the original table survives only as
	    // the inner model passed to initialize.
	    addDataObjectModel("COM_TABLE", errTable);

	    errTable.initialize(table, errList, COMPARATOR);
	}
}
