package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiHAsetQuorumDisk;

/**
 * One quorum disk to set or remove: its ID, its LDEV number and the partner storage system
 * (serial number and model).
 */
public class RJiHASetQuorumDisk implements Serializable, Robj_interface_RJiHAsetQuorumDisk {

	public int iID;
	public int iLDEV;
	public String strPairSN;
	public int iPairModel;

	public RJiHASetQuorumDisk() {
	}

	public void setID(int iID) {
		this.iID = iID;
	}

	public void setLDEV(int iLDEV) {
		this.iLDEV = iLDEV;
	}

	public void setPairSN(String strPairSN) {
		this.strPairSN = strPairSN;
	}

	public void setPairModel(int iPairModel) {
		this.iPairModel = iPairModel;
	}
}
