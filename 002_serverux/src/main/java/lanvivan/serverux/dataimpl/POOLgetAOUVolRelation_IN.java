package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Request for the pool relations of LDEVs: a count, then the LDEVs as LDKC, CU and LDEV (one UCHAR
 * each).
 */
public class POOLgetAOUVolRelation_IN extends SanRmiInputInterface {

	public Robj_interface_RJiLDEVIndex[] objLdevInfo;

	public POOLgetAOUVolRelation_IN(Robj_interface_RJiLDEVIndex[] objLdevInfo) {
		this.objLdevInfo = objLdevInfo;
	}

	protected void toByte() {
		setINT(objLdevInfo.length);
		for (int i = 0; i < objLdevInfo.length; i++) {
			setUCHAR(objLdevInfo[i].getSLDKC());
			setUCHAR(objLdevInfo[i].getSCU());
			setUCHAR(objLdevInfo[i].getSLDEV());
		}
	}
}
