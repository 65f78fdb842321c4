package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Depletion threshold (%) of the pools to make; snapshot pools have none.
 */
public class SJctrCreatePoolsDepletionThreshold extends SJctrTextBoxDataModel {

	public void initDepThresholdText(int iMin, int iMax, int iDefault, boolean bEnable) {
		setMin(Integer.toString(iMin));
		setMax(Integer.toString(iMax));
		setValue(bEnable ? Integer.toString(iDefault) : "");
		setEnable(bEnable);
	}
}
