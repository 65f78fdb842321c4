package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * New names of the pools edited: a check box that chooses to rename them, the fixed characters
 * and the start number (each pool gets the fixed characters and the next number).
 */
public class SJctrEditPoolsPoolNameArea extends SJctrSimpleDataModel {

	SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

	SJctrTextBoxDataModel fixText = new SJctrTextBoxDataModel();

	SJctrTextBoxDataModel startText = new SJctrTextBoxDataModel();

	public SJctrEditPoolsPoolNameArea() {
		addDataModel("COM_CHECKBOX", checkBox);
		addDataModel(SJctrPoolUtility.KEY_FIX, fixText);
		addDataModel(SJctrPoolUtility.KEY_START, startText);
	}

	public void initPoolNameText() {
		checkBox.setSelect(false);
		fixText.setValue("");
		startText.setValue("");
	}

	public boolean getSelCheckBox() {
		return checkBox.isSelect();
	}

	public String getStrFixCharText() {
		return (fixText.getValue() == null) ? "" : fixText.getValue();
	}

	public String getStrStartNumText() {
		return (startText.getValue() == null) ? "" : startText.getValue().trim();
	}
}
