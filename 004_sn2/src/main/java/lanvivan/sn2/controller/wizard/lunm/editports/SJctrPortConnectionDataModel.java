package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Connection type area of edit ports: the check box (the item is changed, COM_CHECKBOX) and the choice (COM_CONNECTION).
 */
public class SJctrPortConnectionDataModel extends SJctrSimpleDataModel {

	public SJctrPortConnectionDataModel() {
		super();
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_CONNECTION", new SJctrComboBoxDataModel());
	}
}
