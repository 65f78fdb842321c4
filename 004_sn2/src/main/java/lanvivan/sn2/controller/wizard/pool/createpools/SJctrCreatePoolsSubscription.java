package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Subscription limit (%) of the pools to make, 0 up to MAX_INPUT_MAXIMUM_SUBSCRIPTION; empty means
 * no limit.
 */
public class SJctrCreatePoolsSubscription extends SJctrTextBoxDataModel {

	public void initTextBox() {
		setEnable(true);
		setMin("0");
		setMax(Integer.toString(SJctrPoolUtility.MAX_INPUT_MAXIMUM_SUBSCRIPTION));
		setValue("");
	}
}
