package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * Data direct mapping of the pools to make (COM_ENABLE, COM_DISABLE): open pools of virtual
 * volumes without tiering may use it; it starts off.
 */
public class SJctrCreatePoolsDataDirectMapping extends SJctrRadioButtonGroupDataModel {

	public SJctrCreatePoolsDataDirectMapping() {
		add("COM_ENABLE");
		add("COM_DISABLE");
	}

	public void initRadioButton(String strAttr, String strSysType, String strTierInfo) {
		boolean bEnable = getComUtility().getGuidance("THP").equals(strAttr) && "COM_OPEN".equals(strSysType)
				&& !"COM_ENABLE".equals(strTierInfo);
		setEnable("COM_ENABLE", bEnable);
		setEnable("COM_DISABLE", bEnable);
		setSelect("COM_DISABLE");
	}
}
