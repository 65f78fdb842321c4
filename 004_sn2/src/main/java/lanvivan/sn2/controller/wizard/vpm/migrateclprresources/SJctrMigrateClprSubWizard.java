package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Sub-wizard of ACT_MIGRATE_CLPR. Its pages are absent from this program, so it has none.
 */
public class SJctrMigrateClprSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "MIGRATE_CLPR");
	}
}
