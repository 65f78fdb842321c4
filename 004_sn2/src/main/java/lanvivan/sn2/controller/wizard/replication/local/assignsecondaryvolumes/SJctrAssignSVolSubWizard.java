/*
 * Opens and finishes the wizard that assigns secondary volumes to TI pairs. Three static entry
 * points take a table selection of P-Vols, P-Vol MUs or snapshot groups and store it in a
 * parameter map under a key for that kind of selection. They then ask the requesting data
 * controller to create this wizard and add it to the display update. After input,
 * constructConfirmData takes the confirm data built by the wizard's SJctrAssignSVolDC page, loads
 * its three collections into an SJctrAssignSVolAC and attaches it to the confirm screen's related
 * data.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAssignSVolSubWizard
        extends SJctrSubWizard {
	public static final String TITLE = "ASSIGN_SVOLS";

    /**
     * The only input page of the wizard; it is also the key used to find that page's data
     * controller in constructConfirmData.
     */
    private static final Class<?> CLASS_ASSIGN_SVOL = SJctrAssignSVolDC.class;
    /**
     * Confirm screen controller class, returned by getConfirmClass and used to find the confirm
     * screen's related display data.
     */
    private static final Class<?> CONFIRM_DC = SJctrAssignSVolConfirmDC.class;
	public static final String KEY_ASSIGN_SVOL_CONFIRMDATA = "ASSIGN_SVOL_CONFIRMDATA";

    /**
     * Error codes reported through SJctrCreateTIPairUtility.createError or SJctrError by the TI
     * pair get executers in this package.
     */
    public static final int EC_LOGICALERR_CHK1 = 107001;
    public static final int EC_LOGICALERR_CHK2 = 107002;
    public static final int EC_OVER_SELECT_PVOL_NUM = 205089;
    public static final int EC_OVER_SELECT_SSGRP_NUM = 205090;
    public static final int EC_SELECT_LDEV_NOT_TIPVIL = 205091;
    public static final int EC_NO_ASSIGNSVOL_PAIR = 206165;
    public static final int EC_SELECT_PVOL_NO_ASSIGNSVOL_PAIR = 206166;
    public static final int EC_SELECT_PVOLMU_CANNOT_ASSIGNSVOL = 206167;
    public static final int EC_NO_SVOL = 206168;                 // 選択したペアにSVolがない
    public static final int EC_NO_ASSIGNEDSVOL = 205092;
    public static final int EC_GET_PAIRINFO_FAILED = 207007;
    // 選択したPVol/SSGroupのペア数が上限を超えた場合のエラー
    public static final int EC_OVER_PAIRNUM_SELECT_PVOL = 205159;
    public static final int EC_OVER_PAIRNUM_SELECT_SSGRP = 205160;

	@Override
	public Class<?>[] getClassList() {
		// A one-element array, so the wizard has a single input page before confirmation.
		Class<?>[] clsList = {CLASS_ASSIGN_SVOL};
		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
		// get AssignSVolDataController
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CLASS_ASSIGN_SVOL);
        // The cast holds only if the related data for CLASS_ASSIGN_SVOL resolves to an
        // SJctrAssignSVolDC.
        SJctrAssignSVolDC dc = (SJctrAssignSVolDC)uc.getDataController(related);

        SJctrCreateTIPairConfirmData confirmData = dc.createConfirmData();
        List<SJctrCreateTIPairInfo> createPairList = confirmData.getCreatePairList();
        List<SJmoPortLunDetail> unMapSVolList = confirmData.getUnMapSVolList();
        Set<Integer> replaceInfo = confirmData.getReplaceSVolSet();

        SJctrAssignSVolAC ac = new SJctrAssignSVolAC();
        // Pairs to create, unmapped S-Vol LU paths and the replace set are handed to the action
        // object in one call.
        ac.setApplyList(createPairList, unMapSVolList, replaceInfo);

        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
		// Pairing the action with the confirm DC's related data lets the confirm screen find it.
		wizard.addConfirmData(ac, confirmRelated);

	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ASSIGN_SVOLS");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * TableのTIPVol/S-VolTab上で選択されたPVolに対してSVol割り当てWizardを作成する.
	 * @param dc                要求元DataController
	 * @param pVolList          選択されたPVolIndex(SJmoLdevIndex)List
	 */
	public static void makeAssignSVolWizardAtTIPVol(SJctrDataController dc,
			List<SJmoLdevIndex> pVolList) {

		// Each entry point puts exactly one list into the map, and its key tells the wizard which
		// kind of selection it received.
		Map<String, List<?>> param = new HashMap <String, List<?>>();
		param.put("KEY_SELECTED_PVOL", pVolList);

		makeWizard(dc, param);
	}

	/**
     * TableのP-Volマルチタブ上で選択されたPVolMuに対してSVol割り当てWizardを作成する.
     * @param dc                要求元DataController
     * @param tiPVolMuList      選択されたPVolMuIndex(SJmoTiPvolMu)List
     */
    public static void makeAssignSVolWizardAtPVolMu(SJctrDataController dc,
            List<SJmoTiPvolMu> tiPVolMuList) {

        Map<String, List<?>> param = new HashMap <String, List<?>>();
        param.put("KEY_SELECTED_PVOL_MU", tiPVolMuList);

        makeWizard(dc, param);
    }

    /**
     * Creates the S-Vol assignment wizard for snapshot groups selected in a table, passed under
     * KEY_SELECTED_SSGRP.
     */
    public static void makeAssignSVolWizardAtSSGrp(SJctrDataController dc,
            List<SJmoSnapshotSetIndex> ssGrpList) {

        Map<String, List<?>> param = new HashMap <String, List<?>>();
        param.put("KEY_SELECTED_SSGRP", ssGrpList);

        makeWizard(dc, param);

    }

    /**
     * Shared by all three entry points: creates the wizard for this class from the parameter map
     * and registers the returned related data with the controller's display update.
     */
    private static void makeWizard(SJctrDataController dc,
            Map<String, List<?>> param) {

        SJctrRelatedDispDataObject wizardRelated =
            dc.createWizard(SJctrAssignSVolSubWizard.class, param);

        dc.addUpdateDisp(wizardRelated);

    }


}
