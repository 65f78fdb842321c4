package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;

/**
 * Create LDEVs page for snapshot virtual volumes. What this page does for them, and their apply controller, are not
 * in this program: the page shows the table only.
 */
public class SJctrCreateLDEVsQsDCModel extends SJctrCreateLDEVsBaseDCModel {

	public SJctrCreateLDEVsQsDCModel(SJctrCreateLDEVsBaseDC dc) {
		super(dc);
	}
}
