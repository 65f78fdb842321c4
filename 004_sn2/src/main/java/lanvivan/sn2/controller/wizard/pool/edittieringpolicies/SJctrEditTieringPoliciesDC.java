/*
 * Drives the wizard page that lists pool tiering policies in a table and collects threshold edits.
 * getModelDirect requests the policy, pool-detail and pool-relation data. checkConstructData reads
 * them from the cache and keeps sorted clone() results of the policies. makeDataModel counts, for
 * each policy id, the relation entries of HDT pools that refer to it. The change button opens the
 * change dialog after license, authority and selection checks. When that dialog exits with
 * different thresholds, the new values are written onto the selected row and recorded in the edit
 * list, which enables Finish. createConfirmData publishes the edit list and counts through the
 * cache.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies.SJctrChangeTieringPoliciesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;

public class SJctrEditTieringPoliciesDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17831761;
	/** Define TableModel KEY */
	private static final String KEY_TIER_POLICY_TABLE = "COM_TABLE";
	/** Button Key */
	private static final String KEY_CHANGE_BTN = "COM_CHANGE_BTN";

	/** Extend field */
	private List<SJmoPoolTieringPolicy> tieringPolicyList = null;
	/**
	 * Holds the same objects as tieringPolicyList that received a real change. It is kept sorted
	 * so binarySearch works on it. makeDataModel clears it.
	 */
	private List<SJmoPoolTieringPolicy> edittTeringPolicyList = null;
	private List<SJmoPoolDetail> poolDtlList = null;
	private List<SJmoHDPRelationByPool> hdpRelationByPoolList = null;
	/**
	 * Maps policy id to a count of HDT-pool relation entries. Every loaded policy starts at 0.
	 */
	private Map<Short, Integer> vvolNumMap = null;
	private SJctrTieringPoliciesTableModel tierPoliciesTable = null;

	public SJctrEditTieringPoliciesDC() {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_TIERING_POLICIES");
	}

	private void initDataModel() {
		// tableModel
		tierPoliciesTable = new SJctrTieringPoliciesTableModel();
		addDataObjectModel(KEY_TIER_POLICY_TABLE, tierPoliciesTable);

		// change Button
		SJctrButtonDataModel changeBtn = new SJctrButtonDataModel();
		changeBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				changeAction();
			}
		});
		addDataObjectModel(KEY_CHANGE_BTN, changeBtn);

		// footer
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
	}

	/**
	 * <p>
	 * Check construct data.
	 * </p>
	 *
	 * @return true : data modelable, false data not modelable.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {

		// Each cache entry is keyed by the get-kind class that getModelDirect registered.
		poolDtlList = (List<SJmoPoolDetail>) getCache(SJmoGetPoolDetail.class);
		if (poolDtlList == null) {
			// error
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
					"poolDtlList null");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		hdpRelationByPoolList = (List<SJmoHDPRelationByPool>) getCache(SJmoGetHDPRelationbyPool.class);
		if (hdpRelationByPoolList == null) {
			// error
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
					"hdpRelationList null");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		List<SJmoPoolTieringPolicy> modelTieringPolicyList = (List<SJmoPoolTieringPolicy>) getCache(SJmoGetPoolTieringPolicy.class);
		if (modelTieringPolicyList == null || modelTieringPolicyList.isEmpty()) {
			// error
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
					"tieringPolicyList null or Empty");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		// initialize
		tieringPolicyList = new ArrayList<SJmoPoolTieringPolicy>(modelTieringPolicyList.size());
		for (SJmoPoolTieringPolicy modelTieringPolicy : modelTieringPolicyList) {
			try {
				SJmoPoolTieringPolicy cloneData = (SJmoPoolTieringPolicy) modelTieringPolicy.clone();
				tieringPolicyList.add(cloneData);
			} catch (CloneNotSupportedException e) {
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		// The natural ordering set here becomes the table's row order.
		Collections.sort(tieringPolicyList);
		return true;
	}

	/**
	 * <p>
	 * Make datamodel.
	 * </p>
	 */
	@Override
	public void makeDataModel() {

		// Rebuilding the model starts with an empty edit list, so Finish is disabled until a new
		// change is made.
		this.edittTeringPolicyList = new ArrayList<SJmoPoolTieringPolicy>(tieringPolicyList.size());
		this.vvolNumMap = new HashMap<Short, Integer>(tieringPolicyList.size());
		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
		for (SJmoPoolTieringPolicy tieringPolicy : tieringPolicyList) {
			short policyId = tieringPolicy.getPolicyId();
			// Seeding with 0 lets policies with no volumes show a count. It also lets an unknown
			// tier level be detected as a null lookup.
			vvolNumMap.put(policyId, 0);
		}

		for (SJmoPoolDetail poolDtl : poolDtlList) {
			if (!poolUtility.isPoolTypeHDT(poolDtl)) {
				continue;
			}
			// Relies on hdpRelationByPoolList being sorted consistently with how its elements
			// compare to a pool detail. A negative result means there is no relation entry for
			// this pool.
			int search = Collections.binarySearch(hdpRelationByPoolList, poolDtl);
			if (search < 0) {
				// Error
				SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel",
						"POOL ID = " + poolDtl.toString());
				SJctrPoolUtility.SJctrErrorDialog(
						107007);
			}
			SJmoHDPRelationByPool hddbypool = hdpRelationByPoolList.get(search);
			List<SJmoHDPRelation> hdpRelationPoolList = hddbypool.getAlDPVOLInfo();
			for (SJmoHDPRelation hdpRelation : hdpRelationPoolList) {
				// The relation's tier level is used as the policy id. For example, three relations
				// with level 2 leave vvolNumMap[2] at 3.
				short tierPolicyId = hdpRelation.getSTierLevel();
				Integer vVolNum = vvolNumMap.get(tierPolicyId);
				if (vVolNum == null) {
					// could not find policy id for each ldev.
					SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel",
							"LDEVID = " + hdpRelation.toString() + ", policyID is = " + vVolNum);
					SJctrPoolUtility.SJctrErrorDialog(
							107007);
				}
				vVolNum++;
				vvolNumMap.put(tierPolicyId, vVolNum);
			}
		}
		// setBasicData takes a list, so the map is wrapped in a one-element list. The marker class
		// SJctrGetVVolNumMap is the key.
		List<Object> vvolNumList = new ArrayList<Object>();
		vvolNumList.add(vvolNumMap);

		tierPoliciesTable.setTableKeyList(tieringPolicyList);
		tierPoliciesTable.setBasicData(SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap.class, vvolNumList);
		// update
		super.makeDataModel();

	}

	@Override
	protected void updateFooter() {
		super.updateFooter();
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		// Finish is enabled only when at least one policy holds a recorded change.
		if (edittTeringPolicyList == null || edittTeringPolicyList.isEmpty()) {
			// 0 select
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
		} else {
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
		}
	}

	private void changeAction() {
		/** License Check **/
		SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
		SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();
		// Both program products must pass checkPP. If either fails, the not-installed error dialog
		// is shown.
		if (!ppcontainer.checkPP(SJctrLicenseContainer.PPID_DP) ||
				!ppcontainer.checkPP(SJctrLicenseContainer.PPID_HDTPM)) {
			// error
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_PP_NOTINSTALL);

		}

		SJcRoleResourceContainer roleRscContainer = getOwner().getAuthorizeContainer().getRoleResourceContainer();
		if (!roleRscContainer.checkAuthority(123)) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_PP_NOTINSTALL);

		}

		List<?> selRoWList = tierPoliciesTable.getSelectedRowData();
		// Exactly one row must be selected, because only the first row is passed on and edited.
		if (selRoWList.size() != 1) {
			SJctrPoolUtility.SJctrErrorDialog(
					107008);
		}
		SJmoPoolTieringPolicyIndex policyInfo = (SJmoPoolTieringPolicyIndex) selRoWList.get(0);
		// System-defined policies are refused for editing.
		if (SJctrPoolUtility.isSystemDefinedPolicy(policyInfo)) {
			SJctrPoolUtility.SJctrErrorDialog(
					SJctrPoolUtility.ERR_EDIT_SYSTEMDEF_POLICY);
		}
		/**
		 * create parameter data
		 */
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The dialog receives the selection under this key. It returns the changed values under
		// "DD84_CHG_POLICYDATA", which exitChangePolicyAction reads.
		map.put("DD84_POLICYDATA", selRoWList);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrChangeTieringPoliciesDC.class, map);
		addUpdateDisp(relatedObj);
	}

	private void initListener() {

		// Only a Map payload on the dialog's EXIT message is handled. Any other payload is
		// ignored.
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map) {
					@SuppressWarnings({ "unchecked" })
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					exitChangePolicyAction(map);
				}
			}
		});

	}

	/**
	 * <p>
	 * Exit change policy dialog action
	 * </p>
	 *
	 * @param carryMap
	 *            data carry map
	 */
	@SuppressWarnings("unchecked")
	private void exitChangePolicyAction(Map<String, List<?>> carryMap) {
		List<SJmoPoolTieringPolicy> getList = (List<SJmoPoolTieringPolicy>) carryMap
				.get("DD84_CHG_POLICYDATA");
		if (getList == null || getList.isEmpty()) {
			// error
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		// Only the first returned policy is used, matching the single-row selection rule.
		SJmoPoolTieringPolicy chgPolicyInfo = getList.get(0);
		// chg Data table Model
		List<Object> rowData = tierPoliciesTable.getSelectedRowData();
		if (!rowData.isEmpty()) {
			SJmoPoolTieringPolicy policyInfo = (SJmoPoolTieringPolicy) rowData.get(0);
			// If no threshold differs, nothing is recorded, and the refresh, rollback and footer
			// update are skipped.
			if (!checkChangePolicyData(policyInfo, chgPolicyInfo)) {
				return;
			}
			// check in edit map
			int search_EditData = Collections.binarySearch(edittTeringPolicyList, policyInfo);
			if (search_EditData < 0) {
				edittTeringPolicyList.add(policyInfo);
				Collections.sort(edittTeringPolicyList);
			}
			// The new values go onto the selected object itself. The table, tieringPolicyList and
			// the edit list all share that object, so each of them sees the change.
			policyInfo.setST1Max(chgPolicyInfo.getST1Max());
			policyInfo.setST1Min(chgPolicyInfo.getST1Min());
			policyInfo.setST3Max(chgPolicyInfo.getST3Max());
			policyInfo.setST3Min(chgPolicyInfo.getST3Min());
			tierPoliciesTable.doRefresh();
			// The table is refreshed first and the previous selection restored afterwards, so the
			// edited row stays selected.
			tierPoliciesTable.addRowSelectionList(rowData);
			getWizardWindow().rollback();
			// Recomputed after the edit list changes, so Finish reflects the new state.
			updateFooter();
		}
	}

	/**
	 * check ChangePolicyData
	 *
	 * @param befPolicy
	 * @param aftPolicy
	 * @return if policy data are different, return true. other wise return
	 *         false
	 */
	public boolean checkChangePolicyData(SJmoPoolTieringPolicy befPolicy, SJmoPoolTieringPolicy aftPolicy) {
		// Returns true as soon as one of the four thresholds differs. Either argument being null
		// gives false. For example, T1Max 80 vs 80 with T1Min 10 vs 20 gives true.
		boolean ret = false;
		if (befPolicy != null && aftPolicy != null) {
			if (befPolicy.getST1Max() != aftPolicy.getST1Max()) {
				ret = true;
			} else if (befPolicy.getST1Min() != aftPolicy.getST1Min()) {
				ret = true;
			} else if (befPolicy.getST3Max() != aftPolicy.getST3Max()) {
				ret = true;
			} else if (befPolicy.getST3Min() != aftPolicy.getST3Min()) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * <p>
	 * Create confirm data object.
	 * </p>
	 *
	 * @return create confirm data object.
	 */

	public SJctrEditTieringPoliciesConfirmData createConfirmData() {

		SJctrEditTieringPoliciesConfirmData confirmData =
				new SJctrEditTieringPoliciesConfirmData();
		// Stores references to the live edit list and count map; setTierPolicyInfo and
		// setVVolNumData only assign them.
		confirmData.setTierPolicyInfo(edittTeringPolicyList);
		List<Map<Short, Integer>> vvolNumList = new ArrayList<Map<Short, Integer>>();
		vvolNumList.add(vvolNumMap);
		confirmData.setVVolNumData(vvolNumList);
		List<SJctrEditTieringPoliciesConfirmData> list
				= new ArrayList<SJctrEditTieringPoliciesConfirmData>(1);
		list.add(confirmData);
		 // Also published in the cache as a one-element list under the sub-wizard key, so other
		 // controllers can read it.
		 putCache(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA, list);
		return confirmData;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds three requests to the parent's set, each with no range and an empty filter list.
		// They fill the caches that checkConstructData reads.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetPoolTieringPolicy();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetPoolDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetHDPRelationbyPool();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		return set;
	}

}
