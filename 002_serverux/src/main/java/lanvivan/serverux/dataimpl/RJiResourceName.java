package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiResourceName;

/**
 * A name to give one resource: its type (1: LDEV), its number and the name.
 */
public class RJiResourceName implements Serializable, Robj_interface_RJiResourceName {

	public int iType;
	public int iNumber;
	public String strName;

	public RJiResourceName() {
	}

	public int getType() {
		return iType;
	}

	public void setType(int iType) {
		this.iType = iType;
	}

	public void setNumber(int iNumber) {
		this.iNumber = iNumber;
	}

	public void setName(String strName) {
		this.strName = strName;
	}
}
