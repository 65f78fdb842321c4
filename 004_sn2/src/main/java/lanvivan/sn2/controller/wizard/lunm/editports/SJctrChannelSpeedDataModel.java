package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Port speed area of edit ports: the check box (the item is changed, COM_CHECKBOX) and the choice (COM_SPEED).
 */
public class SJctrChannelSpeedDataModel extends SJctrSimpleDataModel {

	public SJctrChannelSpeedDataModel() {
		super();
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_SPEED", new SJctrComboBoxDataModel());
	}
}
