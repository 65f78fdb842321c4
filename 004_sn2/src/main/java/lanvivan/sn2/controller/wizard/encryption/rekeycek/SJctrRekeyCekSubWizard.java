package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Rekey CEK. This program holds neither a page, a confirm page nor a request of this
 * operation, only its name and menu row; the wizard has nothing to show or apply (README).
 */
public class SJctrRekeyCekSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RE_KEY_CEK");
	}
}
