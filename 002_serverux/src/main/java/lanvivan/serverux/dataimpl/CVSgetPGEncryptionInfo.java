package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/** Whether one parity group is encrypted (iEncrypt 1) or not. */
public class CVSgetPGEncryptionInfo extends RJiPGIndex implements Serializable {

	public int iEncrypt;

	public CVSgetPGEncryptionInfo() {
	}

	public int getIEncrypt() {
		return iEncrypt;
	}
}
