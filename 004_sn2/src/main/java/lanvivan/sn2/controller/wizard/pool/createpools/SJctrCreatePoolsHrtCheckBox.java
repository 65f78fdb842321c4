package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;

/**
 * Whether a tiered pool of virtual volumes gets the fast tier of flash drives (HRT): it may be
 * chosen when the program product and flash drives are there and tiering is chosen.
 */
public class SJctrCreatePoolsHrtCheckBox extends SJctrCheckBoxDataModel {

	public void initHrtCheckBox(boolean hrtFlg, String strAttr, String strTierInfo) {
		setSelect(false);
		setEnable(hrtFlg && getComUtility().getGuidance("THP").equals(strAttr) && "COM_ENABLE".equals(strTierInfo));
	}
}
