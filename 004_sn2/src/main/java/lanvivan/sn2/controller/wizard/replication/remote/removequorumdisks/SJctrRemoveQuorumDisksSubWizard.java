/*
 * Defines the remove quorum disks sub-wizard, which has no input pages and only the
 * SJctrRemoveQuorumDisksConfirmDC page. constructConfirmData reads the selected quorum disks from
 * the wizard's proxy cache and wraps a copy in confirm data for SJctrRemoveQuorumDisksAC. It then
 * registers that with the wizard, together with the owner's display data for the confirmation
 * class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Sub-wizard of removing quorum disks: the confirmation only (the quorum disks selected in the
 * list); the task sends them (SJctrRemoveQuorumDisksAC).
 */
public class SJctrRemoveQuorumDisksSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrRemoveQuorumDisksConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		// An empty array means the wizard goes straight to confirmation.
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

	/** The task sends the quorum disks selected in the list (the confirmation shows the same). */
	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		List<?> selected = wizard.getProxy().getCache(SJctrHaDataMacro.KEY_SELECTED_QUORUM_DISKS);
		// Unlike the confirmation's start check, a missing selection only logs a warning and adds
		// no confirm data; it throws nothing.
		if (selected == null || selected.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "No quorum disk is selected.");
			return;
		}
		SJctrRemoveQuorumDisksConfirmData confirmData = new SJctrRemoveQuorumDisksConfirmData();
		// A copy, so the task's data does not share the cached list.
		confirmData.setQuorumInfo(new ArrayList<SJmoQuorumDiskInfo>((List<SJmoQuorumDiskInfo>) selected));
		SJctrRemoveQuorumDisksAC ac = new SJctrRemoveQuorumDisksAC();
		ac.setApplyData(confirmData);
		// The display data is looked up by the confirmation class, the same class getConfirmClass
		// returns.
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
