package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * One system option of the pools to make (blocking pool volumes, writing when the pool is full):
 * COM_YES or COM_NO.
 */
public class SJctrCreatePoolsSystemPoolOpetion extends SJctrRadioButtonGroupDataModel {

	public SJctrCreatePoolsSystemPoolOpetion() {
		add("COM_YES");
		add("COM_NO");
		setSelect("COM_NO");
	}
}
