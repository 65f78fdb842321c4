package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * SJctrSelectLdevDC.java
 * This controller controls view of [Select LDEVs] panel.
 *
 */
public class SJctrSelectLdevDC extends SJctrWizardDataController {

	/**
	 * Panel identifier passed to the base wizard controller; it selects which screen definition
	 * this controller drives.
	 */
	private static final int DISP_ID = 16781569;
	private static final String GUID_TITLE = "DISP_ML1_TITLE";
	private static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	private static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Full list of LDEVs that survived every eligibility check in checkConstructData, before the
	 * selected ones are taken out for the Available table.
	 */
	private List<SJmoLdevDetail> checkedLdevList;
	/**
	 * Per-LDEV errors gathered during checkConstructData. It is created there before any check
	 * runs, because checkEquip and the later checks add to it directly. It is set to null after
	 * the error dialog is built.
	 */
	private List<SJctrErrorColumnData> errorDataList;
	/**
	 * Upper bound on how many rows the Selected table may hold. The ADD action compares against
	 * it. It is PORT_LUN_MAX when no host group or iSCSI target was preselected; otherwise it is
	 * the tightest per-port quota from getSelectableCount.
	 */
	private int selectableLdevCount;
	/**
	 * Host group to table key map from the last checkConstructData. checkEndData copies it into
	 * the cache so later panels get a snapshot.
	 */
	private Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> initializedHgMap;
	/**
	 * Host groups still selected after the equipment, attribute, RSG and LUN-limit checks.
	 */
	private Set<SJmoHostGroupInfo> initializedSelectHg;
	/**
	 * One-shot message dialog. The COM_CHILD model hands it out once and then clears it.
	 */
	private SJctrRelatedDispDataObject additionalMessage;

	SJctrResourceGroupUtility rsgUtil;

	//iSCSI
	private Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> initializedItMap;
	private Set<SJmoIscsiTargetInfo> initializedSelectIt;

	/**
	 * Message states raised by the ADD and REMOVE buttons and handled by the listeners registered
	 * in initListener.
	 */
	public enum SELECT_LDEV_MSG implements SJctrNotifyState { ADD, REMOVE }

	// for RSG
	public static int EDITHG_ERR1 = 0x19b51;
	public static int EDITHG_ERR2 = 0x19b52;
	// Coexistence of interior RSG LUN
	public static final int EC_COEXISTENCE_OF_LDEV = 0x320FD;
	// System RSG
	public static int EDITHG_ERR_SysRSG_HG = 0x3216C;
	public static int EDITHG_ERR_SysRSG_LDEV = 0x3216D;

	/**
	 * Constructor
	 * @throws SJcException
	 */
	public SJctrSelectLdevDC() throws SJcException {
		super(DISP_ID);
		// Models must be registered before the listeners. The listeners and the base class look up
		// the tables and buttons by these keys.
		initDataModel();
		initListener();
	}

	/**
	 * Check LDEV Index instance from StartData.
	 */
	@Override
	public boolean checkStartData() {
		// Each check throws on the first violation, so a too-long LDEV list is reported before any
		// host group or iSCSI target problem. The method only returns true when nothing was
		// thrown.
		checkSelectLdev();
		checkSelectHostGroup();
		checkSelectIscsiTarget();
		return true;
	}

	/**
	 * Check count and object type of Select LDEV. The max count equals Port-LUN count.
	 * @throws SJcException
	 */
	private void checkSelectLdev() {
		int size = 0;
		// A missing start list counts as zero LDEVs and passes. Only a present list is limited and
		// type-checked.
		List<?> list = (List<?>)getCache("KEY_SELECT_LDEV_INDEX");
		if(null != list) {
			size = list.size();
			// Check Selected LDEV list size
			if(size > SJctrPortUtility.PORT_LUN_MAX) {
				// Error check reject the selected wizard by error dialog
				logUty.putlog("checkStartData", "Select LDEV = " + size, 30000);
				SJctrError error = new SJctrError(10, 22, 105089);
				throw error.createException();
			}
			// Check Selected LDEV list object type
			for(int i=0; i<size; i++) {
				Object obj = list.get(i);
				if(!(obj instanceof SJmoLdevIndex)) {
					// Programing error stop the selected wizard by error dialog.
					logUty.putlog("checkStartData", "Error object = " + obj, 40000);
					SJctrError error = new SJctrError(10, 22, 107001);
					throw error.createException();
				}
			}
		}
		logUty.putlog("checkStartData", "Select LDEV = " + size);
	}

	/**
	 * Check count and object type of Select HostGroup. The max count is 64.
	 * @throws SJcException
	 */
	private void checkSelectHostGroup() {
		int size = 0;
		List<?> list = (List<?>)getCache("KEY_SELECT_HG_INDEX");
		if(null != list) {
			size = list.size();
			// Check Selected HostGroup list size
			if(size > 64) {
				// Error check reject the selected wizard by error dialog
				logUty.putlog("checkStartData", "Select PortHostGroup = " + size, 30000);
				SJctrError error = new SJctrError(10, 22, 105091);
				String[] msgArg = new String[] { Integer.toString(64)};
				error.setMsgArgument(msgArg);
				throw error.createException();
			}
			// Check Selected HostGroup list object type
			for(int i=0; i<size; i++) {
				Object obj = list.get(i);
				// Elements must be SJctrPortHGIndex; the host group checks in checkConstructData
				// rely on this type.
				if(!(obj instanceof SJctrPortHGIndex)) {
					// Programing error stop the selected wizard by error dialog.
					logUty.putlog("checkStartData", "Error object = " + obj, 40000);
					SJctrError error = new SJctrError(10, 22, 107001);
					throw error.createException();
				}
			}
		}
		logUty.putlog("checkStartData", "Select PortHostGroup = " + size);
	}

	//ISCSI
	private void checkSelectIscsiTarget() {
		int size = 0;
		List<?> list = (List<?>)getCache("KEY_SELECT_IT_INDEX");
		if(null != list) {
			size = list.size();
			// Check Selected iSCSI target list size
			if(size > 64) {
				// Error check reject the selected wizard by error dialog
				logUty.putlog("checkStartData", "Select PortHostGroup = " + size, 30000);
				SJctrError error = new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_SEL_IT_OVER);
				String[] msgArg = new String[] { Integer.toString(64)};
				error.setMsgArgument(msgArg);
				throw error.createException();
			}
			// Check Selected iSCSI target list object type
			for(int i=0; i<size; i++) {
				Object obj = list.get(i);
				// Elements must be SJmoIscsiTargetIndex for the iSCSI checks in
				// checkConstructData.
				if(!(obj instanceof SJmoIscsiTargetIndex)) {
					// Programing error stop the selected wizard by error dialog.
					logUty.putlog("checkStartData", "Error object = " + obj, 40000);
					SJctrError error = new SJctrError(10, 22, 107001);
					throw error.createException();
				}
			}
		}
		logUty.putlog("checkStartData", "Select IscsiTargetGroup = " + size);
	}

	/**
	 * Check Available LDEV list from ConstructData.<br>
	 * If error, stop next wizard by error dialog. And take out error data from
	 * data model.
	 */
	@Override
	public boolean checkConstructData() {
		// The capacity flag is never changed below, so both tables always get true. The open and
		// mainframe flags start false and are set by the scans further down.
		boolean bCapacityFlg = true;
		boolean bMFFlg =false;
		boolean bOpenFlg =false;

		// Cach of start data
		List<SJmoLdevIndex> selectLdevList = (List<SJmoLdevIndex>)getCache("KEY_SELECT_LDEV_INDEX");
		if(selectLdevList == null) {
			selectLdevList = Collections.emptyList();
		}
		logUty.putlog("checkConstructData", "Select LDEV = " + selectLdevList.size());
		List<SJctrPortHGIndex> selectHgIndex = (List<SJctrPortHGIndex>)getCache("KEY_SELECT_HG_INDEX");
		if(selectHgIndex == null) {
			selectHgIndex = Collections.emptyList();
		}
		logUty.putlog("checkConstructData", "Select PortHostGroup = " + selectHgIndex.size());

		List<SJmoIscsiTargetIndex> selectItIndex = (List<SJmoIscsiTargetIndex>)getCache("KEY_SELECT_IT_INDEX");
		if(selectItIndex == null) {
			selectItIndex = Collections.emptyList();
		}
		logUty.putlog("checkConstructData", "Select PortIscsiTarget = " + selectItIndex.size());

		// Get Ldev cache from Privious wizard
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)getCache(SJctrMapLUNsSubWizard.KEY_LDEV_INFO);
		if(ldevList == null) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "LdevDetail = null");
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "LdevDetail = " + ldevList.size());

		// Get LDEV guard info cache from Privious wizard
		List<SJmoLdevGuardInfo> guardList = (List<SJmoLdevGuardInfo>)getCache(SJctrMapLUNsSubWizard.KEY_LDEV_GUARD);
		if(guardList == null) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "LdevGuardInfo = null");
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "LdevGuardInfo = " + guardList.size());

		// Get HostGroup map cache from Privious wizard
		List<SJmoPortHostGroupInfo> phgList = (List<SJmoPortHostGroupInfo>)getCache(SJctrMapLUNsSubWizard.KEY_PORT_HG_INFO);
		//ISCSI
		List<SJmoPortIscsiTargetInfo> ptItList = (List<SJmoPortIscsiTargetInfo>)getCache(SJctrMapLUNsSubWizard.KEY_PORT_IT_INFO);
		// Both the Fibre Channel host group list and the iSCSI target list are required, even
		// though only one branch below uses them. The log names whichever one was missing; when
		// both are missing, the host group list is named.
		if(phgList == null || ptItList == null) {
			// Programing error. Please check the getModelDirect().
			if(phgList == null) {
				logUty.putlog("checkConstructData", "PortHostGroupInfo = null");
			} else {
				logUty.putlog("checkConstructData", "PortIscsiTargetInfo = null");
			}
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "PortHostGroupInfo = " + phgList.size());
		logUty.putlog("checkConstructData", "PortIscsiTargetInfo = " + ptItList.size());

		// Get HostGroup attribute map from Privious wizard
		List<SJmoPortAttributeInfo> attributeList = (List<SJmoPortAttributeInfo>)getCache(SJctrMapLUNsSubWizard.KEY_PORT_ATTRIBUTE);
		if(attributeList == null) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "PortAttributeInfo = null");
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "PortAttributeInfo = " + attributeList.size());

		// Get Port Lun map cache from Privious wizard
		List<SJmoPortLunInfo> lunList = (List<SJmoPortLunInfo>)getCache(SJctrMapLUNsSubWizard.KEY_PORT_LUN);
		if(lunList == null) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "PortLunInfo = null");
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "PortLunInfo = " + lunList.size());

		// Get LDEV nick name cache from Privious wizard
		List<SJmoLdevNicknameInfo> ldevNickList = (List<SJmoLdevNicknameInfo>)getCache(SJctrMapLUNsSubWizard.KEY_LDEV_NICKNAME);
		if(ldevNickList == null) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "LdevNicknameInfo = null");
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "LdevNicknameInfo = " + ldevNickList.size());

		// Get RSG cache from Privious wizard
		List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>)getCache(SJctrMapLUNsSubWizard.KEY_ALL_RSG);
		// At least one RSG entry is required. Only the first entry feeds the resource group
		// utility used by all RSG checks and by the Available table filter.
		if(rsgDetailList == null || rsgDetailList.size() == 0) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "SJmoRSGgetAllRsgs = null");
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgDetailList.get(0));

		List<SJmoPortDetail> portList = (List<SJmoPortDetail>)getCache(SJctrMapLUNsSubWizard.KEY_PORT_DETAIL);
		if(portList == null) {
			// Programing error. Please check the getModelDirect().
			logUty.putlog("checkConstructData", "PortDetail = null");
			SJctrError error = new SJctrError(10, 22, 107002);
			throw error.createException();
		}
		logUty.putlog("checkConstructData", "PortDetail = " + portList.size());

		// This list must exist before checkEquip runs, because every check below appends to it.
		// Its initial capacity is the number of requested LDEVs.
		errorDataList = new ArrayList<SJctrErrorColumnData>(selectLdevList.size());
		// [A] Check Selected subject Volume
		// Check Equipment from All LDEV list
		Set<SJmoLdevDetail> selectSet = checkEquip(selectLdevList, ldevList);
		// Check RSG
		if (selectSet.size() > 0) {
			checkRsgLdev(selectSet, rsgUtil);
		}
		// LinkedHashSet keeps the sorted order of ldevList while allowing removal during
		// iteration.
		Set<SJmoLdevDetail> detailSet = new LinkedHashSet<SJmoLdevDetail>(ldevList);
		// Check system RSG
		checkSystemRSG(selectSet, detailSet, rsgUtil);
		// Check Volume type. (SMPL or DP)
		checkVolumeType(selectSet, detailSet);
		// Check LUSE Volume.
		checkLuse(selectSet, detailSet);
		// Check HI-HSM reserve Volume.
		checkHIHSMReserve(selectSet, detailSet);
		// Check Pool Volume.
		checkPool(selectSet, detailSet);
		// check PoolOnlyLDEV
		checkPoolOnlyLDEV(selectSet, detailSet);
		// check VirtualizationMode
		checkVirtualizationMode(selectSet, detailSet);
		// Check SystemD Disk Volume.
		checkSystemDisk(selectSet, detailSet);
		// Check Journal Volume.
		checkJournal(selectSet, detailSet);
		// Check LDEV Lock Volume.
		checkLockDisk(selectSet, detailSet);
		// Check LDEV Guard Volume.
		checkLdevGuardReserve(selectSet, detailSet, guardList);

		// [B] Check Selected update port-host group
		// [B-1] Check PortHostGroup
		List<SJctrErrorColumnData> hgErrorList = new ArrayList<SJctrErrorColumnData>();
		// Both maps are always built, even when no host group or iSCSI target was preselected.
		// checkEndData hands them to later panels in either case.
		Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> availableMap = SJctrSelectHostGroupDC.createPortHgMap(phgList, logUty);
		//ISCSI
		Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> availableItMap = SJctrSelectHostGroupDC.createPortItMap(ptItList, logUty);


		// Empty defaults. When nothing is preselected these empty sets are what end up cached.
		Set<SJmoHostGroupInfo> selectHgInfo = new LinkedHashSet<SJmoHostGroupInfo>();
		Set<SJmoIscsiTargetInfo> selectItInfo = new LinkedHashSet<SJmoIscsiTargetInfo>();
		//ERROR LIST
		List<SJctrErrorColumnData> itErrorList = new ArrayList<SJctrErrorColumnData>();

		// Host group preselection takes priority. The iSCSI branch runs only when no host group
		// was passed in.
		if(selectHgIndex.size() > 0) {

			selectHgInfo = SJctrSelectHostGroupDC.checkEquipHostGroup(phgList, selectHgIndex, hgErrorList, logUty);
			SJctrSelectHostGroupDC.checkPortAttribute(selectHgInfo, availableMap, attributeList, hgErrorList, logUty);
			// Check RSG
			if (selectHgInfo.size() > 0) {
				checkRsgHostGroup(selectHgInfo, rsgUtil, availableMap, hgErrorList);
			}
			// [B-2] Get Mapped Lun
			List<SJmoPortLunDetail> selectLunDetail = createMappedLun(selectHgInfo, availableMap, lunList, hgErrorList);

			// Check subject Volume
			checkLunPath(selectSet, detailSet, selectLunDetail);
			checkHostMode(selectSet, detailSet, selectHgInfo);
			// T10PI volumes are only excluded when at least one selected port has T10PI mode off.
			// For iSCSI targets they are always excluded.
			boolean t10piDisabled = hasT10PIModeDisabled(selectHgInfo, portList);
			if(t10piDisabled) {
				checkT10PI(selectSet, detailSet);
			}
			// [B-3] Check selectable count
			selectableLdevCount = getSelectableCount(selectHgInfo, lunList);

		} else if(selectItIndex.size() > 0) {
			selectItInfo = SJctrSelectHostGroupDC.checkEquipIscsiTarget(ptItList, selectItIndex, itErrorList, logUty);
			SJctrSelectHostGroupDC.checkPortAttributeIscsi(selectItInfo, availableItMap, attributeList, itErrorList, logUty);
			if (selectItInfo.size() > 0) {
				checkRsgIscsiTarget(selectItInfo, rsgUtil, availableItMap, itErrorList);
			}
			// [B-2] Get Mapped Lun
			List<SJmoPortLunDetail> selectLunDetail = createMappedLunIscsi(selectItInfo, availableItMap, lunList, itErrorList);

			// Check subject Volume
			checkLunPath(selectSet, detailSet, selectLunDetail);
			checkHostModeIscsi(selectSet, detailSet, selectItInfo);
			checkT10PI(selectSet, detailSet);
			// [B-3] Check selectable count
			selectableLdevCount = getSelectableCountIscsi(selectItInfo, lunList);
		} else {
			// With no target chosen, the only cap is the per-port LUN maximum. The two sets
			// assigned here are replaced by the empty sets from above a few lines later.
			selectableLdevCount = SJctrPortUtility.PORT_LUN_MAX;
			initializedSelectHg = new LinkedHashSet<SJmoHostGroupInfo>();
			initializedSelectIt = new LinkedHashSet<SJmoIscsiTargetInfo>();
		}
		initializedHgMap = availableMap;
		initializedSelectHg = selectHgInfo;
		initializedItMap = availableItMap;
		initializedSelectIt = selectItInfo;


		// (A) Update subject Volume list
		ArrayList<SJmoLdevDetail> list = new ArrayList<SJmoLdevDetail>(detailSet);
		// Keeps the full candidate list, selected LDEVs included, before they are subtracted for
		// the Available table.
		setCheckedLdevList(list);


		// Actual selected volume list
		ArrayList<SJmoLdevDetail> selectedSorted = new ArrayList<SJmoLdevDetail>(selectSet);
		// Sorting by the LDEV natural order is required. The ADD and REMOVE actions binary-search
		// this cached list.
		Collections.sort(selectedSorted);
		//Check Open Or Main Frame Volume
		for(SJmoLdevDetail ldevDtl : selectedSorted){
			//　Open or MFの両方がTrueになったらチェック処理を抜ける。
			if( (bOpenFlg == true) && (bMFFlg == true) ){
				break;
			}
			//　OpenFlgを判別。(trueになるまでチェック)
			if( SJctrLdevUtility.isOpenVolume(ldevDtl) ){
				bOpenFlg =true;
				continue;
			//　MFFlgを判別。(MFFlgを未判別の場合兼)
			}else if( SJctrLdevUtility.isMFVolume(ldevDtl) ){
				bMFFlg =true;
			}
		}
		SJctrSelectLdevTableModel table = (SJctrSelectLdevTableModel)getDataObjectModel(KEY_TABLE_SELECTED);
		table.setBasicDataList(selectedSorted);
		logUty.putlog("checkConstructData", "Selected Table = " + selectedSorted.size());

		// Pass select LDEV list to next wizard
		putCache("KEY_TARGET_LDEV_INFO", selectedSorted);

		// Set cache select ldev nickname info
		// create nickname list for select ldev
		ArrayList<SJmoLdevDetail> selectLdevs = new ArrayList<SJmoLdevDetail>(selectSet);
		ArrayList<SJmoLdevNicknameInfo> nicknameList = new ArrayList<SJmoLdevNicknameInfo>();
		for (SJmoLdevDetail ldevdtl : selectLdevs) {
			SJmoLdevNicknameInfo selectNicknameInfo;
			// ldevNickList must be sorted in LDEV index order for this binary search. An LDEV with
			// no nickname record gets an empty record carrying only its index, so later panels
			// find one entry per selected LDEV.
			int index = Collections.binarySearch(ldevNickList, ldevdtl);
			if (index >= 0) {
				// Found nickname info for select ldev, add it to list.
				selectNicknameInfo = ldevNickList.get(index);
			} else {
				// Not found nickname info for select ldev, add No definition nickname info to list.
				selectNicknameInfo = new SJmoLdevNicknameInfo();
				selectNicknameInfo.setLdevIndex(ldevdtl.getSLdkc(), ldevdtl.getSCu(), ldevdtl.getSLdev());
			}
			nicknameList.add(selectNicknameInfo);
		}
		// Sorted so the REMOVE action can binary-search it by LDEV.
		Collections.sort(nicknameList);
		// Set select nickname list to cache
		putCache("KEY_TARGET_LDEV_NICKNAME", nicknameList);

		// (B) Update available table list for unsubject volume
		// Actual available volume list
		detailSet.removeAll(selectSet);
		ArrayList<SJmoLdevDetail> availableLdevs = new ArrayList<SJmoLdevDetail>(detailSet);
		SJctrAvailableLdevTableModel availableTable = (SJctrAvailableLdevTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		// Only LDEVs the user's resource groups allow are offered. The result is sorted because it
		// is fed to a table and scanned for volume kinds.
		List rsgLdevList = rsgUtil.extractLdev(availableLdevs);
		Collections.sort(rsgLdevList);

		//Check Open Or Main Frame Volume
		for(SJmoLdevDetail ldevDtl : (List<SJmoLdevDetail>)rsgLdevList){
			//　Open or MFの両方がTrueになったらチェック処理を抜ける。
			if( (bOpenFlg == true) && (bMFFlg == true) ){
				break;
			}
			//　OpenFlgを判別。(trueになるまでチェック)
			if( SJctrLdevUtility.isOpenVolume(ldevDtl) ){
				bOpenFlg =true;
				continue;
			//　MFFlgを判別。(MFFlgを未判別の場合兼)
			}else if( SJctrLdevUtility.isMFVolume(ldevDtl) ){
				bMFFlg =true;
			}
		}
		availableTable.setBasicDataList(rsgLdevList);
		logUty.putlog("checkConstructData", "Available Table = " + rsgLdevList.size());


		SJctrAvailableLdevTableModel availableTbl = (SJctrAvailableLdevTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrSelectLdevTableModel selectedTbl = (SJctrSelectLdevTableModel)getDataObjectModel(KEY_TABLE_SELECTED);
		//Set TotalCapacity True Or False
		availableTbl.setCapacityFlg(bCapacityFlg);
		selectedTbl.setCapacityFlg(bCapacityFlg);
		//Set MainFrameVolume True Or False
		availableTbl.setMainframeVolumeFlg(bMFFlg);
		selectedTbl.setMainframeVolumeFlg(bMFFlg);
		//Set saveTheVolumeTypeOfDisplay True Or False
		availableTbl.setOpenVolumeFlg(bOpenFlg);
		selectedTbl.setOpenVolumeFlg(bOpenFlg);

		// Check error data from error dialog
		if(this.isConnectTask() &&
				(! errorDataList.isEmpty() || ! hgErrorList.isEmpty() || ! itErrorList.isEmpty())) {
			// The log line reports LDEV and host group error counts only.
			this.getLogUty().putlog("ConnectTaskError", "LDEV: " + errorDataList.size() + ", HG: " + hgErrorList.size());
			errorDataList.clear();
			hgErrorList.clear();
			itErrorList.clear();
			addConnectTaskMessage();
		}
		// Only one dialog is raised. LDEV errors win, then iSCSI target errors, then host group
		// errors; the others are dropped for this pass.
		if(errorDataList.size() > 0) {
			logUty.putlog("checkConstructData", "Error Dialog Data = " + errorDataList.size());
			SJctrRelatedDispDataObject related = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errorDialog = (SJctrErrorDataController)getOwner().getDataController(related);
			SJctrTableDataModel errorTable = createErrorDialogTable(ldevList);
			errorDialog.setParameter(errorTable, errorDataList, new SJctrLdevIndexComparator());
			// The representative error chosen from the list becomes the thrown exception, with the
			// dialog attached to it for display.
			SJctrError error = errorDialog.getRepresentativeError(errorDataList, 4);
			// Cleared so a stale list is not reused. The next checkConstructData creates a new
			// one.
			errorDataList = null;
			SJcException ex = error.createException();
			ex.setErrDisp(related);
			throw ex;
		} else if(! itErrorList.isEmpty()) {
			logUty.putlog("checkConstructData", "Error Dialog Data = " + itErrorList.size());
			SJctrRelatedDispDataObject related = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errorDialog = (SJctrErrorDataController)getOwner().getDataController(related);
			SJctrTableDataModel errorTable = SJctrSelectHostGroupDC.createErrorDialogIscsiTable(
													ptItList, this, getComUtility());
			errorDialog.setParameter(errorTable, itErrorList);
			SJctrError error = errorDialog.getRepresentativeError(itErrorList, 4);
			SJcException ex = error.createException();
			ex.setErrDisp(related);
			throw ex;
		} else if(! hgErrorList.isEmpty() ) {
			logUty.putlog("checkConstructData", "Error Dialog Data = " + hgErrorList.size());
			SJctrRelatedDispDataObject related = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errorDialog = (SJctrErrorDataController)getOwner().getDataController(related);
			SJctrTableDataModel errorTable = SJctrSelectHostGroupDC.createErrorDialogTable(
													phgList, this, getComUtility());
			errorDialog.setParameter(errorTable, hgErrorList);
			SJctrError error = errorDialog.getRepresentativeError(hgErrorList, 4);
			SJcException ex = error.createException();
			ex.setErrDisp(related);
			throw ex;
		}

		return true;
	}

	/**
	 * this method create Model for error dialog table.
	 * @param list
	 * @return
	 */
	SJctrTableDataModel createErrorDialogTable(List<SJmoLdevDetail> list) {
		// The dialog table is built over the full LDEV list, unfiltered, so that errors for LDEVs
		// removed by the checks can still be shown with their details. Paging is off so all rows
		// appear.
		SJctrSelectLdevTableModel table = new SJctrSelectLdevTableModel();
		table.setDataController(this);
		table.setPaging(false);
		table.initGuidance(getComUtility());
		table.createModelDirect();
		table.divideModelData(getProxy().getModelDataMap());
		table.setBasicDataList(list);
		table.makeDataModel();
		return table;
	}

	/**
	 * Decide whether next wizard execute or not.<br>
	 * Save PortHostGroupInfo map to cache.
	 */
	@Override
	public boolean checkEndData() {
		// Nothing is added to this list here, so the method returns true whenever target LDEVs
		// exist.
		ArrayList<SJctrError> errorList = new ArrayList<SJctrError>();

		// Check Selected Target LDEV list
		List<?> list = (List<?>)getCache("KEY_TARGET_LDEV_INFO");
		// An empty or missing target list means nothing was selected, which ends in the error
		// thrown below.
		if( null != list && list.size() > 0) {
			// A. Log Selected Target LDEV list
			logUty.putlog("checkEndData", "Target LdevDetail = " + list.size());

			// B. Store Selected HostGroup list to cache
			if(null != initializedHgMap) {
				// Copies are cached, each wrapped in a one-element list, so later panels do not
				// share the instances held by this controller.
				Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> availableMap
						= new LinkedHashMap<SJmoHostGroupInfo, SJctrPortHostGroupTableKey>(initializedHgMap);
				List<Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey>> hgMapList
						= new ArrayList<Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey>>(1);
				hgMapList.add(availableMap);
				putCache("KEY_PORT_HG_MAP", hgMapList);
			}
			if(null != initializedSelectHg) {
				Set<SJmoHostGroupInfo> selectHgInfo = new LinkedHashSet<SJmoHostGroupInfo>(initializedSelectHg);
				List<Set<SJmoHostGroupInfo>> hgSetList = new ArrayList<Set<SJmoHostGroupInfo>>(1);
				hgSetList.add(selectHgInfo);
				putCache("KEY_SELECT_HG_SET", hgSetList);
			}

			//ISCSI
			if(null != initializedItMap) {
				Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> availableMap
						= new LinkedHashMap<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey>(initializedItMap);
				List<Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey>> hgMapList
						= new ArrayList<Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey>>(1);
				hgMapList.add(availableMap);
				putCache("KEY_PORT_IT_MAP", hgMapList);
			}
			if(null != initializedSelectIt) {
				Set<SJmoIscsiTargetInfo> selectItInfo = new LinkedHashSet<SJmoIscsiTargetInfo>(initializedSelectIt);
				List<Set<SJmoIscsiTargetInfo>> itSetList = new ArrayList<Set<SJmoIscsiTargetInfo>>(1);
				itSetList.add(selectItInfo);
				putCache("KEY_SELECT_IT_SET", itSetList);
			}
			return errorList.size() == 0;
		}
		logUty.putlog("checkEndData", "There is no Target LdevDetail.");
		SJctrError error = new SJctrError(10, 22, 107001);
		throw error.createException();
	}

	/**
	 * Next button initial uncheck except inspection by DC.
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel nextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);
		// Turns off the base change check for the Next button, which stays unchecked until this
		// controller updates the footer.
		nextButton.setChangeCheck(false);
	}

	/**
	 * This method is set name on the left frame by displaying in this window.
	 * @return wizard name by GUI definition file
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", GUID_TITLE);
	}

	/**
	 * Define the data acquired directly from the model for this panel.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Every fetch is unfiltered and unranged. checkConstructData relies on each of these
		// results being present in the cache and throws a programming error when one is absent.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// LDEV GuardInfo
		SJmoGetKind_IF ldevGuardKind = new SJmoGetLdevGuardInfo();
		SJmoGetRange_IF ldevGuardRange = null;
		List<SJmoSearchTerm_IF> ldevGuardFilter = Collections.emptyList();
		SJmoGetDirect ldevGuardDirect
			= new SJmoGetDirect(ldevGuardKind, ldevGuardRange, ldevGuardFilter);
		set.add(new SJctrGetDirectWrapper(ldevGuardDirect));
		// PortDetail
		SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
		SJmoGetRange_IF portDetailRange = null;
		List<SJmoSearchTerm_IF> portDetailFilter = Collections.emptyList();
		SJmoGetDirect portDetailDirect
			= new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilter);
		set.add(new SJctrGetDirectWrapper(portDetailDirect));
		// PortHostGroupInfo
		SJmoGetKind_IF portHgKind = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF portHgRange = null;
		List<SJmoSearchTerm_IF> portHgFilter = Collections.emptyList();
		SJmoGetDirect portHgDirect
			= new SJmoGetDirect(portHgKind, portHgRange, portHgFilter);
		set.add(new SJctrGetDirectWrapper(portHgDirect));
		//ISCSI
		// PortIscsiTargetInfo
		SJmoGetKind_IF portItKind = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF portItRange = null;
		List<SJmoSearchTerm_IF> portItFilter = Collections.emptyList();
		SJmoGetDirect portItDirect
				= new SJmoGetDirect(portItKind, portItRange, portItFilter);
		set.add(new SJctrGetDirectWrapper(portItDirect));


		// PortAttributeInfo
		SJmoGetKind_IF portAttrKind = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF portAttrRange = null;
		List<SJmoSearchTerm_IF> portAttrFilter = Collections.emptyList();
		SJmoGetDirect portAttrDirect
			= new SJmoGetDirect(portAttrKind, portAttrRange, portAttrFilter);
		set.add(new SJctrGetDirectWrapper(portAttrDirect));
		// PortLunInfo
		SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
		SJmoGetRange_IF portLunRange = null;
		List<SJmoSearchTerm_IF> portLunFilter = Collections.emptyList();
		SJmoGetDirect portLunDirect
			= new SJmoGetDirect(portLunKind, portLunRange, portLunFilter);
		set.add(new SJctrGetDirectWrapper(portLunDirect));
		// LDEV Nickname
		SJmoGetKind_IF ldevNickKind = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF ldevNickRange = null;
		List<SJmoSearchTerm_IF> ldevNickFilter = Collections.emptyList();
		SJmoGetDirect ldevNickDirect
			= new SJmoGetDirect(ldevNickKind, ldevNickRange, ldevNickFilter);
		set.add(new SJctrGetDirectWrapper(ldevNickDirect));
		// Pool name list
		SJmoGetKind_IF poolNameKind = new SJmoGetPoolNameInfo();
		SJmoGetRange_IF poolNameRange = null;
		List<SJmoSearchTerm_IF> poolNameFilter = Collections.emptyList();
		SJmoGetDirect poolNameDirect
			= new SJmoGetDirect(poolNameKind, poolNameRange, poolNameFilter);
		set.add(new SJctrGetDirectWrapper(poolNameDirect));
		// RSG
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		List<SJmoSearchTerm_IF> rsgFilter = Collections.emptyList();
		SJmoGetDirect rsgDirect
			= new SJmoGetDirect(rsgKind, rsgRange, rsgFilter);
		set.add(new SJctrGetDirectWrapper(rsgDirect));
		return set;
	}

	/**
	 * Set the checked LDEV list.
	 * @param list list of checked LDEV detail
	 */
	public void setCheckedLdevList(List<SJmoLdevDetail> list) {
		checkedLdevList = list;
	}

	/**
	 * initialize Data Model
	 */
	private void initDataModel() {
		// Available table
		SJctrAvailableLdevTableModel table = new SJctrAvailableLdevTableModel();
		addDataObjectModel(KEY_TABLE_AVAILABLE, table);

		// Selected table
		SJctrSelectLdevTableModel table1 = new SJctrSelectLdevTableModel();
		addDataObjectModel(KEY_TABLE_SELECTED, table1);
		table1.setPaging(false);

		// ADD button
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, button);
		// The ADD and REMOVE buttons only raise a message. The actual table move happens in the
		// listeners from initListener.
		button.setRollBackCheck(true);
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SELECT_LDEV_MSG.ADD);
			}
		});

		// REMOVE button
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		removeButton.setRollBackCheck(true);
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SELECT_LDEV_MSG.REMOVE);
			}
		});

		// Footer panel for layout
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);

		// Additional message dialog (shown once)
		SJctrSimpleDataModel child = new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				List<SJctrRelatedDispDataObject> retList
					= new ArrayList<SJctrRelatedDispDataObject> ();
				if (additionalMessage != null) {
					retList.add(additionalMessage);
					additionalMessage = null;
				}
				return retList;
			}
		};
		addDataObjectModel("COM_CHILD", child);
	}

	/**
	 * initialize MenssageListener.
	 */
	private void initListener() {
		addMessageEventListener(SELECT_LDEV_MSG.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
				SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);

				// Check selectable count
				int selectCount = selectedTable.getRowCount();
				// The limit is checked before any row moves. For example, 5 rows selected plus 4
				// highlighted against a limit of 8 is rejected, and both tables stay unchanged.
				selectCount += availableTable.getSelectedRowCount();
				if(selectCount > selectableLdevCount) {
					SJctrError error = new SJctrError(10, 22, 105089);
					throw error.createException();
				}
				List list = availableTable.removeSelectedRowData();
				selectedTable.addRowDataTop(list);
				logUty.putlog("ADD Action", "Add data = " + list.size());
				logUty.putlog("ADD Action", "Available : Selected = " + availableTable.getRowCount() + " : " + selectedTable.getRowCount());

				// Set cache select ldev index for next wizard
				// (previous list + selected)
				List<?> targetList = (List<?>)getCache("KEY_TARGET_LDEV_INFO");
				List cacheStoreLdevList = new ArrayList( (list.size() + targetList.size()) );
				cacheStoreLdevList.addAll(list);
				cacheStoreLdevList.addAll(targetList);
				Collections.sort(cacheStoreLdevList);
				putCache("KEY_TARGET_LDEV_INFO", cacheStoreLdevList);

				// Set cache select ldev nickname info for next wizard
				// (previous list + selected)

				// Create nickname list of select ldev
				List<SJmoLdevNicknameInfo> ldevNickList = (List<SJmoLdevNicknameInfo>)getCache(SJctrMapLUNsSubWizard.KEY_LDEV_NICKNAME);
				ArrayList<SJmoLdevNicknameInfo> nicknameList = new ArrayList<SJmoLdevNicknameInfo>();
				for (SJmoLdevDetail ldevdtl : (List<SJmoLdevDetail>)list) {
					SJmoLdevNicknameInfo selectNicknameInfo = null;
					// Requires the cached nickname list to be in LDEV index order. A found entry
					// is cloned so the target list does not share objects with the full nickname
					// cache.
					int index = Collections.binarySearch(ldevNickList, ldevdtl);
					if (index >= 0) {
						// Found nickname info for select ldev, add it to list.
						SJmoLdevNicknameInfo ldevNick = ldevNickList.get(index);

						try{
							selectNicknameInfo = (SJmoLdevNicknameInfo)ldevNick.clone();
						} catch(CloneNotSupportedException e) {
							logUty.putlog("doMessageAction", "clone(): " + ldevNick);
							SJctrError error = new SJctrError(10, 22, 107002);
							throw error.createException();
						}
					}else {
						// Not found nickname info for select ldev, add No definition nickname info to list.
						selectNicknameInfo = new SJmoLdevNicknameInfo();
						selectNicknameInfo.setLdevIndex(ldevdtl.getSLdkc(), ldevdtl.getSCu(), ldevdtl.getSLdev());
					}
					nicknameList.add(selectNicknameInfo);
				}
				List<SJmoLdevNicknameInfo> nicknameTargetList = (List<SJmoLdevNicknameInfo>)getCache("KEY_TARGET_LDEV_NICKNAME");
				nicknameList.addAll(nicknameTargetList);
				// The merged list is kept sorted for the binary searches in REMOVE.
				Collections.sort(nicknameList);
				putCache("KEY_TARGET_LDEV_NICKNAME", nicknameList);

				// Change footer button status and to Dirty
				updateFooter();
				// Later panels must rebuild from the changed caches.
				setDirtyAll();
			}
		});

		addMessageEventListener(SELECT_LDEV_MSG.REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
				SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);

				List list = selectedTable.removeSelectedRowData();
				availableTable.addRowDataTop(list);
				logUty.putlog("REMOVE Action", "Remove data = " + list.size());
				logUty.putlog("REMOVE Action", "Available : Selected = " + availableTable.getRowCount() + " : " + selectedTable.getRowCount());

				// Remove cache select ldev index info from next wizard
				List<?> cacheList = (List<?>)getCache("KEY_TARGET_LDEV_INFO");
				// A sorted copy is made so binarySearch works. The removed rows are sorted too and
				// walked from the end. Each match is removed by index; an LDEV not found is only
				// logged.
				List targetList = new ArrayList(cacheList);
				Collections.sort(targetList);
				Collections.sort(list);
				for(int i=list.size()-1;i >= 0;i--) {
					SJmoLdevDetail ldevDetail = (SJmoLdevDetail)list.get(i);
					int index = Collections.binarySearch(targetList, ldevDetail);
					if(index >= 0) {
						targetList.remove(index);
					} else {
						logUty.putlog("REMOVE Action", "Not found from cache list: " + ldevDetail);
					}
				}
				putCache("KEY_TARGET_LDEV_INFO", targetList);

				// Remove cache select ldev nickname info from next wizard
				List<?> cachedNicknames = (List<?>)getCache("KEY_TARGET_LDEV_NICKNAME");
				List nicknameTargetList = new ArrayList(cachedNicknames);
				// The nickname cache is searched with LDEV details as keys, so its order must be
				// the LDEV index order shared by both types.
				Collections.sort(nicknameTargetList);
				Collections.sort(list);
				for (int i = list.size() - 1; i >= 0; i--) {
					SJmoLdevDetail ldevDetail = (SJmoLdevDetail)list.get(i);
					int index = Collections.binarySearch(nicknameTargetList, ldevDetail);
					if (index >= 0) {
						nicknameTargetList.remove(index);
					} else {
						logUty.putlog("REMOVE Action", "Not found from cache list: " + ldevDetail);
					}
				}
				putCache("KEY_TARGET_LDEV_NICKNAME", nicknameTargetList);

				// Change footer button status and to Dirty
				updateFooter();
				setDirtyAll();
			}
		});
	}

	/**
	 * Check that each selected LDEV is found in the LDEV detail list.
	 * @param selectList
	 * @param detailList
	 */
	private Set<SJmoLdevDetail> checkEquip(List<SJmoLdevIndex> selectList, List<SJmoLdevDetail> detailList) {
		logUty.putlog("checkEquip", "Selected index list = " + selectList.size());
		Set<SJmoLdevDetail> set = new LinkedHashSet<SJmoLdevDetail>();
		// The comparison target type is only LdevIndex.
		for(SJmoLdevIndex ldevIndex : selectList) {
			// detailList must be sorted by LDEV index. A requested LDEV that is not present
			// becomes an error entry rather than an exception, so the rest of the request can
			// still be checked.
			int index = Collections.binarySearch(detailList, ldevIndex);
			if(index >= 0) {
				// Found in the LDEV detail list
				SJmoLdevDetail detail = detailList.get(index);
				set.add(detail);
			} else {
				// Not found in the LDEV detail list
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkEquip", "Not equip LDEV: " + ldevIndex);
				SJctrError error = new SJctrError(10, 22, 106519);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevIndex, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkEquip", "Selected equipment list = " + set.size());
		return set;
	}

	// Check RSG
	private void checkRsgLdev(Set<SJmoLdevDetail> selectSet, SJctrResourceGroupUtility rsgUtil) {
		// Iterates over a copy because entries are removed from selectSet inside the loop. One
		// index object is reused for each lookup.
		ArrayList<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>(selectSet);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		for(SJmoLdevDetail ldevDetail : ldevList) {
			ldevIndex.setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev());
			int rsgId = rsgUtil.getRsgId(ldevIndex);
			boolean rsgFlg = rsgUtil.chkResourceGroup(rsgId);
			// LDEVs outside the user's resource groups are dropped from the selection. The error
			// is only recorded when the removal actually happened.
			if(!rsgFlg) {
				// Not equal resource ID
				boolean delFlg = selectSet.remove(ldevDetail);
				if(delFlg) {
					SJctrError error = new SJctrError(10, 22, EDITHG_ERR2);
					SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
					errorDataList.add(errorData);
				}
			}
		}
	}

	// Check RSG
	private void checkRsgHostGroup(Set<SJmoHostGroupInfo> selectHgInfo,
			SJctrResourceGroupUtility rsgUtil,
			Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> availableMap,
			List<SJctrErrorColumnData> hgErrorList) {
		// Copy iteration again, since selectHgInfo shrinks inside the loop. A host group failing
		// the RSG test gets EDITHG_ERR1. One that passes but sits in the system RSG gets the
		// system-RSG code instead, so each group gets at most one error.
		ArrayList<SJmoHostGroupInfo> hgList = new ArrayList<SJmoHostGroupInfo>(selectHgInfo);
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		for (SJmoHostGroupInfo hgInfo : hgList) {
			hgIndex.setSPort(hgInfo.getSPort());
			hgIndex.setSHostGroup(hgInfo.getSHostGroup());
			boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
			if(!rsgFlg) {
				// Not equal resource ID
				boolean delFlg = selectHgInfo.remove(hgInfo);
				if (delFlg) {
					SJctrPortHostGroupTableKey tableKey = availableMap.get(hgInfo);
					SJctrError error = new SJctrError(10, 22, EDITHG_ERR1);
					SJctrErrorColumnData errorData = new SJctrErrorColumnData(tableKey, error);
					hgErrorList.add(errorData);
				}
			} else {
				// System RSG
				boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
				if (sysRsgFlg) {
					// Belonging to system RSG.
					boolean delFlg = selectHgInfo.remove(hgInfo);
					if (delFlg) {
						SJctrPortHostGroupTableKey tableKey = availableMap.get(hgInfo);
						SJctrError error = new SJctrError(10, 22, EDITHG_ERR_SysRSG_HG);
						SJctrErrorColumnData errorData = new SJctrErrorColumnData(tableKey, error);
						hgErrorList.add(errorData);
					}
				}
			}
		}
	}

	//ISCSI
	// Check RSG
	private void checkRsgIscsiTarget(Set<SJmoIscsiTargetInfo> selectItInfo,
							SJctrResourceGroupUtility rsgUtil,
							Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> availableMap,
							List<SJctrErrorColumnData> hgErrorList) {
		ArrayList<SJmoIscsiTargetInfo> itList = new ArrayList<SJmoIscsiTargetInfo>(selectItInfo);
		SJmoHostGroupIndex itIndex = new SJmoHostGroupIndex();
		for (SJmoIscsiTargetInfo itInfo : itList) {
			itIndex.setSPort(itInfo.getSPort());
			// The iSCSI target number goes into the host group field so the same port/group RSG
			// lookup can be reused. No system-RSG test is made for targets.
			itIndex.setSHostGroup(itInfo.getSIscsiTarget());
			boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(itIndex, rsgUtil);
			if(!rsgFlg) {
				// Not equal resource ID
				boolean delFlg = selectItInfo.remove(itInfo);
				if (delFlg) {
					SJctrPortHostGroupTableKey tableKey = availableMap.get(itInfo);
					SJctrError error = new SJctrError(10, 22, EDITHG_ERR1);
					SJctrErrorColumnData errorData = new SJctrErrorColumnData(tableKey, error);
					hgErrorList.add(errorData);
				}
			}
		}
	}


	// Check system RSG
	private void checkSystemRSG(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet, SJctrResourceGroupUtility rsgUtil) {
		// Scans all LDEVs and removes system-RSG ones from the candidates. Only those also in the
		// selection get an error.
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev());
			boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(ldevIndex);
			if (sysRsgFlg) {
				// Belonging to system RSG.
				// because of off the subject
				ite.remove();
				boolean delFlg = selectSet.remove(ldevDetail);
				if(delFlg) {
					SJctrError error = new SJctrError(10, 22, EDITHG_ERR_SysRSG_LDEV);
					SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
					errorDataList.add(errorData);
				}
			}
		}
	}

	/**
	 * Check Volume type from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkVolumeType(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkVolumeType", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			byte volType = ldevDetail.getByVolumeFlag();
			// when is not DP or Plane, decides a subject out.
			if((volType != 0x02) && (volType != 0x03)) {
				// because of off the subject
				ite.remove();
				boolean delFlg = selectSet.remove(ldevDetail);
				if(delFlg) {
					SJctrLogUty.debug("SJctrSelectLdevDC", "checkVolumeType", "Off the subject: " + ldevDetail);
					SJctrError error = new SJctrError(10, 22, 108017);
					SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
					errorDataList.add(errorData);
				}
			}
		}
		logUty.putlog("checkVolumeType", "output = " + detailSet.size());
	}

	/**
	 * Check LUSE element count from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 * @throws SJcException selected sub-wizard stop by error dialog
	 */
	private void checkLuse(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkLuse", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			short luseNum = ldevDetail.getSLUSEEmlCount();
			// A positive LUSE element count keeps the LDEV. With zero or less it is dropped
			// silently when unselected. If it was selected, an exception is thrown at once, since
			// the screen should not offer such an LDEV.
			if(luseNum > 0) {
				continue;
			}
			// because of no LUSE element count
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkLuse", "Off the subject: " + ldevDetail);
				// Programing error. Please check the display data.
				SJctrError error = new SJctrError(10, 22, 107002);
				throw error.createException();
			}
		}
		logUty.putlog("checkLuse", "output = " + detailSet.size());
	}

	/**
	 * Check HI-HSM reserve volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 * @throws SJcException selected sub-wizard stop by error dialog
	 */
	private void checkHIHSMReserve(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkHIHSMReserve", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			// HI-HSM reserved volumes are removed. A selected one aborts with a programming error
			// instead of being listed.
			boolean checkFlg = ldevDetail.getbHIHSMReserve();
			if(! checkFlg) {
				continue;
			}
			// because of HI-HSM reserve volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkHIHSMReserve", "Off the subject: " + ldevDetail);
				// Programing error. Please check the display data.
				SJctrError error = new SJctrError(10, 22, 107002);
				throw error.createException();
			}
		}
		logUty.putlog("checkHIHSMReserve", "output = " + detailSet.size());
	}

	/**
	 * Check pool volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkPool(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkPool", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			boolean checkFlg = ldevDetail.getbPoolVol();
			if(! checkFlg) {
				continue;
			}
			// because of pool volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkPool", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 108012);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkPool", "output = " + detailSet.size());
	}

	/**
	 * Check PoolOnlyLDEV volume from LdevDetail.
	 * 
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkPoolOnlyLDEV(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkPoolOnlyLDEV", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while (ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			// Excluded only when both flags are set; either flag alone keeps the LDEV.
			boolean checkFlg = ldevDetail.getBPoolOnlyLDEV() && ldevDetail.getBDM();
			if (!checkFlg) {
				continue;
			}
			// because of PoolOnly volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if (delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkPoolOnlyLDEV", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 205202);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkPoolOnlyLDEV", "output = " + detailSet.size());
	}

	/**
	 * Check VirtualizationMode volume from LdevDetail.
	 * 
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkVirtualizationMode(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkVirtualizationMode", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while (ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			// Excluded only when virtualization is both supported and enabled on the LDEV.
			boolean checkFlg = ldevDetail.getBVirtSupport() && ldevDetail.getBVirtMode();
			if (!checkFlg) {
				continue;
			}
			// because of VirtualizationMode volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if (delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkVirtualizationMode", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 205207);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkVirtualizationMode", "output = " + detailSet.size());
	}

	/**
	 * Check system disk volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 * @throws SJcException selected sub-wizard stop by error dialog
	 */
	private void checkSystemDisk(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkSystemDisk", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			// A selected system disk aborts with a programming error rather than an error-list
			// entry.
			boolean checkFlg = ldevDetail.getbSystemDisk();
			if(! checkFlg) {
				continue;
			}
			// because of system disk volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkSystemDisk", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 107002);
				throw error.createException();
			}
		}
		logUty.putlog("checkSystemDisk", "output = " + detailSet.size());
	}

	/**
	 * Check Journal volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkJournal(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkJournal", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			boolean checkFlg = ldevDetail.getbJNLVolume();
			if(! checkFlg) {
				continue;
			}
			// because of Journal volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkJournal", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 108011);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkJournal", "output = " + detailSet.size());
	}

	/**
	 * Check Lock disk volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkLockDisk(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkLockDisk", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			boolean checkFlg = ldevDetail.getBLockVolume();
			if(! checkFlg) {
				continue;
			}
			// because of LDEV Lock volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkLockDisk", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 108015);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkLockDisk", "output = " + detailSet.size());
	}

	/**
	 * Check LDEV Guard volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 * @param guardList list of LDEV guard info
	 */
	private void checkLdevGuardReserve(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet,
										List<SJmoLdevGuardInfo> guardList) {
		logUty.putlog("checkLdevGuardReserve", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			byte guard = 0;
			// guardList must be sorted in LDEV order. Without a guard record the status stays 0,
			// so the LDEV is kept.
			int index = Collections.binarySearch(guardList, ldevDetail);
			if(index >= 0) {
				SJmoLdevGuardInfo guardInfo = guardList.get(index);
				guard = guardInfo.getByLdevGuardStatus();
			} else {
				logUty.putlog("checkLdevGuardReserve", "Not found LdevGuardInfo: " + ldevDetail);
			}
			// Is subject?
			if( (guard & 0x08) == 0) {
				continue;
			}
			// because of LDEV Guard volume
			ite.remove();
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkLdevGuardReserve", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 108006);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkLdevGuardReserve", "output = " + detailSet.size());
	}

	/**
	 * Create LDEV list of setting now (HostGroup-LDEV) from Requested HostGroup.
	 * The LDEV divide to port.
	 * And check HostGroup mapping count.Remove out of selectable mapping.
	 * @param selectHgInfo
	 * @param availableMap
	 * @param portLunList
	 * @param hgErrorList
	 * @return List of mapped LDEV
	 */
	private List<SJmoPortLunDetail> createMappedLun(Set<SJmoHostGroupInfo> selectHgInfo,
			Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> availableMap,
			List<SJmoPortLunInfo> portLunList, List<SJctrErrorColumnData> hgErrorList) {
		List<SJmoPortLunDetail> retList = Collections.emptyList();
		if(! selectHgInfo.isEmpty() && ! portLunList.isEmpty()) {

			retList = new ArrayList<SJmoPortLunDetail>();
			// Orders by port number only. getSPort returns a short, so the int subtraction cannot
			// overflow. portLunList must be sorted by port for this search.
			Comparator<SJmoPortIndex> portComp = new Comparator<SJmoPortIndex>() {
				@Override
				public int compare(SJmoPortIndex o1, SJmoPortIndex o2) {
					return o1.getSPort() - o2.getSPort();
				}
			};

			List<List<SJmoHostGroupInfo>> portList = createHostGroupPerPort(selectHgInfo);
			int portListSize = portList.size();
			for(int i=0;i<portListSize;i++) {
				List<SJmoHostGroupInfo> hgList = portList.get(i);
				int hgListSize = hgList.size();
				if(hgListSize == 0) {
					logUty.putlog("createMappedLun", "HostGroup list size = 0", 40000);
					continue;
				}
				// All groups in a run share a port, so the first one is enough to find the port
				// LUN record.
				SJmoHostGroupInfo hgInfo = hgList.get(0);
				int index = Collections.binarySearch(portLunList, hgInfo, portComp);
				if(index >= 0) {
					SJmoPortLunInfo portLunInfo = portLunList.get(index);
					int lunCount = portLunInfo.getAlPortLun().size();
					// A port already at the LUN maximum cannot take more mappings. Every selected
					// group on it is removed from the selection and from the map, and each gets
					// error 105207.
					if(lunCount >= SJctrPortUtility.PORT_LUN_MAX) {
						// Port-LUN count error. ( > Maximum mapping LUN)
						// All HostGroup of same to port out a cyrcle mark.
						for(int count=0;count<hgListSize;count++) {
							SJmoHostGroupInfo key = hgList.get(count);
							SJctrPortHostGroupTableKey tableKey = availableMap.get(key);
							selectHgInfo.remove(key);
							availableMap.remove(key);
							SJctrError error = new SJctrError(10, 22, 105207);
							SJctrErrorColumnData errorData = new SJctrErrorColumnData(tableKey, error);
							hgErrorList.add(errorData);
						}
					}

					// Mapped LUNs of every group in the run are still gathered here, including
					// groups just removed above.
					for(int j=0;j<hgListSize;j++) {
						SJmoHostGroupInfo hg = hgList.get(j);
						// Add port LDEV list to return
						List<SJmoPortLunDetail> lunDetailList
							= portLunInfo.getAlHostGroupLun(hg.getSHostGroup());
						retList.addAll(lunDetailList);
					}
				}
			}
		}
		logUty.putlog("createMappedLun", "Mapped Lun = " + retList.size());
		return retList;
	}

	/**
	 * Create LDEV list of setting now (iSCSI target-LDEV) from Requested iSCSI target.
	 * The LDEV divide to port.
	 * And check iSCSI target mapping count.Remove out of selectable mapping.
	 * @param selectItInfo
	 * @param availableMap
	 * @param portLunList
	 * @param itErrorList
	 * @return List of mapped LDEV
	 */
	private List<SJmoPortLunDetail> createMappedLunIscsi(Set<SJmoIscsiTargetInfo> selectItInfo,
			Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> availableMap,
			List<SJmoPortLunInfo> portLunList, List<SJctrErrorColumnData> itErrorList) {
		List<SJmoPortLunDetail> retList = Collections.emptyList();
		if(! selectItInfo.isEmpty() && ! portLunList.isEmpty()) {

			retList = new ArrayList<SJmoPortLunDetail>();
			Comparator<SJmoPortIndex> portComp = new Comparator<SJmoPortIndex>() {
				@Override
				public int compare(SJmoPortIndex o1, SJmoPortIndex o2) {
					return o1.getSPort() - o2.getSPort();
				}
			};

			List<List<SJmoIscsiTargetInfo>> portList = createIscsiTargetPerPort(selectItInfo);
			int portListSize = portList.size();
			for(int i=0;i<portListSize;i++) {
				List<SJmoIscsiTargetInfo> itList = portList.get(i);
				int itListSize = itList.size();
				if(itListSize == 0) {
					logUty.putlog("createMappedLun", "IscsiTarget list size = 0", 40000);
					continue;
				}
				// Same per-port lookup as the host group version. The iSCSI target number is used
				// as the group key for the LUN lookup.
				SJmoIscsiTargetInfo hgInfo = itList.get(0);
				int index = Collections.binarySearch(portLunList, hgInfo, portComp);
				if(index >= 0) {
					SJmoPortLunInfo portLunInfo = portLunList.get(index);
					int lunCount = portLunInfo.getAlPortLun().size();
					if(lunCount >= SJctrPortUtility.PORT_LUN_MAX) {
						// Port-LUN count error. ( > Maximum mapping LUN)
						// All iSCSI targets of same to port out a cyrcle mark.
						for(int count=0;count<itListSize;count++) {
							SJmoIscsiTargetInfo key = itList.get(count);
							SJctrPortHostGroupTableKey tableKey = availableMap.get(key);
							selectItInfo.remove(key);
							availableMap.remove(key);
							SJctrError error = new SJctrError(10, 22, 105207);
							SJctrErrorColumnData errorData = new SJctrErrorColumnData(tableKey, error);
							itErrorList.add(errorData);
						}
					}

					for(int j=0;j<itListSize;j++) {
						SJmoIscsiTargetInfo hg = itList.get(j);
						// Add port LDEV list to return
						List<SJmoPortLunDetail> lunDetailList
							= portLunInfo.getAlHostGroupLun(hg.getSIscsiTarget());
						retList.addAll(lunDetailList);
					}
				}
			}
		}
		logUty.putlog("createMappedLun", "Mapped Lun = " + retList.size());
		return retList;
	}


	/**
	 * Create Host group list to arrange by the port.
	 * @param selectHgInfo Host group list of selected
	 * @return List of Host group revised at each port
	 */
	private List<List<SJmoHostGroupInfo>> createHostGroupPerPort(Set<SJmoHostGroupInfo> selectHgInfo) {
		List<List<SJmoHostGroupInfo>> portList = Collections.emptyList();
		if(! selectHgInfo.isEmpty()) {
			// Groups the sorted host groups into runs of equal port. This relies on the natural
			// order placing groups of the same port next to each other. For example, ports
			// 0,0,1,3,3 give three lists of sizes 2, 1 and 2.
			portList = new ArrayList<List<SJmoHostGroupInfo>>(SJctrPortUtility.PORT_MAX);
			List<SJmoHostGroupInfo> targetList = new ArrayList<SJmoHostGroupInfo>(selectHgInfo);
			Collections.sort(targetList);
			List<SJmoHostGroupInfo> hgList = Collections.emptyList();
			SJmoHostGroupInfo nowInfo = null;
			int listSize = targetList.size();
			for(int i=0;i<listSize;i++) {
				SJmoHostGroupInfo hgInfo = targetList.get(i);
				if(nowInfo == null || nowInfo.getSPort() != hgInfo.getSPort()) {
					hgList = new ArrayList<SJmoHostGroupInfo>(SJctrPortUtility.PORT_HOSTGROUP_MAX);
					hgList.add(hgInfo);
					portList.add(hgList);
					nowInfo = hgInfo;
				} else {
					hgList.add(hgInfo);
				}
			}
		}
		return portList;
	}

	/**
	 * For ISCSI.
	 * Create iSCSI target list to arrange by the port.
	 * @param selectItInfo iSCSI target list of selected
	 * @return List of iSCSI target revised at each port
	 */
	private List<List<SJmoIscsiTargetInfo>> createIscsiTargetPerPort(Set<SJmoIscsiTargetInfo> selectItInfo) {
		List<List<SJmoIscsiTargetInfo>> portList = Collections.emptyList();
		if(! selectItInfo.isEmpty()) {
			// Same port grouping for iSCSI targets, relying on their natural order keeping equal
			// ports adjacent.
			portList = new ArrayList<List<SJmoIscsiTargetInfo>>(SJctrPortUtility.PORT_MAX);
			List<SJmoIscsiTargetInfo> targetList = new ArrayList<SJmoIscsiTargetInfo>(selectItInfo);
			Collections.sort(targetList);
			List<SJmoIscsiTargetInfo> itList = Collections.emptyList();
			SJmoIscsiTargetInfo nowInfo = null;
			int listSize = targetList.size();
			for(int i=0;i<listSize;i++) {
				SJmoIscsiTargetInfo itInfo = targetList.get(i);
				if(nowInfo == null || nowInfo.getSPort() != itInfo.getSPort()) {
					itList = new ArrayList<SJmoIscsiTargetInfo>(SJctrPortUtility.PORT_ISCSITARGET_MAX);
					itList.add(itInfo);
					portList.add(itList);
					nowInfo = itInfo;
				} else {
					itList.add(itInfo);
				}
			}
		}
		return portList;
	}

	/**
	 * Check LUN path LDEV.<br>
	 * Remove out of subject from map list. These volume to become duplicated lun path.
	 * @param selectSet List of checked LDEV volume
	 * @param detailSet List of not checked LDEV volume
	 * @param selectLunDetail List of already mapped LDEV
	 */
	private void checkLunPath(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet,
								List<SJmoPortLunDetail> selectLunDetail) {
		logUty.putlog("checkLunPath", "input  = " + detailSet.size());
		if(! selectLunDetail.isEmpty()) {
			// Built with the LDEV index comparator, so contains matches an LDEV detail by index
			// alone, whatever the port or LUN.
			TreeSet<SJmoPortLunDetail> mappedLun = new TreeSet<SJmoPortLunDetail>(new SJctrLdevIndexComparator());
			int listSize = selectLunDetail.size();
			for(int i=0;i<listSize;i++) {
				SJmoPortLunDetail lunDetail = selectLunDetail.get(i);
				mappedLun.add(lunDetail);
			}
			Iterator<SJmoLdevDetail> ite = detailSet.iterator();
			while(ite.hasNext()) {
				SJmoLdevDetail ldevDetail = ite.next();
				boolean checkFlg = mappedLun.contains(ldevDetail);
				if(! checkFlg) {
					continue;
				}
				ite.remove();
			}
		}
		logUty.putlog("checkLunPath", "output = " + detailSet.size());
	}

	/**
	 * Check Host Mode
	 * in case of mapping LUN to UVM HostGroup.
	 * @param selectSet List of checked LDEV volume
	 * @param detailSet List of not checked LDEV volume
	 * @param selectHgInfo List of selected host groups
	 */
	private void checkHostMode(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet,
							Set<SJmoHostGroupInfo> selectHgInfo) {
		logUty.putlog("checkHostMode", "input  = " + detailSet.size());
		// Check if there are any LUNs which connect to UVM host group.
		if(isUvmHostMode(selectHgInfo)) {
			// Keep only A type volumes
			Iterator<SJmoLdevDetail> ite = detailSet.iterator();
			while(ite.hasNext()) {
				SJmoLdevDetail ldevDetail = ite.next();
				boolean checkFlg = SJctrLdevUtility.isATypeVolume(ldevDetail);
				if(checkFlg) {
					continue;
				}
				ite.remove();
			}
		}
		logUty.putlog("checkHostMode", "output = " + detailSet.size());
	}

	/**
	 * Check if any of selected host groups is a UVM host group.
	 * @param selectHgInfo Selected host group info.
	 * @return True: There are host groups which host mode is 'UVM(0x4c)', False: does not exist.
	 */
	private boolean isUvmHostMode(Set<SJmoHostGroupInfo> selectHgInfo) {
		boolean result = false;
		for(SJmoHostGroupInfo hostGroup : selectHgInfo) {
			byte hostMode = hostGroup.getByHostMode();
			// One matching group is enough. With an empty set the result is false.
			if(hostMode == 0x4c) {
				result = true;
				break;
			}
		}
		logUty.putlog("isUvmHostMode", Boolean.toString(result));
		return result;
	}

	/**
	 * Check Host Mode
	 * in case of mapping LUN to UVM iSCSI target.
	 * @param selectSet List of checked LDEV volume
	 * @param detailSet List of not checked LDEV volume
	 * @param selectItInfo List of selected iSCSI targets
	 */
	private void checkHostModeIscsi(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet,
							Set<SJmoIscsiTargetInfo> selectItInfo) {
		logUty.putlog("checkHostMode", "input  = " + detailSet.size());
		// Check if there are any LUNs which connect to UVM iSCSI target.
		if(isUvmHostModeIscsi(selectItInfo)) {
			// Keep only A type volumes
			Iterator<SJmoLdevDetail> ite = detailSet.iterator();
			while(ite.hasNext()) {
				SJmoLdevDetail ldevDetail = ite.next();
				boolean checkFlg = SJctrLdevUtility.isATypeVolume(ldevDetail);
				if(checkFlg) {
					continue;
				}
				ite.remove();
			}
		}
		logUty.putlog("checkHostMode", "output = " + detailSet.size());
	}

	/**
	 * Check if any of selected iSCSI targets has UVM host mode.
	 * @param selectItInfo Selected iSCSI target info.
	 * @return True: There are iSCSI targets which host mode is 'UVM(0x4c)', False: does not exist.
	 */
	private boolean isUvmHostModeIscsi(Set<SJmoIscsiTargetInfo> selectItInfo) {
		boolean result = false;
		for(SJmoIscsiTargetInfo iscsiTarget : selectItInfo) {
			Integer iscsiHostMode = new Integer(iscsiTarget.getIHostMode());
			// Only the low 8 bits of the int host mode are compared with 0x4c.
			byte hostMode = iscsiHostMode.byteValue();
			if(hostMode == 0x4c) {
				result = true;
				break;
			}
		}
		logUty.putlog("isUvmHostMode", Boolean.toString(result));
		return result;
	}
	/**
	 * Check whether T10PI mode is disabled in any of the ports specified by
	 * selected host groups.
	 *
	 * @param selectHgInfo selected host groups.
	 * @param portList port information.
	 * @return <code>true</code> if any port of selected host groups has T10PI mode disabled,
	 * 	  or <code>false</code> if T10PI mode is enabled for all the ports.
	 */
	private boolean hasT10PIModeDisabled(Set<SJmoHostGroupInfo> selectHgInfo, List<SJmoPortDetail> portList) {
		boolean result = false;
		SJmoPortIndex portIndex = new SJmoPortIndex();
		for(SJmoHostGroupInfo hgInfo : selectHgInfo) {
			short sPort = hgInfo.getSPort();
			portIndex.setSPort(sPort);
			// portList must be sorted by port. Ports not found are skipped, so they never count as
			// having T10PI off.
			int index = Collections.binarySearch(portList, portIndex);
			if(index < 0) {
				continue;
			}
			SJmoPortDetail portDetail = portList.get(index);
			// Is port mode T10 PI enabled?
			int t10piMode = portDetail.getIT10Pi();
			// Any value other than 0x01 counts as disabled.
			if(t10piMode != 0x01) {
				result = true;
				break;
			}
		}
		logUty.putlog("hasT10PIModeDisabled", Boolean.toString(result));
		return result;
	}

	/**
	 * Check T10PI volume from LdevDetail.
	 * @param selectSet List of selected Ldev
	 * @param detailSet All Ldev list
	 */
	private void checkT10PI(Set<SJmoLdevDetail> selectSet, Set<SJmoLdevDetail> detailSet) {
		logUty.putlog("checkT10PI", "input  = " + detailSet.size());
		Iterator<SJmoLdevDetail> ite = detailSet.iterator();
		while(ite.hasNext()) {
			SJmoLdevDetail ldevDetail = ite.next();
			boolean t10Pi = ldevDetail.getBT10pi();
			if(! t10Pi) {
				continue;
			}
			// because of LDEV T10Pi volume
			ite.remove();
			// Selected T10PI LDEVs get error 206295. The debug log reuses the checkVolumeType
			// label.
			boolean delFlg = selectSet.remove(ldevDetail);
			if(delFlg) {
				SJctrLogUty.debug("SJctrSelectLdevDC", "checkVolumeType", "Off the subject: " + ldevDetail);
				SJctrError error = new SJctrError(10, 22, 206295);
				SJctrErrorColumnData errorData = new SJctrErrorColumnData(ldevDetail, error);
				errorDataList.add(errorData);
			}
		}
		logUty.putlog("checkT10PI", "output = " + detailSet.size());
	}

	/**
	 * Calculate selectable lun count.
	 * @param selectHgInfo
	 * @param lunDetail
	 * @return selectable count
	 */
	private int getSelectableCount(Set<SJmoHostGroupInfo> selectHgInfo,
									List<SJmoPortLunInfo> lunDetail) {
		int resultCount = SJctrPortUtility.PORT_LUN_MAX;
		int[] hgCount = getSelectHostGroupCount(selectHgInfo);
		int[] ldevCount = getMappingLunCount(lunDetail);
		// For each port with selected groups, the free LUNs are split evenly between them and the
		// smallest share wins. For example, with 40 free LUNs and 3 groups on one port, the share
		// is 40/3 = 13; if another port has 30 free and 1 group, the result is still 13. Integer
		// division rounds down, and a full port gives 0 or less.
		for(int i=0;i<SJmoDataMacro_IF.MAX_PORT_LDKC;i++) {
			if(hgCount[i] != 0) {
				int count = SJctrPortUtility.PORT_LUN_MAX - ldevCount[i];
				count /= hgCount[i];
				resultCount = Math.min(resultCount, count);
			}
		}
		logUty.putlog("getSelectableCount", "Selectable Count = " + resultCount);
		return resultCount;
	}

	/**
	 * For ISCSI.
	 * Calculate selectable lun count.
	 * @param selectItInfo
	 * @param lunDetail
	 * @return selectable count
	 */
	private int getSelectableCountIscsi(Set<SJmoIscsiTargetInfo> selectItInfo,
			List<SJmoPortLunInfo> lunDetail) {
		int resultCount = SJctrPortUtility.PORT_LUN_MAX;
		int[] hgCount = getSelectIscsiTargetCount(selectItInfo);
		int[] ldevCount = getMappingLunCount(lunDetail);
		// Same even split, counted per port over the selected iSCSI targets.
		for(int i=0;i<SJmoDataMacro_IF.MAX_PORT_LDKC;i++) {
			if(hgCount[i] != 0) {
				int count = SJctrPortUtility.PORT_LUN_MAX - ldevCount[i];
				count /= hgCount[i];
				resultCount = Math.min(resultCount, count);
			}
		}
		logUty.putlog("getSelectableCountIscsi", "Selectable Count = " + resultCount);
		return resultCount;
	}

	/**
	 * get selected host group count of each port.
	 * @param selectHgInfo
	 * @return selected host group count list
	 */
	private int[] getSelectHostGroupCount(Set<SJmoHostGroupInfo> selectHgInfo) {
		int[] hgCount = new int[SJmoDataMacro_IF.MAX_PORT_LDKC];
		if(! selectHgInfo.isEmpty()) {
			for(SJmoHostGroupInfo hg : selectHgInfo) {
				short port = hg.getSPort();
				// Port numbers index the array directly, so each must be below MAX_PORT_LDKC.
				hgCount[port]++;
			}
		}
		return hgCount;
	}

	//ISCSI
	private int[] getSelectIscsiTargetCount(Set<SJmoIscsiTargetInfo> selectItInfo) {
		int[] itCount = new int[SJmoDataMacro_IF.MAX_PORT_LDKC];
		if (! selectItInfo.isEmpty()) {
			for (SJmoIscsiTargetInfo it : selectItInfo) {
				short port = it.getSPort();
				itCount[port]++;
			}
		}
		return itCount;
	}

	/**
	 * get ldev count of each port from mapped LDEV.
	 * @param lunDetail
	 * @return port mapped ldev list
	 */
	private int[] getMappingLunCount(List<SJmoPortLunInfo> lunDetail) {
		int[] ldevCount = new int[SJmoDataMacro_IF.MAX_PORT_LDKC];
		if(! lunDetail.isEmpty()) {
			int listSize = lunDetail.size();
			for(int i=0;i<listSize;i++) {
				SJmoPortLunInfo portLun = lunDetail.get(i);
				short port = portLun.getSPort();
				// Assigns rather than adds, so if a port appears more than once, the last record
				// for that port sets its count.
				ldevCount[port] = portLun.getAlPortLun().size();
			}
		}
		return ldevCount;
	}

	private boolean isConnectTask() {
		boolean result = false;
		SJctrWizardWindowDC topWiz = getTopWizard();
		if(topWiz != null) {
			// Treated as a connect task when the top wizard reports a back navigation. Without a
			// top wizard the result is false.
			result = topWiz.isBack();
		}
		return result;
	}

	private void addConnectTaskMessage() {
		SJcMessage msg = new SJcMessage(
				Integer.toString(10),
				Integer.toString(22),
				Integer.toString(105277));
		// Stored for the COM_CHILD model, which returns it once on its next read.
		additionalMessage = createMsgDialog(msg);
	}
}
