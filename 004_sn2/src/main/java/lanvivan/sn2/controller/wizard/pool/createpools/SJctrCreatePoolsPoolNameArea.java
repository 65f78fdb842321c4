/*
 * Keeps two text boxes under the pool utility's fix and start keys, and initPoolNameArea empties
 * both.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Name of the pool to make: fixed characters and a start number.
 */
public class SJctrCreatePoolsPoolNameArea extends SJctrSimpleDataModel {

	private final SJctrTextBoxDataModel fixText = new SJctrTextBoxDataModel();

	private final SJctrTextBoxDataModel startText = new SJctrTextBoxDataModel();

	public SJctrCreatePoolsPoolNameArea() {
		addDataModel(SJctrPoolUtility.KEY_FIX, fixText);
		addDataModel(SJctrPoolUtility.KEY_START, startText);
	}

	public void initPoolNameArea() {
		fixText.setValue("");
		startText.setValue("");
	}

	/**
	 * Null becomes "". The fixed characters are not trimmed, so spaces typed around them stay in
	 * the name.
	 */
	public String getStrFixTextBox() {
		return (fixText.getValue() == null) ? "" : fixText.getValue();
	}

	/**
	 * The start number is trimmed, so " 5 " gives "5".
	 */
	public String getStrStartNumTextBox() {
		return (startText.getValue() == null) ? "" : startText.getValue().trim();
	}
}
