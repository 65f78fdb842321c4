/*
 * Backs the confirm screen for stopping pool shrinking, which shows a single pool table. The
 * constructor registers that table model and a listener for the DETAIL message. checkStartData
 * requires cached pool and pool-volume details. getConfirmData gathers cached lists, plus the pool
 * task versions, into a map keyed by class name. getConfirmWithStatus builds the table from pool
 * names and optional task versions, keeps only the errors assigned to KEY_TABLE, and wraps the
 * table in an error table model. That error model carries a button group whose detail button
 * triggers a listener.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * プール縮小停止　確認画面向け処理クラス
 */
public class SJctrStopShrinkingPoolsConfirmDC extends SJctrConfirmDataController{

	/** 端末ID */
	public static final int DISP_ID = 17870965;
	/** テーブルキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** イベントキー */
	public static enum SELECT_SSP_MSG implements SJctrNotifyState {
		/**
		 * DETAIL is the only constant; it is the message key for the detail event registered in
		 * initListener.
		 */
		DETAIL
	};


/**
 * コンストラクタ
 */
public SJctrStopShrinkingPoolsConfirmDC(){
	// The table model is registered before the listener; both depend on the controller created by
	// this super call.
	super(DISP_ID);

	//モデルの初期化
	initDataModel();

	//イベントの初期化
	initListener();

}

/**
 * データモデルの初期化
 */
private void initDataModel(){

	//テーブルのデータモデルを初期化
	addDataObjectModel(KEY_TABLE, new SJctrStopShrinkingPoolsTableModel());

}

/**
 * イベントの初期化
 */
private void initListener(){

	//詳細イベント
	SJctrStopShrinkingPoolsEventDetail sspEvtDtl =
		new SJctrStopShrinkingPoolsEventDetail(this);
	// The detail event object receives this controller, so it can act on the models registered
	// here.
	addMessageEventListener(SELECT_SSP_MSG.DETAIL, sspEvtDtl);

}

@Override
public boolean checkStartData(){

	// Only true is ever returned; missing or empty pool or pool-volume data throws instead.
	boolean bRetChk = true;

	//キャッシュデータからプール情報、プールボリューム情報を取得
	List<?> confDataPoolDtl = getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
	List<?> confDataPoolVolDtl = getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);

	//キャッシュデータが無い場合は、処理を中断する
	if(null == confDataPoolDtl || 0 == confDataPoolDtl.size() ||
	   null == confDataPoolVolDtl || 0 == confDataPoolVolDtl.size()) {

		SJctrLogUty.warn(
				getClass().getSimpleName(), "checkStartData",
				"CacheData is null or size 0");

		bRetChk = false;
		// This is the same error as the shrink confirm screen uses, and it ends the method through
		// the exception thrown below.
		SJctrError ctrErr = new SJctrError(31,22,107007);

		SJcException ctrExp = ctrErr.createException();

		throw ctrExp;

	}

	return bRetChk;

}

@Override
public Map<String, List<?>> getConfirmData(){

	Map<String, List<?>> mapKey = new HashMap<String, List<?>>();

	//キャッシュデータを取得
	List<?> confDataPoolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
	// Every list except the version list is copied into a new ArrayList, so each of those cache
	// entries must be present.
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(), confDataPoolDtl);
	List<?> confDataPoolVolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL.getName(), confDataPoolVolDtl);
	List<?> confDataPoolNameInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), confDataPoolNameInf);
	List<?> confDataLdevNameInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO.getName(), confDataLdevNameInf);
	List<?> confDataLdevDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL.getName(), confDataLdevDtl);
	List<?> confDataDpRelPool = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL.getName(), confDataDpRelPool);
	List<?> confDataLdevLuseInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_LUSE_INFO));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_LUSE_INFO.getName(), confDataLdevLuseInf);
	List<?> confDataClprInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_CLPR_INFO.getName(), confDataClprInf);
	List<?> confDataPdevDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL.getName(), confDataPdevDtl);

	// The version cache is looked up by class-name String rather than by Class, and it is stored
	// without copying.
	List<?> versionList = (List<?>)getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);

	return mapKey;

}

/**
 * 関連端末から遷移してきた時、<br>
 * 起動元端末からのボタン情報を設定
 * 
 */
public void addUpdateDispFromSSP(SJctrRelatedDispDataObject related) {
	// Exposes addUpdateDisp so a related screen that opens this one can pass its button
	// information.
	addUpdateDisp(related);
}

@Override
public void getConfirmWithStatus(List<Object> objList){

	SJctrStopShrinkingPoolsTableModel stopSPoolTbl =
		(SJctrStopShrinkingPoolsTableModel)getDataObjectModel(KEY_TABLE);

	//エラーオブジェクトリスト
	List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();

	//キャッシュデータからプール名称リストを取得
	List<?> poolNameInfList = new ArrayList<Object>(
			getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
	// Only the pool-name list is set here; the table model has no other basic data unless versions
	// exist.
	stopSPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);

	// キャッシュデータからバージョン情報を取得
	List<SJctrPoolTaskVersion> versionList =
		(List<SJctrPoolTaskVersion>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
	
	// Version data is optional; when it is absent the table is built without it.
	if (versionList != null){
		stopSPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
	}
	
	//テーブルモデル設定
	stopSPoolTbl.makeDataModel();


	//エラーリストの再設定
	List poolErrList = (List)objList.get(0);
	// Only errors tagged with KEY_TABLE are kept, and each error's key data must be an
	// SJmoPoolIndex or the cast fails.
	for (int iCnt = 0; iCnt < poolErrList.size(); iCnt++) {

		List<SJctrError> errList = new ArrayList<SJctrError>(
			(List<SJctrError>)poolErrList.get(iCnt));

		for (int iListCnt = 0; iListCnt < errList.size(); iListCnt++){

			SJctrPoolError poolErr = (SJctrPoolError)errList.get(iListCnt);
			SJmoPoolIndex keyObj = (SJmoPoolIndex)poolErr.getkeyData();
			SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolErr);

			if (poolErr.getStrAssignTableKey().equals(KEY_TABLE)){
				poolErrClmList.add(errClm);
			}

		}
	}

	Collections.sort(poolErrClmList, new SJctrPoolIndexComparator());

	//エラーテーブルモデルの設定
	SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
	// The flags are copied from the table after makeDataModel, so they reflect the built data.
	errTblMdl.setOpenVolumeFlg(stopSPoolTbl.hasOpenVolume());
	errTblMdl.setMainframeVolumeFlg(stopSPoolTbl.hasMainframeVolume());
	errTblMdl.setDpVolumeFlg(stopSPoolTbl.hasDpVolume());

	// This replaces the table model under KEY_TABLE; afterwards the key returns the error model.
	addDataObjectModel(KEY_TABLE, errTblMdl);

	errTblMdl.initialize(stopSPoolTbl, poolErrClmList, new SJctrPoolIndexComparator());


	//詳細情報ボタン情報の登録
	SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
	SJctrSimpleDataModel btnGrp = new SJctrSimpleDataModel();

	// The detail button sits under COM_DETAIL inside COM_BUTTON_GROUP on the error model, and its
	// listener receives that error model.
	errTblMdl.addDataModel("COM_BUTTON_GROUP", btnGrp);
	btnGrp.addDataModel("COM_DETAIL", detailButton);

	//詳細イベントの追加
	SJctrStopShrinkingPoolsEventListener SspEvtLsnr = new SJctrStopShrinkingPoolsEventListener(errTblMdl);
	detailButton.addItemSelectListener(SspEvtLsnr);

}



}
