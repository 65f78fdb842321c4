/*
 * Serializable holder of the LDEV index array to quick-format and a safety-check option value. It
 * has no instruction code, unlike SetQuickFormat.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Quick-formats the LDEVs listed, with the safety-check option.
 */
public class SetQuickFormat2 implements Serializable {
	public Robj_interface_RJiLDEVIndex objLDEVIndex[];
	public int iSafetyCheckOption;

	public void setObjLDEVIndex(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}

	public void setSafetyCheckOption(int iSafetyCheckOption) {
		this.iSafetyCheckOption = iSafetyCheckOption;
	}
}
