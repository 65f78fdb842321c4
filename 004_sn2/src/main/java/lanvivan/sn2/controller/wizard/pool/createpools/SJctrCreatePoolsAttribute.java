package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/**
 * Kind of the pools to make: pool of virtual volumes (THP) or snapshot pool (DYNAMIC_SNAPSHOT),
 * each item keyed by its guidance.
 */
public class SJctrCreatePoolsAttribute extends SJctrComboBoxDataModel {

	public void initComboBox() {
		SJctrComUtility util = getComUtility();
		removeAllItems();
		addItem(util.getGuidance("THP"));
		addItem(util.getGuidance("DYNAMIC_SNAPSHOT"));
	}
}
