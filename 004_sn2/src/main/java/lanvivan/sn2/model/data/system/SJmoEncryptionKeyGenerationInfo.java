package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoEncryptionKeyGenerationInfo<br>
 * <p>
 * Description: SAN2 MODEL where the encryption keys are generated (0: on the storage system).<br>
 */
public class SJmoEncryptionKeyGenerationInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 4817302277095138826L;

	private int iEncKeyGenerationInfo = 0;

	public SJmoEncryptionKeyGenerationInfo() {
		super();
	}

	public SJmoEncryptionKeyGenerationInfo(int iEncKeyGenerationInfo) {
		this();
		this.iEncKeyGenerationInfo = iEncKeyGenerationInfo;
	}

	public int getIEncKeyGenerationInfo() {
		return iEncKeyGenerationInfo;
	}
}
