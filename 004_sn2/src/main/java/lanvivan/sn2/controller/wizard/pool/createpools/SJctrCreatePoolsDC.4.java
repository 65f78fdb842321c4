package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

public class SJctrCreatePoolsDC extends SJctrWizardDataController {

	private SJctrCreatePoolsPoolVolSelArea cpPoolVolSelArea;
	private SJctrCreatePoolsSubscription cpSubscription;
	private SJctrCreatePoolsPoolNameArea cpPoolNameArea;
	private SJctrCreatePoolsPoolID cpPoolId;
	private SJctrCreatePoolsWarningThreshold cpWarThreshold;
	private SJctrCreatePoolsDepletionThreshold cpDepThreshold;
	private SJctrCreatePoolsTierTypeArea cpTierTypeArea;

	private SJctrCreatePoolsTierInfo cpTierInfo;
	private SJctrCreatePoolsHrtCheckBox cpHrtCheckBox;
	private SJctrCreatePoolsDataDirectMapping cpDataDirectMapping;
	private SJctrCreatePoolsAttribute cpAttribute;
	private SJctrCreatePoolsSystemType cpSysType;
	private SJctrCreatePoolsBufNewPageArea cpTierNewPage;
	private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;
	private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;
	private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;

	private List<SJmoPgIndex> UnusableNfPgList = null;

	private String strAttr = ""; /* DPPOL/TI */
	private String strDriveType = ""; /* Drive Type */
	private String strRaidLev = ""; /* RAID Level */
	private String strSubscript = ""; /* Subscript */
	private String strFix = ""; /* Pool Name */
	private String strStart = ""; /* Pool Name */
	private String strPoolId = ""; /* Pool ID */
	private String strThreshold = "";
	private String strDepThreshold = "";
	private String strTierInfo = "";
	private boolean bHrt;
	private String strDataDirectMapping = "";
	private String strTierType = ""; /* Tier Type */
	private String strExeInt = ""; /* Execution Interval */
	private String strStartTime = ""; /* Monitoring Period */
	private String strEndTime = ""; /* Monitoring Period */
	private String strSystemType = ""; /* System Type */
	private String strMonMode = ""; /* Monitoring Mode */
	private byte byRelocationSpeed = 0; /* Relocation Speed */
	private String strNewPageTier1 = ""; // Tier1
	private String strNewPageTier2 = ""; // Tier2
	private String strNewPageTier3 = ""; // Tier3
	private String strRelocate1 = ""; // Tier1
	private String strRelocate2 = ""; // Tier2
	private String strRelocate3 = ""; // Tier3
	private String strBlockadePool = ""; // Blockade Pool
	private String strPoolFull = ""; // Pool Full
	private boolean hrtFlg = false; // High Response Setting

	public void SelPoolVolEvent() {
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		ArrayList dispDC = new ArrayList();
		int iCnt = 0;

		List<HashMap> raidkeyList = null;
		List<SJmoLdevDetail> poolVolCandList = null;

		HashMap raidLevKeyMap = null;

		List<SJmoLdevDetail> allPoolVolCandList = new ArrayList<SJmoLdevDetail>();
		List selLdevDetailList = new ArrayList();

		HashMap transDataMap = new HashMap();
		List<String> keyList = null;
		int keyCnt = 0;
		String strSelAttribute = "";

		getComUtility().getGuidance("THP");
		String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

		dispDC.add(this);
		/* Drive Type */
		String strDriveType = cpPoolVolSelArea.getStrDriveType();
		/* RAID Level */
		String strRaidLevel = cpPoolVolSelArea.getStrRaidLev();

		cpTierInfo.getSelect();

		List<HashMap> ldevList = getAvailablePoolVolList();
		HashMap driveKeyMap = poolUtil.getMapFromList(ldevList);

		String strAny = getComUtility().getGuidance("POOL_MIXABLE");
		// When drive type is the mixable guidance value, candidates from every drive type are
		// gathered; a specific RAID level then filters within each drive type, while the mixable
		// RAID value takes every level.
		if (strDriveType.compareTo(strAny) == 0) {
			raidkeyList = poolUtil.getAllMapFromMap(driveKeyMap);
			for (iCnt = 0; iCnt < raidkeyList.size(); iCnt++) {
				raidLevKeyMap = new HashMap(raidkeyList.get(iCnt));

				if (strRaidLevel.equals(strAny)) {
					keyList = poolUtil.getAllMapkey(raidLevKeyMap);
					for (keyCnt = 0; keyCnt < keyList.size(); keyCnt++) {
						String strRaidKey = keyList.get(keyCnt);
						poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidKey);
						allPoolVolCandList.addAll(poolVolCandList);
					}
				} else {
					poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidLevel);
					allPoolVolCandList.addAll(poolVolCandList);
				}
			}
		} else {
			raidLevKeyMap = poolUtil.getMapFromMap(driveKeyMap, strDriveType);
			if (strRaidLevel.equals(strAny)) {
				keyList = poolUtil.getAllMapkey(raidLevKeyMap);
				for (String strRaidKey : keyList) {
					poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidKey);
					allPoolVolCandList.addAll(poolVolCandList);
				}
			} else {
				// With both drive type and RAID level fixed, the list from the utility is used
				// directly rather than copied into the accumulator.
				allPoolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidLevel);
			}
		}

		strSelAttribute = cpAttribute.getSelection();
		if (strSelAttribute.equals(strTi) && strRaidLevel.equals(strAny)) {
			// A copy is taken before removing external cache-off volumes, since the list may be
			// the one returned from the utility map and must not be changed in place.
			allPoolVolCandList = new ArrayList<SJmoLdevDetail>(allPoolVolCandList);
			poolUtil.removeExternalCacheOff(allPoolVolCandList);// External Cache Off
		}

		boolean hrtHlg = cpHrtCheckBox.isSelect();
		List<Boolean> hrtFlgList = new ArrayList<Boolean>();
		hrtFlgList.add(hrtHlg);
		transDataMap.put("KEY_HRT_FLG", hrtFlgList);

		boolean directMappingFlg = cpDataDirectMapping.getSelect()
				.equals("COM_ENABLE");
		List<Boolean> directMappingFlgList = new ArrayList<Boolean>();
		directMappingFlgList.add(directMappingFlg);
		transDataMap.put("KEY_DIRECT_MAPPING_FLG", directMappingFlgList);

		// Candidates are sorted so the selection dialog shows them in natural order of the volume
		// detail.
		Collections.sort(allPoolVolCandList);
		transDataMap.put("KEY_SEL_POOLVOL_CAND", allPoolVolCandList);

		// The current selection is copied so the dialog works on its own list rather than the
		// cached one.
		selLdevDetailList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		transDataMap.put("KEY_CLASS_SELECT_POOLVOL", selLdevDetailList);

		// External drive performance data is passed on only when the cache holds it.
		List selExtLdevPerformanceList = getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		if (selExtLdevPerformanceList != null)
			transDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);

		// The controller itself is handed to the dialog in a list so the dialog can refer back to
		// this wizard.
		transDataMap.put("KEY_DC", dispDC);

		SJctrRelatedDispDataObject selPoolVolDC = createDialog(SJctrPoolUtility.KEY_CLASS_SEL_POOLVOL, transDataMap);
		addUpdateDisp(selPoolVolDC);
	}

	public void ManualAddEvent() {
		boolean bResult = true;
		int iAddPoolNum = 0;
		List poolDetailList = null;
		List poolNameInfList = null;
		String strDp = "";
		int iMin = 0;
		int iMax = 0;

		byte byPoolKind = 0;

		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		strAttr = cpAttribute.getSelection();

		/* Pool Volume Selection Mode */
		String strPoolVolsel = cpPoolVolSelArea.selModeRadio.getSelect();

		// In manual mode the chosen drive type and RAID level are kept; otherwise both are set to
		// the mixable guidance value, meaning any.
		if (strPoolVolsel.equals("COM_MANUAL")) {
			/* Drive Type */
			strDriveType = cpPoolVolSelArea.getStrDriveType();
			/* RAID Level */
			strRaidLev = cpPoolVolSelArea.getStrRaidLev();
		} else {
			// ALL
			strDriveType = getComUtility().getGuidance("POOL_MIXABLE");
			strRaidLev = getComUtility().getGuidance("POOL_MIXABLE");
		}

		/* Subscript */
		strSubscript = cpSubscription.getValue();

		/* Pool Name */
		strFix = cpPoolNameArea.getStrFixTextBox();
		strStart = cpPoolNameArea.getStrStartNumTextBox();

		/* Pool ID */
		strPoolId = cpPoolId.getValue();
		/* Warning Threshold */
		strThreshold = cpWarThreshold.getStrTextBox();
		/* Depletion Threshold */
		strDepThreshold = cpDepThreshold.getValue();
		strTierInfo = cpTierInfo.getSelect();
		bHrt = cpHrtCheckBox.isSelect();
		strDataDirectMapping = cpDataDirectMapping.getSelect();

		/* Tier Type */
		strTierType = cpTierTypeArea.getStrTierTypeSelct();
		/* Execution Interval */
		strExeInt = cpTierTypeArea.getStrExeInt();
		/* Monitoring Period */
		strStartTime = cpTierTypeArea.getStrStartTimeTextBox();
		/* Monitoring Period */
		strEndTime = cpTierTypeArea.getStrEndTimeTextBox();
		/* System Type */
		if (!SJctrWizardDataController.isHM()) {
			// On HM the system type is always open, since the selector value is not read.
			strSystemType = cpSysType.getSelect();
		} else {
			strSystemType = "COM_OPEN";
		}
		/* Monitoring Mode */
		strMonMode = cpTierTypeArea.getStrMonMode();
		/* Relocation Speed */
		byRelocationSpeed = cpTierTypeArea.getRelocationSpeed();

		/* Use Buffer for New Page Assignment */
		strNewPageTier1 = cpTierNewPage.getStrTierText(1);
		strNewPageTier2 = cpTierNewPage.getStrTierText(2);
		strNewPageTier3 = cpTierNewPage.getStrTierText(3);
		/* Use Buffer for Relocation */
		strRelocate1 = cpTierRelocation.getStrTierText(1);
		strRelocate2 = cpTierRelocation.getStrTierText(2);
		strRelocate3 = cpTierRelocation.getStrTierText(3);
		/* Blockade Pool Vols */
		strBlockadePool = cpBlockadePoolVols.getSelect();
		/* Pool Full */
		strPoolFull = cpPoolFull.getSelect();

		List poolVolCandList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		/* Selected pool volume count check */
		if (poolVolCandList == null || poolVolCandList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "No poolVolCandList");
			SJctrPoolUtility.SJctrErrorDialog(106008);
		} else if (poolVolCandList.size() > 1024) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "Over poolVolCandList");
			SJctrPoolUtility.SJctrErrorDialog(106009);
		}

		// Subscript check
		bResult = poolUtil.checkStrProp(strSubscript, iMin, 65534);

		if (!bResult) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "strSubscript OutProper");
			SJctrPoolUtility.SJctrErrorDialog(106010);
		}
		poolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));

		// Pool Name check
		iAddPoolNum = 1;
		bResult = poolUtil.checkPoolName(strFix, strStart, iAddPoolNum, poolNameInfList);
		// This result overwrites the pool name check, so only the pool ID result decides the
		// following error.
		bResult = poolUtil.checkStrProp(strPoolId, iMin, SJctrPoolUtility.POOL_SET_MAX_POOLID);
		// Pool ID check
		if (!bResult) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "strPoolId OutProper");
			SJctrPoolUtility.SJctrErrorDialog(106018);
		}
		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
		if (rscUtilPoolList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), " ManualAddEvent", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// The first resource utility entry supplies the limits for the pool ID check.
		SJmoRscUtilPool rscUtilPool = rscUtilPoolList.get(0);
		poolUtil.checkPoolId(Integer.valueOf(strPoolId), iAddPoolNum, poolDetailList, rscUtilPool);

		byPoolKind = poolUtil.getPoolKind(strAttr, getComUtility());

		// Warning Threshold
		if (strThreshold.equals("")) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "Warning Threshold is blank.");
			SJctrPoolUtility.SJctrErrorDialog(106091);
		}

		// Pool kind 2 needs a depletion threshold that is present and not below the warning
		// threshold, e.g. warning 70 with depletion 60 fails.
		if (byPoolKind == 2) {
			// Depletion Threshold
			if (!strDepThreshold.equals("")) {
				// Depletion Threshold Check
				if (Integer.valueOf(strDepThreshold) < Integer.valueOf(strThreshold)) {
					SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent",
							"strDepThreshold < strThreshold ");
					SJctrPoolUtility.SJctrErrorDialog(106090);
				}
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "Depletion Threshold is blank.");
				SJctrPoolUtility.SJctrErrorDialog(106093);
			}
		}
		poolUtil.checkMonPeriod(strStartTime, strEndTime);

		// Record the parity groups of virtualized volumes, keeping the list sorted
		for (Object obj : poolVolCandList) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) obj;
			if (ldevDetail.getBVirtSupport() && ldevDetail.getBVirtMode()) {
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(ldevDetail.getIFB4());
				pgIndex.setPG(ldevDetail.getIPG());
				// The list stays sorted because each new entry goes in at the insertion point the
				// search reports; binary search on an unsorted list would give wrong positions and
				// let duplicates in. A negative result -(p+1) means absent, and ~Index recovers p,
				// e.g. -3 gives insertion point 2.
				int Index = Collections.binarySearch(UnusableNfPgList, pgIndex);
				if (Index < 0) {
					// Only absent parity groups are added, so each group index appears once
					// however many selected volumes share it.
					UnusableNfPgList.add(~Index, pgIndex);
				}
			}
		}

		// After the pool data is built, the attribute and system type are locked so later pools
		// match the first.
		createPoolsData();
		cpAttribute.setEnable(false);
		if (!SJctrWizardDataController.isHM()) {
			systemTypeButtonDisable();
		}
		// The capacity text listener is held off while capacity fields are reset, so the resets do
		// not fire capacity events.
		cpPoolVolSelArea.setCapaTextEventListner(false);
		if (strPoolVolsel.equals("COM_AUTO")) {
			cpPoolVolSelArea.initCapaUnitCombo();
			cpPoolVolSelArea.initCapacityText();
		}
		cpPoolVolSelArea.initTotalSelected();
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpPoolId.initTextBox();

		String strTierInfo = cpTierInfo.getSelect();
		// The buffer areas are reset with empty lists for the current tier setting.
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);
	}

	public void TierInfoEvent() {
		int iEvent = 0;
		int iMinWarThreshold = 0;
		int iMaxWarThreshold = 0;
		int iDefaultWarThreshold = 0;

		int iMinDepThreshold = 0;
		int iMaxDepThreshold = 0;
		int iDefaultDepThreshold = 0;
		boolean bDepThresholdEnable = false;

		// Listeners are switched off while every area is reinitialised, so the resets below do not
		// fire their own change events part way through; they are switched back on at the end in
		// the same set.
		cpHrtCheckBox.setEnableListener(false);
		cpDataDirectMapping.setEnableListener(false);

		cpPoolVolSelArea.setDriveTypeEventListner(false);
		cpPoolVolSelArea.setRaidLevEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);
		cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
		cpPoolVolSelArea.setRSGEventListner(false);
		cpPoolVolSelArea.setPerformanceEventListner(false);
		cpPoolVolSelArea.setCapaUnitEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);

		cpSubscription.initTextBox();
		cpPoolNameArea.initPoolNameArea();
		cpPoolId.initTextBox();

		String strAttr = cpAttribute.getSelection();

		String strDp = getComUtility().getGuidance("THP");
		String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

		if (strAttr.compareTo(strDp) == 0) {
			String strTierInfo = cpTierInfo.getSelect();
			if (strTierInfo.equals("COM_ENABLE")) {
				iEvent = 1;
			} else {
				iEvent = 0;
			}
			// Pool attribute THP uses thresholds 1 to 100 with defaults 70 (warning) and 80
			// (depletion), and enables the depletion threshold and subscription.
			iMinWarThreshold = 1;
			iMaxWarThreshold = 100;
			iDefaultWarThreshold = 70;

			iMinDepThreshold = 1;
			iMaxDepThreshold = 100;
			iDefaultDepThreshold = 80;

			bDepThresholdEnable = true;
			cpSubscription.setEnable(true);

		} else if (strAttr.compareTo(strTi) == 0) {
			// The snapshot attribute uses event 2, warning threshold 20 to 95 with default 80,
			// leaves the depletion threshold at zero range and disabled, and clears subscription
			// limits.
			iEvent = 2;

			iMinWarThreshold = 20;
			iMaxWarThreshold = 95;
			iDefaultWarThreshold = 80;
			cpSubscription.setEnable(false);

			cpSubscription.setMin("");
			cpSubscription.setMax("");
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "TierInfoEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		String strSysType = cpSysType.getSelect();

		chkPoolSystemOption(strSysType, strAttr);

		String strTierInfo = cpTierInfo.getSelect();
		cpHrtCheckBox.initHrtCheckBox(hrtFlg, strAttr, strTierInfo);
		cpDataDirectMapping.initRadioButton(strAttr, strSysType, strTierInfo);
		cpWarThreshold.initWarThresholdText(iMinWarThreshold, iMaxWarThreshold, iDefaultWarThreshold);
		cpDepThreshold.initDepThresholdText(iMinDepThreshold, iMaxDepThreshold, iDefaultDepThreshold,
				bDepThresholdEnable);
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysType = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysType = cpSysType.getSelect();
		}
		cpPoolVolSelArea.initPoolVolSelArea(iEvent, strAttr, strSelSysType);

		cpTierTypeArea.initTierTypeArea(iEvent);
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Every reinitialised area is marked dirty so the whole screen is redrawn with the new
		// ranges and defaults.
		cpHrtCheckBox.setDirtyAll();
		cpDataDirectMapping.setDirtyAll();
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();

		cpTierTypeArea.setDirtyAll();

		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		cpHrtCheckBox.setEnableListener(true);
		cpDataDirectMapping.setEnableListener(true);

		cpPoolVolSelArea.setDriveTypeEventListner(true);
		cpPoolVolSelArea.setRaidLevEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);
		cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
		cpPoolVolSelArea.setRSGEventListner(true);
		cpPoolVolSelArea.setPerformanceEventListner(true);
		cpPoolVolSelArea.setCapaUnitEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);

	}

	public void TierTypeEvent() {
		SJctrRadioButtonGroupDataModel tierManageRadio = null;

		tierManageRadio = cpTierTypeArea.getTierManagement();

		// The execution interval listener is held off while cycle time and monitoring period are
		// refreshed, so the refresh does not trigger ExeIntEvent.
		cpTierTypeArea.setExeIntEventListner(false);

		// Only automatic or manual tier management is accepted; anything else shows an error
		// dialog.
		if (tierManageRadio.isSelect("COM_AUTO") || tierManageRadio.isSelect("COM_MANUAL")) {
			cpTierTypeArea.refCycleTime();
			cpTierTypeArea.refMonitoringPeriod();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "tierEvent", "multiTierRadio Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		}

		cpTierTypeArea.setDirtyAll();
		cpTierTypeArea.setExeIntEventListner(true);
	}

	public void ExeIntEvent() {

		// A change of execution interval alters the valid monitoring period, so it is refreshed
		// and redrawn.
		cpTierTypeArea.refMonitoringPeriod();

		cpTierTypeArea.setDirtyAll();
	}
}
