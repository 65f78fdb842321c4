package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * System type of the pools to make: open (COM_OPEN) or mainframe (COM_MF). A type may be chosen
 * when LDEVs of it can become pool volumes and its program product is installed; mainframe pools
 * are pools of virtual volumes only.
 */
public class SJctrCreatePoolsSystemType extends SJctrRadioButtonGroupDataModel {

	public SJctrCreatePoolsSystemType() {
		add("COM_OPEN");
		add("COM_MF");
	}

	public void sysTypeRadioButtonDisp(boolean opPoolVolCandFlg, boolean mfPoolVolCandFlg, boolean bDpLicenseFlg,
			boolean bMfDpLicenseFlg, boolean bTiLicenseFlg, String strAttr) {
		boolean bThp = getComUtility().getGuidance("THP").equals(strAttr);
		boolean bOpen = opPoolVolCandFlg && (bThp ? bDpLicenseFlg : bTiLicenseFlg);
		boolean bMf = !SJctrWizardDataController.isHM() && bThp && mfPoolVolCandFlg && bMfDpLicenseFlg;
		setEnable("COM_OPEN", bOpen);
		setEnable("COM_MF", bMf);
		if (bOpen || !bMf) {
			setSelect("COM_OPEN");
		} else {
			setSelect("COM_MF");
		}
	}
}
