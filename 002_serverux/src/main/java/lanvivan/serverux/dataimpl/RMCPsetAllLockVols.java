package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiHAsetQuorumDisk;

/**
 * Sets or removes the volumes of several lock IDs (quorum disks) in one operation.
 */
public class RMCPsetAllLockVols implements Serializable {
	public int iOperation;
	public Robj_interface_RJiHAsetQuorumDisk objPairParam[];

	public void setOperation(int iOperation) {
		this.iOperation = iOperation;
	}

	public void setPairParam(Robj_interface_RJiHAsetQuorumDisk[] objPairParam) {
		this.objPairParam = objPairParam;
	}
}
