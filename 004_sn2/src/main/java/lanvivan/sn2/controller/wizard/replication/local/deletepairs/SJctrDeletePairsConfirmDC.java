/*
 * Drives the confirmation page of the pair-deletion wizard and keeps one table model under a
 * single key. Its state comes from the first cached confirm data entry. checkStartData rejects a
 * missing or empty entry. makeDataObjectModel copies that entry's need-data map into the proxy
 * cache before the base build, and checkConstructData sorts the pairs and gives them to the table.
 * After the apply, getConfirmWithStatus refills the table with the need-data lists and matches
 * each reported error to a pair. It then replaces the model under the same key with an error table
 * built around it.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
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

public class SJctrDeletePairsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17870995;
	/**
	 * The confirm table is stored under this key, and getConfirmWithStatus later puts the error
	 * table that replaces it under the same key.
	 */
	private static final String KEY_TABLE_SELECTED_PAIRS = "COM_TABLE";
	
	public SJctrDeletePairsConfirmDC() throws SJcException {
		super(DISP_ID);
		
		initDataModel();
	}
	
	private void initDataModel() {
		SJctrDeletePairsConfirmTableModel tableModel = new SJctrDeletePairsConfirmTableModel();
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECTED_PAIRS, tableModel);
	}
	
	/**
	 * Only the first cached entry is checked. A null list, an empty list and a null first entry
	 * are each logged and each throw the error built from 209, 22 and 107001, so the method either
	 * returns true or throws.
	 */
	@Override
	public boolean checkStartData() {
		//キャッシュの取得及び設定.
		boolean ret = true;
		SJctrDeletePairsConfirmData confirmData = new SJctrDeletePairsConfirmData();
		List<?> confirmDataList = getCache(SJctrDeletePairsConfirmData.class);
		SJctrError err = null;
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		confirmData = (SJctrDeletePairsConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		return ret;
	}
	
	/**MODEL生成
	 * 
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		//キャッシュを取得
		List<?> confirmDataList = getCache(SJctrDeletePairsConfirmData.class);
		// No null or size check is done here, so the cached list must already hold a non-null
		// first entry, as checkStartData requires.
		SJctrDeletePairsConfirmData confirmData = (SJctrDeletePairsConfirmData)confirmDataList.get(0);
		//NeedDataをキャッシュに保持.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		// The need-data entries are put into the proxy cache before the base class builds the
		// models, so they are already present in the cache during that build.
		super.makeDataObjectModel(keyList);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		boolean rtn = true;
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_PAIRS);
		// The cached pair list is sorted in place with the pair comparator and then given to the
		// table, so the rows appear in that order; a model of any other type is left untouched.
		if (tableDataModel instanceof SJctrDeletePairsConfirmTableModel) {
			SJctrDeletePairsConfirmData confirmData = ((List<SJctrDeletePairsConfirmData>)getProxy().getCache(SJctrDeletePairsConfirmData.class)).get(0);
			Collections.sort(confirmData.getPairsInfo(), new SJctrLocalPairInfoComparator());
			((SJctrDeletePairsConfirmTableModel)tableDataModel).setBasicDataList(confirmData.getPairsInfo());
		}
		return rtn;
	}
	
	@Override
	public Map<String,List<?>> getConfirmData() {
		Map<String,List<?>> rtnMap = new HashMap<String,List<?>>();
		List<?> confirmData = getCache(SJctrDeletePairsConfirmData.class);
		rtnMap.put(SJctrDeletePairsConfirmData.class.getName(), confirmData);
		return rtnMap;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		//キャッシュを取得
		SJctrDeletePairsConfirmData confirmData = ((List<SJctrDeletePairsConfirmData>)getProxy().getCache(SJctrDeletePairsConfirmData.class)).get(0);
		
		//利用するモジュール
		// SJctrDeletePairsConfirmTableModel
		// SJctrErrorTableModel
		//１．SJctrDeletePairsConfirmTableModel生成
		SJctrDeletePairsConfirmTableModel confirmTableDataModel = (SJctrDeletePairsConfirmTableModel)getDataObjectModel(KEY_TABLE_SELECTED_PAIRS);
		// Each need-data list is looked up under the fully qualified name of its class; a name
		// with no entry passes null to setBasicData.
		confirmTableDataModel.setBasicDataList(confirmData.getPairsInfo());
		confirmTableDataModel.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class,(List
				<SJmoGetLocalReplicationPairVolInfoMgr>)confirmData.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevDetail.class,(List<SJmoGetLdevDetail>)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevNicknameInfo.class,(List<SJmoGetLdevNicknameInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetPoolNameInfo.class,(List<SJmoGetPoolNameInfo>)confirmData.getNeedDataMap().get(SJmoGetPoolNameInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetClprInfo.class,(List<SJmoGetClprInfo>)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevLuseInfo.class,(List<SJmoGetLdevLuseInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetPoolDetail.class,(List<SJmoGetPoolDetail>)confirmData.getNeedDataMap().get(SJmoGetPoolDetail.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetSnapshotSetInfoMgr.class,(List
				<SJmoGetSnapshotSetInfoMgr>)confirmData.getNeedDataMap().get(SJmoGetSnapshotSetInfoMgr.class.getName()));
		confirmTableDataModel.makeDataModel();
		
		//２．エラーテーブルのデータを生成
		List<List<SJctrLReplicaOperationError>> tmpList = (List<List<SJctrLReplicaOperationError>>)result.get(0);
		// The status result is read as a list of error lists, and only the first inner list is
		// used.
		List<SJctrLReplicaOperationError> errList = tmpList.get(0); 
		List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errList.size());
		List<?> rowDataList = confirmData.getPairsInfo();
		// This natural-order sort replaces, on the same cached list, the comparator order set in
		// checkConstructData; binarySearch below gives correct answers only on a list sorted this
		// way.
		Collections.sort((List)rowDataList);	// SVOLでの二分探索用にソートする
		for (SJctrLReplicaOperationError error : errList) {
			SJmoLdevIndex pvolIndex = error.getPvolIndex();
			short muNum = error.getMuNum();
			
			// エラーとなったペアのPVOL,MUNからペア情報を検索
			SJmoLocalReplicationPairVolInfo pairInfo = SJctrTiReplicationUtility.searchLocalReplicationPairVolInfo((List)rowDataList,pvolIndex,muNum);

			// PVOL,MUNから検索できない場合、SVOLから検索
			if( pairInfo == null ){
				SJmoLdevIndex svolIndex = error.getSvolIndex();
				// A negative index means no pair matches this SVOL either.
				int index = Collections.binarySearch((List)rowDataList,svolIndex);
				if( 0 <= index ){
					pairInfo = (SJmoLocalReplicationPairVolInfo)rowDataList.get(index);
				}
			}
			
			// An error whose pair is found neither by PVOL and MU nor by SVOL is left out of the
			// error table.
			if(pairInfo != null){
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo,error);
				errColumnDataList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// After this call, lookups of this key return the error table instead of the confirm
		// model; it is initialized with the filled confirm model, the matched errors and the error
		// comparator.
		addDataObjectModel(KEY_TABLE_SELECTED_PAIRS,errTable);
		errTable.initialize(confirmTableDataModel,errColumnDataList,new SJctrLocalPairErrorColumnDataComparator());
		
		return;
	}
	
}
