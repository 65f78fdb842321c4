package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard of ACT_EDIT_CLPR. Its pages are absent from this program, so it has none.
 */
public class SJctrEditClprSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_CLPR");
	}
}
