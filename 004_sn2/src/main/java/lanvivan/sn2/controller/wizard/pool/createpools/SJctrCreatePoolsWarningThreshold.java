/*
 * Text box model for the warning threshold of pools being created; the range and the starting
 * value come in as numbers and are stored as strings.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Warning threshold (%) of the pools to make.
 */
public class SJctrCreatePoolsWarningThreshold extends SJctrTextBoxDataModel {

	public void initWarThresholdText(int iMin, int iMax, int iDefault) {
		setMin(Integer.toString(iMin));
		setMax(Integer.toString(iMax));
		setValue(Integer.toString(iDefault));
	}

	public String getStrTextBox() {
		// A value that was never set reads as an empty string, and surrounding spaces are dropped
		// before the caller parses it.
		return (getValue() == null) ? "" : getValue().trim();
	}
}
