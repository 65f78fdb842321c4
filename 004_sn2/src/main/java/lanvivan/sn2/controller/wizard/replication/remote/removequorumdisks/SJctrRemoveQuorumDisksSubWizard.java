package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub-wizard of removing quorum disks: the confirmation only (the quorum disks selected in the
 * list); the task sends them (SJctrRemoveQuorumDisksAC).
 */
public class SJctrRemoveQuorumDisksSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrRemoveQuorumDisksConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "REMOVE_QUORUM_DISKS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrDataController dc = uc.getDataController(related);
		List<?> confirmDataList = (dc == null) ? null : dc.getProxy().getCache(SJctrRemoveQuorumDisksConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirmDataList not found");
			return;
		}
		SJctrRemoveQuorumDisksAC ac = new SJctrRemoveQuorumDisksAC();
		ac.setApplyData((SJctrRemoveQuorumDisksConfirmData) confirmDataList.get(0));
		wizard.addConfirmData(ac, related);
	}
}
