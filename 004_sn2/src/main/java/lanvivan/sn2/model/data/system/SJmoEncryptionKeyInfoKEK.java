package lanvivan.sn2.model.data.system;

/**
 * <p>
 * Title: SJmoEncryptionKeyInfoKEK<br>
 * <p>
 * Description: SAN2 MODEL key encryption key: its kind and the UUID it has on the key
 * server.<br>
 */
public class SJmoEncryptionKeyInfoKEK extends SJmoEncryptionKeyInfo {

	private static final long serialVersionUID = -1559403208127763093L;

	private int iKeyKind = -1;

	private String strKeyUUID = "";

	public SJmoEncryptionKeyInfoKEK() {
		super();
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public String getStrKeyUUID() {
		return strKeyUUID;
	}
}
