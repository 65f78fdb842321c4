package lanvivan.sn2.controller.wizard.encryption.editencryption;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/** Button of Edit Encryption that takes the parity groups selected back from the added table. */
public class SJctrEditEncryptionDelButtonModel extends SJctrButtonDataModel {

	public SJctrEditEncryptionDelButtonModel() {
		super();
		setMessage(SJctrEditEncryptionDC.NOTIFY_EDIT_ENCRYPTION.DELETE);
	}
}
