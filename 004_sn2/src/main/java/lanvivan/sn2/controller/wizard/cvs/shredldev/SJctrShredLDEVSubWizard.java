package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Shred LDEVs (ACT_SHREDLDEV): the Shred LDEVs page. Its confirm page and apply controller are
 * not in this program, so confirming queues nothing.
 */
public class SJctrShredLDEVSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrShredLDEVDC.class };
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "SHRED_LDEV");
	}
}
