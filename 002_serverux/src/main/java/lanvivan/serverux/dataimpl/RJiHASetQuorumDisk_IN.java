package lanvivan.serverux.dataimpl;

/**
 * Request to set or remove quorum disks: the operation, a count, then for each disk its ID, LDEV
 * number, partner serial number and partner model.
 */
public class RJiHASetQuorumDisk_IN extends SanRmiInputInterface {

	public static final int SN_LEN = 12;

	public RMCPsetAllLockVols objPairParam;

	public RJiHASetQuorumDisk_IN() {
	}

	public void setPairParam(RMCPsetAllLockVols objPairParam) {
		this.objPairParam = objPairParam;
	}

	protected void toByte() {
		setINT(objPairParam.iOperation);
		setINT(objPairParam.objPairParam.length);
		for (int i = 0; i < objPairParam.objPairParam.length; i++) {
			RJiHASetQuorumDisk disk = (RJiHASetQuorumDisk) objPairParam.objPairParam[i];
			setINT(disk.iID);
			setINT(disk.iLDEV);
			setByteArray(disk.strPairSN, SN_LEN);
			setINT(disk.iPairModel);
		}
	}
}
