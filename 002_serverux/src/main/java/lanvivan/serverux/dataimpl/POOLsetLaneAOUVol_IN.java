package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;

/**
 * Request to set tier settings: a count, then for each volume its LDKC, CU, LDEV (UCHAR each), pool
 * ID, tier level, tier for new pages and relocation priority (USHORT each).
 */
public class POOLsetLaneAOUVol_IN extends SanRmiInputInterface {

	public Robj_interface_POOLsetLaneAOUVolData[] objAOUVolData = new Robj_interface_POOLsetLaneAOUVolData[0];

	public POOLsetLaneAOUVol_IN() {
	}

	public void setObjAOUVolData(Robj_interface_POOLsetLaneAOUVolData[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}

	protected void toByte() {
		setINT(objAOUVolData.length);
		for (int i = 0; i < objAOUVolData.length; i++) {
			POOLsetLaneAOUVolData data = (POOLsetLaneAOUVolData) objAOUVolData[i];
			setUCHAR(data.sLDKC);
			setUCHAR(data.sCU);
			setUCHAR(data.sLDEV);
			setUSHORT(data.sPoolId);
			setUSHORT(data.sTierLevel);
			setUSHORT(data.sNewPageAssignmentTier);
			setUSHORT(data.sRelocationPriority);
		}
	}
}
