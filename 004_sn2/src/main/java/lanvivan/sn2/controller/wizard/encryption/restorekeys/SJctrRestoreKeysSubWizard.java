/*
 * Drives Restore Keys from File: one input page, then the confirm page. constructConfirmData reads
 * the uploaded file's label and the typed password from the input page's models. It caches the
 * file name under KEY_RESTORE_FILENAME for the confirm table. It then passes the restore data
 * cached under KEY_RESTORE_DATA and the password to a new apply controller, which also gets an
 * audit log for the current session.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;

/**
 * Restore Keys from a backup file: one page (SJctrRestoreKeysDC: the file uploaded and its
 * password), the confirm page with the file name and SJctrRestoreKeysAC.
 */
public class SJctrRestoreKeysSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrRestoreKeysDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRestoreKeysConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RESTORE_KEYS_FROM_FILE");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// Fetches the existing input page controller, so the values read below are the ones the
		// user left on that page.
		SJctrRestoreKeysDC restoreDC = (SJctrRestoreKeysDC) uc.getDataController(
				uc.getRelatedDispData(SJctrRestoreKeysDC.class));
		// the name of the file uploaded and the password entered on the page
		List<Object> fileNameList = new ArrayList<Object>();
		// The label's COM_LABEL value is cached as a list with one element;
		// SJctrRestoreKeysConfirmTableModel reads it back as its only row.
		fileNameList.add(restoreDC.filenameLabel.getManageData().getData("COM_LABEL"));
		wizard.putCache("KEY_RESTORE_FILENAME", fileNameList);
		List<Object> passList = new ArrayList<Object>();
		// The password stays in this local list and goes only to the apply controller; it is not
		// put in the wizard cache.
		passList.add(((SJctrTextBoxDataModel) restoreDC.getDataObjectModel("COM_PASSWORD")).getValue());

		SJctrRestoreKeysAC ac = new SJctrRestoreKeysAC();
		// KEY_RESTORE_DATA is not written in this method, so it must already be in the wizard
		// cache when the confirm data is built.
		ac.setApplyList(wizard.getCache("KEY_RESTORE_DATA"), passList);
		ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession()));
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		wizard.addConfirmData(ac, related);
	}
}
