package lanvivan.sn2.controller.wizard.lunm.edithgs;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Host group name area of edit host groups: the check box (the name is changed, COM_CHECKBOX) and
 * the name (COM_HOSTGROUPNAME).
 */
public class SJctrHGArea extends SJctrSimpleDataModel {

	public SJctrHGArea() {
		super();
		addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
		addDataModel("COM_HOSTGROUPNAME", new SJctrTextBoxDataModel());
	}
}
