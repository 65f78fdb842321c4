/*
 * Backs the pool-shrink confirm screen, which shows a shrink-result table and a pool-volume table.
 * The constructor registers both table models under fixed keys. checkStartData requires four
 * cached lists to be present and non-empty. getConfirmData collects the cached lists into a map
 * keyed by class name. getConfirmWithStatus fills and builds the two table models from the cache,
 * then splits the error list between the two tables by each error's assigned table key and sorts
 * each part. It then registers an error table model that wraps each built table under the same
 * key, so after this call the keys no longer return the plain table models.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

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
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 *
 * <PRE>
 * プール縮小 確認画面向け処理クラス
 * </PRE>
 */
public class SJctrShrinkPoolConfirmDC extends SJctrConfirmDataController {

	/** 端末ID  */
	public static final int DISP_ID = 17870960;

	/** ＣＯＭ処理テーブルインデックスキー */
	public static final String KEY_TABLE_SHRINKRSLT = "COM_TABLE_SHRINKRSLT";

	/** ＣＯＭ処理テーブルインデックスキー */
	public static final String KEY_TABLE_POOLVOLUMES = "COM_TABLE_POOLVOLUMES";

	/** キャッシュデータ保存用キー */
	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";

	/** キャッシュデータ保存用キー */
	public static final String KEY_CLASS_POOLVOL_INDEX = "KEY_CLASS_POOLVOL_INDEX";

/**
 * コンストラクタ
 */
public SJctrShrinkPoolConfirmDC() {
	// The models are registered right after the super call so that getConfirmWithStatus can later
	// fetch them by key and cast them back to their concrete types.
	super(DISP_ID);

	//モデル情報の初期化
	initDataModel();

}

private void initDataModel() {
	// These two keys also tag each SJctrPoolError through getStrAssignTableKey, which decides
	// which table an error is listed under.
	addDataObjectModel(KEY_TABLE_SHRINKRSLT, new SJctrShrinkPoolResultTableModel());
	addDataObjectModel(KEY_TABLE_POOLVOLUMES, new SJctrShrinkPoolVolumesTableModel());
}

@Override
public boolean checkStartData(){

	// Only the value true is ever returned; a failed check throws instead of returning false.
	boolean bRetChk = true;

	//Pool情報、PoolVol情報、LDEV情報のCacheDataを取得
	List<?> confDataPoolDtl = getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
	List<?> confDataPoolVolDtl = getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
	List<?> confDataLdevDtl = getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
	// Only these four lists are checked; the pool-name, LDEV-name, VDEV and PG lists used later
	// are not.
	List<?> confDataOrgPoolVolDtl = getCache(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST);

	//CacheData が取得出来ていない場合は、Exceptionを発生させて処理を打ち切る。
	if(null == confDataPoolDtl || 0 == confDataPoolDtl.size() ||
	   null == confDataPoolVolDtl || 0 == confDataPoolVolDtl.size()||
	   null == confDataLdevDtl || 0 == confDataLdevDtl.size()||
	   null == confDataOrgPoolVolDtl || 0 == confDataOrgPoolVolDtl.size()) {

		// The warning is logged before the exception is thrown, so the failure is recorded even if
		// the caller discards the exception.
		SJctrLogUty.warn(
				getClass().getSimpleName(), "checkStartData",
				"CacheData is null or size 0");

		bRetChk = false;

		// The exception built from this error leaves the method, so the assignment of false above
		// never reaches a caller.
		SJctrError ctrErr = new SJctrError(31,22,107007);

		SJcException ctrExp = ctrErr.createException();

		throw ctrExp;

	}

	return bRetChk;

}

@Override
public Map<String, List<?>> getConfirmData() {

	// Each entry is keyed by the fully qualified name of its cache key class, not by the Class
	// object itself.
	Map<String, List<?>> mapKey = new HashMap<String, List<?>>();

	//Pool情報、PoolVol情報、LDEV情報などのCacheDataを取得
	List<?> confDataPoolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
	// The first five lists are copied into new ArrayLists, so the map holds snapshots; an absent
	// cache entry makes the ArrayList copy constructor throw NullPointerException.
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(),confDataPoolDtl);

	List<?> confDataPoolVolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL.getName(),confDataPoolVolDtl);

	List<?> confDataLdevDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL.getName(),confDataLdevDtl);

	List<?> confDataPoolNameInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(),confDataPoolNameInf);

	List<?> confDataLdevNameInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
	mapKey.put(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO.getName(),confDataLdevNameInf);

	// The last four lists are stored as getCache returns them, without copying, so a missing entry
	// is stored as a null value in the HashMap.
	List<?> confOrgDataPoolVolDtl = getCache(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST);
	mapKey.put(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST.getName(),confOrgDataPoolVolDtl);

	List<?> confOrgLdevInfo = getCache(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST);
	mapKey.put(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST.getName(),confOrgLdevInfo);

	List<?> confDataVdevDtl = getCache(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
	mapKey.put(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL.getName(),confDataVdevDtl);
	
	List<?> confDataPgDtl = getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
	mapKey.put(SJctrPoolUtility.KEY_CLASS_PG_DETAIL.getName(),confDataPgDtl);
	
	return mapKey;
}

/**
 * Fills both tables from the cache, builds them, routes each error to its table, and replaces both
 * registered models with error table models that wrap them.
 */
@Override
public void getConfirmWithStatus(List<Object> errDtlList) {

	//リスト情報のキャッシュデータの読込み
	List poolVolList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
	// Like poolVolList above, which holds the LDEV detail cache, these lists are copied directly
	// and throw if their cache entry is absent.
	List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(
			(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL)));
	List<SJmoPoolNameInfo> poolNameInfList = new ArrayList<SJmoPoolNameInfo>(
			(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO)));
	List<SJmoLdevNicknameInfo> ldevNameInfList = new ArrayList<SJmoLdevNicknameInfo>(
				(getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO)));
	// These four go through getCacheModelData, so an absent entry becomes an empty list rather
	// than a failed copy.
	List<SJmoPoolVolDetail> poolVolInfList = new ArrayList<SJmoPoolVolDetail>(
			(List)(getCacheModelData(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST)));

	List<SJmoLdevDetail> orgLdevInfList = new ArrayList<SJmoLdevDetail>(
			(List)(getCacheModelData(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST)));
	
	List<SJmoVdevDetail> vdevDtlList = new ArrayList<SJmoVdevDetail>(
			(List)(getCacheModelData(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL)));

	List<SJmoPgDetail> pgDtlList = new ArrayList<SJmoPgDetail>(
			(List)(getCacheModelData(SJctrPoolUtility.KEY_CLASS_PG_DETAIL)));
	
	//各シートのテーブルモデルの取得
	SJctrShrinkPoolResultTableModel rstShrinkTbl =
		(SJctrShrinkPoolResultTableModel)getDataObjectModel(KEY_TABLE_SHRINKRSLT);
	// Both casts succeed only while the keys still hold the models from initDataModel, because the
	// end of this method registers error table models under the same keys.
	SJctrShrinkPoolVolumesTableModel rstPoolVolTbl =
		(SJctrShrinkPoolVolumesTableModel)getDataObjectModel(KEY_TABLE_POOLVOLUMES);

	//各テーブルモデルに必要データを設定
	rstShrinkTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,poolDtlList);
	// The result table receives six lists and the volume table receives the LDEV detail and LDEV
	// name lists; all of them must be set before makeDataModel.
	rstShrinkTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,poolNameInfList);
	rstShrinkTbl.setBasicData(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_POOLVOLDETAIL_LIST,poolVolInfList);
	rstShrinkTbl.setBasicData(SJctrShrinkPoolSubWizard.KEY_CLASS_ORG_LDEV_DETAIL_LIST,orgLdevInfList);
	rstShrinkTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL,vdevDtlList);
	rstShrinkTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_PG_DETAIL,pgDtlList);

	rstPoolVolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL,poolVolList);
	rstPoolVolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO,ldevNameInfList);

	// Each table is built only after all its basic data has been set.
	rstShrinkTbl.makeDataModel();
	rstPoolVolTbl.makeDataModel();


	List<SJctrErrorColumnData> shrinkErrList = new ArrayList<SJctrErrorColumnData>();
	List<SJctrErrorColumnData> poolVolErrList = new ArrayList<SJctrErrorColumnData>();


	//エラー情報(List内包)をシート別にListingする
	List poolErrList = (List)errDtlList.get(0);

	// errDtlList element 0 is expected to be a list of lists of SJctrPoolError. An error whose
	// table key matches neither key is silently dropped.
	for (int iCnt = 0; iCnt < poolErrList.size(); iCnt++) {
		List<?> errList = new ArrayList<Object>((List)poolErrList.get(iCnt));
		for (int iErrCnt = 0; iErrCnt < errList.size(); iErrCnt++) {
			SJctrPoolError poolErr = (SJctrPoolError)errList.get(iErrCnt);

			// The key must be Comparable because SJctrErrorColumnData is built with it and the
			// lists are sorted by comparator.
			Comparable keyObj = (Comparable)poolErr.getkeyData();

			SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolErr);
			if (poolErr.getStrAssignTableKey().equals(KEY_TABLE_SHRINKRSLT)) {
				shrinkErrList.add(errClm);
			} else if (poolErr.getStrAssignTableKey().equals(KEY_TABLE_POOLVOLUMES)) {
				poolVolErrList.add(errClm);
			}
		}
	}

	//エラー情報Listをソート
	Collections.sort(shrinkErrList, new SJctrPoolIndexComparator());
	// Pool errors are ordered by pool index and volume errors by LDEV index, matching the
	// comparators passed to initialize below.
	Collections.sort(poolVolErrList, new SJctrLdevIndexComparator());

	//エラー情報用テーブルモデルの作成
	SJctrErrorTableModel rstShrinkErrTbl = new SJctrErrorTableModel();
	SJctrErrorTableModel rstPoolVolErrTbl = new SJctrErrorTableModel();
	// The volume flags are read from rstPoolVolTbl, which has to be built by makeDataModel first.
	rstPoolVolErrTbl.setOpenVolumeFlg(rstPoolVolTbl.hasOpenVolume());
	rstPoolVolErrTbl.setMainframeVolumeFlg(rstPoolVolTbl.hasMainframeVolume());
	rstPoolVolErrTbl.setDpVolumeFlg(rstPoolVolTbl.hasDpVolume());

	// These calls overwrite the plain table models registered in initDataModel, so the keys now
	// return the error models.
	addDataObjectModel(KEY_TABLE_SHRINKRSLT,rstShrinkErrTbl);
	addDataObjectModel(KEY_TABLE_POOLVOLUMES,rstPoolVolErrTbl);

	//エラーモデルの初期化
    rstShrinkErrTbl.initialize(rstShrinkTbl, shrinkErrList, new SJctrPoolIndexComparator());
    rstPoolVolErrTbl.initialize(rstPoolVolTbl, poolVolErrList, new SJctrLdevIndexComparator());

}

/**
 * PoolVolume情報など、引数keyに紐づいたCacheModelを取得します。<br>
 * Cache未設定の場合は空のリストを返す。
 *
 * @param key キャッシュのキー
 * @return キャッシュデータ(未設定時は空のリスト)
 */
private List<?> getCacheModelData(Class<?> key) {

	List<?> getData = (List<?>)(getCache(key));

	// Collections.emptyList is immutable, but every caller copies the result into a new ArrayList.
	if(getData == null) {
		getData = Collections.emptyList();
	}

	return getData;

}

}
