/*
 * Serializable holder of an instruction code and the LDEV index array it applies to. The setters
 * store their values with no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Formats the LDEVs listed; iInstruct 0 formats, 2 formats and stops.
 */
public class SetLDEVFormat implements Serializable {
	public int iInstruct;
	public Robj_interface_RJiLDEVIndex objLDEVIndex[];

	public void setIInstruct(int iInstruct) {
		this.iInstruct = iInstruct;
	}

	public void setObjLDEVIndex(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}
}
