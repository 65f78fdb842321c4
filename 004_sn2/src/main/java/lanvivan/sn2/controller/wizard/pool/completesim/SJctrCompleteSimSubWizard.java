package lanvivan.sn2.controller.wizard.pool.completesim;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard that completes the service messages (SIMs) of the pools (ACT_COMPLETESIM). Its pages and apply controller are
 * absent from this program: the action definition names it and no window opens it.
 */
public class SJctrCompleteSimSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "COMPLETE_SIM");
	}
}
