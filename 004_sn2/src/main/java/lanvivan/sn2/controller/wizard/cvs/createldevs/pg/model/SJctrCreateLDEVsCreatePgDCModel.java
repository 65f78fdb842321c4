package lanvivan.sn2.controller.wizard.cvs.createldevs.pg.model;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;

/**
 * Create LDEVs page for volumes on parity groups being created. What this page does for them, and their apply controller, are not
 * in this program: the page shows the table only.
 */
public class SJctrCreateLDEVsCreatePgDCModel extends SJctrCreateLDEVsBaseDCModel {

	public SJctrCreateLDEVsCreatePgDCModel(SJctrCreateLDEVsBaseDC dc) {
		super(dc);
	}
}
