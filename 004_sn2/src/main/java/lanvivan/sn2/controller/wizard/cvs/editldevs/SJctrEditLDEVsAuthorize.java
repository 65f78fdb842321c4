package lanvivan.sn2.controller.wizard.cvs.editldevs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Authorization of the Edit LDEVs wizard; the threshold of virtual volumes may be edited by a user
 * who may run the wizard.
 */
public class SJctrEditLDEVsAuthorize extends SJctrDefaultAuthorize {

	public boolean chkThresholdAuthrize() {
		return chkPP() && chkRole() && chkResource();
	}
}
