/*
 * Holds the parity groups Edit Encryption applies, kept as the single element cached under
 * EDIT_ENCRYPTION_CONFIRMDATA. The list starts empty, and the getter returns the held list itself.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What Edit Encryption applies: the parity groups with their new encryption. */
public class SJctrEditEncryptionConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SJctrEditEncryptionPGDetail> pgDetailList = new ArrayList<SJctrEditEncryptionPGDetail>();

	public List<SJctrEditEncryptionPGDetail> getPgDetailList() {
		return pgDetailList;
	}

	public void setPgDetailList(List<SJctrEditEncryptionPGDetail> pgDetailList) {
		this.pgDetailList = pgDetailList;
	}
}
