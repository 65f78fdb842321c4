package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/**
 * Number of retries of a key management server (1 to 50, the range the front end checks); entered only
 * while the server is used.
 */
public class SJctrEditEnviromentalSetNumofRetriesDataModel extends SJctrTextBoxDataModel {

	private int iValue;

	public SJctrEditEnviromentalSetNumofRetriesDataModel() {
		super();
		setMin(Integer.toString(1));
		setMax(Integer.toString(50));
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		iValue = data.getRetryTimes();
		setValue(Integer.toString(iValue));
		setEnable(bMapping);
	}

	/** @return the value entered while the server is used, else the value set before */
	public int getNumofRet(boolean bMapping) {
		if (bMapping) {
			try {
				int value = Integer.parseInt(getValue().trim());
				if (value >= 1 && value <= 50) {
					return value;
				}
			} catch (RuntimeException e) {
				getLogUty().putlog("getNumofRet", "invalid: " + getValue());
			}
		}
		return iValue;
	}
}
