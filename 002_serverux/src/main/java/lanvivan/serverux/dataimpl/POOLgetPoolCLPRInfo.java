package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

/**
 * The CLPR of one pool, as the CLPRs of its pool volumes.
 */
public class POOLgetPoolCLPRInfo extends POOLIndex {

	public Robj_interface_RJiLDEVInfoDetail[] objPoolCLPRInfo = new Robj_interface_RJiLDEVInfoDetail[0];

	public POOLgetPoolCLPRInfo() {
	}

	public Robj_interface_RJiLDEVInfoDetail[] getObjPoolCLPRInfo() {
		return objPoolCLPRInfo;
	}
}
