package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Port attribute area of edit ports: the check box (the item is changed, COM_CHECKBOX) and the choice (COM_ATTRIBUTE).
 */
public class SJctrPortAttributeDataModel extends SJctrSimpleDataModel {

	public SJctrPortAttributeDataModel() {
		super();
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_ATTRIBUTE", new SJctrComboBoxDataModel());
	}
}
