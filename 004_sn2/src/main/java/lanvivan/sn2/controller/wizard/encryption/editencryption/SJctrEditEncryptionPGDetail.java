package lanvivan.sn2.controller.wizard.encryption.editencryption;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * A parity group added to the Edit Encryption wizard: its encryption to set (1 enable, 0 disable)
 * and the format chosen for it (key and text).
 */
public class SJctrEditEncryptionPGDetail extends SJctrPGDetail {

	private static final long serialVersionUID = 1L;

	private int iEnckey = NO_ENCRYPTION_DATA;
	private String strFmtTypeKey = "";
	private String strFmtType = "";

	public SJctrEditEncryptionPGDetail() {
		super();
	}

	/** @return the encryption to set, the present encryption while none is set */
	public int getEncriptionKey() {
		return (iEnckey == NO_ENCRYPTION_DATA) ? getEncriptionData() : iEnckey;
	}

	public int getEnckey() {
		return iEnckey;
	}

	public void setEnckey(int iEnckey) {
		this.iEnckey = iEnckey;
	}

	public String getFmtTypeKey() {
		return strFmtTypeKey;
	}

	public void setFmtTypeKey(String strFmtTypeKey) {
		this.strFmtTypeKey = strFmtTypeKey;
	}

	public String getFmtType() {
		return strFmtType;
	}

	public void setFmtType(String strFmtType) {
		this.strFmtType = strFmtType;
	}
}
