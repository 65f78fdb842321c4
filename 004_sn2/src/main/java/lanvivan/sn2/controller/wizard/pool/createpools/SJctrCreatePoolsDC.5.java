package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller for the create-pools wizard. Each handler below resets the panes that depend on the
 * control that changed, then marks them dirty so the new values are redrawn.
 */
public class SJctrCreatePoolsDC extends SJctrWizardDataController {

	private SJctrCreatePoolsAttribute cpAttribute;

	private SJctrCreatePoolsTierInfo cpTierInfo;

	private SJctrCreatePoolsPoolVolSelArea cpPoolVolSelArea;

	private SJctrCreatePoolsSubscription cpSubscription;

	private SJctrCreatePoolsPoolNameArea cpPoolNameArea;

	private SJctrCreatePoolsPoolID cpPoolId;

	private SJctrCreatePoolsTierTypeArea cpTierTypeArea;

	private SJctrCreatePoolsWarningThreshold cpWarThreshold;

	private SJctrCreatePoolsDepletionThreshold cpDepThreshold;

	private SJctrCreatePoolsSystemType cpSysType;

	private SJctrCreatePoolsBufNewPageArea cpTierNewPage;

	private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;

	public SJcAutoPoolConfig autoPoolConf = null;

	private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;

	private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;

	/**
	 * Handles a change of resource group. Listeners are switched off first so that the init calls
	 * below do not set off the performance, capacity or tier handlers part way through. Every
	 * listener turned off here is turned back on at the end, so the two lists must stay matched.
	 */
	public void RSGEvent() {
		int iEvent = 0;

		// Suspend event listeners
		cpPoolVolSelArea.setPerformanceEventListner(false);
		cpPoolVolSelArea.setCapaUnitEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);

		String strAttr = cpAttribute.getSelection();

		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		// Regarding ### pool names, ID clearing only when changes occurred
		// (Total volume selected) erased
		cpPoolVolSelArea.initTotalSelected();
		// Pool name area initialization
		cpPoolNameArea.initPoolNameArea();
		// Pool name, ID initialization
		cpPoolId.initTextBox();

		// Warning threshold process if drive attribute is THP
		String strDp = getComUtility().getGuidance("THP");
		// The warning and depletion thresholds get defaults of 70 and 80 within the range 1 to 100
		// only when the attribute matches the THP guidance text. Any other attribute is logged and
		// shows error 107007, but the rest of the reset still runs.
		if (strAttr.compareTo(strDp) == 0) {
			// Warning threshold initialization
			cpWarThreshold.initWarThresholdText(1, 100, 70);
			// depletition threshold initialization
			cpDepThreshold.initDepThresholdText(1, 100, 80, true);
			// Subsutipion (%) initialization
			cpSubscription.initTextBox();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		String strSysType = cpSysType.getSelect();
		// pool options section initializatipn
		chkPoolSystemOption(strSysType, strAttr);

		// ///////////////////////////////////////////////////////////////////
		// Central column
		// ///////////////////////////////////////////////////////////////////
		String strTierInfo = cpTierInfo.getSelect();
		// iEvent is 1 when tiering is enabled and 0 otherwise. It tells initTierTypeArea which
		// layout to build.
		if (strTierInfo.equals("COM_ENABLE")) {
			iEvent = 1;
		} else {
			iEvent = 0;
		}
		// NewPageVirtualVol initialization
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		// Tier relocation transition initialization
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysTypeKey = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysTypeKey = cpSysType.getSelect();
		}

		// select candidate area, total volume selected, total capacity
		// initialization
		cpPoolVolSelArea.initPerformanceCombo();
		// The performance, unit and capacity controls are re-initialised because the choices they
		// offer depend on the resource group.
		cpPoolVolSelArea.initCapaUnitCombo();
		cpPoolVolSelArea.initCapacityText();
		// Tier transition rule initialization
		cpTierTypeArea.initTierTypeArea(iEvent);
		// Cashing information initialization (for detailed selection)
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		// Both cached selections are dropped so the detailed-selection dialog cannot show volumes
		// picked under the previous settings.
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Updating for display over control
		// //////////////////////////////////////////////////////////////////
		// Left column
		// //////////////////////////////////////////////////////////////////
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		// //////////////////////////////////////////////////////////////////
		// Central column
		// //////////////////////////////////////////////////////////////////
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();
		cpTierTypeArea.setDirtyAll();
		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		// Enabling event listeners
		cpPoolVolSelArea.setPerformanceEventListner(true);
		cpPoolVolSelArea.setCapaUnitEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);

	} // RSGEvent

	/**
	 * Same reset as RSGEvent, except that the performance combo is the control that fired. Its
	 * listener is therefore left on and the combo is not re-initialised, which keeps the user's
	 * new choice.
	 */
	public void PerformanceEvent() {
		int iEvent = 0;
		// Suspend event listeners
		cpPoolVolSelArea.setCapaUnitEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);

		String strAttr = cpAttribute.getSelection();
		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		// Regarding ### pool names, ID clearing only when changes occurred
		// (Total volume selected) erased
		cpPoolVolSelArea.initTotalSelected();
		// Pool name area initializatipn
		cpPoolNameArea.initPoolNameArea();
		// Pool name, ID initialization
		cpPoolId.initTextBox();
		// Warning threshold process if drive attribute is THP
		String strDp = getComUtility().getGuidance("THP");
		if (strAttr.compareTo(strDp) == 0) {
			// Warning threshold initialization
			cpWarThreshold.initWarThresholdText(1, 100, 70);
			// Depletition threshold initialization
			cpDepThreshold.initDepThresholdText(1, 100, 80, true);
			// Subsutipion (%) initialization
			cpSubscription.initTextBox();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		String strSysType = cpSysType.getSelect();
		// Pool options section initialization
		chkPoolSystemOption(strSysType, strAttr);

		// ///////////////////////////////////////////////////////////////////
		// Central column
		// ///////////////////////////////////////////////////////////////////
		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			iEvent = 1;
		} else {
			iEvent = 0;
		}
		// NewPageVirtualVol initialization
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		// Tier transition relocation initialization
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysTypeKey = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysTypeKey = cpSysType.getSelect();
		}

		// select candidate area, total volume selected, total capacity
		// initialization
		cpPoolVolSelArea.initCapaUnitCombo();
		cpPoolVolSelArea.initCapacityText();
		// Tier transition rule initialization
		cpTierTypeArea.initTierTypeArea(iEvent);
		// Cashing information initialization (for detailed selection)
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");
		// Updating for display over control
		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		// ///////////////////////////////////////////////////////////////////
		// Central column
		// ///////////////////////////////////////////////////////////////////
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();
		cpTierTypeArea.setDirtyAll();
		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		// Enabling event listeners
		cpPoolVolSelArea.setCapaUnitEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);

	} // PerformanceEvent

	/**
	 * A unit change only affects the capacity entry. The entered text and the totals are cleared,
	 * along with the cached selections, and the other panes are left as they are.
	 */
	public void CapacityUnitEvent() {
		int iEvent = 0;
		// suspend event listeners
		cpPoolVolSelArea.setCapaTextEventListner(false);

		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		// Regarding ### pool names, ID clearing only when changes occurred
		// (Total volume selected) erased
		cpPoolVolSelArea.initTotalSelected();
		// select candidate area, total volume selected, total capacity
		// initialization
		cpPoolVolSelArea.initCapacityText();
		// Cashing information initialization (for detailed selection)
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Updating for display over control
		cpPoolVolSelArea.setDirtyAll();

		// enabling event listeners
		cpPoolVolSelArea.setCapaTextEventListner(true);

	} // CapacityUnitEvent

	/**
	 * Handles a change in the capacity text. It picks a pool configuration automatically for the
	 * entered capacity, fills in the totals and the tier areas, and caches the result for the
	 * detailed-selection dialog.
	 */
	public void CapacityTextEvent() {
		// capacity text change
		// Retieve a value from a control show parameter
		String strRSG = "";
		List<Integer> rsgList = null;
		int iRsgNum = 0;
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		SJctrRsgUtility rsgUtil = getComUtility().getRsgUtility();

		ArrayList<SJctrRelatedDispDataObject> data = new ArrayList<SJctrRelatedDispDataObject>();
		ArrayList dispDC = new ArrayList();

		int iCnt = 0;
		List<SJmoLdevIndex> lbtnInfo = new ArrayList<SJmoLdevIndex>();
		HashMap<String, String> clmInfo = new HashMap<String, String>();
		SJcAutoPoolConfig.performancelevel_pool performance = null;
		SJcAutoPoolConfig.systemtype systemType = null;
		SJcAutoPoolConfig.pooltype poolType = null;
		List ldevCandList = new ArrayList();
		SJmoLdevDetail ldevDetail = null;
		String strPoolVolNum = "";
		long lBlockSize = 0;
		String strPoolVolSize = "";
		List<SJcAutoPoolConfig.TierInfoSetOfPool> slctPoolConf = new ArrayList<SJcAutoPoolConfig.TierInfoSetOfPool>();
		Double dCapa = null;

		dispDC.add(this);

		// Retrieve system type
		String strSystemType = cpSysType.getSelect();
		if (strSystemType.equals("COM_MF")) {
			systemType = SJcAutoPoolConfig.systemtype.MF;
		} else {
			systemType = SJcAutoPoolConfig.systemtype.OPEN;
		}

		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			poolType = SJcAutoPoolConfig.pooltype.HDT;
		} else {
			poolType = SJcAutoPoolConfig.pooltype.HDP;
		}

		String strCapa = cpPoolVolSelArea.capacityTextBox.getValue();

		// Obtain lower limit, upper limit
		String strMin = cpPoolVolSelArea.capacityTextBox.getMin();
		String strMax = cpPoolVolSelArea.capacityTextBox.getMax();

		// Blank, prohibited or out-of-range input clears the totals, the cached selections and
		// both tier areas, then returns. ldevCandList is still empty here, so the tier areas are
		// reset with no volumes.
		if (strCapa == "" || !poolUtil.checkProhibitString(strCapa)
				|| !poolUtil.checkInputCapacity(strCapa, strMin, strMax)) {
			cpPoolVolSelArea.setTotalSelectedPoolVol("");
			cpPoolVolSelArea.setTotalSelectedCapa("");
			// Cashing information initialization (for detailed selection)
			initialDataList("KEY_CLASS_SELECT_POOLVOL");
			initialDataList("KEY_CHANGE_POOLVOL_CAND");

			cpTierNewPage.initBufNewPageArea(ldevCandList, strTierInfo);
			cpTierRelocation.initBufTierRelocationArea(ldevCandList, strTierInfo);
			return;
		}

		// RSG number retrieval
		strRSG = cpPoolVolSelArea.resourceGrpCombo.getSelection();
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(
				getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		// Only the first cached entry of KEY_CLASS_ALL_RSG is used, so that cache must hold at
		// least one entry. If no resource group matches the selected name, iRsgNum stays 0.
		ArrayList<SJmoRSGgetRsg> rsgsList = allRsgsList.get(0).getRsgs();
		for (int rsgCnt = 0; rsgCnt < rsgsList.size(); rsgCnt++) {
			SJmoRSGgetRsg rsg = rsgsList.get(rsgCnt);
			if (rsgUtil.getRsgNameId(rsg).equals(strRSG)) {
				iRsgNum = rsg.getRsgInfo().getIndex();
				break;
			}
		}

		// Switching information retrieval from combo list
		String strPer = cpPoolVolSelArea.performanceCombo.getSelection();
		// Retrieve of base unit's capacity
		long lCapaBlock = 0;
		String strCapaUnit = cpPoolVolSelArea.capaUnitCombo.getSelection();

		SJctrCapacityUtility.UNIT clmUnit = poolUtil.getUnit(strCapaUnit);
		strCapaUnit = strCapaUnit.toUpperCase();
		// Capacity retrieval
		if (clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
			dCapa = Double.parseDouble(strCapa);
		} else { // Process if unit is other than CYL
			// (strCapa, strCapaUnit -> KB -> double)
			lCapaBlock = SJctrPoolUtility.getCapacity(strCapa, strCapaUnit);
			dCapa = Double
					.parseDouble(getComUtility().getCapacityUtility().toString(lCapaBlock, SJctrCapacityUtility.UNIT.KB));
		}

		// Capacities below the area's lower limit are raised to that limit before the performance
		// level and pool patterns are looked up. For example, if the limit is 1000 and 500 is
		// entered, 1000 is used.
		if (this.cpPoolVolSelArea.getLLowerLimit() > dCapa) {
			dCapa = new Double(this.cpPoolVolSelArea.getLLowerLimit());
		}
		performance = poolUtil.getPerformacefromCapacity(strTierInfo, strPer, dCapa.longValue(),
				this.cpPoolVolSelArea.limitCapaList);// Get performance

		List<SJcAutoPoolConfig.TierInfoSetOfPool> poolList = this.autoPoolConf.getPoolInfos(systemType, poolType,
				Integer.valueOf(iRsgNum).intValue(), performance, dCapa.longValue());

		// pool configuration pattern was be selected automatically.
		SJcAutoPoolConfig.TierInfoSetOfPool poolConf = poolList.get(0);

		List<SJmoLdevIndex> ldevIndexList = poolConf.getAllPoolLDEVIndex();
		// Both lists are sorted so that Collections.binarySearch gives correct results. Pool LDEV
		// indexes that have no matching entry in the candidate list are skipped rather than added.
		Collections.sort(ldevIndexList);
		List ldevDetailList = this.getCandList();
		Collections.sort(ldevDetailList);

		for (int iIndexCnt = 0; iIndexCnt < ldevIndexList.size(); iIndexCnt++) {
			int iIndex = Collections.binarySearch(ldevDetailList, ldevIndexList.get(iIndexCnt));
			if (0 <= iIndex) {
				ldevCandList.add(ldevDetailList.get(iIndex));
			}
		}

		// Obtain a number of the candidate volumes
		strPoolVolNum = SJctrComUtility.toDecString(ldevCandList.size());
		// Set number of total volume selected
		cpPoolVolSelArea.setTotalSelectedPoolVol(strPoolVolNum);

		SJmoPoolDetail dispDataPoolDtl = SJctrPoolUtility.getDispPoolDetail(poolConf, getComUtility(), strSystemType);
		// Obtain the capacity of pool volume selected
		strPoolVolSize = poolUtil.toPoolCapacityDisplay(dispDataPoolDtl, strCapaUnit, getComUtility());
		// Set pool capacity
		cpPoolVolSelArea.setTotalSelectedCapa(strPoolVolSize);

		// ////////////////////////////////////////////////////////////////////////////////////
		// NewPage Virtual VOLregion,Relocation for Tier of Transition
		// ////////////////////////////////////////////////////////////////////////////////////
		cpTierNewPage.initBufNewPageArea(ldevCandList, strTierInfo);
		// Relocation for Tier of Transition
		cpTierRelocation.initBufTierRelocationArea(ldevCandList, strTierInfo);

		// Cashing information registration (for detail)
		this.putCache("KEY_CLASS_SELECT_POOLVOL", ldevCandList);

		// Cashing information change process (for detail)
		slctPoolConf.add(poolList.get(0));
		this.putCache("KEY_CHANGE_POOLVOL_CAND", slctPoolConf);

	} // CapacityTextEvent

	/**
	 * Button click process in wizard pool configuration patterns selection area
	 */
	public void SelPoolConfigurationPatternEvent() {
		// Retrieve the selection value from a control in the parameters
		String strRSG = "";
		List<Integer> rsgList = null;
		int iRsgNum = 0;
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		SJctrRsgUtility rsgUtil = getComUtility().getRsgUtility();

		ArrayList<SJctrRelatedDispDataObject> data = new ArrayList<SJctrRelatedDispDataObject>();
		ArrayList dispDC = new ArrayList();

		int iCnt = 0;
		List slctPoolVolList = new ArrayList();
		HashMap transDataMap = new HashMap();
		SJcAutoPoolConfig.performancelevel_pool performance = null;
		SJcAutoPoolConfig.systemtype systemType = null;
		SJcAutoPoolConfig.pooltype poolType = null;
		Double dCapa = null;

		dispDC.add(this);

		// Retrieve system type
		String strSystemType = cpSysType.getSelect();
		if (strSystemType.equals("COM_MF")) {
			systemType = SJcAutoPoolConfig.systemtype.MF;
		} else {
			systemType = SJcAutoPoolConfig.systemtype.OPEN;
		}

		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			poolType = SJcAutoPoolConfig.pooltype.HDT;
		} else {
			poolType = SJcAutoPoolConfig.pooltype.HDP;
		}

		String strCapa = cpPoolVolSelArea.capacityTextBox.getValue();
		// Obtain lower limit and upper limit
		String strMin = cpPoolVolSelArea.capacityTextBox.getMin();
		String strMax = cpPoolVolSelArea.capacityTextBox.getMax();

		// Unlike the capacity-text handler, invalid input here only shows error 200001. Nothing on
		// screen and nothing in the caches is cleared.
		if (!poolUtil.checkInputCapacity(strCapa, strMin, strMax)) {
			SJctrPoolUtility.SJctrErrorDialog(200001);
			return;
		}

		// RSG number retrieval
		strRSG = cpPoolVolSelArea.resourceGrpCombo.getSelection();
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(
				getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		ArrayList<SJmoRSGgetRsg> rsgsList = allRsgsList.get(0).getRsgs();
		for (int rsgCnt = 0; rsgCnt < rsgsList.size(); rsgCnt++) {
			SJmoRSGgetRsg rsg = rsgsList.get(rsgCnt);
			if (rsgUtil.getRsgNameId(rsg).equals(strRSG)) {
				iRsgNum = rsg.getRsgInfo().getIndex();
				break;
			}
		}

		// Switching information retrieval from combo list
		String strPer = cpPoolVolSelArea.performanceCombo.getSelection();
		// Retrieval of base unit's capacity
		long lCapaBlock = 0;
		String strCapaUnit = cpPoolVolSelArea.capaUnitCombo.getSelection();

		SJctrCapacityUtility.UNIT clmUnit = poolUtil.getUnit(strCapaUnit);
		strCapaUnit = strCapaUnit.toUpperCase();
		// Capacity retrieval
		if (clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
			dCapa = Double.parseDouble(strCapa);
		} else { // Process when unit is other than CYL
			// (strCapa, strCapaUnit -> KB -> double)
			lCapaBlock = SJctrPoolUtility.getCapacity(strCapa, strCapaUnit);
			dCapa = Double
					.parseDouble(getComUtility().getCapacityUtility().toString(lCapaBlock, SJctrCapacityUtility.UNIT.KB));
		}

		if (this.cpPoolVolSelArea.getLLowerLimit() > dCapa) {
			dCapa = new Double(this.cpPoolVolSelArea.getLLowerLimit());
		}
		performance = poolUtil.getPerformacefromCapacity(strTierInfo, strPer, dCapa.longValue(),
				this.cpPoolVolSelArea.limitCapaList);// Get performance

		List<SJcAutoPoolConfig.TierInfoSetOfPool> poolList = this.autoPoolConf.getPoolInfos(systemType, poolType,
				iRsgNum, performance, dCapa.longValue());

		// Process to display pool configurations up to five
		if (poolList.size() > 5) {
			poolList.subList(5, poolList.size()).clear();
		}
		// Cashing items retrieval and registration
		transDataMap.put("KEY_CLASS_CHANGE_POOLCONFPATTERN", poolList);
		slctPoolVolList = this.getCache("KEY_CHANGE_POOLVOL_CAND");
		transDataMap.put("KEY_CHANGE_POOLVOL_CAND", slctPoolVolList);

		// Perform processes to call createDialog( ) to call pool volume
		// selection

		// added to pass SJctrCreatePoolsDC instance to the next
		transDataMap.put("KEY_DC", dispDC);
		SJctrRelatedDispDataObject selPoolVolDC = createDialog(SJctrPoolUtility.KEY_CLASS_CHANGE_POOL_CONFPATTERN,
				transDataMap);
		addUpdateDisp(selPoolVolDC);

	} // SelPoolConfigurationPatternEvent

	/**
	 *
	 * Pressing the pool configuration pattern to the SJctrCreatePoolsPoolVolSelArea class - selection region.
	 */
	public void PoolVolumesSelectionEvent() {
		int iEvent = 0;
		// Suspending event listeners
		cpPoolVolSelArea.setDriveTypeEventListner(false);
		cpPoolVolSelArea.setRaidLevEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);

		cpPoolVolSelArea.setRSGEventListner(false);
		cpPoolVolSelArea.setPerformanceEventListner(false);
		cpPoolVolSelArea.setCapaUnitEventListner(false);

		String strAttr = cpAttribute.getSelection();
		// ////////////////////////////////////////////////////////////////////
		// Left column
		// ////////////////////////////////////////////////////////////////////
		// Regarding the temporary selected volume at the time of changing
		// attributes, the pool name patterns and ID clearing
		cpPoolVolSelArea.initTotalSelected();
		// pool name area initialization
		cpPoolNameArea.initPoolNameArea();
		// Pool name, ID initialization
		cpPoolId.initTextBox();

		// Warning threshold process if Drive Attribute is THP
		String strDp = getComUtility().getGuidance("THP");
		if (strAttr.compareTo(strDp) == 0) {
			// Warning threshold initalization
			cpWarThreshold.initWarThresholdText(1, 100, 70);
			// Depletition threshold initialization
			cpDepThreshold.initDepThresholdText(1, 100, 80, true);
			// Subscription (%) initalization
			cpSubscription.initTextBox();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "PoolVolumesSelectionEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		String strSysType = cpSysType.getSelect();
		// Pool options section initalization
		chkPoolSystemOption(strSysType, strAttr);

		// ////////////////////////////////////////////////////////////////////
		// Central column
		// ////////////////////////////////////////////////////////////////////
		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			iEvent = 1;
		} else {
			iEvent = 0;
		}
		// NewPageVirtualVol initalization
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		// Tier transition relocation initalization
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysTypeKey = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysTypeKey = cpSysType.getSelect();
		}

		// ////////////////////////////////////////////////////////////////////
		// Left column
		// ////////////////////////////////////////////////////////////////////
		// the selection reagion
		String strSelArea = cpPoolVolSelArea.selModeRadio.getSelect();
		// Manual mode rebuilds the drive type and RAID level combos for the current attribute and
		// system type. Any other mode resets only the automatic totals.
		if (strSelArea.equals("COM_MANUAL")) // Manual selection
		{
			// Drive type initalization
			cpPoolVolSelArea.initDriveTypeCombo(iEvent, strAttr, strSelSysTypeKey);
			// RAID Level initalization
			cpPoolVolSelArea.initRaidLevCombo(iEvent, strAttr, strSelSysTypeKey);
		} else { // radio button center inital settig
			// initalization total volume, total capacity
			cpPoolVolSelArea.initPoolVolSelAuto();

		} // End of automatic selection
		// The tier type area is rebuilt in both modes, after the selection area has been set up.
		cpTierTypeArea.initTierTypeArea(iEvent);
		// cashing item initalization
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Updating to reflect on display outside controls
		// ////////////////////////////////////////////////////////////////////
		// Left column
		// ////////////////////////////////////////////////////////////////////
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		// ////////////////////////////////////////////////////////////////////
		// Central column
		// ////////////////////////////////////////////////////////////////////
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();
		cpTierTypeArea.setDirtyAll();
		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		// Enabling event listeners
		cpPoolVolSelArea.setDriveTypeEventListner(true);
		cpPoolVolSelArea.setRaidLevEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpPoolVolSelArea.setRSGEventListner(true);
		cpPoolVolSelArea.setPerformanceEventListner(true);
		cpPoolVolSelArea.setCapaUnitEventListner(true);
	} // PoolVolumesSelectionEvent

}
