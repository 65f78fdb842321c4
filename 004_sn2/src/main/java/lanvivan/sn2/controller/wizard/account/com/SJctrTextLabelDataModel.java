package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * A text shown as a label (its label is the text).
 */
public class SJctrTextLabelDataModel extends SJctrSimpleDataModel {
	public SJctrTextLabelDataModel() {
		super();
	}
}
