package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * The resource add dialog of the wizard
 *
 */

public class SJctrAddResourcesSubWizard extends SJctrSubWizard {

	/** Top dialog window title */
	public static final String TITLE = "ADD_RESOURCES";

	/**
	 * Confirm Dialog Class information
	 */
	private static final Class<?> CONFIRM_DC  = SJctrAddResourcesConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		// get UserController object
		SJctrUserController uc = wizard.getOwner();
		// get SJctrRelatedDispDataObject object of the Confirm Dialog
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// instantiate the one create a command
		SJctrAddResourcesAC ac = new SJctrAddResourcesAC();

		// get an instance of the inherited wizard
		SJctrRelatedDispDataObject wizardWindowRelateDisp
			= uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The confirm data lives in the cache of the wizard window's controller, not this
		// sub-wizard's, so it is read through that controller's proxy.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		// the Confirm information is fetched, and returns in case of null and size = 0
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAddResourcesConfirmData.class);
		// If checkEndData never stored confirm data, no command is added and the confirm dialog
		// gets nothing.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}
		// get data of the first element
		SJctrAddResourcesConfirmData confirmData
				= (SJctrAddResourcesConfirmData)confirmDataList.get(0);
		// set information to Command
		ac.setApplyData(confirmData);

		// add the command and SJctrRelatedDispDataObject to SJctrWizardWindowDC
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// This wizard has only one step dialog.
		Class<?>[] clsList = {
				SJctrAddResourcesDC.class
		};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// get TaskName information
		return new SJctrGuidance("COMMON", TITLE);
	}
}
