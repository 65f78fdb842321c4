/*
 * Writes the count first, then one entry per name in array order.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiResourceName;

/**
 * Request to name resources: a count, then type, number and name of each.
 */
public class RJiRESOURCEsetName_IN extends SanRmiInputInterface {

	public static final int NAME_LEN = 33;

	public Robj_interface_RJiResourceName[] objResourceName = new Robj_interface_RJiResourceName[0];

	public RJiRESOURCEsetName_IN() {
	}

	public void setResourceName(Robj_interface_RJiResourceName[] objResourceName) {
		this.objResourceName = objResourceName;
	}

	protected void toByte() {
		setINT(objResourceName.length);
		for (int i = 0; i < objResourceName.length; i++) {
			// Casts each entry to RJiResourceName to read its fields, so every element must be
			// that class, not just the interface.
			RJiResourceName name = (RJiResourceName) objResourceName[i];
			setINT(name.iType);
			setINT(name.iNumber);
			setByteArray(name.strName, NAME_LEN);
		}
	}
}
