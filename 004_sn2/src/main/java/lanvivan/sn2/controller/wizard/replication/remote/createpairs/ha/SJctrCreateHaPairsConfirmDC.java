/*
 * Controls the confirmation screen of the HA pair creation wizard. The
 * SJctrCreateHaPairsConfirmData cached earlier is the single source: checkStartData requires it,
 * makeDataObjectModel copies its saved lookup data back into the proxy cache, and
 * checkConstructData feeds its pair list to the unpaged table. getConfirmData hands that cache
 * list on, keyed by class name. After execution, getConfirmWithStatus rebuilds the pair table from
 * the saved data and swaps it, under the same key, for an error table with one row per reported
 * failure. Every method after checkStartData reads element 0 of the cache without checking it, so
 * checkStartData must pass first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateHaPairsSelectedTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * 確認画面の内容を設定するデータコントローラクラスです。
 * 
 *
 */
public class SJctrCreateHaPairsConfirmDC extends SJctrConfirmDataController   {

	/**
	 * 画面ID
	 */
	private static final int DISP_ID = 16798991;
	
	/** 
	 *  テーブルにセットするデータキー
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	
	/**
	 * 	コンストラクタ
	 * @throws SJcException 生成に失敗した場合
	 */
	public SJctrCreateHaPairsConfirmDC() throws SJcException {
		// Passes the screen ID to the base controller before any data model is created.
		super(DISP_ID);

		// データモデルを初期化する。
		initDataModel();
	}
	
	/**
	 * データモデルを初期化します。
	 */
	private void initDataModel() {
		// テーブルデータモデルを設定する
		SJctrCreateHaPairsSelectedTableModel confirmTable = new SJctrCreateHaPairsSelectedTableModel();
		// Paging is off, so the confirmation table shows every pair to be created on one page.
		confirmTable.setPaging(false);
		addDataObjectModel( KEY_TABLE, confirmTable);
	}
	
	/**
	 * Wizardが起動可能かどうかをチェックします。
	 * @return Wizardが起動可能ならtrue
	 */
	@Override
	public boolean checkStartData(){
		// The result is always true; each failed check throws instead of returning false.
		boolean ret = true;
		SJctrCreateHaPairsConfirmData confirmData = null;
		List<?> confirmDataList = getCache( SJctrCreateHaPairsConfirmData.class );
		// A null list, an empty list and a null first element all raise the same error built from
		// 210, 22 and 107005, so the log message is the only way to tell them apart.
		if( null== confirmDataList){
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			throw err.createException();
		}
		
		if(0 == confirmDataList.size()){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107005);
			throw err.createException();
		}		
		// Only the first cached confirmation object is used, here and in every other method of
		// this class.
		confirmData = (SJctrCreateHaPairsConfirmData)confirmDataList.get(0);
		if(null == confirmData){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			throw err.createException();
		}
		return ret;
	}
	

	/**
	 * 確認データに保持している取得済みデータをキャッシュに戻してから、データモデルを作成します。
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException{

		List<?> confirmDataList = getCache( SJctrCreateHaPairsConfirmData.class);
		// No null or size check is made here, so this relies on checkStartData having passed.
		SJctrCreateHaPairsConfirmData confirmData = (SJctrCreateHaPairsConfirmData)confirmDataList.get(0);
		// The saved lookup results go back into the proxy cache before super.makeDataObjectModel
		// runs, so the table columns can read them from the cache; done later, the columns would
		// see stale or missing data.
		getProxy().getCacheMap().putAll( confirmData.getNeedDataMap() );
		SJctrHaUtility.setOldTaskNothingData(this);
		
		super.makeDataObjectModel(keyList);
	}
	
	/**
	 * データモデルの構成チェックを行います。
	 * @return 構成に問題なければtrue
	 */
	@Override
	public boolean checkConstructData(){
			
		// Binds the pair list to the table; the instanceof check skips the binding if a different
		// table model is stored under KEY_TABLE.
		SJctrCreateHaPairsConfirmData confirmData = (SJctrCreateHaPairsConfirmData)getProxy().getCache( SJctrCreateHaPairsConfirmData.class ).get(0);
		SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		if(confirmTable instanceof SJctrCreateHaPairsSelectedTableModel ){
			( (SJctrCreateHaPairsSelectedTableModel) confirmTable ).setBasicDataList( confirmData.getPairsInfo() );
		}
		
		return true;
	}
	
	/**
	 * 確認データをクラス名をキーにしたマップで返します。
	 * @return 確認データのマップ
	 */	
	@Override
	public Map<String, List<?>> getConfirmData(){
		// A new map is built on each call, holding only the confirmation list under the class's
		// fully qualified name.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache( SJctrCreateHaPairsConfirmData.class );
		retMap.put(SJctrCreateHaPairsConfirmData.class.getName(), confirmDataList);
		return retMap; 
	}
	
	/**
	 * 実行結果のエラー情報から、エラー表示用のテーブルデータモデルを作成します。
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException{
		// The table is fed directly from the saved map, not from the proxy cache, so the error
		// rows show the same lookup data that was confirmed.
		SJctrCreateHaPairsConfirmData confirmData = (SJctrCreateHaPairsConfirmData)getProxy().getCache( SJctrCreateHaPairsConfirmData.class ).get(0);				
		
		SJctrCreateHaPairsSelectedTableModel confirmTable = ( (SJctrCreateHaPairsSelectedTableModel) getDataObjectModel(KEY_TABLE) );
		confirmTable.setBasicData(SJmoGetLdevDetail.class, confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class, confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetPortDetail.class, confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetPortLunInfo.class, confirmData.getNeedDataMap().get(SJmoGetPortLunInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetPortHostGroupInfo.class, confirmData.getNeedDataMap().get(SJmoGetPortHostGroupInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetHUVMVirtualDkc.class, confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualDkc.class.getName()));
		confirmTable.setBasicData(SJmoGetHUVMVirtualLdev.class, confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualLdev.class.getName()));
		confirmTable.setBasicData(SJmoGetPortIscsiTargetInfo.class, confirmData.getNeedDataMap().get(SJmoGetPortIscsiTargetInfo.class.getName()));
		
		confirmTable.setBasicDataList( confirmData.getPairsInfo() );
		// Rows are built here, before the error table below wraps this table.
		confirmTable.makeDataModel();
		
		// result.get(0) is cast unchecked to a list of error lists; only the first inner list is
		// read, and a missing or differently typed entry throws at run time.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);

		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getPairsInfo();
		for(SJctrRcOperationError error : errorList){
			// The error index is a position in the pair list: index 2 maps to the third pair. An
			// index out of range throws.
			SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo)rowDataList.get(error.getIndex());
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
			errColumnList.add(errColumn);
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under KEY_TABLE, and the confirmation
		// table goes into initialize as its base.
		addDataObjectModel(KEY_TABLE, errTable);
		// The comparator sets the order of the error rows.
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}	

}
