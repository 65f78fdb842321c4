/*
 * Builds the Restore Keys from Server wizard: a page listing the key backups on the server, then a
 * confirm page. Before the confirm page is shown, constructConfirmData reads the backup that the
 * page left in the wizard cache under COM_RESTOREINFO. It also reads the subsystem information
 * fetched by the extra model request added in getModelDirect. It then queues one apply controller
 * that carries the storage system's DKCSN add string, the chosen backup and an audit log bound to
 * the user's session, and links that controller to the confirm page's display data.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys;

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
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl.SJctrRestoreKeysFromServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl.SJctrRestoreKeysFromServerConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl.SJctrRestoreKeysFromServerDC;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Restore Keys from the key management server: the page of the backups on the server
 * (SJctrRestoreKeysFromServerDC), the confirm page and one SJctrRestoreKeysFromServerAC for the
 * backup chosen (COM_RESTOREINFO).
 */
public class SJctrRestoreKeysFromServerSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	/**
	 * Pages shown before the confirm page, in order; here only the backup list page.
	 * SJctrRestoreKeysFromServerMsgSubWizard overrides this with an empty array, so that variant
	 * opens straight on the confirm page.
	 */
	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrRestoreKeysFromServerDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRestoreKeysFromServerConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RESTORE_KEYS_FROM_SERVER");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The subsystem information request is added to the base set; constructConfirmData reads
		// its result back from the wizard cache under the same key, KEY_CLASS_SUBSYSTEM_INFO.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));
		return set;
	}

	/** One backup must be chosen; it is restored with the serial number of the storage system. */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		List<?> restoreInfo = wizard.getCache("COM_RESTOREINFO");
		// Exactly one chosen backup is accepted; element 0 of this list is what the apply
		// controller restores below.
		if (restoreInfo == null || restoreInfo.size() != 1) {
			// choose one backup to restore
			SJctrEncryptionKeysUtility.createErrorDialog(105502);
		}
		// Only the first subsystem entry is used; its DKCSN add string is passed to the apply
		// controller as the product number.
		List<?> subList = wizard.getCache(KEY_CLASS_SUBSYSTEM_INFO);
		if (subList == null || subList.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		String productNum = ((SJmoSubsystemInfo) subList.get(0)).getDKCSNAddString();
		SJctrRestoreKeysFromServerAC ac = new SJctrRestoreKeysFromServerAC(productNum, (SJkmsReferInfo) restoreInfo.get(0));
		// The user session is cast to SJbaseUserSession, so a session of any other type throws
		// ClassCastException here.
		ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession()));
		// The confirm display data comes from getConfirmClass, which the message variant inherits,
		// so both variants confirm on the same page.
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		wizard.addConfirmData(ac, related);
	}
}
