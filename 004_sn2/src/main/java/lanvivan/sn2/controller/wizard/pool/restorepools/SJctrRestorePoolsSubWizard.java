package lanvivan.sn2.controller.wizard.pool.restorepools;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard that restores blocked pools (ACT_RESTOREPOOLS). Its pages and apply controller are
 * absent from this program: the action definition names it and no window opens it.
 */
public class SJctrRestorePoolsSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RESTORE_PL");
	}
}
