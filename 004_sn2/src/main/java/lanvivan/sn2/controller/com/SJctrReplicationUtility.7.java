package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	/**
	 * Make data which should be set as detail information for applying Resync pair.<br>
	 * @param pairInfoList : Pair Information List
	 * @return MRCFsetResyncPair[] : Resync pair detail information
	 */
	public static MRCFsetResyncPair[] createResyncPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
		// Callers must pass a non-null list with no null entries; each row serves as its own S-VOL
		// index, since the row object is used directly as the SJmoLdevIndex.
		MRCFsetResyncPair[] applyParamArr = new MRCFsetResyncPair[pairInfoList.size()];
		for (int i = 0; i < pairInfoList.size(); i++) {
			SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
			MRCFsetResyncPair applyParam = new MRCFsetResyncPair();
			SJmoLdevIndex pldev = rowInfo.getPVolIndex();
			applyParam.setPvolLdkc(pldev.getSLdkc());
			applyParam.setPvolCu(pldev.getSCu());
			applyParam.setPvolLdev(pldev.getSLdev());
			// The row is the S-VOL index itself; only the P-VOL comes from getPVolIndex.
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
		if (null != pairInfoList && 0 < pairInfoList.size()) {
			applyage = createResyncPairApplyDataForSI(pairInfoList);
		}
		MRCFsetResPairMain applyParam = new MRCFsetResPairMain();
		// Every field is left at its default unless at least one pair was built, so an empty or
		// null list returns a bare MRCFsetResPairMain instead of null.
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
		if (null != delPairInfo && 0 < delPairInfo.size()) {
			delPair = createDelPairApplyDataForSI(delPairInfo);
		}
		MRCFsetDelPairMain rtn = new MRCFsetDelPairMain();
		// With an empty or null list the returned object carries no kind, no pairs and no function
		// code.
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
		// No null check here: a null list or null entry throws, so createDelPairApplyDataMainForSI
		// filters out null and empty lists before calling.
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
		// Array order matches list order; a null list or entry throws.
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
		if (null != pairInfoList && 0 < pairInfoList.size()) {
			applyage = createSuspendPairApplyDataForSI(pairInfoList);
		}
		MRCFsetSusPairMain applyParam = new MRCFsetSusPairMain();
		// An empty or null list yields an empty MRCFsetSusPairMain; kind and function code are set
		// only together with the pair array.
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
		// Copy types 0 and 1 read an MRCFErrorInf; types 2 and 3 read an MRCFsetQSPairInfo_OUT.
		// Any other value logs and returns null, not a two-element list.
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
		int funcErc = 0xD1;
		int moduleErc = 0x16;
		int delegateErc = 0x0000;
		// A null response and a response of the wrong type both give delegate code 107001 with a
		// null error list; only the wrong type is logged.
		if (null == resultObject) {
			delegateErc = 107001;
		} else if (resultObject instanceof MRCFErrorInf) {
			MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
			MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
			// When the detail array is null, resultData stays null rather than empty, so index 0
			// of the returned list can be null even though the response was of the expected type.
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
							SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()), detailesult, svol);
							resultData.add(applyResult);
						}
					}
				}
				// The overall error fields are taken from the response only when at least one
				// detail has a nonzero code; if every detail reports 0, the result keeps the
				// defaults 0xD1, 0x16 and 0, and the overall result code from the response is
				// ignored.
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
								// Both index objects from the response are dereferenced without a
								// null check, so a failed detail must carry P-VOL and S-VOL
								// indexes.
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
					// Same rule as for SI: the pair result and its detect part replace the
					// defaults only if some detail failed.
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
		MRCFsetQSPairDetail[] applyParamArr = null;
		// A null list returns null; an empty list returns a zero-length array.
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
					applyParam.setSCmdOpt((short) 0x0001);
				} else {
					applyParam.setSCmdOpt(cmdopt);
				}
				// Primary Volume
				RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
				rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(), rowInfo.getPVolIndex().getSCu(), rowInfo.getPVolIndex().getSLdev());
				applyParam.setPVolIndex(rmiPLdevIndex);
				// The secondary volume is sent for a non-floating row, or for a floating row only
				// when cmdopt is 0x0000 or 0x0002; for any other option a floating row goes
				// without an S-VOL index.
				if ((!SJctrTiReplicationUtility.isFloatingDevice(rowInfo)) || (0x0000 == cmdopt) || (0x0002 == cmdopt)) {
					// Secondary Volume
					RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
					rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(), rowInfo.getSCu(), rowInfo.getSLdev());
					applyParam.setSVolIndex(rmiSLdevIndex);
				}
				// MU No
				if ((SJctrTiReplicationUtility.isFloatingDevice(rowInfo)) || (0x0000 == cmdopt) || (0x0001 == cmdopt)) {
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
			// Only copy types 2 and 3 build details; any other type is logged and yields an
			// MRCFsetQSPairMain with no pairs and a pair count never set.
			if (0x0002 == copytype) {
				applyage = createSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt);
			} else if (0x0003 == copytype) {
				applyage = createDynamicSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt);
			} else {
				SJctrLogUty.error("SJctrReplicationUtility", "createSnapshotApplyData", "Copy Type is invalid.");
			}
		}
		MRCFsetQSPairMain applyParam = new MRCFsetQSPairMain();
		// The pair count is set from the array length, so it always agrees with the array actually
		// sent.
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
		// Only the first element of the result list is read, so the proxy must return a non-empty
		// list whose first object is an MRCFgetPairRate_OUT; otherwise the cast or get(0) throws.
		List<SJmoThroughRmiData> rmiData = getSyncRateModelDirect(dc, pairList);
		MRCFgetPairRate_OUT pairRateInfo = (MRCFgetPairRate_OUT)rmiData.get(0).getObjRmi();
		MRCFgetPairRate pairRate = pairRateInfo.getDataInf();
		MRCFgetPairRateDetail[] pairRateDetail = (MRCFgetPairRateDetail[])pairRate.getDetailInfo();
		return pairRateDetail;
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
		// Cache mode is off so the synchronize rate is fetched fresh on every call.
		wrapperPairSyncRate.setCacheMode(false);
		set.add(wrapperPairSyncRate);
		// pairlist.size() is called here, so a null list throws even though createParamPairRate
		// tolerates it.
		SJctrLogUty.info("SJctrReplicationUtility", "getSyncRateModelDirect", "Number of Pair = "+pairlist.size()+", Kind Class = "+SJctrGetMRCFgetPairRate.class.getName());
		// Getting data
		Map<SJctrGetDirectWrapper, List<?>> map= dc.getProxy().getDataInf(set);
		// The map is keyed by the same wrapper instance that was put in the set.
		List<SJmoThroughRmiData> syncRateData = (List<SJmoThroughRmiData>)map.get(wrapperPairSyncRate);
		return syncRateData;
	}

	/**
	 * Create parameter for Synchronize Rate<br>
	 * @param pairlist : Pair Information List
	 * @return MRCFgetPairRate : Pair rate parameter
	 */
	private static MRCFgetPairRate createParamPairRate(List<SJmoLocalReplicationPairVolInfo> pairlist) {
		MRCFgetPairRate pairRate = new MRCFgetPairRate();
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
					short copyType = (short)checkCopyTypeForLocalPairVol(pairinfo);
					// Copy type 3 is sent as 2, so a pair of type 3 and one of type 2 produce
					// identical rate requests.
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
}
