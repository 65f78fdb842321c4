package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard of ACT_DELETE_CLPR. Its pages are absent from this program, so it has none.
 */
public class SJctrDeleteClprSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "DELETE_CLPR");
	}
}
