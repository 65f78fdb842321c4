package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * ID of the pool to make; empty gives the first free ID.
 */
public class SJctrCreatePoolsPoolID extends SJctrTextBoxDataModel {

	public void initTextBox() {
		setMin("0");
		setMax("127");
		setValue("");
	}
}
