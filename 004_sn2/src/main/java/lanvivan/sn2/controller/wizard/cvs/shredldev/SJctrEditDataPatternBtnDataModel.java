package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * Button that opens the data pattern dialog of the Shred LDEVs page.
 */
public class SJctrEditDataPatternBtnDataModel extends SJctrButtonDataModel {

	public SJctrEditDataPatternBtnDataModel() {
		setMessage(SJctrShredLDEVDC.SHRED_LDEV.EDIT);
	}

	public void initDataModel() {
		setLabel(getComUtility().getGuidance("EDIT"));
		setEnable(true);
	}
}
