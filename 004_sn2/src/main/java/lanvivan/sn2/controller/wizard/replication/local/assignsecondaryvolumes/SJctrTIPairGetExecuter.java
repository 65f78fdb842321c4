/*
 * Abstract base for collecting TI pair data in the S-Vol assignment wizard; factories return
 * P-Vol, snapshot group or P-Vol MU executers. The expected order is checkInputData with the table
 * selection, then setModelData, then getAvailablePairInfo, which stores the data controller and
 * runs checkConstractData, getTIPair and checkGetInfo. Subclasses build the request in
 * createGetInputData, and getThroughRmiData sends it. createAvailablePairList turns the raw pair
 * records into sorted SJctrCreateTIPairInfo entries, using the model fields as lookup tables.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTIPVolSnapshotGroupInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SVOL割り当てウィザードでのTIPair情報取得の基礎となるクラス.
 */
public abstract class SJctrTIPairGetExecuter {

	/**
	 * Null until getAvailablePairInfo sets it; getCache and getThroughRmiData use it, so they must
	 * run after that.
	 */
	protected SJctrWizardDataController dc = null;

	// Model情報
	protected List<SJmoPoolNameInfo> poolNameList = Collections.emptyList();
	/**
	 * These stay null or empty until setModelData fills them.
	 */
	protected SJmoSnapshotSetInfoMgr ssGrpMgr = null;
	protected SJmoTiSnapshotPairList tiSSPairList = null;
	/**
	 * Derived from tiSSPairList in setModelData and searched with PVOLMU_COMP;
	 * Collections.binarySearch needs the list in that comparator's order.
	 */
	protected List<SJctrTIPVolSnapshotGroupInfo> tiPVolMuSSGrpInfo = Collections.emptyList();
	protected SJmoTiPvolStatus tiPVolStatus = null;
	/**
	 * Keyed by the int from SJctrReplicationUtility.getLdevIndexKey for a P-Vol.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = Collections.emptyMap();

	protected SJctrTiPvolMuComparator PVOLMU_COMP = new SJctrTiPvolMuComparator();

	public static SJctrTIPairGetExecuter createTIPairGetExecuter_PVol() {
		return new SJctrTIPairGetExecuter_PVol();
	}

	public static SJctrTIPairGetExecuter createTIPairGetExecuter_SSGrp() {
		return new SJctrTIPairGetExecuter_SSGrp();
	}

    public static SJctrTIPairGetExecuter createTIPairGetExecuter_PVolMU() {
        return new SJctrTIPairGetExecuter_PVolMU();
    }

	/**
	 * WizardRelatedDispDataObjectセット時, 前窓(table画面)からの
	 * 入力チェック.
	 * @param inputDataList
	 * @return
	 */
	public abstract boolean checkInputData(List<?> inputDataList);

	/**
	 * SJmoModelInfoからModel DataをListにセットした後、
	 * 各インスタンス処理を行うためのフィールドにModel Data Objectをセットする.
	 * @param poolNameList
	 * @param ssGrpMgr
	 * @param tiSSPairList
	 * @param tiPVolStatus
	 * @param ldevLUPathMap
	 */
	public void setModelData(List<SJmoPoolNameInfo> poolNameList, SJmoSnapshotSetInfoMgr ssGrpMgr,
            SJmoTiSnapshotPairList tiSSPairList, SJmoTiPvolStatus tiPVolStatus,
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		this.poolNameList = poolNameList;
		this.ssGrpMgr = ssGrpMgr;
		this.tiSSPairList = tiSSPairList;
		this.tiPVolStatus = tiPVolStatus;
		this.ldevLUPathMap = ldevLUPathMap;

		// Rebuilt on every call so it always matches the tiSSPairList just stored.
		this.tiPVolMuSSGrpInfo = SJctrTIPVolSnapshotGroupInfo.createData(tiSSPairList);
	}

	/**
	 * WizardRelatedDispDataObjectセット時、setModelData後に各実装インスタンス独自の
	 * Model Dataのチェック処理を行う.
	 * @return
	 */
	public abstract boolean checkConstractData();

	/**
	 * TIPair実測情報の取得後、アプリケーション用データに変換する.
	 * @return
	 */
	protected abstract List<SJctrCreateTIPairInfo> getTIPair();

	/**
	 * TIPair実測情報の取得後、エラーが無いかをチェックする.
	 * @param tiPairList
	 * @return
	 */
	protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList) {
		// By default any result is accepted; the P-Vol subclass overrides this with real checks.
		return true;
	}

	/**
	 * DataControllerのCacheからクラスキー指定でデータを取得する.
	 * @param key
	 * @return
	 */
	protected List<?> getCache(Class<?> key) {
	    // Needs dc, which getAvailablePairInfo sets.
	    return this.dc.getCache(key);
	}

	protected abstract SJmoGetKind_IF createGetInputData();

	protected SJmoThroughRmiData getThroughRmiData() {
		// GetKind
        SJmoGetKind_IF kind = createGetInputData();

        // GetRange
        SJmoGetRange_IF range = null;

        // SearchTerm
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);
        //Wrapperを渡して実行.

        SJmoThroughRmiData throughRmiData = null;
        try {
            // 先頭のデータのみ使用する.
            throughRmiData = (SJmoThroughRmiData)dc.getModelData(directWrapper).get(0);
        } catch(Exception exp) {
            // ERROR EVENT
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_GET_PAIRINFO_FAILED);
        }

		return throughRmiData;
	}

	/**
	 * 取得したTIPair情報からペア作成可能なペアのListを作成する.
	 * @param tiPairInfoArray
	 * @return
	 */
	protected List<SJctrCreateTIPairInfo> createAvailablePairList(MRCFgetTiPairInfo[] tiPairInfoArray) {

		if (tiPairInfoArray == null) {
			// A null array yields an empty mutable list rather than null.
			return new ArrayList<SJctrCreateTIPairInfo>();
		}

		// Sized to the input length as an upper bound, because records can be skipped.
		List<SJctrCreateTIPairInfo> retList = new ArrayList<SJctrCreateTIPairInfo>(tiPairInfoArray.length);

		// 一度取得したPoolNameはHashMapの保持する.
		Map<Integer, SJmoPoolNameInfo> poolNameMap = new HashMap<Integer, SJmoPoolNameInfo>(poolNameList.size());

		// Searched with Arrays.binarySearch using natural ordering against an SJmoTiPvolMu key, so
		// the array order must match that ordering.
		SJmoTiPvolInfo[] tiPVolInfoArray = tiPVolStatus.getTiPvolInfo();

		// Binarysearch用
		SJmoTiPvolMu pVolMu = SJctrCreateTIPairUtility.createTiPVolMuInfo();
		// Both search keys are reused and mutated on each iteration; neither is stored in the
		// result.
		SJmoLdevIndex pVolIndex = new SJmoLdevIndex();

		for (MRCFgetTiPairInfo tiPairInfo : tiPairInfoArray) {
			// vol_flg の 0x2 ビットが立っていればAvailable.
			if ((tiPairInfo.getVolflg() & 2L) != 0) {
				// PVolLDEVIndexからPVol,Muで管理しているLUPathを取得する.
			    RJiLDEVIndex rmiPVolIndex = tiPairInfo.getPvol();
			    pVolIndex.setLdevIndex(
			            rmiPVolIndex.getSLDKC(), rmiPVolIndex.getSCU(),rmiPVolIndex.getSLDEV());

				// The same key is used for the LU path lookup and, in hex, in the warnings.
				int pVolIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
				List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(pVolIndexKey);
				if (luPathList == null || luPathList.isEmpty()) {
					// 実装上、ありえないのでWarningのみ
					SJctrLogUty.warn(getClass().getSimpleName(), "createAvailablePairList",
							"PVOL LUPath notFound. PVOL" + SJctrComUtility.toHexString(pVolIndexKey));
					// A P-Vol without an LU path is logged and skipped, so it yields no entry.
					continue;
				}
				// 先頭のLUPathを使用する.
				SJmoPortLunDetail pVolLuPath = luPathList.get(0);

				short muNum = tiPairInfo.getMu();
				// The MU search key takes its LDEV from the first LU path, combined with the
				// record's MU number.
				pVolMu.setLdevIndex(pVolLuPath.getSLDKC(), pVolLuPath.getSCU(), pVolLuPath.getSLDEV());
				pVolMu.setMu(muNum);

				// ここでTIPVolMu-SSGroupのMap情報を確認する.
				// 無い場合はSSGroup情報なしとして扱う.
				int searchIndex = Collections.binarySearch(tiPVolMuSSGrpInfo, pVolMu, PVOLMU_COMP);
				SJmoSnapshotSetInfo snapshotGrpInfo = null;
				if (searchIndex >= 0) {
					// SSGroupが存在してる場合はPVolMU-1:SSGrpInfo-1 のため、
					// 以下の処理でSJmoSnapshotSetInfoを取得することができる.
					SJctrTIPVolSnapshotGroupInfo pVolMuSSGrpInfo = tiPVolMuSSGrpInfo.get(searchIndex);
					SJmoTiSnapshotPair ssGrpPairInfo = pVolMuSSGrpInfo.getTiSSPairInfo();
					// The snapshot ID is narrowed to int by the cast before the manager lookup.
					int ssGrpId = (int)ssGrpPairInfo.getSnapshotID();
					snapshotGrpInfo = ssGrpMgr.getSnapshotSetInfo(ssGrpId);
				}

				searchIndex = Arrays.binarySearch(tiPVolInfoArray, pVolMu);
				if (searchIndex < 0) {
					// あるはずのないエラー. Warningのみ出力する.
					SJctrLogUty.warn(getClass().getSimpleName(), "createAvailablePairList",
							"PVOL LUPath notFound. PVOL" + SJctrComUtility.toHexString(pVolIndexKey));
					continue;
				}
				SJmoTiPvolInfo tiPVolInfo = tiPVolInfoArray[searchIndex];

				// Pool names are cached per pool ID, so the first pair on a pool pays for a binary
				// search. For example, three pairs on pool 5 cost one search and two map hits.
				int poolId = tiPVolInfo.getPoolid();
				SJmoPoolNameInfo poolNameInfo = poolNameMap.get(poolId);
				if (poolNameInfo == null) {
					SJmoPoolIndex poolIndex = new SJmoPoolIndex();
					poolIndex.setPoolId(poolId);
					// Natural-order binary search on an SJmoPoolIndex key, so poolNameList must be
					// sorted by pool ID; a missing pool skips the pair.
					searchIndex = Collections.binarySearch(poolNameList, poolIndex);
					if (searchIndex < 0) {
						// あるはずのないエラー2. この場合はWarningをログにだしてcontinue.
						SJctrLogUty.warn(getClass().getSimpleName(), "createAvailablePairList",
								"POOL notFound . POOL ID:" + SJctrComUtility.toDecString(poolId));
						continue;
					}
					poolNameInfo = poolNameList.get(searchIndex);
					poolNameMap.put(poolId, poolNameInfo);
				}

				short pairStatus = SJctrReplicationUtility.changeTIPairStatus(tiPairInfo);
				Date ssDate = tiPairInfo.getSnapshotDate();

				SJctrCreateTIPairInfo createPairInfo = new SJctrCreateTIPairInfo(pVolLuPath, snapshotGrpInfo,
						poolNameInfo, muNum, pairStatus, ssDate);

				retList.add(createPairInfo);
			}
		}

		// ソート
		Collections.sort(retList);

		// The result is in SJctrCreateTIPairInfo's natural order; the P-Vol subclass
		// binary-searches this list in checkGetInfo.
		return retList;
	}

	/**
	 * ペア作成可能なペア情報を取得する.
	 * @param dc                要求元DataController
	 * @return
	 */
	public List<SJctrCreateTIPairInfo> getAvailablePairInfo(SJctrWizardDataController dc) {
		// 前処理
		this.dc = dc;

        // dc is assigned first because subclasses read the cache through it here; the boolean
        // result is ignored.
        checkConstractData();

		List<SJctrCreateTIPairInfo> pairList = getTIPair();

		// The return value is ignored, and the list is returned unchanged whatever the check
		// reports.
		checkGetInfo(pairList);
		return pairList;
	}


}
