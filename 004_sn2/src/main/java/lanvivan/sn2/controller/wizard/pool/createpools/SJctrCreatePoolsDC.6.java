package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

public class SJctrCreatePoolsDC extends SJctrWizardDataController {

	private SJctrCreatePoolsTierInfo cpTierInfo;
	private SJctrCreatePoolsTableModel cpTable;
	private SJctrCreatePoolsSystemType cpSysType;
	private SJctrCreatePoolsBufNewPageArea cpTierNewPage;
	private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;
	public SJcAutoPoolConfig autoPoolConf = null;
	private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;
	private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;

	private List<SJmoPgIndex> UnusableNfPgList = null;
	private HashMap<Integer, List<SJmoLdevDetail>> unUsedLdevMap = null;
	private String strAttr = "";
	private String strDriveType = "";
	private String strRaidLev = "";
	private String strSubscript = "";
	private String strFix = "";
	private String strStart = "";
	private String strPoolId = "";
	private String strThreshold = "";
	private String strDepThreshold = "";
	private String strTierInfo ="";
	private boolean bHrt = false;
	private String strDataDirectMapping = "";
	private String strTierType ="";
	private String strExeInt ="";
	private String strStartTime ="";
	private String strEndTime ="";
	private String strSystemType ="";
	private String strMonMode ="";
	private byte byRelocationSpeed = 0;
	private HashMap<String, Short> mapSelectExtLdevPerformance = null;

	/**
	 * Builds the new pool from the wizard inputs, updates every related cache copy, and refreshes
	 * the table. Each cached list is copied first so edits stay local until putCache.
	 */
	private void createPoolsData() {
		ArrayList poolDetailList = null;
		ArrayList poolNameInfList = null;
		List selectLdevList = null;
		List poolVolDetailList = null;
		List poolVolCandList = null;
		List poolIndexList = new ArrayList();
		List rscUtilPoolDetailList = new ArrayList();
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		int iSetPoolId = 0;
		int iPoolId = 0;
		String strSysPoolVolCandKey = "KEY_CLASS_CP_POOLVOL_CAND";
		List rscUtilLdevDetailList = new ArrayList();
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		poolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		poolVolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		// Mainframe candidates live under their own cache key outside HM, and the same key is used
		// again when writing the reduced list back.
		if ((!SJctrWizardDataController.isHM()) &&
			(cpSysType.getSelect().equals("COM_MF"))) {
			strSysPoolVolCandKey = "KEY_CLASS_CP_MFPOOLVOL_CAND";
		}
		poolVolCandList = new ArrayList(getCache(strSysPoolVolCandKey));
		selectLdevList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		// The selected volumes are sorted so the helpers below see them in natural order;
		// delPoolVolCandData matches them against sorted candidate lists.
		Collections.sort(selectLdevList);

		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
		// The error dialog does not return control here, so an empty list still reaches get(0)
		// below and throws IndexOutOfBoundsException.
		if (rscUtilPoolList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createPoolsData", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		SJmoRscUtilPool rscUtilPool = (SJmoRscUtilPool)rscUtilPoolList.get(0);

		// strPoolId must hold a decimal integer; an empty or non-numeric value throws
		// NumberFormatException before any cache is changed.
		iSetPoolId = Integer.valueOf(strPoolId).intValue();
		iPoolId = poolUtil.getAssignPoolId(iSetPoolId, poolDetailList, rscUtilPool);
		// Ids at or above POOL_MAX_DKC are reported, but the flow carries on and builds the pool
		// with that id.
		if (iPoolId >= SJctrPoolUtility.POOL_MAX_DKC) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createPoolsData", "iPoolId Over POOL_MAX_DKC");
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}

		List selExtLdevPerformanceList =
			(List)getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		if ((selExtLdevPerformanceList != null) &&
			(selExtLdevPerformanceList.size() != 0)) {
			mapSelectExtLdevPerformance = (HashMap<String, Short>)selExtLdevPerformanceList.get(0);
		}

		// Order matters: the candidate removal and the unusable parity group filter must run
		// before selectLdevList is cleared, and the detail list must hold the new pool before
		// addCpTable searches it.
		addPoolDetailData(poolDetailList, selectLdevList, rscUtilPoolDetailList, iPoolId, poolUtil);
		addPoolNameInfData(poolNameInfList, iPoolId);
		addPoolVolDetailData(poolVolDetailList, selectLdevList, iPoolId, rscUtilLdevDetailList);
		delPoolVolCandData(poolVolCandList, selectLdevList, poolUtil);
		poolVolCandList = refCPNfCompressionLdevBasicData(poolVolCandList);
		// The selection is consumed by the new pool, so an empty list is written back to the
		// cache.
		selectLdevList.clear();

		poolIndex.setPoolId(iPoolId);
		poolIndexList.add(poolIndex);
		addCpTable(poolDetailList, poolIndexList, poolNameInfList);

		putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, poolDetailList);
		putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolVolDetailList);
		putCache(strSysPoolVolCandKey, poolVolCandList);
		putCache("KEY_CLASS_SELECT_POOLVOL", selectLdevList);

		// The reservation data is a list wrapping one list of pool details, so callers read
		// element 0 to get the reserved pools.
		List rscUtilPoolRsvList = new ArrayList();
		rscUtilPoolRsvList.add(rscUtilPoolDetailList);
		rscUtilPool.setRsvData(rscUtilPoolRsvList);
		List rscUtilPoolCacheList = new ArrayList();
		rscUtilPoolCacheList.add(rscUtilPool);
		putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL, rscUtilPoolCacheList);
		// Reserves the cloned pool volume LDEVs in the resource utility cache.
		setRscLdev(rscUtilLdevDetailList, (short)0);
	}

	private void addPoolDetailData(List poolDetailList, List selectLdevList, List rscUtilPoolDetailList, int iPoolId, SJctrPoolUtility poolUtil) {
		SJmoPoolDetail poolDetail = new SJmoPoolDetail((byte)2);
		SJmoLdevDetail selLdevDetail = null;
		List pdevDetailList = null;
		byte byPoolKind = 0;
		int iCnt = 0;
		long lLdevSize = 0;
		int iSubscription = 0;
		long lPoolSize = 0;
		short sThreshold = 0;
		String strPoolName = "";
		int iPoolDriveRpm = 0;
		int iPoolRaidLevel = 0;
		long lPoolVolPages = 0;
		long lPoolPages = 0;
		int iTierControlInfo = 0;
		int iExecutionCycle = 0;
		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;
		long lPageSize = 0;
		short sPoolThresholdMode = 0;
		short sDepThreshold = 0;
		long lManagePageSize = 0;
		int iEmulationType = 0;
		long lPoolOption = 0;
		String selection = null;

		poolDetail.setPoolId(iPoolId);
		sThreshold = Short.valueOf(strThreshold).shortValue();
		poolDetail.setPoolThreshold(sThreshold);
		byPoolKind = poolUtil.getPoolKind(strAttr, getComUtility());
		poolDetail.setPoolKind(byPoolKind);

		if (strSystemType.equals("COM_OPEN")) {
			iEmulationType = 0;
		} else if (strSystemType.equals("COM_MF")) {
			iEmulationType = 1;
		}
		poolDetail.setEmulationType(iEmulationType);
		
		lPoolPages = SJctrPoolUtility.getCreatePoolPages(byPoolKind, iEmulationType, selectLdevList, true);
		lPageSize = SJctrPoolUtility.getPageSize(byPoolKind, iEmulationType);
		poolDetail.setPageSize(lPageSize);
		poolDetail.setPoolPages(lPoolPages);
		// Capacity is pages times page size divided by 1024; for example 1000 pages of 43008 gives
		// 42000.
		lPoolSize = ((lPoolPages * lPageSize) / 1024);
		poolDetail.setPoolCapa(lPoolSize);
		poolDetail.setPoolStatus(4101L);
		poolDetail.setPoolUsed(0);
		poolDetail.setPoolUsedPages(0);
		poolDetail.setAouUsed(0);
		poolDetail.setLPoolReservedPages(0);
		poolDetail.setPoolVolNum(selectLdevList.size());

		// An empty subscription limit is stored as 65535.
		if (strSubscript.length() == 0) {
			iSubscription = 65535;
		} else {
			iSubscription = Integer.valueOf(strSubscript).intValue();
		}
		poolDetail.setMaxSubscription(iSubscription);
		strPoolName = strFix + strStart;
		poolDetail.setPoolName(strPoolName);
		pdevDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
		Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());

		iPoolDriveRpm = poolUtil.getPoolDriveTypeRpmFromLdevDetail(selectLdevList, pdevDetailList, mapSelectExtLdevPerformance);
		poolDetail.setDriveAttribute(iPoolDriveRpm);
		iPoolRaidLevel = poolUtil.getPoolRaidLevelFromLdevDetail(selectLdevList);
		poolDetail.setRaidLevel(iPoolRaidLevel);

		// Only pool kind 2 takes a depletion threshold; an empty field falls back to mode 1 with a
		// fixed threshold of 80.
		if (byPoolKind == 2) {
			if (strDepThreshold.equals(""))
			{
				poolDetail.setSPoolThresholdMode((short)1);
				poolDetail.setPoolFixThreshold((short)80);
			} else
			{
				poolDetail.setSPoolThresholdMode((short)SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON);
				sDepThreshold = Short.valueOf(strDepThreshold).shortValue();
				poolDetail.setSPoolDepletionThreshold(sDepThreshold);
			}

		} else {
			poolDetail.setSPoolThresholdMode((short)1);
		}
		iTierControlInfo = poolUtil.getTierControlInfo(strTierInfo, strTierType, bHrt);
		poolDetail.setITierControlInfo(iTierControlInfo);
		poolDetail.setITierRelocatePolicy(poolUtil.getMonMode(strMonMode));
		poolDetail.setByRelocationSpeed(byRelocationSpeed);
		iExecutionCycle = poolUtil.getExecutInterval(strExeInt);
		poolDetail.setIExecutionCycle(iExecutionCycle);

		byMonStartPeriodHour = poolUtil.getMonPeriod(strStartTime, 0);
		byMonStartPeriodMin = poolUtil.getMonPeriod(strStartTime, 1);
		byMonEndPeriodHour= poolUtil.getMonPeriod(strEndTime, 0);
		byMonEndPeriodMin = poolUtil.getMonPeriod(strEndTime, 1);
		poolDetail.setByMonStartPeriodHour(byMonStartPeriodHour);
		poolDetail.setByMonStartPeriodMin(byMonStartPeriodMin);
		poolDetail.setByMonEndPeriodHour(byMonEndPeriodHour);
		poolDetail.setByMonEndPeriodMin(byMonEndPeriodMin);

		poolDetail.setSExternalMixCompatible((short)1);
		// Only tiers enabled for both new page assignment and relocation get an entry, so the list
		// may hold fewer than three or none.
		if (cpTierInfo.getSelect().equals("COM_ENABLE")) {
			// set select new page tier no and tier relocation from
			int iTierCnt = 0;
			ArrayList<SJmoPoolTierInfo> alSetTierInfo = new ArrayList<>();
			for (iTierCnt = 1; iTierCnt <= 3; iTierCnt++) {
				if (true == cpTierNewPage.isEnable(iTierCnt)) {
					if (!cpTierRelocation.isEnable(iTierCnt)) {
						continue;
					}
					SJmoPoolTierInfo tierInfoDtl = new SJmoPoolTierInfo();
					String sNewPageTier = getStrNewpageField(iTierCnt);
					String sRelocateTier = getStrRelocateFromField(iTierCnt);
					tierInfoDtl.setSTierNum((short)iTierCnt);
					// The per-tier fields must hold numbers that fit in a short, or valueOf throws
					// NumberFormatException.
					tierInfoDtl.setSTierAlocateCapa(Short.valueOf(sNewPageTier).shortValue());
					tierInfoDtl.setSTierRelocateCapa(Short.valueOf(sRelocateTier).shortValue());
					alSetTierInfo.add(tierInfoDtl);
				}
			}
			poolDetail.setAlTierInfo(alSetTierInfo);
		}

		setPoolEncryption(poolDetail, selectLdevList);

		// Option bits are ORed together, so each setting is independent; the top bit needs a long
		// literal because 0x80000000 as an int would be negative and sign-extend.
		if(strDataDirectMapping != null && strDataDirectMapping.equals("COM_ENABLE"))
		{
			lPoolOption |= 0x20000000;
		}

		selection = (String)cpBlockadePoolVols.getSelect();
		if(selection != null && selection.equals("COM_YES"))
		{
			lPoolOption |= 0x40000000;
		}

		selection = null;
		selection = (String)cpPoolFull.getSelect();
		if(selection != null && selection.equals("COM_YES"))
		{
			lPoolOption |= 0x80000000L;
		}

		poolDetail.setLPoolOptionFlag(lPoolOption);

		poolDetailList.add(poolDetail);
		rscUtilPoolDetailList.add(poolDetail);
	}

	/* Set Pool Encryption Information */
	private void setPoolEncryption(SJmoPoolDetail poolDetail, List<SJmoLdevDetail> selectLdevList) {
		int poolEncrypt = 0;
		for (SJmoLdevDetail ldevInfo : selectLdevList) {
			if (ldevInfo.getByVolumeType() == 1) {
				poolEncrypt |= 0x04;
				continue;
			}
			if (ldevInfo.getbEncryptKey())
				poolEncrypt |= 0x02;
			else
				poolEncrypt |= 0x01;
		}
		poolDetail.setIEncrypt(poolEncrypt);
	}

	private void addPoolNameInfData(List poolNameInfList, int iPoolId) {
		SJmoPoolNameInfo poolNameInf = new SJmoPoolNameInfo();
		poolNameInf.setPoolId(iPoolId);
		String strPoolName = strFix + strStart;
		poolNameInf.setStrName(strPoolName);
		poolNameInfList.add(poolNameInf);
	}

	private void addPoolVolDetailData(List poolVolDetailList, List selectLdevList, int iPoolId, List rscUtilLdevDetailList) {
		ArrayList poolVolList = new ArrayList();
		SJmoPoolVolDetail poolVolDetail = null;
		SJmoLdevDetail selLdevDetail = null;
		SJmoLdevIndex selLdevIndex = null;
		ArrayList selLdevIndexList = new ArrayList();
		int iCnt = 0;

		poolVolDetail = new SJmoPoolVolDetail();
		poolVolDetail.setPoolId(iPoolId);
		for (iCnt = 0; iCnt < selectLdevList.size(); iCnt++) {
			selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iCnt);
			// The same element is cast both as detail and as index, so every selected element must
			// be an SJmoLdevDetail that is also an SJmoLdevIndex.
			selLdevIndex = (SJmoLdevIndex)selectLdevList.get(iCnt);
			poolVolList.add(selLdevDetail);
			selLdevIndexList.add(selLdevIndex);
			try {
				// A clone goes to the resource list so later changes to that copy do not touch the
				// entry placed in the pool volume list.
				rscUtilLdevDetailList.add(selLdevDetail.clone((byte)3));
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "addPoolVolDetailData", "CloneNotSupportedException");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		poolVolDetail.setAlPoolInfo(poolVolList);
		poolVolDetailList.add(poolVolDetail);

		// PoolVol Auto Calc Func
		if (autoPoolConf != null) {
			List<SJmoLdevIndex> autoLdevList = SJctrPoolUtility.getAutoAvailableLdevInfo(selLdevIndexList);
			autoPoolConf.setAddPoolVol(autoLdevList);
		}
	}

	/**
	 * Removes each selected LDEV from the candidate lists it came from. When the drive type is
	 * Any, every RAID level map is searched; when the RAID level is Any, the LDEV's own displayed
	 * level picks the list.
	 */
	private void delPoolVolCandData(List poolVolCandList, List selectLdevList, SJctrPoolUtility poolUtil) {
		HashMap driveTypeMap = null;
		List raidLevMapList = new ArrayList();
		HashMap raidLevMap = null;
		List poolVolCandLdevList = null;
		SJmoLdevDetail selLdevDetail = null;
		int iRaidLevCnt = 0;
		int iSelLdevCnt = 0;
		int iIndex = 0;
		String strLdevRaidLev = "";

		driveTypeMap = poolUtil.getMapFromList(poolVolCandList);

		// get candidate for pool volume
		String strAny = getComUtility().getGuidance("POOL_MIXABLE");
		if (strDriveType.compareTo(strAny) == 0) {
			// Drive type is Any
			raidLevMapList = poolUtil.getAllMapFromMap(driveTypeMap);
		} else {
			raidLevMap = poolUtil.getMapFromMap(driveTypeMap, strDriveType);
			raidLevMapList.add(raidLevMap);
		}

		for (iSelLdevCnt = 0; iSelLdevCnt < selectLdevList.size(); iSelLdevCnt++) {
			selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iSelLdevCnt);
			for (iRaidLevCnt = 0; iRaidLevCnt < raidLevMapList.size(); iRaidLevCnt++) {
				raidLevMap = (HashMap)raidLevMapList.get(iRaidLevCnt);
				if (strRaidLev.equals(strAny)) {
					// RAID level is Any
					strLdevRaidLev = getComUtility().getLdevUtility().toRaidLevelDisplay(selLdevDetail);
					poolVolCandLdevList = poolUtil.getListFromMap(raidLevMap, strLdevRaidLev);
				} else {
					poolVolCandLdevList = poolUtil.getListFromMap(raidLevMap, strRaidLev);
				}
				// binarySearch needs a sorted list; the removal goes into the list held by the
				// map, and each LDEV is removed at most once thanks to the break.
				Collections.sort(poolVolCandLdevList);
				iIndex = Collections.binarySearch(poolVolCandLdevList, selLdevDetail);
				if (iIndex >= 0) {
					poolVolCandLdevList.remove(iIndex);
					break;
				}
			}
		}
	}


	/**
	 * Removes the LDEVs of unusable parity groups from the pool volume candidates
	 * and records them as unused per parity group.
	 */

	@SuppressWarnings("unchecked")
	public List<HashMap> refCPNfCompressionLdevBasicData(List poolVolCandList) {
		// UnusableNfPgList must be non-null and sorted in natural order for the binarySearch
		// below; unUsedLdevMap must also be non-null.
		if (UnusableNfPgList.isEmpty())
			return poolVolCandList;
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		HashMap driveKeyMap = poolUtil.getMapFromList(poolVolCandList);
		HashMap availableDriveKeyMap = new HashMap(driveKeyMap.size());

		for (Object driveTypeKey : driveKeyMap.keySet()) {

			HashMap raidLevelKeyMap = (HashMap)driveKeyMap.get(driveTypeKey);
			HashMap availableRaidLevelMap = new HashMap(raidLevelKeyMap.size());

			for (Object raidLevelKey : raidLevelKeyMap.keySet()) {
				List<SJmoLdevDetail> ldevList = (List)raidLevelKeyMap.get(raidLevelKey);
				List<SJmoLdevDetail> availableList = new ArrayList<>(ldevList.size());
				for (SJmoLdevDetail ldevDtl : ldevList) {
					SJmoPgIndex pgIndex = new SJmoPgIndex();
					pgIndex.setFB4(ldevDtl.getIFB4());
					pgIndex.setPG(ldevDtl.getIPG());
					if (Collections.binarySearch(UnusableNfPgList, pgIndex) < 0) {
						availableList.add(ldevDtl);
					} else {
						// Unused LDEVs are grouped by the combined FB4 and PG index, so LDEVs from
						// one parity group across all drive types and RAID levels share a single
						// list.
						int fb4pg = pgIndex.getIndex();
						List<SJmoLdevDetail> unUseLdevList = unUsedLdevMap.get(fb4pg);
						if (null == unUseLdevList) {
							unUseLdevList = new ArrayList<SJmoLdevDetail>(ldevList.size());
							unUsedLdevMap.put(fb4pg, unUseLdevList);
						}
						unUseLdevList.add(ldevDtl);
					}
				}
				availableRaidLevelMap.put(raidLevelKey, availableList);
			}
			availableDriveKeyMap.put(driveTypeKey, availableRaidLevelMap);
		}
		// The result is a single-element list wrapping the filtered drive type map, in the same
		// shape used for the candidate cache.
		List<HashMap> retList = new ArrayList<>();
		retList.add(availableDriveKeyMap);
		return retList;
	}

	private void addCpTable(List poolDetailList, List poolIndexList, List poolNameInfList) {
		List basicDataList = new ArrayList();
		SJmoPoolDetail basicData = null;
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		int iIndex = 0;
		int iCnt = 0;

		// Both lists are sorted because binarySearch matches a pool index against pool details by
		// their shared ordering.
		Collections.sort(poolIndexList);
		Collections.sort(poolDetailList);
		for (iCnt = 0; iCnt < poolIndexList.size(); iCnt++) {
			poolIndex = (SJmoPoolIndex)poolIndexList.get(iCnt);
			iIndex = Collections.binarySearch(poolDetailList, poolIndex);
			// A missing detail is reported and that row is skipped.
			if (iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "addCpTable", "poolDetailList notFound");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			} else {
				basicData = (SJmoPoolDetail)poolDetailList.get(iIndex);
				basicDataList.add(basicData);
			}
		}
		Collections.sort(poolNameInfList);
		cpTable.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		cpTable.addRowDataTop(basicDataList);
		cpTable.setSortColumn(null, false);
		updateFooter();
		cpTable.makeDataObject();
		setDirtyAll();
	}

	public void cpDetailEvent() {
		getComUtility().getPoolUtility().cpDetailEvent(this);
	}

}
