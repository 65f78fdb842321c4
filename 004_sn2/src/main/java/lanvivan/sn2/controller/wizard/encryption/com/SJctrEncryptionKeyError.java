package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.controller.com.SJctrError;

/** An error of one encryption key, with the key and the key of the table that shows it. */
public class SJctrEncryptionKeyError extends SJctrError {

	private static final long serialVersionUID = 1L;

	private final Object keyData;
	private final String strAssignTableKey;

	public SJctrEncryptionKeyError(int func, int module, int error, Object keyData, String strAssignTableKey) {
		super(func, module, error);
		this.keyData = keyData;
		this.strAssignTableKey = strAssignTableKey;
	}

	public Object getkeyData() {
		return keyData;
	}

	public String getStrAssignTableKey() {
		return strAssignTableKey;
	}
}
