/*
 * Describes the Backup Keys to the key management server task, which has no input page, only the
 * confirm page. getModelDirect adds the subsystem information request, so constructConfirmData can
 * find that information in the wizard cache under KEY_CLASS_SUBSYSTEM_INFO. constructConfirmData
 * then builds the apply controller with the product number string of the storage system and an
 * audit record for the session user, and registers it with the confirm page's display data.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys;

import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Backup Keys to the key management server: the confirm page only, then
 * SJctrBackupKeysToServerAC for the storage system. It needs the key management server enabled.
 */
public class SJctrBackupKeysToServerSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	@Override
	public Class<?> getConfirmClass() {
		return SJctrBackupKeysToServerConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "BACKUP_KEYS_TO_SERVER");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds to the set the parent returns, so the parent's requests are kept.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));
		return set;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Error 105470 is raised when the key management server is not enabled; this is checked
		// before the cache is read.
		if (!SJctrEncryptionKeysUtility.kmsServerIsEnabled()) {
			SJctrEncryptionKeysUtility.createErrorDialog(105470);
		}
		SJctrUserController uc = wizard.getOwner();
		List<?> subList = wizard.getCache(KEY_CLASS_SUBSYSTEM_INFO);
		if (subList == null || subList.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		// Only the first subsystem entry is used; its getDKCSNAddString value becomes the product
		// number the apply controller sends to the server with the backup.
		SJctrBackupKeysToServerAC ac = new SJctrBackupKeysToServerAC(((SJmoSubsystemInfo) subList.get(0)).getDKCSNAddString());
		// The audit record carries the session of the user who owns the wizard; the apply
		// controller hands it to the audit log after the backup.
		ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession()));
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		wizard.addConfirmData(ac, related);
	}
}
