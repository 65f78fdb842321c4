package lanvivan.sn2.controller.wizard.cvs.editldevs;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Footer of the Edit LDEVs page.
 */
public class SJctrEditLDEVsFooterModel extends SJctrFooterDataModel {
}
