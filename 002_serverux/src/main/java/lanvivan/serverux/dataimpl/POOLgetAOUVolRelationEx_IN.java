package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Request for the pool relations of LDEVs with their running operations; laid out as
 * POOLgetAOUVolRelation_IN.
 */
public class POOLgetAOUVolRelationEx_IN extends SanRmiInputInterface {

	public Robj_interface_RJiLDEVIndex[] objLdevInfo;

	public POOLgetAOUVolRelationEx_IN(Robj_interface_RJiLDEVIndex[] objLdevInfo) {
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
