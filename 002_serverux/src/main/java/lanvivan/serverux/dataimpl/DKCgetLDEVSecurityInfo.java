package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/** Whether one LDEV is protected by volume security (byLDEVSecurity 1). */
public class DKCgetLDEVSecurityInfo extends RJiLDEVIndex implements Serializable {

	public byte byLDEVSecurity;

	public DKCgetLDEVSecurityInfo() {
	}
}
