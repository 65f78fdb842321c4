package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Asks for the detail of the given LDEVs: the option bits of the getting parameter, then a count
 * and the LDKC, CU and LDEV of each (one byte each).
 */
public class DKCgetLDEVInfoDetail_IN extends SanRmiInputInterface {

	public Robj_interface_RJiLDEVIndex[] objLDEVIndex;
	public Robj_interface_RJSetGettingParamLDEV objGettingParamLDEV;

	public DKCgetLDEVInfoDetail_IN() {
	}

	public void setRJiLDEVIndex(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}

	public void setGettingParamLDEV(Robj_interface_RJSetGettingParamLDEV objGettingParamLDEV) {
		this.objGettingParamLDEV = objGettingParamLDEV;
	}

	protected void toByte() {
		setINT(objGettingParamLDEV.getOptionBitInt());
		DKCgetLDEVSecurityInfo_IN.setLDEVIndex(this, objLDEVIndex);
	}
}
