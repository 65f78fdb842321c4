package lanvivan.sn2.model.data.system;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

/**
 * <p>
 * Title: SJmoEncryptionKeyInfoDEK<br>
 * <p>
 * Description: SAN2 MODEL data encryption key.<br>
 */
public class SJmoEncryptionKeyInfoDEK extends SJmoEncryptionKeyInfo {

	private static final long serialVersionUID = 3034558470128436157L;

	public SJmoEncryptionKeyInfoDEK() {
		super();
	}

	public SJmoEncryptionKeyInfoDEK(SanObject rmiData) throws SanDataException {
		super(rmiData);
	}
}
