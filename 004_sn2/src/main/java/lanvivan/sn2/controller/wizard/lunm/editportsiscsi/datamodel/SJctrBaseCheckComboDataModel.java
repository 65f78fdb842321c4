package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * An item of the Edit iSCSI Ports page: a check box that chooses to change it and a combo box.
 */
public class SJctrBaseCheckComboDataModel extends SJctrSimpleDataModel {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/** Key of the combo box */
	private final String comboKey;

	public SJctrBaseCheckComboDataModel(String comboKey) {
		this.comboKey = comboKey;
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(comboKey, new SJctrComboBoxDataModel());
	}

	public SJctrComboBoxDataModel getComboBoxDataModel() {
		return (SJctrComboBoxDataModel) getDataModel(comboKey);
	}

	public boolean isSelectCheckBox() {
		return ((SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX)).isSelect();
	}

	public String getSelectionComboBox() {
		return getComboBoxDataModel().getSelection();
	}
}
