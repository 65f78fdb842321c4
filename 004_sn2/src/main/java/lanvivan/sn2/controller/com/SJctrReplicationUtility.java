package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Static helpers for local replication screens that read model data from the controller cache and
 * turn missing data into an SJcException. Most cache failures are raised as error (209, 22,
 * 107001), which convLReplicaLogicalErr later recognises and replaces.
 */
public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	public SJctrReplicationUtility(SJmoDataChange dc,SJcGuidanceHandleInterface ghi,SJcMessageHandleInterface mhi){
		super(dc,ghi,mhi);
	}

	/**
	 * A wizard controller keeps its own cache, so it is read directly. Any other controller is
	 * read through its proxy. The caller casts the result to the list type that matches the key
	 * class.
	 */
	private static List<?> getCache(SJctrDataController dc,Class<?> key){
		if(dc instanceof SJctrWizardDataController){
			return ((SJctrWizardDataController)dc).getCache(key);
		}else{
			return dc.getProxy().getCache(key);
		}
	}

    /**
     * ローカルレプリケーションペアボリューム取得
     * @param dc データコントローラ
     * @return SJmoLocalReplicationPairVolInfoMgr ローカルレプリケーションペアボリューム
     * @exception SJcException 取得したローカルレプリケーションペアボリュームが存在しない場合の例外
     */
    public static SJmoLocalReplicationPairVolInfoMgr getSJmoLocalReplicationPairVolInfoMgr(SJctrDataController dc) {
    	// The first element of the cached list is the manager that is used. Null list, empty list
    	// and null first element all raise the same error (209, 22, 107001), with a different log
    	// line for each.
    	List<SJmoLocalReplicationPairVolInfoMgr> retInfoList = (List<SJmoLocalReplicationPairVolInfoMgr>)getCache(dc,SJmoGetLocalReplicationPairVolInfoMgr.class);
        if (null == retInfoList) {
            dc.getLogUty().putlog("getSJmoLocalReplicationPairVolInfoMgr","Information of Local Replication pair List is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == retInfoList.size()) {
            dc.getLogUty().putlog("getSJmoLocalReplicationPairVolInfoMgr","Size of Local Replication pair List size is zero.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        SJmoLocalReplicationPairVolInfoMgr retInfo = retInfoList.get(0);
        if (null == retInfo) {
            dc.getLogUty().putlog("getSJmoLocalReplicationPairVolInfoMgr","Information of Local Replication pairs is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return retInfo;
    }

    /**
     * ローカルレプリケーションCTGサマリ取得
     * @param dc データコントローラ
     * @return SJmoLocalReplicationConsistencyGroupSummary ローカルレプリケーションCTGサマリ
     * @exception SJcException 取得したローカルレプリケーションCTGサマリが存在しない場合の例外
     */
    public static SJmoLocalReplicationConsistencyGroupSummary getSJmoLocalReplicationConsistencyGroupSummary(SJctrDataController dc) {
		// Same three checks as the pair volume getter: null list, empty list, then null first
		// element. Only element 0 is returned.
		List<SJmoLocalReplicationConsistencyGroupSummary> retInfoList = (List<SJmoLocalReplicationConsistencyGroupSummary>)getCache(dc,SJmoGetLocalReplicationConsistencyGroupSummary.class);
        if (null == retInfoList) {
            dc.getLogUty().putlog("getSJmoLocalReplicationConsistencyGroupSummary","Information of Local Replication CTG Summary List is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == retInfoList.size()) {
            dc.getLogUty().putlog("getSJmoLocalReplicationConsistencyGroupSummary","Size of Local Replication CTG Summary List size is zero.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
		SJmoLocalReplicationConsistencyGroupSummary retInfo = retInfoList.get(0);
        if (null == retInfo) {
            dc.getLogUty().putlog("getSJmoLocalReplicationConsistencyGroupSummary","Information of Local Replication CTG Summary is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
		return retInfo;
	}


    /**
     * ローカルレプリケーションCTG取得
     * @param dc データコントローラ
     * @return SJmoLocalReplicationConsistencyGroupInfoMgr ローカルレプリケーションCTG
     * @exception SJcException 取得したローカルレプリケーションCTGが存在しない場合の例外
     */
    public static SJmoLocalReplicationConsistencyGroupInfoMgr getSJmoLocalReplicationConsistencyGroupInfoMgr(SJctrDataController dc) {
		// Same three checks as the pair volume getter. Only element 0 is returned.
		List<SJmoLocalReplicationConsistencyGroupInfoMgr> retInfoList = (List<SJmoLocalReplicationConsistencyGroupInfoMgr>)getCache(dc,SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
        if (null == retInfoList) {
            dc.getLogUty().putlog("getSJmoLocalReplicationConsistencyGroupInfoMgr","Information of Local Replication CTG List is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == retInfoList.size()) {
            dc.getLogUty().putlog("getSJmoLocalReplicationConsistencyGroupInfoMgr","Size of Local Replication CTG List size is zero.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
		SJmoLocalReplicationConsistencyGroupInfoMgr retInfo = retInfoList.get(0);
        if (null == retInfo) {
            dc.getLogUty().putlog("getSJmoLocalReplicationConsistencyGroupInfoMgr","Information of Local Replication CTG is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
		return retInfo;
	}

    /**
     * LDEV詳細情報取得
     * @param dc データコントローラ
     * @return List<SJmoLdevDetail> LDEV詳細情報
     * @exception SJcException 取得したLDEV詳細情報が存在しない場合の例外
     */
    public static List<SJmoLdevDetail> getSJmoLdevDetail(SJctrDataController dc) {
    	// Only a null list is rejected here. An empty list is returned as is, so callers must
    	// handle zero LDEVs.
    	List<SJmoLdevDetail> info = (List<SJmoLdevDetail>)getCache(dc, SJmoGetLdevDetail.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoLdevDetail", "Information of LDEVs is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * LDEVニックネーム情報取得
     * @param dc データコントローラ
     * @return List<SJmoLdevNicknameInfo> LDEVニックネーム情報
     * @exception SJcException 取得したLDEVニックネーム情報が存在しない場合の例外
     */
    public static List<SJmoLdevNicknameInfo> getSJmoLdevNicknameInfo(SJctrDataController dc) {
    	// Only null is rejected. An empty nickname list is passed through.
    	List<SJmoLdevNicknameInfo> info = (List<SJmoLdevNicknameInfo>)getCache(dc, SJmoGetLdevNicknameInfo.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoLdevNicknameInfo", "Information of LDEV nickname is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * プール名前情報取得
     * @param dc データコントローラ
     * @return List<SJmoPoolNameInfo> プール名前情報
     * @exception SJcException 取得したプール名前情報が存在しない場合の例外
     */
    public static List<SJmoPoolNameInfo> getSJmoPoolNameInfo(SJctrDataController dc) {
    	// Only null is rejected. An empty list is passed through.
    	List<SJmoPoolNameInfo> info = (List<SJmoPoolNameInfo>)getCache(dc, SJmoGetPoolNameInfo.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoPoolNameInfo", "Information of pool name info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * CLPR情報取得
     * @param dc データコントローラ
     * @return List<SJmoClprInfo> CLPR情報
     * @exception SJcException 取得したCLPR情報が存在しない場合の例外
     */
    public static List<SJmoClprInfo> getSJmoClprInfo(SJctrDataController dc) {
    	// Only null is rejected. An empty list is passed through.
    	List<SJmoClprInfo> info = (List<SJmoClprInfo>)getCache(dc, SJmoGetClprInfo.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoClprInfo", "Information of CLPR info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * LUSE情報取得
     * @param dc データコントローラ
     * @return List<SJmoLdevLuseInfo> LUSE情報
     * @exception SJcException 取得したLUSE情報が存在しない場合の例外
     */
    public static List<SJmoLdevLuseInfo> getSJmoLdevLuseInfo(SJctrDataController dc) {
    	// Only null is rejected. An empty list is passed through.
    	List<SJmoLdevLuseInfo> info = (List<SJmoLdevLuseInfo>)getCache(dc, SJmoGetLdevLuseInfo.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoLdevLuseInfo", "Information of LUSE info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * プール情報取得
     * @param dc データコントローラ
     * @return List<SJmoPoolDetail> プール情報
     * @exception SJcException 取得したプール情報が存在しない場合の例外
     */
    public static List<SJmoPoolDetail> getSJmoPoolDetail(SJctrDataController dc) {
    	// Only null is rejected. An empty list is passed through.
    	List<SJmoPoolDetail> info = (List<SJmoPoolDetail>)getCache(dc, SJmoGetPoolDetail.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoPoolDetail", "Information of Pool info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * ローカルスナップショットセット情報取得
     * @param dc データコントローラ
     * @return List<SJmoSnapshotSetInfoMgr> ローカルスナップショットセット情報
     * @exception SJcException 取得したローカルスナップショットセット情報が存在しない場合の例外
     */
    public static List<SJmoSnapshotSetInfoMgr> getSJmoSnapshotSetInfoMgr(SJctrDataController dc) {
    	// Only null is rejected. An empty list is passed through.
    	List<SJmoSnapshotSetInfoMgr> info = (List<SJmoSnapshotSetInfoMgr>)getCache(dc, SJmoGetSnapshotSetInfoMgr.class);
        if (null == info) {
            dc.getLogUty().putlog("getSJmoSnapshotSetInfoMgr", "Information of Snapshot Set info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return info;
    }

    /**
     * 全Rsgs情報取得
     * @param dc データコントローラ
     * @return List<SJmoRSGgetAllRsgs> 全Rsgs情報
     * @exception SJcException 取得した全Rsgs情報が存在しない場合の例外
     */
    public static List<SJmoRSGgetAllRsgs> getSJmoRSGgetAllRsgs(SJctrDataController dc) {
    	// Only null is rejected. Use checkSJmoRSGgetAllRsgsInfo to require and extract the first
    	// entry.
    	List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getCache(dc, SJmoGetRSGgetAllRsgs.class);
        if (null == allRsgs) {
            dc.getLogUty().putlog("getSJmoRSGgetAllRsgs", "Information of all resource groups is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    	return allRsgs;
    }

    /**
     * 全Rsgs情報Null or 0チェック
     * @param dc データコントローラ
     * @param allRsgsList 取得した全Rsgs情報List
     * @return SJmoRSGgetAllRsgs 取得した全Rsgs情報
     * @exception SJcException 取得した全Rsgs情報が存在しない場合の例外
     */
    public static SJmoRSGgetAllRsgs checkSJmoRSGgetAllRsgsInfo(SJctrDataController dc, List<SJmoRSGgetAllRsgs> allRsgsList) {
    	// A null list and an empty list share one branch and one log line. A null first element is
    	// logged separately. Both branches throw (209, 22, 107001).
    	if (null != allRsgsList && 0 != allRsgsList.size()) {
    		SJmoRSGgetAllRsgs allRsg = allRsgsList.get(0);
    		if (null != allRsg) {
    			return allRsg;
    		} else {
                dc.getLogUty().putlog("checkSJmoRSGgetAllRsgsInfo", "Information of allRsg info is null.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
    		}
    	} else {
            dc.getLogUty().putlog("checkSJmoRSGgetAllRsgsInfo", "Information of allRsgsList info is null or zero.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
    	}
    }

	/**
	 * キャッシュ無しでModel情報を取得します
	 * @param dc データコントローラ
	 * @param kind 呼び出すproviderの種別
	 * @return 取得したModel情報 List
	 */
	public static List<Object> getModelInfoNotUsedCache(SJctrDataController dc, SJmoGetKind_IF kind) {
		//kindからGetDirectを生成し、ラッパークラスでラッピングする
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		// A null range and an empty filter list request the whole data set for the given kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// The same wrapper instance is added to the request set and used as the lookup key in the
		// result map, so it must not be replaced between the two steps.
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		//キャッシュなしでデータを取得するようセット
		directWrapper.setCacheMode(false);
		wrapperSet.add(directWrapper);
		//取得実行
		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);

		// Cache mode is off, so the data comes fresh from the proxy call rather than from the
		// cache read by the other getters in this class.
		return (List<Object>)dataMap.get(directWrapper);
	}

	/**
	 * リストとして渡されたペア情報から、アクセス可能なペア情報のみを抽出して返す
	 * @param checkList 判定対象となるペア情報のリスト
	 * @param allPairVolInfo ペア情報管理クラス
	 * @return 引数で渡されたペア情報から、アクセス可能なペア情報のみを抽出したリスト
	 * @throws SJcException ペア情報が存在しない場合
	 */
	public static List<SJmoLocalReplicationPairVolInfo> checkAndGetExistPairVolInfo(List<SJmoLocalReplicationPairVolInfo> checkList, SJmoLocalReplicationPairVolInfoMgr allPairVolInfo) throws SJcException {
		// Null input yields an empty list instead of an exception. Any entry that fails a check
		// below aborts the whole call.
		if(checkList == null || allPairVolInfo == null){
			return (new ArrayList<SJmoLocalReplicationPairVolInfo>(0));
		}
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		// Each entry is used as an LDEV index to look up the current pair information in the
		// manager.
		for(SJmoLdevIndex selectedVol : checkList){
			SJmoLocalReplicationPairVolInfo targetVol =allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			//ペア存在チェック
			if(checkLocalPairVolPos(targetVol, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)){
				//PVOL情報チェック
				if(null != targetVol.getPVolIndex()){
					retList.add(targetVol);
				}else{
					// Unlike checkAndGetAllExistPairVolInfo, a secondary volume without a primary
					// index is an error (106534), not a skipped entry.
					SJctrLogUty.error("SJctrReplicationUtility","checkAndGetExistPairVolInfo","Information of Primary Volume Index is null.");
		            SJctrError err = new SJctrError(209, 22, 106534);
		            SJcException exp = err.createException();
		            throw exp;
				}
			}else{
				// One entry that is not a secondary volume makes the whole call fail with 106534,
				// even if other entries are valid.
				SJctrLogUty.error("SJctrReplicationUtility","checkAndGetExistPairVolInfo","Information of Pair Volume is not Secondary Volume.");
		            SJctrError err = new SJctrError(209, 22, 106534);
		            SJcException exp = err.createException();
		            throw exp;
			}
		}
		return retList;
	}

	/**
	 * リストとして渡されたペア情報から、アクセス可能なペア情報のみを抽出して返す、有効なペア情報が0件の場合、例外発生
	 * @param checkList 判定対象となるペア情報のリスト
	 * @param allPairVolInfo ペア情報管理クラス
	 * @return 引数で渡されたペア情報から、アクセス可能なペア情報のみを抽出したリスト
	 * @throws SJcException ペア情報が存在しない場合
	 */
	public static List<SJmoLocalReplicationPairVolInfo> checkAndGetAllExistPairVolInfo(List<SJmoLocalReplicationPairVolInfo> checkList,
			SJmoLocalReplicationPairVolInfoMgr allPairVolInfo,
			SJmoTiSnapshotPairList sJmoTiSnapshotPairList,
			SJmoTiPvolStatus sJmoTiPvolStatus){
		// In this variant null input is an error (107002). It is not turned into an empty list.
		if(checkList == null || allPairVolInfo == null){
			SJctrLogUty.error("SJctrReplicationUtility","checkAndGetAllExistPairVolInfo","checkList is null or allPairVolInfo is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
		}
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		List<SJmoLocalReplicationPairVolInfo> noSvolPairInfoList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		//通常のSVOLチェック
		for(SJmoLocalReplicationPairVolInfo selectedVol : checkList){
			// Entries that are missing from the manager or not secondary volumes are kept aside,
			// so they can be tried below through the primary/MU route.
			SJmoLocalReplicationPairVolInfo targetVol =allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			//ペア存在チェック
			if(null != targetVol && checkLocalPairVolPos(targetVol, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)){
				//PVOL情報チェック
				if(null != targetVol.getPVolIndex()){
					retList.add(targetVol);
				}else{
					// A secondary volume without a primary index is logged at info level and
					// dropped, not thrown.
					SJctrLogUty.info("SJctrReplicationUtility","checkAndGetAllExistPairVolInfo","Information of Primary Volume Index is null.");
				}
			}else{
				noSvolPairInfoList.add(selectedVol);
			}
		}
		//TiSVOL判定
		List<SJmoTiPvolMu> targetTiPvolMuList = new ArrayList<SJmoTiPvolMu>();
		for(SJmoLocalReplicationPairVolInfo noSvolPair : noSvolPairInfoList){
			// The primary index and MU number are taken from the caller's entry, because this
			// entry may have no match in the manager.
			SJmoLdevIndex pvol = noSvolPair.getPVolIndex();
			//VOL位置判定
			if(pvol != null && noSvolPair.isVolPos(8388608)){
				short ldkc = pvol.getSLdkc();
				short cu = pvol.getSCu();
				short ldev = pvol.getSLdev();
				short mu = noSvolPair.getSMuNum();
				SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
				targetTiPvolMuList.add(pvolMu);
			}
		}
		// The set-aside list is replaced by the pairs rebuilt from the primary/MU keys. Only these
		// rebuilt pairs are added to the result. sJmoTiPvolStatus is dereferenced even when no
		// keys were collected, so it must be non-null.
		noSvolPairInfoList =
				SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvolMu(targetTiPvolMuList, sJmoTiSnapshotPairList, sJmoTiPvolStatus.getTiPvolInfo());
		retList.addAll(noSvolPairInfoList);

		//有効なペア情報が0件の場合、例外発生
		if(retList.size() == 0){
			// The call fails only when nothing usable is left. Partial matches are returned
			// without an error.
			SJctrLogUty.error("SJctrReplicationUtility","checkAndGetAllExistPairVolInfo","Check list data is different from local pair list.");
            SJctrError err = new SJctrError(209, 22, 106534);
            SJcException exp = err.createException();
            throw exp;
		}
		return retList;
	}

	/**
	 * ローカルレプリケーション業務(Detail)共通のCache設定処理<br/>
	 * @param needDataMap サービス処理に渡すCache情報
	 * @param dc データコントローラ
	 * @param copyType コピー種別
	 */
	public static void setCacheLReplicaDetailData(Map<String,List<?>> needDataMap, SJctrDataController dc, short copyType){
		// The pair manager list is stored without any null check. All the other entries go through
		// getters that throw when their cache is null.
		needDataMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class.getName(), getCache(dc,SJmoGetLocalReplicationPairVolInfoMgr.class));
		// If a getter throws partway through, the entries already put remain in needDataMap.
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
		needDataMap.put(SJmoGetPoolNameInfo.class.getName(), getSJmoPoolNameInfo(dc));
		needDataMap.put(SJmoGetClprInfo.class.getName(), getSJmoClprInfo(dc));
		needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
		needDataMap.put(SJmoGetPoolDetail.class.getName(), getSJmoPoolDetail(dc));
		// Snapshot set data is added only for copy type 3. The matching check method always
		// requires it.
		if (copyType == 3) {
			needDataMap.put(SJmoGetSnapshotSetInfoMgr.class.getName(), getSJmoSnapshotSetInfoMgr(dc));
		}
	}

	/**
	 * ローカルレプリケーション業務(Detail)共通のキャッシュチェック処理<br/>
	 * @param dc データコントローラ
	 */
	public static void chkCacheLReplicaDetailData(SJctrDataController dc){
		// These calls are made only for their null checks. The results are discarded, and the
		// first missing cache throws.
		getSJmoLdevDetail(dc);
		getSJmoLdevNicknameInfo(dc);
		getSJmoPoolNameInfo(dc);
		getSJmoClprInfo(dc);
		getSJmoLdevLuseInfo(dc);
		getSJmoPoolDetail(dc);
		// The snapshot set cache is checked for every copy type here, although
		// setCacheLReplicaDetailData stores it only for type 3.
		getSJmoSnapshotSetInfoMgr(dc);
	}

	/**
	 * ローカルレプリケーションペアSuspend共通のCache設定処理<br/>
	 * @param needDataMap サービス処理に渡すCache情報
	 * @param dc データコントローラ
	 */
	public static void setCacheLReplicaDetailDataForSuspend(Map<String,List<?>> needDataMap, SJctrDataController dc){
		// Same as setCacheLReplicaDetailData, without the pool name and snapshot set entries.
		needDataMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class.getName(), getCache(dc,SJmoGetLocalReplicationPairVolInfoMgr.class));
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
		needDataMap.put(SJmoGetClprInfo.class.getName(), getSJmoClprInfo(dc));
		needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
		needDataMap.put(SJmoGetPoolDetail.class.getName(), getSJmoPoolDetail(dc));
	}

	/**
	 * ローカルレプリケーションペアSuspend共通のキャッシュチェック処理<br/>
	 * @param dc データコントローラ
	 */
	public static void chkCacheLReplicaDetailDataForSuspend(SJctrDataController dc){
		// The checks here mirror setCacheLReplicaDetailDataForSuspend: no pool name or snapshot
		// set check.
		getSJmoLdevDetail(dc);
		getSJmoLdevNicknameInfo(dc);
		getSJmoClprInfo(dc);
		getSJmoLdevLuseInfo(dc);
		getSJmoPoolDetail(dc);
	}

	/**
	 * ローカルレプリケーション業務の論理エラーのメッセージを置き換える<br/>
	 * @param err 例外
	 * @param msgID 置き換え先のメッセージID
	 * @return 置き換え後の例外
	 */
	public static SJcException convLReplicaLogicalErr(SJcException err, int msgID) {
		SJcMessage msgObj = err.getMsg();
		// The match is made on the string forms of module 22, function 209 and message 107001.
		// This is the error the cache getters in this class create as SJctrError(209, 22, 107001).
		if (msgObj.getModuleID().equals(Integer.toString(22))
				&& msgObj.getFunctionID().equals(Integer.toString(209))
				&& msgObj.getMsgID().equals(Integer.toString(107001))) {

			// Only that cache error is replaced, keeping function 209 and module 22 with the
			// caller's message ID. Any other exception is returned unchanged.
			SJctrError errObj = new SJctrError(209, 22, msgID);
			err = errObj.createException();
		}
		return err;
	}
}
