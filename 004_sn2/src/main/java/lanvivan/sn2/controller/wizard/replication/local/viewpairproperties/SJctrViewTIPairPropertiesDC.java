/*
 * Backs a properties view of TI pairs listed by primary volume (PVOL), with one page per selected
 * PVOL or PVOL/MU entry. checkStartData reads the launch list from the cache into
 * selectPVolMuList. checkConstructData takes the cached pair-volume manager, snapshot pair list
 * and PVOL status (the last two requested in getModelDirect) and checks the combined pair count.
 * initProperties then fetches the pairs over RMI, groups them by PVOL key and fills the summary
 * list and the per-page lists. The three must run in that order, because each reads fields the
 * step before sets.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTIPVolSnapshotGroupInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrViewTIPairPropertiesDC extends SJctrViewPairPropertiesDC {

	/**
	 * Launch entries, sorted once read. An MU of -1 marks an entry launched by PVOL only: all
	 * pairs of that PVOL are shown and the first one becomes the summary pair.
	 */
	private List<SJmoTiPvolMu> selectPVolMuList = Collections.emptyList();
	
	/** key:PVOL LDEV Index value:TI Pair List */
	private Map<Integer, List<SJmoLocalReplicationPairVolInfo>> tiPairInfoListMap = Collections.emptyMap();
	
	protected SJmoSnapshotSetInfoMgr ssGrpMgr = null;
	/**
	 * Both fields are set by checkConstructData from the first cached element and read inside
	 * createTIPairList, so that check has to run before initProperties.
	 */
	protected SJmoTiSnapshotPairList tiSSPairList = null;
	protected SJmoTiPvolStatus tiPVolStatus = null;
	
	/** 選択可能なPVOL数の上限 */
	private final int MAX_SELECT_PVOL_NUM = 32;
	
	/**
	 * Orders the RMI pair array before grouping, which fixes the order in which each PVOL's pairs
	 * are appended to its list.
	 */
	private SJctrTiPvolMuComparator PVOLMU_CMP = new SJctrTiPvolMuComparator();
	
	public SJctrViewTIPairPropertiesDC() throws SJcException {
	}

	/**
	 * The loop ends only through its break statements. If a PVOL list is cached it wins, and each
	 * PVOL becomes an entry with MU -1. Otherwise the PVOL_MU list is copied as given.
	 */
	@Override
	/**
	 * 起動パラメータのチェック
	 * <p>
	 * 以下の起動時パラメータのチェックを行う。
	 * <li>起動時パラメータとして、PVOLまたはPVOL_MUのリストがキャッシュに存在するかどうか</li>
	 * </p>
	 * @return チェックに問題がなければtrue
	 */
	public boolean checkStartData() {
		while(true){
			//起動パラメータのPVOL取得
			List<?> getPVolList = (List<?>) getCache("KEY_SELECTED_PVOL");
			if(getPVolList != null){
				
				if(getPVolList.isEmpty()){
					//空のPVOLリストは無効
					SJctrCreateTIPairUtility.createError(107001);
				}

				//PVOLリストの作成
				selectPVolMuList = new ArrayList<SJmoTiPvolMu>(getPVolList.size());
				for(Object pVol : getPVolList){
					//起動パラメータのエラー
					if(!(pVol instanceof SJmoLdevIndex)){
						SJctrCreateTIPairUtility.createError(107001);
					}
					SJmoLdevIndex pVolLdevIndex = (SJmoLdevIndex) pVol;
					
					//MUのないTI PVOLを作成
					SJmoTiPvolMu tiPVolMu = SJctrCreateTIPairUtility.createTiPVolMuInfo(
							pVolLdevIndex.getSLdkc(), pVolLdevIndex.getSCu(),
							pVolLdevIndex.getSLdev(), (short) -1);
					selectPVolMuList.add(tiPVolMu);
				}
				break;
			}
			
			//起動パラメータのPVOL_MU取得
			List<?> getPVolMuList = (List<?>) getCache("KEY_SELECTED_PVOL_MU");
			if(getPVolMuList == null){
				//起動パラメータのエラー
				SJctrCreateTIPairUtility.createError(107001);
				continue;
			}else{
				
				if(getPVolMuList.isEmpty()){
					//起動パラメータのエラー
					SJctrCreateTIPairUtility.createError(107001);
				}
				
				for(Object pVolMu : getPVolMuList){
					if(!(pVolMu instanceof SJmoTiPvolMu)){
						//起動パラメータのエラー
						SJctrCreateTIPairUtility.createError(107001);
					}
					
					SJmoLdevIndex tiPvolMU = (SJmoLdevIndex) pVolMu;
					SJctrReplicationUtility.getLdevIndexKey(tiPvolMU);
				}
				
				//PVOL_MUリストの作成
				selectPVolMuList = new ArrayList<SJmoTiPvolMu>((List<SJmoTiPvolMu>) getPVolMuList);
				break;
			}
		}
		
		// Uses SJmoTiPvolMu's natural ordering, so page i later shows the i-th entry in that order
		// rather than in launch order.
		Collections.sort(selectPVolMuList);
		return true;
	}
	
	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		
		// ローカルレプリケーションペアボリューム情報管理キャッシュ取得
		List<?> pairVolMgrList = (List<?>) getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (pairVolMgrList == null || pairVolMgrList.size() == 0) {
			SJctrCreateTIPairUtility.createError(107002);
		}
		// pairVolMgr is an inherited field, taken from the first element of the cached list.
		pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr) pairVolMgrList.get(0);
		
		//TI SnapshotSetGroup情報取得
		@SuppressWarnings("unchecked")
		List<SJmoTiSnapshotPairList> tiSSPairInfoList = 
			(List<SJmoTiSnapshotPairList>) getCache(SJmoGetTiSnapshotPairList.class);
	
		if(tiSSPairInfoList == null || tiSSPairInfoList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiSnapshotPairList is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		tiSSPairList = tiSSPairInfoList.get(0);
		
		//TI Pool情報取得
		@SuppressWarnings("unchecked")
		List<SJmoTiPvolStatus> tiPVolStatusList = 
			(List<SJmoTiPvolStatus>) getCache(SJmoGetTiPvolStatus.class);
	
		if(tiPVolStatusList == null || tiPVolStatusList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		tiPVolStatus = tiPVolStatusList.get(0);
		
		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();
		
		//最大Pair登録数のチェック
		Set<Integer> pVolSet = new HashSet<Integer>(selectPVolMuList.size());
		int pairNum = 0;
		for(SJmoTiPvolMu pVolMu : selectPVolMuList){
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolMu);
			
			//PVOLの重複チェック
			if(!pVolSet.add(ldevIndexKey)){
				continue;
			}
			
			//PVOLのペア数を取得
			int index = Arrays.binarySearch(tiPVolArray, pVolMu);
			if(index < 0){
				SJctrLogUty.warn(
						getClass().getSimpleName(), "checkConstructData",
						"SJmoTiPvolStatus is not Find. LDEV: " + pVolMu.toString());
				SJctrCreateTIPairUtility.createError(107002);
			}
			
			SJmoTiPvolInfo tiPVolInfo = tiPVolArray[index];
			pairNum += tiPVolInfo.getPairnum();
		}
		
		//最大ペア数のチェック
		if(pairNum > 32768){
			SJctrCreateTIPairUtility.createError(205159);
		}
		
		return ret;
	}
	
	@Override
	protected void initProperties() {
		//TI PairList情報作成
		tiPairInfoListMap = getTiPairMap();
		
		//起動パラメータに存在するMUが存在するか
		for(SJmoTiPvolMu pVolMu : selectPVolMuList){
			// Each selected PVOL must have at least one pair in the fetched map. An entry with a
			// specific MU must also match a pair of that MU, else createError 106117 is called. A
			// PVOL whose pool lookup failed gets an empty list from createTIPairList, so it also
			// reaches that call.
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolMu);
			List<SJmoLocalReplicationPairVolInfo> pairList = tiPairInfoListMap.get(ldevIndexKey);
			
			//PVOLのペアが存在しない場合
			if(pairList == null || pairList.isEmpty()){
				SJctrCreateTIPairUtility.createError(106117);
			}
			short mu = pVolMu.getMu();
			if(mu != -1){
				boolean find = false;
				for(SJmoLocalReplicationPairVolInfo pairInfo : pairList){
					if(pairInfo.getSMuNum() == mu){
						find = true;
						break;
					}
				}
				if(!find){
					//指定されたMUのペアが存在しない場合
					SJctrCreateTIPairUtility.createError(106117);
				}
			}
			
		}
		
		// 画面表示対象ページの初期化
		dispPageIndex = 0;

		// 総ページ数を設定
		tortalPageNum = selectPVolMuList.size();

		// 選択中のペアリスト(左側テーブル表示サマリーペアリスト)
		selectPairSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(tortalPageNum);

		// 選択中のペアリスト(右側テーブル表示ペアリスト)
		relationPairsMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>(tortalPageNum);

		// ペア情報を取得
		@SuppressWarnings("unused")
		int pairNum = 0;
		// Builds one page per selected entry. Two entries for the same PVOL get the same list
		// object from tiPairInfoListMap, and pairNum only totals sizes and is not read afterwards.
		for (int pageIndex = 0; pageIndex < tortalPageNum; pageIndex++) {
			
			List<SJmoLocalReplicationPairVolInfo> dispPairList = getDispPairList(pageIndex);
			SJmoLocalReplicationPairVolInfo dispPair = getSummaryPair(pageIndex, dispPairList);
			
			selectPairSVolList.add(dispPair);
			relationPairsMap.put(pageIndex, dispPairList);
			
			// 取得したペア数をカウントアップ
			pairNum += dispPairList.size();
		}

		// データモデルを参照状態にする
		refDataModel();
	}
	
	
	/**
	 * A page index past the end of the selection yields the shared immutable empty list. A PVOL
	 * absent from the map yields a new empty ArrayList instead.
	 */
	private List<SJmoLocalReplicationPairVolInfo> getDispPairList(int pageIndex){
		List<SJmoLocalReplicationPairVolInfo> retList = Collections.emptyList();
		
		SJmoLdevIndex ldevIndex = null;
		if(!selectPVolMuList.isEmpty() && selectPVolMuList.size() >= pageIndex + 1){
			ldevIndex = selectPVolMuList.get(pageIndex);
		}
		
		if(ldevIndex != null){
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldevIndex);
			retList = tiPairInfoListMap.get(ldevIndexKey);
			if(retList == null){
				retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
			}
		}
		
		return retList;
	}
	
	
	/**
	 * With MU -1 the summary is the first pair of the list, which is first in PVOLMU_CMP order.
	 * With a specific MU it is the first pair carrying that MU. The result is null when nothing
	 * matches or when pageIndex lies outside the selection.
	 */
	private SJmoLocalReplicationPairVolInfo getSummaryPair(
			int pageIndex, List<SJmoLocalReplicationPairVolInfo> pairList){
		SJmoLocalReplicationPairVolInfo ret = null;
		
		if(!selectPVolMuList.isEmpty() && selectPVolMuList.size() >= pageIndex + 1){
			SJmoTiPvolMu pVolMu = selectPVolMuList.get(pageIndex);
			short mu = pVolMu.getMu();
			if(mu != -1){
				
				for(SJmoLocalReplicationPairVolInfo pairInfo : pairList){
					if(mu == pairInfo.getSMuNum()){
						ret = pairInfo;
						break;
					}
				}
				
			}else{
				ret = pairList.get(0);
			}
		}
		
		return ret;
	}
	
	
	/**
	 * TI Pair情報取得
	 * @return key:PVOL LDEV Index value:TI Pair List
	 */
	private Map<Integer, List<SJmoLocalReplicationPairVolInfo>> getTiPairMap(){
		//ペア情報取得
		SJctrGetDirectWrapper directWrapper = createGetInputDirect(selectPVolMuList);
		MRCFgetTiPairInfo[] tiPairInfoArray = null;
		
		// Any exception while reading the reply, including a cast to an unexpected type or a
		// missing first element, leads to createError with 207007. tiPairInfoArray then stays
		// null, and createTIPairList turns that into an empty map.
		try {
			SJmoThroughRmiData getInfo = (SJmoThroughRmiData) getModelData(directWrapper).get(0); 
			MRCFgetTiPvolPairInfo_OUT outPut = (MRCFgetTiPvolPairInfo_OUT) getInfo.getObjRmi();
			MRCFgetTiPairList tiPairInfoList = outPut.getDataInf();
			tiPairInfoArray = tiPairInfoList.getTiPairInfo();
		} catch (Exception exp) {
			SJctrCreateTIPairUtility.createError(207007);
		}
	
		//PairInfo作成
		return createTIPairList(tiPairInfoArray);
	}
	
	/**
	 * GetParameter作成<br>
	 * 選択中のペア情報を取得するための、RMICMD実行に
	 * 必要なパラメータの作成
	 * 
	 * @param pVolList TI PVOL
	 * @return 取得情報
	 */
	private SJctrGetDirectWrapper createGetInputDirect(List<? extends SJmoLdevIndex> pVolList) {
		//取得情報セット
		MRCFgetTiPvolPairParam param = new MRCFgetTiPvolPairParam();
		
		List<RJiLDEVIndex> getLdevList = new ArrayList<RJiLDEVIndex>(pVolList.size());
		Set<Integer> ldevSet = new HashSet<Integer>(pVolList.size());
		
		for(SJmoLdevIndex pVolIndex : pVolList){
			
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
			// Entries are de-duplicated by LDEV key, so a PVOL selected with several MUs is
			// requested once. For example, (A, MU 0), (A, MU 3) and (B, -1) produce a request for
			// two PVOLs with pvolNum 2.
			if(!ldevSet.add(ldevIndexKey)){
				continue;
			}
			
			//取得LDEVは1つ
			RJiLDEVIndex getLdev = new RJiLDEVIndex();
			getLdev.setLDEVIndex(
				pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev());
			getLdevList.add(getLdev);
		}
		
		//取得LDEV数
		int getNum = getLdevList.size();
		// The count equals the length of the array set just below, since both come from the same
		// de-duplicated list.
		param.setPvolNum(getNum);
		
		//取得LDEVの設定
		RJiLDEVIndex[] getLdevArray = new RJiLDEVIndex[getLdevList.size()];
		getLdevArray = getLdevList.toArray(getLdevArray);
		param.setPvolList(getLdevArray);

		MRCFgetTiPvolPairInfo_IN input = new MRCFgetTiPvolPairInfo_IN();
		input.setTiPvolPairParam(param);
		
		//Mapのタイプ指定
		SJmoGetKind_IF kind = new SJctrGetMRCFgetTiPvolPairParam(input);
		SJmoGetRange_IF range = null;
		
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// The request carries no range and an empty filter list; everything needed for the fetch
		// sits in the kind object wrapping the input.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);

		return wrapper;
	}
	
	private Map<Integer, List<SJmoLocalReplicationPairVolInfo>> createTIPairList(
			MRCFgetTiPairInfo[] tiPairInfoArray){
		// A null array, as left by a failed fetch, gives an empty mutable map.
		if(tiPairInfoArray == null){
			return new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();
		}
		//PVOL_MU順にソート
		Arrays.sort(tiPairInfoArray, PVOLMU_CMP);
		
		//SnapShotPairを格納
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> retMap = 
			new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>(tiPairInfoArray.length);
		
		// Built once per call from the fields checkConstructData set, and then searched for every
		// pair in the loop.
		List<SJctrTIPVolSnapshotGroupInfo> tiPVolMuSSGrpInfo = SJctrTIPVolSnapshotGroupInfo.createData(tiSSPairList);
		SJmoTiPvolInfo[] tiPVolInfoArray = tiPVolStatus.getTiPvolInfo();
		
		//PVOL-MUは検索用
		SJmoTiPvolMu pVolMu = SJctrCreateTIPairUtility.createTiPVolMuInfo();
		
		// pVolMu, searchLdev and pVolIndex are single scratch objects. They are overwritten on
		// every pass and serve as search keys inside this loop.
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		
		//PVOLは共用
		Map<Integer, SJmoLdevIndex> pVolLdevMap = new HashMap<Integer, SJmoLdevIndex>(tiPairInfoArray.length);
		// Caches the pool per PVOL key, so only a PVOL's first resolvable pair runs the binary
		// search. A failed lookup is not cached, so it is repeated for each later pair of that
		// PVOL, and each of those pairs is skipped.
		Map<Integer, Integer> pVolPoolMap = new HashMap<Integer, Integer>(tiPairInfoArray.length);
		
		SJmoLdevIndex pVolIndex = new SJmoLdevIndex();
		
		int pVolIndexKey = 0;
		for(MRCFgetTiPairInfo tiPairInfo : tiPairInfoArray){
			
			RJiLDEVIndex rmiPVolIndex = tiPairInfo.getPvol();
			pVolIndex.setLdevIndex(
					rmiPVolIndex.getSLDKC(), rmiPVolIndex.getSCU(), rmiPVolIndex.getSLDEV());
			pVolIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
			
			List<SJmoLocalReplicationPairVolInfo> pairList = retMap.get(pVolIndexKey);
			// The list is created before the pool check, so a PVOL whose pairs are all skipped
			// still appears in the map with an empty list.
			if(pairList == null){
				pairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(1024);
				retMap.put(pVolIndexKey, pairList);
			}
			
			//PairInfoを作成
			short muNum = tiPairInfo.getMu();
			
			//検索用PVOL-MUを設定
			short ldkc = pVolIndex.getSLdkc();
			short cu = pVolIndex.getSCu();
			short ldev = pVolIndex.getSLdev();
			
			pVolMu.setLdevIndex(ldkc, cu, ldev);
			pVolMu.setMu(muNum);
			
			//PVOLの使用しているTI Poolを取得
			int poolId = -1;
			Integer poolIdValue = pVolPoolMap.get(pVolIndexKey);
			if(poolIdValue != null){
				poolId = poolIdValue;
			}else{
				// The search key is pVolMu with its MU already set. A result of -1 drops this pair
				// from the list.
				poolId = getUsedPoolId(pVolMu, tiPVolInfoArray);
				//Poolが見つからないペアは除外
				if(poolId == -1){
					continue;
				}
				
				pVolPoolMap.put(pVolIndexKey, poolId);
			}
			
			SJmoLocalReplicationPairVolInfo pairInfo = 
				new SJmoLocalReplicationPairVolInfo((byte) 2);
			
			pairInfo.setIPairVolPos(8388608);
			
			//PVOLからSVOLの指標
			if((tiPairInfo.getVolflg() & 2L) == 0L){
				RJiLDEVIndex rmiSVolIndex = tiPairInfo.getSvol();
				pairInfo.setLdevIndex(
						rmiSVolIndex.getSLDKC(), rmiSVolIndex.getSCU(), rmiSVolIndex.getSLDEV());
			}else{
				//無効のSVOL参照
				SJctrCreatePairUtility.setInvalidIndex(pairInfo);
			}
			
			//PVOLのLdevIndex
			searchLdev.setLdevIndex(ldkc, cu, ldev);
			
			// Each PVOL gets one SJmoLdevIndex that all its pairs share. A fresh object is needed
			// because searchLdev and pVolIndex are rewritten on the next pass and would otherwise
			// change under pairs already stored.
			SJmoLdevIndex pVolLdev = pVolLdevMap.get(searchLdev.getIndex());
			if(pVolLdev == null){
				pVolLdev = new SJmoLdevIndex();
				pVolLdev.setLdevIndex(ldkc, cu, ldev);
				pVolLdevMap.put(pVolLdev.getIndex(), pVolLdev);
			}

			ArrayList<SJmoLdevIndex> alPVolIndex = new ArrayList<SJmoLdevIndex>();
			alPVolIndex.add(pVolLdev);
			pairInfo.setAlPVolIndex(alPVolIndex);
			
			//ペアステータス
			short pairStatus = SJctrReplicationUtility.changeTIPairStatus(tiPairInfo);
			pairInfo.setSPairStatus(pairStatus);
			
			//スナップショット日付
			Date ssDate = tiPairInfo.getSnapshotDate();
			pairInfo.setSnapShotDate(ssDate);
			
			//MU
			pairInfo.setSMuNum(muNum);
			
			//CTG
			short ctgId = tiPairInfo.getCtgid();
			pairInfo.setSCtgId(ctgId);
			
			// Every stored pair of one PVOL gets the pool cached for that PVOL key, whichever MU
			// it has.
			pairInfo.setISVolPoolId(poolId);
			
			int ssGrpId = -1;
			// A pair whose PVOL/MU has no SnapshotSet group entry gets id -1.
			SJctrTIPVolSnapshotGroupInfo pVolMuSSGrpInfo = getPVolMuSSGrpInfo(pVolMu, tiPVolMuSSGrpInfo);
			
			if(pVolMuSSGrpInfo != null){
				SJmoTiSnapshotPair ssGrpPairInfo = pVolMuSSGrpInfo.getTiSSPairInfo();
				ssGrpId = (int) ssGrpPairInfo.getSnapshotID();
			}
			pairInfo.setISnapshotSetId(ssGrpId);
			
			//データの鮮度情報
			short writeHist = tiPairInfo.getWriteHist();
			pairInfo.setSWriteHist(writeHist);
			
			pairInfo.setSHideMode((short) 0); //TI Pairはハイドなし
			
			pairList.add(pairInfo);
		}
		
		return retMap;
	}

	private SJctrTIPVolSnapshotGroupInfo getPVolMuSSGrpInfo(
			SJmoTiPvolMu pVolMu , List<SJctrTIPVolSnapshotGroupInfo> tiPVolMuSSGrpInfo){
		
		SJctrTIPVolSnapshotGroupInfo ret = null;
		
		// Collections.binarySearch needs the list sorted in an order that matches comparing its
		// elements with an SJmoTiPvolMu. A negative index is logged, and null is returned.
		int searchIndex = Collections.binarySearch(tiPVolMuSSGrpInfo, pVolMu);
		if(searchIndex < 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "getPVolMuSSGrpInfo",
					"TI Pair notFound . PVOL:" + pVolMu.toString());
		}else{
			ret = tiPVolMuSSGrpInfo.get(searchIndex);
		}
		
		return ret;
	}
	
	/**
	 * 使用しているTI Pool IDの取得
	 * @param pVol PVOL Index
	 * @param tiPVolInfoArray TI PVOL情報
	 * @return 使用しているTI Pool ID
	 */
	private int getUsedPoolId(
			SJmoLdevIndex pVol, SJmoTiPvolInfo[] tiPVolInfoArray){
		
		int poolId = -1;
		
		// Returns -1 when the PVOL has no entry in the status array, which createTIPairList treats
		// as a pair to skip. The array is likewise assumed to be sorted for the binary search.
		int searchIndex = Arrays.binarySearch(tiPVolInfoArray, pVol);
		if(searchIndex < 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "createAvailablePairList",
					"PVOL LUPath notFound. PVOL" + pVol.getIndexKey());
		}else{
			SJmoTiPvolInfo tiPVolInfo = tiPVolInfoArray[searchIndex];
			poolId = tiPVolInfo.getPoolid();
		}
		
		return poolId;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the snapshot pair list and TI PVOL status requests to the parent's set. These are
		// the same kind classes that checkConstructData passes to getCache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		//TI Pair情報
		SJmoGetKind_IF kind = new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF range = null;
		
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//TI Pool情報
		SJmoGetKind_IF tiPvolKind = new SJmoGetTiPvolStatus();
		SJmoGetRange_IF tiPvolRange = null;
		
		ArrayList<SJmoSearchTerm_IF> tiPvolFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect tiPvolDirect = new SJmoGetDirect(tiPvolKind, tiPvolRange, tiPvolFilterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(tiPvolDirect);
		set.add(wrapper);
		
		return set;
	}
	
	/**
	 * TI PVOLウィンドウからの起動
	 * <p>
	 * TI PVOLウィンドウからTIペアプロパティの起動をする。
	 * 以下の情報をKey:"KEY_SELECTED_PVOL"タイプ:Listとしてパラメータをセットする。
	 * <li>PVOL</li>
	 * </p>
	 * @param dc SJctrDataController
	 * @param pVolList TI PVOL(SJmoLdevIndex)
	 */
	public static void makeTIPairPropertiesAtTIPVol(SJctrDataController dc, List<SJmoLdevIndex> pVolList){
		
		//起動パラメータの作成
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		
		//起動パラメータのセット
		param.put("KEY_SELECTED_PVOL", pVolList);
		
		// Both launchers end in makeDialog. The key string each one puts in param is one of the
		// two keys that checkStartData looks up, and it decides which branch that method takes.
		makeDialog(dc, param);
	}
	
	/**
	 * TI PVOL MUウィンドウからの起動
	 * <p>
	 * TI PVOL MUウィンドウからTIペアプロパティの起動をする。
	 * 以下の情報をKey:"KEY_SELECTED_PVOL_MU"タイプ:Listとしてパラメータをセットする。
	 * <li>PVOL MU</li>
	 * </p>
	 * @param dc SJctrDataController
	 * @param tiPVolMuList TI PVOL MU(SJmoTiPvolMu)
	 */
	public static void makeTIPairPropertiesAtPVolMu(SJctrDataController dc, List<SJmoTiPvolMu> tiPVolMuList){
		
		//起動パラメータの作成
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		
		//起動パラメータのセット
		param.put("KEY_SELECTED_PVOL_MU", tiPVolMuList);
		
		makeDialog(dc, param);
	}
	
	/**
	 * TI Pairプロパティの起動
	 */
	private static void makeDialog(SJctrDataController dc, Map<String, List<?>> param){
		//TIペアプロパティの起動
		SJctrRelatedDispDataObject wizardRelated =
			dc.createDialog(SJctrViewTIPairPropertiesDC.class, param);
	
		//画面に反映
		dc.addUpdateDisp(wizardRelated);
	}
}
