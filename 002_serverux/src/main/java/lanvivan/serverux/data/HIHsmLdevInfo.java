/*
 * Holds reserved LDEVs as two parallel arrays, where objElements[i] is owned by iOwnerID[i].
 */
package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Reserved LDEVs with the owner of each.
 */
public class HIHsmLdevInfo extends MonitorInfo {

	/**
	 * Both arrays stay null until they are filled.
	 */
	public Robj_interface_RJiLDEVIndex[] objElements;
	public int[] iOwnerID;

	public Robj_interface_RJiLDEVIndex[] getElements() {
		return objElements;
	}

	public int[] getOwnerID() {
		return iOwnerID;
	}
}
