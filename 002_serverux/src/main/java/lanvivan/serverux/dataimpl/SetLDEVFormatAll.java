package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * Formats, blocks or restores every LDEV of the parity groups listed; iInstruct says which.
 */
public class SetLDEVFormatAll implements Serializable {
	public int iInstruct;
	public Robj_interface_RJiPGIndex objPGIndex[];

	public void setIInstruct(int iInstruct) {
		this.iInstruct = iInstruct;
	}

	public void setObjPGIndex(Robj_interface_RJiPGIndex[] objPGIndex) {
		this.objPGIndex = objPGIndex;
	}
}
