package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Request for the reserved pages of LDEVs: a count, then the LDEVs as LDKC, CU and LDEV (one UCHAR
 * each).
 */
public class POOLgetAOUVolReservedPage_IN extends SanRmiInputInterface {

	public Robj_interface_RJiLDEVIndex[] objLdevInfo = new Robj_interface_RJiLDEVIndex[0];

	public POOLgetAOUVolReservedPage_IN() {
	}

	public void setLdevInfo(Robj_interface_RJiLDEVIndex[] objLdevInfo) {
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
