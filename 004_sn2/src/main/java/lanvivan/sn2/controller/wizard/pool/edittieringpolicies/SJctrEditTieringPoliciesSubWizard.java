/*
 * Defines the edit-tiering-policies wizard as a single data page followed by a confirm page. At
 * confirm time it finds the live edit-page controller and asks it for confirm data. It passes the
 * edited policy list to a new apply controller and registers that controller with the confirm
 * display.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrEditTieringPoliciesSubWizard extends SJctrSubWizard {

	public static final String TITLE = "EDIT_TIERING_POLICIES";
	public static final String KEY_EDIT_TIERPOLICYS_CONFIRMDATA = "EDIT_TIERPOLICYS_CONFIRMDATA";
	/************** Dispclass  ************/
	private static final Class<?> EDITTIERINGPOLICIES_DC =
			SJctrEditTieringPoliciesDC.class;
	private static final Class<?> CONFIRM_DC =
			SJctrEditTieringPoliciesConfirmDC.class;

	/**
	 * Empty class used only as the key under which the table model receives the volume-count map.
	 */
	public static class SJctrGetVVolNumMap {};

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// DataController from wizard
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(EDITTIERINGPOLICIES_DC);
		SJctrEditTieringPoliciesDC dc = (SJctrEditTieringPoliciesDC) uc.getDataController(related);
		SJctrEditTieringPoliciesConfirmData confirmData = dc.createConfirmData();

		// AC
		SJctrEditTieringPoliciesAC ac = new SJctrEditTieringPoliciesAC();
		// The apply controller gets the same list the confirm data holds, so only policies with
		// recorded changes are sent.
		ac.setApplyList(confirmData.getTierPolicyInfo());

		/** Related display for confirm data. **/
		SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, confirmRelated);

	}

	/**
	 * <p>
	 * Get wizard black-box flow.
	 * </p>
	 *
	 * @return this wizard flow
	 */
	@Override
	public Class<?>[] getClassList() {
		// The flow has just this one page before the confirm class.
		Class<?>[] clsList = { EDITTIERINGPOLICIES_DC };
		return clsList;
	}
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
