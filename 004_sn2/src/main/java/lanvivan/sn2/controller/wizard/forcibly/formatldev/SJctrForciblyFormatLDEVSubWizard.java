package lanvivan.sn2.controller.wizard.forcibly.formatldev;

import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;

/**
 * Format LDEVs run forcibly: the same pages, confirm page and apply controller as Format LDEVs,
 * the format being sent without the safety checks.
 */
public class SJctrForciblyFormatLDEVSubWizard extends SJctrFormatLDEVSubWizard {
}
