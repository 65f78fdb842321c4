package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLsetAllocationOptionData;

/**
 * Request to set full allocation: a count, then for each volume its LDKC, CU, LDEV (UCHAR each),
 * pool ID (USHORT) and flag (INT64).
 */
public class POOLsetAllocationOption_IN extends SanRmiInputInterface {

	public Robj_interface_POOLsetAllocationOptionData[] objAOUVolData = new Robj_interface_POOLsetAllocationOptionData[0];

	public POOLsetAllocationOption_IN() {
	}

	public void setObjAOUVolData(Robj_interface_POOLsetAllocationOptionData[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}

	protected void toByte() {
		setINT(objAOUVolData.length);
		for (int i = 0; i < objAOUVolData.length; i++) {
			POOLsetAllocationOptionData data = (POOLsetAllocationOptionData) objAOUVolData[i];
			setUCHAR(data.sLDKC);
			setUCHAR(data.sCU);
			setUCHAR(data.sLDEV);
			setUSHORT(data.sPoolId);
			setINT64(data.lFullAllocationFlag);
		}
	}
}
