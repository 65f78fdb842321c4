package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Footer of the Shred LDEVs page.
 */
public class SJctrShredLDEVFooterModel extends SJctrFooterDataModel {
}
