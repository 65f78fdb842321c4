package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/** Asks for the status of the given LDEVs. */
public class LUNMgetLDEVStatus_IN extends SanRmiInputInterface {

	public Robj_interface_RJiLDEVIndex[] objLDEVIndex;

	public LUNMgetLDEVStatus_IN(Robj_interface_RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}

	/** Count, then LDKC, CU and LDEV of each LDEV. */
	protected void toByte() {
		setINT(objLDEVIndex.length);
		for (int i = 0; i < objLDEVIndex.length; i++) {
			setUCHAR(objLDEVIndex[i].getSLDKC());
			setUCHAR(objLDEVIndex[i].getSCU());
			setUCHAR(objLDEVIndex[i].getSLDEV());
		}
	}
}
