package lanvivan.sn2.model.data.system;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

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

	/**
	 * @param rmiData key encryption key (EncryptKey, KeyKind, KeyUuid)
	 * @throws SanDataException a value is missing
	 */
	public SJmoEncryptionKeyInfoKEK(SanObject rmiData) throws SanDataException {
		super(rmiData);
		iKeyKind = rmiData.getInt("KeyKind");
		strKeyUUID = rmiData.getString("KeyUuid");
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public String getStrKeyUUID() {
		return strKeyUUID;
	}
}
