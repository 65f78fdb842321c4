package lanvivan.sn2.controller.wizard.encryption.editencryption;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/** Button of Edit Encryption that adds the parity groups selected in the available table. */
public class SJctrEditEncryptionAddButtonModel extends SJctrButtonDataModel {

	public SJctrEditEncryptionAddButtonModel() {
		super();
		setMessage(SJctrEditEncryptionDC.NOTIFY_EDIT_ENCRYPTION.ADD);
	}
}
