package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * Port number of a key management server (0 to 65535, the range the front end checks); entered only
 * while the server is used.
 */
public class SJctrEditEnviromentalSetPortNumberDataModel extends SJctrTextBoxDataModel {

	private int iValue;

	public SJctrEditEnviromentalSetPortNumberDataModel() {
		super();
		setMin(Integer.toString(0));
		setMax(Integer.toString(65535));
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		iValue = data.getPort();
		setValue(Integer.toString(iValue));
		setEnable(bMapping);
	}

	/** @return the value entered while the server is used, else the value set before */
	public int getPortNumber(boolean bMapping) {
		if (bMapping) {
			try {
				int value = Integer.parseInt(getValue().trim());
				if (value >= 0 && value <= 65535) {
					return value;
				}
			} catch (RuntimeException e) {
				getLogUty().putlog("getPortNumber", "invalid: " + getValue());
			}
		}
		return iValue;
	}
}
