/*
 * Describes the add quorum disks sub-wizard: one input page class, its confirmation class and the
 * task name. constructConfirmData finds the input page's data controller through the wizard owner,
 * takes the first SJctrAddQuorumDisksConfirmData from its cache and registers a
 * SJctrAddQuorumDisksAC carrying it for the confirmation page.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub-wizard of adding quorum disks: one page (SJctrAddQuorumDisksDC) and the confirmation; the
 * task sends the quorum disks chosen (SJctrAddQuorumDisksAC).
 */
public class SJctrAddQuorumDisksSubWizard extends SJctrSubWizard {

	/**
	 * The same class serves as the page list and as the key for finding the page's data controller
	 * in constructConfirmData.
	 */
	private static final Class<?> CLASS_ADD_QUORUM = SJctrAddQuorumDisksDC.class;

	private static final Class<?> CONFIRM_DC = SJctrAddQuorumDisksConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { CLASS_ADD_QUORUM };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_QUORUM_DISKS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrDataController dc = uc.getDataController(uc.getRelatedDispData(CLASS_ADD_QUORUM));
		// A missing data controller counts the same as missing confirm data.
		List<?> confirmDataList = (dc == null) ? null : dc.getProxy().getCache(SJctrAddQuorumDisksConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			// Only a warning is logged and no apply controller is added to the wizard.
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirmDataList not found");
			return;
		}
		SJctrAddQuorumDisksAC ac = new SJctrAddQuorumDisksAC();
		// Only the first confirm data object is applied.
		ac.setApplyData((SJctrAddQuorumDisksConfirmData) confirmDataList.get(0));
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
