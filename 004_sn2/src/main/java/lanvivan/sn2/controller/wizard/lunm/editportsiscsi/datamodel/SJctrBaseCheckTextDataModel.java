package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * An item of the Edit iSCSI Ports page: a check box that chooses to change it and a text box.
 */
public class SJctrBaseCheckTextDataModel extends SJctrSimpleDataModel {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/** Key of the text box */
	private final String textKey;

	public SJctrBaseCheckTextDataModel(String textKey) {
		this.textKey = textKey;
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(textKey, new SJctrTextBoxDataModel());
	}

	public SJctrCheckBoxDataModel getCheckBoxDataModel() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	public SJctrTextBoxDataModel getTextBoxDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(textKey);
	}

	public boolean isSelectCheckBox() {
		return getCheckBoxDataModel().isSelect();
	}

	/**
	 * @return Text typed, "" when none
	 */
	public String getTextboxValue() {
		String value = getTextBoxDataModel().getValue();
		return (value == null) ? "" : value;
	}

	public void setTextboxValue(String value) {
		getTextBoxDataModel().setValue(value);
	}
}
