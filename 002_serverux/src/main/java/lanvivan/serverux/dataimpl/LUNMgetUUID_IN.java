package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/** Asks for the UUIDs of the given LDEVs. */
public class LUNMgetUUID_IN extends SanRmiInputInterface {

	public RJiLDEVIndex[] objLDEVIndex;

	public LUNMgetUUID_IN(RJiLDEVIndex[] objLDEVIndex) {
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
