package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;

/** A parity group, the parity groups concatenated with it, and its CLPR. */
public class DKCgetAllPGNumber extends RJiPGIndex implements Serializable, Robj_interface_DKCgetAllPGNumber {

	public int iCLPRNo;
	public Robj_interface_RJiPGIndex[] objPGIndex;

	public DKCgetAllPGNumber() {
	}

	public int getICLPRNo() {
		return iCLPRNo;
	}

	public Robj_interface_RJiPGIndex[] getObjPGIndex() {
		return objPGIndex;
	}
}
