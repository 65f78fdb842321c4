package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * One system option of the pools edited (blocking pool volumes, writing when the pool is full):
 * a check box that chooses to change it and the choice enable / disable.
 */
public class SJctrEditPoolsSystemOptionArea extends SJctrSimpleDataModel {

	SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

	SJctrRadioButtonGroupDataModel button = new SJctrRadioButtonGroupDataModel();

	public SJctrEditPoolsSystemOptionArea() {
		addDataModel("COM_CHECKBOX", checkBox);
		button.add("COM_ENABLE");
		button.add("COM_DISABLE");
		addDataModel("COM_RADIO_BUTTON", button);
	}

	/** Whether the check box may be used; an unusable one is cleared. */
	public void setCheckBox(boolean bEnable) {
		checkBox.setEnable(bEnable);
		if (!bEnable) {
			checkBox.setSelect(false);
		}
	}

	public void setDisEnable(boolean bEnable) {
		button.setEnable("COM_ENABLE", bEnable);
	}

	public void setDisDisable(boolean bEnable) {
		button.setEnable("COM_DISABLE", bEnable);
	}

	public void selectEnable() {
		button.setSelect("COM_ENABLE");
	}

	public void selectDisable() {
		button.setSelect("COM_DISABLE");
	}

	public boolean isSelectEnable() {
		return button.isSelect("COM_ENABLE");
	}

	public String getSelection() {
		return button.getSelect();
	}

	public boolean getSelCheckBox() {
		return checkBox.isSelect();
	}
}
