package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * Page of Backup Keys to a file: the password the backup file is protected with (6 to 255
 * characters, as the restore of the file asks for it).
 */
public class SJctrBackupKeysDC extends SJctrWizardDataController {

	private static final int DISP_ID = 0x1100951;

	private final SJctrTextBoxDataModel passwordText = new SJctrTextBoxDataModel();

	public SJctrBackupKeysDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_PASSWORD", passwordText);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("BACKUP_KEYS_TO_FILE");
	}

	/** The password must have 6 to 255 characters; it is cached as KEY_BACKUP_PASSWORD. */
	@Override
	public boolean checkEndData() {
		String password = passwordText.getValue();
		if (!getComUtility().getEncryptionKeysUtility().checkStringLength(password, 6, 255)) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		List<String> passList = new ArrayList<String>();
		passList.add(password);
		putCache("KEY_BACKUP_PASSWORD", passList);
		return true;
	}
}
