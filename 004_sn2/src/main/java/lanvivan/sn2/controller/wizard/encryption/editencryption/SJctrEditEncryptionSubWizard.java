/*
 * Describes the Edit Encryption task to the wizard: one input page, the confirm page and the task
 * name. constructConfirmData runs after the input page. It turns the
 * SJctrEditEncryptionConfirmData cached under EDIT_ENCRYPTION_CONFIRMDATA into an
 * SJctrEditEncryptionAC, and registers that with the wizard together with the confirm page's
 * display data.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Edit Encryption: one page (SJctrEditEncryptionDC, parity groups chosen and added; a selection
 * may be given as KEY_SELECT_PG_INDEX), then the confirm page and SJctrEditEncryptionAC.
 */
public class SJctrEditEncryptionSubWizard extends SJctrSubWizard {

	/** Cache key of the confirm data (SJctrEditEncryptionConfirmData) */
	public static final String EDIT_ENCRYPTION_CONFIRMDATA = "EDIT_ENCRYPTION_CONFIRMDATA";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditEncryptionDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrEditEncryptionConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_ENCRYPTION");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		List<?> confirmDataList = wizard.getCache(EDIT_ENCRYPTION_CONFIRMDATA);
		// Error 107001 is raised when the cache holds no confirm data.
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		// Only the first cached element is used.
		SJctrEditEncryptionConfirmData confirmData = (SJctrEditEncryptionConfirmData) confirmDataList.get(0);
		if (confirmData.getPgDetailList().isEmpty()) {
			// no parity group added
			SJctrEncryptionKeysUtility.createErrorDialog(105235);
		}
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		// The apply controller receives the confirm data's own list, so the groups it applies are
		// the ones the confirm page shows.
		wizard.addConfirmData(new SJctrEditEncryptionAC(confirmData.getPgDetailList()), related);
	}
}
