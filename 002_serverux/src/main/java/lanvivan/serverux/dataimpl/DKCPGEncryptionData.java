package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/** The encryption flag and key number to set on one parity group. */
public class DKCPGEncryptionData extends RJiPGIndex implements Serializable {

	public byte byEncryptFlg;
	public byte byEncryptKey;

	public DKCPGEncryptionData() {
	}

	public void setByEncryptFlg(byte byEncryptFlg) {
		this.byEncryptFlg = byEncryptFlg;
	}

	public void setByEncryptKey(byte byEncryptKey) {
		this.byEncryptKey = byEncryptKey;
	}
}
