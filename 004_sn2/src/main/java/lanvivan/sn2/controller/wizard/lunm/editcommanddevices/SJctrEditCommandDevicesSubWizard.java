/*
 * Defines the edit command devices sub-wizard: one input page, then the confirm page.
 * constructConfirmData turns the cached LDEV list into an apply controller and attaches it to the
 * wizard.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Sub-wizard of edit command devices (ACT_EDITCOMDEV): the edit command devices page
 * (SJctrEditCommandDevicesDC), then the confirm page with the apply that changes the LDEVs.
 */
public class SJctrEditCommandDevicesSubWizard extends SJctrSubWizard {

	/**
	 * Held in one field so that getConfirmClass and the related display data lookup in
	 * constructConfirmData name the same page.
	 */
	private static final Class<?> CONFIRM_DC = SJctrEditCommandDevicesConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditCommandDevicesDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_CMDDEV");
	}

	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// The cast is unchecked, so the cache under this key must hold LDEV details. A missing or
		// empty list logs a warning and adds no confirm data, so nothing is applied.
		List<? extends SJmoLdevDetail> ldevList = (List<? extends SJmoLdevDetail>) wizard.getCache(SJctrEditCommandDeviceLdevDetail.class);
		if (ldevList == null || ldevList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "no LDEV");
			return;
		}
		SJctrEditCommandDevicesAC ac = new SJctrEditCommandDevicesAC();
		ac.setApplyData(ldevList);
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
