package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/** Confirm page of Backup Keys to the key management server. */
public class SJctrBackupKeysToServerConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17830943;

	public SJctrBackupKeysToServerConfirmDC() throws SJcException {
		super(DISP_ID);
	}
}
