package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Task information area of the account wizards; COM_GUIDANCE holds the key of its guidance.
 */
public class SJctrTaskInfoDataModel extends SJctrSimpleDataModel {
	public SJctrTaskInfoDataModel() {
		super();
	}
}
