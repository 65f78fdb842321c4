package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/** Asks for the security state of the given LDEVs: a count, then LDKC, CU and LDEV (one byte each). */
public class DKCgetLDEVSecurityInfo_IN extends SanRmiInputInterface {

	public Robj_interface_RJiLDEVIndex[] objLDEVIndex;

	public DKCgetLDEVSecurityInfo_IN(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}

	protected void toByte() {
		setLDEVIndex(this, objLDEVIndex);
	}

	/** Writes a count, then the LDKC, CU and LDEV of each index, one byte each. */
	static void setLDEVIndex(SanRmiInputInterface in, Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		in.setINT(objLDEVIndex.length);
		for (int i = 0; i < objLDEVIndex.length; i++) {
			in.setUCHAR(objLDEVIndex[i].getSLDKC());
			in.setUCHAR(objLDEVIndex[i].getSCU());
			in.setUCHAR(objLDEVIndex[i].getSLDEV());
		}
	}
}
