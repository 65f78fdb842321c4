package lanvivan.sn2.controller.wizard.encryption.editencryption;

/** Keys of the Edit Encryption wizard (parity group encryption). */
public interface SJctrEditEncryptionDef {

	/** Encryption of a parity group: enabled / disabled */
	int ENCRYPTION_ENABLE = 1;
	int ENCRYPTION_DISABLE = 0;
}
