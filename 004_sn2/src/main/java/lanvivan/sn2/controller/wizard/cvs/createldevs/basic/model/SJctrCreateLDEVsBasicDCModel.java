package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;

/**
 * Create LDEVs page for basic volumes (on parity groups). What this page does for them, and their apply controller, are not
 * in this program: the page shows the table only.
 */
public class SJctrCreateLDEVsBasicDCModel extends SJctrCreateLDEVsBaseDCModel {

	public SJctrCreateLDEVsBasicDCModel(SJctrCreateLDEVsBaseDC dc) {
		super(dc);
	}
}
