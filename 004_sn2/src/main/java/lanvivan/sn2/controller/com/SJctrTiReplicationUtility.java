package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin image (TI) pairs of the local replication functions. A TI pair is named by its P-VOL and
 * mirror unit (SJmoTiPvolMu); the snapshot pair list gives the pairs of each snapshot group, the
 * TI P-VOL status the pool of each P-VOL. The pair information made here (SJmoLocalReplicationTiPairVolInfo)
 * stands at the snapshot S-VOL position: its own LDEV index is the S-VOL, or no LDEV for a pair
 * without S-VOL (a floating device).
 */
public class SJctrTiReplicationUtility extends SJctrStringUtility {

	/** ペア位置 Snapshot S-VOL */
	private static final int POS_SS_SVOL = 0x00800000;

	/** TIペア状態 PSUE */
	private static final int STATUS_TI_PSUE = 592;

	/**
	 * Snapshot data of a TI P-VOL: all of them and those in PSUE.
	 */
	public static class SJctrPvolPairCounts {
		private final int snapshotDataCount;
		private final int psueCount;

		public SJctrPvolPairCounts(int snapshotDataCount, int psueCount) {
			this.snapshotDataCount = snapshotDataCount;
			this.psueCount = psueCount;
		}

		public int getSnapshotDataCount() {
			return snapshotDataCount;
		}

		public int getPsueCount() {
			return psueCount;
		}
	}

	public SJctrTiReplicationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	private static void throwError(int error) {
		SJctrError err = new SJctrError(209, 22, error);
		SJcException exp = err.createException();
		throw exp;
	}

	/**
	 * @return Key of a TI P-VOL and mirror unit
	 */
	private static long pvolMuKey(SJmoLdevIndex pvol, short mu) {
		return (((long) pvol.getIndex()) << 16) | (mu & 0xffffL);
	}

	/**
	 * @return TI P-VOL and mirror unit
	 */
	public static SJmoTiPvolMu createTiPVolMuInfo(short ldkc, short cu, short ldev, short mu) {
		SJmoTiPvolMu pvolMu = new SJmoTiPvolMu();
		pvolMu.setLdevIndex(ldkc, cu, ldev);
		pvolMu.setMu(mu);
		return pvolMu;
	}

	/**
	 * @param pairInfo Pair information
	 * @return true: a TI pair without S-VOL (floating device)
	 */
	public static boolean isFloatingDevice(SJmoLocalReplicationPairVolInfo pairInfo) {
		if (pairInfo == null) {
			return false;
		}
		if (pairInfo instanceof SJmoLocalReplicationTiPairVolInfo) {
			SJmoLdevIndex sVol = ((SJmoLocalReplicationTiPairVolInfo) pairInfo).getsVolIndex();
			return sVol == null || !sVol.isValidIndex();
		}
		return pairInfo.isVolPos(POS_SS_SVOL) && !pairInfo.isValidIndex();
	}

	/**
	 * @param pairInfo TI pair (at the snapshot S-VOL position)
	 * @param resourceLdevs LDEVs of the user's resource groups (sorted)
	 * @return true: its P-VOL, and its S-VOL when it has one, are in the resource groups
	 */
	public static boolean isPairInResourceGroup(SJmoLocalReplicationPairVolInfo pairInfo, List<SJmoLdevIndex> resourceLdevs) {
		SJmoLdevIndex pVol = pairInfo.getPVolIndex();
		if (pVol == null || Collections.binarySearch(resourceLdevs, pVol) < 0) {
			return false;
		}
		return isFloatingDevice(pairInfo) || Collections.binarySearch(resourceLdevs, pairInfo) >= 0;
	}

	/**
	 * @param tiPvolInfos TI P-VOLs
	 * @return Pool of each TI P-VOL by LDEV index
	 */
	private static Map<Integer, Integer> getPoolMap(SJmoTiPvolInfo[] tiPvolInfos) {
		Map<Integer, Integer> ret = new HashMap<Integer, Integer>();
		if (tiPvolInfos != null) {
			for (SJmoTiPvolInfo info : tiPvolInfos) {
				ret.put(Integer.valueOf(info.getIndex()), Integer.valueOf(info.getPoolid()));
			}
		}
		return ret;
	}

	/**
	 * @param pairMap Filled with each TI P-VOL and mirror unit of the snapshot pair list, by key (null: not filled)
	 * @return Snapshot group of each TI P-VOL and mirror unit of the snapshot pair list
	 */
	private static Map<Long, Long> getSnapshotMap(SJmoTiSnapshotPairList ssPairList, Map<Long, SJmoTiPvolMu> pairMap) {
		Map<Long, Long> ret = new HashMap<Long, Long>();
		if (ssPairList != null && ssPairList.getSnapshotPair() != null) {
			for (SJmoTiSnapshotPair ssPair : ssPairList.getSnapshotPair()) {
				if (ssPair == null || ssPair.getPvolMu() == null) {
					continue;
				}
				for (SJmoTiPvolMu pvolMu : ssPair.getPvolMu()) {
					ret.put(Long.valueOf(pvolMuKey(pvolMu, pvolMu.getMu())), Long.valueOf(ssPair.getSnapshotID()));
					if (pairMap != null) {
						pairMap.put(Long.valueOf(pvolMuKey(pvolMu, pvolMu.getMu())), pvolMu);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Make the pair information of a TI pair.
	 * @param pvol P-VOL
	 * @param mu Mirror unit
	 * @param sVol S-VOL (null: none)
	 * @param snapshotId Snapshot group (-1: none)
	 * @param poolId Pool (-1: unknown)
	 */
	private static SJmoLocalReplicationTiPairVolInfo createTiPairVolInfo(SJmoLdevIndex pvol, short mu, SJmoLdevIndex sVol,
			long snapshotId, int poolId) {
		SJmoLocalReplicationTiPairVolInfo info = new SJmoLocalReplicationTiPairVolInfo();
		SJmoLdevIndex pVolIndex = new SJmoLdevIndex();
		pVolIndex.setLdevIndex(pvol.getSLdkc(), pvol.getSCu(), pvol.getSLdev());
		info.setPVolIndex(pVolIndex);
		if (sVol != null && sVol.isValidIndex()) {
			info.setLdevIndex(sVol.getSLdkc(), sVol.getSCu(), sVol.getSLdev());
			info.getsVolIndex().setLdevIndex(sVol.getSLdkc(), sVol.getSCu(), sVol.getSLdev());
		} else {
			info.setLdevIndex((short) -1, (short) -1, (short) -1);
			info.getsVolIndex().setLdevIndex((short) -1, (short) -1, (short) -1);
		}
		info.setMu(mu);
		info.setSMuNum(mu);
		info.setIPairVolPos(POS_SS_SVOL);
		info.setISnapshotSetId((int) snapshotId);
		info.setISVolPoolId(poolId);
		return info;
	}

	/**
	 * TI pairs of P-VOLs and mirror units.
	 * @param targetList P-VOLs and mirror units
	 * @param ssPairList Snapshot pair list
	 * @param tiPvolInfos TI P-VOLs
	 * @return The pairs found in the snapshot pair list, with the S-VOL and status it gives them, in the
	 *         order of the targets
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromTiPvolMu(
			List<SJmoTiPvolMu> targetList, SJmoTiSnapshotPairList ssPairList, SJmoTiPvolInfo[] tiPvolInfos) {
		Map<Long, SJmoTiPvolMu> pairMap = new HashMap<Long, SJmoTiPvolMu>();
		Map<Long, Long> snapshotMap = getSnapshotMap(ssPairList, pairMap);
		Map<Integer, Integer> poolMap = getPoolMap(tiPvolInfos);
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(targetList.size());
		for (SJmoTiPvolMu pvolMu : targetList) {
			Long key = Long.valueOf(pvolMuKey(pvolMu, pvolMu.getMu()));
			Long snapshotId = snapshotMap.get(key);
			if (snapshotId == null) {
				continue;
			}
			Integer poolId = poolMap.get(Integer.valueOf(pvolMu.getIndex()));
			SJmoTiPvolMu pair = pairMap.get(key);
			SJmoLocalReplicationTiPairVolInfo info = createTiPairVolInfo(pvolMu, pvolMu.getMu(), pair.getsVolIndex(),
				snapshotId.longValue(), (poolId == null) ? -1 : poolId.intValue());
			info.setSPairStatus(pair.getSPairStatus());
			retList.add(info);
		}
		return retList;
	}

	/**
	 * TI pairs of P-VOLs.
	 * @param pvolList P-VOLs
	 * @param ssPairList Snapshot pair list
	 * @param tiPvolInfos TI P-VOLs
	 * @return The pairs of the P-VOLs in the snapshot pair list, by P-VOL and mirror unit
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromTiPvol(
			List<? extends SJmoLdevIndex> pvolList, SJmoTiSnapshotPairList ssPairList, SJmoTiPvolInfo[] tiPvolInfos) {
		Set<Integer> pvolSet = new HashSet<Integer>();
		for (SJmoLdevIndex pvol : pvolList) {
			pvolSet.add(Integer.valueOf(pvol.getIndex()));
		}
		List<SJmoTiPvolMu> targetList = new ArrayList<SJmoTiPvolMu>();
		if (ssPairList != null && ssPairList.getSnapshotPair() != null) {
			for (SJmoTiSnapshotPair ssPair : ssPairList.getSnapshotPair()) {
				if (ssPair == null || ssPair.getPvolMu() == null) {
					continue;
				}
				for (SJmoTiPvolMu pvolMu : ssPair.getPvolMu()) {
					if (pvolSet.contains(Integer.valueOf(pvolMu.getIndex()))) {
						targetList.add(pvolMu);
					}
				}
			}
		}
		Collections.sort(targetList, new java.util.Comparator<SJmoTiPvolMu>() {
			public int compare(SJmoTiPvolMu o1, SJmoTiPvolMu o2) {
				return Long.compare(pvolMuKey(o1, o1.getMu()), pvolMuKey(o2, o2.getMu()));
			}
		});
		return generatetLocalReplicationPairVolInfoListFromTiPvolMu(targetList, ssPairList, tiPvolInfos);
	}

	/**
	 * TI pairs of snapshot groups.
	 * @param targetList Snapshot groups (of the snapshot pair list)
	 * @param ssPairList Snapshot pair list
	 * @param tiPvolInfos TI P-VOLs
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromSnapshot(
			List<SJmoTiSnapshotPair> targetList, SJmoTiSnapshotPairList ssPairList, SJmoTiPvolInfo[] tiPvolInfos) {
		List<SJmoTiPvolMu> pvolMuList = new ArrayList<SJmoTiPvolMu>();
		for (SJmoTiSnapshotPair ssPair : targetList) {
			if (ssPair != null && ssPair.getPvolMu() != null) {
				Collections.addAll(pvolMuList, ssPair.getPvolMu());
			}
		}
		return generatetLocalReplicationPairVolInfoListFromTiPvolMu(pvolMuList, ssPairList, tiPvolInfos);
	}

	/**
	 * TI pairs of a consistency group: those of the snapshot group of the same ID.
	 * @param ctgId Consistency group
	 * @param ssPairList Snapshot pair list
	 * @param tiPvolInfos TI P-VOLs
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromCtgId(int ctgId,
			SJmoTiSnapshotPairList ssPairList, SJmoTiPvolInfo[] tiPvolInfos) {
		List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
		if (ssPairList != null && ssPairList.getSnapshotPair() != null) {
			for (SJmoTiSnapshotPair ssPair : ssPairList.getSnapshotPair()) {
				if (ssPair != null && ssPair.getSnapshotID() == ctgId) {
					targetList.add(ssPair);
				}
			}
		}
		return generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, ssPairList, tiPvolInfos);
	}

	/**
	 * The TI pairs read from the storage system (P-VOL, S-VOL, mirror unit, status) as pair
	 * information at the snapshot S-VOL position, with their snapshot group and pool.
	 * @param tiPairList TI pairs read
	 * @param ssPairList Snapshot pair list
	 * @param tiPvolInfos TI P-VOLs
	 * @return The pairs that are in the snapshot pair list, in the order of the list read
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(
			List<SJmoLocalReplicationTiPairVolInfo> tiPairList, SJmoTiSnapshotPairList ssPairList, SJmoTiPvolInfo[] tiPvolInfos) {
		Map<Long, Long> snapshotMap = getSnapshotMap(ssPairList, null);
		Map<Integer, Integer> poolMap = getPoolMap(tiPvolInfos);
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>(tiPairList.size());
		for (SJmoLocalReplicationTiPairVolInfo tiPair : tiPairList) {
			SJmoLdevIndex pvol = tiPair.getPVolIndex();
			if (pvol == null) {
				continue;
			}
			Long snapshotId = snapshotMap.get(Long.valueOf(pvolMuKey(pvol, tiPair.getMu())));
			if (snapshotId == null) {
				continue;
			}
			Integer poolId = poolMap.get(Integer.valueOf(pvol.getIndex()));
			SJmoLocalReplicationTiPairVolInfo info = createTiPairVolInfo(pvol, tiPair.getMu(), tiPair.getsVolIndex(),
				snapshotId.longValue(), (poolId == null) ? -1 : poolId.intValue());
			info.setSPairStatus(tiPair.getSPairStatus());
			info.setSCtgId(tiPair.getSCtgId());
			info.setSWriteHist(tiPair.getSWriteHist());
			info.setSnapShotDate(tiPair.getSnapShotDate());
			retList.add(info);
		}
		return retList;
	}

	/**
	 * The pair of a P-VOL and mirror unit in a list.
	 * @param pairList Pairs
	 * @param pvolIndex P-VOL
	 * @param muNum Mirror unit
	 * @return The pair, null when the list has none
	 */
	public static SJmoLocalReplicationPairVolInfo searchLocalReplicationPairVolInfo(List<SJmoLocalReplicationPairVolInfo> pairList,
			SJmoLdevIndex pvolIndex, short muNum) {
		if (pairList == null || pvolIndex == null) {
			return null;
		}
		for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
			SJmoLdevIndex pvol = pairInfo.getPVolIndex();
			if (pvol != null && pvol.getIndex() == pvolIndex.getIndex() && pairInfo.getSMuNum() == muNum) {
				return pairInfo;
			}
		}
		return null;
	}

	/**
	 * Check the statuses of TI pairs: each must be one of the statuses passed for its copy type
	 * (checkStatus[0] in-system copy, checkStatus[1] snapshot).
	 * @param pairList Pairs checked
	 * @param allPair Pair information of the storage system
	 * @param checkStatus Statuses passed
	 * @param copytype Copy type of the pairs (0..3)
	 * @param selectedList Pairs selected (floating devices are found there, not in allPair)
	 */
	public static void checkLocalPairVolStatus(List<SJmoLocalReplicationPairVolInfo> pairList, SJmoLocalReplicationPairVolInfoMgr allPair,
			int[][] checkStatus, int copytype, List<SJmoLocalReplicationPairVolInfo> selectedList) {
		if (pairList == null || allPair == null) {
			SJctrLogUty.error(SJctrTiReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus", "Pair info is null.");
			throwError(107001);
		}
		int[] passStatus = null;
		if (copytype == 0 || copytype == 1) {
			passStatus = checkStatus[0];
		} else if (copytype == 2 || copytype == 3) {
			passStatus = checkStatus[1];
		} else {
			SJctrLogUty.error(SJctrTiReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus", "Copy Type is invalid.");
			throwError(107001);
		}
		for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
			SJmoLocalReplicationPairVolInfo checkInfo = pairInfo;
			if (!isFloatingDevice(pairInfo)) {
				SJmoLocalReplicationPairVolInfo sVolInfo = allPair.getLocalReplicationPairVolInfo(pairInfo);
				if (sVolInfo != null) {
					checkInfo = sVolInfo;
				}
			} else if (selectedList != null) {
				SJmoLocalReplicationPairVolInfo selected = searchLocalReplicationPairVolInfo(selectedList, pairInfo.getPVolIndex(),
					pairInfo.getSMuNum());
				if (selected != null) {
					checkInfo = selected;
				}
			}
			boolean pass = false;
			for (int status : passStatus) {
				if (checkInfo.getSPairStatus() == status) {
					pass = true;
					break;
				}
			}
			if (!pass) {
				SJctrLogUty.error(SJctrTiReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus",
					"Selected pair is invalid status. -pair:" + pairInfo + " -status:" + checkInfo.getSPairStatus());
				throwError(106141);
			}
		}
	}

	/**
	 * The TI P-VOLs the user can see (in the user's resource groups and among the LDEVs), with the
	 * number of their snapshot data and of those in PSUE.
	 * @param tiPvolInfos TI P-VOLs
	 * @param rsgUtil Resource groups of the user
	 * @param ldevDetails LDEVs
	 * @param pairVolInfoMgr Pair information
	 */
	public static Map<SJmoTiPvolInfo, SJctrPvolPairCounts> filterTiPVolTableDataList(SJmoTiPvolInfo[] tiPvolInfos,
			SJctrResourceGroupUtility rsgUtil, List<SJmoLdevDetail> ldevDetails, SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr) {
		Map<SJmoTiPvolInfo, SJctrPvolPairCounts> retMap = new LinkedHashMap<SJmoTiPvolInfo, SJctrPvolPairCounts>();
		if (tiPvolInfos == null) {
			return retMap;
		}
		List<SJmoLdevIndex> resourceLdevs = new ArrayList<SJmoLdevIndex>(getResourceLdevs(rsgUtil, ldevDetails));
		for (SJmoTiPvolInfo pvol : tiPvolInfos) {
			if (Collections.binarySearch(resourceLdevs, pvol) < 0) {
				continue;
			}
			int psueCount = 0;
			SJmoLocalReplicationPairVolInfo pvolInfo = (pairVolInfoMgr == null) ? null : pairVolInfoMgr.getLocalReplicationPairVolInfo(pvol);
			if (pvolInfo != null) {
				for (SJmoLdevIndex sVol : pvolInfo.getAlSVolIndex()) {
					SJmoLocalReplicationPairVolInfo sVolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(sVol);
					if (sVolInfo != null && sVolInfo.isVolPos(POS_SS_SVOL) && sVolInfo.getSPairStatus() == STATUS_TI_PSUE) {
						psueCount++;
					}
				}
			}
			retMap.put(pvol, new SJctrPvolPairCounts(pvol.getPairnum(), psueCount));
		}
		return retMap;
	}

	/**
	 * @return The LDEVs of the user's resource groups among the LDEVs (sorted)
	 */
	@SuppressWarnings("unchecked")
	private static List<SJmoLdevIndex> getResourceLdevs(SJctrResourceGroupUtility rsgUtil, List<? extends SJmoLdevIndex> ldevList) {
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>((List<SJmoLdevIndex>) rsgUtil.extractLdev(ldevList));
		Collections.sort(ret);
		return ret;
	}

	/**
	 * The TI pairs (KEY_SELECTED_TI_PAIR) a data controller was opened for, or those of the P-VOLs
	 * (KEY_SELECTED_TI_PVOL) or snapshot groups (KEY_SELECTED_SNAPSHOT) it was opened for, read from the storage system (MRCFgetTiPvolPairInfo), whose
	 * P-VOLs are in the user's resource groups.
	 * @param dc Data controller
	 * @param tiPvolStatus TI P-VOLs
	 * @param ssPairList Snapshot pair list
	 * @param rsgUtil Resource groups of the user
	 * @return The pairs, by P-VOL and mirror unit
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLocalReplicationTiPairVolInfo> getTiPairVolInfoList(SJctrDataController dc, SJmoTiPvolStatus tiPvolStatus,
			SJmoTiSnapshotPairList ssPairList, SJctrResourceGroupUtility rsgUtil) {
		List<SJmoLocalReplicationTiPairVolInfo> retList = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();
		List<?> selectedPair = dc.getProxy().getCache("KEY_SELECTED_TI_PAIR");
		if (selectedPair != null && !selectedPair.isEmpty()) {
			retList.addAll((List<SJmoLocalReplicationTiPairVolInfo>) selectedPair);
			return retList;
		}
		List<SJmoLocalReplicationPairVolInfo> targetList = null;
		List<?> selectedPvol = dc.getProxy().getCache("KEY_SELECTED_TI_PVOL");
		List<?> selectedSnapshot = dc.getProxy().getCache("KEY_SELECTED_SNAPSHOT");
		SJmoTiPvolInfo[] tiPvolInfos = (tiPvolStatus == null) ? null : tiPvolStatus.getTiPvolInfo();
		if (selectedPvol != null && !selectedPvol.isEmpty()) {
			targetList = generatetLocalReplicationPairVolInfoListFromTiPvol((List<SJmoLdevIndex>) selectedPvol, ssPairList, tiPvolInfos);
		} else if (selectedSnapshot != null && !selectedSnapshot.isEmpty()) {
			Set<Long> ssIdSet = new HashSet<Long>();
			for (Object obj : selectedSnapshot) {
				ssIdSet.add(Long.valueOf(((SJmoSnapshotSetIndex) obj).getISnapshotSetId()));
			}
			List<SJmoTiSnapshotPair> ssTargetList = new ArrayList<SJmoTiSnapshotPair>();
			if (ssPairList != null && ssPairList.getSnapshotPair() != null) {
				for (SJmoTiSnapshotPair ssPair : ssPairList.getSnapshotPair()) {
					if (ssPair != null && ssIdSet.contains(Long.valueOf(ssPair.getSnapshotID()))) {
						ssTargetList.add(ssPair);
					}
				}
			}
			targetList = generatetLocalReplicationPairVolInfoListFromSnapshot(ssTargetList, ssPairList, tiPvolInfos);
		}
		if (targetList == null || targetList.isEmpty()) {
			return retList;
		}
		List<SJmoLdevIndex> pvolList = new ArrayList<SJmoLdevIndex>();
		Set<Integer> pvolSet = new HashSet<Integer>();
		Set<Long> targetSet = new HashSet<Long>();
		for (SJmoLocalReplicationPairVolInfo target : targetList) {
			SJmoLdevIndex pvol = target.getPVolIndex();
			targetSet.add(Long.valueOf(pvolMuKey(pvol, target.getSMuNum())));
			if (pvolSet.add(Integer.valueOf(pvol.getIndex()))) {
				pvolList.add(pvol);
			}
		}
		List<SJmoLdevIndex> resourceLdevs = getResourceLdevs(rsgUtil, pvolList);
		for (MRCFgetTiPairInfo tiPair : readTiPairs(dc, resourceLdevs)) {
			RJiLDEVIndex pvol = tiPair.getPvol();
			SJmoLdevIndex pvolIndex = new SJmoLdevIndex();
			pvolIndex.setLdevIndex(pvol.getSLDKC(), pvol.getSCU(), pvol.getSLDEV());
			if (targetSet.contains(Long.valueOf(pvolMuKey(pvolIndex, tiPair.getMu())))) {
				retList.add(new SJmoLocalReplicationTiPairVolInfo(tiPair));
			}
		}
		return retList;
	}

	/**
	 * Read the TI pairs of P-VOLs from the storage system.
	 */
	private static List<MRCFgetTiPairInfo> readTiPairs(SJctrDataController dc, List<SJmoLdevIndex> pvolList) {
		List<MRCFgetTiPairInfo> retList = new ArrayList<MRCFgetTiPairInfo>();
		if (pvolList.isEmpty()) {
			return retList;
		}
		RJiLDEVIndex[] pvols = new RJiLDEVIndex[pvolList.size()];
		for (int i = 0; i < pvols.length; i++) {
			SJmoLdevIndex pvol = pvolList.get(i);
			pvols[i] = new RJiLDEVIndex();
			pvols[i].setLDEVIndex(pvol.getSLdkc(), pvol.getSCu(), pvol.getSLdev());
		}
		MRCFgetTiPvolPairParam param = new MRCFgetTiPvolPairParam();
		param.setPvolNum(pvols.length);
		param.setPvolList(pvols);
		MRCFgetTiPvolPairInfo_IN input = new MRCFgetTiPvolPairInfo_IN();
		input.setTiPvolPairParam(param);
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetThroughRmiData(input), null, new ArrayList<SJmoSearchTerm_IF>());
		List<?> list = dc.getModelData(new SJctrGetDirectWrapper(direct, false));
		if (list == null || list.isEmpty()) {
			throwError(107002);
		}
		MRCFgetTiPvolPairInfo_OUT out = (MRCFgetTiPvolPairInfo_OUT) ((SJmoThroughRmiData) list.get(0)).getObjRmi();
		MRCFgetTiPairList tiPairList = (out == null) ? null : out.getDataInf();
		if (tiPairList != null && tiPairList.getTiPairInfo() != null) {
			for (MRCFgetTiPairInfo tiPair : tiPairList.getTiPairInfo()) {
				if (tiPair != null) {
					retList.add(tiPair);
				}
			}
		}
		return retList;
	}

	/**
	 * Check that the P-VOLs of the rows selected (TI P-VOLs, or TI pairs) are in the user's
	 * resource groups.
	 * @param dc Data controller of the table
	 * @param uc User controller
	 * @param selectedList Rows selected
	 */
	@SuppressWarnings("unchecked")
	public static void checkRSGInfoFromSelectedTiPairPairVolInfoList(SJctrDataController dc, SJctrUserController uc,
			List<? extends SJmoLdevIndex> selectedList) {
		List<SJmoLdevIndex> pvolList = new ArrayList<SJmoLdevIndex>();
		for (SJmoLdevIndex row : selectedList) {
			SJmoLdevIndex pvol = row;
			if (row instanceof SJmoLocalReplicationPairVolInfo && ((SJmoLocalReplicationPairVolInfo) row).getPVolIndex() != null) {
				pvol = ((SJmoLocalReplicationPairVolInfo) row).getPVolIndex();
			}
			pvolList.add(pvol);
		}
		checkResource(dc, uc, pvolList);
	}

	/**
	 * Check that the P-VOLs of the snapshot groups selected are in the user's resource groups.
	 * @param dc Data controller of the table
	 * @param uc User controller
	 * @param selectedList Snapshot groups selected
	 */
	public static void checkRSGInfoFromSelectedTiPairList(SJctrDataController dc, SJctrUserController uc,
			List<? extends SJmoSnapshotSetIndex> selectedList) {
		List<?> ssPairLists = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		if (ssPairLists == null || ssPairLists.isEmpty()) {
			throwError(107002);
		}
		SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) ssPairLists.get(0);
		Set<Long> ssIdSet = new HashSet<Long>();
		for (SJmoSnapshotSetIndex ssGrp : selectedList) {
			ssIdSet.add(Long.valueOf(ssGrp.getISnapshotSetId()));
		}
		List<SJmoLdevIndex> pvolList = new ArrayList<SJmoLdevIndex>();
		if (ssPairList.getSnapshotPair() != null) {
			for (SJmoTiSnapshotPair ssPair : ssPairList.getSnapshotPair()) {
				if (ssPair != null && ssIdSet.contains(Long.valueOf(ssPair.getSnapshotID())) && ssPair.getPvolMu() != null) {
					Collections.addAll(pvolList, ssPair.getPvolMu());
				}
			}
		}
		checkResource(dc, uc, pvolList);
	}

	/**
	 * Refuse (106534) when one of the P-VOLs is not in the user's resource groups.
	 */
	@SuppressWarnings("unchecked")
	private static void checkResource(SJctrDataController dc, SJctrUserController uc, List<SJmoLdevIndex> pvolList) {
		List<?> rsgList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		if (rsgList == null || rsgList.isEmpty()) {
			throwError(107002);
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs) rsgList.get(0));
		List<SJmoLdevIndex> extract = (List<SJmoLdevIndex>) rsgUtil.extractLdev(pvolList);
		if (extract.size() < pvolList.size()) {
			SJctrLogUty.error(SJctrTiReplicationUtility.class.getSimpleName(), "checkResource", "P-VOL out of the resource groups.");
			throwError(106534);
		}
	}

	/**
	 * Choose the capacity units of a table of local pairs from the emulation of their P-VOLs and
	 * S-VOLs (LDEV details of the table).
	 * @param table Table
	 * @param basicDataList Pairs of the table
	 */
	@SuppressWarnings("unchecked")
	public static void makeLocalPairCapacityUnit(SJctrTableDataModel<?, ?> table, List<? extends SJmoLocalReplicationPairVolInfo> basicDataList) {
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) table.getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (ldevDetails == null || basicDataList == null) {
			return;
		}
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		table.setOpenVolumeFlg(false);
		table.setMainframeVolumeFlg(false);
		for (SJmoLocalReplicationPairVolInfo pairInfo : basicDataList) {
			checkLdevEmuType(table, pairInfo, ldevDetails);
			if (pairInfo.getPVolIndex() != null) {
				checkLdevEmuType(table, pairInfo.getPVolIndex(), ldevDetails);
			}
		}
	}

	private static void checkLdevEmuType(SJctrTableDataModel<?, ?> table, SJmoLdevIndex targetVol, List<SJmoLdevDetail> ldevDetails) {
		int index = Collections.binarySearch(ldevDetails, targetVol);
		if (index >= 0) {
			SJmoLdevDetail ldev = ldevDetails.get(index);
			if (SJctrLdevUtility.isOpenVolume(ldev)) {
				table.setOpenVolumeFlg(true);
			} else if (SJctrLdevUtility.isMFVolume(ldev)) {
				table.setMainframeVolumeFlg(true);
			}
		}
	}

	/**
	 * SLU IDs of DP volumes (VVOLreadConglomerateLuId).
	 * @param ldevList LDEVs (SLUs)
	 * @param dc Data controller
	 * @return SLU ID by LDEV index key (SJmoLdevIndex.toString()); LDEVs that are no SLU are left out
	 */
	public static HashMap<String, byte[]> getDpSluIdMap(List<? extends SJmoLdevIndex> ldevList, SJctrDataController dc) {
		HashMap<String, byte[]> retMap = new HashMap<String, byte[]>();
		if (ldevList == null || ldevList.isEmpty()) {
			return retMap;
		}
		try {
			SanRequest request = dc.getOwner().getModelAgent().newRequest("VVOLreadConglomerateLuId");
			SanList reqLdevs = request.newList("Ldevs");
			for (SJmoLdevIndex ldev : ldevList) {
				SanObject id = reqLdevs.addObj();
				id.putIntArray("Id", new int[] {ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()});
			}
			List<?> list = dc.getModelData(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetThroughRmiData(request), null, new ArrayList<SJmoSearchTerm_IF>()), false));
			if (list == null || list.isEmpty()) {
				throwError(107002);
			}
			SanResponse response = (SanResponse) list.get(0);
			SanList resultList = response.getList("Ldevs");
			for (SanObject result : resultList) {
				SanObject slu = result.getObj("Slu");
				if (slu == null) {
					continue;
				}
				int[] ldevId = result.getIntArray("Id");
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex((short) (ldevId[0] & 0xff), (short) (ldevId[1] & 0xff), (short) (ldevId[2] & 0xff));
				retMap.put(ldev.toString(), slu.getByteArray("Id"));
			}
		} catch (SanDataException e) {
			SJctrLogUty.error(SJctrTiReplicationUtility.class.getSimpleName(), "getDpSluIdMap", e.getMessage());
			throwError(107001);
		}
		return retMap;
	}

	/**
	 * SLU IDs of the snapshots of DP SLUs. No request of the storage system that reads them is
	 * known here, so the map is empty (nothing reads it yet).
	 * @param dpSluIdList SLU IDs of DP volumes
	 * @param dc Data controller
	 */
	public static HashMap<String, byte[]> getSsSluIdMap(List<byte[]> dpSluIdList, SJctrDataController dc) {
		return new HashMap<String, byte[]>();
	}
}
