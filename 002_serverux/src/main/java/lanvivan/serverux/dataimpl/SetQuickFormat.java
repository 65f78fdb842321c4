/*
 * Serializable holder of an instruction code and the LDEV index array to quick-format. Both
 * setters store their values with no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Quick-formats the LDEVs listed; iInstruct says how.
 */
public class SetQuickFormat implements Serializable {
	public int iInstruct;
	public Robj_interface_RJiLDEVIndex objLDEVIndex[];

	public void setIInstruct(int iInstruct) {
		this.iInstruct = iInstruct;
	}

	public void setObjLDEVIndex(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
