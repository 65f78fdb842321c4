package lanvivan.sn2.controller.wizard.vpm.createclpr;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard of ACT_CREATE_CLPR. Its pages are absent from this program, so it has none.
 */
public class SJctrCreateClprSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_CLPR");
	}
}
