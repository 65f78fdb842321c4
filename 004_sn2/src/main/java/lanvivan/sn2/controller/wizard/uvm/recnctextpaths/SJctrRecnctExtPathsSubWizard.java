package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsAC;

/**
 * Sub wizard of the reconnect external paths wizard: only the confirm page, with the paths chosen
 * in the external paths window, which are checked and reconnected.
 */
public class SJctrRecnctExtPathsSubWizard extends SJctrDiscnctExtPathsSubWizard {

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRecnctExtPathsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RECONNECT_EXT_PATHS");
	}

	@Override
	protected SJctrMainteExtPathsAC createApplyController() {
		return new SJctrMainteExtPathsAC(false);
	}
}
