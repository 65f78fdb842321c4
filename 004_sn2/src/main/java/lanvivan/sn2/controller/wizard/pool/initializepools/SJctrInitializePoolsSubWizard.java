package lanvivan.sn2.controller.wizard.pool.initializepools;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard that initializes the pools (ACT_INITIALIZEPOOLS). Its pages and apply controller are
 * absent from this program: the action definition names it and no window opens it.
 */
public class SJctrInitializePoolsSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "INITIALIZE_PL");
	}
}
