package lanvivan.sn2.controller.wizard.lunm.edithgs;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Host mode area of edit host groups: the check box (the host mode and options are changed,
 * COM_CHECKBOX), the host mode (COM_HOSTMODE) and the host mode options (COM_TABLE_OPTION).
 */
public class SJctrHostModeArea extends SJctrSimpleDataModel {

	public SJctrHostModeArea() {
		super();
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_HOSTMODE", new SJctrHostModeComboModel());
		addDataModel("COM_TABLE_OPTION", new SJctrHostModeOptTableModel());
	}
}
