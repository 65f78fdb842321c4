package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Switches the encryption of the parity groups listed.
 */
public class SetPGEncryption implements Serializable {
	public DKCPGEncryptionData objPGData[];

	public void setObjPGData(DKCPGEncryptionData[] objPGData) {
		this.objPGData = objPGData;
	}
}
