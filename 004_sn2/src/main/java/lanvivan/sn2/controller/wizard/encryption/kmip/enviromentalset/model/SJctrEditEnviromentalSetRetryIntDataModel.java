package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * Retry interval (seconds) of a key management server (1 to 60, the range the front end checks); entered only
 * while the server is used.
 */
public class SJctrEditEnviromentalSetRetryIntDataModel extends SJctrTextBoxDataModel {

	private int iValue;

	public SJctrEditEnviromentalSetRetryIntDataModel() {
		super();
		setMin(Integer.toString(1));
		setMax(Integer.toString(60));
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		iValue = data.getRetryInterval();
		setValue(Integer.toString(iValue));
		setEnable(bMapping);
	}

	/** @return the value entered while the server is used, else the value set before */
	public int getRetryInterval(boolean bMapping) {
		if (bMapping) {
			try {
				int value = Integer.parseInt(getValue().trim());
				if (value >= 1 && value <= 60) {
					return value;
				}
			} catch (RuntimeException e) {
				getLogUty().putlog("getRetryInterval", "invalid: " + getValue());
			}
		}
		return iValue;
	}
}
