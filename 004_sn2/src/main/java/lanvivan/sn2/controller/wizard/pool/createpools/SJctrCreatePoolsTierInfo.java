package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * Whether the pools to make use tiering (COM_ENABLE, COM_DISABLE). iTierSet: 1 tiering may be
 * chosen, 0 it may not, 2 (snapshot pools) neither choice applies; tiering starts off.
 */
public class SJctrCreatePoolsTierInfo extends SJctrRadioButtonGroupDataModel {

	public SJctrCreatePoolsTierInfo() {
		add("COM_ENABLE");
		add("COM_DISABLE");
	}

	public void initRadioButton(int iTierSet, String strSysType) {
		setEnable("COM_ENABLE", iTierSet == 1);
		setEnable("COM_DISABLE", iTierSet != 2);
		setSelect("COM_DISABLE");
	}
}
