/*
 * Defines the local replication create pairs wizard, whose steps are the pair configuration, P-VOL
 * selection and S-VOL selection screens, followed by a separate confirm screen. When the last step
 * is done, constructConfirmData builds the confirm data from the S-VOL selection screen and loads
 * it into a new apply controller. It then hands that controller to the wizard together with the
 * confirm screen. makeCreatePairsWizard opens the wizard from another data controller and can pass
 * pairs chosen there.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols.SJctrSelectPrimaryVolsDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションのペア作成ウィザード（ペアの設定、一次ボリューム選択、二次ボリューム選択、確認）
 */
public class SJctrCreatePairsSubWizard extends SJctrSubWizard {

	/** このWizardのタイトル */
	public static final String TITLE = "CREATE_PAIRS";

	private static final Class<?> CLASS_PAIRCONFIG = SJctrSelectPairConfigDC.class;
	private static final Class<?> CLASS_SELECTPVOL = SJctrSelectPrimaryVolsDC.class;
	private static final Class<?> CLASS_SELECTSVOL = SJctrSelectSecondaryVolsDC.class;
	/** 確認画面（getClassListには含めない） */
	private static final Class<?> CONFIRM_DC = SJctrCreatePairsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
			CLASS_PAIRCONFIG,
			CLASS_SELECTPVOL,
			CLASS_SELECTSVOL,
		};
		return clsList;
	}

	/**
	 * Builds the confirm data on the S-VOL selection screen (the last step) and the apply.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The S-VOL selection screen's data controller is found through the owner's related
		// display data for that screen's class, so that screen must already have been shown in
		// this wizard.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CLASS_SELECTSVOL);
		SJctrSelectSecondaryVolsDC dc = (SJctrSelectSecondaryVolsDC) uc.getDataController(related);
		SJctrCreatePairConfirmData confirmData = dc.createConfirmData();
		// setApplyData must run before the apply controller is handed to the wizard, because it
		// fixes the pairs that are sent and the order they are sent in.
		SJctrCreatePairsAC ac = new SJctrCreatePairsAC();
		ac.setApplyData(confirmData);
		SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, confirmRelated);
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * Opens the wizard.
	 * @param dc Data controller it is opened from
	 * @param selectedPairList Pairs chosen (their P-VOLs get more pairs of the same copy type),
	 *            null for none
	 */
	public static void makeCreatePairsWizard(SJctrDataController dc, List<SJmoLocalReplicationPairVolInfo> selectedPairList) {
		// When no pairs are chosen, param stays null and the wizard opens with no preset;
		// otherwise the chosen pairs go under KEY_SELECTED_SVOL.
		Map<String, List<?>> param = null;
		if (selectedPairList != null) {
			param = new HashMap<String, List<?>>();
			param.put("KEY_SELECTED_SVOL", selectedPairList);
		}
		SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrCreatePairsSubWizard.class, param);
		dc.addUpdateDisp(wizardRelated);
	}
}
