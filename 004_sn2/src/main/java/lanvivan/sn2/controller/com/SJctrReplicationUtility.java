/*
 * Static and instance helpers for local-replication screens and wizards. They read cached storage
 * model data, filter and validate replication pairs, turn pair and CTG state into display text,
 * and build request objects for split, resync, suspend, delete, snapshot, reserve-volume and CTG
 * operations. The typed cache getters go through getCache and throw the shared 209/22/107001 error
 * when a cache is missing, so a list they return is never null. Most lookups use
 * Collections.binarySearch, so LDEV, resource-group, pool and port lists must be kept sorted. The
 * status checks walk a selected S-VOL pair, its P-VOL pair and the pairs that share or cascade
 * from them against rows of an int[][] status table, and throw on the first mismatch.
 */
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
import java.util.Collections;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import java.util.HashMap;
import java.util.Iterator;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFgetPairRate;
import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_IN;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_OUT;
import lanvivan.serverux.dataimpl.MRCFsetDelPair;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResyncPair;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSuspendPair;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetPairRate;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetAttribute;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvCtg;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Most helpers are static and can be called without an instance. The instance methods use the
 * guidanceHandle inherited from SJctrStringUtility to turn codes into guidance text. Most of them
 * return "?" for a missing input and "-" when an item does not apply to the pair kind.
 */
public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	/**
	 * The data-change, guidance and message handles are passed straight to SJctrStringUtility. The
	 * guidance handle becomes the guidanceHandle that every display-string method below reads.
	 */
	public SJctrReplicationUtility(SJmoDataChange dc,SJcGuidanceHandleInterface ghi,SJcMessageHandleInterface mhi){
		super(dc,ghi,mhi);
	}

	/**
	 * Chooses the cache source: a SJctrWizardDataController keeps its own cache and is asked
	 * directly, and any other controller is asked through its proxy. Every typed getter below goes
	 * through here, so a cache keyed by a provider class such as SJmoGetLdevDetail.class is found
	 * the same way in wizards and top windows.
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
    	// The manager is held as the single element of its cached list. The three checks below
    	// reject a null list, an empty list and a null first element, in that order, each with the
    	// same 209/22/107001 error but a different log line.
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
        // Only element 0 is used; any further elements are ignored.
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
		// Same three-step check as the pair-manager getter, because the CTG summary is also stored
		// as element 0 of its cached list.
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
		// Same pattern for the CTG manager. getSJctrCTGInfo further down reads the same cache key
		// but returns the whole list and rejects only null.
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
    	// Unlike the single-object getters, the list getters reject only a null list. An empty
    	// list is returned as is, so callers must handle zero entries.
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
    	// Null-only check, like the LDEV detail getter. The method name in the log identifies
    	// which cache was missing.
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
    	// setCacheLReplicaDetailData forwards this list. A null here stops that method, and the
    	// entries it has already put stay in its map.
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
    	// LUSE data is required by both detail-map builders and by
    	// setCacheLReplicaDetailDataForAddRsvVols.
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
    	// setCacheLReplicaDetailData forwards snapshot set managers only for copy type 3, but
    	// chkCacheLReplicaDetailData requires this cache for every copy type.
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
    	// Returns the raw list. checkSJmoRSGgetAllRsgsInfo below is the step that unwraps and
    	// validates its first element.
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
    	// Unwraps element 0 of the list from getSJmoRSGgetAllRsgs. A null list, an empty list or a
    	// null first element all raise the 209/22/107001 error; the first two share one log line.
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
		// A null range and an empty filter list request the whole data set that kind provides.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		//キャッシュなしでデータを取得するようセット
		directWrapper.setCacheMode(false);
		// Only one request is sent, and the returned map is read with this same wrapper object as
		// the key.
		wrapperSet.add(directWrapper);
		//取得実行
		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);

		// The result is cast without a check. It is null when the proxy returns no entry for the
		// wrapper, and its element type depends on the provider behind kind.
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
		// Null inputs yield an empty list rather than an error, unlike
		// checkAndGetAllExistPairVolInfo, which throws 107002 in the same case.
		if(checkList == null || allPairVolInfo == null){
			return (new ArrayList<SJmoLocalReplicationPairVolInfo>(0));
		}
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		// Each selected entry is looked up by LDEV index so that the manager's current record
		// replaces the selection. A lookup that finds nothing yields null, which
		// checkLocalPairVolPos reports as false, so a vanished pair also ends in the 106534 error
		// below.
		for(SJmoLdevIndex selectedVol : checkList){
			SJmoLocalReplicationPairVolInfo targetVol =allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			//ペア存在チェック
			if(checkLocalPairVolPos(targetVol, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)){
				//PVOL情報チェック
				if(null != targetVol.getPVolIndex()){
					// The apply-data builders further down read getPVolIndex() without a null
					// check, so only pairs that carry a P-VOL index are passed on.
					retList.add(targetVol);
				}else{
					SJctrLogUty.error("SJctrReplicationUtility","checkAndGetExistPairVolInfo","Information of Primary Volume Index is null.");
		            SJctrError err = new SJctrError(209, 22, 106534);
		            SJcException exp = err.createException();
		            throw exp;
				}
			}else{
				// A single failing entry aborts the whole check. A returned list therefore always
				// has the same length and order as checkList.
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
		// Here null inputs are treated as a caller error and raise 107002 instead of producing an
		// empty list.
		if(checkList == null || allPairVolInfo == null){
			SJctrLogUty.error("SJctrReplicationUtility","checkAndGetAllExistPairVolInfo","checkList is null or allPairVolInfo is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
		}
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		// Entries that are not found, or not at an S-VOL position, are collected for the TI pass
		// below instead of failing at once.
		List<SJmoLocalReplicationPairVolInfo> noSvolPairInfoList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		//通常のSVOLチェック
		for(SJmoLocalReplicationPairVolInfo selectedVol : checkList){
			SJmoLocalReplicationPairVolInfo targetVol =allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			//ペア存在チェック
			if(null != targetVol && checkLocalPairVolPos(targetVol, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)){
				//PVOL情報チェック
				if(null != targetVol.getPVolIndex()){
					retList.add(targetVol);
				}else{
					// A found S-VOL without a P-VOL index is only logged at info level and
					// dropped; it does not make the method throw.
					SJctrLogUty.info("SJctrReplicationUtility","checkAndGetAllExistPairVolInfo","Information of Primary Volume Index is null.");
				}
			}else{
				noSvolPairInfoList.add(selectedVol);
			}
		}
		//TiSVOL判定
		List<SJmoTiPvolMu> targetTiPvolMuList = new ArrayList<SJmoTiPvolMu>();
		for(SJmoLocalReplicationPairVolInfo noSvolPair : noSvolPairInfoList){
			SJmoLdevIndex pvol = noSvolPair.getPVolIndex();
			//VOL位置判定
			if(pvol != null && noSvolPair.isVolPos(8388608)){
				short ldkc = pvol.getSLdkc();
				short cu = pvol.getSCu();
				short ldev = pvol.getSLdev();
				short mu = noSvolPair.getSMuNum();
				// The key combines the P-VOL's LDKC, CU and LDEV with the pair's own MU number, so
				// two snapshots of one P-VOL give two distinct keys.
				SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
				targetTiPvolMuList.add(pvolMu);
			}
		}
		// The unmatched entries are replaced by pair infos that SJctrTiReplicationUtility rebuilds
		// from the TI snapshot pair list and the P-VOL status. sJmoTiPvolStatus is read here
		// without a check, so it must be supplied.
		noSvolPairInfoList =
				SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvolMu(targetTiPvolMuList, sJmoTiSnapshotPairList, sJmoTiPvolStatus.getTiPvolInfo());
		// Regular S-VOL matches come first in the result, followed by the rebuilt TI entries.
		retList.addAll(noSvolPairInfoList);

		//有効なペア情報が0件の場合、例外発生
		if(retList.size() == 0){
			SJctrLogUty.error("SJctrReplicationUtility","checkAndGetAllExistPairVolInfo","Check list data is different from local pair list.");
            SJctrError err = new SJctrError(209, 22, 106534);
            SJcException exp = err.createException();
            throw exp;
		}
		// Only an entirely empty result is an error. A partial result is returned, so callers can
		// receive fewer pairs than they selected.
		return retList;
	}

	/**
	 * ローカルレプリケーション業務(Detail)共通のCache設定処理<br/>
	 * @param needDataMap サービス処理に渡すCache情報
	 * @param dc データコントローラ
	 * @param copyType コピー種別
	 */
	public static void setCacheLReplicaDetailData(Map<String,List<?>> needDataMap, SJctrDataController dc, short copyType){
		// The pair-manager entry is taken straight from getCache without the null check the other
		// entries get, so the map can hold null under this key.
		needDataMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class.getName(), getCache(dc,SJmoGetLocalReplicationPairVolInfoMgr.class));
		// Entries are put in this order and each getter throws on a null cache. A failure
		// therefore leaves the entries already put in needDataMap.
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
		needDataMap.put(SJmoGetPoolNameInfo.class.getName(), getSJmoPoolNameInfo(dc));
		needDataMap.put(SJmoGetClprInfo.class.getName(), getSJmoClprInfo(dc));
		needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
		needDataMap.put(SJmoGetPoolDetail.class.getName(), getSJmoPoolDetail(dc));
		// Copy type 3 is the only type that also forwards snapshot set managers.
		if (copyType == 3) {
			needDataMap.put(SJmoGetSnapshotSetInfoMgr.class.getName(), getSJmoSnapshotSetInfoMgr(dc));
		}
	}

	/**
	 * ローカルレプリケーション業務(Detail)共通のキャッシュチェック処理<br/>
	 * @param dc データコントローラ
	 */
	public static void chkCacheLReplicaDetailData(SJctrDataController dc){
		// Checks presence only: each getter throws if its cache is null, and the returned lists
		// are discarded. The snapshot set and pool name caches are required here even though the
		// suspend variant below leaves both out.
		getSJmoLdevDetail(dc);
		getSJmoLdevNicknameInfo(dc);
		getSJmoPoolNameInfo(dc);
		getSJmoClprInfo(dc);
		getSJmoLdevLuseInfo(dc);
		getSJmoPoolDetail(dc);
		getSJmoSnapshotSetInfoMgr(dc);
	}

	/**
	 * ローカルレプリケーションペアSuspend共通のCache設定処理<br/>
	 * @param needDataMap サービス処理に渡すCache情報
	 * @param dc データコントローラ
	 */
	public static void setCacheLReplicaDetailDataForSuspend(Map<String,List<?>> needDataMap, SJctrDataController dc){
		// Same as setCacheLReplicaDetailData but without pool names and snapshot sets, and with no
		// copy-type branch.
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
		// Validates the same five caches that setCacheLReplicaDetailDataForSuspend forwards, apart
		// from the unchecked pair manager.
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
		// Only the generic 209/22/107001 error is rewritten. The IDs are compared as strings
		// because SJcMessage exposes them that way. Any other exception is returned unchanged, so
		// a caller can pass every caught SJcException through here.
		SJcMessage msgObj = err.getMsg();
		if (msgObj.getModuleID().equals(Integer.toString(22))
				&& msgObj.getFunctionID().equals(Integer.toString(209))
				&& msgObj.getMsgID().equals(Integer.toString(107001))) {

			// The new exception keeps function 209 and module 22 and swaps in msgID; the original
			// message object is dropped.
			SJctrError errObj = new SJctrError(209, 22, msgID);
			err = errObj.createException();
		}
		return err;
	}

    /**
     * Retrieves a list of ReplicaLdevInfo for the LDEVs of the resource group that have pairs.
     * 
     * @param localPairInfoMgr
     *            local pair info manager object
     * @param tcPairInfoMgr
     *            TRUE COPY pair info manager object
     * @param urPairInfoMgr
     *            UNIVERSAL REPLICATOR pair info manager object
     * @param haPairInfoMgr
     *            GAD pair info manager object
     * @param tiPvolInfos
     *            TI P-Vol data
     * @param ssPairList
     *            list of Snapshot pair
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail objects
     * @param systemParam
     *            system parameter container
     * @return list of ReplicaLdevInfo
     */
    public static List<SJctrReplicaLdevInfo> getReplicaLdevViewList(SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr, SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
            SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr, SJmoHAPairVolInfoMgr haPairInfoMgr, SJmoTiPvolInfo[] tiPvolInfos,
            SJmoTiSnapshotPairList ssPairList, SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {

        // An empty list, never null, is returned when a required input is missing.
        List<SJctrReplicaLdevInfo> retList = new ArrayList<SJctrReplicaLdevInfo>();
        if ((null == localPairInfoMgr) || (null == tcPairInfoMgr) || (null == urPairInfoMgr) || (null == haPairInfoMgr) || (null == rsgUty)
                || null == ldevDetailList) {
            return retList;
        }

        // build pair info without S-VOL for the TI P-VOLs
        List<SJmoLocalReplicationPairVolInfo> tiPairInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        // tiPvolInfos is iterated without a null check, so callers must pass an array, which may
        // be empty.
        for (SJmoTiPvolInfo pvolInfo : tiPvolInfos) {
            // Each TI P-VOL gets a synthetic pair record with no S-VOL: type byte 2, position
            // 4194304, and the P-VOL serving as its own LDEV index, its P-VOL index and the only
            // entry of its P-VOL list. This lets the same position and visibility checks run on
            // P-VOLs that the local pair manager does not list.
            SJmoLocalReplicationPairVolInfo noSVolInfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
            noSVolInfo.setIPairVolPos(4194304);
            ArrayList<SJmoLdevIndex> pvols = new ArrayList<SJmoLdevIndex>();
            pvols.add(pvolInfo);
            noSVolInfo.setAlPVolIndex(pvols);
            noSVolInfo.setLdevIndex(pvolInfo.getSLdkc(), pvolInfo.getSCu(), pvolInfo.getSLdev());
            noSVolInfo.setPVolIndex(pvolInfo);
            tiPairInfo.add(noSVolInfo);
        }
        // The sort is required because the list-based overload of
        // getLocalPairVolInfoForReplicaLdevs finds entries with Collections.binarySearch by LDEV
        // index.
        Collections.sort(tiPairInfo);

        // The resource LDEV list comes back sorted, which the binarySearch below relies on.
        List<SJmoLdevIndex> resourceLdevList = getEnableResourceLdevList(rsgUty);

        for (SJmoLdevDetail ldevDetail : ldevDetailList) {
            // A negative binarySearch result means the LDEV belongs to no enabled resource group.
            if (0 > Collections.binarySearch(resourceLdevList, ldevDetail)) {
                // skip if the ldev is out of the resource group
                continue;
            }
            SJmoLocalReplicationPairVolInfo localPairInfo = getLocalPairVolInfoForReplicaLdevs(ldevDetail, localPairInfoMgr, ldevDetailList, systemParam);
            SJmoReplicationPairVolInfo tcPairInfo = tcPairInfoMgr.getTrueCopyPairVolInfo(ldevDetail);
            SJmoReplicationPairVolInfo urPairInfo = urPairInfoMgr.getPairVolInfo(ldevDetail);
            SJmoReplicationPairVolInfo haPairInfo = haPairInfoMgr.getHAPairVolInfo(ldevDetail);
            // The synthetic TI list is consulted only when the local manager finds nothing, so a
            // real local pair always takes precedence.
            if (null == localPairInfo) {
                localPairInfo = getLocalPairVolInfoForReplicaLdevs(ldevDetail, tiPairInfo, ldevDetailList, systemParam);
            }
            // An LDEV becomes a row only if the local lookup or one of tcPairInfoMgr,
            // urPairInfoMgr or haPairInfoMgr found a pair. The row then holds all four results,
            // with null for the kinds that are absent.
            if (null == localPairInfo && null == tcPairInfo && null == urPairInfo && null == haPairInfo) {
                continue;
            }
            SJctrReplicaLdevInfo replicaLdevInfo = new SJctrReplicaLdevInfo(ldevDetail, localPairInfo, tcPairInfo, urPairInfo, haPairInfo);
            retList.add(replicaLdevInfo);
        }

        return retList;
    }

    /**
     * Determines whether the ldev is a replica ldev and the pair list shown
     * 
     * @param ldevIndex
     *            ldev data
     * @param localPairInfoMgr
     *            local manager object
     * @param ldevDetailList
     *            list of ldev detail
     * @param systemParam
     *            system parameter
     * @return local pair vol info
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(SJmoLdevIndex ldevIndex, SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr,
            List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {
        SJmoLocalReplicationPairVolInfo ret = null;
        // The manager's pair counts only when it sits at one of the BITMAPDATA_REPLICA_LDEV
        // positions and both the volume and its P-VOL pass the login-aware visibility check.
        // Otherwise null is returned, which makes the caller fall back to the TI list.
        SJmoLocalReplicationPairVolInfo pairVolInfo = localPairInfoMgr.getLocalReplicationPairVolInfo(ldevIndex);
        if ((null != pairVolInfo) && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV))
                && (checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam))) {
            ret = pairVolInfo;
        }
        return ret;
    }

    /**
     * Determines whether it is replicaLdev, looking it up in the sorted list of pairs without S-VOL.
     * 
     * @param ldevIndex
     *            ldev data
     * @param pairInfoNoSvolList
     *            NoSVol pair list
     * @param ldevDetailList
     *            list of ldev detail
     * @param systemParam
     *            system parameter
     * @return no Svol pair vol info
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(SJmoLdevIndex ldevIndex,
            List<SJmoLocalReplicationPairVolInfo> pairInfoNoSvolList, List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {

        // check if in PairList(No SVol)
        SJmoLocalReplicationPairVolInfo noSvolPvolPairInfo = null;
        // pairInfoNoSvolList must be sorted by LDEV index, as getReplicaLdevViewList does; a
        // negative index means not found.
        int index = Collections.binarySearch(pairInfoNoSvolList, ldevIndex);
        if (index > -1) {
            noSvolPvolPairInfo = pairInfoNoSvolList.get(index);
        }
        SJmoLocalReplicationPairVolInfo ret = null;
        if (null != noSvolPvolPairInfo
                && (true == checkLocalPairVolPos(noSvolPvolPairInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV))) {
            SJmoLdevIndex pvolInfo = noSvolPvolPairInfo.getPVolIndex();
            // Only the P-VOL's visibility is checked. For the synthetic TI records the P-VOL is
            // the volume itself, so this covers the whole record.
            if (null != pvolInfo && (true == checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost()))) {
                ret = noSvolPvolPairInfo;
            }
        }
        return ret;
    }

    /**
     * Acquires a list of the local replication pair volume information to be
     * displayed.
     * 
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        // The full pair array of the manager is scanned; null slots are skipped by the check
        // inside the loop.
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            if ((null != pairVolInfo) && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL))) {
                // For a floating-device pair, as judged by SJctrTiReplicationUtility, only the
                // P-VOL has to be in the resource group and visible; the pair's own LDEV is not
                // checked.
                if (SJctrTiReplicationUtility.isFloatingDevice(pairVolInfo)) {
                    SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                    if (checkLocalPairResource(pvolIndex, resourceLdevs) && checkViewPair(pvolIndex, ldevDetailList)) {
                        retList.add(pairVolInfo);
                    }
                } else if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
                    retList.add(pairVolInfo);
                }
            }
        }

        return retList;
    }

    /**
     * Acquires a list of SI/SIMF pair volume information to be displayed.
     * 
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @param systemParam
     *            system parameter
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSIPairsList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {
        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // Unlike getLocalPairVolViewList, this uses the login-aware visibility check, so
            // external MF volumes count as visible when systemParam reports a local-host login.
            if ((null != pairVolInfo)
                    && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL))
                    && checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam)) {
                retList.add(pairVolInfo);
            }
        }

        return retList;
    }

    /**
     * Acquires a list of Local Snapshot pair volume information to be displayed.
     * 
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSsPairsList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList) {
        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // Keeps pairs at position 8388608 whose extended snapshot info has flag 1, which are
            // exactly the pairs checkCopyTypeForLocalPairVol classifies as copy type 3.
            if ((null != pairVolInfo) && (pairVolInfo.isVolPos(8388608))
                    && (pairVolInfo.isExSnapshotInfo(1))
                    && checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
                retList.add(pairVolInfo);
            }
        }

        return retList;
    }

    /**
     * Acquires a list of Local Reserve pair volume information to be displayed.
     *
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalRsvVolViewList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {
        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // Keeps volumes at a reserve-volume position that are not also at an SI/SIMF S-VOL
            // position. Here the volume itself, not its P-VOL, must be in the resource group and
            // visible.
            if ((null != pairVolInfo) && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL))
                    && (false == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL))
                    && checkLocalPairResource(pairVolInfo, resourceLdevs) && checkViewPair(pairVolInfo, ldevDetailList)) {
                retList.add(pairVolInfo);
            }
        }

        return retList;
    }

    /**
     * Check the local pair volume location.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param checkPosArray
     *            positions to be checked
     * @return true:position matched, false: position not matched
     */
    public static boolean checkLocalPairVolPos(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkPosArray) {
        // Returns true for the first position in checkPosArray that isVolPos accepts. A null pair
        // or an empty array gives false; a null array is not checked.
        boolean ret = false;
        if (null != pairVolInfo) {
            for (int checkPos : checkPosArray) {
                if (pairVolInfo.isVolPos(checkPos)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Check all paired status.
     * 
     * @param pairInfoList
     *            pair info list
     * @param checkStatus
     *            status to be checked
     * @return true: the status is all matched, false: a status not matched or the list is empty
     */
    public static boolean checkLocalPairVolListStatus(List<SJmoLocalReplicationPairVolInfo> pairInfoList, int[] checkStatus) {

        // ret becomes true only after a matching element, so a null or empty list returns false.
        // The first mismatch sets it to false and stops the loop. Example: statuses [32, 48]
        // checked against {32} give false.
        boolean ret = false;
        if (null == pairInfoList) {
            return ret;
        }

        for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
            if (false == checkLocalPairVolStatus(pairInfo, checkStatus)) {
                ret = false;
                break;
            }
            ret = true;
        }

        return ret;
    }

    /**
     * Check pair status.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param checkStatus
     *            status to be checked
     * @return true :pair status matched, false :matched status not found
     */
    public static boolean checkLocalPairVolStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkStatus) {

        boolean ret = false;
        // A null or empty status array is treated as "no match" rather than as an error.
        if ((null == checkStatus) || (0 >= checkStatus.length) || (null == pairVolInfo)) {
            return ret;
        }
        for (int status : checkStatus) {
            if (pairVolInfo.getSPairStatus() == status) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Search the copy type of all object pair list.
     * 
     * @param pairList
     *            pair vol info list
     * @return copy type, or -1 if the copy types are mixed
     */
    public static int checkCopyTypeForLocalPairVolList(List<SJmoLocalReplicationPairVolInfo> pairList) {
        // The distinct copy types are gathered in a set. Exactly one type is returned as is; a
        // null or empty list throws 107001; two or more types are logged and give -1. Example: one
        // pair of type 1 and one of type 2 give {1, 2} and so -1. An element that
        // checkCopyTypeForLocalPairVol cannot classify throws before this point.
        int copyType = -1;
        Set<Integer> selCopyType = new HashSet<Integer>();

        if (pairList != null) {
            for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
                selCopyType.add(checkCopyTypeForLocalPairVol(pairInfo));
            }
        }
        if (selCopyType.size() == 1) {
            copyType = (Integer) selCopyType.toArray()[0];
        } else if (selCopyType.size() == 0) {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVolList", "Pair list data is invalid.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        } else {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVolList", "Copy type is mix.size = " + selCopyType.size());
        }
        return copyType;
    }

    /**
     * Get the copy type of pair.
     * 
     * @param pairInfo
     *            pair vol info
     * @return copy type
     */
    public static int checkCopyTypeForLocalPairVol(SJmoLocalReplicationPairVolInfo pairInfo) {

        // copy types: 1 ShadowImage, 0 ShadowImage for Mainframe, 2 COW Snapshot, 3 Thin Image
        int copyType = -1;
        if (null != pairInfo) {
            // The tests run in this order, so a pair matching position 8 is type 1 even if it also
            // matches 256 or 8388608.
            if (pairInfo.isVolPos(8)) {
                copyType = 1;
            } else if (pairInfo.isVolPos(256)) {
                copyType = 0;
            } else if (pairInfo.isVolPos(8388608)) {
                // Among position-8388608 pairs, extended snapshot flag 1 separates type 3 from
                // type 2.
                if (pairInfo.isExSnapshotInfo(1)) {
                    copyType = 3;
                } else {
                    copyType = 2;
                }
            } else {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVol", "Copytype is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
        } else {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVol", "Pair infomation is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return copyType;
    }

    /**
     * Check if all P-VOLs and S-VOLs belong to the current resource group.
     * 
     * @param pairInfoList
     *            local pair info list
     * @param rsgUty
     *            resource group utility
     * @return true:pair resource group matched, false: resource group not matched
     */
    public static boolean checkLocalVolListResource(List<SJmoLocalReplicationPairVolInfo> pairInfoList, SJctrResourceGroupUtility rsgUty) {

        // getEnableResourceLdevList returns an empty list for a null rsgUty, so it can run before
        // the null check. A null list or rsgUty returns false; an empty pair list returns true,
        // unlike checkLocalPairVolListStatus.
        boolean ret = true;
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);
        if ((null == pairInfoList) || (null == rsgUty)) {
            ret = false;
            return ret;
        }

        for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
            // Each pair needs both its own LDEV and its P-VOL in the resource group; a pair
            // without a P-VOL index fails.
            if (false == checkLocalPairResourceBoth(pairInfo, enableResourceLdevList)) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Check if all P-VOLs belong to the current resource group. The process is true if the S-VOL is out of the resource.
     *
     * @param pairInfoList
     *            local pair info list
     * @param rsgUty
     *            resource group utility
     * @return true:pair resource group matched, false: resource group not matched
     */
    public static boolean checkLocalVolListResourcePrimaryVol(List<SJmoLocalReplicationPairVolInfo> pairInfoList, SJctrResourceGroupUtility rsgUty) {

        boolean ret = true;
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);
        if ((null == pairInfoList) || (null == rsgUty)) {
            ret = false;
            return ret;
        }

        for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
            // Only the P-VOL side is tested, so the S-VOL may lie outside the resource group. A
            // pair without a P-VOL index fails.
            if (false == checkLocalPairResourcePrimaryVol(pairInfo, enableResourceLdevList)) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Check if the volume or its P-VOL is in the resource group ldev list.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param resourceLdevs
     *            list of ldevs in resource group
     * @return true:pair resource group matched, false: resource group not matched
     */
    private static boolean checkLocalPairResourceEither(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == pairVolInfo) || (null == resourceLdevs)) {
            return ret;
        }

        // The pair's own LDEV is tried first; the P-VOL is looked up only when that fails.
        if (checkLocalPairResource(pairVolInfo, resourceLdevs)) {
            ret = true;
        } else {
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (null != pvolInfo) {
                ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }
        return ret;
    }

    /**
     * Check if both the volume and its P-VOL are in the resource group ldev list.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param resourceLdevs
     *            list of ldevs in resource group
     * @return true:pair resource group matched, false: resource group not matched
     */
    private static boolean checkLocalPairResourceBoth(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == pairVolInfo) || (null == resourceLdevs)) {
            return ret;
        }

        // A pair without a P-VOL index returns false even when its own LDEV is in the resource
        // group.
        if (checkLocalPairResource(pairVolInfo, resourceLdevs)) {
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (null != pvolInfo) {
                ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }
        return ret;
    }

    /**
     * Check if the P-VOL of the pair is in the resource group ldev list.
     *
     * @param pairVolInfo
     *            pair vol info
     * @param resourceLdevs
     *            list of ldevs in resource group
     * @return true:pair resource group matched, false: resource group not matched
     */
    private static boolean checkLocalPairResourcePrimaryVol(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == pairVolInfo) || (null == resourceLdevs)) {
            return ret;
        }
        SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
        if (null != pvolInfo) {
            ret = checkLocalPairResource(pvolInfo, resourceLdevs);
        }
        return ret;
    }

    /**
     * Compare the ldev resource group with the ldev list.
     * 
     * @param ldevIndex
     *            ldev data
     * @param resourceLdevs
     *            sorted list of ldevs in resource group
     * @return true:matched, false:not matched
     */
    public static boolean checkLocalPairResource(SJmoLdevIndex ldevIndex, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == ldevIndex) || (null == resourceLdevs)) {
            return ret;
        }

        // resourceLdevs must be sorted, as getEnableResourceLdevList returns it, because
        // Collections.binarySearch gives undefined results on an unsorted list.
        if (0 <= Collections.binarySearch(resourceLdevs, ldevIndex)) {
            ret = true;
        }
        return ret;
    }

    /**
     * Check license of all pair list.
     * 
     * @param uc
     *            user controller object
     * @param copyType
     *            copy type of the pairs
     * @return true : license Enable; throws if the license is disabled
     */
    public static boolean checkPpLicenseForLocalPairVolList(SJctrUserController uc, int copyType) {

        // All five license flags are read up front even though each copy type consults at most
        // two. The method never returns false: it returns true or throws a copy-type-specific
        // message (105442, 105443, 105444 or 105474).
        boolean ret = true;
        SJctrLicenseContainer licenseCnt = uc.getAuthorizeContainer().getLisenceContainer();
        boolean siPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HOMRCF);
        boolean simfPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HMRCF);
        boolean qsPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_QS);
        boolean dssPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DSS);
        boolean hdpPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DP);

        if (copyType == 1) {
            if (false == siPPcheckResult) {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "ShadowImage license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105442);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 0) {
            if (false == simfPPcheckResult) {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "ShadowImage for Mainframe license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105443);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 2) {
            // Copy type 2 needs both the SI license and the QS license; if either is missing,
            // 105444 is thrown.
            if ((false == siPPcheckResult) || (false == qsPPcheckResult)) {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "ShadowImage or COW Snapshot license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105444);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 3 && ((false == hdpPPcheckResult) || (false == dssPPcheckResult))) {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "Dynamic Provisioning or Thin Image license not Install or Disable.");
            SJctrError err = new SJctrError(209, 22, 105474);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * Check that both the volume and its P-VOL can be viewed.
     *
     * @param pairVolInfo
     *            pair vol info
     * @param ldevDetailList
     *            list of ldev detail
     * @return true: data matched, false: data not matched
     */
    private static boolean checkViewLocalPairBoth(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevDetail> ldevDetailList) {
        // Both the pair's LDEV and its P-VOL must pass the visibility check without local-host
        // login. A missing P-VOL index leaves the result of the volume alone.
        boolean ret = false;
        if ((null == pairVolInfo) || null == ldevDetailList) {
            return ret;
        }

        if (checkViewPair(pairVolInfo, ldevDetailList)) {
            ret = true;
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (null != pvolInfo) {
                ret = checkViewPair(pvolInfo, ldevDetailList);
            }
        }
        return ret;
    }

	/**
	 * <pre>
	 * ペアと、その P-VOL が表示対象かどうか調べる。
	 * [param]	pairVolInfo : ＬＤＥＶのペアを引数とする。
	 * 			ldevDetailList : SJmoLdevDetailのリスト
	 * 			systemParam : システムパラメータ。
	 * return	true : 表示対象である。
	 * 			false : 表示対象でない。
	 * </pre>
	 */
	public static boolean checkViewReplicationBothPairAndFiconVol(SJmoReplicationPairVolInfo pairVolInfo,
			List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {

		boolean ret = false;
		if (pairVolInfo != null && ldevDetailList != null) {
			// Same as checkViewLocalPairBoth except that the local-host flag from systemParam is
			// passed on, which can make external MF volumes visible. systemParam is not
			// null-checked.
			if (checkViewPair(pairVolInfo, ldevDetailList, systemParam.isLocalHost())) {
				ret = true;
				SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
				if (pvolInfo != null) {
					ret = checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost());
				}
			}
		}

		return ret;
	}


	/**
	 * <pre>
	 * ボリュームが表示対象かどうか調べる。
	 * [param]	ldevIndex : ＬＤＥＶインデックスを引数とする。
	 * 			ldevDetailList : SJmoLdevDetailのリスト
	 * 			loginType : true ローカルホストでログイン、 false  それ以外
	 * return	true : 表示対象である。
	 * 			false : 表示対象でない。
	 * </pre>
	 */
	private static boolean checkViewPair(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList, boolean loginType) {
		// A volume is visible only when it is found in the sorted ldevDetailList, its LUSE
		// emulation count is non-zero, and it is not an external MF volume unless loginType is
		// true. Example: a found volume with count 2 and the external MF flag set is visible with
		// a local-host login and hidden otherwise.
		boolean	ret = true;
		if (ldevIndex != null && ldevDetailList != null) {
			int index = Collections.binarySearch(ldevDetailList, ldevIndex);
			if (0 <= index) {
				SJmoLdevDetail checkVolDetail = ldevDetailList.get(index);
				if (checkVolDetail.getSLUSEEmlCount() == 0) {
					ret = false;
				}
				else {
					if (checkVolDetail.getbExternalMfVolume() == true && loginType == false) {
						ret = false;
					}
				}
			}
			else {
				ret = false;
			}
		}
		else {
			ret = false;
		}

		return	ret;
	}


	/**
	 * <pre>
	 * ボリュームが表示対象かどうか調べる。
	 * [param]	ldevIndex : ＬＤＥＶインデックスを引数とする。
	 * 			ldevDetailList : SJmoLdevDetailのリスト
	 * return	true : 表示対象である。
	 * 			false : 表示対象でない。
	 * </pre>
	 */
	public static boolean checkViewPair(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList) {
		// Passes loginType false, so this overload always hides external MF volumes.
		return checkViewPair(ldevIndex, ldevDetailList, false);
	}


	/**
	 * <pre>
	 * ペアと P-VOL のCLPRを比較するメソッド。
	 * [param]	pairVolInfo : ＬＤＥＶのペアを引数とする。
	 * [param]  ldevDetailList : ＬＤＥＶ詳細リストを引数とする。
	 * return	true : CLPRが異なる。
	 * 			false: CLPRが同じ。
	 * </pre>
	 */
	private static boolean checkLocalPairVolClprDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
			List<SJmoLdevDetail> ldevDetailList) {
		boolean	ret = false;
		if (pairVolInfo != null && ldevDetailList != null) {
			// The pair's own LDEV is the S-VOL here. When either detail is missing, the CLPRs
			// count as equal and false is returned.
			int index = Collections.binarySearch(ldevDetailList, pairVolInfo);
			if (0 <= index) {
				SJmoLdevDetail svolDetail = ldevDetailList.get(index);
				SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
				if (pvolIndex != null) {
					index = Collections.binarySearch(ldevDetailList, pvolIndex);
					if (0 <= index) {
						SJmoLdevDetail pvolDetail = ldevDetailList.get(index);
						if (pvolDetail.getSCLPR() != svolDetail.getSCLPR()) {
							ret = true;
						}
					}
				}
			}
		}

		return	ret;
	}


	/**
	 * <pre>
	 * ペアと P-VOL がＤＰＶかどうかを比較するメソッド。
	 * [param]	pairVolInfo : ＬＤＥＶのペアを引数とする。
	 * [param]  ldevDetailList : ＬＤＥＶ詳細リストを引数とする。
	 * return	true : ＤＰＶかどうかが異なる。
	 * 			false: ＤＰＶかどうかが同じ。
	 * </pre>
	 */
	private static boolean checkLocalPairDpVolDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
			List<SJmoLdevDetail> ldevDetailList) {
		boolean ret = false;
		if (pairVolInfo != null && ldevDetailList != null) {
			// A volume not found in the list keeps the default false and counts as non-DP.
			// Example: a DP S-VOL whose P-VOL is absent from the list gives true, that is, a
			// difference.
			Boolean bSDpvol = false;
			Boolean bPDpvol = false;
			SJmoLdevDetail svolDetail = null;
			int sindex = Collections.binarySearch(ldevDetailList, pairVolInfo);
			if (0 <= sindex) {
				svolDetail = ldevDetailList.get(sindex);
				bSDpvol = SJctrReplicationUtility.isDpVol(svolDetail);
			}

			SJmoLdevDetail pvolDetail = null;
			SJmoLdevIndex pvolIdx = pairVolInfo.getPVolIndex();
			if (pvolIdx != null) {
				int pindex = Collections.binarySearch(ldevDetailList, pvolIdx);
				if (0 <= pindex) {
					pvolDetail = ldevDetailList.get(pindex);
					bPDpvol = SJctrReplicationUtility.isDpVol(pvolDetail);
				}
			}

			if (bSDpvol.equals(bPDpvol) == false) {
				ret = true;
			}
		}

		return ret;
	}


	/**
	 * <pre>
	 * LDEV詳細がＤＰＶかどうか判定する。
	 * [param]	ldev ：ＬＤＥＶ詳細を引数とする。
	 * return	true : ＤＰＶである。
	 * 			false: ＤＰＶでない。
	 * </pre>
	 */
	private static boolean isDpVol(SJmoLdevDetail ldev) {
		boolean ret = false;

		if (null != ldev) {
			// A volume counts as DP only when both its V-VOL flag and its AOU V-VOL flag are set.
			if (ldev.getbVvol() && ldev.getbAouVvol()) {
				ret = true;
			}
		}

		return ret;
	}


	/**
	 * <pre>
	 * リソースグループからLDEV一覧を取得する
	 * [param]	rsgUty : SJctrResourceGroupUtility
	 * </pre>
	 * @return ResourceGroup所属LDEV一覧（ソート済み）
	 */
	public static List<SJmoLdevIndex> getEnableResourceLdevList(SJctrResourceGroupUtility rsgUty) {
		List<SJmoLdevIndex> enableLdevs = new ArrayList<>();
		if (rsgUty != null) {
			// The LDEVs of all enabled resource groups are concatenated. An LDEV in several groups
			// appears more than once, which binarySearch tolerates.
			List<SJmoRSGgetRsg> enableRsgList = rsgUty.extractRsg();
			for (SJmoRSGgetRsg rsgInfo : enableRsgList) {
				enableLdevs.addAll(rsgInfo.getLdevs());
			}

			// Sorted so that checkLocalPairResource and the view-list builders can search the list
			// with binarySearch.
			Collections.sort(enableLdevs);
		}

		return enableLdevs;
	}

	/**
	 * <pre>
	 * Ｓペアまたはその P-VOL のペアが共有ペアかどうか判定する。
	 * [param]	pairVolInfo : ローカルレプリケーション情報を引数とする。
	 * 			pairVolInfoMgr : 全てのローカルレプリケーション情報を引数とする。
	 * return	true : 共有ペアである。
	 * 			false: 共有ペアでない。
	 *
	 * </pre>
	 */
	private static boolean isLocalPairVolSsShare(SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr) {
		boolean ret = false;
		if (null != pairVolInfo && null != pairVolInfoMgr) {
			// True if the pair itself is at position 4194304 or the pair entry of its P-VOL is.
			// Only the direct P-VOL is examined, not deeper cascade levels.
			if (pairVolInfo.isVolPos(4194304)) {
				ret = true;
			} else {
				SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
				if (null != pvolIndex) {
					SJmoLocalReplicationPairVolInfo pvolPairInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(pvolIndex);
					if (null != pvolPairInfo) {
						if (pvolPairInfo.isVolPos(4194304)) {
							ret = true;
						}
					}
				}
			}
		}

		return ret;
	}

	/**
	 * <pre>
	 * PVOLがFCVからFCSEへの共有PVOLかどうか判定
	 * [param]	pvolpair : PVOLのペア情報
	 * return	true : 共有PVOLである。
	 * 			false: 共有PVOLでない。
	 * </pre>
	 */
	private static boolean isFcv2FcseSharePvol(SJmoLocalReplicationPairVolInfo pvolpair) {
		boolean ret = false;
		if (null != pvolpair) {
			// Tests position 16777216 only. The resync check uses it to rule out reverse resync
			// for copy type 0.
			if (pvolpair.isVolPos(16777216)) {
				ret = true;
			}
		}
		return ret;
	}


	/**
	 * <pre>
	 * ローカルレプリケーションペアボリュームの容量表示単位を決定する。
	 * [param]	table 対象のテーブルモデル。
	 * 			basicDataList データリスト。
	 * </pre>
	 */
	public static void makeLocalPairCapacityUnit(SJctrTableDataModel table,
			List<? extends SJmoLocalReplicationPairVolInfo> basicDataList) {
		// The table's columns are scanned once to learn whether a P-VOL and/or an S-VOL capacity
		// column is present; the scan stops as soon as both have been seen.
		boolean isPvolCheck = false;
		boolean isSvolCheck = false;
		Set<String> keySet = table.getAllColumnKeySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			SJctrColumn column = table.getColumnInfo(iterator.next());
			if (column instanceof SJctrPVolCapacityColumnFromPairVolInfo) {
				isPvolCheck = true;
			}
			else if (column instanceof SJctrSVolCapacityColumnFromPairVolInfo) {
				isSvolCheck = true;
			}

			if (isPvolCheck == true && isSvolCheck == true) {
				break;
			}
		}

		// When the table has neither column, nothing changes and its capacity flags keep their
		// earlier values.
		if (isSvolCheck || isPvolCheck) {
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetails =
				(List<SJmoLdevDetail>) table.getBasicDataMap().get(SJmoGetLdevDetail.class);

			// The LDEV details come from the table's own basic data map and must be sorted,
			// because checkLdevEmuType searches them with binarySearch.
			if (ldevDetails != null) {
				// The flags are reset before the scan so that values from an earlier call do not
				// linger. The DP flag is cleared here and never set again by this method.
				table.setCapacityFlg(true);
				table.setDpVolumeFlg(false);
				table.setOpenVolumeFlg(false);
				table.setMainframeVolumeFlg(false);

				// Only the volumes whose capacity is shown are inspected: the pair itself for the
				// S-VOL column and its P-VOL for the P-VOL column. The loop ends early once both
				// open and MF volumes have been seen, since no later volume can change the flags.
				for (SJmoLocalReplicationPairVolInfo pairVolInfo : basicDataList) {
					if (isSvolCheck) {
						checkLdevEmuType(table, pairVolInfo, ldevDetails);
					}

					if (isPvolCheck) {
						SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
						if (pvolIndex != null) {
							checkLdevEmuType(table, pvolIndex, ldevDetails);
						}
					}

					if (table.hasMainframeVolume() && table.hasOpenVolume()) {
						break;
					}
				}
			} else {
				SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(), "makeLocalPairCapacityUnit", "SJmoLdevDetail is null.");
			}
		}
	}


	/**
	 * <pre>
	 * ローカルThinImage仮想ボリューム容量の表示単位を決定する。
	 * [param]	table 対象のテーブルモデル。
	 * 			basicDataList データリスト。
	 * </pre>
	 */
	public static void makeTiPairCapacityUnit(SJctrLocalReplicationTiPvolTopTableModel table,
			List<? extends SJmoTiPvolInfo> basicDataList) {
		// Same procedure as makeLocalPairCapacityUnit for the TI P-VOL table, which has only a
		// P-VOL capacity column; each SJmoTiPvolInfo row is looked up directly as the LDEV.
		boolean isPvolCheck = false;

		Set<String> keySet = table.getAllColumnKeySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			SJctrColumn column = table.getColumnInfo(iterator.next());
			if (column instanceof SJctrPVolCapacityColumnFromTiPvolInfo) {
				isPvolCheck = true;
			}

			if (isPvolCheck) {
				break;
			}
		}

		if (isPvolCheck) {
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetails =
				(List<SJmoLdevDetail>) table.getBasicDataMap().get(SJmoGetLdevDetail.class);

			if (ldevDetails != null) {
				table.setCapacityFlg(true);
				table.setDpVolumeFlg(false);
				table.setOpenVolumeFlg(false);
				table.setMainframeVolumeFlg(false);

				for (SJmoTiPvolInfo pairVolInfo : basicDataList) {
					checkLdevEmuType(table, pairVolInfo, ldevDetails);

					if (table.hasMainframeVolume() && table.hasOpenVolume()) {
						break;
					}
				}
			} else {
				SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(), "makeTiPairCapacityUnit", "SJmoLdevDetail is null.");
			}
		}
	}


	/**
	 * <pre>
	 * LDEVのEmulation Typeがオープン系、ＭＦ系かどうかを調べる。
	 * [param]	table 対象のテーブルモデル。
	 * 			targetVol 対象のボリューム。
	 * 			ldevDetails ＬＤＥＶ詳細リスト。
	 * </pre>
	 */
	public static void checkLdevEmuType(SJctrTableDataModel table, SJmoLdevIndex targetVol,
			List<SJmoLdevDetail> ldevDetails) {
		// ldevDetails must be sorted; a volume that is not found leaves the flags untouched. The
		// open test comes first, so a volume counted as open is never also counted as MF. This
		// method only ever sets flags to true and never clears them.
		int index = Collections.binarySearch(ldevDetails, targetVol);
		if (index >= 0) {
			SJmoLdevDetail ldevInfo = ldevDetails.get(index);
			if (SJctrLdevUtility.isOpenVolume(ldevInfo)) {
				table.setOpenVolumeFlg(true);
			}
			else if (SJctrLdevUtility.isMFVolume(ldevInfo)) {
				table.setMainframeVolumeFlg(true);
			}
		}
	}


	/**
	 * <pre>
	 * ＬＤＥＶ表示の容量表示単位を決定する。
	 * [param]	table 対象のテーブルモデル。
	 * 			basicDataList データリスト。
	 * </pre>
	 */
	public static void makeLdevCapacityUnit(SJctrTableDataModel table, List<? extends SJmoLdevDetail> basicDataList) {
		// Unlike the pair variants, the LDEV details are the rows themselves, so no lookup is
		// needed; the flags are reset and then set from each row.
		boolean	isOpenMfCheck = false;
		Set<String> keySet = table.getAllColumnKeySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			SJctrColumn column = table.getColumnInfo(iterator.next());
			if (column instanceof SJctrCapacityColumnFromLdevDetail) {
				/* 容量カラムがあるかを判定 */
				isOpenMfCheck = true;
				break;
			}
		}
		if (isOpenMfCheck) {
			table.setCapacityFlg(true);
			table.setDpVolumeFlg(false);
			table.setOpenVolumeFlg(false);
			table.setMainframeVolumeFlg(false);
			for (SJmoLdevDetail ldevInfo : basicDataList) {
				if (SJctrLdevUtility.isOpenVolume(ldevInfo)) {
					/* オープン系ボリューム */
					table.setOpenVolumeFlg(true);
				} else if (SJctrLdevUtility.isMFVolume(ldevInfo)) {
					/* ＭＦ系ボリューム */
					table.setMainframeVolumeFlg(true);
				}
				if (table.hasMainframeVolume() && table.hasOpenVolume()) {
					/* オープン系、ＭＦ系ボリュームが両方有ることが確定したので、処理終了 */
					break;
				}
			}
		}
	}


	/**
	 * <pre>
	 * SJmoLocalReplicationPairVolInfoのStatusをチェックする。
	 * Status チェックのOK/NG判断はcheckStatus, copytype に依存する。
	 * P-VOLのペア情報がallpairに存在しない場合は exception。
	 *
	 * [param]　	pairlist : SJmoLocalReplicationPairVolInfoの一覧。
	 * 				allpair : SJmoLocalReplicationPairVolInfoの一覧。
	 * 				checkStatus : チェックするステータス（制限管理用）
	 * 				copytype : チェックするコピータイプ
	 * [return]
	 * 		エラーの場合は exception
	 * </pre>
	 */
	public static void checkLocalPairVolStatus(List<SJmoLocalReplicationPairVolInfo> pairlist,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus, int copytype) {

		// A null list or manager is a program error. After that, every pair must pass or the first
		// failing check throws, so the method returns normally only if the whole list is
		// acceptable.
		if (null == pairlist || null == allpair) {
			SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus",
					"Pair info is null.");

			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		for (SJmoLocalReplicationPairVolInfo svolpair : pairlist) {
			SJmoLdevIndex pvolindex = svolpair.getPVolIndex();
			// The P-VOL pair is looked up fresh in allpair by the S-VOL pair's P-VOL index. If it
			// is absent, 106534 is thrown for the whole list.
			SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);
			if (null != pvolinfo) {
				checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, checkStatus, copytype);
			} else {
				/* ここまでに無いはず */
				SJctrLogUty.error(
						SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus",
						"Check list data is different from local pair.");

				SJctrError err = new SJctrError(209, 22, 106534);

				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	/**
	 * <pre>
	 * SJmoLocalReplicationPairVolInfoのStatusをチェックする。（Resync用）
	 * Status チェックのOK/NG判断はcopytype に依存する。
	 *
	 * [param]	pairlist : SJmoLocalReplicationPairVolInfoの一覧。
	 * 			allpair : SJmoLocalReplicationPairVolInfoの一覧。
	 * 			ldevlist : SJmoGetLdevDetailの一覧。
	 * 			copytype : チェックするコピータイプ
	 * [return]	int : 1 逆方向再同期不可、2 クイック再同期不可、4 CLPR違いあり の組み合わせ
	 * 		エラーの場合は exception
	 * </pre>
	 */
	public static int checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
			SJmoLocalReplicationPairVolInfoMgr allpair, List<SJmoLdevDetail> ldevlist, int copytype) {
		// Delegates with no TI list, so the P-VOL info always comes from allpair.
		return checkLocalPairVolStatusResync(pairlist, allpair, ldevlist, copytype, null);
	}


	/**
	 * <pre>
	 * SJmoLocalReplicationPairVolInfoのStatusをチェックする。（Resync用）
	 * tiPairVolInfoList に同じ P-VOL のペアがあれば、その複製を P-VOL 情報として使う。
	 * </pre>
	 */
	public static int checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
			SJmoLocalReplicationPairVolInfoMgr allpair, List<SJmoLdevDetail> ldevlist, int copytype,
			List<SJmoLocalReplicationPairVolInfo> tiPairVolInfoList) {
		// Three outcomes accumulate over the whole list. reverseflg and quickResult start true and
		// can only turn false; clprResult starts false and can only turn true. They become bits 1,
		// 2 and 4 of the return value.
		int retComboResult = 0;

		boolean reverseflg = true;
		boolean quickResult = true;
		boolean clprResult = false;


		if (null == pairlist || null == allpair || null == ldevlist) {
			SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatusResync",
					"Parameter info is null.");

			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// The map from P-VOL to array positions is built on the first snapshot S-VOL and then
		// reused for the rest of the list.
		Map<Integer, List<Integer>> pvolIndexMap = null;
		SJmoLocalReplicationPairVolInfo[] aAllPair = allpair.getLocalReplicationPairVolInfoList();

		/* すべてのペア情報(SPair、PPair) と リストイテレーション(S Pair)  */
		for (SJmoLocalReplicationPairVolInfo svolpair : pairlist) {
			SJmoLdevIndex pvolindex = svolpair.getPVolIndex();
			SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);
			// When a TI list is given, its entry with the same P-VOL index replaces the P-VOL info
			// from allpair.
			if (tiPairVolInfoList != null && !tiPairVolInfoList.isEmpty()) {
				for (SJmoLocalReplicationPairVolInfo pvol : tiPairVolInfoList) {
					// Both P-VOL indexes are dereferenced here, so every TI list entry and every
					// selected pair must carry a P-VOL index.
					if (pvol.getPVolIndex().getIndex() == svolpair.getPVolIndex().getIndex()) {
						// The TI entry is cloned before its status is overwritten with allpair's
						// P-VOL status, so the caller's list entry keeps its own status. When
						// allpair has no P-VOL entry, the TI entry itself is used unchanged.
						if (pvolinfo != null) {
							short status = pvolinfo.getSPairStatus();
							try {
								pvol = (SJmoLocalReplicationPairVolInfo) pvol.clone();
							} catch (CloneNotSupportedException e) {
								throw new SJctrError(209, 22, 107001).createException();
							}

							pvol.setSPairStatus(status);
						}

						pvolinfo = pvol;

						break;
					}
				}
			}

			if (null != pvolinfo) {

				if (svolpair.isVolPos(8388608)) {
					if (pvolIndexMap == null) {
						pvolIndexMap = new HashMap<Integer, List<Integer>>();
						// Each pair in allpair is filed under its P-VOL's index together with its
						// array position, which groups all pairs that share a P-VOL. Example:
						// entries at positions 3 and 7 that share P-VOL index 100 give 100 → [3,
						// 7].
						for (int i = 0; i < aAllPair.length; i++) {
							SJmoLocalReplicationPairVolInfo info = aAllPair[i];
							if (info != null) {
								SJmoLdevIndex index = info.getPVolIndex();
								if (index  != null) {
									List<Integer> pvolList = pvolIndexMap.get(index.getIndex());
									if (pvolList == null) {
										pvolList = new ArrayList<Integer>();
									}

									pvolList.add(i);
									pvolIndexMap.put(index.getIndex(), pvolList);
								}
							}
						}
					}


					List<SJmoLocalReplicationPairVolInfo> targetTiPairList = new ArrayList<>();
					// The siblings are found by pvolinfo's own P-VOL index.
					List<Integer> tiPairIndexList = pvolIndexMap.get(pvolinfo.getPVolIndex().getIndex());
					if (tiPairIndexList != null && !tiPairIndexList.isEmpty()) {
						for (Integer integer : tiPairIndexList) {
							targetTiPairList.add(aAllPair[integer]);
						}

						ArrayList<SJmoLdevIndex> targetTiSvolList = new ArrayList<SJmoLdevIndex>();
						targetTiSvolList.addAll(targetTiPairList);
						// The sibling pairs become pvolinfo's S-VOL list, which the sharing checks
						// later walk. These setters change pvolinfo itself; unless it is the clone
						// made above, that object is the one held by allpair.
						pvolinfo.setAlSVolIndex(targetTiSvolList);
					}

					// The P-VOL's own pair entry is added so that the flag loop below also sees
					// the P-VOL itself.
					SJmoLocalReplicationPairVolInfo svols = allpair.getLocalReplicationPairVolInfo(pvolinfo.getPVolIndex());
					if (svols != null) {
						targetTiPairList.add(svols);
					}

					for (SJmoLocalReplicationPairVolInfo checkPair : targetTiPairList) {
						int pvolPairIndex = pvolinfo.getPVolIndex().getIndex();

						SJmoLdevIndex checkPairPvolIndex = checkPair.getPVolIndex();
						boolean isSiPvol = false;
						if (checkPairPvolIndex != null) {
							isSiPvol = pvolPairIndex == checkPairPvolIndex.getIndex();
						}

						/* 同じ P-VOL を持つペア、または P-VOL 自身の場合に TI ペアとして扱う */
						if (isSiPvol || pvolPairIndex == checkPair.getIndex()) {
							// volPosFlag starts at 8388608 and gains 4 and 8 when the matching
							// pair has those positions. Example: a matching pair at both 4 and 8
							// gives 8388608 + 4 + 8 = 8388620.
							int volPosFlag = 8388608;


							if (checkPair.isVolPos(4)) {
								volPosFlag |= 4;
							}


							if (checkPair.isVolPos(8)) {
								volPosFlag |= 8;
							}

							pvolinfo.setIPairVolPos(volPosFlag);
						}
					}
				}


				/* P-VOL、S-VOL のどちらかが FICON なら FICON ペアとして扱う */
				boolean ficonPairFlag = isFiocnVolFromLdevIndex(pvolindex, ldevlist);
				// isFiocnVolFromLdevIndex throws on a null index, so pvolindex must be present.
				// The bitwise OR evaluates both lookups, unlike ||.
				ficonPairFlag = ficonPairFlag | isFiocnVolFromLdevIndex(svolpair, ldevlist);
				// FICON pairs first get the unusual-suspend check and then only the 1:1 and SIMF
				// sharing checks against the FICON table. Other pairs get the full check against
				// RESYNC_PAIR_STATUS_PASS. A failure in either path throws out of the whole
				// method.
				if (ficonPairFlag == true) {
					/* FICON DM のサスペンド状態の異常チェック */
					checkUnusualSuspendStatusOfFiconDm(svolpair);
					/* FICON DM 用のステータスチェック */
					checkLocalPairVolStatusFiconDm(svolpair, pvolinfo, allpair,
							SJctrReplicationDataMacro.RESYNC_FICON_PAIR_STATUS_PASS, copytype);
				} else {
					/* 再同期のステータスチェック */
					checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair,
							SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, copytype);
				}

				// The reverse table is tried only while reverse resync is still possible. The
				// first pair that fails it turns reverseflg off for the rest of the list.
				if (reverseflg) {
					/* 逆方向再同期のステータスチェック */
					try {
						checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair,
								SJctrReplicationDataMacro.RESYNC_R_PAIR_STATUS_PASS, copytype);
					} catch (SJcException e) {
						// Only the generic 107001 error is rethrown; any other status error only
						// means that reverse resync is not allowed.
						SJcMessage msgObj = e.getMsg();
						if (msgObj.getModuleID().equals(Integer.toString(22))
								&& msgObj.getFunctionID().equals(Integer.toString(209))
								&& msgObj.getMsgID().equals(Integer.toString(107001))) {
							/* プログラムエラーの場合はそのままthrow */
							throw e;

						}

						reverseflg = false;
					}
				}

				/* Ｓペア逆転抑止チェック */
				if (reverseflg) {
					// For copy type 0, a P-VOL shared from FCv2 to FCSE (position 16777216) also
					// rules out reverse resync.
					if (0 == copytype) {
						boolean fcresult = isFcv2FcseSharePvol(pvolinfo);
						if (fcresult) {
							reverseflg = false;
						}
					}
				}

				/* Sペアの逆転抑止コンボチェック */
				if (reverseflg && quickResult) {
					// These checks run only while both reverse and quick resync are still allowed.
					// Once either is off, no later pair is examined for DP mix, share or CLPR
					// difference.
					if (0 == copytype || 1 == copytype) {
						/* DPボリュームと非DPボリュームの混在チェック */
						boolean dpresult = checkLocalPairDpVolDiff(svolpair, ldevlist);
						if (dpresult) {
							quickResult = false;
						}
					}

					// For copy type 1, a pair whose own LDEV or P-VOL pair is at the share
					// position 4194304 rules out quick resync.
					if (quickResult && 1 == copytype) {
						boolean pvolshareresult = SJctrReplicationUtility.isLocalPairVolSsShare(svolpair, allpair);
						if (pvolshareresult) {
							quickResult = false;
						}
					}


					// A CLPR difference is recorded once and not rechecked, and it does not clear
					// any other flag.
					if (quickResult && (false == clprResult)) {
						if (0 == copytype || 1 == copytype) {
							/* P-VOL と S-VOL の CLPR 違いチェック */
							clprResult = checkLocalPairVolClprDiff(svolpair, ldevlist);
						}
					}
				}	/* end of if(quickResult) */

			} else {
				/* S-Volに対するP-VolがALLペア一覧に存在しないのはおかしい */
				SJctrLogUty.error(
						SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatusResync",
						"Check list data is different from local pair.");

				SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}
		}	/* end of for (pairlist) */

		/* combo return */
		if (!reverseflg) {
			// Example: if one pair fails the reverse table, the result is 1, because the quick
			// checks then stop. With reverse allowed, a DP/non-DP mix without a CLPR difference
			// gives 2. With reverse and quick allowed and a CLPR difference, the result is 4.
			retComboResult |= 1;
		}
		if (!quickResult) {
			retComboResult |= 2;
		}
		if (clprResult) {
			retComboResult |= 4;
		}


		return	retComboResult;
	}

    //*************************************************************************
    // Static method
    //*************************************************************************
	
    /**
     * 指定したSI/SIMF/SSペアを検証します。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @param copytype コピー種別
     * @throws SJcException 不正なパラメータまたは状態の場合
     */
    public static void checkLocalPairVolStatusAll(SJmoLocalReplicationPairVolInfo svolpair, 
    									SJmoLocalReplicationPairVolInfo pvolpair,
    									SJmoLocalReplicationPairVolInfoMgr allpair,
    									int[][] checkStatus,
    									int copytype)
    {

    	// Rows of checkStatus: 0 or 1 for the pair itself, 2 and 6 for pairs cascaded from the
    	// S-VOL, 3 for an L1 P-VOL pair, 4 and 8 for SI and SS pairs sharing the P-VOL, 5 for SIMF
    	// sharing, 7 and 9 for the SS-on-SI cases. Copy type 1 therefore needs rows up to index 8,
    	// type 0 rows 0 and 5, and types 2 and 3 rows 1, 7 and 9.
    	final String METHOD_NAME = "checkLocalPairVolStatusAll";
    	if (null == svolpair || null == pvolpair || null == allpair) {

    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, "Pair info is null.");
    		SJctrError err = new SJctrError(209, 
    								22, 
    								107001);
    		SJcException exp = err.createException();
    		throw exp;

    	} // end if

    	// 1:1
    	checkLocalPairVolStatusFor1x1(svolpair, checkStatus, copytype);

    	// The checks run in this order and the first failure throws, so the reported message
    	// reflects the first rule broken.
    	if (1 == copytype) {

	    	// L1/SS
	    	checkLocalPairVolStatusForCascadeL1Ss(svolpair, allpair, checkStatus);

	    	// L2
	    	checkLocalPairVolStatusForCascadeL2(svolpair, pvolpair, checkStatus);

	    	// SI/SS
	    	checkLocalPairVolStatusForShareSvolsSiSs(svolpair, pvolpair, allpair, checkStatus);
	    	
    	}// end if
    	
    	if( 0 == copytype) {
    		
    		// SIMF
    		checkLocalPairVolStatusForShareSvolsSimf(svolpair, pvolpair, allpair, checkStatus);
    		
    	}// end if
    	
    	if (2 == copytype
    			|| 3 == copytype) {

    		// SS/SI
    		checkLocalPairVolStatusForSsCascadeSi(svolpair, pvolpair, checkStatus);
    		// SS/SI
        	checkLocalPairVolStatusForSsSharePvolSi(svolpair, pvolpair, allpair, checkStatus);

    	}// end if

    } // end of method checkLocalPairVolStatusAll(SJmoLocalReplicationPairVolInfo,
    // SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][], int)

    /**
     * SVOLペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param checkStatus ペアステータスチェック情報
     * @param copytype コピー種別
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    protected static void checkLocalPairVolStatusFor1x1(SJmoLocalReplicationPairVolInfo svolpair, int[][] checkStatus, int copytype)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusFor1x1";
    	int[] chkPairStatus = null;
    	// Copy types 0 and 1 use row 0 and types 2 and 3 use row 1. Any other copy type is a
    	// 107001 error before the pair is examined.
    	if( (0 == copytype) || (1 == copytype)) {

    		chkPairStatus = checkStatus[0];

    	} else if( (2 == copytype)
    			|| (3 == copytype)) {

    		chkPairStatus = checkStatus[1];

    	} else {

    		//コピー種別が不正
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, "Copy Type is invalid.");
    		SJctrError err = new SJctrError(209, 
							22, 
							107001);
    		SJcException exp = err.createException();
    		throw exp;

    	}// end if

    	// SVOLペアのチェック
    	boolean bstatus = SJctrReplicationUtility.checkLocalPairVolStatus(svolpair, chkPairStatus);
    	// A status outside the chosen row throws 106141, with the pair and its status in the log.
    	if (!bstatus) {
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"Selected pair is invalid status. -svol:" + svolpair + 
    				" -status:" + svolpair.getSPairStatus());

    		SJctrError err = new SJctrError(209, 
    								22, 
    								106141);
    		SJcException exp = err.createException();
    		throw exp;

    	} // end if

    } // end of method checkLocalPairVolStatusFor1x1(SJmoLocalReplicationPairVolInfo, int[][], int)

    /**
     * SVOLをPVOLとするSI L2/SSペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForCascadeL1Ss(SJmoLocalReplicationPairVolInfo svolpair, 
									SJmoLocalReplicationPairVolInfoMgr allpair,
									int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForCascadeL1Ss";

    	// Walks the S-VOLs listed on the selected pair itself, that is, pairs for which this S-VOL
    	// is the P-VOL. The list is iterated without a null check.
    	ArrayList<SJmoLdevIndex> sVolList = svolpair.getAlSVolIndex();

    	for ( SJmoLdevIndex sVolIndex : sVolList) {

    		// SVOLのペア情報を取得
    		SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);

    		// nullチェック
    		if (null == existPairInfo) {

    			// S-VOLs with no entry in allpair are skipped rather than reported.
    			continue;

    		} // end if

			//SI L2の場合
    		if (existPairInfo.isVolPos(8)) {

    			// L2ペアのチェック
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[2]);
    			// Cascaded pairs at position 8 must satisfy row 2, otherwise 106155 is thrown.
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected L2 pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    								22, 
    								106155);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

			// SS Cascadeの場合
    		} else if (existPairInfo.isVolPos(8388608)) {

    			// SSペアのチェック
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[6]);
    			// Cascaded pairs at position 8388608 must satisfy row 6, otherwise 106158 is
    			// thrown. Cascaded pairs of any other kind are not checked.
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected ss pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    						22, 
    						106158);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

    		} // end if

    	} // end for

    } // end of method checkLocalPairVolStatusForCascadeL1Ss(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * L2ペアのPVOLペアがL1の場合、そのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForCascadeL2(SJmoLocalReplicationPairVolInfo svolpair, 
    														SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForCascadeL2";

    	// Applies only when the selected pair is at position 8 and its P-VOL pair is at position
    	// 12. The P-VOL pair must then satisfy row 3, otherwise 106156 is thrown.
    	if (svolpair.isVolPos(8) && pvolpair.isVolPos(12)) {

    		// PVOLペアのチェック
    		boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[3]);
			if (!bstatus) {

				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
						"Selected pair is invalid status. -pvol:" + pvolpair + 
						" -status:" + pvolpair.getSPairStatus());

				SJctrError err = new SJctrError(209, 
										22, 
										106156);
	    		SJcException exp = err.createException();
	    		throw exp;

			}// end if

    	}// end if

    } // end of method checkLocalPairVolStatusForCascadeL2(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, int[][])

    /**
     *  PVOLを共有する他のSI/SSペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForShareSvolsSiSs(SJmoLocalReplicationPairVolInfo svolpair, 
    									SJmoLocalReplicationPairVolInfo pvolpair, 
    									SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus)
    {
    	final String METHOD_NAME = "checkLocalPairVolStatusForShareSvolsSiSs";

    	// Walks the S-VOLs of the P-VOL pair, that is, the siblings sharing the P-VOL. The
    	// selected pair itself is skipped through compareTo equality.
    	ArrayList<SJmoLdevIndex> sVolList = pvolpair.getAlSVolIndex();
    	for ( SJmoLdevIndex sVolIndex : sVolList) {

    		// SVOLのペア情報を取得
    		SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
    		if (null == existPairInfo 
    				|| 0 == existPairInfo.compareTo(svolpair)) {

    			// ステータス確認対象以外なのでチェックなし
    			continue;

    		}

    		// SI siblings are checked against row 4 and SS siblings against row 8; both fail with
    		// 106157.
    		if (existPairInfo.isVolPos(8)) {

    			// SIのチェック
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[4]);
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected si pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    								22, 
    								106157);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

    		} else if (existPairInfo.isVolPos(8388608)) {

				// SSのチェック
				boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[8]);
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected ss pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    						22, 
    						106157);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

    		} // end if
    	} // end for

    } // end of method checkLocalPairVolStatusForShareSvolsSiSs(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * PVOLを共有する他のSIMFペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForShareSvolsSimf(SJmoLocalReplicationPairVolInfo svolpair, 
			SJmoLocalReplicationPairVolInfo pvolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForShareSvolsSimf";
    	// Same sibling walk as the SI/SS sharing check, but only siblings at position 256 are
    	// checked, against row 5.
    	ArrayList<SJmoLdevIndex> sVolList = pvolpair.getAlSVolIndex();

    	for ( SJmoLdevIndex sVolIndex : sVolList) {
    		
    		// SVOLのペア情報を取得
    		SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
    		if (null == existPairInfo 
    				|| 0 == existPairInfo.compareTo(svolpair)) {
    			
    			// ステータス確認対象以外なのでチェックなし
    			continue;
    			
    		}
    		
    		if(existPairInfo.isVolPos(256)) {
    			 
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[5]);
    			if(!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
                            "Selected pair is invalid status. -svol:" + existPairInfo + 
                            " -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
                            22, 
                            106157);
    				SJcException exp = err.createException();
    				throw exp;
    			}
    		}// end if
    	}// end for

    }// end of method checkLocalPairVolStatusForShareSvolsSimf(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * SSとSIのカスケード構成におけるPVOLペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    protected static void checkLocalPairVolStatusForSsCascadeSi(SJmoLocalReplicationPairVolInfo svolpair, 
    														SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus)
    {
    	final String METHOD_NAME = "checkLocalPairVolStatusForSsCascadeSi";

    	// Applies when the selected pair is at 8388608 and its P-VOL pair is at 8. The P-VOL pair
    	// must then satisfy row 7, otherwise 106158 is thrown.
    	if (svolpair.isVolPos(8388608) 
    			&& pvolpair.isVolPos(8)) {

    		// PVOLペアのチェック
    		boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[7]);
			if (!bstatus) {
				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
						"Selected pair is invalid status. -pvol:" + pvolpair + 
						" -status:" + pvolpair.getSPairStatus());

				SJctrError err = new SJctrError(209, 
										22, 
										106158);
	    		SJcException exp = err.createException();
	    		throw exp;

			} // end if

    	} // end if

    } // end of method checkLocalPairVolStatusForSsCascadeSi(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, int[][])  

    /**
     *  SSとPVOLを共有するSIのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForSsSharePvolSi(SJmoLocalReplicationPairVolInfo svolpair, 
            SJmoLocalReplicationPairVolInfo pvolpair, 
            SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForSsSharePvolSi";

    	// Applies to a selected pair at 8388608 whose P-VOL pair is at 4 or 8. Siblings at
    	// position 8 sharing that P-VOL must satisfy row 9.
    	if ((pvolpair.isVolPos(4) 
    			|| pvolpair.isVolPos(8))
    			&& svolpair.isVolPos(8388608)) {

    		ArrayList<SJmoLdevIndex> sVolList = pvolpair.getAlSVolIndex();
    		for ( SJmoLdevIndex sVolIndex : sVolList) {

    			// SVOLのペア情報を取得
    			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
    			if (null == existPairInfo 
    					|| 0 == existPairInfo.compareTo(svolpair)) {

    				// ステータス確認対象以外なのでチェックなし
    				continue;

    			}

    			if (existPairInfo.isVolPos(8)) {

    				// SIのチェック
    				boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[9]);
    				if (!bstatus) {
    					SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    							"Selected pair is invalid status. -svol:" + existPairInfo + 
    							" -status:" + existPairInfo.getSPairStatus());

    					SJctrError err = new SJctrError(209, 
    							22, 
    							106157);
    					SJcException exp = err.createException();
    					throw exp;

    				} // end if

    			} // end if

    		} // end for

    	} // end if

    } // end of method checkLocalPairVolStatusForSsSharePvolSi(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * 指定したペアがFicon DMVOLの異常サスペンド状態かをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @throws SJcException 不正なパラメータまたは状態の場合
     */
    private static void checkUnusualSuspendStatusOfFiconDm(SJmoLocalReplicationPairVolInfo svolpair)
    {
		final String METHOD_NAME = "checkUnusualSuspendStatusOfFiconDm";
    	// A null pair is a program error (107001), not a status failure.
    	if (null == svolpair) {
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"svolpair is null.");

    		SJctrError err = new SJctrError(209, 
								22, 
								107001);
    		SJcException exp = err.createException();
    		throw exp;

    	}
    	
    	// A pair in status 80 with status option 0 is rejected with 106141, the same message as a
    	// failed 1:1 check.
    	boolean suspendStatus = isUnusualSuspendStatusOfFiconPair(svolpair);
    	if(suspendStatus) {
    		
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"svolpair status is Suspend/SUSPER");

    		SJctrError err = new SJctrError(209, 
								22, 
								106141);
    		SJcException exp = err.createException();
    		throw exp;
    	}
    	
    }// end of method checkUnusualSuspendStatusOfFiconDm(SJmoLocalReplicationPairVolInfo)
    
    /**
     * 指定したペア情報リストのFicon DMVOL構成状態をチェックします。(ペア作成用)
     * PVOL情報が無いペアはチェック対象外とする。
     * 
     * @param pairVolInfoList	ペア情報リスト
     * @param ldevDetailList ボリューム詳細情報
     * @return 全てFicon DMVOL -> 4 / Ficon DMVOLなし -> 0 / 混在 -> -1
     * @throws SJcException 不正なパラメータの場合
     */
    public static int checkConfigurationFiconVolFromLocalPairList(List<SJmoLocalReplicationPairVolInfo> pairVolInfoList,  List<SJmoLdevDetail> ldevDetailList)
    {
		 final String METHOD_NAME = "checkConfigurationFiconVolFromLocalPairList";
		 
		 // Starts at -1, which stands for "mixed" and remains the result unless one of the two
		 // conditions at the end holds.
		 int ret = -1; // 混在
		 int numOfFiconFromPairVol = 0;
		 // nullチェック
		 if(	   (null == pairVolInfoList)
				|| (null == ldevDetailList)) {
	    		
			 SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
	    				"Parameter info is null.");

			 SJctrError err = new SJctrError(209, 
								22, 
								107001);
			 SJcException exp = err.createException();
			 throw exp;
	   	}
		 
		 // Counts pairs whose P-VOL or own LDEV is FICON, and stops at the first non-FICON pair
		 // that follows a FICON one. Example: [FICON, normal] stops with count 1 and returns -1;
		 // [normal, FICON] ends with count 1 and also returns -1; [normal, normal] gives 0.
		 for(SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoList) {
			 
			 if(pairVolInfo.getPVolIndex() == null) {
				 continue;
			 }
			 
			 // PVOLまたはペア自身のLDEV
			 if(  isFiocnVolFromLdevIndex(pairVolInfo.getPVolIndex(), ldevDetailList) || 
				  isFiocnVolFromLdevIndex(pairVolInfo, ldevDetailList)) {
				 
				 numOfFiconFromPairVol++;
			 }
			 else {
				 // Ficon DMVOLと通常VOLが混在するためループを抜ける
				 if(numOfFiconFromPairVol > 0) {
					 break;
				 }
			 }
		 }// end for
		 
		 // An empty list returns 4, because a count of 0 equals a size of 0 and this test comes
		 // first.
		 if(numOfFiconFromPairVol == pairVolInfoList.size()) {
			 ret = 4; // Ficon
		 }
		 else if(numOfFiconFromPairVol == 0) {
			 ret = 0; // none
		 }
		 
		 return ret;
    }
    
    /**
     * 指定したLDEV固体がFicon DMVOLかどうかを判定します。
     * 
     * @param ldevIndex	　	チェック対象LDEV固体
     * @param ldevDetailList ボリューム詳細情報
     * @return boolean	Ficon DMVOL -> true / not Ficon DMVOL->false
     * @throws SJcException 不正なパラメータの場合
     */     
    public static boolean isFiocnVolFromLdevIndex(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList)
    {
    	final String METHOD_NAME = "isFiocnVolFromLdevIndex";
    	
    	boolean checkFiconVol = false;
    	// nullチェック
   	    if(	   (null == ldevIndex)
   			|| (null == ldevDetailList)) {
       		
   		 SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
   				"Parameter info is null.");

   		 SJctrError err = new SJctrError(209, 
   							22, 
   							107001);
   		SJcException exp = err.createException();
   		throw exp;
       	}
   	    
   	    // ldevDetailList must be sorted. An LDEV that is not in the list is reported as not FICON
   	    // rather than as an error.
   	    int index = Collections.binarySearch(ldevDetailList, ldevIndex);
   	    
   	    if(0 <= index) {
   	    	
   	    	SJmoLdevDetail checkVolDetail = ldevDetailList.get(index);
   	    	if(checkVolDetail.getbExternalMfVolume()) {
   	    		
   	    		checkFiconVol = true;
   	    	}
   	    }
	    	
   	    return checkFiconVol;
    }// end of method isFiocnVolFromLdevIndex(SJmoLdevIndex, List<SJmoLdevDetail>)
    
    /**
     * 指定したSIMFペアがFicon DMVOLと通常VOLの混在構成でないかをチェックします。(ペア作成用)
     * 
     * @param simfPairList	SIMFペア情報リスト
     * @param ldevDetailList ボリューム詳細情報
     * @return int	通常VOL -> 0 / Ficon DMVOL -> 4
     * @throws SJcException 不正なパラメータまたは混在構成の場合
     */
    public static int checkSimfPairMixFiconAndNormal(List<SJmoLocalReplicationPairVolInfo> simfPairList, List<SJmoLdevDetail> ldevDetailList)
    {
    	final String METHOD_NAME = "checkSimfPairMixFiconAndNormal";
    	// nullチェック
   	    if(	   (null == simfPairList)
   			|| (null == ldevDetailList)) {
       		
   		 SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
   				"Parameter info is null.");

   		 SJctrError err = new SJctrError(209, 
   							22, 
   							107001);
   		SJcException exp = err.createException();
   		throw exp;
       	}
   	    
   	    // -1 (mixed) throws 205021; 0 or 4 is returned to the caller.
   	    int checkSimfPairType = checkConfigurationFiconVolFromLocalPairList(simfPairList, ldevDetailList);
   	    if(checkSimfPairType == -1) { // mixed
       		
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"Selected pairs include FICON DMVOL and NormalVOL.");

       		SJctrError err = new SJctrError(209, 
       							22, 
       							205021);
       		SJcException exp = err.createException();
       		throw exp;
           	}
   	    
   	    return checkSimfPairType;
    }// end of method checkSimfPairMixFiconAndNormal(List<SJmoLocalReplicationPairVolInfo>, List<SJmoLdevDetail>)
    
    /**
     *	エラーコードよりファンクションコード部(IDの下２桁を除いた部分)を取得します。
     *	
     *	@param	errorpart	エラーコード(ID)
     *	@return	ファンクションコード
     */
    public static int getErrFuncCode(int errorpart) {
    	
    	// Example: 20922 gives 209.
    	return errorpart / 100;
    	
    }// end of method getErrFuncCode(int)
    
    /**
     *	エラーコードよりモジュールコード部(IDの下２桁)を取得します。
     *	
     *	@param	errorpart	エラーコード(ID)
     *	@return	モジュールコード(00-99)
     */
    public static int getErrModulePart(int errorpart) {
    	
    	// Example: 20922 gives 22, so together with getErrFuncCode it splits a detect code into
    	// the function and module parts used for SJctrError.
    	return errorpart % 100;
    	
    }// end of method getErrModulePart(int)

    
    /**
     * DefinitionMapからmaskCodeによるGuidanceMessageのguidanceキーを取得します。<br>
     * 
     * @param maskCode maskCode
     * @param codeDef Definition Map
     * @return guidanceキー(該当なしの場合は空文字列)
     */
    private String getDescriptionGuidKey(int maskCode, Object[][] codeDef) {
    	
    	// codeDef rows are {Integer mask, String key} pairs. The first row whose mask equals
    	// maskCode wins; an unmatched code yields a zero-length key, which the callers test with
    	// length() == 0.
    	String guidanceKey = "";
    	for (Object[] obj : codeDef) {
    		
    		if (maskCode == ((Integer)obj[0])) {
    			guidanceKey = (String)obj[1];
    			break;
    		}//end if
    		
    	}//end for
    	
    	return guidanceKey;

    }//end private method getDescriptionGuidKey()
    
    /**
     * タスクコードからSI用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return SI用のDescription文字列
     */
    public String getDescriptionStringSi(int taskCode) {
        String ret = "?";
        // The low four bits are masked off first to look up the SI table. If nothing matches, the
        // full low 16 bits are tried in the shared SI/SIMF initial table. Example: 0x12345 gives
        // 0x2340 for the first lookup and 0x2345 for the fallback.
        int mask = (taskCode & 0xfff0);
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI);
        if (0 == guidanceKey.length()) {
            mask = (taskCode & 0xffff);
        	guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
        }else if((guidanceKey.equals("COPY_START_RS") 
        		|| guidanceKey.equals("COPY_END_RS")) 
        		&& (taskCode & 0xff0000) > 0) {
        	// COPY_START_RS and COPY_END_RS gain a "-R" suffix when any of bits 16–23 is set. For
        	// 0x12345, 0x12345 & 0xff0000 is 0x10000, so the suffix is added. A key found through
        	// the fallback table never gets it.
        	guidanceKey = guidanceKey + "-R";
        }//end if
        if(0 != guidanceKey.length()){
        	// An unresolved key leaves "?".
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }//end if
        return ret;
		
    }//end method getDescriptionStringSi()
    
    /**
     * タスクコードからSIMF用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return SIMF用のDescription文字列
     */
    public String getDescriptionStringSimf(int taskCode) {
        String ret = "?";
        int mask = (taskCode & 0xfff0);
        // Same masking and fallback as the SI variant but with the SIMF table; here RESYNC_START
        // and RESYNC_END are the keys that take the "-R" suffix.
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SIMF);
        if(0 == guidanceKey.length()) {
            mask = (taskCode & 0xffff);
        	guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
        }else if((guidanceKey.equals("RESYNC_START") || guidanceKey.equals("RESYNC_END")) 
                		&& (taskCode & 0xff0000) > 0){
        	guidanceKey = guidanceKey + "-R";
        }//end if
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }//end if
        return ret;
		
    }//end method getDescriptionStringSimf()
    
    /**
     * タスクコードからSS用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return SS用のDescription文字列
     */
    public String getDescriptionStringSs(int taskCode) {
        String ret = "?";
        // SS codes are looked up by their full low 16 bits, with no fallback table and no suffix.
        int mask = (taskCode & 0xffff);
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SS);
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }//end if
        return ret;
		
    }//end method getDescriptionStringSs()
    
    /**
     * タスクコードからTASK番号の文字列を取得します。
     * 
     * @param taskCode タスクコード
     * @return タスク番号の文字列
     */
    public String getDescriptionNumberString(int taskCode) {
        int mask = (taskCode & 0xffff);
		// Example: 0x12345 is masked to 0x2345 and passed to toHexString with width 4.
		return SJctrComUtility.toHexString(mask, 4, true);
    }//end method getDescriptionNumberString()
    
    /**
     * タスクコードからFC用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return FC用のDescription文字列
     */
    public String getDescriptionStringFc(int taskCode) {
        String ret = "?";
        int mask = (taskCode & 0xffff);
        // FC codes use the same single full-16-bit lookup as SS.
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_FC);
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }
        return ret;
		
    }//end method getDescriptionStringFc()
    
    /**
     * Replicaボリュームの使用数を取得します。<br>
     * 
     * @param pairInfoMgr ローカルペア情報
     * @param tcPairInfoMgr TCペア情報
     * @param urPairInfoMgr URペア情報
     * @param haPairInfoMgr HAペア情報
     * @param tiPvolInfos TIペア情報
     * @param ssPairList スナップショットペア情報
     * @param rsgUty リソースグループコントロールクラス
     * @param ldevDetailList ボリューム詳細
     * @param uc ユーザーコントローラ
     * @return Replicaボリュームの使用数
     */
    public String getNumOfReplicaLdevsCountString(
    		SJmoLocalReplicationPairVolInfoMgr	pairInfoMgr,
			SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
    		SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr,
			SJmoHAPairVolInfoMgr haPairInfoMgr,
			SJmoTiPvolInfo[] tiPvolInfos,
			SJmoTiSnapshotPairList ssPairList,
			SJctrResourceGroupUtility rsgUty,
			List<SJmoLdevDetail> ldevDetailList,
			SJctrUserController uc)
    {
    	
    	// Returns "?" when any required input is null, and otherwise the row count of
    	// getReplicaLdevViewList as a decimal string.
    	String ret = "?";

    	// nullチェック
    	if (	(null != pairInfoMgr) 
    			&& (null != tcPairInfoMgr) 
    			&& (null != urPairInfoMgr) 
    			&& (null != haPairInfoMgr) 
    			&& (null != rsgUty)
    			&& (null != ldevDetailList)
    			&& (null != uc)) { 
    		
    		int replicaLdevCount = 0;
    		
    		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
    		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();
    		List<SJctrReplicaLdevInfo> tableDataList = new ArrayList<SJctrReplicaLdevInfo>();
    		
    		// The static method is called through this. tiPvolInfos is not among the null checks
    		// above, yet getReplicaLdevViewList iterates it, so an array must be passed.
    		tableDataList = this.getReplicaLdevViewList(pairInfoMgr, tcPairInfoMgr, urPairInfoMgr, haPairInfoMgr,
    						tiPvolInfos, ssPairList, rsgUty, ldevDetailList, systemParam);
    		
    		if(tableDataList != null) {
    			replicaLdevCount = tableDataList.size();
    			ret = Integer.toString(replicaLdevCount);
    		}
    	}
    	
    	return ret;
    	
    }// end of method getNumOfReplicaLdevsCountString(
     // 	    		SJmoLocalReplicationPairVolInfoMgr,
	 //				SJmoTrueCopyPairVolInfoMgr,
    //   		SJmoUniversalReplicatorPairVolInfoMgr,
	//				SJmoHAPairVolInfoMgr,
	//				SJmoTiPvolInfo[],
	//				SJmoTiSnapshotPairList,
	//				SJctrResourceGroupUtility,
	//				List<SJmoLdevDetail>,
	//				SJctrUserController)

	/**
	 * ペアの種別数を文字列で取得します。
	 *
	 * @param pairInfoMgr レプリケーションペア情報管理クラス
	 * @param rsgUty リソースグループユーティリティ
	 * @param uc ユーザコントローラ
	 * @param ldevDetailList LDEV詳細リスト
	 * @return pairType - データ(ペアの種別数) 本メソッドの戻り値です。
	 */
	public Map<String, String> getNumOfPairsCountString(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUty, SJctrUserController uc, List<SJmoLdevDetail> ldevDetailList,
			SJmoTiSnapshotPairList tiPairs, SJmoTiPvolStatus tiPvolStatus) {
		// With any required input missing, all nine count keys are set to "?" so the caller's
		// lookups still find every key. tiPairs and tiPvolStatus are not part of this check;
		// tiPvolStatus is dereferenced below, so it must be supplied.
		Map<String, String> retMap = new HashMap<String, String>();
		if (pairInfoMgr == null || rsgUty == null || uc == null || ldevDetailList == null) {
			retMap.put("COM_SI_PAIR_NUM",				"?");
			retMap.put("COM_DSS_PAIR_NUM", 				"?");
			retMap.put("COM_COW_SNAP_PAIR_NUM", 		"?");
			retMap.put("COM_SI_MF_PAIR_NUM", 			"?");
			retMap.put("COM_TOTAL_PAIR_NUM", 			"?");
			retMap.put("COM_OPEN_RESERVE_VOL_NUM",		"?");
			retMap.put("COM_MF_RESERVE_VOL_NUM",		"?");
			retMap.put("COM_TOTAL_RESERVE_VOL_NUM",		"?");
			retMap.put("COM_TOTAL_RESERVE_SVOL_NUM",	"?");
			return retMap;
		}

		int siPrCount = 0;
		int dssPrCount = 0;
		int ssPrCount = 0;
		int simfPrCount = 0;
		int opRsvCount = 0;
		int mfRsvCount = 0;
		SJmoLocalReplicationPairVolInfo[] pairVolInfoArray;

		pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();

		// PVolごとのTIペア情報
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> tiPvolMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();

		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
			if (null == pairVolInfo) {
				continue;
			}
			// DSS pairs (position 8388608 with extended flag 1) are kept out of the per-type
			// counters; they are counted from infoArray and the TI P-VOL data further down.
			if (pairVolInfo.isVolPos(8388608) &&
				pairVolInfo.isExSnapshotInfo(1)) {
				// DSSの場合は後段でカウント
				SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
				if (pvolIndex != null) {
					Integer tiPvolIndex = pvolIndex.getIndex();
					List<SJmoLocalReplicationPairVolInfo> tiSvolList = tiPvolMap.get(tiPvolIndex);
					if (tiSvolList == null) {
						tiSvolList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
						tiPvolMap.put(tiPvolIndex, tiSvolList);
					}
					tiSvolList.add(pairVolInfo);
				}
			} else if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs) &&
					checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam)) {
				// Other pairs count only if they or their P-VOL is in the resource group and both
				// are visible under the login-aware check. Each adds to exactly one counter,
				// chosen in this order: 8 SI, non-DSS 8388608 SS, 256 SIMF, 16 open reserve, 512
				// MF reserve.
				if (pairVolInfo.isVolPos(8)) {
					siPrCount++;
				} else if (pairVolInfo.isVolPos(8388608)) {
					if (!pairVolInfo.isExSnapshotInfo(1)) {
						ssPrCount++;
					}
				} else if (pairVolInfo.isVolPos(256)) {
					simfPrCount++;
				} else if (pairVolInfo.isVolPos(16)) {
					opRsvCount++;
				} else if (pairVolInfo.isVolPos(512)) {
					mfRsvCount++;
				}
			}
		}

		// DSSの既存ペア情報を取得
		SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.getTiPvolInfo();

		HashMap<Integer, List<Integer>> pvolIndexMap = new HashMap<Integer, List<Integer>>();
		// DSSの新規作成ペア情報をチェック
		SJmoLocalReplicationPairVolInfo[] infoArray =
				pairInfoMgr.getLocalReplicationPairVolInfoList();
		// Counts every DSS pair in the resource group and records, for each P-VOL index, the array
		// positions of those pairs.
		if (infoArray != null) {
			for (int i = 0; i < infoArray.length; i++) {
				SJmoLocalReplicationPairVolInfo info = infoArray[i];
				// DSSのペア情報で、ターゲットとなるリソースグループの場合
				if (info != null &&
					info.isVolPos(8388608) &&
					info.isExSnapshotInfo(1) &&
					SJctrTiReplicationUtility.isPairInResourceGroup(info, resourceLdevs)) {
					dssPrCount++;
					SJmoLdevIndex index = info.getPVolIndex();
					if (index != null) {
						List<Integer> pvolList = pvolIndexMap.get(index.getIndex());
						if (pvolList == null) {
							pvolList = new ArrayList<Integer>();
						}
						pvolList.add(i);
						pvolIndexMap.put(index.getIndex(), pvolList);
					}
				}
			}
		}
		// For each TI P-VOL in the resource group, its reported pair number minus the DSS pairs
		// already counted for it is added. Example: a P-VOL with getPairnum 5 and two DSS entries
		// adds 2 above and 3 here, 5 in total.
		if (tiPvolInfos != null) {
			for (SJmoTiPvolInfo tiPvolInfo : tiPvolInfos) {
				if (tiPvolInfo != null && checkLocalPairResource(tiPvolInfo, resourceLdevs)) {
					long pvolPairNum = tiPvolInfo.getPairnum();
					List<Integer> svolIndexes = pvolIndexMap.get(tiPvolInfo.getIndex());
					if (svolIndexes != null) {
						pvolPairNum -= svolIndexes.size();
					}
					// The long pair number is narrowed to int by the compound assignment.
					dssPrCount += pvolPairNum;
				}
			}
		}

		retMap.put("COM_SI_PAIR_NUM",				Integer.toString(siPrCount));
		retMap.put("COM_OPEN_RESERVE_VOL_NUM",		Integer.toString(opRsvCount));

		retMap.put("COM_DSS_PAIR_NUM",				Integer.toString(dssPrCount));
		retMap.put("COM_COW_SNAP_PAIR_NUM",			Integer.toString(ssPrCount));
		retMap.put("COM_SI_MF_PAIR_NUM",			Integer.toString(simfPrCount));
		retMap.put("COM_MF_RESERVE_VOL_NUM", 		Integer.toString(mfRsvCount));

		// The pair total adds SI, DSS, SS and SIMF; the reserve S-VOL total adds both reserve
		// counts on top. Example: 3 SI, 5 DSS, 0 SS, 1 SIMF, 2 open and 1 MF reserve give 9 pairs,
		// 3 reserve volumes and 12 overall.
		retMap.put("COM_TOTAL_PAIR_NUM",			Integer.toString((siPrCount + dssPrCount + ssPrCount + simfPrCount)));
		retMap.put("COM_TOTAL_RESERVE_VOL_NUM", 	Integer.toString((opRsvCount + mfRsvCount)));
		retMap.put("COM_TOTAL_RESERVE_SVOL_NUM", 	Integer.toString((siPrCount + dssPrCount + ssPrCount + simfPrCount + opRsvCount + mfRsvCount)));

		return retMap;
	}

	/**
	 * 引数として渡されたSJmoLocalReplicationPairVolInfoの配列をCtgId毎にペア数をint配列にして返す
	 * @param ctgLength カウント数
	 * @param pairInfoList localレプリケーションペア情報配列
	 * @param rsgUty リソースグループユーティリティ
	 * @param ldevDetailList LDEV詳細リスト
	 * @return int配列 CtgId毎のペア数を格納
	 */
	public static int[] getNumOfLocalPairsIntoCtgCount(int ctgLength,
										SJmoLocalReplicationPairVolInfo[] pairInfoList,
										SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList ){

		// 引数チェック
		int[] numOfPairs = new int[ctgLength];

		// With a missing input, an all-zero array of length ctgLength is returned.
		if( pairInfoList == null || rsgUty == null || ldevDetailList == null)
			return numOfPairs;

		// ターゲットとなるLDEVのローカルレプリケーションペア数をカウントする。
		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairInfoList) {
			if (null == pairVolInfo) {
				continue;
			}

			short ctgId = pairVolInfo.getSCtgId();
			// CTG IDs outside 0 to ctgLength-1 are skipped, which also drops negative IDs.
			// Example: with ctgLength 256, ID 300 is ignored while ID 5 increments numOfPairs[5].
			if(0 > ctgId || ctgId >= ctgLength){
				continue;
			}

			if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
				// A pair is counted only when it or its P-VOL is in the resource group and both
				// are visible without local-host login.
				numOfPairs[ctgId]++;
			}
		}

		return numOfPairs;
	  }

	/**
	 * 指定したプログラムプロダクトのライセンスキャパシティを文字列で返します。
	 * @param util SJctrComUtilityオブジェクト
	 * @param ppList プログラムプロダクトのライセンス情報リスト
	 * @param ppKey プログラムプロダクトキー
	 * @return キャパシティ
	 */
	public String getLicensedCapacityString(SJctrComUtility util, List<SJmoLicenseDetail> ppList, String ppKey) {
		// "? / ?" is returned for null inputs, for an empty license list and whenever the limit
		// cannot be worked out.
		String ret = "? / ?";
		if (util == null || ppList == null || ppKey == null) {
			return ret;
		}

		long usedCapa = 0L;
		String limitCapaStr = "?";
		SJctrCapacityUtility capaUty = util.getCapacityUtility();

		if(0 == ppList.size()){
			return ret;
		}
		// Only the first license detail is read. Its PP list must be sorted by PP ID, because a
		// probe with only the key set is found with binarySearch.
		SJmoLicenseDetail license = ppList.get(0);
		List<SJmoPPKget1PPInfo> ppInfoList = license.getPpl1ppinfo();

		// PPキーが一致するか
		SJmoPPKget1PPInfo ppInfo = new SJmoPPKget1PPInfo();
		ppInfo.setStrPPID(ppKey);

		// PPキーが一致した場合
		int index = Collections.binarySearch(ppInfoList, ppInfo);
		// A key that is not found shows "-" as the limit, and the used capacity stays 0.
		if(0 <= index){
			ppInfo = ppInfoList.get(index);

			//--- 使用済みキャパシティ取得
			usedCapa = capaUty.valueOf(ppInfo.getIUsedCapa(), SJctrCapacityUtility.UNIT.GB); // 使用済みキャパシティ

			int ppStatus = ppInfo.getIStatus();
			// Statuses 1 and 3 produce a limit; any other status shows "-" as the limit.
			if(ppStatus == 1 || ppStatus == 3){
				//--- 制限キャパシティ取得
				int keyKind = ppInfo.getIKeyKind();
				int limitCapa = ppInfo.getIPermitVol();	// 制限キャパシティ
				switch(keyKind){
				// Key kinds 1 and 3 show UNLIMITED for -1, 0 or any positive limit; only a value
				// below -1 leaves "?".
				case 1:
				case 3:
					if(limitCapa==-1 || limitCapa==0 || 0<limitCapa){
						limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
					}
					break;
				// Key kinds 2, 7 and 8 show UNLIMITED for -1 and the limit converted from TB for a
				// positive value; 0 or another negative value leaves "?".
				case 2:
				case 7:
				case 8:
					if(limitCapa==-1){
						limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
					}else if(0<limitCapa){
						long licenseBlock = capaUty.valueOf(limitCapa, SJctrCapacityUtility.UNIT.TB);
						limitCapaStr = capaUty.toUnitString(licenseBlock);
						// Kind 8 also appends the permitted difference, in GB, with its sign: a
						// negative difference is made absolute and written after " - ". Example:
						// limit 10 and difference -5 give the 10 TB limit, " - ", 5 GB in unit
						// form, then the METER_UNIT guidance.
						if(keyKind == 8){
							long lDiffCapa = ppInfo.getLPermDiffCapa();
							if(lDiffCapa >= 0){
								limitCapaStr = limitCapaStr + " + ";
							}else{
								// "-"は半角
								lDiffCapa = Math.abs(lDiffCapa);
								limitCapaStr = limitCapaStr + " - ";
							}
							long lDiffCapaBlock = capaUty.valueOf(lDiffCapa, SJctrCapacityUtility.UNIT.GB);
							limitCapaStr = limitCapaStr + capaUty.toUnitString(lDiffCapaBlock) + guidanceHandle.getGuidance("METER_UNIT");
						}
					}
					break;
				// Kind 4 shows UNLIMITED only for -1. Any kind not listed, or kind 4 with another
				// value, leaves "?".
				case 4:
					if(limitCapa==-1){
						limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
					}
					break;
				default:
					break;
				}
			}else{
				limitCapaStr = "-";
			}
		}else{
			limitCapaStr = "-";
		}

		// 取得できないものがない場合
		if(0 <= usedCapa && !limitCapaStr.equals("?")){
			// Used capacity and limit are joined with " / " only when the limit was resolved to
			// something other than "?".
			ret = capaUty.toUnitString(usedCapa) + " / " + limitCapaStr;
		}

		return ret;
	}

	/**
	 * レプリケーションペアのコピーペースを文字列で返します。
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @return コピーペース
	 */
	public String getCopyPaceString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		// nullの場合、"?"固定
		String ret = "?";
		// Copy pace applies only to pairs at position 8 or 256; other pairs show "-". An unknown
		// pace value keeps "?".
		if (pairVolInfo != null){
			if(! pairVolInfo.isVolPos(8) &&
				! pairVolInfo.isVolPos(256)){
				// SIでない場合を除外
				ret = "-";
				return ret;
			}

			short copyPace = pairVolInfo.getSCopyPace();
			switch(copyPace){
			case 0: // 標準
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 1: // 遅い
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2: // 速い
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			}
		}

		return ret;
	}

	/**
	 * レプリケーションペアのコピーペースを文字列で返します。
	 * <p>
	 * 本メソッドは、ペアのステータスが特定のコピー状態であるときのみ、
	 * コピーペースを取得できます。<br>
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @param status ペアステータス
	 * @return コピーペース
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, short status) {
		String ret = "?";
		if (pairVolInfo != null){
			if (! pairVolInfo.isVolPos(8) &&
				! pairVolInfo.isVolPos(256)) {
				// SIでない場合を除外
				ret = "-";
				return ret;
			}
			// Pace is shown only for statuses 16, 64, 72, 96 and 104, which getCopyStatusString
			// maps to the ST_COPY_PD, ST_COPY_RS, ST_COPY_RS_R, ST_COPY_SP and ST_PSUS_SP keys for
			// position-8 pairs. Other statuses show "-".
			switch(status) {
			case 16:
			case 64:
			case 72:
			case 96:
			case 104:
				ret = getCopyPaceString(pairVolInfo);
				break;
			default:
				// 上記以外はコピーペースを取得できないため"-"
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * Same rules as the status-based overload, but both the status and the pace are read from
	 * syncInfo instead of from the pair. A null argument gives "?".
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairInfo, SJctrViewPairSyncRateInfo syncInfo) {
		String ret = "?";
		if(pairInfo == null || syncInfo == null){
			return ret;
		}
		if (! pairInfo.isVolPos(8) &&
			! pairInfo.isVolPos(256)) {
			// SIでない場合を除外
			ret = "-";
			return ret;
		}
		switch(syncInfo.getPairstatus()){
		case 16:
		case 64:
		case 72:
		case 96:
		case 104:

			short copyPace = syncInfo.getPairCopyPace();
			switch(copyPace){
			case 0: // 標準
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 1: // 遅い
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2: // 速い
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			}
			break;
		default:
			// 上記以外はコピーペースを取得できないため"-"
			ret = "-";
		}
		return ret;
	}

	/**
	 * レプリケーションペアのコピーペースを文字列で返します。
	 * <p>
	 * 本メソッドは、ペアのステータスが特定のコピー状態であるときのみ、
	 * コピーペースを取得できます。<br>
	 *
	 * @see getCopyPaceString( pairVolInfo )
	 * @see getCopyPaceStringByPairStatus( pairVolInfo, status )
	 * @param pairVolInfo レプリケーションペア
	 * @return コピーペース
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// Uses the status stored on the pair itself.
			ret = getCopyPaceStringByPairStatus(pairVolInfo, pairVolInfo.getSPairStatus());
		}
		return ret;
	}

	/**
	 * コピータイプを文字列で返します。
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @param pvolInfo Pvolペア
	 * @return コピータイプ
	 */
	public String getCopyTypeString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfo pvolInfo) {
		// nullの場合、"?"固定
		String ret = "?";
		// Both pairs are required. An SI pair is shown as L2 when its P-VOL pair is at position 12
		// and as L1 otherwise.
		if (pairVolInfo == null || pvolInfo == null){
			return ret;
		}
		// A pair matching none of 8, 8388608 or 256 keeps "?".
		if(pairVolInfo.isVolPos(8)){
			// SI
			if(! pvolInfo.isVolPos(12)){
				ret = guidanceHandle.getGuidance("SI_L1_COPY");
			}else{
				ret = guidanceHandle.getGuidance("SI_L2_COPY");
			}
		}else if(pairVolInfo.isVolPos(8388608)){
			if(pairVolInfo.isExSnapshotInfo(1)){
				// DSS
				ret = guidanceHandle.getGuidance("DSS_COPY");
			}else{
				// SS
				ret = guidanceHandle.getGuidance("SS_COPY");
			}
		}else if(pairVolInfo.isVolPos(256)){
			// SI-MF
			ret = guidanceHandle.getGuidance("SI_MF_COPY");
		}

		return ret;
	}

	/**
	 * コピータイプ(SIのプライマリ・セカンダリ)を文字列で返します。<br>
	 * SI L1のみ<br>
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @param pvolInfo Pvolペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSiL1String(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfo pvolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// For an SI pair, SECONDARY is shown only when a P-VOL pair is given and it is not at
			// 12. For any other pair, PRIMARY is shown when it is at position 4.
			if(pairVolInfo.isVolPos(8)){
				// SIの場合
				if(pvolInfo != null && ! pvolInfo.isVolPos(12)){
					// pvolInfoがセットされており、L2セカンダリでない場合
					ret = guidanceHandle.getGuidance("SECONDARY");
				}else{
					// pvolInfoがない、またはL2セカンダリペアの場合
					ret = "-";
				}
			}else{
				if(pairVolInfo.isVolPos(4)){
					ret = guidanceHandle.getGuidance("PRIMARY");
				}else{
					ret = "-";
				}
			}
		}
		return ret;
	}

	/**
	 * コピータイプ(SIのプライマリ・セカンダリ)を文字列で返します。<br>
	 * SI L2のみ<br>
	 * @param pairVolInfo レプリケーションペア
	 * @param pvolInfo Pvolペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSiL2String(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfo pvolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// Position 12 shows PRIMARY, and an SI pair whose P-VOL pair is at 12 shows SECONDARY;
			// everything else shows "-".
			if(pairVolInfo.isVolPos(12)){
				// セカンダリペア L2 プライマリ
				ret = guidanceHandle.getGuidance("PRIMARY");
			}else{
				if(pairVolInfo.isVolPos(8)){
					if(pvolInfo != null && pvolInfo.isVolPos(12)){
						// セカンダリペア L1 セカンダリ
						ret = guidanceHandle.getGuidance("SECONDARY");
					}else{
						ret = "-";
					}
				}else{
					ret = "-";
				}
			}
		}
		return ret;
	}

	/**
	 * コピータイプ(DSSのプライマリ・セカンダリ)を文字列で返します。
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeDssString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// プライマリ/セカンダリ
			if(pairVolInfo.isVolPos(8388608)){
				// 8388608 gives SECONDARY and 4194304 gives PRIMARY, but only for DSS pairs
				// (extended flag 1). getCopyTypeSsString applies the same rule to non-DSS pairs.
				if(pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("SECONDARY");
				}else{
					ret = "-";
				}
			}else if(pairVolInfo.isVolPos(4194304)){
				if(pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("PRIMARY");
				}else{
					ret = "-";
				}
			}else{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * コピータイプ(SSのプライマリ・セカンダリ)を文字列で返します。
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSsString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// プライマリ/セカンダリ
			if(pairVolInfo.isVolPos(8388608)){
				// The mirror image of getCopyTypeDssString: the roles are shown only when extended
				// flag 1 is not set.
				if(! pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("SECONDARY");
				}else{
					ret = "-";
				}
			}else if(pairVolInfo.isVolPos(4194304)){
				if(! pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("PRIMARY");
				}else{
					ret = "-";
				}
			}else{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * コピータイプ(SI-MFのプライマリ・セカンダリ)を文字列で返します。
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSimfString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// プライマリ/セカンダリ
			if(pairVolInfo.isVolPos(256)){
				// 256 gives SECONDARY and 128 gives PRIMARY.
				ret = guidanceHandle.getGuidance("SECONDARY");
			}else if(pairVolInfo.isVolPos(128)){
				ret = guidanceHandle.getGuidance("PRIMARY");
			}else{
				// MFじゃない
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * PairVolInfoからFCv2ボリュームのコピータイプ(Bar:引用符)とペアステータス(Noraml,Full,Failed)を取得します
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeFcv2String(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if(pairVolInfo == null){
			return ret;
		}
		// FCv2
		if(! this.checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC)){
			// Pairs outside the BITMAPDATA_LOCALPAIR_FC positions show "-".
			ret = "-";
			return ret;
		}

		// Two encodings are handled. With FC status 268435456 the copy type is in bits 16/32/48
		// and failure in 64; with 1048576 the type is in 1/2/3 and Full/Failed in 65536/131072. 48
		// (32 + 16), 3 (2 + 1) and 196608 (65536 + 131072) are tested before their parts, so the
		// combined value selects the PS or FULL_FAILED label.
		if(pairVolInfo.isFcStatus(268435456)){
			////////////////////
			// FCv2の場合
			////////////////////

			// コピータイプ
			if(pairVolInfo.isFcStatus(48)){
				ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");// PS-
			}else if(pairVolInfo.isFcStatus(32)){
				ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");// S-
			}else if(pairVolInfo.isFcStatus(16)){
				ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");// P-
			}else{
				// 種別なし
				ret = "-";
				return ret;
			}

			// Failedかどうか
			if(pairVolInfo.isFcStatus(64)){
				ret = ret + guidanceHandle.getGuidance("FAILED2");
				return ret;
			}else{
				// (Failedじゃない)
				ret = ret + guidanceHandle.getGuidance("NORMAL2");
				return ret;
			}
		}else if(pairVolInfo.isFcStatus(1048576)){
			////////////////////
			// エミュレーションの場合
			////////////////////

			//エミュレーションタイプ
			if(pairVolInfo.isFcStatus(3)){
				ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");// PS-
			}else if(pairVolInfo.isFcStatus(2)){
				ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");// S-
			}else if(pairVolInfo.isFcStatus(1)){
				ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");// P-
			}else{
				// 種別なし
				ret = "-";
				return ret;
			}

			// Full/Failedの状態
			if(pairVolInfo.isFcStatus(196608)){
				ret = ret + guidanceHandle.getGuidance("FULL_FAILED");
			}else if(pairVolInfo.isFcStatus(65536)){
				ret = ret + guidanceHandle.getGuidance("FAILED2");
			}else if(pairVolInfo.isFcStatus(131072)){
				ret = ret + guidanceHandle.getGuidance("FULL");
			}else{
				ret = ret + guidanceHandle.getGuidance("NORMAL2");
			}
			return ret;
		}else{
			// ERROR
			ret = "-";
			return ret;
		}
	}

	/**
	 * FCのｺﾋﾟｰﾀｲﾌﾟ表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return ｺﾋﾟｰﾀｲﾌﾟ表示文字列。nullの場合"?"、対象外の場合"-"
	 */
	public String getCopyTypeFcseString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if( pairVolInfo == null )
		{
			return ret;
		}

		if(checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC))
		{
			// Same scheme as getCopyTypeFcv2String with other bits. Under 268435456 the type is in
			// 256/512/768 and Full/Failed in 1024/2048/3072. The second encoding uses 2097152 in
			// place of 1048576.
			if( pairVolInfo.isFcStatus(268435456))
			{
				if( pairVolInfo.isFcStatus(768))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if( pairVolInfo.isFcStatus(512))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if( pairVolInfo.isFcStatus(256))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					return "-";
				}

				// 3072 is 1024 + 2048 and is tested first, so a pair reporting both gets
				// FULL_FAILED.
				if( pairVolInfo.isFcStatus(3072))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if( pairVolInfo.isFcStatus(1024))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if( pairVolInfo.isFcStatus(2048))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			else if( pairVolInfo.isFcStatus(2097152))
			{
				if( pairVolInfo.isFcStatus(3))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if( pairVolInfo.isFcStatus(2))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if( pairVolInfo.isFcStatus(1))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					return "-";
				}

				if( pairVolInfo.isFcStatus(196608))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if( pairVolInfo.isFcStatus(65536))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if( pairVolInfo.isFcStatus(131072))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			else
			{
				ret = "-";
			}
		}
		else
		{
			ret = "-";
		}
		return ret;
	}

	/**
	 * CTG IDの表示文字列を取得する
	 *
	 * @param ctgIndex ｺﾝｼｽﾃﾝｼｰｸﾞﾙｰﾌﾟｲﾝﾃﾞｯｸｽ
	 * @return CTG ID表示文字列。nullの場合"?"
	 */
	public String getCtgIdString(SJmoConsistencyGroupIndex ctgIndex)
	{
		String ret = "?";
		if(null != ctgIndex)
		{
			// Delegates with the group's integer ID.
			ret = getCtgIdString(ctgIndex.getICtgId());
		}
		return ret;
	}

	/**
	 * CTG IDを3桁の16進数文字列に変換する。-1の場合"-"
	 *
	 * @param ctgId CTG ID
	 * @return CTG ID表示文字列
	 */
	public String getCtgIdString(int ctgId)
	{
		String ret = "?";
		// -1 marks "no CTG" and is shown as "-". Any other value, including other negatives, goes
		// to toHexString with width 3.
		if(ctgId == -1 )
		{
			ret = "-";
		}
		else
		{
			ret = SJctrComUtility.toHexString(ctgId, 3, true);
		}
		return ret;
	}

	/**
	 * ｺﾝｼｽﾃﾝｼｰｸﾞﾙｰﾌﾟ情報の状態表示用文字列を取得
	 * @param ctgInfo ｺﾝｼｽﾃﾝｼｰｸﾞﾙｰﾌﾟ情報
	 * @return 状態表示文字列。該当なしの場合"?"
	 */
	public String getCtgStatusString(SJmoLocalReplicationConsistencyGroupInfo ctgInfo)
	{
		String rtnstr = "?";

		if(null != ctgInfo)
		{
			// Codes are tested in a fixed order from 228 down to 0. The first one isCtgStatus
			// accepts wins, and an unmatched status keeps "?".
			if(ctgInfo.isCtgStatus((short) 228))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_DSS_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 240))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_QS_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 224))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SI_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 200))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG_RM");
			}
			else if(ctgInfo.isCtgStatus((short) 192))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 160))
			{
				rtnstr = guidanceHandle.getGuidance("CHANGING_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 128))
			{
				rtnstr = guidanceHandle.getGuidance("MAINFRAME_RESERVED_CTG");
			}
			else if(ctgInfo.isCtgStatus((short) 0))
			{
				rtnstr = guidanceHandle.getGuidance("FREE_CTG");
			}
		}

		return rtnstr;
	}

	/**
	 * ﾍﾟｱ情報のPair状態からｺﾋﾟｰ状態の表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param poolInfo ﾌﾟｰﾙ情報
	 * @return ｺﾋﾟｰ状態表示文字列。nullの場合"?"
	 */
	public String getCopyStatusString(
			SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo )
	{
		String ret="?";
		if( pairVolInfo != null )
		{
			short status = pairVolInfo.getSPairStatus();
			ret = getCopyStatusString( status, pairVolInfo, poolInfo );
		}
		return ret;
	}

	/**
	 * 同期率情報のPair状態からｺﾋﾟｰ状態の表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param syncRateInfo 同期率情報
	 * @param poolInfo ﾌﾟｰﾙ情報
	 * @return ｺﾋﾟｰ状態表示文字列。nullの場合"?"
	 */
	public String getCopyStatusString(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJctrViewPairSyncRateInfo syncRateInfo,
			SJmoPoolDetail poolInfo )
	{
		String ret="?";
		if( pairVolInfo != null && syncRateInfo != null )
		{
			// The status comes from the sync-rate data, while the pair still decides which status
			// table applies.
			short status = syncRateInfo.getPairstatus();
			ret = getCopyStatusString( status, pairVolInfo, poolInfo );
		}
		return ret;
	}

	/**
	 * ﾍﾟｱ種別とPair状態からｺﾋﾟｰ状態の表示文字列を取得する
	 * 非同期型ﾍﾟｱでﾌﾟｰﾙ状態の最上位ﾋﾞｯﾄがONの場合はPFUL/PFUSを返す
	 *
	 * @param status Pair状態
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param poolInfo ﾌﾟｰﾙ情報
	 * @return ｺﾋﾟｰ状態表示文字列。該当なしの場合"?"
	 */
	private String getCopyStatusString(short status, SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo )
	{
		String ret="?";
		if( pairVolInfo == null )
		{
			return ret;
		}
		long lPoolStatus = 0;
		boolean poolThreshold = false;

		// Pairs at 8 and 256 share most status codes but map them to different guidance keys. An
		// unlisted status keeps "?".
		if( pairVolInfo.isVolPos(8) )
		{
			switch( status )
			{
				case 0://値が0の場合
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				case 1://値が1の場合
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				case 16://値が16の場合
					ret = guidanceHandle.getGuidance("ST_COPY_PD");
					break;
				case 32://値が32の場合
					ret = guidanceHandle.getGuidance("ST_PAIR");
					break;
				case 48://値が48の場合
					ret = guidanceHandle.getGuidance("ST_PSUS");
					break;
				case 64://値が64の場合
					ret = guidanceHandle.getGuidance("ST_COPY_RS");
					break;
				case 72://値が72の場合
					ret = guidanceHandle.getGuidance("ST_COPY_RS_R");
					break;
				case 80://値が80の場合
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
				case 96://値が96の場合
					ret = guidanceHandle.getGuidance("ST_COPY_SP");
					break;
				case 104://値が104の場合
					ret = guidanceHandle.getGuidance("ST_PSUS_SP");
					break;
			}
		}
		else if( pairVolInfo.isVolPos(256) )
		{
			switch( status )
			{
				case 0://値が0の場合
					ret = guidanceHandle.getGuidance("ST_SIMPLEX");
					break;
				case 1://値が1の場合
					ret = guidanceHandle.getGuidance("ST_DELETING");
					break;
				case 16://値が16の場合
					ret = guidanceHandle.getGuidance("ST_PENDING");
					break;
				case 32://値が32の場合
					ret = guidanceHandle.getGuidance("ST_DUPLEX");
					break;
				case 48://値が48の場合
					ret = guidanceHandle.getGuidance("ST_SPLIT");
					break;
				case 64://値が64の場合
					ret = guidanceHandle.getGuidance("ST_RESYNC");
					break;
				case 72://値が72の場合
					ret = guidanceHandle.getGuidance("ST_RESYNC_R");
					break;
				case 80://値が80の場合
					// Status 80 on a position-256 pair is resolved by status option in
					// getPairStatusForFiconPair.
					ret = getPairStatusForFiconPair(pairVolInfo);
					break;
				case 96://値が96の場合
					ret = guidanceHandle.getGuidance("ST_SP_PEND");
					break;
				case 104://値が104の場合
					ret = guidanceHandle.getGuidance("ST_V_SPLIT");
					break;
			}
		}
		else if( pairVolInfo.isVolPos(8388608) )
		{
			if( poolInfo != null )
			{
				lPoolStatus = poolInfo.getPoolStatus();
			}
			// For position-8388608 pairs, the pool's top status bit (0x80000000) switches 544 to
			// ST_PFUL and 560 to ST_PFUS. A missing pool counts as status 0, so no switch happens.
			if( (lPoolStatus&0x80000000L) != 0 )
			{
				// 1000 0000 0000 0000 0000 0000 0000 0000
				poolThreshold = true;
			}
			// Snapshot pairs use their own status codes (513, 528, 544, 560, 584, 592) besides 0;
			// any other value keeps "?".
			switch( status )
			{
				case 0://値が0の場合
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				case 513://値が513の場合
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				case 528://値が528の場合
					ret = guidanceHandle.getGuidance("ST_COPY");
					break;
				case 544://値が544の場合
					if( poolThreshold )
					{
						ret = guidanceHandle.getGuidance("ST_PFUL");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PAIR");
					}
					break;
				case 560://値が560の場合
					if( poolThreshold )
					{
						ret = guidanceHandle.getGuidance("ST_PFUS");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PSUS");
					}
					break;
				case 584://値が584の場合
					ret = guidanceHandle.getGuidance("ST_RCPY");
					break;
				case 592://値が592の場合
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
			}
		}
		return ret;
	}

	/**
	 * ｽﾃｰﾀｽｵﾌﾟｼｮﾝからｻｽﾍﾟﾝﾄﾞ状態の表示文字列を取得する
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return 表示文字列。該当なしの場合"?"
	 */
	private String getPairStatusForFiconPair(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret="?";
	    if( pairVolInfo == null )
	    {
	    	return ret;
	    }
		short statusOpt = pairVolInfo.getSStatusOpt();

		// isUnusualSuspendStatusOfFiconPair treats status 80 with option 0 as the unusual case.
		if (statusOpt == 1)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND_MIG");
		}
		else if (statusOpt == 0)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND");
		}
	    return ret;
	}

	/**
	 * ﾍﾟｱ数の表示文字列を取得する
	 * @param numOfPair CTG情報
	 * @return ﾍﾟｱ数の文字列。nullまたはﾍﾟｱ数が-1の場合"?"
	 */
	public String getINumberOfPairsString(SJctrCTGInfo numOfPair)
	{
		String ret = "?";

		if( numOfPair != null )
		{
			// -1 means the count is unknown and keeps "?".
			if( numOfPair.getINumberOfPairs() != -1 )
			{
				ret = Integer.toString(numOfPair.getINumberOfPairs());
			}
		}
		return ret;
	}
	/**
	 * Svolモードの表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return Svolモード表示文字列。nullの場合"?"
	 */
	public String getSvolModeString( SJmoLocalReplicationPairVolInfo pairVolInfo )
	{
		String ret = "?";
		if( pairVolInfo == null )
		{
			return ret;
		}

		// For pairs at 8 and 256, write history takes precedence over hide mode. Then, for 256
		// pairs only, statuses 48, 96 and 104 with status option 2 show MODE_PROTECT. A pair
		// matching none of 8, 256 or 8388608 keeps "?" rather than "-".
		if( pairVolInfo.isVolPos(8)
				|| pairVolInfo.isVolPos(256) )
		{
			if ( pairVolInfo.getSWriteHist() == 1 )
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			else if( pairVolInfo.getSHideMode() == 1 )
			{
				ret = guidanceHandle.getGuidance("MODE_N");
			}
			else if ( pairVolInfo.isVolPos(256) )
			{
				short pairStatus = pairVolInfo.getSPairStatus();
				switch ( pairStatus )
				{
				case 48:
				case 96:
				case 104:
					if ( pairVolInfo.getStatOpt() == 2 )
					{
						ret = guidanceHandle.getGuidance("MODE_PROTECT");
					}
					else
					{
						ret = "-";
					}
					break;
				default:
					ret = "-";
					break;
				}
			}
			else
			{
				ret = "-";
			}
		}
		else if( pairVolInfo.isVolPos(8388608) )
		{
			if ( pairVolInfo.getSWriteHist() == 1 )
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			else
			{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * 非同期型ﾍﾟｱのｽﾅｯﾌﾟｼｮｯﾄ日時をGMTで文字列にする
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return 日時文字列。非同期型以外または日時なしの場合"-"、nullの場合"?"
	 */
	public String getSnapshotDateString( SJmoLocalReplicationPairVolInfo pairVolInfo )
	{
		String ret = "?";

		if( pairVolInfo != null )
		{
			if( pairVolInfo.isVolPos(8388608) )
			{
				Date snapshotDate = pairVolInfo.getSnapShotDate();

				if( snapshotDate != null )
				{
					// Output is always rendered in GMT, whatever the client's default zone.
					SimpleDateFormat formatter = (SimpleDateFormat)( SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.clone() );//オリジナルを破壊しないために、clone()する
					formatter.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
					ret = formatter.format(snapshotDate);
				}
				else
				{
					ret = "-";
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;

	}

	/**
	 * ﾐﾗｰ番号の表示文字列を取得する
	 *
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @return ﾐﾗｰ番号。表示対象外の場合"-"、nullの場合"?"
	 */
	public String getMirrorUnitString( SJmoLocalReplicationPairVolInfo pairVolInfo )
	{
		String ret="?";

		if( pairVolInfo != null )
		{
			// Only pairs at 8, 8388608 or 256 show an MU number.
			if( isEnabledSMuNumForMirrorUnitColumn(pairVolInfo) )
			{
				ret = Short.toString( pairVolInfo.getSMuNum() );
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * 分割種別の表示文字列を取得する
	 * 該当無しの場合は"?"を戻す
	 *
	 * @param splittype 分割種別
	 * @return 文字列情報
	 */
	public String getSplitTypeString(short splittype)
	{
		String rtnstr = "?";
		// Only 0, 240 and -1 are mapped; any other split type keeps "?".
		switch(splittype)
		{
			case 0:
				rtnstr = guidanceHandle.getGuidance("STEADY_SPLIT");
				break;
			case 240:
				rtnstr = guidanceHandle.getGuidance("QUICK_SPLIT");
				break;
			case -1:
				rtnstr = guidanceHandle.getGuidance("MIGRATION");
				break;
		}
		return rtnstr;
	}


	/**
	 * ｺﾋﾟｰ種別と再同期種別から再同期種別の表示文字列を取得する
	 * ｺﾋﾟｰ種別が0,1の場合と2,3の場合で判定する値が異なる
	 * 該当無しの場合は"?"を戻す
	 *
	 * @param resynctype 再同期種別
	 * @param copytype ｺﾋﾟｰ種別
	 * @return 文字列情報
	 */
	public String getResyncTypeString(short resynctype, short copytype)
	{
		String rtnstr = "?";
		// Resync codes depend on the copy type: 0 and 1 use -1, 0, 1, 129 and 64, while 2 and 3
		// use only 3 and 4. A code from the other group gives "?".
		if((0 == copytype)
				|| (1 == copytype))
		{
			switch(resynctype)
			{
				case -1:
					rtnstr = guidanceHandle.getGuidance("MIGRATION_PRIMARY_SECONDARY");
					break;
				case 0:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 1:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
				case 129:
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_SC_PR");
					break;
				case 64:
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_PR_SC");
					break;
			}
		}

		else if((2 == copytype)
				|| (3 == copytype))
		{
			switch(resynctype)
			{
				case 3:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 4:
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
			}
		}
		return rtnstr;
	}

	/**
	 * ﾌﾟｰﾙ名とﾌﾟｰﾙIDを"名前(ID)"の形式で取得する
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param poolNameInfo ﾌﾟｰﾙ名情報
	 * @return 表示文字列。いずれかがnullの場合"?"
	 */
	public String getPoolNameIdString( SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolNameInfo poolNameInfo )
	{
		String ret="?";
		if( pairVolInfo != null && poolNameInfo != null )
		{
			// The ID shown comes from the pair, not from poolNameInfo, so the caller must pass the
			// name record of that same pool.
			ret = poolNameInfo.getStrName() + "(" + pairVolInfo.getISVolPoolId() + ")";
		}
		return ret;
	}

	/**
	 * Pvol種別の表示文字列を取得する
	 *
	 * @param histInfo SI情報
	 * @return 種別。nullの場合"?"
	 */
	public String getPvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo)
	{
		String ret="?";

		if(histInfo != null)
		{
		    short sVolKind = histInfo.getSVolKind();
			// The P-VOL flags are bits 8, 0x20 and 0x80 of sVolKind; the first one set wins.
			// Example: sVolKind 0x28 shows EXTERNAL_MF_VOL here.
			if((sVolKind & 8) == 8)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if((sVolKind & 0x20) == 32)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if((sVolKind & 0x80) == 128)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}
		return ret;

	}

	/**
	 * Svol種別の表示文字列を取得する
	 *
	 * @param histInfo SI情報
	 * @return 種別。nullの場合"?"
	 */
	public String getSvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo)
	{
		String ret="?";
		if(histInfo != null)
		{
		    short sVolKind = histInfo.getSVolKind();
			// The S-VOL uses bits 4, 0x10 and 0x40 of the same sVolKind. Example: 0x28 has none of
			// them set and shows BASIC_VOL.
			if((sVolKind & 4) == 4)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if((sVolKind & 0x10) == 16)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if((sVolKind & 0x40) == 64)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}

		return ret;
	}

	/**
	 * ｽﾅｯﾌﾟｼｮｯﾄｾｯﾄ名の表示文字列を取得する(非同期型ﾍﾟｱのみ対象)
	 * 対象外の場合"-"、ｾｯﾄIDが負の場合空文字を返す
	 * @param pairVolInfo ﾍﾟｱ情報
	 * @param sssinfoMgr ｽﾅｯﾌﾟｼｮｯﾄｾｯﾄ情報管理
	 * @return ｽﾅｯﾌﾟｼｮｯﾄｾｯﾄ名
	 */
	public String getSnapshotSetString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoSnapshotSetInfoMgr sssinfoMgr)
	{
		String ret = "?";
		if(null != pairVolInfo)
		{
			if(pairVolInfo.isVolPos(8388608))
			{
				if(pairVolInfo.isExSnapshotInfo(1))
				{
					// A negative snapshot set ID shows an empty string. A non-negative ID that the
					// manager cannot resolve, or a null manager, keeps "?".
					if( 0 <= pairVolInfo.getISnapshotSetId() )
					{
						if ( null != sssinfoMgr )
						{
							SJmoSnapshotSetInfo sssinfo = sssinfoMgr.getSnapshotSetInfo(pairVolInfo.getISnapshotSetId());
							if ( null != sssinfo )
							{
								ret = sssinfo.getStrSnapshotSetName();
							}
						}
					}
					else
					{
						ret = "";
					}
				}
				else
				{
					ret = "-";
				}
			}
			else
			{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * Maps the pair's status to an icon ID. The result is 16431 when the pair is null or its kind
	 * or status is not mapped. Both pair families share five icons, so SI status 32 and snapshot
	 * status 544 both give 16403.
	 */
	public static int getPairStatusIconId( SJmoLocalReplicationPairVolInfo pairInfo )
	{
		int icon = 16431;
		int status	 = -1;

		if( pairInfo == null )
		{
			return icon;
		}
		status = pairInfo.getSPairStatus();
		if( pairInfo.isVolPos(8)
				|| pairInfo.isVolPos(256) )
		{
			switch( status )
			{
				case 0:
				case 1:
					icon = 16409;
					break;
				case 16:
				case 64:
				case 72:
				case 96:
					icon = 16406;
					break;
				case 32:
					icon = 16403;
					break;
				case 48:
				case 104:
					icon = 16404;
					break;
				case 80:
					icon = 16405;
					break;
			}
		}
		else if( pairInfo.isVolPos(8388608) )
		{
			switch( status )
			{
				case 0:
				case 513:
					icon = 16409;
					break;
				case 528:
				case 584:
					icon = 16406;
					break;
				case 544:
					icon = 16403;
					break;
				case 560:
					icon = 16404;
					break;
				case 592:
					icon = 16405;
					break;
			}
		}
		return icon;
	}

	/**
	 * pairInfoListで指定された分割ﾍﾟｱのPVOL/SVOLのLDKC、CU、LDEVを持つ分割ﾍﾟｱﾃﾞｰﾀを生成し、戻す<br>
	 * ｺﾋﾟｰ種別が1の場合のみMU番号も設定する<br>
	 * @param pairInfoList 分割ﾍﾟｱのﾘｽﾄ
	 * @param copytype ｺﾋﾟｰ種別
	 * @return MRCFsetSplitPair[]
	 */

	public static MRCFsetSplitPair[] createSplitPairApplyDataForSI(
			List<SJmoLocalReplicationPairVolInfo> pairInfoList,
			int copytype
	)
	{
		//ﾍﾟｱ構成情報ﾊﾞｲﾄｱﾚｲ
		MRCFsetSplitPair[] applyParamArr = new MRCFsetSplitPair[pairInfoList.size()];
		//ﾍﾟｱ構成情報
		MRCFsetSplitPair applyParam = null;

		// pairInfoList and each P-VOL index are dereferenced without checks; the Main builder
		// below calls this only for a non-empty list. Entries keep list order, and each carries
		// the P-VOL and S-VOL LDKC, CU and LDEV.
		for(int i = 0; i< pairInfoList.size(); i++)
		{
			SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
			applyParam = new MRCFsetSplitPair();//ﾍﾟｱ構成
			SJmoLdevIndex pldev = rowInfo.getPVolIndex();//PVOLIndex情報

			applyParam.setPvolLdkc(pldev.getSLdkc());//PVOLのLDKC取得
			applyParam.setPvolCu(pldev.getSCu());//PVOLのCU取得
			applyParam.setPvolLdev(pldev.getSLdev());//PVOLのLDEV取得

			SJmoLdevIndex sldev = rowInfo;
			applyParam.setSvolLdkc(sldev.getSLdkc());//SVOLのLDKC取得
			applyParam.setSvolCu(sldev.getSCu());	 //SVOLのCU取得
			applyParam.setSvolLdev(sldev.getSLdev());//SVOLのLDEV取得

			//ｺﾋﾟｰ種別が1の場合のみMU値を設定
			if(1 == copytype)
			{
				applyParam.setMu(rowInfo.getSMuNum());//MU番号設定
			}
			applyParamArr[i] = applyParam;
		}

		return applyParamArr;
	}

	/**
	 * 分割ﾍﾟｱ情報ﾘｽﾄ、ｺﾋﾟｰ種別、分割種別、ｺﾋﾟｰﾍﾟｰｽから分割要求ﾃﾞｰﾀを生成する<br>
	 * ﾘｽﾄが空の場合は値を設定していないﾃﾞｰﾀを戻す<br>
	 * @param pairInfoList 分割ﾍﾟｱのﾘｽﾄ
	 * @param copytype ｺﾋﾟｰ種別
	 * @param splittype 分割種別
	 * @param copypace ｺﾋﾟｰﾍﾟｰｽ
	 * @return MRCFsetSptPairMain
	 */
	public static MRCFsetSptPairMain createSplitPairApplyDataMainForSI(
			List<SJmoLocalReplicationPairVolInfo> pairInfoList,
			short copytype,
			short splittype,
			short copypace
	)
	{
		// An empty or null list yields a default MRCFsetSptPairMain with no fields set, so callers
		// always get an object, never null.
		MRCFsetSplitPair[] applyage = null;

		if((null != pairInfoList)
				&& (0 < pairInfoList.size()))
		{
			applyage = createSplitPairApplyDataForSI(pairInfoList,copytype);
		}

		MRCFsetSptPairMain applyParam = new MRCFsetSptPairMain();
		if(
			null != applyage &&
			0 < applyage.length)
		{
			applyParam.setKind(copytype);//ｺﾋﾟｰ種別を設定
			applyParam.setSplitPair(applyage);//(構成情報)を設定
			applyParam.setCopyPace(copypace);//ｺﾋﾟｰﾍﾟｰｽを設定
			applyParam.setSplitType(splittype);//ｽﾌﾟﾘｯﾄﾀｲﾌﾟを設定
			// Function code 1 is fixed here, as it is in the resync, suspend, delete and
			// reserve-volume builders below.
			applyParam.setSFunc((short) 1);
			SJctrLogUty.info("SJctrReplicationUtility",
							 "createSplitPairApplyDataMainForSI"
							 ,"Copy Type = " + copytype +", Number of Pair = " + applyage.length + ", Copy Pace = " + copypace +", Split Type = " + splittype + ", Function Code = " + 1);
		}

		return applyParam;

	}

	/**
	 * Make data which should be set as detail information for applying Resync pair.<br>
	 * @param pairInfoList : Pair Information List
	 * @return MRCFsetResyncPair[] : Resync pair detail information
	 */
	public static MRCFsetResyncPair[] createResyncPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
		// Same layout as the split details but without an MU number.
		MRCFsetResyncPair[] applyParamArr = new MRCFsetResyncPair[pairInfoList.size()];
		for (int i = 0; i < pairInfoList.size(); i++) {
			SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
			MRCFsetResyncPair applyParam = new MRCFsetResyncPair();
			SJmoLdevIndex pldev = rowInfo.getPVolIndex();
			applyParam.setPvolLdkc(pldev.getSLdkc());
			applyParam.setPvolCu(pldev.getSCu());
			applyParam.setPvolLdev(pldev.getSLdev());
			SJmoLdevIndex sldev = rowInfo;
			applyParam.setSvolLdkc(sldev.getSLdkc());
			applyParam.setSvolCu(sldev.getSCu());
			applyParam.setSvolLdev(sldev.getSLdev());
			applyParamArr[i] = applyParam;
		}
		return applyParamArr;
	}

	/**
	 * Set Reference Value to MRCFsetResPairMain<br>
	 * @param pairInfoList : Pair Information List
	 * @param copytype : Copy Type
	 * @param resynctype : Resync Type
	 * @param copypace : Copy Pace
	 * @return MRCFsetResPairMain : Resync pair parameter
	 */
	public static MRCFsetResPairMain createResyncPairApplyDataMainForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList, short copytype, short resynctype, short copypace) {
		MRCFsetResyncPair[] applyage = null;
		// Same pattern as the split builder; resync sends copy pace and resync type instead of a
		// split type.
		if (null != pairInfoList && 0 < pairInfoList.size()) {
			applyage = createResyncPairApplyDataForSI(pairInfoList);
		}
		MRCFsetResPairMain applyParam = new MRCFsetResPairMain();
		if (null != applyage && 0 < applyage.length) {
			applyParam.setKind(copytype);
			applyParam.setResyncPair(applyage);
			applyParam.setCopyPace(copypace);
			applyParam.setResyncType(resynctype);
			applyParam.setSFunc((short)0x0001);
			SJctrLogUty.info("SJctrReplicationUtility", "createResyncPairApplyDataMainForSI", "Copy Type = "+copytype+", Number of Pair = "+applyage.length+", Copy Pace = "+copypace+", Resync Type = "+resynctype+", Function Code = "+0x0001);
		}
		return applyParam;
	}

	/**
	 * Create Parameter to delete pair for SIMF<br>
	 * @param delPairInfo : Pair Information List
	 * @param copyType : Copy Type
	 * @return MRCFsetDelPairMain : Delete pair parameter
	 */
	public static MRCFsetDelPairMain createDelPairApplyDataMainForSI(List<SJmoLocalReplicationPairVolInfo> delPairInfo, short copyType) {
		MRCFsetDelPair[] delPair = null;
		// The delete request sends only the copy kind, the pair list and function code 1.
		if (null != delPairInfo && 0 < delPairInfo.size()) {
			delPair = createDelPairApplyDataForSI(delPairInfo);
		}
		MRCFsetDelPairMain rtn = new MRCFsetDelPairMain();
		if (null != delPair && 0 < delPair.length) {
			rtn.setKind(copyType);
			rtn.setDeletePair(delPair);
			rtn.setSFunc((short)0x0001);
			SJctrLogUty.info("SJctrReplicationUtility", "createDelPairApplyDataMainForSI", "Copy Type = "+copyType+", Number of Pair = "+delPair.length+", Function Code = "+0x0001);
		}
		return rtn;
	}

	/**
	 * Create detail data for deleting pair for SIMF<br>
	 * @param delPairInfo : Pair Information List
	 * @return MRCFsetDelPair[] : Delete pair detail information
	 */
	public static MRCFsetDelPair[] createDelPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> delPairInfo) {
		// delPairInfo and each P-VOL index must be non-null; each entry copies P-VOL and S-VOL
		// LDKC, CU and LDEV.
		MRCFsetDelPair[] rtn = new MRCFsetDelPair[delPairInfo.size()];
		for (int i = 0; i < delPairInfo.size();i++) {
			SJmoLocalReplicationPairVolInfo pairInfo = delPairInfo.get(i);
			MRCFsetDelPair applyParam = new MRCFsetDelPair();
			SJmoLdevIndex pLdev = pairInfo.getPVolIndex();
			applyParam.setPvolLdkc(pLdev.getSLdkc());
			applyParam.setPvolCu(pLdev.getSCu());
			applyParam.setPvolLdev(pLdev.getSLdev());
			SJmoLdevIndex sldev = pairInfo;
			applyParam.setSvolLdkc(sldev.getSLdkc());
			applyParam.setSvolCu(sldev.getSCu());
			applyParam.setSvolLdev(sldev.getSLdev());
			rtn[i] = applyParam;
		}
		return rtn;
	}

	/**
	 * Make data which should be set as detail information for applying Suspend pair.<br>
	 * @param pairInfoList : Pair Information List
	 * @return MRCFsetSuspendPair[] : Suspend pair detail information
	 */
	public static MRCFsetSuspendPair[] createSuspendPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
		// Same layout as the resync details; the list must be non-null.
		MRCFsetSuspendPair[] applyParamArr = new MRCFsetSuspendPair[pairInfoList.size()];
		for (int i = 0; i < pairInfoList.size(); i++) {
			SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
			MRCFsetSuspendPair applyParam = new MRCFsetSuspendPair();
			SJmoLdevIndex pldev = rowInfo.getPVolIndex();
			applyParam.setPvolLdkc(pldev.getSLdkc());
			applyParam.setPvolCu(pldev.getSCu());
			applyParam.setPvolLdev(pldev.getSLdev());
			SJmoLdevIndex sldev = rowInfo;
			applyParam.setSvolLdkc(sldev.getSLdkc());
			applyParam.setSvolCu(sldev.getSCu());
			applyParam.setSvolLdev(sldev.getSLdev());
			applyParamArr[i] = applyParam;
		}
		return applyParamArr;
	}

	/**
	 * Set Reference Value to MRCFsetSusPairMain<br>
	 * @param pairInfoList : Pair Information List
	 * @param copytype : Copy Type
	 * @return MRCFsetSusPairMain : Suspend pair parameter
	 */
	public static MRCFsetSusPairMain createSuspendPairApplyDataMainForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList, short copytype) {
		MRCFsetSuspendPair[] applyage = null;
		// An empty or null list yields a default MRCFsetSusPairMain with no fields set.
		if (null != pairInfoList && 0 < pairInfoList.size()) {
			applyage = createSuspendPairApplyDataForSI(pairInfoList);
		}
		MRCFsetSusPairMain applyParam = new MRCFsetSusPairMain();
		if (null != applyage && 0 < applyage.length) {
			applyParam.setKind(copytype);
			applyParam.setSuspendPair(applyage);
			applyParam.setSFunc((short)0x0001);
			SJctrLogUty.info("SJctrReplicationUtility", "createSuspendPairApplyDataMainForSI", "Copy Type = "+copytype+", Number of Pair = "+applyage.length+", Function Code = "+0x0001);
		}
		return applyParam;
	}

	/**
	 * Set data as List by copy type. Return List of Error Information List and Error Information.<br>
	 * @param resultObject : Result Object
	 * @param copytype : Copy Type
	 * @return List : [0] Error Information List, [1] Error Information, or null if the copy type is invalid
	 */
	public static List<Object> getOperateCopyApplyResult(Object resultObject, short copytype) {
		List<Object> result = null;
		// Copy types 0 and 1 expect an MRCFErrorInf, and types 2 and 3 an MRCFsetQSPairInfo_OUT.
		// Any other copy type returns null, which callers must handle.
		if ((0x0000 == copytype) || (0x0001 == copytype)) {
			result = setApplyResultForSISIMF(resultObject);
		} else if ((0x0002 == copytype) || (0x0003 == copytype)) {
			result = setApplyResultForSnapshot(resultObject);
		} else {
			SJctrLogUty.error("SJctrReplicationUtility", "getOperateCopyApplyResult", "Copy type is invalid. Copy Type = "+copytype);
		}
		return result;
	}

	/**
	 * Set data as List for SI/SI-MF. Return List of Error Information List and Error Information.<br>
	 * @param resultObject : Result Object
	 * @return List : [0] Error Information List, [1] Error Information
	 */
	private static List<Object> setApplyResultForSISIMF(Object resultObject) {
		List<Object> ret = new ArrayList<Object>(2);
		List<SJctrError> resultData = null;
		// 0xD1 and 0x16 are 209 and 22, the same function and module IDs used for errors
		// throughout this file. They remain the defaults unless a failed detail is found.
		int funcErc = 0xD1;
		int moduleErc = 0x16;
		int delegateErc = 0x0000;
		// A null result becomes the 107001 error, with a null detail list.
		if (null == resultObject) {
			delegateErc = 107001;
		} else if (resultObject instanceof MRCFErrorInf) {
			MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
			MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
			if (null != detailarr) {
				resultData = new ArrayList<SJctrError>(detailarr.length);
				for (MRCFErrorDetail detail : detailarr) {
					if (null != detail) {
						int detailesult = detail.getErrCode();
						// Only details with a non-zero error code are kept. Each carries its S-VOL
						// LDEV and the function/module split of its detect code from
						// getErrFuncCode and getErrModulePart.
						if (0 != detailesult) {
							SJmoLdevIndex svol = new SJmoLdevIndex();
							svol.setSLdkc(detail.getSvolLdkc());
							svol.setSCu(detail.getSvolCu());
							svol.setSLdev(detail.getSvolLdev());
							SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()), detailesult, svol);
							resultData.add(applyResult);
						}
					}
				}
				// The overall error is taken from the response only when at least one detail
				// failed. Otherwise delegateErc stays 0, and the detail list is empty rather than
				// null.
				if (0 < resultData.size()) {
					delegateErc = errinf.getRslt();
					funcErc = getErrFuncCode(errinf.getIErrorPart());
					moduleErc = getErrModulePart(errinf.getIErrorPart());
				}
			}
		} else {
			delegateErc = 107001;
			SJctrLogUty.error("SJctrReplicationUtility", "setApplyResultForSISIMF", "The parameter is not instance of MRCFErrorInf.");
		}
		// The result always has two entries: the detail list, possibly null, and the overall
		// SJctrError.
		SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
		ret.add(resultData);
		ret.add(result);
		return ret;
	}

	/**
	 * Set data as List for Snapshot. Return List of Error Information List and Error Information.<br>
	 * @param resultObject : Result Object
	 * @return List : [0] Error Information List, [1] Error Information
	 */
	private static List<Object> setApplyResultForSnapshot(Object resultObject) {
		List<Object> ret = new ArrayList<Object>(2);
		List<SJctrError> resultData = null;
		int funcErc = 0xD1;
		int moduleErc = 0x16;
		int delegateErc = 0x0000;
		if (null == resultObject) {
			delegateErc = 107001;
		} else if (resultObject instanceof MRCFsetQSPairInfo_OUT) {
			MRCFsetQSPairMain pairout = ((MRCFsetQSPairInfo_OUT)resultObject).getResult();
			if (null != pairout) {
				MRCFsetQSPairDetail[] detailarr = pairout.getPairInf();
				if (null != detailarr) {
					resultData = new ArrayList<SJctrError>(detailarr.length);
					for (MRCFsetQSPairDetail detail : detailarr) {
						if (null != detail) {
							int detailesult = detail.getIErrorCode();
							if (0 != detailesult) {
								// Snapshot details report the P-VOL, the MU and the S-VOL, each
								// converted from the RMI LDEV index; both indexes are read without
								// null checks.
								RJiLDEVIndex rmiPvolLdevIndex = detail.getPVolIndex();
								SJmoLdevIndex pvol = new SJmoLdevIndex();
								pvol.setSLdkc(rmiPvolLdevIndex.getSLDKC());
								pvol.setSCu(rmiPvolLdevIndex.getSCU());
								pvol.setSLdev(rmiPvolLdevIndex.getSLDEV());
								RJiLDEVIndex rmiSvolLdevIndex = detail.getSVolIndex();
								SJmoLdevIndex svol = new SJmoLdevIndex();
								svol.setSLdkc(rmiSvolLdevIndex.getSLDKC());
								svol.setSCu(rmiSvolLdevIndex.getSCU());
								svol.setSLdev(rmiSvolLdevIndex.getSLDEV());
								SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()),detailesult, pvol, detail.getSMuNum(), svol);
								resultData.add(applyResult);
							}
						}
					}
					if (0 < resultData.size()) {
						delegateErc = pairout.getIResult();
						funcErc = getErrFuncCode(pairout.getIErrorDetect());
						moduleErc = getErrModulePart(pairout.getIErrorDetect());
					}
				}
			}
		} else {
			delegateErc = 107001;
			SJctrLogUty.error("SJctrReplicationUtility", "setApplyResultForSnapshot", "The parameter is not instance of MRCFsetQSPairInfo_OUT.");
		}
		SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
		ret.add(resultData);
		ret.add(result);
		return ret;
	}

	/**
	 * Create data which should be set at DataInf of MRCFsetQSPairInfo_IN.<br>
	 * @param pairInfoList : Pair Information List
	 * @param kind : Command Kind
	 * @param cmdopt : Command Option
	 * @return MRCFsetQSPairDetail[]<br>
	 */
	public static MRCFsetQSPairDetail[] createSnapshotApplyDataDetail(List<SJmoLocalReplicationPairVolInfo> pairInfoList, short kind, short cmdopt) {
		// Returns null for a null list and otherwise an array of the same length. Snapshot kind is
		// fixed at 0 and the pool ID is narrowed to short.
		MRCFsetQSPairDetail[] applyParamArr = null;
		if (null != pairInfoList) {
			applyParamArr = new MRCFsetQSPairDetail[pairInfoList.size()];
			for (int i = 0; i < pairInfoList.size(); i++) {
				SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
				MRCFsetQSPairDetail applyParam = new MRCFsetQSPairDetail();
				// Command Kind
				applyParam.setSCmdKind(kind);
				// Snapshot Kind
				applyParam.setSSnapshotKind((short)0x0000);
				// Command Option
				applyParam.setSCmdOpt(cmdopt);
				// Primary Volume
				RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
				rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(), rowInfo.getPVolIndex().getSCu(), rowInfo.getPVolIndex().getSLdev());
				applyParam.setPVolIndex(rmiPLdevIndex);
				// Secondary Volume
				RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
				rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(), rowInfo.getSCu(), rowInfo.getSLdev());
				applyParam.setSVolIndex(rmiSLdevIndex);
				// MU No
				applyParam.setSMuNum(rowInfo.getSMuNum());
				// Pool ID
				applyParam.setSPoolId((short)rowInfo.getISVolPoolId());
				applyParamArr[i] = applyParam;
			}
		}
		return applyParamArr;
	}

	/**
	 * Create data which should be set at DataInf of MRCFsetQSPairInfo_IN(Dynamic Snapshot)<br>
	 * @param pairInfoList : Pair Information List
	 * @param kind : Command Kind
	 * @param cmdopt : Command Option
	 * @return MRCFsetQSPairDetail[]<br>
	 */
	public static MRCFsetQSPairDetail[] createDynamicSnapshotApplyDataDetail(List<SJmoLocalReplicationPairVolInfo> pairInfoList, short kind, short cmdopt) {
		MRCFsetQSPairDetail[] applyParamArr = null;
		if (null != pairInfoList) {
			applyParamArr = new MRCFsetQSPairDetail[pairInfoList.size()];
			for (int i = 0; i < pairInfoList.size(); i++) {
				SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
				MRCFsetQSPairDetail applyParam = new MRCFsetQSPairDetail();
				// Command Kind
				applyParam.setSCmdKind(kind);
				// Pair Kind
				applyParam.setSPairKind((short) 0x0001);
				// Snapshot Kind
				applyParam.setSSnapshotKind((short)0x0001);
				// Command Option
				if (SJctrTiReplicationUtility.isFloatingDevice(rowInfo)) {
					// Floating-device pairs always use command option 1, whatever cmdopt is.
					applyParam.setSCmdOpt((short) 0x0001);
				} else {
					applyParam.setSCmdOpt(cmdopt);
				}
				// Primary Volume
				RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
				rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(), rowInfo.getPVolIndex().getSCu(), rowInfo.getPVolIndex().getSLdev());
				applyParam.setPVolIndex(rmiPLdevIndex);
				// The S-VOL is sent for normal pairs, and for floating devices only when cmdopt is
				// 0 or 2.
				if ((!SJctrTiReplicationUtility.isFloatingDevice(rowInfo)) || (0x0000 == cmdopt) || (0x0002 == cmdopt)) {
					// Secondary Volume
					RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
					rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(), rowInfo.getSCu(), rowInfo.getSLdev());
					applyParam.setSVolIndex(rmiSLdevIndex);
				}
				// MU No
				if ((SJctrTiReplicationUtility.isFloatingDevice(rowInfo)) || (0x0000 == cmdopt) || (0x0001 == cmdopt)) {
					// The MU number is sent for floating devices and for cmdopt 0 or 1. Example: a
					// normal pair with cmdopt 2 sends the S-VOL but no MU, while a floating device
					// with cmdopt 1 sends the MU but no S-VOL.
					applyParam.setSMuNum(rowInfo.getSMuNum());
				}
				applyParamArr[i] = applyParam;
			}
		}
		return applyParamArr;
	}

	/**
	 * Create data which should be set at DataInf of MRCFsetQSPairInfo_IN.<br>
	 * @param pairInfoLis : Pair Information List
	 * @param kind : Command Kind
	 * @param cmdopt : Command Option
	 * @param copytype :Copy Type
	 * @return MRCFsetQSPairMain
	 */
	public static MRCFsetQSPairMain createSnapshotApplyData(List<SJmoLocalReplicationPairVolInfo> pairInfoLis, short kind, short cmdopt, short copytype) {
		MRCFsetQSPairDetail[] applyage = null;
		if (null != pairInfoLis && 0 < pairInfoLis.size()) {
			// Copy type 2 builds plain snapshot details and type 3 dynamic ones. Any other type is
			// logged and yields an empty MRCFsetQSPairMain.
			if (0x0002 == copytype) {
				applyage = createSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt);
			} else if (0x0003 == copytype) {
				applyage = createDynamicSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt);
			} else {
				SJctrLogUty.error("SJctrReplicationUtility", "createSnapshotApplyData", "Copy Type is invalid.");
			}
		}
		MRCFsetQSPairMain applyParam = new MRCFsetQSPairMain();
		if (null != applyage && 0 < applyage.length) {
			applyParam.setIPairNum(applyage.length);
			applyParam.setPairInf(applyage);
			SJctrLogUty.info("SJctrReplicationUtility", "createSnapshotApplyData", "Command Kind = "+kind+", Number of Pair = "+applyage.length+", Command Option = "+cmdopt+", Copy Type = "+copytype);
		}
		return applyParam;
	}

	/**
	 * Get pair synchronize rate information.<br>
	 * @param dc : Data Controller
	 * @param pairList : Pair Information List
	 * @return MRCFgetPairRateDetail[] : Pair rate detail information
	 */
	public static MRCFgetPairRateDetail[] getPairSynchRateInfo(SJctrDataController dc, List<SJmoLocalReplicationPairVolInfo> pairList) {
		// Takes the first RMI result without checks, so an empty or null response fails here;
		// getRmiObject shows the checked form of the same request pattern.
		List<SJmoThroughRmiData> rmiData = getSyncRateModelDirect(dc, pairList);
		MRCFgetPairRate_OUT pairRateInfo = (MRCFgetPairRate_OUT)rmiData.get(0).getObjRmi();
		MRCFgetPairRate pairRate = pairRateInfo.getDataInf();
		return pairRate.getDetailInfo();
	}

	/**
	 * Model Direct<br>
	 * @param dc : Data Controller
	 * @param pairlist : Pair Information List
	 * @return List<SJmoThroughRmiData> : MRCFgetPairRate_OUT
	 */
	private static List<SJmoThroughRmiData> getSyncRateModelDirect(SJctrDataController dc, List<SJmoLocalReplicationPairVolInfo> pairlist) {
		// Model
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		//====== Pair Rate Info Group ==============================
		MRCFgetPairRate paramPairRate = createParamPairRate(pairlist);
		MRCFgetPairRate_IN pairRate = new MRCFgetPairRate_IN(paramPairRate);
		SJmoGetKind_IF kindPairSyncRate = new SJctrGetMRCFgetPairRate(pairRate);
		SJmoGetRange_IF rangePairSyncRate = null;
		ArrayList<SJmoSearchTerm_IF> filterPairSyncRate = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect directPairSyncRate = new SJmoGetDirect(kindPairSyncRate, rangePairSyncRate, filterPairSyncRate);
		SJctrGetDirectWrapper wrapperPairSyncRate = new SJctrGetDirectWrapper(directPairSyncRate);
		wrapperPairSyncRate.setCacheMode(false);
		set.add(wrapperPairSyncRate);
		SJctrLogUty.info("SJctrReplicationUtility", "getSyncRateModelDirect", "Number of Pair = "+pairlist.size()+", Kind Class = "+SJctrGetMRCFgetPairRate.class.getName());
		// Getting data
		Map<SJctrGetDirectWrapper, List<?>> map= dc.getProxy().getDataInf(set);
		return (List<SJmoThroughRmiData>)map.get(wrapperPairSyncRate);
	}

	/**
	 * Create parameter for Synchronize Rate<br>
	 * @param pairlist : Pair Information List
	 * @return MRCFgetPairRate : Pair rate parameter
	 */
	private static MRCFgetPairRate createParamPairRate(List<SJmoLocalReplicationPairVolInfo> pairlist) {
		MRCFgetPairRate pairRate = new MRCFgetPairRate();
		// Each slot mirrors the pair at the same index. A null pair leaves a null slot, yet it
		// still counts in the pair number.
		if (null != pairlist && 0 < pairlist.size()) {
			pairRate.setPairNum(pairlist.size());
			// Combine for Model
			MRCFgetPairRateDetail[] datailarr = new MRCFgetPairRateDetail[pairlist.size()];
			for (int i = 0; i < pairlist.size(); i++) {
				SJmoLocalReplicationPairVolInfo pairinfo = pairlist.get(i);
				if (null != pairinfo) {
					MRCFgetPairRateDetail datail = new MRCFgetPairRateDetail();
					RJiLDEVIndex pVol = new RJiLDEVIndex();
					SJmoLdevIndex pVolIndx = pairinfo.getPVolIndex();
					pVol.setLDEVIndex(pVolIndx.getSLdkc(), pVolIndx.getSCu(), pVolIndx.getSLdev());
					RJiLDEVIndex sVol = new RJiLDEVIndex();
					sVol.setLDEVIndex(pairinfo.getSLdkc(), pairinfo.getSCu(), pairinfo.getSLdev());
					datail.setPVolIndex(pVol);
					datail.setSVolIndex(sVol);
					// checkCopyTypeForLocalPairVol throws for a pair it cannot classify, which
					// aborts the whole request.
					short copyType = (short)checkCopyTypeForLocalPairVol(pairinfo);
					if (copyType == 0x0003) {
						// Copy type 3 is requested as copy type 2
						copyType = 0x0002;
					}
					datail.setPairKind(copyType);
					datail.setMuNum(pairinfo.getSMuNum());
					datailarr[i] = datail;
				}
			}
			pairRate.setDetailInfo(datailarr);
		}
		return pairRate;
	}

    //---------------------------------------------------------------------------------------
    // MRCFsetAtrbMain 生成
    //---------------------------------------------------------------------------------------

    /**
     * This method creates MRCFsetAtrbMain for adding reserve volume.
     *
     * @param ldevInfoList
     * @param sKind
     * @return
     */
    static public MRCFsetAtrbMain createAddReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind) {
        MRCFsetAttribute[] applyage = null;
        if (null != ldevInfoList && 0 < ldevInfoList.size()) {
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        if (null != applyage && 0 < applyage.length) {
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            // The add builder sends attribute 128 and the remove builder sends 0; otherwise the
            // two are identical.
            applyParam.setAtrb((short) 128);
            applyParam.setSFunc((short) 1);
            SJctrLogUty.info("SJctrReplicationUtility", "createAddReserveVolumeApplyDataMain",
                    new StringBuilder().append("Volume Type = ").append(sKind).append(", Number of Ldev = ").append(applyage.length).append(", Attribute = ").append(128).append(", Function Code = ").append(1).toString());
        }

        return applyParam;
    }

    /**
     * This method creates MRCFsetAtrbMain for deleting reserve volume.
     *
     * @param ldevInfoList
     * @param sKind
     * @return
     */
    static public MRCFsetAtrbMain createRemovedReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind) {
        MRCFsetAttribute[] applyage = null;
        if (null != ldevInfoList && 0 < ldevInfoList.size()) {
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        if (null != applyage && 0 < applyage.length) {
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            applyParam.setAtrb((short) 0);
            applyParam.setSFunc((short) 1);
            SJctrLogUty.info("SJctrReplicationUtility", "createRemovedReserveVolumeApplyDataMain", "Volume Type = " + sKind + ", Number of Ldev = " + applyage.length + ", Attribute = " + 0 + ", Function Code = " + 1);
        }

        return applyParam;
    }

    /**
     * This method creates MRCFsetAttribute object.
     *
     * @param ldevInfoList
     * @return
     */
    static public MRCFsetAttribute[] createMRCFsetAttribute(List<SJmoLdevDetail> ldevInfoList) {
        // ldevInfoList must be non-null; each entry copies the LDEV's LDKC, CU and LDEV in order.
        MRCFsetAttribute[] applyParamArr = new MRCFsetAttribute[ldevInfoList.size()];
        for (int i = 0; i < ldevInfoList.size(); i++) {
            SJmoLdevDetail rowInfo = ldevInfoList.get(i);
            MRCFsetAttribute applyParam = new MRCFsetAttribute();
            applyParam.setVolLdkc(rowInfo.getSLdkc());
            applyParam.setVolCu(rowInfo.getSCu());
            applyParam.setVolLdev(rowInfo.getSLdev());
            applyParamArr[i] = applyParam;
        }
        return applyParamArr;
    }

    //---------------------------------------------------------------------------------------
    // MRCFctgInf 生成
    //---------------------------------------------------------------------------------------

    /**
     * This method creates MRCFctgInf for operate CTG.
     *
     * @param ctgInfoList
     * @param attribute
     * @return
     */
    static public MRCFctgInf createOperateCtgApplyDataMain(List<SJctrCTGInfo> ctgInfoList, short attribute) {
        MRCFctgDetail[] applyage = null;
        if (null != ctgInfoList && 0 < ctgInfoList.size()) {
            applyage = createMRCFctgDetailArray(ctgInfoList, attribute);
        }
        MRCFctgInf applyParam = new MRCFctgInf();
        if (null != applyage && 0 < applyage.length) {
            applyParam.setCtgDetail(applyage);
            // The CTG count is narrowed to short. Kind is fixed at 0 and the function code at 1,
            // and every CTG gets the same attribute.
            applyParam.setCtgNum((short) ctgInfoList.size());
            applyParam.setKind((short) 0);
            applyParam.setSFunc((short) 1);
            SJctrLogUty.info("SJctrReplicationUtility", "createOperateCtgApplyDataMain", "Number of CTG = " + ctgInfoList.size() + ", Kind = " + applyParam.sKind + ", Function Code = " + applyParam.sFunc + ", Attribute = " + attribute);
        }
        return applyParam;

    }

    /**
     * This method creates MRCFctgDetail array from CTG List.
     *
     * @param ctgInfoList
     * @param attribute
     * @return
     */
    static private MRCFctgDetail[] createMRCFctgDetailArray(List<SJctrCTGInfo> ctgInfoList, short attribute) {
        MRCFctgDetail[] applyParamArr = new MRCFctgDetail[ctgInfoList.size()];
        for (int i = 0; i < ctgInfoList.size(); i++) {
            SJctrCTGInfo rowInfo = ctgInfoList.get(i);
            MRCFctgDetail applyParam = new MRCFctgDetail();
            // The CTG ID is narrowed to short.
            applyParam.setCtgId((short) rowInfo.getICtgId());
            applyParam.setCtgAtrb(attribute);
            applyParamArr[i] = applyParam;
        }
        return applyParamArr;
    }

    //---------------------------------------------------------------------------------------
    // LocalReplicaDetail 処理
    //---------------------------------------------------------------------------------------
    /**
     * This method puts the LDEV data needed for adding reserve volumes into the map.
     *
     * @param needDataMap
     * @param dc
     */
    static public void setCacheLReplicaDetailDataForAddRsvVols(Map<String, List<?>> needDataMap, SJctrDataController dc) {
        // LDEV 情報
        needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
        // NICKNAME 情報
        needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
        // LDEV LUSE 情報
        needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
    }

    /**
     * This method return CTG Information.
     *
     * @param dc
     * @return
     */
    static public List<SJmoLocalReplicationConsistencyGroupInfoMgr> getSJctrCTGInfo(SJctrDataController dc) {
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationConsistencyGroupInfoMgr> ctgDataList = (List<SJmoLocalReplicationConsistencyGroupInfoMgr>) getCache(dc, SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
        // Unlike getSJmoLocalReplicationConsistencyGroupInfoMgr, the list is returned whole and
        // may be empty.
        if (null == ctgDataList) {
            dc.getLogUty().putlog("getSJctrCTGInfo", "Information of CTGs is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ctgDataList;
    }

    /**
     * This method sets result for each row data.
     *
     * @param resultObject
     * @return List[ (List of SJctrLReplicaOperationErrorForRsvVol), (SJctrError)]
     */
    static public List<Object> setApplyResultForRsvVol(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        // Same result shape as setApplyResultForSISIMF, but the function and module defaults are
        // written in decimal, errors become SJctrLReplicaOperationErrorForRsvVol, and a wrong
        // result type is not logged.
        int funcErc = 209;
        int moduleErc = 22;
        int delegateErc = 0;
        if (null == resultObject) {
            delegateErc = 107001;
        } else if (resultObject instanceof MRCFErrorInf) {
            MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
            MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
            if (null != detailarr) {
                resultData = new ArrayList<SJctrError>(detailarr.length);
                for (MRCFErrorDetail detail : detailarr) {
                    if (null != detail) {
                        int detailesult = detail.getErrCode();
                        if (0 != detailesult) {
                            SJmoLdevIndex svol = new SJmoLdevIndex();
                            svol.setSLdkc(detail.getSvolLdkc());
                            svol.setSCu(detail.getSvolCu());
                            svol.setSLdev(detail.getSvolLdev());
                            SJctrLReplicaOperationErrorForRsvVol applyResult = new SJctrLReplicaOperationErrorForRsvVol(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()), detailesult, svol);
                            resultData.add(applyResult);
                        }
                    }
                }
                if (0 < resultData.size()) {
                    delegateErc = errinf.getRslt();
                    funcErc = getErrFuncCode(errinf.getIErrorPart());
                    moduleErc = getErrModulePart(errinf.getIErrorPart());
                }
            }
        } else {
            delegateErc = 107001;
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    /**
     * Same result shape as setApplyResultForRsvVol, except that each failed detail is identified
     * by a CTG index built from its Grp field rather than by an S-VOL.
     */
    static public List<Object> setApplyResultForRsvCtg(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        int funcErc = 209;
        int moduleErc = 22;
        int delegateErc = 0;
        if (null == resultObject) {
            delegateErc = 107001;
        } else if (resultObject instanceof MRCFErrorInf) {
            MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
            MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
            if (null != detailarr) {
                resultData = new ArrayList<SJctrError>(detailarr.length);
                for (MRCFErrorDetail detail : detailarr) {
                    if (null != detail) {
                        int detailesult = detail.getErrCode();
                        if (0 != detailesult) {
                            SJmoConsistencyGroupIndex ctg = new SJmoConsistencyGroupIndex();
                            ctg.setICtgId(detail.Grp);
                            SJctrLReplicaOperationErrorForRsvCtg applyResult = new SJctrLReplicaOperationErrorForRsvCtg(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()), detailesult, ctg);
                            resultData.add(applyResult);
                        }
                    }
                }
                if (0 < resultData.size()) {
                    delegateErc = errinf.getRslt();
                    funcErc = getErrFuncCode(errinf.getIErrorPart());
                    moduleErc = getErrModulePart(errinf.getIErrorPart());
                }
            }
        } else {
            delegateErc = 107001;
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    /**
     * Check exist CTG information.
     *
     * @param checkList
     * @param allCtgInfo
     * @return An array of selectedCTG data.(Only exists in local CTG data.)
     * @throws SJcException
     */
    static public List<SJctrCTGInfo> checkAndGetExistCtglInfo(List<SJctrCTGInfo> checkList, SJmoLocalReplicationConsistencyGroupInfoMgr allCtgInfo) throws SJcException {
        if (checkList != null && allCtgInfo != null) {
            List<SJctrCTGInfo> retList = new ArrayList<SJctrCTGInfo>(checkList.size());
            for (SJctrCTGInfo selectedCtg : checkList) {
                // Each selection is replaced by a new SJctrCTGInfo built from the manager's
                // current group. A single missing group aborts the whole check with 106536; null
                // inputs give an empty list.
                SJmoLocalReplicationConsistencyGroupInfo targetCtg = allCtgInfo.getLocalReplicationCtgInfo(selectedCtg.getCtgInfo());
                if (null != targetCtg) {
                    SJctrCTGInfo ctginfo = new SJctrCTGInfo(targetCtg);
                    retList.add(ctginfo);
                } else {
                    SJctrLogUty.error("SJctrReplicationUtility", "checkAndGetExistCtglInfo", "Check list data is different from local Ctg list.");
                    SJctrError err = new SJctrError(209, 22, 106536);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
            return retList;
        } else {
            return new ArrayList<SJctrCTGInfo>(0);
        }
    }

    //-----------------------------------------------------------------------------------------------------
    // 参照処理
    //-----------------------------------------------------------------------------------------------------

    /**
     * This method returns PORT information cache.
     *
     * @param dc
     * @return PORT information
     */
    static public List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc) {
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> info = (List<SJmoPortDetail>) getCache(dc, SJmoGetPortDetail.class);
        // Null-only check; port details feed getFICONPortLUList.
        if (null == info) {
            dc.getLogUty().putlog("getSJmoPortDetail", "Information of PORT info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return info;
    }

    /**
     * Check exist LDEV information.
     *
     * @param checkList
     * @param allLdevInfo
     * @return An array of selectedLdev data.(Only exists in local LDEV data.)
     * @throws SJcException
     */
    static public List<SJmoLdevDetail> checkAndGetExistLdevlInfo(List<SJmoLdevDetail> checkList, List<SJmoLdevDetail> allLdevInfo) throws SJcException {
        if (checkList != null && allLdevInfo != null) {
            List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(checkList.size());
            // Sorts the caller's allLdevInfo in place, which the binarySearch below requires; the
            // caller sees the new order afterwards.
            Collections.sort(allLdevInfo);
            for (SJmoLdevDetail selectedLdev : checkList) {
                int index = Collections.binarySearch(allLdevInfo, selectedLdev);
                // Found LDEVs are replaced by the current detail objects; one missing LDEV throws
                // 106535 for the whole list.
                if (index >= 0) {
                    SJmoLdevDetail target = allLdevInfo.get(index);
                    retList.add(target);
                } else {
                    SJctrLogUty.error("SJctrReplicationUtility", "checkAndGetExistLdevlInfo", "Check list data is different from local LDEV list.");
                    SJctrError err = new SJctrError(209, 22, 106535);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
            return retList;
        } else {
            return new ArrayList<SJmoLdevDetail>(0);
        }
    }

    //-----------------------------------------------------------------------------------------------------
    // Other
    //-----------------------------------------------------------------------------------------------------

    /**
     * Set the change check flag of the finish button.
     *
     * @param dc
     * @param changeCheckFlg
     */
    static public void setFinishChangeCheck(SJctrDataController dc, boolean changeCheckFlg) {
        if (null != dc) {
            // Does nothing when dc, the COM_FOOTER model or its finish button is missing.
            SJctrFooterDataModel footer = (SJctrFooterDataModel) dc.getDataObjectModel("COM_FOOTER");
            if (null != footer) {
                SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
                if (null != finishButton) {
                    finishButton.setChangeCheck(changeCheckFlg);
                }
            }
        }
    }

    /**
     * This function returns ENABLED/DISABLED from boolean flag.
     *
     * @param flg
     * @return
     */
    public String getOptStatusString(boolean flg) {
        String status = guidanceHandle.getGuidance("DISABLED");
        if (flg) {
            status = guidanceHandle.getGuidance("ENABLED");
        }
        return status;
    }

    /**
     * This function returns the string value of "Reserve Volume".
     *
     * @param pairInfo volume information
     * @return "YES"/"NO"/"?"
     */
    public String getReserveVolString(SJmoLocalReplicationPairVolInfo pairInfo) {
        String rtn = "?";
        if (pairInfo != null) {
            // Positions 16 and 512 are the same ones getNumOfPairsCountString counts as open and
            // MF reserve volumes.
            if (pairInfo.isVolPos(16) || pairInfo.isVolPos(512)) {
                // Reserved
                rtn = guidanceHandle.getGuidance("YES");
            } else {
                // Normal Volume
                rtn = guidanceHandle.getGuidance("NO");
            }
        }
        return rtn;
    }

    /**
     * This function returns the string value of "Differential Rate".
     *
     * @param pairVolInfo Pair Volume Information
     * @return
     */
    public String getDifferentialRateString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
        String ret = "?";
        if (pairVolInfo != null) {
            if (pairVolInfo.isVolPos(8388608)) {
                short pairRate = pairVolInfo.getSPairRate();
                // The differential rate is the complement of the pair rate: a pair rate of 75
                // shows "25". Only position-8388608 pairs get a value.
                ret = Integer.toString(100 - pairRate);
            } else {
                ret = "-";
            }
        }
        return ret;
    }

    /**
     * This method returns FICON PORT LUN List.
     *
     * @param portDtlList PortDetailのリスト
     * @param portLunList PortLunInfoのリスト
     * @return
     */
    static public List<SJmoLdevIndex> getFICONPortLUList(List<SJmoPortDetail> portDtlList, List<SJmoPortLunInfo> portLunList) {
        // The initial capacity comes from SJmoDataMacro_IF.MAX_LDEV_LDKC. portLunList must be
        // sorted so each port can be found with binarySearch; ports not of kind 3, or without LUN
        // info, are skipped.
        List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SJmoDataMacro_IF.MAX_LDEV_LDKC);
        for (SJmoPortDetail portDtl : portDtlList) {
            // PortDetailのPortKind(ポート種別)が”3:FICON”以外の場合、次のPortDetailに移行
            if (portDtl.getByPortKindNo() != 3) {
                continue;
            }
            int target = Collections.binarySearch(portLunList, portDtl);
            if (target < 0) {
                continue;
            }
            SJmoPortLunInfo portLunInfo = portLunList.get(target);
            List<SJmoPortLunDetail> portLunDtlList = portLunInfo.getAlPortLun();
            for (SJmoPortLunDetail portLunDtl : portLunDtlList) {
                SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                ldevIndex.setSLdkc(portLunDtl.getSLDKC());
                ldevIndex.setSCu(portLunDtl.getSCU());
                ldevIndex.setSLdev(portLunDtl.getSLDEV());
                retList.add(ldevIndex);
            }
        }
        // The result is sorted; an LDEV with paths on several kind-3 ports appears once per path.
        Collections.sort(retList);
        return retList;
    }

    /**
     * ボリュームがリザーブかをチェックする
     *
     * @param pairVolInfo
     * @param ldevInf
     * @return true:ボリュームはリザーブ false:ボリュームはリザーブでない
     */
    static public boolean chkReserved(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLdevDetail ldevInf) {
        boolean rtn = false;
        // A volume counts as reserved when it is at a reserve-volume position and not at an S-VOL
        // position.
        if (pairVolInfo != null && !checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL) && checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL)) {
            rtn = true;
        }
        return rtn;
    }

    /**
     * This method return SJmoPortLunInfo information cache.
     *
     * @param dc
     * @return SJmoPortLunInfo information
     */
    static public List<SJmoPortLunInfo> getSJmoPortLunInfo(SJctrDataController dc) {
        @SuppressWarnings("unchecked")
        List<SJmoPortLunInfo> info = (List<SJmoPortLunInfo>) getCache(dc, SJmoGetPortLunInfo.class);
        // Null-only check, like the other list getters.
        if (null == info) {
            dc.getLogUty().putlog("SJmoPortLunInfo", "Information of PORTLUN info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return info;
    }

    /**
     * This method creates LDEV to List Mapping from LDEV information List and
     * PORT LUN information List.
     *
     * @param portLunInfoList Port Lun Information List
     * @param ldevDtlList LDEV Detail Information List
     * @return LDEV to List Mapping
     */
    static public Map<Integer, List<SJmoPortLunDetail>> createLDEVLUPathMap(List<SJmoPortLunInfo> portLunInfoList, List<SJmoLdevDetail> ldevDtlList) {
        // One SJmoLdevIndex is reused as the lookup key for every path; only its integer index is
        // stored in the map, never the object.
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>(ldevDtlList.size());
        for (SJmoPortLunInfo portLunInfo : portLunInfoList) {
            List<SJmoPortLunDetail> portLunDtlList = portLunInfo.getAlPortLun();
            for (SJmoPortLunDetail portLunDtl : portLunDtlList) {
                ldevIndex.setLdevIndex(portLunDtl.getSLDKC(), portLunDtl.getSCU(), portLunDtl.getSLDEV());
                int ldevIndexKey = ldevIndex.getIndex();
                List<SJmoPortLunDetail> portLunList = ldevLuPathMap.get(ldevIndexKey);
                if (portLunList == null) {
                    // ldevDtlList must be sorted, and paths to LDEVs not in it are skipped. The
                    // first path to an LDEV creates its list, sized by that LDEV's LU path count.
                    int index = Collections.binarySearch(ldevDtlList, ldevIndex);
                    if (index < 0) {
                        continue;
                    }
                    SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
                    portLunList = new ArrayList<SJmoPortLunDetail>(ldevDtl.getILUPathNumber());
                }
                portLunList.add(portLunDtl);
                ldevLuPathMap.put(ldevIndexKey, portLunList);
            }
        }
        return ldevLuPathMap;
    }

    /**
     * This method creates LDEV to key value by SJmoLdevIndex.
     *
     * @param ldevIndex LDEV Index
     * @return index key value
     */
    static public int getLdevIndexKey(SJmoLdevIndex ldevIndex) {
        return getLdevIndexKey(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
    }

    /**
     * This method creates LDEV to key value by SJmoPortLunDetail.
     *
     * @param luPathDtl Port Lun Detail
     * @return index key value
     */
    static public int getLdevIndexKey(SJmoPortLunDetail luPathDtl) {
        return getLdevIndexKey(luPathDtl.getSLDKC(), luPathDtl.getSCU(), luPathDtl.getSLDEV());
    }

    /**
     * This method creates LDEV to key value by LDEV ID.
     *
     * @param ldkc
     * @param cu
     * @param ldev
     * @return index key value
     */
    static public int getLdevIndexKey(short ldkc, short cu, short ldev) {
        // Packs LDKC, CU and LDEV into one int. Example: LDKC 0, CU 1 and LDEV 2 give 258
        // (0x000102).
        return (ldkc << 16) | (cu << 8) | ldev;
    }

    /**
     * This method returns POOL Detail information from Pair Volume Information
     * and POOL information List.
     *
     * @param pairVolInfo Pair Volume Information
     * @param poolInfoList Pool Detail information List
     * @return Pool Detail information
     */
    static public SJmoPoolDetail getPoolDetalInfoFromPairVolInfo(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoPoolDetail> poolInfoList) {
        SJmoPoolDetail poolInfo = null;
        SJmoPoolIndex poolIndex = new SJmoPoolIndex();
        if (pairVolInfo != null && poolInfoList != null) {
            // A probe SJmoPoolIndex carrying only the S-VOL pool ID is searched in poolInfoList,
            // which must be sorted by pool; no match gives null.
            poolIndex.setPoolId(pairVolInfo.getISVolPoolId());
            int target = Collections.binarySearch(poolInfoList, poolIndex);
            if (0 <= target) {
                poolInfo = poolInfoList.get(target);
            }
        }
        return poolInfo;
    }

    /**
     * This function returns the string value of "Sync. Rate".
     *
     * @param pairVolInfo
     * @param syncRateInfo
     * @return sync rate, "-" or "?"
     */
    public String getSyncrateString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrViewPairSyncRateInfo syncRateInfo) {
        String ret = "?";
        // A null pairVolInfo with a non-null syncRateInfo shows "-", because the status check
        // fails, while a null syncRateInfo shows "?".
        if (syncRateInfo != null) {
            if (isEffectiveStatusViewSyncRate(pairVolInfo, syncRateInfo.getPairstatus())) {
                ret = Short.toString(syncRateInfo.getPairrate());
            } else {
                ret = "-";
            }
        }
        return ret;
    }

    /**
     * This method returns true make (pairVolInfo, status) vaild status of Sync.
     * Rate.
     *
     * @param pairVolInfo
     * @param status
     * @return true make (pairVolInfo, status) vaild status of Sync. Rate false
     * not make
     */
    public boolean isEffectiveStatusViewSyncRate(SJmoLocalReplicationPairVolInfo pairVolInfo, int status) {
        boolean ret = false;
        if (pairVolInfo != null) {
            // SI/SIMF pairs and snapshot pairs each have their own list of statuses for which a
            // sync rate is shown; any other pair kind gives false.
            if (pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(256)) {
                for (int okStat : SJctrReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SI_SIMF) {
                    if (okStat == status) {
                        ret = true;
                        break;
                    }
                }
            } else if (pairVolInfo.isVolPos(8388608)) {
                for (int okStat : SJctrReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SS) {
                    if (okStat == status) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }

	/**
	 * Check whether or not pool has volume.
	 * @param pairsList
	 *            Replication pair information list. (detect pool)
	 * @param rsgUty
	 *            Resource group utility.
	 * @param poolVolDtlList
	 *            Pool volume detail list.
	 * @return true/false (has/has not volume)
	 */
	public static boolean checkPoolVolListResource(List<SJmoLocalReplicationPairVolInfo> pairsList,
			SJctrResourceGroupUtility rsgUty, List<SJmoPoolVolDetail> poolVolDtlList) {
		// return value
		boolean rtn = false;
		// Every distinct S-VOL pool of the snapshot pairs in the list must exist in
		// poolVolDtlList, have pool volumes, and have at least one of them in the resource group;
		// the first failure returns false. If no pair is a snapshot pair, the set is empty and
		// false is returned.
		if (pairsList != null && rsgUty != null && poolVolDtlList != null) {
			// get pool id list.
			HashSet<Integer> selectPoolIdList = getSelectPoolId(pairsList);
			for (int selectPoolId : selectPoolIdList) {
				// object of search poolIndex.
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(selectPoolId);
				// get pool volume detail information.
				int indexNo = Collections.binarySearch(poolVolDtlList, poolIndex);
				// poolVolDtlList must be sorted by pool for this binarySearch.
				if (indexNo < 0) {
					// return value.
					rtn = false;
					break;
				}
				// ---- Pool tab display information ----
				// get pool information.
				SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(indexNo);
				// get pool volume information list.
				List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
				if (poolVolInfoList == null || poolVolInfoList.size() == 0) {
					// return value.
					rtn = false;
					break;
				}
				// extract ldev index list.
				List<SJmoLdevIndex> extract = rsgUty.extractLdev(poolVolInfoList);
				// At least one pool volume must survive the resource-group filter.
				if (extract.size() == 0) {
					// return value.
					rtn = false;
					break;
				}
				// return value.
				rtn = true;
			}
		}
		return rtn;
	}

	/**
	 * Get select pool id list.
	 * @param selectedPairsList
	 *            Selected pair volume information list.
	 * @return pool id list.
	 */
	private static HashSet<Integer> getSelectPoolId(List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {
		// create return list.
		HashSet<Integer> poolIdlist = new HashSet<Integer>();
		// loop replication pair information list.
		for (SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList) {
			// check volume position bit.
			if (pairInfo.isVolPos(8388608)) {
				// Only position-8388608 pairs contribute, and the set removes duplicate pool IDs.
				int poolId = pairInfo.getISVolPoolId();
				// add list.
				poolIdlist.add(poolId);
			}
		}
		return poolIdlist;
	}

	/**
	 * Get the contents to be displayed in the "summary" column.
	 *
	 * @param	: ctg_num The number of CTG at the time of guideline display
	 * @return	: Display contents of "Summary" column
	 */
	public String getCtgSummaryString(String ctg_num){

		// The result is a leading space, BRACKET_LEFT, MAX_ALLOWED, a space, the number and
		// BRACKET_RIGHT, meant to be appended after a count.
		String status = " "
			+ guidanceHandle.getGuidance("BRACKET_LEFT")
			+ guidanceHandle.getGuidance("MAX_ALLOWED")
			+ " "
			+ ctg_num
			+ guidanceHandle.getGuidance("BRACKET_RIGHT");

		return status;
	}

	/**
	 * Get the contents to be displayed in the "summary" column.
	 *
	 * @param	: maxSsgNum Maximum number of SSGs at the time of guideline display
	 * @return	: Display contents of "Summary" column
	 */
	public String getSsgSummaryString(String maxSsgNum){

		// Same format as getCtgSummaryString, applied to the snapshot group maximum.
		String status = " "
			+ guidanceHandle.getGuidance("BRACKET_LEFT")
			+ guidanceHandle.getGuidance("MAX_ALLOWED")
			+ " "
			+ maxSsgNum
			+ guidanceHandle.getGuidance("BRACKET_RIGHT");

		return status;
	}

	/**
	 * Get the contents to be displayed in the "Summary" column.
	 *
	 * @param	: summaryInfo Local replication summary information
	 * @return	: Display contents of "Summary" column
	 */
	public String getNumOfPairTblSummaryString(SJmoLocalReplicationSummary summaryInfo){

		String numOfPairTbl = "?";

		if (null != summaryInfo) {

			int allPairTblNum = summaryInfo.getISiAllPairTblNum();
			int remPairTblNum = summaryInfo.getISiRemainderPairTblNum();
			// Used tables are all tables minus the remainder. Example: 100 in all with 40
			// remaining gives "60 " followed by the bracketed maximum of 100.
			int pairTblNum    = allPairTblNum - remPairTblNum;

			numOfPairTbl = Integer.toString(pairTblNum)
					 + " "
					 + guidanceHandle.getGuidance("BRACKET_LEFT")
					 + guidanceHandle.getGuidance("MAX_ALLOWED")
					 + " "
					 + Integer.toString(allPairTblNum)
					 + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}

		return numOfPairTbl;
	}

	/**
	 * Get the contents to be displayed in the "Summary" column. Ti / SS / FC sum.
	 *
	 * @param	: summaryInfo Local replication summary information
	 * @return	: Display contents of "Summary" column
	 */
	public String getNumOfPairTblTiSsFcSummaryString(SJmoLocalReplicationSummary summaryInfo){

		String numOfPairTblTiSsFc = "?";

		if (null != summaryInfo) {

			int allPairTblNumTiSsFc = summaryInfo.getIAllPairTblNum();
			int remPairTblNumTiSsFc = summaryInfo.getIRemainderPairTblNum();
			// Same arithmetic as the SI table summary, using the combined TI/SS/FC totals.
			int pairTblNumTiSsFc    = allPairTblNumTiSsFc - remPairTblNumTiSsFc;

			numOfPairTblTiSsFc = Integer.toString(pairTblNumTiSsFc)
							   + " "
							   + guidanceHandle.getGuidance("BRACKET_LEFT")
							   + guidanceHandle.getGuidance("MAX_ALLOWED")
							   + " "
							   + Integer.toString(allPairTblNumTiSsFc)
							   + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}

		return numOfPairTblTiSsFc;
	}

	/**
	 * Get the contents to be displayed in the "Summary" column.
	 *
	 * @param	: summaryInfo Local replication summary information
	 * @return	: Display contents of "Summary" column
	 */
	public String getNumOfDiffTblSummaryString(SJmoLocalReplicationSummary summaryInfo){

		String numOfDiffTbl = "?";

		if (null != summaryInfo) {

			int allDiffTblNum = summaryInfo.getIAllDiffTblNum();
			int remDiffTblNum = summaryInfo.getIRemainderDiffTblNum();
			// Same arithmetic for differential tables.
			int diffTblNum    = allDiffTblNum - remDiffTblNum;

			numOfDiffTbl = Integer.toString(diffTblNum)
						 + " "
						 + guidanceHandle.getGuidance("BRACKET_LEFT")
						 + guidanceHandle.getGuidance("MAX_ALLOWED")
						 + " "
						 + Integer.toString(allDiffTblNum)
						 + guidanceHandle.getGuidance("BRACKET_RIGHT");

		}

		return numOfDiffTbl;
	}

	/**
	 * LDEV status information retrieve from the cache.
	 *
	 * @param dc
	 *            Data controller.
	 * @return LDEV status information.
	 */
	public static List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc) {

		// get information from cache.
		List<SJmoLdevStatusInfo> info = (List<SJmoLdevStatusInfo>) getCache(dc, SJmoGetLdevStatusInfo.class);
		// Null-only check. checkLdevStatus searches this list with binarySearch, so it must be
		// sorted.
		if (null == info) {
			dc.getLogUty().putlog("getSJmoLdevStatusInfo", "Information of SJmoLdevStatusInfo is null.");
			// if return with value null cache can not be found and abnormal.
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}

	/**
	 * Check LDEV status.
	 *
	 * <pre>
	 * This method looks up the LDEV in the given status list
	 * and checks its LDEV status.
	 * </pre>
	 *
	 * @param ldevDetail
	 *            Ldev detail information.
	 * @param ldevStatusList
	 *            LDEV detail status information list.
	 * @return check result. 'true': found and status is neither 0x02 nor 0x0C.
	 */
	public static boolean checkLdevStatus(SJmoLdevDetail ldevDetail, List<SJmoLdevStatusInfo> ldevStatusList) {

		// return value.
		boolean rtn = false;
		if (ldevDetail != null && ldevStatusList != null) {
			// search position get.
			int index = Collections.binarySearch(ldevStatusList, ldevDetail);
			if (index >= 0) {
				// status bit get.
				byte byStatus = ldevStatusList.get(index).getLDEVStatus();
				// Status bytes 0x02 and 0x0C give false, as does an LDEV missing from the sorted
				// status list; every other status found gives true.
				if (byStatus == (byte) 0x02 || byStatus == (byte) 0x0C) {
					// return value.
					rtn = false;
				} else {
					// return value.
					rtn = true;
				}
			}
		}
		return rtn;
	}

	/**
	 * Get capacity of the limit managed by SS.
	 *
	 * @param	: poolSummaryInfoList Pool summary information list
	 * @param	: capaUtil Capacity utility
	 * @return	: Capacity of the limit managed by SS (character string)
	 */
	public String getSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil){

		String ssEstManageCapa = "?";
		long ssEstManageCapaBlock = -1;

		if ( (null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null)) {

			SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);

			if (poolSummaryInfo != null) {

				long tiPairSysCapaEst = poolSummaryInfo.getLDSPairSysCapaEst();
				long tiVolCapa        = poolSummaryInfo.getLDSVolCapa();
				// The estimate is the pair system capacity estimate minus the volume capacity,
				// read as MB and shown in the unit capaUtil chooses for it.
				long tiEstManageCapa  = tiPairSysCapaEst - tiVolCapa;

				ssEstManageCapaBlock = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);
				SJctrCapacityUtility.UNIT unit = capaUtil.getUnit(ssEstManageCapaBlock);
				String capString = capaUtil.toString(ssEstManageCapaBlock, unit);
				String unitString = capaUtil.getUnitString(unit);
				ssEstManageCapa = capString + " " + unitString;

			}
		}

		return ssEstManageCapa;
	}

	/**
	 * Check whether the capacity of the limit managed by SS is below 128 TB.
	 *
	 * @param	: poolSummaryInfoList Pool summary information list
	 * @param	: capaUtil Capacity utility
	 * @return	: true if the capacity is below the threshold, otherwise false
	 */
	public boolean checkSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil){

		boolean ssEstManageCapIconFlg  = false;
		long    ssEstManageCapaBlock = -1;

		if ( (null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null)) {

			SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);

			if (poolSummaryInfo != null) {

				// threshold: 128 TB
				long ssEstManageCapThreshold = capaUtil.valueOf(128L, SJctrCapacityUtility.UNIT.TB);

	    		// The same difference as in getSsEstManageCapacity is compared with 128 TB after
	    		// both have been converted to blocks.
	    		long tiPairSysCapaEst = poolSummaryInfo.getLDSPairSysCapaEst();
				long tiVolCapa        = poolSummaryInfo.getLDSVolCapa();
    			long tiEstManageCapa  = tiPairSysCapaEst - tiVolCapa;

				ssEstManageCapaBlock = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);

				// Only a value strictly below the threshold sets the flag; missing input leaves
				// false.
				if (ssEstManageCapaBlock < ssEstManageCapThreshold) {
					ssEstManageCapIconFlg = true;
				}
			}
		}

		return ssEstManageCapIconFlg;
	}

	public String  getTopologyId(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo, SJctrLdevUtility ldevUtil) {
        // Returns "?:?:?(?)" when either argument is null. A non-snapshot pair whose P-VOL pair
        // has its own P-VOL shows that LDEV and both MU numbers; otherwise it shows pVolInfo's
        // LDEV and the pair's MU.
        String ret = "?:?:?(?)";

        if((pairInfo != null) && (pVolInfo != null)) {
            if((pVolInfo.getPVolIndex() != null) && (!pairInfo.isVolPos(8388608))) {
                ret = ldevUtil.toLdevDisplay(pVolInfo.getPVolIndex()) + "(" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pVolInfo) + "-" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
            }
            else {
                ret = ldevUtil.toLdevDisplay(pVolInfo) + "(" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
            }
        }

        return ret;
    }

    /**
     * Builds a sort key. LDKC, CU and LDEV fill the high bytes, pVolInfo's MU is multiplied by
     * 4096, and for the cascade case the pair's MU plus one is added. Example: LDEV 0:1:2 with MUs
     * 0 and 1 gives 4294967296 + 33554432 + 0 + 2 = 4328521730. Null input gives -1.
     */
    public static long getTopologyNumber(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo) {
        long ret = -1;

        if((pairInfo != null) && (pVolInfo != null)) {
            if((pVolInfo.getPVolIndex() != null) && (!pairInfo.isVolPos(8388608))) {
                ret = ((pVolInfo.getPVolIndex().getSLdkc() * 256L * 256L * 256L * 256L * 256L) +
                      (pVolInfo.getPVolIndex().getSCu() * 256L * 256L * 256L * 256L) +
                      (pVolInfo.getPVolIndex().getSLdev() * 256L * 256L * 256L) +
                      (pVolInfo.getSMuNum() * 256L * 16L) +
                      (pairInfo.getSMuNum() + 1L));
            }
            else {
                // In the non-cascade branch the pair's MU is multiplied by 4096 and nothing is
                // added at the end, so such keys are always multiples of 4096.
                ret = ((pVolInfo.getSLdkc() * 256L * 256L * 256L * 256L * 256L)
                     + (  pVolInfo.getSCu() * 256L * 256L * 256L * 256L )
                     + ( pVolInfo.getSLdev() * 256L * 256L * 256L      )
                     + (     pairInfo.getSMuNum() * 256L   * 16     )  );
            }
        }

        return ret;
    }

    /**
     * RMI data acquisition method
     *
     * @param	: dc	Data controller
     * @param	: kind	RMI data object acquisition class
     * @return	: RMI data object
     */
	public static SJmoThroughRmiData  getRmiObject(SJctrDataController dc, SJmoGetKind_IF kind) {
		// Same uncached request as getModelInfoNotUsedCache, but the response is checked.
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();

		SJmoGetRange_IF range = null;
    	ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

    	SJmoGetDirect direct = new SJmoGetDirect(
				kind, range, filterList );

    	SJctrGetDirectWrapper directWrapper =
				new SJctrGetDirectWrapper( direct );

    	// not use cache.
		directWrapper.setCacheMode( false );

		wrapperSet.add( directWrapper );

		Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);

		// A null list, an empty list or a null first element each throw 107001, so the returned
		// data is never null.
		List<SJmoThroughRmiData> rmiDataList = (List<SJmoThroughRmiData>) dataMap.get(directWrapper);

		if (null == rmiDataList) {
			SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == rmiDataList.size()) {
			SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list size is zero.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoThroughRmiData rmiData = rmiDataList.get(0);

		if (null == rmiData) {
			SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return rmiData;
    }

	/**
	 * Determine if the state of the status of CTG list is MF set.
	 * MF setting state: status bit 128 set, status bits 64, 32, 16, 8 and 4 not set.
	 * @param 	:  ctgInfoList : CTG information list
	 * @return	:  MF setting state: true, others: false
	 */
	public static boolean isCtgStatusMFReserved(List<SJctrCTGInfo> ctgInfoList) {

		// Every CTG must have status 128 and none of 64, 32, 16, 8 or 4; a null or empty list
		// gives false.
		boolean mfReserved = true;

		if ( (ctgInfoList != null) && (ctgInfoList.size() != 0) ) {

			for ( SJctrCTGInfo ctgInfo : ctgInfoList ) {

				// Whether or not it is the MF setting state
				if (  !ctgInfo.isCtgStatus((short) 128) ||
					   // Checks whether the state is other than the MF setting state
					 ( ctgInfo.isCtgStatus((short) 64) ||
					   ctgInfo.isCtgStatus((short) 32) ||
					   ctgInfo.isCtgStatus((short) 16) ||
					   ctgInfo.isCtgStatus((short) 8 ) ||
					   ctgInfo.isCtgStatus((short) 4 )   ) ) {

					mfReserved = false;
					break;
				}
			}
		}
		else {
			mfReserved = false;
		}

		return mfReserved;
	}

	/**
	 *	Whether SMuNum is enabled for the mirror unit column.
	 */
	public static boolean isEnabledSMuNumForMirrorUnitColumn(SJmoLocalReplicationPairVolInfo pairVolInfo) {

		boolean ret = false;

		// These are the same three positions for which getMirrorUnitString shows an MU number.
		if ( (pairVolInfo != null) &&
		     (pairVolInfo.isVolPos(8      )||
			  pairVolInfo.isVolPos(8388608)||
			  pairVolInfo.isVolPos(256    ))   ) {
			ret = true;
		}

		return ret;
	}

    /**
     * * FICON/DM volume number Check (SVOL selection check.)
     *
     * @param svolpair	: SVOL Pair information
     * @param pvolpair	: PVOL Pair information
     * @param allpair	: All pair information
     * @param checkStatus	: Status check table
     * @param copytype	: Copy type
     */
	public static void checkLocalPairVolStatusFiconDm(
			SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair,
			int[][] checkStatus,
			int copytype) {

		// Check pair info is null or not.
		if(null != svolpair && null != pvolpair && null != allpair) {
			// FICON pairs get only the 1:1 check and the SIMF sharing check, whatever copytype is;
			// the cascade and SS checks of checkLocalPairVolStatusAll are skipped.
			checkLocalPairVolStatusFor1x1( svolpair, checkStatus, copytype );
			checkLocalPairVolStatusForShareSvolsSimf( svolpair, pvolpair, allpair, checkStatus );
		}
		else {
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFiconDm", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * Check whether the FICON pair in the selectedPairsList list is unusual "Suspend".
	 *
	 * @param	: selectedPairsList Selected pair volume object
	 * @return	: Whether or not there was an FICON pair with unusual Suspend (true: Yes, false: No)
	 */
	public static boolean isUnusualSuspendStatusOfFiconPairList(List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

		if (selectedPairsList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPairList", "selectedPairsList is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Returns true at the first pair in status 80 with status option 0. A null element throws
		// from isUnusualSuspendStatusOfFiconPair.
		boolean ret = false;

		for(SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList) {
				ret = isUnusualSuspendStatusOfFiconPair(pairInfo);
			if(ret){
				break;
			}
		}

		return ret;
	}

	/**
	 * Check if the FICON / Mainframe pair is unusual "Suspend".
	 *
	 * @param	: pairInfo Target pair volume information
	 * @return	: Whether a FICON / Main Frame pair is currently unusual Suspend (true: Yes, false: No)
	 */
	public static boolean isUnusualSuspendStatusOfFiconPair(SJmoLocalReplicationPairVolInfo pairInfo) {

		if (pairInfo == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPair", "pairInfo is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		boolean ret = false;

		// Status 80 with option 0 is the combination that getPairStatusForFiconPair shows as
		// ST_SUSPEND.
		if ( (80 == pairInfo.getSPairStatus()) &&
		     (0  == pairInfo.getSStatusOpt()) ) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Narrows the TI pair status to short.
	 */
	public static short changeTIPairStatus(MRCFgetTiPairInfo tiPairInfo) {
		return (short)tiPairInfo.getSts();
	}

	/**
     * Return whether encryption is supported.
     *
     * @return boolean always true
     */
    public static boolean isSupportedEncryption(){
    	// Both branches set true, so the result is true whatever isHM() returns.
    	boolean ret = false;
    	if(SJctrDataController.isHM()){
    		ret = true;
    	}else{
    		ret = true;
    	}
    	return ret;
    }

    /**
     * Acquisition the HA Reserved LDEVs of the selected CLPR.
     * @param vLdevList the Virtual LDEVs list which is mapping to selected CLPR.
     * @return the HA Reserved LDEVs number set.
     */
    public static Set<Integer> getHaReserveLdevSet(List<SJmoHUVMVirtualLdev> vLdevList) {
    	// Keeps virtual LDEVs whose attribute has both bit 0x8000 and bit 0x2000 set. huvmAttr is
    	// a short, so bit 0x8000 makes it negative, and after widening the mask 0x8000 still
    	// isolates that bit. Example: 0xA000 passes both tests.
    	Set<Integer> ldevSet = new HashSet<Integer>(vLdevList.size());

    	for (SJmoHUVMVirtualLdev vLdev : vLdevList) {
    		short huvmAttr = vLdev.getSVAttrHuvm();
    		if ((huvmAttr & 0x8000) != 0x8000)
    			continue;

    		// make HA "Reserved Virtual LDEV" list.
    		if ((huvmAttr & 0x2000) == 0x2000) {
    			ldevSet.add(vLdev.getIndex());
    		}
    	}

    	return ldevSet;
    }

    public static void checkTiPairMaxCountForTIPrimaryVolumes(SJctrLocalReplicationTiPvolTopTableModel topTable) {

        if (topTable == null) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "parameter is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // The basic data map must hold, under SJctrGetPvolSsCountInfo.class, a list whose first
        // element maps each TI P-VOL to its pair counts.
        Map basicDataMap = topTable.getBasicDataMap();

        List pairDataList = (List) basicDataMap.get(SJctrGetPvolSsCountInfo.class);

        if (pairDataList == null || pairDataList.isEmpty()) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Table cache data is null.");
            // if return with value null cache can not be found and abnormal.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts> pairCountMap
                                          = (Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>) pairDataList.get(0);

        List selectedRows = topTable.getSelectedRowData();

        // The snapshot data counts of all selected P-VOLs are summed, and rows without a count add
        // nothing. A sum above 32768 throws 205161, so exactly 32768 still passes.
        long pairCount = 0;
        for(Object obj : selectedRows) {
            SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo)obj;
            SJctrTiReplicationUtility.SJctrPvolPairCounts entryValue = pairCountMap.get(pvolInfo);

            if (entryValue != null) {
                pairCount += entryValue.getSnapshotDataCount();
            }
        }

        if (32768L < pairCount) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Ti pair is max defined.");
            // the Ti pair is max defined.
            SJctrError err = new SJctrError(209, 22, 205161);
            SJcException exp = err.createException();
            throw exp;
        }

    }

    public static void checkTiPairMaxCountForSnapshotGroups(SJctrLocalReplicationSsGroupTopTableModel topTable) {

        if (topTable == null) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "parameter is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        Map basicDataMap = topTable.getBasicDataMap();

        List pairDataList = (List) basicDataMap.get(SJctrGetSnapshotGroupPairNum.class);

        if (pairDataList == null || pairDataList.isEmpty()) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Table cache data is null.");
            // if return with value null cache can not be found and abnormal.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Counts are keyed by snapshot set ID widened to long, so the lookup key must be a Long.
        Map<Long, Integer> pairCountMap = (Map<Long, Integer>) pairDataList.get(0);

        List selectedRows = topTable.getSelectedRowData();

        long pairCount = 0;
        for(Object obj : selectedRows) {
            SJmoSnapshotSetInfo pvolInfo = (SJmoSnapshotSetInfo)obj;
            Integer entryValue = pairCountMap.get((long)pvolInfo.getISnapshotSetId());

            if (entryValue != null) {
                pairCount += entryValue;
            }
        }

        // Same limit as for TI P-VOLs: a sum above 32768 throws 205162.
        if (32768L < pairCount) {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Ti pair is max defined.");
            // the Ti pair is max defined.
            SJctrError err = new SJctrError(209, 22, 205162);
            SJcException exp = err.createException();
            throw exp;
        }
    }
}
