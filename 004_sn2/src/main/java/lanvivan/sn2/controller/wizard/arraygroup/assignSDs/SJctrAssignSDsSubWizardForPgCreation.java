package lanvivan.sn2.controller.wizard.arraygroup.assignSDs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard of ACT_ASSIGN_SDS (assign spare drives while creating parity groups). Its pages are
 * absent from this program, so it has none.
 */
public class SJctrAssignSDsSubWizardForPgCreation extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ASSIGN_SDS");
	}
}
