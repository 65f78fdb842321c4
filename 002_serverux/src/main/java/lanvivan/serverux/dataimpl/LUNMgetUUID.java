/*
 * Adds a UUID string to an LDEV index; LUNMgetUUID_OUT sets the index first and then fills
 * strUUID.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The UUID of one LDEV.
 */
public class LUNMgetUUID extends RJiLDEVIndex implements Serializable {

	public String strUUID;

	public String getStrUUID() {
		return strUUID;
	}
}
