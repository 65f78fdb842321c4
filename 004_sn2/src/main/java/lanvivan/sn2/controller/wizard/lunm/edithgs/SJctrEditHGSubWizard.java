/*
 * Defines the edit host groups step for the wizard framework: one input page class, its confirm
 * page class and the task name guidance. In constructConfirmData, it takes the selected host group
 * keys and the apply parameter from the input page's cache and has that page build the confirm
 * data. It then registers one apply controller with the confirm page. The input page must have
 * filled both caches first; otherwise the step logs a warning and registers nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

/**
 * Sub-wizard of edit host groups (ACT_EDITHG): the edit host groups page (SJctrEditHGDC), then the
 * confirm page with the apply that changes the host groups.
 */
public class SJctrEditHGSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrEditHGConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditHGDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_HG");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrEditHGDC dc = (SJctrEditHGDC) uc.getDataController(uc.getRelatedDispData(SJctrEditHGDC.class));
		// This is an unchecked cast, since the cache returns List<?>; the element type depends on
		// what SJctrEditHGDC stored under this key.
		List<SJctrPortHostGroupTableKey> targetList = (List<SJctrPortHostGroupTableKey>) dc.getCache(SJctrEditHGDC.KEY_CLASS_PORTHGINDEX);
		List<?> paramList = dc.getCache(SJctrEditHGDC.KEY_CLASS_APPLY_PARAM);
		if (targetList == null || targetList.isEmpty() || paramList == null || paramList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "no host group");
			return;
		}
		// Only the first parameter is used; any further entries are ignored.
		SJctrEditHGApplyParam applyParam = (SJctrEditHGApplyParam) paramList.get(0);
		dc.createConfirmData(targetList, applyParam);
		// This relies on createConfirmData having cached the confirm data; get(0) on an empty list
		// throws.
		SJctrEditHGConfirmData confirmData = (SJctrEditHGConfirmData) dc.getCache(SJctrEditHGDC.KEY_CLASS_CONFIRM_DATA).get(0);
		SJctrEditHGAC ac = new SJctrEditHGAC();
		// It passes the keys held in the confirm data rather than targetList, so the apply
		// controller gets whatever createConfirmData put there.
		ac.setApplyData(confirmData.getPortHGTableKey(), applyParam);
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
