/*
 * Describes the unmap LUNs sub-wizard to the wizard framework: one input page class, the confirm
 * page class and the task name guidance. It also supplies the step that builds what the confirm
 * page applies. constructConfirmData looks up the input page's controller and reads the LU path
 * keys that page cached. It has the page turn them into confirm data, puts the delete list into a
 * new apply controller, and registers that controller with the wizard under the confirm page's
 * related display data.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * Sub-wizard of unmap LUNs (ACT_UNMAPLUN): the unmap LUNs page (SJctrUnmapLUNsDC), then the confirm
 * page with the apply that deletes the LU paths.
 */
public class SJctrUnmapLUNsSubWizard extends SJctrSubWizard {

	/**
	 * Kept as one constant so that getConfirmClass and the lookup of the confirm page's display
	 * data always use the same class.
	 */
	private static final Class<?> CONFIRM_DC = SJctrUnmapLUNsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrUnmapLUNsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "UNMAP_LUN");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrUnmapLUNsDC dc = (SJctrUnmapLUNsDC) uc.getDataController(uc.getRelatedDispData(SJctrUnmapLUNsDC.class));
		List<SJctrPortLunTableKey> targetList = (List<SJctrPortLunTableKey>) dc.getCache(SJctrUnmapLUNsDC.KEY_CLASS_LUPATH_TABLEKEY);
		// With no cached paths, only a warning is logged and nothing is registered with the
		// wizard.
		if (targetList == null || targetList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "no LU path");
			return;
		}
		SJctrUnmapLUNsConfirmData confirmData = dc.createConfirmData(targetList);
		SJctrUnmapLUNsAC ac = new SJctrUnmapLUNsAC();
		ac.setApplyData(confirmData.getDelLuPathList());
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}
}
