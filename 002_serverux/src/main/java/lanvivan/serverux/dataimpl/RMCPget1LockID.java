package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One lock ID (quorum disk): the local volume, packed as LDKC, CU and LDEV bytes, and the remote
 * unit it pairs with.
 */
public class RMCPget1LockID implements Serializable {
	public int iLockID;
	public int iRegist;
	public int iLockVolume;
	public String strSN;
	public int iCtrlerID;
}
