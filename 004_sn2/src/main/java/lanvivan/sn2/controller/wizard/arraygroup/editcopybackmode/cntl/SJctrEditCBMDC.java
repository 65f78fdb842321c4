/*
 * Lets the user change the virtualization mode and the auto copy-back mode of the selected parity
 * groups in one wizard step. checkConstructData resolves the cached selection into SJctrPGDetail
 * objects and stops with an error dialog on unknown or external groups. It also decides which
 * virtualization radio buttons stay usable and pre-fills inputs only when every group already
 * shares a value. updateFooter enables Finish only for a complete input. checkEndData writes
 * edited copies and apply flags to the cache, and checkFinishData asks for OK/Cancel when a pool
 * behind a group is at least 90% used. The construct check must run first because it fills
 * selectedPgs and poolIdMap.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsAutoCopyBackModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditPGsVirtModeModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrEditCBMDC extends SJctrWizardDataController {

	/** Display ID */
	public static final int DISP_ID = 17832337;

	/**
	 * Keys that bind the two input models to their screen items; the two checkbox models and the
	 * footer use literal keys in initDataModel.
	 */
	private static final String KEY_CBM_INF = "COM_COPYBACKMODE";
	private static final String KEY_VM_INF = "COM_VIRTUALIZATION";

	private SJctrCheckBoxAreaDataModel virtModeCheckBox;
	private SJctrEditPGsVirtModeModel virtModeModel;
	private SJctrCheckBoxAreaDataModel autoCopybackCheckBox;
	private SJctrCreatePGsAutoCopyBackModel pgAutoCopyBackModel;
	private SJctrFooterDataModel footer;

	/**
	 * Filled by checkConstructData only for groups whose pool-volume LDEVs all belong to exactly
	 * one pool, mapping the group to that pool ID; checkFinishData reads it for the pool-usage
	 * warning. The TreeMap relies on SJmoPgDetail ordering, the same ordering Collections.sort
	 * uses on the selection.
	 */
	private Map<SJmoPgDetail, Short> poolIdMap = new TreeMap<SJmoPgDetail, Short>();

	/**
	 * Built from a TreeMap keyed by group index, so it is in ascending index order and holds one
	 * entry per distinct index.
	 */
	private List<SJctrPGDetail> selectedPgs;

	/**
	 * Set in checkConstructData: the flags are true when every selected group has the same mode as
	 * the first, and the default fields hold the first group's value.
	 */
	private boolean isCopybackValueSame;
	private int defaultCopybackValue;
	private boolean isVMValueSame;
	private boolean defaultVMValue;

	/**
	 * comuns constructor.<br>
	 */
	public SJctrEditCBMDC() {
		super(DISP_ID);
		// initDataModel must run before anything else touches the models, since updateFooter and
		// the check methods dereference them without null checks.
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("PG", "EDIT_CBM"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean checkConstructData() {
		// Both unknown indexes and an empty selection end this step with an exception, so the code
		// below always has at least one group.
		List<SJmoPgDetail> selectedIndexes = getPGIndexListFromCache();
		if (selectedIndexes.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", //$NON-NLS-1$
					"No row is selected"); //$NON-NLS-1$
			throw SJctrParityGroupUtility.createPgInternalException();
		}

		List<SJmoPgScatteredInfo> scattered = SJctrParityGroupUtility.getCache(this, SJmoGetPgScatteredInfo.class);
		List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		List<SJmoLdevDetail> ldevDtls = SJctrParityGroupUtility.getCache(this, SJmoGetLdevDetail.class);
		List<SJmoHDPRelationByPool> hdpRelationByPools = SJctrParityGroupUtility
				.getCache(this, SJmoGetHDPRelationbyPool.class);
		List<SJmoLdevStatusInfo> pgLdevStatusInfos = SJctrParityGroupUtility.getCache(this,
				SJmoGetLdevStatusInfo.class);

		List<SJmoPgLdevInfo> pgLdevInfos = SJctrParityGroupUtility.getCache(this, SJmoGetPgLdevInfo.class);
		List<SJmoPdevDetail> pdevDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPdevDetail.class);

		List<SJmoVdevDetail> vdevDetailList = SJctrParityGroupUtility.getCache(this, SJmoGetVdevDetail.class);
		List<SJmoLdevNicknameInfo> ldevNameList = SJctrParityGroupUtility.getCache(this, SJmoGetLdevNicknameInfo.class);
		List<SJmoDCRInfo> dcrList = SJctrParityGroupUtility.getCache(this, SJctrPoolUtility.KEY_CLASS_LDEV_DCR);
		List<SJmoLdevGuardInfo> druList = SJctrParityGroupUtility.getCache(this, SJctrPoolUtility.KEY_CLASS_LDEV_GUARD);

		// Keyed by group index so that duplicates collapse and selectedPgs ends up in index order.
		Map<Integer, SJctrPGDetail> map = new TreeMap<Integer, SJctrPGDetail>();
		ArrayList<SJctrErrorColumnData> errExtPgColumnList = new ArrayList<SJctrErrorColumnData>();

		// Cleared whenever any group fails a check; checkedE later drives the enable radio button
		// and checkedD the disable radio button, so one failing group blocks that choice for the
		// whole selection.
		boolean checkedE = true;
		boolean checkedD = true;

		Collections.sort(selectedIndexes);

		for (SJmoPgDetail pg : selectedIndexes) {

			// The detail is added to the map before the checks, so groups skipped by a continue
			// below still appear in selectedPgs and in the edit.
			SJctrPGDetail pgDetail = new SJctrPGDetail(pg.getFB4(), pg.getPG());
			pgDetail.setPGScatteredList(scattered);
			pgDetail.setBasicDataList(pgDetails, vdevDetailList, ldevDtls, ldevNameList);
			pgDetail.setPDEVList(pdevDetails);
			map.put(pg.getIndex(), pgDetail);

			// External PGはCBMを変更できない。
			if (SJctrParityGroupUtility.isExternal(pg)) {
				SJctrError error = SJctrParityGroupUtility
						.createPgError(205130);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg, error);

				errExtPgColumnList.add(errColumn);

				continue;
			}

			if (!pg.getBVirtSupport()) {
				checkedE = false;
				checkedD = false;
				continue;
			}

			// A group without virtualization support or failing the PDEV status check clears both
			// flags, disabling the whole virtualization choice unless another path is left open.
			if (!pgDetail.getPdevStatusCheck(0)) {
				checkedE = false;
				checkedD = false;
				continue;
			}

			// Gathers the LDEVs of the group itself and of every scattered group linked to it, so
			// the checks below cover all of them.
			SJmoPgLdevInfo pgLdevInfo = SJctrParityGroupUtility.findList(pgLdevInfos, pg);

			ArrayList<SJmoLdevIndex> allLdevs = new ArrayList<SJmoLdevIndex>();
			allLdevs.addAll(pgLdevInfo.getAlLdevIndex());

			ArrayList pgScatList = pgDetail.getPGScatteredList();

			for (int j = 0; j < pgScatList.size(); j++) {
				SJmoPgIndex pgScatIndex = (SJmoPgIndex) pgScatList.get(j);

				SJmoPgLdevInfo pgScatLdevInfo = SJctrParityGroupUtility.findList(pgLdevInfos, pgScatIndex);
				allLdevs.addAll(pgScatLdevInfo.getAlLdevIndex());
			}

			Collections.sort(allLdevs);

			// A group with no LDEVs skips the remaining checks without clearing any flag.
			if (allLdevs == null || allLdevs.isEmpty()) {
				continue;
			}

			if (!checkLDEVStatus(allLdevs, pgLdevStatusInfos)) {
				checkedE = false;
				checkedD = false;
				continue;
			}

			List<SJmoLdevDetail> ldevDetailList = SJctrParityGroupUtility.getChangeListType(allLdevs, ldevDtls);

			Set<Short> poolIdSet = new HashSet<Short>();

			// poolIdSet is shared across this group's LDEVs, so checkEnable fails once pool
			// volumes of a second distinct pool appear; any LDEV with virtual space in use clears
			// checkedD.
			for (SJmoLdevDetail ldevDetail : ldevDetailList) {
				if (!checkEnable(ldevDetail, poolIdSet)) {
					checkedE = false;
				}

				if (ldevDetail.getBVirtSpaceUsed()) {
					checkedD = false;
				}
			}

			if (!checkEnableCreatePool(ldevDetailList, dcrList, druList)) {
				checkedE = false;
			}

			// Only a group whose pool volumes lie in exactly one pool gets the DP-volume check and
			// a poolIdMap entry; with no pool volumes, nothing is recorded.
			if (poolIdSet.size() == 1) {
				if (!checkDPVol(hdpRelationByPools, poolIdSet.iterator().next())) {
					checkedE = false;
				}

				poolIdMap.put(pg, poolIdSet.iterator().next());
			}
		}

		if (errExtPgColumnList.size() > 0) {
			output_errorList(errExtPgColumnList);
		}

		// If neither choice is possible the whole checkbox area and model are disabled; otherwise
		// each radio button follows its own flag.
		if (!checkedE && !checkedD) {
			virtModeCheckBox.setEnableCheckBox(false);
			virtModeModel.setEnable(false);

		} else {
			virtModeModel.setEnableRadioButton(checkedE);
			virtModeModel.setDisableRadioButton(checkedD);
		}

		selectedPgs = new ArrayList<SJctrPGDetail>();
		selectedPgs.addAll(map.values());

		isVMValueSame = true;
		// get(0) is reached only with a non-empty selection. Example: copy-back modes 1, 1, 0 make
		// isCopybackValueSame false, so the copy-back input is left unset.
		defaultVMValue = selectedPgs.get(0).getBVirtMode();
		isCopybackValueSame = true;
		defaultCopybackValue = selectedPgs.get(0).getCopybackMode();

		for (SJctrPGDetail selected : selectedPgs) {

			isVMValueSame = isVMValueSame & (selected.getBVirtMode() == defaultVMValue);
			isCopybackValueSame = isCopybackValueSame & (selected.getCopybackMode() == defaultCopybackValue);
		}

		if (isVMValueSame) {
			virtModeModel.setInputVirtModeValue(defaultVMValue);
		}

		if (isCopybackValueSame) {
			pgAutoCopyBackModel.setInputCopybackValue(defaultCopybackValue);
		}

		return true;
	}

	/**
	 * Returns false at the first LDEV whose status is neither 1 nor 2, logging that status; an
	 * empty list returns true.
	 */
	private boolean checkLDEVStatus(List<SJmoLdevIndex> allLdevs, List<SJmoLdevStatusInfo> pgLdevStatusInfos) {

		boolean ret = true;

		for (SJmoLdevIndex ldevIdx : allLdevs) {
			SJmoLdevStatusInfo ldevStatsu = SJctrParityGroupUtility.findList(pgLdevStatusInfos, ldevIdx);

			if (ldevStatsu.getLDEVStatus() != 1
					&& ldevStatsu.getLDEVStatus() != 2) {
				SJctrLogUty.info(getClass().getSimpleName(), "checkLDEVStatus", "getLDEVStatus() = " //$NON-NLS-1$ //$NON-NLS-2$
						+ ldevStatsu.getLDEVStatus());
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * Adds the LDEV's pool ID to the caller's set when it is a pool volume. Returns false whenever
	 * the set then holds more than one pool, so every later pool volume of the same group fails
	 * too.
	 */
	private boolean checkEnable(SJmoLdevDetail ldev, Set<Short> poolIdSet) {
		boolean ret = true;

		if (ldev.getbPoolVol()) {
			poolIdSet.add(ldev.getSPoolID());
			if (poolIdSet.size() > 1) {
				SJctrLogUty.info(getClass().getSimpleName(), "checkEnable", //$NON-NLS-1$
						"poolIdSet.size() = " + poolIdSet.size()); //$NON-NLS-1$
				ret = false;
			}
		}

		return ret;
	}

	/**
	 * Looks up the DP-volume relations of the given pool and returns false as soon as one has bit
	 * 0x10000000 set in its swap control flag.
	 */
	private boolean checkDPVol(List<SJmoHDPRelationByPool> hdpRelationByPools, Short Poolid) {
		boolean ret = true;

		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		poolIndex.setPoolId(Poolid);

		SJmoHDPRelationByPool hdpRelationByPool = SJctrParityGroupUtility.findList(hdpRelationByPools, poolIndex);
		List<SJmoHDPRelation> hdpRelations = hdpRelationByPool.getAlDPVOLInfo();

		for (SJmoHDPRelation hdpRelation : hdpRelations) {
			if ((hdpRelation.getLSwapControlFlg() & 0x10000000L) != 0) {
				SJctrLogUty.info(getClass().getSimpleName(), "checkEnable", //$NON-NLS-1$
						"getLSwapControlFlg() = " + hdpRelation.getLSwapControlFlg());
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * Runs the pool utility checks in sequence; any exception gives false. A list that is shorter
	 * afterwards also gives false, so a check that drops LDEVs counts as a failure. The caller's
	 * list is the one passed in.
	 */
	private boolean checkEnableCreatePool(List<SJmoLdevDetail> ldevDetailList, List<SJmoDCRInfo> dcrList,
			List<SJmoLdevGuardInfo> druList) {

		boolean ret = false;

		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		try {
			int listSize = ldevDetailList.size();

			poolUtil.checkLdevsize(ldevDetailList);
			poolUtil.checkLUPathNum(ldevDetailList);
			poolUtil.checkODMSetting(ldevDetailList);
			poolUtil.checkLdevGuardStatus(ldevDetailList, druList);
			poolUtil.checkDCR(ldevDetailList, dcrList);

			if (ldevDetailList.size() < listSize) {
				ret = false;

			} else {
				ret = true;
			}

		} catch (Exception e) {
			ret = false;
		}

		return ret;
	}

	@Override
	protected void updateFooter() {
		super.updateFooter();

		// A value of -1 from either input model means nothing has been chosen yet.
		int value = pgAutoCopyBackModel.getInputAutoCopyBackValue();
		int vmValue = virtModeModel.getInputVirtModeValue();
		boolean vmChecked = virtModeCheckBox.isSelectCheckBox();
		boolean autoCopybackChecked = autoCopybackCheckBox.isSelectCheckBox();

		boolean enabled = true;

		// Finish needs at least one checkbox ticked and a chosen value for every ticked one.
		// Example: virtualization ticked with value -1 and copy-back unticked disables Finish.
		if (!autoCopybackChecked && !vmChecked) {
			enabled = false;

		} else if (vmChecked && vmValue == -1) {
			enabled = false;

		} else if (autoCopybackChecked && value == -1) {
			enabled = false;
		}

		footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, enabled);
		footer.setDirtyAll();
	}

	/**
	 * Get selected PG index list
	 * 
	 * @return PG index list
	 */
	private List<SJmoPgDetail> getPGIndexListFromCache() {
		// The selection is stored under a literal cache key; each index is matched in pgDetails by
		// binary search, which requires that list to be sorted in the same order the index
		// comparison uses.
		List<SJmoPgIndex> pgIndexes = SJctrParityGroupUtility.getModifiableCache(this,
				"KEY_SELECT_PG_INDEX");
		List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		List<SJmoPgDetail> ret = new ArrayList<SJmoPgDetail>();

		ArrayList<SJctrErrorColumnData> errPGList = new ArrayList<SJctrErrorColumnData>();
		for (SJmoPgIndex index : pgIndexes) {
			int pgIndex = Collections.binarySearch(pgDetails, index);
			if (pgIndex >= 0) {
				ret.add(pgDetails.get(pgIndex));
			} else {
				// Indexes without a detail are reported through output_errorList, which throws, so
				// the return below is reached only when every index was found.
				SJctrError error = SJctrParityGroupUtility.createPgError(205155);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(index, error);

				errPGList.add(errColumn);
			}
		}

		if (!errPGList.isEmpty()) {
			output_errorList(errPGList);
		}

		List<SJmoRSGgetAllRsgs> allRsgsList = SJctrParityGroupUtility
				.getCache(this, SJmoGetRSGgetAllRsgs.class);
		// When RSG data is present, only its first entry is used to filter the list down to groups
		// available to the owner.
		if (allRsgsList.size() > 0) {
			ret = SJctrArrayGroupUtility.extractAvailablePgList(ret, allRsgsList.get(0), getOwner());
		}

		return ret;
	}

	@Override
	public boolean checkEndData() {

		int inputAutoCopyBackValue = pgAutoCopyBackModel.getInputAutoCopyBackValue();
		List<SJctrPGDetail> clonePgDtlList = null;
		// Edits go onto fresh SJctrPGDetail objects filled by setPGDetailEx, so the selectedPgs
		// entries keep the values read in checkConstructData.
		clonePgDtlList = new ArrayList<SJctrPGDetail>(selectedPgs.size());

		for (int i = 0; i < selectedPgs.size(); i++) {
			SJctrPGDetail pgDetail = selectedPgs.get(i);
			SJctrPGDetail wkPg = new SJctrPGDetail();
			wkPg.setPGDetailEx(pgDetail);
			clonePgDtlList.add(wkPg);
		}

		boolean vmChecked = virtModeCheckBox.isSelectCheckBox();
		if (vmChecked) {
			int vmValue = virtModeModel.getInputVirtModeValue();
			// Only the value 1 turns virtualization mode on; any other chosen value writes false.
			boolean bVMValue = (vmValue == 1);

			for (SJctrPGDetail selected : clonePgDtlList) {

				selected.setBVirtMode(bVMValue);
			}
		}

		boolean autoCopybackChecked = autoCopybackCheckBox.isSelectCheckBox();
		if (autoCopybackChecked) {
			for (SJctrPGDetail selected : clonePgDtlList) {

				selected.setCopybackMode(inputAutoCopyBackValue);
			}
		}

		// The edited copies are cached under SJctrEditCBMData.class. The apply parameters cached
		// under EDIT_PG_APPLYPARAM record which of the two settings the user ticked.
		SJctrEditCBMData confirmData = new SJctrEditCBMData();
		confirmData.setPgDetailList(clonePgDtlList);

		List<SJctrEditCBMData> confirmDataList = Arrays.asList(confirmData);
		putCache(SJctrEditCBMData.class, confirmDataList);

		SJctrEditPGApplyParam applyparam = new SJctrEditPGApplyParam();
		applyparam.setVirtMode(vmChecked);
		applyparam.setCopyBackMode(autoCopybackChecked);

		List<SJctrEditPGApplyParam> applyDataList = new ArrayList<SJctrEditPGApplyParam>();
		applyDataList.add(applyparam);

		this.putCache(SJctrEditCBMSubWizard.EDIT_PG_APPLYPARAM, applyDataList);

		return true;
	}

	/**
	 * Each model is registered under the key that links it to its screen item; virtModeModel and
	 * pgAutoCopyBackModel use the class constants.
	 */
	private void initDataModel() {
		virtModeCheckBox = new SJctrCheckBoxAreaDataModel();
		addDataObjectModel("COM_VIRTUALIZATION_CHECKBOX", virtModeCheckBox);

		this.virtModeModel = new SJctrEditPGsVirtModeModel();
		addDataObjectModel(KEY_VM_INF, virtModeModel);

		autoCopybackCheckBox = new SJctrCheckBoxAreaDataModel();
		addDataObjectModel("COM_AUTO_COPYBACK_CHECKBOX", autoCopybackCheckBox);

		this.pgAutoCopyBackModel = new SJctrCreatePGsAutoCopyBackModel();
		addDataObjectModel(KEY_CBM_INF, pgAutoCopyBackModel);

		this.footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);

	}

	private void initListener() {

		// Any selection event on the button registered as COM_ADD recalculates the Finish button
		// through updateFooter.
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel("COM_ADD", button);

		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				updateFooter();
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds a fetch request for each data kind this class later reads back from the cache in
		// its construct and finish checks.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createGetDirectWrapper(new SJmoGetPgDetail()));
		set.add(createGetDirectWrapper(new SJmoGetRSGgetAllRsgs()));

		set.add(createGetDirectWrapper(new SJmoGetPgScatteredInfo()));

		set.add(createGetDirectWrapper(new SJmoGetHDPRelationbyPool()));

		set.add(createGetDirectWrapper(new SJmoGetLdevDetail()));
		set.add(createGetDirectWrapper(new SJmoGetLdevStatusInfo()));
		set.add(createGetDirectWrapper(new SJmoGetPgLdevInfo()));
		set.add(createGetDirectWrapper(new SJmoGetPdevDetail()));
		set.add(createGetDirectWrapper(new SJmoGetVdevDetail()));
		set.add(createGetDirectWrapper(new SJmoGetLdevNicknameInfo()));
		set.add(createGetDirectWrapper(new SJmoGetPoolDetail()));

		set.add(createGetDirectWrapper(new SJmoGetDCRInfo()));
		set.add(createGetDirectWrapper(new SJmoGetLdevGuardInfo()));

		return set;
	}

	private SJctrGetDirectWrapper createGetDirectWrapper(SJmoGetKind_IF kind) {
		// No range and an empty filter list, so each request asks for the kind without
		// restriction.
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		return new SJctrGetDirectWrapper(direct);
	}

	/**
	 * Opens an error dialog bound to the parent's COM_TABLE model, then builds an exception from
	 * the first entry's function, module and error codes and attaches the dialog. It always
	 * throws, so callers must pass a non-empty list and never continue after the call.
	 */
	public void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {
		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
		SJctrUserController uc = getWizardWindow().getOwner();

		SJctrErrorDataController errDC;
		errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
		errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"),
				errColumnList);

		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
		SJcException exp = errorExp.createException();

		exp.setErrDisp(errDisp);
		throw exp;
	}

	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {

		// The pool check runs only when virtualization is ticked with a value other than 2 and at
		// least one group was mapped to a single pool; every other case goes straight to the
		// parent class.
		if (virtModeCheckBox.isSelectCheckBox() && virtModeModel
				.getInputVirtModeValue() != 2) {
			if (poolIdMap.size() > 0) {

				List<SJmoPoolDetail> poolDetailList = SJctrParityGroupUtility.getCache(this, SJmoGetPoolDetail.class);
				if (poolDetailList.isEmpty()) {
					SJctrLogUty.warn(getClass().getSimpleName(), "checkFinishData", //$NON-NLS-1$
							"SJmoGetPoolDetail is null"); //$NON-NLS-1$
					throw SJctrParityGroupUtility.createPgInternalException();

				}

				boolean flg = false;
				for (Map.Entry<SJmoPgDetail, Short> entry : poolIdMap.entrySet()) {

					SJmoPgDetail pgdetail = entry.getKey();
					// Groups already in virtualization mode are skipped, so only groups being
					// switched on are checked against their pool.
					if (pgdetail.getBVirtMode()) {
						continue;
					}

					Short poolId = entry.getValue();
					SJmoPoolIndex poolIndex = new SJmoPoolIndex();
					poolIndex.setPoolId(poolId);

					SJmoPoolDetail poolDtl = SJctrParityGroupUtility.findList(poolDetailList, poolIndex);
					long lPoolFmcActualPages = poolDtl.getLPoolFmcActualPages();
					long lPoolFmcActualUsedSubBlocks = poolDtl.getLPoolFmcActualUsedSubBlocks();
					long lPageSize = poolDtl.getPageSize();

					SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", //$NON-NLS-1$
							"lPoolFmcActualPages=" + lPoolFmcActualPages); //$NON-NLS-1$
					SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", //$NON-NLS-1$
							"lPoolFmcActualUsedSubBlocks=" + lPoolFmcActualUsedSubBlocks); //$NON-NLS-1$
					SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", "lPageSize=" + lPageSize); //$NON-NLS-1$ //$NON-NLS-2$

					double dRatio = 0;
					if (lPoolFmcActualPages > 0 && lPageSize > 0) {
						// Ratio is used sub-blocks over pages times page size times 2, as a
						// percentage. Example: 1800 used sub-blocks with 10 pages of size 100
						// gives 1800 / 2000 * 100 = 90, which triggers the warning. A zero page
						// count or page size leaves the ratio at 0.
						dRatio = (double) lPoolFmcActualUsedSubBlocks / ((double) lPoolFmcActualPages * lPageSize * 2.0)
								* 100;
						SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", "dRatio=" + dRatio); //$NON-NLS-1$ //$NON-NLS-2$
					}

					if (dRatio >= 90) {
						flg = true;
						break;
					}
				}

				if (flg) {
					final SJctrMessageEvent msg = msgEvent;
					final SJctrDataObjectModel<?> dstmodel = dstModel;
					// The original event and target model are captured so that choosing OK in the
					// dialog resumes the finish through finishEvent.
					SJctrItemSelectListener listner = new SJctrItemSelectListener() {
						@Override
						public void selectChanged(SJctrItemSelectEvent<?> event) {

							finishEvent(msg, dstmodel);
						}
					};

					SJctrRelatedDispDataObject related;
					related = SJctrParityGroupUtility.createOkCancelMsgDialog(205197, listner, this);
					addUpdateDisp(related);
					// Returns true right after queuing the dialog; the finish proceeds only if the
					// listener runs.
					return true;
				}

				return super.checkFinishData(msgEvent, dstModel);
			}

			return super.checkFinishData(msgEvent, dstModel);

		}

		return super.checkFinishData(msgEvent, dstModel);
	}

}
