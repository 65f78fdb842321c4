package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLsetPbTSMOptionAOUVolData;

/**
 * Request to set tier relocation: a count, then for each volume its LDKC, CU, LDEV (UCHAR each),
 * pool ID, use tier and control flag (USHORT each).
 */
public class POOLsetPbTSMOptionAOUVol_IN extends SanRmiInputInterface {

	public Robj_interface_POOLsetPbTSMOptionAOUVolData[] objAOUVolData = new Robj_interface_POOLsetPbTSMOptionAOUVolData[0];

	public POOLsetPbTSMOptionAOUVol_IN() {
	}

	public void setObjAOUVolData(Robj_interface_POOLsetPbTSMOptionAOUVolData[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}

	protected void toByte() {
		setINT(objAOUVolData.length);
		for (int i = 0; i < objAOUVolData.length; i++) {
			POOLsetPbTSMOptionAOUVolData data = (POOLsetPbTSMOptionAOUVolData) objAOUVolData[i];
			setUCHAR(data.sLDKC);
			setUCHAR(data.sCU);
			setUCHAR(data.sLDEV);
			setUSHORT(data.sPoolId);
			setUSHORT(data.sUseTier);
			setUSHORT(data.sPbTSMControlFlag);
		}
	}
}
