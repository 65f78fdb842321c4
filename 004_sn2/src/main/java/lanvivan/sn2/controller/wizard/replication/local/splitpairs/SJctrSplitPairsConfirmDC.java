/*
 * Data controller for the split-pairs confirmation screen, which expects the cache to hold a
 * SJctrSplitPairsConfirmData at index 0. checkStartData rejects a missing list, an empty list or a
 * null first entry with error 209/22/107005, and later methods read that entry without checking
 * again. makeDataObjectModel copies the confirmation data's need-data map into the proxy cache
 * before the base class builds models, and the confirmation table is then given the chosen pairs
 * and split type. After an operation, getConfirmWithStatus refills that table from the stored
 * model data, matches each returned error to a pair and registers an error table under the same
 * key.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSplitPairsConfirmDC extends SJctrConfirmDataController
{
	// 画面ID
	private static final int DISP_ID = 17830687;


	// キー定数
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
    public SJctrSplitPairsConfirmDC() throws SJcException{
		super(DISP_ID);
		// The table model is registered under "COM_TABLE" during construction so that every later
		// lookup by that key finds it.
		initDataModel();
	}

	/**
	 * データモデルの初期化メソッド
	 *
	 * @params なし
	 * @return なし
	 */
    private void initDataModel(){
		SJctrTableDataModel confirmTable = new SJctrSplitPairsConfirmTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	/**
	 * キャッシュ情報を確認する
	 *
	 * @params なし
	 * @return trueのみ返却
	 */
    @Override
    public boolean checkStartData(){
		// 初期処理
		boolean ret = true;
		SJctrSplitPairsConfirmData confirmData = null;

		// 確認データリストを取得
		List<?> confirmDataList = getCache(SJctrSplitPairsConfirmData.class);

		// 確認データリストが取れなかった場合
		if(null == confirmDataList){
			logUty.putlog("checkStartData", "Confirmation data list is null.");

			// エラーを発生させる
			SJctrError err = new SJctrError(209 ,22 ,107005);
			SJcException exp = err.createException();
			throw exp;
		}
		// 確認データリストのサイズが0の場合
		else if(0 == confirmDataList.size()){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");

			// エラーを発生させる
			SJctrError err = new SJctrError(209 ,22 ,107005);
			SJcException exp = err.createException();
			throw exp;
		}
		// 確認データをリストから取得
		else{
			// Only the first cached entry is checked and used; any further entries in the list are
			// ignored by this controller.
			confirmData = (SJctrSplitPairsConfirmData)confirmDataList.get(0);
			// 確認データがnullの場合
			if(null == confirmData){
				logUty.putlog("checkStartData", "Confirmation data is null.");

				// エラーを発生させる
				SJctrError err = new SJctrError(209 ,22 ,107005);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// Reached only when the first cached entry is non-null, because every failure path throws
		// rather than returning false.
		return ret;
	}

	/**
	 * データモデルを作成する
	 *
	 * @param keyList キーリスト
	 */
    @Override
    protected void makeDataObjectModel(
    	Collection<String> keyList
    ) throws SJcException{
		List<?> confirmDataList = getCache(SJctrSplitPairsConfirmData.class);
		SJctrSplitPairsConfirmData confirmData =
			(SJctrSplitPairsConfirmData)confirmDataList.get(0);
		// The map entries are merged into the proxy cache before delegating, so they are present
		// when the superclass builds the models for keyList; existing entries with equal keys are
		// overwritten.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	/**
	 * パラメータ情報構築時にデータ構築完了チェックを行う。
	 *
	 * @param なし
	 * @return trueのみ返却
	 */
    @Override
    public boolean checkConstructData(){
		// テーブルモデルを抽出
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		// The pair list and split type are set only when the registered table is a
		// SJctrSplitPairsConfirmTableModel; for any other model nothing is set and true is still
		// returned.
		if(confirmTable instanceof SJctrSplitPairsConfirmTableModel){
			// 選択したペアの行情報リストを抽出
			SJctrSplitPairsConfirmData confirmData =
				(SJctrSplitPairsConfirmData)getProxy().getCache(SJctrSplitPairsConfirmData.class).get(0);
			// テーブルモデルに基本情報を設定する
			((SJctrSplitPairsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getPairsInfo());

			((SJctrSplitPairsConfirmTableModel)confirmTable).setSplittype(confirmData.getSplittype());
		}
		return true;
	}

	/**
	 * 確認データを返却する
	 */
    @Override
    public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrSplitPairsConfirmData.class);
		// The whole cached list is returned, keyed by the fully qualified class name of
		// SJctrSplitPairsConfirmData.
		retMap.put(SJctrSplitPairsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	/**
	 * 確認画面表示時に附属情報を添える。
	 *
	 * @params リスト(List)型のオブジェクトのリスト
	 * @return なし
	 */
    @Override
    public void getConfirmWithStatus(List<Object> result)
		throws SJcException{

		// 確認データを抽出
		SJctrSplitPairsConfirmData confirmData = (SJctrSplitPairsConfirmData)getProxy().getCache(SJctrSplitPairsConfirmData.class).get(0);
		// The cast requires the model under "COM_TABLE" to be a SJctrSplitPairsConfirmTableModel;
		// this method itself replaces that entry with the error table at its end.
		SJctrSplitPairsConfirmTableModel confirmTable = (SJctrSplitPairsConfirmTableModel)getDataObjectModel(KEY_TABLE);

		// テーブルモデルに基本情報を設定する
		confirmTable.setBasicDataList(confirmData.getPairsInfo());
		// The eight model data lists set below are looked up in the need-data map by each getter
		// class's full name, which is the same map makeDataObjectModel copied into the proxy
		// cache; an absent key yields null.
		confirmTable.setSplittype(confirmData.getSplittype());

		// 必要な情報をテーブルモデルに設定する

		// ---  ローカルペア情報  ---
		confirmTable.setBasicData(
			SJmoGetLocalReplicationPairVolInfoMgr.class,
			(List)confirmData.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName()));

		// ---  論理ボリューム情報  ---
		confirmTable.setBasicData(
				SJmoGetLdevDetail.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));

		// ---  LDEVに設定された共通ニックネーム情報  ---
		confirmTable.setBasicData(
				SJmoGetLdevNicknameInfo.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));

		// ---  プール名称情報  ---
		confirmTable.setBasicData(
				SJmoGetPoolNameInfo.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetPoolNameInfo.class.getName()));

		// ---  CLPR情報  ---
		confirmTable.setBasicData(
				SJmoGetClprInfo.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));

		// ---  LUSE情報  ---
		confirmTable.setBasicData(
				SJmoGetLdevLuseInfo.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

		// ---  プール詳細情報  ---
		confirmTable.setBasicData(
				SJmoGetPoolDetail.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetPoolDetail.class.getName()));

		// ---  TIスナップショットグループ情報  ---
		confirmTable.setBasicData(
				SJmoGetSnapshotSetInfoMgr.class,
				(List)confirmData.getNeedDataMap().get(SJmoGetSnapshotSetInfoMgr.class.getName()));


		// テーブルモデルを作成します。
		confirmTable.makeDataModel();

		// エラーのあるリストから情報を生成
		List<List<SJctrLReplicaOperationError>> tempList
			= (List<List<SJctrLReplicaOperationError>>)result.get(0);
		// result must hold a list of error lists at index 0, and only the first inner list is
		// read.
		List<SJctrLReplicaOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList =
			new ArrayList<SJctrErrorColumnData>(errorList.size());
		List rowDataList = confirmData.getPairsInfo();

		// Sorting puts the pair rows in their natural order, which the binary search by S-VOL
		// index below needs in order to return a correct position.
		Collections.sort(rowDataList);

		// エラーコラムを作成
		SJctrErrorColumnData errColumn = null;
		for( SJctrLReplicaOperationError error : errorList ){
			// 検索キーを生成
			SJmoLdevIndex pvolIndex = error.getPvolIndex();
			// Each error is matched first by P-VOL index and mirror unit number through the
			// utility search, then by S-VOL index if that finds nothing.
			short muNum = error.getMuNum();

			//情報が一切ない場合表示をしない
			SJmoLocalReplicationPairVolInfo pairInfo = SJctrTiReplicationUtility.searchLocalReplicationPairVolInfo((List<SJmoLocalReplicationPairVolInfo>)rowDataList, pvolIndex, muNum);

			if(pairInfo == null){
				//PVolで見つからない場合はSVolで検索する
				int index = Collections.binarySearch(rowDataList, error.getSvolIndex());
				// A negative result from binarySearch means no row has that S-VOL index; such an
				// error gets no error column and is not shown.
				if(0 <= index){
					pairInfo = (SJmoLocalReplicationPairVolInfo)rowDataList.get(index);
				}
			}

			if(pairInfo != null){
				// エラーコラムを作成
				errColumn = new SJctrErrorColumnData(pairInfo, error);

				// エラーコラムをリストに追加
				errColumnList.add(errColumn);
			}
		}
		SJctrSplitPairsConfirmErrorTableModel errTable = new SJctrSplitPairsConfirmErrorTableModel();
		errTable.setSplittype(confirmData.getSplittype());
		// Registering under KEY_TABLE replaces the confirmation table model in this controller,
		// while the confirmation table is still passed to initialize along with the matched error
		// columns and a comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrLocalPairErrorColumnDataComparator());
	}
}
