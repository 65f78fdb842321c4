package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the UUIDs of the LDEVs listed.
 */
public class SetUUID implements Serializable {
	public LUNMsetUUID objIndex[];

	public LUNMsetUUID[] getObjIndex() {
		return objIndex;
	}

	public void setObjIndex(LUNMsetUUID[] objIndex) {
		this.objIndex = objIndex;
	}
}
