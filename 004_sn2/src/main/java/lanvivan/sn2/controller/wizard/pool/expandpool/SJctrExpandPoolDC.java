/*
 * Drives the first page of the expand pool wizard. checkStartData reads pools, pool volumes,
 * LDEVs, their statuses, PDEVs and resource groups through getModelDirect, then finds the chosen
 * pool. It filters the LDEVs through a chain of pool volume checks, keeps those of the pool's
 * system type, groups them into a candidate map and seeds the caches the rest of the wizard reads.
 * makeDataModel fills the selection area once after each start, with its listeners off while it
 * does so. checkEndData checks the number of volumes chosen against what the pool can still hold.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Page of the expand pool wizard: the pool chosen in the pools window (cache KEY_CLASS_POOL_INDEX,
 * one pool) and the LDEVs to add to it as pool volumes, chosen by drive type and RAID level in
 * the pool volume selection dialog. The candidates are the LDEVs that pass the pool volume checks
 * (KEY_CLASS_EXP_POOLVOL_CAND, by drive type and RAID level); the choice is kept under
 * KEY_CLASS_SELECT_POOLVOL.
 */
public class SJctrExpandPoolDC extends SJctrWizardDataController {

	public static final int DISP_ID = 16790033;

	/**
	 * Message sent when the drive type changes; the constructor routes it to
	 * SJctrExpandPoolEventDriveType.
	 */
	public static enum SELECT_EXP_MSG implements SJctrNotifyState {
		DRIVETYPE
	};

	/** Drive type, RAID level and pool volume selection */
	SJctrExpandPoolPoolVolSelArea expPoolVolSelArea;

	/**
	 * Reset by checkStartData so the next makeDataModel refills the area; set afterwards so later
	 * refreshes keep what the user chose.
	 */
	private boolean bAreaInit = false;

	public SJctrExpandPoolDC() {
		super(DISP_ID);
		expPoolVolSelArea = new SJctrExpandPoolPoolVolSelArea();
		addDataObjectModel("COM_POOLVOL_SEL", expPoolVolSelArea);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
		addMessageEventListener(SELECT_EXP_MSG.DRIVETYPE, new SJctrExpandPoolEventDriveType(this));
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrExpandPoolEventExit(this));
	}

	public SJctrComUtility getComUty() {
		return getComUtility();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EXPAND_PL");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The kinds below are added to the base controller's set.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		Class<?>[] kinds = { SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,
				SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, SJctrPoolUtility.KEY_CLASS_LDEV_STATUS,
				SJctrPoolUtility.KEY_CLASS_LDEV_GUARD, SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY,
				SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL, SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO,
				SJctrPoolUtility.KEY_CLASS_ALL_RSG };
		for (Class<?> kind : kinds) {
			try {
				// Each kind is created by reflection with an empty search-term list. A failure is
				// logged with the kind and reported with ERR_INSTANCE_CREATE.
				set.add(new SJctrGetDirectWrapper(new SJmoGetDirect((SJmoGetKind_IF) kind.newInstance(), null,
						new ArrayList<SJmoSearchTerm_IF>())));
			} catch (Exception e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getModelDirect", "new fail:" + kind);
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_INSTANCE_CREATE);
			}
		}
		return set;
	}

	/**
	 * Reads the pools and LDEVs, keeps the pool chosen (107008 without one, ERR_POOL_CONF when it
	 * is not there) and its pool volumes, and the LDEVs that may become its pool volumes
	 * (ERR_NO_POOLVOL_CAND when there is none).
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		List<?> selPoolList = getCache(SJctrPoolUtility.KEY_CLASS_POOL_INDEX);
		// Exactly one pool must be chosen.
		if (selPoolList == null || selPoolList.size() != 1) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Select Pool is null or not one");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2);
		}
		// This fetch must come before the getCache reads below, which read what it loads.
		getProxy().getDataInf(getModelDirect());
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		// Both lists are sorted into natural order so the binary searches below can find the
		// chosen pool index in them.
		Collections.sort(poolDtlList);
		Collections.sort(poolVolDtlList);
		int iPoolIdx = Collections.binarySearch(poolDtlList, selPoolList.get(0));
		int iPoolVolIdx = Collections.binarySearch(poolVolDtlList, selPoolList.get(0));
		if (iPoolIdx < 0 || iPoolVolIdx < 0) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_CONF);
		}
		SJmoPoolDetail poolDtl = poolDtlList.get(iPoolIdx);
		// The chosen pool's own volume count is checked before any candidate is looked at.
		poolUtil.checkPoolVolNum(poolDtl);

		List<SJmoLdevDetail> poolVolCandList = new ArrayList<SJmoLdevDetail>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		if (!allRsgsList.isEmpty()) {
			// The resource group filter is applied only when resource group data was read.
			poolVolCandList = SJctrPoolUtility.extractAvailableLdevList(poolVolCandList, getOwner(), allRsgsList.get(0));
		}
		poolUtil.checkLdevsize(poolVolCandList);
		poolUtil.checkVvol(poolVolCandList);
		poolUtil.checkEmulationType(poolVolCandList);
		// checkRaidLevel is the only check whose result replaces the candidate list.
		poolVolCandList = poolUtil.checkRaidLevel(poolVolCandList);
		poolUtil.checkPoolVol(poolVolCandList);
		poolUtil.checkCmdDev(poolVolCandList);
		poolUtil.checkHIHSMReserve(poolVolCandList);
		poolUtil.checkJNLVolume(poolVolCandList);
		poolUtil.checkSystemDisk(poolVolCandList);
		poolUtil.checkLockVolume(poolVolCandList);
		poolUtil.checkLUPathNum(poolVolCandList);
		poolUtil.checkODMSetting(poolVolCandList);
		// The status, guard and security checks each get a copy of the matching cached info.
		poolUtil.checkLdevStatus(poolVolCandList, new ArrayList<SJmoLdevStatusInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_STATUS)));
		poolUtil.checkLdevGuardStatus(poolVolCandList, new ArrayList<SJmoLdevGuardInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD)));
		poolUtil.checkLdevSecurity(poolVolCandList, new ArrayList<SJmoLdevSecurityInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY)));
		// the pool volumes of an open pool are open volumes, those of a mainframe pool mainframe ones
		List<SJmoLdevDetail> sysTypeCandList = poolUtil.makeSysTypePoolVolCandList(poolVolCandList)
				.get(SJctrPoolUtility.isMainframePool(poolDtl) ? 1 : 0);

		// One map at index 0, filled by createBasicData with the candidates keyed by drive type
		// and RAID level; an empty map means no candidate.
		List<HashMap> poolVolCandDataList = new ArrayList<HashMap>();
		poolVolCandDataList.add(new HashMap());
		poolUtil.createBasicData(poolVolCandDataList, sysTypeCandList,
				new ArrayList<SJmoPdevDetail>(getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL)), getComUtility());
		if (poolVolCandDataList.get(0).isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "PoolVolCand Error");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_NO_POOLVOL_CAND);
		}

		List<SJmoPoolDetail> expPoolList = new ArrayList<SJmoPoolDetail>();
		expPoolList.add(poolDtl);
		// The pool detail cache now holds only the chosen pool, which checkEndData and the apply
		// step read as element 0.
		putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, expPoolList);
		List<SJmoPoolVolDetail> relatePoolVolList = new ArrayList<SJmoPoolVolDetail>();
		// Only the pool-volume detail of the chosen pool is kept.
		relatePoolVolList.add(poolVolDtlList.get(iPoolVolIdx));
		putCache("KEY_CLASS_RELATE_POOLVOL", relatePoolVolList);
		putCache("KEY_CLASS_EXP_POOLVOL_CAND", poolVolCandDataList);
		// An empty pool-volume detail carrying only the pool ID, kept under KEY_CLASS_ADD_POOLVOL.
		SJmoPoolVolDetail addPoolVolDtl = new SJmoPoolVolDetail();
		addPoolVolDtl.setPoolId(poolDtl.getPoolId());
		List<SJmoPoolVolDetail> addPoolVolList = new ArrayList<SJmoPoolVolDetail>();
		addPoolVolList.add(addPoolVolDtl);
		putCache("KEY_CLASS_ADD_POOLVOL", addPoolVolList);
		// Each start begins with no volume chosen.
		putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>());
		List<HashMap<String, Short>> extLdevPerformanceList = new ArrayList<HashMap<String, Short>>();
		// Each start begins with an empty map of external-drive performance by LDEV.
		extLdevPerformanceList.add(new HashMap<String, Short>());
		putCache(SJctrPoolUtility.KEY_SEL_POOLVOL_EXT_DRIVE, extLdevPerformanceList);
		List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
		// The task version cached for the pool task is 1.
		versionList.add(new SJctrPoolTaskVersion(1));
		putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		bAreaInit = false;
		return true;
	}

	@Override
	public void makeDataModel() {
		if (!bAreaInit) {
			// The listeners are off while the area is filled, so setting the drive type and RAID
			// level does not fire their change events.
			expPoolVolSelArea.setDriveTypeEventListner(false);
			expPoolVolSelArea.setRaidLevEventListner(false);
			expPoolVolSelArea.initPoolVolSelArea();
			expPoolVolSelArea.setDriveTypeEventListner(true);
			expPoolVolSelArea.setRaidLevEventListner(true);
			bAreaInit = true;
		}
		super.makeDataModel();
	}

	/**
	 * The pool volumes chosen: at least one (ERR_SET_NO_POOLVOL), and no more than a pool holds
	 * (ERR_SET_OVER_POOLVOL).
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkEndData() {
		List<SJmoLdevDetail> selList = getCache("KEY_CLASS_SELECT_POOLVOL");
		if (selList == null || selList.isEmpty()) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SET_NO_POOLVOL);
		}
		// The chosen pool, cached alone by checkStartData.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL).get(0);
		// Reaching the limit exactly is allowed. For example, 10 existing volumes plus 3 chosen
		// give 13, which passes only if POOLVOL_MAX_POOL is at least 13.
		if (poolDtl.getPoolVolNum() + selList.size() > SJctrPoolUtility.POOLVOL_MAX_POOL) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SET_OVER_POOLVOL);
		}
		return true;
	}
}
