/*
 * Wires the Backup Keys to a file wizard. constructConfirmData reads the password that the
 * password page cached, builds SJctrBackupKeysAC with it and with an audit log of the current user
 * session, and registers the controller together with the confirm display. It then prepares the
 * download for the wizard's task and hands it to the confirm page's controller, which gives it out
 * once.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;

/**
 * Backup Keys to a file: the password page (SJctrBackupKeysDC), the confirm page and
 * SJctrBackupKeysAC; the confirm page opens the download of the backup file of the task.
 */
public class SJctrBackupKeysSubwizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrBackupKeysDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrBackupKeysConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "BACKUP_KEYS_TO_FILE");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// This key must match the one SJctrBackupKeysDC.checkEndData uses in putCache. Its list
		// holds the password as its only element.
		List<?> passList = wizard.getCache("KEY_BACKUP_PASSWORD");
		if (passList == null || passList.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		SJctrBackupKeysAC ac = new SJctrBackupKeysAC((String) passList.get(0));
		ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession()));
		// The related display is created first, because addConfirmData and the later
		// getDataController lookup both use it.
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		wizard.addConfirmData(ac, related);

		// makeDownloadFile is given the controller itself, the object that holds the time-stamped
		// backup file name.
		SJctrBackupEncryptionKeysFileDownload download = new SJctrBackupEncryptionKeysFileDownload();
		download.makeDownloadFile(wizard.getTask(), ac);
		((SJctrBackupKeysConfirmDC) uc.getDataController(related)).setFileDownload(download);
	}
}
