/*
 * Check box and text for the subscription limit of the edited pools; initSubscriptionText clears
 * them and gives the text its range.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Subscription limit (%) of the pools edited: a check box that chooses to change it and its text
 * (0 up to MAX_INPUT_MAXIMUM_SUBSCRIPTION).
 */
public class SJctrEditPoolsSubscriptionArea extends SJctrSimpleDataModel {

	SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

	SJctrTextBoxDataModel text = new SJctrTextBoxDataModel();

	public SJctrEditPoolsSubscriptionArea() {
		addDataModel("COM_CHECKBOX", checkBox);
		addDataModel("COM_SUBSCRIPT", text);
	}

	public void initSubscriptionText() {
		checkBox.setSelect(false);
		text.setMin("0");
		text.setMax(Integer.toString(SJctrPoolUtility.MAX_INPUT_MAXIMUM_SUBSCRIPTION));
		// The value starts empty whatever the number of pools.
		text.setValue("");
	}

	public boolean getSelCheckBox() {
		return checkBox.isSelect();
	}

	public String getStrTextBox() {
		return (text.getValue() == null) ? "" : text.getValue().trim();
	}

	public int getTextMin() {
		// The stored string is parsed on each call, so a null or non-numeric value makes parseInt
		// throw NumberFormatException.
		return Integer.parseInt(text.getMin());
	}

	public int getTextMax() {
		return Integer.parseInt(text.getMax());
	}
}
