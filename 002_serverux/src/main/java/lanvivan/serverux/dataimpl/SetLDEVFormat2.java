/*
 * Serializable holder of an instruction code, the LDEV index array and a safety-check option
 * value. All three setters store their arguments unchanged, with no checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Formats the LDEVs listed, with the safety-check option.
 */
public class SetLDEVFormat2 implements Serializable {
	public int iInstruct;
	public Robj_interface_RJiLDEVIndex objLDEVIndex[];
	public int iSafetyCheckOption;

	public void setIInstruct(int iInstruct) {
		this.iInstruct = iInstruct;
	}

	public void setObjLDEVIndex(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}

	public void setSafetyCheckOption(int iSafetyCheckOption) {
		this.iSafetyCheckOption = iSafetyCheckOption;
	}
}
