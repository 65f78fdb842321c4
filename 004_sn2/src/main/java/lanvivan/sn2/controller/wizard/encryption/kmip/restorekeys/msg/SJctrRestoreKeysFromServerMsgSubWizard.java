package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.msg;

import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.SJctrRestoreKeysFromServerSubWizard;

/**
 * Restore Keys from the key management server for the backup chosen in the backup key server
 * dialog (COM_RESTOREINFO given): the confirm page only.
 */
public class SJctrRestoreKeysFromServerMsgSubWizard extends SJctrRestoreKeysFromServerSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}
}
