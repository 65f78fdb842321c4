package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * Timeout (seconds) of a key management server (1 to 999, the range the front end checks); entered only
 * while the server is used.
 */
public class SJctrEditEnviromentalSetTimeoutDataModel extends SJctrTextBoxDataModel {

	private int iValue;

	public SJctrEditEnviromentalSetTimeoutDataModel() {
		super();
		setMin(Integer.toString(1));
		setMax(Integer.toString(999));
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		iValue = data.getTimeout();
		setValue(Integer.toString(iValue));
		setEnable(bMapping);
	}

	/** @return the value entered while the server is used, else the value set before */
	public int getTimeout(boolean bMapping) {
		if (bMapping) {
			try {
				int value = Integer.parseInt(getValue().trim());
				if (value >= 1 && value <= 999) {
					return value;
				}
			} catch (RuntimeException e) {
				getLogUty().putlog("getTimeout", "invalid: " + getValue());
			}
		}
		return iValue;
	}
}
