package lanvivan.sn2.model.data.system;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <p>
 * Title: SJmoEncryptionKeyInfo<br>
 * <p>
 * Description: SAN2 MODEL encryption key, numbered; ordered by key number.<br>
 */
public class SJmoEncryptionKeyInfo extends SJmoModelData_Base implements SJmoData_IF, SJmoKeyValueDefine_IF, Comparable<Object> {

	private static final long serialVersionUID = -6480342713906024633L;

	private int iEncryptKey = -1;

	public SJmoEncryptionKeyInfo() {
		super();
	}

	/**
	 * @param rmiData encryption key (EncryptKey: its number)
	 * @throws SanDataException a value is missing
	 */
	public SJmoEncryptionKeyInfo(SanObject rmiData) throws SanDataException {
		this();
		iEncryptKey = rmiData.getInt("EncryptKey");
	}

	public int getIEncryptKey() {
		return iEncryptKey;
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoEncryptionKeyInfo) {
			return Integer.compare(iEncryptKey, ((SJmoEncryptionKeyInfo) keyObj).getIEncryptKey());
		}
		return toString().compareTo(keyObj.toString());
	}
}
