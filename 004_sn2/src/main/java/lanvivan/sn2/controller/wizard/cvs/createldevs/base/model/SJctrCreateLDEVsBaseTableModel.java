package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Table of the Create LDEVs wizard (LDEVs to create, pools to choose).
 */
public class SJctrCreateLDEVsBaseTableModel extends SJctrTableDataModel {

	public SJctrCreateLDEVsBaseTableModel() {
		super();
		setPaging(false);
	}

	public SJctrCreateLDEVsBaseTableModel(boolean selectable) {
		super(selectable);
		setPaging(false);
	}
}
