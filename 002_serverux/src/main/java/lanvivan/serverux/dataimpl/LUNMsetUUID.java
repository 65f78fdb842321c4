package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The UUID to set on one LDEV, with the host mode of its paths.
 */
public class LUNMsetUUID extends RJiLDEVIndex implements Serializable {

	public String strUUID;
	public byte byHostMode;

	public void setStrUUID(String strUUID) {
		this.strUUID = strUUID;
	}

	public void setByHostMode(byte byHostMode) {
		this.byHostMode = byHostMode;
	}
}
