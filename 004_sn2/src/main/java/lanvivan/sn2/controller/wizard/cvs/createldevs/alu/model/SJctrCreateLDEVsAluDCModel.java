package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;

/**
 * Create LDEVs page for ALU volumes. What this page does for them, and their apply controller, are not
 * in this program: the page shows the table only.
 */
public class SJctrCreateLDEVsAluDCModel extends SJctrCreateLDEVsBaseDCModel {

	public SJctrCreateLDEVsAluDCModel(SJctrCreateLDEVsBaseDC dc) {
		super(dc);
	}
}
